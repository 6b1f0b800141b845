/*
 * Sends one authenticated REST POST and returns the response body as a string, using the
 * framework's web-service client stack to build the HTTP connection. The constructor stores a
 * credential-store key, a username and a password. getUserObject builds a connection from a
 * credential handler and a client factory, then adds a Basic Authorization header, sets the
 * method, default JSON headers and payload, and reads the status, headers and body. Any status
 * outside the accepted success set becomes an exception. The password is blanked after the first
 * header injection, so a second call on the same instance sends no Basic header.
 */
package oracle.adfmf.share.security;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.util.logging.Level;

import javax.microedition.io.HttpConnection;

import oracle.adfmf.dc.ws.rest.ConnectorConnectionFactory;
import oracle.adfmf.dc.ws.rest.RestServiceAdapter;
import oracle.adfmf.dc.ws.rest.RestTransportLayer;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.framework.security.MSSCredentialHandlerImpl;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.wsm.agent.WSClientFactory;

import org.kobjects.base64.Base64;

/**
 * Built with null superclass arguments; the connection comes from the credential-store key and the
 * inherited connection name rather than from those arguments.
 */
public class ACSClient extends RestTransportLayer {
    /**
     * Default client policy handed to WSClientFactory when the HTTP connection is created.
     */
    private static final String DEFAULT_CLIENT_POLICY = "oracle/http_cookie_client_policy";
    private static final String AUTH_HEADER_NAME = "Authorization";
    private static final String BASIC_AUTH_PREFIX = "Basic ";
    
    /**
     * Reset to "" by injectBasicAuthHeader after its first use, so the credentials go out at most
     * once per instance.
     */
    private String m_password = null;
    private String m_username = null;
    
    public static final String USER_OBJECTS = "userObjects";
    public static final String PRIVILEGES = "privileges";
    public static final String ROLES = "roles";
    
    private String m_cookies = "";
    
    /**
     * Flattens one field of a JSON object into a string. An array such as
     * {"roles":["admin","user"]} read with "roles" gives "admin,user". A plain string such as
     * {"roles":"admin"} is returned as "admin". Unparseable JSON gives "", and a lookup that fails
     * gives null.
     */
    private static String getObjectListString(String json, String objectName) {
        JSONObject jsonObj = null;
        Object obj = null;
        String retStr = "";
        
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
        }
        
        // Parsing failed, so the result stays the empty string.
        if (jsonObj == null)
            return retStr;
        
        try {
            obj = jsonObj.get(objectName);
        } catch (JSONException e) {       
        }
        
        // Items that throw JSONException are skipped, and the comma handling still follows the
        // index j.
        if (obj instanceof JSONArray) {
            int arrayLength = ((JSONArray)obj).length();
            
            for (int j = 0; j < arrayLength; j++) {
                try {
                    String item = (String)((JSONArray)obj).get(j);
                    // The first item (j == 0) is assigned with no leading comma, and later items
                    // are appended after one.
                    if (j > 0)
                        retStr += "," + item;
                    else
                        retStr = item;
                } catch (JSONException e) {              
                }
            }
            
            return retStr;
        }
        
