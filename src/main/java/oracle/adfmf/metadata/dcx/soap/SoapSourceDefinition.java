package oracle.adfmf.metadata.dcx.soap;

import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The source of a SOAP data control: &lt;Source&gt; with one &lt;definition&gt; per web service.
 */
public class SoapSourceDefinition
  extends XmlAnyDefinition
{
  public SoapSourceDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the definition elements (XmlAnyDefinition) of the source
   */
  public List getDefinitionDefinitions()
  {
    return getChildDefinitions("definition");
  }

  /**
   * @param dcName the name of the definition (the data control name)
   * @return the definition of that name; the first definition when none has that name;
   *         null when the source has no definition
   */
  public SoapDefinitionDefinition getDefinitionDefinition(String dcName)
  {
    XmlAnyDefinition definition = getChildDefinition("definition", "name", dcName);
    if (definition == null)
    {
      definition = getChildDefinition("definition");
    }
    return definition != null ? new SoapDefinitionDefinition(definition) : null;
  }
}
