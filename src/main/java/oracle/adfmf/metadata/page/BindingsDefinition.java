package oracle.adfmf.metadata.page;

import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "bindings" of a page definition.
 */
public class BindingsDefinition
  extends XmlAnyDefinition
{
  public BindingsDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the "attributeValues" child tags.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getAttributeValuesDefinitions()
  {
    return getChildDefinitions(TAG_NAME_ATTRIBUTE_VALUES);
  }

  /**
   * Get the "tree" child tags.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getTreeDefinitions()
  {
    return getChildDefinitions(TAG_NAME_TREE);
  }

  private final static String TAG_NAME_ATTRIBUTE_VALUES = "attributeValues";
  private final static String TAG_NAME_TREE             = "tree";

}
