package oracle.adfmf.framework;

/**
 * What a request handler may use of the context a request arrived on: the feature context
 * manager for system requests, a feature context for application requests.
 */
public interface FeatureContextAccessor {
  /**
   * The channel the context talks to the container on.
   */
  public AdfChannel getAdfChannel();

  /**
   * The name of the context.
   */
  public String getName();

  /**
   * Whether the context may be used.
   */
  public boolean isAvailable();

  /**
   * The name of the current life cycle state of the context.
   */
  public String getCurrentState();
}
