/*
 * Loads an image from a URL and blocks until a media tracker, tied to one shared panel, finishes
 * loading it.
 */
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.net.URL;

// carga de imagenes esperando a que esten disponibles
public class Utilities {

	static Component observador = new Panel();

	public static Image blockingLoad(URL url) {
		Image im = Toolkit.getDefaultToolkit().getImage(url);
		MediaTracker tracker = new MediaTracker(observador);
		tracker.addImage(im, 0);
		try {
			// If interrupted, a message is printed and the image may come back incomplete.
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			System.out.println("blockingLoad interrumpido "+url);
		}
		return im;
	}
}
