package oracle.adfmf.metadata;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A variable of a variable iterator of a page definition:
 * &lt;variable Name=".." Type=".." DefaultValue=".."/&gt;.
 */
public class VariableDefinition
  extends XmlAnyDefinition
{
  public VariableDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the variable name
   */
  public String getName()
  {
    return getAttributeStringValue("Name");
  }

  /**
   * @return the type name of the variable, e.g. "java.lang.String"
   */
  public String getType()
  {
    return getAttributeStringValue("Type");
  }

  /**
   * @return the default value as written (possibly an EL expression), or null
   */
  public Object getDefaultValue()
  {
    return getAttributeValue("DefaultValue");
  }
}
