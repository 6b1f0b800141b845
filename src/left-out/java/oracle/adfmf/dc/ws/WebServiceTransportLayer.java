/*
 * Holds the per-operation transport settings for a web-service call built on JavaBeanOperation:
 * connection name, endpoint, credential store key, secure flag, response status and content type,
 * debug flag, and the STS token settings. getConnectionRefAndSetSecurity looks up a named
 * connection definition, fills the credential and STS fields from its attributes and children, and
 * throws AdfException with a localized message when the lookup fails. Code that needs the
 * credential key, secure flag or STS values should run that lookup first, because until then they
 * keep their defaults or earlier values. isAuthenticatedByC14N asks the containerization platform
 * whether a key is authenticated. getCustomHttpStatusMessage turns an HTTP status code into a
 * localized text.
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
    /**
     * Set only by getConnectionRefAndSetSecurity or setSecureConnection; it becomes true exactly
     * when the connection carries a non-empty adfCredentialStoreKey.
     */
    private boolean m_isSecure = false;
    /**
     * Starts as HTTP_BAD_REQUEST (400), so a caller that reads getStatus before any setStatus sees
     * 400 rather than 0.
     */
    private int m_status = HttpURLConnection.HTTP_BAD_REQUEST;
    private String m_connName = null;
    private String m_contentType = null;
    /**
     * Null means the connection has no credential store key; getConnectionRefAndSetSecurity resets
     * it to null before reading the attribute.
     */
    private String m_credStoreKey = null;
    private String m_endpoint = null;
    private String m_stsEndpoint = null;
    private String m_stsService = null;
    private String m_stsPort = null;
    private String m_stsAppliesTo = null;
    /**
     * Kept as a string and parsed only in getStsLifeTime, so the default 3600 parses to the int
     * 3600.
     */
    private String m_stsLifeTime = "3600";
    /**
     * Set only when an STS endpoint URL is found, to a fixed class name string; otherwise it keeps
     * its previous value or null.
     */
    private String m_stsTokenStorageProvider = null;

    public WebServiceTransportLayer(String methodString, String loggerClassName, String loggerId){
        super(methodString, loggerClassName, loggerId);
        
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

    protected void setEndPoint(String endPoint) {
        this.m_endpoint = endPoint;
    }
    
    protected String getCredStoreKey() {
        return m_credStoreKey;
    }
    
    protected void setCredStoreKey(String credStoreKey) {
        this.m_credStoreKey = credStoreKey;
    }
    
    protected int getStatus() {
        return m_status;
    }
    
    protected void setStatus(int responseCode) {
        this.m_status = responseCode;
    }
    
    protected String getResponseContentType() {
        return m_contentType;
    }

    protected void setResponseContentType(String contentType) {
        this.m_contentType = contentType;
    }
    
    protected boolean getDebug() {
        return m_debug;
    }

    /**
     * Converts the text flag through Utility.stringToBool with false as the fallback, then
     * delegates to the boolean overload.
     */
    protected void setDebug(String debugFlag) {
        setDebug(Utility.stringToBool(debugFlag,false));
    }
    
    protected void setDebug(boolean debugFlag){
        this.m_debug = debugFlag;
    }
    
    protected boolean isSecureConnection(){
        return m_isSecure;
    }
    
    protected void setSecureConnection(boolean flag){
        this.m_isSecure = flag;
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
     * Parses the stored string on every call, so a value set through setStsLifeTime that is not a
     * decimal integer, or null, makes this throw NumberFormatException here rather than when it
     * was set.
     */
    public int getStsLifeTime() {
        return Integer.parseInt(this.m_stsLifeTime);
    }

    public void setStsTokenStorageProvider(String m_stsTokenStorageProvider) {
        this.m_stsTokenStorageProvider = m_stsTokenStorageProvider;
    }
    
    public String getStsTokenStorageProvider(){
        return this.m_stsTokenStorageProvider;
    }

    public void setStsLifeTime(String m_stsLifeTime) {
        this.m_stsLifeTime = m_stsLifeTime;
    }
    
    /**
     * Starts with one space and adds three per level, so level 0 gives 1 space and level 2 gives
     * 7; a negative level skips the loop and still gives 1 space.
     */
    protected String getIndent(int level) {
        String ret = " ";
        for (int i = 0; i < level; i++) {
            ret = ret + "   ";
        }
        return ret;
    }
    
    /**
     * Resolves connName through Utility.getConnection and returns that definition, copying its
     * name, credential key and STS settings into this object as a side effect. An unknown name
     * always ends in a thrown AdfException, so a normal return is never null.
     */
    protected XmlAnyDefinition getConnectionRefAndSetSecurity(String connName) {
        XmlAnyDefinition connectionRef = null;

        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, 
                      getClass(), "getConnectionRefAndSetSecurity", 
                      "Connection {0}: {1}", new Object[] { connName, connName });
        }
        // Get the connection to work against.
        connectionRef = Utility.getConnection(connName);
        // Security state is reset only for a found connection; when the lookup fails the else
        // branch throws before any field changes.
        if (connectionRef != null) {
            try {
                // Clearing the key and flag first means a connection without a credential key ends
                // up non-secure even if an earlier call on this object had set them.
                this.setCredStoreKey(null);
                this.setSecureConnection(false);
                if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                     Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                                "getConnectionRefAndSetSecurity", 
                                "in getConnectionRefAndSetSecurity {0}", 
                                new Object[] {connName}); 
                }
              // The stored name comes from the definition's name attribute, not from the connName
              // argument.
              this.setConnName((String)connectionRef.getAttributeValue("name"));
                
              String credStoreKey = (String)connectionRef.getAttributeValue("adfCredentialStoreKey");
              // All STS children are read only inside this block, so a connection without a
              // credential key never updates any STS field. The STS fields are not cleared here,
              // so a value set by an earlier call stays when this connection lacks that child or
              // gives it an empty value.
              if (Utility.isNotEmpty(credStoreKey)){
                this.setCredStoreKey(credStoreKey);
                this.setSecureConnection(true);
                if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                                "getConnectionRefAndSetSecurity", 
                                "CredStoreKey: {0}", 
                                new Object[] {credStoreKey});
                }
                  
                  // It is valid for STS tags to not be present..
                  Object stsValue = null;
                  // Each STS child is optional; a missing child or an empty attribute leaves the
                  // matching field untouched. Endpoint and service take their url attribute, while
                  // port, appliesTo and lifetime take their value attribute.
                  stsValue = connectionRef.getChildDefinition("stsEndpoint");
                  if (stsValue != null) {
                      String s = ((XmlAnyDefinition)stsValue).getAttributeStringValue("url");
                      if (Utility.isNotEmpty(s)){
                        this.setStsEndpoint(s);
                        // The token storage provider is tied to the endpoint: it is set only when
                        // a non-empty endpoint url is present.
                        this.setStsTokenStorageProvider("oracle.wsm.enforcer.security.tokenstorage.InMemoryTokenStorageProvider");
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                                        "getConnectionRefAndSetSecurity", 
                                        "STS_ENDPOINT: {0}", 
                                        new Object[] {s});
                        }
                      } 
                  }
                  // Same pattern as the endpoint, reading the url attribute but setting no other
                  // field.
                  stsValue = connectionRef.getChildDefinition("stsService");
                  if (stsValue != null) {
                      String s = ((XmlAnyDefinition)stsValue).getAttributeStringValue("url");
                      if (Utility.isNotEmpty(s)){
                        this.setStsService(s);
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                                        "getConnectionRefAndSetSecurity", 
                                        "STS_SERVICE: {0}", 
                                        new Object[] {s});
                        }  
                      }
                  } 
                  // Port is stored as the raw string; no numeric check is made here.
                  stsValue = connectionRef.getChildDefinition("stsPort");
                  if (stsValue != null) {
                      String s = ((XmlAnyDefinition)stsValue).getAttributeStringValue("value");
                      if (Utility.isNotEmpty(s)){
                        this.setStsPort(s);
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                                          "getConnectionRefAndSetSecurity", 
                                          "STS_PORT: {0}", 
                                          new Object[] {s});
                        }
                      }
                  } 
                  stsValue = connectionRef.getChildDefinition("stsAppliesTo");
                  if (stsValue != null) {
                      String s = ((XmlAnyDefinition)stsValue).getAttributeStringValue("value");
                      if (Utility.isNotEmpty(s)){
                        this.setStsAppliesTo(s);
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                                          "getConnectionRefAndSetSecurity", 
                                          "STS_APPLIES_TO: {0}", 
                                          new Object[] {s});
                        }
                      }
                  } 
                  // The lifetime is looked up under stsLifeTime and, only when that child is
                  // absent, under stsLigeTime. The string is stored unchecked, so a non-numeric
                  // value surfaces later in getStsLifeTime.
                  stsValue = connectionRef.getChildDefinition("stsLifeTime");
                  if (stsValue == null) {
                      stsValue = connectionRef.getChildDefinition("stsLigeTime");
                  }
                  if (stsValue != null) {
                      String s = ((XmlAnyDefinition)stsValue).getAttributeStringValue("value");
                      if (Utility.isNotEmpty(s)){
                        this.setStsLifeTime(s);
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), 
                                          "getConnectionRefAndSetSecurity", 
                                          "STS_LIFE_TIME: {0}", 
                                          new Object[] {s});
                        }
                      }
                  }
              }  
            }catch (Exception e) {
                // Log the error
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                          getClass(), "getConnectionRefAndSetSecurity", 
                          "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11085", 
                          new Object[] { connName });
                // Any exception from the block above, including a failed cast of an attribute or
                // child, is logged with key ADF-MF-11085 and replaced by an AdfException keyed
                // ADF-MF-11069; the caught exception is not passed to it.
                throw new AdfException("ERROR", 
                                       "oracle.adfmf.resource.CDCErrorBundle", 
                                       "ADF-MF-11069", null);
            }
        } else {
            // Connection ref was not found - create the error message
            String errMsg = null;
            // Builds a message for an unknown name: one naming only connName when no Reference
            // entries exist, or one that also lists every known reference.
            List refNames = 
                Utility.getConnections().getChildDefinitions("Reference");
            // With no references the message uses key ADF-MF-11133 and connName alone.
            if (refNames.isEmpty()) {
                errMsg = 
                        Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle", 
                                                  "ADF-MF-11133", 
                                                  new Object[] { connName });
            } else {
                // Create an error message that lists all the valid connection refs
                StringBuffer refsString = new StringBuffer();
                // The first flag puts the separator only between entries, so references A and B
                // give "A, B" with no leading or trailing comma.
                boolean first = true;
                Iterator iterator = refNames.iterator();
                while (iterator.hasNext()) {
                    if (first) {
                        first = false;
                    } else {
                        refsString.append(", ");
                    }
                    refsString.append((String)iterator.next());
                }
                errMsg = 
                        Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle", 
                                                  "ADF-MF-11131", 
                                                  new Object[] { connName, refsString.toString() });
            }
            // Log the error
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, 
                      getClass(), "getConnectionRefAndSetSecurity", 
                      errMsg);
            // Thrown outside the try block, so this error reaches the caller directly instead of
            // being rewrapped by the catch above.
            throw new AdfException(errMsg, "ERROR");
        }
        // Reached only when the connection was found and its attributes read without an exception.
        return connectionRef;
    }
    
    /**
     * Asks the containerization platform for the key's authentication state and returns false when
     * ContainerizationPlatformFactory gives no platform. Log entries are attributed to
     * RestTransportLayer and the method name authenticatedByC14N.
     */
    protected boolean isAuthenticatedByC14N(String key) {
        ContainerizationPlatform containerizationPlatform =
            ContainerizationPlatformFactory.getContainerizationPlatform();
        // A null platform is taken to mean containerization is off, which the else branch logs
        // before returning false.
        if (containerizationPlatform != null) {
            boolean isCookieInjected =
                containerizationPlatform.isAuthenticated(key);
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                          "authenticatedByC14N", 
                          "Cookie injected: {0} for key {1}. Containerization platform is: {2}", 
                          new Object[] { isCookieInjected, key, 
                                         containerizationPlatform.toString() });
            }
            return isCookieInjected;
        } else {
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, RestTransportLayer.class, 
                          "authenticatedByC14N", 
                          "Containerization is not enabled. Returning false. key : {0}", 
                          new Object[] { key });
            }
            return false;
       }
    }
    
    // Maps an HTTP status code to its localized message; unknown codes give an empty string
    public static String getCustomHttpStatusMessage(int code){
        
        // Starts empty so any code not listed in the switch returns an empty string rather than
        // null.
        String message = "";
        
        // Only 200–206, 300–305, 307, 400–417 and 500–505 have entries; each reads its own key
        // from CDCInfoBundle, so 306, 418 or 599 all fall to default.
        switch (code) {
            case 200: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40071");
                      break;
            case 201: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40072");
                      break;
            case 202: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40073");
                      break;
            case 203: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40074");
                      break;
            case 204: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40075");
                      break;
            case 205: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40076");
                      break;
            case 206: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40077");
                      break;
            
            case 300: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40078");
                      break;
            case 301: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40079");
                      break;
            case 302: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40080");
                      break;
            case 303: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40081");
                      break;
            case 304: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40082");
                      break;
            case 305: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40083");
                      break;
            case 307: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40084");
                      break;
            
            case 400: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40085");
                      break;
            case 401: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40086");
                      break;
            case 402: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40087");
                      break;
            case 403: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40088");
                      break;
            case 404: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40089");
                      break;
            case 405: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40090");
                      break;
            case 406: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40091");
                      break;
            case 407: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40092");
                      break;
            case 408: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40093");
                      break;
            case 409: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40094");
                      break;
            case 410: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40095");
                      break;
            case 411: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40096");
                      break;
            case 412: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40097");
                      break;
            case 413: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40098");
                      break;
            case 414: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40099");
                      break;
            case 415: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40100");
                      break;
            case 416: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40101");
                      break;
            case 417: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40102");
                      break;
                          
            case 500: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40103");
                      break;
            case 501: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40104");
                      break;
            case 502: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40105");
                      break;
            case 503: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40106");
                      break;
            case 504: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40107");
                      break;
            case 505: message = Utility.getResourceString("oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40108");
                      break;
            
            // Unlisted codes leave message as the empty string set above.
            default: break;          
        }
        
        return message;
    }
}
