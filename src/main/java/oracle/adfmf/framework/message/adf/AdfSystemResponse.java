package oracle.adfmf.framework.message.adf;

/**
 * Marks the response to a system request.
 */
public interface AdfSystemResponse
  extends AdfResponse
{
}
