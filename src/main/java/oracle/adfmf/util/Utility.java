package oracle.adfmf.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.Key;
import java.security.MessageDigest;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.spec.SecretKeySpec;

import oracle.adfmf.framework.FeatureContext;
import oracle.adfmf.framework.FeatureContextManager;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.misc.ISO8601DateTimeUtil;

/**
 * Common utility methods of the framework: the well-known loggers, resource strings,
 * string, byte, stream and properties helpers, platform information, the storage
 * locations, connection lookup and reflection helpers.
 */
public class Utility
{
  /** Index of the framework logger in {@link #WellKnownLogger}. */
  public static final int FRAMEWORK_LOGGER_INDEX = 0;
  /** Index of the application logger in {@link #WellKnownLogger}. */
  public static final int APPLICATION_LOGGER_INDEX = 1;
  /** Index of the performance logger in {@link #WellKnownLogger}. */
  public static final int PERFORMANCE_LOGGER_INDEX = 2;
  /** Index of the performance monitor logger in {@link #WellKnownLogger}. */
  public static final int PERFMON_LOGGER_INDEX = 3;
  /** Index of the traffic logger in {@link #WellKnownLogger}. */
  public static final int TRAFFIC_LOGGER_INDEX = 4;
  /** Index of the AMX logger in {@link #WellKnownLogger}. */
  public static final int AMX_LOGGER_INDEX = 5;

  /** The channel side of the embedded Java VM. */
  public static final int CHANNEL_SIDE_EMBEDDED = 0;
  /** The channel side of the native container. */
  public static final int CHANNEL_SIDE_CONTAINER = 1;

  /** The OS family of iOS devices. */
  public static final int OS_FAMILY_IOS = 0;
  /** The OS family of Android devices. */
  public static final int OS_FAMILY_ANDROID = 1;
  /** The OS family of a desktop VM (hosted mode). */
  public static final int OS_FAMILY_HOSTED = 2;

  /** The names of the OS families, indexed by family. */
  private static final String[] OS_FAMILY_NAMES = { "iOS", "Android", "Desktop" };

  /**
   * The names of the well-known loggers, index-aligned with {@link #WellKnownLogger}.
   * Reloading the logger configuration (FeatureContextManager.reloadLoggerConfig)
   * reassigns the well-known loggers by these names.
   */
  public static String[] WellKnownLoggerName =
    { "oracle.adfmf.framework", "oracle.adfmf.application", "oracle.adfmf.performance",
      "oracle.adfmf.perfmon", "internal.oracle.adfmf.traffic", "oracle.adfmf.amx" };

  /**
   * The well-known loggers. Until the logger configuration is read they are children of the
   * named loggers (suffix ".startup"), so that their records reach the handlers of the named
   * loggers and the first configuration read still replaces them.
   */
  public static Logger[] WellKnownLogger = new Logger[WellKnownLoggerName.length];

  static
  {
    for (int i = 0; i < WellKnownLoggerName.length; i++)
    {
      WellKnownLogger[i] = Logger.getLogger(WellKnownLoggerName[i] + ".startup");
    }
  }

  public static Logger FrameworkLogger = WellKnownLogger[FRAMEWORK_LOGGER_INDEX];
  public static Logger ApplicationLogger = WellKnownLogger[APPLICATION_LOGGER_INDEX];
  public static Logger PerformanceLogger = WellKnownLogger[PERFORMANCE_LOGGER_INDEX];
  public static Logger PerfMonLogger = WellKnownLogger[PERFMON_LOGGER_INDEX];
  public static Logger TrafficLogger = WellKnownLogger[TRAFFIC_LOGGER_INDEX];
  public static Logger AMXLogger = WellKnownLogger[AMX_LOGGER_INDEX];

  private static final String UTF8 = "UTF-8";

  /** The storage locations in use; the defaults until the container sends its own. */
  private static StorageLocations s_storageLocations = new DefaultStorageLocations();

  /** Set when logging was turned off at startup; the logger configuration is then not read. */
  private static boolean s_loggingDisabled = false;

  public Utility()
  {
  }

  // ---------------------------------------------------------------------------------------
  // Logging
  // ---------------------------------------------------------------------------------------

