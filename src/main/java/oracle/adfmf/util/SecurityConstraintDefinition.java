/*
 * Holds the settings of one security constraint as plain fields, filled by copying another
 * instance, by reading string-keyed entries from a map, or through setters. The map constructor
 * turns flag strings and number strings into booleans and ints. The copy constructor carries
 * values across field by field but takes the dst from its argument. identicalTo compares a chosen
 * subset of fields against another instance, and getCustomAuthHeadersString and toString render
 * the state as text. List and map fields are stored by reference, so instances share those
 * collections with whatever supplied them.
 */
package oracle.adfmf.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;

import oracle.adfmf.util.logging.Trace;

/**
 * This is a POJO that holds the DST security fields for either URL service connections, local connections or
 * application life-cycle security constraints.
 */

public class SecurityConstraintDefinition {

  private String appId;
  private boolean appLogin;
  private String authenticationMode;
  private String authServerType;
  /**
   * Raw list stored by reference from the map entry "cookies" or from another instance; its
   * element type is not checked here.
   */
  private ArrayList cookieNames;
  private String credentialStoreKey;
  private String customLoginPagePath;
  private String customKnowledgeBasedAuthenticationPagePath;
  /**
   * Set first in both argument constructors from their dst argument, so it is present even when
   * the source is null or parsing stops early.
   */
  private String dst;
  private int idleTimeout;
  /**
   * Only its setter writes this flag and only toString reads it; neither constructor copies it and
   * identicalTo does not compare it.
   */
  private boolean initWithConfigUrlParam;
  private boolean injectBasicAuthHeader;
  private boolean acsCalledAutomatically;
  private boolean isMultiTenantAware;
  /**
   * Stored as a String, but its getter returns Object, as the getter for loginSuccessURL does, so
   * callers that need a String must cast.
   */
  private String loginFailureURL;
  private String loginSuccessURL;
  private String loginURL;
  private String logoutURL;
  /**
   * The four int settings default to 0 when nothing supplies them; the map constructor never sets
   * maxRetries.
   */
  private int maxFailuresBeforeCredentialClear;
  private int maxRetries;
  private String name;
  private String realm;
  private boolean embeddedBrowser;
  // the stay logged in flags
  private boolean enableStayLoggedIn;
  private boolean enableRememberPassword;
  private boolean enableRememberUsername;
  /**
   * The three default flags are kept apart from the enable flags; nothing here ties a default to
   * its enable flag, so a default can be true while its feature flag is false.
   */
  private boolean stayLoggedInDefault;
  private boolean rememberPasswordDefault;
  private boolean rememberUsernameDefault;

  /**
   * Not read from the map, so an instance built from a map keeps false here unless a setter or the
   * copy constructor supplies a value.
   */
  private boolean showContent;
  private int sessionTimeOut;
  /**
   * oammsUrl and oammsServiceDomain are copied and parsed like the other strings but take no part
   * in identicalTo.
   */
  private String oammsUrl;
  private String oammsServiceDomain;
  private String oauthClientId;
  private String oauthClientSecret;
  /**
   * Each OAuth field is read from a map key with the same name, except this one, which reads
   * "oauthAuthorizationGrantType".
   */
  private String oauthAuthorizationGrant;
  private String oauthAuthorizationEndpoint;
  private String oauthTokenEndpoint;
  private String oauthBrowserMode;
  private String oauthRedirectEndpoint;
  /**
   * Raw list stored by reference, like cookieNames, from the map key "oauthScope".
   */
  private ArrayList oauthScope;

  /**
   * Stored by reference; getCustomAuthHeadersString flattens it for toString, and identicalTo does
   * not compare it.
   */
  private HashMap<String, String> customAuthHeaders;
  
  /**
   * identicalTo compares multiTenantScheme with Objects.equals, so a null here must meet a null
   * there; multiTenantHeaderName is not compared.
   */
  private String multiTenantScheme;
  private String multiTenantHeaderName;

