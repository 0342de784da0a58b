/*
 * An AWT panel of five chat tool buttons that calls back into its virtclien owner. Clicks arrive
 * through the old Event-based action method, which picks the owner method by comparing the button
 * label with the s* constants. vectorButtom holds the buttons so decoraBotones can reset their
 * colours, and hiliteButtom recolours one of them after that reset.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

public class VHerramChat extends Panel
{
    private Button bLimpiarT = new Button("Clear");
		private Button bPrivateT = new Button("Private");
		private Button bSwitchM = new Button("Menu");
		private Button bSwitchMS = new Button("MenuSup");
		private Button bSwitchMType = new Button("Menu Type");
    public static final Color colBackBot=new Color(150,150,255);
	public static final Color colForeBot=new Color(255,255,255);
	public static final Color colForeBotBa=new Color(0,0,255);
    Button jButton1= new Button();
    private virtclien parent;
		public static final String sLimpiarTexto="Clear";
		public static final String sPrivateTexto="Private";
		public static final String sSwitchMenu="Menu";
		public static final String sSwitchMenuSup="MenuSup";
		public static final String sSwitchMenuType="Menu Type";
		/**
		 * Filled by makeUI; both constructors create it before jbInit because decoraBotones
		 * iterates it.
		 */
		private Vector vectorButtom;
    public VHerramChat(virtclien parent)
    {
        this.parent=parent;
				this.vectorButtom=new Vector();
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Leaves parent null; action calls parent without a check, so a click on a labelled button
     * then throws NullPointerException, while sendMessage checks for null.
     */
    public VHerramChat()
	{
	    this.parent=null;
			this.vectorButtom=new Vector();
	    try
	    {
	        jbInit();
	    }
	    catch(Exception e)
	    {
	        e.printStackTrace();
	    }
	}
		/**
		 * Dispatch depends on the label text equalling an s* constant, so renaming a button
		 * without its constant stops its action. Always returns true, marking every event as
		 * handled so none is passed to the enclosing container.
		 */
		public boolean action(Event evt, Object what)
		{
			System.out.println("evt "+evt);
				if (evt.target instanceof Button)
				{
					if (evt.id == Event.ACTION_EVENT)
					{
						String bName=((Button)evt.target).getLabel();
						if (bName.equals(sLimpiarTexto))
						{
							parent.limpiarTexto();
							return true;
						}
						else if (bName.equals(sPrivateTexto))
						{
							parent.PrivateTexto();
							return true;
						}
						else if (bName.equals(sSwitchMenu))
						{
							parent.switchMenu();
							return true;
						}
						else if (bName.equals(sSwitchMenuSup))
						{
							parent.switchMenuSup();
							return true;
						}
						else if (bName.equals(sSwitchMenuType))
						{
							parent.switchMenuType();
							// Revalidates the owner so its layout is recomputed after the menu
							// type changes.
							parent.validate();
							return true;
						}
					}
					return true;
				}
				 return true;
		}
	public void decoraBotones()
	{
		for (Enumeration e = vectorButtom.elements() ;e.hasMoreElements() ;)
		{
				Button OB=(Button)e.nextElement();
				OB.setBackground(Color.white);
				OB.setForeground(Color.red);
		}
	}
	/**
	 * Index order differs from vectorButtom: 3 is Menu Type and 4 is MenuSup. Any other index
	 * yields a new unattached button, so highlighting it changes nothing on screen.
	 */
	Button getButtom(int nb)
	{
		switch (nb)
		{
			case 0: return bLimpiarT;
			case 1: return bPrivateT;
			case 2: return bSwitchM;
			case 3: return bSwitchMType;
			case 4: return bSwitchMS;
			default: return new Button("");
		}
	}
	public void hiliteButtom(int nb)
	{
		// Resets every button to red on white first, so only one button is green at a time.
		decoraBotones();
		// deshilitar
		// hilitar.
		Button b=getButtom(nb);
		b.setLabel(b.getLabel());
		b.setForeground(Color.green);
		
	}
	public void unHiliteButtom(int nb)
	{
	}
    private void jbInit() throws Exception
    {
			
        makeUI();
    }
    public void makeUI()
    {
		
	    vectorButtom.addElement(bLimpiarT);
	    vectorButtom.addElement(bPrivateT);
	    vectorButtom.addElement(bSwitchM);
	    vectorButtom.addElement(bSwitchMS);
	    vectorButtom.addElement(bSwitchMType);
	    decoraBotones();
	    // With 4 rows and no fixed column count, GridLayout computes (5+3)/4 = 2 columns and fills
	    // row by row, so the five buttons take three rows of two.
	    setLayout(new GridLayout(4,1));
	    add(bLimpiarT);
			add(bPrivateT);
			add(bSwitchM);
			add(bSwitchMS);
			add(bSwitchMType);
    }
    void sendMessage(String s)
    {
        // Without an owner the message is dropped silently.
        if (parent != null)
            parent.sendMessage(s);
    }
}
