package oracle.adfmf.framework;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * An extension of the java.util.HashMap which is being used as
 * the default source of configuration properties.
 * <p>
 * Adf Configuration Properties are read from
 * the adf-config.xml file and placed into the HashMap. Additional
 * values (aka dynamicProperties) are retrieved from the environment
 * scope and placed into this HashMap afterwards, so they take
 * precedence over values from the adf-config.xml file.
 */
class AdfConfigProperties extends HashMap
{
  private static final long serialVersionUID = 2386579836605707704L;

  static final String    EL_NODE_NAME = "configuration";
  private static final AdfConfigProperties sInstance = new AdfConfigProperties();
  /**
   * Static, so it is shared by the single instance.
   */
  private static boolean sInitialized;

  private AdfConfigProperties()
  {
    // hidden constructor - use getInstance() instead
  }

  /**
   * Returns the one shared instance; its contents are loaded on the first get or put.
   */
  static final AdfConfigProperties getInstance()
  {
    return sInstance;
  }

  private void initialize()
  {
    // The boolean flag indicates that the hash map
    // has been populated.
    if (!sInitialized)
    {
      // The flag is set before loading so a re-entrant get or put during loading does not start
      // loading again. It is also never reset, so a failed load is not retried.
      sInitialized = true;
      // Read adf configuration properties from adf-config.xml
      Map adfProperties = readAdfConfigProperties();
      putAll(adfProperties);
      // Read in dynamic properties from EL
      Map dynamicProperties = getDynamicProperties();
      // Loaded after adf-config.xml, so a dynamic property overrides a file property with the same
      // name.
      putAll(dynamicProperties);
    }
  }

  @Override
  public Object get(Object key)
  {
    // Only get and put trigger loading; other HashMap methods such as containsKey or size see an
    // empty map until one of them is called. Nothing here is synchronized.
    initialize();
    return super.get(key);
  }

  @Override
  public Object put(Object key, Object value)
  {
    initialize();
    return super.put(key, value);
  }

  private static final Map getDynamicProperties()
  {
    Map map = (Map)AdfmfJavaUtilities.evaluateELExpression("#{environmentScope.dynamicProperties}");
    // A missing dynamicProperties value is treated as an empty map.
    if (map == null)
    {
      // 'environmentScope.dynamicProperties' is not defined
      map = new HashMap();
    }
    return map;
  }

  private static final Map readAdfConfigProperties()
  {
    HashMap map = new HashMap();
    XmlAnyDefinition parent = null;
    try
    {
      parent = Utility.getAdfConfigXml();
    }
    catch (Exception ex)
    {
      // A load failure is logged only at FINEST and yields an empty map.
      if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfConfigProperties.class, "readAdfConfigProperties",
                   "adf-config.xml could not be loaded, due to:");
        Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfConfigProperties.class, "readAdfConfigProperties", ex);

      }
    }
    if (parent == null)
    {
      return map; // return empty map
    }
    // The prefixed element name is tried first, then the unprefixed one.
    XmlAnyDefinition props = parent.getChildDefinition("adf:adf-properties-child");
    if (props == null)
    {
      props = parent.getChildDefinition("adf-properties-child");
      if (props == null)
        return map; // return empty map
    }
    List children = props.getChildren();
    if (children == null)
    {
      return map; // return empty map
    }
    for (Iterator iterator = children.iterator(); iterator.hasNext(); )
    {
      XmlAnyDefinition prop = (XmlAnyDefinition)iterator.next();
      if (!"adf-property".equals(prop.getElementName()))
      {
        continue;
      }
      String name = (String)prop.getAttributeValue("name");
      String value = (String)prop.getAttributeValue("value");
      // Entries with an empty name are skipped, the value may be null, and a later duplicate name
      // overwrites an earlier one.
      if (!Utility.isEmpty(name))
      {
        map.put(name, value);
      }
    }
    return map;
  }

}
