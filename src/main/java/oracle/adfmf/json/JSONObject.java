package oracle.adfmf.json;

import java.util.Iterator;

/**
 * An unordered collection of name/value pairs, kept in an org.json object.  Nested
 * objects and arrays are handed out as {@link JSONObject} and {@link JSONArray} of this
 * package; values of this package put in are stored as their org.json counterparts.
 * Errors are reported as {@link JSONException}.
 */
public class JSONObject
  implements org.json.JSONString
{
  /**
   * The JSON null value (the org.json one, so that it serialises as null).
   */
  public static final Object NULL = org.json.JSONObject.NULL;

  final org.json.JSONObject m_object;

  public JSONObject()
  {
    m_object = new org.json.JSONObject();
  }

  /**
   * Parse a JSON object text.
   *
   * @param json the text
   * @throws JSONException when the text is not a JSON object
   */
  public JSONObject(String json)
  {
    try
    {
      m_object = new org.json.JSONObject(json);
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  JSONObject(org.json.JSONObject object)
  {
    m_object = object;
  }

  /**
   * Wrap an org.json value into this package's type; other values are returned as they are.
   */
  static Object wrap(Object value)
  {
    if (value instanceof org.json.JSONObject)
    {
      return new JSONObject((org.json.JSONObject) value);
    }
    if (value instanceof org.json.JSONArray)
    {
      return new JSONArray((org.json.JSONArray) value);
    }
    return value;
  }

  /**
   * Unwrap a value of this package into its org.json counterpart; other values are
   * returned as they are.
   */
  static Object unwrap(Object value)
  {
    if (value instanceof JSONObject)
    {
      return ((JSONObject) value).m_object;
    }
    if (value instanceof JSONArray)
    {
      return ((JSONArray) value).m_array;
    }
    return value;
  }

  /**
   * @param key the name
   * @return the value
   * @throws JSONException when there is no such name
   */
  public Object get(String key)
  {
    try
    {
      return wrap(m_object.get(key));
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  public String getString(String key)
  {
    try
    {
      return m_object.getString(key);
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  public JSONObject getJSONObject(String key)
  {
    try
    {
      return new JSONObject(m_object.getJSONObject(key));
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  public JSONArray getJSONArray(String key)
  {
    try
    {
      return new JSONArray(m_object.getJSONArray(key));
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  /**
   * @return an iterator over the names
   */
  public Iterator keys()
  {
    return m_object.keys();
  }

  /**
   * @return the value, or null when there is no such name
   */
  public Object opt(String key)
  {
    return wrap(m_object.opt(key));
  }

  /**
   * @return the value as a string, or "" when there is no such name
   */
  public String optString(String key)
  {
    return m_object.optString(key);
  }

  public JSONObject optJSONObject(String key)
  {
    org.json.JSONObject value = m_object.optJSONObject(key);
    return value != null ? new JSONObject(value) : null;
  }

  public JSONArray optJSONArray(String key)
  {
    org.json.JSONArray value = m_object.optJSONArray(key);
    return value != null ? new JSONArray(value) : null;
  }

  /**
   * Put a name/value pair; a null value removes the name.
   *
   * @return this object
   */
  public JSONObject put(String key, Object value)
  {
    try
    {
      m_object.put(key, unwrap(value));
      return this;
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  public JSONObject put(String key, boolean value)
  {
    return put(key, Boolean.valueOf(value));
  }

  public JSONObject put(String key, int value)
  {
    return put(key, Integer.valueOf(value));
  }

  /**
   * Put a name/value pair when both are not null.
   *
   * @return this object
   */
  public JSONObject putOpt(String key, Object value)
  {
    if (key != null && value != null)
    {
      put(key, value);
    }
    return this;
  }

  /**
   * @return the value that was removed, or null
   */
  public Object remove(String key)
  {
    return wrap(m_object.remove(key));
  }

  /**
   * @return the names of the object, or null when it has none
   */
  public static String[] getNames(JSONObject object)
  {
    return object == null ? null : org.json.JSONObject.getNames(object.m_object);
  }

  /**
   * @return the JSON text of a value
   */
  public static String valueToString(Object value)
  {
    try
    {
      return org.json.JSONObject.valueToString(unwrap(value));
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  /**
   * @return a JSON text of the object
   */
  public String toString()
  {
    return m_object.toString();
  }

  /**
   * @return the JSON text of the object, as org.json writes it when it is nested in an org.json value
   */
  public String toJSONString()
  {
    return toString();
  }
}
