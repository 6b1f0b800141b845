package oracle.adfmf.framework.message;

import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.framework.message.adf.AdfSystemRequest;

/**
 * Handles the system requests that arrive on a channel.
 */
public interface SystemRequestHandler
{
  /**
   * Handles a system request.
   *
   * @param request the incoming system request
   * @return the response to send back, or null for none
   */
  public AdfResponse handle(AdfSystemRequest request);

  /**
   * Returns the name of this handler.
   *
   * @return the handler name
   */
  public String getName();
}