  /**
   * Redirect the standard output and error streams (and with them the console logging)
   * to a file, and/or turn logging off.
   *
   * @param fileName the file to write to; null or empty leaves the streams as they are
   * @param append true to append to an existing file
   * @param disableLogging true to turn all logging off
   */
  public static void redirectLogging(String fileName, boolean append, boolean disableLogging)
  {
    Logger root = Logger.getLogger("");

    if (disableLogging)
    {
      s_loggingDisabled = true;
      root.setLevel(Level.OFF);
      Handler[] handlers = root.getHandlers();
      for (int i = 0; i < handlers.length; i++)
      {
        root.removeHandler(handlers[i]);
      }
      return;
    }

    if (isNotEmpty(fileName))
    {
      try
      {
        PrintStream ps = new PrintStream(new FileOutputStream(fileName, append), true, UTF8);
        System.setOut(ps);
        System.setErr(ps);

        // A console handler keeps the stream it was created with, so the root console
        // handlers are replaced by ones writing to the redirected stream.
        Handler[] handlers = root.getHandlers();
        for (int i = 0; i < handlers.length; i++)
        {
          if (handlers[i] instanceof ConsoleHandler)
          {
            ConsoleHandler ch = new ConsoleHandler();
            ch.setLevel(handlers[i].getLevel());
            ch.setFormatter(handlers[i].getFormatter());
            root.removeHandler(handlers[i]);
            root.addHandler(ch);
          }
        }
      }
      catch (IOException e)
      {
        System.err.println("Unable to redirect the log output to " + fileName + ": " + e);
      }
    }
  }

  /**
   * Read the logger configuration and reassign the well-known loggers.
   *
   * @param loggingPropertiesPath logging.properties file or class path resource; null for
   *        the location given by the storage locations
   */
  public static void readLoggerConfig(String loggingPropertiesPath)
  {
    if (s_loggingDisabled)
    {
      return;
    }
    FeatureContextManager.reloadLoggerConfig(loggingPropertiesPath);
  }

  // ---------------------------------------------------------------------------------------
  // Strings, booleans, bytes
  // ---------------------------------------------------------------------------------------

  /**
   * @return true if the string is null or empty
   */
  public static boolean isEmpty(String s)
  {
    return (s == null) || (s.length() == 0);
  }

  /**
   * @return true if the string is neither null nor empty
   */
  public static boolean isNotEmpty(String s)
  {
    return !isEmpty(s);
  }

  /**
   * @return true if the array is neither null nor empty
   */
  public static boolean isNotEmpty(Object[] a)
  {
    return (a != null) && (a.length > 0);
  }

  /**
   * @return true for "true" in any case, false otherwise
   */
  public static boolean stringToBool(String s)
  {
    return stringToBool(s, false);
  }

  /**
   * @return dflt for a null or empty string, else true for "true" in any case
   */
  public static boolean stringToBool(String s, boolean dflt)
  {
    if (isEmpty(s))
    {
      return dflt;
    }
    return "true".equalsIgnoreCase(s.trim());
  }

  /**
   * @return true for "true" or "yes" in any case
   */
  public static boolean isTrueOrYes(String s)
  {
    if (s == null)
    {
      return false;
    }
    String v = s.trim();
    return "true".equalsIgnoreCase(v) || "yes".equalsIgnoreCase(v);
  }

  /**
   * Replace every occurrence of token in src.
   */
  public static String replaceString(String src, String token, String replacement)
  {
    if (isEmpty(src) || isEmpty(token))
    {
      return src;
    }
    if (replacement == null)
    {
      replacement = "";
    }

    StringBuilder sb = new StringBuilder();
    int start = 0;
    int pos;
    while ((pos = src.indexOf(token, start)) >= 0)
    {
      sb.append(src, start, pos).append(replacement);
      start = pos + token.length();
    }
    sb.append(src.substring(start));
    return sb.toString();
  }

  /**
   * Split a string at each separator; empty tokens are kept.
   */
  public static String[] split(String s, char sep)
  {
    if (s == null)
    {
      return new String[0];
    }

    List tokens = new ArrayList();
    int start = 0;
    int pos;
    while ((pos = s.indexOf(sep, start)) >= 0)
    {
      tokens.add(s.substring(start, pos));
      start = pos + 1;
    }
    tokens.add(s.substring(start));
    return (String[])tokens.toArray(new String[tokens.size()]);
  }

