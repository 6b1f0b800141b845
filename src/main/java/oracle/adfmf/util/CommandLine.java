package oracle.adfmf.util;

/**
 * Access to the properties given to the VM on its command line (-Dname=value).
 */
public class CommandLine
{
  private CommandLine()
  {
  }

  /**
   * @param name the property name
   * @return the property value, or null if it is not set
   */
  public static String getProperty(String name)
  {
    return System.getProperty(name);
  }
}
