/*
 * Runs a chat server: main opens a ServerSocket, shows an AWT frame holding a PanelServer, then
 * loops forever accepting sockets and wrapping each in an objetovirtaula stored in the shared
 * static Vector v under an increasing id_hilo. A client line passed to manejaMensaje is either an
 * exact control string (".s", ".u", ".ul", ".ua", ".ubd"), an "@" service command parsed by
 * procesaMensajeServer, another dot command broadcast with the sender's name, or plain chat
 * broadcast as "name> text". The static synchronized methods and the accept loop's synchronized
 * block all lock virtaula.class, so they serialize changes to v. v is only created in main, so no
 * lookup may run before main has started.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class virtaula 
	{
  
	/**
	 * The five control strings are assigned in the static block below and compared with equals()
	 * in manejaMensaje.
	 */
	public static final  String CADENA_SALIR;
	public static final  String CADENA_LISTA_USU;
	public static final String CADENA_LISTA_USU_GEOM_BD;
	public static final  String CADENA_LISTA_USU_VECTOR;
	public static final  String CADENA_LISTA_USU_VECTOR_ALL;
	public static final  String MSG_CONECTADO_NEW_USER=" Nuevo invitado ...  ";

	/**
	 * When false, main answers each new connection with a countdown and closes it instead of
	 * adding it to v.
	 */
	boolean aceptarNewUser;
	ServerConfiguration config = new ServerConfiguration();
        static Frame frame;
	static Logger logger = new Logger();
	static PanelServer panel;
	ServerSocket sock_virtaula;
        /**
         * The list of connections; every lookup scans it linearly by id_hilo or by nombre_usu.
         */
        static Vector v;
	
       static
	{
	 CADENA_SALIR=new String(".s");
	 CADENA_LISTA_USU=new String(".u");
	 CADENA_LISTA_USU_VECTOR=new String(".ul");
	 CADENA_LISTA_USU_VECTOR_ALL=new String(".ua");
         CADENA_LISTA_USU_GEOM_BD =new String(".ubd");
	}
	

/**
 * New connections are accepted by default.
 */
public virtaula() 
	{
	 aceptarNewUser = true;
   	}

 public static synchronized void actualizaUsuariosTodos() 
	{
	lista_usuario_vector();
	}	

/**
 * Only a non-null nombre_usu triggers the departure notice to the others, the rebroadcast of the
 * name list and the panel refresh; a connection that never had a name is dropped quietly.
 */
public static synchronized void borrar_usu(int id_hilo,String nombre_usu ) 
	{
	 objetovirtaula OB;
	 Enumeration e = v.elements();
	 while ( e.hasMoreElements() ) 
  		{
	 	OB = (objetovirtaula)e.nextElement();
		// Ids come from a counter in main, so normally a single entry matches.
		if (OB.id_hilo == id_hilo) 
	 		{ 
	 			v.removeElement(OB);
				if (nombre_usu!=null)
					{
					mandaMensajeTodosExcepto ("@ >"+nombre_usu+" se marcho...",id_hilo);
	 				lista_usuario_vector();
					panel.updateListaUsuarios();
					}

	 		}	
		 }
	 if (logger.echoLogToConsole)
		System.out.println("Numero de conexiones= "+Integer.toString( v.size() ));
	}

public static synchronized void echoLog(boolean b)
	{
	logger.echoLogToConsole = b ;
	}
/**
 * Does nothing for an unknown name; otherwise it goes through salir_usu so the client gets the
 * goodbye banner and its socket is closed.
 */
public void eliminarUsuario(String nombreusu)
	{
	if (isNombreEnChat(nombreusu))
		{
			int id_hilo= getId_hilo_usuario(nombreusu);
			salir_usu(id_hilo);
		}
	}
/**
 * Returns the id of the first entry with an equal name, or -1 when none matches; a null nombre
 * throws NullPointerException at equals().
 */
public static synchronized int getId_hilo_usuario(String nombre ) 
	{
         objetovirtaula OB;
         Enumeration e = v.elements();
         while ( e.hasMoreElements() ) 
                {
                OB = (objetovirtaula)e.nextElement();
                if ( nombre.equals(OB.nombre_usu)  ) 
			return OB.id_hilo;
                }
        
        return -1;
	}

