/*
 * Computes a derived point from four point elements. Its position is the mean of their
 * coordinates, recomputed from their current values on every call. getX1..getX4 and getY1..getY4
 * give the centroids of the four triangles that each leave out one point. Painting draws those
 * four centroids as small crosses and the centre as a small triangle.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vCuadricenter extends vElementGeom {
  Object p1;
  Object p2;
  Object p3;
  Object p4;
  private int index;

  // Constructor para creacion del nuevo elemento
  public vCuadricenter(Object Ob1, Object Ob2, Object Ob3, Object Ob4, int index) {
    super();
    p1 = Ob1;
    p2 = Ob2;
    p3 = Ob3;
    p4 = Ob4;
    setTipo(vElementGeom.vCuadricenter);
    setMainTipo(vElementGeom.vPoint);
    this.index = index;
    // Each argument is cast to vElementGeom here and in every coordinate getter, so any other
    // object throws ClassCastException. The string holds the four source indexes, each preceded by
    // a colon, e.g. ":3:5:7:9".
    setString(":" + ( (vElementGeom) p1).getIndex() + ":"
              + ( (vElementGeom) p2).getIndex() + ":"
              + ( (vElementGeom) p3).getIndex() + ":" + ( (vElementGeom) p4).getIndex());
    setColor(Color.orange);
  }

  public Vector getElements() {
    return new Vector();
  }

  /**
   * Always 1, so the drawing helpers, anguloAB and distancia treat this element as a position,
   * never as a direction.
   */
  int getH() {
    return 1;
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
    // p1 plus three times the centroid of p2, p3 and p4, divided by four, is the mean of all four
    // x values. For x = 0, 4, 4, 0, getX2 is 8/3, and (0 + 8)/4 = 2.
    return (((vElementGeom) p1).getX() + 3 * getX2()) / 4;
  }

  /**
   * Centroid of p1, p2 and p3, leaving out p4. getX2, getX3 and getX4 leave out p1, p2 and p3
   * respectively.
   */
  double getX1() {
    return (((vElementGeom) p1).getX() + ((vElementGeom) p2).getX() + ((vElementGeom) p3).getX()) /
        3;
  }

  double getX2() {
    return (((vElementGeom) p4).getX() + ((vElementGeom) p2).getX() + ((vElementGeom) p3).getX()) /
        3;
  }

  double getX3() {
    return (((vElementGeom) p1).getX() + ((vElementGeom) p4).getX() + ((vElementGeom) p3).getX()) /
        3;
  }

  double getX4() {
    return (((vElementGeom) p1).getX() + ((vElementGeom) p2).getX() + ((vElementGeom) p4).getX()) /
        3;
  }

  double getY() {
    return (((vElementGeom) p1).getY() + 3 * getY2()) / 4;
  }

  double getY1() {
    return (((vElementGeom) p1).getY() + ((vElementGeom) p2).getY() + ((vElementGeom) p3).getY()) /
        3;
  }

  double getY2() {
    return (((vElementGeom) p4).getY() + ((vElementGeom) p2).getY() + ((vElementGeom) p3).getY()) /
        3;
  }

  double getY3() {
    return (((vElementGeom) p1).getY() + ((vElementGeom) p4).getY() + ((vElementGeom) p3).getY()) /
        3;
  }

  double getY4() {
    return (((vElementGeom) p1).getY() + ((vElementGeom) p2).getY() + ((vElementGeom) p4).getY()) /
        3;
  }

  public boolean isOnP(double nx, double ny) {
    return isSonIguales(getX(), getY(), nx, ny);
  }

  void paint(Graphics g) {
    g.setColor(getColor());
    // Style 3 draws a cross of half-size 1, and style 2 below draws a small triangle.
    pintaPunto(g, getX1(), getY1(), 3);
    pintaPunto(g, getX2(), getY2(), 3);
    pintaPunto(g, getX3(), getY3(), 3);
    pintaPunto(g, getX4(), getY4(), 3);
    pintaPunto(g, getX(), getY(), 2);
    if (isVerTextoAll()) {
      g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
    }
  }
}
