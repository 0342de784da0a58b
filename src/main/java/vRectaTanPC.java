/*
 * Builds a line element from a circle and a point, which can come in either order in datos. genera
 * picks out the circle and the other input by main type and builds a hidden vCircleDiam helper,
 * cd. It then intersects cd with the circle through vInter2c. The drawn line runs from the
 * non-circle input to that intersection, i2b. getP0 and getP1 return the circle and the other
 * input, whatever their order.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vRectaTanPC extends vElementGeom
{
   vCircleDiam cd;
   vInter2c i2b;
   private int index;
   Object OBp0,OBp1,OBp2;   
   int x = 0;
   int y = 0;   
   public vRectaTanPC(Vector datos, int nindex)
   {      
      OBp1 = datos.elementAt(0);
      OBp0 = datos.elementAt(1);
      setTipo(vElementGeom.vRectaTanPC);
         setMainTipo(vElementGeom.vLine); // recta
         index = nindex;  
      setString(":" + ((vElementGeom)OBp1).getIndex()
         + ":" + ((vElementGeom)OBp0).getIndex()
         );
      setColor(Color.green);       
      genera();      
   }   
   private void genera()
   { 
      int t1=((vElementGeom)OBp1).getMainTipo();
      int t2=((vElementGeom)OBp0).getMainTipo();
      // Each branch passes the circle input to vInter2c along with cd. The last two branches
      // accept a line instead of a point, and both build cd from OBp0 then OBp1.
      if (t1==vElementGeom.vCircle && t2==vElementGeom.vPoint)
      { 
         cd=new vCircleDiam(OBp1,OBp0,-1);
         i2b=new vInter2c(OBp1,cd,index+1);           
      }
      else
      if (t2==vElementGeom.vCircle && t1==vElementGeom.vPoint)
      { 
         cd=new vCircleDiam(OBp0,OBp1,-1);
         i2b=new vInter2c(cd,OBp0,index+1);    
      }
      else
      if (t1==vElementGeom.vCircle && t2==vElementGeom.vLine)
      { 
         cd=new vCircleDiam(OBp0,OBp1,-1);
         i2b=new vInter2c(cd,OBp1,index+1);   
         System.out.println("TPC 3");
      }
      else
      if (t2==vElementGeom.vCircle && t1==vElementGeom.vLine)
      { 
         cd=new vCircleDiam(OBp0,OBp1,-1);
         i2b=new vInter2c(cd,OBp0,index+1); 
         System.out.println("TPC 4"); 
      }
      else
         return;   
      // Reached only when a branch matched. For any other pair of types, cd and i2b stay null and
      // paint draws nothing.
      cd.setVer(false);         
   }
   public Vector getElements() 
   { 
      Vector v = new Vector();
      v.addElement(i2b);
      return v; 
   }
    
   int getH() 
   {
      return i2b.getH();
   }
   public int getIndex() 
   {
      return index;
   }
   public Object getP0() 
   {
      return ((vElementGeom)OBp1).getMainTipo() == vElementGeom.vCircle?OBp1:OBp0;
   }
    
   public Object getP1() 
   {
      return ((vElementGeom)OBp1).getMainTipo() == vElementGeom.vCircle?OBp0:OBp1;
   }
    
   public Object getP2() 
   {
      return i2b;
   }
    
   double getR() 
   {      
      return distancia(getP1(),getP2());
   }
    
   public double getX() 
   {
      return i2b.getX();
   }
    
   double getX1() 
   {
      return i2b.getX();
   }
    
   double getX2() 
   {    
      return ((vElementGeom)OBp1).getMainTipo() == vElementGeom.vCircle?((vElementGeom)OBp0).getX():((vElementGeom)OBp1).getX();
   }
    
   public double getY() 
   {
      return i2b.getY();
   }
    
   double getY1() 
   {
      return i2b.getY();
   }
    
   double getY2() 
   {
      return ((vElementGeom)OBp1).getMainTipo() == vElementGeom.vCircle?((vElementGeom)OBp0).getY():((vElementGeom)OBp1).getY();
   }
    
   public boolean isOnP(double nx, double ny) 
   {  
      vactivePoint p=new vactivePoint(nx,ny,1,-1);
      int d1,d,d2;
      if (((vElementGeom)OBp1).getMainTipo()==vElementGeom.vCircle)
      {
          d1=(int)distancia(p,OBp0);
          d=(int)distancia(OBp0,i2b);
      }
      else
      {
          d1=(int)distancia(p,OBp1);
          d=(int)distancia(OBp1,i2b);
      }
      d2=(int)distancia(p,i2b);
      // Uses a tolerance of 2 on truncated distances. With end points (0,0) and (10,0), the query
      // (5,3) gives 5+5 < 12 and hits, while (5,4) gives 6+6 and misses.
      if ((d1+d2)<(d+2))
        return true;
      else
         return false;  
   }
   void paint(Graphics g) 
   {
      if (cd!=null)
         cd.paint(g);
      if (i2b == null)
         return;   
      // The intersection is recomputed on each paint, so the line follows inputs that have moved.
      i2b.calcula();
      g.setColor(getColor());    
      if (((vElementGeom)OBp1).getMainTipo() == vElementGeom.vCircle)
        pintaLinea2P(g, OBp0, i2b);
      else
        pintaLinea2P(g, OBp1, i2b);        
      // The label goes at the segment's midpoint: getX1/getY1 give the intersection, and
      // getX2/getY2 give the non-circle input.
      if (isVerTextoAll())
         g.drawString(getNombre(),(int)((getX1()+getX2())/2+5),(int)((getY1()+getY2())/2+5));          
   }      
}
