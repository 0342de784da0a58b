/*
 * Abstract base for inversions: it holds the center element and an index. List handling, mapping
 * and painting are left to subclasses through the Transformacion methods.
 */
import java.awt.Graphics;
import java.util.Vector;

abstract class vInversion extends vElementGeom implements Transformacion {
	vElementGeom centro;
	int index;

	/**
	 * Only the center is stored; index is left for subclasses to set.
	 */
	public vInversion(vElementGeom ob1) {
		centro = ob1;

	}

	public abstract void addElement(Object ob);

	public vElementGeom getCentro() {
		return centro;
	}

	public abstract int getNParameter();

	public abstract Vector getObjectsToTransform();

	public abstract Vector getObjectsTransformed();

	public abstract double getPotencia();

	public abstract Object getTransformedOf(Object ob);

	public abstract void paint(Graphics g);

	public abstract void paintRepresentation(Graphics g,
			boolean paintObjectsToTransform, boolean paintObjectsTransformed);

	public abstract void removeElement(Object ob);

}
