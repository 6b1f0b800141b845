/*
 * Handles the 1.0 describe format. It finds self and child links by their attributes, builds
 * request JSON for built-in and custom operations, and unpacks JSON responses. It is a singleton
 * created on first getInstance call. Whether a response is a collection decides both how it is
 * parsed and the answer of isSingleValueReturned.
 */
package oracle.adfmf.dc.ws.rest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.metadata.bean.OperationDefinition;
import oracle.adfmf.util.Utility;

class ADFbcRestDescribeUtility_1_0 extends ADFbcRestDescribeUtility {
    public static ADFbcRestDescribeUtility_1_0 s_instance;

    public static ADFbcRestDescribeUtility getInstance() {
        if (s_instance == null) {
            s_instance = new ADFbcRestDescribeUtility_1_0();
        }

        return s_instance;
    }

    private ADFbcRestDescribeUtility_1_0() {}

    @Override
    public boolean isSelfUrl(RestResponseWrapper wrapper) {
        // Reads only the rel attribute, so a wrapper without rel is never a self link.
        return "self".equals(wrapper.getAttributeValue("rel"));
    }

    @Override
    public String getChildName(RestResponseWrapper wrapper) {
        Set<String> attrNames = wrapper.getAttributeNames();

        // A child link needs rel, href, name and kind; extra attributes are allowed. For example,
        // {rel, href, name} returns null.
        if (attrNames.size() < 4 || !attrNames.contains("rel") ||
            !attrNames.contains("href") ||
            !attrNames.contains("name") ||
            !attrNames.contains("kind") ) {
            return null;
        }

        return (String)wrapper.getAttributeValue("name");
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

        String responseType = od.getResponseTypes();
        if (Utility.isNotEmpty(responseType)) {
            // Does a case-insensitive substring match on the declared response types, so any list
            // that contains the resource-collection media type counts as a collection.
            return responseType.toLowerCase().indexOf("vnd.oracle.adf.resourcecollection+json") > -1;
        }

        return false;
    }

    @Override
    public RestResponseWrapper processResponseAsJSON(Object returnValue, OperationDefinition od, String name,
                                                     String result) {
        try {
            JSONObject json = new JSONObject(result);

            // A custom operation's wrapper is built from the "result" field, not from the whole
            // object.
            if (od.isCustomOperation()) {
                String response = json.optString("result");
                return (response != null) ? RestResponseWrapper.create(response) : null;
            }

            // For a collection, hasMore is first copied onto the return value, then the items
            // array is wrapped. A missing or non-array items value falls through to null.
            if (isResponseTypeCollection(od)) {
                processCollectionAttributes(returnValue, json);

                Object items = json.opt("items");
                if (items instanceof JSONArray) {
                    return RestResponseWrapper.create("items", (JSONArray)items);
                }
            } else {
                return RestResponseWrapper.create(name, json);
            }
        }
        catch (Exception ex) {}

        // Reached on a parse error, on a swallowed exception, or on a collection with no items
        // array.
        return null;
    }

    @Override
    public boolean isSingleValueReturned(OperationDefinition od) {
        return !isResponseTypeCollection(od);
    }

    private void processCollectionAttributes(Object returnValue, JSONObject json) {
        if (returnValue instanceof ADFbcRestGenericVirtualType) {

            Object hasMoreObj = json.opt("hasMore");
            // A hasMore that is missing or not a boolean is passed on as null, not false.
            Boolean hasMore = (hasMoreObj instanceof Boolean) ? (Boolean)hasMoreObj : null;

            ((ADFbcRestGenericVirtualType)returnValue).setHasMore(hasMore);
        }
    }
    
    private String getBuiltInJSONPayload(HashMap parameters) {
        JSONObject out = new JSONObject();

        // Only a lone parameter is used, and its flattened map becomes the top-level fields. Zero
        // or several parameters, or a value that is not a map, give {}.
        if (parameters.size() == 1) {
            Object value = getPayloadParameter(parameters, (String)parameters.keySet().iterator().next());
            if (value instanceof Map) {
                Map mapOfInputs = (Map)value;
                for (String key : (Set<String>)mapOfInputs.keySet()) {
                    putQuietly(out, key, mapOfInputs.get(key));
                }
            }
        }

        return out.toString();
    }

    private String getCustomJSONPayload(OperationDefinition od, HashMap parameters) {
        JSONObject json = new JSONObject();

        Object value;
        JSONObject entry;
        JSONArray params = new JSONArray();

        putQuietly(json, "name", od.getId());

        // Each non-empty key becomes its own one-field object in the parameters array. For
        // example, {a:1, b:null} gives [{a:1}]. The order follows the HashMap.
        for (String key : (Set<String>)parameters.keySet()) {
            if (Utility.isEmpty(key)) {
                continue;
            }

            // Flattening turns maps and generic types whose attributes are all null into null, so
            // such parameters are dropped as well.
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
        return json.toString();
    }
}
