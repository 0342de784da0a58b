/*
 * Derives a point as the centroid of three other geometric elements. getX and getY recompute the
 * mean of their coordinates on every call, so the point follows them when they move. It is drawn
 * as a small orange dot, with its name when texts are shown.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

////////////////////////////////////////////
/////// clase vBaricenter
////////////////////////////////////////////

class vBaricenter extends vElementGeom {
    Object p1;
    Object p2;
    Object p3;
    private int index;

    public vBaricenter (Object Ob1,Object Ob2,Object Ob3,int index){
        p1=Ob1;
        p2=Ob2;
        p3=Ob3;
        setTipo(vElementGeom.vBaricenter);
        setMainTipo(vElementGeom.vPoint);
        // The string holds the three source indices, for example ":4:7:9".
        setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)p2).getIndex()+":"+((vElementGeom)p3).getIndex());
        this.index=index;
        setColor(Color.orange);
    }

    public java.util.Vector getElements() {
        return (new java.util.Vector());
    }

    int getH(){
        // Proper (1) only when all three source points are proper.
        if (((vElementGeom)p1).getH()!=0 && ((vElementGeom)p2).getH()!=0 && ((vElementGeom)p3).getH()!=0 ) return 1;
        else return 0;
    }

    public int getIndex() {
        return index;
    }
    
    Object getP1(){
        return p1;
    }

    Object getP2(){
        return p2;
    }

    double getR(){
        return 0;
    }

    double getX(){
        // For example, x values 0, 30 and 60 give 30.
        return (((vElementGeom)p1).getX()+((vElementGeom)p2).getX()+((vElementGeom)p3).getX())/3;
    }

    double getY(){
        return (((vElementGeom)p1).getY()+((vElementGeom)p2).getY()+((vElementGeom)p3).getY())/3;
    }

    public boolean isOnP(double nx, double ny){
        return isSonIguales(getX(),getY(),nx,ny);
    }

    void paint(Graphics g){
        g.setColor(getColor());
        vElementDibujable.pintaPunto(g,getX(),getY(),2);
        if (vElementGeom.isVerTextoAll()) g.drawString(getNombre(), (int)getX()+5, (int)getY()+5) ;
    }

}
