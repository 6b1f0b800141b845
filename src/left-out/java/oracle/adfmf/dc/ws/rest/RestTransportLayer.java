/*
 * Sends REST requests over an HttpConnection and returns each response body as bytes. sendReceive
 * and sendReceiveBytes drive the flow: getHttpConnection builds a plain or policy-secured
 * connection and applies the caller's headers, sendRequestImpl writes any payload, and
 * readResponse reads the body through getInputStream. getInputStream records status and headers,
 * throws on error codes, and reports redirects through a ResponseDetails. Redirects are followed
 * by re-issuing the request to the new location, with the per-instance m_redirectChain rejecting
 * loops, and socket failures are retried on a fresh connection. Chunked bodies are decoded by hand
 * and gzip bodies are inflated, and the last response's headers and message stay on the instance
 * for later reads.
 */
package oracle.adfmf.dc.ws.rest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.zip.GZIPInputStream;

import javax.microedition.io.HttpConnection;

import oracle.adfmf.dc.ws.WebServiceTransportLayer;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.framework.security.MSSCredentialHandlerImpl;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.share.security.SecurityContextImpl;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.SyncUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;
import oracle.internal.containerization.ContainerizationPlatform;
import oracle.internal.containerization.ContainerizationPlatformFactory;
import oracle.wsm.agent.WSClientFactory;

import org.asynchttpclient.cookie.Cookie;
import org.asynchttpclient.cookie.CookieDecoder;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Instances hold per-request state (response headers, response message, redirect chain), so every
 * call on one instance overwrites what the previous request left there.
 */
public class RestTransportLayer extends WebServiceTransportLayer {

  /**
   * Policy name handed to WSClientFactory when a secured connection is created in getConnection.
   */
  private static final String DEFAULT_CLIENT_POLICY = "oracle/wss_http_token_client_policy";
  private static final String ACCEPT_ENCODING = "Accept-Encoding";
  private static final String ACCEPT_STR = "Accept";
  private static final String APPLICATION_XML_STR = "application/xml";
  private static final String APPLICATION_XML_MIME_TYPE = 
    APPLICATION_XML_STR + "; charset=UTF-8";
  private static final String GET_METHOD = "GET";
  private static final String HTTP_Version = "HTTP-Version";
  private static final String HTTP11 = "HTTP/1.1";
  private static final String LOCATION = "Location";
  /**
   * Asks the server to prefer an uncompressed body, allows gzip at lower weight, and refuses every
   * other coding (q=0); readResponse can inflate only gzip.
   */
  private static final String ENCODING_SCHEME = 
    "identity; q=1.0, gzip; q=0.5, *;q=0";
  protected static final String CONTENT_TYPE_STR = "Content-Type";
  protected static final String SET_COOKIE = "set-cookie";
  private static final String REF_ADDRESSES = "RefAddresses";
  private static final String ADDR_TYPE = "addrType";
  private static final String CONTENTS = "Contents";
  protected static final String URLCONNECTION = "urlconnection";
  private static final String RESTCONNECTION = "restconnection";
  private static final int BUFFER_SIZE = 1024;
  /**
   * Header name to value for the last response; repeated headers are joined with commas by
   * setResponseHeaders, and the map is cleared before each new request.
   */
  private HashMap m_responseHeaders = new HashMap();
  // requests of the redirect chain currently being followed
  private final Set m_redirectChain = new HashSet();
  /**
   * Reason phrase of the last response as reported by the connection; null after
   * clearResponseHeaders until setResponseHeaders runs again.
   */
  private String m_responseMessage;

  // Configures use of the slow chunked read logic
  private static final boolean s_useSlowChunkLogic;
  static {
    // Fast chunk decoding is the default; only a property value that Boolean.valueOf reads as true
    // (case-insensitive "true") selects the slow byte-by-byte decoder.
    boolean slow = false;
    String useSlowChunkLogicProp = System.getProperty("useSlowChunkLogic");
    if (null != useSlowChunkLogicProp) {
      try {
        slow = Boolean.valueOf(useSlowChunkLogicProp);
      } catch (Throwable t) {
        // ignore
      }
    }
    // Assigned exactly once here, after the optional parse, so the final field is set even when
    // parsing is skipped or fails.
    s_useSlowChunkLogic = slow;
  }
  
  static {
    // Defaults to true, meaning this class follows redirects itself; the HttpURLConnection setting
    // below is a JVM-wide default that affects every HttpURLConnection created afterwards, not
    // just this class's connections.
    boolean setFollowRedirects = true;
    
    try {
      // Runs once when the class loads, so changing this configuration value later has no effect
      // on the redirect setting.
      String forceRedirect = (String) AdfmfJavaUtilities.getELValue("#{applicationScope.configuration.forceMafFrameworkToFollowRedirects}");
      if (Utility.isNotEmpty(forceRedirect)) {
        // Any non-empty value other than "true" (case-insensitive), for example "false" or "no",
        // turns framework redirect handling off and lets HttpURLConnection follow redirects
        // itself.
        setFollowRedirects = forceRedirect.equalsIgnoreCase("true");
      }
    } catch (Exception e) {
      // Ignore any exceptions reading the config property
      setFollowRedirects = true;
    }
    
    // HttpURLConnection follows redirects by itself only when the framework is not forced to follow them
    HttpURLConnection.setFollowRedirects(!setFollowRedirects);
  }
  
  /**
   * Connection details are stored by the superclass; nothing is opened until a request is sent.
   */
  public RestTransportLayer(String wsBaseURL, String userName, String password) {
    super(wsBaseURL, userName, password);
  }
  
  /* (non-Javadoc)
   * @see oracle.adfmf.dc.ws.WebServiceTransportLayer#getConnectionDefinition(java.lang.String)
   */
  protected XmlAnyDefinition getConnectionDefinition(String connName) {
    // Looks up the connection reference (which also sets up security) and then scans its
    // RefAddresses children for the first entry that has a non-empty addrType and a Contents
    // child.
    XmlAnyDefinition jndiDef =
      getConnectionRefAndSetSecurity(connName);
    if (null != jndiDef) {
      XmlAnyDefinition urlConnDef = null;
      XmlAnyDefinition refAddrDef =
        jndiDef.getChildDefinition(REF_ADDRESSES);
      if (refAddrDef == null) {
        // A reference with no RefAddresses element yields no definition rather than an error.
        return null;
      }
      List<XmlAnyDefinition> refAddresses = refAddrDef.getChildren();
      Iterator<XmlAnyDefinition> iter = refAddresses.iterator();
      while (iter.hasNext()) {
        XmlAnyDefinition refAddr = iter.next();
        String addrType = (String)refAddr.getAttributeValue(ADDR_TYPE);
        if (Utility.isNotEmpty(addrType)) {
          XmlAnyDefinition contents = refAddr.getChildDefinition(CONTENTS);
          if (contents != null) {
            // A urlconnection child is preferred, and a restconnection child is used only when the
            // former is absent.
            urlConnDef = contents.getChildDefinition(URLCONNECTION);
            if (urlConnDef == null) {
              urlConnDef = contents.getChildDefinition(RESTCONNECTION);
            }
            // The scan stops at the first qualifying entry even if it holds neither child, so
            // later entries are never consulted and the result can be null.
            break;
          }
        }
      }
      return urlConnDef;
    }
    return null;
  }

