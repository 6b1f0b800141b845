package oracle.adfmf.metadata.bean;

import java.util.Iterator;
import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of an operation of a bean definition (tags "BuiltinOperation"
 * and "CustomOperation"): its id, whether it works on the collection or on one
 * item, its parameters ("ParameterInfo" children), its request and response
 * content types and its "Properties" (e.g. nodeName, httpMethod, selfUrl).
 */
public class OperationDefinition
  extends XmlAnyDefinition
{
  public OperationDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "id": the operation name.
   *
   * @return the attribute value.
   */
  public String getId()
  {
    return (String)getAttributeValue(ATTR_NAME_ID);
  }

  /**
   * Get the value of attribute "IsCollection": true when the operation works on
   * the collection, false when on one item.
   *
   * @return the attribute value, false when missing.
   */
  public boolean isCollection()
  {
    return getAttributeBooleanValue(ATTR_NAME_IS_COLLECTION, false);
  }

  /**
   * @return true for a tag "CustomOperation", false for a builtin operation.
   */
  public boolean isCustomOperation()
  {
    return TAG_NAME_CUSTOM_OPERATION.equals(getElementName());
  }

  /**
   * Get the value of attribute "RequestTypes": the content type of the request.
   *
   * @return the attribute value.
   */
  public String getRequestTypes()
  {
    return (String)getAttributeValue(ATTR_NAME_REQUEST_TYPES);
  }

  /**
   * Get the value of attribute "ResponseTypes": the content types accepted as
   * response.
   *
   * @return the attribute value.
   */
  public String getResponseTypes()
  {
    return (String)getAttributeValue(ATTR_NAME_RESPONSE_TYPES);
  }

  /**
   * Get the "ParameterInfo" child tags, the parameters in order.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getParameterInfoDefinitions()
  {
    return getChildDefinitions(TAG_NAME_PARAMETER_INFO);
  }

  /**
   * Get the "Properties" child tag.
   *
   * @return the child, or null when there is none.
   */
  public PropertiesDefinition getPropertiesDefinition()
  {
    XmlAnyDefinition properties = getChildDefinition(TAG_NAME_PROPERTIES);
    return (properties == null) ? null : new PropertiesDefinition(properties);
  }

  /**
   * Get the value of a property of the "Properties" child tag.
   *
   * @param name the property name.
   * @return the property value, or null when there is no such property.
   */
  public String getPropertyValue(String name)
  {
    PropertiesDefinition properties = getPropertiesDefinition();
    PropertyDefinition property = (properties == null) ? null : properties.getPropertyDefinition(name);
    return (property == null) ? null : property.getValue();
  }

  /**
   * Find the operation tag of the given kind, id and collection flag among the
   * children of a bean or attribute definition.
   *
   * @return the first match, or null.
   */
  static XmlAnyDefinition findOperation(XmlAnyDefinition parent, String tagName, String id,
                                        boolean collection)
  {
    for (Iterator it = parent.getChildDefinitions(tagName, ATTR_NAME_ID, id).iterator(); it.hasNext(); )
    {
      XmlAnyDefinition operation = (XmlAnyDefinition)it.next();
      if (operation.getAttributeBooleanValue(ATTR_NAME_IS_COLLECTION, false) == collection)
      {
        return operation;
      }
    }
    return null;
  }

  final static String TAG_NAME_BUILTIN_OPERATION = "BuiltinOperation";
  final static String TAG_NAME_CUSTOM_OPERATION  = "CustomOperation";

  private final static String ATTR_NAME_ID             = "id";
  private final static String ATTR_NAME_IS_COLLECTION  = "IsCollection";
  private final static String ATTR_NAME_REQUEST_TYPES  = "RequestTypes";
  private final static String ATTR_NAME_RESPONSE_TYPES = "ResponseTypes";
  private final static String TAG_NAME_PARAMETER_INFO  = "ParameterInfo";
  private final static String TAG_NAME_PROPERTIES      = "Properties";

}
