/*
 * Holds server settings with defaults (port 7000, empty log file and root, console echo on) and
 * overwrites them from a text file of "name value" lines. processConfigurationFile reads the file
 * line by line and hands each line to processConfigurationLine, which first strips leading blanks
 * and '#' comment lines through removeLeadingWhiteSpace. actualizado turns true only after the
 * whole file was read without an exception.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

class ServerConfiguration 
{
	static final char	CONFIG_COMMENT_CHAR = '#';
    public boolean actualizado=false;
	boolean	echoLogToConsole;
	String	logFile			= "";
	int 		serverPort		= 7000;
	String	serverRoot			= "";
	public ServerConfiguration()
	{
		echoLogToConsole=true;
	}
	public void display()
	{
		System.out.println("logFile: " +logFile);
	}
	public boolean echoToConsole()
	{
		return echoLogToConsole;
	}
	public char getCommentChar()
	{
		return CONFIG_COMMENT_CHAR;
	}
	public String getLogFile()
	{
		return logFile;
	}
	public int getServerPort()
	{
		return	serverPort;
	}
	public String getServerRoot()
	{
		return	serverRoot;
	}
	/**
	 * A missing file only prints a message; any exception, such as a non-numeric serverPort, is
	 * caught, leaving values from earlier lines applied and actualizado false.
	 */
	public void processConfigurationFile(String fname) {
		try {
			File configFile	= new File(fname);
			if (configFile.exists()) 
			{
				BufferedReader reader = new BufferedReader(
					new FileReader(configFile));
				String line = null;

				while((line = reader.readLine()) != null) 
				{
					processConfigurationLine(line);
					System.out.println("Procesando linea: " +line);
				}
				reader.close();
				actualizado=true;
			} 
			else 
			{
				System.out.println("No existe fichero: " +fname);
			}
		} 
		catch(Exception e) 
		{
			System.out.println("Error procesando fichero: " +fname);
		}
	}
	/**
	 * Splits at the first space or tab: "serverPort 8080" gives n=10, param "serverPort", arg
	 * "8080". Lines with no separator or ending in it are skipped; arg keeps further leading
	 * blanks, so "serverPort  8080" hands " 8080" to Integer, which throws NumberFormatException.
	 * Unknown names and msg change nothing.
	 */
	public void processConfigurationLine(String line) throws NumberFormatException
	{
		// We skip blank lines and comments
		line = removeLeadingWhiteSpace(line);
		if(line.length() == 0)
			return;
// Determine whether there is a space or tab

		int n1 = line.indexOf(' ');
		int n2 = line.indexOf('\t');
		int n;
		if(n1 == -1)
			n = n2;
		else if(n2 == -1)
			n = n1;
		else if(n1 < n2)
			n = n1;
		else
			n = n2;
		if(n == -1)
			return;
		if(n == line.length() - 1)
			return;

		String param	= line.substring(0, n);
		String arg		= line.substring(n + 1);

		System.out.println("Param "+param+" Arg "+arg);
		
		if( param.equals("serverPort"))
		{
			serverPort	= (new Integer(arg)).intValue();
		}
		else if( param.equals("serverRoot"))
		{
			serverRoot	= arg;

			if(serverRoot.equals(""))
				return;

			// Ensure the root ends with a path separator
			char lastChar = serverRoot.charAt(serverRoot.length() - 1);

			// A root such as /srv/www becomes /srv/www/, while one already ending in / or \ is
			// kept.
			if(lastChar != '/' && lastChar != '\\')
				serverRoot = serverRoot + "/";
		}
		else 
		if( param.equals("logFile"))
		{
			logFile	= arg;
		}
		else if( param.equals("msg"))
		{
		}
	}
	/**
	 * Drops leading spaces and tabs one at a time; returns "" for an empty or blank string or when
	 * the first non-blank character is '#', e.g. "  # port" gives "".
	 */
	String removeLeadingWhiteSpace(String str)
	{
	for(boolean finished = false; !finished; )
		{
			if(str.length() == 0)
				return "";
			char c = str.charAt(0);

			if(c == CONFIG_COMMENT_CHAR)
				return "";
			else if(c == ' ' || c == '\t')
				str = str.substring(1);
			else
				return str;
		}
		return "";
	}
}
