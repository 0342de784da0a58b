/*
 * Auxiliary element that stands for another element, p1. It passes height, radius, coordinates,
 * hit testing and painting through to p1.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vauxPoint extends vElementGeom
{
   private int index;
   Object p1;
   public vauxPoint(Object ob, int nindex) 
   {
      p1=ob;
      setMainTipo(vElementGeom.vaux); // OBJETOS AUXILIARES
      setTipo(vElementGeom.vauxPoint);
      setColor(Color.red);
      index=nindex;
      // The string uses index minus one; for example, index 5 gives ":4".
      setString(":"+(index-1));
      // This second setColor overrides the red set above, so the colour is gray.
      setColor(Color.gray);
   }
   public Vector getElements() 
   {
      return new Vector();   
   }
    
   int getH() 
   {
      return ((vElementGeom)p1).getH();
   }
    
   public int getIndex() 
   {
      return index;
   }
    
   Object getP1() 
   {
      return "";
   }
    
   Object getP2() 
   {
      return "";
   }
    
   double getR() 
   {      
      return ((vElementGeom)p1).getR();
   }
    
   double getX() 
   {
      return ((vElementGeom)p1).getX();
   }
    
   double getY() 
   {
      return ((vElementGeom)p1).getY();
   }
    
   public boolean isOnP(double nx, double ny) 
   {      
      return isSonIguales(((vElementGeom)p1).getX(),((vElementGeom)p1).getY(),nx,ny);
   }
    
   void paint(Graphics g) 
   {
      g.setColor(getColor());
      // The wrapped element paints with its own logic after this colour is set.
      if(p1!=null)
        ((vElementGeom)p1).paint(g);
   }         	
}
