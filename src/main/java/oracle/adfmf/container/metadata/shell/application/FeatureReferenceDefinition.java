package oracle.adfmf.container.metadata.shell.application;

import oracle.adfmf.container.metadata.shell.ShellVisitor;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.metadata.bean.cache.SchemaAny;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "feature-reference".
 * <p>
 * This class encapsulates the reference to a feature definition together with its display properties.
 *
 */
public class FeatureReferenceDefinition extends SchemaAny implements Comparable
{
  /**
   * Wraps an already parsed element; attributes are read from it on demand.
   */
  public FeatureReferenceDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * The visitor must be a ShellVisitor; any other Visitor makes the cast throw ClassCastException.
   */
  public void accept(Visitor visitor)
  {
    ((ShellVisitor)visitor).visit(this);
  }

  /**
   * Get the numerical relative order of this feature among all feature definitions.
   * 
   * @return the relative order.
   */
  public int getIndex()
  {
    return m_index;
  }

  /**
   * Set the numerical relative order of this feature among all feature definitions.
   * 
   * @param index the relative order.
   */
  public void setIndex(final int index)
  {
    this.m_index = index;
  }

  /**
   * Get the value of attribute "refId".
   * <p>
   * The value serves as the ID of a "feature-definition" element.
   * 
   * @return the attribute value.
   */
  public String getRefId()
  {
    // Converted with toString rather than cast, so a null value here throws NullPointerException.
    return getAttributeValue(ATTR_NAME_REF_ID).toString();
  }

  /**
   * Get the value of attribute "showOnSpringboard".
   * 
   * @return TRUE if this feature is shown on Springboard; FALSE otherwise.
   */
  public boolean isShowOnSpringBoard()
  {
    // True is passed as the fallback, so an unset attribute means the feature is shown.
    return getAttributeBooleanValue(ATTR_NAME_SHOW_ON_SPRINGBOARD, true);
  }

  /**
   * Get the value of attribute "showOnNavigationBar".
   * 
   * @return TRUE if this feature is shown on the navigation bar; FALSE otherwise.
   */
  public boolean isShowOnNavigationBar()
  {
    return getAttributeBooleanValue(ATTR_NAME_SHOW_ON_NAVIGATION_BAR, true);
  }

  public int compareTo(Object obj)
  {
    if (obj instanceof FeatureReferenceDefinition)
    {
      final FeatureReferenceDefinition feature = (FeatureReferenceDefinition)obj;
      // Sorts ascending by index; for example, indexes 2 and 5 give -3, placing this one first.
      return this.getIndex() - feature.getIndex();
    }
    // Any other kind of object, including null, is reported as greater than this one.
    return -1;
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof FeatureReferenceDefinition)
    {
      final FeatureReferenceDefinition feature = (FeatureReferenceDefinition)obj;
      // Equality depends on refId alone; index and display flags are ignored.
      return feature.getRefId().equals(this.getRefId());
    }
    return false;
  }

  /**
   * Get the value of for attribute "allowDeviceAccess".
   *
   * @return TRUE if this feature is allowed device access; or FALSE otherwise.
   */
  public boolean hasDeviceAccess()
  {
    return getAttributeBooleanValue(ATTR_NAME_DEVICE_ACCESS, true);
  }

  /**
   * Held only in memory and not read from XML; it stays 0 until setIndex is called.
   */
  private int m_index;

  private static final String ATTR_NAME_REF_ID                = "refId";
  private static final String ATTR_NAME_SHOW_ON_SPRINGBOARD   = "showOnSpringboard";
  private static final String ATTR_NAME_SHOW_ON_NAVIGATION_BAR = "showOnNavigationBar";
  private static final String ATTR_NAME_DEVICE_ACCESS      = "allowDeviceAccess";

}
