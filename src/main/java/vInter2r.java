import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vInter2r extends vElementGeom {

	/**
	 * Result of the last calcula. getX, getY and getH all read it, so other elements can use this
	 * intersection as a point.
	 */
	vactivePoint I;
	private int index;

	Object p1;
	Object p2;
	Object p3;
	Object p4;

	public vInter2r(Object Ob1, Object Ob2, Object Ob3, Object Ob4, int index) {
		p1 = Ob1;
		p2 = Ob2;
		p3 = Ob3;
		p4 = Ob4;

		I = new vactivePoint(0, 0, 1, -1);

		setTipo(vI2r);
		setMainTipo(vPoint);
		this.index = index;
		// Key built from the four operand indices in order, e.g. ":3:7:2:9".
		setString(":" + ((vElementGeom) p1).getIndex() + ":"
				+ ((vElementGeom) p2).getIndex() + ":"
				+ ((vElementGeom) p3).getIndex() + ":"
				+ ((vElementGeom) p4).getIndex());
		setColor(Color.red);
		// Run once here so getX and getY already hold a value before the first paint.
		calcula();
	}

	// getH() == 0 marca una direccion, cualquier otro valor un punto propio
	int calcula() {
		// When both operands of one line are directions, the result is a direction taken from the
		// other line. Otherwise each direction is paired with a proper point before the
		// calculation.
		int h1 = ((vElementGeom) p1).getH();
		int h2 = ((vElementGeom) p2).getH();
		int h3 = ((vElementGeom) p3).getH();
		int h4 = ((vElementGeom) p4).getH();

		if (h1 == 0) {
			// P1 es direccion
			if (h2 != 0) {
				// P2 es propio
				if (h3 == 0) {
					if (h4 == 0) {
						// P3 y P4 son direcciones
						I.setX(((vElementGeom) p1).getX());
						I.setY(((vElementGeom) p1).getY());
						I.setH(0);
						return 0;
					}
					// calculaPDirPDir expects each proper point before its direction, so p4 and p3
					// are passed swapped.
					return calculaPDirPDir(p2, p1, p4, p3);
				} else {
					if (h4 == 0) {
						return calculaPDirPDir(p2, p1, p3, p4);
					} else {
						// P3 y P4 son propios
						return calculaPPPDir(p3, p4, p2, p1);
					}
				}
			} else {
				// P2 es direccion
				if (h3 == 0) {
					if (h4 == 0) {
						// Solo direcciones: no se define
						I.setX(0);
						I.setY(0);
						I.setH(0);
						return -1;
					} else {
						I.setX(((vElementGeom) p3).getX());
						I.setY(((vElementGeom) p3).getY());
						I.setH(0);
						return 0;
					}
				} else {
					if (h4 == 0) {
						I.setX(((vElementGeom) p4).getX());
						I.setY(((vElementGeom) p4).getY());
						I.setH(0);
						return 0;
					}
					double angulo = anguloAB(p3, p4);
					I.setX(Math.cos(angulo));
					I.setY(Math.sin(angulo));
					I.setH(0);
				}
			}
		} else {
			// P1 es propio
			if (h2 == 0) {
				// P2 es direccion
				if (h3 == 0) {
					if (h4 == 0) {
						// P3 y P4 son direcciones
						I.setX(((vElementGeom) p2).getX());
						I.setY(((vElementGeom) p2).getY());
						I.setH(0);
						return 0;
					}
					return calculaPDirPDir(p1, p2, p4, p3);
				} else {
					if (h4 == 0) {
						return calculaPDirPDir(p1, p2, p3, p4);
					} else {
						// P3 y P4 son propios
						return calculaPPPDir(p3, p4, p1, p2);
					}
				}
			} else {
				// P2 es propio
				if (h3 != 0) {
					if (h4 == 0) {
						return calculaPPPDir(p1, p2, p3, p4);
					} else {
						// Cuatro puntos propios
						return calculaPropios(p1, p2, p3, p4);
					}
				} else {
					if (h4 != 0) {
						return calculaPPPDir(p1, p2, p4, p3);
					}
					else {
						double angulo = anguloAB(p1, p2);
						I.setX(Math.cos(angulo));
						I.setY(Math.sin(angulo));
						I.setH(0);
					}
				}
			}
		}

		return 1;
	}

	/**
	 * np1 and np3 are proper points, and np2 and np4 are their directions. It builds np1 + 100·np2
	 * and np3 + 100·np4 as second points on each line; e.g. np1 (10,20) with direction (1,0) gives
	 * (110,20).
	 */
	int calculaPDirPDir(Object np1, Object np2, Object np3, Object np4) {
		return calculaPropios(np1, new vactivePoint(((vElementGeom) np1).getX()
				+ 100 * ((vElementGeom) np2).getX(), ((vElementGeom) np1)
				.getY()
				+ 100 * ((vElementGeom) np2).getY(), 1, -1), np3,
				new vactivePoint(((vElementGeom) np3).getX() + 100
						* ((vElementGeom) np4).getX(), ((vElementGeom) np3)
						.getY() + 100 * ((vElementGeom) np4).getY(), 1, -1));
	}

	/**
	 * np1, np2 and np3 are proper and np4 is the direction of the second line, so only np3 +
	 * 100·np4 is built.
	 */
	int calculaPPPDir(Object np1, Object np2, Object np3, Object np4) {
		return calculaPropios(np1, np2, np3,
				new vactivePoint(((vElementGeom) np3).getX() + 100
						* ((vElementGeom) np4).getX(), ((vElementGeom) np3)
						.getY() + 100 * ((vElementGeom) np4).getY(), 1, -1));
	}

	int calculaPropios(Object np1, Object np2, Object np3, Object np4) {
		double err = 0.001;
		double anguAB = anguloAB(np1, np2);
		double anguAC = anguloAB(np1, np3);
		double anguAD = anguloAB(np1, np4);

		double dAC = distancia(np1, np3);
		double dAD = distancia(np1, np4);
		double Cx1 = dAC * Math.cos(anguAC - anguAB);
		double Cy1 = dAC * Math.sin(anguAC - anguAB);
		double Dx1 = dAD * Math.cos(anguAD - anguAB);
		double Dy1 = dAD * Math.sin(anguAD - anguAB);

		double m = (Dy1 - Cy1);
		// Rectas paralelas: el corte es la direccion comun
		if ((m + err >= 0) && (m - err <= 0)) {
			I.setX(Math.cos(anguAB));
			I.setY(Math.sin(anguAB));
			I.setH(0);
			return 0;
		}

		m = (Dy1 * (Dx1 - Cx1) / (m));
		m = (Dx1 - m);

		I.setX(((vElementGeom) np1).getX() + m * Math.cos(anguAB));
		I.setY(((vElementGeom) np1).getY() + m * Math.sin(anguAB));
		I.setH(1);
		return 1;
	}

	public Vector getElements() {
		return new Vector();
	}

	int getH() {
		return I.getH();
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

	double getX() {
		return I.getX();
	}

	double getY() {
		return I.getY();
	}

	public boolean isOnP(double nx, double ny) {
		return isSonIguales(getX(), getY(), nx, ny);
	}

	/**
	 * Recomputes before drawing and draws only a proper result; a direction or an undefined result
	 * paints nothing.
	 */
	void paint(Graphics g) {
		g.setColor(getColor());
		calcula();
		if (getH() != 0) {
			vElementDibujable.pintaPunto(g, getX(), getY(), 1);
			if (isVerTextoAll())
				g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
		}

	}

	void setH(int nh) {
		I.setH(nh);
	}

	void setX(double nx) {
		I.setX(nx);
	}

	void setY(double ny) {
		I.setY(ny);
	}

}
