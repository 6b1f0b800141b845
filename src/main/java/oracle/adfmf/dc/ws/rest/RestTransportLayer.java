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

public class RestTransportLayer extends WebServiceTransportLayer
{
  private static final String DEFAULT_CLIENT_POLICY = "oracle/http_cookie_client_policy";
  private static final String ACCEPT_ENCODING = "Accept-Encoding";
  private static final String ACCEPT_STR = "Accept";
  private static final String APPLICATION_XML_STR = "application/xml";
  private static final String APPLICATION_XML_MIME_TYPE = 
    "application/xml; charset=UTF-8";
  private static final String GET_METHOD = "GET";
  private static final String HTTP_Version = "HTTP-Version";
  private static final String HTTP11 = "HTTP/1.1";
  private static final String LOCATION = "Location";
  private static final String ENCODING_SCHEME = 
    "identity; q=1.0, gzip; q=0.5, *;q=0";

  protected static final String CONTENT_TYPE_STR = "Content-Type";
  protected static final String SET_COOKIE = "set-cookie";

  private static final String REF_ADDRESSES = "RefAddresses";
  private static final String ADDR_TYPE = "addrType";
  private static final String CONTENTS = "Contents";
  protected static final String URLCONNECTION = "urlconnection";
  private static final String RESTCONNECTION = "restconnection";

  //Simple value of 1 KB for the Buffer size for most buffer operations.
  private static final int BUFFER_SIZE = 1024;
                 
  private HashMap  m_responseHeaders = new HashMap();

  //Requests of the redirect chain currently being followed
  private final Set m_redirectChain = new HashSet();

  private String m_responseMessage;

  protected String getLocation()
  {
    return location;
  }

  protected void setRedirect(boolean redirect)
  {
    this.redirect = redirect;
  }

  protected String getStatusReason()
  {
    return statusReason;
  }

  protected void setStatusReason(String statusReason)
  {
    this.statusReason = statusReason;
  }

  static
  {
    //Optional system property that switches the dechunking to the slower,
    //more tolerant logic.
    String value = System.getProperty("useSlowChunkLogic");
    boolean useSlowChunkLogic = false;
    if (null != value)
    {
      try
      {
        useSlowChunkLogic = Boolean.valueOf(value).booleanValue();
      }
      catch (Throwable th)
      {
        /* do nothing */ }
    }
    s_useSlowChunkLogic = useSlowChunkLogic;

    //This block is to support redirect logic
    boolean forceMafFrameworkToFollowRedirects = true;
    try
    {
      String forceMafRedirectEL = 
        (String)AdfmfJavaUtilities.getELValue("#{applicationScope.configuration.forceMafFrameworkToFollowRedirects}");
      if(Utility.isNotEmpty(forceMafRedirectEL))
        forceMafFrameworkToFollowRedirects = forceMafRedirectEL.equalsIgnoreCase("true");
    }
    catch(Exception e)
    {
      forceMafFrameworkToFollowRedirects = true;
    }
    //Set "FollowRedirects" to true or false - [!] Reversed since we are interested
    //                                             in knowing if the desired value
    //                                             is to FORCE redirects or not.
    HttpURLConnection.setFollowRedirects(!forceMafFrameworkToFollowRedirects);
    //End block for redirect logic
  }

  private static final boolean s_useSlowChunkLogic;
  private String location;
  //Whether sendReceiveBytes follows a redirect location itself
  private boolean redirect = true;
  private String statusReason;

  public RestTransportLayer(String namespaceIndentifier, String serviceName, 
                            String operationName)
  {
    super(namespaceIndentifier, serviceName, operationName);
  }

  protected XmlAnyDefinition getConnectionDefinition(String oracleHttpClientContainerName)
  {
    XmlAnyDefinition ref = getConnectionRefAndSetSecurity(oracleHttpClientContainerName);
    if (ref != null)
    {
      Iterator it = null;
      XmlAnyDefinition refAddresses = ref.getChildDefinition(REF_ADDRESSES);
      if (refAddresses == null)
        return null;

      List children = refAddresses.getChildren();
      it = children.iterator();
      while (it.hasNext())
      {
        XmlAnyDefinition refAddr = (XmlAnyDefinition)it.next();
        String type = (String)refAddr.getAttributeValue(ADDR_TYPE);

        if (Utility.isNotEmpty(type))
        {
          XmlAnyDefinition contentsDef = refAddr.getChildDefinition(CONTENTS);

          if (contentsDef != null)
          {
            XmlAnyDefinition urlConnDef = 
              contentsDef.getChildDefinition(URLCONNECTION);
            if (urlConnDef == null)
              urlConnDef = contentsDef.getChildDefinition(RESTCONNECTION);

            return urlConnDef;
          }
        }
      }
    }

    return null;
  }

