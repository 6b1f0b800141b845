package oracle.adfmf.config.client.delivery.transport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * DuplicateTransport class reads an application's activation resources
 * from the application's activation root.
 * It extends {@link URLBasedTransport} class.
 */
public class DuplicateTransport
  extends URLBasedTransport
{
  /**
   * Create a DuplicateTransport instance.
   */ 
  public DuplicateTransport()
  {
    super();
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), Utility.getSimpleClassName(this.getClass()),
                        "CREATED: " + Utility.getSimpleClassName(this.getClass()));
  }
  
  /**
   * Return an InputStream to an application's activation property which maps an alias to a configuration artifact or
   * to its content.
   * For example,
   * <pre>
   * mobileapplicationConfig.concurrency={host=rest://config.example:8001/, id=AppConfig1, 
   *  port=8001, srcLocation=jobs, type=concurrency, version=12.1.3.$}
   * </pre>
   * In the above context, alias "concurrency" represents content at "jobs" location.
   * @param artifact The {@link Artifact} instance
   * @return The {@link InputStream} instance
   * @throws IOException Input/Output error
   */  
  @Override
  public InputStream getInputStream(Artifact artifact) 
    throws IOException
  {
    // Only the location and name are passed, so the artifact version never affects which file is
    // read. No connection is opened, because the stream comes straight from a file: URL.
    return getInputStream(getFile(artifact.getLocation(), artifact.getName()).toURI().toURL());
  }

  /**
   * Return a {@link File} instance.
   * @param uri The URI
   * @param name The artifact's name
   * @return The {@link File} instance
   */
  
  protected File getFile(String uri,
                         String name)
  {
    // The uri argument is ignored. The file always lives directly under the activation root.
    Application app = Application.getInstance();

    // The name is appended without an emptiness check. A null name yields a path ending in
    // "/null", and an empty name yields the root plus a trailing slash.
    String env = app.getActivateRoot() + ConfigConstant.SLASH + name;

    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "getFile",
                Utility.getSimpleClassName(this.getClass()) + " : file = " +
                env);

    return new File(env);
  }
}
