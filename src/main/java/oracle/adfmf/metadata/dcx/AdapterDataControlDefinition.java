package oracle.adfmf.metadata.dcx;

import oracle.adfmf.metadata.dcx.rest.RestSourceDefinition;
import oracle.adfmf.metadata.dcx.soap.SoapSourceDefinition;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * An adapter data control of the data control registry: a data control with a Source
 * child that describes the service (SOAP or REST) or the bean behind it.
 * <pre>
 * &lt;AdapterDataControl id=".." FactoryClass=".." ImplDef=".." BeanClass=".."&gt;
 *   &lt;Source&gt;&lt;definition name=".." .../&gt;&lt;/Source&gt;
 * &lt;/AdapterDataControl&gt;
 * </pre>
 */
public class AdapterDataControlDefinition
  extends XmlBasedDataControlDefinition
{
  public AdapterDataControlDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * Get the source of the data control.  A source whose definitions name a WSDL (SOAP data
   * control) is a {@link SoapSourceDefinition}; a source with a definition otherwise is a
   * {@link RestSourceDefinition} over that definition.
   *
   * @return the source, or null when the data control has none
   */
  public XmlAnyDefinition getSourceDefinition()
  {
    XmlAnyDefinition source = getChildDefinition("Source");
    if (source == null)
    {
      return null;
    }
    XmlAnyDefinition definition = source.getChildDefinition("definition");
    if (definition == null)
    {
      return source;
    }
    if (definition.getAttributeValue("wsdl") != null)
    {
      return new SoapSourceDefinition(source);
    }
    return new RestSourceDefinition(definition);
  }

  /**
   * @return the bean class of the data control: its BeanClass attribute, else the BeanClass
   *         attribute of the first element within its source
   */
  public String getBeanClass()
  {
    String beanClass = super.getBeanClass();
    if (beanClass == null)
    {
      XmlAnyDefinition source = getChildDefinition("Source");
      if (source != null && !source.getChildren().isEmpty())
      {
        beanClass = ((XmlAnyDefinition) source.getChildren().get(0)).getAttributeStringValue("BeanClass");
      }
    }
    return beanClass;
  }
}
