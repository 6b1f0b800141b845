/*
 * Resolves the settings of one login connection, where every getter asks OverrideManager first
 * under this connection's name, then reads the XML nested under RefAddresses, the XmlRefAddr whose
 * addrType is adfmfLogin, and Contents, and finally falls back to a default. addOverrides is the
 * write side: it turns case-insensitive incoming keys into node and attribute pairs through the
 * static s_overrideMapping, reshapes JSON values into Java lists and maps, URL-decodes URL-like
 * values and stores them in OverrideManager, so later getter calls see them. mapFromDef then
 * collects every getter's result into one property map. The only class-level state is the mapping
 * table, filled once in the static initializer and only read afterwards.
 */
package oracle.adfmf.framework.security;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.container.metadata.shell.ConnectionReferenceDefinition;
import oracle.adfmf.container.metadata.shell.OverrideManager;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Extends the shell's connection-reference definition so the inherited getChildDefinition,
 * getAttributeValue and getConnectionName can be used to walk this connection's XML.
 */
public class AdfmfAuthConnection
    extends ConnectionReferenceDefinition {
    /**
     * Element and attribute names used to walk the connection XML and to address overrides; the
     * same names must be used on the write and read sides for an override to be found.
     */
    private static final String ADDR_TYPE = "addrType";
    private static final String ADFMF_LOGIN = "adfmfLogin";
    private static final String CONFIGURATION_URL_PARAM = "configurationURLParam";
    private static final String CONTENTS = "Contents";
    private static final String COOKIE = "cookie";
    private static final String COOKIE_NAMES = "cookieNames";
    private static final String NAME = "name";
    private static final String OAUTH_SCOPE = "oauthScope";
    private static final String OAUTH_SCOPES = "oauthScopes";
    private static final String PRIVILEGE = "privilege";
    private static final String REF_ADDRESSES = "RefAddresses";
    private static final String ROLE = "role";
    private static final String URL = "url";
    private static final String USER_OBJECT_FILTER = "userObjectFilter";
    private static final String VALUE = "value";
    private static final String XML_REF_ADDR = "XmlRefAddr";

    private static final String CUSTOM_AUTH_HEADERS = "CustomAuthHeaders";
    /**
     * Keys are stored lowercased, so lookups in addOverrides ignore case; each value is a
     * two-element array of node name then attribute name, which are passed in that order to
     * OverrideManager.
     */
    private static final HashMap<String, String[]> s_overrideMapping = new HashMap<String, String[]>();
    private static final String ELEMENT_CUSTOM_AUTH_HEADERS = "customAuthHeaders";
    private static final String ELEMENT_CUSTOM_AUTH_HEADER = "header";

    static {
        // Map override keys to the XML element names and the attribute name to store the override value in
        addMapping("authServerType", "value");
        // The three-argument form sets a node name that differs from the key, so an incoming
        // "LoginURL" is stored on node "login", attribute "url", which is exactly where
        // getLoginURL reads.
        addMapping("LoginURL", "login", URL);
        addMapping("LogoutURL", "logout", URL);
        // The two-argument form reuses the key as the node name with its case kept, e.g.
        // "loginSuccessUrl" is stored on node "loginSuccessUrl", attribute "url", matching
        // getLoginSuccessUrl.
        addMapping("loginSuccessUrl", URL);
        addMapping("loginFailureUrl", URL);
        addMapping("oammsUrl", URL);
        addMapping("oammsServiceDomain", VALUE);
        // OAuth
        addMapping("oauthAuthorizationEndpoint", URL);
        addMapping("oauthAuthorizationGrantType", VALUE);
        addMapping("BrowserMode", "oauthBrowserMode", VALUE);
        addMapping("oauthClientId", VALUE);
        addMapping("oauthRedirectEndpoint", URL);
        addMapping("oauthTokenEndpoint", URL);
        // Stored under wrapper node "oauthScopes" and attribute "url", the same pair getOauthScope
        // passes to getAttributeOrOverrideArrayList, which only returns the override when it is an
        // ArrayList.
        addMapping("OAuthScope", OAUTH_SCOPES, URL);

        addMapping("ConnectivityMode", "authenticationMode", VALUE);
        addMapping("IdleTimeOutValue", "idleTimeout", VALUE);
        addMapping("SessionTimeOutValue", "sessionTimeout", VALUE);
        // "Remember me" options
        addMapping("RememberUsernameAllowed", "enableRememberUserName", VALUE);
        addMapping("RememberUsernameDefault", "rememberUserNameDefault", VALUE);
        addMapping("RememberCredentialsAllowed", "enableRememberPassword", VALUE);
        addMapping("RememberCredentialDefault", "rememberPasswordDefault", VALUE);
        // getMaxFailuresBeforeCredentialClear reads this node and uses "3" when neither an
        // override nor an XML value is set.
        addMapping("MaxLoginAttempts", "maxFailuresBeforeCredentialCleared", VALUE);

        // Node and attribute are "Contents" and "customAuthHeaders", the same pair
        // getCustomAuthHeaders passes to OverrideManager, so a header map set here replaces the
        // XML headers.
        addMapping("CustomAuthHeaders", CONTENTS, ELEMENT_CUSTOM_AUTH_HEADERS);
        // Identity domain
        addMapping("IdentityDomainHeaderName", "multiTenantHeaderName", VALUE);
    }

    /**
     * Adds the given override key to the static mapping with the given node and attr so the same name can be used for both.
     * @param overrideKey the override key
     * @param attrName the attr node
     */
    private static void addMapping(String overrideKey, String attrName) {
        // Delegates with the key doubling as the node name.
        addMapping(overrideKey, overrideKey, attrName);
    }

    /**
     * Adds the given override key to the static mapping with the given node and attr.
     * @param overrideKey the override key
     * @param nodeName the element node
     * @param attrName the attr node
     */
    private static void addMapping(String overrideKey, String nodeName, String attrName) {
        // Lowercasing here pairs with the lowercasing in addOverrides; a second call with the same
        // key replaces the earlier pair.
        s_overrideMapping.put(overrideKey.toLowerCase(), new String[] { nodeName, attrName });
    }

    /**
     * Adds the given HashMap of connection override properties to the local connection override list.
     * @param overrideProperties hashmap of properties to override
     */
    public void addOverrides(HashMap<String, Object> overrideProperties) {
        // Pass through to the OverrideManager using the application.xml structure that the default parsing framework consumes.

        if (overrideProperties == null)
            return;

        // Overrides are registered under the connection name the getters read them with.
        String connName = getConnectionName();

        // Keys with no entry in s_overrideMapping are skipped without notice; a null key throws
        // NullPointerException from toLowerCase.
        for (Map.Entry<String, Object> entry : overrideProperties.entrySet()) {
            String key = entry.getKey().toLowerCase();
            String[] nodeAndAttr = s_overrideMapping.get(key);
            if (nodeAndAttr != null) {
                // URL-like properties come in URL encoded
                boolean shouldDecode =
                    key.endsWith("url") || key.endsWith("endpoint") || key.equals("oauthscope");
                Object obj = entry.getValue();
                if (obj instanceof JSONArray) {
                    // If anything goes wrong leave obj as the original JSONArray
                    try {
                        // The array becomes an ArrayList, the shape
                        // getAttributeOrOverrideArrayList accepts; obj is reassigned before the
                        // decode loop, so if an element is not a String the cast fails and the
                        // undecoded ArrayList is what gets stored.
                        obj =
 JSONBeanSerializationHelper.fromJSON(java.util.ArrayList.class,
                                                                                        obj);
                        // A fresh list is filled rather than decoding in place, and it replaces
                        // obj only after every element has decoded.
                        if ((shouldDecode) && (obj instanceof java.util.ArrayList)) {
                            java.util.ArrayList arr = (java.util.ArrayList)obj;
                            java.util.ArrayList newArr = new java.util.ArrayList(arr.size());
                            for (Object elem : arr) {
                                String newElement = (String)decodeUrlOverride(elem);
                                newArr.add(newElement);
                            }
                            obj = newArr;
                        }
                    } catch (Exception e) {
                        // Do nothing, the input was bad so pass what we have to the override manager
                    }
                } else if (obj instanceof JSONObject) {
                    // If anything goes wrong leave obj as the original JSONObject
                    try {
                        // A JSON object becomes a HashMap, the only override type
                        // getCustomAuthHeaders returns.
                        obj =
 JSONBeanSerializationHelper.fromJSON(java.util.HashMap.class, obj);
                    } catch (Exception e) {
                        // Do nothing, the input was bad so pass what we have to the override manager
                    }
                } else if (shouldDecode) {
                    // Scalar values are decoded here without a surrounding catch, unlike the list
                    // case.
                    obj = decodeUrlOverride(obj);
                }
                // Stored under this connection's name, so only getters on a connection with the
                // same name see the value.
                OverrideManager.setAttributeOverride(connName, nodeAndAttr[0], nodeAndAttr[1], obj, true);
            }
        }
    }

    private static Object decodeUrlOverride(Object obj) {
        // Only string input is URL decoded
        if (obj instanceof String) {
            try {
                obj = URLDecoder.decode((String)obj, "UTF-8");
            } catch (UnsupportedEncodingException uee) {
                // Do nothing, just "return" how we got the object
            }
        }
        return obj;
    }

    /**
     * The wrapped definition is the connection element that getConnectionNode and
     * getAttributeValue read from.
     */
    public AdfmfAuthConnection(XmlAnyDefinition xmlAnyDef) {
        super(xmlAnyDef);
    }

    /**
     * Reads the "url" attribute of the accessControl node, with "" as the default.
     */
    public String getAccessControl() {
        return getAttributeOrOverrideString("accessControl",
                                            URL);
    }

    /**
     * The override is cast straight to String, so a non-String override for appId would throw
     * ClassCastException.
     */
    public String getAppId() {
        String appId =
 (String)OverrideManager.getAttributeOverride(getConnectionName(),
                                                                                      "appId",
                                                                                      VALUE);
        if (appId != null)
            return appId;

        // A present appId node whose value is not a String yields "" rather than falling back to
        // the application id.
        XmlAnyDefinition def = getConnectionNode("appId");
        if (def != null) {
            Object obj = def.getAttributeValue(VALUE);
            return (obj instanceof String) ? ((String)obj).trim(): "";
        } else {
            // Only when the appId node is missing is the application definition's id used.
            return ContainerMetaDataManager.getApplicationDefinition().getId();
        }
    }

    /**
     * Infers the server type from whichever URL is set, checked in a fixed order, so a connection
     * with both an OAuth authorization endpoint and a login URL reports "OAuthAuthentication".
     */
    public String getAuthServerType() {
        String authServerType =
 (String)OverrideManager.getAttributeOverride(getConnectionName(),
                                                                                      "authServerType",
                                                                                      VALUE);
        if (authServerType != null) {
            // if present, the override always wins
            return authServerType;
        } else if (Utility.isNotEmpty(getOauthAuthorizationEndpoint())) {
            // Each test goes through a getter that itself consults overrides, so overriding only
            // oauthAuthorizationEndpoint is enough to switch the inferred type.
            return "OAuthAuthentication";
        } else if (Utility.isNotEmpty(getOammsUrl())) {
            return "OAMMSAuthentication";
        } else if (Utility.isNotEmpty(getLoginSuccessUrl())) {
            return "FederatedAuthentication";
        } else if (Utility.isNotEmpty(getLoginURL())){
            return "HTTPBasicAuthentication";
        }
        // No override and none of the four URLs set gives an empty type.
        return "";
    }

    public String getBrowserMode() {
        return getAttributeOrOverrideString("oauthBrowserMode",
                                            VALUE);
    }

    public String getConfigurationURLParam() {
        return getAttributeOrOverrideString(CONFIGURATION_URL_PARAM,
                                            VALUE);
    }

    public String getConnectivityMode() {
        return getAttributeOrOverrideString("authenticationMode",
                                            VALUE);
    }

    /**
     * Reads the "name" attribute of each "cookie" child under "cookieNames"; returns null when
     * that node is missing, and no key in s_overrideMapping targets cookieNames, so addOverrides
     * does not set it.
     */
    public ArrayList<String> getCookieNames() {
        return getAttributeOrOverrideArrayList(COOKIE_NAMES, COOKIE, NAME);
    }

    /**
     * Read from an attribute of the connection element itself, not from the Contents subtree, and
     * never overridden; non-String values give "".
     */
    public String getCredentialStoreKey() {
        Object obj = getAttributeValue("adfCredentialStoreKey");
        return (obj instanceof String) ? ((String)obj).trim(): "";
    }

    public String getCustomKBAPagePath() {
        return getAttributeOrOverrideString("customKbaPagePath",
                                            VALUE);
    }

    public String getCustomLoginPagePath() {
        return getAttributeOrOverrideString("customLoginPagePath",
                                            VALUE);
    }

    /**
     * Falls back to "600" when no override exists and the XML value is missing or empty.
     */
    public String getIdleTimeout() {
        return getAttributeOrOverrideString("idleTimeout",
                                            VALUE,
                                            "600");
    }

    public String getLoginFailuerUrl() {
        return getAttributeOrOverrideString("loginFailureUrl",
                                            URL);
    }

    public String getLoginSuccessUrl() {
        return getAttributeOrOverrideString("loginSuccessUrl",
                                            URL);
    }

    public String getLoginURL() {
        return getAttributeOrOverrideString("login",
                                            URL);
    }

    public String getLogoutURL() {
        return getAttributeOrOverrideString("logout",
                                            URL);
    }

    /**
     * Same fallback rule, with "3" as the default.
     */
    public String getMaxFailuresBeforeCredentialClear() {
        return getAttributeOrOverrideString("maxFailuresBeforeCredentialCleared",
                                            VALUE,
                                            "3");
    }

    /**
     * The connection element's own name attribute, trimmed; mapFromDef compares it with the
     * application's default login reference.
     */
    public String getName() {
        Object obj = getAttributeValue(NAME);
        return (obj instanceof String) ? ((String)obj).trim() : "";
    }

    public String getOammsLocationUpdateEnabled() {
        return getAttributeOrOverrideString("locationUpdateEnabled",
                                            VALUE);
    }

    public String getOammsServiceDomain() {
        return getAttributeOrOverrideString("oammsServiceDomain",
                                            VALUE);
    }

    public String getOammsUrl() {
        return getAttributeOrOverrideString("oammsUrl",
                                            URL);
    }

    public String getOauthAuthorizationEndpoint() {
        return getAttributeOrOverrideString("oauthAuthorizationEndpoint",
                                            URL);
    }

    public String getOauthAuthorizationGrant() {
        return getAttributeOrOverrideString("oauthAuthorizationGrantType",
                                            VALUE);
    }

    public String getOauthClientId() {
        return getAttributeOrOverrideString("oauthClientId",
                                            VALUE);
    }

    public String getOauthClientSecret() {
        String ret = getAttributeOrOverrideString("oauthClientSecret",
                                                  VALUE);
        // The secret is stored obfuscated
        if (ret == null) {
            return null;
        } else {
            return new String(Utility.unobfuscate(ret.toCharArray()));
        }

    }

    public String getOauthRedirectEndpoint() {
        return getAttributeOrOverrideString("oauthRedirectEndpoint",
                                            URL);
    }

    public ArrayList<String> getOauthScope() {
        return getAttributeOrOverrideArrayList(OAUTH_SCOPES, OAUTH_SCOPE, URL);
    }

    public String getOauthTokenEndpoint() {
        return getAttributeOrOverrideString("oauthTokenEndpoint",
                                            URL);
    }

    /**
     * An override counts only when it is a String; any other type falls back to the XML filter
     * list.
     */
    public String getPrivilegesFilter() {
        // The filter is a comma separated list of quoted names
        Object oFilter =
 OverrideManager.getAttributeOverride(getConnectionName(),
                                                                             PRIVILEGE, VALUE);

        // A user-set filter if available
        if (oFilter instanceof String)
            return (String)oFilter;

        // Otherwise the static filters from application.xml
        return getFilterString(PRIVILEGE);

    }

    /**
     * Reads the "value" attribute of the realm node, defaulting to "".
     */
    public String getRealm()
    {   return getAttributeOrOverrideString(
            "realm", VALUE
        );
    }

    /**
     * Same precedence as getPrivilegesFilter, reading "role" children instead of "privilege".
     */
    public String getRolesFilter() {
        // The filter is a comma separated list of quoted names
        Object oFilter =
 OverrideManager.getAttributeOverride(getConnectionName(),
                                                                             ROLE, VALUE);
        // A user-set filter if available
        if (oFilter instanceof String)
            return (String)oFilter;
        // Otherwise the static filters from application.xml
        return getFilterString(ROLE);
    }

    /**
     * Falls back to "28800" when neither an override nor XML value is set.
     */
    public String getSessionTimeout() {
        // 28800 is 8 hrs
        return getAttributeOrOverrideString("sessionTimeout",
                                            VALUE,
                                            "28800");
    }

    /**
     * Defaults to true, unlike isCookieInjectionRequested and isMultiTenantAware, which default to
     * false.
     */
    public boolean injectBasicAuthHeader() {
        return getAttributeOrOverrideBoolean("injectBasicAuthHeader",
                                             VALUE,
                                             true);
    }

    public boolean isAcsCalledAutomatically() {
        return getAttributeOrOverrideBoolean("isAcsCalledAutomatically",
                                             VALUE,
                                             true);
    }

    public boolean isCookieInjectionRequested() {
        return getAttributeOrOverrideBoolean("injectCookiesToRestHttpHeader",
                                             VALUE,
                                             false);
    }

    /**
     * The remember-credentials flags live as children of one "rememberCredentials" node and
     * default to false.
     */
    public boolean isEnableRememberPassword() {
        return getRememberCredentialsValue("enableRememberPassword");
    }

    public boolean isEnableRememberUsername() {
        return getRememberCredentialsValue("enableRememberUserName");
    }

    public boolean isEnableStayLoggedIn() {
        return getRememberCredentialsValue("enableStayLoggedIn");
    }

    public boolean isMultiTenantAware() {
        return getAttributeOrOverrideBoolean("isMultiTenantAware",
                                             VALUE,
                                             false);
    }

    public boolean isRememberPasswordDefault() {
        return getRememberCredentialsValue("rememberPasswordDefault");
    }

    public boolean isRememberUsernameDefault() {
        return getRememberCredentialsValue("rememberUserNameDefault");
    }

    public boolean isStayLoggedInDefault() {
        return getRememberCredentialsValue("stayLoggedInDefault");
    }

    /**
     * @return the embedded browser setting
     */
    public String getEmbeddedBrowser() {
        // Reads the "value" attribute of embeddedBrowser, defaulting to "".
        return getAttributeOrOverrideString("embeddedBrowser",
                                             VALUE);
    }
    
    /**
     * @return attribute map of the connection's settings; cookies and oauthScope are lists,
     *         customAuthHeaders is a map, the rest are strings
     */
    public HashMap<String, Object> mapFromDef() {
        // Booleans are stored as "true" or "false" strings; cookies and oauthScope may be null
        // when their XML nodes are missing, while the header map is never null.
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("authServerType",
                       this.getAuthServerType());
        properties.put("loginFailureUrl",
                       this.getLoginFailuerUrl());
        properties.put("loginSuccessUrl",
                       this.getLoginSuccessUrl());
        properties.put("login",
                       this.getLoginURL());
        properties.put("logout",
                       this.getLogoutURL());
        properties.put("sessionTimeout",
                       this.getSessionTimeout());
        properties.put("idleTimeout",
                       this.getIdleTimeout());
        properties.put("isMultiTenantAware",
                       String.valueOf(this.isMultiTenantAware()));
        properties.put("injectBasicAuthHeader",
                       String.valueOf(this.injectBasicAuthHeader()));
        properties.put("isAcsCalledAutomatically",
                       String.valueOf(this.isAcsCalledAutomatically()));
        properties.put("realm", this.getRealm());
        // The map key "CredentialStoreKey" differs from the XML attribute "adfCredentialStoreKey",
        // as "configURLParam" and "cookies" below differ from their node names.
        properties.put("CredentialStoreKey",
                       this.getCredentialStoreKey());
        properties.put(NAME, this.getName());
        properties.put("maxFailuresBeforeCredentialCleared",
                       this.getMaxFailuresBeforeCredentialClear());
        properties.put("injectCookiesToRestHttpHeader",
                       String.valueOf(this.isCookieInjectionRequested()));
        properties.put("enableStayLoggedIn",
                       String.valueOf(this.isEnableStayLoggedIn()));
        properties.put("stayLoggedInDefault",
                       String.valueOf(this.isStayLoggedInDefault()));
        properties.put("enableRememberUserName",
                       String.valueOf(this.isEnableRememberUsername()));
        properties.put("rememberUserNameDefault",
                       String.valueOf(this.isRememberUsernameDefault()));
        properties.put("enableRememberPassword",
                       String.valueOf(this.isEnableRememberPassword()));
        properties.put("rememberPasswordDefault",
                       String.valueOf(this.isRememberPasswordDefault()));
        properties.put("authenticationMode",
                       this.getConnectivityMode());
        properties.put("appId", this.getAppId());
        properties.put("cookies", this.getCookieNames());
        properties.put("customLoginPagePath",
                       this.getCustomLoginPagePath());
        properties.put("customKbaPagePath",
                       this.getCustomKBAPagePath());
        properties.put("configURLParam",
                       this.getConfigurationURLParam());
        // "true" only when this connection's name equals the application's default login reference
        // name.
        properties.put("isDefaultLoginConnection",
                       ContainerMetaDataManager.getApplicationDefinition().getDefaultLoginReferenceName().equals(this.getName()) ?
                       "true" : "false");

        // OAMMS
        properties.put("oammsUrl",
                       this.getOammsUrl());
        properties.put("oammsServiceDomain",
                       this.getOammsServiceDomain());

        // OAuth
        properties.put("oauthClientId",
                       this.getOauthClientId());
        // The decoded client secret is placed in the map.
        properties.put("oauthClientSecret",
                       this.getOauthClientSecret());
        properties.put("oauthAuthorizationGrantType",
                       this.getOauthAuthorizationGrant());
        properties.put("oauthAuthorizationEndpoint",
                       this.getOauthAuthorizationEndpoint());
        properties.put("oauthTokenEndpoint",
                       this.getOauthTokenEndpoint());
        properties.put("oauthBrowserMode",
                       this.getBrowserMode());
        properties.put("oauthRedirectEndpoint",
                        this.getOauthRedirectEndpoint());
        properties.put(OAUTH_SCOPE,
                       this.getOauthScope());
        properties.put("embeddedBrowser",
                       this.getEmbeddedBrowser());

        // Multi Tenancy
        properties.put(ELEMENT_CUSTOM_AUTH_HEADERS,
                     this.getCustomAuthHeaders());
        properties.put("multiTenantScheme",
                     this.getMultiTenantScheme());
        properties.put("multiTenantHeaderName",
                     this.getMultiTenantHeaderName());
        return properties;
    }

    /**
     * Obtain the developer preference. If there are overrides for this preference, use them. Else,take what was originally there in Application.xml.
     * @param attrName of parameter we are interested in
     * @param attrValue name of value of parameter (the value attribute is always read)
     * @param defaultValue a default value to use if no override and nothing in App.xml
     * @return if not set to anything, then defaultValue, else true or false depending on what the value was set to.
     */
    private boolean getAttributeOrOverrideBoolean(String attrName, String attrValue, boolean defaultValue) {
        // Run over all of the overrides first
        Object obj =
            OverrideManager.getAttributeOverride(getConnectionName(), attrName, VALUE);
        // A Boolean override is returned as is; a String override is parsed with defaultValue as
        // the fallback for unparsable text.
        if (obj instanceof Boolean)
            return (Boolean)obj;
        if (obj instanceof String)
            return Utility.stringToBool((String)obj, defaultValue);

        // Else run over the Shell values
        XmlAnyDefinition def = getConnectionNode(attrName);
        // Without a usable override, the XML node's value attribute decides, and a missing node
        // gives defaultValue.
        return (def != null) ? def.getAttributeBooleanValue(VALUE): defaultValue;
    }

    /**
     * Walks RefAddresses, then the XmlRefAddr whose addrType is "adfmfLogin", then Contents, then
     * the named child; a missing step at any level returns null.
     */
    private XmlAnyDefinition getConnectionNode(String name) {
        XmlAnyDefinition chRefAddresses = getChildDefinition(REF_ADDRESSES);
        if (chRefAddresses == null)
            return null;

        // Other XmlRefAddr siblings with a different addrType are never read.
        XmlAnyDefinition chXmlRefAddr = chRefAddresses.getChildDefinition(XML_REF_ADDR, ADDR_TYPE, ADFMF_LOGIN);
        if (chXmlRefAddr == null)
            return null;

        XmlAnyDefinition chContents = chXmlRefAddr.getChildDefinition(CONTENTS);
        if (chContents == null)
            return null;

        return chContents.getChildDefinition(name);
    }

    /**
     * Joins the name of each matching child of userObjectFilter, e.g. privileges "admin" and
     * "user" give "\"admin\",\"user\""; no filter node or no children gives "".
     */
    private String getFilterString(String type) {
        XmlAnyDefinition filterNode = getConnectionNode(USER_OBJECT_FILTER);
        StringBuilder filter = new StringBuilder("");
        if (filterNode != null) {
            boolean allRoles = true;
            for (Iterator i = filterNode.getChildDefinitions(type).iterator(); i.hasNext();) {
                // make sure we don't have a comma at the beginning
                if (allRoles) {
                    // The flag is cleared after the first item so commas go only between items.
                    allRoles = false;
                } else {
                    filter.append(',');
                }
                XmlAnyDefinition elem = (XmlAnyDefinition)i.next();
                filter.append('"').append((String)elem.getAttributeValue(NAME)).append('"');
            }
        }
        return filter.toString();
    }

    /**
     * Override first: a Boolean is returned directly and a String is parsed.
     */
    private boolean getRememberCredentialsValue(String key) {
        //Connection name overwrite takes priority over developer preference
        Object obj =
            OverrideManager.getAttributeOverride(getConnectionName(), key, VALUE);

        if (obj instanceof Boolean)
            return (Boolean)obj;
        if (obj instanceof String)
            return Utility.stringToBool((String)obj);

        // Run over the Shell values
        XmlAnyDefinition def = getConnectionNode("rememberCredentials");
        XmlAnyDefinition child;
        // Both the rememberCredentials node and the keyed child must exist for the XML value to be
        // used; otherwise false.
        return (def != null && (child = def.getChildDefinition(key)) != null) ? child.getAttributeBooleanValue(VALUE): false;
    }

    private String getAttributeOrOverrideString(String attrName, String attrValue) {
        return getAttributeOrOverrideString(attrName, attrValue, "");
    }

    /**
     * A non-String override is turned into text with toString, e.g. an Integer 300 gives "300";
     * overrides are returned untrimmed, even when empty.
     */
    private String getAttributeOrOverrideString(String attrName, String attrValue, String defaultValue) {

        Object obj = OverrideManager.getAttributeOverride(getConnectionName(), attrName, attrValue);
        // Selected by user preference if available

        if (obj != null) {
            if (obj instanceof String)
                return (String)obj;
            return obj.toString();
        }

        String str = null;

        // Else grab whatever is in the config file
        XmlAnyDefinition def = getConnectionNode(attrName);
        if (def != null)
            str = (String)def.getAttributeValue(attrValue);

        // XML values are trimmed, and a missing or empty value gives defaultValue.
        return Utility.isEmpty(str) ? defaultValue : str.trim();
    }

    /**
     * An override is used only if it is an ArrayList, so a JSONArray left unconverted by
     * addOverrides falls through to the XML list; without a wrapper node the result is null.
     */
    private ArrayList<String> getAttributeOrOverrideArrayList(String attrarrayWrapperName, String attrArrayItemsName, String attrValue) {
        Object obj =
 OverrideManager.getAttributeOverride(getConnectionName(),
                                                                             attrarrayWrapperName, attrValue);
        if (obj instanceof ArrayList)
            return (ArrayList)obj;
        XmlAnyDefinition def = getConnectionNode(attrarrayWrapperName);

        if (def != null) {
            ArrayList<String> strList = new ArrayList<String>();
            for (XmlAnyDefinition declared : (List<XmlAnyDefinition>)def.getChildDefinitions(
                    attrArrayItemsName)) {
                // Items without the attribute add null entries to the list.
                strList.add((String)declared.getAttributeValue(attrValue));
            }
            return strList;
        }
        return null;
    }

    // Custom HTTP headers, from the override or else from the connection node
    public HashMap<String, String> getCustomAuthHeaders() {
        // Only a HashMap override is returned; addOverrides produces one when the value arrives as
        // a JSON object.
        Object obj =
            OverrideManager.getAttributeOverride(getConnectionName(),
                                                 CONTENTS,
                                                 ELEMENT_CUSTOM_AUTH_HEADERS);
        if (obj instanceof java.util.HashMap)
            return (java.util.HashMap<String, String>)obj;

        // The fallback builds a new map each call and returns it empty when no header nodes exist.
        HashMap<String, String> headers = new HashMap<String, String>();
        XmlAnyDefinition definition =
            getConnectionNode(ELEMENT_CUSTOM_AUTH_HEADERS);
        if (definition != null) {
            List<XmlAnyDefinition> childDefs =
                (List<XmlAnyDefinition>)definition.getChildDefinitions(ELEMENT_CUSTOM_AUTH_HEADER);
            if (childDefs != null) {
                for (XmlAnyDefinition childDef : childDefs) {
                    String name = childDef.getAttributeStringValue("name");
                    // Headers with a null or empty name are skipped.
                    if (!Utility.isEmpty(name)) // never let name be null or empty.
                    {
                        String value = childDef.getAttributeStringValue("value");
                        // A missing value becomes "", and a repeated name keeps the last value
                        // read.
                        if(value == null)
                            value = "";
                        headers.put(name, value);
                    }
                }
            }
        }
        return headers;
    }

    public String getMultiTenantScheme() {
        // Defaults to "custom_header" when nothing is set.
        return getAttributeOrOverrideString("multiTenantScheme", VALUE, "custom_header");
    }

    public String getMultiTenantHeaderName() {
        // The IdentityDomainHeaderName override key maps to this node; without it the XML value or
        // "X-ID-TENANT-NAME" is used.
        return getAttributeOrOverrideString("multiTenantHeaderName", VALUE, "X-ID-TENANT-NAME");
    }

}
