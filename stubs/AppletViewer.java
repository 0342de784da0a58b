// STAND-IN: sustituto del visor de applets (appletviewer / plug-in del navegador),
// que no existe en Java 17. Hace solo la parte del anfitrion que usan los applets
// del proyecto: stub, contexto, parametros, ventana y ciclo init/start/stop/destroy.
// No reproduce sonido (getAudioClip devuelve null) ni muestra documentos.
//
// Uso: java AppletViewer <clase> [nombre=valor ...]   (param0, param1, width, height)
// Code base y document base: la URL de la propiedad "codebase"; por defecto el
// directorio actual como URL file:, de modo que el socket va a esta maquina.

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class AppletViewer implements AppletStub, AppletContext {

	Hashtable parametros = new Hashtable();
	URL base;
	Applet applet;
	Frame frame;
	boolean activo = false;

	public static void main(String[] args) throws Exception {
		abrir(args);
	}

	// crea el applet, le da su stub y lo arranca en una ventana
	public static AppletViewer abrir(String[] args) throws Exception {
		AppletViewer visor = new AppletViewer();
		for (int i = 1; i < args.length; i++) {
			int n = args[i].indexOf('=');
			if (n > 0) visor.parametros.put(args[i].substring(0, n), args[i].substring(n + 1));
		}
		String codebase = System.getProperty("codebase");
		visor.base = codebase != null ? new URL(codebase) : new File(".").getCanonicalFile().toURI().toURL();
		visor.applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		visor.applet.setStub(visor);
		visor.frame = new Frame(args[0]);
		visor.frame.add("Center", visor.applet);
		visor.frame.setSize(Integer.parseInt(visor.getParametro("width", "1400")),
				Integer.parseInt(visor.getParametro("height", "700")));
		visor.applet.init();
		visor.frame.setVisible(true);
		visor.frame.validate();
		visor.activo = true;
		visor.applet.start();
		final AppletViewer v = visor;
		visor.frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				v.activo = false;
				v.applet.stop();
				v.applet.destroy();
				System.exit(0);
			}
		});
		return visor;
	}

	String getParametro(String nombre, String def) {
		String valor = getParameter(nombre);
		return valor != null ? valor : def;
	}

	// AppletStub
	public boolean isActive() { return activo; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String nombre) { return (String) parametros.get(nombre); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int ancho, int alto) { applet.setSize(ancho, alto); }

	// AppletContext
	public AudioClip getAudioClip(URL url) { return null; }
	/**
	 * Returns null, where a real applet context loads the image from the URL.
	 */
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String nombre) { return null; }
	/**
	 * Returns null, where a real applet context returns an enumeration of the applets in the
	 * document.
	 */
	public Enumeration getApplets() { return null; }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String destino) { }
	public void showStatus(String estado) { }
	public void setStream(String clave, InputStream flujo) { }
	public InputStream getStream(String clave) { return null; }
	public Iterator getStreamKeys() { return null; }
}
