import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vIntercr extends vElementGeom {

	vactivePoint I;
	private int index;

	Object p1;

	Object p2;

	Object p3;

	/**
	 * Built with the operands in reverse order and always from the original p1 and p2. Points
	 * built in calcula therefore change only the step direction, not this base point.
	 */
	vPerp3P perp;

	public vIntercr(Object Ob1, Object Ob2, Object Ob3, int index) {
		p1 = Ob1;
		p2 = Ob2;
		p3 = Ob3;

		perp = new vPerp3P(Ob3, Ob2, Ob1, -1);
		I = new vactivePoint(0, 0, 1, -1);

		setTipo(vIcr);
		setMainTipo(vPoint);
		this.index = index;

		setString(":" + ((vElementGeom) p2).getIndex() + ":" +
				((vElementGeom) p1).getIndex() + ":"
				+ ((vElementGeom) p3).getIndex());
		setColor(Color.red);
		calcula();
	}

	int calcula() {
		
		int h1 = ((vElementGeom) p1).getH();
		int h2 = ((vElementGeom) p2).getH();

		if (h1 == 0) {
			if (h2 == 0) {
				System.out.println("vIcr 00");
			} else {
				System.out.println("vIcr 01");
				calculaPropios(new vactivePoint(
						((vElementGeom) p2).getX() + 100
								* ((vElementGeom) p1).getX(),
						((vElementGeom) p2).getY() + 100
								* ((vElementGeom) p1).getY(), 1, -1), p2, p3);
			}
		} else {
			if (h2 == 0) {
				System.out.println("vIcr 10");
				calculaPropios(p1, new vactivePoint(100
						* ((vElementGeom) p2).getX() + ((vElementGeom) p1)
						.getX(), 100 * ((vElementGeom) p2).getY()
						+ ((vElementGeom) p1).getY(), 1, -1), p3);
			} else {
				calculaPropios(p1, p2, p3);
			}
		}
		
		return 1;
	}

	public int calculaPropios(Object np1, Object np2, Object np3) {

		perp.calcula();
		// Desde el pie de la perpendicular se avanza media cuerda sobre la recta
		double dist = distancia(perp, np3);
		double R1 = ((vElementGeom) np3).getR();
		double alfa = anguloAB(np1, np2);
			// Half-chord length by Pythagoras; e.g. R1 5 and dist 3 give d 4. Math.abs keeps the
			// root real when the line misses the circle, a case the H flag then marks.
			double d = Math.sqrt(Math.abs(Math.pow(R1, 2) - Math.pow(dist, 2)));
		// The step always goes along alfa, from np1 towards np2, so only the intersection on that
		// side is produced.
		I.setX(perp.getX() + d * Math.cos(alfa));
		I.setY(perp.getY() + d * Math.sin(alfa));
		I.setH(dist - R1 > err ? 0 : 1); // 0 si la recta no corta la circunferencia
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

	void paint(Graphics g) {
		g.setColor(getColor());
		calcula();
		// A line that misses the circle by more than err has H 0 and draws nothing.
		if (I.getH() != 0) {
			vElementDibujable.pintaPunto(g, I.getX(), I.getY(), 1);
			if (isVerTextoAll())
				g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 10);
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
