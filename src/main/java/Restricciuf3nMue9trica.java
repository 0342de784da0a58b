class Restricciuf3nMue9trica
{
	double valor;
	public Restricciuf3nMue9trica(double val)
	{
		valor=val;
	}
	double getValue() { return valor; }
	void setValue(double newval) { valor=newval; }
}
