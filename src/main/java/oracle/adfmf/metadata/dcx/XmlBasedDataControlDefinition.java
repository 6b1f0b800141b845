package oracle.adfmf.metadata.dcx;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A data control of the data control registry (DataControls.dcx), e.g.
 * &lt;BeanDataControl id=".." FactoryClass=".." ImplDef=".." BeanClass=".."/&gt;.
 */
public class XmlBasedDataControlDefinition
  extends XmlAnyDefinition
{
  public XmlBasedDataControlDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the data control id
   */
  public String getId()
  {
    return getAttributeStringValue("id");
  }

  /**
   * @return the class name of the factory (an oracle.adf.model.DataControlFactory) that
   *         creates the data control
   */
  public String getFactoryClass()
  {
    return getAttributeStringValue("FactoryClass");
  }

  /**
   * @return the class name of the data control implementation
   */
  public String getImplDef()
  {
    return getAttributeStringValue("ImplDef");
  }

  /**
   * @return the class name of the bean the data control exposes
   */
  public String getBeanClass()
  {
    return getAttributeStringValue("BeanClass");
  }
}
