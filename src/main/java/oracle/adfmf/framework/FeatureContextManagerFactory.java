package oracle.adfmf.framework;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Factory of the single feature context manager, whose type depends on the channel side.
 */
public class FeatureContextManagerFactory {
  /**
   * The manager is created once and shared. Access goes through the synchronized getInstance.
   */
  protected static FeatureContextManager sFeatureContextManager = null;

  private static FeatureContextManager createFeatureContextManager(String[] startupVirtualFeatures) {

    String cname = null;
    // The embedded channel side selects the embedded manager and the container side the native one.
    // Any other value leaves no class name, and null is returned.
    if (Utility.getChannelSide() == Utility.CHANNEL_SIDE_EMBEDDED) {
      cname = FeatureContextManager.EMBEDDED_FCM_TYPE;
    } else if (Utility.getChannelSide() == Utility.CHANNEL_SIDE_CONTAINER) {
      cname = FeatureContextManager.NATIVE_FCM_TYPE;
    }

    if (!Utility.isEmpty(cname)) {

      try {

        // The feature names are wrapped in an Object[] so that the String[] is passed as the
        // single constructor argument rather than spread out as varargs. The target class must
        // declare a (String[]) constructor.
        return (FeatureContextManager)Class.forName(cname).getDeclaredConstructor(new Class[] {
          String[].class
        }).newInstance(new Object[] { startupVirtualFeatures });
      } catch (Exception ex) {
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
          Trace.log(Utility.FrameworkLogger, Level.WARNING,
            FeatureContextManagerFactory.class,
            "createFeatureContextManager",
            "oracle.adfmf.resource.SharedInfoBundle",
            "ADF-MF-40014", new Object[] { ex.toString() });
        }
        // On failure the field stays null, so a later getInstance call with feature names tries
        // again.
        ex.printStackTrace();
      }
    }

    // if we are here we have a problem
    return null;
  }

  /**
   * <p>
   * Loads the single application feature context manager.
   * </p>
   * @param startUpVirtualFeatures names of the features to pre-register; if null and no
   *        manager exists yet, null is returned
   * @return the FeatureContextManager instance
   */
  public static synchronized FeatureContextManager getInstance(String[] startUpVirtualFeatures) {
    if (sFeatureContextManager == null) {
      // Without feature names, an absent manager is not created and null is returned.
      if (startUpVirtualFeatures == null) {
          return null;
      }

      sFeatureContextManager = createFeatureContextManager(startUpVirtualFeatures);
    }

    return sFeatureContextManager;
  }

  /**
   * This never creates a manager; it returns null until one has been created with feature names.
   */
  public static FeatureContextManager getInstance() {
    return getInstance(null);
  }


}
