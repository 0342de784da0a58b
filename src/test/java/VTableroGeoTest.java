import static org.junit.Assert.*;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

public class VTableroGeoTest {

	/**
	 * Tolerance for comparing coordinates and radii, which are computed as doubles.
	 */
	static final double E = 0.01;

	virtclien c;

	// herramienta y clics, como la botonera y el raton del tablero
	vElementGeom construir(String orden, int... xy) throws Exception {
		c.sendMessage(orden);
		for (int i = 0; i < xy.length; i += 2) Prueba.clic(c, xy[i], xy[i + 1]);
		Prueba.pintar(c);
		return (vElementGeom) Prueba.elementos(c).lastElement();
	}

	vElementGeom punto(int x, int y) throws Exception {
		return construir(".aap", x, y);
	}

	static void enPunto(double x, double y, Object ob) {
		vElementGeom p = (vElementGeom) ob;
		assertEquals("x", x, p.getX(), E);
		assertEquals("y", y, p.getY(), E);
	}

	@Test
	public void puntosYCentros() throws Exception {
		c = Prueba.clienteLocal();
		punto(100, 50); punto(200, 150); punto(100, 150); punto(220, 60);
		vElementGeom m = construir(".amp", 100, 50, 200, 150);
		assertEquals(vElementGeom.vMidPoint, m.getTipo());
		enPunto(150, 100, m);
		vElementGeom ba = construir(".abp", 100, 50, 200, 150, 100, 150);
		assertEquals(vElementGeom.vBaricenter, ba.getTipo());
		// Barycentre of (100,50), (200,150) and (100,150) is ((100+200+100)/3, (50+150+150)/3) =
		// (400/3, 350/3).
		enPunto(400 / 3.0, 350 / 3.0, ba);
		vElementGeom b4 = construir(".acp", 100, 50, 200, 150, 100, 150, 220, 60);
		assertEquals(vElementGeom.vCuadricenter, b4.getTipo());
		// Mean of the four points: x = (100+200+100+220)/4 = 155, y = (50+150+150+60)/4 = 102.5.
		enPunto(155, 102.5, b4);
		// The four points plus the midpoint, the barycentre and the four-point centre make 7
		// elements.
		assertEquals(7, Prueba.elementos(c).size());
	}

	@Test
	public void rectasYCircunferencias() throws Exception {
		c = Prueba.clienteLocal();
		Object a = punto(100, 100), b = punto(300, 100);
		punto(100, 300);
		vElementGeom l = construir(".al2", 100, 100, 300, 100);
		assertEquals(vElementGeom.vLine2Point, l.getTipo());
		// The line holds the clicked point objects themselves, checked by identity.
		assertSame(a, l.getP1());
		assertSame(b, l.getP2());
		vElementGeom cr = construir(".acc", 100, 100, 300, 100);
		assertEquals(vElementGeom.vCircleCR, cr.getTipo());
		enPunto(100, 100, cr);
		// The radius is the distance between the two clicks: 300 − 100 = 200.
		assertEquals(200, cr.getR(), E);
		vElementGeom cd = construir(".acd", 100, 100, 300, 100);
		assertEquals(vElementGeom.vCircleDiam, cd.getTipo());
		// A diameter circle is centred on the midpoint (200,100) with radius 200/2 = 100.
		enPunto(200, 100, cd);
		assertEquals(100, cd.getR(), E);
		vElementGeom c3 = construir(".ac3", 100, 100, 300, 100, 100, 300);
		assertEquals(vElementGeom.vCircle3P, c3.getTipo());
		// The circle through (100,100), (300,100) and (100,300) has centre (200,200) and radius
		// sqrt(100² + 100²) = sqrt(20000).
		enPunto(200, 200, c3);
		assertEquals(Math.sqrt(20000), c3.getR(), E);
	}

