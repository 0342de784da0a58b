import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Vector;

// Utilidades comunes de las pruebas: servidor en el puerto 7000 (una vez por JVM),
// clientes de socket como los de virtclien, y acceso a los elementos del tablero.
class Prueba {

	static boolean servidorArrancado = false;

	/**
	 * Runs the server on a daemon thread so it never keeps the JVM alive. It waits up to 10 s for
	 * the panel, then marks the server as started even if no panel appeared.
	 */
	static synchronized void servidor() throws Exception {
		if (servidorArrancado) return;
		Thread t = new Thread(() -> virtaula.main(new String[0]));
		t.setDaemon(true);
		t.start();
		for (int i = 0; i < 100 && virtaula.panel == null; i++) Thread.sleep(100);
		servidorArrancado = true;
	}

	// cliente de socket crudo que habla el protocolo de virtclien
	static class Cliente {
		Socket sock;
		BufferedReader in;
		PrintWriter out;

		Cliente() throws IOException {
			sock = new Socket("localhost", 7000);
			// The 5 s read timeout makes esperar throw instead of hanging when an expected line
			// never arrives.
			sock.setSoTimeout(5000);
			in = new BufferedReader(new InputStreamReader(sock.getInputStream()));
			out = new PrintWriter(sock.getOutputStream(), true);
		}

		/**
		 * Runs the login handshake and returns only after the server acknowledges the name with
		 * the :0 suffix.
		 */
		Cliente(String nombre) throws IOException {
			this();
			esperar("Nombre usuario");
			enviar(nombre);
			esperar(".OK:" + nombre + ":0");
		}

		/**
		 * Writes CRLF explicitly, because println would use the platform separator.
		 */
		void enviar(String linea) { out.print(linea + "\r\n"); out.flush(); }

		// lee hasta una linea que contiene el texto; null si se cierra la conexion
		String esperar(String texto) throws IOException {
			String linea;
			while ((linea = in.readLine()) != null)
				if (linea.contains(texto)) return linea;
			return null;
		}

		void cerrar() throws IOException { sock.close(); }
	}

	/**
	 * Looks up only fields declared by the object's own class. An inherited or missing field
	 * becomes a RuntimeException.
	 */
	static Object campo(Object ob, String nombre) {
		try {
			Field f = ob.getClass().getDeclaredField(nombre);
			f.setAccessible(true);
			return f.get(ob);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static VTableroGeo tablero(virtclien c) {
		return (VTableroGeo) campo(c.pizarra, "tableroGeo");
	}

	static Vector elementos(virtclien c) {
		return (Vector) campo(tablero(c), "geoBD");
	}

	static vElementGeom elemento(virtclien c, int i) {
		return (vElementGeom) elementos(c).elementAt(i);
	}

	// pinta los elementos como lo hace el tablero: calcula radios e intersecciones
	static void pintar(virtclien c) throws Exception {
		Graphics g = new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB).getGraphics();
		for (Object ob : elementos(c)) ((vElementGeom) ob).paint(g);
	}

	// cliente sin servidor: trabaja en modo local
	static virtclien clienteLocal() throws Exception {
		virtclien c = new virtclien(true);
		c.start();
		// Waits up to 5 s for local mode, then clears the board so every test starts with zero
		// elements.
		for (int i = 0; i < 100 && c.isModoRemoto(); i++) Thread.sleep(50);
		c.sendMessage(".clr");
		return c;
	}

	// un clic en el tablero, con los mensajes que manda el raton
	static void clic(virtclien c, int x, int y) throws Exception {
		// Paints first so that derived elements have current coordinates before the click is
		// resolved.
		pintar(c);
		c.sendMessage(".md:u:" + x + ":" + y + ":2");
		c.sendMessage(".mu:u:" + x + ":" + y + ":-1");
	}

	static void enEDT(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/**
	 * Polls 100 times every 50 ms, about 5 s, and returns without failing on timeout; callers
	 * assert afterwards.
	 */
	static void esperarHasta(java.util.function.BooleanSupplier cond) throws Exception {
		for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) Thread.sleep(50);
	}
}
