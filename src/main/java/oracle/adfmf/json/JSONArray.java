package oracle.adfmf.json;


/**
 * An ordered sequence of values, kept in an org.json array.  Nested objects and arrays
 * are handed out as {@link JSONObject} and {@link JSONArray} of this package.
 * Errors are reported as {@link JSONException}.
 */
public class JSONArray
  implements org.json.JSONString
{
  final org.json.JSONArray m_array;

  public JSONArray()
  {
    m_array = new org.json.JSONArray();
  }

  /**
   * Parse a JSON array text.
   *
   * @param json the text
   * @throws JSONException when the text is not a JSON array
   */
  public JSONArray(String json)
  {
    try
    {
      m_array = new org.json.JSONArray(json);
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  JSONArray(org.json.JSONArray array)
  {
    m_array = array;
  }

  public int length()
  {
    return m_array.length();
  }

  /**
   * @return the value at the index
   * @throws JSONException when the index is out of range
   */
  public Object get(int index)
  {
    try
    {
      return JSONObject.wrap(m_array.get(index));
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  public String getString(int index)
  {
    try
    {
      return m_array.getString(index);
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  public JSONObject getJSONObject(int index)
  {
    try
    {
      return new JSONObject(m_array.getJSONObject(index));
    }
    catch (org.json.JSONException e)
    {
      throw new JSONException(e);
    }
  }

  /**
   * Append a value.
   *
   * @return this array
   */
  public JSONArray put(Object value)
  {
    m_array.put(JSONObject.unwrap(value));
    return this;
  }

  /**
   * @return a JSON text of the array
   */
  public String toString()
  {
    return m_array.toString();
  }

  /**
   * @return the JSON text of the array, as org.json writes it when it is nested in an org.json value
   */
  public String toJSONString()
  {
    return toString();
  }
}