  /**
   * Leaves every field at its Java default (null, false or 0) until the setters fill it.
   */
  public SecurityConstraintDefinition() {
    super();
  }

  /**
   * Copies the other instance's settings but always uses the dst argument; when scdDef is null
   * only dst is set. The lists and the header map are shared, not cloned, because each getter
   * returns the stored reference and each setter stores it, so a change made through one instance
   * shows in both.
   */
  public SecurityConstraintDefinition(SecurityConstraintDefinition scdDef, String dst) {
    super();
    // always set the dst here
    setDst(dst);
    if (scdDef != null) {
      setAcsCalledAutomatically(scdDef.isAcsCalledAutomatically());
      setAppId(scdDef.getAppId());
      setAppLogin(scdDef.isAppLogin());
      setAuthenticationMode(scdDef.getAuthenticationMode());
      setAuthServerType(scdDef.getAuthServerType());
      setCookieNames(scdDef.getCookieNames());
      setCredentialStoreKey(scdDef.getCredentialStoreKey());
      // Reads the field directly instead of through the getter; the value is the same.
      setCustomKnowledgeBasedAuthenticationPagePath(scdDef.customKnowledgeBasedAuthenticationPagePath);
      setCustomLoginPagePath(scdDef.getCustomLoginPagePath());
      setEmbeddedBrowser(scdDef.isEmbeddedBrowser());
      setEnableRememberPassword(scdDef.isEnableRememberPassword());
      setEnableRememberUsername(scdDef.isEnableRememberUsername());
      setEnableStayLoggedIn(scdDef.isEnableStayLoggedIn());
      setIdleTimeout(scdDef.getIdleTimeout());
      setInjectBasicAuthHeader(scdDef.isInjectBasicAuthHeader());
      // Both result-URL getters return Object, so the value is cast back to String for the setter;
      // the stored value is always a String, so the cast holds.
      setLoginSuccessURL((String)scdDef.getLoginSuccessURL());
      setLoginFailureURL((String)scdDef.getLoginFailureURL());
      setLoginURL(scdDef.getLoginURL());
      setLogoutURL(scdDef.getLogoutURL());
      setMaxFailuresBeforeCredentialClear(scdDef.getMaxFailuresBeforeCredentialClear());
      setMaxRetries(scdDef.getMaxRetries());
      setMultiTenantAware(scdDef.isMultiTenantAware());
      setName(scdDef.getName());
      setOammsUrl(scdDef.getOammsUrl());
      setOammsServiceDomain(scdDef.getOammsServiceDomain());
      setOauthClientId(scdDef.getOauthClientId());
      setOauthAuthorizationGrant(scdDef.getOauthAuthorizationGrant());
      setOauthAuthorizationEndpoint(scdDef.getOauthAuthorizationEndpoint());
      setOauthBrowserMode(scdDef.getOauthBrowserMode());
      setOauthRedirectEndpoint(scdDef.getOauthRedirectEndpoint());
      setOauthClientSecret(scdDef.getOauthClientSecret());
      setOauthScope(scdDef.getOauthScope());
      setOauthTokenEndpoint(scdDef.getOauthTokenEndpoint());
      setRealm(scdDef.getRealm());
      setRememberPasswordDefault(scdDef.isRememberPasswordDefault());
      setRememberUsernameDefault(scdDef.isRememberUsernameDefault());
      setSessionTimeOut(scdDef.getSessionTimeOut());
      setShowContent(scdDef.isShowContent());
      setStayLoggedInDefault(scdDef.isStayLoggedInDefault());
      setMultiTenantScheme(scdDef.getMultiTenantScheme());
      setMultiTenantHeaderName(scdDef.getMultiTenantHeaderName());
      setCustomAuthHeaders(scdDef.getCustomAuthHeaders());
    }
  }

