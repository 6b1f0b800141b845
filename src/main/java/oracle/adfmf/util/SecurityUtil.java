package oracle.adfmf.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.container.environment.User;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.container.metadata.shell.ConnectionsDefinition;
import oracle.adfmf.container.metadata.shell.OverrideManager;
import oracle.adfmf.framework.ApplicationInformation;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.FeatureInformation;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.framework.security.AdfmfAuthConnection;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.request.NativeToEmbeddedRequestHandler;
import oracle.adfmf.share.security.ACSClient;
import oracle.adfmf.share.security.SecurityContextImpl;
import oracle.adfmf.util.logging.Trace;
import oracle.internal.containerization.ContainerizationPlatform;
import oracle.internal.containerization.ContainerizationPlatformFactory;
import oracle.internal.containerization.NoContainerization;

/**
 * Static helpers over login connection metadata, the native credential store, ACS and the
 * containerization platform. All state is static and shared by every feature.
 */
public class SecurityUtil
{

  public static final boolean USE_CONTAINERIZED_LOGIN_LOGOUT_HACK =
    true; 
  /**
   * Used in this class only through getCredentialStoreCache.
   */
  private static HashMap credentialStoreCache = new HashMap();

  /** loginConnDefCache is a local cache of SecurityConstraintDefinition */
  /** objects keyed off login connection name                            */
  private static HashMap loginConnDefCache = new HashMap();

  /** credentialKeysForContainerLogIn is a local cache of Credential Keys */
  /** that have been logged in Container.                                 */
  private static ArrayList credentialKeysForContainerLogIn=new ArrayList();

  /** last username reported by the containerization platform; loginComplete */
  /** is only sent when it changes.                                           */
  private static String previousC14NUsername="";

  /** index of the privileges entry in the user object */
  private static final int IS_PRIVILEGE = 0;

  /** index of the roles entry in the user object */
  private static final int IS_ROLE = 1;

  //////////////////////////////////////////////////////////////////////////


  /**
   * This method manually calls the Access Control Service (ACS) to obtain the
   * UserObject Response.
   *
   * @param credentialStoreKey the credential store key of the security connection to query.
   * @return If successful, a non-null String of JSON containing the UserObject
   *   response. An example is provided below:<br>
   *
   * {<br>
   *   roles:["role1", "role2", "role3"],<br>
   *   groups:["group1", "group2"],<br>
   *   privileges: ["priv1", "priv2"],<br>
   *   displayName: "userDisplayName",<br>
   *   title: "userTitle",<br>
   *   organizationalUnit: "org unit",<br>
   *   isAdministrator: 1<br>
   * }<br>
   *   <br>
   *   The user object response may contain any number of custom fields from ACS.
   *   If unsuccessful, empty.
   */
  public static String callACS(String credentialStoreKey)
  {
    String serverEndPoint = getACSEndPoint(credentialStoreKey);
    // No endpoint, including when no login connection exists for the key, skips the call entirely.
    if (Utility.isEmpty(serverEndPoint))
    {      
      return "";
    }

    String username = getMultiTenantUsername(credentialStoreKey);

    // If a containerization platform is in use, and the credential
    //  store key for the security config we're validating is
    //  logged in to the platform, then we need to get the username
    //  from the platform.
    ContainerizationPlatform c14nPlatform =
      ContainerizationPlatformFactory.getContainerizationPlatform();
    if ((c14nPlatform != null) &&
        c14nPlatform.isAuthenticated(credentialStoreKey))
    {
      username = c14nPlatform.getUsername();
    }
    
    String cookiesString = getCookies(credentialStoreKey);

    // Non-null in practice here: a non-empty endpoint above means getConnDef found a connection
    // for the same key.
    AdfmfAuthConnection conn = getConnDef(credentialStoreKey);
    String rolesFilter = conn.getRolesFilter();
    String privilegeFilter = conn.getPrivilegesFilter();
    // Builds the mask from which filters are set. Privileges only gives "privilege", roles only
    // gives "role", both give "role","privilege" (quotes included). Neither gives "", and
    // getPostBody then omits filterMask.
    String filterMask = "";
    if (privilegeFilter.length()>0) 
      filterMask = "\"privilege\"";
    if (rolesFilter.length()>0) {
      if (filterMask.length()>0) 
        filterMask = "\"role\",\"privilege\"";
      else
        filterMask = "\"role\"";
    }

    // The credential store holds the password Base64-encrypted; getCredentialStore has already
    // decrypted it for the ACS client.
    char[] encryptedPassword = getPassword(credentialStoreKey);

    ACSClient client = new ACSClient(credentialStoreKey, username, 
                                     new String(encryptedPassword),
      cookiesString);

    String body = getPostBody(username, filterMask, rolesFilter, privilegeFilter);

    try
    {
      // Any failure is logged and turned into "", the same result as having no ACS endpoint
      // configured.
      return client.getUserObject(serverEndPoint, body);
    }
    catch (Exception e)
    {
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, SecurityUtil.class, "callACS", "Exception caught : " + e.getMessage());
    }

