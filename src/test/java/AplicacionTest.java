import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class AplicacionTest {

	static void raton(Component c, int id, int x, int y) throws Exception {
		Prueba.enEDT(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	public void botonPuntoYClicEnElTableroAnadenUnPunto() throws Exception {
		Aplicacion.main(new String[0]);
		virtclien cliente = Aplicacion.cliente;
		Prueba.esperarHasta(() -> !cliente.isModoRemoto());
		Component punto = ((Container) Aplicacion.miPanel.getComponent(0)).getComponent(0);
		assertEquals(".aap", ((GraphButton) punto).getOrden());
		int antes = Prueba.elementos(cliente).size();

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
}
