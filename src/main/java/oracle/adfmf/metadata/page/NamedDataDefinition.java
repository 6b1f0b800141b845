package oracle.adfmf.metadata.page;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "NamedData": one parameter of a method or search action.
 */
public class NamedDataDefinition
  extends XmlAnyDefinition
{
  public NamedDataDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "NDName": the parameter name.
   *
   * @return the attribute value.
   */
  public String getNDName()
  {
    return (String)getAttributeValue(ATTR_NAME_ND_NAME);
  }

  /**
   * Get the value of attribute "NDType": the class name of the parameter.
   *
   * @return the attribute value.
   */
  public String getNDType()
  {
    return (String)getAttributeValue(ATTR_NAME_ND_TYPE);
  }

  /**
   * Get the value of attribute "NDValue": the parameter value (usually an EL expression).
   *
   * @return the attribute value.
   */
  public Object getNDValue()
  {
    return getAttributeValue(ATTR_NAME_ND_VALUE);
  }

  private final static String ATTR_NAME_ND_NAME  = "NDName";
  private final static String ATTR_NAME_ND_TYPE  = "NDType";
  private final static String ATTR_NAME_ND_VALUE = "NDValue";

}