  /**
   * Turn a name read from a document into the key form of bean attribute names:
   * every character that cannot be part of a Java identifier becomes '_'.
   */
  public static String normalizeString(String s)
  {
    if (isEmpty(s))
    {
      return s;
    }

    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      boolean valid = (i == 0) ? Character.isJavaIdentifierStart(c) : Character.isJavaIdentifierPart(c);
      sb.append(valid ? c : '_');
    }
    return sb.toString();
  }

  /**
   * Convert an object array into a string array.
   *
   * @param a the objects
   * @param convert true to convert each element with toString; false to require String
   *        elements (a ClassCastException is thrown otherwise)
   */
  public static String[] toStringArray(Object[] a, boolean convert)
  {
    if (a == null)
    {
      return null;
    }

    String[] ret = new String[a.length];
    for (int i = 0; i < a.length; i++)
    {
      ret[i] = convert ? ((a[i] == null) ? null : a[i].toString()) : (String)a[i];
    }
    return ret;
  }

  /**
   * @return the UTF-8 text of the bytes
   */
  public static String bytesToString(byte[] b)
  {
    return bytesToString(b, UTF8);
  }

  /**
   * @return the text of the bytes in the given character set
   */
  public static String bytesToString(byte[] b, String charset)
  {
    if (b == null)
    {
      return null;
    }
    try
    {
      return new String(b, charset);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalArgumentException(charset, e);
    }
  }

  /**
   * @return the UTF-8 bytes of the string
   */
  public static byte[] stringToBytes(String s)
  {
    if (s == null)
    {
      return null;
    }
    try
    {
      return s.getBytes(UTF8);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalArgumentException(UTF8, e);
    }
  }

  /**
   * @return the class name without its package
   */
  public static String getSimpleClassName(Class c)
  {
    if (c == null)
    {
      return null;
    }
    String name = c.getName();
    return name.substring(name.lastIndexOf('.') + 1);
  }

  /**
   * @return the current time as yyyyMMddHHmmss
   */
  public static String getCurrentTimestamp()
  {
    return getCurrentTimestamp("yyyyMMddHHmmss");
  }

  /**
   * @param pattern a SimpleDateFormat pattern
   * @return the current time in that pattern
   */
  public static String getCurrentTimestamp(String pattern)
  {
    return new SimpleDateFormat(pattern).format(new Date());
  }

  // ---------------------------------------------------------------------------------------
  // Messages and resources
  // ---------------------------------------------------------------------------------------

  /**
   * @return the string of the key in the named bundle (default locale)
   */
  public static String getResourceString(String bundleName, String key)
  {
    return getResourceString(bundleName, key, null);
  }

  /**
   * Return the string of the key in the named bundle (default locale), with the arguments
   * filled in. A missing bundle or key does not throw: the text then names the key, the
   * bundle and the arguments.
   */
  public static String getResourceString(String bundleName, String key, Object[] args)
  {
    ResourceBundle bundle = null;
    if (isNotEmpty(bundleName))
    {
      try
      {
        bundle = BundleFactory.getBundle(bundleName, getClassLoader());
      }
      catch (RuntimeException e)
      {
        bundle = null;
      }
    }
    return formatResourceString(bundle, bundleName, key, args);
  }

  /**
   * Return the string of the key in the bundle, with the arguments filled in. A missing
   * bundle or key does not throw.
   */
  public static String getResourceString(ResourceBundle bundle, String key, Object[] args)
  {
    return formatResourceString(bundle, null, key, args);
  }

  private static String formatResourceString(ResourceBundle bundle, String bundleName, String key,
                                             Object[] args)
  {
    String pattern = null;
    if ((bundle != null) && (key != null))
    {
      try
      {
        pattern = bundle.getString(key);
      }
      catch (RuntimeException e)
      {
        pattern = null;
      }
    }

    if (pattern == null)
    {
      if (bundleName == null && bundle != null)
      {
        bundleName = bundle.getBaseBundleName();
      }
      StringBuilder sb = new StringBuilder("Missing resource: key \"").append(key)
        .append("\" in bundle ").append(bundleName);
      if (isNotEmpty(args))
      {
        sb.append(", arguments:");
        for (int i = 0; i < args.length; i++)
        {
          sb.append(i == 0 ? " " : ", ").append(args[i]);
        }
      }
      return sb.toString();
    }

    if (isNotEmpty(args))
    {
      try
      {
        MessageFormat mf = new MessageFormat(pattern, Locale.getDefault());
        return mf.format(args);
      }
      catch (IllegalArgumentException e)
      {
        return pattern;
      }
    }
    return pattern;
  }

  /**
   * @return the context class loader of the current thread, else the loader of this class
   */
  static ClassLoader getClassLoader()
  {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return (cl != null) ? cl : Utility.class.getClassLoader();
  }

  /**
   * @return the class path resource (context class loader first), or null if absent
   */
  public static InputStream getResourceAsStream(String path)
  {
    if (isEmpty(path))
    {
      return null;
    }

    String name = path.startsWith("/") ? path.substring(1) : path;
    InputStream in = null;
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl != null)
    {
      in = cl.getResourceAsStream(name);
    }
    if (in == null)
    {
      cl = Utility.class.getClassLoader();
      in = (cl != null) ? cl.getResourceAsStream(name) : ClassLoader.getSystemResourceAsStream(name);
    }
    return in;
  }

  /**
   * @return a stream on the file
   */
  public static InputStream getResourceAsStreamFromDisk(String path)
    throws FileNotFoundException
  {
    return new FileInputStream(path);
  }

  /**
   * @return the whole stream as UTF-8 text; null for a null stream
   */
  public static String getResourceAsString(InputStream in)
    throws IOException
  {
    if (in == null)
    {
      return null;
    }
    return bytesToString(toByteArray(in), UTF8);
  }

  /**
   * Open a library configuration file: the file of that name in the library directory
   * of the storage locations, else the class path resource of that name.
   *
   * @return the stream, or null if neither exists
   */
  public static InputStream getLibraryConfigurationFile(String name)
  {
    StorageLocations sl = getStorageLocations();
    if ((sl != null) && (sl.getLibraryDirectory() != null))
    {
      File f = new File(sl.getLibraryDirectory(), name);
      if (f.isFile())
      {
        try
        {
          return new FileInputStream(f);
        }
        catch (FileNotFoundException e)
        {
          // fall back to the class path
        }
      }
    }
    return getResourceAsStream(name);
  }

  // ---------------------------------------------------------------------------------------
  // Files and streams
  // ---------------------------------------------------------------------------------------

  /**
   * Close without reporting errors; null is ignored.
   */
  public static void closeSilently(Closeable c)
  {
    if (c != null)
    {
      try
      {
        c.close();
      }
      catch (Throwable t)
      {
        // ignored
      }
    }
  }

  /**
   * @return the rest of the stream
   */
  public static byte[] toByteArray(InputStream in)
    throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    copyAsBytes(in, out);
    return out.toByteArray();
  }

  /**
   * Copy the rest of the input stream to the output stream.
   */
  public static void copyAsBytes(InputStream in, OutputStream out)
    throws IOException
  {
    byte[] buffer = new byte[8192];
    int n;
    while ((n = in.read(buffer)) != -1)
    {
      out.write(buffer, 0, n);
    }
    out.flush();
  }

  /**
   * Create the file (and its parent directories) if it does not exist.
   */
  public static void touch(File f)
    throws IOException
  {
    if (!f.exists())
    {
      File parent = f.getAbsoluteFile().getParentFile();
      if (parent != null && !parent.exists())
      {
        parent.mkdirs();
      }
      f.createNewFile();
    }
  }

  /**
   * @return the properties of the file
   */
  public static Properties loadPropertiesFromFile(File f)
    throws IOException
  {
    InputStream in = new FileInputStream(f);
    try
    {
      return loadPropertiesFromStream(in);
    }
    finally
    {
      closeSilently(in);
    }
  }

  /**
   * @return the properties of the stream (the stream is not closed)
   */
  public static Properties loadPropertiesFromStream(InputStream in)
    throws IOException
  {
    Properties p = new Properties();
    p.load(in);
    return p;
  }

  /**
   * Write the properties to the file, creating it if needed.
   */
  public static void saveProperties(File f, Properties p)
    throws IOException
  {
    touch(f);
    OutputStream out = new FileOutputStream(f);
    try
    {
      p.store(out, null);
    }
    finally
    {
      closeSilently(out);
    }
  }

  /**
   * @return the text of the (UTF-8) file
   */
  public static String loadJSONFile(File f)
    throws IOException
  {
    InputStream in = new FileInputStream(f);
    try
    {
      return getResourceAsString(in);
    }
    finally
    {
      closeSilently(in);
    }
  }

  /**
   * @return true if the MD5 digest of the file equals the hexadecimal checksum
   */
  public static boolean isMD5Checksum(File f, String md5Hex)
    throws IOException
  {
    if (f == null || md5Hex == null || !f.isFile())
    {
      return false;
    }

    InputStream in = new FileInputStream(f);
    try
    {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1)
      {
        md.update(buffer, 0, n);
      }
      byte[] digest = md.digest();
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < digest.length; i++)
      {
        sb.append(Character.forDigit((digest[i] >> 4) & 0xf, 16));
        sb.append(Character.forDigit(digest[i] & 0xf, 16));
      }
      return sb.toString().equalsIgnoreCase(md5Hex.trim());
    }
    catch (java.security.NoSuchAlgorithmException e)
    {
      throw new IOException(e);
    }
    finally
    {
      closeSilently(in);
    }
  }

  // ---------------------------------------------------------------------------------------
  // Platform, environment, metadata
  // ---------------------------------------------------------------------------------------

  /**
   * @return the storage locations in use
   */
  public static StorageLocations getStorageLocations()
  {
    return s_storageLocations;
  }

  /**
   * Set the storage locations (sent by the container with the environment); null restores
   * the defaults.
   */
  public static void setStorageLocations(StorageLocations s)
  {
    s_storageLocations = (s != null) ? s : new DefaultStorageLocations();
  }

  /**
   * The channel side this VM runs on: {@link #CHANNEL_SIDE_EMBEDDED} (the default) or
   * {@link #CHANNEL_SIDE_CONTAINER}, as given by the system property
   * "oracle.adfmf.channel.side".
   */
  public static int getChannelSide()
  {
    return Integer.getInteger("oracle.adfmf.channel.side", CHANNEL_SIDE_EMBEDDED).intValue();
  }

  /**
   * The OS family this VM runs on: {@link #OS_FAMILY_ANDROID} on an Android VM,
   * {@link #OS_FAMILY_IOS} on iOS, {@link #OS_FAMILY_HOSTED} otherwise.
   */
  public static int getOSFamily()
  {
    String vm = System.getProperty("java.vm.vendor", "") + " " + System.getProperty("java.vendor", "") +
      " " + System.getProperty("java.vm.name", "");
    String os = System.getProperty("os.name", "");

    if (vm.toLowerCase().indexOf("android") >= 0 || os.toLowerCase().indexOf("android") >= 0)
    {
      return OS_FAMILY_ANDROID;
    }
    if (os.toLowerCase().indexOf("ios") >= 0 || os.toLowerCase().indexOf("iphone") >= 0)
    {
      return OS_FAMILY_IOS;
    }
    return OS_FAMILY_HOSTED;
  }

  /**
   * @return the name of the OS family (the platform part of skin ids)
   */
  public static String getOSFamilyName()
  {
    return OS_FAMILY_NAMES[getOSFamily()];
  }

  /**
   * @return true when not running on a device
   */
  public static boolean isRunningInHostedMode()
  {
    return getOSFamily() == OS_FAMILY_HOSTED;
  }

  /**
   * @return the feature context attached to the current thread, or null
   */
  public static FeatureContext getCurrentFeatureContext()
  {
    String id = FeatureContext.getCurrentFeatureId();
    if (id == null)
    {
      return null;
    }
    return FeatureContextManagerFactory.getInstance().getFeatureContext(id);
  }

  /**
   * @return the root element of connections.xml (children named "Reference"), or null
   */
  public static XmlAnyDefinition getConnections()
  {
    return loadStorageXml(getStorageLocations().getConnectionsXmlFileLocation(), "connections.xml");
  }

  /**
   * @return the Reference element of connections.xml with that name, or null
   */
  public static XmlAnyDefinition getConnection(String name)
  {
    XmlAnyDefinition connections = getConnections();
    return (connections == null) ? null : connections.getChildDefinition("Reference", "name", name);
  }

  /**
   * @return the root element of adf-config.xml, or null
   */
  public static XmlAnyDefinition getAdfConfigXml()
  {
    return loadStorageXml(getStorageLocations().getAdfConfigXmlFileLocation(), "adf-config.xml");
  }

  /**
   * @return the root element of maf-config.xml, or null
   */
  public static XmlAnyDefinition getAdfmfConfigXml()
  {
    return loadStorageXml(getStorageLocations().getAdfmfConfigXmlFileLocation(), "maf-config.xml");
  }

  /**
   * Load an XML document from its storage location, else from the class path under
   * META-INF with the same file name.
   */
  private static XmlAnyDefinition loadStorageXml(String location, String fileName)
  {
    XmlAnyDefinition def = null;
    if (isNotEmpty(location))
    {
      def = XmlAnyDefinition.loadXmlFromLocation(location, fileName);
    }
    if (def == null)
    {
      def = XmlAnyDefinition.loadXmlFromLocation("META-INF/" + fileName, fileName);
    }
    return def;
  }

  // ---------------------------------------------------------------------------------------
  // Reflection and type conversion
  // ---------------------------------------------------------------------------------------

  /**
   * Load a class with the context class loader, else the loader of this class.
   */
  public static Class loadClass(String fqcn)
    throws ClassNotFoundException
  {
    if (fqcn == null)
    {
      throw new ClassNotFoundException("null");
    }

    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl != null)
    {
      try
      {
        return Class.forName(fqcn, true, cl);
      }
      catch (ClassNotFoundException e)
      {
        // try the loader of this class
      }
    }
    return Class.forName(fqcn);
  }

  /**
   * Find a public method of the target by name whose parameters accept the argument types
   * (an exact match first).
   *
   * @return the method, or null if there is none
   */
  public static Method getMethod(Object target, String name, Class[] argTypes)
  {
    if (target == null || name == null)
    {
      return null;
    }

    Class cls = target.getClass();
    Class[] types = (argTypes == null) ? new Class[0] : argTypes;
    try
    {
      return cls.getMethod(name, types);
    }
    catch (NoSuchMethodException e)
    {
      // look for an assignable match below
    }

    Method[] methods = cls.getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Method m = methods[i];
      if (m.getName().equals(name) && isAssignable(m.getParameterTypes(), types))
      {
        return m;
      }
    }
    return null;
  }

  private static boolean isAssignable(Class[] paramTypes, Class[] argTypes)
  {
    if (paramTypes.length != argTypes.length)
    {
      return false;
    }
    for (int i = 0; i < paramTypes.length; i++)
    {
      Class p = wrapperOf(paramTypes[i]);
      if (argTypes[i] == null)
      {
        if (paramTypes[i].isPrimitive())
        {
          return false;
        }
      }
      else if (!p.isAssignableFrom(wrapperOf(argTypes[i])))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Invoke the method if the target has it; nothing happens otherwise.
   *
   * @return the result, or null when the method is absent
   */
  public static Object invokeIfPossible(Object target, String method, Class[] types, Object[] args)
  {
    Method m = getMethod(target, method, types);
    if (m == null)
    {
      return null;
    }
    try
    {
      return m.invoke(target, args);
    }
    catch (InvocationTargetException e)
    {
      throw toAdfException(e.getTargetException());
    }
    catch (IllegalAccessException e)
    {
      throw new AdfException(e);
    }
  }

  /**
   * Invoke a method by class and method name with JSON arguments. The public method with
   * that name and number of parameters whose types accept the JSON values is chosen
   * (exact JSON kinds first); each value is converted to its parameter type. A static
   * method is called without an instance, else on a new instance of the class.
   *
   * @return the raw result
   * @throws AdfException for any failure (wrapping the cause of an invocation failure)
   */
  public static Object invoke(String className, String method, JSONArray params)
  {
    int count = (params == null) ? 0 : params.length();
    Object[] values = new Object[count];
    for (int i = 0; i < count; i++)
    {
      values[i] = params.get(i);
    }

    Class cls;
    try
    {
      cls = loadClass(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new AdfException(e);
    }

    Method best = null;
    int bestScore = -1;
    Method[] methods = cls.getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Method m = methods[i];
      if (!m.getName().equals(method) || m.getParameterTypes().length != count)
      {
        continue;
      }
      int score = matchScore(m.getParameterTypes(), values);
      if (score > bestScore)
      {
        best = m;
        bestScore = score;
      }
    }

    if (best == null)
    {
      throw new AdfException(new NoSuchMethodException(className + "." + method));
    }

    try
    {
      Class[] types = best.getParameterTypes();
      Object[] args = new Object[count];
      for (int i = 0; i < count; i++)
      {
        args[i] = fromJSONValue(types[i], values[i]);
      }

      Object instance = Modifier.isStatic(best.getModifiers()) ? null : cls.newInstance();
      return best.invoke(instance, args);
    }
    catch (InvocationTargetException e)
    {
      throw toAdfException(e.getTargetException());
    }
    catch (AdfException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new AdfException(e);
    }
  }

  /**
   * How well the JSON values fit the parameter types: -1 when a value cannot be passed,
   * else the number of exact kind matches.
   */
  private static int matchScore(Class[] types, Object[] values)
  {
    int score = 0;
    for (int i = 0; i < types.length; i++)
    {
      Class t = wrapperOf(types[i]);
      Object v = values[i];
      if (v == null || v == JSONObject.NULL)
      {
        if (types[i].isPrimitive())
        {
          return -1;
        }
        continue;
      }
      if (t.isInstance(v))
      {
        score += 2;
      }
      else if ((v instanceof JSONObject || v instanceof JSONArray) &&
               (String.class == t || Number.class.isAssignableFrom(t) || Boolean.class == t))
      {
        return -1;
      }
      else if (v instanceof Number && !(Number.class.isAssignableFrom(t) || Object.class == t))
      {
        return -1;
      }
      else if (v instanceof Boolean && !(Boolean.class == t || Object.class == t))
      {
        return -1;
      }
      else if (v instanceof String && (JSONObject.class == t || JSONArray.class == t))
      {
        return -1;
      }
      else
      {
        score += 1;
      }
    }
    return score;
  }

  private static Object fromJSONValue(Class type, Object value)
    throws Exception
  {
    if (value == null || value == JSONObject.NULL)
    {
      return null;
    }
    if (type == JSONObject.class || type == JSONArray.class || type == Object.class)
    {
      return (type == Object.class) ? JSONBeanSerializationHelper.fromJSON(type, value) : value;
    }
    if (wrapperOf(type).isInstance(value))
    {
      return value;
    }
    if (isStandardType(type) && !(value instanceof JSONObject) && !(value instanceof JSONArray))
    {
      return coerceToType(value, type);
    }
    return JSONBeanSerializationHelper.fromJSON(type, value);
  }

  private static AdfException toAdfException(Throwable t)
  {
    return (t instanceof AdfException) ? (AdfException)t : new AdfException(t);
  }

  /**
   * @return the getter of the property (getX, else isX), or null
   */
  public static Method getReadAccessorFromPropertyName(Object bean, String prop)
  {
    if (bean == null || isEmpty(prop))
    {
      return null;
    }

    String cap = Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
    Method m = getMethod(bean, "get" + cap, new Class[0]);
    if (m == null)
    {
      m = getMethod(bean, "is" + cap, new Class[0]);
    }
    return m;
  }

  /**
   * @return the setter of the property taking the type (any single parameter when type is
   *         null); null for a null bean or an empty property name
   * @throws NoSuchMethodException when the bean has no such setter
   */
  public static Method getWriteAccessorFromPropertyName(Object bean, String prop, Class type)
    throws NoSuchMethodException
  {
    if (bean == null || isEmpty(prop))
    {
      return null;
    }

    String name = "set" + Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
    if (type != null)
    {
      Method m = getMethod(bean, name, new Class[] { type });
      if (m != null)
      {
        return m;
      }
    }

    Method[] methods = bean.getClass().getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == 1 &&
          (type == null || wrapperOf(methods[i].getParameterTypes()[0]).isAssignableFrom(wrapperOf(type))))
      {
        return methods[i];
      }
    }
    throw new NoSuchMethodException(bean.getClass().getName() + "." + name);
  }

  /**
   * @return the property name of a getter (getFoo / isFoo to foo); null for a method that is no
   *         getter (another name or parameters)
   */
  public static String getGetterVariable(Method getter)
  {
    String name = getter.getName();
    if (getter.getParameterTypes().length > 0)
    {
      return null;
    }
    if (name.startsWith("get") && name.length() > 3)
    {
      return decapitalize(name.substring(3));
    }
    if (name.startsWith("is") && name.length() > 2)
    {
      return decapitalize(name.substring(2));
    }
    return null;
  }

  /**
   * @return the property name of a setter (setFoo to foo)
   */
  public static String getSetterVariable(Method setter)
  {
    String name = setter.getName();
    if (name.startsWith("set") && name.length() > 3)
    {
      return decapitalize(name.substring(3));
    }
    return name;
  }

  // bean rule: "URL" stays "URL", "Foo" becomes "foo"
  private static String decapitalize(String s)
  {
    if (s.length() > 1 && Character.isUpperCase(s.charAt(0)) && Character.isUpperCase(s.charAt(1)))
    {
      return s;
    }
    return Character.toLowerCase(s.charAt(0)) + s.substring(1);
  }

  /**
   * @return true if the class (or a super class) declares the field as transient
   */
  public static boolean isVariableTransient(Class beanClass, String field)
  {
    for (Class c = beanClass; c != null && field != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(field);
        return Modifier.isTransient(f.getModifiers());
      }
      catch (NoSuchFieldException e)
      {
        // look in the super class
      }
    }
    return false;
  }

  /**
   * @return true for primitives, their wrappers, String, Number, BigDecimal and BigInteger
   */
  public static boolean isStandardType(Class c)
  {
    if (c == null)
    {
      return false;
    }
    return c.isPrimitive() || c == String.class || c == Boolean.class || c == Character.class ||
      c == Byte.class || c == Short.class || c == Integer.class || c == Long.class || c == Float.class ||
      c == Double.class || c == BigDecimal.class || c == BigInteger.class || c == Number.class;
  }

  /**
   * Coerce a value to the target type: numbers between number types, text to numbers,
   * booleans, characters and dates, anything to String.
   */
  public static Object coerceToType(Object v, Class target)
  {
    if (v == null || target == null)
    {
      return v;
    }

    Class t = wrapperOf(target);
    if (t.isInstance(v))
    {
      return v;
    }
    if (t == String.class)
    {
      return v.toString();
    }
    if (v instanceof String)
    {
      return convert((String)v, target);
    }
    if (v instanceof Number)
    {
      Number n = (Number)v;
      if (t == Integer.class) return Integer.valueOf(n.intValue());
      if (t == Long.class) return Long.valueOf(n.longValue());
      if (t == Double.class) return Double.valueOf(n.doubleValue());
      if (t == Float.class) return Float.valueOf(n.floatValue());
      if (t == Short.class) return Short.valueOf(n.shortValue());
      if (t == Byte.class) return Byte.valueOf(n.byteValue());
      if (t == BigDecimal.class) return new BigDecimal(n.toString());
      if (t == BigInteger.class) return new BigDecimal(n.toString()).toBigInteger();
      if (t == Boolean.class) return Boolean.valueOf(n.intValue() != 0);
      if (t == Character.class) return Character.valueOf((char)n.intValue());
      if (ISO8601DateTimeUtil.isDateType(t))
      {
        return ISO8601DateTimeUtil.coerceToDate(t, String.valueOf(n.longValue()));
      }
    }
    if (v instanceof Date && ISO8601DateTimeUtil.isDateType(t))
    {
      return ISO8601DateTimeUtil.coerceToDate(t, String.valueOf(((Date)v).getTime()));
    }
    if (v instanceof java.util.Calendar && ISO8601DateTimeUtil.isDateType(t))
    {
      return ISO8601DateTimeUtil.coerceToDate(t, String.valueOf(((java.util.Calendar)v).getTimeInMillis()));
    }
    return v;
  }

  /**
   * Convert text to the target type. Null stays null; empty text is null for every type
   * but String; a null target leaves the text as it is.
   */
  public static Object convert(String v, Class target)
  {
    if (v == null || target == null)
    {
      return v;
    }

    Class t = wrapperOf(target);
    if (t == String.class || t == Object.class)
    {
      return v;
    }
    String s = v.trim();
    if (s.length() == 0)
    {
      return null;
    }
    if (t == Integer.class) return Integer.valueOf(s);
    if (t == Long.class) return Long.valueOf(s);
    if (t == Double.class) return Double.valueOf(s);
    if (t == Float.class) return Float.valueOf(s);
    if (t == Short.class) return Short.valueOf(s);
    if (t == Byte.class) return Byte.valueOf(s);
    if (t == BigDecimal.class) return new BigDecimal(s);
    if (t == BigInteger.class) return new BigInteger(s);
    if (t == Boolean.class) return Boolean.valueOf(s);
    if (t == Character.class) return Character.valueOf(v.charAt(0));
    if (ISO8601DateTimeUtil.isDateType(t))
    {
      return ISO8601DateTimeUtil.coerceToDate(t, s);
    }
    return v;
  }

  /**
   * @return a new array of the component type and length
   */
  public static Object createArray(Class componentType, int n)
  {
    return Array.newInstance(componentType, n);
  }

  /**
   * @return the throwable behind invocation wrappers
   */
  public static Throwable getCoreThrowableCause(Throwable t)
  {
    Throwable core = t;
    while (core != null)
    {
      Throwable next = null;
      if (core instanceof InvocationTargetException)
      {
        next = ((InvocationTargetException)core).getTargetException();
      }
      else if (core instanceof UndeclaredThrowableException)
      {
        next = ((UndeclaredThrowableException)core).getUndeclaredThrowable();
      }
      if (next == null)
      {
        break;
      }
      core = next;
    }
    return core;
  }

  private static Class wrapperOf(Class c)
  {
    if (c == null || !c.isPrimitive())
    {
      return c;
    }
    if (c == int.class) return Integer.class;
    if (c == long.class) return Long.class;
    if (c == boolean.class) return Boolean.class;
    if (c == double.class) return Double.class;
    if (c == float.class) return Float.class;
    if (c == short.class) return Short.class;
    if (c == byte.class) return Byte.class;
    if (c == char.class) return Character.class;
    return Void.class;
  }

  // ---------------------------------------------------------------------------------------
  // Security
  // ---------------------------------------------------------------------------------------

  /**
   * @return the framework AES key (from {@link FrameworkKey})
   */
  public static Key getSecretKey()
  {
    return new SecretKeySpec(FrameworkKey.getKey(), "AES");
  }

  /**
   * Return the clear form of a secret as stored in connections.xml. The stored form is
   * written by the tooling that produces connections.xml, which is not part of this
   * runtime; the value is taken as stored.
   */
  public static char[] unobfuscate(char[] c)
  {
    return (c == null) ? null : (char[])c.clone();
  }

  /**
   * Convert a JSON array of characters (one-character strings or character codes) into a
   * character array.
   */
  public static char[] convertJSONArrayToCharArray(JSONArray a)
  {
    if (a == null)
    {
      return null;
    }

    char[] ret = new char[a.length()];
    for (int i = 0; i < ret.length; i++)
    {
      Object o = a.get(i);
      if (o instanceof Number)
      {
        ret[i] = (char)((Number)o).intValue();
      }
      else
      {
        String s = String.valueOf(o);
        ret[i] = (s.length() > 0) ? s.charAt(0) : '\0';
      }
    }
    return ret;
  }
}
