/*
 * Serves one chat client connection on its own thread. The constructor wraps the socket streams
 * and starts run. run asks for a user name, announces the user through the static virtaula class,
 * and then passes each received line to it until reading throws. Outgoing text goes through
 * enviar_cad, which the connection thread and other callers share, so writes are serialized on the
 * output stream. When sending or reading fails, the user is removed from virtaula, the socket is
 * closed and the thread is stopped.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

class objetovirtaula implements Runnable {
    private Thread hilo = null;
    private Socket sock = null;
    private DataOutputStream salida = null;
    private DataInputStream recibido = null;
    private String buffer;
    /**
     * Starts true; only setRemoto changes it.
     */
    private boolean remoto = true;
    boolean root = false;
    /**
     * Becomes true only after a user name has been accepted in run.
     */
    private boolean clienteActivado = false;
    public String dir_usu;
    public String nombre_usu;
    public int id_hilo;
    public int id_grupo;
    /**
     * Number of invalid name entries allowed before a generated name is used.
     */
    int maxNErroresAcceso = 5;

    /**
     * The thread starts only after both streams exist. If getting a stream throws, the exception
     * is printed and no thread is started for this connection.
     */
    objetovirtaula(int indice, Socket sock, String dir_conex) {
        this.sock = sock;
        this.id_hilo = indice;
        this.dir_usu = new String(dir_conex);

        try {
	    salida=new DataOutputStream(sock.getOutputStream());
	    recibido=new DataInputStream(sock.getInputStream());
            hilo = new Thread(this);
            hilo.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the socket first, then both streams. Any error is printed and not rethrown.
     */
    public void cerrarSocket() {
        try {       
            if (sock != null) {
                sock.close();
		salida.close();
		recibido.close();
            }
        } catch (Exception e) {
            System.out.println("Error al cerrarSocket ... ");
            e.printStackTrace();
        }
    }                                    // cerrarSocket()

    public void cerrarThread() {
        try {
            // run and enviar_cad call this from the connection thread itself, which ends that
            // thread.
            if (hilo.isAlive()) hilo.stop();
        } catch (Exception e) {
            System.out.println("Error al cerrarHilo ... ");
            e.printStackTrace();
        }
    }                                    // cerrarThread()

    public void enviar_cad(String cad_usu) {
        try {
            // una linea entera cada vez: el hilo de la conexion y el servidor escriben aqui
            synchronized (salida) {
            // Puts CRLF before and after each message so it starts on a fresh line at the client.
            salida.writeBytes("\r\n" + cad_usu + "\r\n");
	    salida.flush();
            }
	
	} catch (Exception e){
            // A failed write is treated as a lost connection.
            virtaula.borrar_usu(id_hilo,nombre_usu);
            cerrarSocket();
            cerrarThread();
        }
    }

    /**
     * Keeps prompting until a name is accepted or maxNErroresAcceso invalid entries are counted.
     * Empty names and names starting with '.' or '@' add to intentos. A name already in the chat
     * prompts again without adding to intentos. An IOException while reading gives null.
     */
    public String generaNombreUsuario() {
        String nombre = null;
        boolean centinela;
        int intentos = 0;

        try {
	    
            centinela = true;
            while ((centinela) && (intentos < maxNErroresAcceso)) {
                enviar_cad("Nombre usuario: ");
		nombre=recibido.readLine();
                if( nombre.length() > 0) {
                   if ((String.valueOf(nombre.charAt(0)).equals(".")) || (String.valueOf(nombre.charAt(0)).equals("@"))) { 
                      intentos++;
                      virtaula.mandaMensajeUno("Primer caracter invalido (. @)", id_hilo);
                   } else {
                      if (virtaula.isNombreEnChat(nombre)) {
                          virtaula.mandaMensajeUno("Nombre en uso. Pruebe otro",id_hilo);
                      } else {
                          centinela = false;
                      }
                   }
                } else {
                   intentos++;
                   virtaula.mandaMensajeUno("Nombre usuario: ",id_hilo);
                }
            }
        } catch (IOException e) {
            nombre = null;
        }
        
        // After 5 invalid entries the name is replaced by a generated one, for example user_3 for
        // id_hilo 3.
        if( intentos >= maxNErroresAcceso ) nombre = "user_" + String.valueOf(id_hilo);
	
        id_grupo=0;
        if (nombre != null)
            virtaula.mandaMensajeUno(".OK:"+nombre+":"+id_grupo, id_hilo);
        id_grupo=0;
        return nombre;
    }                                              // generaNombreUsuario()

    public String getIPInfo() {
        return sock.getInetAddress().toString();
    }

    public boolean isClienteActivado() {
        return clienteActivado;
    }

    public boolean isRemoto() {
       return remoto;
    }

    public void manejaMensaje(String buff) {
       virtaula.manejaMensaje(nombre_usu, id_hilo, buff);
    }

    public void run() {
       try {
           // A null name means no user was registered, so the else branch closes the connection.
           if ((nombre_usu = generaNombreUsuario()) != null) {
              virtaula.logger.logMsg("Autenticado: " + dir_usu + ":" + nombre_usu);
              clienteActivado = true;
              virtaula.mandaMensajeTodos(virtaula.MSG_CONECTADO_NEW_USER+nombre_usu);
              virtaula.lista_usuario(id_hilo);
              virtaula.lista_usuario_vector();
              // se sale del bucle por excepcion cuando se pierde la conexion
              do {
                 buffer = recibido.readLine();
                 // Each line is cut and trimmed by tratar_buffer before virtaula sees it.
                 buffer = tratar_buffer(buffer);
                 virtaula.manejaMensaje(nombre_usu, id_hilo, buffer);
              } while(true);
           } else {
	      virtaula.borrar_usu(id_hilo, nombre_usu);
              cerrarSocket();
              cerrarThread();
           }
       } catch (Exception e) {
           virtaula.borrar_usu(id_hilo, nombre_usu);
           cerrarSocket();
           cerrarThread();
       }
    }

    public void setRemoto(boolean nr) {
       remoto = nr;
    }

    /**
     * Keeps the first 79 characters, then trims, so a 100-character line comes out at most 79
     * long. Trimming after the cut also drops any spaces that the cut leaves at the end.
     */
    public String tratar_buffer(String buffer) {
       if (buffer.length() > 79) buffer = buffer.substring(0,79);
       buffer=buffer.trim();
       
       return buffer;
    }

}
