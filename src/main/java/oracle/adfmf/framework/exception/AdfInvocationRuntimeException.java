package oracle.adfmf.framework.exception;

/**
 * Unchecked exception for a failed invocation (web service, bean method, configuration
 * transport). Besides the severity it carries a numeric code (for example the HTTP status).
 */
public class AdfInvocationRuntimeException
  extends AdfException
{
  private static final long serialVersionUID = 3810447326951853031L;

  private int code = -1;

  /**
   * Constructor.
   *
   * @param message exception message
   * @param severity severity level of the exception
   * @param invocationType kind of invocation that failed, for example "WEBSERVICE" (not kept)
   * @param code numeric error code, for example an HTTP status
   */
  public AdfInvocationRuntimeException(String message,
                                       String severity,
                                       String invocationType,
                                       int    code)
  {
    super(message, severity);
    this.code = code;
  }

  /**
   * Constructor.
   *
   * @param t the cause of the failure
   * @param severity severity level of the exception
   * @param invocationType kind of invocation that failed, for example "WEBSERVICE" (not kept)
   * @param code numeric error code, for example an HTTP status
   */
  public AdfInvocationRuntimeException(Throwable t,
                                       String    severity,
                                       String    invocationType,
                                       int       code)
  {
    super(t, severity);
    // Keeps the original failure reachable through getCause.
    initCause(t);
    this.code = code;
  }

  /**
   * Returns the numeric error code.
   *
   * @return the code, -1 when none applies
   */
  public int getCode()
  {
    return this.code;
  }
}
