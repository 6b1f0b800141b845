package oracle.adfmf.framework.message.adf;

/**
 * A message exchanged over a channel between the embedded JVM and the container. Its text form
 * (toString) is what travels: the fixed-width header followed by the body.
 *
 * @see AdfHeader
 */
public interface AdfMessage
{
  public AdfHeader getHeader();

  public boolean isRequestMessage();

  public boolean isResponseMessage();

  public boolean isSystemRequest();

  public boolean isHandledOnTheContainer();

  public boolean isHandledOnTheEmbeddedJVM();

  /**
   * Returns the text form of this message: header followed by body.
   */
  public String toString();
}
