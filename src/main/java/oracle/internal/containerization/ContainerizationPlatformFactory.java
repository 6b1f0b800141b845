package oracle.internal.containerization;

import java.util.logging.Level;

import oracle.OMSS.containerization.OMSSContainerization;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Selects and caches the first enabled containerization platform.
 */
public class ContainerizationPlatformFactory {

  /**
   *  The C14n Platform that is being used (or null for none installed).
   */
  private static volatile ContainerizationPlatform _c14nPlatform = null;

  /**
   *  This installs C14n - a list of C14n Platform implementations in the order that they will be tested.
   */
  private static Class[] _possiblePlatforms = new Class[] { OMSSContainerization.class, NoContainerization.class };


  /**
   *  Installs the list of possible C14n Platforms. 
   */
  public static void installPlatformList(Class[] possiblePlatforms) {
    if (possiblePlatforms != null) {
      // A null list keeps the current list.
      _possiblePlatforms = possiblePlatforms;
    }
    // The cache is always cleared, so the next lookup probes the list again.
    _c14nPlatform = null;
  }

  /**
   *  Returns the first C14n platform in the list that is enabled, or null if none is.
   */
  public static ContainerizationPlatform getContainerizationPlatform() {
    // Once a platform is cached, later calls return it without taking the lock.
    if (_c14nPlatform != null) {
      return _c14nPlatform;
    }
    else {
      synchronized (ContainerizationPlatformFactory.class) {
        // Try having another go (in case one of the other thread found one while we were waiting to test this one).

        if (_c14nPlatform != null) {
          // Rechecked under the lock because another thread may have finished probing while this
          // one waited.
          return _c14nPlatform;
        }

        // We are loading it for the first time.

        // For each class in the list...
        for (int i = 0, imax = _possiblePlatforms.length; i < imax; i++) {
          // Order matters: the first enabled platform wins. NoContainerization always reports
          // enabled, so it acts as the fallback, and any class listed after it is never tried.
          Class possiblePlatformClass = _possiblePlatforms[i];
          // newInstance needs an accessible no-argument constructor. Any Throwable, including
          // linkage errors from a missing class, is logged at FINEST and skipped.
          try {
            // Attempt to instantiate an object of this class
            Object testPlatform = possiblePlatformClass.newInstance();

            // If this could have been the class, test isContainerizationEnabled
            if (testPlatform != null && testPlatform instanceof ContainerizationPlatform
                && ((ContainerizationPlatform)testPlatform).isContainerizationEnabled()) {
              _c14nPlatform = (ContainerizationPlatform)testPlatform;
              break;
            }

            // This class is not a C14n Platform, or C14n for that Platform was not enabled.
            if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
              Trace.log(Utility.FrameworkLogger, Level.FINEST, ContainerizationPlatformFactory.class,
                       "getContainerizationPlatform", "oracle.adfmf.resource.CDCInfoBundle", 
                       "ADF-MF-40137", new Object[] { possiblePlatformClass.getName() });
            }
          }
          catch (Throwable t) {
            // Something prevented the C14n Platform from starting.
            if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
              Trace.log(Utility.FrameworkLogger, Level.FINEST, ContainerizationPlatformFactory.class,
                       "getContainerizationPlatform", "oracle.adfmf.resource.CDCInfoBundle", 
                       "ADF-MF-40138", new Object[] { possiblePlatformClass.getName(),
                                                      t });
            }
          }
        }
      }

      // Null when no class was enabled. Null is not cached, so every later call probes the whole
      // list again.
      return _c14nPlatform;
    }

  }

}
