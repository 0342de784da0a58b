import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vInter2c extends vElementGeom {
  Object p1;
  Object p2;
  vactivePoint I;
  private int index;

  public vInter2c(Object Ob1, Object Ob2, int index) {
    super();
    p1 = Ob1;
    p2 = Ob2;
    I = new vactivePoint(0, 0, 1, -1);
    setTipo(vI2c);
    setMainTipo(vPoint);
    this.index = index;
    setString(":" + ( (vElementGeom) p1).getIndex() + ":" +
              ( (vElementGeom) p2).getIndex());
    setColor(Color.green);
    calcula();
  }

  public Vector getElements() {
    return new Vector();
  }

  int getH() {
    return I.getH();
  }

  public int getIndex() {
    return index;
  }

  Object getP1() {
    return p1;
  }

  Object getP2() {
    return p2;
  }

  double getR() {
    return 0;
  }

  double getX() {
    return I.getX();
  }
  double getY() {
    return I.getY();
  }

  int calcula() {
    int h1, h2;
    h1 = ( (vElementGeom) p1).getH();
    h2 = ( (vElementGeom) p2).getH();
    if (h1 == 0) { // P1 es punto activo
      if (h2 == 0) { // P2 es punto activo
        System.out.println("vI2c 00");
        System.out.println("p1 " + p1);
        System.out.println("p2 " + p2);
      }
      else { // P2 es punto normal
        System.out.println("vI2c 01");
        if ( ( (vElementGeom) p1).getMainTipo() == vCircle) {
          // Copies the x, y and h of the vIntercr result into I. The line branch below does the
          // same.
          vIntercr vv = new vIntercr(p2, p1, p2, -1);
          I.setX(vv.getX());
          I.setY(vv.getY());
          I.setH(vv.getH());
        }
        else if ( ( (vElementGeom) p1).getMainTipo() == vLine) {
          vIntercr vv = new vIntercr(p2, p1, p2, -1);
          I.setX(vv.getX());
          I.setY(vv.getY());
          I.setH(vv.getH());
        }
      }
    }
    else {
      if (h2 == 0) { // P2 es punto activo
        System.out.println("vI2c 10");
      }
      else { // P1 y P2 son puntos normales
        calculaPropios();
      }
    }
    return 1;
  }

  public int calculaPropios() {
    double ar, br, dAB, m, alfa, alfaI, err;
    // Local tolerance of 0.01, which shadows the inherited err of 0.1.
    err = .01;
    ar = ( (vElementGeom) p1).getR();
    br = ( (vElementGeom) p2).getR();
    dAB = distancia(p1, p2);
    alfa = anguloAB(p1, p2);
    if (dAB - err < 0 && dAB + err > 0) {
      I.setX(0); I.setY(0); I.setH(0);
      return -1;
    } //error -1
    // m is the distance from p1's centre, along the line of centres, to the common chord. Radii 5
    // and 5 with centres 6 apart give m = (6 + 0/6)/2 = 3.
    m = (dAB + (ar * ar - br * br) / dAB) / 2;
    if (m - err > ar || m + err < -ar) {
      I.setX(-Math.sin(alfa));
      I.setY(Math.cos(alfa));
      I.setH(0);
      return 0;
    } //no intersectan devolvemos su
    // vector normal
    else if (m + err > ar && m - err < ar ||
             m + err > -ar && m - err < -ar) {
      I.setX(( (vElementGeom) p1).getX() + m * Math.cos(alfa));
      I.setY(( (vElementGeom) p1).getY() + m * Math.sin(alfa));
      I.setH(1); //un punto de interseccion
      return 1;
    }
    else { //dos puntos de interseccion
      // A zero radius gives alfaI 0, which avoids acos of m/0. In the example above, alfaI is
      // acos(3/5) ≈ 0.927 rad, and only the point at alfa + alfaI is stored.
      if (ar + err >= 0 && ar - err <= 0) {
        alfaI = 0;
      }
      else {
        alfaI = Math.acos(m / ar);
      }
      I.setX(( (vElementGeom) p1).getX() + ar * Math.cos(alfa + alfaI));
      I.setY(( (vElementGeom) p1).getY() + ar * Math.sin(alfa + alfaI));
      I.setH(1);
      return 2;
    }
  }

  public boolean isOnP(double nx , double ny) {
      return isSonIguales(getX(), getY(), nx, ny);
  }

  void paint(Graphics g) {
    g.setColor(getColor());
    calcula();
    // An h of 0 means no intersection, so nothing is drawn. A found point is drawn with the
    // rhombus marker.
    if (I.getH() != 0) {
      pintaPunto(g, I.getX(), I.getY(), 1);
      if (isVerTextoAll())
        g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
    }
  }

  void setH(int nh) {
    I.setH(nh);
  }
  void setX(double nx) {
    I.setX(nx);
  }
  void setY(double ny) {
    I.setY(ny);
  }
}
