package oracle.adfmf.metadata.page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "nodeDefinition" of a tree binding: the attributes
 * of one row type shown by the tree.
 */
public class TreeNodeDefinition
  extends XmlAnyDefinition
{
  public TreeNodeDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the attribute names of the node: "Value" of each "Item" of the
   * "AttrNames" child, in order.
   *
   * @return list of String, or null when the node has no "AttrNames" child.
   */
  public List getAttrNames()
  {
    XmlAnyDefinition attrNames = getChildDefinition(TAG_NAME_ATTR_NAMES);
    if (attrNames == null)
    {
      return null;
    }
    List names = new ArrayList();
    for (Iterator it = attrNames.getChildDefinitions(TAG_NAME_ITEM).iterator(); it.hasNext(); )
    {
      Object value = ((XmlAnyDefinition)it.next()).getAttributeValue(ATTR_NAME_VALUE);
      if (value != null)
      {
        names.add(value);
      }
    }
    return names;
  }

  private final static String ATTR_NAME_VALUE     = "Value";
  private final static String TAG_NAME_ATTR_NAMES = "AttrNames";
  private final static String TAG_NAME_ITEM       = "Item";

}
