/*
 * Resolves a named connection from the application's connection definitions into connection and
 * security settings for a web service operation, and keeps the per-call transport state that
 * subclasses read and write through protected accessors. getConnectionRefAndSetSecurity is the
 * entry point: it looks the connection up, records its name and, only when a credential store key
 * is present, marks the layer secure and copies any STS child settings into fields that the STS
 * getters then expose. A name that matches no connection ends in an AdfException listing the names
 * that do exist. A static helper turns HTTP status codes into localized descriptive messages, and
 * another method asks the containerization platform whether a credential key is already
 * authenticated.
 */
package oracle.adfmf.dc.ws;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.adfmf.dc.JavaBeanOperation;
import oracle.adfmf.dc.ws.rest.RestTransportLayer;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;
import oracle.internal.containerization.ContainerizationPlatform;
import oracle.internal.containerization.ContainerizationPlatformFactory;

public class WebServiceTransportLayer extends JavaBeanOperation {
    private boolean m_debug = false;
    private boolean m_isSecure = false;
    /**
     * Starts at 400 (HTTP_BAD_REQUEST) and keeps that value until a caller records a real response
     * code through setStatus.
     */
    private int m_status = HttpURLConnection.HTTP_BAD_REQUEST;
    private String m_connName = null;
    private String m_contentType = null;
    private String m_credStoreKey = null;
    private String m_endpoint = null;
    private String m_stsEndpoint = null;
    private String m_stsService = null;
    private String m_stsPort = null;
    private String m_stsAppliesTo = null;
    /**
     * Kept as a string, "3600" by default, and parsed only when getStsLifeTime is called, so a bad
     * configured value fails at read time and not when it is stored.
     */
    private String m_stsLifeTime = "3600";
    private String m_stsTokenStorageProvider = null;

    /**
     * All three arguments go unchanged to the JavaBeanOperation constructor; no connection is
     * resolved until getConnectionRefAndSetSecurity is called.
     */
    public WebServiceTransportLayer(String namespace, String name, String operation) {
        super(namespace, name, operation);
    }


    protected String getConnName() {
        return m_connName;
    }

    protected void setConnName(String connName) {
        this.m_connName = connName;
    }


    protected String getEndpoint() {
        return m_endpoint;
    }

    protected void setEndPoint(String endpoint) {
        this.m_endpoint = endpoint;
    }

    protected String getCredStoreKey() {
        return m_credStoreKey;
    }

    protected void setCredStoreKey(final String key) {
        this.m_credStoreKey = key;
    }

    protected int getStatus() {
        return m_status;
    }

    protected void setStatus(final int status) {
        this.m_status = status;
    }

    protected String getResponseContentType() {
        return m_contentType;
    }

    protected void setResponseContentType(final String contentType) {
        this.m_contentType = contentType;
    }

    protected boolean getDebug() {
        return m_debug;
    }

    /**
     * The text form is converted by Utility.stringToBool with false as the fallback argument, then
     * stored through the boolean overload.
     */
    protected void setDebug(final String yn) {
        setDebug(Utility.stringToBool(yn, false));
    }

    protected void setDebug(final boolean yn) {
        m_debug = yn;
    }

    protected boolean isSecureConnection() {
        return m_isSecure;
    }

    protected void setSecureConnection(final boolean secure) {
        m_isSecure = secure;
    }

    public String getStsEndpoint() {
        return m_stsEndpoint;
    }

    public void setStsEndpoint(String m_stsEndpoint) {
        this.m_stsEndpoint = m_stsEndpoint;
    }

    public String getStsService() {
        return m_stsService;
    }

    public void setStsService(String m_stsService) {
        this.m_stsService = m_stsService;
    }

    public String getStsPort() {
        return m_stsPort;
    }

    public void setStsPort(String m_stsPort) {
        this.m_stsPort = m_stsPort;
    }

    public String getStsAppliesTo() {
        return m_stsAppliesTo;
    }

    public void setStsAppliesTo(String m_stsAppliesTo) {
        this.m_stsAppliesTo = m_stsAppliesTo;
    }

    /**
     * Integer.parseInt throws NumberFormatException when the stored text is not a decimal integer,
     * and setStsLifeTime stores configuration text without checking it.
     */
    public int getStsLifeTime() {
        return Integer.parseInt(m_stsLifeTime);
    }

    public void setStsTokenStorageProvider(String m_stsTokenStorageProvider) {
        this.m_stsTokenStorageProvider = m_stsTokenStorageProvider;
    }
    
    public String getStsTokenStorageProvider() {
        return m_stsTokenStorageProvider;
    }

    public void setStsLifeTime(String m_stsLifeTime) {
        this.m_stsLifeTime = m_stsLifeTime;
    }

