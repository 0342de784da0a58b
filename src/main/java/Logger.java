/*
 * Writes messages to a log file opened for appending and, when echo is on, to standard output. If
 * the file cannot be opened, or with the no-argument constructor, writer stays null and output
 * goes to the console only.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

// simple class for logging messages
class Logger {
	
	public String logFile="logvirtu.txt";
	public boolean echoLogToConsole=true;
	public BufferedWriter writer=null;
	
	// log to file and console
	public Logger(String fname,boolean echo) {		
		logFile=fname;
		echoLogToConsole=echo;	
		try {
			writer = new BufferedWriter( new FileWriter(fname, true) );
		}
		catch (IOException e) {
					
		}
		
	}

	// log to console only
	public Logger() {};

	public synchronized void datedLog(String msg) {
 		logMsg(new Date().toString()+" "+msg);
	}

	public synchronized void log(String msg) {
		logMsg(" "+msg);
	}

	/**
	 * Flushes after every line; callers go through the synchronized log or datedLog so lines from
	 * different threads do not mix.
	 */
	void logMsg(String msg) {
		if(writer!=null) {
			try {
				writer.write(msg);
				writer.newLine();
				writer.flush();
			}
			catch (IOException e) {}
		}
		if (echoLogToConsole) {
			System.out.println(msg);
		}
	}
}
