import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

/** Toda la funcionalidad de lectura/escritura se concentra aqui
 */

public class conRWPDA{
  static final byte NUEVALINEA = 10;
  static final byte RETORNO = 13;
  public static final String SEPARADOR=";";
    
    //********************************************************************************
    //Procesado de ficheros, leer linea a linea, cada linea...todo
    //********************************************************************************
    public static Vector openFileAndGetBasicVectorOfLines(InputStream in,int disponibles){
        // Reads with one read call of at most disponibles bytes and decodes with the platform
        // charset. Lines split on "\n" only, so a preceding "\r" stays in the line. Blank lines
        // are kept: "a\n\nb" gives ["a", "", "b"]. Any exception is swallowed, and the lines
        // collected so far are returned.
        String str;
        Object ob;
        Vector v2 = new Vector();
        try{
            byte[] b = new byte[disponibles];
            int lon = in.read(b);
          
            in.close();
            // On a stream already at its end, read returns -1, this constructor throws, and an
            // empty vector comes back.
            str= new String(b,0,lon);
            // This lets the last line count even without a final newline. It also means a
            // zero-length read yields one empty line, [""].
            if(!str.endsWith("\n")) str+="\n";
            StringTokenizer strTok = new StringTokenizer(str,"\n");
	
	    if(str.length()<=0)return v2;
	    System.out.println("CONTROL RW 3 "+str.length());
	    System.out.println("CONTROL RW 4 "+strTok.hasMoreElements());
	    int ii = 0;
            int index = str.indexOf("\n");
            System.out.print("INDEX = "+index);
            while(index>=0){
                ob = str.substring(ii,index);
	    
                v2.addElement(ob);
                ii = index+1;
                index = str.indexOf("\n",ii);
            }
            System.out.println("INDEX v= "+v2.size());
            return v2;
            
        }catch(IOException e){

        }catch(Exception ex){
            
        }
        System.out.println("SIZE VECTOR "+v2.size());
        return v2;
    }
    
    /**
     * The size comes from available(). Any failure, including a missing file, gives an empty
     * vector, never null.
     */
    public static Vector openFileAndGetBasicVectorOfLines(String fileName){
        Vector v=null;
        FileInputStream fis=null;
        try{
            fis = new FileInputStream(fileName);
            InputStream in = new BufferedInputStream(fis);
            v = openFileAndGetBasicVectorOfLines(in,fis.available());
        }catch(Exception ex){
            v = new Vector();
        }
        return v;
    }
    
    //********************************************************************************
    //Salvar ficheros de cadenas, una por linea
    //********************************************************************************
    public static void openFileAndSaveBasicVectorOfLines(String fileName, Vector v) {
        
        // Writes each element's bytes in the platform charset followed by byte 10, the separator
        // the loader splits on. Elements must be Strings. An IOException is printed and not
        // rethrown.
        try{
            FileOutputStream fos = new FileOutputStream(fileName);
            OutputStream out = new BufferedOutputStream(fos);
            String str;
            for(int i=0;i<v.size();i++){
                
                str = (String)v.elementAt(i);
                byte[] b = str.getBytes();
                out.write(b);
                out.write(NUEVALINEA);
                System.out.println("LINEA_>"+str);
            }
            out.close();
            System.out.println("Saved "+fileName);
        }catch(IOException e){
            System.out.println(e);
        }
    }
}
