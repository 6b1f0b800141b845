package oracle.adfmf.metadata.cpx;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * An entry of the page map of the data bindings: &lt;page path=".." usageId=".."/&gt;.
 */
public class PageMapDefinition
  extends XmlAnyDefinition
{
  public PageMapDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the id of the page definition usage of the page
   */
  public String getUsageId()
  {
    return getAttributeStringValue("usageId");
  }
}
