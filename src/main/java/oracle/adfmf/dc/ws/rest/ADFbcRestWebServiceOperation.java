/*
 * Builds and runs REST operations for ADF Business Components resources from bean, attribute and
 * operation metadata. The static factories look up an operation definition and derive a qualified
 * name. They return the delegate cached in the feature's OperationDelegateManager, constructing
 * and registering one only when no delegate of this type exists. The constructor fixes the
 * endpoint, HTTP method and parameter names. For the length of one execute call an
 * ADFbcRestInvoker is attached, so that makeRequest can use its overriding URL and populateResult
 * can hand it to the created result types; it is detached in a finally block.
 */
package oracle.adfmf.dc.ws.rest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.microedition.io.HttpConnection;

import oracle.adf.model.rest.RestDCDefinition;
import oracle.adfmf.bindings.OperationDelegate;
import oracle.adfmf.bindings.OperationDelegateManager;
import oracle.adfmf.container.metadata.shell.OverrideManager;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.internal.AdfmfJavaUtilitiesInternal;
import oracle.adfmf.metadata.bean.AttributeDefinition;
import oracle.adfmf.metadata.bean.BuiltinOperationDefinition;
import oracle.adfmf.metadata.bean.CustomOperationDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.bean.OperationDefinition;
import oracle.adfmf.metadata.bean.ParameterInfoDefinition;
import oracle.adfmf.metadata.bean.PropertiesDefinition;
import oracle.adfmf.metadata.bean.PropertyDefinition;
import oracle.adfmf.metadata.dcx.HttpHeadersDefinition;
import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericVirtualType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * REST service operation.
 */
public class ADFbcRestWebServiceOperation extends RestWebServiceOperation

{
  public static final String BUILTIN_CREATE_ID = "create";

  public static final String BUILTIN_GET_ID = "get";

  public static final String BUILTIN_UPDATE_ID = "update";

  public static final String BUILTIN_REPLACE_ID = "replace";

  public static final String BUILTIN_DELETE_ID = "delete";

  /**
   * Whether the expand-all parameter is appended to the endpoint of every getter.
   */
  private static final boolean EXPAND_ALL_GETTERS = false;

  /**
   * Appended to the selfUrl as it stands, with no '?' or '&' added in between.
   */
  private static final String EXPAND_ALL_PARAM = "expand=all";

  /**
   * Attribute name looked up per connection in the OverrideManager; a non-empty override value
   * replaces the whole selfUrl endpoint.
   */
  private final static String OVERRIDE_ADFBC_REST_TOPLEVEL_ENDPOINT = "OverrideADFbcRestTopLevelEndpoint";

  /**
   *
   * @param def
   * @param jbd
   * @param ad
   * @param od
   */
  protected ADFbcRestWebServiceOperation(RestDCDefinition def, JavaBeanDefinition jbd, AttributeDefinition ad, OperationDefinition od)
  {
    // The endpoint starts empty and is replaced only if setOperationProperties finds a selfUrl
    // property; the operation id becomes the base operation's name.
    super("", jbd.getBeanClass(), od.getId());
    m_def = def;
    m_jbd = jbd;
    m_ad = ad;
    m_od = od;

    // A null definition or an empty connection name skips connection and security setup, but the
    // name is still passed on for the endpoint override lookup.
    final String connectionName = (m_def != null) ? m_def.getConnectionName() : null;
    if (Utility.isNotEmpty(connectionName))
    {
      getConnectionRefAndSetSecurity(connectionName);
    }
    // The nodeName property names the child node that invoke and processResponse unwrap from a
    // response; it may be null.
    setReturnPropertyName(m_od.getPropertyValue("nodeName"));
    setReturnType(m_jbd.getBeanClass());
    setReturnIsPrimitive(false);

    // Both this call and makeHttpMethod read m_od, so the fields must be assigned before them.
    setOperationProperties(connectionName, m_od.getPropertiesDefinition());
    // A PATCH definition is sent as POST here; setCustomHeaders then carries the real method in an
    // override header.
    setHttpMethod(makeHttpMethod());

    // parameters
    final List params = m_od.getParameterInfoDefinitions();
    // Only parameter names are registered, each mapped to null; a repeated id collapses into one
    // key. With no parameter list the base parameters are left untouched.
    if (params != null)
    {
      HashMap<String, Object> parameters = new HashMap<String, Object>();
      for (final Iterator i = params.iterator(); i.hasNext(); )
      {
        // Each raw XML element is wrapped so its id can be read.
        final ParameterInfoDefinition pid = new ParameterInfoDefinition((XmlAnyDefinition)i.next());
        final String paramId = pid.getId();
        parameters.put(paramId, null);
      }
      setParameters(parameters);
    }

    final HttpHeadersDefinition def1 = null;
    if (def1 != null)
    {
      setHttpHeadersDef(def1);
    }
  }

