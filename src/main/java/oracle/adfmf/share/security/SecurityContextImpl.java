package oracle.adfmf.share.security;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import oracle.adfmf.container.environment.User;
import oracle.adfmf.framework.Scope;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Implements the SecurityContext class.
 */
public class SecurityContextImpl extends Scope implements SecurityContext, JSONSerializable {


    public static final String AUTHENTICATED_PROP = "authenticated";
    public static final String USERGRANTEDPRIVILEGE_PROP = "userGrantedPrivilege";
    public static final String USERINROLE_PROP = "userInRole";
    public static final String USERNAME_PROP = "userName";
    private static final String PRIVILEGES = "privileges";
    private static final String ROLES = "roles";
    private static final String USERID = "userId";

    /**
     * Caches the retrieved user objects.
     *
     * The key is the service name,
     * value is the User instance
     */
    private final static Map<String, User> s_userObjectMap = new ConcurrentHashMap();

    /**
     * Records the actual auth mode.
     *
     * The key is service name, value is the auth mode
     */
    private final static Map<String, String> s_userAuthModeMap = new ConcurrentHashMap();
 
    //keep track if each service has a server side session
    private final static Map<String,Boolean> s_userServerSessionMap = new ConcurrentHashMap();

    /**
     * Set while toJSON is serializing this object.
     */
    protected boolean serializing = false;

    private final class userGrantedPrivilege_Thunk extends HashMap {
        
        public Object get(Object key) {
            if (isSerializing()) return super.get(key);

            String granted = hasPrivilege((String)key);
            super.put(key , granted);
            return granted;
        }
    }

    private final class userInRole_Thunk extends HashMap {
        
        @Override
        public Object get(Object key) {
            if (isSerializing()) return super.get(key);

            String granted = isUserInRole((String)key);
            super.put(key , granted);
            return granted;
        }
    }

    public SecurityContextImpl() {
        super("SecurityContext");
        super.put(USERGRANTEDPRIVILEGE_PROP, new userGrantedPrivilege_Thunk() , false);
        super.put(USERINROLE_PROP, new userInRole_Thunk() , false);
    }
    /**
     * Return a value for the given key. The authenticated and userName values are looked up and stored
     * in the map, except during serialization when an already stored value is returned.
     *
     * @param s the key for which they want the value.
     *
     * @return the value for this key.
     */
    @Override
    public Object get(Object s) {
        if (isSerializing() && containsKey(s))
            return super.get(s);

        if (AUTHENTICATED_PROP.equals(s)) {
            String authenticated = isAuthenticated();
            super.put(AUTHENTICATED_PROP, authenticated, false);
            return authenticated;
        } else if (USERNAME_PROP.equals(s)) {
            String userName = getUserName();
            super.put(USERNAME_PROP, userName , false);
            return userName;
        }

        return super.get(s);
    }

    /**
     * Store a key and value in the map.
     *
     * @param key the key to use to store the value in the map.
     * @param value the value for the object in the map.
     * @return null.
     */
    public Object put(Object key, Object value) {
        return null;
    }

    /**
     * Generates a JSON object using all of the known values for this object.
     *
     * @return a JSON object.
     * @throws Exception a runtime error.
     */
    public Object toJSON() throws Exception {
         synchronized (this) {
            serializing = true;

            String[] keys = {AUTHENTICATED_PROP, USERGRANTEDPRIVILEGE_PROP, USERINROLE_PROP, USERNAME_PROP};
            HashMap thisMap = new HashMap();
            for (int idx = 0; idx < keys.length; idx++) {
                Object value = get(keys[idx]);
                thisMap.put(keys[idx], value);
            }
            Object obj = JSONBeanSerializationHelper.toJSON(thisMap);

            serializing = false;

            return obj;
        }

    }

    /**
     * Is this object in the middle of a serialization operation?
     *
     * @return if this is in the middle of a serialization operation.
     */
    protected synchronized boolean isSerializing() {
        return serializing;
    }

    /**
     * Return the user name.
     * @return username.
     * @throws AdfException
     */
    public String getUserName() throws AdfException {
        String result = "";
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityUtil.class,
                      "getUserName", "");

