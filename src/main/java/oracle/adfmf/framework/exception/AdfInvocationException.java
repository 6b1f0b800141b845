package oracle.adfmf.framework.exception;

/**
 * Checked exception thrown to application code when invoking a data control method fails. It
 * wraps the AdfInvocationRuntimeException raised by the invocation, which stays available as the
 * cause.
 */
public class AdfInvocationException
  extends Exception
{
  private static final long serialVersionUID = -2384601570839237117L;

  /**
   * Constructor.
   *
   * @param e the runtime exception raised by the invocation
   */
  public AdfInvocationException(AdfInvocationRuntimeException e)
  {
    super((e != null) ? e.getMessage() : null, e);
  }
}
