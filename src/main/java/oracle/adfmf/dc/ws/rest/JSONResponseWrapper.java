/*
 * Turns a parsed JSON array or object into a tree of RestResponseWrapper nodes. Nested arrays and
 * objects become child wrappers built through RestResponseWrapper.create, while an object's other
 * members become attributes stored as strings. Children and attributes are filled once in the
 * constructors, and the getters then expose them.
 */
package oracle.adfmf.dc.ws.rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;

/**
 * Specialized response wrapper for JSON REST payloads for ADFmf.
 */
class JSONResponseWrapper extends RestResponseWrapper
{
  JSONResponseWrapper(final String tag, final JSONArray ja)
  {
    name = tag;
    // Every element becomes a child named after the array's own tag; elements that fail to read or
    // are scalars are dropped, so [{"a":1}, 5] gives one child.
    for (int i = 0, l = ja.length(); i < l; ++i)
    {
      Object obj = null;
      try
      {
        obj = ja.get(i);
      }
      catch (JSONException e)
      {
        obj = null;
      }
      if (obj instanceof JSONArray)
      {
        children.add(RestResponseWrapper.create(name, (JSONArray)obj));
      }
      else if (obj instanceof JSONObject)
      {
        children.add(RestResponseWrapper.create(name, (JSONObject)obj));
      }
    }
  }

  JSONResponseWrapper(final String tag, final JSONObject jo)
  {
    name = tag;

    final String[] names = JSONObject.getNames(jo);
    // A null name array is treated as an object with no members.
    for (int i = 0, l = names == null ? 0 : names.length; i < l; ++i)
    {
      final String key = names[i];
      Object value = null;
      try
      {
        value = jo.get(key);
      }
      catch (JSONException e)
      {
        value = null;
      }
      if (value instanceof JSONArray)
      {
        children.add(RestResponseWrapper.create(key, (JSONArray)value));
      }
      else if (value instanceof JSONObject)
      {
        children.add(RestResponseWrapper.create(key, (JSONObject)value));
      }
      else
      {
        // Scalars are stored as their optString text, so {"n":1} gives attribute n with value "1".
        final String val = jo.optString(key);
        attrs.put(key, val);
      }
    }
  }

  @Override
  String getText()
  {
    // JSON wrappers carry no text body, so this always returns null.
    return (null);
  }

  @Override
  Set getAttributeNames()
  {
    return (attrs.keySet());
  }

  @Override
  Object getAttributeValue(final String attr)
  {
    return (attrs.get(attr));
  }

  @Override
  String getElementName()
  {
    return (name);
  }

  @Override
  List getChildren()
  {
    return (children);
  }

  @Override
  boolean isADFbcRest()
  {
    return (true);
  }

  private final String name;

  private final Map attrs = new HashMap();

  private final List children = new ArrayList();
}