	@Test
	public void intersecciones() throws Exception {
		c = Prueba.clienteLocal();
		punto(100, 100); punto(300, 300); punto(100, 300); punto(300, 100);
		construir(".al2", 100, 100, 300, 300);
		construir(".al2", 100, 300, 300, 100);
		// (150,150) lies on y = x and (250,150) on x + y = 400, so the clicks pick the two
		// diagonals, which meet at (200,200).
		vElementGeom rr = construir(".air", 150, 150, 250, 150);
		assertEquals(vElementGeom.vI2r, rr.getTipo());
		enPunto(200, 200, rr);

		punto(500, 100); punto(600, 100); punto(650, 100); punto(650, 200);
		construir(".acc", 500, 100, 600, 100);
		construir(".acc", 650, 100, 650, 200);
		vElementGeom cc = construir(".aic", 500, 200, 750, 100);
		assertEquals(vElementGeom.vI2c, cc.getTipo());
		// Circles centred at (500,100) and (650,100), both with r 100, are 150 apart. They meet at
		// x = 575 and y = 100 ± sqrt(100² − 75²); the + root is asserted.
		enPunto(575, 100 + Math.sqrt(100 * 100 - 75 * 75), cc);

		punto(400, 600); punto(700, 600); punto(550, 600); punto(550, 500);
		construir(".al2", 400, 600, 700, 600);
		construir(".acc", 550, 600, 550, 500);
		vElementGeom rc = construir(".ai2", 420, 600, 550, 700);
		assertEquals(vElementGeom.vIcr, rc.getTipo());
		// The line y = 600 and the circle centred at (550,600) with r 100 meet at x 450 and 650;
		// 450 is asserted.
		enPunto(450, 600, rc);
	}

	/**
	 * ultimo(0) is the last element and ultimo(1) the one before it.
	 */
	vElementGeom ultimo(int atras) {
		Vector v = Prueba.elementos(c);
		return (vElementGeom) v.elementAt(v.size() - 1 - atras);
	}

	@Test
	public void perpendicularesYParalelas() throws Exception {
		c = Prueba.clienteLocal();
		punto(100, 450); punto(300, 450); Object p = punto(200, 550);
		construir(".al2", 100, 450, 300, 450);
		// Foot of the perpendicular from (200,550) to the line y = 450 is (200,450).
		vElementGeom pie = construir(".app", 200, 550, 150, 450);
		assertEquals(vElementGeom.vPerp3P, pie.getTipo());
		enPunto(200, 450, pie);
		// The perpendicular keeps the clicked point as P1, and its P2 lies at (200,750).
		vElementGeom perp = construir(".ape", 200, 550, 150, 450);
		assertEquals(vElementGeom.vPerp3PEnd, perp.getTipo());
		enPunto(200, 450, perp);
		assertSame(p, perp.getP1());
		enPunto(200, 750, perp.getP2());
		// The parallel through (200,550) keeps that point as P1, with P2 at (400,550).
		vElementGeom par = construir(".apa", 200, 550, 150, 450);
		assertEquals(vElementGeom.vParalela3P, par.getTipo());
		assertSame(p, par.getP1());
		enPunto(400, 550, par.getP2());
	}

	@Test
	public void tangenteYBisectriz() throws Exception {
		c = Prueba.clienteLocal();
		punto(700, 450); punto(750, 450); Object u = punto(850, 450);
		construir(".acc", 700, 450, 750, 450);
		construir(".at1", 850, 450, 650, 450);
		// .at1 adds the tangent line followed by an auxiliary point, so the line is second to
		// last.
		vElementGeom t = ultimo(1);
		assertEquals(vElementGeom.vRectaTanPC, t.getTipo());
		assertEquals(vElementGeom.vauxPoint, ultimo(0).getTipo());
		assertSame(u, t.getP1());
		// punto de tangencia: cos = r/d = 1/3 desde el centro
		enPunto(700 + 50 / 3.0, 450 - 50 * Math.sqrt(8) / 3, t.getP2());

		punto(450, 600); punto(600, 600); punto(600, 700);
		construir(".al2", 450, 600, 600, 600);
		construir(".al2", 450, 600, 600, 700);
		// As with .at1, the bisector is second to last.
		construir(".abr", 550, 600, 550, 667);
		vElementGeom b = ultimo(1);
		assertEquals(vElementGeom.vBisectriz, b.getTipo());
		enPunto(450, 600, b);
		// forma el mismo angulo con las dos rectas
		vElementGeom q = (vElementGeom) b.getP1();
		double ang = Math.atan2(q.getY() - 600, q.getX() - 450);
		// atan2(100,150) is the direction of the line from (450,600) to (600,700). The other line
		// is horizontal, so equal |cos| means equal angles with both.
		assertEquals(Math.abs(Math.cos(ang)), Math.abs(Math.cos(ang - Math.atan2(100, 150))), E);
	}

