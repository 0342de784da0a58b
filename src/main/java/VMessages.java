import java.awt.Panel;

/**
 * Command codes and the text shown for each one.
 */
class VMessages extends Panel
{
  /**
   * Every code is "." plus three characters and none is a prefix of another. getTextoComando
   * relies on this, so a new code needs its own test there.
   */
  public static final String C_AddActivePoint = ".aap";
  public static final String C_AddB2r = ".abr";
  public static final String C_AddBarPoint = ".abp";
  public static final String C_AddCircle3P = ".ac3";
  public static final String C_AddCircleCR = ".acc";
  public static final String C_AddCircleDiam = ".acd";
  public static final String C_AddCuaPoint = ".acp";
  public static final String C_AddI2c = ".aic";
  public static final String C_AddI2r = ".air";
  public static final String C_AddIcr = ".ai2";
  public static final String C_AddInverso = ".aio";
  public static final String C_AddLine2Point = ".al2";
  public static final String C_AddMidPoint = ".amp";
  public static final String C_AddP3PPEnd = ".ape";
  public static final String C_AddP3PPoint = ".app";
  public static final String C_AddParalela3P = ".apa";
  public static final String C_AddParalelaCota = ".apc";
  public static final String C_AddPuntoInverso = ".api";
  public static final String C_AddRectaTanPC = ".at1";
  public static final String C_AddTransfInvers = ".ati";
  public static final String C_CAMBIAR_COLOR = ".scc";
  public static final String C_Cambiar_Propiedad_Objeto = ".cpo";
  public static final String C_ChangeTexto = ".ste";
  public static final String C_ClearLastElement = ".cll";
  public static final String C_ClearPizarra = ".clr";
  public static final String C_DecrPunto = ".cdp";
  public static final String C_Down = ".wdo";
  public static final String C_IncrPunto = ".cip";
  public static final String C_LabelTexto = ".stl";
  public static final String C_Left = ".wle";
  public static final String C_MoveCommand = ".sc0";
  public static final String C_RepeatCommand = ".sc1";
  public static final String C_Reset = ".wre";
  public static final String C_Right = ".wri";
  public static final String C_SelectCommand = ".sc2";
  public static final String C_SwitchVerTextoAll = ".stx";
  public static final String C_UnClearPizarra = ".cls";
  public static final String C_Up = ".wup";

  public static String getTextoComando(String comando)
  {
    // A leading space gives a "no info" text: " x" returns " No hay info sobre x".
    if (comando.indexOf(" ") == 0) return " No hay info sobre" + comando;
    if (comando.indexOf(".aap") == 0) return "PUNTO ACTIVO";
    if (comando.indexOf(".abp") == 0) return "AÑADIR BARICENTRO";
    if (comando.indexOf(".abr") == 0) return "AÑADIR BISECTRIZ";
    if (comando.indexOf(".acc") == 0) return "AÑADIR CIRCUNFERENCIA CENTRO RADIO";
    if (comando.indexOf(".acd") == 0) return "AÑADIR CIRCUNFERENCIA DIAMETRO";
    if (comando.indexOf(".acp") == 0) return "AÑADIR BARICENTRO TETRAEDRO";
    if (comando.indexOf(".ac3") == 0) return "AÑADIR CIRCUNFERENCIA TRES PUNTOS";
    if (comando.indexOf(".aio") == 0) return "AÑADIR INNVERSO DE";
    if (comando.indexOf(".air") == 0) return "AÑADIR INTER DOS RECTAS";
    if (comando.indexOf(".aic") == 0) return "AÑADIR INTER DOS CIRC";
    if (comando.indexOf(".ai2") == 0) return "AÑADIR INTER RECTA Y CIRCUNF";
    if (comando.indexOf(".al2") == 0) return "AÑADIR LINEA POR DOS PUNTOS";
    if (comando.indexOf(".amp") == 0) return "AÑADIR PUNTO MEDIO";
    if (comando.indexOf(".apa") == 0) return "AÑADIR PARALELA TRES PUNTOS";
    if (comando.indexOf(".apc") == 0) return "AÑADIR PARALELA COTA";
    if (comando.indexOf(".ape") == 0) return "AÑADIR PERP TRES PUNTOS FIN";
    if (comando.indexOf(".api") == 0) return "AÑADIR PUNTO INVERSO";
    if (comando.indexOf(".app") == 0) return "AÑADIR PERP TRES PUNTOS";
    if (comando.indexOf(".ati") == 0) return "CIRCUNFERENCIA DE AUTOINVERSION";
    if (comando.indexOf(".at1") == 0) return "AÑADIR TANGENTE DESDE UN PUNTO";
    if (comando.indexOf(".cdp") == 0) return "DECREMENTAR TAMAÑO PUNTO";
    if (comando.indexOf(".cip") == 0) return "INCREMENTAR TAMAÑO PUNTO";
    if (comando.indexOf(".cll") == 0) return "BORRAR ULTIMO ELEMENTO";
    if (comando.indexOf(".clr") == 0) return "BORRAR TODO";
    if (comando.indexOf(".cls") == 0) return "ANTIBORRAR TODO";
    if (comando.indexOf(".cpo") == 0) return "CAMBIAR PROPIEDAD OBJETO";
    if (comando.indexOf(".sc1") == 0) return "MODO REPETIR COMANDOS";
    if (comando.indexOf(".sc0") == 0) return "MODO MOVER ELEMENTO ACTIVO";
    if (comando.indexOf(".sc2") == 0) return "MODO SELECCIONAR ELEMENTO";
    if (comando.indexOf(".scc") == 0) return "CAMBIAR COLOR";
    if (comando.indexOf(".stx") == 0) return "VISUALIZACION TEXTO";
    if (comando.indexOf(".ste") == 0) return "CAMBIAR TEXTO";
    if (comando.indexOf(".stl") == 0) return "ETIQUETAR AUTOMATICAMENTE";
    if (comando.indexOf(".wdo") == 0) return "VENTANA ABAJO";
    if (comando.indexOf(".wle") == 0) return "VENTANA IZQUIERDA";
    if (comando.indexOf(".wri") == 0) return "VENTANA DERECHA";
    if (comando.indexOf(".wre") == 0) return "VENTANA INICIAL";
    if (comando.indexOf(".wup") == 0) return "VENTANA ARRIBA";
    // Unknown codes, and the empty string, come back unchanged.
    return comando;
  }
}
