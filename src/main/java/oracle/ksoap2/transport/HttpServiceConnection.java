/*
 * Adapts a MIDP-style javax.microedition HttpConnection to the kSOAP2 ServiceConnection interface,
 * so a SOAP transport can send a request and read the reply through it. The constructor opens the
 * connection at once and turns any failure into an AdfException carrying a localized message. The
 * other methods pass headers, method, streams and response details straight through to that one
 * connection. connect does nothing and getErrorStream yields null, so sending relies on the
 * underlying connection's own stream and response methods, and no error body is ever offered.
 */
package oracle.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.HttpsConnection;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.SyncUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

import org.ksoap2.transport.ServiceConnection;

public class HttpServiceConnection
  implements ServiceConnection {
  /**
   * The single underlying connection, assigned once in the constructor and used by every delegate
   * method; after disconnect closes it, further calls act on a closed connection.
   */
  @SuppressWarnings("compatibility.cldc9adv")
  private HttpConnection connection;

  @SuppressWarnings("compatibility.cldc9adv")
  public HttpServiceConnection(String url) throws java.io.IOException,
                                                  Exception {
    // Holds the translated failure message; while it stays null the finally block lets the
    // constructor complete normally.
    String error = null;
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      log(Level.FINE, "HttpServiceConnection: open({0})", new Object[] { url
      });
    }
    try {
      connection =
          SyncUtil.createHttpConnection(url, true);

      if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
        log(Level.FINE, "HttpServiceConnection: {0} secure.",
            new Object[] { (connection instanceof HttpsConnection) ?
                           "IS " : "is NOT " });
      }
    } catch (ConnectionNotFoundException cnfe) {
      // Each failure kind maps to its own message key in the error bundle, with the cause's
      // message as the argument; the final Throwable catch means no failure leaves the constructor
      // without being translated.
      error =
          Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle",
                                    "ADF-MF-11136",
                                    new Object[] { cnfe.getMessage() });
    } catch (java.lang.SecurityException se) {
      error =
          Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle",
                                    "ADF-MF-11137",
                                    new Object[] { se.getMessage() });
    } catch (java.io.IOException ioe) {
      error =
          Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle",
                                    "ADF-MF-11138",
                                    new Object[] { ioe.getMessage() });
    } catch (Throwable t) {
      error =
          Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle",
                                    "ADF-MF-11139",
                                    new Object[] { t.getMessage() });
    } finally {
      // Raising from finally gives all four catches one logging and throwing path; the new
      // AdfException is built only from strings, so the original exception survives only as its
      // message inside the bundle text.
      if (error != null) {
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
          log(Level.SEVERE, "oracle.adfmf.resource.CDCErrorBundle",
              "ADF-MF-11022", new Object[] { error });
        }
        throw new AdfException(error, "ERROR");
      }
    }
  }

  /**
     * {@inheritDoc}
     */
  @Override
  public void disconnect() throws IOException {
    connection.close();
  }

  public int getResponseCode() throws IOException {
    return connection.getResponseCode();
  }

  public String getResponseMessage() throws IOException {
    return connection.getResponseMessage();
  }

  public String getResponseContentType() throws IOException {
    return connection.getHeaderField("Content-Type");
  }

  @Override
  public void setRequestProperty(String key, String value) throws IOException {
    connection.setRequestProperty(key, value);
  }

  @Override
  public void setRequestMethod(String method) throws IOException {
    connection.setRequestMethod(method);
  }

  @Override
  public OutputStream openOutputStream() throws IOException {
    return connection.openOutputStream();
  }

  @Override
  public InputStream openInputStream() throws IOException {
    InputStream is = connection.openInputStream();
    // The stream is returned whatever the status; a code other than 200 or 202 is only logged
    // here, and HttpTransport.parseResponse decides what it means.
    switch (connection.getResponseCode()) {
      case HttpConnection.HTTP_OK: // Fall through
      case HttpConnection.HTTP_ACCEPTED: {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
          log(Level.FINE, "Response Code: {0}",
              new Object[] { new Integer(connection.getResponseCode()) });
        }
        break;
      }
      default: {
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
          log(Level.SEVERE, "oracle.adfmf.resource.CDCErrorBundle",
              "ADF-MF-11023",
              new Object[] { new Integer(connection.getResponseCode()),
                             connection.getResponseMessage() });
        }
        break;
      }
    }

    return is;
  }

  /**
     * {@inheritDoc}
     */
  @Override
  public void connect() throws IOException {
  }

  /**
   * @return always null
   */
  @Override
  public InputStream getErrorStream() {
    // HttpTransport.doCall treats this null as having no error body, so it disconnects and
    // rethrows the original IOException.
    return null;
  }

  protected void log(Level level, String message) {
    log(level, message, null);
  }

  protected void log(Level level, String message, Object[] parms) {
    Trace.log(Utility.FrameworkLogger, level, this.getClass(), "log", message,
              parms);
  }

  protected void log(Level level, String bundleName, String key,
                     Object[] parms) {
    Trace.log(Utility.FrameworkLogger, level, this.getClass(), "log",
              bundleName, key, parms);
  }

  /**
   * Unlike getResponseContentType, this converts the checked IOException into an unchecked
   * AdfException, for callers that do not declare IOException.
   */
  public String getContentType() {
    String contentType = null;
    try {
      contentType = getResponseContentType();
    } catch (IOException e) {
      throw new AdfException(e);
    }
    return contentType;
  }
}
