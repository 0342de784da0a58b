/*
 * Builds the bisector of the angle between two lines, each given by two points. calcula gets the
 * intersection of the lines from a vInter2r and works out the bisector direction from the two line
 * angles. It then places two helper points longitud units on either side of that intersection.
 * paint runs calcula and draws from the intersection to each helper point. Hit testing and
 * getX2/getY2 read the helper points, so they reflect the last calcula.
 */
import java.awt.Graphics;
import java.util.Vector;

////////////////////////////////////////////
/////// clase vBisectriz
////////////////////////////////////////////

class vBisectriz extends vElementGeom {
    vactivePoint pb1;
    vactivePoint pb2;
    Object ObP1;
    Object ObP2;
    Object ObP3;
    Object ObP4;
    private int index;
    vInter2r I;
    double radsol;
    static final double err=0.2;
    double dist;
    double anguAB;
    double anguBisectriz;
    double anguCD;
    // anguBisectriz = pi/2+angulo(AB)-(anguAB-anguCD)/2



    double longitud=50;   // apertura del compás
    /**
     * x and y offsets of the helper points from the intersection, scaled by longitud.
     */
    double cosLong;
    double sinLong;

    public vBisectriz (Object Ob1,Object Ob2,Object Ob3,Object Ob4,int index){
        ObP1=Ob1;
        ObP2=Ob2;
        ObP3=Ob3;
        ObP4=Ob4;
        // The helper points start at the origin and are only placed once a proper intersection is
        // found.
        pb1=new vactivePoint(0,0,1,-1);
        pb2=new vactivePoint(0,0,1,-1);
        I=new vInter2r(ObP1,ObP2,ObP3,ObP4,-1);
        setTipo(vElementGeom.vBisectriz);
        setMainTipo(vElementGeom.vLine);
        this.index=index;
        setString(":"+((vElementGeom)ObP1).getIndex()+":"+((vElementGeom)ObP2).getIndex()+":"+((vElementGeom)ObP3).getIndex()+":"+((vElementGeom)ObP4).getIndex());
    }

    public int calcula(){

        if (ObP1!=null &&ObP2!=null &&ObP3!=null &&ObP4!=null){
            anguAB=anguloAB(ObP1, ObP2);
            anguCD=anguloAB(ObP3, ObP4);
            // For example, anguAB 0 and anguCD PI/2 give PI/2 - (-PI/2)/2 = 3PI/4.
            anguBisectriz=Math.PI/2+anguAB-(anguAB-anguCD)/2;
            cosLong=longitud*Math.cos(anguBisectriz);
            sinLong=longitud*Math.sin(anguBisectriz);
            I.calcula();
            // With an improper intersection (H 0) the helper points keep their previous positions.
            if (I.getH()!=0) {
                pb1.setX(I.getX()+cosLong);
                pb1.setY(I.getY()+sinLong);
                pb1.setH(I.getH());
                pb2.setX(I.getX()-cosLong);
                pb2.setY(I.getY()-sinLong);
                pb2.setH(I.getH());
            }

        }
     // Returns 0 in every case.
     return 0;
    }

    public java.util.Vector getElements() {
        Vector v=new Vector();
        v.addElement(I);
        return v;
    }

    int getH(){
        return I.getH();
    }

    public int getIndex() {
        return index;
    }
    
    public Object getObP1() {
        return ObP1;
    }

    public Object getObP2() {
        return ObP2;
    }

    public Object getObP3() {
        return ObP3;
    }
    
    public Object getObP4() {
        return ObP4;
    }
    
    public Object getP1(){
        return pb1;
    }
    
    public Object getP2(){
        return pb2;
    }
    
    double getR(){
        return 6;
    }
    
    double getX(){
        return I.getX();
    }
    
    double getX1(){
        return I.getX();
    }
    
    double getX2(){
        return pb1.getX();
    }
    
    double getY(){
        return I.getY();
    }
    
    double getY1(){
        return I.getY();
    }
    
    double getY2(){
        return pb1.getY();
    }
    
    public boolean isOnP(double nx, double ny){
        vactivePoint pa=new vactivePoint(nx,ny,1,-1);
        int d1=(int)distancia(pa,pb1);
        int d2=(int)distancia(pa,pb2);
        int d=(int)distancia( pb1,  pb2);
        // Accepts the point when the sum of its distances to pb1 and pb2, each truncated to int,
        // is under the segment length plus 2. This is a thin ellipse around the drawn segment.
        if (d1+d2 < d+2) return true;
        else return false;
    }

    void paint(Graphics g){
        this.calcula();
        g.setColor(getColor());
        int x=(int)getX();
        int y=(int)getY();
        vElementDibujable.pintaLinea2P(g,pb1,I);
        vElementDibujable.pintaLinea2P(g,pb2,I);
        g.drawOval((int)(x-radsol),(int)(y-radsol),(int)(2*radsol),(int)(2*radsol));
        if (vElementGeom.isVerTextoAll()) g.drawString(getNombre(), (int)getX()+5, (int)getY()+5) ;
    }
}
