/*
 * Handles the legacy describe format, which is chosen when the bean definition sets
 * isLegacyDescribe. It is a singleton created on first getInstance call. Links are told apart by
 * element name, not by attributes. A built-in payload wraps its single parameter in an array under
 * the parameter's own key, and a custom payload is nested inside an Action object. Responses are
 * read either from an array named after the element or from ActionResult.
 */
package oracle.adfmf.dc.ws.rest;

import java.util.HashMap;
import java.util.Set;

import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.metadata.bean.OperationDefinition;
import oracle.adfmf.util.Utility;

class ADFbcRestDescribeUtility_Legacy extends ADFbcRestDescribeUtility {
    private static ADFbcRestDescribeUtility_Legacy s_instance;

    public static ADFbcRestDescribeUtility getInstance() {
        if (s_instance == null) {
            s_instance = new ADFbcRestDescribeUtility_Legacy();
        }

        return s_instance;
    }

    private ADFbcRestDescribeUtility_Legacy() {}

    @Override
    public boolean isSelfUrl(RestResponseWrapper wrapper) {
        // The element name itself must be "self"; the attributes are not checked.
        return "self".equals(wrapper.getElementName());
    }

    @Override
    public String getChildName(RestResponseWrapper wrapper) {
        Set<String> attrNames = wrapper.getAttributeNames();

        // Exactly two attributes, rel and href, mark a child link. Any extra attribute, such as
        // name, makes this return null.
        if (attrNames.size() != 2 || !attrNames.contains("rel") || !attrNames.contains("href")) {
            return null;
        }

        return wrapper.getElementName();
    }

    @Override
    public String getJSONPayload(OperationDefinition od, HashMap parameters) {
        if (od.isCustomOperation()) {
            return getCustomJSONPayload(od, parameters);
        }
        else {
            return getBuiltInJSONPayload(parameters);
        }
    }

    @Override
    public boolean isResponseTypeCollection(OperationDefinition od) {
        if (od.isCustomOperation()) {
            return false;
        }

        // Only the built-in "get" can return a collection, and only when its definition says it is
        // one.
        if (!"get".equals(od.getId())) {
            return false;
        }

        return od.isCollection();
    }

    @Override
    public RestResponseWrapper processResponseAsJSON(Object returnValue, OperationDefinition od, String name,
                                                     String result) {
        try {
            JSONObject json = new JSONObject(result);

            // A custom result sits in ActionResult.result; if ActionResult is missing, the method
            // falls through to null.
            if (od.isCustomOperation()) {
                JSONObject actionResultObj = json.optJSONObject("ActionResult");
                if (actionResultObj != null) {
                    String response = actionResultObj.optString("result");
                    return (response != null) ? RestResponseWrapper.create(response) : null;
                }
            }
            else {
                // A built-in result must be an array stored under the element name, for example
                // {"Dept":[...]} for name Dept. A single object under that key gives null.
                Object list = json.opt(name);
                if(list instanceof JSONArray) {
                    return RestResponseWrapper.create(name, (JSONArray)list);
                }
            }
        }
        catch (Exception ex) {}

        return null;
    }

    @Override
    public boolean isSingleValueReturned(OperationDefinition od) {
        // A legacy response is never treated as one simple value.
        return false;
    }

    private String getBuiltInJSONPayload(HashMap parameters) {
        JSONObject out = new JSONObject();

        // One parameter p=v, with v flattened first, becomes {"p":[v]}. Zero or several parameters
        // give {}.
        if (parameters.size() == 1) {
            String key = (String)parameters.keySet().iterator().next();
            Object value = getPayloadParameter(parameters, key);

            JSONArray ary = new JSONArray();
            ary.put(value);

            putQuietly(out, key, ary);
        }

        return out.toString();
    }

    /**
     * SAMPLE:
     *
     * {"Action":
     *  {"name":"someMethod",
     *      "parameters":[ {"someParamName":"someParamValue"},
     *                     {"someParamName":"someParamValue"} ]
     *  }
     * }
     *
     * @param od the OperationDefinition being executed
     * @param parameters the name-value pairs of parameters to include in the payload
     * @return the JSON payload, represented as a string
     */
    private String getCustomJSONPayload(OperationDefinition od, HashMap parameters) {
        JSONObject json = new JSONObject();

        Object value;
        JSONObject entry;
        JSONArray params = new JSONArray();

        putQuietly(json, "name", od.getId());

        // Builds the same one-field entries per key as the 1.0 builder. The difference is the
        // outer Action object added below.
        for (String key : (Set<String>)parameters.keySet()) {
            if (Utility.isEmpty(key)) {
                continue;
            }

            value = getPayloadParameter(parameters, key);

            // parameters without a value are left out of the payload
            if (value == null) {
                continue;
            }

            entry = new JSONObject();
            putQuietly(entry, key, value);

            params.put(entry);
        }

        putQuietly(json, "parameters", params);

        // The name and parameters go inside "Action", which gives the nesting shown in the sample.
        JSONObject wrapper = new JSONObject();
        putQuietly(wrapper, "Action", json);

        return wrapper.toString();
    }    
}
