/**
 * Mutable holder for one double value, read and written through getValue and setValue.
 */
class RestriccionMetrica
{
	double valor;
	public RestriccionMetrica(double val)
	{
		valor=val;
	}
	double getValue() { return valor; }
	void setValue(double newval) { valor=newval; }
}
