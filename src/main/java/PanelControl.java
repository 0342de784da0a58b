/*
 * Builds an AWT toolbar of image buttons laid out in a three-row grid, followed by a text field
 * for element names. Each icon file name is turned by getComando into a command string that the
 * button keeps. A click on a button sends its command to the parent Aplicacion, through accion and
 * addInfo, and then to the VPizarra board through sendMessage. The arrow buttons also fire while
 * being dragged. Key releases in the text field update strSelected and send a ".ste:" command, and
 * the label button rebuilds its command from strSelected each time it is clicked. The parent and
 * the board can be set at any time; while either is unset, the calls that need it are skipped.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class PanelControl extends Panel 
{
/**
 * Each icon file name serves twice: jbInit loads it as a class-path image, and getComando matches
 * the same name to choose the command the button carries.
 */
static final String Punto_S="New_Point.gif";
static final String IncrPunto_S="IncrPunto.gif";
static final String DecrPunto_S="DecrPunto.gif";
static final String VerNoVer_S="Ojo.gif";
static final String Save_S="Save.gif";
static final String Open_S="Open.gif";
static final String Boton_S="boton.gif";
static final String VerBD_S="VerBD.gif";
static final String Up_S="up.gif";
static final String Down_S="down.gif";
static final String Right_S="right.gif";
static final String Left_S="left.gif";
static final String Reset_S="reset.gif";

static final String Texto_S="Texto.gif";
static final String PMedio_S="P_Medio.gif";
static final String Inter2r_S="inter2r.gif";
static final String Intercr_S="intercr.gif";
static final String Inter2c_S="inter2c.gif";
static final String Linea_S="New_Line2P.gif";
static final String Perp3P_S="P_Perp3P.gif";
static final String Perp3PEnd_S="P_Perp3PEnd.gif";
static final String Paralela3P_S="P_Paralela3P.gif";
static final String ParalelaCota_S="P_ParalelaCota.gif";
static final String Bisec2r_S="P_Bisectriz2r.gif";
static final String TanPC_S="rectaTanPC.gif";
static final String Baricenter_S="P_Bari.gif";
static final String BaricenterCuatro_S="PBariCuatro.gif";
static final String Inversion_S="T_Invers.gif";
static final String InversionPunto_S="T_Invers_Punto.gif";
static final String Select_S="Select.gif";
static final String Mover_S="Move.gif";
static final String Repetir_S="Repeat.gif";
static final String CircleCentroRadio_S="New_CircleCentroRadio.gif";
static final String CircleDiametro_S="New_CircleDiametro.gif";
static final String Circle3P_S="New_Circle3P.gif";
static final String Clear_S="Clear.gif";
static final String UnClear_S="UnClear.gif";
static final String ClearLast_S="ClearLast.gif";
static final String VENTANAS_S="Ventanas.gif";

/**
 * Of these captions, getComando returns VerBD, Boton, Open, Save and VENTANAS verbatim as the
 * commands of their buttons, instead of the dot-prefixed codes the other buttons use.
 */
static String VerBD="ver BD";
static String Punto="Punto";
static String Linea="Linea";
static String Circle3P="Circ 3P";
static String CircleDiametro="Diam";
static String CircleCentroRadio="Cen Rad";
static String Baricenter="Bari";
static String BaricenterCuatro="Ba4";
static String PMedio="Medio";
static String Inter2r="Inter 2r";
static String Inter2c="Inter 2c";
static String Intercr="Inter rc";
static String Clear="Clear";
static String ClearLast="Del";
static String Unclear="Undo B";
static String Perp3P="Perp.";
static String TanPC="r tan Pc";
static String Bisec2r="Bisectriz";
static String Repetir="Repetir";
static String Mover="Mover";
static String Seleccionar="Seleccionar";
static String VerNoVer="Texto";
static String Texto="C. Txt";
static String Open="OPEN";
static String Save="SAVE";
static String Boton="BOTON";
static String VENTANAS="VENTANAS";