    return "";
  }
  
  /**
   * Clears the password credential stored under the given key for the given user.
   * @param credentialStoreKey credential store key
   * @param username the username
   */
  public static Object clearPasswordCredential(String credentialStoreKey, 
                                               String username)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"clearPasswordCredential","clearPasswordCredential called with key: "+ credentialStoreKey + " ::: username: " +username);
    return EmbeddedToNativeRequest.clearPasswordCredential(credentialStoreKey, 
                                                           username);
  }

  /**
   * @param credentialStoreKey is the credential store key of the security config for 
   * which we check if anyone of its linked features is secure or not.
   * 
   * Returns an array of Strings containing the Feature IDs that are available to
   * the current device, and whose security constraints have the same credential
   * store key as the "credentialStoreKey" parameter. Returns an empty array if
   * none.
   */
  public static String[] getAvailableFeaturesSecuredByContext(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityUtil.class, "getAvailableFeaturesSecuredByContext", "getAvailableFeaturesSecuredByContext called with key: ", new Object[]{credentialStoreKey});
    }

    
    ApplicationInformation applicationInformation = InternalUtility.getApplicationInformation();
    ArrayList list = new ArrayList();
    // Without application information the result is an empty array, never null.
    if (null != applicationInformation)
    {
      Iterator it = applicationInformation.getFeatures().iterator();
      while (it.hasNext())
      {
        FeatureInformation featureInformation = (FeatureInformation)it.next();
        if (featureInformation.isAvailable() && null != featureInformation.getSecurityConstraintDefinition())
        {
          String conRefId = featureInformation.getSecurityConstraintDefinition().getCredentialStoreKey();
          // credentialStoreKey must be non-null whenever a secured, available feature exists,
          // since equals is called on it.
          if(credentialStoreKey.equals(featureInformation.getSecurityConstraintDefinition().getCredentialStoreKey()))
            list.add(featureInformation.getId());
        }
      }
    }

    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getAvailableFeaturesSecuredByContext","getAvailableFeaturesSecuredByContext returning: {0}", new Object[]{list});
  
    return (String[])list.toArray(new String[list.size()]);
  }
  public static String getCookies(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getCookies","getCookies called with key: " + credentialStoreKey);
    // Read from the native credential store, so the result follows getCredentialAttribute: ""
    // without a store, null without the attribute.
    return getCredentialAttribute(credentialStoreKey, "cookies");
  }
  /**
   *Returns it in String form.
   *
   *@param credentialStoreKey is the credential store key to the security constraint for which
   *  we are reading the configured authentication type.
   *
   *@return a non-null AuthServerType string if it is found to have been configured for the
   *  credentialStoreKey. if the credentialStoreKey is looked up in the identity store and 
   *  cannot be found, or if there is no configured AuthServerType , returns null.
   */
  public static String getAuthType(String credentialStoreKey)
  {                                                       

    // Null means no connection exists for the key; a connection without a type also yields null.
    String authType = null;
    AdfmfAuthConnection adfConnection = getAuthConnection(credentialStoreKey);

    if(adfConnection != null){  
      authType                 = adfConnection.getAuthServerType();
       if (Utility.FrameworkLogger.isLoggable(Level.FINE))
         Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getAuthType","Returning auth type: {0} for credential store key: {1}", new Object[]{authType, credentialStoreKey});
      return authType;
    }

    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getAuthType","AdfmfAuthConnection for {0} was not found. Returning null.", new Object[]{credentialStoreKey});
    return null;
  }
  public static String getCredentialKeyForFeatureId(String id)
  {
    
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class, "getCredentialKeyForFeatureId", "getCredentialKeyForFeatureId called with id: " + id);

    // if the feature is not secure, return null
    if (!isFeatureSecure(id))
      return null;

    String credentialKey = null;

    if (Utility.isNotEmpty(id) &&
        ContainerMetaDataManager.getApplicationDefinition().getFeatureReference(id) != null)
    {
      credentialKey = (String)ContainerMetaDataManager.getApplicationDefinition().getFeatureReference(id).getAttributeValue("loginConnRefId");
    }
    
    // If no loginConnRefId is configured for the feature, fall back to the
    // default login connection.
    if (credentialKey == null)
      credentialKey = ContainerMetaDataManager.getApplicationDefinition().getDefaultLoginReferenceName();
    
    return credentialKey;
    
  }
  /**
   * Returns the shared map itself, not a copy.
   */
  public static HashMap getCredentialStoreCache()
  {
    return credentialStoreCache;
  }
  public static String getCurrentCredentialKey() 
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getCurrentCredentialKey","getCurrentCredentialKey called");
    // With no current feature context the id is null, and this returns null.
    return getCredentialKeyForFeatureId(FeatureContextManagerFactory.getInstance().getCurrentFeatureContextId());
  }
  /**
   * Returns null when no connection exists for the key. Otherwise it returns a map holding only
   * the URLs that are non-empty, which can itself be empty.
   */
  public static Map<String, String> getEndPoint(String credentialStoreKey)
  {
    AdfmfAuthConnection adfAuthConnection  = getAuthConnection(credentialStoreKey);

    if(adfAuthConnection != null){  
      String loginURL                  = adfAuthConnection.getLoginURL();
      String logoutURL                 = adfAuthConnection.getLogoutURL();
      String loginSuccessUrl           = adfAuthConnection.getLoginSuccessUrl();
      String loginFailuerUrl           = adfAuthConnection.getLoginFailuerUrl();
      String oammsUrl                  = adfAuthConnection.getOammsUrl();
      String oauthAuthorizationEndpoint= adfAuthConnection.getOauthAuthorizationEndpoint();
      String oauthRedirectEndpoint     = adfAuthConnection.getOauthRedirectEndpoint();
      String oauthTokenEndpoint        = adfAuthConnection.getOauthTokenEndpoint();
      Map <String, String> endPoint = new HashMap <String, String>();
      if (Utility.isNotEmpty(loginURL))
        endPoint.put("loginUrl",  loginURL);
      if (Utility.isNotEmpty(logoutURL))
        endPoint.put("logoutUrl",  logoutURL);
      if (Utility.isNotEmpty(loginSuccessUrl))
        endPoint.put("loginSuccessUrl", loginSuccessUrl);
      if (Utility.isNotEmpty(loginFailuerUrl))
        endPoint.put("loginFailureUrl", loginFailuerUrl);
      if (Utility.isNotEmpty(oammsUrl))
        endPoint.put("oammsUrl", oammsUrl );
      if (Utility.isNotEmpty(oauthAuthorizationEndpoint))
        endPoint.put("oauthAuthorizationEndpoint", oauthAuthorizationEndpoint);
      if (Utility.isNotEmpty(oauthRedirectEndpoint))
        endPoint.put("oauthRedirectEndpoint", oauthRedirectEndpoint);
      if (Utility.isNotEmpty(oauthTokenEndpoint))
        endPoint.put("oauthTokenEndpoint", oauthTokenEndpoint);

      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
       Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getEndPoint","Returning end point: {0} for crendential store key: {1}", new Object[]{endPoint, credentialStoreKey});        
      return endPoint;
    }
 
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
         Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getEndPoint","AdfmfAuthConnection for {0} was not found. Returning null.", new Object[]{credentialStoreKey});  
    return null;
  }
  public static SecurityConstraintDefinition getLoginConnectionDef(String credentialStoreKey, String featureId, boolean delegatedLogin)
  {
    // Delegated login builds the definition from the configured connection. Otherwise an empty map
    // is used and credentialStoreKey plays no part.
    if (delegatedLogin)
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
        Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getLoginConnectionDef","getLoginConnectionDef called with key: " + credentialStoreKey + 
                 " ::: dst: " + featureId + ":::addLoginConnection: " + delegatedLogin);

      // If the key has no connection this behaves like the non-delegated case.
      return getLoginConnection(featureId, getAuthConnection(credentialStoreKey));
    }
    else
    {
      return getLoginConnection(featureId, null);
    }
  }
  /**
   * Returns the login connection definition for given credential store key. 
   * Definitions are cached per credential store key.
   * 
   * @param id feature id
   * @param credentialKey credential store key
   * @param delegatedLogin whether the configured login connection is used to build the definition
   * @return SecurityConstraintDefinition object represents the connection defintion
   */
  public static SecurityConstraintDefinition getLoginConnectionDefinition(String id, String credentialKey, boolean delegatedLogin)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getLoginConnectionDefinition","getLoginConnectionDefinition with fid: " + id +
               " ::: key: " + credentialKey + " ::: addLoginConnection: " + delegatedLogin);

    SecurityConstraintDefinition returnSecurityConstraintDefinition = null;
    // Definitions are cached only under a non-null key; a null key always builds a fresh,
    // non-delegated definition that is never stored.
    if (credentialKey != null)
    {
      // lookup login connection definitino from cache
      SecurityConstraintDefinition cachedLoginConnection = null;
      synchronized (SecurityUtil.loginConnDefCache)
      {
        cachedLoginConnection = (SecurityConstraintDefinition)SecurityUtil.loginConnDefCache.get(credentialKey);
      }

      // if cached login connection definition exists, return a
      // copy using the input "id" parameter.
      if (cachedLoginConnection != null)
      {
        // On a hit the caller gets a copy bound to its own feature id, and delegatedLogin is
        // ignored: the entry reflects the flag passed by whichever call built it. Only that
        // building call receives the cached instance itself.
        returnSecurityConstraintDefinition = new SecurityConstraintDefinition(cachedLoginConnection, id);
      }
      else
      {
        // if cached item was not found, build the new SecurityConstraintDefinition,
        //  cache it, and return it to the caller.
        SecurityConstraintDefinition newLoginConnection = getLoginConnectionDef(credentialKey, id, delegatedLogin);

        synchronized (SecurityUtil.loginConnDefCache)
        {
          SecurityUtil.loginConnDefCache.put(credentialKey, newLoginConnection);
        }

        returnSecurityConstraintDefinition = newLoginConnection;
      }
    }
    else
    {
      returnSecurityConstraintDefinition = getLoginConnectionDef(null, id, false);
    }

    return returnSecurityConstraintDefinition;
  }

  /**
   * Removes all the overrides related to the key.
   * @param credentialStoreKey credential store key
   * @throws AdfException if fails to clear the overrides
   */
  public static void clearSecurityConfigOverrides(String credentialStoreKey) throws AdfException
  {
    // The cached definition is evicted first so the next lookup rebuilds from the connection
    // instead of returning the pre-clear copy.
    removeLoginConnectionDefinitionFromCache(credentialStoreKey);         
    EmbeddedToNativeRequest.clearSecurityConfigOverrides(credentialStoreKey);
    OverrideManager.clearOverrides(credentialStoreKey, true);
  }  

  /**
   * Removes the cached copy of the SecurityConstraintDefinition for the given 
   * credential store key.  
   * 
   * @param credentialStoreKey the credential store key to evict from the cache. 
   * @return flag true if the eviction was successful, false if not.
  */
  public static boolean removeLoginConnectionDefinitionFromCache(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"removeLoginConnectionDefinitionFromCache","removeLoginConnectionDefinitionFromCache key: " + credentialStoreKey);

    // Empty keys are rejected without touching the cache; false also means nothing was cached
    // under the key.
    if (Utility.isEmpty(credentialStoreKey))
      return false;
    
    boolean success = false;
    synchronized (SecurityUtil.loginConnDefCache)
    {
      if (SecurityUtil.loginConnDefCache.remove(credentialStoreKey) != null)
        success = true;
    }

    return success;
  }


  public static String getLoginURL(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getLoginURL","getLoginURL called with key: " + credentialStoreKey);
    // Read from the native credential store, not from the login connection's configured URL.
    return getCredentialAttribute(credentialStoreKey, "login");
  }
  /**
   *
   * Returns the username in "tenantname.username" or "username" string form depending on
   * the resolver mode defined on the login connection under credentialStoreKey.
   *
   * @param credentialStoreKey is the credential store key.
   * @return string representing username in "tenantname.username" or "username" form.
   */
  public static String getMultiTenantUsername(String credentialStoreKey)
  {
    String multiTenantUsername ="";
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getMultiTenantUsername","getMultiTenantUsername called with key: "+ credentialStoreKey);
    //find if m-t aware
    if(isMultiTenantAware(credentialStoreKey)){


      //find username properties  
      AdfmfAuthConnection adfConnection = getConnDef(credentialStoreKey);
      if(adfConnection != null && ("username".equals(adfConnection.getMultiTenantScheme()))){

        // With the "username" scheme the name is tenant-qualified, e.g. tenant t1 and user u1 give
        // "t1.u1"; any other scheme uses the plain username.
        multiTenantUsername =  getCredentialAttribute(credentialStoreKey,"tenantname") + "."+ getUsername(credentialStoreKey);
      } else { 
        multiTenantUsername = getUsername(credentialStoreKey);
      }

    }else{ // -- ! isMultiTenantAware
      multiTenantUsername = getUsername(credentialStoreKey);
    }

    return multiTenantUsername;
  }
  public static char[] getPassword(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getPassword","getPassword with key: " + credentialStoreKey);
    // Returned as getCredentialStore caches it, already decrypted.
    String password = getCredentialAttribute(credentialStoreKey, "password");
    return password == null ? new char[0] : password.toCharArray();
  }
  public static String getTenantName(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getTenantName","getTenantName with key: " + credentialStoreKey);
    return getCredentialAttribute(credentialStoreKey, "tenantname");
  }
  public static String getUsername(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getUsername","getUsername with key: " + credentialStoreKey);
    
    // Try to get the user object to see if we know who is logged in.
    User user = SecurityContextImpl.getUserObjects(credentialStoreKey);

    // If so, return the username from that.
    if(user != null)
      return user.getUsername();

    // Otherwise, return the username of the requested credential store key.
    return getCredentialAttribute(credentialStoreKey, "username");
  }
  public static String getUserObject(String credentialStoreKey, boolean isCallACS)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getUserObject","getUserObject called with key: " + credentialStoreKey + " ::: callACS: " + isCallACS);
    String userObject = null;
    if (isCallACS)
    {
      // The response is written back to the native credential store on a pool thread, so a read
      // with isCallACS false right after this may still see the previous stored user object. An
      // empty response is not stored and leaves the old value in place.
      userObject = callACS(credentialStoreKey);
      if(Utility.isNotEmpty(userObject))
      {
        ThreadUtil.getInstance().getCachedThreadPool().execute(new StoreAcsInNative(credentialStoreKey, userObject));
      }        
    }
    else
    {
      userObject = getCredentialAttribute(credentialStoreKey, "userobject");
    }
    return userObject;
  }
  public static boolean hasPrivilege(String key, String privilege)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"hasPrivilege","hasPrivilege with key: " + key + " ::: privilege: " + privilege);
    // False when there is no stored user object or it has no privileges array.
    ArrayList list = getUserObjectForType(key, IS_PRIVILEGE);
    if (list != null && list.contains(privilege))
    {
      return true;
    }
    return false;
  }
  /**
   * Returns whether ACS is called <B> automatically </B> by the framework for the given credential store key config.
   * 
   * @param credentialStoreKey the credential store key to check
   * 
   * @return boolean true if ACS is called by framework automatically.
   */
  public static boolean isAcsCalledAutomatically(String credentialStoreKey)
  {

    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isAcsCalledAutomatically","isAcsCalledAutomatically called with key: " + credentialStoreKey);

    AdfmfAuthConnection loginConn = getConnDef(credentialStoreKey);

    // ACS is never called automatically for OAuth connections.
    if(loginConn != null && "OAuthAuthentication".equals(loginConn.getAuthServerType()))
    {
      return false;
    }

    if(loginConn != null)
      return loginConn.isAcsCalledAutomatically();

    // If no login connection is found, return true.    
    return true;
  }
  /**
   * Always returns true; app login and delegated login are not distinguished.
   */
  public static boolean isAppLogin(String credentialStoreKey)
  {
    // The key is ignored.
    return true;
  }
  public static String isAuthenticated(String credentialStoreKey, boolean check)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isAuthenticated","isAuthenticated called with key: " + credentialStoreKey);
    return EmbeddedToNativeRequest.isAuthenticated(credentialStoreKey, check);
  }
  /**
   * Returns whether the security configuration is using basic authentication.
   * @param credentialStoreKey credential store key
   * @return a boolean for basic authentication
   */
  public static boolean isBasicAuth(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isBasicAuth","isBasicAuth called with key: " + credentialStoreKey);
    // The attribute is fetched twice from the native store; it is compared case-insensitively, and
    // a missing attribute means false.
    return getCredentialAttribute(credentialStoreKey, "isBasicAuth") != null? getCredentialAttribute(credentialStoreKey,"isBasicAuth").equalsIgnoreCase("true") : false;
  }
  /**
   * Returns whether the current feature is secured..
   * @return a boolean value representing whether the current feature is secured.
   */
  public static boolean isCurrentFeatureSecure()
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isCurrentFeatureSecure","isCurrentFeatureSecure called");
    return isFeatureSecure(FeatureContextManagerFactory.getInstance().getCurrentFeatureContextId());
  }
  /**
   * Returns whether the domain name of a given URL is the same as that of the configured Login URL.
   * @param credentialStoreKey credential store key
   * @param urlString url string
   * @return a boolean value where a true value indicates that the hostname of the given 'url' is the same as
   * that of the configured security endpoint.
   */
  public static boolean isDomainMatchesLoginDomain(String credentialStoreKey,
                                                   String urlString) 
  {
          if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isDomainMatchesLoginDomain","isDomainMatchesLoginDomain called with key: "+credentialStoreKey+" ::: urlString: "+urlString);

    AdfmfAuthConnection adfConnection = getConnDef(credentialStoreKey);
    if(adfConnection != null){
      
      String loginUrl = adfConnection.getLoginURL();
      URL url =null;
      URL loginURL = null;
      try{ url      = new URL(urlString);
           loginURL = new URL(loginUrl);
      } catch (MalformedURLException murle){
        Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isDomainMatchesLoginDomain","ANDErrorBundle.ERR_MALFORMED_URL");        
      }

      if(url != null && loginURL !=null &&
         url.getHost().equals(loginURL.getHost()))
        return true;
    }
    return false;
  }
  /**
   * Returns whether the feature has a security constraint defined.
   * @param id feature id
   * @return the a boolean value with the security status of the given feature.
   */
  public static boolean isFeatureSecure(String id)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isFeatureSecure","isFeatureSecure with id: {0}",new Object[]{id});

    // A null id, for example when no feature context is current, is never secure.
    if(id == null)
      return false;

    // Any failure, such as no definition for the id, counts as not secure. Only the exact string
    // "true" enables security.
    try
    {
      String attrValue = ContainerMetaDataManager.getFeatureDefinitionById(id).getSecurityEnablement();

      if(!Utility.isNotEmpty(attrValue) || !attrValue.equals("true"))
        return false;
    }
    catch(Throwable t)
    {
      return false;
    }

    return true;
  }
  /**
   * Returns whether the security configuration injects a basic authentication header.
   * @param credentialStoreKey credential store key
   * @return boolean value with basic authentication header injection policy for the security connection associated with the given key.
   */
  public static boolean isInjectBasicAuth(String credentialStoreKey)
  {
          if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isInjectBasicAuth","isInjectBasicAuth called with key: " + credentialStoreKey);

    AdfmfAuthConnection adfConnection = getConnDef(credentialStoreKey);
    if(adfConnection != null){
      return adfConnection.injectBasicAuthHeader();
    }
    return false;
  }
  /**
   * Returns whether the security configuration is injecting cookies from persistent Cookie Manager
   * @param credentialStoreKey credential store key
   * @return boolean value with cookie injection policy for the security connection associated with the given key.
   */
  public static boolean isInjectCookie(String credentialStoreKey)
  {
          if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isInjectCookie","isInjectCookie called with key: " + credentialStoreKey);

    AdfmfAuthConnection adfConnection = getConnDef(credentialStoreKey);
    if(adfConnection != null){
      return adfConnection.isCookieInjectionRequested();
    }
    return false;
  }

  /**
   * Returns whether the security configuration is multi-tenant aware or not. 
   * As default, non multi - tenant aware behavior.
   * @param credentialStoreKey credential store key
   * @return boolean value which indicates whether multi tenant behavior is indicated
   * in the attributes of the security configuration corresponding to credentialStoreKey.
   */
  public static boolean isMultiTenantAware(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isMultiTenantAware","isMultiTenantAware with key: " + credentialStoreKey);

    AdfmfAuthConnection adfConnection = getConnDef(credentialStoreKey);
    if(adfConnection != null){
      return adfConnection.isMultiTenantAware();
    }

    return false;
  }
  /**
   * Returns whether a role is included in the role claims for the user.
   * @param key the credential store key
   * @param role the role
   * @return a boolean value of whether the user's role string representation is found in the secure storage map for "userobject".
   */
  public static boolean isUserInRole(String key, String role)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"isUserInRole","isUserInRole with key: "+key+" ::: role: "+role);
    // False when there is no stored user object or it has no roles array.
    ArrayList list = getUserObjectForType(key, IS_ROLE);
    if (list != null && list.contains(role))
    {
      return true;
    }
    return false;
  }
  /**
   * Calls logout on the Native bridge for all security contexts.  
   **/
  public static void logout()
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"logout","logout called for entire application");

    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"logout","Calling conventional logout without key parameter");

    // pass the logout request on to the native layer.
    EmbeddedToNativeRequest.logout();
  }
  /**
   * Sends a logout message to native side for the given credentialStorekey.
   * @param credentialStoreKey credential store key
   */
  public static void logout(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"logout","logout with key: " + credentialStoreKey);
            
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"logout","Calling conventional logout for key: {0}", new Object[]{credentialStoreKey});

    // pass the logout request on to the native layer.
    EmbeddedToNativeRequest.logout(credentialStoreKey);
  }

  /**
   * Shared method to pass logout call into containerization platform.
   * 
   * @param credentialStoreKey credential store key for logout
   * @return boolean flag, true indicates containerization platform was
   *   found and the logout call was made, false indicates no 
   *   containerization platform is in use.
   */
  public static boolean logoutContainerized(String credentialStoreKey)
  {
    // Only an exact NoContainerization instance counts as "no platform" here. callACS and
    // getLoginConnection do not exclude it and rely on isAuthenticated instead.
    boolean wasC14NPlatformFound = false;
   
    // get reference to containerization platform
    ContainerizationPlatform c14nPlatform =
      ContainerizationPlatformFactory.getContainerizationPlatform();
   
    // if the containerization platform if defined, pass the logout request onto it.
    if ((c14nPlatform != null) && 
      (c14nPlatform.getClass() != NoContainerization.class))
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
        Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"logoutContainerized","Calling C14N platform logout for key: {0} where C14N platform is {1}", new Object[]{credentialStoreKey, c14nPlatform.toString()});
      c14nPlatform.logout(credentialStoreKey);
      wasC14NPlatformFound = true;
    }

    return wasC14NPlatformFound;
  }

  //////////////////////////////////////////////////////////////////////////


  /**
   * This method updates the login connection of the given security
   * configuration from the parameters in the configUrl parameter, for example
   * AuthServerType::=..., LoginURL::=..., LogoutURL::=... and
   * CryptoScheme::=AES.
   *<br>
   * @param configUrl the security configuration string
   * @param credentialStorekey the credential store key
   * @param initialURL the initial URL passed on to the native layer
   * @param showDialog whether to show confirmation dialog
   * @return the login URL of the updated connection (the OAMMS URL or the OAuth
   * authorization endpoint, depending on the auth server type), or null if
   * nothing was updated
   * @throws AdfException if no login connection exists for the key
   */
  public static String updateSecurityConfigWithURLParameters(String configUrl,
                                                             String credentialStorekey,
                                                             String initialURL,
                                                             boolean showDialog) throws AdfException  
                                                          {

    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,
                               Level.FINE,
                               SecurityUtil.class,
                               "updateSecurityConfigWithURLParameters","updateSecurityConfigWithURLParameters with configUrlParam: {0}; key: {1}; showConfirmation: {2}", new Object[]{configUrl,credentialStorekey,Boolean.toString(showDialog)});

    String loginUrl          = null;

    // Lookup the corresponding login connection using the credentialStorekey. 
    // if not found, throw the CDC exception (specified below) as we can't find the conn def to override.

    AdfmfAuthConnection conn = getConnDef(credentialStorekey);
    // Fails before any native call when the key has no login connection, so nothing is overridden.
    if(conn == null)
      throw new AdfException("ERROR",
                              "oracle.adfmf.resource.CDCErrorBundle",
                              "ADF-MF-11165",
                              new Object[]{credentialStorekey}); 


    // The crypto scheme is checked or defaulted before the URL reaches the native layer; a non-AES
    // scheme throws here.
    HashMap overridesMap = EmbeddedToNativeRequest.updateSecurityConfigWithURLParameters(_setConfigUrlCryptoScheme(configUrl, credentialStorekey),
                                                                                         credentialStorekey,
                                                                                         initialURL,
                                                                                         showDialog);

    // apply the overrides and update the loginUrl
    if(overridesMap != null)
    {
      // Overrides are applied before the auth type and URLs are read, so the URL chosen below
      // reflects the new values.
      conn.addOverrides(overridesMap);

      String authType = conn.getAuthServerType();

      // An empty auth type leaves loginUrl null, so no whitelist entries are added, but the native
      // security context cache is still reset.
      if(Utility.isNotEmpty(authType))
      {
        if(authType.equals("OAMMSAuthentication"))
          loginUrl = conn.getOammsUrl();
        else if(authType.equals("OAuthAuthentication"))
          loginUrl = conn.getOauthAuthorizationEndpoint();
        else 
           loginUrl = conn.getLoginURL();
      }

      if(Utility.isNotEmpty(loginUrl))
      {
        // Use the current credentialStorekey to get the list of features associated with it and add an whitelist entry for the loginUrl uder it.
        String[] features = SecurityUtil.getAvailableFeaturesSecuredByContext(credentialStorekey);
        // Every available feature secured by this key gets the new login URL whitelisted, since
        // its login flow will now navigate there.
        for(String fea : features )
        {
          AdfmfJavaUtilities.addWhiteListEntry(fea, loginUrl, false);
        }
      }

      // reset the session 
      EmbeddedToNativeRequest.invalidateSecurityContextCache(credentialStorekey);
    }

    return loginUrl;
  }
  

  //////////////////////////////////////////////////////////////////////////

  /**
   * Returns a ArrayList containing the privileges or roles.
   */
  private static ArrayList extractUserObjectForType(int i, String str)
  {
    // Returns null for a null user object and for JSON that fails to parse or lacks the requested
    // entry; callers treat null as "no claims".
    if (str == null)
      return null;
    // Indexed by IS_PRIVILEGE (0) and IS_ROLE (1); no other index is valid.
    String[] locationMapArray = {"privileges","roles"};
    try
    {
      JSONObject jobj = new JSONObject(str);
      JSONArray jArray = (JSONArray)jobj.get(locationMapArray[i]);
      ArrayList list = new ArrayList();
      for(int j=0;j<jArray.length();j++)
        list.add(jArray.getString(j));
      return list;
    }
    catch (JSONException je)
    {
      // Nothing to do
    }
    return null;
  }
  private static String getACSEndPoint(String credentialStoreKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getACSEndPoint","getACSEndPoint");


    // Null when the key has no login connection; callACS treats that like an empty endpoint.
    AdfmfAuthConnection adfConnection = getConnDef(credentialStoreKey);
    if(adfConnection!=null)
      return adfConnection.getAccessControl();
   
    return null;
  }
  private static AdfmfAuthConnection getConnDef(String credentialStoreKey)
  {

    // Scans every login connection on each call and builds a new AdfmfAuthConnection for the first
    // one whose adfCredentialStoreKey matches; later duplicates of a key are never reached.
    // Returns null when none match.
    ConnectionsDefinition connDefs                    = ContainerMetaDataManager.getConnectionsDefinition();
    List<XmlAnyDefinition> allLoginConnDefinitonsList = connDefs.getAllLoginConnections();

    if(allLoginConnDefinitonsList != null){

      for(XmlAnyDefinition loginConnDefinition : allLoginConnDefinitonsList){
        String actualCredStoreKey  = loginConnDefinition.getAttributeStringValue("adfCredentialStoreKey");

        if(Utility.isNotEmpty(actualCredStoreKey) && actualCredStoreKey.equals(credentialStoreKey))
          return new AdfmfAuthConnection(loginConnDefinition);
      }
    }
    
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger,Level.FINE,SecurityUtil.class,"getConnDef","No login connection was found for {0}", new Object[]{credentialStoreKey});
    return null;
  }
  private static String getCredentialAttribute(String credentialStoreKey, String attr)
  {
    // This has three outcomes callers must handle: "" when there is no credential store for the
    // key, null when the store exists but lacks the attribute, otherwise the stored string.
    HashMap map = EmbeddedToNativeRequest.getCredentialStore(credentialStoreKey);
    if (map != null)
    {
      return (String)map.get(attr);
    }
    else
    {
      return "";
    }
  }
  private static SecurityConstraintDefinition getLoginConnection(String id, AdfmfAuthConnection connection)
  {

    // A null connection yields an empty attribute map, so the definition carries only the feature
    // id.
    HashMap mapConnn = new HashMap();

    
    if(connection == null)
    {
      // no configured connection: use an empty map
    }
    else{

      mapConnn = connection.mapFromDef();
    }

    SecurityConstraintDefinition securityDef =  new SecurityConstraintDefinition(mapConnn, id);

    // determine whether we have a containerization platform, and
    //  if we do, determine whether the credential store key associated
    //  with the input parameter is logged in to containerization
    //  platform.
    ContainerizationPlatform c14nPlatform =
      ContainerizationPlatformFactory.getContainerizationPlatform();
    // A key already logged in to the containerization platform short-circuits. The definition
    // shows content, gets no login or KBA page paths, and the key is recorded in
    // credentialKeysForContainerLogIn.
    if (c14nPlatform != null)         
    {
      String credentialStoreKey = securityDef.getCredentialStoreKey();

      if (Utility.isNotEmpty(credentialStoreKey) && 
          c14nPlatform.isAuthenticated(credentialStoreKey))
      {
        securityDef.setShowContent(true);
        addCredentialKeysForContainerLogIn(credentialStoreKey) ; 
        return securityDef;
      }
    }
    
    // Normalised to end with "/" so the default page paths below join correctly.
    String storagePrefix = Utility.getStorageLocations().getActiveDirectory().trim();
    if (!storagePrefix.endsWith("/"))
      storagePrefix += "/";
    String appControllerDirectory = Utility.getStorageLocations().getAppControllerDirectory();

    // use the configured login page if there is one, otherwise the default login page
    String loginPageLocation = (ContainerMetaDataManager.getApplicationDefinition()).getLoginLocation();
    // A configured location such as login.html resolves to
    // appControllerDirectory/public_html/login.html; otherwise the bundled page under the active
    // directory's www/ is used.
    securityDef.setCustomLoginPagePath(Utility.isNotEmpty(loginPageLocation) ?
                                         appControllerDirectory + "/" + "public_html" + "/" + loginPageLocation :
                                           storagePrefix + "www/" + "adf.login.html");  

    // same for the knowledge based authentication page
    String knowledgeBasedAuthenticationLocation =
      (ContainerMetaDataManager.getApplicationDefinition()).getKnowledgeBasedAuthenticationLocation();
    securityDef.setCustomKnowledgeBasedAuthenticationPagePath(
      Utility.isNotEmpty(knowledgeBasedAuthenticationLocation) ?
        appControllerDirectory + "/" + "public_html" + "/" +
          knowledgeBasedAuthenticationLocation :
        storagePrefix + "www/" + "adf.kba.html");

    // Set the new definition's showContent value based on whether
    // there was an existing / configured actual dialog definition.

    securityDef.setShowContent((connection == null));

    return securityDef;
  }
  /**
   * The backslash is escaped before the quote so the backslashes added for quotes are not doubled.
   * For userName a"b, filter "role" and rolesFilter r1, the body is {"userId":"a\"b",
   * "filterMask":["role"], "roleFilter":[r1]}. The filters are inserted raw between brackets, so
   * they must already be valid JSON array content. A null userName becomes the text null inside
   * the quotes.
   */
  private static String getPostBody(String userName, String filter, String rolesFilter, String privilegeFilter)
  {
    // escape the user name so it cannot break out of the JSON string
    String escapedUserName = userName == null ? null : userName.replace("\\", "\\\\").replace("\"", "\\\"");
    return "{\"userId\":\"" + escapedUserName + "\"" +
             ((Utility.isEmpty(filter)) ? "" : ", \"filterMask\":[" + filter + "]") +
             ((Utility.isEmpty(rolesFilter)) ? "" : ", \"roleFilter\":[" + rolesFilter + "]") +
             ((Utility.isEmpty(privilegeFilter)) ? "" : ", \"privilegeFilter\":[" + privilegeFilter + "]") +
             "}";
  }
  private static ArrayList getUserObjectForType(String key, int i) throws AdfException
  {
    return extractUserObjectForType(i, getUserObject(key, false));
  }
	
  /**
   * Doubles the string until it reaches at least 16 characters, then keeps the first 16. For
   * example, "abcde" (5) becomes 10 and then 20 characters, giving "abcdeabcdeabcdea". Length is
   * counted in characters in the default charset, so non-ASCII input can yield more than 16 bytes.
   * A non-empty key is required for the loop to end.
   */
  public static byte[] normalizePasswordLength(byte[] key) {
    String k = new String(key);
    while (k.length() < 16) {
      k += k;
    };
    // if key is longer than 16 chars, we need to truncate to 16 chars
    return k.substring(0, 16).getBytes();
  }
  
  /**
   * @return : credentialKeysForContainerLogIn ArrayList which stores the keys
   *           that have been logged in container.
   */
  public static ArrayList getCredentialKeysForContainerLogIn()
  {
    return credentialKeysForContainerLogIn;
  }

  /**
   * adds key to credentialKeysForContainerLogIn local cache.
   */
  public static void addCredentialKeysForContainerLogIn(String key)
  {
    // There is no duplicate check; the key is added every time getLoginConnection sees it
    // authenticated, so the list can hold the same key several times.
    synchronized (credentialKeysForContainerLogIn)
    {
      credentialKeysForContainerLogIn.add(key);
    }
  }

  /**
   * Shared method to check if a key has been logged in Platform when
   * application goes to activate state. It will call loginComplete
   * method to notify C14N Container / Platform for Native Layer to 
   * post LE.
   */
  public static void checkAndHandleC14NatActivate()
  {
    // For each login connection the platform reports as authenticated, loginComplete is sent only
    // when the platform username differs from the last one sent. getUsername takes no key, so once
    // one key has reported a username, later keys in the same pass with that username are skipped.
    // Null usernames are never reported.
    ContainerizationPlatform c14nPlatform =
      ContainerizationPlatformFactory.getContainerizationPlatform();
    
    // hande only if C14N platform was found
    if (c14nPlatform != null)
    {
      ConnectionsDefinition connectionsDefinition =
        ContainerMetaDataManager.getConnectionsDefinition();
        
      if (connectionsDefinition != null)
      {
        List<XmlAnyDefinition> allLoginConnections = connectionsDefinition.getAllLoginConnections();
        
        if(allLoginConnections != null)
        {
          for(XmlAnyDefinition loginConnDefinition : allLoginConnections)
          {
            String credentialStoreKey =
              (String)loginConnDefinition.getAttributeValue("adfCredentialStoreKey");
            if(Utility.isNotEmpty(credentialStoreKey))
            {
              if (c14nPlatform.isAuthenticated(credentialStoreKey))
              {
                String username = c14nPlatform.getUsername();
                
                if ((username != null) && 
                    (!username.equals(previousC14NUsername)))
                {
                  // The stored name is updated before loginComplete runs, so if that call throws,
                  // the same username is not reported again on the next activation.
                  previousC14NUsername = username;
                  NativeToEmbeddedRequestHandler.loginComplete(credentialStoreKey, 
                                                               username,
                                                               "REMOTE",
                                                               true,
                                                               true);
                }
              }
            }
          }
        }
      }
    }
  }
  
  //++++ Local delegates
  private static AdfmfAuthConnection getAuthConnection(String credentialStoreKey)
  {
    return getConnDef(credentialStoreKey);
  }

  /**
   * Apply the default value (AES) for "CryptoScheme::=" when the config URL
   * uses HTTPBasicAuthentication or OAMMSAuthentication; any other crypto
   * scheme is rejected.
  */
  private static String _setConfigUrlCryptoScheme(String configUrl,
                                        String credentialStoreKey)
  {
    if(configUrl != null)
    {
      // Only HTTPBasicAuthentication and OAMMSAuthentication configs are checked or defaulted; any
      // other auth type passes through unchanged, as does null.
      if(configUrl.contains("AuthServerType::=") &&
          (configUrl.contains("AuthServerType::=HTTPBasicAuthentication") ||
          configUrl.contains("AuthServerType::=OAMMSAuthentication") )
        )
      {
        if(configUrl.contains("CryptoScheme::="))
        {
          // since we only support "AES" for now, return an exception if found some other value (like self for example)
          if(!configUrl.contains("CryptoScheme::=AES"))
            throw new AdfException("ERROR","oracle.adfmf.resource.CDCErrorBundle","ADF-MF-11196", new Object[]{credentialStoreKey});
          
        }
        else
        {
          // apply the default defined once
          configUrl += "&CryptoScheme::=AES";
        }
      }
    }
    return configUrl;
  }

  /**
   * Carries one ACS response to the native credential store off the calling thread.
   */
  private static class StoreAcsInNative implements Runnable
  {
    private String key;
    private String uo;
    public StoreAcsInNative(String key, String userObject){
      this.key = key;
      this.uo = userObject;
    }
    public void run()
    {
      EmbeddedToNativeRequest.storeAcsResponseToCredentialStore(key, uo);
    }
  }

}
