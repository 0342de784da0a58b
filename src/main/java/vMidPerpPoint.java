/*
 * For two proper points, computes the midpoint shifted by half the segment turned a quarter turn,
 * the apex of a right isosceles triangle on P1P2. calcula first caches operand coordinates via
 * asignaValores, then stores x and y for getX and getY. If exactly one operand is a direction the
 * result copies it, and two directions are averaged. getH is 1 only when both operands are proper.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vMidPerpPoint extends vElementGeom {
	double x, y;

	double x1, x2, y1, y2;

	double dx, dy;

	private int index;

	Object p1;

	Object p2;

	public vMidPerpPoint(Object Ob1, Object Ob2, int index) {
		p1 = Ob1;
		p2 = Ob2;
		setTipo(vElementGeom.vMidPerpPoint);
		setMainTipo(vElementGeom.vPoint);
		this.index = index;
		setString(":" + ((vElementGeom) p1).getIndex() + ":"
				+ ((vElementGeom) p2).getIndex());
		setColor(Color.blue);

	}

	/**
	 * Must run before calculaX and calculaY, which read these cached fields.
	 */
	private void asignaValores() {
		x1 = ((vElementGeom) p1).getX();
		x2 = ((vElementGeom) p2).getX();
		y1 = ((vElementGeom) p1).getY();
		y2 = ((vElementGeom) p2).getY();
		dx = x2 - x1;
		dy = y2 - y1;

	}

	public int calcula() {
		asignaValores();
		x = calculaX();
		y = calculaY();
		return 1;
	}

	double calculaX() {
		if (((vElementGeom) p1).getH() == 0) {
			if (((vElementGeom) p2).getH() == 0) {
				return (x1 + x2) / 2.0;
			} else {
				return ((vElementGeom) p1).getX();
			}
		} else {
			if (((vElementGeom) p2).getH() == 0) {
				return ((vElementGeom) p2).getX();
			} else {
				// Midpoint plus half of (dy, −dx); e.g. P1 (0,0) and P2 (2,0) give (1,−1), √2 from
				// each end.
				return (x1 + x2) / 2.0 + dy / 2.0;
			}
		}
	}

	double calculaY() {
		if (((vElementGeom) p1).getH() == 0) {
			if (((vElementGeom) p2).getH() == 0) {
				return (y1 + y2) / 2.0;
			} else {
				return ((vElementGeom) p1).getY();
			}
		} else {
			if (((vElementGeom) p2).getH() == 0) {
				return y2;
			} else {
				return (y1 + y2) / 2.0 - dx / 2.0;
			}
		}
	}

	public Vector getElements() {
		return new Vector();
	}

	int getH() {
		return (((vElementGeom) p1).getH() != 0 && ((vElementGeom) p2).getH() != 0) ? 1
				: 0;
	}

	public int getIndex() {
		return index;
	}

	Object getP1() {
		return p1;
	}

	Object getP2() {
		return p2;
	}

	double getR() {
		return 0;
	}

	/**
	 * Value from the last calcula, which runs in paint; it is 0 before any call.
	 */
	public double getX() {
		return x;
	}

	public double getY() {
		return y;

	}

	public boolean isOnP(double nx, double ny) {
		return isSonIguales(getX(), getY(), nx, ny);
	}

	void paint(Graphics g) {
		g.setColor(getColor());
		calcula();
		// A result with H 0 is drawn as a line from the origin to (x, y) instead of a point.
		if (getH() != 0) {
			vElementDibujable.pintaPunto(g, getX(), getY(), 1);
			if (isVerTextoAll())
				g.drawString(getNombre(), (int) getX() + 2, (int) getY() + 15);
		}
		else
			g.drawLine( 0,0,(int)getX(),(int)getY());
	}
}