static int count=0;
/**
 * Receiver of button and text-field actions. With the no-argument constructor it stays null until
 * setParent is called, and every use checks it for null first.
 */
Aplicacion parent=null;
BorderLayout borderLayout1 = new BorderLayout();
/**
 * Holds one button per entry of iconos, at the same index, filled by jbInit.
 */
private GraphButton[] gb;
	 /**
	  * This order fixes the button order in the grid, which fills row by row. The 38 icons plus
	  * the text field make 39 cells, which the 3-row GridLayout spreads over 13 columns.
	  */
	 private final String[] iconos={
		/* 0*/    Punto_S,PMedio_S,Inter2r_S,Intercr_S,Inter2c_S,/* 5*/  Perp3P_S,Perp3PEnd_S,
				   Baricenter_S,BaricenterCuatro_S, IncrPunto_S,Up_S,	DecrPunto_S, Boton_S,Linea_S,Paralela3P_S,TanPC_S, ParalelaCota_S,Bisec2r_S,
				   Inversion_S,InversionPunto_S,Select_S,Mover_S,Left_S,Reset_S,Right_S,Repetir_S, CircleCentroRadio_S,CircleDiametro_S,Circle3P_S,VerBD_S,
				   Clear_S,ClearLast_S,UnClear_S,Open_S,Save_S,VerNoVer_S,Down_S,Texto_S };
	
