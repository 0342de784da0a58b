import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class virtaulaTest {

	/**
	 * Prueba.servidor starts the shared server only once per JVM, so this is safe in every test
	 * class.
	 */
	@BeforeClass
	public static void arrancar() throws Exception {
		Prueba.servidor();
	}

	@Test
	public void entradaChatYSalida() throws Exception {
		Prueba.Cliente ana = new Prueba.Cliente("ana");
		// A name may not start with '.' or '@' or repeat a connected name. Each refusal lets the
		// client try again.
		Prueba.Cliente otro = new Prueba.Cliente();
		otro.esperar("Nombre usuario");
		otro.enviar(".punto");
		assertNotNull(otro.esperar("Primer caracter invalido"));
		otro.enviar("@arroba");
		assertNotNull(otro.esperar("Primer caracter invalido"));
		otro.enviar("ana");
		assertNotNull(otro.esperar("Nombre en uso"));
		otro.enviar("bea");
		assertNotNull(otro.esperar(".OK:bea:0"));
		// The others see the arrival notice, and the user list ends with the newest name.
		assertNotNull(ana.esperar(" Nuevo invitado ...  bea"));
		assertNotNull(otro.esperar("Usuarios Conectados"));
		String lista = ana.esperar(".ul:");
		assertTrue(lista, lista.contains(":ana:") && lista.endsWith(":bea:"));

		otro.enviar("hola a todos");
		assertNotNull(ana.esperar("bea> hola a todos"));
		// After .s the server says goodbye and closes the socket, so the next read returns null.
		otro.enviar(".s");
		assertNotNull(otro.esperar("Adios"));
		assertNull(otro.esperar("nada mas"));
		assertNotNull(ana.esperar("@ >bea se marcho..."));
		ana.cerrar();
	}

	@Test
	public void cincoNombresInvalidosDanUnNombreDeOficio() throws Exception {
		Prueba.Cliente c = new Prueba.Cliente();
		c.esperar("Nombre usuario");
		// After five invalid names the server assigns a name of the form user_<digits> by itself.
		for (int i = 0; i < 5; i++) c.enviar(".x");
		String ok = c.esperar(".OK:");
		assertTrue(ok, ok.matches("\\.OK:user_\\d+:0"));
		c.cerrar();
	}

	@Test
	public void ordenesDeRoot() throws Exception {
		Prueba.Cliente root = new Prueba.Cliente("raiz");
		Prueba.Cliente luis = new Prueba.Cliente("luis");
		Prueba.Cliente tercero = new Prueba.Cliente("tercero");
		tercero.esperar(".ul:");

		// The m, .m, d, l and r orders from raiz are obeyed before any .joju; the kick below
		// follows .joju.
		root.enviar("@:m:luis:hola luis");
		assertNotNull(luis.esperar("@ > hola luis"));
		assertNotNull(root.esperar(">luis:hola luis"));
		root.enviar("@:.m:luis:en privado");
		assertNotNull(luis.esperar("@ > en privado"));
		assertNotNull(root.esperar("raiz>luis:en privado"));
		root.enviar("@:d:luis:");
		assertNotNull(root.esperar("luis <desde> /127.0.0.1"));
		root.enviar("@:l:luis:");
		assertNotNull(luis.esperar("..l"));
		root.enviar("@:r:luis:");
		assertNotNull(luis.esperar("..r"));
		// nada de lo anterior llega a un tercero, que no puede echar a nadie
		tercero.enviar("@:k:luis:");
		tercero.enviar("marca");
		String linea;
		// Reads up to tercero's own echoed line. No earlier line may mention luis or start with
		// "..", and luis must stay connected.
		while (!(linea = tercero.in.readLine()).contains("tercero> marca"))
			assertFalse(linea, linea.contains("luis") || linea.startsWith(".."));
		assertTrue(virtaula.isNombreEnChat("luis"));

		root.enviar(".joju");
		root.enviar("@:k:luis:");
		assertNotNull(luis.esperar("Adios"));
		assertNull(luis.esperar("nada mas"));
		assertFalse(virtaula.isNombreEnChat("luis"));
		root.cerrar();
		tercero.cerrar();
	}

	/**
	 * Refreshes the panel list, then fires both an item event and an action event for the matching
	 * user, as a click and a double click would.
	 */
	void seleccionar(PanelServer panel, String nombre) throws Exception {
		Prueba.enEDT(() -> {
			panel.button1.dispatchEvent(new ActionEvent(panel.button1, ActionEvent.ACTION_PERFORMED, "updateAll"));
			for (int i = 0; i < panel.listaUsuarios.getItemCount(); i++)
				if (panel.listaUsuarios.getItem(i).equals(nombre)) {
					panel.listaUsuarios.select(i);
					panel.listaUsuarios.dispatchEvent(new ItemEvent(panel.listaUsuarios, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
					panel.listaUsuarios.dispatchEvent(new ActionEvent(panel.listaUsuarios, ActionEvent.ACTION_PERFORMED, nombre));
				}
		});
	}

	void marcar(java.awt.Checkbox cb, boolean estado) throws Exception {
		Prueba.enEDT(() -> {
			cb.setState(estado);
			// setState notifies no listener, so the item event is dispatched by hand.
			cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb, estado ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}

	@Test
	public void ventanaDelServidor() throws Exception {
		PanelServer panel = virtaula.panel;
		Prueba.Cliente eva = new Prueba.Cliente("eva");

		seleccionar(panel, "eva");
		assertTrue(panel.checkboxRemoted.getState());
		marcar(panel.checkboxLocal, true);
		assertNotNull(eva.esperar("..l"));
		seleccionar(panel, "eva");
		assertTrue(panel.checkboxLocal.getState());
		marcar(panel.checkboxRemoted, true);
		assertNotNull(eva.esperar("..r"));

		// While checkbox1 is off, new connections get the closing message.
		marcar(panel.checkbox1, false);
		Prueba.Cliente rechazado = new Prueba.Cliente();
		assertNotNull(rechazado.esperar("CERRANDO ... 20"));
		marcar(panel.checkbox1, true);

		Prueba.enEDT(() -> panel.Remove.dispatchEvent(new ActionEvent(panel.Remove, ActionEvent.ACTION_PERFORMED, "Remove")));
		assertNotNull(eva.esperar("Adios"));
		assertFalse(virtaula.isNombreEnChat("eva"));
	}

	@Test
	public void configuracionYRegistro() throws Exception {
		File log = File.createTempFile("virtaula", ".log");
		File conf = File.createTempFile("virtaula", ".conf");
		Files.write(conf.toPath(), ("# servidor\nserverPort 7123\nlogFile " + log + "\n").getBytes());
		// processCommandLine replaces the static logger, so the logger is restored in finally for
		// the tests that follow.
		Logger anterior = virtaula.logger;
		virtaula servidor = new virtaula();
		servidor.processCommandLine(new String[] { "-CONFIG", conf.toString() });
		try {
			assertTrue(servidor.config.actualizado);
			assertEquals(7123, servidor.config.getServerPort());
			// The connection goes to the server already running on 7000, which writes through the
			// static logger taken from the config file.
			Prueba.Cliente c = new Prueba.Cliente("registrado");
			c.esperar(".ul:");
			c.cerrar();
		} finally {
			virtaula.logger = anterior;
		}
		String texto = new String(Files.readAllBytes(log.toPath()));
		// The log must start with two three-character words before the connection and
		// authentication entries.
		assertTrue(texto, texto.matches("(?s)\\w{3} \\w{3} .*Nueva conexion en curso/127.0.0.1.*Autenticado: /127.0.0.1:registrado.*"));
	}
}
