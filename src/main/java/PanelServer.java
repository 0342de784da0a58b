/*
 * An AWT panel for watching and steering a running server: it lists user names taken from the
 * static vector virtaula.v and looks up a selected name through the server's getObjeto. It then
 * shows that user's IP and local/remote state. Selection, removal, refresh and the check boxes
 * reach this class through small adapter listeners that call its package-private handlers. The
 * looked-up user is kept in userActivo, and the Local/Remoto radio buttons use it to send a mode
 * message to that user object.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Enumeration;
import java.util.Vector;

public class PanelServer extends Panel
{
	/** 
	 * Referencia al servidor.
	 */
	virtaula server;
	
	Panel	panel1			= new Panel();
	
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	Button		button1		= new Button();
	List 		listaUsuarios	= new List();
	Button 		Remove		= new Button();
	Checkbox 	checkbox1	= new Checkbox();
	BorderLayout	borderLayout3 = new BorderLayout(),borderLayout4 = new BorderLayout(),borderLayout5 = new BorderLayout();
	Panel		panel2		= new Panel();
	Checkbox 	checkbox2	= new Checkbox();
	Label 	 label_IP = new Label();
	Panel panel3 = new Panel();
	Panel panel4 = new Panel(),
		 panel5 = new Panel(),
		 panel6 = new Panel(),
		 panel7 = new Panel(),
		 panel8 = new Panel(),
		 panel9 = new Panel();
	Label 	 label1 = new Label(),
			label2 = new Label(),
			label5 = new Label();
	
	Label 	labelUserName = new Label(),labelIP = new Label();
	GridLayout gridLayout1 = new GridLayout(),gridLayout2 = new GridLayout(),
		gridLayout3 = new GridLayout(),gridLayout4 = new GridLayout(),
		gridLayout5 = new GridLayout();
	CheckboxGroup checkboxGroup1 = new CheckboxGroup();
	Checkbox checkboxRemoted = new Checkbox(),checkboxLocal = new Checkbox();
	Panel panel10 = new Panel();
	
	/**
	 * The layout passed to super is replaced when jbInit calls setLayout with a BorderLayout, so
	 * formato has no lasting effect.
	 */
	public PanelServer(virtaula serv,LayoutManager formato)
	{
		super(formato);
		genera(serv);
	}
	
	public PanelServer(virtaula serv)
	{
		super();
		genera(serv);
	}
	
	/**
	 * Passes the selected name on as is; with no selection AWT's getSelectedItem returns null.
	 */
	void Remove_actionPerformed(ActionEvent e) {
		removeUsuario(listaUsuarios.getSelectedItem());
	}
	
	/**
	 * Shows the name at once, then fills the IP label and the radio pair only if the server finds
	 * an object; otherwise the IP label keeps the previous user's text. Checkbox.setState fires no
	 * ItemEvent, so setting the radio buttons here sends no message back.
	 */
	void actualizaUsuario(String s)
	{
		labelUserName.setText(s);
		if (server == null)
			return;
			
		userActivo=server.getObjeto(s);
		
		if (userActivo == null)	return;
		
		labelIP.setText(userActivo.getIPInfo());
		boolean estado=userActivo.isRemoto();
		checkboxLocal.setState(!estado);
		checkboxRemoted.setState(estado);
		
		System.out.println("dir "+userActivo.dir_usu);
		System.out.println("Remote "+userActivo.isRemoto());
		System.out.println("Cliente Activo "+userActivo.isClienteActivado());
		System.out.println("hilo "+userActivo.id_hilo);
		System.out.println("nombre "+userActivo.nombre_usu);
	}
	
	/**
	 * Builds "@:r:<name>:" for remote and "@:l:<name>:" for local, e.g. user u1 made remote gets
	 * "@:r:u1:"; does nothing until a lookup has succeeded.
	 */
	void asignarEstadoRemote(boolean estado)
	{
		if (userActivo == null) 
			return;
		
		userActivo.manejaMensaje(estado?
			("@:r:"+userActivo.nombre_usu+":"):
			("@:l:"+userActivo.nombre_usu+":"));
	}
	
	/**
	 * Object of the most recently selected user; null until a lookup succeeds, and a failed lookup
	 * sets it back to null.
	 */
	objetovirtaula userActivo=null;
	
	void button1_actionPerformed(ActionEvent e)
	{
		updateAll();
		System.out.println("Updated");
	}
	
	/**
	 * Only user toggles reach the server; the initial true set in jbInit is never sent.
	 */
	void checkbox1_itemStateChanged(ItemEvent e)
	{
		server.setAceptarNewUser(checkbox1.getState());
	}
	
	void checkbox2_itemStateChanged(ItemEvent e)
	{
		virtaula.echoLog(checkbox2.getState());
	}
	
	void checkboxLocal_itemStateChanged(ItemEvent e)
	{
		asignarEstadoRemote(false);
	}
	
	void checkboxRemoted_itemStateChanged(ItemEvent e)
	{
		asignarEstadoRemote(true);
	}
	/**
	 * Dereferences serv for the server IP label before building the widgets, so serv must be
	 * non-null; an exception from jbInit is printed and leaves the panel partly built.
	 */
	public void genera(virtaula serv)
	{
		server=serv;
		setLabelIP( server.sock_virtaula.toString() );
		
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception
	{
		setLayout(borderLayout1);
		panel1.setLayout(borderLayout2);
		button1.setLabel("updateAll");
		button1.addActionListener(new PanelServer_button1_actionAdapter(this));
		// AWT List fires an ActionEvent on double-click or Enter and an ItemEvent on selection, so
		// a single click only looks up the user while a double-click also fills the detail labels.
		listaUsuarios.addActionListener(new PanelServer_listaUsuarios_actionAdapter(this));
		
		Remove.setBackground(Color.red);
		Remove.setLabel("Remove");
		Remove.addActionListener(new PanelServer_Remove_actionAdapter(this));
		listaUsuarios.addItemListener(new PanelServer_listaUsuarios_itemAdapter(this));
		checkbox1.setLabel("Aceptar usuarios");
		checkbox1.setState(true);
		checkbox1.addItemListener(new PanelServer_checkbox1_itemAdapter(this));
		checkbox2.setLabel("Monitorizaci\u00f3n en consola MS-DOS");
		checkbox2.setState(true);
		checkbox2.addItemListener(new PanelServer_checkbox2_itemAdapter(this));
		label1.setText("Server IP");
		panel5.setLayout(gridLayout1);
		panel6.setLayout(gridLayout2);
		gridLayout2.setColumns(1);
		gridLayout2.setRows(6);
		panel2.setLayout(borderLayout3);
		label2.setText("User :");
		panel7.setLayout(gridLayout3);
		labelUserName.setText("");
		panel3.setLayout(borderLayout4);
		label5.setText("IP:");
		panel9.setLayout(gridLayout4);
		labelIP.setText("");
		panel8.setLayout(borderLayout5);
		// Sharing checkboxGroup1 makes Local and Remoto mutually exclusive.
		checkboxRemoted.setCheckboxGroup(checkboxGroup1);
		checkboxRemoted.setLabel("Remoto");
		checkboxRemoted.addItemListener(new PanelServer_checkboxRemoted_itemAdapter(this));
		checkboxLocal.setCheckboxGroup(checkboxGroup1);
		checkboxLocal.setLabel("Local");
		checkboxLocal.addItemListener(new PanelServer_checkboxLocal_itemAdapter(this));
		panel10.setLayout(gridLayout5);
		gridLayout5.setColumns(1);
		gridLayout5.setRows(2);
		// Center holds refresh button, user list and Remove; west the two option boxes; east user
		// name, Local/Remoto and IP; north the server IP.
		add(panel1, BorderLayout.CENTER);
		panel1.add(button1, BorderLayout.NORTH);
		panel1.add(listaUsuarios, BorderLayout.CENTER);
		panel1.add(Remove, BorderLayout.SOUTH);
		add(panel2, BorderLayout.WEST);
		panel2.add(panel6, BorderLayout.NORTH);
		panel6.add(checkbox2, null);
		panel6.add(checkbox1, null);
		add(panel3, BorderLayout.EAST);
		panel3.add(panel7, BorderLayout.NORTH);
		panel7.add(label2, null);
		panel7.add(labelUserName, null);
		panel3.add(panel8, BorderLayout.CENTER);
		panel8.add(panel9, BorderLayout.SOUTH);
		panel9.add(label5, null);
		panel9.add(labelIP, null);
		panel8.add(panel10, BorderLayout.NORTH);
		panel10.add(checkboxLocal, null);
		panel10.add(checkboxRemoted, null);
		add(panel4, BorderLayout.NORTH);
		panel4.add(panel5, null);
		panel5.add(label1, null);
		panel5.add(label_IP, null);
	}
	
	void listaUsuarios_actionPerformed(ActionEvent e)
	{
		selectUsuario(listaUsuarios.getSelectedItem());
		actualizaUsuario(listaUsuarios.getSelectedItem());
	}
	
	void listaUsuarios_itemStateChanged(ItemEvent e)
	{
		selectUsuario(listaUsuarios.getSelectedItem());
	}
	
	void removeUsuario(String user)
	{
		System.out.println("REMOVE Usuario "+ user);
		server.eliminarUsuario(user);
		// Rebuilding the list drops the removed name and clears the selection, but userActivo is
		// not reset.
		updateListaUsuarios();
	}
	
	void selectUsuario(String user)
	{
		System.out.println("selectUsuario Usuario "+ user);
		if (server == null) return;
		
		userActivo=server.getObjeto(user);
	}
	public void setLabelIP(String ip)
	{
		label_IP.setText(ip);
	}
	void updateAll()
	{
		updateListaUsuarios();
	}
	void updateListaUsuarios()
	{
		// Clears the list, then adds each non-null nombre_usu in vector order; every element must
		// be an objetovirtaula or the cast throws ClassCastException, and repeated names appear
		// more than once.
		Vector v=virtaula.v;
		listaUsuarios.removeAll();
		for (Enumeration e = v.elements() ; e.hasMoreElements() ;)
		{
			objetovirtaula OB=(objetovirtaula)e.nextElement();
			if (OB.nombre_usu != null)
			{
				listaUsuarios.add(OB.nombre_usu);
			}
		}
	}
}
