package oracle.adfmf.framework.message.adf;

/**
 * A message exchanged over a channel between the embedded JVM and the container. Its text form
 * (toString) is what travels: the fixed-width header followed by the body.
 *
 * @see AdfHeader
 */
public interface AdfMessage
{
  /**
   * Returns the header of this message.
   *
   * @return the header
   */
  public AdfHeader getHeader();

  /**
   * @return true if this message is a request
   */
  public boolean isRequestMessage();

  /**
   * @return true if this message is a response
   */
  public boolean isResponseMessage();

  /**
   * @return true if this message is a system request
   */
  public boolean isSystemRequest();

  /**
   * @return true if the container handles this message
   */
  public boolean isHandledOnTheContainer();

  /**
   * @return true if the embedded JVM handles this message
   */
  public boolean isHandledOnTheEmbeddedJVM();

  /**
   * Returns the text form of this message: header followed by body.
   *
   * @return the message text
   */
  public String toString();
}
