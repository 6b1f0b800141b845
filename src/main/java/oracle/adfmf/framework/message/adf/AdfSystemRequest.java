package oracle.adfmf.framework.message.adf;

/**
 * Marks a request handled by the system request handler (the feature context manager) rather
 * than by the feature context of the channel.
 */
public interface AdfSystemRequest
  extends AdfRequest
{
}
