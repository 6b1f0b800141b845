package oracle.adfmf.metadata.page;

import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "methodAction": a binding that invokes a method of
 * a data control (or of an object named by "InstanceName").
 */
public class MethodActionDefinition
  extends XmlAnyDefinition
{
  public MethodActionDefinition(final XmlAnyDefinition ref)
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
   * Get the value of attribute "DataControl".
   *
   * @return the attribute value.
   */
  public String getDataControl()
  {
    return (String)getAttributeValue(ATTR_NAME_DATA_CONTROL);
  }

  /**
   * Get the value of attribute "InstanceName": the object the method is invoked on.
   *
   * @return the attribute value.
   */
  public String getInstanceName()
  {
    return (String)getAttributeValue(ATTR_NAME_INSTANCE_NAME);
  }

  /**
   * Get the value of attribute "MethodName".
   *
   * @return the attribute value.
   */
  public String getMethodName()
  {
    return (String)getAttributeValue(ATTR_NAME_METHOD_NAME);
  }

  /**
   * Get the value of attribute "ReturnName": where the result of the method is kept.
   *
   * @return the attribute value.
   */
  public String getReturnName()
  {
    return (String)getAttributeValue(ATTR_NAME_RETURN_NAME);
  }

  /**
   * Get the value of attribute "IterBinding": the iterator whose provider the
   * method is invoked on.
   *
   * @return the attribute value.
   */
  public String getIterBinding()
  {
    return (String)getAttributeValue(ATTR_NAME_ITER_BINDING);
  }

  /**
   * Get the value of attribute "IsLocalObjectReference": true when the method is
   * invoked on the iterator provider or the "InstanceName" object rather than
   * on the data control's provider.
   *
   * @return the attribute value, false when missing.
   */
  public boolean isLocalObjectReference()
  {
    return getAttributeBooleanValue(ATTR_NAME_IS_LOCAL_OBJECT_REFERENCE, false);
  }

  /**
   * Get the "NamedData" child tags, the method parameters in order.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getNamedDataDefinitions()
  {
    return getChildDefinitions(TAG_NAME_NAMED_DATA);
  }

  private final static String ATTR_NAME_ID                        = "id";
  private final static String ATTR_NAME_DATA_CONTROL              = "DataControl";
  private final static String ATTR_NAME_INSTANCE_NAME             = "InstanceName";
  private final static String ATTR_NAME_METHOD_NAME               = "MethodName";
  private final static String ATTR_NAME_RETURN_NAME               = "ReturnName";
  private final static String ATTR_NAME_ITER_BINDING              = "IterBinding";
  private final static String ATTR_NAME_IS_LOCAL_OBJECT_REFERENCE = "IsLocalObjectReference";
  private final static String TAG_NAME_NAMED_DATA                 = "NamedData";

}
