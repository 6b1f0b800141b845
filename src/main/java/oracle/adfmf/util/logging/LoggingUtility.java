package oracle.adfmf.util.logging;

import java.util.logging.LogManager;

/**
 * Helpers for reading the <code>java.util.logging</code> configuration.
 */
public class LoggingUtility
{
  private LoggingUtility()
  {
  }

  /**
   * Returns a property of the logging configuration (as read by the
   * <code>LogManager</code>), trimmed.
   *
   * @param name the property name
   * @param dflt the value returned when the property is not set
   * @return the property value or the default
   */
  public static String getStringProperty(String name, String dflt)
  {
    String value = LogManager.getLogManager().getProperty(name);
    return (value == null) ? dflt : value.trim();
  }
}
