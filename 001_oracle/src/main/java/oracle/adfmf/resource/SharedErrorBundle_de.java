package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * German rows of SharedErrorBundle. Keys without a row here fall back to the base bundle.
 */
public class SharedErrorBundle_de
  extends ListResourceBundle
{
  public SharedErrorBundle_de()
  {
  }

  static final Object[][] contents =
  {
    {"ADF-MF-10024", "Dem Protokollaufruf wurde ein Null-Logger \u00fcbergeben; die Meldung wird nicht protokolliert."},
    {"ADF-MF-10025", "Dem Protokollaufruf wurde eine Null-Ressourcenbundle-Klasse \u00fcbergeben."},
    {"ADF-MF-10026", "Dem Protokollaufruf wurde eine Null-Aufruferklasse \u00fcbergeben."},
    {"ADF-MF-10054", "Das erforderliche Attribut {0} fehlt."},
    {"ADF-MF-11074", "Es wurde kein Feature mit der ID {0} gefunden."},
    {"ADF-MF-11075", "Es wurde kein Feature mit dem Namen {0} gefunden."},
  };

  protected Object[][] getContents()
  {
    return contents;
  }
}
