/*
 * Segment between two point elements that also reports itself as the vector P2 − P1. calcula
 * stores that vector in direccion, and getX, getY and getH read it, while getR gives the segment
 * length. paint recomputes the vector, then draws the segment.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vLine2P extends vElementGeom {
	Object OBp1;
	Object OBp2;

	/**
	 * Holds P2 − P1 as last computed. calcula runs only in paint, so before the first paint getX
	 * and getY return the starting zeros.
	 */
	vactivePoint direccion = new vactivePoint(0, 0, 0, -1);
	private int index;

	public vLine2P(Object Ob1, Object Ob2, int index) {
		OBp1 = Ob1;
		OBp2 = Ob2;
		setTipo(vLine2Point);
		setMainTipo(vLine);
		this.index = index;
		setString(":" + ((vElementGeom) getP1()).getIndex() + ":"
				+ ((vElementGeom) getP2()).getIndex() + ":");
		setColor(Color.green);
	}

	int calcula() {
		direccion.setX(getX2() - getX1());
		direccion.setY(getY2() - getY1());
		return 1;
	}

	public Vector getElements() {
		return new Vector();
	}

	int getH() {
		return direccion.getH();
	}

	public int getIndex() {
		return index;
	}

	public Object getP1() {
		return OBp1;
	}

	public Object getP2() {
		return OBp2;
	}

	double getR() {
		return distancia(OBp1, OBp2);
	}

	public double getX() {
		return direccion.getX();
	}

	double getX1() {
		return ((vElementGeom) OBp1).getX();
	}

	double getX2() {
		return ((vElementGeom) OBp2).getX();
	}

	public double getY() {
		return direccion.getY();
	}

	double getY1() {
		return ((vElementGeom) OBp1).getY();
	}

	double getY2() {
		return ((vElementGeom) OBp2).getY();
	}

	/**
	 * Accepts the point when d1 + d2 ≤ d, each truncated to int. With P1 (0,0) and P2 (10,0),
	 * (5,3) passes (5 + 5 < 11) but (5,4) fails (6 + 6).
	 */
	public boolean isOnP(double nx, double ny) {
		vactivePoint p = new vactivePoint(nx, ny, 1, -1);
		int d1 = (int) distancia(p, OBp1);
		int d2 = (int) distancia(p, OBp2);
		int d = (int) distancia(OBp1, OBp2);
		if (d1 + d2 < d + 1)
			return true;
		return false;
	}

	void paint(Graphics g) {
		calcula();
		g.setColor(getColor());
		vElementDibujable.pintaLinea2P(g, OBp1, OBp2);
		if (isVerTextoAll())
			g.drawString(getNombre(), (int) ((getX1() + getX2()) / 2.0 + 5),
					(int) ((getY1() + getY2()) / 2.0 + 5));
	}
}