/**
 * Returns the first entry with an equal name or null; the procesaMensajeServer branches check
 * isNombreEnChat before dereferencing the result.
 */
public static objetovirtaula getObjeto(String nombre ) 
	{
         objetovirtaula OB;
         Enumeration e = v.elements();
         while ( e.hasMoreElements() ) 
                {
                OB = (objetovirtaula)e.nextElement();
                if ( nombre.equals(OB.nombre_usu)  ) 
			return OB;
                }
        
        return null;
	}
public boolean isAceptarNewUser()
	{
	return aceptarNewUser;
	}

/**
 * A null name is rejected here before the scan, so this lookup cannot throw on null.
 */
public static synchronized boolean isNombreEnChat(String nombre ) 
	{
	 if (nombre==null)
		return false;
         objetovirtaula OB;
         Enumeration e = v.elements();
         while ( e.hasMoreElements() ) 
                {
                OB = (objetovirtaula)e.nextElement();
                if ( nombre.equals(OB.nombre_usu)  ) 
			return true;
                }
        return false;
	}

/**
 * Sends a header and then one "name <desde> address" line per entry to the requester only; the
 * address is the getInetAddress() text stored by main.
 */
public static synchronized void lista_usuario(int id_hilo) 
	{
         String mensaje = "Usuarios Conectados \n\r"+
                "-------------------" + " ";
	 mandaMensajeUno(mensaje,id_hilo);
         panel.updateListaUsuarios();
         objetovirtaula OB;
         Enumeration e = v.elements();
         while ( e.hasMoreElements() ) 
                {
                OB = (objetovirtaula)e.nextElement();
        	mandaMensajeUno(OB.nombre_usu + " <desde> " + OB.dir_usu,id_hilo);
                }
	}
 
  /**
   * Forwards the request string cad unchanged to every connection named "fuentegeo"; nothing is
   * sent back to id_hilo.
   */
  public static synchronized void lista_usuario_geom_bd(int id_hilo,String cad) 
         {
         objetovirtaula OB;
         Enumeration e = v.elements();
         while ( e.hasMoreElements() )
                {
                String usuariofuente = "fuentegeo";
                OB = (objetovirtaula)e.nextElement();
                if ( usuariofuente.equals(OB.nombre_usu)  )
                        mandaMensajeUno(cad,OB.id_hilo);
                }
        }



/**
 * Builds ".ul:" plus each non-null name followed by ":", e.g. users ana and luis give
 * ".ul:ana:luis:", and broadcasts it to active clients.
 */
public static synchronized void lista_usuario_vector() 
	{
	String mensaje = CADENA_LISTA_USU_VECTOR+":";
	objetovirtaula OB;
	Enumeration e = v.elements();
	while ( e.hasMoreElements() ) 
 		{
		OB = (objetovirtaula)e.nextElement();
		if (OB.nombre_usu != null)
			mensaje = mensaje +OB.nombre_usu+":";
		}
	mandaMensajeTodos(mensaje);
        }


/**
 * Same list format as the no-argument version, sent only to id_hilo.
 */
public static synchronized void lista_usuario_vector(int id_hilo) 
	{
	String mensaje = CADENA_LISTA_USU_VECTOR+":";
	objetovirtaula OB;
	Enumeration e = v.elements();
	while ( e.hasMoreElements() ) 
 		{
		OB = (objetovirtaula)e.nextElement();
		if (OB.nombre_usu != null)
			mensaje = mensaje +OB.nombre_usu+":";
		}
	mandaMensajeUno(mensaje,id_hilo);
        }

