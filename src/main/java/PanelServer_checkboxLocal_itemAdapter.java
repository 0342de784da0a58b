/*
 * Forwards item changes of the Local radio button to PanelServer, which then sends the local-mode
 * message.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_checkboxLocal_itemAdapter implements ItemListener {
	PanelServer adaptee;
	PanelServer_checkboxLocal_itemAdapter(PanelServer adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.checkboxLocal_itemStateChanged(e);
	}
}
