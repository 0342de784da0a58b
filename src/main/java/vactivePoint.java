/*
 * A point element that stores its own x, y and h, with h 1 for a finite point and 0 for one at
 * infinity. Derived elements reposition it through setX, setY and setH.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

class vactivePoint extends vElementGeom
{
  private int index;

  double x, y;

  int h;

  public vactivePoint(double nx, double ny, int nh, String name, int nindex) {
    x = nx;
    y = ny;
    h = nh;
    setMainTipo(vElementGeom.vPoint);
    setTipo(vElementGeom.vactivePoint); // punto
    setColor(Color.cyan);
    setNombre(name);
    index = nindex;
    // The string is built once from the starting coordinates; setX and setY do not rebuild it.
    setString(":" + x + ":" + y);
  }

  public vactivePoint(double x0, double y0, int h0, int nindex) {
    this(x0, y0, h0, "", nindex);
  }

  public vactivePoint(double x0, double y0, int nindex) {
    this(x0, y0, 1, "", nindex);
  }

  /**
   * Defaults to the origin, with h 1 and an empty name.
   */
  public vactivePoint(int nindex) {
    this(0, 0, 1, nindex);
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
    return "";
  }

  Object getP2() {
    return "";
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
    g.setColor(getColor());
    // A point is drawn only when h is exactly 1; any other value prints a message. The label is
    // drawn either way.
    if (getH() == 1)
      pintaPunto(g, x, y, 0);
    else
      System.out.println("No hay representacion para punto impropio... IMPLEMENTAR?");
    if (isVerTextoAll()) {
      if (isHilite())
        g.setColor(getColor());
      g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
    }
  }

  void setH(int newh) {
    h = newh;
  }

  void setX(double newx) {
    x = newx;
  }

  void setY(double newy) {
    y = newy;
  }
}
