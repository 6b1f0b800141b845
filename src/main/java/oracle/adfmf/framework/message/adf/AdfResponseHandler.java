package oracle.adfmf.framework.message.adf;

/**
 * Receives the response to an outgoing request. The channel sets the response when it arrives;
 * process then interprets it.
 */
public interface AdfResponseHandler
{
  /**
   * Stores the response that arrived.
   *
   * @param response the response
   */
  public void setResponse(AdfResponse response);

  /**
   * Returns the response that arrived.
   *
   * @return the response, or null while none has arrived
   */
  public AdfResponse getResponse();

  /**
   * Interprets the response that arrived.
   */
  public void process();
}
