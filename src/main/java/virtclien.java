/*
 * A chat and shared drawing-board client that runs as an applet or in its own frame through main.
 * The constructors call jbInit, which wires the bottom buttons and calls inicia to build the AWT
 * layout. init then reads param0 and param1 and either replays a file onto the board or adds the
 * text panel. start runs a background thread that connects to the code-base host on port 7000,
 * reads lines and passes each to procesarCadenaLeida. That method routes lines starting with '.'
 * to the board, the user list or the status field, and appends all other lines to the output area.
 * Outgoing text goes through action and sendMessage, which write to the socket in remote mode or
 * feed the line back into procesarCadenaLeida in local mode; modoRemoto, root, seguir and hilo are
 * shared between the UI thread and the reader thread.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class virtclien extends Applet implements Runnable
{
   /**
    * When true, sendMessage writes to the socket; when false, it loops messages back locally. The
    * constructors and run set it to true; a connection failure or a "..l" code sets it to false.
    */
   private boolean modoRemoto;
   /**
    * Guards inicia so the component tree is built only once.
    */
   private boolean iniciado;
   /**
    * Set by typing ".joju". It lets input go to the socket in local mode, shows the server
    * controls, sends ".jui" on user selection and echoes every handled control code in
    * campo_control.
    */
   private boolean root;
   /**
    * Set in init when param0 is non-empty, which makes init call openFile.
    */
   private boolean representarFicheroLibro=false;
   /**
    * Tracks whether panelTexto is currently inside panel, so add and remove never happen twice.
    */
   boolean panelTextoPintado;
   /**
    * Last name picked in the user list; PrivateTexto uses it as the recipient.
    */
   private String username;
   private String miUserName;
   private int miGrupo;

   /**
    * Chooses between system properties and applet parameters in getParameter(String, String).
    */
   private boolean isStandalone = false;
   String ficheroParam0=null;
   String valorParam1=null;
   /**
    * Holds the last text entered in campo_control through action.
    */
   public  String textoActivoFichero="";

   VHerramServer controlesServer;
   VHerramChat controles;
   VPizarra pizarra;

   Socket cli_socket;
   final int puerto = 7000;
   DataOutputStream salida;
   DataInputStream recibido;

   String message = "";
   String cadena_leida;
   URL url;

   /**
    * The reader thread. run keeps looping only while this still refers to it, so parar stops the
    * loop by nulling it.
    */
   Thread hilo = null;
   /**
    * Loop flag for run; it is cleared by a write failure or by the ".s" input.
    */
   boolean seguir = true;

   Panel panelControl = new Panel();
   Panel panelTexto = new Panel();
   Panel panelGraf = new Panel();
   Panel panel = new Panel();
   GridLayout gridLayout1;

   BorderLayout borderLayout2; // panelTexto
   BorderLayout borderLayout3; // panelControl
   GridLayout gridLayout2;     // panelTextoControl
   GridLayout gridLayout3;     // panelControlServer

   TextField campo_control;
   TextField campo_entrada;
   TextArea campo_salida;
   List lista_usuarios;
   Label rotuloUser;
   Button bconect;
   Button BDebug = new Button("Debug");
   Button BMenu = new Button("Menu");
   Button BMenuChange = new Button("Cambiar");
   Button BPanelTexto = new Button("Panel");
   Panel panelCampo_Control= new Panel();
   Panel panelControlServer= new Panel();
   Panel panelTextoInOut= new Panel();
   Panel panelTextoIn= new Panel();
   Panel panelTextoIngrid= new Panel();
   Panel panelTextoControl= new Panel();
   Panel panB= new Panel();
   /**
    * Returned by getPreferredSize and replaceable through setPreferredSize.
    */
   Dimension dim = new Dimension(480, 300);

   /**
    * Used by main with standalone true. The layout objects are created before jbInit because
    * inicia installs them on the panels.
    */
   public virtclien(boolean standalone)
   {
      modoRemoto = true;
      gridLayout2 = new GridLayout();
      borderLayout2 = new BorderLayout();
      gridLayout3 = new GridLayout();
      borderLayout3 = new BorderLayout();
      gridLayout1 = new GridLayout();
      System.out.println(
         "virtclien() applicacion="+standalone
        );
      isStandalone=standalone; 
      try
      {
         jbInit();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Used when a browser loads the applet. isStandalone stays false, so parameters come from the
    * applet tag.
    */
   public virtclien()
   {
      modoRemoto = true;
      gridLayout2 = new GridLayout();
      borderLayout2 = new BorderLayout();
      gridLayout3 = new GridLayout();
      borderLayout3 = new BorderLayout();
      gridLayout1 = new GridLayout();
      System.out.println(
         "virtclien() IN"
        );
      try
      {
         jbInit();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }
   /**
    * Sends the input field text as a private message to the selected user with the "@:.m:" prefix.
    * It goes through sendMessage, so mode and root decide whether it reaches the server.
    */
   public void PrivateTexto()
   {
      message = campo_entrada.getText();
      sendMessage("@:.m:"+username+":"+ message);
   }
   /**
    * Old-style AWT event handler. Entry in campo_control is stored; entry in campo_entrada is
    * trimmed, sent when root or remote, cleared, then checked for local commands. It always
    * returns true.
    */
   public boolean action(Event evt, Object arg)
   {
   String cadena;

   try {
      if ((evt.target == campo_control) && (campo_control.isEditable()))
         {
         textoActivoFichero=(String)arg;
         }
      else
      if (evt.target == campo_entrada && campo_entrada.isEditable() )
      {
         cadena = (String)arg;
         cadena=cadena.trim();
         if (isRoot() || isModoRemoto())
         {
            // Before a connection exists salida is null; the resulting NullPointerException is
            // caught below and only prints a notice.
            salida.writeBytes(cadena+"\r\n");
            salida.flush();
         }
         campo_entrada.setText("");
         // Checked after sending: ".joju" turns on root mode and shows the server controls.
         // validate is needed because a component's visibility changed.
         if (cadena.equals(".joju") )
         {
            setRoot(true);
            controlesServer.setVisible(true);
            this.validate();
            repaint();
         }
         else
         if(cadena.equals(".s") )
         {
            campo_entrada.setEditable(false);
            seguir = false;
         }
         return true;
      }
      else
      if (evt.target instanceof Button)
      {
         System.out.println("Button "+evt);
      }
   } catch (IOException e) {
      // A failed write is treated as a lost connection, just as in sendMessage.
      campo_entrada.setEditable(false);
      seguir = false;
   } catch (NullPointerException e) {
      System.out.println("No hay conexion aun...");
   }
      // Handled outside the try, so a list selection still runs after the blocks above fall
      // through. getSelectedItem can return null; a null name is not stored.
      if (evt.target == lista_usuarios)
      {
           String name=((List)evt.target).getSelectedItem();
           if (isRoot() )
           {
              // Root asks the server about the selected user and fills the server panel's name
              // field.
              sendMessage(".jui:"+name+":");
              controlesServer.setNameField(name);
           }

           if (name != null) { 
              username=name;
              campo_control.setText(name);
              return true;
           }        	
      }
      return true;
   }

   /**
    * Adds the text panel only if it is absent. Because panel uses a GridLayout, the board then
    * shares the space with it.
    */
   public void activaPanelTexto()
   {
      if (!panelTextoPintado)
      {
         panel.add(panelTexto);
         panelTextoPintado=true;
      }
   }

   void activarDesactivarMenu()
   {
      pizarra.switchPanHerram();
   }

   /**
    * Toggles the text panel, then validates so the layout is recomputed.
    */
   void activarDesactivarPanelTexto()
   {
   if (!panelTextoPintado)
   {
       activaPanelTexto();
       this.validate();
   }
   else
   {
      desactivaPanelTexto();
      this.validate();
   }
   }

   void activarInfo()
   {
      pizarra.activarInfo();
   }

   /**
    * Status line shown with a "->" prefix, replacing the previous text.
    */
   public void addInfo(String info)
   {
      campo_control.setText("->"+info);
      campo_control.validate();
   }

   public void addMsg(String msg)
   {
      campo_control.setText(msg);
   }

   /**
    * Plays sound 1 for each user added, so a full list refresh plays it once per name.
    */
   void addUsuario(String user)
   {
      playSonido(1);
      lista_usuarios.add(user);
   }

   /**
    * If the reader thread is still alive, only remote mode is restored. Otherwise a new thread is
    * started, and its run reconnects. Called by start and by the "..r" relogin code.
    */
   void arrancar()
   {
      if(hilo != null && hilo.isAlive()) { setModoRemoto(true); }
      else{ hilo = new Thread(this); hilo.start(); }
   }

   void cambiarTypoMenu()
   {
      pizarra.switchPanHerramType();
   }

   /**
    * Closes the socket, then both streams. IOExceptions are ignored, and nothing happens when no
    * socket was opened.
    */
   public void cerrar_socket()
   {
      try
      {
         if (cli_socket!=null)
         {
            cli_socket.close();
            recibido.close();
            salida.close();
         }
      }
      catch(IOException ioe2) {};
   }

   public void desactivaPanelTexto()
   {
      if (panelTextoPintado)
      {
      panel.remove(panelTexto);
      validate();
      panelTextoPintado=false;
      }
   }
   
   //Accion final applet
   public void destroy()
   {
      // Cleans up only while the reader thread is alive: it closes the socket, then stops the
      // thread.
      if ((hilo != null) && hilo.isAlive() ) { cerrar_socket(); parar(); }
   }

   public String getAppletInfo()
   {
      return "VirtClien 1999-2005 autor@correo.example";
   }

   public String getCampo_entrada() { return campo_entrada.getText(); }

   /**
    * Standalone mode reads a system property; applet mode reads the tag parameter. Both fall back
    * to def, so a missing param0 yields "" here.
    */
   public String getParameter(String key, String def)
   {
      return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
   }

   //Get Parameter Info
   public String[][] getParameterInfo()
   {
      String[][] pinfo =
      {
         {"param0", "String", ""},
         {"param1", "String", ""},
      }; 
      return pinfo;
   }

   public VPizarra getPizarra() { return pizarra; }

   public Dimension getPreferredSize() { return dim; }

   public String getTextoActivoFichero() { return textoActivoFichero; }

   //Inicio applet
   public void inicia()
   {

      // A repeated call returns at once, so components are never added twice.
      if (iniciado) return;
      iniciado = true;


      System.out.println("AA0");

      // The connect button has an empty listener and only fills the east side of the input row.
      bconect=new Button("<.err..>");
      bconect.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e)
            { 
            }
         });
      bconect.setSize(40,25);

      campo_control = new TextField("Introduzca primero puntos para comenzar las figuras");
      campo_entrada = new TextField("");
      campo_salida = new TextArea();
      lista_usuarios = new List( 4, false );

      // Each helper gets this applet, so it can call back into it.
      pizarra = new VPizarra(this, false);
      controles = new VHerramChat(this);
      controlesServer = new VHerramServer(this);

      campo_salida.setEditable(false);
      campo_control.setEditable(true);
      panelTextoIngrid.setLayout(new GridLayout(1,1));
      panelTextoControl.setLayout(gridLayout2);

      panelTextoInOut.setLayout(new BorderLayout());

      panelTextoIn.setLayout(new BorderLayout());

      panelControl.setLayout(borderLayout3);
      panelControlServer.setLayout(gridLayout3);

      // The east control area holds the user list and chat controls on the left and the server
      // controls in the centre.
      panelTextoControl.add(lista_usuarios);
      panelTextoControl.add(controles);
      panelControlServer.add(controlesServer);

      panelTexto.setLayout(borderLayout2);
      // The text panel has the input row at the bottom, the output area in the centre and the
      // controls on the right.
      panelTexto.add(panelTextoIn,"South");

      rotuloUser=new Label("User >");
      rotuloUser.setForeground(Color.red);
      panelTextoIn.add("West",rotuloUser);
      panelTextoIn.add("Center",panelTextoIngrid);
      panelTextoIngrid.add(campo_entrada);

      panelTextoIn.add("East",bconect);

      panelTextoInOut.add("Center", campo_salida);

      panelControl.add(panelTextoControl,"West");
      panelControl.add(panelControlServer,"Center");
      panelTexto.add(panelTextoInOut,"Center");
      panelTexto.add(panelControl,"East");

      panelGraf.setLayout(new GridLayout(1,1));
      panelGraf.add(pizarra);
      panel.setLayout(gridLayout1);
      // At first panel holds only the board; init or the Panel button adds the text panel beside
      // it.
      panel.add(panelGraf, null);

      panB.add(BDebug);
      panB.add(BMenu);
      panB.add(BMenuChange);
      panB.add(BPanelTexto);

      panelCampo_Control.setLayout(new BorderLayout());
      panelCampo_Control.add("Center", campo_control);
      panelCampo_Control.add("East", panB);
      // The applet shows panel in the centre and, at the bottom, the status field with the four
      // buttons.
      this.setLayout(new BorderLayout());
      this.add("Center",panel);
      this.add("South", panelCampo_Control);
      repaint();

      // Server controls stay hidden until root mode is entered.
      controlesServer.setVisible(false);

   }

   //Init applet
   public void init()
   {
      try {

         // A non-empty param0 names a file to draw on the board, and the text panel is then left
         // out. Without it, the text panel is added at once.
         ficheroParam0=this.getParameter("param0", "");

         valorParam1=this.getParameter("param1", "");
         System.out.println("Parametro param0 :"+ficheroParam0+":");
         if (ficheroParam0!=null && ficheroParam0.length()>0 )
         {
            representarFicheroLibro=true;
         }
         else
         {
            if (!panelTextoPintado)
               { panel.add(panelTexto);
               panelTextoPintado=true;
               }
         }
      }
      catch(Exception e)
      { e.printStackTrace(); }
      // Runs after the try, so the file is loaded even if printing or parameter handling threw
      // after param0 was set.
      if (representarFicheroLibro) openFile();
   }

   public boolean isModoRemoto() {return modoRemoto;}
   
   public boolean isRoot() { return root; }

   private void jbInit()  throws Exception
   {
      BPanelTexto.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e)
            {
            activarDesactivarPanelTexto();
            } 
         });
      BMenu.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e)
            {
            activarDesactivarMenu();
            } 
         });
      BMenuChange.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e)
            {
            cambiarTypoMenu();
            }
         });
      BDebug.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e)
            {
            activarInfo();
            }
         });
      // Buttons are wired first; inicia then builds the components they act on.
      inicia();
   }
   
   public void limpiarTexto() {campo_salida.setText("");}

   void limpiarUsuarios() { lista_usuarios.removeAll(); }

   //Main method
   public static void main(String[] args)
   {
      // Standalone entry point: it builds a 500x400 frame and calls start directly. init is never
      // called on this path, so param0 and param1 are not read.
      f = new Frame("VIRTual AULA");
      app = new virtclien(true);
      Panel pan = new Panel();
      pan.setLayout(new GridLayout());
      pan.add(app);
      f.add("Center",pan);
      f.setSize(500,400);
      f.show();
      app.start();
   }

   static Frame f;
   static virtclien app;
   public void openFile(Vector lineas)
   {
           try
           {
              if (lineas!=null)
              {
                 System.out.println("Vector v size "+lineas.size());
                 procesarCadenaLeida(".z1:");
                 String linea="";
                 for(int rt=0; rt< lineas.size(); rt++)
                 {
                    linea=(String)lineas.elementAt(rt);
                    System.out.println(" -> "+ linea);
                    if (linea.indexOf("@")==0)
                    {
                       System.out.println(" -> "+ linea);
                       procesarCadenaLeida(".z4:"+linea); 
                    }
                    else
                       procesarCadenaLeida(".z2:"+linea);
                 }
                 procesarCadenaLeida(".z3:");
              } 
           } 
           catch (Exception ex)
           {System.out.println("OPENFILE 2 ex");}
   } // OPEN   
   
   public void openFile()
   {
             try {
             System.out.println("IS");
             // param0 is resolved relative to the document base. The helper reads the stream using
             // available() as the size and returns its lines.
             InputStream is= new URL(this.getDocumentBase(),ficheroParam0).openStream();

             if (is!=null)
             {
               Vector v= conRWPDA.openFileAndGetBasicVectorOfLines(is, is.available());
               if (v!=null)
               this.openFile(v);
             }
             } catch (Exception ex)
             { System.out.println("IS -> "+ex); }
   } // OPEN
   

   /**
    * Interrupts the thread and clears hilo. The run loop's hilo == me test then fails once
    * readLine returns.
    */
   public synchronized void parar() { if(hilo != null) { hilo.interrupt(); } hilo = null; }

   public void playSonido(int numero)
   {
      try
      {
      // Picks a sound from the code base by number. Other numbers play nothing, and any failure is
      // swallowed.
      switch(numero)
      {
         case 0: play(getCodeBase(), "audio/0.au"); break;
         case 1: play(getCodeBase(),"audio/computer.au"); break;
         case 2: play(getCodeBase(),"audio/drip.au"); break;
         case -1: play(getCodeBase(),"audio/spacemusic.au"); break;
         default:
      }
      }catch(Exception e){}
   }

   void procesaMessageRaton(String mensaje) { pizarra.procesaMessageRaton(mensaje); }

   // Interpreta una cadena recibida: texto normal, o codigo de control si empieza por '.'