	@Test
	public void inversionYPuntoInverso() throws Exception {
		c = Prueba.clienteLocal();
		punto(700, 600); punto(760, 600); punto(730, 600);
		construir(".acc", 700, 600, 760, 600);
		// Both clicks fall on (640,600), which lies on the circle centred at (700,600) with r 60.
		vElementGeom inv = construir(".ati", 640, 600, 640, 600);
		assertEquals(vElementGeom.vInversion, inv.getTipo());
		assertEquals(":3", inv.getString());
		// Inverse of (730,600): r² = 3600 and |P − centre|² = 900, so x = 700 + 3600·30/900 = 820.
		vElementGeom pi = construir(".api", 730, 600);
		assertEquals(vElementGeom.vPuntoInverso, pi.getTipo());
		// centro + r^2 (P - centro) / |P - centro|^2
		enPunto(700 + 3600 * 30 / 900.0, 600, pi);
	}

	// una figura con un elemento de cada tipo, nombres y colores
	void figuraCompleta() throws Exception {
		// The points come first, so every later click at these coordinates selects an existing
		// point.
		int[][] puntos = { { 100, 100 }, { 300, 100 }, { 100, 300 }, { 300, 300 }, { 500, 100 }, { 550, 100 },
				{ 650, 100 }, { 750, 100 }, { 500, 250 }, { 600, 250 }, { 500, 350 }, { 100, 450 }, { 300, 450 },
				{ 200, 550 }, { 700, 450 }, { 750, 450 }, { 850, 450 }, { 450, 600 }, { 600, 600 }, { 600, 700 },
				{ 700, 600 }, { 760, 600 }, { 730, 600 } };
		for (int[] xy : puntos) punto(xy[0], xy[1]);
		construir(".amp", 100, 100, 300, 100);
		construir(".abp", 100, 100, 300, 100, 100, 300);
		construir(".acp", 100, 100, 300, 100, 100, 300, 300, 300);
		construir(".al2", 100, 100, 300, 100);
		construir(".al2", 100, 100, 300, 300);
		construir(".air", 150, 100, 250, 250);
		construir(".acc", 500, 100, 550, 100);
		construir(".acc", 550, 100, 500, 100);
		construir(".aic", 450, 100, 600, 100);
		construir(".acd", 650, 100, 750, 100);
		construir(".ac3", 500, 250, 600, 250, 500, 350);
		construir(".al2", 500, 250, 600, 250);
		construir(".ai2", 580, 250, 621, 300);
		construir(".al2", 100, 450, 300, 450);
		construir(".app", 200, 550, 150, 450);
		construir(".ape", 200, 550, 150, 450);
		construir(".apa", 200, 550, 150, 450);
		construir(".apc", 200, 550, 150, 450);
		construir(".acc", 700, 450, 750, 450);
		construir(".at1", 850, 450, 650, 450);
		construir(".al2", 450, 600, 600, 600);
		construir(".al2", 450, 600, 600, 700);
		construir(".abr", 550, 600, 550, 667);
		construir(".acc", 700, 600, 760, 600);
		construir(".ati", 640, 600, 640, 600);
		construir(".api", 730, 600);
		construir(".api", 700, 150);
		// .ste and .scc carry their value in the order itself; the click picks the element to
		// rename or recolour.
		construir(".ste:Alfa", 100, 100);
		construir(".scc:3", 300, 100);
	}

