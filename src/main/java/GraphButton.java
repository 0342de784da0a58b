/*
 * Draws a 35-pixel square button showing an image, or a small centre mark when there is none, and
 * keeps the command string that getOrden returns. down and up shift the image 2 pixels right and
 * down and back, to give a pressed look.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;

public class GraphButton extends Panel {

	private String orden;

	private Image image;

	String info;

	int x = 0, y = 0;

	public GraphButton(Image im, String action, String infodata) {
		this.orden = action;
		this.image = im;
		this.info = infodata;
	}

	public GraphButton(Image im, String action) {
		this(im, action, "");
	}

	public GraphButton() {

	}

	public void down() {
		x = 2;
		y = 2;
		repaint();
	}

	public void up() {
		x = 0;
		y = 0;
		repaint();
	}

	public Dimension getPreferredSize() {
		return new Dimension(35, 35);
	}

	public void paint(Graphics g) {
		g.drawRect(0, 0, 34, 34);
		if (image != null)
			g.drawImage(image, x, y, null);
		else
			g.fillRect(16, 16, 4, 4);
		Toolkit.getDefaultToolkit().sync();
	}

	public String getOrden() {
		return this.orden;
	}

}
