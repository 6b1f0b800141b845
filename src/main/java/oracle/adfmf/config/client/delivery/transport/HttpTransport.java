package oracle.adfmf.config.client.delivery.transport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;

import javax.microedition.io.HttpConnection;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * This class reads an {@link Artifact} over HTTP.
 * It extends {@link URLBasedTransport} class.
 */
public class HttpTransport
  extends URLBasedTransport
{
  /**
   * Create an HttpTransport instance.
   */ 
  public HttpTransport()
  {
    super();
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, 
                Level.FINER, 
                this.getClass(),
                Utility.getSimpleClassName(this.getClass()),
                "CREATED: " + Utility.getSimpleClassName(this.getClass()));

  }


  /**
   * Return a connection to an HTTP endpoint.
   * @param path The value of an HTTP endpoint.
   * @return A {@link HttpConnection} instance
   * @throws IOException Input/Output error
   */
  protected HttpConnection getConnection(String path)
    throws IOException
  {
    // IOExceptions pass through unchanged so callers can treat them as I/O failures. Any other
    // failure is wrapped in an AdfException.
    HttpConnection connection = null;
    try
    {
      connection = getRestAdapter().getHttpConnection("GET", path, null);
    }
    
    catch (Exception exc)
    {
      if (exc instanceof IOException)
      {
        throw (IOException)exc;
      }
      else
      {
        throw new AdfException(exc, "ERROR");
      }
    }
    return connection;
  }

  /**
   * Return the value of an HTTP header named "Last-Modified" in a HTTP response.
   * @param artifact The {@link Artifact} instance
   * @return The artifact's "Last-Modified" value
   */

  @Override
  public String getLastModified(Artifact artifact)
  {  
    long lastModified = 0l;
    
    try
    {
      // A full connection is opened just to read this header. HttpConnection reports 0 when the
      // header is absent, so "0" means unknown.
      final HttpConnection connection = getConnection(buildHttpPath(artifact));
      try
      {
        lastModified = connection.getLastModified();
      }
      finally
      {
        connection.close();
      }
    }
    catch (Throwable exc)
    {
      // Every failure, including Errors, becomes an AdfException that carries only the message.
      // The original cause is not attached.
      throw new AdfException(exc.getLocalizedMessage(), "ERROR");
    }
    return String.valueOf(lastModified);
  }
  
  /**
   * Return an InputStream of the artifact' HttpConnection path.
   * @param artifact The {@link Artifact} instance
   * @return The {@link InputStream} instance
   * @throws IOException Input/Output error
   */  

  @Override
  public InputStream getInputStream(Artifact artifact)
    throws IOException
  {
    final HttpConnection connection = getConnection(buildHttpPath(artifact));  
    
    final int responseCode = connection.getResponseCode();
    
    // A 404 is recovered only for artifacts of type "amd". Those are read by name from the local
    // .adf META-INF directory. For any other type, control falls through to the exception below.
    if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) //404
    {
      // fall back to the local copy of the application metadata
      if (artifact.getType().equals("amd"))
      {
        String logName = Utility.getStorageLocations().getDotAdfMetaInfDirectory() + 
                         ConfigConstant.SLASH + 
                         artifact.getName(); 
        
        URL url = new File(logName).toURI().toURL();
        
        connection.close();
        return super.getInputStream(url);
      }
    }
    else if (responseCode == HttpURLConnection.HTTP_OK || 
             EmbeddedUtility.isHttpRedirect(responseCode))
    {
      return getRestAdapter().getInputStream(connection);
    }
    // Reached for every other status code, and for a 404 on a type other than "amd". The server
    // message and status code are passed to the caller.
    final String responseMessage = connection.getResponseMessage();
    connection.close();
    throw new AdfInvocationRuntimeException(responseMessage,
                                            "ERROR",
                                            "WEBSERVICE",
                                            responseCode);
  }  
  
  /**
   * Return the artifact's HTTP path.
   * The format is:
   * <pre>
   * <base path> + <application id> + <application version> + <artifact location> + <artifact name>
   * </pre>
   * @param artifact The {@link Artifact} instance
   * @return The HTTP path
   */
  protected String buildHttpPath(Artifact artifact)
  {
    String src = artifact.getLocation();
    String name = artifact.getName();
    String version = artifact.getVersion();

    String id = 
      ContainerMetaDataManager.getApplicationDefinition().getId();

    // The order is base, application id, version, location, name, and each empty part is skipped.
    // For example, base "B", id "App", version "1.0", location "jobs" and name "c.xml" give
    // "B/App/1.0/jobs/c.xml".
    final String env = getBasePath() + 
                       ((Utility.isNotEmpty(id)) ? (ConfigConstant.SLASH + id) : "") +
                       ((Utility.isNotEmpty(version)) ? (ConfigConstant.SLASH + version) : "") +
                       ((Utility.isNotEmpty(src)) ? (ConfigConstant.SLASH + src) : "") +
                       ((Utility.isNotEmpty(name)) ? (ConfigConstant.SLASH + name) : "");
    
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, 
                Level.FINER, 
                this.getClass(),
                "buildHttpPath",
                Utility.getSimpleClassName(this.getClass()) + " : path = " +
                env);
    
    return env;
  }

}
