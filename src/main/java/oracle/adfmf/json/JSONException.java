package oracle.adfmf.json;

/**
 * Thrown when a JSON text cannot be parsed, or a value asked for is missing or of
 * another type.  Unchecked, like the org.json exception it stands for.
 */
public class JSONException
  extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  public JSONException(Throwable cause)
  {
    super(cause.getMessage(), cause);
  }
}
