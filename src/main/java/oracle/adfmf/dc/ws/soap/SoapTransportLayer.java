/*
 * Sends SOAP requests over HTTP with ksoap2 and reads back the response body. Callers build the
 * request with getSoapMethod, which turns the inherited namespace, operation and parameter map
 * into a SoapObject, and then pass an envelope to invokeSoapRequest. That method picks a plain
 * HttpTransport, or for secure connections an HTTPTransport from a WSClientFactory set up with MSS
 * credentials after a silent login. It runs the call, checks the HTTP status and returns the
 * envelope's bodyIn. Faults and failures are stored in m_soapfault and m_exception before being
 * rethrown.
 */
package oracle.adfmf.dc.ws.soap;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.dc.ws.WebServiceTransportLayer;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.framework.security.MSSCredentialHandlerImpl;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.ksoap2.transport.HttpTransport;
import oracle.wsm.agent.WSClientFactory;
import oracle.wsm.ksoap2.transport.HTTPResponse;
import oracle.wsm.ksoap2.transport.HTTPTransport;
import oracle.wsm.ksoap2.transport.MessageContext;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The <code>SoapTransprotLayer</code> provides the transport layer
 * infrastructure for communicating with SOAP-based Web services
 * over HTTP.
 */
public class SoapTransportLayer extends WebServiceTransportLayer {
    //  Soap version.
    protected int version = REQUEST_SOAP_1_1;

    //  The attached WSDL file.
    protected String m_wsdl = null;

    //  True if properly named document literal bare.
    protected boolean m_isInputDocLitBare = true;

    //  Namespace qualification for elements?
    protected boolean m_elementQualified = false;

    //  The latest SOAP fault received.
    protected SoapFault m_soapfault = null;

    /**
     * Holds the last exception thrown by invokeSoapRequest, always wrapped as an
     * AdfInvocationRuntimeException.
     */
    private Exception m_exception = null;
    /**
     * setSoapAction stores this already wrapped in double quotes, and the transport call receives
     * it in that form.
     */
    private String    m_action = null;
    private String    m_service = null;
    private String    m_port = null;
    private String    m_policyUri = null;

    // flags for different versions
    public static final int REQUEST_SOAP_1_0 = 100;
    public static final int REQUEST_SOAP_1_1 = 110;
    public static final int REQUEST_SOAP_1_2 = 120;

    /**
     * Constructor.
     * 
     * @param actionName
     * @param endpointURL
     * @param credentialStoreKey
     */
    public SoapTransportLayer(String actionName, String endpointURL,
                              String credentialStoreKey) {
        super(actionName, endpointURL, credentialStoreKey);
    }

    /**
     * Only the exact strings 1.0, 1.1 and 1.2 are accepted. Null or any other text, such as 1.1
     * with a trailing space, throws AdfException ADF-MF-11100 carrying the input.
     */
    public static int getSoapVersionFlag(String str) {
        if ("1.0".equals(str))
            return REQUEST_SOAP_1_0;
        else if ("1.1".equals(str))
            return REQUEST_SOAP_1_1;
        else if ("1.2".equals(str))
            return REQUEST_SOAP_1_2;
        else
            throw new AdfException("ERROR",
                                   "oracle.adfmf.resource.CDCErrorBundle",
                                   "ADF-MF-11100",
                                   new Object[] { str });
    }

    /**
     * Get the WSDL.
     * @return
     */
    protected String getWsdl() {
        return m_wsdl;
    }

    /**
     * Set the WSDL.
     * @param wsdl
     */
    protected void setWsdl(String wsdl) {
        m_wsdl = wsdl;
    }

    /**
     * Get the fault.
     * @return
     */
    protected SoapFault getSoapFault() {
        // Holds the fault from the most recent call that raised one; a later successful call does
        // not clear it.
        return m_soapfault;
    }

    /**
     * Set the element qualified flag.
     * @param eq
     */
    protected void setElementQualified(String eq) {
        // The text is parsed by Utility.stringToBool with false passed as the default.
        this.setElementQualified(Utility.stringToBool(eq, false));
    }

    /**
     * Set the element qualified flag.
     * @param eq
     */
    protected void setElementQualified(boolean eq) {
        m_elementQualified = eq;
    }

    /**
     * Get the SOAP action.
     * @return
     */
    protected String getSoapAction() {
        return m_action;
    }

    /**
     * Set the SOAP action.
     * 
     * @param action
     */
    protected void setSoapAction(String action) {
        // For example, action urn:op is stored as "urn:op" with the quotes included; by string
        // concatenation, a null action becomes the word null inside quotes.
        m_action = "\"" + action + "\"";
    }

