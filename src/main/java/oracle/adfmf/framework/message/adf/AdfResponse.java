package oracle.adfmf.framework.message.adf;

/**
 * A response message. Only a response marked ready is sent.
 */
public interface AdfResponse
  extends AdfMessage
{
  /**
   * @return true if this response may be sent
   */
  public boolean isResponseReady();

  /**
   * Marks this response as ready to be sent or not.
   *
   * @param ready true if the response may be sent
   */
  public void setResponseReady(boolean ready);
}
