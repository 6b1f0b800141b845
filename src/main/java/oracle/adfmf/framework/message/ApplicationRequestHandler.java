package oracle.adfmf.framework.message;

import oracle.adfmf.framework.message.adf.AdfApplicationRequest;
import oracle.adfmf.framework.message.adf.AdfResponse;

/**
 * Handles the application requests that arrive on the channel of one feature.
 */
public interface ApplicationRequestHandler
{
  /**
   * Handles an application request.
   *
   * @param request the incoming application request
   * @return the response to send back, or null for none
   */
  public AdfResponse handle(AdfApplicationRequest request);
}
