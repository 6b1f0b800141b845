package oracle.adfmf.metadata.dcx;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A definition within the source of an adapter data control: &lt;definition name=".."&gt;.
 */
public class DefinitionDefinition
  extends XmlAnyDefinition
{
  public DefinitionDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the name of the definition
   */
  public String getName()
  {
    return getAttributeStringValue("name");
  }
}
