package oracle.adfmf.config.client.delivery.transport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * This class reads an {@link Artifact} from the file system.
 * It extends {@link URLBasedTransport} class.
 */
public class FileSystemTransport
  extends URLBasedTransport
{
  /**
   * Create a FileSystemTransport instance.
   */ 
  public FileSystemTransport()
  {
    super();
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), Utility.getSimpleClassName(this.getClass()),
                        "CREATED: " + Utility.getSimpleClassName(this.getClass()));
  }
  
  /**
   * Return an InputStream to an {@link Artifact} instance.
   * @param artifact The {@link Artifact} instance
   * @return The {@link InputStream} instance
   * @throws IOException Input/Output error
   */  
  @Override
  public InputStream getInputStream(Artifact artifact) 
    throws IOException
  {
    // The file is turned into a file: URL so that reading goes through the shared URL stream in
    // URLBasedTransport.
    return getInputStream(getFile(artifact.getLocation(), artifact.getName(), artifact.getVersion()).toURI().toURL());
  }


  /**
   * Return a {@link File} instance.
   * @param uri The URI
   * @param name The artifact's name
   * @param version The artifact's version
   * @return The {@link File} instance
   */
  protected File getFile(String uri,
                         String name,
                         String version)
  {
    // The order is base, version, location, name, and each empty part is skipped. For example,
    // base "B", version "1.0", uri "jobs" and name "a.xml" give "B/1.0/jobs/a.xml". With no
    // version this becomes "B/jobs/a.xml". The base comes from the connection end point through
    // getBasePath.
    final String env = getBasePath() + 
                       ((Utility.isNotEmpty(version)) ? (ConfigConstant.SLASH + version) : "") +
                       ((Utility.isNotEmpty(uri)) ? (ConfigConstant.SLASH + uri) : "") +
                       ((Utility.isNotEmpty(name)) ? (ConfigConstant.SLASH + name) : "");

    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "getFile",
                Utility.getSimpleClassName(this.getClass()) + " : file = " +
                env);

    return new File(env);
  }
}
