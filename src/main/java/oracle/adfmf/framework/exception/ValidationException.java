package oracle.adfmf.framework.exception;

/**
 * Thrown when a value fails a validation rule. The validator gives its severity as an index:
 * 0 error, 1 warning, 2 informational; any other index counts as error.
 */
public class ValidationException
  extends AdfException
{
  private static final long serialVersionUID = -1536917203875014463L;

  private static final String[] SEVERITIES = { ERROR, WARNING, INFO };

  /**
   * Constructor.
   *
   * @param message the validation message
   * @param severity severity index, 0 error, 1 warning, 2 informational
   */
  public ValidationException(String message,
                             int    severity)
  {
    super(message, ((severity >= 0) && (severity < SEVERITIES.length)) ? SEVERITIES[severity] : ERROR);
  }
}
