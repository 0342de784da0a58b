/*
 * Forwards item changes of the "Aceptar usuarios" check box to
 * PanelServer.checkbox1_itemStateChanged for the server.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_checkbox1_itemAdapter implements ItemListener {
	PanelServer adaptee;
	PanelServer_checkbox1_itemAdapter(PanelServer adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.checkbox1_itemStateChanged(e);
	}
}
