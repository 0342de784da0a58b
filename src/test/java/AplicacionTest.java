import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class AplicacionTest {

	/**
	 * Sends a synthetic left-button event with click count 1 on the event thread and waits until
	 * it has been handled.
	 */
	static void raton(Component c, int id, int x, int y) throws Exception {
		Prueba.enEDT(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	/**
	 * Synchronized so that only one test starts the application and the rest reuse its frame. The
	 * wait gives up silently after about 5 s (100 × 50 ms).
	 */
	static synchronized void arrancar() throws Exception {
		if (Aplicacion.frame == null) Aplicacion.main(new String[0]);
		Prueba.esperarHasta(() -> !Aplicacion.cliente.isModoRemoto());
	}

	@Test
	public void botonPuntoYClicEnElTableroAnadenUnPunto() throws Exception {
		arrancar();
		virtclien cliente = Aplicacion.cliente;
		// The point tool is the first child of the first panel; its order string is checked before
		// the tool is used.
		Component punto = ((Container) Aplicacion.miPanel.getComponent(0)).getComponent(0);
		assertEquals(".aap", ((GraphButton) punto).getOrden());
		int antes = Prueba.elementos(cliente).size();

		// A click selects the tool. The point itself is placed by a press and a release on the
		// board, not by a click.
		raton(punto, MouseEvent.MOUSE_CLICKED, 10, 10);
		VTableroGeo tablero = Prueba.tablero(cliente);
		raton(tablero, MouseEvent.MOUSE_PRESSED, 300, 220);
		raton(tablero, MouseEvent.MOUSE_RELEASED, 300, 220);

		assertEquals(antes + 1, Prueba.elementos(cliente).size());
		vElementGeom p = (vElementGeom) Prueba.elementos(cliente).lastElement();
		assertEquals(vElementGeom.vactivePoint, p.getTipo());
		assertEquals(300, p.getX(), 0);
		assertEquals(220, p.getY(), 0);
	}

	@Test
	public void elPanelDeColoresColoreaElElementoPulsado() throws Exception {
		arrancar();
		// Child 1 + 11 is colour button 11, which the asserts below expect to be red.
		Component rojo = ((Container) ((Container) Aplicacion.herramColor.getComponent(0)).getComponent(0)).getComponent(1 + 11);
		Prueba.enEDT(() -> rojo.dispatchEvent(new ActionEvent(rojo, ActionEvent.ACTION_PERFORMED, "11")));
		VTableroGeo tablero = Prueba.tablero(Aplicacion.cliente);
		raton(tablero, MouseEvent.MOUSE_PRESSED, 100, 50);
		raton(tablero, MouseEvent.MOUSE_RELEASED, 100, 50);
		vElementGeom a = Prueba.elemento(Aplicacion.cliente, 0);
		assertEquals("11", a.getColorID());
		assertEquals(java.awt.Color.red, a.getColor());

		// las barras RGB tiñen la muestra del color
		Scrollbar sbRed = (Scrollbar) Prueba.campo(Aplicacion.herramColor, "sbRed");
		assertTrue(sbRed.isShowing());
		Prueba.enEDT(() -> {
			// setValue alone notifies no listener, so the adjustment event is dispatched by hand
			// with the same value.
			sbRed.setValue(200);
			sbRed.dispatchEvent(new AdjustmentEvent(sbRed, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 200));
		});
		assertEquals(new Color(200, 0, 0), ((Button) Prueba.campo(Aplicacion.herramColor, "bColorActual")).getBackground());
	}

	@Test
	public void campoDeTextoYBotonDeEtiquetas() throws Exception {
		arrancar();
		Container botones = (Container) Aplicacion.miPanel.getComponent(0);
		// The text field is the last child of the button panel, and the label button is the one
		// before it.
		TextField campo = (TextField) botones.getComponent(botones.getComponentCount() - 1);
		Prueba.enEDT(() -> {
			campo.setText("true");
			campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_E, 'e'));
		});
		assertEquals("true", Aplicacion.miPanel.getStrSelected());
		raton(botones.getComponent(botones.getComponentCount() - 2), MouseEvent.MOUSE_CLICKED, 10, 10);
		assertTrue(Prueba.tablero(Aplicacion.cliente).isLabelTexto());
	}
}