public static void main(String[] args) 
	{
		virtaula server = new virtaula();
		if (args.length>0)
				server.processCommandLine(args);
        
		try 
		{
        	objetovirtaula ob;
		int  cont_conex=0;

		int serv_puerto ;
		v = new Vector(); 

		
		// A loaded configuration supplies the port and echo flag; otherwise args[0] is parsed, and
		// a missing or non-numeric argument falls back to 7000, e.g. "java virtaula 8080" gives
		// 8080 and no arguments give 7000.
		if (server.config.actualizado)
		        {
                        serv_puerto = server.config.getServerPort();
                        logger.echoLogToConsole = server.config.echoLogToConsole;
                        }
	
		else
			{
			 try
                      		  {
                      		   serv_puerto=Integer.parseInt(args[0]);
                     	  	  }
               		 	 catch (Exception ex)
                    		    {
	              			serv_puerto=7000;
				
                      		    }
			}

         	
		// If this throws IOException, the outer catch prints the port-in-use hint and exits with
		// -1.
		server.sock_virtaula = new ServerSocket(serv_puerto);
	
		System.out.println("Server virtaula en puerto ... "+serv_puerto);
                frame = new Frame("SERVER");
                panel= new PanelServer(server);
                frame.add("Center",panel);
                frame.validate();
                frame.pack();
                frame.show();
                // Closing the server window ends the whole process, including the accept loop.
                frame.addWindowListener( new WindowAdapter() 
                        {
                        public void windowClosing(WindowEvent e) 
                                {
                                System.exit(0);
                                }
                        });


	
		while (true)
            		{
			
			// Blocks until a client connects; the loop has no exit other than an exception or
			// System.exit.
			Socket cli_sock = server.sock_virtaula.accept();

		
			if (server.isAceptarNewUser())
			 	{		

				// en la lista antes de que su hilo conteste por ella
				synchronized (virtaula.class)
					{
					v.addElement( ob = new objetovirtaula(cont_conex,cli_sock,cli_sock.getInetAddress().toString()));
					}
				if (logger.echoLogToConsole)
		       			System.out.println("Total conexiones : "+ Integer.toString(v.size()) );
				
	   			logger.datedLog("Nueva conexion en curso"+ob.dir_usu+ " user : "+ob.nombre_usu);
					
				// The counter only advances for accepted connections, so ids in v stay unique.
				cont_conex++;	
			
	      			}
			else
				{
				// Rejected clients get twenty lines counting down from "CERRANDO ... 20" to
				// "CERRANDO ... 1" before the socket and thread are closed; they are never added
				// to v.
				ob = new objetovirtaula(cont_conex,cli_sock,cli_sock.getInetAddress().toString());
				for (int i=0;i<20;i++)
					{
					ob.enviar_cad("CERRANDO ... "+(20-i));
					}
				ob.cerrarSocket();
				ob.cerrarThread();
				}
	       		}

		}
		catch (IOException e)
			{	
				System.out.println(" Ya hay alguien en ese puerto ... " );
				System.out.println(" Ejecute java virtaula <puerto> " );
				System.exit(-1);
    			}
		catch ( IndexOutOfBoundsException e)
                        {

                         System.exit(-1);
                        }


	}

/**
 * Only entries whose isClienteActivado() is true receive the broadcast.
 */
public static synchronized void mandaMensajeTodos(String cad) 
	{
        objetovirtaula OB;
         Enumeration e = v.elements();
         while ( e.hasMoreElements() ) 
                {
                OB = (objetovirtaula)e.nextElement();
		if (OB.isClienteActivado())	
                		OB.enviar_cad(cad);
                }
	}

/**
 * Unlike mandaMensajeTodos, this skips no entry for activation; only id_hilo is excluded.
 */
public static synchronized void mandaMensajeTodosExcepto(String cad,int id_hilo) 
	{
  	objetovirtaula OB;
    	   Enumeration e = v.elements();
          	 while ( e.hasMoreElements() ) 
           		{
          		 OB = (objetovirtaula)e.nextElement();
			 if (OB.id_hilo != id_hilo)	
                		OB.enviar_cad(cad);
     			}
   	}

public static synchronized void mandaMensajeUno(String cad,int id_hilo) 
	{
	 objetovirtaula OB;
   	 Enumeration e = v.elements();
	 while (e.hasMoreElements()) 
	   	{
         	OB = (objetovirtaula)e.nextElement();
	        if (OB.id_hilo==id_hilo)
                 		  OB.enviar_cad (cad) ;
	   	}
	}

