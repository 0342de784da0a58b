/*
 * Static drawing helpers shared by the geometric elements: marker shapes for points and lines
 * between two elements. The marker size ladoCuadrado and the arrow length longFlecha are static,
 * so changing them affects every element drawn afterwards. An element whose getH() is 0 is treated
 * as a direction rather than a position, and its x and y are scaled by longFlecha to give an arrow
 * offset.
 */
import java.awt.Color;
import java.awt.Graphics;

public class vElementDibujable {

  public vElementDibujable() {
  }

  public static int ladoCuadrado = 3;
  public static double longFlecha = 50;

  /**
   * Clamps at 1, so repeated calls never make the marker size zero or negative.
   */
  public static void decrementaLadoCuadrado() {
    ladoCuadrado--;
    if (ladoCuadrado <= 0) {
      ladoCuadrado = 1;
    }
  }

  public static void incrementaLadoCuadrado() {
    ladoCuadrado++;
  }

  public static void pintaLinea2P(Graphics g, Object p1, Object p2) { //Si alguno es punto activo pinta linea por direccion
    // When both elements have getH() 0, no branch draws anything.
    if ( ( (vElementGeom) p1).getH() == 0) { // p1 es activepoint
      if ( ( (vElementGeom) p2).getH() != 0) { //el otro pto no es punto activo
        pintaLineaPDireccion(g, p2, p1);
      }
    }
    else if ( ( (vElementGeom) p2).getH() == 0) { // pto2 es punto activo
      pintaLineaPDireccion(g, p1, p2);
    }
    else { //no son puntos activos
      g.drawLine( (int) ( (vElementGeom) p1).getX(), (int) ( (vElementGeom) p1).getY(),
                 (int) ( (vElementGeom) p2).getX(), (int) ( (vElementGeom) p2).getY());
    }
  }

  public static void pintaLineaPDireccion(Graphics g, Object p1, Object p2) { //sobre punto1
    //en direccion de p2
    int x = (int) ( (vElementGeom) p1).getX();
    int y = (int) ( (vElementGeom) p1).getY();
    // p2 is read as a direction vector. With longFlecha 50, the direction (0.6, 0.8) gives an
    // offset of (30, 40), and the arrow ends in a small cross.
    int coseno = (int) ( ( (vElementGeom) p2).getX() * longFlecha);
    int seno = (int) ( ( (vElementGeom) p2).getY() * longFlecha);
    g.drawLine(x, y, x + coseno, y + seno);
    pintaPAspa(g, x + coseno, y + seno, 2);
  }

  public static void pintaPAspa(Graphics g, int xp, int yp, int lado) {
    g.drawLine(xp - lado, yp - lado, xp + lado, yp + lado);
    g.drawLine(xp + lado, yp - lado, xp - lado, yp + lado);
  }

  public static void pintaPCuadrado(Graphics g, int xp, int yp, int lado) {
    g.drawRect(xp - lado / 2, yp - lado / 2, lado, lado);
  }

  public static void pintaPRedondo(Graphics g, int xp, int yp, int lado) {
    g.fillOval(xp - lado, yp - lado, 2 * lado + 1, 2 * lado + 1);
    // The Graphics colour stays black after the outline, so later draws on the same Graphics use
    // black unless they set a colour again.
    g.setColor(Color.black);
    g.drawOval(xp - lado, yp - lado, 2 * lado + 1, 2 * lado + 1);
  }

  public static void pintaPRombo(Graphics g, int xp, int yp, int lado) {
    g.drawLine(xp - lado, yp, xp, yp - lado);
    g.drawLine(xp + lado, yp, xp, yp - lado);
    g.drawLine(xp - lado, yp, xp, yp + lado);
    g.drawLine(xp, yp + lado, xp + lado, yp);
  }

  public static void pintaPTriangulo(Graphics g, int xp, int yp, int lado) {
    g.drawLine(xp, yp - lado, xp + lado, yp + lado);
    g.drawLine(xp + lado, yp + lado, xp - lado, yp + lado);
    g.drawLine(xp - lado, yp + lado, xp, yp - lado);
  }

  public static void pintaPunto(Graphics g, double xp, double yp,
                                int tipo) {
    // Style 0 is a round marker of size ladoCuadrado, 1 a rhombus of size 2, 2 a triangle of size
    // 1, and 3 a cross of size 1. Any other value draws a square of side ladoCuadrado.
    switch (tipo) {
      case 0:
        pintaPRedondo(g, (int) xp, (int) yp, ladoCuadrado);
        break;
      case 1:
        pintaPRombo(g, (int) xp, (int) yp, 2);
        break;
      case 2:
        pintaPTriangulo(g, (int) xp, (int) yp, 1);
        break;
      case 3:
        pintaPAspa(g, (int) xp, (int) yp, 1);
        break;
      default:
        pintaPCuadrado(g, (int) xp, (int) yp, ladoCuadrado);
        break;
    }
  }

  public static void setLadoCuadrado(int valor) {
    ladoCuadrado = valor;
  }

}
