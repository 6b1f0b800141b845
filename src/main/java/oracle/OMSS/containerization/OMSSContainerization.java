package oracle.OMSS.containerization;

import java.util.Base64;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfContainerUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.internal.containerization.ContainerizationPlatform;

/**
 * Containerization platform backed by a native layer. Values come from reflective container calls
 * to NATIVE_CLASS_NAME, and each one is cached in properties after its first successful fetch.
 */
public class OMSSContainerization implements ContainerizationPlatform {
    // Constants
    public static final String NATIVE_CLASS_NAME =
        "oracle.omss.containerization.OMSSContainerizationNativeLayerImpl";
    public static final String NATIVE_GET_PROPERTY_METHOD = "getProperty";
    public static final String NATIVE_GET_KEY_METHOD = "getKey";

    public static final String NATIVE_LOGOUT_METHOD = "logout";

    // Properties
    public static final String VERSION_PROPERTY = "version";
    public static final String USERNAME_PROPERTY = "containerizationUsername";
    public static final String CONTAINERIZATION_ENABLED =
        "containerizationEnabled";

    public static final String ENCRYPT_FILE_IO_PROPERTY = "encryptFileIO";
    public static final String ENCRYPT_DATABASE_PROPERTY = "encryptDatabase";

    public static final String BASE64_KEY = "base64Key";

    /**
     * This is a per-instance cache. Plain properties are stored under their own names. Keys are
     * stored as "KEY[namespace.keyName]", so the two kinds cannot collide.
     */
    protected Properties properties = new Properties();

    // Static holders for cached data.
    private static Boolean _cachedContainerizationEnabledResult = null;

    public OMSSContainerization() {
        super();
    }

    /**
         * Used to determine whether containerization has been applied to an
         * application or not.
         *
         * @return whether containerization, in some form or another, has been
         * applied.
         */
    public boolean isContainerizationEnabled() {
        // The result is held in a static field, so once set it is shared by every instance. It is
        // never refreshed for the life of the class.
        if (_cachedContainerizationEnabledResult != null) {
            return _cachedContainerizationEnabledResult;
        }
        // The null check is repeated inside the lock so that only the first caller goes to the
        // native layer. If the lookup fails, getPropertyValue gives null and parseBoolean(null) is
        // false, so a failed lookup is cached as false for good.
        synchronized (this.getClass()) {
            if (_cachedContainerizationEnabledResult == null) {
                _cachedContainerizationEnabledResult =
                        Boolean.parseBoolean(this.getPropertyValue(CONTAINERIZATION_ENABLED));
            }
        }
        return _cachedContainerizationEnabledResult;
    }

    /**
         *
         * @param namespace  Used to determine what application to retrieve the key for.
         * @param keyName The name key value.
         * @param defValue The default value.
         * @return the decoded base64 value of the key, or the default value on error.
         */
    public byte[] getPassword(String namespace, String keyName,
                              byte[] defValue) {
        // Every failure falls back to defValue. That covers a missing key (getKeyValue throws
        // AdfException) and text that is not valid base64 (the decoder throws
        // IllegalArgumentException).
        try {
            String key = getKeyValue(namespace, keyName);

            return Base64.getDecoder().decode(key.getBytes());
        } catch (Throwable t) {
            // On any error fall back to the default value.
        }

        return defValue;
    }

    /**
         * Used to request the container to log out.
         *
         * @return true = logging out, false = not logging out in any form or fashion.
         */
    public boolean logout(String endpoint) {
        // The native call's return value is ignored. The method returns false only when the call
        // throws.
        try {
            AdfmfContainerUtilities.invokeContainerMethod(NATIVE_CLASS_NAME,
                                                          NATIVE_LOGOUT_METHOD,
                                                          new Object[] {
                                                          endpoint });
        } catch (Throwable t) {
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                      "logout", "oracle.adfmf.resource.CDCErrorBundle",
                      "ADF-MF-11192",
                      new Object[] { endpoint });

            return false;
        }