  /**
   * Copies the caller's header map onto the connection after adding the mandatory HTTP-Version and
   * Accept-Encoding entries; headers are not set when fwdHeaders is null.
   */
  protected void setCustomHeaders(HttpConnection connection, Object fwdHeaders)
    throws IOException {
    String cookieKey = this.getCredStoreKey();
    boolean embeddedTracingEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);
    if (embeddedTracingEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                "setCustomHeaders", "credStoreKey=[{0}]", new Object[] { cookieKey });
    }
    // When C14N tunneling authenticates this credential key, the branch only traces that fact;
    // header handling below continues the same way.
    if (this.isAuthenticatedByC14N(cookieKey)) {
      if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                  "setCustomHeaders",
                  "Token/Cookie injection is not performed by MAF as C14N tunneling is " +
                  "in effect for connection : {0}",
                  new Object[] { connection.getURL() });
      }
    }
    // A null header object returns early, so neither HTTP-Version nor Accept-Encoding is added in
    // that case.
    if (fwdHeaders == null) {
      if (embeddedTracingEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                  "setCustomHeaders", "no header values passed");
      }
      return;
    }
    if (null != fwdHeaders) {
      // Anything other than a Map is rejected with ADF-MF-11054, naming the expected and actual
      // classes.
      if (!(fwdHeaders instanceof Map)) {
        throw 
            new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle",
                                "ADF-MF-11054", 
                                new Object[]
              { Map.class.getName(), fwdHeaders.getClass().getName() });
      }
      // The caller's own map is modified: the two puts below overwrite any HTTP-Version or
      // Accept-Encoding values the caller supplied, and the entries stay in the map after this
      // call.
      Map fwdHeaderMap = (Map)fwdHeaders;
      // set mandatory headers
      fwdHeaderMap.put(HTTP_Version, HTTP11);
      if (embeddedTracingEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                  "setCustomHeaders", "setting ({0}:{1})",
                  new Object[] { HTTP_Version, HTTP11 });
      }
      // Advertises gzip at lower weight, which readResponse is able to inflate.
      fwdHeaderMap.put(ACCEPT_ENCODING, ENCODING_SCHEME);
      if (embeddedTracingEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                  "setCustomHeaders", "setting ({0}:{1})",
                  new Object[] { ACCEPT_ENCODING, ENCODING_SCHEME });
      }
      // Header conversion errors (a non-String key, or a value that is neither String nor List)
      // throw from the calls below, outside the try, and stop the loop; only failures of
      // setRequestProperty itself are traced and skipped.
      Iterator it = fwdHeaderMap.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry headerEntry = (Map.Entry)it.next();
        // A null key or null value is passed through to setRequestProperty as null.
        String headerName = headerKeyAsStringToString(headerEntry.getKey());
        String headerValue = headerValueToString(headerEntry.getValue());
        if (embeddedTracingEnabled) {
          Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                    "setCustomHeaders", "setting ({0}:{1})",
                    new Object[] { headerName, headerValue });
        }
        try {
          // Each entry is set with setRequestProperty, so a later map entry with the same name
          // replaces an earlier one on the connection.
          connection.setRequestProperty(headerName, headerValue);
        } catch (Throwable t) {
          // a header that cannot be set is traced so the remaining headers are still sent
          Trace.log(Utility.FrameworkLogger, Level.SEVERE, RestTransportLayer.class, 
                    "setCustomHeaders", "oracle.adfmf.resource.CDCErrorBundle", 
                    "ADF-MF-11173", 
                    new Object[] { headerName, headerValue, t });
        }
      }
    }
  }
  
  /**
   * Renders a List header value as a bracketed, comma-space separated string; for example a list
   * of "a" and "b" becomes "[a, b]", and an empty list becomes "[]".
   */
  private static String headerValueAsListToString(Object value) {
    List l = (List)value;
    StringBuffer sb = new StringBuffer();
    sb.append('[');
    boolean first = true;
    for (Object v: l) {
      if (first) {
        first = false;
      } else {
        sb.append(", ");
      }
      // Each element must be a String or null; a null element is appended as the text "null", and
      // any other type throws ADF-MF-11054.
      sb.append(headerValueAsStringToString(v));
    }
    sb.append(']');
    return sb.toString();
  }
  
  /**
   * Header names must be Strings; null is returned unchanged, and any other type throws
   * ADF-MF-11054 naming String as the expected class.
   */
  private static String headerKeyAsStringToString(Object key) {
    if (key == null) {
      return null;
    } else if (key instanceof String) {
      return (String)key;
    } else {
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", 
                             "ADF-MF-11054", 
                                new Object[] { String.class.getName(), key.getClass().getName() });
    }
  }

  /**
   * Accepts a String or null value; any other type throws ADF-MF-11054, with a message naming
   * String or List as the allowed types.
   */
  private static String headerValueAsStringToString(Object value) {
    if (value == null) {
      return null;
    } else if (value instanceof String) {
      return (String)value;
    } else {
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", 
                             "ADF-MF-11054", 
                                new Object[] { "java.lang.String or java.util.List",  value.getClass().getName() });
    }
  }

  /**
   * Lists are rendered through headerValueAsListToString; everything else, including null, goes
   * through the single-value check.
   */
  private static String headerValueToString(Object values) {
    if (values instanceof List) {
      return headerValueAsListToString(values);
    } else {
      return headerValueAsStringToString(values);
    }
  }
  
  /**
   * Leaves a header the caller already set untouched, so defaults such as Accept or Content-Type
   * never override explicit values.
   */
  private static void setHeaderIfUnset(HttpConnection connection, String name, String value) throws IOException {
    final String nameResult = connection.getRequestProperty(name);
    if (nameResult == null) {
      connection.setRequestProperty(name, value);
    }
  }

  // The codes for no content are 204 "No Content" and 205 "Reset Content".
  protected static boolean responseHasContent(final int status) {
    // All other statuses, including error codes, count as possibly having a body.
    return (status != HttpConnection.HTTP_NO_CONTENT) && (status != HttpConnection.HTTP_RESET);
  }
  
  /**
   * Redirect details gathered while reading are discarded, so a caller of this overload cannot see
   * a Location returned by the server.
   */
  protected byte[] readResponse(HttpConnection connection) throws Exception {
    return this.readResponse(connection, new ResponseDetails());
  }
  
  /**
   * Returns the body bytes, or an empty array when getInputStream gives no stream or the status
   * carries no content; details receives any redirect location and method found by getInputStream.
   */
  protected byte[] readResponse(HttpConnection connection, ResponseDetails details) throws Exception {
    byte[] responseBody = null;
    final boolean embeddedTracingEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);

    InputStream is = null;
    int len = 0, iTotalBytesRead=0;
    try {
      is = getInputStream(connection, details);
      // A null stream means getInputStream recorded a redirect, found a no-content status, or
      // logged the feature out; all of these produce an empty array below.
      if (null != is && responseHasContent(connection.getResponseCode())) {
        // getLength is -1 when the server sent no length, which the buffer sizing below treats the
        // same as zero.
        len = (int)connection.getLength();
        ByteArrayOutputStream baos = null;
        int read = 0;
        String lcs = null;
        // a chunked response carries no Content-Length, so the chunks are decoded here
        if (null!=(lcs=connection.getHeaderField("Transfer-Encoding"))&&lcs.toLowerCase().indexOf("chunked")>=0) {
          // Chunked bodies are decoded by extractAllDataFromChunkedInputStream using the decoder
          // chosen at class load.
          responseBody = extractAllDataFromChunkedInputStream(is, s_useSlowChunkLogic);
        }
        else {
          // The read buffer holds at most BUFFER_SIZE bytes: a 300-byte Content-Length gives a
          // 300-byte buffer, while 5000 or an unknown length gives 1024.
          responseBody = len>0?new byte[Math.min(len, BUFFER_SIZE)]:new byte[BUFFER_SIZE];
          baos = new ByteArrayOutputStream();
          // Reads until the stream reports end (or a zero-length read), accumulating into baos so
          // the final array is exactly the bytes received.
          while ((read=is.read(responseBody))>0) {
            baos.write(responseBody, 0, read);
            iTotalBytesRead+=read;
          }
          // Replaces the scratch buffer with the full body, which the gzip step below may replace
          // again.
          responseBody = baos.toByteArray();
        }
        // Check if the response is compressed 
        if (null!=(lcs=connection.getHeaderField("Content-Encoding"))&&
            lcs.toLowerCase().indexOf("gzip")>=0) {
          // decompress the content
          ByteArrayInputStream bais = null;
          // compressedBody keeps the raw bytes so the original body can be restored if inflation
          // fails partway.
          GZIPInputStream wrappedStream = null;
          final byte[] compressedBody = responseBody;
          try {
            bais = new ByteArrayInputStream(responseBody);
            wrappedStream = new GZIPInputStream(bais);
            // The decompressed size is unknown in advance, so the buffer is reused in the same way
            // as for the raw read and output grows in baos.
            responseBody = len>0?new byte[Math.min(len, BUFFER_SIZE)]:new byte[BUFFER_SIZE];
            baos = new ByteArrayOutputStream();
            while ((read=wrappedStream.read(responseBody))>0) {
              baos.write(responseBody, 0, read);
              iTotalBytesRead+=read;
            }
            responseBody = baos.toByteArray();
          }
          catch (Exception e) {
            // unable to decompress - handle gracefully
            responseBody = compressedBody;
          }
          finally {
            Utility.closeSilently(wrappedStream);
            Utility.closeSilently(bais);
          }
        }
      }
      else {
        // An empty array rather than null, so callers can take the length without a null check.
        responseBody = new byte[0];
      }
    }
    catch (Exception e) {
      // Failures are logged with ADF-MF-11174 and rethrown unchanged so sendReceiveBytes can
      // distinguish a SocketException from other errors.
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, RestTransportLayer.class, "readResponse",
                "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11174", new Object[] { e });
      throw e;
    }
    finally {
      // The input stream is closed on every path, including when an exception is rethrown.
      Utility.closeSilently(is);
      if (embeddedTracingEnabled) {
        // The trace decodes the whole body into text and asks the connection for its response
        // code, so this work happens only when FINE logging is enabled.
        String logMsg = Utility.bytesToString(responseBody);
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "readResponse",
                  "Response:\n Code: {0};\n Message: {1};\n Number of bytes read: {2};\n Total bytes available: {3};\n",
                  new Object[] {connection.getResponseCode(), logMsg, iTotalBytesRead, len});
      }
    }
    return responseBody;
  }

  /**
   * Carries redirect information from getInputStream back to the caller: location is set for
   * redirects (possibly to an empty string) and method is switched to GET for 303;
   * sendReceiveBytes seeds method with the original request method so other redirects keep it.
   */
  class ResponseDetails {
    private String method;
    private String location;

    public ResponseDetails() {
      super();
    }
    
    public void setMethod(String _method) {
      this.method = _method;
    }

    public String getMethod() {
      return this.method;
    }

    public void setLocation(String _location) {
      this.location = _location;
    }

    public String getLocation() {
      return this.location;
    }
  }
  
  /**
   * Ignores existingConnection and always requests a new keep-alive connection.
   */
  protected HttpConnection getConnection(HttpConnection existingConnection, String methodType, String url)
    throws IOException {
    return getConnection(null, methodType, url, true);
  }
  
  /**
   * Secured connections are created through WSClientFactory with the credential handler, the agent
   * assembly path, the default client policy and the C14N flag; other connections come from
   * SyncUtil. existingConnection is not used here.
   */
  protected HttpConnection getConnection(HttpConnection existingConnection, String methodType, String url, boolean keepAlive)
    throws IOException {
    if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
      Trace.log(Utility.FrameworkLogger, Level.INFO, RestTransportLayer.class,
                "getConnection", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40010",
                new Object[] { this.operation, methodType });
    }
    
    HttpConnection connection = null;
    // Whether a connection is secure is decided by the superclass configuration for this
    // connection name.
    if (isSecureConnection()) {
      // use connection factory to make a new connection
      WSClientFactory factory;
      try {
        // The handler is bound to this connection's credential store key, so the factory resolves
        // credentials for that key.
        final MSSCredentialHandlerImpl handler = new MSSCredentialHandlerImpl(getCredStoreKey());
        final String wsmAgentPath = Utility.getStorageLocations().getWsmAssemblyXmlFileLocation();
        // The C14N flag tells the factory whether C14N tunneling authenticates this credential
        // key, which is the same condition setCustomHeaders traces.
        factory = new WSClientFactory(handler,
                                      wsmAgentPath, DEFAULT_CLIENT_POLICY, 
                                      isAuthenticatedByC14N(getCredStoreKey()));
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, RestTransportLayer.class,
                    "getConnection", 
                    "oracle.adfmf.resource.CDCInfoBundle", 
                    "ADF-MF-40163",
                    new Object[] { factory.toString() });
        }
         
        // keepAlive is passed to the connector factory, so secured connections follow the same
        // keep-alive choice as plain ones.
        ConnectorConnectionFactory connectionFactory = 
          new ConnectorConnectionFactory(keepAlive);
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, RestTransportLayer.class,
                    "getConnection", 
                    "oracle.adfmf.resource.CDCInfoBundle", 
                    "ADF-MF-40162", 
                    new Object[] { handler.toString(), connectionFactory.toString() });
        }
        // this sets up a new connection 
        connection = 
            factory.createHttpConnection(connectionFactory, "generic", 
                                         getConnName(), url);
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, RestTransportLayer.class,
                    "getConnection", 
                    "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40164", 
                    new Object[] { connection });
        }
      } catch (IOException ioe) {
        // Both IOException and XML parse failures while building the secured connection are logged
        // and rethrown as ADF-MF-11018 carrying the operation and the original exception.
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, RestTransportLayer.class,
                  "getConnection", "oracle.adfmf.resource.CDCErrorBundle",
                  "ADF-MF-11018",
                  new Object[] { this.operation, ioe });
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle",
                               "ADF-MF-11018",
                               new Object[] { this.operation, ioe });
      } catch (XmlPullParserException xpe) {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, RestTransportLayer.class,
                  "getConnection", "oracle.adfmf.resource.CDCErrorBundle",
                  "ADF-MF-11018",
                  new Object[] { this.operation, xpe });
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle",
                               "ADF-MF-11018",
                               new Object[] { this.operation, xpe });
      }
    } else {
      // Non-secured connections come straight from SyncUtil with the same keep-alive flag.
      connection = SyncUtil.createHttpConnection(url, keepAlive);
    }
    return connection;
  }

  /**
   * fwdHeaders are not applied here; getHttpConnection sets them after this returns. Delegation to
   * the three-argument overload logs the INFO message a second time.
   */
  protected HttpConnection getConnection(HttpConnection existingConnection, String methodType, String url,
                                         Object fwdHeaders) throws IOException {
    if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
      Trace.log(Utility.FrameworkLogger, Level.INFO, RestTransportLayer.class,
                "getConnection", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40010",
                new Object[] { this.operation, methodType });
    }
    return getConnection(null, methodType, url);
  }

  /**
   * A null or empty string payload converts to null bytes and nothing is written, leaving the
   * request body empty.
   */
  protected void sendPayload(HttpConnection connection, String payload)
    throws Exception {
      byte[] payloadBytes = getPayloadBytes(payload);
      if (null!=payloadBytes) {
         sendPayload(connection, payloadBytes);
      }
  }

  
  /**
   * getOutputStream may add a default Content-Type before opening the stream, which is why the
   * stream is obtained here rather than by the caller.
   */
  private void sendPayload(HttpConnection connection, byte[] payloadBytes)
    throws IOException {
    OutputStream os = null;
    final boolean embeddedTracingEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);
    try {
      if(embeddedTracingEnabled){
      Trace.log(Utility.FrameworkLogger, Level.FINE, 
                RestTransportLayer.class, "sendPayload", 
                "About to write the payload (" + ((null!=payloadBytes)?payloadBytes.length:0) + " bytes) to " + this.getUrl(connection));
      }
      // The stream is closed in the finally block whether or not the write succeeds.
      os = getOutputStream(connection);
      if ( null != os ) {
        os.write(payloadBytes);
        os.flush();
      } else {
        // A missing output stream is logged as ADF-MF-11019 but not thrown, so the request goes on
        // without a body.
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                  RestTransportLayer.class, "sendPayload", 
                  "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11019", 
                  new Object[] { this.operation });
      }
    } catch (IOException ioe) {
      // Write failures are logged with the connection and rethrown so sendRequestImpl closes the
      // connection.
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, RestTransportLayer.class,
                "sendPayload", "oracle.adfmf.resource.CDCErrorBundle",
                "ADF-MF-11175", new Object[] { connection } );
      if (embeddedTracingEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "sendPayload", 
                                  "ERROR: REST Transport - write - " + ioe);     
      }  
      throw ioe;   
    } finally {
      Utility.closeSilently(os);
    }
  }
  
  protected byte[] sendReceive(String method, String url, String payload,
                               Object fwdHeaders, int recTry, HttpConnection existingConnection)
    throws Exception {
        // The string payload is converted with getPayloadBytes, so an empty string sends no body.
        return sendReceiveBytes(method, url, getPayloadBytes(payload), fwdHeaders, recTry, existingConnection);
  }
        
  /**
   * Sends one request and returns the body, following redirects and retrying socket failures by
   * calling itself recursively with a null existing connection. recTry counts socket retries so
   * far; redirect hops pass it through unchanged.
   */
  protected byte[] sendReceiveBytes(String methodType, String url, byte[] payloadBytes,
                               Object fwdHeaders, int recTry, HttpConnection existingConnection)
    throws Exception {
    byte[] responseBytes = null;
    HttpConnection connection = null;
    final String OPERATION = "sendReceiveBytes";
    // The transport-prefixed URL is used only for the monitor label and trace messages.
    final String operationURL = "http-transport:REST:" + url;
    final Monitor monitor = 
      MonitorFactory.getInstance().getMonitor(new String[] { "WebServices.REST", 
                                                             "sendReceiveBytes" }, "invoke " + operationURL);
    final boolean loggingMsgEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);
    try {
      monitor.start();
      // The returned connection is open with the request and payload sent; the finally block below
      // closes it on every path.
      connection = 
          sendRequestImpl(methodType, url, payloadBytes, fwdHeaders, existingConnection);
      final ResponseDetails response = 
        new ResponseDetails();
      // An empty location means "no redirect"; getInputStream replaces it only when the server
      // asks to redirect.
      response.setLocation("");
      response.setMethod(methodType);
      responseBytes = readResponse(connection, response);
      if (loggingMsgEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                  OPERATION, "REST Transport complete for : " + operationURL + "  with " + ((null!=responseBytes)?responseBytes.length:0) + " bytes.");
      }
      if (Utility.isNotEmpty(response.getLocation())) {
        // if we have a 'Location', change methods on the fly and start working on a different URL
        // until we get a responsecode that gives us bytes to return.
        final String hop = methodType + " " + url;
        // Hops are keyed as "METHOD url" strings so the same URL reached with a different method
        // counts as a different hop.
        final String next = response.getMethod() + " " + response.getLocation();
        // A redirect back to the current request, or to any request already on the chain, would
        // never end, so it is rejected with an IllegalStateException carrying the location.
        if (hop.equals(next) || m_redirectChain.contains(next)) {
          throw new AdfException(new IllegalStateException(response.getLocation()));
        }
        monitor.addObservation();
        close(connection);
        // The hop stays in the chain only while the nested request runs, so later unrelated
        // requests on this instance start with an empty chain.
        m_redirectChain.add(hop);
        try {
          // The same payload bytes and headers are sent again to the new location, on a fresh
          // connection.
          return sendReceiveBytes(response.getMethod(), response.getLocation(), payloadBytes, fwdHeaders, 
                          recTry, null);
        } finally {
          // Removing the hop in finally keeps the chain accurate even when the nested request
          // throws.
          m_redirectChain.remove(hop);
        }
      } else {
        if (loggingMsgEnabled) {
          Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                    OPERATION,
                    "Read " + ((null!=responseBytes)?responseBytes.length:0) +
                    " bytes from " +
                    getUrl(connection));
        }
      }
    } catch (SocketException se) {
        // The detailed diagnostics are built and logged only when WARNING is enabled; the retry
        // below happens regardless.
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
    
        // If the debug logging field is set than get all the information that is available.
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
          pw.println("SOCKET EXCEPTION for " + url);
          pw.println("  We encountered a socket exception, i.e. the underlying socket was closed");
          pw.println("  by either the web service, VPN client, or anything in between.  Given that we");
          pw.println("  should try one more time to see if this was because we are trying to reuse");
          pw.println("  the existing connection incorrectly.  This could also be a byproduct of the");
          pw.println("  application not configured correctly, i.e. incorrect values in connections.xml");
    
          // Get the connection status if possible
          try {
            // getResponseCode may itself fail on a broken socket, so this and the stack trace sit
            // in a try whose failure is ignored.
            pw.println(" Request Status: " + connection.getResponseCode());
    
            pw.println(" Stack Trace:");
            se.printStackTrace(pw);
          } catch (Throwable ignore) {
            // ignored
          }
            
          // Log
          Trace.log(Utility.FrameworkLogger, Level.WARNING, RestTransportLayer.class, 
                      OPERATION, sw.toString());
            
          // Clean up the resources used
          Utility.closeSilently(pw);
          Utility.closeSilently(sw);
        }
        
        // Retry with a new connection up to three times, then throw the exception.
        closeSilently(connection);
        // Starting from recTry 0, attempts run with recTry 0, 1, 2 and 3; a SocketException at
        // recTry 3 is thrown, so there are at most three retries after the first attempt.
        if (recTry < 3) {
          recTry++;
          return sendReceiveBytes(methodType, url, payloadBytes, fwdHeaders, recTry,
                                  null);
        }
        
        // SocketExceptions from nested retries arrive here already wrapped as AdfException, so
        // they reach the general handler below rather than this one.
        throw new AdfException(se);
    } catch (Exception e) {
      // Every other failure is logged at WARNING with its stack trace before being rethrown.
      final StringWriter sw = new StringWriter();
      final PrintWriter pw = new PrintWriter(sw);
      pw.println("ERROR: REST Transport - " + e);
      e.printStackTrace(pw);
      pw.println("-------------------------");
      Trace.log(Utility.FrameworkLogger, Level.WARNING,
                         this.getClass(), OPERATION, sw.toString());
      Utility.closeSilently(pw);
      Utility.closeSilently(sw);    
      // AdfExceptions, including those from getInputStream and from nested redirects or retries,
      // are rethrown as they are; anything else is wrapped once.
      if (e instanceof AdfException) {
        throw e;
      }
      throw new AdfException(e);
    } finally {
      // Runs on every path, including after a redirect or retry has already returned, so the
      // current connection is always closed.
      monitor.addObservation();
      close(connection);
    }
    if (loggingMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                OPERATION,
                "REST Transport complete for : {0}  with {1} bytes.",
                new Object[] { operationURL, ((null!=responseBytes)?responseBytes.length:0)});
    }
    // Decodes the whole body into text with the platform charset, only when FINE logging is
    // enabled.
    if (loggingMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                OPERATION,
                "REST Transport obtained contents: {0}", new Object[] { new String(responseBytes) });
    }
    return responseBytes;
  }

  /**
   * Opens and configures a connection, performs a silent login when required, and writes the
   * payload; the connection is returned open so the caller can read the response and must close
   * it.
   */
  protected HttpConnection sendRequestImpl(String methodType, String url, byte[] payloadBytes, Object fwdHeaders,
                                     HttpConnection existingConnection) throws IOException {
    HttpConnection connection = null;
    final String OPERATION = "sendRequestImpl";
    // sent becomes true only after every step succeeds, so the finally block closes the connection
    // on any exception and leaves it open on success.
    boolean sent = false;
    final String operationURL = "http-transport:REST:" + url;
    final Monitor monitor = 
      MonitorFactory.getInstance().getMonitor(new String[] { "WebServices.REST", 
                                                             "sendRequestImpl" }, "invoke " + operationURL);
    final boolean loggingMsgEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);
    try {
      monitor.start();
      connection = 
          getHttpConnection(existingConnection, methodType, url, fwdHeaders);

      // log into secure connection
      if (isSecureConnection()) {
        // Silent login runs only for secured connections whose key has no server session and whose
        // actual auth mode is LOCAL, and it completes before any payload is written.
        final String credStoreKey = this.getCredStoreKey();
        if (needsLoginSilently(credStoreKey)) {
          EmbeddedToNativeRequest.loginSilentlySynchronous(credStoreKey);
        }
      }
      if (null==connection.getRequestProperty(ACCEPT_STR)) {
        connection.setRequestProperty(ACCEPT_STR,"*/*");
      }
      if (loggingMsgEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                  OPERATION, "Checking to see if we need to send any data to the server.");
      }
      // A null or zero-length payload skips the write entirely, so no output stream is opened.
      if (null != payloadBytes && payloadBytes.length>0) {
        if (loggingMsgEnabled) {
          Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                    OPERATION, "About to send payload.");
        }
        sendPayload(connection, payloadBytes);
        if (loggingMsgEnabled) {
          Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                    OPERATION, "Sent payload.");
        }
      }
      sent = true;
    } finally {
      if (!sent) {
        closeSilently(connection);
      }
      monitor.addObservation();
    }
    return connection;
  }
  
  /**
   * Builds a connection ready for sending: clears the previous response headers, obtains a
   * connection, applies the caller's headers, sets the request method and adds a default Accept
   * header.
   */
  protected HttpConnection getHttpConnection(HttpConnection existingConnection, String methodType,
                                             String url, Object fwdHeaders) throws IOException {
    HttpConnection connection = null;
    // Only whether a connection was passed matters; the connection configured below is the one
    // returned by getConnection.
    final boolean bUsingExistingConnection = (existingConnection != null);
    final boolean loggingMsgEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);
        
    // Clear any previous response header
    clearResponseHeaders();

    // The redirect and retry paths in this class pass null for existingConnection, so the request
    // method is always set for those.
    connection = getConnection(existingConnection, methodType, url, fwdHeaders);
    
    if (loggingMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINER, RestTransportLayer.class,
                "getHttpConnection", "Got a connection.");
    }

    // A null connection cannot be configured, so the request is aborted with an
    // IllegalStateException.
    if (null == connection) {
      // we do not know how to proceed
      throw new AdfException(new IllegalStateException("connection"));
    }
    if (loggingMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                  "getHttpConnection", "Established the connection to " + getUrl(connection));
    }
    
    try {
      // IOExceptions from header setup are traced and ignored, but AdfExceptions for bad header
      // types are not caught and end the request.
      setCustomHeaders(connection, fwdHeaders);
      if (loggingMsgEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                  "getHttpConnection", "Setting custom headers complete");
      }
    } catch (IOException e) {
      if (loggingMsgEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                  "getHttpConnection", "Setting custom header had an exception {0}", new Object[]{e});
      }
    }
    
    // The request method is set only when the caller passed no existing connection; a failure here
    // is traced and rethrown.
    if (!bUsingExistingConnection) {
      try {
        connection.setRequestMethod(methodType);
        if (loggingMsgEnabled) {
          Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                    "getHttpConnection", "Setting request method complete");
        }
      } catch (IOException e) {
         if (loggingMsgEnabled) {
          Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                    "getHttpConnection", "Setting request method had an exception {0}", new Object[]{e});
        }
        throw e;
      }
    }
    
    try {
      // Set a default "Accept" header if none are set
      if (!(this instanceof RestServiceAdapter)) {
        // application/xml is added only when the caller left Accept unset, and RestServiceAdapter
        // instances are skipped so they keep their own Accept header.
        setHeaderIfUnset(connection, ACCEPT_STR, APPLICATION_XML_STR);
      }
    } catch (IOException e) {
      if (loggingMsgEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                  "getHttpConnection", "Setting the default header had an exception {0}", new Object[]{e});
      }
    }
    return connection;    
  }

  /**
   * Opens the request body stream after making sure a Content-Type is present, so the header is in
   * place before any bytes are written.
   */
  protected OutputStream getOutputStream(HttpConnection connection) throws IOException {
    OutputStream os = null;
    final boolean loggingMsgEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);
    try {      
      // If this is not a generic REST operation, set the default content-type header on the connection.
      if (!(this instanceof RestServiceAdapter)) {
        // The default is "application/xml; charset=UTF-8", applied only when no Content-Type was
        // set and never for RestServiceAdapter instances.
        setHeaderIfUnset(connection, CONTENT_TYPE_STR, APPLICATION_XML_MIME_TYPE);
        if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
          Trace.log(Utility.FrameworkLogger, Level.FINER, RestTransportLayer.class ,
                    "getOutputStream", "headers are set.");
        }
      }      
      // Opening failures are logged as ADF-MF-11172 and rethrown to sendPayload.
      os = connection.openOutputStream();
      
      if (loggingMsgEnabled) {    
        Trace.log (Utility.FrameworkLogger, Level.FINE, this.getClass(), "getOutputStream", 
                   "OutputStream retrieved.");  
      }
      
    } catch (IOException ioe) {
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                "getOutputStream",
                "oracle.adfmf.resource.CDCErrorBundle",
                "ADF-MF-11172",
                new Object[] { ioe });
      throw ioe; 
    }
        
    return os;
  }


  /**
   * Passing a new ResponseDetails selects the ResponseDetails overload, so this call does not
   * follow redirects and any Location is lost.
   */
  protected InputStream getInputStream(HttpConnection connection) throws IOException {
    return getInputStream(connection, new ResponseDetails());
  }
  
  /**
   * Any argument whose static type is not ResponseDetails lands here and takes the
   * redirect-following path in getFinalInputStream.
   */
  protected InputStream getInputStream(HttpConnection connection, Object fwdHeaders) throws IOException {
    return getFinalInputStream(connection, fwdHeaders);
  }
  
  /**
   * Reads the response and, while getInputStream reports a redirect, re-issues it as a GET on a
   * new connection until a stream (or null without a location) comes back.
   */
  protected InputStream getFinalInputStream(HttpConnection connection, Object fwdHeaders) throws IOException {
    ResponseDetails details = new ResponseDetails();
    InputStream retVal = getInputStream(connection, details);
    // Null with no location means no content, or a logout on an expired session; that null is
    // returned to the caller.
    if (null == retVal && Utility.isNotEmpty(details.getLocation())) {
      String newUrl = details.getLocation();
      connection.close();
      // Follow-up requests here are always GET, so loop detection uses a "GET url" hop.
      final String hop = GET_METHOD + " " + newUrl;
      // Only hops already on the chain are rejected; since each follow-up is pushed onto the
      // chain, a cycle is rejected when it first returns to a URL.
      if (m_redirectChain.contains(hop)) {
        throw new AdfException(new IllegalStateException(newUrl));
      }
      try {
        // Any failure opening the follow-up connection is wrapped in an AdfException marked ERROR.
        connection = getHttpConnection(null, "GET", newUrl, fwdHeaders);
      } catch (Exception e) {
        throw new AdfException(e, "ERROR");
      }
      // The hop is on the chain only while the nested call runs, and it is removed even if that
      // call throws.
      m_redirectChain.add(hop);
      try {
        return getFinalInputStream(connection, fwdHeaders);
      } finally {
        m_redirectChain.remove(hop);
      }
    }
    return retVal;
  }

  /**
   * Records status, headers and content type, then returns the body stream for 200, 201 and 203;
   * returns null for redirects, 303 and no-content codes; and throws for 401 and every other
   * status.
   */
  protected InputStream getInputStream(HttpConnection connection, ResponseDetails details) throws IOException {
    final boolean loggingMsgEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);
    final boolean infoMsgEnabled = Utility.FrameworkLogger.isLoggable(Level.INFO);
    if (loggingMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                "getInputStream", "Process request response");
    }
    // getResponseCode is called first, so the request is completed before any header or stream
    // access.
    int responseCode = connection.getResponseCode();
    String url = getUrl(connection);
    if (loggingMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                "getInputStream", "Response code is {0}", new Object[] { responseCode });
    }
    // Status, headers and content type are stored before any branch below can throw, so callers
    // can still inspect them after an error.
    setStatus(responseCode);
    setResponseHeaders(connection);
    setResponseContentType(connection.getHeaderField(CONTENT_TYPE_STR));
    if (loggingMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class,
                "getInputStream", "Request= [{0}] returned a status of {1}",
                new Object[] { url, responseCode });
    }
    if (infoMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.INFO, RestTransportLayer.class,
                "getInputStream", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40011",
                new Object[] { responseCode });
    }
    // 201 and 203 take the same path as 200 apart from the extra trace below.
    if (responseCode != 200) {
      if (responseCode != 201 && responseCode != 203) {
        // A 401 always throws; on a secured connection the feature is also logged out first so the
        // next access asks for credentials again.
        if (responseCode == 401) {
          // unauthorized: log out the feature and report the error
          if (isSecureConnection()) {
            final String credStoreKey = getCredStoreKey();
            if (loggingMsgEnabled) {
              Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getInputStream",
                        "Unauthorized request. Calling logoutFeature with credStoreKey: {0}. URL: {1}",
                        new Object[] { credStoreKey, url });
            }
            AdfmfJavaUtilities.logoutFeature(credStoreKey);
          }
          InputStream errorStream = null;
          String errorBody = null;
          try {
            // The error body is read on a best-effort basis; any failure leaves it null and the
            // exception is still thrown.
            errorStream = connection.openInputStream();
            errorBody = Utility.bytesToString(Utility.toByteArray(errorStream), "UTF-8");
          } catch (Throwable t) {
            // ignore
          } finally {
            Utility.closeSilently(errorStream);
          }
          // The message comes from the status code, and the server's error body travels as the
          // cause.
          AdfInvocationRuntimeException are = 
            new AdfInvocationRuntimeException(getCustomHttpStatusMessage(responseCode),
                                              "ERROR", "WEBSERVICE", responseCode);
          are.initCause(new AdfException(errorBody, "ERROR"));
          throw are;
        }
        // Redirect codes recognized by isHttpRedirect are resolved here; a 303 not claimed by that
        // check is handled by the next branch.
        if (EmbeddedUtility.isHttpRedirect(responseCode)) {
          String location = connection.getHeaderField(LOCATION);
          if (loggingMsgEnabled) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getInputStream",
                      "Server returned status: {0} URL: {1} is redirecting to new location: {2}",
                      new Object[] { responseCode, url, location });
          }
          // Authentication held by a containerization platform counts as a valid session, just
          // like a framework login.
          boolean containerAuthenticated = false;
          ContainerizationPlatform containerizationPlatform = 
            ContainerizationPlatformFactory.getContainerizationPlatform();
          if (containerizationPlatform != null) {
            containerAuthenticated = containerizationPlatform.isAuthenticated(getCredStoreKey());
          }
          // A redirect on a secured connection without a valid session is treated as an expired
          // session: the feature is logged out and null is returned with no location, so nothing
          // is followed.
          if (isSecureConnection() && !containerAuthenticated &&
              !SecurityUtil.isAuthenticated(getCredStoreKey(), true).equals("true")) {
            if (loggingMsgEnabled) {
              Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getInputStream",
                        "Server returned redirect status and the server session has expired. Redirecting to login page. URL: {0}",
                        new Object[] { url });
            }
            AdfmfJavaUtilities.logoutFeature(getCredStoreKey());
            return null;
          }
          // resolve a relative location against the current URL
          String newLocation = "";
          // An absent or empty Location leaves newLocation empty, which callers read as "no
          // redirect", so the null stream ends the request with an empty body.
          if (Utility.isNotEmpty(location)) {
            if (!location.toLowerCase().startsWith("http://") &&
                !location.toLowerCase().startsWith("https://")) {
              if (location.startsWith("/")) {
                newLocation = connection.getProtocol() + "://" + connection.getHost() + ":" +
                              connection.getPort() + location;
              } else if (!Utility.isEmpty(connection.getFile()) && !connection.getFile().equals("/")) {
                newLocation = url.substring(0, url.lastIndexOf('/') + 1) + location;
              } else {
                newLocation = connection.getProtocol() + "://" + connection.getHost() + ":" +
                              connection.getPort() + "/" + location;
              }
            } else {
              // Absolute locations are used without change.
              newLocation = location;
            }
          }
          // The method in details is left as it was, so this redirect repeats the original method
          // in sendReceiveBytes.
          details.setLocation(newLocation);
          return null;
        }
        // 303 switches the follow-up to GET, and its Location is used as given, without the
        // relative resolution above.
        if (responseCode == 303) {
          if (loggingMsgEnabled) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getInputStream",
                      "Server returned status: {0} URL: {1} is redirecting to new location: {2}",
                      new Object[] { responseCode, url, connection.getHeaderField(LOCATION) });
          }
          // For example, a POST answered by 303 is followed by a GET to the Location.
          details.setMethod(GET_METHOD);
          details.setLocation(connection.getHeaderField(LOCATION));
          return null;
        }
        // 204 and 205 return null, which readResponse turns into an empty body instead of an
        // error.
        if (!responseHasContent(responseCode)) {
          if (loggingMsgEnabled) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getInputStream",
                      "Server returned status = {0} URL: {1} ", new Object[] { responseCode, url });
          }
          return null;
        }
        // Any other status, including other 2xx codes such as 202, ends below as an
        // AdfInvocationRuntimeException carrying the status code.
        boolean hasErrorBody = false;
        InputStream errorStream = null;
        String errorBody;
        try {
          // If opening the error stream fails, the exception's localized message is used as the
          // error body.
          errorStream = connection.openInputStream();
          try {
            errorBody = Utility.bytesToString(Utility.toByteArray(errorStream), "UTF-8");
          } catch (Throwable t) {
            errorBody = null;
          }
          hasErrorBody = Utility.isNotEmpty(errorBody);
        } catch (Exception e) {
          errorBody = e.getLocalizedMessage();
        } finally {
          Utility.closeSilently(errorStream);
        }
        AdfInvocationRuntimeException are;
        // ADFbcRestWebServiceOperation instances surface a non-empty server body directly as the
        // message; all other cases use the status message and carry the body as the cause.
        if (this instanceof ADFbcRestWebServiceOperation && hasErrorBody) {
          are = new AdfInvocationRuntimeException(errorBody, "ERROR", "WEBSERVICE", responseCode);
        } else {
          are = new AdfInvocationRuntimeException(getCustomHttpStatusMessage(responseCode), "ERROR",
                                                  "WEBSERVICE", responseCode);
          are.initCause(new AdfException(errorBody, "ERROR"));
        }
        throw are;
      }
      if (loggingMsgEnabled) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getInputStream",
                  "Server returned status = {0} URL: {1} ", new Object[] { responseCode, url });
      }
    }
    InputStream is;
    // With sync enabled, a successful DELETE that has a response message returns that message's
    // bytes (platform charset) instead of the body stream.
    if (SyncUtil.isSyncEnabled() && responseCode == 200 && "DELETE".equals(connection.getRequestMethod()) &&
        connection.getResponseMessage() != null) {
      is = new ByteArrayInputStream(connection.getResponseMessage().getBytes());
    } else {
      is = connection.openInputStream();
    }
    if (loggingMsgEnabled) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getInputStream",
                "InputStream retrieved.");
    }
    return is;
  }
  
  /**
   * Calls one decoding step per chunk until it reports no more chunks, then returns everything
   * written so far, which may be empty.
   */
  public static byte[] extractAllDataFromChunkedInputStream(InputStream is, boolean useSlowChunkLogic) throws IOException {
    ByteArrayOutputStream dataOS = new ByteArrayOutputStream();
    boolean moreChunksToProcess = true;
    while(moreChunksToProcess){
      // The decoder is chosen per call; readResponse passes the choice read from the
      // useSlowChunkLogic property.
      moreChunksToProcess = useSlowChunkLogic?extractDataFromChunkedInputStreamSlowAndSafe(is, dataOS):extractDataFromChunkedInputStreamFast(is, dataOS);
    }
    return dataOS.toByteArray();
  }

  /**
   * Decodes one chunk, returning true when another chunk may follow; a size line that is not a
   * valid hex size followed by <CR> makes it copy the rest of the stream unchanged and return
   * false.
   */
  private static boolean extractDataFromChunkedInputStreamFast(InputStream is, ByteArrayOutputStream dataOS) throws IOException{
    // read the hex digits of the chunk size up to the <CR>
    ByteArrayOutputStream digits = new ByteArrayOutputStream();
    int readVal;
    // Stops at end of stream, at <CR>, or at the first non-hex byte, which stays in readVal.
    while ((readVal=is.read())>=0 && readVal!=13 && isHexNumeric(readVal)) {
      digits.write(readVal);
    }
    
    byte[] digitbytes = digits.toByteArray();
    // End of stream before any digit means the body ended cleanly between chunks.
    if ((digitbytes.length<1)&&readVal<0)
      return false;
    
    // -1 marks "no valid chunk size"; it stays -1 unless the digits ended at <CR> and parse as
    // hex.
    int chunkSize = -1;
    if (readVal == 13) {
      try {
        // For example the bytes "1a" followed by <CR> give 26; nine or more significant digits
        // overflow int and throw NumberFormatException, keeping -1.
        chunkSize = Integer.parseInt(Utility.bytesToString(digitbytes, "UTF-8"), 16);
        if (chunkSize<0)
          return false;
        // A zero size marks the last chunk; the three reads consume the <LF> after "0" and a
        // following <CR><LF>, then decoding stops.
        if (chunkSize==0) {
          // last chunk: skip the <LF> and the closing <CR><LF>
          is.read();
          is.read();
          is.read();
          return false;
        }
      }
      catch (NumberFormatException nfe) {
        // not a chunk size, the data is forwarded below
      }
    }
    
    // Reached when the digits ended at a byte other than <CR>, for example ";" in "5;x", or at an
    // empty or unparsable size line; the data is then treated as not chunked.
    if (chunkSize<0) {
      // not chunked content: forward all data until the input stream is exhausted
      dataOS.write(digitbytes);
      // At end of stream there is no stopping byte to forward, so only the digits are written.
      if (readVal<0)
        return false;
      
      // The byte that stopped the digit scan is written back, so the forwarded data is a
      // continuous copy of the stream.
      dataOS.write(readVal);
      int read;
      byte[] buf = new byte[1024];
      while ((read=is.read(buf))>0){
        dataOS.write(buf, 0, read);
      }
      return false;
    }

    // The byte after <CR> is consumed without checking that it is <LF>.
    is.read(); // skip the <LF> following the chunk size

    // The buffer never exceeds the chunk size or BUFFER_SIZE: a 26-byte chunk uses a 26-byte
    // buffer, a 5000-byte chunk a 1024-byte one.
    byte[] buf = new byte[Math.min(chunkSize, BUFFER_SIZE)];
    int read;
    // Each read asks for no more than what is left in the chunk, so bytes of the next size line
    // are never consumed here; an early end of stream stops the loop.
    for (int remaining=chunkSize; remaining>0 && (read=is.read(buf, 0, Math.min(remaining, buf.length)))>0; remaining-=read) {
      dataOS.write(buf, 0, read);
    }
    // The two bytes after the chunk data are consumed without checking their values.
    is.read(); // <CR> terminating a chunk-data segment
    is.read(); // <LF>
    return true;
  }
  
  /**
   * Accepts ASCII digits and both letter cases of the hex digits a to f; the fast decoder uses it
   * to find where the chunk size ends.
   */
  private static boolean isHexNumeric(int s) {
      switch (s) {
        case '0':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9':
        // upper-case A-F
        case 'A':
        case 'B':
        case 'C':
        case 'D':
        case 'E':
        case 'F':
        // lower-case a-f
        case 'a':
        case 'b':
        case 'c':
        case 'd':
        case 'e':
        case 'f':
           return true;
      }
      return false;
  }

   /**
    * Decodes one chunk a byte at a time; returns false at end of stream or on a size of zero or
    * less, and on an unparsable size line copies the rest of the stream and returns true.
    */
   private static boolean extractDataFromChunkedInputStreamSlowAndSafe(InputStream is, 
                                                     ByteArrayOutputStream dataOS)
     throws IOException {
        // read the chunk size up to the <CR>
        ByteArrayOutputStream digits = new ByteArrayOutputStream();
        int index = 0;
        int readVal;
        // Unlike the fast decoder, every byte up to <CR> or end of stream is taken into the size
        // text, hex or not.
        while ((readVal=is.read())>=0 && readVal!=13) {
          digits.write(readVal);
        }
        // An empty size text, at end of stream or on a line that is just <CR>, ends decoding.
        byte[] digitbytes = digits.toByteArray();
        if (digitbytes.length<1)
          return false;
        
        int chunkSize;
        // "UTF8" is the charset alias for UTF-8 accepted by Java.
        String chunkedEncodingForChunckedSize = new String(digitbytes, "UTF8");
        try {
          // Integer.parseInt accepts a leading sign, so "-5" parses and is stopped by the check
          // that follows.
          chunkSize = Integer.parseInt(chunkedEncodingForChunckedSize, 16);
          // A zero size is the last chunk; the bytes after it are not consumed here.
          if (chunkSize<=0)
            return false;
        } catch (NumberFormatException nfe) {
          // the data is not represented in hex digits, hence not an inner chunked stream:
          // forward the rest of the stream
          dataOS.write(digits.toByteArray());
          // readVal is <CR> only when the size scan stopped on it, so the line terminator is
          // forwarded too.
          if (readVal==13)
            dataOS.write(readVal); // write the <CR>
          while ((readVal=is.read())>=0) {
            dataOS.write(readVal);
          }
          // Returning true makes the outer loop call again; that call finds the stream exhausted
          // and returns false.
          return true;
        }

        // The byte after <CR> is assumed to be <LF> and skipped unchecked.
        is.read(); // skip the <LF> following the chunk size
        
        // The pre-increment writes the first chunkSize - 1 bytes here; for a size of 3 and data
        // "abc", "a" and "b" are written and the loop exits holding "c".
        while ((readVal=is.read())>=0 && ++index<chunkSize) {
          dataOS.write(readVal);
        }
        // Writes the byte that ended the loop, completing the chunk with exactly chunkSize bytes
        // when the data is complete.
        dataOS.write(readVal); // last byte of the chunk
        
        is.read(); // <CR> terminating a chunk-data segment
        is.read(); // <LF>
        return true;
  }

  /**
   * Overridable hook for releasing a connection; here it delegates to closeSilently so close
   * failures never propagate.
   */
  protected void close(HttpConnection connection) {
    closeSilently(connection);
  }

  /**
   * Clears both the header map and the response message so values from a previous request never
   * appear as the current ones.
   */
  protected void clearResponseHeaders() {
    m_responseHeaders.clear();
    m_responseMessage = null;
  }
  
  /**
   * Rebuilds the header map from the connection by index, starting at 0, and stops at the first
   * index where both key and value are null.
   */
  protected void setResponseHeaders(HttpConnection connection) throws IOException {
    clearResponseHeaders();
    m_responseMessage = connection.getResponseMessage();
    int idx = -1;
    String key = null, val = null;

    // Header getters that throw are treated as returning null, so a failure on both the key and
    // the value ends the scan.
    while (true) {
      idx++;
      
      try {
        key = connection.getHeaderFieldKey(idx);
      } catch (Throwable ignore) {
        key = null;
      }

      try {
        val = connection.getHeaderField(idx);
      } catch (Throwable ignore) {
        val = null;
      }

      // An entry with a null key but a value, such as a status line, is skipped and the scan
      // continues.
      if (key == null) {
        if (val == null)
          break;
      } else {
        // Repeated header names are merged: two Set-Cookie headers "a=1" and "b=2" are stored as
        // "a=1,b=2".
        if (m_responseHeaders.containsKey(key)) {
          String oldValue  = (String)m_responseHeaders.get(key);
          
          // An empty previous value is replaced instead of producing a leading comma.
          if (Utility.isNotEmpty(oldValue)) {
            val = oldValue + "," + val;
          } 
        }
        // Need to add to support duplicate headers
        m_responseHeaders.put(key, val);
      } 
    } 
  }

  /**
   * Any close failure is swallowed so cleanup in finally blocks cannot hide the original
   * exception; always returns null.
   */
  protected HttpConnection closeSilently(HttpConnection connection) {
    if (connection != null) {
      try {
        connection.close();
      } catch (Exception e) {
        // ignore
      }
    }
    return null;
  }

  /**
   * Reason phrase of the most recent response, or null before any response or after the headers
   * are cleared.
   */
  public String getResponseMessage() {
    return m_responseMessage;
  }

  /**
   * Lookup is by exact key as stored, so the case must match the name the connection reported.
   */
  public String getResponseHeader(String key) {
    return (String)m_responseHeaders.get(key);
  }
  
  /**
   * Returns the live map rather than a copy; it is cleared and refilled by the next request on
   * this instance.
   */
  public HashMap getResponseHeaders() {
    return m_responseHeaders;
  }
  
  /**
   * Strings become bytes through Utility.stringToBytes, byte arrays are returned as the same
   * array, and null, empty strings and any other type give null, meaning no body.
   */
  protected byte[] getPayloadBytes(final Object payload) {
    byte[] bytes = null;

    if (payload instanceof String) {
      final String sPayload = (String)payload;

      if (Utility.isNotEmpty(sPayload)) {
        bytes = Utility.stringToBytes(sPayload);
      }
    } else if (payload instanceof byte[]) {
      bytes = (byte[])payload;
    }
    return bytes;
  }
  
  /**
   * Silent login is needed only when the key has no server session and its actual auth mode is
   * LOCAL.
   */
  private boolean needsLoginSilently(String credKey) {
    if (!SecurityContextImpl.hasServerSession(credKey))
      return (("LOCAL".equals(SecurityContextImpl.getActualAuthMode(credKey))));
    else
      return false;
  }
  
  
  
  /**
   * Returns the connection URL with any prefix before a leading ":" removed; null for a null
   * connection.
   */
  protected static String getUrl(HttpConnection connection) {
    if (null == connection) {
      return null;
    }
    String retVal = connection.getURL();
    // check for ${scheme}:
    int schemeOffset = retVal.indexOf("://");
    // When the URL has no colon, both offsets are -1 and the URL is returned unchanged.
    int colonOffset = retVal.indexOf(":");
    if (schemeOffset == colonOffset) {
      return retVal;
    } else if (retVal.length() < colonOffset+1) {
      return null;
    } else {
      // extract out the scheme
      return retVal.substring(colonOffset+1);
    }
  }
  
  /**
   * Make a String Key based on a cookie from its name, value, path and domain.
   *
   * @param cookie the cookie
   * @return the key for the cookie map
   */
  protected static String makeCookieMapKey(Cookie cookie) {
    // For name sid, value 1, path /app and domain h the key is "sid=1; path=/app; domain=h";
    // cookies that differ only in path or domain get separate keys, and identical ones replace
    // each other.
    StringBuffer retval = (new StringBuffer()).append(cookie.getName()).append("=").append(cookie.getValue());
    // create key for cookie maps
    String path = cookie.getPath();
    if (Utility.isNotEmpty(path )) {
         retval = retval.append("; ").append("path").append("=").append(path);
    }
    String domain = cookie.getDomain();
    if (Utility.isNotEmpty(domain )) {
         retval = retval.append("; ").append("domain").append("=").append(domain);
    }
    return new String (retval);
  }
  
  /**
   * Collects every Set-Cookie header into a map keyed by makeCookieMapKey, whose values describe
   * each cookie; returns null when the response sets no cookies.
   */
  protected static Map makeCookieMap(HttpConnection connection) throws IOException {
    String name = null;
    int idx = 0;
    Map retVal = null;
    final boolean loggingMsgEnabled = Utility.FrameworkLogger.isLoggable(Level.FINE);
    while (true) {
      // Header indexes start at 0 and the scan ends at the first index with an empty key and an
      // empty value.
      name=connection.getHeaderFieldKey(idx);
      // A header with no name but a value, such as a status line, is passed over.
      if (Utility.isEmpty(name)) {
        if (Utility.isEmpty(connection.getHeaderField(idx)))
          break;
      } else if (name.toLowerCase().equals(SET_COOKIE)) {
        String headerField = connection.getHeaderField(idx);
        // Each header is decoded on its own, so a header carrying several cookies yields one
        // entry.
        Cookie cookie = CookieDecoder.decode(headerField);
        if (loggingMsgEnabled) {
          Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                    "makeCookieMap", "Raw cookie in Set-Cookie header = {0}",
                    new Object[] {headerField});
        }
        // Each fragment holds the cookie's name, value, domain, path, httpOnly and secure flags,
        // request URL and raw header text.
        Map cookieFragment = new HashMap();
        URI url = null;
        try {
          url = new URI(getUrl(connection));
          cookieFragment.put("cookieName", cookie.getName());
          cookieFragment.put("cookieValue", cookie.getValue());
          // Without a Domain attribute, the host of the request URL is recorded as the domain.
          cookieFragment.put("domain", ((cookie.getDomain() == null) ? url.getHost() : cookie.getDomain()));
          cookieFragment.put("path", ((cookie.getPath() == null) ? "" : cookie.getPath()));
          cookieFragment.put("httpOnly", new Boolean(cookie.isHttpOnly()));
          cookieFragment.put("secure", new Boolean(cookie.isSecure()));
          cookieFragment.put("url", getUrl(connection));
          if (loggingMsgEnabled) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                      "makeCookieMap", "Set-Cookie: = {0}",
                      new Object[] {cookieFragment.toString()});
          }
          // The raw header is added after the trace, so it does not appear in the logged fragment.
          cookieFragment.put("raw", headerField);
          // The result map is created lazily, which is why a response without cookies returns null
          // rather than an empty map.
          if (retVal==null) {
            retVal = new HashMap();
          }
          retVal.put(makeCookieMapKey(cookie), cookieFragment);
        } catch (URISyntaxException use) {
          // A URL that cannot be parsed as a URI drops only this cookie; the scan continues with
          // the next header.
          Trace.log(Utility.FrameworkLogger, Level.SEVERE, RestTransportLayer.class, 
                    "makeCookieMap", "oracle.adfmf.resource.CDCErrorBundle",
                    "ADF-MF-11171", 
                    new Object[] { getUrl(connection) });
        }
      }
      idx++;
    }
    // Null when no Set-Cookie header was found or every cookie was dropped.
    return retVal;
  }

} // class RestTransportLayer
