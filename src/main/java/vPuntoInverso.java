/*
 * Maps p1 through the inversion held in tr. The result lies on the ray from tr's centre through
 * p1, at a distance of potencia divided by p1's distance from the centre. calcula stores it in x
 * and y and sets h, and paint recalculates before drawing.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vPuntoInverso extends vElementGeom {
    double distcuadrado;

    int h = 1;

    private int index;

    Object p1;

    Transformacion tr;

    double x, x1 = 0, y, y1 = 0;

    public vPuntoInverso(Object Ob1, Transformacion Ob2, int nindex) {
        p1 = Ob1;
        tr = Ob2;
        setTipo(vElementGeom.vPuntoInverso);
        setMainTipo(vElementGeom.vPoint);
        index = nindex;
        setString(":" + ((vElementGeom) p1).getIndex()
                + ":" + ((vElementGeom) tr).getIndex());
        System.out.println(toString());
        setColor(Color.blue);
        calcula();
    }

    int calcula() {
        // tr must be a vInversion, because potencia is read through that cast. Example: centre
        // (0,0), potencia 4 and p1 (4,0) give x1 4, distcuadrado 16 and x = 4*4/16 = 1.
        x1 = ((vElementGeom) p1).getX() - tr.getCentro().getX();
        y1 = ((vElementGeom) p1).getY() - tr.getCentro().getY();
        distcuadrado = x1 * x1 + y1 * y1;
        // h is 0 only when p1 sits on the centre, where distcuadrado is 0.
        h = distcuadrado <= 0 ? 0 : 1;
        // inversion: centre + potencia * (p1 - centre) / |p1 - centre|^2
        x = tr.getCentro().getX()
                + ((vInversion) tr).getPotencia() * x1 / distcuadrado;
        y = tr.getCentro().getY()
                + ((vInversion) tr).getPotencia() * y1 / distcuadrado;
        return 1;
    }

    public Vector getElements() {
        return new Vector(); //devuelvo un vector vacio
    }

    int getH() {
        return h;
    }

    public int getIndex() {
        return index;
    }

    Object getP1() {
        return p1;
    }

    Object getP2() {
        return p1;
    }

    double getR() {
        return 0;
    }

    double getX() {
        return x;
    }

    double getY() {
        return y;
    }

    public boolean isOnP(double nx, double ny) {
        return isSonIguales(getX(), getY(), nx, ny);
    }

    void paint(Graphics g) {
        calcula();
        g.setColor(getColor());
        // With h 0, no point is drawn; instead, a line is drawn from the panel origin to (x,y).
        if (getH() != 0) {
            pintaPunto(g, getX(), getY(), 1);
            if (isVerTextoAll())
                g.drawString(getNombre(), (int) getX() + 2, (int) getY() + 15);
        } else
            g.drawLine(0, 0, (int) getX(), (int) getY());
    }
}
