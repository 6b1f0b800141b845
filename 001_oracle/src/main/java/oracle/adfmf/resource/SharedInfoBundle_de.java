package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * German rows of SharedInfoBundle. Keys without a row here fall back to the base bundle.
 */
public class SharedInfoBundle_de
  extends ListResourceBundle
{
  public SharedInfoBundle_de()
  {
  }

  static final Object[][] contents =
  {
    {"ADF-MF-40008", "Feature {0} wird initialisiert."},
    {"ADF-MF-40009", "Feature {0} ist initialisiert."},
    {"ADF-MF-40012", "Der Steuerkanal {0} ist eingerichtet."},
    {"ADF-MF-40031", "Feature {0} ist verf\u00fcgbar."},
    {"ADF-MF-40032", "Feature {0} ist nicht verf\u00fcgbar."},
    {"ADF-MF-40034", "Feature {0} wird freigegeben."},
  };

  protected Object[][] getContents()
  {
    return contents;
  }
}
