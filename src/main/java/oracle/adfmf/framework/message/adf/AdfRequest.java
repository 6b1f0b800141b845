package oracle.adfmf.framework.message.adf;

/**
 * A request message. Its response carries the request's reference id as correlation id.
 */
public interface AdfRequest
  extends AdfMessage
{
  /**
   * Creates an empty response to this request.
   *
   * @return the response, correlated to this request
   */
  public AdfResponse createResponse();
}