	/**
	 * Compares the elements in order, so a figure with the same elements in another order fails.
	 * The radius is compared only for circles.
	 */
	static void igual(virtclien esperado, virtclien obtenido) {
		Vector a = Prueba.elementos(esperado), b = Prueba.elementos(obtenido);
		assertEquals(a.size(), b.size());
		for (int i = 0; i < a.size(); i++) {
			vElementGeom x = (vElementGeom) a.elementAt(i), y = (vElementGeom) b.elementAt(i);
			String n = "elemento " + i;
			assertEquals(n, x.getClass(), y.getClass());
			assertEquals(n, x.getTipo(), y.getTipo());
			assertEquals(n, x.getX(), y.getX(), E);
			assertEquals(n, x.getY(), y.getY(), E);
			if (x.getMainTipo() == vElementGeom.vCircle) assertEquals(n, x.getR(), y.getR(), E);
			assertEquals(n, x.getNombre(), y.getNombre());
			assertEquals(n, x.getColorID(), y.getColorID());
		}
	}

	@Test
	public void guardarYAbrirDevuelvenLaMismaFigura() throws Exception {
		c = Prueba.clienteLocal();
		figuraCompleta();
		Prueba.pintar(c);
		virtclien original = c;
		// A second client builds the same figure, so original stays untouched for comparison after
		// verBD rebuilds c.
		c = Prueba.clienteLocal();
		figuraCompleta();
		Vector tipos = new Vector();
		for (Object ob : Prueba.elementos(c)) tipos.add(((vElementGeom) ob).getTipo());
		// Type codes the figure must contain, so saving and reopening cover each listed type.
		for (int t : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 99, 100, 101, 200, 501 })
			assertTrue("tipo " + t, tipos.contains(t));
		// (100,100) was the first point and (300,100) the second, so the name lands on element 0
		// and colour 3 on element 1.
		assertEquals("Alfa", Prueba.elemento(c, 0).getNombre());
		assertEquals("3", Prueba.elemento(c, 1).getColorID());

		// ver BD rehace el tablero con sus lineas y las devuelve para el fichero
		Vector lineas = c.pizarra.verBD();
		Prueba.pintar(c);
		igual(original, c);
		File f = File.createTempFile("figura", ".geo");
		conRWPDA.openFileAndSaveBasicVectorOfLines(f.toString(), lineas);
		// The saved lines must read back unchanged before they are opened in another client.
		assertEquals(lineas, conRWPDA.openFileAndGetBasicVectorOfLines(f.toString()));

		virtclien abierto = Prueba.clienteLocal();
		abierto.openFile(conRWPDA.openFileAndGetBasicVectorOfLines(f.toString()));
		Prueba.pintar(abierto);
		igual(original, abierto);
	}

	@Test
	public void colorNombreEtiquetasBorrarYDeshacer() throws Exception {
		c = Prueba.clienteLocal();
		Object a = punto(100, 100);
		construir(".scc:4", 100, 100);
		assertEquals("4", ((vElementGeom) a).getColorID());
		assertEquals(VHerramColor.getColorN(4), ((vElementGeom) a).getColor());
		construir(".ste:Origen", 100, 100);
		assertEquals("Origen", ((vElementGeom) a).getNombre());

		// With .stl:true new elements get automatic names (P1, M1). With false the name is empty.
		c.sendMessage(".stl:true");
		assertEquals("P1", punto(200, 100).getNombre());
		assertEquals("M1", construir(".amp", 100, 100, 200, 100).getNombre());
		c.sendMessage(".stl:false");
		assertEquals("", punto(300, 100).getNombre());

		// Four elements exist here. .cll leaves 3, .clr empties the board, and .cls brings back
		// those same 3 objects.
		c.sendMessage(".cll");
		assertEquals(3, Prueba.elementos(c).size());
		c.sendMessage(".clr");
		assertEquals(0, Prueba.elementos(c).size());
		c.sendMessage(".cls");
		assertEquals(3, Prueba.elementos(c).size());
		assertSame(a, Prueba.elemento(c, 0));
	}
}