        // Not an array: the value is cast to String, so obj left null by a failed lookup yields
        // null.
        return (String)obj;
    }
        
  
    /**
     * The credential-store key is used later both to look up credentials and to choose the C14N
     * authentication flag for the client factory.
     */
    public ACSClient(final String credStoreKey, final String username, final String password, final String m_cookies) {
        super(null, null, null);
        setCredStoreKey(credStoreKey);
        this.m_username = username;
        this.m_password = password;
        this.m_cookies = m_cookies;
    }
    
    /**
     * POSTs payload to path and returns the body as a String. Connection, transport and HTTP
     * failures are rethrown wrapped in AdfException. The method also records the status, response
     * headers and content type on this transport layer, and times the call with a performance
     * monitor.
     */
    public String getUserObject(final String path, final String payload) throws Exception {
        HttpConnection conn = null;
        String transportName = "http-transport:REST:" + path;
        
        Monitor mon =
            MonitorFactory.getInstance().getMonitor(new String[] {  "WebServices.REST", "sendReceive" },
                                                    "invoke " + transportName);
        // Stays HTTP_UNAVAILABLE if an exception occurs before the server answers.
        int status = HttpURLConnection.HTTP_UNAVAILABLE;
        
        boolean isFine = Utility.FrameworkLogger.isLoggable(Level.FINE);
        // Clears headers left from an earlier call so the stored headers belong only to this
        // request.
        clearResponseHeaders();

        byte[] temp;
        try {
            mon.start();

            // Get a connection to the selected server and
            // configure the connection based on what we know.
            //
            try {
                // The credential handler, keyed by the credential-store key, supplies credentials
                // to the client factory for the policy applied to the connection.
                MSSCredentialHandlerImpl credHandeler =
                    new MSSCredentialHandlerImpl(getCredStoreKey());
                WSClientFactory wsClientFactory =
                    new WSClientFactory(credHandeler,
                                        Utility.getStorageLocations().getWsmAssemblyXmlFileLocation(),
                                        DEFAULT_CLIENT_POLICY, isAuthenticatedByC14N(getCredStoreKey()));
                if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
                    Trace.log(Utility.FrameworkLogger, Level.FINEST, ACSClient.class, "getUserObject",
                          "oracle.adfmf.resource.CDCInfoBundle",
                          "", new Object[] { wsClientFactory.toString() });
                
                ConnectorConnectionFactory connFactory = new ConnectorConnectionFactory(true);
                if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
                    Trace.log(Utility.FrameworkLogger, Level.FINEST, ACSClient.class, "getUserObject",
                          "oracle.adfmf.resource.CDCInfoBundle",
                          "", new Object[] { credHandeler.toString(),
                                             connFactory.toString() });
                conn = wsClientFactory.createHttpConnection(connFactory, 
                                                            "generic", 
                                                            getConnName(), 
                                                            path);
                if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
                    Trace.log(Utility.FrameworkLogger, Level.FINEST, ACSClient.class, "getUserObject",
                          "oracle.adfmf.resource.CDCInfoBundle",
                          "", new Object[] { conn });
            } catch (Throwable t) {
                // Any failure while building the connection is logged as SEVERE and rethrown as
                // AdfException with the operation and cause.
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, RestTransportLayer.class, "getConnection",
                          "oracle.adfmf.resource.CDCErrorBundle", "",
                          new Object[] { operation, t });
                throw new AdfException("ERROR",
                                         "oracle.adfmf.resource.CDCErrorBundle",
                                         "", new Object[] { operation, t });
            }

            if (isFine)
                Trace.log(Utility.FrameworkLogger, Level.FINER, RestTransportLayer.class, "sendReceive",
                          "Got a connection.");

            // Should never occur, but just in case.
            //
            if (conn == null)
                throw new AdfException(new IllegalStateException("connection"));

            if (isFine)
                Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                          "Established the connection to " + conn.getURL());

            // Inject a basic auth header if it exists.
            //
            try {
                // Runs before the method and default headers are set; an IOException is only
                // logged, and the request continues without an Authorization header.
                injectBasicAuthHeader(conn, "POST");
                
                if (isFine)
                    Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                              "Setting basic auth headers complete");                 
            } catch (IOException t) {
                if (isFine)
                    Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                              "Setting basic auth header had an exception " + t);
            }
            
            try {
                // A failure here is also only logged at FINE, and processing goes on.
                conn.setRequestMethod("POST");
                if (isFine)
                    Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                              "Setting request method complete");
            } catch (IOException t) {
                if (isFine)
                    Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                              "Setting request method had an exception " + t);
            }
            
            try {
                // The defaults go only where no value was already set, so a header the factory
                // placed on the connection is kept.
                if (!(this instanceof RestServiceAdapter)) {
                    setHeaderIfUnset(conn, "Accept", "application/json");
                    setHeaderIfUnset(conn, "Content-Type", "application/json");
                }
            } catch (IOException e) {
                if (isFine)
                    Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                              "Setting the default header had an exception " + e);
            }
            
            if (isFine)
                 Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                              "Checking to see if we need to send any data to the server.");
            // Did we need to send any data to the server?
            //
            if (Utility.isNotEmpty(payload)) {
                if (isFine)
                    Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                              "About to send payload.");

                sendPayload(conn, payload);

                if (isFine)
                    Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                              "Sent payload.");
            }

            // Process the connection.
            //
            if (isFine)
                Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                          "Process request response");

            // Reading the response code completes the request; any earlier setup problem surfaces
            // here.
            status = conn.getResponseCode();

            if (isFine)
                Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                          "Response code is " + status);

            // Look for a content type and set the status.
            //
            setStatus(status);
            // Status, headers and content type are stored before the status check, so they stay
            // available even when the call ends in an exception.
            setResponseHeaders(conn);
            setResponseContentType(conn.getHeaderField("Content-Type"));

            if (isFine)
                Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                          "Request= [" + conn.getURL() + "] returned a status of " + status);

            // The body is read before the status check so an error response's body can become the
            // cause message.
            temp = readResponse(conn);

            if (isFine)
                Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                          "Read " + (temp != null ? temp.length : 0) + " bytes from " +
                          conn.getURL());

            if (Utility.FrameworkLogger.isLoggable(Level.INFO))
                Trace.log(Utility.FrameworkLogger,
                          Level.INFO,
                          RestTransportLayer.class,
                          "sendReceive",
                          "oracle.adfmf.resource.CDCInfoBundle",
                          "", new Object[] { new Integer(status) });
                          
            // Only 200, 201, 203, 204 and 205 count as success; for example 401 or 500 leads to
            // the exception below.
            if ((status != HttpURLConnection.HTTP_OK) &&
                (status != HttpURLConnection.HTTP_CREATED) &&
                (status != HttpURLConnection.HTTP_NOT_AUTHORITATIVE) &&
                (status != HttpURLConnection.HTTP_NO_CONTENT) &&
                (status != HttpURLConnection.HTTP_RESET)) {
                String errMessage = null;
                try {
                    // The error body is decoded as UTF-8; if decoding throws, the exception's own
                    // message is used instead.
                    errMessage = Utility.bytesToString(temp, "UTF-8");
                }
                // If the error message can't be extracted, i.e. not a string, return the exception message 
                catch (Exception e) {
                    errMessage = e.getLocalizedMessage();
                }
                // Carries a status-specific message and the numeric status, with the decoded body
                // attached as the cause.
                AdfInvocationRuntimeException invocExp =
                    new AdfInvocationRuntimeException(getCustomHttpStatusMessage(status),
                                                      "ERROR",
                                                      "WEBSERVICE",
                                                      status);
                invocExp.initCause(new AdfException(errMessage,
                                                    "ERROR"));
                throw invocExp;
            }
        } catch (SocketException se) {
            // We got a socket exception, i.e. the underlying socket was
            // closed.  This could either be as a byproduct of our reusing
            // a connection that was reaped on the server or client or it
            // could be caused by the network being slow or spotty.
            //
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);

            // The detailed socket report is built and logged only when WARNING is loggable; the
            // connection is closed and the exception rethrown either way.
            if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                pw.println("SOCKET EXCEPTION for " + conn.getURL());
                pw.println("  We encountered a socket exception, i.e. the underlying socket was closed");
                pw.println("  by either the web service, VPN client, or anything in between.  Given that we");
                pw.println("  should try one more time to see if this was because we are trying to reuse");
                pw.println("  the existing connection incorrectly.  This could also be a byproduct of the");
                pw.println("  application not configured correctly, i.e. incorrect values in connections.xml");

                try {
                    // getResponseCode can throw on a broken socket; that is swallowed so the
                    // warning is still logged.
                    pw.println(" Request Status: " + conn.getResponseCode());
                    pw.println(" Stack Trace:");

                    se.printStackTrace(pw);
                } catch (Throwable t) {
                }

                Trace.log(Utility.FrameworkLogger, Level.WARNING, RestTransportLayer.class, "sendReceive",
                          sw.toString());

                Utility.closeSilently(pw);
                Utility.closeSilently(sw);
            }
            closeSilently(conn);
            throw new AdfException(se);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);

            pw.println("ERROR: REST Transport - " + e);
            e.printStackTrace(pw);
            pw.println("-------------------------");
            Trace.log(Utility.FrameworkLogger, Level.WARNING, getClass(), "sendReceive", sw.toString());

            Utility.closeSilently(pw);
            Utility.closeSilently(sw);
            throw new AdfException(e);
        } finally {
            // Runs on success and on every failure, so the monitor observation is always added and
            // the connection always closed.
            mon.addObservation();

            closeSilently(conn);
        }

        if (isFine)
            Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "sendReceive",
                      "REST Transport complete for : " + transportName + "  with " +
                      (temp != null ? temp.length : 0) + " bytes.");

        // Decodes with the platform default charset, unlike the UTF-8 used for error bodies.
        return new String(temp);
    }
    
    /**
     * Writes the header only when getRequestProperty returns null for it, so a value set earlier
     * is never overwritten.
     */
    private static void setHeaderIfUnset(HttpConnection conn, String hdrName, String hdrVal) throws Exception {
        if (null == conn.getRequestProperty(hdrName)) {
            conn.setRequestProperty(hdrName,
                                    hdrVal);        
        }
    }

    /**
     * With a non-empty username and password, sends "Basic " plus the Base64 of
     * "username:password"; for user "u" and password "p" the encoded text is "u:p". If either is
     * empty, only a FINE trace with the method name is written. The bytes use the platform default
     * charset.
     */
    private void injectBasicAuthHeader(HttpConnection conn, String method) throws IOException {
        if (Utility.isNotEmpty(m_username) && Utility.isNotEmpty(m_password)) {
            conn.setRequestProperty(AUTH_HEADER_NAME,
                                    BASIC_AUTH_PREFIX + Base64.encode((m_username + ":" + m_password).getBytes()).toString());
        } else
            Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "injectBasicAuthHeader",
                      "",
                      method);
        // Runs in both branches, so later calls on this instance find an empty password and add no
        // header.
        m_password = "";
    }
}
