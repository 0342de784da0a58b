/*
 * Holds a TCP connection from an applet to the host it was loaded from, on fixed port 7000, with
 * buffered data streams for each direction. abrir_socket must run before the streams are used.
 */
import java.applet.Applet;
import java.awt.HeadlessException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class AppletClienteRed extends Applet{


	Socket cli_socket;		            
	final int puerto=7000;		      
	DataInputStream recibido;		 
	DataOutputStream salida;

	public AppletClienteRed() throws HeadlessException {
		super();
	}
	
	public void abrir_socket(){
		try{  
			// On failure the error is only printed, leaving some or all of the three fields unset.
			cli_socket=new Socket (this.getCodeBase().getHost(),puerto);
			salida= new DataOutputStream(new BufferedOutputStream(cli_socket.getOutputStream()));
			recibido=  new DataInputStream(new BufferedInputStream(cli_socket.getInputStream()));
		}catch (IOException e){
			System.out.println("ERROR! SOCKET");
		};
   }
         
   public void cerrar_socket(){
	   try{
	  		if(cli_socket!=null){
				cli_socket.close();
				recibido.close();
				salida.close();
	        }
	   }catch (IOException e){

	   };
   }

	public String getAppletInfo() {
		return "Pepe- U.P.M. 1999-2005 pepe@correo.example";
	}

	public static void main(String[] args) {

	}

}