        return true;
    }


    /**
         * Used to get the version of the containerization platform that is
         * installed.
         *
         * @return the String version of the current containerization platform.
         */
    public String getVersion() {
        return getPropertyValue(VERSION_PROPERTY);
    }

    /**
         * Used to determine whether auth token is available for a particular endpoint
         *
         * @return true = yes, false = no
         */
    public boolean isAuthenticated(String endPoint) {
        // The native getProperty call receives the endpoint's attributes flattened into pairs,
        // with the auth type added last: [k1, v1, k2, v2, ..., authType].
        String authType = SecurityUtil.getAuthType(endPoint);

        // The cast holds because getKeyValueArray always returns a LinkedList, empty when there is
        // no attribute map.
        LinkedList keyValueArray =
            (LinkedList)getKeyValueArray(SecurityUtil.getEndPoint(endPoint));

        keyValueArray.add(authType);

        // result starts as "" so that a failed call counts as not authenticated. Only the exact
        // string "true" gives true; a null result is also false.
        String result = "";
        try {
            result =
                    (String)AdfmfContainerUtilities.invokeContainerMethod(NATIVE_CLASS_NAME,
                                                                          NATIVE_GET_PROPERTY_METHOD,
                                                                          keyValueArray.toArray());
        } catch (Throwable t) {
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                      "isAuthenticated", "oracle.adfmf.resource.CDCErrorBundle",
                      "ADF-MF-11186",
                      new Object[] { keyValueArray.toArray() });
        }

        if ("true".equals(result)) {
            return true;
        }

        return false;
    }

    /**
         * Gets a value by looking in the properties.
         * @return value
         */
    public String getUsername() {
        return getPropertyValue(USERNAME_PROPERTY);
    }

    /**
     * A missing or unreadable property gives false. Unlike isContainerizationEnabled, nothing is
     * cached beyond the properties map, so a failed lookup is retried on the next call.
     */
    public boolean isResourceTypeContainerizationEnabled(String propertyName) {
        return Boolean.parseBoolean(this.getPropertyValue(propertyName));
    }

    /**
         * Gets a value by looking in the properties. If the value is not yet filled
         * in the properties hashtable, goes to the containerization layer to find the
         * value, then fills it in the hashtable (so that the next time it takes no time
         * to retrieve it)
         * @param propertyName name of property to look for
         * @return propertyValue
         */
    protected String getPropertyValue(String propertyName) {
        // Properties rejects null values. If the native layer answers null, setProperty throws,
        // the catch returns null, and nothing is cached, so the next call asks again.
        String propertyValue = properties.getProperty(propertyName);
        if (propertyValue == null) {
            try {
                propertyValue =
                        (String)AdfmfContainerUtilities.invokeContainerMethod(NATIVE_CLASS_NAME,
                                                                              NATIVE_GET_PROPERTY_METHOD,
                                                                              new Object[] {
                                                                              propertyName });
                properties.setProperty(propertyName, propertyValue);
            } catch (Throwable t) {
                return null;
            }
        }
        return propertyValue;
    }

    /**
         * Gets a value for a key by looking in the properties. If the value is not yet filled
         * in the properties hashtable, goes to the containerization layer to find the
         * value, then fills it in the hashtable (so that the next time it takes no time
         * to retrieve it)
         * @param namespace
         * @param keyName
         * @return keyValue
         * @throws Exception
         */
    protected String getKeyValue(String namespace,
                                 String keyName) throws Exception {
        // For example, namespace "app" and keyName "db" give the cache name "KEY[app.db]".
        String mapName = "KEY[" + namespace + "." + keyName + "]";
        String keyValue = properties.getProperty(mapName);
        if (keyValue == null) {
            try {
                keyValue =
                        (String)AdfmfContainerUtilities.invokeContainerMethod(NATIVE_CLASS_NAME,
                                                                              NATIVE_GET_KEY_METHOD,
                                                                              new Object[] {
                                                                              namespace,
                                                                              keyName });
                // A null answer from the native layer makes setProperty throw. It is then logged
                // as ADF-MF-11188 and ends in the "no key found" exception below.
                properties.setProperty(mapName, keyValue);
            } catch (Throwable t) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                          "getKeyValue", "oracle.adfmf.resource.CDCErrorBundle",
                          "ADF-MF-11188",
                          new Object[] { namespace, keyName });
            }
        }
        // This method never returns null. A missing key always surfaces as AdfException.
        if (keyValue != null)
            return keyValue;
        else
            throw new AdfException("no key found", "ERROR");
    }

    /**
     * Flattens the map into an alternating key, value list that follows the map's iteration order.
     * A null map gives an empty list.
     */
    private LinkedList<String> getKeyValueArray(Map<String,
                                                String> connectionToAttrList) {
        LinkedList attributesList = new LinkedList();
        if (connectionToAttrList != null) {
            for (Map.Entry<String, String> entry :
                 connectionToAttrList.entrySet()) {
                attributesList.add(entry.getKey());
                attributesList.add(entry.getValue());
            }
        }
        return attributesList;
    }
}
