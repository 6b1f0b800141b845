package oracle.adfmf.framework.exception;

/**
 * Thrown when an incoming request finds no handler for its kind (system or application request).
 */
public class UnhandledAdfMessageException
  extends AdfException
{
  private static final long serialVersionUID = 6675001929017392618L;

  /**
   * Constructor.
   *
   * @param referenceId reference id of the unhandled message
   * @param messageType type of the unhandled message
   */
  public UnhandledAdfMessageException(int referenceId,
                                      int messageType)
  {
    super("No handler for message " + referenceId + " of type " + messageType, ERROR);
  }
}