        if (SecurityUtil.isCurrentFeatureSecure()) {
            try {
                String credentialKey = SecurityUtil.getCurrentCredentialKey();
                if (credentialKey == null) return result;  

                result = SecurityUtil.getUsername(credentialKey);
            } catch (Throwable e) {
                if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityUtil.class,
                              "getUserName",
                              e.getLocalizedMessage());
            }
        }

        return result;
    }

   /**
    * Determine is the user is in a role.
    * @param role the role to test.
    * @return "true" if they are in the given role, "false" otherwise.
    * @throws AdfException
    */
    public String isUserInRole(String role) throws AdfException {
        String result = "false";
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityUtil.class,
                      "isUserInRole", "");

        if (SecurityUtil.isCurrentFeatureSecure()) {
            try {
                if (SecurityUtil.getCurrentCredentialKey() == null) return result;

                User userObjects = getUserObjects(SecurityUtil.getCurrentCredentialKey());
                
                if (userObjects != null) {
                    result = Arrays.asList(userObjects.getRoles()).contains(role) ? "true" : "false";
                } else {
                    result =
                        SecurityUtil.isUserInRole(SecurityUtil.getCurrentCredentialKey(), role) ? "true" : "false";
                }
            } catch (Throwable e) {
                if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityUtil.class,
                              "isUserInRole",
                              e.getLocalizedMessage());
            }
        }

        return result;
    }

   /**
    * Does the user have the given privilege.
    * @param requestedPrivilege the privilege to check against.
    * @return "true" if they have the privilege, "false" otherwise.
    * @throws AdfException
    */
    public String hasPrivilege(String requestedPrivilege) throws AdfException {
        String result = "false";
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE,
                      SecurityUtil.class, "hasPrivilege",
                      "");

        if (SecurityUtil.isCurrentFeatureSecure()) {
            try {
                if (SecurityUtil.getCurrentCredentialKey() == null) return result;

                User userObjects = getUserObjects(SecurityUtil.getCurrentCredentialKey());
                
                if (userObjects != null) {
                    result = Arrays.asList(userObjects.getPrivileges()).contains(requestedPrivilege) ? "true" : "false";
                } else {
                    result =
                        SecurityUtil.hasPrivilege(SecurityUtil.getCurrentCredentialKey(), requestedPrivilege) ? "true" :
                        "false";
                }
            } catch (Throwable e) {
                if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE,
                              SecurityUtil.class, "hasPrivilege",
                              e.getLocalizedMessage());
            }
        }

        return result;
    }


   /**
    * Determine if the user is authenticated.
    * @return "true" if they are authenticated, "false" otherwise.
    * @throws AdfException
    */
    public String isAuthenticated() throws AdfException {
        String result = "false";
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE,
                      SecurityUtil.class, "isAuthenticated",
                      "");

        if (SecurityUtil.isCurrentFeatureSecure()) {
            try {
                if (SecurityUtil.getCurrentCredentialKey() == null) return result;
                
                result = SecurityUtil.isAuthenticated(SecurityUtil.getCurrentCredentialKey(), false);
            } catch (Throwable e) {
                if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE,
                              SecurityUtil.class, "isAuthenticated",
                              e.getLocalizedMessage());
            }
        }

        return result;
    }


    public static User getUserObjects(String username) {
        return s_userObjectMap.get(username);
    }
    
    public static String getActualAuthMode(String service) {
        return s_userAuthModeMap.get(service);
    }
    
    public static String setActualAuthMode(String service,String authType) {
        return s_userAuthModeMap.put(service, authType);
    }
    
    public static boolean hasServerSession(String service)
    {
        Boolean sessionPresent=s_userServerSessionMap.get(service);
        if(sessionPresent!=null)
        {
            return sessionPresent.booleanValue();
        }
        return false;
    }
    
    public static Boolean setHasServerSession(String service, boolean hasSession)
    {
        return s_userServerSessionMap.put(service, hasSession);
    }
    
    public static User clearUserObjects(String username) {
        s_userAuthModeMap.remove(username);
        s_userServerSessionMap.remove(username);
        return s_userObjectMap.remove(username);
    }
    
    /**
     * Cache the ACS returned user objects in a map.
     * @param service
     * @param jsonObjStr
     * @param userName
     * @return the cached user object
     */
    public static User cacheUserObjects(String service, String jsonObjStr, String userName) {
        JSONObject jsonObj = null;
        User jsonUserObject = new User();
        jsonUserObject.setUsername(userName);

        s_userObjectMap.remove(service);
        
        if (Utility.isEmpty(jsonObjStr)) {
            s_userObjectMap.put(service, jsonUserObject);
            return jsonUserObject;
        }
        

        try {
           jsonObj = new JSONObject(jsonObjStr);
        } catch (JSONException e) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityContextImpl.class,
                      "cacheUserObjects",
                      "ACS returned string that is not parsed to a JSON object.");            
        }

        String provisionedUsername = null; 
        try {
            provisionedUsername = (String)jsonObj.get(USERID);
        } catch (JSONException e) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityContextImpl.class,
                      "cacheUserObjects",
                      "ACS returned JSON object that does not contain user ID.");
            throw new AdfException("ACS returned wrong username", "ERROR");
        }
        if (!userName.equals(provisionedUsername)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityContextImpl.class,
                      "cacheUserObjects",
                      "ACS returned wroing user ID.");
            throw new AdfException("ACS returned wrong username", "ERROR");
        }

        try {
            jsonUserObject.setRoles(getArrayFromJSONArray(jsonObj.get(ROLES)));
        } catch (JSONException e) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityContextImpl.class,
                      "cacheUserObjects",
                      "Failed to set roles.");                    
        }

        try {
            jsonUserObject.setPrivileges(getArrayFromJSONArray(jsonObj.get(PRIVILEGES)));
        }
        catch (JSONException e) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, SecurityContextImpl.class,
                      "cacheUserObjects",
                      "Failed to set privileges.");
        }

        s_userObjectMap.put(service, jsonUserObject);

        return jsonUserObject;        
    }           

    private static String[] getArrayFromJSONArray(Object jsonArrayObject) {
        if (jsonArrayObject == null)
            return null;

        if (jsonArrayObject instanceof JSONArray) {
            JSONArray jArray = (JSONArray)jsonArrayObject;
            String[] result = new String[jArray.length()];
            
            for (int i = 0; i < result.length; i++) {
                try {
                    result[i] = jArray.getString(i);                            
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            return result;
        }
        else if (jsonArrayObject instanceof String) {
            String[] result = new String[1];
            result[0] = (String)jsonArrayObject;
            return result;
        }

        return null;
    }
}
