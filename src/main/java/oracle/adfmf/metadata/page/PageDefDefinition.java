package oracle.adfmf.metadata.page;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the root tag "pageDefinition" of a page definition file.
 */
public class PageDefDefinition
  extends XmlAnyDefinition
{
  public PageDefDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "id".
   *
   * @return the attribute value.
   */
  public String getId()
  {
    return (String)getAttributeValue(ATTR_NAME_ID);
  }

  /**
   * Get the "executables" child tag.
   *
   * @return the child, or null when the page definition has none.
   */
  public ExecutablesDefinition getExecutablesDefinition()
  {
    if (executables == null)
    {
      XmlAnyDefinition child = getChildDefinition(TAG_NAME_EXECUTABLES);
      if (child != null)
      {
        executables = new ExecutablesDefinition(child);
      }
    }
    return executables;
  }

  /**
   * Get the "bindings" child tag.
   *
   * @return the child, or null when the page definition has none.
   */
  public BindingsDefinition getBindingsDefinition()
  {
    if (bindings == null)
    {
      XmlAnyDefinition child = getChildDefinition(TAG_NAME_BINDINGS);
      if (child != null)
      {
        bindings = new BindingsDefinition(child);
      }
    }
    return bindings;
  }

  private ExecutablesDefinition executables;
  private BindingsDefinition    bindings;

  private final static String ATTR_NAME_ID         = "id";
  private final static String TAG_NAME_EXECUTABLES = "executables";
  private final static String TAG_NAME_BINDINGS    = "bindings";

}
