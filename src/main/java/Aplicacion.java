/*
 * Runs a windowed drawing client. main builds a frame with a control panel and colour tool on top
 * and the shared virtclien in the centre, then starts it. accion receives commands from
 * PanelControl, handles open, save and redraw here, and forwards every other string to the
 * client's pizarra. Files are read as lists of lines and replayed to the client as a bracketed
 * series of prefixed messages. Saving writes a two-line "@" header followed by the lines
 * pizarra.verBD returns.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.util.Vector;

public class Aplicacion extends Canvas {
	
	 /**
	  * Prefix that comentario puts before text; openFile treats a leading "@" as a comment line,
	  * so header lines written by saveFile come back as .z4: messages.
	  */
	 String CARACTERCOMENTARIO="@";

	static final String TITULO="Geometry v 2.4 TABLET  Visual Graphics Group (VGG) - (UPM) Pedro Ruiz Soler";
	static String[] argumentos;
	static Frame frame;
	static PanelControl miPanel;
	static VHerramColor herramColor;

	private Aplicacion() {
	      try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Comparisons ignore case, and a value matching none of Open, Boton, VerBD or Save reaches the
	 * final else and is sent to pizarra.sendMessage unchanged.
	 */
	public void accion(String value) {
		
		System.out.println("COMANDO: "+value);
		
		if(value.equalsIgnoreCase(PanelControl.VENTANAS)) {	
		}
		if(value.equalsIgnoreCase(PanelControl.Open)){
			System.out.println("OPEN FILE");
			openFile(frame);			
		} else
		
	
		if(value.equalsIgnoreCase(PanelControl.Boton)){		
			cliente.pizarra.recalculaDimension();
			cliente.pizarra.repaint();			
		} else
		
		if(value.equalsIgnoreCase(PanelControl.VerBD)){		
			cliente.pizarra.verBD();	
		} else
		
		 if(value.equalsIgnoreCase( PanelControl.Save)){
			System.out.println("SAVE FILE");
			saveFile(frame);							
			System.out.println("SAVE FILE END");
		}else		
		{
			cliente.pizarra.sendMessage(value);
		}
		
	}
	
	
		public void addInfo(String str) {
		   cliente.addInfo(str);
	   }
   
   
/**
 * Example: comentario("plano") returns "@ plano".
 */
public Object comentario(String txt) {
		
		return CARACTERCOMENTARIO+" "+txt;
	}	  

  void frame_componentResized(ComponentEvent e) {    
	  cliente.pizarra.recalculaDimension();
	  cliente.pizarra.repaint();
    }

    public Dimension getPreferredSize() {
        return new Dimension(700, 400);
    }


          //Component initialization
  private void jbInit() throws Exception {
    // Uses the static frame, so main must assign frame before constructing Aplicacion; otherwise
    // this throws and the constructor only prints the trace.
    frame.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        frame_componentResized(e);
      }
    });
    this.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        this_componentResized(e);
      }
    });
  }

  void this_componentResized(ComponentEvent e) {
  }

 static Toolkit toolkit = Toolkit.getDefaultToolkit();
