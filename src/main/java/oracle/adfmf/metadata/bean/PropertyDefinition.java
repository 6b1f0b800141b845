package oracle.adfmf.metadata.bean;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "Property": a name/value pair.
 */
public class PropertyDefinition
  extends XmlAnyDefinition
{
  public PropertyDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "Value".
   *
   * @return the attribute value.
   */
  public String getValue()
  {
    return (String)getAttributeValue(ATTR_NAME_VALUE);
  }

  private final static String ATTR_NAME_VALUE = "Value";

}
