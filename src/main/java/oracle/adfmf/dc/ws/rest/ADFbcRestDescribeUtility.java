package oracle.adfmf.dc.ws.rest;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.bean.OperationDefinition;
import oracle.adfmf.util.GenericType;

/**
 * Base for the legacy and 1.0 describe formats. get chooses one per bean definition, and the
 * static helpers turn parameter values into JSON-ready forms.
 */
abstract class ADFbcRestDescribeUtility {
    /**
     * Determines whether the given wrapper represents a 'self' rel/href pair.
     *
     * @param wrapper the incoming RestResponseWrapper instance to check
     * @return true if the wrapper is of a 'self' type, false otherwise
     */
    public abstract boolean isSelfUrl(RestResponseWrapper wrapper);

    /**
     * Returns the name of the child based on the wrapper type
     * 
     * @param wrapper the incoming RestResponseWrapper instance to check
     * @return the name of the child, or null if this is not a child-type description
     */
    public abstract String getChildName(RestResponseWrapper wrapper);

    /**
     * Builds up JSON payload from a set of parameters
     * 
     * @param od the OperationDefinition being executed
     * @param parameters the list of name-value pairs of parameters to include in the payload
     * @return a JSON payload to pass for the current operation, represented as a string
     */
    public abstract String getJSONPayload(OperationDefinition od, HashMap parameters);

    /**
     * Whether the response type is of a collection type.
     * 
     * @param od the OperationDefinition being executed
     * @return true if the response is a collection type, false if not
     */
    public abstract boolean isResponseTypeCollection(OperationDefinition od);

    /**
     * Whether the operation returns only a single simple type value
     *
     * @param od the OperationDefinition being executed
     * @return true if the operation returns only a single simple-type value
     */
    public abstract boolean isSingleValueReturned(OperationDefinition od);

    /**
     * Processes the response to the operation depending on the shape of the data contained
     * in the result.
     *
     * @param returnValue the object receiving the result
     * @param od the OperationDefinition being executed
     * @param name the name of the returned element
     * @param result string containing JSON data to parse
     * @return the RestResponseWrapper representing the JSONObject parsed, if appropriate
     */
    public abstract RestResponseWrapper processResponseAsJSON(Object returnValue, OperationDefinition od,
                                                              String name, String result);

    /**
     * A null jbd selects the 1.0 format.
     */
    static public ADFbcRestDescribeUtility get(JavaBeanDefinition jbd) {
        boolean legacy = isLegacyDescribe(jbd);

        if (legacy) {
            return ADFbcRestDescribeUtility_Legacy.getInstance();
        }

        return ADFbcRestDescribeUtility_1_0.getInstance();
    }

    static protected Object getPayloadParameter(HashMap parameters, String parameterName) {
        Object value = parameters.get(parameterName);
        return processParameter(value);
    }

    /**
     * A JSONException is printed and otherwise ignored, so building the payload carries on after a
     * failed put.
     */
    static protected void putQuietly(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recurses through nested GenericType and Map values, so every level is converted. A byte[]
     * becomes a Base64 string; for example, {1,2,3} becomes "AQID". All other values pass through
     * unchanged.
     */
    private static Object processParameter(Object param) {
        if (param instanceof GenericType) {
            return typeToMap((GenericType) param);
        } else if (param instanceof Map) {
            return typeToMap((Map) param);
        } else if (param instanceof byte[]) {
            return new String(Base64.getEncoder().encode((byte[]) param));
        }

        return param;
    }

    private static Map typeToMap(GenericType value) {
        HashMap<String, Object> out = new HashMap<>();

        // Attributes whose converted value is null are left out by addIfNonNull.
        for (int i = 0, c = value.getAttributeCount(); i < c; i++) {
            addIfNonNull(out, value.getAttributeInfo(i).name, processParameter(value.getAttribute(i)));
        }

        // An object with no non-null attributes becomes null. Its parent then drops it as well, so
        // empty nested objects disappear from the payload.
        return returnMapIfNotEmpty(out);
    }

    private static Map typeToMap(Map value) {
        HashMap<String, Object> out = new HashMap<>();

        // Keys are taken to be strings. The same null pruning applies as for GenericType.
        for (Map.Entry<String, Object> entry : (Set<Map.Entry>) value.entrySet()) {
            addIfNonNull(out, entry.getKey(), processParameter(entry.getValue()));
        }

        return returnMapIfNotEmpty(out);
    }

    /**
     * Returning null instead of an empty map is what lets addIfNonNull prune empty nested values.
     */
    private static Map returnMapIfNotEmpty(Map out) {
        if (out == null || out.isEmpty())
            return null;

        return out;
    }

    private static void addIfNonNull(Map m, String attrName, Object value) {
        if (value != null) {
            m.put(attrName, value);
        }
    }

    private static boolean isLegacyDescribe(JavaBeanDefinition jbd) {
        if (jbd != null) {
            // The bean attribute "isLegacyDescribe" decides which format get returns.
            Boolean val = jbd.getAttributeBooleanValue("isLegacyDescribe");
            return val;
        }

        return false;
    }
}
