/*
 * Forwards the user list's selection changes to PanelServer.listaUsuarios_itemStateChanged, which
 * only looks the user up.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_listaUsuarios_itemAdapter implements ItemListener {
	PanelServer adaptee;
	PanelServer_listaUsuarios_itemAdapter(PanelServer adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.listaUsuarios_itemStateChanged(e);
	}
}
