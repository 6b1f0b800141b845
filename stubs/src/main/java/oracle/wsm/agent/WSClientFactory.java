/*
 * Stand-in for the maker's web service security agent (oracle.wsm), which no package registry
 * serves. The real agent enforces the policies of an assembly file; this stand-in applies the two
 * client policies named in this tree: the cookie policy adds the session cookies of the
 * credential handler, any other policy adds HTTP basic authentication from the handler's
 * username and password. Written from the calls made in this tree.
 */
package oracle.wsm.agent;

import java.io.IOException;
import java.util.Map;

import javax.microedition.io.HttpConnection;

import oracle.wsm.ksoap2.transport.HTTPTransport;

import org.kobjects.base64.Base64;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Creates HTTP connections and SOAP transports that carry the credentials of a handler.
 */
public class WSClientFactory
{
  /** The policy that sends the session cookies. */
  public static final String COOKIE_POLICY = "oracle/http_cookie_client_policy";

  private final CredentialHandler credentialHandler;
  private final String assemblyLocation;
  private final String defaultPolicy;
  private final boolean c14nAuthenticated;

  /**
   * A factory for SOAP transports, which use the cookie policy.
   */
  public WSClientFactory(CredentialHandler credentialHandler, String assemblyLocation)
  {
    this(credentialHandler, assemblyLocation, COOKIE_POLICY, false);
  }

  /**
   * @param credentialHandler the source of credentials
   * @param assemblyLocation location of the policy assembly file
   * @param defaultPolicy the client policy to apply
   * @param c14nAuthenticated true when the container already authenticates the traffic, so
   *                          nothing is added
   */
  public WSClientFactory(CredentialHandler credentialHandler, String assemblyLocation,
                         String defaultPolicy, boolean c14nAuthenticated)
  {
    this.credentialHandler = credentialHandler;
    this.assemblyLocation = assemblyLocation;
    this.defaultPolicy = defaultPolicy;
    this.c14nAuthenticated = c14nAuthenticated;
  }

  /**
   * Opens a connection through the factory and adds the credentials of the policy.
   *
   * @param factory opens the plain connection
   * @param profile the client profile (e.g. "generic")
   * @param connectionName the connection the URL belongs to
   * @param url the URL
   */
  public HttpConnection createHttpConnection(ConnectionFactory factory, String profile,
                                             String connectionName, String url)
    throws IOException, XmlPullParserException
  {
    HttpConnection connection = factory.open(url);
    if (!c14nAuthenticated)
    {
      String[] header = getSecurityHeader(url);
      if (header != null)
      {
        connection.setRequestProperty(header[0], header[1]);
      }
    }
    return connection;
  }

  /**
   * Creates a SOAP transport that adds the credentials of the policy to each call.
   */
  public HTTPTransport createHTTPTransport(String url, String profile, String connectionName)
  {
    return new HTTPTransport(url, this);
  }

  /**
   * @return {header name, value} carrying the credentials for url, or null when the handler has
   *         none
   */
  public String[] getSecurityHeader(String url) throws IOException
  {
    if (credentialHandler == null)
    {
      return null;
    }
    if (COOKIE_POLICY.equals(defaultPolicy))
    {
      String cookies = credentialHandler.getCookies(url);
      return (cookies == null || cookies.length() == 0) ? null : new String[] { "Cookie", cookies };
    }
    Map credentials = credentialHandler.getCredentialInformation(new String[] { "username", "password" });
    if (credentials == null || credentials.get("username") == null)
    {
      return null;
    }
    Object password = credentials.get("password");
    String pair = credentials.get("username") + ":" + (password == null ? "" : password.toString());
    return new String[] { "Authorization", "Basic " + Base64.encode(pair.getBytes("UTF-8")) };
  }

  @Override
  public String toString()
  {
    return "WSClientFactory[policy=" + defaultPolicy + ", assembly=" + assemblyLocation +
      ", c14n=" + c14nAuthenticated + "]";
  }
}
