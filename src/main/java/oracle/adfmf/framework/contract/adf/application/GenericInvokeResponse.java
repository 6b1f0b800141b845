package oracle.adfmf.framework.contract.adf.application;

import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.contract.adf.AdfMessageHandlerFactory;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.message.adf.AdfHeader;
import oracle.adfmf.framework.message.adf.AdfMessageImpl;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;

/**
 * Response to a GenericInvokeRequest. The body is either
 * {"result": JSON value, "resultType": Java class name of the value} or
 * {"error": AdfException JSON}. The class name lets getResult give back the value's own type
 * (for example String[] or HashMap) where the JSON alone would not tell; without it the JSON value
 * is returned as is.
 */
public class GenericInvokeResponse
  extends AdfMessageImpl
  implements AdfResponse
{
  private static final long serialVersionUID = 8873214509162207745L;

  private static final String RESULT_KEY      = "result";
  private static final String RESULT_TYPE_KEY = "resultType";

  /**
   * Reads a response from its message text.
   *
   * @param data the message text
   */
  public GenericInvokeResponse(String data)
  {
    super(AdfHeader.parse(data), data.substring(AdfHeader.ADF_HEADER_SIZE));
  }

  /**
   * Creates the (empty, null result) response to a request.
   *
   * @param request the request answered
   */
  public GenericInvokeResponse(GenericInvokeRequest request)
  {
    super(new AdfHeader(GenericInvokeRequest.GENERIC_INVOKE_TYPE,
                        request.getHeader().getReferenceId(), 0,
                        request.getHeader().getReferenceId()),
          "{}");
  }

  /**
   * Sets the result carried by this response.
   *
   * @param value the result; a JSONObject or JSONArray is kept as it is, anything else is
   *        converted with JSONBeanSerializationHelper.toJSON
   * @throws AdfException when the value cannot be converted
   */
  public void setResult(Object value)
  {
    JSONObject json = new JSONObject();

    try
    {
      if (value == null)
      {
        json.put(RESULT_KEY, JSONObject.NULL);
      }
      else
      {
        // JSON values travel as they are; anything else is converted.
        json.put(RESULT_KEY, ((value instanceof JSONObject) || (value instanceof JSONArray)) ?
                             value : JSONBeanSerializationHelper.toJSON(value));
        json.put(RESULT_TYPE_KEY, value.getClass().getName());
      }
    }
    catch (Exception e)
    {
      throw (e instanceof AdfException) ? (AdfException)e : new AdfException(e);
    }

    setBody(json.toString());
  }

  /**
   * Returns the result carried by this response.
   *
   * @return the result, converted to its Java type when the type is known
   * @throws AdfException the failure reported by an error response, or the failure to read the body
   */
  public Object getResult()
  {
    JSONObject json;

    try
    {
      json = new JSONObject(getBody());
    }
    catch (Exception e)
    {
      throw new AdfException(e);
    }

    Object error = json.opt(AdfMessageHandlerFactory.ERROR_KEY);
    if (error instanceof JSONObject)
    {
      throw toException((JSONObject)error);
    }

    Object value = json.opt(RESULT_KEY);
    if ((value == null) || (value == JSONObject.NULL))
    {
      return null;
    }

    String typeName = optString(json, RESULT_TYPE_KEY);
    if (typeName == null)
    {
      return value;
    }

    try
    {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      if (loader == null)
      {
        loader = GenericInvokeResponse.class.getClassLoader();
      }
      Class type = Class.forName(typeName, false, loader);

      return type.isInstance(value) ? value : JSONBeanSerializationHelper.fromJSON(type, value);
    }
    catch (ClassNotFoundException e)
    {
      // A type unknown on this side leaves the JSON value as it is.
      return value;
    }
    catch (Exception e)
    {
      throw (e instanceof AdfException) ? (AdfException)e : new AdfException(e);
    }
  }

  public boolean isHandledOnTheContainer()
  {
    return true;
  }

  public boolean isHandledOnTheEmbeddedJVM()
  {
    return true;
  }

  /**
   * Rebuilds the reported exception from AdfException.toJSON output.
   */
  private static AdfException toException(JSONObject error)
  {
    String message = optString(error, "message");
    AdfException e;

    try
    {
      e = new AdfException(message, optString(error, "severity"));
    }
    catch (IllegalArgumentException iae)
    {
      // A missing or unknown severity counts as ERROR.
      e = new AdfException(message, AdfException.ERROR);
    }

    String type = optString(error, ".type");
    if (type != null)
    {
      e.setType(type);
    }

    return e;
  }

  /**
   * @return the string value of a name, or null when it is missing or not a string
   */
  private static String optString(JSONObject json,
                                  String key)
  {
    Object value = json.opt(key);
    return (value instanceof String) ? (String)value : null;
  }
}
