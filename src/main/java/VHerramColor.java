/*
 * Builds a colour picker panel and forwards the user's choices to the owning VPizarra as text
 * messages. A grid holds one "current colour" button followed by one button per palette entry, and
 * three RGB scrollbars sit to its east. A click on any button sends ".scc:" plus that button's
 * action command to the parent. Moving a scrollbar only recolours the current-colour button
 * locally; it sends nothing. initButton must create every component before CreatePanelButton lays
 * them out, and makeUI runs the two in that order from both constructors.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.util.Enumeration;
import java.util.Vector;

public class VHerramColor extends Panel
{
  private VPizarra parent;
  /**
   * Last values read from the scrollbars, each 0..255; they are updated only when a scrollbar
   * event arrives.
   */
  int r, g, b;
  public static final String sLimpiarTexto = "Borrar";
  public static final String txtBackForeground = "?";
  private Button bColor[];
  private Button bColorActual;
  /**
   * Palette index shown on the current-colour button; the default of 1 makes it start black.
   */
  private int ColActivo = 1;
  private Vector vectorButtom;

  private Scrollbar sbRed, sbBlue, sbGreen;

  private static final Color[] Colores =
  {
      Color.white, Color.black, Color.blue, Color.cyan,
      Color.darkGray, Color.gray, Color.green, Color.lightGray,
      Color.magenta, Color.orange, Color.pink, Color.red, Color.yellow
  };
  public static final int getNColores()
  {
    return Colores.length;
  }


  private static final int nColores = getNColores();

  public static final Color colBackBot = new Color(0x96, 0x96, 0xff);
  public static final Color colForeBot = new Color(0xff, 0xff, 0xff);
  public static final Color colForeBotBa = new Color(0x00, 0x00, 0xff);


  public VHerramColor()
  {
    parent = null;
    vectorButtom = new Vector();
    makeUI();
  }

  public VHerramColor( VPizarra parent)
  {
    this.parent = parent;
    vectorButtom = new Vector();
    makeUI();
  }


  /**
   * The 3x5 grid has 15 cells for 14 buttons (current colour plus 13 palette entries), so the last
   * cell stays empty. Every component added here must already exist, which is why initButton has
   * to run first.
   */
  public Panel CreatePanelButton()
  {
  	Panel pan = new Panel();
  	pan.setLayout(new GridLayout(3,  5));
    pan.add(bColorActual);
  	for (int i = 0; i < getNColores(); i++)
  	{
  	  bColor[i].setSize (3,3);
      pan.add(bColor[i]);
  	}


  	Panel pan2 = new Panel(); // RrGgBb
  	pan2.setLayout(new GridLayout(3, 1));
    pan2.add(sbRed);
    pan2.add(sbBlue);
    pan2.add(sbGreen);

    Panel panreturn = new Panel();	// organizador
    panreturn.setLayout(new BorderLayout());
    panreturn.add("Center", pan);
    panreturn.add("East", pan2);

    return panreturn;
  }

  /**
   * Dispatch uses the action command rather than the label because the buttons carry no label
   * text. For example, pressing the palette button at index 3 (cyan) sends ".scc:3", and the
   * current-colour button sends ".scc:?".
   */
  public boolean handleEvent(Event evt)
  {
    if ((evt.target instanceof Button) && (evt.id == Event.ACTION_EVENT))
    {
      String buttonLabel = ((Button)evt.target).getActionCommand();
      sendMessage(".scc:" + buttonLabel);
      return true;
    }
    if (evt.target instanceof Scrollbar)
    {
      r = sbRed.getValue();
      g = sbGreen.getValue();
      b = sbBlue.getValue();
      // Each scrollbar's range keeps every component within 0..255, which new Color(r, g, b)
      // requires.
      bColorActual.setBackground(new Color(r, g, b));

      System.out.println("color " + r + " " + g + " " + b + ")");
      return true;
    }
    else return super.handleEvent(evt);
  }

  /**
   * Out-of-range indices are ignored silently, so ColActivo always stays a valid palette index.
   */
  public void cambiarColorActivo(int nColActivo)
  {
    if ((nColActivo >= 0) && (nColActivo < getNColores()))
    {
      bColorActual.setBackground (getColorN(nColActivo));
      ColActivo = nColActivo;
      bColorActual.validate();
      bColorActual.repaint();
    }
  }


  public void decoraBotones()
  {
    Enumeration e = vectorButtom.elements();
    while (e.hasMoreElements())
    {
      Button OB = ((Button)e.nextElement());
      OB.setBackground (Color.white);
      OB.setForeground (Color.red);
    }
  }

  Button getButtom(int nb)
  {
    switch (nb)
    {
      default: return new Button("");
    }
  }


  public void unHiliteButtom(int nb)
  {
  }

  public void hiliteButtom(int nb)
  {
  	decoraBotones();
  	Button b = getButtom(nb);
    b.setLabel(b.getLabel());
    b.setForeground(Color.green);
  }


  /**
   * Indices at or above the palette size return a fixed fallback colour instead of throwing;
   * callers still have to pass a non-negative index.
   */
  public static Color getColorN( int nc)
  {
    if (nc < getNColores()) return Colores[nc];
    else return new Color(0xc8, 0x64, 0x32);
  }

  private void initButton()
  {
    bColorActual = new Button();

    bColorActual.setActionCommand(txtBackForeground);
    bColorActual.setBackground(Colores[ColActivo]);
    bColorActual.setForeground(Color.white);

    bColor = new Button[getNColores()];
    for (int i = 0; i < getNColores(); i++)
    {
      bColor[i] = new Button();

      // The index string becomes the payload of the ".scc:" message in handleEvent.
      bColor[i].setActionCommand(String.valueOf(i));
      bColor[i].setBackground(getColorN(i));
    }

    // With maximum 256 and visible amount 1, the largest value the scrollbar can reach is 255.
    sbRed = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, 256);
    sbBlue = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, 256);
    sbGreen = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, 256);
    sbRed.setBackground(Color.red);
    sbGreen.setBackground(Color.green);
    sbBlue.setBackground(Color.blue);
  }

  public void makeUI()
  {
    initButton();
    Panel panBut = CreatePanelButton();

    setLayout(new GridLayout(1, 1));

    add (panBut);
  }


  public Dimension getPreferredSize	()
  {
    return new Dimension(100, 50);
  }

  public Dimension getDimension()
  {
    return new Dimension(100, 50);
  }

  /**
   * When there is no parent (no-argument constructor), messages are dropped.
   */
  void sendMessage( String str)
  {
    if (parent != null) parent.sendMessage( str);
  }

}
