package oracle.adfmf.framework.contract.adf.application;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.framework.message.adf.AdfResponseHandler;

/**
 * Takes the response to a GenericInvokeRequest and gives its result.
 */
public class GenericInvokeResponseHandler
  implements AdfResponseHandler
{
  private AdfResponse response = null;
  private Object result = null;

  public GenericInvokeResponseHandler()
  {
  }

  public void setResponse(AdfResponse response)
  {
    this.response = response;
  }

  public AdfResponse getResponse()
  {
    return this.response;
  }

  /**
   * Reads the result from the response.
   *
   * @throws AdfException the failure the other side reported, or a response that is not a
   *         generic invoke response
   */
  public void process()
  {
    if (!(response instanceof GenericInvokeResponse))
    {
      throw new AdfException("Unexpected response to a generic invoke: " + response,
                             AdfException.ERROR);
    }
    this.result = ((GenericInvokeResponse)response).getResult();
  }

  /**
   * @return the result read by process, null before
   */
  public Object getResult()
  {
    return this.result;
  }
}
