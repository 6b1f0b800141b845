package oracle.adfmf.metadata.page;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of an iterator executable over bean data (tags "iterator",
 * "accessorIterator" and "methodIterator").
 */
public class BeanBindingIteratorBaseDefinition
  extends ExecutableDefinition
{
  /**
   * Range size of an iterator without a "RangeSize" attribute: all rows.
   */
  public final static int DEFAULT_RANGE_SIZE = -1;

  public BeanBindingIteratorBaseDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "BeanClass": the class name of the rows.
   *
   * @return the attribute value.
   */
  public String getBeanClass()
  {
    return (String)getAttributeValue(ATTR_NAME_BEAN_CLASS);
  }

  /**
   * Get the value of attribute "RangeSize": the number of rows fetched at a time,
   * -1 (also when the attribute is missing) for all rows.
   *
   * @return the attribute value.
   */
  public int getRangeSize()
  {
    return getAttributeIntegerValue(ATTR_NAME_RANGE_SIZE, DEFAULT_RANGE_SIZE);
  }

  /**
   * Get the value of attribute "MasterBinding": the id of the iterator whose
   * current row provides this iterator's collection.
   *
   * @return the attribute value.
   */
  public String getMasterBinding()
  {
    return (String)getAttributeValue(ATTR_NAME_MASTER_BINDING);
  }

  private final static String ATTR_NAME_BEAN_CLASS     = "BeanClass";
  private final static String ATTR_NAME_RANGE_SIZE     = "RangeSize";
  private final static String ATTR_NAME_MASTER_BINDING = "MasterBinding";

}
