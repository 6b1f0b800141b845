package oracle.adfmf.metadata.cpx;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A page definition usage of the data bindings: &lt;page id=".." path=".."/&gt;.
 */
public class PageDefinitionUsageDefinition
  extends XmlAnyDefinition
{
  public PageDefinitionUsageDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the dotted path of the page definition, e.g. "mobile.pageDefs.view1PageDef"
   */
  public String getPath()
  {
    return getAttributeStringValue("path");
  }
}
