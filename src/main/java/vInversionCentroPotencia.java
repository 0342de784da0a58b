/*
 * Inverts points in the circle given by the center element, with the radius squared as power.
 * Elements are added to objetos. paint maps each one through getTransformedOf and paints the
 * image, which is rebuilt on every call. Non-point elements are painted unchanged.
 */
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public class vInversionCentroPotencia extends vInversion {
	Vector objetos = new Vector();
	Vector objetosTransformed = new Vector();
	int signo = 1;

	public vInversionCentroPotencia(Object ob1, Object ob2, int index) {
		super((vElementGeom) ob1);
		System.out.println("INVERSION !");
		setTipo(vElementGeom.vInversion);
		this.setMainTipo(vElementGeom.vTransf);
		this.index = index;
		setString(":" + centro.getIndex());
	}

	public void addElement(Object ob) {
		objetos.addElement(ob);
		
	}

	int calcula() {
		return 1;
	}

	public vElementGeom getCentro() {
		return centro;
	}

	public Vector getElements() {
		return new Vector();
	}

	int getH() {
		return centro.getH();
	}

	public int getIndex() {
		return index;
	}

	public int getNParameter() {
		return objetos.size();
	}

	public Vector getObjectsToTransform() {
		return objetos;
	}

	public Vector getObjectsTransformed() {
		return objetosTransformed;
	}

	Object getP1() {
		return centro;
	}

	Object getP2() {
		return centro;
	}

	/**
	 * Radius squared, read from centro on each call; e.g. radius 2 gives 4.
	 */
	public double getPotencia() {
		return centro.getR() * centro.getR();
	}

	public Object getTransformedOf(Object ob) {
		// Only vactivePoint instances are inverted; anything else is returned as is.
		if (ob instanceof vElementGeom && ob instanceof vactivePoint) {
			return inversoDePunto((vactivePoint) ob);
		}
		return ob;
	}

	double getX() {
		return centro.getX();
	}

	double getY() {
		return centro.getY();
	}

	/**
	 * P' = C + signo·k·(P − C)/|P − C|²; e.g. center (0,0), radius 2 and P (4,0) give (1,0). A
	 * point at the center makes distcuadrado 0, so the double division yields infinite or NaN
	 * coordinates.
	 */
	private vElementGeom inversoDePunto(vactivePoint ob) {
		double x1 = ob.getX() - centro.getX();
		double y1 = ob.getY() - centro.getY();
		double distcuadrado = x1 * x1 + y1 * y1;
		return new vactivePoint(centro.getX() + signo * getPotencia() * x1
				/ (distcuadrado), centro.getY() + signo * getPotencia() * y1
				/ (distcuadrado), -1);
	}

	public boolean isOnP(double x1, double y1) {
		return IsPonCirc(x1, y1, centro.getX(), centro.getY(),
				centro.getR()) != 0;

	}

	public void paint(Graphics g) {
		Enumeration enumeration = objetos.elements();
		while (enumeration.hasMoreElements()) {
			Object ob1 = enumeration.nextElement();

			Object ob2 = getTransformedOf(ob1);
			((vElementGeom) ob2).paint(g);
		}
	}

	public void paintRepresentation(Graphics g,
			boolean paintObjectsToTransform, boolean paintObjectsTransformed) {
		// The two flags are not consulted; the same images as paint are drawn.
		paint(g);
		
	}

	/**
	 * Vector.removeElement drops only the first matching entry, so an element added twice stays in
	 * the list once.
	 */
	public void removeElement(Object ob) {
		objetos.removeElement(ob);
	}

	public void removeObjects() {
	}

}