    /**
     * Get the soap method.
     * 
     * @return
     */
    protected SoapObject getSoapMethod() {
        // Builds the request from the layer's inherited namespace, operation and parameters
        // fields.
        return getSoapObject(this.namespace, this.operation, parameters);
    }

    /**
     * Get a soap object.
     * 
     * @param namespace
     * @param operation
     * @param parameters
     * @return
     */
    protected SoapObject getSoapObject(String namespace, String operation, HashMap parameters) {
        Set parameterNames = parameters.keySet();
        // Parameters are added in key-set order, which a HashMap does not fix, and each value is
        // sent as its toString text.
        SoapObject request = new SoapObject(namespace, operation);

        if (parameterNames != null) {
            for (String pName : (Set<String>)parameterNames) {
                Object pObj = parameters.get(pName);
                String pVal = pObj == null ? null : pObj.toString();

                // Null values are left out of the request entirely rather than sent as empty
                // elements.
                if (pVal != null) {
                    request.addProperty(pName, pVal);
                }
            }
        }
        return request;
    }

    /**
     * Dump a soap object into a string.
     * @param indent
     * @param itemName
     * @param soapObject
     * @return
     */
    protected String dumpSoapObject(int indent, String itemName, SoapObject soapObject) {
        // The recursion relies on the cast. A nested SoapObject is dumped one level deeper; any
        // other property throws ClassCastException and is printed as a namespace/name line, or by
        // index if its property info cannot be read.
        int pCount = soapObject.getPropertyCount();
        String output = getIndent(indent) + "Soap Object [name = " +
                        itemName + "  namespace = " + soapObject.getNamespace()
                        + "]\n";

        for (int i = 0; i < pCount; i++) {
            try {
                SoapObject nestedSO = (SoapObject)soapObject.getProperty(i);
                output += dumpSoapObject(indent + 1, nestedSO.getName(), nestedSO);
            } catch (Exception e) {
                try {
                    //  We have a property and we need it's namespace and
                    //  name.
                    PropertyInfo pi = new PropertyInfo();
                    soapObject.getPropertyInfo(i, null, pi);
                    output += getIndent(indent) +
                                 "p["+pi.namespace+"/"+pi.name+"] = " + soapObject.getProperty(i);
                } catch (Exception e2) {
                    //  Property info unavailable, dump by index.
                    output += getIndent(indent) + "p["+i+"] = " + soapObject.getProperty(i);
                }
            }
        }

        return output;
    }

    /**
     * Dump a soap object into a string.
     * @param objectStep
     * @param soapOutput
     * @return
     */
    protected String dumpSoapObject(String objectStep, SoapObject soapOutput) {
        // Frames the dump between dashed lines under the given step title; a null object prints a
        // fixed message instead of recursing.
        String output = "\n" + "---------------------------\n";
        output += objectStep;
        output += "---------------------------\n";

        output += soapOutput == null ? "SoapObject is null" :
                                       dumpSoapObject(1, soapOutput.getName(), soapOutput);

        output += "---------------------------\n";

        return output;
    }

    /**
     * Perform the actual web service call.
     * @param envelope
     * @return
     * @throws Exception
     */
    protected Object invokeSoapRequest(SoapEnvelope envelope) throws Exception {
        // Returns envelope.bodyIn after a successful call. It returns null for a null envelope,
        // for a 202 reply whose request dump is empty, or when an IOException occurs in the status
        // checks. Call failures are rethrown as AdfInvocationRuntimeException, and rejected HTTP
        // statuses as AdfException.
        Object retObj = null;
        long lStartFork = 0, lEndFork = 0;
        if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
            Trace.log(Utility.FrameworkLogger, Level.INFO, this.getClass(), "invokeSoapRequest", 
                      "oracle.adfmf.resource.CDCInfoBundle", 
                      "ADF-MF-40012",
                      new Object[] { getSoapAction(), this.getEndpoint() });
        }

        //  Transport handle, either HttpTransport or HTTPTransport.
        Object transport = null;

        // state info
        Object responseFromService = null;
        HTTPResponse httpResonse = null;

        // Without an envelope no connection is made; the method logs completion and returns null.
        if (envelope != null) {
            try {
                if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "invokeSoapRequest",
                              "Creating a connection to: {0}",
                              new Object[] { this.getEndpoint() } );
                }

                // Adding SSO change
                if (this.isSecureConnection()) {
                    // Secure connections get the factory transport tied to the credential store
                    // key; all others get a plain transport to the endpoint.
                    transport = getHttpTransportSecured();
                } else {
                    transport = getHttpTransport();
                }

