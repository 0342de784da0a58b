/*
 * Builds the geometry tool palette: a grid of AWT buttons, a text field and a checkbox whose
 * presses become short command strings sent to the parent VPizarra. action matches the pressed
 * button's current label against the public label constants and sends a code such as ".aap" or
 * ".clr". A few buttons call the parent directly: printing, the "?" database view and the "??"
 * file processing. decoraBotones resets every tool button's colours. hiliteButtom reapplies those
 * colours and then marks the button that getButtom maps to one vElementGeom type in green. jbInit
 * fills the layout once, from the constructors.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Vector;

import javax.swing.JButton;

public class VHerramGeo  extends Panel
{
  private VPizarra parent;

  public static final String sAddActivePoint =    "Punto";
  private Button bAddActP = new Button(sAddActivePoint);
  public static final String  sAddMidPoint =      "Medio";
  private Button bAddMidP = new Button(sAddMidPoint);
  public static  final String sAddBarPoint =      "Bari";
  private Button bAddBarP = new Button(sAddBarPoint);
  public static final  String sAddCuaPoint =      "Ba4";
  private Button bAddCuaP = new Button(sAddCuaPoint);
  public static final   String sAddLine2Point =   "Linea";
  private Button bAddLine2P = new Button(sAddLine2Point);
  public static final  String sAddCircleCR =      "Cen Rad";
  private Button bAddCirCR =  new Button(sAddCircleCR);
  public static final  String sAddCircleDiam =    "Diam";
  private Button bAddCirD = new Button(sAddCircleDiam);
  public static final String  sAddCircle3P =      "Circ 3P";
  private Button bAddCir3P = new Button(sAddCircle3P);

  public static final  String sAddI2r = "Inter 2r";
  private Button bAddI2r = new Button(sAddI2r);
  public static final String  sAddI2c = "Inter 2c";
  private Button bAddI2c = new Button(sAddI2c);
  public static final String  sAddIcr = "Inter rc";
  private Button bAddIcr = new Button(sAddIcr);

  public static final String sAddP3PPoint = "Perp.";
  private Button bAddP3PP = new Button(sAddP3PPoint);
  public static final String sAddP3PPointEnd = "Perp End";
  private Button bAddP3PPEnd = new Button(sAddP3PPointEnd);

  public static final String  sAddRectaParalela3Point = "Paralela";
  private Button bAddParalela3P = new Button(sAddRectaParalela3Point);

  public static final String sAddRectaTanPC = "r tan Pc";
  private Button bRectaTanPC = new Button(sAddRectaTanPC);

  public static final  String sAddRectaBisec2r = "Bisectriz";
  private Button bAddRectaBisec2r = new Button(sAddRectaBisec2r);

  public static final  String sAddPuntoInverso = "P inverso";
  private Button bPuntoInverso = new Button(sAddPuntoInverso);


  public static final String sClearLastElement = "Del";
  public static final String sClearPizarra =     "Clear";
  public static final String sUnClearPizarra =   "Undo B";
  private Button bClrPzrr   = new Button(sClearPizarra);
  private Button bUnClrPzrr = new Button(sUnClearPizarra);
  private Button bClrLast   = new Button(sClearLastElement);

  public static final String sAddInversion =    "Inversion";
  private Button bInversion = new Button(sAddInversion);
  /**
   * sSwitchVerTextoAll is declared below this line but is a compile-time constant, so its value is
   * already available when this initializer runs.
   */
  private Button bVNVTAll   = new Button(sSwitchVerTextoAll);
  public static final  String  sSwitchVerTextoAll = "Texto";

  public static final  String   sVerBD       = "ver BD";
  public static final  String   sImprimir       = "Print";
  private Button bImprimir   = new Button(sImprimir);


  public static final String sLabelTexto = "auto";
  /**
   * Starts unchecked; its state travels to the parent only through the ".stl:" message in action.
   */
  private Checkbox bLabelTexto  = new Checkbox(sLabelTexto, null, false);

  public static final String sChangeTexto = "C. Txt";
  private Button bChangeTexto = new Button(sChangeTexto);

  public static final String sRepeatCommand = "Repetir";
  private Button bRepetir = new Button(sRepeatCommand);


  // ---------------------- Para cursor ----------------

  public static final String sSelectCommand = "Seleccionar";
  private Button bSelectCommand = new Button(sSelectCommand);
  public static final String sMoveCommand = "Mover";
  private Button bMoveCommand = new Button(sMoveCommand);

  /**
   * These three buttons have no named constant, so action recognises b2 and b3 by the literal
   * labels "?" and "??". The label "..." matches no branch, so b1 does nothing.
   */
  private Button b1 = new Button("...");
  private Button b2    = new Button("?");
  private Button b3    = new Button("??");
  private TextField tfNameElement = new TextField();

  private Vector vectorButtom;

  public static final Color colBackBot = new Color(0x96, 0x96, 0xff); // blue
  public static final Color colForeBot = new Color(0x00, 0x00, 0xff);
  public static final Color colForeBotBa = new Color(0x00, 0x00, 0xff);

  /**
   * Exceptions from jbInit are printed and swallowed, so construction always completes, even with
   * a partly built layout.
   */
  public VHerramGeo()
  {
    parent = null;
    vectorButtom = new Vector();
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

    public VHerramGeo( VPizarra parent)
  {
    this.parent = parent;
    vectorButtom = new Vector();
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Buttons are identified by their label text, so changing a label constant changes both what the
   * button shows and which branch handles it. Every path returns true, so no event from this panel
   * reaches the superclass handler.
   */
  public boolean action(Event evt, Object what)
  {
    if ((evt.target instanceof Button) && (evt.id == Event.ACTION_EVENT))
  {
    String buttonLabel = ((Button)evt.target).getLabel();
    if (buttonLabel.equals(sAddActivePoint)) { sendMessage (".aap");    return true;}
    if (buttonLabel.equals(sAddI2c))         { sendMessage (".aic");    return true;}
    if (buttonLabel.equals(sAddI2r))         { sendMessage (".air");    return true;}
    if (buttonLabel.equals(sAddIcr))         { sendMessage (".ai2");    return true;}
    if (buttonLabel.equals(sAddMidPoint))   { sendMessage (".amp");     return true;}
    if (buttonLabel.equals(sAddP3PPoint))    { sendMessage (".app");    return true;}
    if (buttonLabel.equals(sAddP3PPointEnd)) { sendMessage (".ape");    return true;}
    if (buttonLabel.equals(sAddRectaBisec2r)){ sendMessage (".abr");    return true;}
    if (buttonLabel.equals(sAddRectaParalela3Point))
                                             { sendMessage (".apa");    return true;}
    if (buttonLabel.equals(sAddBarPoint))   { sendMessage (".abp");     return true;}
    if (buttonLabel.equals(sAddCuaPoint))   { sendMessage (".acp");     return true;}
    if (buttonLabel.equals(sAddCircleDiam)) { sendMessage (".acd");     return true;}
    if (buttonLabel.equals(sAddCircleCR))   { sendMessage (".acc");     return true;}
    if (buttonLabel.equals(sAddCircle3P))   { sendMessage (".ac3");     return true;}
    if (buttonLabel.equals(sAddLine2Point)) { sendMessage (".al2");     return true;}
    if (buttonLabel.equals(sAddRectaTanPC)) { sendMessage (".at1");    return true;}
    if (buttonLabel.equals(sAddInversion)) { sendMessage (".ati"); return true;}
    if (buttonLabel.equals(sAddPuntoInverso)) { sendMessage (".api"); return true;}
    if (buttonLabel.equals(sClearPizarra))  { sendMessage (".clr");     return true;}
    if (buttonLabel.equals(sUnClearPizarra))  { sendMessage (".cls");     return true;}
    if (buttonLabel.equals(sClearLastElement)) { sendMessage (".cll");  return true;}

    if (buttonLabel.equals(sSwitchVerTextoAll)) { sendMessage (".stx");  return true;}
    // Sends the text field contents after the prefix; for example, typing "A" sends ".ste:A", and
    // an empty field sends ".ste:".
    if (buttonLabel.equals(sChangeTexto)) {
      sendMessage (".ste:" + tfNameElement.getText()); return true;
    }
    if (buttonLabel.equals(sImprimir)) {
      if (parent != null) parent.Imprimir();
      return true;
    }
    // bRepetir toggles between two labels: pressing it while it reads "Repetir" sends ".sc1" and
    // relabels it "Mover" on green. The next press matches the branch below, which sends ".sc0"
    // and restores "Repetir" on yellow.
    if (buttonLabel.equals(sRepeatCommand))
    {
      bRepetir.setLabel(sMoveCommand);
      bRepetir.setBackground(Color.green);
      sendMessage (".sc1");
      return true;
    }
    // Any button whose label equals sMoveCommand takes this branch, not only bRepetir after the
    // toggle.
    if (buttonLabel.equals(sMoveCommand))
    {
      bRepetir.setLabel(sRepeatCommand);
      bRepetir.setBackground(Color.yellow);
      sendMessage (".sc0");
      return true;
    }
    if (buttonLabel.equals("?")) {
      if (parent != null) parent.verBD();
      return true;
    }

    if (buttonLabel.equals("??")) {
        if (parent != null) parent.procesaFichero();
      return true;
    }

    // Unrecognised button labels are consumed without sending anything.
    return true;
  }
  else
  if ((evt.target instanceof Checkbox) && (evt.id == Event.ACTION_EVENT))
    {
    // Under the AWT 1.0 event model a checkbox click also arrives as ACTION_EVENT. The message
    // carries the new state, for example ".stl:true".
    String buttonLabel = ((Checkbox)evt.target).getLabel();
    if (buttonLabel.equals(sLabelTexto))
    {
      sendMessage (".stl:" + bLabelTexto.getState());
      return true;
    }
    return true;
    }
    else return true;
  }

  /**
   * Assigns every tool button its fixed resting colours, with no button in green. hiliteButtom
   * relies on this to clear the previous highlight before marking the new one.
   */
  public void decoraBotones()
  {
    bChangeTexto.setBackground (colForeBot);
    bChangeTexto.setForeground (Color.red);
      bVNVTAll.setBackground(colForeBot);
    bVNVTAll.setForeground (Color.red);
    bImprimir.setBackground(colForeBot);
    bImprimir.setForeground (Color.black);

    bRepetir.setBackground (Color.yellow);
    bRepetir.setForeground (Color.black);
    bAddActP.setBackground (Color.white);
    bAddActP.setForeground (Color.red);
    bAddMidP.setBackground(colBackBot);
    bAddMidP.setForeground (colForeBotBa);
    bAddP3PP.setBackground(colBackBot);
    bAddP3PP.setForeground (Color.red);
      bAddP3PPEnd.setBackground(colBackBot);
    bAddP3PPEnd.setForeground (Color.red);

      bAddParalela3P.setBackground(colBackBot);
    bAddParalela3P.setForeground (Color.red);

    bAddBarP.setBackground(colBackBot);
    bAddBarP.setForeground (colForeBotBa);
      bAddCuaP.setBackground(colBackBot);
    bAddCuaP.setForeground (colForeBotBa);
      bAddCirD.setBackground(colBackBot);
    bAddCirD.setForeground(colForeBot);
      bAddCirCR.setBackground(colBackBot);
    bAddCirCR.setForeground(colForeBot);
    bAddI2r.setBackground(colBackBot);
    bAddI2r.setForeground (Color.red);
    bAddIcr.setBackground(colBackBot);
    bAddIcr.setForeground (Color.red);
    bAddI2c.setBackground(colBackBot);
    bAddI2c.setForeground (Color.red);
    bAddCir3P.setBackground(colBackBot);
    bAddCir3P.setForeground(colForeBot);
    bAddLine2P.setBackground(colBackBot);
    bAddLine2P.setForeground (colForeBot);
    bRectaTanPC.setForeground (colForeBot);
    bRectaTanPC.setBackground(colBackBot);


    bClrPzrr.setBackground (Color.red);
    bUnClrPzrr.setForeground (Color.red);
    bUnClrPzrr.setBackground (Color.white);
    bClrLast.setForeground (Color.red);
    bClrLast.setBackground (Color.white);
    bAddRectaBisec2r.setForeground (Color.red);
    bAddRectaBisec2r.setBackground (Color.white);
    bInversion.setForeground (Color.red);
    bInversion.setBackground (Color.white);
    bPuntoInverso.setForeground (Color.red);
    bPuntoInverso.setBackground (Color.white);
  }

  /**
   * Maps a vElementGeom type constant to the button that creates that element. hiliteButtom uses
   * it to show which construction tool is active.
   */
  Button getButtom(int nb)// por orden
  {
    switch (nb)
    {
      case vElementGeom.vactivePoint: return bAddActP;
      case vElementGeom.vMidPoint: return bAddMidP;
      case vElementGeom.vBaricenter: return bAddBarP;
      case vElementGeom.vCuadricenter: return bAddCuaP;
      case vElementGeom.vLine2Point: return bAddLine2P;
      case vElementGeom.vCircleCR: return bAddCirCR;
      case vElementGeom.vCircleDiam: return bAddCirD;
      case vElementGeom.vCircle3P: return bAddCir3P;
      case vElementGeom.vI2r: return bAddI2r;
      case vElementGeom.vPerp3P: return bAddP3PP;
      case vElementGeom.vI2c: return bAddI2c;
      case vElementGeom.vIcr: return bAddIcr;
      case vElementGeom.vPerp3PEnd: return bAddP3PPEnd;
      case vElementGeom.vParalela3P: return bAddParalela3P;

      case vElementGeom.vRectaTanPC: return bRectaTanPC;
      case vElementGeom.vBisectriz: return bAddRectaBisec2r;
        case vElementGeom.vPuntoInverso: return bPuntoInverso;
        case vElementGeom.vInversion: return bInversion;
      // Unmapped types get a fresh button that is not in the panel, so highlighting it changes
      // nothing visible.
      default: return new Button("999");
    }
  }


  public void unHiliteButtom(int nb)
  {
  }

  /**
   * Because decoraBotones runs first, at most one mapped button is green after each call.
   */
  public void hiliteButtom(int nb)
  {
	decoraBotones();
	Button b = getButtom(nb);
    b.setLabel(b.getLabel());
    b.setForeground(Color.green);
    repaint();
  }

  public void jbInit()
  {
    vectorButtom.addElement (bRepetir);
    vectorButtom.addElement (bAddActP);
    vectorButtom.addElement (bAddI2r);
    vectorButtom.addElement (bAddIcr);
    vectorButtom.addElement (bAddI2c);
    vectorButtom.addElement (bAddMidP);
    vectorButtom.addElement (bAddP3PP);
    vectorButtom.addElement (bAddParalela3P);
    vectorButtom.addElement (bAddP3PPEnd);
    vectorButtom.addElement (bAddRectaBisec2r);
    vectorButtom.addElement (bAddBarP);
    vectorButtom.addElement (bAddCuaP);
    vectorButtom.addElement (bAddCirD);
    vectorButtom.addElement (bAddCirCR);
    vectorButtom.addElement (bAddCir3P);
    vectorButtom.addElement (bAddLine2P);
    vectorButtom.addElement (bClrPzrr);
    vectorButtom.addElement (bUnClrPzrr);
    vectorButtom.addElement (bClrLast);
    vectorButtom.addElement (bVNVTAll);
    vectorButtom.addElement (bChangeTexto);
    vectorButtom.addElement (bRectaTanPC);
    vectorButtom.addElement (bMoveCommand);
    vectorButtom.addElement (bSelectCommand);
    vectorButtom.addElement (bInversion);
    vectorButtom.addElement (bPuntoInverso);
	// Colours are set before the buttons are added, so the panel first appears with its resting
	// colours.
	decoraBotones();
	setLayout(gridLayout1);
    // Because the row count is non-zero, GridLayout ignores the column count and derives it from
    // the components: the 32 added below over 4 rows give 8 columns.
    gridLayout1.setColumns(9);
    gridLayout1.setRows(4);
    jButton1.setText("jButton1");
    jButton2.setText("jButton2");
    add(bAddActP);
    add(bAddMidP);
    add(bAddBarP);
    add(bAddCuaP);
    add(bAddI2r);
    add(bAddI2c);
    add(bAddIcr);
    // gridLayout1, jButton1 and jButton2 are declared at the end of the class. They are still
    // initialised before this runs, because field initialisers run before the constructor body.
    add(jButton1, null);
    add(bAddLine2P);
    add(bAddRectaBisec2r);
      add(bAddParalela3P);
      add(bRectaTanPC);
    add(bAddP3PPEnd);
    add(bAddP3PP);
      add(tfNameElement);
      add(jButton2, null);
    add(bAddCirD);
    add(bAddCirCR);
    add(bAddCir3P);
      add(b3);
      add(b2);
      add(bVNVTAll);
      add(bChangeTexto);
    add(bClrPzrr);
    add(bClrLast);
    add(bUnClrPzrr);
      add(b1);
      add(bImprimir);
      add(bRepetir);
      add(bLabelTexto);
      add(bInversion);
      add(bPuntoInverso);

               }

  /**
   * Logs each message to standard output and forwards it only when a parent exists.
   */
  void sendMessage( String str)
  {
    if (parent != null)
    {
      System.out.println ("VH: MSG :" + str);
      parent.sendMessage( str);
    }
  }

  /**
   * Changes only the checkbox's shown state; nothing in this class sends an ".stl:" message from
   * here.
   */
  public void setLabelTexto(boolean nl) {
    bLabelTexto.setState(nl);
  }

  /**
   * Used as the panel's layout in jbInit; rows and columns are set there.
   */
  GridLayout gridLayout1 = new GridLayout();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();

}
