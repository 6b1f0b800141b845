package oracle.adfmf.metadata.cpx;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The data bindings of a feature (DataBindings.cpx): the page map (page path to page
 * definition usage id), the page definition usages (usage id to page definition path) and
 * the data control usages.
 * <pre>
 * &lt;Application id=".."&gt;
 *   &lt;pageMap&gt;&lt;page path="/view1.amx" usageId="mobile_view1PageDef"/&gt;&lt;/pageMap&gt;
 *   &lt;pageDefinitionUsages&gt;&lt;page id="mobile_view1PageDef" path="mobile.pageDefs.view1PageDef"/&gt;&lt;/pageDefinitionUsages&gt;
 *   &lt;dataControlUsages&gt;&lt;dc id="MyBean" path="mobile.MyBean"/&gt;&lt;/dataControlUsages&gt;
 * &lt;/Application&gt;
 * </pre>
 * Unrelated to the application definition of the container (application XML).
 */
public class ApplicationDefinition
  extends XmlAnyDefinition
{
  public ApplicationDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the dataControlUsages element (children "dc" with attribute "id"); an empty
   *         definition when the document has none
   */
  public XmlAnyDefinition getDataControlUsages()
  {
    XmlAnyDefinition usages = getChildDefinition("dataControlUsages");
    return usages != null ? usages : new XmlAnyDefinition((XmlAnyDefinition) null);
  }

  /**
   * @param pagePath the page path as written in the page map
   * @return the page map entry of the page, or null
   */
  public PageMapDefinition getPageMapDefinition(String pagePath)
  {
    XmlAnyDefinition pageMap = getChildDefinition("pageMap");
    XmlAnyDefinition page = pageMap != null ? pageMap.getChildDefinition("page", "path", pagePath) : null;
    return page != null ? new PageMapDefinition(page) : null;
  }

  /**
   * @param usageId the page definition usage id
   * @return the page definition usage, or null
   */
  public PageDefinitionUsageDefinition getPageUsageDefinition(String usageId)
  {
    XmlAnyDefinition usages = getChildDefinition("pageDefinitionUsages");
    XmlAnyDefinition page = usages != null ? usages.getChildDefinition("page", "id", usageId) : null;
    return page != null ? new PageDefinitionUsageDefinition(page) : null;
  }
}
