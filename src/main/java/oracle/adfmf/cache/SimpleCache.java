package oracle.adfmf.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Basic cache implementation not synchronized
 */
public class SimpleCache {
  /**
   * Level.OFF has the highest int value of any Level, so the log helpers below pass only a level
   * equal to it; every other level is dropped.
   */
  private static final int DEBUG_CACHE = Level.OFF.intValue();

  // ------------------------------------------------------------------------
  // Static variables

  public static final String UNTYPED   = "untyped";

  // ------------------------------------------------------------------------
  // Configuration property keys

  // Maximum number of elements in the cache
  public static final String MAX_COUNT = "cache.count.max";

  // Maximum duration of idleness
  public static final String MAX_IDLE  = "cache.time.idle";

  // ------------------------------------------------------------------------
  // Instance Variables

  protected Map              data      = new HashMap();

  protected Map              access;

  protected Properties       config;

  protected CacheProvider    provider;

  protected Object           context;                       // context object
                                                             // used when
                                                             // fetching new
                                                             // data

  // ===========================================================================
  // PUBLIC
  // ===========================================================================

  public SimpleCache(CacheProvider provider, Object context) {

    this.provider = provider;
    this.context = context;

    this.config = new Properties();
    // Defaults are Integer objects, but setConfiguration stores Strings, so callers of
    // getConfiguration must handle both types.
    this.config.put(MAX_COUNT, new Integer(100));
    this.config.put(MAX_IDLE, new Integer(-1));

  }

  /**
   * Retrieve a configuration object
   * @param propName - proclaimed via static attributes of the class.
   * @return value
   */
  public Object getConfiguration(String propName) {
    return config.get(propName);
  }

  /**
   * Set a configuration property
   * @param propName property name
   * @param propValue string value
   */
  public void setConfiguration(String propName, String propValue) {

    // The name is matched ignoring case but stored exactly as passed, and Properties lookups are
    // case-sensitive. Any other name is ignored.
    if (MAX_COUNT.equalsIgnoreCase(propName))
      this.config.put(propName, propValue);
    if (MAX_IDLE.equalsIgnoreCase(propName))
      this.config.put(propName, propValue);
  }

  /**
   * Pull an element out of the cache
   * @param key element identifier
   * @param type type of the object - caller defined value
   * @return element or null
   */
  public Object get(Object key, String type) {

    SimpleCacheObject obj = (SimpleCacheObject)data.get(key);
    // Reading through getData counts as an access and refreshes the element's timestamp.
    Object retVal = (obj != null) ? obj.getData() : null;
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      log(Level.FINE, "Element " + key +
          " was " + (retVal == null ? "NOT ": "") + "in the cache.");

    // If no data found with the indicated key, then try to populate it
    if (obj == null && this.provider != null) {
      if (Utility.FrameworkLogger.isLoggable(Level.FINER))
        log(Level.FINER, "Looks like we need to fetch " + key);

      // The fetched value is stored under the caller's type. A null result is returned but not
      // cached, because put ignores null data, so the next get fetches again.
      try {
        retVal = provider.fetch(key, context);
        put(key, type, retVal);
      } catch (AdfException ae) {
        // An AdfException passes through unchanged, and any other exception is wrapped, so callers
        // only ever see AdfException.
        throw ae;
      } catch (Exception e) {
        // Translate whatever fetch couldn't take care of.
        throw new AdfException(e, "ERROR");
      }
    }

    return retVal;
  }

  /**
   * Put this object into the cache
   * @param key - should be something we can compare later, like a String
   * @param type
   * @param data
   */
  public void put(Object key, String type, Object data) {
    // A null key or null data is ignored without notice. An existing key is replaced, which resets
    // its type and timestamp.
    if (key != null && data != null)
      this.data.put(key, new SimpleCacheObject(type, data));
  }

  /**
   * Keys are cast to String, so this method, reset and dumpCache throw ClassCastException on any
   * other key type. The type match ignores case. A null argument matches nothing, and an entry
   * stored with a null type throws NullPointerException.
   */
  public Set keySet(String type) {
    Set entries = data.entrySet();

    Set keys = new HashSet();
    for (Iterator iIterator = entries.iterator(); iIterator.hasNext();) {
      Map.Entry entry = (Map.Entry)iIterator.next();

      String key = (String)entry.getKey();
      SimpleCacheObject sco = (SimpleCacheObject)entry.getValue();

      // Add the element to the result if it matches the requested type
      if (sco != null && sco.getType().equalsIgnoreCase(type))
        keys.add(key);
    }
    return keys;
  }

  /**
   * Delete elements of the requested type from the cache
   * @param type
   */
  public void reset(String type) {

    // Keys are collected into a separate set first, so removing from data does not disturb
    // iteration over its entry set.
    Set keys = keySet(type);
    for (Iterator iIterator = keys.iterator(); iIterator.hasNext();) {
      String key = (String)iIterator.next();
      data.remove(key);
    }
  }

  /**
   * Dump the cache's content to the logfile
   * @param logMsgName
   * @param type
   */
  public void dumpCache(String logMsgName, String type) {

    Set keys = keySet(type);

    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      log(Level.FINER, "\n\n*** Dumping the " + logMsgName + " cache {\n");
    for (Iterator iIterator = keys.iterator(); iIterator.hasNext();) {
      String key = (String)iIterator.next();
      SimpleCacheObject d = (SimpleCacheObject)data.get(key);

      if (Utility.FrameworkLogger.isLoggable(Level.FINER))
        log(Level.FINER, "\n==> " + key + " : " + d.getData());
    }
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      log(Level.FINER, "\n}");
  }

  /**
   * Counts only the entries of the given type, not the whole cache.
   */
  public int size(String type) {

    Set keys = keySet(type);
    return keys.size();
  }

  // ===========================================================================
  // Logging methods
  // ===========================================================================

  protected void log(Level level, String msg) {
    // The message travels as the methodName argument of the three-argument overload, with no
    // params.
    log(level, msg, null);
  }

  protected void log(Level level, Throwable e) {
    if (level.intValue() >= DEBUG_CACHE) {
      Trace.log(Utility.FrameworkLogger, level, this.getClass(), "log", e);
    }
  }

  protected void log(Level level, String methodName, Object[] params) {
    if (level.intValue() >= DEBUG_CACHE) {
      Trace.log(Utility.FrameworkLogger, level, this.getClass(), methodName,
                params);
    }
  }

  protected void log(Level level, String rbundle, String msgid, Object[] params) {
    if (level.intValue() >= DEBUG_CACHE) {
      Trace.log(Utility.FrameworkLogger, level, this.getClass(), "log",
                rbundle, msgid, params);
    }
  }

  // ===========================================================================
  // INNER CLASS
  // ===========================================================================

  /**
   * Contains a cached item as well as a timestamp indicating last access.
   */
  class SimpleCacheObject {
    protected String type      = null;
    protected Object data      = null;
    protected Long   timestamp = null;

    public SimpleCacheObject(String type, Object data) {
      this.type = type;
      this.data = data;
      this.timestamp = new Long(System.currentTimeMillis());
    }

    public String getType() {
      return this.type;
    }

    /**
     * A read counts as an access, so the timestamp records the last read rather than the insertion
     * time.
     */
    public Object getData() {
      this.timestamp = new Long(System.currentTimeMillis());
      return this.data;
    }

    public long getTimestamp() {
      return this.timestamp.longValue();
    }

    public void setData(Object data) {
      this.data = data;
      this.timestamp = new Long(System.currentTimeMillis());
    }
  }
}
