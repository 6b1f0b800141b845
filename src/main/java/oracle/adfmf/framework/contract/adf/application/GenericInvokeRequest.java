package oracle.adfmf.framework.contract.adf.application;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.message.adf.AdfApplicationRequest;
import oracle.adfmf.framework.message.adf.AdfHeader;
import oracle.adfmf.framework.message.adf.AdfMessageImpl;
import oracle.adfmf.framework.message.adf.AdfRequest;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;

/**
 * Request to call a method by name on the other side of a channel: the embedded JVM calls
 * container handler methods with it, and the container calls static Java methods with it. The
 * body is {"classname": ..., "method": ..., "params": [JSON values]}.
 *
 * @see GenericInvokeRequestHandler
 * @see GenericInvokeResponse
 */
public class GenericInvokeRequest
  extends AdfMessageImpl
  implements AdfRequest, AdfApplicationRequest
{
  private static final long serialVersionUID = -3308712659921840391L;

  /**
   * Message type of generic invoke requests and responses.
   */
  public static final int GENERIC_INVOKE_TYPE = 1;

  private static final String CLASSNAME_KEY = "classname";
  private static final String METHOD_KEY    = "method";
  private static final String PARAMS_KEY    = "params";

  private String    classname  = null;
  private String    method     = null;
  private JSONArray parameters = null;

  /**
   * Creates a request with a new reference id.
   */
  public GenericInvokeRequest()
  {
    super(new AdfHeader(GENERIC_INVOKE_TYPE, 0, 0, AdfHeader.createReferenceId()));
  }

  /**
   * Reads a request from its message text.
   *
   * @param data the message text
   * @throws AdfException when the text or its body cannot be read
   */
  public GenericInvokeRequest(String data)
  {
    super(AdfHeader.parse(data), data.substring(AdfHeader.ADF_HEADER_SIZE));

    try
    {
      JSONObject json = new JSONObject(super.getBody());
      this.classname = json.getString(CLASSNAME_KEY);
      this.method = json.getString(METHOD_KEY);
      Object params = json.opt(PARAMS_KEY);
      this.parameters = (params instanceof JSONArray) ? (JSONArray)params : null;
    }
    catch (Exception e)
    {
      throw new AdfException(e);
    }
  }

  public String getClassname()
  {
    return this.classname;
  }

  public void setClassname(String classname)
  {
    this.classname = classname;
  }

  public String getMethod()
  {
    return this.method;
  }

  public void setMethod(String method)
  {
    this.method = method;
  }

  /**
   * @return the parameters, an empty array if none were set
   */
  public JSONArray getParameters()
  {
    if (this.parameters == null)
    {
      this.parameters = new JSONArray();
    }
    return this.parameters;
  }

  public void setParameters(JSONArray parameters)
  {
    this.parameters = parameters;
  }

  /**
   * Returns the body built from the class name, method and parameters.
   */
  @Override
  public String getBody()
  {
    JSONObject json = new JSONObject();

    try
    {
      json.put(CLASSNAME_KEY, this.classname);
      json.put(METHOD_KEY, this.method);
      json.put(PARAMS_KEY, getParameters());
    }
    catch (Exception e)
    {
      throw new AdfException(e);
    }

    return json.toString();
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
   * Creates the response; its correlation id is this request's reference id.
   */
  public AdfResponse createResponse()
  {
    return new GenericInvokeResponse(this);
  }
}