  /**
   * Builds the definition from a string-keyed map. A flag counts as true only when its entry
   * equals the String "true", so a missing key, "TRUE" or a Boolean object all give false. Several
   * keys differ from the field names; for example "isDefaultLoginConnection" feeds appLogin,
   * "login" feeds loginURL and "cookies" feeds cookieNames.
   */
  public SecurityConstraintDefinition(HashMap<String, Object> m, String dst) {
    // always set the dst
    setDst(dst);
    // Holds each numeric entry in turn while it is checked and parsed.
    String sTmp;
    // A null map leaves every field except dst at its default.
    if (m != null) {
      // The setters run in order inside one try block, so the first failing cast or parse stops
      // the rest: fields set before it keep their values and later ones stay at their defaults.
      // For example, a non-String under "appId" throws ClassCastException before appLogin or any
      // later field is set.
      try {
        setAcsCalledAutomatically("true".equals(m.get("isAcsCalledAutomatically")));
        setAppId((String)m.get("appId"));
        setAppLogin("true".equals(m.get("isDefaultLoginConnection")));
        setAuthenticationMode((String)m.get("authenticationMode"));
        setAuthServerType((String)m.get("authServerType"));
        // A map value that is not an ArrayList throws ClassCastException here and ends the parse.
        setCookieNames((ArrayList)m.get("cookies"));
        setCredentialStoreKey((String)m.get("CredentialStoreKey"));
        setCustomKnowledgeBasedAuthenticationPagePath((String)m.get("customKbaPagePath"));
        setCustomLoginPagePath((String)m.get("customLoginPagePath"));
        setEmbeddedBrowser("true".equals(m.get("embeddedBrowser")));
        setEnableRememberPassword("true".equals(m.get("enableRememberPassword")));
        // The map key spells "UserName" with a capital N while the field uses Username;
        // "rememberUserNameDefault" below follows the same spelling.
        setEnableRememberUsername("true".equals(m.get("enableRememberUserName")));
        setEnableStayLoggedIn("true".equals(m.get("enableStayLoggedIn")));
        setInjectBasicAuthHeader("true".equals(m.get("injectBasicAuthHeader")));
        setLoginSuccessURL((String)m.get("loginSuccessUrl"));
        setLoginFailureURL((String)m.get("loginFailureUrl"));
        setLoginURL((String)m.get("login"));
        setLogoutURL((String)m.get("logout"));
        setMultiTenantAware("true".equals(m.get("isMultiTenantAware")));
        setName((String)m.get("name"));
        setOammsUrl((String)m.get("oammsUrl"));
        setOammsServiceDomain((String)m.get("oammsServiceDomain"));
        setOauthClientId((String)m.get("oauthClientId"));
        setOauthAuthorizationGrant((String)m.get("oauthAuthorizationGrantType"));
        setOauthAuthorizationEndpoint((String)m.get("oauthAuthorizationEndpoint"));
        setOauthBrowserMode((String)m.get("oauthBrowserMode"));
        setOauthRedirectEndpoint((String)m.get("oauthRedirectEndpoint"));
        setOauthClientSecret((String)m.get("oauthClientSecret"));
        setOauthScope((ArrayList)m.get("oauthScope"));
        setOauthTokenEndpoint((String)m.get("oauthTokenEndpoint"));
        setRealm((String)m.get("realm"));
        setRememberPasswordDefault("true".equals(m.get("rememberPasswordDefault")));
        setRememberUsernameDefault("true".equals(m.get("rememberUserNameDefault")));
        setStayLoggedInDefault("true".equals(m.get("stayLoggedInDefault")));
        // Unchecked cast: only the outer HashMap type is checked at this point, not the types of
        // its keys and values.
        setCustomAuthHeaders((HashMap<String, String>) m.get("customAuthHeaders"));
        setMultiTenantScheme((String)m.get("multiTenantScheme"));
        setMultiTenantHeaderName((String)m.get("multiTenantHeaderName"));

        // The numeric entries come last and are parsed only when Utility.isNotEmpty accepts the
        // string; otherwise the field keeps 0. The key ends in "Cleared" while the field name ends
        // in "Clear".
        sTmp = (String)m.get("maxFailuresBeforeCredentialCleared");
        if (Utility.isNotEmpty(sTmp)) {
          setMaxFailuresBeforeCredentialClear(Integer.parseInt(sTmp));
        }

        // Example: with "idleTimeout" set to "abc" and "sessionTimeout" set to "30",
        // Integer.parseInt throws NumberFormatException on "abc", so idleTimeout and
        // sessionTimeOut both stay 0 and only the log records it.
        sTmp = (String)m.get("idleTimeout");
        if (Utility.isNotEmpty(sTmp)) {
          setIdleTimeout(Integer.parseInt(sTmp));
        }

        sTmp = (String)m.get("sessionTimeout");
        if (Utility.isNotEmpty(sTmp)) {
          setSessionTimeOut(Integer.parseInt(sTmp));
        }

      } catch (Throwable t) {
        // Catching Throwable keeps a malformed entry from propagating out of the constructor,
        // which then returns a partly filled object. The message is built and logged only when
        // FINE is loggable on Utility.FrameworkLogger, so at coarser levels the failure is not
        // logged.
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
          Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityConstraintDefinition.class,
                    "SecurityConstraintDefinition(HashMap m, String dst)", "SCD Parse Error for feature: " + dst + " : " +
                    t.getMessage());
      }
    }
  }

  /**
   * Returns true when every setting it checks matches currentSCD, and also when currentSCD is
   * null. For the string and list fields the check runs only when this instance's value is
   * non-null, so a null here matches any value there; a.identicalTo(b) can therefore be true while
   * b.identicalTo(a) is false.
   */
  public boolean identicalTo(SecurityConstraintDefinition currentSCD) {
    if (currentSCD != null) {
      if ((getDst() != null) && (!getDst().equals(currentSCD.getDst())))
        return false;
      if ((getAppId() != null) && (!getAppId().equals(currentSCD.getAppId())))
        return false;
      if ((getLoginSuccessURL() != null) && (!getLoginSuccessURL().equals(currentSCD.getLoginSuccessURL())))
        return false;
      if ((getLoginFailureURL() != null) && (!getLoginFailureURL().equals(currentSCD.getLoginFailureURL())))
        return false;
      if ((getAuthenticationMode() != null) && (!getAuthenticationMode().equals(currentSCD.getAuthenticationMode())))
        return false;
      if ((getLoginURL() != null) && (!getLoginURL().equals(currentSCD.getLoginURL())))
        return false;
      if ((getLogoutURL() != null) && (!getLogoutURL().equals(currentSCD.getLogoutURL())))
        return false;
      if ((getCustomLoginPagePath() != null) &&
          (!getCustomLoginPagePath().equals(currentSCD.getCustomLoginPagePath())))
        return false;
      // Ints and booleans are compared directly with no null skip, so a default 0 or false counts
      // as a value and must match.
      if (getSessionTimeOut() != currentSCD.getSessionTimeOut())
        return false;
      if (getIdleTimeout() != currentSCD.getIdleTimeout())
        return false;
      if (isMultiTenantAware() != currentSCD.isMultiTenantAware())
        return false;
      if (isInjectBasicAuthHeader() != currentSCD.isInjectBasicAuthHeader())
        return false;
      if (isAcsCalledAutomatically() != currentSCD.isAcsCalledAutomatically())
        return false;
      if ((getRealm() != null) && (!getRealm().equals(currentSCD.getRealm())))
        return false;
      if ((getCredentialStoreKey() != null) && (!getCredentialStoreKey().equals(currentSCD.getCredentialStoreKey())))
        return false;
      if ((getName() != null) && (!getName().equals(currentSCD.getName())))
        return false;
      if (getMaxRetries() != currentSCD.getMaxRetries())
        return false;
      if (getMaxFailuresBeforeCredentialClear() != currentSCD.getMaxFailuresBeforeCredentialClear())
        return false;
      if (isAppLogin() != currentSCD.isAppLogin())
        return false;
      if (isShowContent() != currentSCD.isShowContent())
        return false;
      // ArrayList.equals compares elements in order, so the same cookie names in another order
      // count as a difference.
      if ((getCookieNames() != null) && (!getCookieNames().equals(currentSCD.getCookieNames())))
        return false;
      if ((getCustomKnowledgeBasedAuthenticationPagePath() != null) &&
          (!getCustomKnowledgeBasedAuthenticationPagePath().equals(currentSCD.getCustomKnowledgeBasedAuthenticationPagePath())))
        return false;
      if (isEnableStayLoggedIn() != currentSCD.isEnableStayLoggedIn())
        return false;
      if (isEnableRememberUsername() != currentSCD.isEnableRememberUsername())
        return false;
      if (isEnableRememberPassword() != currentSCD.isEnableRememberPassword())
        return false;
      if (isStayLoggedInDefault() != currentSCD.isStayLoggedInDefault())
        return false;
      if (isRememberUsernameDefault() != currentSCD.isRememberUsernameDefault())
        return false;
      if (isRememberPasswordDefault() != currentSCD.isRememberPasswordDefault())
        return false;
      // Objects.equals treats two nulls as equal and a null against a non-null as different.
      // Fields checked nowhere in this method, such as authServerType, embeddedBrowser, the OAuth
      // and OAMMS settings, multiTenantHeaderName and customAuthHeaders, do not affect the result.
      if(!Objects.equals(getMultiTenantScheme(), currentSCD.getMultiTenantScheme()))
          return false;
    }
    // Reached when every check passes or when currentSCD is null.
    return true;
  }

  // ------- getters --------
  public String getAppId() {
    return appId;
  }

  public String getAuthenticationMode() {
    return authenticationMode;
  }

  public String getAuthServerType() {
    return authServerType;
  }

  /**
   * Returns the stored list itself, so changes a caller makes to it show in this instance.
   */
  public ArrayList getCookieNames() {
    return cookieNames;
  }

  public String getCredentialStoreKey() {
    return credentialStoreKey;
  }

  public String getCustomKnowledgeBasedAuthenticationPagePath() {
    return customKnowledgeBasedAuthenticationPagePath;
  }

  public String getCustomLoginPagePath() {
    return customLoginPagePath;
  }

  public String getDst() {
    return dst;
  }

  public int getIdleTimeout() {
    return idleTimeout;
  }

  /**
   * Returns the String field typed as Object; the copy constructor casts it back.
   */
  public Object getLoginFailureURL() {
    return loginFailureURL;
  }

  public Object getLoginSuccessURL() {
    return loginSuccessURL;
  }

  public String getLoginURL() {
    return loginURL;
  }

  public String getLogoutURL() {
    return logoutURL;
  }

  public int getMaxFailuresBeforeCredentialClear() {
    return maxFailuresBeforeCredentialClear;
  }

  public int getMaxRetries() {
    return maxRetries;
  }

  public String getName() {
    return name;
  }

  public String getRealm() {
    return realm;
  }

  public int getSessionTimeOut() {
    return sessionTimeOut;
  }

  public boolean isAcsCalledAutomatically() {
    return acsCalledAutomatically;
  }

  public boolean isAppLogin() {
    return appLogin;
  }

  public boolean isEnableRememberPassword() {
    return enableRememberPassword;
  }

  public boolean isEnableRememberUsername() {
    return enableRememberUsername;
  }

  public boolean isEnableStayLoggedIn() {
    return enableStayLoggedIn;
  }

  public boolean isInjectBasicAuthHeader() {
    return injectBasicAuthHeader;
  }

  public boolean isMultiTenantAware() {
    return isMultiTenantAware;
  }

  public boolean isRememberPasswordDefault() {
    return rememberPasswordDefault;
  }

  public boolean isRememberUsernameDefault() {
    return rememberUsernameDefault;
  }

  public boolean isShowContent() {
    return showContent;
  }

  public boolean isStayLoggedInDefault() {
    return stayLoggedInDefault;
  }

  // ------- setters --------
  public void setAcsCalledAutomatically(boolean acsCalledAutomatically) {
    this.acsCalledAutomatically = acsCalledAutomatically;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setAppLogin(boolean appLogin) {
    this.appLogin = appLogin;
  }

  public void setAuthenticationMode(String authenticationMode) {
    this.authenticationMode = authenticationMode;
  }

  public void setAuthServerType(String authServerType) {
    this.authServerType = authServerType;
  }

  /**
   * Private, unlike the other setters, so cookie names are set only by the constructors.
   */
  private void setCookieNames(ArrayList cookieNames) {
    this.cookieNames = cookieNames;
  }

  public void setCredentialStoreKey(String credentialStoreKey) {
    this.credentialStoreKey = credentialStoreKey;
  }

  public void setCustomKnowledgeBasedAuthenticationPagePath(String customKnowledgeBasedAuthenticationPagePath) {
    this.customKnowledgeBasedAuthenticationPagePath = customKnowledgeBasedAuthenticationPagePath;
  }

  public void setCustomLoginPagePath(String customLoginPagePath) {
    this.customLoginPagePath = customLoginPagePath;
  }

  /**
   * Public, so a caller can replace the dst after construction; identicalTo compares it first.
   */
  public void setDst(String dst) {
    this.dst = dst;
  }

  public void setEnableRememberPassword(boolean enableRememberPassword) {
    this.enableRememberPassword = enableRememberPassword;
  }

  public void setEnableRememberUsername(boolean enableRememberUsername) {
    this.enableRememberUsername = enableRememberUsername;
  }

  public void setEnableStayLoggedIn(boolean enableStayLoggedIn) {
    this.enableStayLoggedIn = enableStayLoggedIn;
  }

  public void setIdleTimeout(int idleTimeout) {
    this.idleTimeout = idleTimeout;
  }

  public void setInitWithConfigUrlParam(boolean initWithConfigUrlParam) {
    this.initWithConfigUrlParam = initWithConfigUrlParam;
  }

  public void setInjectBasicAuthHeader(boolean injectBasicAuthHeader) {
    this.injectBasicAuthHeader = injectBasicAuthHeader;
  }

  public void setLoginFailureURL(String loginFailureURL) {
    this.loginFailureURL = loginFailureURL;
  }

  public void setLoginSuccessURL(String loginSuccessURL) {
    this.loginSuccessURL = loginSuccessURL;
  }

  public void setLoginURL(String loginURL) {
    this.loginURL = loginURL;
  }

  public void setLogoutURL(String logoutURL) {
    this.logoutURL = logoutURL;
  }

  public void setMaxFailuresBeforeCredentialClear(int maxFailuresBeforeCredentialClear) {
    this.maxFailuresBeforeCredentialClear = maxFailuresBeforeCredentialClear;
  }

  public void setMaxRetries(int maxRetries) {
    this.maxRetries = maxRetries;
  }

  public void setMultiTenantAware(boolean isMultiTenantAware) {
    this.isMultiTenantAware = isMultiTenantAware;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRealm(String realm) {
    this.realm = realm;
  }

  public void setRememberPasswordDefault(boolean rememberPasswordDefault) {
    this.rememberPasswordDefault = rememberPasswordDefault;
  }

  public void setRememberUsernameDefault(boolean rememberUsernameDefault) {
    this.rememberUsernameDefault = rememberUsernameDefault;
  }

  public void setSessionTimeOut(int sessionTimeOut) {
    this.sessionTimeOut = sessionTimeOut;
  }

  public void setShowContent(boolean showContent) {
    this.showContent = showContent;
  }

  public void setStayLoggedInDefault(boolean stayLoggedInDefault) {
    this.stayLoggedInDefault = stayLoggedInDefault;
  }

  public String getOammsUrl() {
    return oammsUrl;
  }

  public void setOammsUrl(String oammsUrl) {
    this.oammsUrl = oammsUrl;
  }

  public String getOammsServiceDomain() {
    return oammsServiceDomain;
  }

  public void setOammsServiceDomain(String oammsServiceDomain) {
    this.oammsServiceDomain = oammsServiceDomain;
  }

  public String getOauthClientId() {
    return oauthClientId;
  }

  public void setOauthClientId(String oauthClientId) {
    this.oauthClientId = oauthClientId;
  }

  /**
   * toString does not print this value, though it prints the other OAuth fields.
   */
  public void setOauthClientSecret(String oauthClientSecret) {
    this.oauthClientSecret = oauthClientSecret;
  }

  public String getOauthClientSecret() {
    return oauthClientSecret;
  }

  public String getOauthAuthorizationGrant() {
    return oauthAuthorizationGrant;
  }

  public void setOauthAuthorizationGrant(String oauthAuthorizationGrant) {
    this.oauthAuthorizationGrant = oauthAuthorizationGrant;
  }

  public String getOauthAuthorizationEndpoint() {
    return oauthAuthorizationEndpoint;
  }

  public void setOauthAuthorizationEndpoint(String oauthAuthorizationEndpoint) {
    this.oauthAuthorizationEndpoint = oauthAuthorizationEndpoint;
  }

  public String getOauthTokenEndpoint() {
    return oauthTokenEndpoint;
  }

  public void setOauthTokenEndpoint(String oauthTokenEndpoint) {
    this.oauthTokenEndpoint = oauthTokenEndpoint;
  }

  public String getOauthBrowserMode() {
    return oauthBrowserMode;
  }

  public void setOauthBrowserMode(String oauthBrowserMode) {
    this.oauthBrowserMode = oauthBrowserMode;
  }

  public String getOauthRedirectEndpoint() {
    return oauthRedirectEndpoint;
  }

  public void setOauthRedirectEndpoint(String oauthRedirectEndpoint) {
    this.oauthRedirectEndpoint = oauthRedirectEndpoint;
  }

  public ArrayList getOauthScope() {
    return oauthScope;
  }

  public void setOauthScope(ArrayList oauthScope) {
    this.oauthScope = oauthScope;
  }

  public boolean isEmbeddedBrowser() {
    return embeddedBrowser;
  }

  public void setEmbeddedBrowser(boolean embeddedBrowser) {
    this.embeddedBrowser = embeddedBrowser;
  }

  /**
   * Returns the map itself, not a copy, which is how the copy constructor comes to share it
   * between instances.
   */
  public HashMap<String, String> getCustomAuthHeaders() {
    return customAuthHeaders;
  }
  
  public void setCustomAuthHeaders(HashMap<String, String> customAuthHeaders) {
    this.customAuthHeaders = customAuthHeaders;
  }
  
  /**
   * Flattens customAuthHeaders into key:value pairs joined by commas, in HashMap iteration order
   * rather than insertion order. One entry "X-A" to "1" gives "X-A:1"; two entries give for
   * example "X-A:1,X-B:2" or "X-B:2,X-A:1". A null or empty map gives the empty string. Keys and
   * values are not escaped, so a colon or comma inside them reads the same as a separator.
   */
  public String getCustomAuthHeadersString() {
    if (customAuthHeaders != null && !customAuthHeaders.isEmpty()) {
      StringBuilder builder = new StringBuilder();
      boolean first = true;
      // we iterate through all the key and values of the HashMap appending them Strings
      // The result is one string with the following format:
      // key1:value1,key2:value2,key3:value3,...
      for (Map.Entry<String, String> entry : customAuthHeaders.entrySet()) {
        // The flag puts a comma before every entry but the first, so no separator leads or trails.
        if (first) {
          first = false;
        } else {
          builder.append(',');
        }
        builder.append(entry.getKey()).append(':').append(entry.getValue());
      }
      return builder.toString();
    }
    return "";
  }
  
  public String getMultiTenantScheme() {
    return multiTenantScheme;
  }

  public void setMultiTenantScheme(String multiTenantScheme) {
    this.multiTenantScheme = multiTenantScheme;
  }

  public String getMultiTenantHeaderName() {
    return multiTenantHeaderName;
  }

  public void setMultiTenantHeaderName(String multiTenantHeaderName) {
    this.multiTenantHeaderName = multiTenantHeaderName;
  }  
  
  
  /**
   * Produces one name:value line per field, including initWithConfigUrlParam, and ends with the
   * header string without a trailing newline. Null fields print as "null" through string
   * concatenation.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("appId:" + appId + "\n");
    sb.append("appLogin:" + appLogin + "\n");
    sb.append("authenticationMode:" + authenticationMode + "\n");
    sb.append("authServerType:" + authServerType + "\n");
    sb.append("cookieNames:" + cookieNames + "\n");
    sb.append("credentialStoreKey:" + credentialStoreKey + "\n");
    sb.append("customLoginPagePath:" + customLoginPagePath + "\n");
    sb.append("customKnowledgeBasedAuthenticationPagePath:" + customKnowledgeBasedAuthenticationPagePath + "\n");

    sb.append("dst:" + dst + "\n");
    sb.append("embeddedBrowser:" + embeddedBrowser + "\n");
    sb.append("idleTimeout:" + idleTimeout + "\n");
    sb.append("initWithConfigUrlParam:" + initWithConfigUrlParam + "\n");
    sb.append("injectBasicAuthHeader:" + injectBasicAuthHeader + "\n");
    sb.append("acsCalledAutomatically:" + acsCalledAutomatically + "\n");
    sb.append("isMultiTenantAware:" + isMultiTenantAware + "\n");
    sb.append("loginFailureURL:" + loginFailureURL + "\n");
    sb.append("loginSuccessURL:" + loginSuccessURL + "\n");
    sb.append("loginURL:" + loginURL + "\n");
    sb.append("logoutURL:" + logoutURL + "\n");

    sb.append("maxFailuresBeforeCredentialClear:" + maxFailuresBeforeCredentialClear + "\n");
    sb.append("maxRetries:" + maxRetries + "\n");
    sb.append("name:" + name + "\n");
    sb.append("realm:" + realm + "\n");
    sb.append("enableStayLoggedIn:" + enableStayLoggedIn + "\n");
    sb.append("enableRememberPassword:" + enableRememberPassword + "\n");
    sb.append("enableRememberUsername:" + enableRememberUsername + "\n");
    sb.append("stayLoggedInDefault:" + stayLoggedInDefault + "\n");

    sb.append("rememberPasswordDefault:" + rememberPasswordDefault + "\n");
    sb.append("rememberUsernameDefault:" + rememberUsernameDefault + "\n");

    sb.append("sessionTimeOut:" + sessionTimeOut + "\n");

    sb.append("oammsUrl" + oammsUrl + "\n");
    sb.append("oammsServiceDomain" + oammsServiceDomain + "\n");
    sb.append("oauthClientId" + oauthClientId + "\n");
    sb.append("oauthAuthorizationGrant" + oauthAuthorizationGrant + "\n");
    sb.append("oauthAuthorizationEndpoint" + oauthAuthorizationEndpoint + "\n");
    sb.append("oauthTokenEndpoint" + oauthTokenEndpoint + "\n");
    sb.append("oauthBrowserMode" + oauthBrowserMode + "\n");
    sb.append("oauthRedirectEndpoint" + oauthRedirectEndpoint + "\n");
    sb.append("oauthScope" + oauthScope + "\n");
    sb.append("multiTenantScheme:" + multiTenantScheme + "\n");
    sb.append("multiTenantHeaderName:" + multiTenantHeaderName + "\n");
    // An absent or empty header map prints as nothing after the colon, since
    // getCustomAuthHeadersString returns the empty string.
    sb.append("customAuthHeaders:" + getCustomAuthHeadersString());
    
    return sb.toString();
  }
}
