/*
 * A circle on a diameter given by two elements, where an H of 0 marks an improper point at
 * infinity. calcula sets the centre p and the radius for four cases. When both ends are proper it
 * uses the midpoint and half the distance. Otherwise p takes an element's coordinates or the
 * midpoint, with H 0 and radius -1. paint recomputes, then draws either the circle or, when one
 * end is proper, a long line through that end perpendicular to the vector held in p.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

////////////////////////////////////////////
/////// clase vCircleDiam
////////////////////////////////////////////

class vCircleDiam extends vElementGeom {
    vactivePoint p;
    Object p1;
    Object p2;
    private int index;
    double radsol;
    double diametro;
    /**
     * When false, paint draws nothing.
     */
    private boolean ver=true;
    /**
     * Position of the last drawn label.
     */
    int x,y;
    public vCircleDiam (Object Ob1,Object Ob2,int index){
        p1=Ob1;
        p2=Ob2;
        p=new vactivePoint(0,0,1,-1);
        setTipo(vElementGeom.vCircleDiam);
        setMainTipo(vElementGeom.vCircle);
        this.index=index;
        setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)p2).getIndex());
        setColor(Color.pink);
    }

    int calcula(){
        if( ((vElementGeom)p1).getH()!=0) {      // primer punto propio
            if( ((vElementGeom)p2).getH()!=0) {  // ambos propios - centro en el punto medio
                p.setX((((vElementGeom)p1).getX()+((vElementGeom)p2).getX())/2);
                p.setY((((vElementGeom)p1).getY()+((vElementGeom)p2).getY())/2);
                p.setH(1);
                // For example, p1=(0,0) and p2=(6,8) give centre (3,4), diametro 10 and radsol 5.
                diametro = distancia(p1, p2);
                radsol=diametro/2;
                System.out.println("vCD 1");
            } else {                 // segundo impropio
                p.setX(((vElementGeom)p2).getX());
                p.setY(((vElementGeom)p2).getY());
                p.setH(0);
                // -1 means there is no finite circle; getR then returns -1.
                diametro=-1;
                radsol=-1;
                System.out.println("vCD 2");
            }
        } else {                 // primer punto impropio
            if( ((vElementGeom)p2).getH()!=0) {  // segundo propio
                p.setX(((vElementGeom)p1).getX());
                p.setY(((vElementGeom)p1).getY());
                p.setH(0);
                diametro=-1;
                radsol=-1;
                System.out.println("vCD 3");
            } else  {                // ambos impropios
                p.setX((((vElementGeom)p1).getX()+((vElementGeom)p2).getX())/2);
                p.setY((((vElementGeom)p1).getY()+((vElementGeom)p2).getY())/2);

                p.setH(0);
                diametro=-1;
                radsol=-1;
                System.out.println("vCD 4");
            }
        }
        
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
        return p.getX();
    }
    
    double getY(){
        return p.getY();
    }
    
    public boolean isOnP(double nx, double ny){
        int a=IsPonCirc(nx, ny, getX(), getY(),getR());
        if (a==0) return false;
        else return true;
    }

    public boolean isVer() {
        return ver;
    }        

    void paint(Graphics g){
        this.calcula();
        if (isVer()) {
            g.setColor(getColor());
            if (getH()!=0) {
                x=(int)getX();
                y=(int)getY();
                vElementDibujable.pintaPunto(g,x,y,1);
                // The oval is drawn from diametro, not from radsol.
                g.drawOval((int)(x-diametro/2),(int)(y-diametro/2),(int)diametro,(int)diametro);
            } else { 
                if( ((vElementGeom)p1).getH() != 0) { // primero propio
                    x=(int) ((vElementGeom)p1).getX() ;
                    y=(int) ((vElementGeom)p1).getY() ;
                    // The two segments run 1000 times the p vector in opposite directions from the
                    // proper end, along (-Y, X), which is perpendicular to p.
                    g.drawLine(x,y,x-(int)(getY()*1000),y+(int)(getX()*1000));
                    g.drawLine(x,y,x+(int)(getY()*1000),y-(int)(getX()*1000));
                } else {
                    if( ((vElementGeom)p2).getH() != 0) {   // segundo propio
                        x=(int) ((vElementGeom)p2).getX() ;
                        y=(int) ((vElementGeom)p2).getY() ;
                        g.drawLine(x,y,x-(int)(getY()*1000),y+(int)(getX()*1000));
                        g.drawLine(x,y,x+(int)(getY()*1000),y-(int)(getX()*1000));
                    } else {  // ambos impropios
                        // Nothing is drawn when both ends are improper, and the label falls at the
                        // origin.
                        y=0;
                        x=0;
                        System.out.println("vCD 6");
                    }
                }
            }    
        // The label is drawn only while ver is true.
        if (vElementGeom.isVerTextoAll()) g.drawString(getNombre(), x+5, y+5) ;
        }
    }

    public void setVer( boolean nv) {
        ver = nv;
    }

}
