/*
 * Forwards item changes of the Remoto radio button to PanelServer, which then sends the
 * remote-mode message.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_checkboxRemoted_itemAdapter implements ItemListener {
	PanelServer adaptee;
	PanelServer_checkboxRemoted_itemAdapter(PanelServer adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.checkboxRemoted_itemStateChanged(e);
	}
}
