/*
 * Computes the circle through three points. calcula moves to a frame with its origin at the first
 * point and x along the first-to-second direction, finds the centre there, and rotates the centre
 * back. When the three points are nearly collinear it marks the centre improper, and paint draws
 * the triangle instead of a circle. paint recomputes before drawing, so getX, getY and getR return
 * the values from the last calcula.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

////////////////////////////////////////////
/////// clase vCircle3P
////////////////////////////////////////////

class vCircle3P extends vElementGeom {
    vactivePoint p;
    Object p1;
    Object p2;
    Object p3;
    private int index;
    double anguAB;
    double anguAC;
    double radsol;
    static final double err=0.2;
    double dist;

    public vCircle3P (Object Ob1,Object Ob2,Object Ob3,int index){
        p1=Ob1;
        p2=Ob2;
        p3=Ob3;
        p=new vactivePoint(0,0,1,-1);
        setTipo(vElementGeom.vCircle3P);
        setMainTipo(vElementGeom.vCircle);
        this.index=index;
        setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)p2).getIndex()+":"+((vElementGeom)p3).getIndex());
        setColor(Color.green);
    }

    public int calcula(){
	anguAB=anguloAB(p1, p2);
	anguAC=anguloAB(p1, p3);
	double distAB=distancia(p1, p2);
	double distAC=distancia(p1, p3);
	// Nuevo sistema de referencia: origen en A y x en dirección AB
	double C_X=distAC*Math.cos(anguAC-anguAB);
	double C_Y=distAC*Math.sin(anguAC-anguAB);
	// puntos casi alineados: no hay circunferencia
	if (C_Y+err>0 && C_Y-err <0) {
            p.setX(-Math.sin(anguAB));
            p.setY(+Math.cos(anguAB));
            radsol=1;
            p.setH(0);
            return 0;
        }
	// centro circ: P(x=distAB/2, y=C_Y/2+C_X/C_Y*(C_X/2)-C_X/C_Y*x)
	p.setX(distAB/2);
	if (C_X==0) p.setY(C_Y/2);
	else     p.setY(C_Y/2+C_X/C_Y*(C_X/2)-C_X/C_Y*p.getX());
	radsol=Math.sqrt(p.getX()*p.getX()+p.getY()*p.getY());
	// Distancia a p1 - centro + punto en ref. original
        anguAC=anguloAB(new vactivePoint(0,0,1,-1),p);
        p.setX(((vElementGeom)p1).getX()+radsol*Math.cos(anguAC+anguAB));
	p.setY(((vElementGeom)p1).getY()+radsol*Math.sin(anguAC+anguAB));
        p.setH(1);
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

    void paint(Graphics g){
	this.calcula();
        g.setColor(getColor());
        int x=(int)getX();
        int y=(int)getY();
        vElementDibujable.pintaPunto(g,x,y,1);
        if (p.getH()!=0) { 
	    g.drawOval((int)(x-radsol),(int)(y-radsol),(int)(2*radsol),(int)(2*radsol));
	} else {
	    vElementDibujable.pintaLinea2P(g,p1,p2);
	    vElementDibujable.pintaLinea2P(g,p2,p3);
	    vElementDibujable.pintaLinea2P(g,p3,p1);
	}
        if (vElementGeom.isVerTextoAll()) g.drawString(getNombre(), (int)getX()+5, (int)getY()+5) ;
    }
}