static  boolean stopNow = false;
static  int syncCount = 0;
 
  //Main method

  static  public void main(String[] args) {
	  argumentos=args;
	
	 // Created before the Aplicacion instance because the constructor attaches its resize listener
	 // to this frame.
	 frame = new Frame(TITULO);
	 Aplicacion aplicacion= new Aplicacion();
	 
	  miPanel= new PanelControl(aplicacion);
	  herramColor= new VHerramColor( cliente.getPizarra());
      frame.setLayout(new BorderLayout());
	  
	  Panel miPanControl= new Panel();
	  miPanControl.setLayout(new BorderLayout());
	  miPanControl.add("Center", miPanel);
	  miPanControl.add("East", herramColor);
	  frame.add("North", miPanControl);
	  frame.add("Center", cliente);
      frame.validate();
      frame.pack();
      frame.show();	 
      // The client is started only after the frame is packed and shown.
      cliente.start();
       
      cliente.pizarra.recalculaDimension();
      frame.addWindowListener(new WindowAdapter() {
	  public void windowClosing(WindowEvent e) {
	    // Also read by sync, which exits when it is set.
	    stopNow=true;
	    System.exit(0);
	  }
	  });
	 
  }
  static void sleep(int i) {
    try { Thread.sleep(i); } catch (InterruptedException e) { }
  }

  /**
   * syncCount++ compares the old value, so starting from 0 the toolkit is flushed on the 102nd
   * call and then once every 102 calls after each reset.
   */
  static void sync() {
    if (stopNow)
      System.exit(0);

    if (syncCount++ > 100) {
      toolkit.sync();
      syncCount = 0;
    }

  }
  

	// lines starting with "@" are sent as comments, the rest as plain lines
	public static void openFile(Vector v ) {
		try {                        
			// Example: lines "@ Version 1.0" and "p1" send .z1:, .z4:@ Version 1.0, .z2:p1, .z3:
			// in that order. A null vector sends nothing, and an exception inside the loop is only
			// printed, so .z3: is then not sent.
			if (v!=null) {
				String linea;
				System.out.println("Vector v size "+v.size());
				cliente.sendMessage(".z1:" );  
				linea="";
				for(int i=0; i<v.size(); i++) {
					linea= (String) v.elementAt(i);
					if(linea.indexOf("@")==0) {						
						 System.out.println(" -> "+linea);
						cliente.sendMessage(".z4:"+linea);
					} else cliente.sendMessage(".z2:"+linea);
				}
				cliente.sendMessage(".z3:"); 
			}        
		} catch (Exception ex) {                                  
			System.out.println("OPENFILE 9 ex");                                  
		}
	}   


	public static void openFile(InputStream is ) {
		try {                        
			if (is!=null ) {
				// Passes the stream's count of bytes available without blocking as the length
				// argument.
				Vector v=conRWPDA.openFileAndGetBasicVectorOfLines(is,is.available());	
				openFile(v);
			} 
		} catch (Exception ex) {                                  
			System.out.println("OPENFILE 8 ex");                                  
		}
	}   
  
          
    public static void openFile(Frame f ) {
    	try {        		    	
    		FileDialog f1=new FileDialog(f,"Open Geo");
    		f1.show();
    		// getFile is null when the dialog is cancelled, and then nothing is read or sent.
    		if (f1.getFile()!=null) {
    			System.out.println("DIR: "+f1.getDirectory());
    			System.out.println("FILE: "+f1.getFile());
    			Vector v=conRWPDA.openFileAndGetBasicVectorOfLines(f1.getDirectory()+f1.getFile() );
    			openFile(v);
    		}                
    	} catch (Exception ex) {                                  
    		System.out.println("OPENFILE 7 ex");                                  
    	}
    }  
    
    
    public   void saveFile(Frame f ) {
    	System.out.println("IN SAVE");
    	String comentario="";
    	Vector cabeceraFichero=new Vector();
    	// Built in its own try, so a failure while reading the active file text may leave only the
    	// version line but still lets the dialog open.
    	try {    	
    		comentario="@ Version 1.0";
    		cabeceraFichero.addElement(comentario);
    		cabeceraFichero.addElement (""+comentario(cliente.getTextoActivoFichero()));
    	} catch (Exception ex) {
    		System.out.println("IN SAVE EXCEPCION");
    	}
    	try {                        
			FileDialog f1=new FileDialog(f,"Save Geo");
			f1.setMode(FileDialog.SAVE);
			f1.show();
			// Cancelling returns before verBD is called, so nothing is written.
			if (f1.getFile()==null) return;
			
			// Stored lines follow the header in order, e.g. "@ Version 1.0", "@ " plus the active
			// file text, then each element of v.
			Vector v=cliente.pizarra.verBD();
			for(int i=0; i<v.size(); i++) {
				cabeceraFichero.add(v.elementAt(i));
			}
	                        		
			 if (f1.getFile()!=null) {
				 System.out.println("DIR: "+f1.getDirectory());
				 System.out.println("FILE: "+f1.getFile());
				 conRWPDA.openFileAndSaveBasicVectorOfLines(f1.getDirectory()+f1.getFile(), cabeceraFichero  ); 
				 System.out.println("Vector v size "+cabeceraFichero.size());
			 }
                         
		} catch (Exception ex) {                                  
			System.out.println("OPENFILE 6 ex");                                  
		}
    }  
    
 
 static virtclien cliente= new virtclien(true); 
}
