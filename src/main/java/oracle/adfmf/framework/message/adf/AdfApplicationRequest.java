package oracle.adfmf.framework.message.adf;

/**
 * Marks a request handled by the feature context of the channel it arrives on.
 */
public interface AdfApplicationRequest
  extends AdfRequest
{
}
