package oracle.adfmf.framework.api;

/**
 * A type that deserializes itself: JSONBeanSerializationHelper.fromJSON creates an instance with
 * the no-argument constructor and returns the result of its fromJSON instead of setting bean
 * properties.
 */
public interface JSONDeserializable {
  /**
   * Builds the value for the given JSON.
   * @param json the JSON value (a JSONObject, JSONArray, String, number, boolean or null)
   * @return the deserialized value
   * @throws Exception when the JSON cannot be deserialized
   */
  public Object fromJSON(Object json) throws Exception;
}
