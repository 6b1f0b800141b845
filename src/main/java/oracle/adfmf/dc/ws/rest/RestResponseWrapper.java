package oracle.adfmf.dc.ws.rest;

import java.util.List;
import java.util.Set;

import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.XmlAnyDefinition;

/** This class wraps the REST Service response so that the difference in ADFbcREST and other REST standards will not
 * matter to the rest of the system - e.g. ADFbc REST List items are children of a parent with nodes with empty name.
 */

abstract class RestResponseWrapper {
  abstract String getText();  // The text of the node

  abstract Set getAttributeNames(); // The attribute names of the node

  abstract Object getAttributeValue(String attrName); // Value of the named attribute

  abstract String getElementName(); // Name of node

  abstract List getChildren(); //List of child wrappers

  /**
   * Default false. It decides whether RestGenericType builds ADFbcRestGenericType and splits child
   * nodes into one object per item.
   */
  boolean isADFbcRest() {
    return false;
  }

  /**
   * Factories pick the wrapper from the response form: raw string, parsed XML definition, or named
   * JSON array or object.
   */
  static RestResponseWrapper create(String response) {
    return new StringResponseWrapper(response);
  }

  static RestResponseWrapper create(XmlAnyDefinition response) {
    return new AnyResponseWrapper(response);
  }

  static RestResponseWrapper create(String name, JSONArray array) {
    return new JSONResponseWrapper(name, array);
  }

  static RestResponseWrapper create(String name, JSONObject object) {
    return new JSONResponseWrapper(name, object);
  }

}
