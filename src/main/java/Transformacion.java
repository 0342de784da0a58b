/*
 * Contract for a transformation that holds source objects, maps each to a transformed object,
 * reports a centre and parameter count, and paints itself.
 */
import java.awt.Graphics;
import java.util.Vector;

public interface Transformacion 
{
	void removeElement(Object ob);
	void addElement(Object ob);
	Object getTransformedOf(Object ei);
	Vector getObjectsToTransform();
	Vector getObjectsTransformed();
	void paint(Graphics g);
	int getNParameter();
	vElementGeom getCentro(); 
	void paintRepresentation(Graphics g, boolean selec, boolean small);
}
