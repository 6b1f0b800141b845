package oracle.adfmf.metadata.bean;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "AccessorAttribute" of a bean definition: a value
 * of the bean that is itself a bean (or a collection of beans) described by
 * another bean definition.
 */
public class AccessorAttributeDefinition
  extends XmlAnyDefinition
{
  public AccessorAttributeDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "id": the accessor name.
   *
   * @return the attribute value.
   */
  public String getName()
  {
    return (String)getAttributeValue(ATTR_NAME_ID);
  }

  /**
   * Get the value of attribute "BeanClass": the bean class of the accessed beans.
   *
   * @return the attribute value.
   */
  public String getBeanClass()
  {
    return (String)getAttributeValue(ATTR_NAME_BEAN_CLASS);
  }

  /**
   * Get the value of attribute "IsCollection".
   *
   * @return the attribute value, false when missing.
   */
  public boolean isCollection()
  {
    return getAttributeBooleanValue(ATTR_NAME_IS_COLLECTION, false);
  }

  final static String ATTR_NAME_ID          = "id";
  final static String ATTR_NAME_SOURCE_NAME = "SourceName";

  private final static String ATTR_NAME_BEAN_CLASS    = "BeanClass";
  private final static String ATTR_NAME_IS_COLLECTION = "IsCollection";

}
