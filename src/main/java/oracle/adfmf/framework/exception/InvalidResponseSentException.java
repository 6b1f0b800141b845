package oracle.adfmf.framework.exception;

import oracle.adfmf.framework.message.adf.AdfResponse;

/**
 * Thrown when a response that is null or not marked ready is handed to a channel for sending.
 */
public class InvalidResponseSentException
  extends AdfException
{
  private static final long serialVersionUID = -4527390615308112774L;

  /**
   * Constructor.
   *
   * @param response the rejected response; may be null
   */
  public InvalidResponseSentException(AdfResponse response)
  {
    super(((response == null) ? "A null response cannot be sent" :
           "A response that is not ready cannot be sent: " + response.toString()), ERROR);
  }
}
