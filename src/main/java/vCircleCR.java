/*
 * A circle given by a centre element and a second element on its rim. The centre coordinates and
 * properness come straight from the first element. The radius is the distance between the two
 * elements and is only updated in paint, so getR and isOnP use the radius from the last paint.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

////////////////////////////////////////////
/////// clase vCircleCR
////////////////////////////////////////////

class vCircleCR extends vElementGeom {
    Object p1;
    Object p2;
    private int index;
    /**
     * Stays 0 until the first paint.
     */
    double radsol;

    public vCircleCR (Object Ob1,Object Ob2,int index){
        p1=Ob1;
        p2=Ob2;
        setTipo(vElementGeom.vCircleCR);
        setMainTipo(vElementGeom.vCircle);
        this.index=index;
        setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)p2).getIndex());
        setColor(Color.green);
    }

    public java.util.Vector getElements() {
        return (new java.util.Vector());
    }

    int getH(){
        return ((vElementGeom)p1).getH();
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
        return radsol;
    }

    double getX(){
        return ((vElementGeom)p1).getX();
    }

    double getY(){
        return ((vElementGeom)p1).getY();
    }

    public boolean isOnP(double nx, double ny){
        int a=IsPonCirc(nx, ny, getX(), getY(),getR());
        if (a==0) return false;
        else return true;
    }

    void paint(Graphics g){
        g.setColor(getColor());
        int x=(int)getX();
        int y=(int)getY();
        vElementDibujable.pintaPunto(g,x,y,1);
            radsol=distancia(p1,p2);
            g.drawOval((int)(x-radsol),(int)(y-radsol),(int)(2*radsol),(int)(2*radsol));
        // The label sits 15 pixels lower here, unlike the 5 used by the other elements.
        if (vElementGeom.isVerTextoAll()) g.drawString(getNombre(), (int)getX()+5, (int)getY()+15) ;
    }
}
