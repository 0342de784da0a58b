/*
 * Keeps a segment that starts at p1 and runs parallel to the direction from p2 to p3, with the
 * same length as p2p3. Its free end is held in the point p, which calcula recomputes from the
 * three inputs. paint calls calcula before drawing, so the segment follows its inputs as they
 * move. The coordinate getters report p's end, while getX1 and getY1 report p1.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vParalela extends vElementGeom
{
   vactivePoint p;
   private int index;
   Object p1, p2, p3;
   int x = 0;
   int y = 0;
   public vParalela(Object Ob1, Object Ob2, Object Ob3, int nindex) 
   {
      p1 = Ob1;
      p2 = Ob2;
      p3 = Ob3;
      double dx,dy;
      dx=((vElementGeom)p3).getX()-((vElementGeom)p2).getX();  
      dy=((vElementGeom)p3).getY()-((vElementGeom)p2).getY();      
      // Initial end point: for example, p1 (1,1), p2 (0,0) and p3 (4,2) give p (5,3). calcula
      // repeats this at the end of the constructor.
      p = new vactivePoint(((vElementGeom)p1).getX()+dx, ((vElementGeom)p1).getY()+dy, 1, -1);
      setTipo(vParalela3P);
      setMainTipo(vLine);
      index = nindex;  
      setString(":" + ((vElementGeom)p1).getIndex() + ":"
         + ((vElementGeom)p2).getIndex()
      + ":" + ((vElementGeom)p3).getIndex());
      setColor(Color.red);
      calcula();   
   }   
   int calcula() 
   {
      int h=1;        
          
      // the end point is p1 shifted by the vector p2->p3
      double dx,dy;
      dx=((vElementGeom)p3).getX()-((vElementGeom)p2).getX();    
      dy=((vElementGeom)p3).getY()-((vElementGeom)p2).getY();        
      p.setX(((vElementGeom)p1).getX()+dx);
      p.setY(((vElementGeom)p1).getY()+dy);
      // h is fixed at 1, so p is always a finite point and getH reports 1.
      p.setH(h);
      return h;
   }
   int calculaPropios(Object np1, Object np2, Object np3, Object np4) 
   {
      return 1;
   }
   public Vector getElements() 
   {   
      return new Vector(); //devuelvo un vector vacio
   }
    
   int getH() 
   {
      return p.getH();
   }
   public int getIndex() 
   {
      return index;
   }
   public Object getP1() 
   {
      return p1;
   }
   public Object getP2() 
   {
      return p;
   }
   /**
    * This is the length of the drawn segment, which equals the distance from p2 to p3.
    */
   double getR() 
   {      
      return distancia(p1,p);
   }
   public double getX() 
   {
      return p.getX();
   }
   double getX1() 
   {
      return ((vElementGeom)p1).getX();
   }
   double getX2() 
   {
      return p.getX();
   }
   public double getY() 
   {
      return p.getY();
   }
   double getY1() 
   {
      return ((vElementGeom)p1).getY();
   }
   double getY2() 
   {
      return p.getY();
   }
   public boolean isOnP(double nx, double ny) 
   {      
      vactivePoint pa=new vactivePoint(nx,ny,1,-1);
      // Distances are truncated to int before the comparison. With p1 (0,0) and p (10,0), the
      // query (5,2) gives 5+5 < 11 and hits, while (5,4) gives 6+6 and misses.
      int d1=(int)distancia(pa,p1);
      int d2=(int)distancia(pa,p);
      int d=(int)distancia(p1,p);
      if ((d1+d2)<(d+1))
         return true;
      else
         return false;  
   }
   void paint(Graphics g) 
   {
      g.setColor(getColor());
      calcula();         
      pintaPunto(g,getX(),getY(),1);
      if (getH()!=0) 
      {
         pintaPunto(g,getX(),getY(),1);
         if (isVerTextoAll())
             g.drawString(getNombre(),(int)getX()+5,(int)getY()+5);  
      }
      else
         System.out.println("Punto de interseccion impropio "+getX()+" "+getY());          
      pintaLinea2P(g,p1,p);     
   }      	
}