/**
 * Exact control strings are tested first, so ".s", ".u" and the others are never broadcast; an
 * empty cad does nothing. Examples: "hola" from ana reaches everyone as "ana> hola", ".x" as
 * ".x:ana", and ".joju" also sets ana's root flag before broadcasting ".joju:ana".
 */
public static synchronized void manejaMensaje(String nombre_usu, int id_hilo, String cad) 
	{
		
	try{
           if (cad.equals(CADENA_SALIR))
		salir_usu( id_hilo);
        else if (cad.equals(CADENA_LISTA_USU_GEOM_BD))
                lista_usuario_geom_bd(id_hilo,cad);
	    else if (cad.equals(CADENA_LISTA_USU))
		{
		// ".u" sends the requester both the readable list and the ".ul" vector form.
		lista_usuario(id_hilo);
		lista_usuario_vector(id_hilo);
		}
	    else if (cad.equals(CADENA_LISTA_USU_VECTOR))
		lista_usuario_vector(id_hilo);
	    else if (cad.equals(CADENA_LISTA_USU_VECTOR_ALL))
		lista_usuario_vector();
	    else 
		if (cad.length()>0)
			{
			if (String.valueOf(cad.charAt(0)).equals("."))
				{
				if (cad.equals(".joju"))
					getObjeto(nombre_usu).root = true;
				 mandaMensajeTodos(cad + ":" + nombre_usu );
				}
      
			else 
		  		if (String.valueOf(cad.charAt(0)).equals("@"))
					 {
					 
					 procesaMensajeServer(nombre_usu,id_hilo,cad);
					}
                		else
			  		mandaMensajeTodos(nombre_usu + "> "+cad);
			}

	   }

	catch ( StringIndexOutOfBoundsException e)
		{
		 mandaMensajeUno("Por Dios, una silaba al menos ...",id_hilo); 
		
		}
	   	
	}

// Reconoce cadena con el prefijo @, que es de servicios
public static synchronized void procesaMensajeServer(String nombre_usu, int id_hilo, String cad) 
	 {

         // Splits on ":" into at most 100 tokens, so "@:m:luis:hora: 5" gives "@", "m", "luis",
         // "hora", " 5"; only "hora" is delivered as text, since any colon in the message cuts it.
         StringTokenizer strok = new StringTokenizer(cad, ":");
         int i=-1;
         String substring[] = new String[100];
               while(strok.hasMoreTokens())
			{
				i++;
                		substring[i] = strok.nextToken(); 
			}
	// i holds the last index, so fewer than three tokens are ignored; with exactly three,
	// substring[3] is null and "m" would deliver the text "null".
	if (i<2)
		return ;

	// The first token must be exactly "@"; a line such as "@m:luis" only prints "Cod no
	// controlado".
	if (substring[0].equals("@"))
 	    
	       {
		String nombreusu=substring[2];	   
		// "@" does nothing, and "k" disconnects the named user only when the sender's root flag
		// was set through ".joju".
		if (substring[1].equals("@"))
			{
			}//Hacer log;
                else if(substring[1].equals("k"))
			{
			//Desconectar, solo el root
			if (isNombreEnChat (nombreusu) && getObjeto(nombre_usu).root)
	 			salir_usu(getId_hilo_usuario(nombreusu));	
			
			}
		else if(substring[1].equals("m"))
     			{
    	  		// The target receives "@ > text" and the sender an echo ">luis:text"; an unknown
    	  		// target gets nothing and no error is reported.
    	  		if (isNombreEnChat(nombreusu))
    	    				{
                //Se le manda el mensaje a un unico usuario
					mandaMensajeUno("@ > "+substring[3],getId_hilo_usuario(nombreusu)) ;
					mandaMensajeUno(">"+nombreusu+":"+substring[3],id_hilo) ;
					}
				 	//Sino esta ese usuario como identificar si ese usr se va a conectar luego 	
				}
		else if (substring[1].equals(".m"))
			 {
    	  		// Same as "m" except that the sender's echo is prefixed with the sender's own
    	  		// name.
    	  		if (isNombreEnChat(nombreusu))
    	    				{
                //Se le manda el mensaje a un unico usuario
					mandaMensajeUno("@ > "+substring[3],getId_hilo_usuario(nombreusu)) ;
					mandaMensajeUno(nombre_usu+">"+nombreusu+":"+substring[3],id_hilo) ;
					}
				 	//Sino esta ese usuario como identificar si ese usr se va a conectar luego 	
				}
		else if(substring[1].equals("d"))
			{
			//Datos del usuario
			if (isNombreEnChat(nombreusu))
				mandaMensajeUno(nombreusu + " <desde> " + getObjeto(nombreusu).dir_usu,id_hilo);
			}
		else if(substring[1].equals("l"))
			{
			//Log de Eventos
			mandaMensajeUno("..l",getId_hilo_usuario(nombreusu));
			// "..l" is sent before the presence check, but an unknown name yields id -1, which
			// matches no entry, so that send is a no-op.
			if (isNombreEnChat(nombreusu))
				getObjeto(nombreusu).setRemoto(false);
			}
		else if(substring[1].equals("r"))
			{
			//Rendimiento
			mandaMensajeUno("..r",getId_hilo_usuario(nombreusu));
			// Mirrors "l" but sends "..r" and sets the remote flag to true.
			if (isNombreEnChat(nombreusu))
				getObjeto(nombreusu).setRemoto(true);
			}	
		else			
			
		System.out.println("Cadena "+ substring[0]);
		}
		else

	System.out.println("Cod no controlado");
       }

