/*
 * An AWT panel that keeps a list of geometric construction elements, draws it through an
 * off-screen buffer, and builds new elements from elements the user picks. Raw mouse events are
 * not acted on directly: they are formatted as colon-separated text messages for the parent, and
 * procesaMessageRaton and procesaMessageAddGeom parse messages of that shape to drive hover,
 * picking, point dragging, panning and command selection. A command is armed by procesaSeleccion
 * with a type and a required pick weight. Picks gather in paramBD on mouse-down, and on mouse-up
 * generaElemento appends the result to geoBD once the weight is reached. Each element's position
 * in geoBD is the index that verBD writes out and pintaFichero reads back.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class VTableroGeo extends Panel
{
    /**
     * The three credit strings are drawn only by verCreditos, when verCreditos is toggled on by
     * keyDown.
     */
    private final String AUTHOR = "Autor Ejemplo";
    /**
     * Ba and the other element fields with short names (c1, h1, lin2p1, mp1, p1 and so on) receive
     * elements built by ejemplo or ejemplo1, so later steps of an example can pass them as inputs
     * to derived elements.
     */
    vBaricenter Ba;
    /**
     * Negative codes mark the two edit commands; procesaSeleccion gives any negative type a
     * required weight of one pick and skips button highlighting, and generaElemento applies both
     * to the first pick only.
     */
    public static final int CAMBIAR_COLOR = -2;
    public static final int CAMBIAR_TEXTO = -1;
    private Color ColorBackground;
    /**
     * When true, vaciarParamBD leaves waitingParameter set after an element is generated, so the
     * same command stays armed for the next set of picks.
     */
    private boolean ContinuarLastCommand = false;
    private final String GRUPO = "Example Research Team (ERT)";
    /**
     * Mouse states set by procesaMessageRaton from the message header: .mu gives RATON_UP, .md
     * RATON_DOWN, .mm RATON_MOVING, .mp RATON_DRAGINGPANEL and .ms RATON_MOVE.
     */
    public static final int RATON_DOWN = 1;
    public static final int RATON_DRAGINGPANEL = 3;
    public static final int RATON_MOVE = 4;
    public static final int RATON_MOVING = 2;
    public static final int RATON_UP = 0;
    private final String UNIVERSIDAD = "EXAMPLE INSTITUTE (EXI)";
    /**
     * Weighted count of picks for the armed command, compared against nParameter on mouse-up. A
     * point, auxiliary point or circle adds 2, a line adds 4 and an edit command pick adds 1, so
     * one line weighs the same as two points.
     */
    int actNParameter;
    /**
     * While true, a completed pick set is handed to transformacion.addElement instead of
     * generating a new element; vaciarParamBD clears it unless the command is being continued.
     */
    private boolean addingToTransform = false;
    /**
     * Collects drawing lines between procesaMessageBDInitBuff and procesaMessageBDPaintBuff, which
     * replays them through pintaFichero.
     */
    Vector buffAux;
    vCircle3P c1;
    vCircle3P c2;
    /**
     * Off-screen image created once by initBuffer; it keeps its first size until
     * recalculaDimension drops it.
     */
    Image dobleBuffer;
    private boolean draging = false;
    public boolean drawInfo;
    /**
     * The drawing itself, in creation order. An element's index here is the id passed to its
     * constructor and the number that serialized colour, name and parameter orders refer to, so
     * order matters for verBD and pintaFichero.
     */
    private Vector geoBD;
    /**
     * The list held before the last ClearPizarra; UnClearPizarra swaps it back in. Only one level
     * is kept.
     */
    private Vector geoBDBack;
    vPerp3P h1;
    vPerp3P h2;
    vPerp3P h3;
    /**
     * The counters below feed automatic names such as P3 or M2; each is advanced only when
     * labelTexto is on and is zeroed by initCount.
     */
    int inversionCount;
    /**
     * When true, new elements get automatic names from the counters and generaElemento writes them
     * with setNombre.
     */
    private boolean labelTexto;
    Object lastOB;
    /**
     * Last pointer position in board coordinates, taken from every mouse message; new free points
     * are placed here and the rubber-band preview ends here.
     */
    int lastx;
    int lasty;
    vLine2P lin2p1;
    vLine2P lin2p2;
    vLine2P lin2p3;
    vLine2P lin2p4;
    /**
     * Buffer size, taken from the panel bounds or 200 by 200 when the panel has no size yet.
     */
    int maxx;
    int maxy;
    /**
     * Graphics of the off-screen buffer; it is obtained and disposed within each paint call.
     */
    Graphics miCG;
    /**
     * Sent as the second token of every outgoing mouse message; procesaMessageRaton skips that
     * token.
     */
    private String miUserName = "anonymus";
    vMidPoint mp1;
    vMidPoint mp2;
    vMidPoint mp3;
    vMidPoint mp4;
    vMidPoint mp5;
    vMidPoint mp6;
    /**
     * Palette index for new elements and for the recolour command, passed to
     * VHerramColor.getColorN; it starts at 1 and falls back to 1 when a colour string does not
     * parse.
     */
    private int nColActivo;
    /**
     * Pick weight the armed command needs; 1 for negative edit codes, otherwise from
     * vElementGeom.getNParameter.
     */
    private int nParameter;
    /**
     * Name applied by the CAMBIAR_TEXTO command; never null after cambiarNombreElemento.
     */
    String nombreActivo;
    vactivePoint p1;
    vactivePoint p2;
    vactivePoint p3;
    vactivePoint p4;
    vactivePoint p5;
    int pI2ccount;
    int pI2rcount;
    int pIcrcount;
    /**
     * Step in pixels for the .wup, .wdo, .wle and .wri pan messages.
     */
    int panOffset;
    /**
     * Elements picked for the armed command, in pick order; generaElemento reads its argument
     * layout from this order and size.
     */
    private Vector paramBD;
    /**
     * Null when built with the no-argument constructor; every use below checks for null first, so
     * without a parent no messages, sounds or button highlights happen.
     */
    VPizarra parent;
    int pbcount;
    int pc3pcount;
    int pccrcount;
    int pcdcount;
    int pcount;
    int pcuacount;
    int picount;
    int pl2count;
    /**
     * The free point that follows the pointer while dragging: a point grabbed on mouse-down, or
     * after a mouse-up a new point that is not placed in geoBD.
     */
    private vactivePoint plast;
    int pmcount;
    int pp3pcount;
    private Rectangle r;
    int rBisectrizcount;
    int rParalelaCount;
    int rPerpLinByPCount;
    int rTanPCcount;
    /**
     * 1 when the AWT event has metaDown set (the right button in AWT), 2 otherwise, and -1 after a
     * release.
     */
    int ratonBoton;
    int ratonState;
    /**
     * Set by the .ati and .sc messages.
     */
    private boolean seleccionarObjeto;
    /**
     * Elements currently highlighted because the pointer hovers over them; rebuilt on every move
     * message.
     */
    private Vector selectedData;
    Toolkit toolkit;
    /**
     * The inversion most recently built by the vInversion case; vPuntoInverso does nothing until
     * it is set.
     */
    Transformacion transformacion;
    private int typeWaitingParameter = 0;
    boolean verCreditos;
    private boolean waitingParameter = false;
    /**
     * Screen position of the last mouse-down or meta-button drag, used to turn drags into pan
     * deltas.
     */
    int xr;
    /**
     * Pointer position from the last message; the red cursor cross is drawn here. For .mp messages
     * it holds a pan delta instead.
     */
    int xraton;
    /**
     * View offset added by panning; outgoing coordinates subtract it and paint translates by it,
     * so elements keep board coordinates.
     */
    int xv = 0;
    int yr;
    int yraton;
    int yv = 0 ;

    /**
     * Builds the panel for a parent board. geoBD and plast must exist before verEjemplo runs,
     * because the example builder empties geoBD and then fills it.
     */
    public VTableroGeo(VPizarra parent)
    {
        this.draging = false;
        this.waitingParameter = false;
        this.addingToTransform = false;
        this.typeWaitingParameter = 0;
        this.xv = 0;
        this.yv = 0;
        this.panOffset = 4;
        this.selectedData = new Vector();
        this.buffAux = new Vector();
        this.pIcrcount = 0;
        this.pI2rcount = 0;
        this.pI2ccount = 0;
        this.pcount = 0;
        this.pmcount = 0;
        this.pbcount = 0;
        this.pcuacount = 0;
        this.pl2count = 0;
        this.pcdcount = 0;
        this.pccrcount = 0;
        this.pc3pcount = 0;
        this.pp3pcount = 0;
        this.rTanPCcount = 0;
        this.rBisectrizcount = 0;
        this.rPerpLinByPCount = 0;
        this.rParalelaCount = 0;
        this.inversionCount = 0;
        this.picount = 0;
        this.actNParameter = 0;
        this.verCreditos = false;
        this.xr = 0;
        this.yr = 0;
        this.xraton = 0;
        this.yraton = 0;
        this.seleccionarObjeto = false;
        this.nColActivo = 1;
        this.drawInfo = false;
        this.ContinuarLastCommand = false;
        this.parent = parent;
        setup();
        // Initial size only; getPreferredSize asks layouts for 800 by 800.
        setSize(new Dimension(100, 100));
        this.geoBD = new Vector();
        this.geoBDBack = new Vector();
        this.paramBD = new Vector();
        this.plast = new vactivePoint(10.0D, 10.0D, 1, 0);
        // Any number other than 0 selects ejemplo, so a new panel starts with that figure rather
        // than an empty board.
        verEjemplo(1);
        this.ColorBackground = new Color(255, 255, 255);
    }

    /**
     * Same setup with no parent, so mouse handlers send nothing and the board can only change
     * through direct calls to the message methods.
     */
    public VTableroGeo()
    {
        this.draging = false;
        this.waitingParameter = false;
        this.addingToTransform = false;
        this.typeWaitingParameter = 0;
        this.xv = 0;
        this.yv = 0;
        this.panOffset = 4;
        this.selectedData = new Vector();
        this.buffAux = new Vector();
        this.pIcrcount = 0;
        this.pI2rcount = 0;
        this.pI2ccount = 0;
        this.pcount = 0;
        this.pmcount = 0;
        this.pbcount = 0;
        this.pcuacount = 0;
        this.pl2count = 0;
        this.pcdcount = 0;
        this.pccrcount = 0;
        this.pc3pcount = 0;
        this.pp3pcount = 0;
        this.rTanPCcount = 0;
        this.rBisectrizcount = 0;
        this.rPerpLinByPCount = 0;
        this.rParalelaCount = 0;
        this.inversionCount = 0;
        this.picount = 0;
        this.actNParameter = 0;
        this.verCreditos = false;
        this.xr = 0;
        this.yr = 0;
        this.xraton = 0;
        this.yraton = 0;
        this.seleccionarObjeto = false;
        this.nColActivo = 1;
        this.drawInfo = false;
        this.ContinuarLastCommand = false;
        this.parent = null;
        setup();
        setSize(new Dimension(100, 100));
        this.geoBD = new Vector();
        this.geoBDBack = new Vector();
        this.paramBD = new Vector();
        this.plast = new vactivePoint(10.0D, 10.0D, 1, 0);
        verEjemplo(1);

        this.ColorBackground = new Color(255, 255, 255);

        try
        {
          // jbInit has an empty body, so the catch block is not reached in the code shown.
          jbInit();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
    }

    /**
     * Appends without naming or repainting; pintaFichero uses it and repaints once after replaying
     * all lines.
     */
    void AddActivePoint(vactivePoint p)
    {
        geoBDaddElement(p);
    }

    /**
     * Creates a free point at the last pointer position with id equal to the current list size.
     * With labels on and pcount at 2, the point is named P3.
     */
    void AddActivePoint()
    {
        geoBDaddElement(new vactivePoint(this.lastx, this.lasty, 1, this.geoBD.size()));
        if (isLabelTexto())
        {
            this.pcount += 1;
            ((vElementGeom)this.geoBD.lastElement()).setNombre("P" + this.pcount);
        }
        repaint();
    }

    public void ClearLastElement()
    {
        // On an empty board lastElement throws NoSuchElementException; through the .cll message
        // that is caught by procesaMessageAddGeom and only logged.
        this.geoBD.removeElement(this.geoBD.lastElement());
        repaint();
    }

    /**
     * The old list is kept by reference, not emptied, so UnClearPizarra can restore it. Counters
     * are reset, so automatic names restart at 1.
     */
    public void ClearPizarra()
    {
        this.geoBDBack = this.geoBD;
        this.geoBD = new Vector();
        initCount();
        repaint();
    }

    /**
     * Swapping rather than copying means a second call re-clears the board. Counters are not
     * restored, so automatic names continue from their values at the time.
     */
    public void UnClearPizarra()
    {
        Vector tmp = this.geoBD;
        this.geoBD = this.geoBDBack;
        this.geoBDBack = tmp;
        repaint();
    }

    /**
     * "?" turns the active colour into the background colour and arms nothing. Any other string
     * selects a palette index and arms a one-pick recolour. For "3", nColActivo becomes 3 and the
     * next picked element gets colour 3 on mouse-up.
     */
    public void cambiarColorActivo(String col)
    {
        if (col.equals("?"))
        {
            this.ColorBackground = VHerramColor.getColorN(this.nColActivo);
            repaint();
        }
        else
        {
            try
            {
                int ncol = Integer.parseInt(col);
                this.nColActivo = ncol;
            }
            catch (Exception e)
            {
                // A colour that does not parse still arms the recolour command, with index 1.
                this.nColActivo = 1;
                System.out.println("Error: cambiarColor: parseInt: (" + col + ") evt:" + e);
            }
            // Same state procesaSeleccion gives a negative type: waiting, one pick needed, pick
            // count reset.
            setWaitingParameter(true);
            setTypeWaitingParameter(CAMBIAR_COLOR);
            this.nParameter = 1;
            this.actNParameter = 0;
            if (this.parent != null)
                this.parent.cambiarInterfaceColorActivo(this.nColActivo);
        }
    }

    /**
     * Null becomes a single space, so CAMBIAR_TEXTO never sets a null name.
     */
    public void cambiarNombreElemento(String nm)
    {
        if (nm != null)
            this.nombreActivo = nm;
        else
            this.nombreActivo = " ";
    }

    /**
     * Debug overlay of the command state flags, drawn in screen coordinates on top of the buffer,
     * 15 pixels apart, when drawInfo is true.
     */
    void drawInfo(Graphics g)
    {
        int sepy = 15;
        int sep = 15;
        g.drawString("ContinuarLastCommand " + this.ContinuarLastCommand, 10, sepy);
        sepy += sep;
        g.drawString("draging " + this.draging, 10, sepy);
        sepy += sep;
        g.drawString("waitingParameter " + this.waitingParameter, 10, sepy);
        sepy += sep;
        g.drawString("addingToTransform " + this.addingToTransform, 10, sepy);
        sepy += sep;
        g.drawString("typeWaitingParameter " + this.typeWaitingParameter, 10, sepy);
        sepy += sep;
    }

    /**
     * Builds the default figure: three free points, their barycenter and midpoints, the circle
     * through them, the circle through the midpoints, the three lines, three vPerp3P elements, and
     * a separate line D to E. The ids run from 0 to 17, matching list positions because the list
     * is emptied first.
     */
    private void ejemplo()
    {
        int count = 0;
        if (this.geoBD.size() > 0)
            this.geoBD.removeAllElements();
        geoBDaddElement(this.p1 = new vactivePoint(100.0D, 50.0D, 1, "A", count++));
        geoBDaddElement(this.p2 = new vactivePoint(200.0D, 150.0D, 1, "B", count++));
        geoBDaddElement(this.p3 = new vactivePoint(100.0D, 150.0D, 1, "C", count++));
        geoBDaddElement(this.Ba = new vBaricenter(this.p1, this.p2, this.p3, count++));
        geoBDaddElement(this.mp1 = new vMidPoint(this.p1, this.p2, count++));
        geoBDaddElement(this.mp2 = new vMidPoint(this.p2, this.p3, count++));
        geoBDaddElement(this.mp3 = new vMidPoint(this.p3, this.p1, count++));
        geoBDaddElement(this.c1 = new vCircle3P(this.p1, this.p2, this.p3, count++));
        // Derived elements can take other derived elements as inputs; this circle depends on the
        // three midpoints, which depend on A, B and C.
        geoBDaddElement(this.c2 = new vCircle3P(this.mp1, this.mp2, this.mp3, count++));
        geoBDaddElement(this.lin2p1 = new vLine2P(this.p1, this.p2, count++));
        geoBDaddElement(this.lin2p2 = new vLine2P(this.p2, this.p3, count++));
        geoBDaddElement(this.lin2p3 = new vLine2P(this.p3, this.p1, count++));
        // The three vPerp3P calls rotate the argument order so each point is paired once with the
        // other two.
        geoBDaddElement(this.h1 = new vPerp3P(this.p1, this.p2, this.p3, count++));
        geoBDaddElement(this.h2 = new vPerp3P(this.p2, this.p3, this.p1, count++));
        geoBDaddElement(this.h3 = new vPerp3P(this.p3, this.p1, this.p2, count++));
        geoBDaddElement(this.p4 = new vactivePoint(10.0D, 10.0D, 1, "D", count++));
        geoBDaddElement(this.p5 = new vactivePoint(10.0D, 50.0D, 1, "E", count++));
        geoBDaddElement(this.lin2p4 = new vLine2P(this.p4, this.p5, count++));
        this.lastOB = this.h3;
    }

    /**
     * Builds a second figure from four free points: the four sides and two diagonals, the six
     * midpoints, and coloured lines among the midpoints. Each constructor gets geoBD.size() just
     * before its append, so every id equals its index.
     */
    private void ejemplo1()
    {
        if (this.geoBD.size() > 0)
            this.geoBD.removeAllElements();
        geoBDaddElement(this.p1 = new vactivePoint(100.0D, 50.0D, 1, "A", this.geoBD.size()));
        geoBDaddElement(this.p2 = new vactivePoint(20.0D, 100.0D, 1, "B", this.geoBD.size()));
        geoBDaddElement(this.p3 = new vactivePoint(20.0D, 150.0D, 1, "C", this.geoBD.size()));
        geoBDaddElement(this.p4 = new vactivePoint(100.0D, 150.0D, 1, "D", this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.p1, this.p2, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.p2, this.p3, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.p3, this.p4, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.p4, this.p1, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.p1, this.p3, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.p4, this.p2, this.geoBD.size()));
        geoBDaddElement(this.mp1 = new vMidPoint(this.p1, this.p2, this.geoBD.size()));
        geoBDaddElement(this.mp2 = new vMidPoint(this.p2, this.p3, this.geoBD.size()));
        geoBDaddElement(this.mp3 = new vMidPoint(this.p3, this.p4, this.geoBD.size()));
        geoBDaddElement(this.mp4 = new vMidPoint(this.p4, this.p1, this.geoBD.size()));
        geoBDaddElement(this.mp5 = new vMidPoint(this.p1, this.p3, this.geoBD.size()));
        geoBDaddElement(this.mp6 = new vMidPoint(this.p4, this.p2, this.geoBD.size()));

        // Only the Color is set here, not setColorID as generaElemento does; lastElement targets
        // the line just appended.
        geoBDaddElement(new vLine2P(this.mp5, this.mp6, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.red);
        geoBDaddElement(new vLine2P(this.mp1, this.mp2, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.mp2, this.mp3, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.mp3, this.mp4, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.mp4, this.mp1, this.geoBD.size()));
        geoBDaddElement(new vLine2P(this.mp1, this.mp3, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.gray);
        geoBDaddElement(new vLine2P(this.mp2, this.mp4, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.gray);
        geoBDaddElement(new vLine2P(this.mp2, this.mp5, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.orange);
        geoBDaddElement(new vLine2P(this.mp2, this.mp6, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.orange);
        geoBDaddElement(new vLine2P(this.mp4, this.mp5, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.orange);
        geoBDaddElement(new vLine2P(this.mp4, this.mp6, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.orange);
        geoBDaddElement(new vLine2P(this.mp1, this.mp5, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.blue);
        geoBDaddElement(new vLine2P(this.mp1, this.mp6, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.blue);
        geoBDaddElement(new vLine2P(this.mp3, this.mp5, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.blue);
        geoBDaddElement(new vLine2P(this.mp3, this.mp6, this.geoBD.size()));
        ((vElementGeom)this.geoBD.lastElement()).setColor(Color.blue);
        this.lastOB = this.geoBD.lastElement();
    }

    /**
     * Builds the element of the given type from paramBD and appends it to geoBD, with the list
     * size as its id. Many cases accept a line in place of its two defining points, taken with
     * getP1 and getP2. An early return leaves the board unchanged and skips the shared tail.
     * generado false also skips the tail but keeps anything already appended. The caller empties
     * paramBD afterwards.
     */
    private void generaElemento(int elemtipo)
    {
        // Set by the tangent and bisector cases; the tail then wraps each item of the new
        // element's getElements() in a vauxPoint so those items can be picked later.
        boolean hasMoreElements = false;

        // Controls the shared tail: colour, colour id, automatic name, sound and auxiliary points
        // for the last element in geoBD.
        boolean generado = true;
        String texto = "";
        int t1;
        int t2;
        switch (elemtipo) {
        // Recolours the first pick; generado false so no sound plays and nothing is renamed.
        case CAMBIAR_COLOR:
          ((vElementGeom)this.paramBD.elementAt(0)).setColor(VHerramColor.getColorN(this.nColActivo));
          ((vElementGeom)this.paramBD.elementAt(0)).setColorID(String.valueOf(this.nColActivo));
          generado = false;
          break;
        case CAMBIAR_TEXTO:
          ((vElementGeom)this.paramBD.elementAt(0)).setNombre(this.nombreActivo);
          generado = false;
          break;
        // The point goes at lastx and lasty, the position of the mouse-up that completed the
        // command; AddActivePoint names it, so texto stays empty.
        case vElementGeom.vactivePoint:
          AddActivePoint();
          break;
        case vElementGeom.vMidPoint:
          // A single line pick gives the midpoint of its two defining points; otherwise exactly
          // two picks are required.
          if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
          {
            geoBDaddElement(new vMidPoint(((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.geoBD.size()));
          }
          else
          {
            // A return here leaves geoBD unchanged and skips coloring and naming.
            if (this.paramBD.size() != 2) return;
            geoBDaddElement(new vMidPoint(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.geoBD.size()));
          }
          if (isLabelTexto()) {
            this.pmcount += 1;
            texto = "M" + this.pmcount;
          } break;
        case vElementGeom.vBaricenter:
          // Reads the first three picks in order.
          geoBDaddElement(new vBaricenter(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.geoBD.size()));
          if (isLabelTexto()) {
            this.pbcount += 1;
            texto = "Ba" + this.pbcount;
          } break;
        case vElementGeom.vCuadricenter:
          // Reads the first four picks in order; automatic names use the B4 prefix.
          geoBDaddElement(new vCuadricenter(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.paramBD.elementAt(3), this.geoBD.size()));
          if (isLabelTexto()) {
            this.pcuacount += 1;
            texto = "B4" + this.pcuacount;
          } break;
        case vElementGeom.vLine2Point:
          // Needs exactly two picks. Lines cannot be picked for this command, so both are points
          // or circles; any other count sets generado false.
          if (this.paramBD.size() == 2)
          {
            geoBDaddElement(new vLine2P(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.geoBD.size()));
            if (isLabelTexto()) {
              this.pl2count += 1;
              texto = "l" + this.pl2count;
            } break;
          }

          generado = false;

          break;
        case vElementGeom.vCircleCR:
          // A single line pick passes its two defining points in getP1, getP2 order; otherwise
          // exactly two picks are passed in pick order.
          if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
          {
            geoBDaddElement(new vCircleCR(((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.geoBD.size()));
          }
          else
          {
            if (this.paramBD.size() != 2) return;
            geoBDaddElement(new vCircleCR(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.geoBD.size()));
          }
          if (isLabelTexto()) {
            this.pccrcount += 1;
            texto = "Oc" + this.pccrcount;
          } break;
        case vElementGeom.vCircleDiam:
          if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
          {
            geoBDaddElement(new vCircleDiam(((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.geoBD.size()));
          }
          else
          {
            // Unlike the other two-pick cases this checks for at least two, so a third pick is
            // ignored.
            if (this.paramBD.size() < 2) return;
            geoBDaddElement(new vCircleDiam(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.geoBD.size()));
          }
          if (isLabelTexto()) {
            this.pcdcount += 1;
            texto = "Od" + this.pcdcount;
          } break;
        case vElementGeom.vCircle3P:
          // Three picks are passed in order. Two picks must be a line and one other element in
          // either order; the line's points go first and the other pick last.
          if (this.paramBD.size() == 3)
          {
            geoBDaddElement(new vCircle3P(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.geoBD.size()));
          }
          else
          {
            if (this.paramBD.size() != 2) return;
            if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
              geoBDaddElement(new vCircle3P(((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.paramBD.elementAt(1), this.geoBD.size()));
            else if (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() == vElementGeom.vLine) geoBDaddElement(new vCircle3P(((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.paramBD.elementAt(0), this.geoBD.size())); else {
              return;
            }
          }
          if (isLabelTexto()) {
            this.pc3pcount += 1;
            texto = "O" + this.pc3pcount;
          } break;
        case vElementGeom.vI2r:
          // Four picks are two point pairs. Three picks need a line among them: its two points
          // replace it and the other two picks follow in pick order. A line in the third slot is
          // passed as getP2, getP1. Two picks must both be lines.
          if (this.paramBD.size() == 4)
          {
            geoBDaddElement(new vInter2r(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.paramBD.elementAt(3), this.geoBD.size()));
          }
          else if (this.paramBD.size() == 3)
          {
            if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
              geoBDaddElement(new vInter2r(((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.geoBD.size()));
            else if (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() == vElementGeom.vLine) geoBDaddElement(new vInter2r(((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.paramBD.elementAt(0), this.paramBD.elementAt(2), this.geoBD.size()));
            else if (((vElementGeom)this.paramBD.elementAt(2)).getMainTipo() == vElementGeom.vLine) geoBDaddElement(new vInter2r(((vElementGeom)this.paramBD.elementAt(2)).getP2(), ((vElementGeom)this.paramBD.elementAt(2)).getP1(), this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.geoBD.size())); else {
              return;
            }
          }
          else
          {
            if (this.paramBD.size() != 2) return;
            // With two picks both must be lines; otherwise nothing is built.
            if ((((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() != vElementGeom.vLine) || (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() != vElementGeom.vLine)) return;
            geoBDaddElement(new vInter2r(((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), ((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.geoBD.size()));
          }

          if (isLabelTexto()) {
            this.pI2rcount += 1;
            texto = "Ir" + this.pI2rcount;
          }

          break;

        // A line in the first or second pick is expanded to its two points, and the other pick
        // goes first; with no line in those slots, three picks are passed in order.
        case vElementGeom.vPerp3P:
          System.out.println("P3P puntos ");
          if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
            geoBDaddElement(new vPerp3P(this.paramBD.elementAt(1), ((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.geoBD.size()));
          else if (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() == vElementGeom.vLine)
            geoBDaddElement(new vPerp3P(this.paramBD.elementAt(0), ((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.geoBD.size()));
          else {
            System.out.println("generando p3p");
            geoBDaddElement(new vPerp3P(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.geoBD.size()));
          }
          if (isLabelTexto()) {
            this.pp3pcount += 1;
            texto = "H" + this.pp3pcount;
          } break;
        case vElementGeom.vI2c:
          // Both of the first two picks must be circles; lines are refused already at pick time
          // for this command.
          t1 = ((vElementGeom)this.paramBD.elementAt(0)).getMainTipo();
          t2 = ((vElementGeom)this.paramBD.elementAt(1)).getMainTipo();
          if ((t1 != vElementGeom.vCircle) || (t2 != vElementGeom.vCircle)) return;
          geoBDaddElement(new vInter2c(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.geoBD.size()));
          if (isLabelTexto()) {
            this.pI2ccount += 1;
            texto = "Ic" + this.pI2ccount;
          } break;
        case vElementGeom.vIcr:
          // Two picks: one line and one other element; a line in the first slot passes its points
          // as getP2, getP1. Three picks: the first circle found goes last. Picks (circle, A, B)
          // give vIntercr(B, A, circle), and picks (A, B, circle) give vIntercr(B, A, circle) as
          // well.
          if (this.paramBD.size() == 2)
          {
            if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
              geoBDaddElement(new vIntercr(((vElementGeom)this.paramBD.elementAt(0)).getP2(), ((vElementGeom)this.paramBD.elementAt(0)).getP1(), this.paramBD.elementAt(1), this.geoBD.size()));
            else if (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() == vElementGeom.vLine) geoBDaddElement(new vIntercr(((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.paramBD.elementAt(0), this.geoBD.size())); else {
              return;
            }
          }
          else
          {
            if (this.paramBD.size() != 3) return;
            t1 = ((vElementGeom)this.paramBD.elementAt(0)).getMainTipo();
            t2 = ((vElementGeom)this.paramBD.elementAt(1)).getMainTipo();
            int t3 = ((vElementGeom)this.paramBD.elementAt(2)).getMainTipo();
            if (t1 == vElementGeom.vCircle)
              geoBDaddElement(new vIntercr(this.paramBD.elementAt(2), this.paramBD.elementAt(1), this.paramBD.elementAt(0), this.geoBD.size()));
            else if (t2 == vElementGeom.vCircle)
              geoBDaddElement(new vIntercr(this.paramBD.elementAt(0), this.paramBD.elementAt(2), this.paramBD.elementAt(1), this.geoBD.size()));
            else if (t3 == vElementGeom.vCircle) geoBDaddElement(new vIntercr(this.paramBD.elementAt(1), this.paramBD.elementAt(0), this.paramBD.elementAt(2), this.geoBD.size())); else {
              return;
            }
          }
          if (isLabelTexto()) {
            this.pIcrcount += 1;
            texto = "Icr" + this.pIcrcount;
          }

          break;

        // Same argument layout as vPerp3P; names use the r prefix and rPerpLinByPCount.
        case vElementGeom.vPerp3PEnd:
          System.out.println("vP3PEND puntos ");
          if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
            geoBDaddElement(new vPerp3PEnd(this.paramBD.elementAt(1), ((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.geoBD.size()));
          else if (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() == vElementGeom.vLine)
            geoBDaddElement(new vPerp3PEnd(this.paramBD.elementAt(0), ((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.geoBD.size()));
          else {
            System.out.println("generando p3pendEND");
            geoBDaddElement(new vPerp3PEnd(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.geoBD.size()));
          }
          if (isLabelTexto()) {
            this.rPerpLinByPCount += 1;
            texto = "r" + this.rPerpLinByPCount;
          } break;

        // Same argument layout as vPerp3P. vParalela and vCotaParalela share rParalelaCount, so
        // their automatic names form one r series.
        case vElementGeom.vParalela3P:
          System.out.println("vParalela puntos ");
          if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
            geoBDaddElement(new vParalela(this.paramBD.elementAt(1), ((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.geoBD.size()));
          else if (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() == vElementGeom.vLine)
            geoBDaddElement(new vParalela(this.paramBD.elementAt(0), ((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.geoBD.size()));
          else {
            System.out.println("generando vParalela");
            geoBDaddElement(new vParalela(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.geoBD.size()));
          }
          if (isLabelTexto()) {
            this.rParalelaCount += 1;
            texto = "r" + this.rParalelaCount;
          } break;

        case vElementGeom.vParalelaCota:
          System.out.println("vParalelaCota puntos ");
          if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
            geoBDaddElement(new vCotaParalela(this.paramBD.elementAt(1), ((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), this.geoBD.size()));
          else if (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() == vElementGeom.vLine)
            geoBDaddElement(new vCotaParalela(this.paramBD.elementAt(0), ((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.geoBD.size()));
          else {
            System.out.println("generando vParalelaCota");
            geoBDaddElement(new vCotaParalela(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.geoBD.size()));
          }
          if (isLabelTexto()) {
            this.rParalelaCount += 1;
            texto = "r" + this.rParalelaCount;
          } break;

        // Uses the first two picks and gets no automatic name.
        case vElementGeom.vMidPerpPoint:
          geoBDaddElement(new vMidPerpPoint(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.geoBD.size()));
          break;

        case vElementGeom.vRectaTanPC:
          // Needs two picks with at least one circle; the whole paramBD vector is passed to the
          // constructor, which decides the roles.
          if (this.paramBD.size() == 2)
          {
            if ((((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vCircle) || (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() == vElementGeom.vCircle)) {
              geoBDaddElement(new vRectaTanPC(this.paramBD, this.geoBD.size()));
              hasMoreElements = true;
              if (isLabelTexto()) {
                this.rTanPCcount += 1;
                texto = "t" + this.rTanPCcount;
              }
            }
            else {
              generado = false;
            }
          } break;

        case vElementGeom.vBisectriz:
          // Four picks are two point pairs; two picks must both be lines, and their endpoints are
          // used. Three picks build nothing. Only the two-line branch sets an automatic name.
          if (this.paramBD.size() == 4)
          {
            geoBDaddElement(new vBisectriz(this.paramBD.elementAt(0), this.paramBD.elementAt(1), this.paramBD.elementAt(2), this.paramBD.elementAt(3), this.geoBD.size()));
            hasMoreElements = true;
            generado = true;
          }
          else if (this.paramBD.size() == 3)
          {
            generado = false;
          }
          else if (this.paramBD.size() == 2)
          {
            if ((((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() != vElementGeom.vLine) || (((vElementGeom)this.paramBD.elementAt(1)).getMainTipo() != vElementGeom.vLine)) {
              generado = false;
            } else {
              geoBDaddElement(new vBisectriz(((vElementGeom)this.paramBD.elementAt(0)).getP1(), ((vElementGeom)this.paramBD.elementAt(0)).getP2(), ((vElementGeom)this.paramBD.elementAt(1)).getP1(), ((vElementGeom)this.paramBD.elementAt(1)).getP2(), this.geoBD.size()));
              hasMoreElements = true;
              generado = true;
              if (isLabelTexto()) {
                this.rBisectrizcount += 1;
                texto = "v" + this.rBisectrizcount;
              }
            }
          }
          break;
        case vElementGeom.vauxPoint:
          return;
        // A circle as the first pick builds the inversion and makes it the current transformacion.
        // Waiting is cleared here because .ati arms ContinuarLastCommand, which would otherwise
        // keep the command armed after vaciarParamBD.
        case vElementGeom.vInversion:
          if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vCircle) {
            geoBDaddElement(new vInversionCentroPotencia(this.paramBD.elementAt(0), this.paramBD.elementAt(0), this.geoBD.size()));
            // The cast requires vInversionCentroPotencia to be a Transformacion, since the
            // just-appended element is stored here.
            this.transformacion = ((Transformacion)this.geoBD.lastElement());

            setWaitingParameter(false);
            setAddingToTransform(false);
          }

          break;
        case vElementGeom.vPuntoInverso:
          System.out.println("P inverso nuevo");
          // With no inversion built yet, nothing is generated.
          if (this.transformacion != null) {
            if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vPoint) {
              System.out.println("Generando elemento inverso de punto");
              geoBDaddElement(new vPuntoInverso(this.paramBD.elementAt(0), this.transformacion, this.geoBD.size()));
              if (isLabelTexto())
              {
                this.picount += 1;
                texto = "i" + this.picount;
              }
            }
            if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vLine)
            {
              System.out.println("Generando elemento inverso de linea");
              if ((this.paramBD.elementAt(0) instanceof vLine2P)) {
                vLine2P l2p = (vLine2P)this.paramBD.elementAt(0);

                // Each helper point's id is computed before its own append, so it matches its
                // index; the last element appended is the circle, so the tail colours and names
                // the circle.
                vElementGeom p1 = new vPuntoInverso(l2p.getP1(), this.transformacion, this.geoBD.size()); geoBDaddElement(p1);
                vElementGeom p2 = new vPuntoInverso(l2p.getP2(), this.transformacion, this.geoBD.size()); geoBDaddElement(p2);
                // A line's image is the circle through its endpoints' images and the inversion
                // centre.
                geoBDaddElement(new vCircle3P(p1, p2, this.transformacion.getCentro(), this.geoBD.size()));
                if (isLabelTexto()) {
                  this.picount += 1;
                  texto = "i" + this.picount;
                }
              }
              else
                generado = false;
            }
            if (((vElementGeom)this.paramBD.elementAt(0)).getMainTipo() == vElementGeom.vCircle) {
              if ((this.paramBD.elementAt(0) instanceof vCircle3P))
              {
                System.out.println("Generando elemento inverso de circunferencia 3 puntos");
                vCircle3P c3p = (vCircle3P)this.paramBD.elementAt(0);

                // A circle's image is the circle through the images of its three defining points.
                vElementGeom p1 = new vPuntoInverso(c3p.p1, this.transformacion, this.geoBD.size()); geoBDaddElement(p1);
                vElementGeom p2 = new vPuntoInverso(c3p.p2, this.transformacion, this.geoBD.size()); geoBDaddElement(p2);
                vElementGeom p3 = new vPuntoInverso(c3p.p3, this.transformacion, this.geoBD.size()); geoBDaddElement(p3);
                geoBDaddElement(new vCircle3P(p1, p2, p3, this.geoBD.size()));
                if (isLabelTexto())
                {
                  this.picount += 1;
                  texto = "i" + this.picount;
                }
              }
              else if ((this.paramBD.elementAt(0) instanceof vCircleDiam))
              {
                System.out.println("Generando elemento inverso de circunferencia diametro");
                vCircleDiam cd = (vCircleDiam)this.paramBD.elementAt(0);

                vElementGeom p1 = new vPuntoInverso(cd.p1, this.transformacion, this.geoBD.size()); geoBDaddElement(p1);
                vElementGeom p2 = new vPuntoInverso(cd.p2, this.transformacion, this.geoBD.size()); geoBDaddElement(p2);
                // A diameter circle has only two stored points, so a third point from
                // vMidPerpPoint on the same pair is inverted too, giving three points for
                // vCircle3P.
                vElementGeom p3 = new vMidPerpPoint(cd.p1, cd.p2, this.geoBD.size()); geoBDaddElement(p3);
                vElementGeom p4 = new vPuntoInverso(p3, this.transformacion, this.geoBD.size()); geoBDaddElement(p4);
                geoBDaddElement(new vCircle3P(p1, p2, p4, this.geoBD.size()));
                if (isLabelTexto()) {
                  this.picount += 1;
                  texto = "i" + this.picount;
                }
              }
              else
                generado = false;
            }
          } else {
            generado = false;
          }
          break;

        // Any type not listed, including unknown codes from a file, is logged and builds nothing.
        default:
          generado = false;
          System.out.println("no puedo generar elemento tipo 0");
        }

        if (generado)
        {
          System.out.println("generado elemento ");
          ((vElementGeom)this.geoBD.lastElement()).setColor(VHerramColor.getColorN(this.nColActivo));
          ((vElementGeom)this.geoBD.lastElement()).setColorID(String.valueOf(this.nColActivo));
          // texto is empty when labels are off or the case assigns no name, so the element keeps
          // its default name.
          if (isLabelTexto() && texto.length() > 0)
            ((vElementGeom)this.geoBD.lastElement()).setNombre(texto);
          if (this.parent != null)
          {
            this.parent.playSonido(2);
          }
          System.out.println("Puntos asociados?");
          // The auxiliary points are appended after the new element, so they receive later
          // indices, and procesaMessageRaton accepts them as point picks.
          if (hasMoreElements) {
            Enumeration e = ((vElementGeom)this.geoBD.lastElement()).getElements().elements();
            while (e.hasMoreElements()) {
              Object OB = e.nextElement();
              System.out.println("Puntos asociados SI..." + OB);
              geoBDaddElement(new vauxPoint(OB, this.geoBD.size()));
            }
          }
        }
    }

    /**
     * Every append in this file goes through here, which logs the new list size.
     */
    void geoBDaddElement(Object ob) {
        this.geoBD.addElement(ob);
        System.out.println("TOTAL BD : " + this.geoBD.size());
    }

    public Dimension getPreferredSize() {
        return new Dimension(800, 800);
    }

    int getRatonState() {
        return this.ratonState;
    }

    public int getTypeWaitingParameter() {
        return this.typeWaitingParameter;
    }

    public void hiliteButtom(int nb) {
        if (this.parent != null)
            this.parent.hiliteButtom(nb);
    }

    /**
     * Bounds are zero before layout, so 200 by 200 is used then. The buffer is created only when
     * null; a later resize keeps the old buffer until recalculaDimension.
     */
    public void initBuffer()
    {
        this.r = getBounds();
        this.maxy = this.r.height;
        this.maxx = this.r.width;
        if ((this.maxx <= 0) || (this.maxy <= 0)) {
            this.maxy = 200;
            this.maxx = 200;
        }
        if (this.dobleBuffer == null)
            this.dobleBuffer = createImage(this.maxx, this.maxy);
    }

    /**
     * Called by ClearPizarra so automatic names on a fresh board start again at 1.
     */
    void initCount()
    {
        this.rBisectrizcount = 0;
        this.pI2rcount = 0;
        this.pIcrcount = 0;
        this.pI2ccount = 0;
        this.pcount = 0;
        this.pmcount = 0;
        this.pbcount = 0;
        this.pcuacount = 0;
        this.pl2count = 0;
        this.pcdcount = 0;
        this.pccrcount = 0;
        this.pc3pcount = 0;
        this.pp3pcount = 0;
        this.rTanPCcount = 0;
        this.rPerpLinByPCount = 0;
        this.rParalelaCount = 0;
        this.inversionCount = 0;
        this.picount = 0;
    }

    public boolean isAddingToTransform() {
        return this.addingToTransform;
    }

    public boolean isContinuarLastCommand() {
        return this.ContinuarLastCommand;
    }

    public boolean isDraging() {
        return this.draging;
    }

    public boolean isLabelTexto() {
        return this.labelTexto;
    }

    public boolean isWaitingParameter() {
        return this.waitingParameter;
    }

    private void jbInit()
      throws Exception
    {
    }

    /**
     * Either of the two key codes toggles the credit overlay; every key causes a repaint, and
     * returning true marks the event handled in the AWT event model.
     */
    public boolean keyDown(Event evt, int key)
    {
        System.out.println("keyDown " + key + "   " + evt.toString());

        if ((key == 74) || (key == 106)) {
            this.verCreditos = (!this.verCreditos);
        }
        repaint();
        return true;
    }

    /**
     * xr and yr keep screen coordinates for pan deltas, while the message carries board
     * coordinates. A plain click at (120,80) with xv 20 and yv -10 sends ".md:anonymus:100:90:2".
     */
    public boolean mouseDown(Event evt, int mx, int my) {
        this.ratonBoton = (evt.metaDown() ? 1 : 2);
        this.xr = mx;
        this.yr = my;
        if (this.parent != null) {
            this.parent.sendMessage(".md:" + this.miUserName + ":" + (mx - this.xv) + ":" + (my - this.yv) + ":" + this.ratonBoton);
        }
        return true;
    }

    /**
     * With the meta button the message carries the movement since the last event, and
     * procesaMessageRaton adds it to the view offset. Dragging from (50,50) to (53,48) sends
     * ".mp:user:3:-2:1". Other buttons send the board position as .mm.
     */
    public boolean mouseDrag(Event evt, int mx, int my) {
        if (this.parent != null) {
            if (this.ratonBoton == 1) {
                this.parent.sendMessage(".mp:" + this.miUserName + ":" + (mx - this.xr) + ":" + (my - this.yr) + ":" + this.ratonBoton);
                this.xr = mx;
                this.yr = my;
            }
            else {
                this.parent.sendMessage(".mm:" + this.miUserName + ":" + (mx - this.xv) + ":" + (my - this.yv) + ":" + this.ratonBoton);
            }
        }

        return true;
    }

    /**
     * The button token is the last recorded value: 0 before any click, -1 after a release.
     */
    public boolean mouseMove(Event evt, int mx, int my) {
        if (this.parent != null) {
            this.parent.sendMessage(".ms:" + this.miUserName + ":" + (mx - this.xv) + ":" + (my - this.yv) + ":" + this.ratonBoton);
        }

        return true;
    }

    public boolean mouseUp(Event evt, int mx, int my) {
        // Set before sending so the .mu message carries -1.
        this.ratonBoton = -1;
        if (this.parent != null) {
            this.parent.sendMessage(".mu:" + this.miUserName + ":" + (mx - this.xv) + ":" + (my - this.yv) + ":" + this.ratonBoton);
        }

        return true;
    }

    /**
     * Repaints the buffer, then copies it to the screen. The translation lets elements draw in
     * board coordinates; the fill starts at (-xv,-yv), the buffer's top-left corner after
     * translation, so it covers the whole visible area at any pan offset.
     */
    public void paint(Graphics g)
    {
        if (g == null) {
            System.out.println("Error: No se encuentran graficos en VTableroGeo");
            return;
        }

        // Called on each paint so the buffer exists before getGraphics.
        initBuffer();
        this.miCG = this.dobleBuffer.getGraphics();

        this.miCG.translate(this.xv, this.yv);

        this.miCG.setColor(this.ColorBackground);
        this.miCG.fillRect(-this.xv, -this.yv, this.maxx, this.maxy);

        this.miCG.setColor(Color.red);
        this.miCG.drawLine(this.xraton, this.yraton - 5, this.xraton, this.yraton + 5);
        this.miCG.drawLine(this.xraton - 5, this.yraton, this.xraton + 5, this.yraton);

        // All elements draw in list order, so later elements cover earlier ones.
        Enumeration e = this.geoBD.elements();
        while (e.hasMoreElements()) {
            Object OB = e.nextElement();
            ((vElementGeom)OB).paint(this.miCG);
        }

        // points are drawn again so they stay on top of lines and circles
        Enumeration e1 = this.geoBD.elements();
        while (e1.hasMoreElements()) {
            Object OB = e1.nextElement();
            if (((vElementGeom)OB).getMainTipo() == vElementGeom.vPoint) {
                ((vElementGeom)OB).paint(this.miCG);
            }
        }
        // While a command waits for picks, a preview from the first pick to the pointer is drawn.
        if (isWaitingParameter()) {
            pintaElementoEnGeneración(this.miCG);
        }
        pintaMarco(this.miCG);
        this.miCG.dispose();
        if (this.dobleBuffer != null) {
            g.drawImage(this.dobleBuffer, 0, 0, this);
        }
        // Both overlays use the screen graphics after the buffer copy, so panning does not move
        // them.
        if (this.drawInfo) {
            drawInfo(g);
        }
        if (this.verCreditos) {
            verCreditos(g);
        }
        g.dispose();
    }

    void panX(int x) {
        this.xv += x;
    }

    void panY(int y) {
        this.yv += y;
    }

    /**
     * Draws a preview for the line and circle commands, using the first pick and the pointer at
     * lastx, lasty. With the first pick at (100,100) and the pointer at (130,140), the distance is
     * 50. The centre-radius preview is the oval at (50,50) sized 100. The diameter preview has
     * radius 25 about (115,120), giving an oval at (90,95) sized 50.
     */
    private void pintaElementoEnGeneración(Graphics g)
    {
        int tipo = getTypeWaitingParameter();
        if (this.paramBD.size() > 0) {
            switch (tipo) {
            case vElementGeom.vLine2Point:
                g.drawLine(this.lastx, this.lasty, (int)((vElementGeom)this.paramBD.elementAt(0)).getX(), (int)((vElementGeom)this.paramBD.elementAt(0)).getY());
                break;
            case vElementGeom.vCircleCR:
                double x = ((vElementGeom)this.paramBD.elementAt(0)).getX();
                double y = ((vElementGeom)this.paramBD.elementAt(0)).getY();
                double r = (x - this.lastx) * (x - this.lastx) + (y - this.lasty) * (y - this.lasty);
                r = Math.sqrt(r);
                g.drawOval((int)(x - r), (int)(y - r), (int)(2.0D * r), (int)(2.0D * r));
                break;
            case vElementGeom.vCircleDiam:
                x = ((vElementGeom)this.paramBD.elementAt(0)).getX();
                y = ((vElementGeom)this.paramBD.elementAt(0)).getY();
                r = (x - this.lastx) * (x - this.lastx) + (y - this.lasty) * (y - this.lasty);
                r = Math.sqrt(r) / 2.0D;
                g.drawOval((int)((x + this.lastx) / 2.0D - r), (int)((y + this.lasty) / 2.0D - r), (int)(2.0D * r), (int)(2.0D * r));

                break;
            default:
                break;
            }
        }
    }

    /**
     * Rebuilds a drawing from lines shaped like verBD's returned list. The current board is
     * cleared first and kept for UnClearPizarra. A line either sets colour or name on an existing
     * index, adds a free point, or arms a command whose remaining tokens are indices of its
     * parameters. The first token is read through Double, so "3.0" and "3" give the same type.
     */
    public void pintaFichero(Vector buff) {
        ClearPizarra();
        Enumeration e = buff.elements();
        while (e.hasMoreElements()) {
            Object OB = e.nextElement();
            System.out.println("pintarFichero: object = " + OB);
            StringTokenizer strOk = new StringTokenizer((String)OB, ":");
            int tipo = new Double(strOk.nextToken()).intValue();
            Object OBelem;
            String str;
            // Shape is colour-code:index:colourId; a bad index or number makes the catch skip the
            // line.
            if (tipo == vElementGeom.ordenCambiarColorAObjeto) {
                try {
                    String nob = strOk.nextToken();
                    OBelem = this.geoBD.elementAt(Integer.parseInt(nob));
                    str = strOk.nextToken();
                    ((vElementGeom)OBelem).setColorID(str);
                    // The last replayed colour also becomes the active colour for new elements.
                    this.nColActivo = Integer.parseInt(str);
                    ((vElementGeom)OBelem).setColor(VHerramColor.getColorN(this.nColActivo));
                }
                catch (Exception ex)
                {
                }
            }
            else if (tipo == vElementGeom.ordenCambiarNombreAObjeto) {
                try {
                    String nob = strOk.nextToken();
                    OBelem = this.geoBD.elementAt(Integer.parseInt(nob));
                    str = strOk.nextToken();
                    ((vElementGeom)OBelem).setNombre(str);
                } catch (Exception ex) {
                }
            } else if (tipo == vElementGeom.vactivePoint) {
                // Shape is type:x:y; coordinates are truncated to int, and lastx, lasty also move
                // to the point.
                this.plast = new vactivePoint(this.lastx = new Double(strOk.nextToken()).intValue(), this.lasty = new Double(strOk.nextToken()).intValue(), 1, this.geoBD.size());

                AddActivePoint(this.plast);
            }
            else {
                // procesaSeleccion sets the type, and each integer token appends geoBD at that
                // index to paramBD. For "<type>:0:1", elements 0 and 1 become the picks; tokens
                // that fail to parse or index are skipped. vaciarParamBD then clears the picks
                // and, unless continuing, the waiting state.
                this.actNParameter = 0;
                procesaSeleccion(tipo);
                String st = "?";
                while (strOk.hasMoreTokens()) {
                    try {
                        st = strOk.nextToken();
                        int index = Integer.parseInt(st);
                        this.paramBD.addElement(this.geoBD.elementAt(index));
                    } catch (Exception ex) {
                    }
                }
                generaElemento(getTypeWaitingParameter());
                vaciarParamBD();
            }
        }
        repaint();
    }

    /**
     * Draws the border at the buffer edges; subtracting the view offset cancels the translation
     * made in paint.
     */
    void pintaMarco(Graphics g) {
        g.setColor(Color.black);
        g.drawLine(-this.xv, -this.yv, this.maxx - this.xv - 1, -this.yv);
        g.drawLine(-this.xv, -this.yv, -this.xv, this.maxy - this.yv - 1);
        g.drawLine(-this.xv + this.maxx - 1, -this.yv, this.maxx - this.xv - 1, this.maxy - this.yv - 1);
        g.drawLine(-this.xv, this.maxy - this.yv - 1, this.maxx - this.xv, this.maxy - this.yv - 1);
    }

    public void print(Frame fr)
    {
    }

    /**
     * Runs verBD for the messages it sends to the parent; the returned list is discarded.
     */
    public void procesaFichero() {
        verBD();
    }

    /**
     * Dispatches one command message by its first token, case-insensitively. The .a headers arm
     * element commands, .c headers clear, restore or resize, .w headers pan or reset the view, and
     * .s headers set colour, labels, names or the continue mode. A header that needs an argument
     * but has none throws NoSuchElementException, which is caught and logged.
     */
    void procesaMessageAddGeom(String str)
    {
        StringTokenizer strok = new StringTokenizer(str, ":");
        try {
            String cabecera = strok.nextToken();
            if (cabecera == null)
                return;
            if (cabecera.equalsIgnoreCase(".aap")) {
                if (this.parent != null)
                {
                    this.parent.playSonido(2);
                }
                procesaSeleccion(vElementGeom.vactivePoint);
            } else if (cabecera.equalsIgnoreCase(".app")) {
                procesaSeleccion(vElementGeom.vPerp3P);
            } else if (cabecera.equalsIgnoreCase(".ape")) {
                procesaSeleccion(vElementGeom.vPerp3PEnd);
            } else if (cabecera.equalsIgnoreCase(".apc")) {
                procesaSeleccion(vElementGeom.vParalelaCota);
            } else if (cabecera.equalsIgnoreCase(".apa")) {
                procesaSeleccion(vElementGeom.vParalela3P);
            } else if (cabecera.equalsIgnoreCase(".abr")) {
                procesaSeleccion(vElementGeom.vBisectriz);
            } else if (cabecera.equalsIgnoreCase(".air")) {
                procesaSeleccion(vElementGeom.vI2r);
            } else if (cabecera.equalsIgnoreCase(".aic")) {
                procesaSeleccion(vElementGeom.vI2c);
            } else if (cabecera.equalsIgnoreCase(".ai2")) {
                procesaSeleccion(vElementGeom.vIcr);
            } else if (cabecera.equalsIgnoreCase(".amp")) {
                procesaSeleccion(vElementGeom.vMidPoint);
            } else if (cabecera.equalsIgnoreCase(".abp")) {
                procesaSeleccion(vElementGeom.vBaricenter);
            } else if (cabecera.equalsIgnoreCase(".acp")) {
                procesaSeleccion(vElementGeom.vCuadricenter);
            } else if (cabecera.equalsIgnoreCase(".al2")) {
                procesaSeleccion(vElementGeom.vLine2Point);
            } else if (cabecera.equalsIgnoreCase(".acd")) {
                procesaSeleccion(vElementGeom.vCircleDiam);
            } else if (cabecera.equalsIgnoreCase(".acc")) {
                procesaSeleccion(vElementGeom.vCircleCR);
            } else if (cabecera.equalsIgnoreCase(".ac3")) {
                procesaSeleccion(vElementGeom.vCircle3P);
            } else if (cabecera.equalsIgnoreCase(".at1")) {
                procesaSeleccion(vElementGeom.vRectaTanPC);
            } else if (cabecera.equalsIgnoreCase(".ati")) {
                // Inversion is armed in continue mode; its generaElemento case clears waiting
                // itself once the inversion is built.
                procesaSeleccion(vElementGeom.vInversion);
                setContinuarLastCommand(true);
                this.seleccionarObjeto = true;
            } else if (cabecera.equalsIgnoreCase(".api")) {
                procesaSeleccion(vElementGeom.vPuntoInverso);
            }
            else if (cabecera.equalsIgnoreCase(".clr")) {
                ClearPizarra();
            } else if (cabecera.equalsIgnoreCase(".cls")) {
                UnClearPizarra();
            } else if (cabecera.equalsIgnoreCase(".cll")) {
                ClearLastElement();
            } else if (cabecera.equalsIgnoreCase(".stx")) {
                switchVerTextoAll();
            } else if (cabecera.equalsIgnoreCase(".scc")) {
                // The argument is passed to cambiarColorActivo, so ".scc:?" sets the background
                // and ".scc:3" arms a recolour with index 3.
                cambiarColorActivo(strok.nextToken());
            } else if (cabecera.equalsIgnoreCase(".cip")) {
                // The change is static on vElementDibujable, so every drawable's point square
                // changes size at once.
                vElementDibujable.incrementaLadoCuadrado();
                repaint();
            } else if (cabecera.equalsIgnoreCase(".cdp")) {
                vElementDibujable.decrementaLadoCuadrado();
                repaint();
            }
            else if (cabecera.equalsIgnoreCase(".wup")) {
                panY(-this.panOffset);
                repaint();
            }
            else if (cabecera.equalsIgnoreCase(".wdo")) {
                panY(this.panOffset);
                repaint();
            }
            else if (cabecera.equalsIgnoreCase(".wle")) {
                panX(-this.panOffset);
                repaint();
            }
            else if (cabecera.equalsIgnoreCase(".wri")) {
                panX(this.panOffset);
                repaint();
            } else if (cabecera.equalsIgnoreCase(".wre")) {
                resetView();
            } else if (cabecera.equalsIgnoreCase(".stl")) {
                // Only the exact lowercase token "true" turns labels on; any other token turns
                // them off.
                setLabelTexto(strok.nextToken().equals("true"));
            } else if (cabecera.equalsIgnoreCase(".ste")) {
                // Arms a one-pick rename. The name is a single token, so it cannot contain ':';
                // with no token the name is a single space.
                procesaSeleccion(CAMBIAR_TEXTO);
                if (strok.hasMoreTokens())
                    cambiarNombreElemento(strok.nextToken());
                else
                    cambiarNombreElemento(" ");
            } else if (cabecera.equalsIgnoreCase(".sc1")) {
                // .sc1 keeps the command armed between uses; .sc0 cancels any armed command; .sc2
                // ends continue mode. All three drop pending picks.
                setContinuarLastCommand(true);
                this.seleccionarObjeto = false;
                vaciarParamBD();
            } else if (cabecera.equalsIgnoreCase(".sc0")) {
                setContinuarLastCommand(false);
                setWaitingParameter(false);
                setAddingToTransform(false);
                this.seleccionarObjeto = false;
                vaciarParamBD();
            } else if (cabecera.equalsIgnoreCase(".sc2")) {
                setContinuarLastCommand(false);
                this.seleccionarObjeto = true;
                vaciarParamBD();
            } else {
                System.out.println("No programado " + cabecera);
            }
        } catch (NoSuchElementException e) {
            System.out.println("Error faltan parametros AddGeom");
        }
    }

    /**
     * One drawing line from a stream that ends with procesaMessageBDPaintBuff; nothing is drawn
     * until then.
     */
    public void procesaMessageBD(String str) {
        this.buffAux.addElement(str);
    }

    public void procesaMessageBDInitBuff() {
        this.buffAux = new Vector();
    }

    public void procesaMessageBDPaintBuff() {
        pintaFichero(this.buffAux);
    }

    /**
     * Handles one mouse message of the form header:user:x:y:button. The header sets ratonState; an
     * unknown header keeps the previous state but still updates the position. Hover highlights,
     * picks for the armed command, point dragging, panning and completion on release follow from
     * that state. Missing tokens or bad numbers are caught and logged without repainting.
     */
    void procesaMessageRaton(String str)
    {
        StringTokenizer strok = new StringTokenizer(str, ":");
        try
        {
            String cabecera = strok.nextToken();
            if (cabecera == null)
                return;
            if (cabecera.equalsIgnoreCase(".md"))
                this.ratonState = RATON_DOWN;
            else if (cabecera.equalsIgnoreCase(".mu"))
                this.ratonState = RATON_UP;
            else if (cabecera.equalsIgnoreCase(".mm"))
                this.ratonState = RATON_MOVING;
            else if (cabecera.equalsIgnoreCase(".mp"))
                this.ratonState = RATON_DRAGINGPANEL;
            else if (cabecera.equalsIgnoreCase(".ms")) {
                this.ratonState = RATON_MOVE;
            }
            // the user name token is skipped
            strok.nextToken();
            this.xraton = Integer.parseInt(strok.nextToken());
            this.yraton = Integer.parseInt(strok.nextToken());

            int boton = Integer.parseInt(strok.nextToken());

            // Every message type, even an unknown one, moves lastx and lasty; for .mp these become
            // the pan delta.
            this.lastx = this.xraton;
            this.lasty = this.yraton;

            // Hover: all elements under the pointer are highlighted, not only the topmost, and
            // selectedData lists them for the next message to unhighlight.
            if (getRatonState() == RATON_MOVE) {
                Enumeration e = this.selectedData.elements();
                while (e.hasMoreElements()) {
                    Object OB = e.nextElement();
                    ((vElementGeom)OB).setHilite(false);
                }
                this.selectedData.removeAllElements();
                Enumeration e1 = this.geoBD.elements();
                while (e1.hasMoreElements()) {
                    Object OB = e1.nextElement();
                    if (((vElementGeom)OB).isOnP(this.xraton, this.yraton)) {
                        ((vElementGeom)OB).setHilite(true);
                        this.selectedData.addElement(OB);
                    }
                }
            }
            // Press: hover highlights are cleared first, so only picks stay highlighted.
            if (getRatonState() == RATON_DOWN) {
                Enumeration e = this.selectedData.elements();
                while (e.hasMoreElements()) {
                    Object OB = e.nextElement();
                    ((vElementGeom)OB).setHilite(false);
                }
                this.selectedData.removeAllElements();

                // Button 1 is the meta button used for panning, so a press with it picks nothing
                // and returns before repaint.
                if (boton == 1)
                    return;
                // With no command armed, the first free point under the pointer is grabbed and
                // snapped to it. getTipo matches only free points, so derived points cannot be
                // dragged.
                if (!isWaitingParameter()) {
                    Enumeration e1 = this.geoBD.elements();
                    while (e1.hasMoreElements()) {
                        Object OB = e1.nextElement();

                        int tipo = ((vElementGeom)OB).getTipo();

                        if ((tipo == vElementGeom.vactivePoint) && (((vactivePoint)OB).isOnP(this.xraton, this.yraton)))
                        {
                            this.plast = ((vactivePoint)OB);
                            this.plast.setX(this.xraton);
                            this.plast.setY(this.yraton);
                            return;
                        }
                    }
                    return;
                } else {
                    // points are preferred over circles and lines as parameters
                    Enumeration e1 = this.geoBD.elements();
                    Object OB;
                    while (e1.hasMoreElements()) {
                        OB = e1.nextElement();

                        int tipo = ((vElementGeom)OB).getMainTipo();

                        // Points and auxiliary points are tried in a first pass, so they win over
                        // a circle or line at the same spot. Only the first match is taken per
                        // click.
                        if ((tipo == vElementGeom.vPoint) || (tipo == vElementGeom.vaux)) {
                            if (((vElementGeom)OB).isOnP(this.xraton, this.yraton)) {
                                ((vElementGeom)OB).setHilite(true);
                                this.paramBD.addElement(OB);
                                switch (getTypeWaitingParameter()) {
                                case CAMBIAR_COLOR:
                                case CAMBIAR_TEXTO:
                                    this.actNParameter += 1; break;
                                default:
                                    this.actNParameter += 2;
                                }
                                return;
                            }
                        }
                    }

                    Enumeration e2 = this.geoBD.elements();
                    while (e2.hasMoreElements()) {
                        OB = e2.nextElement();

                        int tipo = ((vElementGeom)OB).getMainTipo();
                        if (tipo == vElementGeom.vCircle) {
                            if (((vElementGeom)OB).isOnP(this.xraton, this.yraton)) {
                                switch (getTypeWaitingParameter()) {
                                case CAMBIAR_COLOR:
                                case CAMBIAR_TEXTO:
                                    this.actNParameter += 1; break;
                                default:
                                    this.actNParameter += 2;
                                }
                                ((vElementGeom)OB).setHilite(true);

                                this.paramBD.addElement(OB);
                                return;
                            }
                        }
                        else if (tipo == vElementGeom.vLine) {
                            // Lines cannot be picked for the two-point line command, and a line
                            // pick for the circle intersection returns without adding it. Lines
                            // weigh 4, twice a point, since they stand for two points.
                            if ((getTypeWaitingParameter() != vElementGeom.vLine2Point) && (((vElementGeom)OB).isOnP(this.xraton, this.yraton)))
                            {
                                switch (getTypeWaitingParameter()) {
                                case CAMBIAR_COLOR:
                                case CAMBIAR_TEXTO:
                                    this.actNParameter += 1; break;
                                case vElementGeom.vI2r:
                                case vElementGeom.vIcr:
                                    this.actNParameter += 4; break;
                                case vElementGeom.vI2c:
                                    return;
                                default:
                                    this.actNParameter += 4;
                                }
                                ((vElementGeom)OB).setHilite(true);
                                this.paramBD.addElement(OB);
                                return;
                            }
                        }
                    }
                }
            }
            else if (getRatonState() == RATON_DRAGINGPANEL) {
                System.out.println("Move boton " + boton);

                setDraging(false);
                System.out.println("move " + this.xraton + " " + this.yraton);
                panX(this.xraton);
                panY(this.yraton);
            }
            else if (getRatonState() == RATON_MOVING) {
                // While waiting for picks, the pointer is only tracked for the preview; otherwise
                // the move is a drag of plast.
                if (isWaitingParameter())
                {
                    setDraging(false);
                    this.lastx = this.xraton;
                    this.lasty = this.yraton;
                } else {
                    setDraging(true);
                    this.plast.setX(this.xraton);
                    this.plast.setY(this.yraton);
                    this.lastx = this.xraton;
                    this.lasty = this.yraton;
                }
            } else if (getRatonState() == RATON_UP)
            {
                // Completes the command once the pick weight is reached: generate, or with
                // addingToTransform add the first pick to the current inversion. Picks are then
                // unhighlighted and paramBD emptied.
                if (isWaitingParameter()) if (this.actNParameter >= this.nParameter)
                    {
                        if (!isAddingToTransform())
                        {
                            generaElemento(getTypeWaitingParameter());
                        }
                        else {
                            System.out.println("Añadimos a transformacion");
                            if (this.transformacion != null) {
                                System.out.println("+ element " + this.paramBD.firstElement());
                                this.transformacion.addElement(this.paramBD.firstElement());
                            }
                        }
                        for (int i = 0; i < this.paramBD.size(); i++) ((vElementGeom)this.paramBD.elementAt(i)).setHilite(false);

                        vaciarParamBD();
                    }
                // A release after a drag ends it; otherwise plast becomes a fresh point at the
                // pointer, not placed in geoBD, which a later move without a grab will move.
                if (isDraging()) {
                    setDraging(false);
                    return;
                }
                this.plast = new vactivePoint(this.lastx, this.lasty, this.geoBD.size());
            }

            repaint();
        } catch (NoSuchElementException e) {
            System.out.println("Error faltan parametros raton");
        } catch (NumberFormatException e) {
            System.out.println("Formato incorrecto ->" + str + "<-");
        }
    }

    /**
     * Arms a command. paramBD is not emptied here, so picks left from an unfinished command stay
     * in it; pintaFichero calls vaciarParamBD after each generated line. Non-negative types also
     * highlight and then unhighlight the parent's button.
     */
    public void procesaSeleccion(int tipo)
    {
        setWaitingParameter(true);
        setTypeWaitingParameter(tipo);
        this.actNParameter = 0;
        if (tipo < 0)
            this.nParameter = 1;
        else {
            hiliteButtom(tipo);
            this.nParameter = vElementGeom.getNParameter(tipo);
            unHiliteButtom(tipo);
        }
    }

    /**
     * Dropping the buffer forces initBuffer to allocate one at the current bounds.
     */
    public void recalculaDimension() {
        this.dobleBuffer = null;
        initBuffer();
    }

    public void resetView() {
        this.xv = (this.yv = 0);
        repaint();
    }

    public void setAddingToTransform(boolean st) {
        this.addingToTransform = st;
    }

    public void setContinuarLastCommand(boolean newstate) {
        this.ContinuarLastCommand = newstate;
    }

    public void setDraging(boolean dr) {
        this.draging = dr;
    }

    /**
     * The parent is told too, so it can reflect the label state.
     */
    public void setLabelTexto(boolean nl) {
        this.labelTexto = nl;
        if (this.parent != null)
            this.parent.setLabelTexto(nl);
    }

    public void setMiUserName(String miUserName) {
        this.miUserName = miUserName;
    }

    public void setTypeWaitingParameter(int st) {
        this.typeWaitingParameter = st;
    }

    public void setWaitingParameter(boolean st)
    {
        this.waitingParameter = st;
    }

    void setup() {
        this.toolkit = getToolkit();
    }

    public void switchContinuarLastCommand() {
        this.ContinuarLastCommand = (!this.ContinuarLastCommand);
    }

    /**
     * The toggle is static on vElementGeom and affects every element. lastElement throws on an
     * empty board, which the .stx handler catches as a missing parameter.
     */
    void switchVerTextoAll() {
        vElementGeom geom = (vElementGeom)this.geoBD.lastElement();

        vElementGeom.switchVerTextoAll();
        repaint();
    }

    public void unHiliteButtom(int nb)
    {
        if (this.parent != null)
            this.parent.unHiliteButtom(nb);
    }

    /**
     * Paint fills the whole buffer before drawing, so update skips AWT's default background clear,
     * which would otherwise be visible between frames.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Always drops the picks and resets the weight; the waiting state ends only outside continue
     * mode.
     */
    private void vaciarParamBD() {
        if (!isContinuarLastCommand()) {
            setWaitingParameter(false);
            setAddingToTransform(false);
        }
        this.paramBD.removeAllElements();
        this.actNParameter = 0;
    }

    /**
     * Writes the drawing as lines. For each element: its command (type:x:y for free points, type
     * plus getString otherwise), a colour order with its index, and a name order when the name is
     * not blank. The parent gets them between .z1: and .z3: headers, each prefixed with .z2:; the
     * returned list has no headers and its order lines end in ':'.
     */
    public Vector verBD()
    {
        int count = -1;

        String cabecera = ".z1:";
        String cuerpo = ".z2:";
        String fin = ".z3:";

        String stringComando = "";
        Vector vectorCom = new Vector();

        if (this.parent != null) {
            this.parent.sendMessage(cabecera);
        }

        String text = "";
        Enumeration e = this.geoBD.elements();
        while (e.hasMoreElements()) {
            // The counter starts at -1 and rises before use, so indices start at 0 and match geoBD
            // positions, which pintaFichero reads back after rebuilding the list in the same
            // order.
            count++;
            Object OB = e.nextElement();

            int tipo = ((vElementGeom)OB).getTipo();

            if (tipo == vElementGeom.vactivePoint) {
                stringComando = tipo + ":" + ((vElementGeom)OB).getX() + ":" + ((vElementGeom)OB).getY();
            }
            else
            {
                stringComando = tipo + ((vElementGeom)OB).getString();
            }

            text = ((vElementGeom)OB).getNombre();

            if (this.parent != null) {
                this.parent.sendMessage(cuerpo + stringComando);
                this.parent.sendMessage(cuerpo + vElementGeom.ordenCambiarColorAObjeto + ":" + count + ":" + ((vElementGeom)OB).getColorID());
                if ((text != null) && (text.trim().length() > 0)) {
                    this.parent.sendMessage(cuerpo + vElementGeom.ordenCambiarNombreAObjeto + ":" + count + ":" + ((vElementGeom)OB).getNombre());
                }
            }

            vectorCom.addElement(stringComando);
            vectorCom.addElement(vElementGeom.ordenCambiarColorAObjeto + ":" + count + ":" + ((vElementGeom)OB).getColorID() + ":");
            if ((text != null) && (text.trim().length() > 0)) {
                vectorCom.addElement(vElementGeom.ordenCambiarNombreAObjeto + ":" + count + ":" + ((vElementGeom)OB).getNombre() + ":");
            }

        }

        if (this.parent != null)
            this.parent.sendMessage(fin);
        return vectorCom;
    }

    /**
     * Draws the credit strings at fixed screen positions, 15 pixels apart.
     */
    private void verCreditos(Graphics g) {
        g.drawString(AUTHOR, 20, 20);
        g.drawString(GRUPO, 20, 35);
        g.drawString(UNIVERSIDAD, 20, 50);
    }

    /**
     * 0 selects ejemplo1; 1 and any other value select ejemplo.
     */
    public void verEjemplo(int numejemplo) {
        switch (numejemplo) {
        case 0:
            ejemplo1();
            break;
        case 1:
            ejemplo();
            break;
        default:
            ejemplo();
        }
    }
}
