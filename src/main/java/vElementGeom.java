/*
 * Abstract base for the geometric elements. It holds the display state (name, colour, highlight,
 * line type, text visibility), the numeric type codes and static geometry helpers. Subclasses
 * supply coordinates through getX, getY and getH, and their source elements through getP1 and
 * getP2. A getH() of 0 marks an element whose x and y are a direction rather than a position, and
 * anguloAB and distancia branch on it. Tolerances are err (0.1) for angle tests and erriguales (6)
 * for hit testing.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Vector;

abstract class vElementGeom
    extends vElementDibujable {

  vElementGeom() {
    hilite = false;
    colorID = "1";
    tipoLinea = 0;
    nombre = "";
    string = "";
    // Tolerance used by anguloAB: coordinate differences within ±0.1 count as zero.
    err = 1.E-1;
  }

  public static final double PI = 3.141592;

  public static int IsPonCirc(double X, double Y, double xc, double yc,
                              double rc) {
    // Works on squared distances, so no square root is needed. Returns 1 when the point is within
    // squared distance 5 of the centre, 2 when its squared distance is within 5·rc of rc², and 0
    // otherwise. For example, rc 10 and a point 10.2 away give 104.04 against 100 ± 50, so the
    // result is 2.
    double x = (X - xc) * (X - xc) + (Y - yc) * (Y - yc);
    double intervalo = 5;
    if (x < intervalo)
      return 1; // punto pertenecia circulo
    intervalo *= rc;
    rc *= rc;
    if (x + intervalo > rc && x - intervalo < rc)
      return 2; // punto en circulo con error prefijado
    else
      return 0; // punto fuera de circulo
  }

  /**
   * Type codes passed to setTipo and setMainTipo and switched on by getNParameter. vPoint is set
   * as a main type, and vCircle and vLine are compared against getMainTipo.
   */
  public static final int vPoint = 2000;
  public static final int vLine = 2002;
  public static final int vInverso = 2005;
  public static final int vaux = 2003;
  public static final int vauxPoint = 99;
  public static final int vInversion = 501;
  public static final int vCircle = 2001;
  public static final int vI2r = 8;
  public static final int vCircle3P = 7;
  public static final int vI2c = 10;
  public static final int vCircleCR = 5;
  public static final int vIcr = 11;
  public static final int vMidPoint = 1;
  public static final int vMidPerpPoint = 15;
  public static final int vactivePoint = 0; //------------p(n,b) donde n y b reales
  public static final int vCircleDiam = 6;
  public static final int vLine2Point = 4; //-----------------------recta(p,p)
  public static final int vBaricenter = 2; //----------------baricentro
  public static final int vCuadricenter = 3; //--------------cuadricentro
  public static final int vPerp3P = 9;

  public static final int vParalelaCota = 14;
  public static final int vParalela3P = 13;
  public static final int vRectaTanPC = 100;
  public static final int vBisectriz = 101;
  public static final int vTransf = 2004;
  public static final int vHomotecia = 502;
  public static final int vHomologia = 503;
  public static final int vAfinidad = 504;
  public static final int vRotacion = 506;
  public static final int vSimetria = 505;
  public static final int vTransformacion = 500;
  public static final int vPuntoInverso = 200;
  public static final int vPerp3PEnd = 12;
  public static final int ordenCambiarNombreAObjeto = 1001;
  public static final int ordenCambiarColorAObjeto = 1002;

  abstract Object getP1();
  abstract Object getP2();
  abstract double getX();
  abstract double getY();
  abstract int getH();

  double getR() {
    return 0;
  }
  /**
   * Uses the instance fields x1, y1, x2, y2 and ang as scratch, so each call overwrites them. If
   * both elements are directions, returns -1000. If only one is a direction, returns atan(y/x) of
   * that direction, or PI/2 when |x| ≤ err. For two positions, returns the angle from p1 to p2 in
   * [0, 2PI): from (0,0) to (1,-1), atan(-1) = -PI/4 becomes 7PI/4. Coincident points and
   * non-elements give 0.
   */
  public double anguloAB(Object Ob1, Object Ob2) {
    if (Ob1 instanceof vElementGeom && Ob2 instanceof vElementGeom) {
      x1 = ((vElementGeom) Ob1).getX(); ;
      y1 = ( (vElementGeom) Ob1).getY();
      x2 = ( (vElementGeom) Ob2).getX();
      y2 = ( (vElementGeom) Ob2).getY();
      if ( ( (vElementGeom) Ob1).getH() == 0) {
        if ( ( (vElementGeom) Ob2).getH() == 0) {
          return -1000;
        }
        if (x1 > err || x1 < -err) {
          ang = Math.atan(y1 / x1);
        }
        else {
          ang = PI / 2;
        }
        return ang;
      }
      else if ( ( (vElementGeom) Ob2).getH() == 0) {
        if (x2 > err || x2 < -err) {
          ang = Math.atan(y2 / x2);
        }
        else {
          ang = PI / 2;
        }
        return ang;
      }
      else {
        if (x2 - x1 > err || x2 - x1 < -err) {
          ang = Math.atan( (y2 - y1) / (x2 - x1));
          if (x1 < x2) {
            if (y1 > y2) {
              ang = 2 * PI + ang;
            }
          }
          else {
            ang = PI + ang;
          }
          return ang;
        }
        else if (y2 - y1 > err || y2 - y1 < -err) {
          ang = PI / 2;
          if (y1 > y2) {
            ang += PI;
          }
          return ang;
        }
        else {
          return 0;
        }
      }
    }
    else {
      return 0;
    }
  }

  double err;
  double x1, x2, y1, y2;

  int calcula() {
    return 1;
  }

  /**
   * Returns -1 if either element is a direction (getH() 0), 0 if either is not a vElementGeom, and
   * otherwise the Euclidean distance.
   */
  public static double distancia(Object Ob1, Object Ob2) {
    if (Ob1 instanceof vElementGeom && Ob2 instanceof vElementGeom) {
      double dist;
      if ( ( (vElementGeom) Ob1).getH() == 0 ||
          ( (vElementGeom) Ob2).getH() == 0) {
        return -1;
      }
      else {
        dist = Math.sqrt(Math.pow( ( (vElementGeom) Ob1).getX() -
                                  ( (vElementGeom) Ob2).getX(), 2) +
                         Math.pow( ( (vElementGeom) Ob1).getY() -
                                  ( (vElementGeom) Ob2).getY(), 2));
      }
      return dist;
    }
    else
      return 0;

  }

  /**
   * While highlighted, every element returns the same static colorHilite instead of its own
   * colour.
   */
  public Color getColor() {
    if (isHilite())
      return colorHilite;
    else
      return color;
  }

  public static Color getColorHilite() {
    return colorHilite;
  }

  public String getColorID() {
    return colorID;
  }

  public abstract Vector getElements();

  abstract int getIndex();

  public int getMainTipo() {
    return mainTipo;
  }

  /**
   * Maps a type code to its parameter count. An unknown code prints a message and gives 0, the
   * same count as vactivePoint.
   */
  public static int getNParameter(int tipo) {
    int tp;
    switch (tipo) {
      case vactivePoint:
        tp = 0;
        break;
      case vMidPoint:
        tp = 4;
        break;
      case vBaricenter:
        tp = 6;
        break;
      case vCuadricenter:
        tp = 8;
        break;
      case vCircleCR:
        tp = 4;
        break;
      case vCircle3P:
        tp = 6;
        break;
      case vCircleDiam:
        tp = 4;
        break;
      case vI2r:
        tp = 8;
        break;
      case vI2c:
        tp = 4;
        break;
      case vLine2Point:
        tp = 4;
        break;
      case vInversion:
        tp = 3;
        break;
      case vRectaTanPC:
        tp = 4;
        break;
      case vPerp3P:
        tp = 6;
        break;
      case vPerp3PEnd:
        tp = 6;
        break;
      case vParalela3P:
        tp = 6;
        break;
      case vParalelaCota:
        tp = 6;
        break;
      case vPuntoInverso:
        tp = 2;
        break;
      case vBisectriz:
        tp = 8;
        break;
      case vIcr:
        tp = 6;
        break;
      case vInverso:
        tp = 1;
        break;
      default:
        tp = 0;
        System.out.println("Invalid type getNParameter");
    }
    return tp;
  }
  public String getNombre() {
    return nombre;
  }

  public String getString() {
    return string;
  }

  public int getTipo() {
    return tipo;
  }
  public int getTipoLinea() {
    return tipoLinea;
  }
  public boolean isHilite() {
    return hilite;
  }
  public abstract boolean isOnP(double nx , double ny);
  /**
   * True when (nx, ny) lies strictly inside a square of half-side erriguales around (x, y). For x
   * = 10, nx = 15.9 matches but 16 does not.
   */
  public static boolean isSonIguales(double x, double y, double nx, double ny) {
    if (x - erriguales < nx && x + erriguales > nx  && y - erriguales < ny &&
        y + erriguales > ny) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean isVerTexto() {
    return verTexto;
  }

  public static boolean isVerTextoAll() {
    return verTextoAll;
  }
  /**
   * Requires a Graphics2D, since the cast throws ClassCastException otherwise. Both static strokes
   * are taken from the current stroke.
   */
  void paint(Graphics g){
    Graphics2D g2 = (Graphics2D) g;
    continua = g2.getStroke();
    discontinua = continua;
    g2.setStroke(getTipoLinea()==0?discontinua:continua);
  }

  public void setColor(Color cl) {
    color = cl;
  }

  public static void setColorHilite(Color nc) {
    colorHilite = nc;
  }

  public void setColorID(String id) {
    colorID = id;
  }

  public void setHilite(boolean nh) {
    hilite = nh;
  }

  public void setMainTipo(int nt) {
    mainTipo = nt;
  }

  public void setNombre(String nom) {
    nombre = nom;
  }

  public void setString(String s) {
    string = s;
  }

  public void setTipo(int nt) {
    tipo = nt;
  }
  public void setTipoLinea(int val){
    tipoLinea = val;
  }
  public void setVerTexto(boolean vt) {
    verTexto = vt;
  }

  public static void setVerTextoAll(boolean vt) {
    verTextoAll = vt;
  }

  public void switchVerTexto() {
    verTexto = !verTexto;
  }
  public static void switchVerTextoAll() {
    verTextoAll = !verTextoAll;
  }
  private String nombre;
  private String string;
  int tipo;
  private int tipoLinea;
  int mainTipo;
  private Color color;
  private String colorID;
  private boolean hilite;
  private double ang;
  /**
   * Static, so setColorHilite changes the highlight colour of all elements at once.
   */
  private static Color colorHilite = new Color(225, 125, 125);
  private boolean verTexto = true;
  /**
   * A single switch shared by all elements: vCuadricenter and vInter2c check it before drawing
   * names, while verTexto is kept per element.
   */
  private static boolean verTextoAll = true;

  // the error to consider two points coincident
  final static double erriguales = 6;
  static Stroke continua;
  static Stroke discontinua;
}