/**
 * Only the first "-CONFIG" is handled because of the break, and the argument after it is the
 * configuration file; afterwards a Logger built from the configured log file and console echo may
 * replace the default one.
 */
public void processCommandLine(String[] args)
                {

          	for (int i = 0; i < args.length; i++) 
               		{
			
			if (args[i].equals("-CONFIG"))
				{
				if ((i+1) < args.length)
					{
					config.processConfigurationFile(args[i+1]);
                                        // This still reads the default logger's flag, because any
                                        // replacement happens after the loop.
                                        if (logger.echoLogToConsole)
					    System.out.println("argumento "+args[i+1]);
					}
				else
				    System.out.println("Falta argumento fichero configuracion");    	
       				break;
				}
       		}
		
                String logFile=config.getLogFile();
                if (logFile != "")
                        logger= new Logger(logFile,config.echoToConsole());
                }

public static synchronized void registrar(String str)
	{
	if (logger!=null)
		logger.datedLog(str);
	}
	

/**
 * borrar_usu runs first, so the others are told of the departure without it, then the departing
 * client gets the banner and is closed; the final call rebroadcasts the name list, which for a
 * named user has already been sent once.
 */
public static synchronized void salir_usu(int id_hilo_salir) 
	{
	objetovirtaula OB;
    	Enumeration e = v.elements();
   		while (e.hasMoreElements()) 
   			{
    			OB = (objetovirtaula)e.nextElement();
			if ( OB.id_hilo == id_hilo_salir )
		  		{
				borrar_usu(id_hilo_salir, OB.nombre_usu );
				OB.enviar_cad (" Adios...........\n ");
				OB.enviar_cad (" Adios..********.\n ");
				OB.enviar_cad (" Adios..********.\n ");
				OB.enviar_cad (" Adios.....**....\n ");
				OB.enviar_cad (" Adios.....**....\n ");
				OB.enviar_cad (" Adios.**..**....\n ");
				OB.enviar_cad (" Adios..****.....\n ");
				OB.enviar_cad (" Adios...........\n ");
				OB.cerrarSocket();
				OB.cerrarThread();
			
				}
	   		}
		lista_usuario_vector();	
	}


/**
 * Read by the accept loop in main before handling each new socket.
 */
public void setAceptarNewUser(boolean b)
	{
	aceptarNewUser  = b;
	}

/**
 * With a void return type this is an ordinary empty method, not a constructor; setup happens in
 * the constructor above.
 */
public void virtaula()
	{
	}

}
