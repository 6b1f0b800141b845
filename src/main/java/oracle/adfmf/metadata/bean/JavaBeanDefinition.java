package oracle.adfmf.metadata.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Representation of the root tag "JavaBean" of a bean definition file: the
 * attributes ("Attribute"), accessors ("AccessorAttribute") and operations
 * ("BuiltinOperation", "CustomOperation") of one bean class.
 */
public class JavaBeanDefinition
  extends XmlAnyDefinition
{
  public JavaBeanDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "id".
   *
   * @return the attribute value.
   */
  public String getId()
  {
    return (String)getAttributeValue(ATTR_NAME_ID);
  }

  /**
   * Get the value of attribute "Package".
   *
   * @return the attribute value.
   */
  public String getPackage()
  {
    return (String)getAttributeValue(ATTR_NAME_PACKAGE);
  }

  /**
   * Get the value of attribute "BeanClass".
   *
   * @return the attribute value.
   */
  public String getBeanClass()
  {
    return (String)getAttributeValue(ATTR_NAME_BEAN_CLASS);
  }

  /**
   * Get the "Attribute" child tags.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getAttributeDefinitions()
  {
    return getChildDefinitions(TAG_NAME_ATTRIBUTE);
  }

  /**
   * Get the "Attribute" child tag with the given name.
   *
   * @param name the value of attribute "Name".
   * @return the attribute, or null when there is none.
   */
  public AttributeDefinition getAttributeDefinition(String name)
  {
    XmlAnyDefinition attribute = getChildDefinition(TAG_NAME_ATTRIBUTE, ATTR_NAME_NAME, name);
    return (attribute == null) ? null : new AttributeDefinition(attribute);
  }

  /**
   * Get the "AccessorAttribute" child tags.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getAccessorAttributeDefinitions()
  {
    return getChildDefinitions(TAG_NAME_ACCESSOR_ATTRIBUTE);
  }

  /**
   * Get the "AccessorAttribute" child tag with the given name.
   *
   * @param name the value of attribute "id".
   * @return the accessor, or null when there is none.
   */
  public AccessorAttributeDefinition getAccessorAttributeDefinition(String name)
  {
    XmlAnyDefinition accessor =
      getChildDefinition(TAG_NAME_ACCESSOR_ATTRIBUTE, AccessorAttributeDefinition.ATTR_NAME_ID, name);
    return (accessor == null) ? null : new AccessorAttributeDefinition(accessor);
  }

  /**
   * Get the "AccessorAttribute" child tag with the given source name (the name
   * of the accessor in the service payload).
   *
   * @param name the value of attribute "SourceName".
   * @return the accessor, or null when there is none.
   */
  public AccessorAttributeDefinition getAccessorAttributeDefinitionBySourceName(String name)
  {
    XmlAnyDefinition accessor =
      getChildDefinition(TAG_NAME_ACCESSOR_ATTRIBUTE, AccessorAttributeDefinition.ATTR_NAME_SOURCE_NAME, name);
    return (accessor == null) ? null : new AccessorAttributeDefinition(accessor);
  }

  /**
   * Get a "BuiltinOperation" of the bean.
   *
   * @param id the operation id.
   * @param collection true for the collection operation, false for the item one.
   * @return the operation, or null when the bean has none.
   */
  public BuiltinOperationDefinition getBuiltinOperationDefinition(String id, boolean collection)
  {
    XmlAnyDefinition operation =
      OperationDefinition.findOperation(this, OperationDefinition.TAG_NAME_BUILTIN_OPERATION, id, collection);
    return (operation == null) ? null : new BuiltinOperationDefinition(operation);
  }

  /**
   * Get a "CustomOperation" of the bean.
   *
   * @param id the operation id.
   * @param collection true for the collection operation, false for the item one.
   * @return the operation, or null when the bean has none.
   */
  public CustomOperationDefinition getCustomOperationDefinition(String id, boolean collection)
  {
    XmlAnyDefinition operation =
      OperationDefinition.findOperation(this, OperationDefinition.TAG_NAME_CUSTOM_OPERATION, id, collection);
    return (operation == null) ? null : new CustomOperationDefinition(operation);
  }

  /**
   * Get the class of an attribute type name. Primitive type names give their
   * wrapper class (attribute values are objects); a name that is missing or
   * not a loadable class (e.g. "attachment") gives Object.
   *
   * @param typeName the value of attribute "Type" of an attribute.
   * @return the class, never null.
   */
  public static Class type2Class(String typeName)
  {
    if (Utility.isEmpty(typeName))
    {
      return Object.class;
    }
    synchronized (s_typeClasses)
    {
      Class type = (Class)s_typeClasses.get(typeName);
      if (type == null)
      {
        try
        {
          type = Utility.loadClass(typeName);
        }
        catch (ClassNotFoundException e)
        {
          if (Utility.FrameworkLogger.isLoggable(Level.FINE))
          {
            Trace.log(Utility.FrameworkLogger, Level.FINE, JavaBeanDefinition.class, "type2Class",
                      "Type " + typeName + " is not a class, using java.lang.Object");
          }
          type = Object.class;
        }
        s_typeClasses.put(typeName, type);
      }
      return type;
    }
  }

  // type name -> class; primitive names map to their wrappers
  private final static Map s_typeClasses = new HashMap();
  static
  {
    s_typeClasses.put("boolean", Boolean.class);
    s_typeClasses.put("byte", Byte.class);
    s_typeClasses.put("char", Character.class);
    s_typeClasses.put("short", Short.class);
    s_typeClasses.put("int", Integer.class);
    s_typeClasses.put("long", Long.class);
    s_typeClasses.put("float", Float.class);
    s_typeClasses.put("double", Double.class);
  }

  private final static String ATTR_NAME_ID                 = "id";
  private final static String ATTR_NAME_PACKAGE            = "Package";
  private final static String ATTR_NAME_BEAN_CLASS         = "BeanClass";
  private final static String ATTR_NAME_NAME               = "Name";
  private final static String TAG_NAME_ATTRIBUTE           = "Attribute";
  private final static String TAG_NAME_ACCESSOR_ATTRIBUTE  = "AccessorAttribute";

}
