package oracle.adfmf.metadata;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * A properties file whose location the subclass names.  Besides the usual one value per
 * key, a key may be repeated in the file to give a list of values.
 */
public abstract class PropertiesFile
{
  private Properties properties = null;

  /**
   * @return the path of the properties file
   */
  protected abstract String getPropertiesFilePath();

  /**
   * Get the properties of the file, read on first use.  A missing or unreadable file gives
   * no properties.
   *
   * @return the properties (the last value of a repeated key)
   */
  protected synchronized Properties getProperties()
  {
    if (properties == null)
    {
      properties = new Properties();
      File file = new File(getPropertiesFilePath());
      if (file.isFile())
      {
        try
        {
          properties = Utility.loadPropertiesFromFile(file);
        }
        catch (IOException e)
        {
          log("getProperties", e);
        }
      }
    }
    return properties;
  }

  /**
   * Get every value of a key, in file order.
   *
   * @param key the key
   * @return the values; empty when the key or the file is missing
   */
  protected List getValuesForKey(String key)
  {
    List values = new ArrayList();
    File file = new File(getPropertiesFilePath());
    if (!file.isFile())
    {
      return values;
    }

    BufferedReader reader = null;
    try
    {
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "ISO-8859-1"));
      StringBuffer entry = new StringBuffer();
      String line;
      while ((line = reader.readLine()) != null)
      {
        entry.append(line).append('\n');
        if (isContinued(line))
        {
          continue;
        }
        // parse one entry (with its continuation lines) as a properties file of its own
        Properties one = new Properties();
        one.load(new StringReader(entry.toString()));
        entry.setLength(0);
        String value = one.getProperty(key);
        if (value != null)
        {
          values.add(value);
        }
      }
    }
    catch (IOException e)
    {
      log("getValuesForKey", e);
    }
    finally
    {
      Utility.closeSilently(reader);
    }
    return values;
  }

  /**
   * Does a line end with an odd number of backslashes (continued on the next line)?
   */
  private static boolean isContinued(String line)
  {
    int count = 0;
    for (int i = line.length() - 1; i >= 0 && line.charAt(i) == '\\'; i--)
    {
      count++;
    }
    return count % 2 == 1;
  }

  private void log(String method, IOException e)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
    {
      Trace.log(Utility.FrameworkLogger, Level.WARNING, getClass(), method,
                "Cannot read {0}: {1}", new Object[] { getPropertiesFilePath(), e.toString() });
    }
  }
}