public PanelControl(Aplicacion p) {
		gb=new GraphButton[iconos.length];
		parent=p;
		// If jbInit throws, the stack trace is printed and the panel keeps whatever buttons were
		// added before the failure.
		try  {
			jbInit();
		}
		catch(Exception e) {
				e.printStackTrace();
			}
	}

	public PanelControl() {
		gb=new GraphButton[iconos.length];
		try  {
			jbInit();
		}
		catch(Exception e) {
				e.printStackTrace();
			}
	}


	/**
	 * Matches the exact file name and the first hit wins, so a name not listed yields "NOCOMANDO".
	 * A null imagen throws NullPointerException from compareTo.
	 */
	public synchronized String getComando(String imagen) {
		
		if(imagen.compareTo(Punto_S)==0) return ".aap";
		if(imagen.compareTo(Linea_S)==0) return ".al2";
		if(imagen.compareTo(Circle3P_S)==0) return ".ac3";
		if(imagen.compareTo(CircleDiametro_S)==0) return ".acd";
		if(imagen.compareTo(CircleCentroRadio_S)==0) return ".acc";
		if(imagen.compareTo(Baricenter_S)==0) return ".abp"; //baricentro 3 puntos
		if(imagen.compareTo(BaricenterCuatro_S)==0) return ".acp"; // Baricentro cuatro puntos
		if(imagen.compareTo(PMedio_S)==0) return ".amp"; // punto medio de segmento
		if(imagen.compareTo(Inter2r_S)==0) return ".air"; // interseccion de 2 rectas
		if(imagen.compareTo(Intercr_S)==0) return ".ai2"; // interseccion de recta y circulo
		if(imagen.compareTo(Inter2c_S)==0) return ".aic"; // interseccion de 2 circulos
		if(imagen.compareTo(Bisec2r_S)==0) return ".abr"; // bisectriz de rectas

		if(imagen.compareTo(Clear_S)==0) return ".clr";
		if(imagen.compareTo(ClearLast_S)==0) return ".cll";
		if(imagen.compareTo(UnClear_S)==0) return ".cls";
		
		if(imagen.compareTo(Perp3P_S)==0) return ".app"; // perpendicular 3 puntos
		if(imagen.compareTo(Perp3PEnd_S)==0) return ".ape"; // perpendicular extremo
		if(imagen.compareTo(Paralela3P_S)==0) return ".apa"; // paralela 3 puntos
		if(imagen.compareTo(ParalelaCota_S)==0) return ".apc"; // paralela a una cota
		if(imagen.compareTo(TanPC_S)==0) return ".at1"; // tangente  punto circulo 
		
		
		if(imagen.compareTo(Repetir_S)==0) return ".sc1"; // repetir seleccion y comando
		if(imagen.compareTo(Mover_S)==0) return ".sc0"; // mover
		if(imagen.compareTo(Select_S)==0) return ".sc2"; // seleccionar
		if(imagen.compareTo(VerNoVer_S)==0) return ".stx"; // ver no_ver label
		// The label command embeds the current strSelected, so its value depends on when this is
		// called. Before the first key release in the field, strSelected is null and the result is
		// ".stl:null". After the user types "B" after the initial "A", the result is ".stl:AB".
		if(imagen.compareTo(Texto_S)==0) 
		{
			System.out.println("LABEL AUTOMATICO "+getStrSelected());
			return ".stl:"+getStrSelected();
		}
		if(imagen.compareTo(VerBD_S)==0) return VerBD; // base de datos
		if(imagen.compareTo(Boton_S)==0) return Boton; // boton
		if(imagen.compareTo(Open_S)==0) return Open; // open
		if(imagen.compareTo(Save_S)==0) return Save; // save
		if(imagen.compareTo(VENTANAS_S)==0) return VENTANAS; // ventanas

		if(imagen.compareTo(Inversion_S)==0) return ".ati"; // Inversion
		if(imagen.compareTo(InversionPunto_S)==0) return ".api"; // Inversion de punto
		
		if(imagen.compareTo(IncrPunto_S)==0) return ".cip"; // incrementar punto
		if(imagen.compareTo(DecrPunto_S)==0) return ".cdp"; // decrementar punto
		if(imagen.compareTo(Up_S)==0) return ".wup"; // Up
		if(imagen.compareTo(Down_S)==0) return ".wdo"; // Down
		if(imagen.compareTo(Left_S)==0) return ".wle"; // left
		if(imagen.compareTo(Right_S)==0) return ".wri"; // right
		if(imagen.compareTo(Reset_S)==0) return ".wre"; // reset
		return "NOCOMANDO";
	}

	/**
	 * This method, getMaximumSize and getPreferredSize all report a fixed 420x110, whatever the
	 * number of buttons.
	 */
	public Dimension getDimension() 
	{
		return new Dimension(420,110);
	}

	Image getImage(String nombre) {
      	// The name is resolved relative to the location of the PanelControl class, so the gif
      	// files must sit beside the class on the class path.
      	return Utilities.blockingLoad(PanelControl.class.getResource(nombre));
	}
	
	   
	public Dimension getMaximumSize() 
	{
		return new Dimension(420,110);
	}
	
	public Dimension getPreferredSize() 
	{
		return new Dimension(420,110);
	}


	public String getStrSelected() {
		return strSelected;
	}

	/**
	 * Shared by the click listener of every button and the drag listener of the arrow buttons. The
	 * command goes to the parent when one is set, and to the board through sendMessage in either
	 * case.
	 */
	void gb_mouseClicked(MouseEvent e) {
		if(e.getSource() instanceof GraphButton) {
			// Each button keeps the command it was given when it was created. The label button is
			// the exception: its stored command holds the field text from jbInit time, so it is
			// rebuilt here.
			String orden=((GraphButton)e.getSource()).getOrden();
			// el boton de etiquetas manda el texto que hay ahora en el campo
			if(orden.startsWith(".stl:")) orden=getComando(Texto_S);
			System.out.println("Parent null?");
			if(parent!=null) {
				System.out.println("Parent NO null");
				parent.accion(orden);
				// addInfo receives the readable text that VMessages gives for the same command.
				parent.addInfo(VMessages.getTextoComando(orden));
			}
			sendMessage(orden);
		}
		else {System.out.println("NO LOCALIZADO "+e.getClass());}
	}

	
   Panel pan= new Panel();
   GridLayout gridLayout1 = new GridLayout();
   /**
    * Mirrors the text field and is updated on each key release. The setText call in jbInit fires
    * no key event, so this stays null until the user types.
    */
   public String strSelected ;
   
   /**
    * Called once from either constructor. It uses tfNameElement, pan and gridLayout1, which are
    * built by their field initializers before any constructor body runs, even though they are
    * declared further down.
    */
   void jbInit() throws Exception {
		  this.setLayout(borderLayout1);
	   pan.setLayout(gridLayout1);
	   // The column count stays 0, so GridLayout derives the number of columns from the number of
	   // components.
	   gridLayout1.setRows(3);
	   tfNameElement.addKeyListener(new KeyAdapter() { public void keyReleased(KeyEvent e) { tfNameElement_keyReleased(e);System.out.println("SUPERKEY "+e); } });

		for(int i=0;i<iconos.length;i++){
			String comando=getComando(iconos[i]);
			gb[i]= new GraphButton(getImage(iconos[i]),getComando(iconos[i]));
			gb[i].setBackground((new Color(150,250,200)));
			pan.add(gb[i],null);
			// las flechas tambien actuan al arrastrar
			if(	comando.equalsIgnoreCase(".wup") ||
				comando.equalsIgnoreCase(".wdo") ||
				comando.equalsIgnoreCase(".wle") ||
				comando.equalsIgnoreCase(".wri")) {
			 	// The arrow buttons (".wup", ".wdo", ".wle", ".wri") also fire on every drag
			 	// event, so dragging over one repeats its move command many times instead of once
			 	// per click.
			 	gb[i].addMouseMotionListener(new MouseMotionAdapter(){
			 			public void mouseDragged(MouseEvent e) {
			 			String str;
			 			str=((GraphButton)(e.getSource())).getOrden();
			 			System.out.println("MOVE SPECIAL "+str);
			 								gb_mouseClicked(e);
			 			}
			 			});
			 	}
		 		gb[i].addMouseListener(new MouseAdapter(){
			 			public void mouseClicked(MouseEvent e) {
			 								gb_mouseClicked(e);
			 			                }
	
			 			// Press and release only call down and up on the button; the command
			 			// itself is sent from mouseClicked.
			 			public void mousePressed(MouseEvent e) {
		 								((GraphButton)e.getSource()).down();			 								

			 			                }
		 			public void mouseReleased(MouseEvent e) {
		 								((GraphButton)e.getSource()).up();			 							
			 			                }
	
			 			});

		validate();
		}
		// This sets the initial field text but does not update strSelected.
		tfNameElement.setText("A");
		pan.add( tfNameElement );
		add(pan,BorderLayout.CENTER);
   		
	}
									
   private TextField tfNameElement=new TextField("");									

    public void setParent(Aplicacion ap) {
    	parent=ap;
    }

    /**
     * When no board has been set, the command is only logged.
     */
    void sendMessage(String str) {
    	if(pizarra!=null) {
    		pizarra.sendMessage(str);
    		System.out.println("PC: MSG :"+str);
    	}
    	else {
    		System.out.println("NO PC: MSG :"+str);
    	}
    }

 private VPizarra pizarra;

    public void setPizarra(VPizarra p) {
    	pizarra=p;
    }
    
	/**
	 * Every key release, including keys like Shift or the arrow keys, copies the whole field text
	 * into strSelected and sends ".ste:" plus that text to the parent. For example, typing "B"
	 * after the initial "A" sends ".ste:AB".
	 */
	void tfNameElement_keyReleased(KeyEvent e) {
		strSelected=tfNameElement.getText();
		System.out.println("evt mio "+tfNameElement.getText()+" "+strSelected);
		if(parent!=null) parent.accion(".ste:"+strSelected);

	}

	  

}
