/*
 * Forwards the user list's ActionEvent, fired on double-click or Enter, to
 * PanelServer.listaUsuarios_actionPerformed.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelServer_listaUsuarios_actionAdapter implements ActionListener {
	PanelServer adaptee;
	PanelServer_listaUsuarios_actionAdapter(PanelServer adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.listaUsuarios_actionPerformed(e);
	}
}
