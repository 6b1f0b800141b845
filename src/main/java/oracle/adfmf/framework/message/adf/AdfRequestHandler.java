package oracle.adfmf.framework.message.adf;

import oracle.adfmf.framework.FeatureContextAccessor;
import oracle.adfmf.framework.exception.AdfException;

/**
 * Does the work of one incoming request. The handler class of a request is named after the
 * request class with the suffix "Handler" and has a constructor taking the request.
 *
 * @see oracle.adfmf.framework.contract.adf.AdfMessageHandlerFactory#getAdfRequestHandler
 */
public interface AdfRequestHandler
{
  /**
   * Processes the request given to the constructor.
   *
   * @param accessor the feature context (or manager) the request arrived for
   * @return the response to send back, or null for none
   * @throws AdfException when processing fails
   */
  public AdfResponse process(FeatureContextAccessor accessor)
    throws AdfException;
}
