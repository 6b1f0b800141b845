package oracle.adfmf.config.client.delivery.transport;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.logging.Level;

import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.dc.ws.rest.RestServiceAdapterImpl;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Base class for transports that read configuration artifacts through URLs.
 * It extends {@link ConfigurationTransport} class.
 */
public abstract class URLBasedTransport
  extends ConfigurationTransport
{
  /**
   * The root path. 
   */ 
  protected String root = null;
  /**
   * The relative path.
   */
  protected String relative = null;

  /**
   * Created on first use and kept for the life of this transport. It stays bound to the connection
   * name that was read at that time.
   */
  private RestServiceAdapterImpl restAdapter;


  /**
   * Create an URLBasedTransport instance.
   */   
  public URLBasedTransport()
  {
    super();
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), Utility.getSimpleClassName(this.getClass()),
                        "CREATED: " + Utility.getSimpleClassName(this.getClass()));
    
  }
  
  /**
   * Return an InputStream to an URL.
   * @param url The {@link URL} instance
   * @return The {@link InputStream} instance
   * @throws IOException Input/Output error.
   */
  protected InputStream getInputStream(final URL url)
    throws IOException
  {
    // A plain URL stream, used here for file: URLs. The caller owns the stream and must close it.
    return url.openStream();
  }
  
  /**
   * Return a path.
   * The format is:
   * <pre>
   * <root> + <relative>
   * </pre>
   * @return The basepath
   */  
  public String getBasePath()
  {
    // The base path is the root, then the relative path when one is set. For example, root "B"
    // with relative "v1" gives "B/v1", and with no relative it gives just "B".
    final String env = getRoot() +
                       ((Utility.isNotEmpty(getRelative())) ?
                        (ConfigConstant.SLASH + getRelative()) :
                        "");

    return env;
  }
  /**
   * Return the value of the root path.
   * @return The root 
   */  
  public String getRoot()
  {
      // The root is recomputed from the connection end point on every call. The field therefore
      // always holds the latest end point, not a value kept from setRoot.
      root = getRestAdapter().getConnectionEndPoint(getConnectionId());
      return root;
  }
  /**
   * Return the value of the relative path.
   * @return The relative path
   */  
  public String getRelative()
  {
    return relative;
  }

  /**
   * Set the value of the root path.
   * @param root The root path
   */
  public void setRoot(String root)
  {
    this.root = root;
  }
  /**
   * Set the value of the relative path.
   * @param relative The relative path
   */  
  public void setRelative(String relative)
  {
    this.relative = relative;
  }
  /**
   * Return the value of the connection name.
   * @return The connection
   */  
  protected String getConnectionId()
  {
    // Without a mechanism this returns null, and the REST adapter is then created with a null
    // connection id.
    if (mechanism == null)
        return null;
    else  
        return (String)mechanism.get("connectionName");
  }
  
  /**
   * Return the REST adapter for the configured connection, creating it on first use.
   * @return The {@link RestServiceAdapterImpl} instance
   */
  protected RestServiceAdapterImpl getRestAdapter()
  {
    if (restAdapter == null)
      restAdapter = new RestServiceAdapterImpl(null, getConnectionId(), null);
    return restAdapter;
  }
  
}
