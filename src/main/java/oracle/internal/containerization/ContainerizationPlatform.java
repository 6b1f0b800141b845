package oracle.internal.containerization;

/**
 *  This is the Interface definition for all containerization platforms.
 */
public interface ContainerizationPlatform {

  /**
   *  Returns the password for a named C14n resource (e.g. "WebLogic").
   */
  public byte[] getPassword(String c14nResourceType, String c14nResourceURI, byte[] defaultPassword);

  /**
   *  Returns the containerization version for the Platform.
   */
  public String getVersion();

  /**
   *  Returns true when containerization is enabled.
   */
  public boolean isContainerizationEnabled();

  /**
   *  Returns true when containerization is enabled for the resouce type
   */
  public boolean isResourceTypeContainerizationEnabled(String c14nResourceType);

  /**
   *  Returns the C14n username (the informational field that appears in the "who am i" view on the device).
   */
  public String getUsername();

  /**
   *  Returns true when autenticated for the named resource.
   */
  public boolean isAuthenticated(String c14nResourceType);

  /**
   *  Logout.
   */
  public boolean logout(String c14nResourceType);

}
