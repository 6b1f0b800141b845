package oracle.adfmf.util;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.HttpsConnection;
import javax.microedition.io.SecurityInfo;
import javax.microedition.pki.Certificate;
import javax.net.ssl.HttpsURLConnection;

import oracle.adfmf.util.logging.Trace;

import oracle.mobile.cloud.internal.Synchronizer;

/**
 * Access to data synchronization (the offline cache of the mobile cloud client) and the
 * factory of the HTTP connections of the framework.
 */
public class SyncUtil
{
  private static Synchronizer s_synchronizer = null;

  private SyncUtil()
  {
  }

  /**
   * Synchronization is enabled when the application has a sync configuration file
   * (see {@link StorageLocations#getSyncConfigFileLocation}).
   *
   * @return true if synchronization is enabled
   */
  public static boolean isSyncEnabled()
  {
    StorageLocations sl = Utility.getStorageLocations();
    String location = (sl == null) ? null : sl.getSyncConfigFileLocation();
    return Utility.isNotEmpty(location) && new File(location).isFile();
  }

  /**
   * @return the synchronizer working on the sync storage directory, or null when
   *         synchronization is not enabled
   */
  public static synchronized Synchronizer getSynchronizer()
  {
    if (!isSyncEnabled())
    {
      return null;
    }
    if (s_synchronizer == null)
    {
      s_synchronizer = new Synchronizer(Utility.getStorageLocations().getSyncStorageDirectory());
    }
    return s_synchronizer;
  }

