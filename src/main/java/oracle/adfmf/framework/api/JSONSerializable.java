package oracle.adfmf.framework.api;

/**
 * A type that serializes itself: JSONBeanSerializationHelper.toJSON uses the result of toJSON
 * instead of serializing the object's bean properties.
 */
public interface JSONSerializable {
  /**
   * Returns the JSON form of this object (a JSONObject, JSONArray, String, number, boolean or
   * null).
   * @return the JSON form
   * @throws Exception when the object cannot be serialized
   */
  public Object toJSON() throws Exception;
}
