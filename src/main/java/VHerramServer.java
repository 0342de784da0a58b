import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Server tool column: a user-name field above seven buttons, each of which sends a command to the
 * parent.
 */
public class VHerramServer extends Panel
{
  private Button bDatosUsuario = new Button(sDatosUsuario);
  private Button bEliminarUsuario = new Button(sEliminarUsuario);
  private Button bMensajeUsuario = new Button(sMensajeUsuario);
  private Button bSetLocal;
  private Button bSetLocalUsuario;
  private Button bSetRemote;
  private Button bSetRemoteUsuario;
  public static final Color colBackBot = new Color(150, 150, 255);
  public static final Color colForeBot = new Color(255, 255, 255);
  public static final Color colForeBotBa = new Color(0, 0, 255);
  GridLayout gridLayout1;
  JButton jButton1;
  private virtclien parent;
  public static final String sDatosUsuario = "Data";
  public static final String sEliminarUsuario = "Kill";
  public static final String sMensajeUsuario = "Mail";
  public static final String sSetLocal = "Local All";
  public static final String sSetLocalUsuario = "Local";
  public static final String sSetRemote = "Remote All";
  public static final String sSetRemoteUsuario = "Remote";
  private TextField tfNombreUsu;
  private Vector vectorButtom;

  public VHerramServer()
  {
    this.bSetLocalUsuario = new Button(sSetLocalUsuario);
    this.bSetRemoteUsuario = new Button(sSetRemoteUsuario);
    this.bSetLocal = new Button(sSetLocal);
    this.bSetRemote = new Button(sSetRemote);
    this.tfNombreUsu = new TextField("", 5);
    this.jButton1 = new JButton();

    this.gridLayout1 = new GridLayout();
    this.vectorButtom = new Vector();
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The parent receives every command built in action and supplies the text for Mail.
   */
  public VHerramServer(virtclien padre)
  {
    this.bSetLocalUsuario = new Button(sSetLocalUsuario);
    this.bSetRemoteUsuario = new Button(sSetRemoteUsuario);
    this.bSetLocal = new Button(sSetLocal);
    this.bSetRemote = new Button(sSetRemote);
    this.tfNombreUsu = new TextField("", 5);
    this.jButton1 = new JButton();

    this.gridLayout1 = new GridLayout();

    this.parent = padre;

    this.vectorButtom = new Vector();
    try
    {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Buttons are told apart by their label, so each label constant must stay unique. Every path
   * returns true, so the event is always reported as handled.
   */
  public boolean action(Event evt, Object what)
  {
    if (((evt.target instanceof Button)) && (evt.id == Event.ACTION_EVENT)) {
      // The name field is read on every press, so an empty field gives a message with an empty
      // name, e.g. "@:k::".
      String strNombre = this.tfNombreUsu.getText();
      String strMensaje = this.parent.getCampo_entrada();
      String labelBoton = ((Button)evt.target).getLabel();
      if (labelBoton.equals(sEliminarUsuario)) {
        // Per-user commands share the form "@:<letter>:<name>:". With name "ana", Kill sends
        // "@:k:ana:".
        sendMessage("@:k:" + strNombre + ":");
        return true; } if (labelBoton.equals(sMensajeUsuario)) {
        // Mail adds the parent's input text after the last colon, e.g. "@:m:ana:hola".
        sendMessage("@:m:" + strNombre + ":" + strMensaje);
        return true; } if (labelBoton.equals(sDatosUsuario)) {
        sendMessage("@:d:" + strNombre + ":");
        return true; } if (labelBoton.equals(sSetLocalUsuario)) {
        sendMessage("@:l:" + strNombre + ":");
        return true; } if (labelBoton.equals(sSetRemoteUsuario)) {
        sendMessage("@:r:" + strNombre + ":");
        return true; } if (labelBoton.equals(sSetLocal)) {
        // The "All" variants carry no user name.
        sendMessage("..l");
        return true; } if (labelBoton.equals(sSetRemote)) {
        sendMessage("..r");
        return true;
      }
      return true;
    }

    return true;
  }

  public void decoraBotones()
  {
    for (Enumeration e = this.vectorButtom.elements(); e.hasMoreElements(); ) {
      Button OB = (Button)e.nextElement();

      OB.setBackground(Color.white);
      OB.setForeground(Color.red);
    }
  }

  /**
   * Indices follow the order used in makeUI: 0 Kill, 1 Mail, 2 Data, 3 Local, 4 Remote, 5 Local
   * All, 6 Remote All.
   */
  Button getButtom(int nb)
  {
    switch (nb) { case 0:
      return this.bEliminarUsuario;
    case 1:
      return this.bMensajeUsuario;
    case 2:
      return this.bDatosUsuario;
    case 3:
      return this.bSetLocalUsuario;
    case 4:
      return this.bSetRemoteUsuario;
    case 5:
      return this.bSetLocal;
    case 6:
      return this.bSetRemote;
    }
    // Any other index gets a new Button that sits in no container, so highlighting it changes
    // nothing on screen.
    return new Button("");
  }

  public String getNameField()
  {
    return this.tfNombreUsu.getText();
  }

  public void hiliteButtom(int nb)
  {
    // Resetting every button first leaves at most one green button at a time.
    decoraBotones();
    Button b = getButtom(nb);
    b.setLabel(b.getLabel());
    b.setForeground(Color.green);
  }

  private void jbInit()
    throws Exception
  {
    this.gridLayout1.setColumns(1);
    this.gridLayout1.setHgap(0);
    // Eight rows of one column hold the name field plus the seven buttons.
    this.gridLayout1.setRows(8);
    setLayout(this.gridLayout1);
    makeUI();
  }

  /**
   * Call only once, since a second call would append the buttons to vectorButtom again.
   */
  public void makeUI()
  {
    this.vectorButtom.addElement(this.bEliminarUsuario);
    this.vectorButtom.addElement(this.bMensajeUsuario);
    this.vectorButtom.addElement(this.bDatosUsuario);
    this.vectorButtom.addElement(this.bSetLocalUsuario);
    this.vectorButtom.addElement(this.bSetRemoteUsuario);
    this.vectorButtom.addElement(this.bSetLocal);
    this.vectorButtom.addElement(this.bSetRemote);
    // The field goes in first so it takes the top row.
    add(this.tfNombreUsu);
    add(this.bEliminarUsuario);
    add(this.bMensajeUsuario);
    add(this.bDatosUsuario);
    add(this.bSetLocalUsuario);
    add(this.bSetRemoteUsuario);
    add(this.bSetLocal);
    add(this.bSetRemote);
  }

  void sendMessage(String str) {
    this.parent.sendMessage(str);
  }

  public void setNameField(String nm)
  {
    this.tfNombreUsu.setText(nm);
  }

  /**
   * nb is not used; every button goes back to white on red.
   */
  public void unHiliteButtom(int nb)
  {
    decoraBotones();
  }
}