  /**
   * Open an HTTP connection (an {@link HttpsConnection} for https URLs). Nothing is sent
   * until the request is written or the response is asked for. Redirects are not followed.
   * As with MIDP connections, {@link HttpConnection#openInputStream} returns the response
   * body for every status, including error statuses.
   *
   * @param url the http or https URL
   * @param sync true if the request takes part in synchronization; the synchronizer of
   *        this runtime keeps no response cache, so the request always goes to the server
   * @return the connection
   * @throws ConnectionNotFoundException for a URL of another protocol
   * @throws IOException if the connection cannot be opened
   */
  public static HttpConnection createHttpConnection(String url, boolean sync)
    throws IOException
  {
    URL u;
    try
    {
      u = new URL(url);
    }
    catch (MalformedURLException e)
    {
      throw new ConnectionNotFoundException(url);
    }

    String protocol = u.getProtocol();
    if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol))
    {
      throw new ConnectionNotFoundException(url);
    }

    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, SyncUtil.class, "createHttpConnection",
                "Opening {0} (sync={1})", new Object[] { url, Boolean.valueOf(sync) });
    }

    HttpURLConnection conn = (HttpURLConnection)u.openConnection();
    conn.setInstanceFollowRedirects(false);
    conn.setUseCaches(false);
    conn.setDoInput(true);

    if (conn instanceof HttpsURLConnection)
    {
      return new UrlHttpsConnection(u, (HttpsURLConnection)conn);
    }
    return new UrlHttpConnection(u, conn);
  }

  /**
   * An {@link HttpConnection} over a <code>java.net.HttpURLConnection</code>.
   */
  private static class UrlHttpConnection
    implements HttpConnection
  {
    /** Already removed by HttpURLConnection, so it is not handed on. */
    private static final String TRANSFER_ENCODING = "Transfer-Encoding";

    protected final URL m_url;
    protected final HttpURLConnection m_conn;
    private List m_headerKeys = null;
    private List m_headerValues = null;

    UrlHttpConnection(URL url, HttpURLConnection conn)
    {
      m_url = url;
      m_conn = conn;
    }

    public String getURL()
    {
      return m_url.toString();
    }

    public String getProtocol()
    {
      return m_url.getProtocol();
    }

    public String getHost()
    {
      return m_url.getHost();
    }

    public String getFile()
    {
      return m_url.getPath();
    }

    public String getRef()
    {
      return m_url.getRef();
    }

    public String getQuery()
    {
      return m_url.getQuery();
    }

    public int getPort()
    {
      return (m_url.getPort() == -1) ? m_url.getDefaultPort() : m_url.getPort();
    }

    public String getRequestMethod()
    {
      return m_conn.getRequestMethod();
    }

    /**
     * @throws IOException for an invalid method or once the request was sent
     */
    public void setRequestMethod(String method)
      throws IOException
    {
      try
      {
        m_conn.setRequestMethod(method);
      }
      catch (IllegalStateException e)
      {
        throw new IOException(e.getMessage(), e);
      }
    }

    public String getRequestProperty(String key)
    {
      return m_conn.getRequestProperty(key);
    }

    /**
     * @throws IOException once the request was sent
     */
    public void setRequestProperty(String key, String value)
      throws IOException
    {
      try
      {
        m_conn.setRequestProperty(key, value);
      }
      catch (IllegalStateException e)
      {
        throw new IOException(e.getMessage(), e);
      }
    }

    public int getResponseCode()
      throws IOException
    {
      return m_conn.getResponseCode();
    }

    public String getResponseMessage()
      throws IOException
    {
      return m_conn.getResponseMessage();
    }

    public long getExpiration()
      throws IOException
    {
      return m_conn.getExpiration();
    }

    public long getDate()
      throws IOException
    {
      return m_conn.getDate();
    }

    public long getLastModified()
      throws IOException
    {
      return m_conn.getLastModified();
    }

    public String getHeaderField(String name)
      throws IOException
    {
      if (TRANSFER_ENCODING.equalsIgnoreCase(name))
      {
        return null;
      }
      return m_conn.getHeaderField(name);
    }

    public int getHeaderFieldInt(String name, int def)
      throws IOException
    {
      return m_conn.getHeaderFieldInt(name, def);
    }

    public long getHeaderFieldDate(String name, long def)
      throws IOException
    {
      return m_conn.getHeaderFieldDate(name, def);
    }

    public String getHeaderField(int n)
      throws IOException
    {
      readHeaders();
      return (n >= 0 && n < m_headerValues.size()) ? (String)m_headerValues.get(n) : null;
    }

    public String getHeaderFieldKey(int n)
      throws IOException
    {
      readHeaders();
      return (n >= 0 && n < m_headerKeys.size()) ? (String)m_headerKeys.get(n) : null;
    }

    /**
     * The response headers in the order received, without the status line.
     */
    private synchronized void readHeaders()
      throws IOException
    {
      if (m_headerKeys != null)
      {
        return;
      }

      m_conn.getResponseCode();
      List keys = new ArrayList();
      List values = new ArrayList();
      for (int i = 0; ; i++)
      {
        String key = m_conn.getHeaderFieldKey(i);
        String value = m_conn.getHeaderField(i);
        if (key == null && value == null)
        {
          break;
        }
        if (key == null || TRANSFER_ENCODING.equalsIgnoreCase(key))
        {
          continue;
        }
        keys.add(key);
        values.add(value);
      }
      m_headerKeys = keys;
      m_headerValues = values;
    }

    public String getType()
    {
      return m_conn.getContentType();
    }

    public String getEncoding()
    {
      return m_conn.getContentEncoding();
    }

    public long getLength()
    {
      return m_conn.getContentLengthLong();
    }

    /**
     * @return the response body; for an error status the error body (empty if there is none)
     */
    public InputStream openInputStream()
      throws IOException
    {
      int status = m_conn.getResponseCode();
      if (status >= 400)
      {
        InputStream err = m_conn.getErrorStream();
        return (err != null) ? err : new ByteArrayInputStream(new byte[0]);
      }
      return m_conn.getInputStream();
    }

    public DataInputStream openDataInputStream()
      throws IOException
    {
      return new DataInputStream(openInputStream());
    }

    public OutputStream openOutputStream()
      throws IOException
    {
      m_conn.setDoOutput(true);
      return m_conn.getOutputStream();
    }

    public DataOutputStream openDataOutputStream()
      throws IOException
    {
      return new DataOutputStream(openOutputStream());
    }

    public void close()
      throws IOException
    {
      m_conn.disconnect();
    }
  }

  /**
   * An {@link HttpsConnection} over a <code>javax.net.ssl.HttpsURLConnection</code>.
   */
  private static class UrlHttpsConnection
    extends UrlHttpConnection
    implements HttpsConnection
  {
    UrlHttpsConnection(URL url, HttpsURLConnection conn)
    {
      super(url, conn);
    }

    public SecurityInfo getSecurityInfo()
      throws IOException
    {
      final HttpsURLConnection conn = (HttpsURLConnection)m_conn;
      conn.getResponseCode();

      final java.security.cert.Certificate[] certs = conn.getServerCertificates();
      final String cipherSuite = conn.getCipherSuite();

      return new SecurityInfo()
      {
        public Certificate getServerCertificate()
        {
          if (certs == null || certs.length == 0 || !(certs[0] instanceof X509Certificate))
          {
            return null;
          }
          final X509Certificate x509 = (X509Certificate)certs[0];
          return new Certificate()
          {
            public String getSubject()
            {
              return x509.getSubjectX500Principal().getName();
            }

            public String getIssuer()
            {
              return x509.getIssuerX500Principal().getName();
            }

            public String getType()
            {
              return "X.509";
            }

            public String getVersion()
            {
              return String.valueOf(x509.getVersion());
            }

            public String getSigAlgName()
            {
              return x509.getSigAlgName();
            }

            public long getNotBefore()
            {
              return x509.getNotBefore().getTime();
            }

            public long getNotAfter()
            {
              return x509.getNotAfter().getTime();
            }

            public String getSerialNumber()
            {
              return x509.getSerialNumber().toString(16);
            }
          };
        }

        public String getProtocolVersion()
        {
          return "";
        }

        public String getProtocolName()
        {
          return "TLS";
        }

        public String getCipherSuite()
        {
          return cipherSuite;
        }
      };
    }
  }
}
