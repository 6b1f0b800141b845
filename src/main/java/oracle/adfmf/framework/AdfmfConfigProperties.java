/*
 * Reads single text values from adfmf-config.xml by walking named child elements down from the
 * parsed root. It returns null when the file cannot be loaded or any element on the path is
 * missing.
 */
package oracle.adfmf.framework;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * An static read/only access utility to query adfmf-config.xml <p>
 * for configuration properties.
 */
 public class AdfmfConfigProperties
 {
  /**
   * Each call asks Utility for the parsed file. On failure the cause is logged at SEVERE and null
   * is returned, so callers treat an unreadable file like a missing element.
   */
  private static XmlAnyDefinition getAdfmfConfigXml()
  {
    XmlAnyDefinition parent = null;
    try
    {
      parent = Utility.getAdfmfConfigXml();
    }
    catch (Exception ex)
    {
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
      {
        Trace.log(Utility.FrameworkLogger,
                  Level.SEVERE,
                  AdfmfConfigProperties.class,
                  "getAdfmfConfigXml",
                  "oracle.adfmf.resource.CDCErrorBundle",
                  "ADF-MF-11154",
                  new Object[]{ex.getMessage()});
      }
    }
    return parent;
  }

  private static String getTextValue(String[] path)
  {
    String strValue = null;
    if (null != path)
    {
      int length = path.length;
      if (length > 0)
      {
        XmlAnyDefinition parent = getAdfmfConfigXml();
        XmlAnyDefinition current = null;
        // Stops as soon as a child lookup returns null. For generic-type/conversion/validated with
        // no conversion element, parent becomes null after the second step and the result is null.
        for (int index = 0; index < length && null != parent; index++)
        {
          // Get the next element in the hierarchy
          current = parent.getChildDefinition(path[index]);
          parent = current;
        }
        if (null != parent)
        {
          strValue = parent.getText();
        }
      }
    }
    return strValue ;
  }

  public static boolean isGenericTypeConversionValidated()
  {
    boolean inGenericTypeConversionValidated = false;
    // text of generic-type/conversion/validated, defaulting to false
    String inValue = getTextValue(new String[]{ "generic-type", "conversion", "validated" } );
    // A missing element or unreadable file gives null text, which is passed to stringToBool with
    // false as the default.
    inGenericTypeConversionValidated = Utility.stringToBool(inValue, false);
    return inGenericTypeConversionValidated;
  }

}
