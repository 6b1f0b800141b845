package oracle.adfmf.dc.ws.rest;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.container.metadata.shell.OverrideManager;
import oracle.adfmf.dc.query.QueryProvider;
import oracle.adfmf.framework.internal.AdfmfJavaUtilitiesInternal;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.metadata.dcx.HttpHeadersDefinition;
import oracle.adfmf.metadata.dcx.rest.RestSourceDefinition;
import oracle.adfmf.util.GenericVirtualType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * REST service operation of a data control. One call sends the operation's HTTP method to its
 * endpoint (with query parameters from the registered query providers and the values of
 * parameters named in ##name## placeholders of the endpoint), sends a payload built from the
 * parameters for methods that carry a body, and maps the response onto a generic type tree typed
 * by the bean definition of the return type.
 */
public class RestWebServiceOperation extends RestTransportLayer
{
  private static final String GET_METHOD = "GET";
  private static final String DELETE_METHOD = "DELETE";
  private static final String PLACEHOLDER = "##";

  /**
   * @param namespace the namespace of the operation
   * @param name the name of the operation (the bean class for ADF BC REST operations)
   * @param operation the operation id
   */
  public RestWebServiceOperation(String namespace, String name, String operation)
  {
    super(namespace, name, operation);
  }

  /**
   * Builds an operation of a URL (REST) data control from its source definition: HTTP method,
   * request and response types, headers and return bean class of the operation, and the
   * resource path on the definition's connection.
   *
   * @param def the REST source definition of the data control
   * @param operName the operation name
   */
  public RestWebServiceOperation(RestSourceDefinition def, String operName)
  {
    super("", def.getName(), operName);
    setHttpMethod(def.getHttpMethod(operName));
    setRequestType(def.getRequestType(operName));
    setResponseType(def.getResponseType(operName));
    setHttpHeadersDef(def.getHttpHeadersDefinition());
    String returnBeanClass = def.getReturnBeanClass(operName);
    if (Utility.isNotEmpty(returnBeanClass))
    {
      setReturnType(returnBeanClass);
    }
    m_connectionName = def.getConnectionName();
    m_resourcePath = def.getResourcePath(operName);
    loadConnectionEndPoint();
  }

  /**
   * Sets the endpoint to the connection URL (or its override) followed by the resource path. Runs
   * again before every call, so overrides made since are followed. Does nothing for operations
   * built without a connection.
   */
  private void loadConnectionEndPoint()
  {
    if (Utility.isEmpty(m_connectionName))
    {
      return;
    }
    String url = null;
    XmlAnyDefinition connDef = getConnectionDefinition(m_connectionName);
    if (connDef != null)
    {
      Object override = OverrideManager.getAttributeOverride(m_connectionName, connDef.getElementName(), "url");
      url = (override != null) ? override.toString() : connDef.getAttributeStringValue("url");
    }
    if (Utility.isNotEmpty(url))
    {
      setEndPoint(Utility.isEmpty(m_resourcePath) ? url :
                  AdfmfJavaUtilitiesInternal.concatenateServerEndpointAndRequestURI(url, m_resourcePath));
    }
  }

  /**
   * Defaults to GET when the method is null or empty.
   */
  protected void setHttpMethod(String httpMethod)
  {
    m_httpMethod = Utility.isEmpty(httpMethod) ? GET_METHOD : httpMethod.toUpperCase();
  }

  /**
   * Headers sent with every request of this operation.
   */
  protected void setHttpHeadersDef(HttpHeadersDefinition httpHeadersDef)
  {
    m_httpHeadersDef = httpHeadersDef;
  }

  /**
   * MIME type of the payload, sent as Content-Type when set.
   */
  protected void setRequestType(String requestType)
  {
    m_requestType = requestType;
  }

  /**
   * MIME type expected back, sent as Accept when set.
   */
  protected void setResponseType(String responseType)
  {
    m_responseType = responseType;
  }

  /**
   * Records the parameter names this operation takes; invoke then copies only these from its
   * inputs. Without declared names every input is taken.
   */
  @Override
  protected void setParameters(HashMap parameters)
  {
    super.setParameters(parameters);
    m_declaredParameters = (parameters == null) ? null : new HashSet(parameters.keySet());
  }

  /**
   * Adds a provider of query parameters; a provider already added is not added again.
   */
  public void addQueryProvider(QueryProvider provider)
  {
    synchronized (m_queryProviders)
    {
      if (!m_queryProviders.contains(provider))
      {
        m_queryProviders.add(provider);
      }
    }
  }

  /**
   * Removes a provider of query parameters.
   */
  public void removeQueryProvider(QueryProvider provider)
  {
    synchronized (m_queryProviders)
    {
      m_queryProviders.remove(provider);
    }
  }

  /**
   * @return the URL of the last request made (or being made) by this operation, or null
   */
  String getLastRequestUrl()
  {
    return m_lastRequestUrl;
  }

  @Override
  public Object invoke(String operationName, Map inputs) throws Exception
  {
    // Take the current inputs; declared parameters without an input are reset to null.
    if (m_declaredParameters != null)
    {
      for (Iterator it = m_declaredParameters.iterator(); it.hasNext(); )
      {
        String paramName = (String)it.next();
        parameters.put(paramName, (inputs == null) ? null : inputs.get(paramName));
      }
    }
    else
    {
      parameters.clear();
      if (inputs != null)
      {
        parameters.putAll(inputs);
      }
    }

    loadConnectionEndPoint();
    String url = makeRequest();
    m_lastRequestUrl = url;

    JavaBeanDefinition jbd =
      Utility.isEmpty(getReturnType()) ? null : MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(getReturnType());
    String name = getName();
    result = createResult(name, getTargetNamespace(jbd, operationName));

    // Only methods that carry a body send a payload.
    String payload = null;
    if (!GET_METHOD.equals(m_httpMethod) && !DELETE_METHOD.equals(m_httpMethod))
    {
      Object p = getPayload(parameters);
      payload = (p == null) ? null : p.toString();
    }

    HashMap headers = new HashMap();
    if (m_httpHeadersDef != null)
    {
      Map defined = m_httpHeadersDef.getHttpHeaders();
      if (defined != null)
      {
        headers.putAll(defined);
      }
    }
    if (Utility.isNotEmpty(m_requestType) && !headers.containsKey(CONTENT_TYPE_STR))
    {
      headers.put(CONTENT_TYPE_STR, m_requestType);
    }
    if (Utility.isNotEmpty(m_responseType) && !headers.containsKey("Accept"))
    {
      headers.put("Accept", m_responseType);
    }

    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, RestWebServiceOperation.class, "invoke",
                "{0} {1} (operation {2})", new Object[] { m_httpMethod, url, operationName });
    }

    byte[] response = sendReceive(m_httpMethod, url, payload, headers, 0, null);

    if (isReturnBinary())
    {
      return response;
    }

    String text = (response == null) ? null : Utility.bytesToString(response);
    RestResponseWrapper rw = processResponse(text);
    // Without a bean definition there is nothing to type the response with: the text is the
    // result.
    if (jbd == null)
    {
      return text;
    }
    populateResult(name, jbd, rw);
    return result;
  }

  /**
   * Wraps the response by its content type: JSON (object or array), XML, or else plain text.
   *
   * @param payload the response text
   * @return the wrapped response, or null for an empty response
   */
  protected RestResponseWrapper processResponse(String payload)
  {
    if (Utility.isEmpty(payload))
    {
      return null;
    }
    String contentType = getResponseContentType();
    contentType = (contentType == null) ? "" : contentType.toLowerCase();
    String trimmed = payload.trim();
    String nodeName = Utility.isNotEmpty(returnNodeName) ? returnNodeName : getOperation();

    if (contentType.indexOf("json") > -1)
    {
      if (trimmed.startsWith("["))
      {
        return RestResponseWrapper.create(nodeName, new JSONArray(trimmed));
      }
      return RestResponseWrapper.create(nodeName, new JSONObject(trimmed));
    }
    if (contentType.indexOf("xml") > -1 || (contentType.length() == 0 && trimmed.startsWith("<")))
    {
      try
      {
        XmlAnyDefinition def = XmlAnyDefinition.loadXmlFromStream(new ByteArrayInputStream(trimmed.getBytes("UTF-8")), null);
        if (def != null)
        {
          return RestResponseWrapper.create(def);
        }
      }
      catch (UnsupportedEncodingException e)
      {
        // UTF-8 is always supported
      }
    }
    return RestResponseWrapper.create(payload);
  }

  /**
   * The endpoint with its ##name## placeholders replaced by the URL-encoded parameter values,
   * followed by the name=value pairs of all query providers.
   */
  protected String makeRequest()
  {
    String url = getEndpoint();
    if (url == null)
    {
      url = "";
    }

    if (url.indexOf(PLACEHOLDER) > -1)
    {
      for (Iterator it = parameters.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry entry = (Map.Entry)it.next();
        String placeholder = PLACEHOLDER + entry.getKey() + PLACEHOLDER;
        int idx = url.indexOf(placeholder);
        while (idx > -1)
        {
          String value = (entry.getValue() == null) ? "" : encode(entry.getValue().toString());
          url = url.substring(0, idx) + value + url.substring(idx + placeholder.length());
          idx = url.indexOf(placeholder, idx + value.length());
        }
      }
    }

    // A parameter name given by several providers is sent once, with the value of the provider
    // added last.
    Map pairs = new LinkedHashMap();
    synchronized (m_queryProviders)
    {
      for (Iterator it = m_queryProviders.iterator(); it.hasNext(); )
      {
        QueryProvider qp = (QueryProvider)it.next();
        int count = qp.getQueryParameterCount();
        for (int i = 0; i < count; i++)
        {
          String qName = qp.getQueryParameterName(i);
          if (Utility.isNotEmpty(qName))
          {
            pairs.remove(qName);
            pairs.put(qName, qp.getQueryParameterValue(i));
          }
        }
      }
    }

    StringBuffer query = new StringBuffer();
    for (Iterator it = pairs.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)it.next();
      if (query.length() > 0)
      {
        query.append('&');
      }
      query.append(encode((String)entry.getKey())).append('=');
      query.append(entry.getValue() == null ? "" : encode((String)entry.getValue()));
    }

    if (query.length() > 0)
    {
      url += ((url.indexOf('?') > -1) ? "&" : "?") + query.toString();
    }
    return url;
  }

  private static String encode(String value)
  {
    try
    {
      return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    }
    catch (UnsupportedEncodingException e)
    {
      return value;
    }
  }

  /**
   * True when the declared response type is neither text, XML nor JSON, so the response bytes are
   * the result.
   */
  protected boolean isReturnBinary()
  {
    if (Utility.isEmpty(m_responseType))
    {
      return false;
    }
    String type = m_responseType.toLowerCase();
    return type.indexOf("xml") < 0 && type.indexOf("json") < 0 && !type.startsWith("text/");
  }

  /**
   * Defines the wrapped response as one attribute of the result, named after the return node
   * (or the operation) and typed by the bean definition.
   */
  protected void populateResult(String name, JavaBeanDefinition jbd, RestResponseWrapper rw)
  {
    if (rw == null)
    {
      return;
    }
    String nodeName = Utility.isNotEmpty(returnNodeName) ? returnNodeName : getOperation();
    RestGenericType grt = RestGenericType.create(null, name, nodeName, rw, jbd);
    ((GenericVirtualType)result).defineAttribute(name, nodeName, grt.getClass(), grt);
  }

  protected String getTargetNamespace(JavaBeanDefinition jbd, String operName)
  {
    return (jbd == null) ? null : RestGenericType.getTargetNamespace(jbd);
  }

  protected Object createResult(String name, String targetNamespace)
  {
    return new GenericVirtualType(targetNamespace, name);
  }

  /**
   * Builds the request body from the parameters not used as endpoint placeholders: nothing when
   * no value is set, the text of a single value, or else a JSON object (for a JSON request type)
   * or an XML element named after the operation with one child element per value.
   */
  protected Object getPayload(HashMap parameterMap)
  {
    String endpoint = (getEndpoint() == null) ? "" : getEndpoint();
    Map values = new HashMap();
    for (Iterator it = parameterMap.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)it.next();
      if (entry.getValue() != null && endpoint.indexOf(PLACEHOLDER + entry.getKey() + PLACEHOLDER) < 0)
      {
        values.put(entry.getKey(), entry.getValue());
      }
    }

    if (values.isEmpty())
    {
      return null;
    }
    if (values.size() == 1)
    {
      return values.values().iterator().next().toString();
    }
    if (m_requestType != null && m_requestType.toLowerCase().indexOf("json") > -1)
    {
      JSONObject json = new JSONObject();
      for (Iterator it = values.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry entry = (Map.Entry)it.next();
        json.put((String)entry.getKey(), entry.getValue());
      }
      return json.toString();
    }
    StringBuffer xml = new StringBuffer();
    xml.append('<').append(getOperation()).append('>');
    for (Iterator it = values.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)it.next();
      xml.append('<').append(entry.getKey()).append('>');
      xml.append(escapeXml(entry.getValue().toString()));
      xml.append("</").append(entry.getKey()).append('>');
    }
    xml.append("</").append(getOperation()).append('>');
    return xml.toString();
  }

  private static String escapeXml(String text)
  {
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '<':
          buf.append("&lt;");
          break;
        case '>':
          buf.append("&gt;");
          break;
        case '&':
          buf.append("&amp;");
          break;
        default:
          buf.append(c);
      }
    }
    return buf.toString();
  }

  private String m_httpMethod = GET_METHOD;

  private HttpHeadersDefinition m_httpHeadersDef = null;

  private String m_requestType = null;

  private String m_responseType = null;

  private Set m_declaredParameters = null;

  private final List m_queryProviders = new ArrayList();

  private String m_lastRequestUrl = null;

  private String m_connectionName = null;

  private String m_resourcePath = null;
}