  protected void setCustomHeaders(HttpConnection connection, 
                                  Object httpHeadersValue) throws IOException
  {

    String credStoreKey = getCredStoreKey();
    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);

    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, 
                RestTransportLayer.class, "setCustomHeaders", 
                "credStoreKey=[{0}]", new Object[] { credStoreKey });
    }

    if (isAuthenticatedByC14N(credStoreKey))
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "setCustomHeaders", 
                  "Token/Cookie injection is not performed by MAF as C14N tunneling is in effect for connection : {0}", 
                  new Object[] { connection.getURL() });
      }
    }

    if (httpHeadersValue == null)
    {
      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "setCustomHeaders", 
                  "no header values passed");
      }

      return;
    }

    if (httpHeadersValue != null)
    {
      if (!(httpHeadersValue instanceof Map))
      {
        throw new AdfException("ERROR", 
                               "oracle.adfmf.resource.CDCErrorBundle", 
                               "ADF-MF-11054", 
                               new Object[] { Map.class.getName(), 
                                                httpHeadersValue.getClass().getName() });
      }

      Map params = (Map)httpHeadersValue;

      //Set the user defined Version to 1.1
      params.put(HTTP_Version, HTTP11);

      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "setCustomHeaders", 
                  "setting ({0}:{1})", new Object[] { HTTP_Version, HTTP11 });
      }

      //Set the user defined Accept to ENCODING_SCHEME
      params.put(ACCEPT_ENCODING, ENCODING_SCHEME);

      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "setCustomHeaders", 
                  "setting ({0}:{1})", new Object[] { ACCEPT_ENCODING, 
                                                      ENCODING_SCHEME });
      }

      Iterator it = params.entrySet().iterator();
      while (it.hasNext())
      {
        Map.Entry entry = (Map.Entry)it.next();
        String key = headerKeyAsStringToString(entry.getKey());
        String value = headerValueToString(entry.getValue());

        if (doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, 
                    RestTransportLayer.class, "setCustomHeaders", 
                    "setting ({0}:{1})", new Object[] { key, value });
        }

        try
        {
          connection.setRequestProperty(key, value);
        }
        catch (Throwable t)
        {
          Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                    RestTransportLayer.class, "setCustomHeaders", 
                    "oracle.adfmf.resource.CDCErrorBundle", 
                    "ADF-MF-11173", 
                    new Object[] { key, value, t });
        }
      }
    }
  }

  private static String headerValueAsListToString(Object value)
  {
    List list = (List)value;
    StringBuffer buf = new StringBuffer();
    buf.append('[');
    boolean first = true;
    Iterator it = list.iterator();
    while (it.hasNext())
    {
      Object item = it.next();
      if (first)
        first = false;
      else
        buf.append(", ");

      buf.append(headerValueAsStringToString(item));
    }

    buf.append(']');
    return buf.toString();
  }

  private static String headerKeyAsStringToString(Object value)
  {
    if (value == null)
      return null;

    if (value instanceof String)
      return (String)value;

    throw new AdfException("ERROR", 
                           "oracle.adfmf.resource.CDCErrorBundle", 
                           "ADF-MF-11054", 
                           new Object[] { String.class.getName(), 
                                            value.getClass().getName() });
  }

  private static String headerValueAsStringToString(Object value)
  {
    if (value == null)
      return null;

    if (value instanceof String)
      return (String)value;

    throw new AdfException("ERROR", 
                           "oracle.adfmf.resource.CDCErrorBundle", 
                           "ADF-MF-11054", 
                           new Object[] { "java.lang.String or java.util.List", 
                                            value.getClass().getName() });
  }

  private static String headerValueToString(Object value)
  {
    if (value instanceof List)
      return headerValueAsListToString(value);

    return headerValueAsStringToString(value);
  }

  private static void setHeaderIfUnset(HttpConnection connection, String key, 
                                       String value) throws IOException
  {
    if (connection.getRequestProperty(key) == null)
      connection.setRequestProperty(key, value);
  }

  /**
   * Helper method to aid in determining whether or not the specified status code
   * represents a response that can contain content - ie payload - in the
   * response.
   * @param status The status code.
   * @return true if subsequent calls to read the response can contain content
   *         otherwise false.
   */
  protected static boolean responseHasContent(int status)
  {
    return (status != HttpURLConnection.HTTP_NO_CONTENT && status != HttpURLConnection.HTTP_RESET);
  }

  protected byte[] readResponse(HttpConnection connection) throws Exception
  {
    return readResponse(connection, new ResponseDetails());
  }

  /**
   * Read and return the response content that is available from the input stream
   * represented by the passed in HttpURLConnection. If the InputStream - and
   * hence the response is empty - then an empty byte[] is returned.
   * @param connection The connection to read from
   * @param rd The ResponseDetails object that can carry over the location value
   *           from the response when a redirection has been requested by the
   *           server. The value can be referred to later if the client needs
   *           to explicitly redirect the request - as in the case of a 303
   *           (which turns the request into a GET, regardless of the original
   *           method that was set).
   * @return The read response data.
   * @throws Exception thrown if there is an error in reading the response from
   *                   the connection.
   */
  protected byte[] readResponse(HttpConnection connection, 
                                ResponseDetails rd) throws Exception
  {
    byte[] buffer = null;

    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);

    InputStream input = null;

    int bsize = 0;
    int bread = 0;

    try
    {
      // get the response...(the payload if there is one), and write to output.
      // If the InputStream is null there is no response body.

      input = getInputStream(connection, rd);

      if (input != null && responseHasContent(connection.getResponseCode()))
      {
        bsize = (int)connection.getLength();

        String transferEncoding = null;
        String contentEncoding = null;

        if (((transferEncoding = 
              connection.getHeaderField("Transfer-Encoding")) != null) && ((transferEncoding.toLowerCase().indexOf("chunked") >= 0)))
        {
          buffer = extractAllDataFromChunkedInputStream(input, s_useSlowChunkLogic);
        }
        else
        {
          buffer = (bsize > 0) ? (new byte[Math.min(bsize, BUFFER_SIZE)]) : (new byte[BUFFER_SIZE]);

          int result = 0;

          ByteArrayOutputStream bStream = new ByteArrayOutputStream();

          while ( (result = input.read(buffer)) > 0)
          {
            bStream.write(buffer, 0, result);
            bread = bread + result;
          }

          buffer = bStream.toByteArray();
        }

        if (((contentEncoding = 
              connection.getHeaderField("Content-Encoding")) != null) && ((contentEncoding.toLowerCase().indexOf("gzip") >= 0)))
        {
          //This means the data may be compressed - so let's try and decompress.
          //If it fails, whatever is currently in the buffer is returned to the
          //client.

          InputStream is = new ByteArrayInputStream(buffer);

          GZIPInputStream gis = null;

          try
          {
            gis = new GZIPInputStream(is);

            byte[] readBuffer = (bsize > 0) ? (new byte[Math.min(bsize, BUFFER_SIZE)]) : (new byte[BUFFER_SIZE]);

            int result = 0;

            ByteArrayOutputStream bStream = new ByteArrayOutputStream();

            while ( (result = gis.read(readBuffer)) > 0)
            {
              bStream.write(readBuffer, 0, result);
              bread = bread + result;
            }

            buffer = bStream.toByteArray();
          }
          catch (Exception e)
          {
            //For the moment - simply go ahead and eat the error.
          }
          finally
          {
            //Always do your clean up.
            Utility.closeSilently(gis);
            Utility.closeSilently(is);
          }
        }
      }
      else //(input == null || !responseHasContent(status))
      {
        //If the InputStream is null - i.e. the body is empty - or the request
        //was answered with a 204 or 205 response code (which means the response
        //cannot have content in the response).  In any case - if either of
        //these conditions are met, then we expect an empty response array.

        buffer = new byte[]{ };
      }
    }
    catch (Exception e)
    {
      //Something went wrong with the connection or the stream being read.  Log
      //a severe and re-throw the exception.
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                RestTransportLayer.class, "readResponse", 
                "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11174", 
                new Object[] { e });
      throw e;
    }
    finally
    {

      //if required, close the InputStream silently. (Silently, because if
      //something is thrown there is not much sense in burying exceptions further)
      Utility.closeSilently(input);

      if (doFineLogging)
      {
        String actualResponse = Utility.bytesToString(buffer);

        //There is a slight chance that this may not report the actual HTTP status
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "readResponse", 
                  "Response:\n Code: {0};\n Message: {1};\n Number of bytes read: {2};\n Total bytes available: {3};\n", 
                  new Object[] { connection.getResponseCode(), 
                                   actualResponse, bread, bsize });

      }
    }

    return buffer;
  }

  protected HttpConnection getConnection(HttpConnection underlyingConnection, 
                                         String requestMethod, 
                                         String request) throws IOException
  {
    return getConnection(null, requestMethod, request, true);
  }

  protected HttpConnection getConnection(HttpConnection underlyingConnection, 
                                         String requestMethod, 
                                         String request, 
                                         boolean bEnableSync) throws IOException
  {
    if (Utility.FrameworkLogger.isLoggable(Level.INFO))
    {
      Trace.log(Utility.FrameworkLogger, Level.INFO, 
                RestTransportLayer.class, "getConnection", 
                "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40010", 
                new Object[] { operation, requestMethod });
    }

    //Because we are literally getting back an HttpConnection - it could be a
    //mix of connections that either WSM or native can provide.  This all depends
    //on whether we are seeing a secure connection or not.
    HttpConnection conn = null;

    if (isSecureConnection())
    {
      try
      {
        WSClientFactory wsClientFactory = null;

        MSSCredentialHandlerImpl credentialHandler = 
          new MSSCredentialHandlerImpl(getCredStoreKey());

        wsClientFactory = 
            new WSClientFactory(credentialHandler, Utility.getStorageLocations().getWsmAssemblyXmlFileLocation(), 
                                RestTransportLayer.DEFAULT_CLIENT_POLICY, isAuthenticatedByC14N(getCredStoreKey()));

        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, 
                    RestTransportLayer.class, "getConnection", 
                    "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40163", 
                    new Object[] { wsClientFactory.toString() });
        }

        ConnectorConnectionFactory connFactory = 
          new ConnectorConnectionFactory(bEnableSync);

        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, 
                    RestTransportLayer.class, "getConnection", 
                    "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40162", 
                    new Object[] { credentialHandler.toString(), 
                                     connFactory.toString() });
        }

        conn = 
            wsClientFactory.createHttpConnection(connFactory, "generic", getConnName(), 
                                                 request);

        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, 
                    RestTransportLayer.class, "getConnection", 
                    "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40164", 
                    new Object[] { conn });
        }
      }
      catch (IOException e)
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                  RestTransportLayer.class, "getConnection", 
                  "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11018", 
                  new Object[] { operation, e });
        throw new AdfException("ERROR", 
                               "oracle.adfmf.resource.CDCErrorBundle", 
                               "ADF-MF-11018", 
                               new Object[] { operation, e });
      }
      catch (XmlPullParserException e)
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                  RestTransportLayer.class, "getConnection", 
                  "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11018", 
                  new Object[] { operation, e });
        throw new AdfException("ERROR", 
                               "oracle.adfmf.resource.CDCErrorBundle", 
                               "ADF-MF-11018", 
                               new Object[] { operation, e });
      }
    }
    else
    {
      conn = SyncUtil.createHttpConnection(request, bEnableSync);
    }

    return conn;
  }

  protected HttpConnection getConnection(HttpConnection underlyingConnection, 
                                         String requestMethod, String request, 
                                         Object httpHeadersValue) throws IOException
  {
    boolean doInfoLogging = Utility.FrameworkLogger.isLoggable(Level.INFO);

    if (doInfoLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.INFO, 
                RestTransportLayer.class, "getConnection", 
                "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40010", 
                new Object[] { operation, requestMethod });
    }

    return getConnection(null, requestMethod, request);
  }

  protected void sendPayload(HttpConnection connection, 
                             String payload) throws Exception
  {
    byte[] payloadBytes = getPayloadBytes(payload);

    if (payloadBytes != null)
      sendPayload(connection, payloadBytes);
  }

  private void sendPayload(HttpConnection connection, 
                           byte[] payload) throws IOException
  {
    OutputStream out = null;

    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);

    try
    {
      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "sendPayload", 
                  (new StringBuilder("About to write the payload (")).append(payload != 
                                                                            null ? 
                                                                            payload.length : 
                                                                            0).append(" bytes) to ").append(getUrl(connection)).toString());
      }

      if ((out = getOutputStream(connection)) != null)
      {
        out.write(payload);
        out.flush();
      }
      else
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                  RestTransportLayer.class, "sendPayload", 
                  "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11019", 
                  new Object[] { operation });
      }
    }
    catch (IOException e)
    {
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                RestTransportLayer.class, "sendPayload", 
                "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11175", 
                new Object[] { connection });

      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                  "sendPayload", 
                  (new StringBuilder("ERROR: REST Transport - write - ")).append(e).toString());
      }

      throw e;
    }
    finally
    {
      Utility.closeSilently(out);
    }
  }

  protected byte[] sendReceive(String requestMethod, String request, 
                               String payload, Object httpHeadersValue, 
                               int attempt, 
                               HttpConnection existingConnection) throws Exception
  {
    return sendReceiveBytes(requestMethod, request, getPayloadBytes(payload), 
                       httpHeadersValue, attempt, existingConnection);
  }

  protected byte[] sendReceiveBytes(String requestMethod, String request, 
                               byte[] payload, Object httpHeadersValue, 
                               int attempt, 
                               HttpConnection existingConnection) throws Exception
  {
    byte[] buffer = null;

    HttpConnection connection = null;

    String id = (new StringBuilder("http-transport:REST:")).append(request).toString();

    Monitor monitor = 
      MonitorFactory.getInstance().getMonitor(new String[] { "WebServices.REST", 
                                                               "sendReceiveBytes" }, 
                                              (new StringBuilder("invoke ")).append(id).toString());

    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);

    try
    {
      monitor.start();

      connection = 
              sendRequestImpl(requestMethod, request, payload, httpHeadersValue, 
                          existingConnection);

      ResponseDetails rd = new ResponseDetails();
      rd.setLocation("");
      rd.setMethod(requestMethod);

      buffer = readResponse(connection, rd);

      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "sendReceiveBytes", 
                  (new StringBuilder("REST Transport complete for : ")).append(id).append("  with ").append(buffer != 
                                                                                                            null ? 
                                                                                                            buffer.length : 
                                                                                                            0).append(" bytes.").toString());
      }

      if (Utility.isNotEmpty(rd.getLocation()))
      {
        location = rd.getLocation();
        //Follow the redirect here unless it was turned off via setRedirect.
        if (redirect)
        {
          //Close the connection we just finished reading before following
          //the redirect.
          String hop = requestMethod + " " + request;
          String next = rd.getMethod() + " " + rd.getLocation();
          if (hop.equals(next) || m_redirectChain.contains(next))
            throw new AdfException(new IllegalStateException(rd.getLocation()));
          monitor.addObservation();
          close(connection);
          m_redirectChain.add(hop);
          try
          {
            return sendReceiveBytes(rd.getMethod(), rd.getLocation(), rd.getMethod().equals(requestMethod) ? payload : null, 
                               httpHeadersValue, attempt, null);
          }
          finally
          {
            m_redirectChain.remove(hop);
          }
        }
      }

      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "sendReceiveBytes", 
                  (new StringBuilder("Read ")).append(buffer != null ? 
                                                      buffer.length : 
                                                      0).append(" bytes from ").append(getUrl(connection)).toString());
      }
    }
    catch (SocketException se)
    {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
      {
        pw.println((new StringBuilder("SOCKET EXCEPTION for ")).append(request).toString());
        pw.println("  We encountered a socket exception, i.e. the underlying socket was closed");
        pw.println("  by either the web service, VPN client, or anything in between.  Given that we");
        pw.println("  should try one more time to see if this was because we are trying to reuse");
        pw.println("  the existing connection incorrectly.  This could also be a byproduct of the");
        pw.println("  application not configured correctly, i.e. incorrect values in connections.xml");

        try
        {
          pw.println((new StringBuilder(" Request Status: ")).append(connection.getResponseCode()).toString());
          pw.println(" Stack Trace:");
          se.printStackTrace(pw);
        }
        catch (Throwable th)
        {
          //it is safe to ignore this exception
          //we are only trying to log additional information in the case of a warning
        }

        Trace.log(Utility.FrameworkLogger, Level.WARNING, 
                  RestTransportLayer.class, "sendReceiveBytes", sw.toString());
        Utility.closeSilently(pw);
        Utility.closeSilently(sw);
      }
      
      // close the stream and connection
      closeSilently(connection);
      
      if (attempt < 3)
      {
        ++attempt;

        return sendReceiveBytes(requestMethod, request, payload, httpHeadersValue, attempt, 
                           null);
      }
      
      throw new AdfException(se);
    }
    catch (Exception ge)
    {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      pw.println(new StringBuilder("ERROR: REST Transport - ").append(ge).toString());
      ge.printStackTrace(pw);
      pw.println("-------------------------");
      Trace.log(Utility.FrameworkLogger, Level.WARNING, 
                getClass(), "sendReceiveBytes", sw.toString());
      Utility.closeSilently(pw);
      Utility.closeSilently(sw);

      if (ge instanceof AdfException)
        throw ge;

      throw new AdfException(ge);
    }
    finally
    {
      monitor.addObservation();
      close(connection);
    }

    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, 
                RestTransportLayer.class, "sendReceiveBytes", 
                "REST Transport complete for : {0}  with {1} bytes.", 
                new Object[] { id, 
                                 Integer.valueOf(buffer != null ? buffer.length : 
                                                 0) });
    }

    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, 
                RestTransportLayer.class, "sendReceiveBytes", 
                "REST Transport obtained contents: {0}", 
                new Object[] { new String(buffer) });
    }

    return buffer;
  }

  protected HttpConnection sendRequestImpl(String requestMethod, 
                                           String request, 
                                           byte[] payload, 
                                           Object httpHeadersValue, 
                                           HttpConnection existingConnection) throws IOException
  {

    HttpConnection connection = null;
    boolean sent = false;

    String id = (new StringBuilder("http-transport:REST:")).append(request).toString();

    Monitor monitor = 
      MonitorFactory.getInstance().getMonitor(new String[] { "WebServices.REST", 
                                                               "sendRequestImpl" }, 
                                              (new StringBuilder("invoke ")).append(id).toString());

    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);

    try
    {

      monitor.start();

      connection = 
              getHttpConnection(existingConnection, requestMethod, request, 
                                httpHeadersValue);

      // Use the default accept header if one hasn't been set during getHttpConnection
      // i.e. a handler has set their own one
      if(connection.getRequestProperty(ACCEPT_STR) == null)
        connection.setRequestProperty(ACCEPT_STR, "*/*");
      
      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "sendRequestImpl", 
                  "Checking to see if we need to send any data to the server.");
      }

      if (payload != null && payload.length > 0)
      {
        if (doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, 
                    RestTransportLayer.class, "sendRequestImpl", 
                    "About to send payload.");
        }

        sendPayload(connection, payload);

        if (doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, 
                    RestTransportLayer.class, "sendRequestImpl", 
                    "Sent payload.");
        }
      }
      sent = true;
    }
    finally
    {
      if (!sent)
      {
        closeSilently(connection);
      }
      monitor.addObservation();
    }

    return connection;
  }

  protected HttpConnection getHttpConnection(HttpConnection existingConnection, 
                                             String requestMethod, 
                                             String request, 
                                             Object httpHeadersValue) throws IOException
  {

    HttpConnection connection = null;
    boolean securityRetry = existingConnection != null;

    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);

    clearResponseHeaders();

    connection = 
            getConnection(existingConnection, requestMethod, request, httpHeadersValue);

    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINER, 
                RestTransportLayer.class, "getHttpConnection", 
                "Got a connection.");
    }

    if (connection == null)
    {
      throw new AdfException(new IllegalStateException("connection"));
    }

    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, 
                RestTransportLayer.class, "getHttpConnection", 
                (new StringBuilder("Established the connection to ")).append(getUrl(connection)).toString());
    }

    try
    {
      setCustomHeaders(connection, httpHeadersValue);

      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "getHttpConnection", 
                  "Setting custom headers complete");
      }
    }
    catch (IOException ioe)
    {
      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "getHttpConnection", 
                  "Setting custom header had an exception {0}", 
                  new Object[] { ioe });
      }
    }

    if (!securityRetry)
    {
      try
      {
        connection.setRequestMethod(requestMethod);

        if (doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, 
                    RestTransportLayer.class, "getHttpConnection", 
                    "Setting request method complete");
        }
      }
      catch (IOException ioe)
      {
        if (doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, 
                    RestTransportLayer.class, "getHttpConnection", 
                    "Setting request method had an exception {0}", 
                    new Object[] { ioe });
        }
        throw ioe;
      }
    }

    try
    {
      if (!(this instanceof RestServiceAdapter))
      {
        setHeaderIfUnset(connection, ACCEPT_STR, APPLICATION_XML_STR);
      }
    }
    catch (IOException ioe)
    {
      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, 
                  RestTransportLayer.class, "getHttpConnection", 
                  "Setting the default header had an exception {0}", 
                  new Object[] { ioe });
      }
    }
    
    return connection;
  }

  protected OutputStream getOutputStream(HttpConnection connection) throws IOException
  {
    OutputStream out = null;
    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);

    try
    {
      //Unless the client has explicitly taken control of this output stream - a
      //handler implementation does not override this method nor sets any of the
      //values - headers that assign the content type to be something other than
      //what MAF tries to implicitly choose - then we assume here that the
      //content-type should be set to "application/xml".  At this point it is
      //safe to make that assumption.
      if (!(this instanceof RestServiceAdapter))
      {
        setHeaderIfUnset(connection, CONTENT_TYPE_STR, 
                         APPLICATION_XML_MIME_TYPE);

        if (Utility.FrameworkLogger.isLoggable(Level.FINER))
        {
          Trace.log(Utility.FrameworkLogger, Level.FINER, 
                    RestTransportLayer.class, "getOutputStream", 
                    "headers are set.");
        }
      }

      out = connection.openOutputStream();

      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                  "getOutputStream", "OutputStream retrieved.");
      }

      return out;
    }
    catch (IOException e)
    {
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, getClass(), 
                "getOutputStream", "oracle.adfmf.resource.CDCErrorBundle", 
                "ADF-MF-11172", new Object[] { e });
      throw e;
    }
  }

  /**
   * Create and return the InputStream from the specified HttpConnection if
   * there are no redirects being followed or no handle to the input stream
   * was retrieved
   * @param connection the HttpConnection to use - may already be initialized
   * @return the InputStream for the HttpConnection.
   * @throws IOException an exception is thrown if there are any errors while
   * creating and/or initializing the connection handle, any redirects, etc.
   */
  protected InputStream getInputStream(HttpConnection connection) throws IOException
  {
    return getInputStream(connection, new ResponseDetails());
  }

  protected InputStream getInputStream(HttpConnection connection, 
                                       Object httpHeadersValue) throws IOException
  {
    return getFinalInputStream(connection, httpHeadersValue);
  }

  protected InputStream getFinalInputStream(HttpConnection connection, 
                                            Object httpHeadersValue) throws IOException
  {
    ResponseDetails rd = new ResponseDetails();
    InputStream in = getInputStream(connection, rd);
    //If the InputStream is null and there is a location to redirect to, then
    //we must traverse to that location to obtain the InputStream.
    if(in == null && Utility.isNotEmpty(rd.getLocation()))
    {
      //First, close the current connection and then call getHttpConnection
      //to obtain a new HttpConnection.  After the connection is set - call
      //getFinalInputStream with the new already-initialized HttpConnection.
      connection.close();
      String hop = GET_METHOD + " " + rd.getLocation();
      if (m_redirectChain.contains(hop))
        throw new AdfException(new IllegalStateException(rd.getLocation()));
      try
      {
        connection = 
          getHttpConnection(null, GET_METHOD, rd.getLocation(), httpHeadersValue);
      }
      catch(Exception e)
      {
        //Wrap any failure while opening the redirect connection.
        throw new AdfException(e, "ERROR");
      }
      //Traverse down the redirect tree with a new connection to obtain the
      //InputStream and leave this method.
      m_redirectChain.add(hop);
      try
      {
        return getFinalInputStream(connection, httpHeadersValue);
      }
      finally
      {
        m_redirectChain.remove(hop);
      }
    }
    
    return in;
  }

  protected InputStream getInputStream(HttpConnection connection, 
                                       ResponseDetails rd) throws IOException
  {

    InputStream in = null;
    int status = HttpURLConnection.HTTP_UNAVAILABLE;

    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);
    boolean doInfoLogging = Utility.FrameworkLogger.isLoggable(Level.INFO);

    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, 
                RestTransportLayer.class, "getInputStream", 
                "Process request response");
    }

    status = connection.getResponseCode();
    String url = getUrl(connection);

    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, 
                RestTransportLayer.class, "getInputStream", 
                "Response code is {0}", new Object[] { Integer.valueOf(status) });
    }

    //Set the status and status reason of the transport.
    setStatus(status);
    statusReason = connection.getResponseMessage();

    setResponseHeaders(connection);
    setResponseContentType(connection.getHeaderField(CONTENT_TYPE_STR));

    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, 
                RestTransportLayer.class, "getInputStream", 
                "Request= [{0}] returned a status of {1}", 
                new Object[] { url, Integer.valueOf(status) });
    }

    if (doInfoLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.INFO, 
                RestTransportLayer.class, "getInputStream", 
                "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40011", 
                new Object[] { Integer.valueOf(status) });
    }

    switch (status)
    {
    case HttpURLConnection.HTTP_OK:
      break;
    case HttpURLConnection.HTTP_CREATED:
    case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
      //If the status code was any of the one above, then continue but
      //log this at FINE.

      if (doFineLogging)
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                  "getInputStream", "Server returned status = {0} URL: {1} ", 
                  new Object[] { Integer.valueOf(status), url });
      }

      break;
    case HttpURLConnection.HTTP_UNAUTHORIZED:
      String credStoreKey;
      if (isSecureConnection() && 
          !isLastLoginLocal((credStoreKey = getCredStoreKey())))
      {
        if (doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                    "getInputStream", 
                    "Unauthorized request. Calling logoutFeature with credStoreKey: {0}. URL: {1}", 
                    new Object[] { credStoreKey, url });
        }

        AdfmfJavaUtilities.logoutFeature(credStoreKey);
      }

      //Read the error body so it can be attached to the exception.
      String responseMessage = null;
      InputStream is = null;

      try
      {
        is = connection.openInputStream();
        responseMessage = 
            Utility.bytesToString(Utility.toByteArray(is), "UTF-8");
      }
      catch (Throwable th)
      {
        /* do nothing */ }
      finally
      {
        Utility.closeSilently(is);
      }

      AdfInvocationRuntimeException ex = 
        new AdfInvocationRuntimeException(getCustomHttpStatusMessage(status), 
                                          "ERROR", "WEBSERVICE", status);

      ex.initCause(new AdfException(responseMessage, "ERROR"));

      throw ex;
    default:

      if (EmbeddedUtility.isHttpRedirect(status))
      {
        String locationHeaderFieldValue = connection.getHeaderField("Location");
        if (doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                    "getInputStream", 
                    "Server returned status: {0} URL: {1} is redirecting to new location: {2}", 
                    new Object[] { Integer.valueOf(status), url, 
                                     locationHeaderFieldValue });
        }
  
        boolean isAuthorizedByCP = false;
        ContainerizationPlatform cp = 
          ContainerizationPlatformFactory.getContainerizationPlatform();
        
        if (cp != null)
        {
          isAuthorizedByCP = cp.isAuthenticated(getCredStoreKey());
        }
        
        if (isSecureConnection() && !isAuthorizedByCP && !isLastLoginLocal(getCredStoreKey()) && 
            !SecurityUtil.isAuthenticated(getCredStoreKey(), true).equals("true"))
        {
          // The session is no longer authenticated: log out instead of
          // following the redirect.
          if (doFineLogging)
          {
            Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                      "getInputStream", 
                      "Server returned redirect status and the server session has expired. Redirecting to login page. URL: {0}", 
                      new Object[] { url });
          }
  
          AdfmfJavaUtilities.logoutFeature(getCredStoreKey());
  
          return null;
        }
        String absoluteLocationHeaderFieldValue = "";
        if (Utility.isNotEmpty(locationHeaderFieldValue))
        {
          if (!locationHeaderFieldValue.toLowerCase().startsWith("http://") && 
              !locationHeaderFieldValue.toLowerCase().startsWith("https://"))
          {
            if (locationHeaderFieldValue.startsWith("/"))
            {
              absoluteLocationHeaderFieldValue = 
                      connection.getProtocol() + "://" + connection.getHost() + ":" + 
                  connection.getPort() + locationHeaderFieldValue;
            }
            else
            {
              if (Utility.isEmpty(connection.getFile()) || 
                  connection.getFile().equals("/"))
              {
                // No path is defined in the url use the root of the server
                absoluteLocationHeaderFieldValue =
                            connection.getProtocol() + "://" + connection.getHost() + ":" + 
                            connection.getPort() + "/" + locationHeaderFieldValue;
              }
              else
              {
                absoluteLocationHeaderFieldValue =
                          url.substring(0, url.lastIndexOf('/') + 1) + locationHeaderFieldValue;
              }
            }
          }
          else
          {
            absoluteLocationHeaderFieldValue = locationHeaderFieldValue;
          }
        }
        if (status == HttpURLConnection.HTTP_SEE_OTHER)
          rd.setMethod(GET_METHOD);
        rd.setLocation(absoluteLocationHeaderFieldValue);
        return null;
      }

      if(status == HttpURLConnection.HTTP_SEE_OTHER)
      {
        if(doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(),
                    "getInputStream", "Server returned status: " +
                    "{0} URL: {1} is redirecting to new location: " +
                    "{2}", new Object[] { 
                                         Integer.valueOf(status),
                                         url,
                                         connection.getHeaderField("Location") });
        }
        //A 303 is always followed with a GET, whatever the original method.
        rd.setMethod(GET_METHOD);
        //Store the raw location.
        rd.setLocation(connection.getHeaderField("Location"));
        return null;
      }

      if (!responseHasContent(status))
      {
        if (doFineLogging)
        {
          Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                    "getInputStream", 
                    "Server returned status = {0} URL: {1} ", 
                    new Object[] { Integer.valueOf(status), url });
        }

        return null;
      }

      // status not set appropriately. throw exception.
      boolean validCustomMessage = false;

      responseMessage = null;
      is = null;

      // Attempt to get a valid response message - an exception here indicates that a custom
      // message could not be retrieved.
      try
      {
        is = connection.openInputStream();
        try
        {
          responseMessage = 
              Utility.bytesToString(Utility.toByteArray(is), "UTF-8");
        }
        catch (Throwable th)
        {
          responseMessage = null;
        }

        validCustomMessage = Utility.isNotEmpty(responseMessage);
      }
      catch (Exception e)
      {
        //We couldn't read the response for some reason.  Just eat the error.
        //Ensure that the response message is at least set.
        responseMessage = e.getLocalizedMessage();
      }
      finally
      {
        Utility.closeSilently(is);
      }

      if (this instanceof ADFbcRestWebServiceOperation && 
          validCustomMessage)
      {
        ex = 
            new AdfInvocationRuntimeException(responseMessage, "ERROR", "WEBSERVICE", 
                                              status);
      }
      else
      {
        ex = 
            new AdfInvocationRuntimeException(getCustomHttpStatusMessage(status), "ERROR", 
                                              "WEBSERVICE", status);
        ex.initCause(new AdfException(responseMessage, "ERROR"));
      }

      throw ex;
    }

    // With sync enabled, a DELETE answered with 200 uses the response message
    // as the body; otherwise the connection's input stream is opened.
    if (SyncUtil.isSyncEnabled() && status == HttpURLConnection.HTTP_OK && "DELETE".equals(connection.getRequestMethod()) && connection.getResponseMessage() != null)
    { 
      in = new ByteArrayInputStream(connection.getResponseMessage().getBytes());
    }
    else
    {
      in = connection.openInputStream();
    }
    
    if (doFineLogging)
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                "getInputStream", "InputStream retrieved.");
    }

    return in;
  }

  /**
   * Safely dispose of a connection once it is no longer needed.
   * @param connection The connection to close.
   */
  protected void close(HttpConnection connection)
  {
    closeSilently(connection);
  }

  protected void clearResponseHeaders()
  {
    m_responseHeaders.clear();
    m_responseMessage = null;
  }

  /**
   * Extract the response headers from the connection and cache them locally for
   * later access.
   * @param conn The connection.
   * @throws IOException if there is a current I/O error on the connection.
   */
  protected void setResponseHeaders(HttpConnection conn) throws IOException
  {
    clearResponseHeaders();

    m_responseMessage = conn.getResponseMessage();
    
    String key = null;
    String value = null;

    for (int index = -1;; )
    {
      key = null;
      value = null;

      ++index;

      try
      {
        key = conn.getHeaderFieldKey(index);
      }
      catch (Throwable th)
      {
        key = null;
      }
      try
      {
        value = conn.getHeaderField(index);
      }
      catch (Throwable th)
      {
        value = null;
      }

      if (key != null)
      {
        if (m_responseHeaders.containsKey(key))
        {
          String curValue = (String)m_responseHeaders.get(key);
          if (Utility.isNotEmpty(curValue))
            value = curValue + "," + value;
        }
        m_responseHeaders.put(key, value);
      }
      else
      {
        if (value == null)
          break;
      }
    }
  }

  protected HttpConnection closeSilently(HttpConnection connection)
  {
    if (connection != null)
    {
      try
      {
        connection.close();
      }
      catch (Exception e)
      {
      }
    }

    return null;
  }

  public String getResponseMessage()
  {
    return m_responseMessage;
  }

  public String getResponseHeader(String key)
  {
    return (String)m_responseHeaders.get(key);
  }

  public HashMap getResponseHeaders()
  {
    return m_responseHeaders;
  }

  protected byte[] getPayloadBytes(Object payload)
  {
    if (payload instanceof String)
    {
      String str = (String)payload;
      if (Utility.isNotEmpty(str))
        return Utility.stringToBytes(str);

      return null;
    }
    else if (payload instanceof byte[])
    {
      return (byte[])payload;
    }
    return null;
  }

  private boolean isLastLoginLocal(String credentialStoreKey)
  {
    return "LOCAL".equals(EmbeddedToNativeRequest.actualAuthMode(credentialStoreKey));
  }

  protected static String getUrl(HttpConnection connection)
  {
    if (connection == null)
      return null;

    String url = connection.getURL();

    int protocolEndsAt = url.indexOf("://");
    int delimiterAt = url.indexOf(":");
    if (protocolEndsAt == delimiterAt)
      return url;

    if (url.length() < delimiterAt + 1)
      return null;

    return url.substring(delimiterAt + 1);
  }
  
  protected static String makeCookieMapKey(Cookie cookie)
  {
    StringBuffer buf = new StringBuffer();
    buf = buf.append(cookie.getName()).append("=").append(cookie.getValue());

    String path = cookie.getPath();
    if (Utility.isNotEmpty(path))
      buf = buf.append("; ").append("path").append("=").append(path);
    
    String domain = cookie.getDomain();
    if (Utility.isNotEmpty(domain))
      buf = buf.append("; ").append("domain").append("=").append(domain);
    
    return buf.toString();
  }

  protected static Map makeCookieMap(HttpConnection connection) throws IOException
  {
    Map cookieMap = null;

    boolean doFineLogging = Utility.FrameworkLogger.isLoggable(Level.FINE);
    String headerKey;
    for (int index = 0;; ++index)
    {
      headerKey = connection.getHeaderFieldKey(index);
      if (Utility.isEmpty(headerKey))
      {
        if (Utility.isEmpty(connection.getHeaderField(index)))
          break;
      }
      else
      {
        if (headerKey.toLowerCase().equals(SET_COOKIE))
        {
          String cookieString = connection.getHeaderField(index);

          Cookie cookie = CookieDecoder.decode(cookieString);

          if (doFineLogging)
          {
            Trace.log(Utility.FrameworkLogger, Level.FINE, 
                      RestTransportLayer.class, "makeCookieMap", 
                      "Raw cookie in Set-Cookie header = {0}", 
                      new Object[] { cookieString });
          }

          Map cookieMapEntry = new HashMap();
          URI uri = null;
          try
          {
            uri = new URI(getUrl(connection));

            cookieMapEntry.put("cookieName", cookie.getName());
            cookieMapEntry.put("cookieValue", cookie.getValue());
            cookieMapEntry.put("domain", 
                               cookie.getDomain() == null ? uri.getHost() : 
                               cookie.getDomain());

            // A cookie without a path is stored with an empty path rather
            // than a default one.
            cookieMapEntry.put("path", cookie.getPath() == null ? "" : cookie.getPath());
            
            cookieMapEntry.put("httpOnly", new Boolean(cookie.isHttpOnly()));
            cookieMapEntry.put("secure", new Boolean(cookie.isSecure()));
            cookieMapEntry.put("url", getUrl(connection));
            if (doFineLogging)
            {
              Trace.log(Utility.FrameworkLogger, Level.FINE, 
                        RestTransportLayer.class, "makeCookieMap", 
                        "Set-Cookie: = {0}", 
                        new Object[] { cookieMapEntry.toString() });
            }
            // Always include the raw cookie so other libraries can inject it into headers if need be.
            cookieMapEntry.put("raw", cookieString);

            if (cookieMap == null)
              cookieMap = new HashMap();

            cookieMap.put(makeCookieMapKey(cookie), cookieMapEntry);
          }
          catch (URISyntaxException e)
          {
            // skip this cookie
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                      RestTransportLayer.class, "makeCookieMap", 
                      "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11171", 
                      new Object[] { getUrl(connection) });
          }
        }
      }
    }

    return cookieMap;
  }

  /**
   * Read all data from an InputStream that is marked using chunked transfer
   * encoding and "dechunk" the data for the user.
   * @param in The Inputstream to read from. The caller needs to handle the
   *           case where this InputStream is still in an error state.
   * @param useSlowChunkLogic Indicates whether the slow logic should be used.
   * @return The unchunked data.
   * @throws IOException If there is a problem reading from the stream.
   */
  public static byte[] extractAllDataFromChunkedInputStream(InputStream in, 
                                                            boolean useSlowChunkLogic) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    boolean hasMore = true;
    while (hasMore)
    {
      if (useSlowChunkLogic)
      {
        hasMore = extractDataFromChunkedInputStreamSlowAndSafe(in, out);
      }
      else
      {
        hasMore = extractDataFromChunkedInputStreamFast(in, out);
      }
    }

    return out.toByteArray();
  }

  /**
   * Correctly dechunk the body payload from a chunked InputStream that may or
   * may not have more chunks.  If the InputStream has more chunks the caller of
   * the method should pass the ByteArrayOutputStream which is used for filling
   * the InputStream directly into the ByteArrayOutputStream. This method does
   * not check if the input is really chunked.  It's the callers responsibility
   * to verify that the Transfer-Encoding header was chunked.  If its not, then
   * the codes below will fail.
   * @param in The InputStream from which to read the data.
   * @param out The OutputStream into which to write the data.
   * @return true if the InputStream has more data, false if the InputStream
   *         hit end of file.
   * @throws IOException
   */
  private static boolean extractDataFromChunkedInputStreamFast(InputStream in, 
                                                               ByteArrayOutputStream out) throws IOException
  {
    //Unlike the slow and safe variant, the chunk size header is only read
    //while it consists of hex characters.  If it is not a valid chunk size,
    //everything read so far and the rest of the stream is dumped as is.
    ByteArrayOutputStream chunkedHeader = new ByteArrayOutputStream();
    int current = 0;

    //Read the length of the chunk.  If a CR or a non-hex character is
    //encountered, stop and decode the length from what was read.
    while ( (current = in.read()) >= 0) //Read until end of stream, CR or a non-hex character
    {

      if (current == '\r')
        break;

      if (!isHexNumeric(current))
        break;

      chunkedHeader.write(current);
    }

    byte[] chunkSizeBytes = chunkedHeader.toByteArray();

    if (chunkSizeBytes.length < 1 && current < 0)
    {
      return false;
    }

    int chunkSize = -1;

    if (current == '\r') // then we can get a valid chunk size - but this may not necessarily be the case
    {
      try
      {
        String hexStr = Utility.bytesToString(chunkSizeBytes, "UTF-8");

        // yes, a byte[] is used. This is for the case
        // where multi-byte characters are in the payload.
        // If this is the case, a numberformatexception
        // should be thrown when parsing the string further down

        chunkSize = Integer.parseInt(hexStr, 16);

        //A negative chunk size is invalid.
        if (chunkSize < 0)
        {
          return false;
        }

        if (chunkSize == 0) //end of data - 3 read calls should be done to clear
        {
          //the stream for further use.  This is because there
          //should be an empty body (\r\n) and one more empty
          //line (\r\n). Read 3 times to clear the InputStream
          //of those critters or subsequent reads will fail.
          in.read();
          in.read();
          in.read();
          return false;
        }
      }
      catch (NumberFormatException nfe)
      {
        chunkSize = -1;
      }
    }

    //If the chunked size is less than 0 simply dump everything read so far
    //and the rest of the stream.
    if (chunkSize < 0)
    {
      out.write(chunkSizeBytes);

      if (current < 0) //socket no longer writing
        return false;

      out.write(current); //encapsulate the \r

      int result = 0;

      byte[] buffer = new byte[BUFFER_SIZE];

      while ( (result = in.read(buffer)) > 0)
      {
        out.write(buffer, 0, result);
      }

      return false;
    }

    in.read(); //1 read necessary for end of first line. A -1 may occur here

    //but it really doesn't matter  - the next read
    //should read the figure out the buffer is no
    //longer writing.  We need to break the loop
    //below only due to a chunk size match and not due
    //to a -1 from the InputStream because -1 will keep
    //returning back. And we don't want to end up
    //reading backwards into the stream while trying to
    //extract data when the user actually tries to read
    //out the stream.
    byte[] buffer = new byte[Math.min(chunkSize, BUFFER_SIZE)];
    int result = 0;

    int length = chunkSize;

    while (length > 0 && (result = in.read(buffer, 0, Math.min(length, buffer.length))) > 0) //read until length reached or an error occurs
    {
      //breaking out will return true.
      out.write(buffer, 0, result);
      length -= result;
    }

    //for safe living, in case the size is wrong in some cases - we could
    //advance weirdly in the stream.  Potentially reading one or two chars
    //into the next chunk - or even worse reading one or two into some trash
    //header in a broken stream - but that's a risk we can survive by
    //ignoring it.  Do it though to conform to the spec.
    in.read();
    in.read();

    return true;
  }

  /**
   * Correctly dechunk the body payload from a chunked InputStream that may or
   * may not have more chunks.  If the InputStream has more chunks the caller of
   * the method should pass the ByteArrayOutputStream which is used for filling
   * the InputStream directly into the ByteArrayOutputStream.
   * @param in The InputStream from which to read the data.
   * @param out The OutputStream into which to write the data.
   * @return true if the InputStream has more data, false if the InputStream
   *         hit end of file.
   * @throws IOException
   */
  private static boolean extractDataFromChunkedInputStreamSlowAndSafe(InputStream in, 
                                                        ByteArrayOutputStream out) throws IOException
  {
    ByteArrayOutputStream headerSink = new ByteArrayOutputStream();
    int current = 0;
    /* read the chunk size line up to the CR */
    while ( (current = in.read()) >= 0 && current != '\r')
    {
      headerSink.write(current);
    }

    int len = 0;
    byte[] chunkSizeString = headerSink.toByteArray();

    if (chunkSizeString.length < 1)
      return false;

    int chunkSize = -1;

    String hexStr = new String(chunkSizeString, "UTF8");

    try
    {
      chunkSize = Integer.parseInt(hexStr, 16);

      //chunk size should not be < 0 if we are initiating a read again
      if (chunkSize <= 0)
        return false;
    }
    catch (NumberFormatException nfe)
    {
      //Throw everything writable to the stream and return there is some more
      out.write(headerSink.toByteArray()); //dump what we have read

      if (current == '\r') //characters were dumped that aren't known but
        out.write(current); //that could be useful.

      while ( (current = in.read()) >= 0)
        out.write(current); //dump everything

      return true;
    }

    //discard the LF after the size indicator
    in.read();

    //continue reading while there is still some data to be extracted.
    while ( (current = in.read()) >= 0)
    {

      if (++len < chunkSize) //dump data only if there is something to
      {
        //write and read until chunked size is reached
        out.write(current);
      }
      else
      {
        break;
      }
    }

    out.write(current); //dump the last character

    in.read(); //clear the rest of the chunk - spec requires needs 2 reads since
    in.read(); //the EOF chunk should have a size of \r\n followed by an empty
    //line \r\n.  both lines should be returned. Throw them
    //away.
    return true;
  }

  /**
   * Checks whether the character is an ASCII hex digit: 0-9, A-F or a-f.
   * @param b the byte to check
   * @return true if the byte is a hex digit (lower or upper case), false
   * otherwise.
   */
  private static boolean isHexNumeric(int b)
  {
    final boolean isHex;
    
    switch (b)
    {
      case 0x30: //0
      case 0x31: //1
      case 0x32: //2
      case 0x33: //3
      case 0x34: //4
      case 0x35: //5
      case 0x36: //6
      case 0x37: //7
      case 0x38: //8
      case 0x39: //9
        
      case 0x41: //A
      case 0x42: //B
      case 0x43: //C
      case 0x44: //D
      case 0x45: //E
      case 0x46: //F
        
      case 0x61: //a
      case 0x62: //b
      case 0x63: //c
      case 0x64: //d
      case 0x65: //e
      case 0x66: //f
        
        isHex = true;
        break;
      default:
        isHex = false;
    }

    return isHex;
  }


  /**
   * Carries the method and the location to redirect to, as found in a
   * response, so that the caller can follow the redirect.
   */
  class ResponseDetails
  {
    //the method is set by default - do not forget to set in order to update
    private String method;
    //set when a location header is encountered in a redirect
    private String location;

    public ResponseDetails()
    {
      super();
    }

    public void setMethod(String method)
    {
      this.method = method;
    }

    public String getMethod()
    {
      return method;
    }

    public void setLocation(String location)
    {
      this.location = location;
    }

    public String getLocation()
    {
      return location;
    }

  }
}
