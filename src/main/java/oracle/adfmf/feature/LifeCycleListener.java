package oracle.adfmf.feature;

/**
 * Listener of a feature's life cycle, registered on its feature context. The feature state model
 * calls the methods named in LifeCycleStateModel.FEATURE_LIFECYCLE_METHOD_NAMES that the listener
 * has; these two are the ones every feature listener provides.
 */
public interface LifeCycleListener
{
  /**
   * Called when the feature becomes the current feature.
   */
  public void activate();

  /**
   * Called when the feature stops being the current feature.
   */
  public void deactivate();
}