                lStartFork = System.currentTimeMillis();
                if (getDebug() &&
                    Utility.FrameworkLogger.isLoggable(Level.FINER)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "invokeSoapRequest",
                              "Web Service {0} starting at {1}",
                              new Object[] { getSoapAction(), lStartFork } );
                }

                // Adding SSO change
                if (this.isSecureConnection()) {
                    // A silent login for the credential store key runs before the secured call.
                    // The response holder is created here so the finally block can read its status
                    // code.
                    EmbeddedToNativeRequest.loginSilentlySynchronous(this.getCredStoreKey());

                    HashSet attachmentSet = new java.util.HashSet();
                    MessageContext messageContext = new MessageContext(attachmentSet);
                    httpResonse = new HTTPResponse();
                    ((HTTPTransport)transport).call(getSoapAction(), envelope,
                                                    messageContext, httpResonse);
                    ((HTTPTransport)transport).debug = getDebug();
                } else {
                    ((HttpTransport)transport).call(getSoapAction(), envelope);
                    ((HttpTransport)transport).debug = getDebug();
                }
            } catch (SoapFault e) {
                if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                    Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(), "invokeSoapRequest",
                              "oracle.adfmf.resource.CDCErrorBundle",
                              "ADF-MF-11020",
                              new Object[] { operation, e.faultcode, e.faultstring });
                }

                // The fault is kept for getSoapFault, then wrapped with status 500 and rethrown.
                m_soapfault = e;

                //  Propagate exception to the client.
                m_exception = new AdfInvocationRuntimeException(e, "ERROR", "WEBSERVICE", 500);

                throw m_exception;
            } catch (Exception e2) {
                //  Propagate exception to the client.
                m_exception = new AdfInvocationRuntimeException(e2, "ERROR", "WEBSERVICE", 500);

                // Any other failure, including the AdfException from secured transport setup, is
                // stored and rethrown the same way; m_soapfault keeps whatever value it had
                // before.
                throw m_exception;
            } finally {
                // The finally block runs on both success and failure. When the call threw, the
                // transport is still inspected here, and an exception thrown from this block
                // replaces the one already in flight.
                long lAfterInvocation = System.currentTimeMillis();

                if (getDebug() &&
                    Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINEST, this.getClass(),
                              "invokeSoapRequest",
                              "Web Service {0} completed a {1} for a duration " +
                              "of {2} milliseconds",
                              new Object[] { getSoapAction(), lAfterInvocation,
                                             lAfterInvocation - lStartFork } );
                }

                if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINEST, this.getClass(), "invokeSoapRequest",
                              "------ Actual transport call handling complete at {0}. ----------",
                              new Object[] { lAfterInvocation } );
                }

                // A null transport means its creation failed, so the result stays null.
                if (transport != null) {
                    try {
                        // Adding SSO change
                        if (this.isSecureConnection()) {
                            String requestDump = null;
                            // A missing response object or a response code of 0 means no HTTP
                            // response was received; the call's own failure goes on, else it yields null.
                            if (httpResonse == null || httpResonse.getResponseCode() == 0) {
                                if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                                    Trace.log(Utility.FrameworkLogger,
                                              Level.SEVERE, this.getClass(),
                                              "invokeSoapRequest",
                                              "oracle.adfmf.resource.CDCErrorBundle",
                                              "ADF-MF-11184",
                                              new Object[] { operation });
                                }
                            } else {

                            requestDump = ((HttpTransport)transport).requestDump;

                            int outstreamSize = 0;
                            if (requestDump != null) {
                                outstreamSize = requestDump.length();
                            }

                            int responseStatus =
                                httpResonse.getResponseCode();
                            String responseHeader;
                            String errMsg = null;

                            responseHeader =
                                    httpResonse.getContentType();
                            errMsg =
                                    getCustomHttpStatusMessage(responseStatus);

                            //  If the response code is not 200, then we are having an issue and
                            //  will want to generate and exception.
                            if (responseStatus != HttpURLConnection.HTTP_OK) {
                                // A 202 Accepted reply with a zero request-dump length is treated
                                // as an empty success: bodyIn is cleared, so the method returns
                                // null.
                                if (outstreamSize == 0 &&
                                    responseStatus ==
                                    HttpURLConnection.HTTP_ACCEPTED) {
                                    //  request has been accepted but reply
                                    //  is empty so just ignore the parsing
                                    //  of the response.

                                    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                                        Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(),
                                                  "parseResponse",
                                                  "Server accepted the request, but no reply was given");
                                    }

                                    //  So reset response to nothing.
                                    envelope.bodyIn = null;
                                } else if (responseStatus==HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                                        Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                                                  "parseResponse",
                                                  "oracle.adfmf.resource.CDCErrorBundle",
                                                  "ADF-MF-11062",
                                                  new Object[] { new Integer(responseStatus), responseFromService });
                                    }
                                    // log out from silent MSS container
                                    Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                                              "parseResponse",
                                              "oracle.adfmf.resource.CDCErrorBundle",
                                              "ADF-MF-11189");
                                    // A 401 logs out the feature for this credential store key but
                                    // does not throw, so bodyIn is still read and returned.
                                    AdfmfJavaUtilities.logoutFeature(this.getCredStoreKey());
                                } else {

                                    // Every other status that is not 200, such as 404 or 500, is
                                    // logged and then thrown as an AdfException carrying the
                                    // message from getCustomHttpStatusMessage.
                                    Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                                              "parseResponse",
                                              "oracle.adfmf.resource.CDCErrorBundle",
                                              "ADF-MF-11062",
                                              new Object[] { new Integer(responseStatus), responseFromService });
                                    //  The request was not accepted and the response status code is of interest.
                                    throw new AdfException(errMsg,
                                                           "ERROR");
                                }
                            }
                            }
                        } else {
                            // On the plain transport the status is not checked here; the response
                            // code and content type are only recorded on the layer.
                            this.setStatus(((HttpTransport)transport).getResponseCode());
                            this.setResponseContentType(((HttpTransport)transport).getResponseContentType());
                        }

                        // bodyIn is read after the status checks, so a body cleared in the 202
                        // case yields null.
                        responseFromService = envelope.bodyIn;
                        retObj = responseFromService;
                    } catch (java.io.IOException e) {
                        // An IOException raised in this block is logged at FINE and swallowed,
                        // which leaves the result null.
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(),
                                      "invokeSoapRequest",
                                      "Post action exception {0}",
                                      new Object[] { e });
                        }
                    }
                } else {
                    responseFromService = null;
                    retObj = responseFromService;
                }
            }
        }

        if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
            Trace.log(Utility.FrameworkLogger, Level.INFO, this.getClass(), "invokeSoapRequest",
                      "oracle.adfmf.resource.CDCInfoBundle", 
                      "ADF-MF-40013",
                      new Object[] { operation });
        }

        return retObj;
    }

    /**
     * Get the HTTP transport.
     * @return
     */
    private HttpTransport getHttpTransport() {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getHttpTransport",
                      "Establishing a non-authenticated connection.");
        }

        // A new transport is built for each call, so no connection object carries over between
        // requests.
        return new HttpTransport(getEndpoint(), null, null, null, null);
    }

  /**
   * Builds a WSM client factory from an MSS credential handler for the credential store key and
   * from the assembly XML location in storage. It then asks the factory for an HTTP transport to
   * the endpoint under the connection name. Any Throwable, errors included, is logged and rethrown
   * as AdfException ADF-MF-11018 with the connection name.
   */
  private HTTPTransport getHttpTransportSecured() {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getHttpTransport",
        "Establishing a non-authenticated connection.");
    }

    String endPointUrl = getEndpoint();
    String credentialStoreKey = getCredStoreKey();

    HTTPTransport httpTransport = null;

    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getHttpTransport",
        "Establishing a non-authenticated connection.");
    }

    WSClientFactory factory = null;

    try {
      // Configure the wsma wsclient.
      MSSCredentialHandlerImpl mssHandler =
      new MSSCredentialHandlerImpl(credentialStoreKey);

      factory =
        new WSClientFactory(mssHandler, Utility.getStorageLocations().getWsmAssemblyXmlFileLocation());

      if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
        Trace.log(Utility.FrameworkLogger, Level.FINEST, this.getClass(), "getConnection",
          "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40163",
          new Object[] { factory.toString() });
      }

      if (factory != null) {
        httpTransport =
            factory.createHTTPTransport(endPointUrl, "generic", getConnName());
      }
    } catch (Throwable t) {
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(), "getHttpTransport",
        "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11018",
        new Object[] { getConnName(), t });

      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle",
        "ADF-MF-11018", new Object[] { getConnName(), t });
    }

    return httpTransport;
  }

    /**
     * Service, port and policy URI are stored exactly as given, with no validation or default
     * value.
     */
    protected String getService() {
        return m_service;
    }

    protected void setService(String service) {
        m_service = service;
    }

    protected String getPort() {
        return m_port;
    }

    protected void setPort(String port) {
        m_port = port;
    }

    protected String getPolicyUri() {
        return m_policyUri;
    }

    protected void setPolicyUri(String policyUri) {
        m_policyUri = policyUri;
    }
}