  public RestDCDefinition getRestDCDefinition()
  {
    return this.m_def;
  }

  /**
   * Set a header if non-empty header value.
   *
   * @param connection
   * @param key
   * @param value
   */
  private void setHeaderIfNotEmpty(HttpConnection connection, String key, String value)
  {
    // Null or empty values are skipped, so no blank header is sent.
    if (Utility.isNotEmpty(value))
      setHeaderQuietly(connection, key, value);
  }

  /**
   * Set a header, ignore exceptions.
   *
   * @param connection
   * @param key
   * @param value
   */
  private void setHeaderQuietly(HttpConnection connection, String key, String value)
  {
    // Any Throwable from setting the property is swallowed and logged only at FINE level, so a
    // header failure never aborts the request.
    try
    {
      connection.setRequestProperty(key, value);
    }
    catch (Throwable t)
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      {
        final String msg = "Error when setting (" + key + "=" + value + ") = " + t;
        // Set the log-level to fine.
        Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "setHeaderSafe", msg);
      }
    }
  }

  @Override
  protected void setCustomHeaders(HttpConnection connection, Object payload) throws IOException
  {
    // Base headers are applied first, then Accept and Content-Type from the operation's declared
    // response and request types.
    super.setCustomHeaders(connection, payload);
    setHeaderIfNotEmpty(connection, "Accept", m_od.getResponseTypes());
    setHeaderIfNotEmpty(connection, "Content-Type", m_od.getRequestTypes());
    // Because a PATCH operation goes out as POST (see makeHttpMethod), the intended method travels
    // in this header.
    if (isPatch())
      setHeaderQuietly(connection, "X-HTTP-Method-Override", "PATCH");
  }

  private void setOperationProperties(final String connectionName, final PropertiesDefinition ppd)
  {
    if (ppd != null)
    {
      // Without a selfUrl property the endpoint keeps the empty value set by the constructor.
      final PropertyDefinition pd = ppd.getPropertyDefinition("selfUrl");
      if (pd != null)
      {
        String url = pd.getValue();
        if (EXPAND_ALL_GETTERS)
          url += EXPAND_ALL_PARAM;
        // The selfUrl is passed as the third argument; only a non-empty result replaces it.
        final String oe =
          (String)OverrideManager.getAttributeOverride(connectionName, ADFbcRestWebServiceOperation.OVERRIDE_ADFBC_REST_TOPLEVEL_ENDPOINT,
                                                       url);

        if (Utility.isNotEmpty(oe))
        {
          url = oe;
        }
        setEndPoint(url);
      }
    }
  }

  protected Object getPayload(final HashMap parameterMap)
  {
    // The describe utility for this bean definition builds the JSON body from the operation
    // definition and the supplied parameter values.
    return (ADFbcRestDescribeUtility.get(m_jbd).getJSONPayload(m_od, parameterMap));
  }

  private boolean isPatch()
  {
    // The match is case-sensitive, so only the exact value "PATCH" counts.
    final String httpMethodName = m_od.getPropertyValue("httpMethod");
    //Some ADFbC REST POST operations are "PATCH OK"
    return (httpMethodName != null && httpMethodName.equals("PATCH"));
  }

  private String makeHttpMethod()
  {
    // Returns the httpMethod property unchanged, or null when it is missing, except that PATCH
    // becomes POST.
    String ret = m_od.getPropertyValue("httpMethod");
    if (isPatch())
      ret = "POST";
    return (ret);
  }

  /**
   * Execute solely triggers the operation.
   */
  public Object execute(final Object dataObj, final Map parameters) throws RuntimeException

  {
    // dataObj may either be an
    // - instance of ADFbcRestGenericType
    //   (with an invokeer describing the requested url), or
    // - an ADFbcRestInvoker
    ADFbcRestInvoker inv = null;
    // From a generic type a fresh invoker is built from its binding definition and an overriding
    // URL. Collection operations ask the parent for the URL enclosing this attribute by name, and
    // single-item operations use the type's own URL. A parent that is not an ADFbcRestGenericType
    // leaves the URL null. Any other dataObj leaves inv null, so no invoker is attached.
    if (dataObj instanceof ADFbcRestGenericType)
    {
      ADFbcRestGenericType grt = (ADFbcRestGenericType)dataObj;
      // A type without an invoker yields a null binding definition.
      final BeanBindingIteratorBaseDefinition bd = (grt.m_invoker == null) ? null : grt.m_invoker.getBindingDef();
      String ou = null;
      if (m_od.isCollection())
      {
        final GenericType gt = grt.getParent();
        if (gt instanceof ADFbcRestGenericType)
        {
          ADFbcRestGenericType parent = (ADFbcRestGenericType)gt;
          final String attrName = grt.getName();
          ou = parent.getOverridingUrlEnclosure(attrName);
        }
      }
      else
      {
        ou = grt.getOverridingUrl();
      }
      inv = ADFbcRestInvoker.create(bd, ou);
    }
    else if (dataObj instanceof ADFbcRestInvoker)
    {
      inv = (ADFbcRestInvoker)dataObj;
    }

    // make invoker available
    if (inv != null)
    {
      // Published on the operation so that makeRequest and populateResult, both reached during
      // super.execute, can read it; the invoker also gets a back reference to this operation.
      this.setInvoker(inv);
      inv.setOp(this);
    }

    try
    {
      Map actualParameters;
      // The base execute is never handed a null map.
      if (parameters == null)
        actualParameters = new HashMap();//this can happen when the operation returns a singleton
      else
        actualParameters = parameters;

      return super.execute(dataObj, actualParameters);
    }
    finally
    {
      // cleanup operational state of invoker
      if (inv != null)
      {
        // Cleared even when execute throws, so the cached operation does not carry one call's
        // overriding URL into the next.
        inv.setOp(null);
        this.setInvoker(null);
      }
    }
  }

  /**
   * Invoke solely deals with all data processing.
   */
  public Object invoke(final String policyName, final Map parameters) throws Exception

  {
    final Object data = super.invoke(policyName, parameters);
    // The response is unwrapped only when the describe utility reports a non-collection response
    // type, the data is a GenericType and a return node name is set. For example, with
    // returnNodeName "X" the caller receives the GenericType stored under attribute X instead of
    // the enclosing wrapper.
    if (!ADFbcRestDescribeUtility.get(m_jbd).isResponseTypeCollection(m_od) && (data instanceof GenericType) &&
        Utility.isNotEmpty(returnNodeName))
    {
      final GenericType gt = (GenericType)data;
      return ((GenericType)gt.getAttribute(returnNodeName));
    }
    else
    {
      return data;
    }
  }

  /**
   * @param payload - the response payload as a string
   * @return the wrapped JSON response, or null if the response is not JSON
   */
  @Override
  protected RestResponseWrapper processResponse(final String payload)
  {
    RestResponseWrapper rw = null;
    if (payload != null)
    {
      final String responseContentType = getResponseContentType();
      // The content type is matched by substring, so "application/json; charset=UTF-8" and the
      // "+json" vendor types also match. Any other type, or a null payload, yields null.
      if (Utility.isNotEmpty(responseContentType) && (responseContentType.indexOf("application/json") > -1 ||
                                                      responseContentType.indexOf("+json") > -1))
      {
        // The wrapper is built against the current base-class result and the return node name.
        rw = ADFbcRestDescribeUtility.get(m_jbd).processResponseAsJSON(result, m_od, returnNodeName, payload);
      }
    }
    return rw;
  }

  public static ADFbcRestWebServiceOperation getBuiltinOperation(final RestDCDefinition def, final JavaBeanDefinition jbd, final String operationId,
                                                                 boolean resourceType)
  {
    // Looks the definition up on the bean itself, with no attribute.
    return (getBuiltinOperation(def, jbd, null, operationId, resourceType));
  }

  public static ADFbcRestWebServiceOperation getBuiltinOperation(final RestDCDefinition def, final JavaBeanDefinition jbd,
                                                                 final AttributeDefinition ad, final String operationId, boolean resourceType)
  {
    ADFbcRestWebServiceOperation wso = null;
    BuiltinOperationDefinition bod;
    // With an attribute the builtin definition comes from the attribute, otherwise from the bean;
    // a missing definition returns null and creates nothing.
    if (ad != null)
      bod = ad.getBuiltinOperationDefinition(operationId, resourceType);
    else
      bod = jbd.getBuiltinOperationDefinition(operationId, resourceType);
    if (bod != null)
    {
      wso = ADFbcRestWebServiceOperation.getBuiltinOperation(def, jbd, ad, bod, resourceType);
    }
    return (wso);
  }

  /**
   * Returns the item or collection prefix for all metadata operations. Typically, most of the operations defined on the DCX will be prefixed to its method type -
   * either collection or resource.
   *
   * @param collection
   * @return
   */
  public static String getOperationPrefix(final boolean collection)
  {
    return collection ? "collection" : "item";
  }

  private static ADFbcRestWebServiceOperation getBuiltinOperation(final RestDCDefinition def, final JavaBeanDefinition jbd, final AttributeDefinition ad,
                                                                  final BuiltinOperationDefinition bod, final boolean collection)
  {
    // The current feature context must be an EmbeddedFeatureContext, or this cast fails.
    final OperationDelegateManager mgr = ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).getOperationDelegateManager();

    // Get fully qualified function name based at its path property
    final String dcId = def.getName();
    // Attribute operations append the attribute name so that builtins on different attributes get
    // distinct names. For example, bean class "a.Dept", attribute "Emps", id "get" and collection
    // true give "a.Dept.Emps.collection.get".
    String className = jbd.getBeanClass();
    if (ad != null)
      className += "." + ad.getName();

    final String name = makeOperationName(className, bod.getId(), collection);

    // Create/cache operation or get it if it already exists.
    OperationDelegate op = mgr.getCustomOperation(dcId, dcId, name);
    if (!(op instanceof ADFbcRestWebServiceOperation))
    {
      op = new ADFbcRestWebServiceOperation(def, jbd, ad, bod);
      mgr.register(dcId, name, op);
    }
    return ((ADFbcRestWebServiceOperation)op);
  }

  public static ADFbcRestWebServiceOperation getCustomOperation(final RestDCDefinition def, final JavaBeanDefinition jbd, final String dcId,
                                                                final String operationName, final boolean resourceType)
  {
    ADFbcRestWebServiceOperation wso = null;
    // Custom definitions are looked up on the bean only, never on an attribute.
    final CustomOperationDefinition cod = jbd.getCustomOperationDefinition(operationName, resourceType);
    if (cod != null)
    {
      wso = ADFbcRestWebServiceOperation.getCustomOperation(def, jbd, dcId, cod, resourceType);
    }
    return (wso);
  }

  public static String makeOperationName(String className, final String operationName, final boolean resourceType)
  {
    // A null class name becomes empty and is logged at FINE level, so the result starts with a
    // dot, e.g. ".item.doIt" for id "doIt" and false.
    if (className == null)
    {
      className = "";
      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      {
        final Object[] params = new Object[] { getOperationPrefix(resourceType), operationName };
        Trace.log(Utility.FrameworkLogger, Level.FINE, ADFbcRestWebServiceOperation.class, "makeOperationName",
                  "Invalid bean class for operation method {0}.{1} ", params);
      }
    }
    // true selects "collection" and false selects "item", e.g. "a.Dept" and "get" with true give
    // "a.Dept.collection.get".
    return (className + "." + getOperationPrefix(resourceType) + "." + operationName);
  }

  private static ADFbcRestWebServiceOperation getCustomOperation(final RestDCDefinition def, final JavaBeanDefinition jbd, final String dcId,
                                                                 final CustomOperationDefinition cod, final boolean collection)
  {
    final OperationDelegateManager mgr = ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).getOperationDelegateManager();

    // Get fully qualified function name based at its path property
    final String name = makeOperationName(jbd.getBeanClass(), cod.getId(), collection);

    // Create/cache operation or get it if it already exists.
    OperationDelegate op = mgr.getCustomOperation(dcId, dcId, name);
    if (!(op instanceof ADFbcRestWebServiceOperation))
    {
      op = new ADFbcRestWebServiceOperation(def, jbd, null, cod);
      mgr.register(dcId, name, op);
    }
    return ((ADFbcRestWebServiceOperation)op);
  }

  public OperationDefinition getOperationDefinition()

  {
    return (m_od);
  }

  /**
   * Called by execute with a non-null invoker before the request and with null afterwards.
   */
  public synchronized void setInvoker(ADFbcRestInvoker inv)
  {
    m_invoker = inv;
  }

  protected synchronized ADFbcRestInvoker getInvoker()
  {
    return (m_invoker);
  }

  private String getOverridingUrl()
  {
    final ADFbcRestInvoker inv = getInvoker();
    // Null whenever no invoker is attached.
    return (inv != null) ? inv.getOverridingUrl() : null;
  }

  @Override
  protected String makeRequest()
  {
    final String ou = getOverridingUrl();
    String url;
    // A null or empty override falls back to the base class's URL construction.
    if (Utility.isEmpty(ou))
      url = super.makeRequest();
    else
      url = ou;
    return url;
  }

  @Override
  protected boolean isReturnBinary()
  {
    // The response is handled as binary when the operation's attribute definition is an
    // attachment.
    return (ADFbcRestGenericType.isAttachment(m_ad));
  }

  private void defineReturnValue(final ADFbcRestInvoker invoker, final String name, final JavaBeanDefinition jbd, final RestResponseWrapper rw)
  {
    // Each wrapper becomes a RestGenericType that carries the invoker and is defined as an
    // attribute named name on result. It relies on result being the GenericVirtualType made by
    // createResult.
    final RestGenericType grt = RestGenericType.create(invoker, name, returnNodeName, rw, jbd);
    ((GenericVirtualType)result).defineAttribute(name, returnNodeName, grt.getClass(), grt);
  }

  @Override
  protected void populateResult(final String name, final JavaBeanDefinition jbd, final RestResponseWrapper rw)
  {
    // A null wrapper, which processResponse returns for non-JSON or null payloads, leaves the
    // result as createResult made it.
    if (rw == null)
      return;

    if (m_od.isCustomOperation())
    {
      // Custom operations skip the generic type tree entirely.
      result = rw.getText();// the raw response text is the result
    }
    else
    {
      // result is a generic virtual type
      final ADFbcRestInvoker invoker = getInvoker();
      // A single value defines one attribute from the whole wrapper; otherwise each child wrapper
      // is defined in turn under the same name.
      if (ADFbcRestDescribeUtility.get(m_jbd).isSingleValueReturned(m_od))
      {
        // attrValue is a GenericTypeImpl
        defineReturnValue(invoker, name, jbd, rw);
      }
      else
      {
        // attrValue(s) are GenericTypeImpl
        final List children = rw.getChildren();
        for (final Iterator it = children.iterator(); it.hasNext(); )
        {
          final RestResponseWrapper child = (RestResponseWrapper)it.next();
          defineReturnValue(invoker, name, jbd, child);
        }
      }
    }
  }

  @Override
  protected String getTargetNamespace(final JavaBeanDefinition jbd, final String operName)
  {
    // The namespace depends only on the bean definition; the operation name is ignored.
    return (RestGenericType.getTargetNamespace(jbd));
  }

  @Override
  protected Object createResult(final String name, final String targetNamespace)
  {
    Object result;
    // An empty string is only a placeholder, replaced in populateResult when a response wrapper
    // exists.
    if (m_od.isCustomOperation())
    {
      // result determined by populateResult
      result = "";
    }
    else
    {
      final GenericType gt = new ADFbcRestGenericVirtualType(name, targetNamespace);

      // record when the cache entry for the request url was last refreshed
      final String lastRequestUrl = getLastRequestUrl();
      if (Utility.isNotEmpty(lastRequestUrl))
      {
        final java.util.Date lastCacheRefreshTime = AdfmfJavaUtilitiesInternal.getLastCacheRefreshTime(lastRequestUrl);
        gt.setLastCacheRefreshTime(lastCacheRefreshTime);
      }
      result = gt;
    }
    return result;
  }

  private final RestDCDefinition m_def;

  private final JavaBeanDefinition m_jbd;

  /**
   * Null for bean-level builtins and for every custom operation.
   */
  private final AttributeDefinition m_ad;

  private final OperationDefinition m_od;

  /**
   * Non-null only while execute is running a call that supplied or built an invoker.
   */
  private ADFbcRestInvoker m_invoker = null;
}
