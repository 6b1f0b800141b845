package oracle.adfmf.metadata.bean;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "Attribute" of a bean definition: a simple
 * (non-bean) value of the bean.
 */
public class AttributeDefinition
  extends XmlAnyDefinition
{
  public AttributeDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "Name".
   *
   * @return the attribute value.
   */
  public String getName()
  {
    return (String)getAttributeValue(ATTR_NAME_NAME);
  }

  /**
   * Get the value of attribute "Type": the class name of the value (see
   * JavaBeanDefinition.type2Class), or "attachment".
   *
   * @return the attribute value.
   */
  public String getType()
  {
    return (String)getAttributeValue(ATTR_NAME_TYPE);
  }

  /**
   * Get a "BuiltinOperation" of the attribute itself (e.g. "get" of an attachment).
   *
   * @param id the operation id.
   * @param collection true for the collection operation, false for the item one.
   * @return the operation, or null when the attribute has none.
   */
  public BuiltinOperationDefinition getBuiltinOperationDefinition(String id, boolean collection)
  {
    XmlAnyDefinition operation =
      OperationDefinition.findOperation(this, OperationDefinition.TAG_NAME_BUILTIN_OPERATION, id, collection);
    return (operation == null) ? null : new BuiltinOperationDefinition(operation);
  }

  private final static String ATTR_NAME_NAME = "Name";
  private final static String ATTR_NAME_TYPE = "Type";

}
