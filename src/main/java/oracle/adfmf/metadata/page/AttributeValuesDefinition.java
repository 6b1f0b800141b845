package oracle.adfmf.metadata.page;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "attributeValues": a binding to one attribute of the
 * current row of an iterator, named by its "AttrNames/Item@Value" child.
 */
public class AttributeValuesDefinition
  extends XmlAnyDefinition
{
  public AttributeValuesDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "IterBinding".
   *
   * @return the attribute value.
   */
  public String getIterBinding()
  {
    return (String)getAttributeValue(ATTR_NAME_ITER_BINDING);
  }

  /**
   * Get the attribute name the binding is on: "Value" of the first "Item" of the
   * "AttrNames" child.
   *
   * @return the attribute name, or null when there is none.
   */
  public String getAttrNameItemValue()
  {
    XmlAnyDefinition attrNames = getChildDefinition(TAG_NAME_ATTR_NAMES);
    if (attrNames == null)
    {
      return null;
    }
    XmlAnyDefinition item = attrNames.getChildDefinition(TAG_NAME_ITEM);
    return (item == null) ? null : (String)item.getAttributeValue(ATTR_NAME_VALUE);
  }

  private final static String ATTR_NAME_ITER_BINDING = "IterBinding";
  private final static String ATTR_NAME_VALUE        = "Value";
  private final static String TAG_NAME_ATTR_NAMES    = "AttrNames";
  private final static String TAG_NAME_ITEM          = "Item";

}
