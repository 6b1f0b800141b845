package oracle.adfmf.metadata;

import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A tree binding of a page definition:
 * &lt;tree id=".." IterBinding=".."&gt;&lt;nodeDefinition DefName=".."&gt;...&lt;/nodeDefinition&gt;&lt;/tree&gt;.
 */
public class TreeBindingDefinition
  extends XmlAnyDefinition
{
  public TreeBindingDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the id of the iterator binding the tree is built on
   */
  public String getIterBinding()
  {
    return getAttributeStringValue("IterBinding");
  }

  /**
   * @return the nodeDefinition elements (XmlAnyDefinition) of the tree
   */
  public List getNodeDefinitionDefinitions()
  {
    return getChildDefinitions("nodeDefinition");
  }
}
