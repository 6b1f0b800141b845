package oracle.adfmf.config.client.handler;

import java.io.IOException;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.delivery.transport.ConfigurationTransport;
import oracle.adfmf.config.client.handler.store.ConfigurationStore;
import oracle.adfmf.util.Utility;

/**
 * Base for handlers that stage artifacts through a store and transport and decide whether a
 * version can be activated.
 */
public abstract class ConfigurationHandler {

  protected String name = "unknown";

  protected String version = "unknown";

  // assume activation requires restart
  protected boolean restartRequired = true;

  protected ConfigurationTransport transport = null;

  protected ConfigurationStore store = null;

  public ConfigurationHandler() {
    super();
  }

  /**
   * Stages a copy of the given artifact from the given location instead of
   * its default delivery location.
   *
   * @param artifact the artifact to stage
   * @param location the source location for the artifact to stage
   * @throws IOException when the artifact cannot be staged
   */
  public void stage(Artifact artifact, String location) throws IOException {
    // Works on a copy, so the caller's artifact keeps its own location.
    Artifact _artifact = new Artifact(artifact);
    
    // override the location for the artifact.
    _artifact.setLocation(location);
    stage(_artifact);
  }
 
  /**
   * The stage method will stage the artifact from its current delivery location.
   * 
   * @param artifact
   *
   * @throws IOException
   */
  abstract public void stage(Artifact artifact) throws IOException;
  
  /**
   * 
   * @param version
   * @param lifeCycleHookTimedOut
   * @return boolean
   */
  public boolean canActivate(String version, boolean lifeCycleHookTimedOut) 
  {
      // Example: with restartRequired true, activation needs lifeCycleHookTimedOut true. With it
      // false, only availability of the version matters.
      return Application.getInstance().isVersionAvailable(version) &&
              (lifeCycleHookTimedOut && restartRequired || !restartRequired);
  }
  
  /**
   * Method that will handle making the required version the live version or
   * point to the specified version.
   * 
   *
   * @param version
   * @param lifeCycleHookTimedOut
   * @return boolean true if the application is active.
   */
  abstract public boolean activate(String version, boolean lifeCycleHookTimedOut);
  
  public String getName() 
  {
    return name;
  }

  public ConfigurationStore getStore() 
  {
    return store;
  }

  public ConfigurationTransport getTransport() 
  {
    return transport;
  }

  public String getVersion() 
  {
    return version;
  }

  public boolean isRestartRequired() 
  {
    return restartRequired;
  }

  public void setName(String name) 
  {
    this.name = name;
  }


  public void setVersion(String version) 
  {
    this.version = version;
  }
  
  public void setRestartRequired(boolean required) 
  {
    this.restartRequired = required;
  }

  public void setStore(ConfigurationStore store) 
  {
    this.store = store;
  }

  public void setTransport(ConfigurationTransport transport) 
  {
    this.transport = transport;
  }
  
  /**
   * @param name used to determine if the given resource is private
   * @return true if the name starts with underscore false otherwise.
   */
  protected boolean isPrivateProperty(String name) 
  {
    if (Utility.isEmpty(name)) 
    {
        // Null or empty names are rejected instead of being treated as public.
        throw new IllegalStateException("invalide setting");
    }
    
    return name.startsWith("_");
  }

}
