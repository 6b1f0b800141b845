/*
 * Collects the endpoint URLs declared in connection metadata. Reference children are grouped by
 * their className attribute into HTTP, login, SOAP and REST connections. Each per-type collector
 * walks its matching Reference nodes and descends through RefAddresses, the XmlRefAddr whose
 * addrType matches, and Contents (via getConnectionNode). It then reads a URL attribute and trims
 * it; a reference that lacks a step or throws is skipped rather than failing the whole list.
 * getAllConnectionUrls merges the four lists in a fixed order through
 * InternalUtility.addAllUnique, and getWhitelistEntries returns that merged list.
 */
package oracle.adfmf.container.metadata.shell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.metadata.bean.cache.SchemaAny;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Connection references, used for whitelist lookups
 */
public class ConnectionsDefinition
    extends SchemaAny
{
    public ConnectionsDefinition(XmlAnyDefinition def) 
    {
        super(def);
    }

    /**
     * Wraps the Reference child whose name attribute equals the given name.
     */
    public ConnectionReferenceDefinition getReference(String name) 
    {
        return new ConnectionReferenceDefinition(getChildDefinition(REFERENCE, NAME, name));
    }    
        
    public String getRemoteUrl(String name) 
    {
        // Delegates to the wrapper, passing the same name through.
        return getReference(name).getRemoteUrl(name);
     }

     public List getWhitelistEntries() {
         return getAllConnectionUrls();
     }

     /**
      * Merge order is HTTP, login, SOAP, then REST, so a URL found in several groups is placed
      * where it first appears.
      */
     public List getAllConnectionUrls() {
       List paths = new ArrayList();

       InternalUtility.addAllUnique(paths, getAllHttpConnectionUrls());
       InternalUtility.addAllUnique(paths, getAllLoginConnectionUrls());
       InternalUtility.addAllUnique(paths, getAllSoapConnectionUrls());
       InternalUtility.addAllUnique(paths, getAllRestConnectionUrls());
       
       return paths;
     }

     /**
      * Resolves each HTTP reference by name through getRemoteUrl. Any Throwable from the name
      * lookup or resolution drops only that reference, so the result can be shorter than the
      * number of matching references.
      */
     public List getAllHttpConnections()
     {
      List paths = new ArrayList();
      List refs = getChildDefinitions(REFERENCE, CLASS_NAME,
                                CONNECTION_URL_HTTP_URL_CONNECTION);
      for (Iterator refsIter = refs.iterator(); refsIter.hasNext(); ) 
      {
        XmlAnyDefinition conn = (XmlAnyDefinition) refsIter.next();
        
        try 
        {
          String name = (String)conn.getAttributeValue(NAME);
          paths.add(this.getRemoteUrl(name));
        } catch(Throwable t) {
           
        }
        
      }
           
      return paths;
    }

     /**
      * Returns the login Reference nodes themselves, not URLs; OverrideManager.isLoginConnection
      * reads their name attribute to recognise login connections.
      */
     public List getAllLoginConnections()
     {
     List paths = new ArrayList();
      List refs = getChildDefinitions(REFERENCE, CLASS_NAME,
                                CONNECTION_URL_LOGIN_URL_CONNECTION);
        for (Iterator refsIter = refs.iterator(); refsIter.hasNext(); ) 
        {
          //We have to watch here, we want to process all connections, even the bad ones
          //However even if there is some entry that is invalid, we want to process
          //the remaining ones
          XmlAnyDefinition conn = (XmlAnyDefinition) refsIter.next();
          try 
          {
            paths.add(conn);
          } catch(Throwable t) {
           
          }
        }
        
        return paths;
     }

     /**
      * The XmlRefAddr addrType must equal the reference's own name, and the Contents child read is
      * urlconnection. For example, Reference name="Svc" with XmlRefAddr addrType="Svc" and
      * Contents/urlconnection url=" abc " yields "abc". References with an empty name, no such
      * node or an empty url are skipped.
      */
     public List getAllHttpConnectionUrls()
     {
      List paths = new ArrayList();
      List refs = getChildDefinitions(REFERENCE, CLASS_NAME,
                                CONNECTION_URL_HTTP_URL_CONNECTION);
      for (Iterator refsIter = refs.iterator(); refsIter.hasNext(); ) 
      {
        XmlAnyDefinition conn = (XmlAnyDefinition) refsIter.next();      
        String name = conn.getAttributeStringValue(NAME);
        if(Utility.isEmpty(name))
          continue;
        XmlAnyDefinition connectionNode = getConnectionNode(conn, name, URL_CONNECTION);
        if(connectionNode == null)
          continue;
        String url = connectionNode.getAttributeStringValue(URL);
        if(Utility.isEmpty(url))
          continue;
        paths.add(url.trim());
      }
           
      return paths;
    }

    /**
     * Each login reference can contribute up to eight URLs, all looked up under the fixed addrType
     * adfmfLogin, each with a different Contents child. If an exception occurs partway, URLs
     * already added for that reference stay in the list.
     */
    public List getAllLoginConnectionUrls()
    {
      List paths = new ArrayList();
      List refs = getChildDefinitions(REFERENCE, CLASS_NAME,
                                CONNECTION_URL_LOGIN_URL_CONNECTION);
      for (Iterator refsIter = refs.iterator(); refsIter.hasNext(); ) 
      {
        XmlAnyDefinition conn = (XmlAnyDefinition) refsIter.next();
        try 
        {			
          // This order fixes the order of entries in the result for each reference; absent or
          // empty entries add nothing.
          addLoginConnectionUrl(conn, paths, "login");
          addLoginConnectionUrl(conn, paths, "logout");

          addLoginConnectionUrl(conn, paths, "oauthAuthorizationEndpoint");
          addLoginConnectionUrl(conn, paths, "oauthTokenEndpoint");
          addLoginConnectionUrl(conn, paths, "oauthRedirectEndpoint");
          addLoginConnectionUrl(conn, paths, "oammsUrl");
          addLoginConnectionUrl(conn, paths, "loginSuccessUrl");
          addLoginConnectionUrl(conn, paths, "loginFailureUrl");
        } 
        catch (Throwable t) { }
      }
        
      return paths;
    }

    /**
     * The addrType is the fixed WebServiceConnection, and the URL is the addressUrl attribute
     * found by following model, service, port and soap below wsconnection. Any exception along
     * that chain, or from trimming, skips just that reference.
     */
    public List getAllSoapConnectionUrls() {
        List paths = new ArrayList();
        List refs = getChildDefinitions(REFERENCE, CLASS_NAME, CONNECTION_URL_SOAP_CONNECTION);
        for (Iterator refsIter = refs.iterator(); refsIter.hasNext(); ) {
          XmlAnyDefinition conn = (XmlAnyDefinition) refsIter.next();
          try {
              XmlAnyDefinition connection =
                  getConnectionNode(conn, WEB_SERVICE_CONN, WS_CONNECTION);
              String url =
                  (String)connection.getChildDefinition(MODEL).getChildDefinition(SERVICE).getChildDefinition(PORT).getChildDefinition(SOAP).getAttributeValue(ADDRESS_URL);
              paths.add(url.trim());
          } catch (Throwable t) {  }
        }
        
        return paths;
    }
    
    /**
     * Like the HTTP case, addrType must equal the reference name, but the node is restconnection.
     * A null url throws on trim and the reference is skipped, while an empty string is added as
     * is.
     */
    public List getAllRestConnectionUrls() {
        List paths = new ArrayList();
        List refs = getChildDefinitions(REFERENCE, CLASS_NAME, CONNECTION_URL_REST_CONNECTION);
        for (Iterator refsIter = refs.iterator(); refsIter.hasNext(); ) {
          XmlAnyDefinition conn = (XmlAnyDefinition) refsIter.next();
          try {
           String name = (String)conn.getAttributeValue(NAME);
              XmlAnyDefinition connection =
                  getConnectionNode(conn, name, REST_CONNECTION);
              String url =
                  (String)connection.getAttributeValue(URL);
              paths.add(url.trim());    
          } catch (Throwable t) {  }
        }

        return paths;
    }

    /**
     * Returns null when RefAddresses, the matching XmlRefAddr or Contents is absent, or when any
     * step throws. Callers must therefore check for null before reading attributes.
     */
    private XmlAnyDefinition getConnectionNode(XmlAnyDefinition conn, String connName, String node) {
        try {
            XmlAnyDefinition refNode = conn.getChildDefinition(REF_ADDRESSES);
            if (refNode == null) return null;
            XmlAnyDefinition searchNode = refNode.getChildDefinition(XML_REF_ADDR, ADDR_TYPE, connName);
            if (searchNode == null) return null;
            XmlAnyDefinition contentsNode = searchNode.getChildDefinition(CONTENTS);
            if (contentsNode == null) return null;
            XmlAnyDefinition returnNode = contentsNode.getChildDefinition(node);
            return returnNode;
        } catch (Throwable t) {
             return null;
        }
    }
    
    /**
     * Adds the trimmed url only when it is non-empty, so missing optional login endpoints add
     * nothing.
     */
    private void addLoginConnectionUrl(XmlAnyDefinition conn, List paths, String childNode) {
      XmlAnyDefinition connectionNode = getConnectionNode(conn, ADFMF_LOGIN, childNode);
      if (connectionNode != null) {
        String url = (String)connectionNode.getAttributeValue(URL);
        if(Utility.isNotEmpty(url)) 
          paths.add(url.trim());
      }
    }
     
    /**
     * className values that select which Reference children belong to each connection type.
     */
    private static final String CONNECTION_URL_HTTP_URL_CONNECTION =
        "oracle.adf.model.connection.url.HttpURLConnection";
    private static final String CONNECTION_URL_SOAP_CONNECTION =
        "oracle.adf.model.connection.webservice.impl.WebServiceConnectionImpl";
    private static final String CONNECTION_URL_LOGIN_URL_CONNECTION =
        "oracle.adf.model.connection.adfmf.LoginConnection";
    private static final String CONNECTION_URL_REST_CONNECTION =
        "oracle.adf.model.connection.rest.RestConnection";

    /**
     * Element and attribute names of the connection metadata that the lookups above navigate.
     */
    private final static String CLASS_NAME = "className";
    private final static String NAME = "name";
    private final static String REFERENCE = "Reference";
    private final static String XML_REF_ADDR = "XmlRefAddr";
    private final static String REF_ADDRESSES = "RefAddresses";
    private final static String ADFMF_LOGIN = "adfmfLogin";
    private final static String WEB_SERVICE_CONN = "WebServiceConnection";
    private final static String ADDR_TYPE = "addrType";
    private final static String CONTENTS = "Contents";
    private final static String URL = "url";
    private final static String URL_CONNECTION = "urlconnection";
    private final static String WS_CONNECTION = "wsconnection";
    private final static String REST_CONNECTION = "restconnection";
    private final static String MODEL = "model";
    private final static String SERVICE = "service";
    private final static String PORT = "port";
    private final static String SOAP = "soap";
    private final static String ADDRESS_URL = "addressUrl";
    }
