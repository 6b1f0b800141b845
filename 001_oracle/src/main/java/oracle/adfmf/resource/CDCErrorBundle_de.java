package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * German rows of CDCErrorBundle. Keys without a row here fall back to the base bundle.
 */
public class CDCErrorBundle_de
  extends ListResourceBundle
{
  public CDCErrorBundle_de()
  {
  }

  static final Object[][] contents =
  {
    {"ADF-MF-11025", "Die Variable {0} kann nicht aufgel\u00f6st werden."},
    {"ADF-MF-11115", "Es wurde keine Bean-Definition {0} gefunden."},
    {"ADF-MF-11155", "Es wurde kein Data Control {0} gefunden."},
    {"ADF-MF-11179", "Die Aufgabe darf nicht null sein."},
  };

  protected Object[][] getContents()
  {
    return contents;
  }
}
