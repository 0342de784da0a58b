/*
 * Midpoint of two elements, computed afresh on every getX and getY call with no cached state. Two
 * proper points give the average of their coordinates. If exactly one operand is a direction the
 * result is that direction, and two directions are averaged. getH is 1 only when both operands are
 * proper.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vMidPoint extends vElementGeom {
	private int index;

	Object p1;

	Object p2;

	public vMidPoint(Object Ob1, Object Ob2, int index) {
		p1 = Ob1;
		p2 = Ob2;
		setTipo(vElementGeom.vMidPoint);
		setMainTipo(vElementGeom.vPoint);
		this.index = index;
		setString(":" + ((vElementGeom) p1).getIndex() + ":"
				+ ((vElementGeom) p2).getIndex());
		setColor(Color.blue);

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
	 * E.g. p1 (2,4) and p2 (6,8), both proper, give x 4; if p2 were the direction (1,0), x would
	 * be 1.
	 */
	double getX() {
		if (((vElementGeom) p1).getH() == 0) {
			if (((vElementGeom) p2).getH() == 0) {
				return (((vElementGeom) p1).getX() + ((vElementGeom) p2).getX())/2.0;
			} else {
				return ((vElementGeom) p1).getX();
			}
		} else {
			if (((vElementGeom) p2).getH() == 0) {
				return ((vElementGeom) p2).getX();
			} else {
				return (((vElementGeom) p1).getX() + ((vElementGeom) p2).getX())/2.0;
			}
		}
	}

	double getY() {
		if (((vElementGeom) p1).getH() == 0) {
			if (((vElementGeom) p2).getH() == 0) {
				return (((vElementGeom) p1).getY() + ((vElementGeom) p2).getY())/2.0;
			} else {
				return ((vElementGeom) p1).getY();
			}
		} else {
			if (((vElementGeom) p2).getH() == 0) {
				return ((vElementGeom) p2).getY();
			} else {
				return (((vElementGeom) p1).getY() + ((vElementGeom) p2).getY())/2.0;
			}
		}
	}

	public boolean isOnP(double nx, double ny) {
		return isSonIguales(getX(), getY(), nx, ny);
	}

	/**
	 * getX and getY read the operands directly, so no recalculation precedes drawing. A result
	 * with H 0 is drawn as a line from the origin to that result instead of a point.
	 */
	void paint(Graphics g) {
		g.setColor(getColor());
		if (getH() != 0) {
			vElementDibujable.pintaPunto(g, getX(), getY(), 1);
			if (isVerTextoAll())
				g.drawString(getNombre(), (int) getX() + 2, (int) getY() + 15);
		}
		else
			g.drawLine( 0,0,(int)getX(),(int)getY());

	}

}
