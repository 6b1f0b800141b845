package oracle.adfmf.metadata.bean;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "ParameterInfo": one parameter of an operation.
 */
public class ParameterInfoDefinition
  extends XmlAnyDefinition
{
  public ParameterInfoDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "id": the parameter name.
   *
   * @return the attribute value.
   */
  public String getId()
  {
    return (String)getAttributeValue(ATTR_NAME_ID);
  }

  private final static String ATTR_NAME_ID = "id";

}
