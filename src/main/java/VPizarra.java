import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

/**
 * Drawing board in the centre with a tool bar in the south. Two tool bars are built, and only one
 * occupies the South slot at a time.
 */
public class VPizarra extends Panel
{
  boolean botonesGraficos = false;
  public Frame fprint;
  public boolean menuTextualActived = false;
  private PanelControl panControl;
  private Panel panHerram = new Panel();
  private Panel panHerram2;
  private virtclien parent;
  private VHerramColor soporteColores;
  private VHerramColor soporteColores2; // los de la botonera grafica: un componente tiene un solo padre
  private VHerramGeo soporteHerramientas;
  private VTableroGeo tableroGeo;

  /**
   * menuAutonomo decides whether jbInit puts a tool bar in at once.
   */
  public VPizarra(virtclien padre, boolean menuAutonomo)
  {
    this.parent = padre;
    this.menuTextualActived = menuAutonomo;
    this.panControl = new PanelControl();
    this.panControl.setPizarra(this);

    iniciarVPizarra();
  }

  /**
   * With no parent, playSonido and sendMessage do nothing, since both check for null.
   */
  public VPizarra() {
    this.parent = null;
    this.menuTextualActived = true;
    this.panControl = new PanelControl();
    this.panControl.setPizarra(this);

    iniciarVPizarra();
  }

  /**
   * fprint is disposed and cleared at the end, so every call builds a fresh frame.
   */
  public void Imprimir() {
    if (this.fprint == null) this.fprint = new Frame("Impresion de imagenes");
    this.fprint.add(new Label("No disponible"));
    this.fprint.add(new Button("Cerrar"));
    this.fprint.setSize(100, 100);
    this.fprint.show();
    this.fprint.toFront();
    this.tableroGeo.print(this.fprint);
    this.fprint.dispose();
    this.fprint = null;
  }

  public void activarInfo() {
    this.tableroGeo.drawInfo = (!this.tableroGeo.drawInfo);
    this.tableroGeo.repaint();
  }

  /**
   * BorderLayout keeps one component per region, so adding to South replaces whichever bar was
   * there. Setting menuTextualActived stops switchPanHerram from adding a bar again.
   */
  public void addMenuAndShow() {
    if (isBotonesGraficos()) {
      this.panHerram2.setVisible(true);
      this.panHerram.setVisible(false);
      add("South", this.panHerram2);
    } else {
      this.panHerram.setVisible(true);
      this.panHerram2.setVisible(false);
      add("South", this.panHerram);
    }
    this.menuTextualActived = true;
  }

  /**
   * Both colour bars are updated so the hidden one is already in step when the bars are swapped.
   */
  public void cambiarInterfaceColorActivo(int nColActivo)
  {
    this.soporteColores.cambiarColorActivo(nColActivo);
    this.soporteColores2.cambiarColorActivo(nColActivo);
  }

  public void hiliteButtom(int nb)
  {
    this.soporteHerramientas.hiliteButtom(nb);
  }

  /**
   * These parts must exist before jbInit, which adds them to panels. panControl is created
   * earlier, in the constructors.
   */
  void iniciarVPizarra() {
    this.tableroGeo = new VTableroGeo(this);
    this.soporteHerramientas = new VHerramGeo(this);
    this.soporteColores = new VHerramColor(this);
    this.soporteColores2 = new VHerramColor(this);
    try
    {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public boolean isBotonesGraficos()
  {
    return this.botonesGraficos;
  }

  public void jbInit() {
    this.panHerram.setLayout(new BorderLayout());
    this.panHerram.add("North", this.soporteHerramientas);
    this.panHerram.add("Center", this.soporteColores);

    this.panHerram2 = new Panel();
    this.panHerram2.setLayout(new BorderLayout());
    this.panHerram2.add("West", this.panControl);
    this.panHerram2.add("East", this.soporteColores2);

    setLayout(new BorderLayout());
    add("Center", this.tableroGeo);

    // panHerram is not added here; it enters the layout only through addMenuAndShow.
    if (this.menuTextualActived) add("South", this.panHerram2);
  }

  public void playSonido(int numero)
  {
    if (this.parent != null) this.parent.playSonido(numero);
  }

  public void procesaFichero() {
    this.tableroGeo.procesaFichero();
  }

  void procesaMessageAddGeom(String str) {
    this.tableroGeo.procesaMessageAddGeom(str);
  }

  public void procesaMessageBD(String str) {
    this.tableroGeo.procesaMessageBD(str);
  }

  public void procesaMessageBDInitBuff() {
    this.tableroGeo.procesaMessageBDInitBuff();
  }

  public void procesaMessageBDPaintBuff() {
    this.tableroGeo.procesaMessageBDPaintBuff();
  }

  void procesaMessageRaton(String str)
  {
    this.tableroGeo.procesaMessageRaton(str);
  }

  public void recalculaDimension() {
    this.tableroGeo.recalculaDimension();
  }

  public void sendMessage(String str) {
    if (this.parent != null) this.parent.sendMessage(str);
  }

  public void setBotonesGraficos(boolean botonesGraf)
  {
    this.botonesGraficos = botonesGraf; addMenuAndShow(); validate();
  }

  public void setLabelTexto(boolean nl) {
    this.soporteHerramientas.setLabelTexto(nl);
  }

  public void setMiUserName(String nombre)
  {
    this.tableroGeo.setMiUserName(nombre);
  }

  public void switchPanHerram()
  {
    // A bar is put in first if none is there yet, and then both visibility flags flip.
    if (!this.menuTextualActived) addMenuAndShow();

    this.panHerram.setVisible(!this.panHerram.isVisible());
    this.panHerram2.setVisible(!this.panHerram2.isVisible());
    validate();
  }

  public void switchPanHerramType() {
    // setBotonesGraficos already calls validate.
    setBotonesGraficos(!isBotonesGraficos()); validate();
  }

  public void unHiliteButtom(int nb)
  {
    this.soporteHerramientas.unHiliteButtom(nb);
  }

  public Vector verBD() {
    return this.tableroGeo.verBD();
  }
}
