package oracle.adfmf.metadata.dcx.rest;

import oracle.adfmf.metadata.dcx.DefinitionDefinition;
import oracle.adfmf.metadata.dcx.HttpHeadersDefinition;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The definition in the source of a URL (REST) data control:
 * <pre>
 * &lt;definition name=".."&gt;
 *   &lt;service name=".." connection="conn"&gt;
 *     &lt;method name="op" httpMethod="GET" resource="/path" requestType=".." responseType=".." returnBeanClass=".."/&gt;
 *     &lt;httpHeaders&gt;&lt;header name=".." value=".."/&gt;&lt;/httpHeaders&gt;
 *   &lt;/service&gt;
 * &lt;/definition&gt;
 * </pre>
 */
public class RestSourceDefinition
  extends DefinitionDefinition
{
  public RestSourceDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  private XmlAnyDefinition getService()
  {
    return getChildDefinition("service");
  }

  private XmlAnyDefinition getMethod(String operName)
  {
    XmlAnyDefinition service = getService();
    return service != null ? service.getChildDefinition("method", "name", operName) : null;
  }

  private String getMethodAttribute(String operName, String attrName)
  {
    XmlAnyDefinition method = getMethod(operName);
    return method != null ? method.getAttributeStringValue(attrName) : null;
  }

  /**
   * @return the name of the connection (connections.xml reference) of the service
   */
  public String getConnectionName()
  {
    XmlAnyDefinition service = getService();
    return service != null ? service.getAttributeStringValue("connection") : null;
  }

  /**
   * @param operName the operation
   * @return the resource path of the operation, relative to the connection URL
   */
  public String getResourcePath(String operName)
  {
    return getMethodAttribute(operName, "resource");
  }

  /**
   * @param operName the operation
   * @return the HTTP method of the operation; "GET" when not set
   */
  public String getHttpMethod(String operName)
  {
    String httpMethod = getMethodAttribute(operName, "httpMethod");
    return httpMethod != null ? httpMethod : "GET";
  }

  /**
   * @param operName the operation
   * @return the media type of the request body, or null
   */
  public String getRequestType(String operName)
  {
    return getMethodAttribute(operName, "requestType");
  }

  /**
   * @param operName the operation
   * @return the media type of the response, or null
   */
  public String getResponseType(String operName)
  {
    return getMethodAttribute(operName, "responseType");
  }

  /**
   * @param operName the operation
   * @return the class name of the bean definition of the operation's response, or null
   */
  public String getReturnBeanClass(String operName)
  {
    return getMethodAttribute(operName, "returnBeanClass");
  }

  /**
   * @return the HTTP headers of the service, or null when there are none
   */
  public HttpHeadersDefinition getHttpHeadersDefinition()
  {
    XmlAnyDefinition service = getService();
    XmlAnyDefinition headers = service != null ? service.getChildDefinition("httpHeaders") : null;
    return headers != null ? new HttpHeadersDefinition(headers) : null;
  }
}