void procesarCadenaLeida(String cad_leida)
{
   // Empty lines are ignored. Otherwise, the first character decides between chat text and a
   // control code.
   if ((cad_leida.length())>0)
   {
      if (!String.valueOf(cad_leida.charAt(0)).equals("."))
      {
         // Plain text is appended to the output area and plays sound 0.
         System.out.println("cod control");
         campo_salida.append(cad_leida+"\r\n");
         playSonido(0);
      }
      else // hay '.' en pos(0)
      {
         // The second character selects the handler: m means mouse drawing, u the user list, z the
         // board buffer, a/c/s/w geometry and '.' the session; anything else is tried as a ".OK"
         // login reply.
         if (String.valueOf(cad_leida.charAt(1)).equals("m") ) // es mensaje raton, lo proceso en la pizarra
            pizarra.procesaMessageRaton(cad_leida);
         else
         if (String.valueOf(cad_leida.charAt(1)).equals("u")) // users
         {
            campo_control.setText(cad_leida);
            procesarUsuarios(cad_leida);
         }
         else
         if (String.valueOf(cad_leida.charAt(1)).equals("z"))
         {
            // For ".z" codes the third character is the step, and substring(4) drops the ".zN:"
            // prefix, so ".z2:abc" passes "abc". An unknown step returns before the root echo
            // below.
            if (String.valueOf(cad_leida.charAt(2)).equals("1")) {
               pizarra.procesaMessageBDInitBuff();
            }
            else
            if (String.valueOf(cad_leida.charAt(2)).equals("2"))
            {
               pizarra.procesaMessageBD(cad_leida.substring(4));
            }
            else
            if (String.valueOf(cad_leida.charAt(2)).equals("3")) {
               pizarra.procesaMessageBDPaintBuff();
            }
            else if (String.valueOf(cad_leida.charAt(2)).equals("4")) {
               System.out.println("Codigo de control 4.1");
               campo_control.setText(cad_leida.substring(4));
               System.out.println("Codigo de control 4.2");
            }
            else
               return;
            
         }
         else
         if (String.valueOf(cad_leida.charAt(1)).equals("a") ||
             String.valueOf(cad_leida.charAt(1)).equals("c") ||
             String.valueOf(cad_leida.charAt(1)).equals("s") ||
             String.valueOf(cad_leida.charAt(1)).equals("w"))
            pizarra.procesaMessageAddGeom(cad_leida);
            else
        if (String.valueOf(cad_leida.charAt(1)).equals("."))
        {
           // "..l" switches to local mode; "..r" restarts or revives the reader thread through
           // arrancar.
           if (String.valueOf(cad_leida.charAt(2)).equals("l") ) // logout
           {
              playSonido(0);
              setModoRemoto(false);
           }
           else
           if (String.valueOf(cad_leida.charAt(2)).equals("r") ) // relogin
           {
              playSonido(0);
              arrancar();
           }
   
        }
        else
            {
               // A reply such as ".OK:user1:3" stores "user1" as this client's name, passes it to
               // the board, stores group 3 and shows the name in the label.
               StringTokenizer strOk = new StringTokenizer(cad_leida,":");
               if (strOk.nextToken().equals(".OK"))
                        {
                        miUserName=strOk.nextToken();
                        pizarra.setMiUserName(miUserName);
                        miGrupo=Integer.parseInt(strOk.nextToken());
                        rotuloUser.setText(miUserName);
                        
                        playSonido(1);
                        
                        }
                        else
                        {
                           System.out.println("Codigo de control no disponible: "+cad_leida);
                        }
            }
         // Root sees each handled control code in the status field, overwriting whatever the
         // handler wrote there.
         if (this.isRoot())
            campo_control.setText(cad_leida);
     } // es '.' en 0
   } // length > 0
} 
   
   /**
    * Rebuilds the user list from a ".u" line. The first token, the code itself, is skipped, so
    * ".u:a:b" lists a and b. The local username shadows the field.
    */
   void procesarUsuarios(String cadena)
   {
      String username = null;
      limpiarUsuarios();
      StringTokenizer strok = new StringTokenizer(cadena,":");
   
      username=strok.nextToken();
      while (strok.hasMoreTokens()) 
      {
         username=strok.nextToken();
         addUsuario(username);
      }
   }

   //Run method   
   public void run()
   {
      // Connects to the host the applet came from. Any exception while connecting or reading
      // disables input, switches to local mode and shows only the board.
      setModoRemoto(true);
      Thread me = Thread.currentThread();
      try
      {
         System.out.println("A0");
         cli_socket = new Socket(getCodeBase().getHost(),puerto);
         System.out.println("A1");
         salida = new DataOutputStream(new BufferedOutputStream(cli_socket.getOutputStream()));
         System.out.println("A2");
         recibido = new DataInputStream(new BufferedInputStream(cli_socket.getInputStream()));
         campo_entrada.setEditable(true); // una conexion anterior pudo fallar

         // readLine blocks, so seguir and hilo are checked only between received lines.
         while(seguir && hilo == me)
         {
            cadena_leida = recibido.readLine();
            procesarCadenaLeida(cadena_leida);

         } // while (seguir && hilo == me)
      } // try
      catch(Exception ioe)
      {
         System.out.println("ALARM "+ioe);
         campo_entrada.setEditable(false);
         campo_salida.setText("Sin conexion: "); 
         setModoRemoto(false);
         verSoloGraficos();
      } // catch
      finally
      {
         // Runs on every exit, closing the connection before stop is called.
         cerrar_socket();
         stop();
      } // finally
      System.out.println("A0 out");
   } // run()


   /**
    * Trimmed messages go to the socket in remote mode; in local mode only root's "@" messages
    * still go out. All others are handled as if received, so a ".m" line goes straight to the
    * board.
    */
   void sendMessage( String mensaje)
   {
      try {
         String cadena=mensaje.trim();
            // en modo local solo se envian al servidor los mensajes "@" del root
            if (isModoRemoto() || (isRoot() && String.valueOf(cadena.charAt(0)).equals("@")) )
            {
               salida.writeBytes(cadena+"\r\n");
               salida.flush();
            }
            else  // fichero Local
            procesarCadenaLeida(cadena);
      }
      catch (java.lang.NullPointerException ioe)
      {
         System.out.println("No hay conexion aun...");
      }
      catch (IOException ioe) {{campo_entrada.setEditable(false); seguir = false;}}
   }

   public void setModoRemoto(boolean modo)
   {
      modoRemoto = modo;
   }

   public void setPreferredSize(Dimension newDim)
   {
      dim = newDim;
   }

   public void setRoot(boolean newRoot)
   {
         root = newRoot;
   }

   //Arranque applet: el hilo de red, ya con su code base
   public void start() { arrancar(); }

   /**
    * Same effect as activarDesactivarMenu: it toggles the board's tool panel.
    */
   void switchMenu() { pizarra.switchPanHerram(); }
   public void switchMenuSup() {}
   void switchMenuType() { pizarra.switchPanHerramType(); }

   void this_componentResized(ComponentEvent e)
   {
   }

   /**
    * Removes the text panel if present, relayouts and asks the board to recompute its size, since
    * it now fills panel alone.
    */
   public void verSoloGraficos()
   {
      if (panelTextoPintado)
      {
      panel.remove(panelTexto);
      this.panelTextoPintado=false;
      }
      validate();
      repaint();
      pizarra.recalculaDimension();
   }


	
} // Applet
