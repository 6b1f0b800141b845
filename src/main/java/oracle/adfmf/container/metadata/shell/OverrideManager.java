/*
 * Keeps per-connection attribute overrides in a static map from connection name to a map of
 * "group.key" entries. The group OverrideADFbcRestTopLevelEndpoint takes a separate path: its
 * values go into a Properties object that is written to the file adfbc.overrides in the working
 * directory. The static initializer loads that file when the class is first used, so endpoints
 * stored by an earlier run are readable again. Setting or clearing an override on a connection
 * found among the login connections of the connections metadata invalidates its security context
 * cache, unless the caller asks to skip that.
 */
package oracle.adfmf.container.metadata.shell;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

public class OverrideManager
{
  /**
   * Connection name to its overrides, each keyed as group + "." + key.
   */
  private static HashMap<String, HashMap<String, Object>> overrideMap = new HashMap();

  //adfmf stores override urls specified using the metadata api
  private static final String OVERRIDE_ADFBC_REST_TOPLEVEL_ENDPOINT = "OverrideADFbcRestTopLevelEndpoint";
  /**
   * Persisted keys are connection + "###" + key; for example, connection "Bc" with key "endpoint"
   * becomes "Bc###endpoint".
   */
  private static final String SEPARATOR = "###";
  /**
   * Loaded once by the static block, then rewritten in full on every persisted override.
   */
  private static Properties bcOverrideProps = new Properties();
  
  static {
    //The following code reads the persisted overrides properties file, if it exists
    File overridesFile = null;
    try {
      // The relative name resolves against the working directory; any failure is logged at FINE
      // and leaves the properties empty.
      overridesFile = new File("adfbc.overrides").getCanonicalFile();
    } catch(IOException ioe) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, OverrideManager.class, "OverrideManager", ioe);
    }      
    if(null != overridesFile && overridesFile.exists()) 
    {
      FileInputStream fis = null;
      
      try {
        fis = new FileInputStream(overridesFile);
        bcOverrideProps.load(fis);
      } catch (FileNotFoundException fe) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, OverrideManager.class, "OverrideManager", fe);      
      } catch (IOException ioe) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, OverrideManager.class, "OverrideManager", ioe);
      } finally {
         Utility.closeSilently(fis);
      }
    }
  }

  public OverrideManager()
  {
  }
  
  public static void setOverrides(String name, String url, String whitelist) {

  }
    
  /**
   * Defaults to invalidating a login connection's security context.
   */
  public static void setAttributeOverride(String connection, String group, String key, Object value) { 
    setAttributeOverride(connection, group, key, value, false);  
  }

  /* Set an attribute override for the given connection.  If the connection is a login connection,
   * then its security context cache is invalidated unless skipLoginInvalidation is set.
   */
  public static void setAttributeOverride(String connection, String group, String key, 
                                          Object value, boolean skipLoginInvalidation) {
    //check if it is top level endpoint that we intend to persist
    //this is for connections of type BC only and requires a separate treatment than other overrides
    if (OVERRIDE_ADFBC_REST_TOPLEVEL_ENDPOINT.equals(group)) {
      // Persisted endpoints never enter overrideMap, and value must be a String because
      // persistOverrideConnection casts it.
      persistOverrideConnection(connection, key, value);
    } else {
      // Reuses the connection's existing map so its other overrides are kept; the same group and
      // key replaces the earlier value.
      HashMap<String, Object> attrs = getOverrides(connection);
      if (attrs == null) {
        attrs = new HashMap<String,Object>();
      }
      // For example, group "auth" with key "timeout" is stored as "auth.timeout".
      String attrKey = group+"."+key;
      attrs.put(attrKey, value);
      overrideMap.put(connection, attrs);
    }
    
    // Invalidation runs after either storage path, so a persisted endpoint change also refreshes a
    // login connection.
    if (!skipLoginInvalidation && isLoginConnection(connection)) {
       EmbeddedToNativeRequest.invalidateSecurityContextCache(connection);
    }
  }

  private static void persistOverrideConnection(String connection, String key, Object value) {
    String attrKey = new StringBuffer(connection).append(SEPARATOR).append(key).toString();
    // Set in memory before writing, so even if the file write fails the value is still returned
    // for the rest of this run.
    bcOverrideProps.setProperty(attrKey, (String)value);
   
    FileOutputStream fos = null;
    try {
      File overridesFile = new File("adfbc.overrides").getCanonicalFile();
      if(null != overridesFile) {
        Utility.touch(overridesFile);
        fos = new FileOutputStream(overridesFile);
        // The output stream truncates the file, so it holds exactly the current set of persisted
        // overrides.
        bcOverrideProps.store(fos, "BC Connection Overrides");
      }
    } catch(IOException ioe) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, OverrideManager.class, "persistOverride", ioe);
    } finally {
       Utility.closeSilently(fos);
    }
  }
  
  /**
   * A persisted endpoint wins when present; otherwise the lookup falls back to the in-memory
   * "group.key" entry. Returns null when neither exists.
   */
  public static Object getAttributeOverride(String connection, String group,String key) 
  {
    if (OVERRIDE_ADFBC_REST_TOPLEVEL_ENDPOINT.equals(group)) { 
      String bcInMemKey = new StringBuffer(connection).append(SEPARATOR).append(key).toString();
      if (bcOverrideProps.containsKey(bcInMemKey)) {
        return bcOverrideProps.getProperty(bcInMemKey);
      }
    }
    String attrKey = group+"."+key;
    HashMap<String, Object> attrs = getOverrides(connection);
    if (attrs != null) {
      return attrs.get(attrKey);
    }
    return null;
  }
  
  /**
   * Null when the connection has no in-memory overrides; persisted endpoints are not included.
   */
  public static HashMap<String,Object> getOverrides(String name) 
  {
    return overrideMap.get(name);
  }
  
  public static void clearOverrides(String name) {
     clearOverrides(name,false);
  }
  
  /* Clear the overrides for the given connection, and invalidate the login connection's security context if applicable */
  public static void clearOverrides(String name, boolean skipLoginInvalidation) {
      // Invalidates only when an entry was actually removed; persisted endpoint overrides are left
      // untouched by this call.
      if ((overrideMap.remove(name) != null) && !skipLoginInvalidation &&  
           isLoginConnection(name) ) {
        EmbeddedToNativeRequest.invalidateSecurityContextCache(name);
      }
  }
  
  /**
   * Scans the login Reference nodes on every call, comparing their name attribute; a null or empty
   * name returns false without reading the metadata.
   */
  private static boolean isLoginConnection(String conn) {
      if (Utility.isEmpty(conn)) {
          return false;
      }
      List<XmlAnyDefinition> loginConns =
          ContainerMetaDataManager.getConnectionsDefinition().getAllLoginConnections();
      for (XmlAnyDefinition loginConn : loginConns) {
          Object connName = loginConn.getAttributeValue("name");
          if (conn.equals(connName)) {
              return true;
          }
      }
  
      return false;
  }

}
