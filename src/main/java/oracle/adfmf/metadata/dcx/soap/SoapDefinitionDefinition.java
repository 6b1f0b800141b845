package oracle.adfmf.metadata.dcx.soap;

import oracle.adfinternal.model.adapter.webservice.provider.soap.SOAPProvider;
import oracle.adfmf.metadata.dcx.DefinitionDefinition;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The definition of one web service in the source of a SOAP data control:
 * <pre>
 * &lt;definition name=".." version="1.1" wsdl=".." provider=".."&gt;
 *   &lt;service name=".." namespace="urn:x" connection="conn"&gt;
 *     &lt;port name=".." soapVersion="1.1" elementQualified="true" policy=".."&gt;
 *       &lt;operation name="add" soapAction="urn:add" returnBeanClass=".."/&gt;
 *     &lt;/port&gt;
 *   &lt;/service&gt;
 * &lt;/definition&gt;
 * </pre>
 */
public class SoapDefinitionDefinition
  extends DefinitionDefinition
{
  /** Version of the definitions written with the new data control structure. */
  private static final double NEW_DC_STRUCTURE_VERSION = 1.1;

  public SoapDefinitionDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  private XmlAnyDefinition getService()
  {
    return getChildDefinition("service");
  }

  private XmlAnyDefinition getPort()
  {
    XmlAnyDefinition service = getService();
    return service != null ? service.getChildDefinition("port") : null;
  }

  private String getServiceAttribute(String attrName)
  {
    XmlAnyDefinition service = getService();
    return service != null ? service.getAttributeStringValue(attrName) : null;
  }

  private String getPortAttribute(String attrName)
  {
    XmlAnyDefinition port = getPort();
    return port != null ? port.getAttributeStringValue(attrName) : null;
  }

  /**
   * @return the provider serving this definition
   */
  public SOAPProvider getSoapProvider()
  {
    return new SOAPProvider(this);
  }

  /**
   * Is the definition written with the new data control structure, i.e. is its version
   * 1.1 or later?
   *
   * @return true for the new structure; false when the version is absent, earlier or not a number
   */
  public boolean isNewDcStructureVersion()
  {
    String version = getAttributeStringValue("version");
    if (version == null)
    {
      return false;
    }
    try
    {
      return Double.parseDouble(version.trim()) >= NEW_DC_STRUCTURE_VERSION;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  /**
   * @return the location of the WSDL
   */
  public String getWsdl()
  {
    return getAttributeStringValue("wsdl");
  }

  /**
   * @return the name of the connection (connections.xml reference) of the service
   */
  public String getConnectionName()
  {
    return getServiceAttribute("connection");
  }

  public String getServiceName()
  {
    return getServiceAttribute("name");
  }

  public String getServiceNamespace()
  {
    return getServiceAttribute("namespace");
  }

  public String getPortName()
  {
    return getPortAttribute("name");
  }

  /**
   * @return the SOAP version of the port; "1.1" when not set
   */
  public String getSoapVersion()
  {
    String soapVersion = getPortAttribute("soapVersion");
    return soapVersion != null ? soapVersion : "1.1";
  }

  public String getElementQualified()
  {
    return getPortAttribute("elementQualified");
  }

  /**
   * @return the URI of the security policy of the port, or null
   */
  public String getPolicyUri()
  {
    return getPortAttribute("policy");
  }

  /**
   * @param operName the operation
   * @return the SOAP action of the operation, or null when the port has no such operation
   */
  public String getSoapAction(String operName)
  {
    return getOperationAttribute(operName, "soapAction");
  }

  /**
   * @param operName the operation
   * @return the class name of the bean definition of the operation's response, or null
   */
  public String getReturnBeanClass(String operName)
  {
    return getOperationAttribute(operName, "returnBeanClass");
  }

  private String getOperationAttribute(String operName, String attrName)
  {
    XmlAnyDefinition port = getPort();
    XmlAnyDefinition operation = port != null ? port.getChildDefinition("operation", "name", operName) : null;
    return operation != null ? operation.getAttributeStringValue(attrName) : null;
  }
}