    /**
     * Returns one leading space plus three spaces per level, so indent 2 gives 1 + 3 + 3 = 7
     * spaces; zero or a negative indent skips the loop and gives a single space.
     */
    protected String getIndent(final int indent) {
        String buffer = " ";
        for (int i = 0; i < indent; i++) {
            buffer = buffer + "   ";
        }

        return buffer;
    }


    protected XmlAnyDefinition getConnection(final String connection) {
	    return Utility.getConnection(connection);
    }


    protected XmlAnyDefinition getConnections() {
        return Utility.getConnections();
    }

    /**
     * Looks up the connection, resets and then sets the credential key and secure flag from it,
     * and fills the STS fields from its child elements; it returns the connection definition on
     * success and throws AdfException when the name is unknown or reading the definition fails.
     */
    protected XmlAnyDefinition getConnectionRefAndSetSecurity(final String connection) {
        //  Tracing connection info
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getConnectionRefAndSetSecurity", "Connection {0}: {1}", new Object[] { connection, connection });

        XmlAnyDefinition ref = getConnection(connection);

        if (ref != null) {
            try {
                //  Reset the security state before reading the connection
                setCredStoreKey(null);
                setSecureConnection(false);

                //  Tracing
                if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getConnectionRefAndSetSecurity", "in getConnectionRefAndSetSecurity {0}", new Object[] { connection });

                // The connection's own "name" attribute is stored, not the lookup argument, and it
                // is stored whether or not the connection is secure.
                String connName = (String)ref.getAttributeValue("name");
                setConnName(connName);

                String credStoreKey = (String)ref.getAttributeValue("adfCredentialStoreKey");

                // Only a non-empty credential store key turns on the secure flag, and the STS
                // child elements are read only inside this branch, so a connection without a key
                // leaves every STS field as it was.
                if (Utility.isNotEmpty(credStoreKey)) {
                    setCredStoreKey(credStoreKey);
                    setSecureConnection(true);

                    //  Tracing
                    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                        Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getConnectionRefAndSetSecurity", "CredStoreKey: {0}", new Object[] { credStoreKey });

                    //  Helpers to set values on class
                    String value = null;

                    // stsEndpoint Element
                    XmlAnyDefinition childRef = ref.getChildDefinition("stsEndpoint");
                    // The endpoint comes from the element's "url" attribute; an element with an
                    // empty or missing url is skipped, and the token storage provider is set to
                    // the fixed in-memory provider class name only when an endpoint is actually
                    // stored.
                    if (childRef != null) {
                        value = childRef.getAttributeStringValue("url");
                        if (Utility.isNotEmpty(value)) {
                            setStsEndpoint(value);
                            setStsTokenStorageProvider("oracle.wsm.enforcer.security.tokenstorage.InMemoryTokenStorageProvider");

                            // Done with the STS endpoint ref.  Set useful tracing info and continue on.
                            if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                                Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getConnectionRefAndSetSecurity", "STS_ENDPOINT: {0}", new Object[] { value });
                        }
                    }

                    // stsService Element
                    childRef = ref.getChildDefinition("stsService");
                    if (childRef != null) {
                        // Like the endpoint, the STS service is read from a "url" attribute,
                        // whereas port, applies-to and lifetime below are read from a "value"
                        // attribute.
                        value = childRef.getAttributeStringValue("url");
                        if (Utility.isNotEmpty(value)) {

                            setStsService(value);

                            // Tracing
                            if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                                Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getConnectionRefAndSetSecurity", "STS_SERVICE: {0}", new Object[] { value });
                        }
                    }

                    // stsPort Element
                    childRef = ref.getChildDefinition("stsPort");
                    if (childRef != null) {
                        value = childRef.getAttributeStringValue("value");
                        if (Utility.isNotEmpty(value)) {

                            setStsPort(value);

                            // Tracing
                            if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                                Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getConnectionRefAndSetSecurity", "STS_PORT: {0}", new Object[] { value });
                        }
                    }

                    // stsAppliesTo Element
                    childRef = ref.getChildDefinition("stsAppliesTo");
                    if (childRef != null) {
                        value = childRef.getAttributeStringValue("value");
                        if (Utility.isNotEmpty(value)) {

                            setStsAppliesTo(value);

                            // Tracing
                            if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                                Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getConnectionRefAndSetSecurity", "STS_APPLIES_TO: {0}", new Object[] { value });
                        }
                    }

                    // stsLifeTime Element
                    childRef = ref.getChildDefinition("stsLifeTime");
                    if (childRef == null) {
                        // When no "stsLifeTime" child exists, a child spelled "stsLigeTime" is
                        // tried, and its value is accepted the same way.
                        childRef = ref.getChildDefinition("stsLigeTime");
                    }
                    if (childRef != null) {
                        value = childRef.getAttributeStringValue("value");
                        if (Utility.isNotEmpty(value)) {

                            // The text is stored unparsed; a non-numeric value only fails later in
                            // getStsLifeTime, outside this try block.
                            setStsLifeTime(value);

                            // Tracing
                            if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                                Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "getConnectionRefAndSetSecurity", "STS_LIFE_TIME: {0}", new Object[] { value });
                        }
                    }

                }

                // Reached for both secure and non-secure connections; callers check
                // isSecureConnection and getCredStoreKey to tell which.
                return ref;
            } catch (Exception e) {
                //  Tracing
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(), "getConnectionRefAndSetSecurity", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11085", new Object[] { connection });
                // Any exception thrown while reading the definition is logged with message
                // ADF-MF-11085 and replaced by an AdfException carrying ADF-MF-11069; the caught
                // exception itself is not passed on.
                throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11069", null);
            }
        } else {
            // The name matched no connection, so every "Reference" child of the connections root
            // is collected to build an error that helps the caller find the right name.
            List connections = getConnections().getChildDefinitions("Reference");

            String errStr = "";

            if (!connections.isEmpty()) {
                StringBuffer buf = new StringBuffer();
                boolean first = true;
                // The first flag keeps the separator off the front, so names "A" and "B" are
                // joined as "A, B".
                for (Iterator i = connections.iterator(); i.hasNext();) {
                    if (first) {
                        first = false;
                    } else {
                        buf.append(", ");
                    }

                    buf.append(((XmlAnyDefinition)i.next()).getAttributeValue("name"));
                }

                // Message ADF-MF-11131 gets two arguments: the requested name and the joined list
                // of defined names.
                errStr = Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11131", new Object[] { connection, buf.toString() } );
            } else {
                // With no connections defined, message ADF-MF-11133 gets only the requested name.
                errStr = Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11133", new Object[] { connection } );
            }

            //  Tracing
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(), "getConnectionRefAndSetSecurity", errStr);
            // The same localized text is logged at SEVERE and then thrown, so the method never
            // returns null to its caller.
            throw new AdfException(errStr, "ERROR");
        }
    }

    /**
     * Returns the platform's answer for the given credential key when the factory supplies a
     * containerization platform, and false when the factory returns null.
     */
    protected boolean isAuthenticatedByC14N(String credStoreKey) {
        ContainerizationPlatform cp = ContainerizationPlatformFactory.getContainerizationPlatform();

        if (cp != null) {
            // The key is handed to the platform as is, so the result depends only on how that
            // platform tracks authentication for the key.
            boolean ret = cp.isAuthenticated(credStoreKey);

            if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "authenticatedByC14N", "Cookie injected: {0} for key {1}. Containerization platform is: {2}", new Object[] { ret, credStoreKey, cp.toString() });

            return ret;
        }

        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, "authenticatedByC14N", "Containerization is not enabled. Returning false. key : {0}", new Object[] { credStoreKey });

        return false;
    }

    /**
     * This method gets the custom description messages(extended messages) for the http responce codes.
     * @param httpStatusCode The value of the http response code.
     * @return The extended message for the corresponding httpStatusCode.
     */
    public static String getCustomHttpStatusMessage(int httpStatusCode) {
        // Starts as an empty string, so any code without a case below, such as 306 or 418, returns
        // "" and never null.
        String statusMsg = "";
        // Each listed code maps to its own message key in the info bundle, numbered in code order
        // from ADF-MF-40071 for 200 to ADF-MF-40108 for 505; for example 404 looks up
        // ADF-MF-40089.
        switch (httpStatusCode) {
        case 200:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40071");
            break;
        case 201:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40072");
            break;
        case 202:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40073");
            break;
        case 203:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40074");
            break;
        case 204:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40075");
            break;
        case 205:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40076");
            break;
        case 206:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40077");
            break;
        case 300:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40078");
            break;
        case 301:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40079");
            break;
        case 302:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40080");
            break;
        case 303:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40081");
            break;
        case 304:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40082");
            break;
        case 305:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40083");
            break;
        case 307:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40084");
            break;
        case 400:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40085");
            break;
        case 401:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40086");
            break;
        case 402:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40087");
            break;
        case 403:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40088");
            break;
        case 404:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40089");
            break;
        case 405:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40090");
            break;
        case 406:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40091");
            break;
        case 407:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40092");
            break;
        case 408:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40093");
            break;
        case 409:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40094");
            break;
        case 410:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40095");
            break;
        case 411:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40096");
            break;
        case 412:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40097");
            break;
        case 413:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40098");
            break;
        case 414:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40099");
            break;
        case 415:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40100");
            break;
        case 416:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40101");
            break;
        case 417:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40102");
            break;
        case 500:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40103");
            break;
        case 501:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40104");
            break;
        case 502:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40105");
            break;
        case 503:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40106");
            break;
        case 504:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40107");
            break;
        case 505:
            statusMsg = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40108");
            break;
        }
        // The text returned is whatever the resource lookup gives for the key.
        return statusMsg;
    }
    
}
