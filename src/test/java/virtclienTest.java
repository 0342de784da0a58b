import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class virtclienTest {

	@BeforeClass
	public static void arrancar() throws Exception {
		Prueba.servidor();
	}

	// el cliente como lo arranca su anfitrion
	static virtclien alojar(String... parametros) throws Exception {
		String[] args = new String[parametros.length + 1];
		args[0] = "virtclien";
		System.arraycopy(parametros, 0, args, 1, parametros.length);
		return (virtclien) AppletViewer.abrir(args).applet;
	}

	// el usuario escribe en el campo "User >" y pulsa Intro
	static void escribir(virtclien c, String texto) throws Exception {
		Prueba.enEDT(() -> {
			c.campo_entrada.setText(texto);
			c.campo_entrada.dispatchEvent(new ActionEvent(c.campo_entrada, ActionEvent.ACTION_PERFORMED, texto));
		});
	}

	static virtclien entrar(String nombre) throws Exception {
		virtclien c = alojar();
		// Types the name only after the server's prompt appears. The waits here never fail on
		// timeout.
		Prueba.esperarHasta(() -> c.campo_salida.getText().contains("Nombre usuario"));
		escribir(c, nombre);
		Prueba.esperarHasta(() -> nombre.equals(c.rotuloUser.getText()));
		return c;
	}

	static void pulsar(Component boton) throws Exception {
		Prueba.enEDT(() -> boton.dispatchEvent(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, "")));
	}

	@Test
	public void entrarYChatear() throws Exception {
		virtclien c = entrar("carla");
		assertTrue(c.campo_entrada.getSize().width > 0 && c.campo_entrada.getSize().height > 0);
		assertEquals("carla", c.rotuloUser.getText());
		// The user list fills asynchronously, so the test waits before asserting.
		Prueba.esperarHasta(() -> java.util.Arrays.asList(c.lista_usuarios.getItems()).contains("carla"));
		assertTrue(java.util.Arrays.asList(c.lista_usuarios.getItems()).contains("carla"));

		Prueba.Cliente dani = new Prueba.Cliente("dani");
		dani.enviar("buenos dias");
		Prueba.esperarHasta(() -> c.campo_salida.getText().contains("dani> buenos dias"));
		assertTrue(c.campo_salida.getText().contains("dani> buenos dias"));

		// mensaje privado: doble clic en la lista, texto, boton Private
		Prueba.esperarHasta(() -> java.util.Arrays.asList(c.lista_usuarios.getItems()).contains("dani"));
		Prueba.enEDT(() -> {
			// A list action event stands for a double click. Button 1 then sends the field text to
			// dani alone.
			c.lista_usuarios.select(java.util.Arrays.asList(c.lista_usuarios.getItems()).indexOf("dani"));
			c.lista_usuarios.dispatchEvent(new ActionEvent(c.lista_usuarios, ActionEvent.ACTION_PERFORMED, "dani"));
			c.campo_entrada.setText("solo para ti");
		});
		pulsar(c.controles.getButtom(1));
		assertNotNull(dani.esperar("@ > solo para ti"));
		dani.cerrar();
	}

	@Test
	public void pizarraCompartida() throws Exception {
		virtclien uno = entrar("pizarra1");
		virtclien dos = entrar("pizarra2");
		// Waits until the second client sees an empty board, so the size 1 check counts only the
		// new point.
		uno.sendMessage(".clr");
		Prueba.esperarHasta(() -> Prueba.elementos(dos).isEmpty());
		uno.sendMessage(".aap");
		VTableroGeo tablero = Prueba.tablero(uno);
		Prueba.enEDT(() -> {
			// The point placed on one client must reach the other through the server with the same
			// coordinates.
			tablero.dispatchEvent(new MouseEvent(tablero, MouseEvent.MOUSE_PRESSED, 0, 0, 120, 80, 1, false, MouseEvent.BUTTON1));
			tablero.dispatchEvent(new MouseEvent(tablero, MouseEvent.MOUSE_RELEASED, 0, 0, 120, 80, 1, false, MouseEvent.BUTTON1));
		});
		for (virtclien c : new virtclien[] { uno, dos }) {
			Prueba.esperarHasta(() -> Prueba.elementos(c).size() == 1);
			assertEquals(1, Prueba.elementos(c).size());
			assertEquals(120, Prueba.elemento(c, 0).getX(), 0);
			assertEquals(80, Prueba.elemento(c, 0).getY(), 0);
		}
	}

	@Test
	public void param0SeDibujaAlIniciar() throws Exception {
		File f = File.createTempFile("figura", ".geo");
		// The third line has type 4 and must become a two-point line as element 2.
		Files.write(f.toPath(), "0:100.0:50.0\n0:200.0:150.0\n4:0:1:\n".getBytes());
		virtclien c = alojar("param0=" + f.getAbsolutePath());
		assertEquals(3, Prueba.elementos(c).size());
		assertEquals(vElementGeom.vLine2Point, Prueba.elemento(c, 2).getTipo());
		assertEquals(200, Prueba.elemento(c, 1).getX(), 0);

		virtclien sinFichero = alojar();
		// Without param0 the client starts with 18 elements.
		assertEquals(18, Prueba.elementos(sinFichero).size());
	}

	@Test
	public void botonPanelOcultaYMuestraElChat() throws Exception {
		virtclien c = alojar();
		// BPanelTexto toggles the chat panel, and panelTextoPintado follows its state.
		assertTrue(c.panelTextoPintado && c.BPanelTexto.isShowing());
		pulsar(c.BPanelTexto);
		assertFalse(c.panelTextoPintado);
		assertFalse(c.panelTexto.isShowing());
		pulsar(c.BPanelTexto);
		assertTrue(c.panelTexto.isShowing());

		// el menu de texto lleva tambien sus colores
		pulsar(c.BMenu);
		pulsar(c.BMenu);
		// After two presses the tool panel shows two children, the second being the colours.
		java.awt.Container menu = (java.awt.Container) Prueba.campo(c.pizarra, "panHerram");
		assertTrue(menu.isShowing());
		assertTrue(menu.getComponentCount() == 2 && menu.getComponent(1).isShowing());
	}

	@Test
	public void rootAdministraDesdeElCliente() throws Exception {
		// The server tool panel holds 8 components.
		assertEquals(8, new VHerramServer().getComponentCount());
		virtclien root = entrar("profe");
		// A highlighted button must keep its background different from its foreground.
		root.controlesServer.hiliteButtom(0);
		assertNotEquals(root.controlesServer.getButtom(0).getBackground(), root.controlesServer.getButtom(0).getForeground());
		Prueba.Cliente alumno = new Prueba.Cliente("alumno");
		// After .joju the server controls are visible. Button 2 queries the named user, 3 sends
		// ..l and 0 removes the user.
		escribir(root, ".joju");
		assertTrue(root.controlesServer.isVisible());
		root.controlesServer.setNameField("alumno");
		pulsar(root.controlesServer.getButtom(2));
		Prueba.esperarHasta(() -> root.campo_salida.getText().contains("alumno <desde> /127.0.0.1"));
		assertTrue(root.campo_salida.getText().contains("alumno <desde> /127.0.0.1"));
		pulsar(root.controlesServer.getButtom(3));
		assertNotNull(alumno.esperar("..l"));
		pulsar(root.controlesServer.getButtom(0));
		assertNotNull(alumno.esperar("Adios"));
	}

	// la red arranca cuando el anfitrion, con el stub ya dado, llama a start(); y de nuevo si se perdio
	@Test
	public void laRedArrancaConStart() throws Exception {
		// The network does not start in the constructor, only in start() after setStub and init.
		virtclien c = new virtclien();
		Thread.sleep(300);
		AppletViewer visor = new AppletViewer();
		visor.base = new File(".").toURI().toURL();
		c.setStub(visor);
		c.init();
		c.start();
		Prueba.esperarHasta(() -> c.campo_salida.getText().contains("Nombre usuario"));
		escribir(c, "viajero");
		Prueba.esperarHasta(() -> "viajero".equals(c.rotuloUser.getText()));
		assertEquals("viajero", c.rotuloUser.getText());

		// Removing the user on the server ends the network thread and leaves the client in local
		// mode; a second start() reconnects.
		virtaula.panel.removeUsuario("viajero");
		Prueba.esperarHasta(() -> !c.hilo.isAlive());
		assertFalse(c.isModoRemoto());
		c.start();
		Prueba.esperarHasta(() -> c.campo_salida.getText().contains("Nombre usuario"));
		pulsar(c.BPanelTexto);
		escribir(c, "viajero2");
		Prueba.esperarHasta(() -> "viajero2".equals(c.rotuloUser.getText()));
		assertEquals("viajero2", c.rotuloUser.getText());
	}

	@Test
	public void appletClienteRedAbreYCierraSuSocket() throws Exception {
		AppletClienteRed red = (AppletClienteRed) AppletViewer.abrir(new String[] { "AppletClienteRed" }).applet;
		// v holds the server's connections, so opening one socket adds one entry and closing it
		// removes that entry.
		int antes = virtaula.v.size();
		red.abrir_socket();
		Prueba.esperarHasta(() -> virtaula.v.size() == antes + 1);
		assertEquals(antes + 1, virtaula.v.size());
		red.cerrar_socket();
		Prueba.esperarHasta(() -> virtaula.v.size() == antes);
		assertEquals(antes, virtaula.v.size());
	}
}
