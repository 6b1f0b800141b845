package oracle.internal.containerization;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 *  A containerization Platform object has to be installed, but this one can be used by default to 
 *  indicate that Container Security is not present.
 */
public class NoContainerization implements ContainerizationPlatform {

  /**
   * Returned by getVersion.
   */
  public static final String VERSION            = "1.0";


  /**
   * Default Constructor.
   */
  public NoContainerization() {
    super();
  }
    

  /**
   *  This implementation simply returns the password that was passed in. 
   */
  @Override
  public byte[] getPassword(String c14nResourceType, String c14nResourceURI, byte[] defaultPassword) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      // The message is used as a pattern with three parameters. {2} receives the byte array object
      // itself, not its contents.
      Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), "getPassword", "Called with resourceType:{0} resource:{1} defaultPassword:{2}",
                new Object[]{ c14nResourceType, c14nResourceURI, defaultPassword });
    }
    // The caller's array is returned as the same reference, not a copy.
    return defaultPassword;
  }

  /**
   *  The containerization version for the Platform.
   */
  @Override
  public String getVersion() {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      // A single String argument resolves to the Object overload, so "Called" is logged as plain
      // text with no substitution.
      Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), "getVersion", "Called" );
    }
    return VERSION;
  }

  /**
   * If we are called, containerization is enabled.
   */
  @Override
  public boolean isContainerizationEnabled() {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), "isContainerizationEnabled", "Called" );
    }
    // Always true, so the factory selects this class whenever the probe reaches it.
    return true;
  }

  /**
   * If we are called, containerization is not enabled for the resource type.
   */
  @Override
  public boolean isResourceTypeContainerizationEnabled(String c14nResourceType) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), "isResourceTypeContainerizationEnabled", "Called with resourceType:{0}",
                new Object[]{ c14nResourceType });
    }
    // False for every resource type, including null.
    return false;
  }

  /**
   *  This implementation should never ever be called.  If a request does come here, return null. 
   */
  @Override
  public String getUsername() {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), "getUsername", "Called" );
    }
    // There is never a username here.
    return null;
  }

  /**
   *  This implementation should never ever be called.  If a request does come here, return false. 
   */
  @Override
  public boolean isAuthenticated(String c14nResourceType) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), "isAuthenticated", "Called with resourceType:{0}",
                new Object[]{ c14nResourceType });
    }
    return false;
  }

  /**
   *  Log off.
   * 
   *  @param c14nResourceType  (not used)
   */
  @Override
  public boolean logout( String c14nResourceType ) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), "logout", "Called with resourceType:{0}",
                new Object[]{ c14nResourceType });
    }
    // Nothing is logged out, so the result is always false.
    return false;
  }

}
