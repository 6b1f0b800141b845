package oracle.adfmf.framework.api;

import oracle.adfmf.json.JSONObject;

/**
 * A bean that adjusts its own JSON: after JSONBeanSerializationHelper.toJSON has serialized the
 * bean properties, it passes the JSONObject to modifyJSON and uses the result.
 */
public interface PostJSONSerializable {
  /**
   * Adjusts the serialized form of this bean.
   * @param json the bean properties as serialized (including ".type")
   * @return the JSONObject to use
   */
  public JSONObject modifyJSON(JSONObject json);
}
