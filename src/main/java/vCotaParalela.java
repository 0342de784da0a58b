/*
 * Builds a dimension line parallel to the segment from the second to the third element. It is
 * offset sideways by an amount proportional to the x distance between the first and second
 * elements. calcula places p0 beside the second element and p beside the third, at the same
 * offset. paint recomputes, then draws p0–p and the two extension lines back to the originals. The
 * constructor calls calcula so that p and p0 are set before the first paint.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

////////////////////////////////////////////
/////// clase vCotaParalela
////////////////////////////////////////////

class vCotaParalela extends vElementGeom {
    vactivePoint p;
    vactivePoint p0;
    Object p1;
    Object p2;
    Object p3;
    private int index;
    int x=0,y=0,dx=0,dy=0;

    public vCotaParalela (Object Ob1,Object Ob2,Object Ob3,int index){
        p1=Ob1;
        p2=Ob2;
        p3=Ob3;
        double a = ((vElementGeom)p3).getX() - ((vElementGeom)p2).getX();
        double b = ((vElementGeom)p3).getY() - ((vElementGeom)p2).getY();
        // This initial p0 and p are overwritten by the calcula call at the end of the constructor.
        p0=new vactivePoint(-1);
        p0.setX( ((vElementGeom)p2).getX() - a );
        p0.setY( ((vElementGeom)p2).getY() + b );
        p0.setH(1);
        p=new vactivePoint(p0.getX()+a,p0.getY()+b,1,-1);
        setTipo(vParalelaCota);
        setMainTipo(vLine);
        this.index=index;
        setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)p2).getIndex()+":"+((vElementGeom)p3).getIndex());
        setColor(Color.red);
        calcula();
    }

    int calcula(){
        double k=1,dx,dy;
        // desplazamiento de la cota proporcional a la distancia en x entre p1 y p2
        k=(((vElementGeom)p1).getX()-((vElementGeom)p2).getX())/10;
        dx=((vElementGeom)p3).getX()-((vElementGeom)p2).getX();
        dy=((vElementGeom)p3).getY()-((vElementGeom)p2).getY();
        // The offset vector is k*(-dy, dx), perpendicular to p2→p3. For example, p2=(0,0),
        // p3=(10,0) and p1 with x 20 give k=2, p0=(0,20) and p=(10,20).
        p0.setX(((vElementGeom)p2).getX()-dy*k);
        p0.setY(((vElementGeom)p2).getY()+dx*k);
        p0.setH(1);
        p.setX(p0.getX()+dx);
        p.setY(p0.getY()+dy);
        p.setH(1);
        return 1;
    }

    int calculaPropios(Object np1,Object np2,Object np3,Object np4){
        return 1;
    }

    public java.util.Vector getElements() {
        return (new java.util.Vector());
    }

    int getH(){
        return p.getH();
    }

    public int getIndex() {
        return index;
    }

    public Object getP1(){
        return p1;
    }

    /**
     * Returns the offset point p, not the third source element.
     */
    public Object getP2(){
        return p;
    }
    
    /**
     * Distance from the first source element to p.
     */
    double getR(){
        return distancia(p1,p);
    }
    
    public double getX(){
        return p.getX();
    }
    
    double getX1(){
        return ((vElementGeom)p1).getX();
    }
    
    double getX2(){
        return p.getX();
    }
    
    public double getY(){
        return p.getY();
    }
    
    double getY1(){
        return ((vElementGeom)p1).getY();
    }
    
    double getY2(){
        return p.getY();
    }
    
    public boolean isOnP(double nx, double ny){
        vactivePoint pa=new vactivePoint(nx,ny,1,-1);
        int d1=(int)distancia(pa,p1);
        int d2=(int)distancia(pa,p);
        int d=(int)distancia( p1,  p);
        // Same ellipse test as the other lines, with a tolerance of 1 pixel.
        if (d1+d2 < d+1) return true;
        else return false;
    }

    void paint(Graphics g){
        g.setColor(getColor());
        calcula();
        vElementDibujable.pintaPunto(g,getX(),getY(),1);
        if (getH()!=0) {
            vElementDibujable.pintaPunto(g,getX(),getY(),1);
            if (vElementGeom.isVerTextoAll()) g.drawString(getNombre(), (int)getX()+5, (int)getY()+5) ;
        } else System.out.println("Punto de interseccion impropio "+getX()+" "+getY());
        vElementDibujable.pintaLinea2P(g,p0,p);
        vElementDibujable.pintaLinea2P(g,p2,p0);
        vElementDibujable.pintaLinea2P(g,p3,p);
    }
}
