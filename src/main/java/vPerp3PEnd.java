import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vPerp3PEnd extends vElementGeom
{
   vInter2r I;
   vactivePoint p;
   private int index;
   Object p1, p2, p3;
   public vPerp3PEnd(Object Ob1, Object Ob2, Object Ob3, int nindex) 
   {
      double dx,dy;
      dx=0;dy=0;
      p1 = Ob1;
      p2 = Ob2;
      p3 = Ob3;
      // The perpendicular offset is only taken when p2 and p3 are both finite; otherwise p starts
      // on p1, and calcula repositions it later.
      if (((vElementGeom)p3).getH()!=0 && ((vElementGeom)p2).getH()!=0 )
      {
         dx=-(((vElementGeom)p3).getY()-((vElementGeom)p2).getY());
         dy=(((vElementGeom)p3).getX()-((vElementGeom)p2).getX());
      }
      // Example: p2 (0,0), p3 (3,1) and p1 (2,2) give the offset (-1,3) and p (1,5).
      p = new vactivePoint(((vElementGeom)p1).getX()+dx,
      ((vElementGeom)p1).getY()+dy, 1, -1);
      setTipo(vElementGeom.vPerp3PEnd);
         setMainTipo(vElementGeom.vLine); // recta
         index = nindex;
      setString(":" + ((vElementGeom)p1).getIndex()
         + ":" + ((vElementGeom)p2).getIndex() 
         + ":" + ((vElementGeom)p3).getIndex()
         ); 
      I = new vInter2r(p, p1, p2, p3, -1);
      setColor(Color.red);
      calcula();   
   }   
   int calcula() 
   {
      int h1 = ((vElementGeom)p1).getH();
      int h2 = ((vElementGeom)p2).getH();
      int h3 = ((vElementGeom)p3).getH(); 
      if (h1==0)
      {
         if (h2==0)
         {
            if (h3==0) // hay infinitas
            {
               I.setX(((vElementGeom)p1).getX());  
               I.setY(((vElementGeom)p1).getY()); 
               I.setH(0);            
               return 0;          
            }
            else
            {
               I.setX(((vElementGeom)p2).getX());  
               I.setY(((vElementGeom)p2).getY()); 
               I.setH(0);   
               return 0;                       
            }
         }
         else
         {
            if (h3==0) // es p2
            {
               I.setX(((vElementGeom)p2).getX());  
               I.setY(((vElementGeom)p2).getY());  
               I.setH(0);      
               return 0;                      
            }
            else
            {// RECTA que pasa por estos dos puntos
               // Direction of p2p3, given as the cosine and sine of anguloAB's angle, so its
               // length is 1.
               double angulo=anguloAB(p2,p3);
               I.setX(Math.cos(angulo));  
               I.setY(Math.sin(angulo)); 
               I.setH(0);      
               return 0;               
            }
         }
      }
      else
      {
         double dx,dy;
         dx=-(((vElementGeom)p3).getY()-((vElementGeom)p2).getY());
         dy=(((vElementGeom)p3).getX()-((vElementGeom)p2).getX());
         if (h2==0)
         {
            if (h3==0)
            {
               I.setX(dx);  
               I.setY(dy); 
               I.setH(0);        
               return 0;
            }
            else // soy recta p2p3 pasa por p1   
            {
               // p2 at h 0 is read as a direction. p = p1 + 100 times that direction turned a
               // quarter turn; for example, p2 (0,1) gives p = p1 + (-100,0).
               p.setX(((vElementGeom)p1).getX()-100*((vElementGeom)p2).getY());
               p.setY(((vElementGeom)p1).getY()+100*((vElementGeom)p2).getX());
               p.setH(1);
               return I.calcula();                 
            }
         }
         else
         {
            if (h3==0) // soy recta p2p3 pasa por p1
            {
               p.setX(((vElementGeom)p1).getX()-100*((vElementGeom)p3).getY());
               p.setY(((vElementGeom)p1).getY()+100*((vElementGeom)p3).getX());
               p.setH(1);
               return I.calcula();                 
            }
            else // soy interseccion de rectas
            {
               p.setX(((vElementGeom)p1).getX()+dx);
               p.setY(((vElementGeom)p1).getY()+dy);
               p.setH(1);
               return I.calcula(); 
            }
         }
      }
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
      return I.getH();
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
    * Distance from p1 to p, not to the point read from I.
    */
   double getR() 
   {      
      return distancia(p1,p);
   }
   double getX() 
   {
      return I.getX();  
   }
   double getX1() 
   {
      return ((vElementGeom)p1).getX();
   }
   double getX2() 
   {
      return p.getX();
   }
   double getY() 
   {
      return I.getY();  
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
      // Segment test from p1 to p using truncated distances. With p1 (0,0) and p (10,0), the query
      // (5,2) gives 5+5 < 11 and hits, while (5,4) gives 12 and misses.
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
      pintaLinea2P(g,p1,I);                      
   }      
}
