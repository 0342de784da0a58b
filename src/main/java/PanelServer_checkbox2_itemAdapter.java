/*
 * Forwards item changes of the console monitoring check box to
 * PanelServer.checkbox2_itemStateChanged, toggling log echo.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_checkbox2_itemAdapter implements ItemListener {
	PanelServer adaptee;
	PanelServer_checkbox2_itemAdapter(PanelServer adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.checkbox2_itemStateChanged(e);
	}
}
