package oracle.adfmf.metadata.bean;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "Properties": a set of "Property" name/value tags.
 */
public class PropertiesDefinition
  extends XmlAnyDefinition
{
  public PropertiesDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the "Property" child tag with the given name.
   *
   * @param name the value of attribute "Name".
   * @return the child, or null when there is none.
   */
  public PropertyDefinition getPropertyDefinition(String name)
  {
    XmlAnyDefinition property = getChildDefinition(TAG_NAME_PROPERTY, ATTR_NAME_NAME, name);
    return (property == null) ? null : new PropertyDefinition(property);
  }

  private final static String TAG_NAME_PROPERTY = "Property";
  private final static String ATTR_NAME_NAME    = "Name";

}
