/*
 * Sends a SOAP envelope as an HTTP POST through a freshly opened HttpServiceConnection and parses
 * the reply back into the same envelope, extending the kSOAP2 HttpTransport. call goes through
 * callUnsecured, which serializes the envelope in getRequest, opens a connection in
 * getServiceConnection and hands both to doCall. doCall writes headers and body, opens the
 * response and calls the overridden parseResponse. That method buffers the whole body, records
 * status, message and content type in fields, and by status code parses, accepts an empty reply,
 * logs out or throws. These fields and httpSvcConn are rewritten by each call, so concurrent calls
 * on one instance would overwrite each other's results.
 */
package oracle.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import javax.microedition.io.HttpConnection;
import javax.microedition.io.HttpsConnection;

import oracle.adfmf.dc.ws.WebServiceTransportLayer;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.internal.TestTransportInfoInternal;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.ksoap2.serialization.SoapSerializationEnvelope;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransport
  extends org.ksoap2.transport.HttpTransport {
  /**
   * Starts at 409 (HTTP_CONFLICT), so getResponseCode reports that value until parseResponse has
   * stored a real status.
   */
  private int responseCode = HttpConnection.HTTP_CONFLICT;
  private String responseMsg = null;
  private String responseContentType = null;

  /**
   * Replaced by getServiceConnection for every request; doCall and parseResponse read status and
   * headers from this field rather than from the connection parameter.
   */
  private HttpServiceConnection httpSvcConn = null;

  private final transient ThreadLocal callContext = new ThreadLocal();

  private String credentialStoreKey = "";
  private boolean isSecureConnection;

  public HttpTransport(String url, String username, String password,
                       String credentialStoreKey,
                       String authorizationKeyName) {
    super(url);
    this.credentialStoreKey = credentialStoreKey;

    // No username -> not a secure connection
    isSecureConnection = false;
    // A null key leaves isSecureConnection false, which skips both the silent login below and the
    // feature logout on a 401.
    if (this.credentialStoreKey != null) {
      isSecureConnection =
          Utility.isNotEmpty(SecurityUtil.getUsername(this.credentialStoreKey));
    }

    if (isSecureConnection) {
      // Logs in for this key during construction, so the login is attempted before any request is
      // sent.
      EmbeddedToNativeRequest.loginSilentlySynchronous(this.credentialStoreKey);
    }
  }

  public void call(String soapAction,
                   SoapEnvelope envelope) throws IOException {
    callUnsecured(soapAction, envelope);
  }

  private byte[] getRequest(SoapEnvelope envelope) throws IOException {

    // createRequestData comes from the kSOAP2 base class and serializes the envelope into the
    // request bytes.
    byte[] request = createRequestData(envelope);

    if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
      String requestXmlString = Utility.bytesToString(request);
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                "getRequest", "Request:\n Length: {0};\n XML Stream: {1}",
                new Object[] { new Integer(requestXmlString.length()),
                               requestXmlString });
    }

    // Hands the URL and request bytes to TestTransportInfoInternal on every call, whatever the log
    // level.
    TestTransportInfoInternal.setLastRequest(url,
                                             request);
    return request;
  }

  public void callUnsecured(String soapAction,
                            SoapEnvelope envelope) throws IOException {
    byte[] request = getRequest(envelope);
    // The same envelope is both the request and the result target; retry index 0 makes doCall call
    // connect before writing. The status doCall returns is discarded here but stays readable
    // through getResponseCode.
    doCall(soapAction, envelope, getServiceConnection(), envelope, request,
           0);
  }

  private int doCall(String soapAction, SoapEnvelope envelope,
                     ServiceConnection connection,
                     SoapEnvelope returnedEnvelope, byte[] requestData,
                     int retryIndex) throws IOException {
    InputStream is = null;
    String cookie = null;
    String contentType = "text/xml";
    String operation = "http-transport:POST:" + soapAction;
    MonitorFactory mf = MonitorFactory.getInstance();
    // Two timers wrap the exchange: this one covers sending and opening the reply, a second one
    // covers parsing, and each records its observation in a finally block so failed calls are
    // timed too.
    Monitor m =
      mf.getMonitor(new String[] { "WebServices.Post", "doCall" }, "invoke " +
                    operation);
    // Only the extended serialization envelope supplies its own content type; any other envelope
    // is sent as text/xml.
    if (envelope instanceof SoapSerializationEnvelope)
      contentType =
          ((SoapSerializationEnvelope) envelope).getContentType();

    // Missing SOAPAction is sent as an empty quoted string
    if (soapAction == null)
      soapAction = "\"\"";

    m.start();
    connection.setRequestProperty("User-Agent",
                                  "kSOAP 2.0 + ORACLE Extensions");

    connection.setRequestProperty("SOAPAction", soapAction);

    connection.setRequestProperty("Content-Type", contentType);
    // Asks the server not to keep the connection alive, matching the disconnect that ends every
    // call.
    connection.setRequestProperty("Connection", "close");
    // The byte count of the serialized request, e.g. a 512-byte array is sent as "512".
    connection.setRequestProperty("Content-Length",
                                  "" + requestData.length);

    connection.setRequestMethod("POST");
    // With HttpServiceConnection, connect is empty, so this call has no effect there; it only
    // matters for a ServiceConnection whose connect does work.
    if (retryIndex == 0)
      connection.connect();

    try {
      OutputStream os = connection.openOutputStream();
      os.write(requestData, 0, requestData.length);
      os.flush();
      os.close();

      try {
        cookie = null;
        // A failure here is only logged at WARNING; opening the input stream next raises its own
        // IOException if the exchange really failed.
        connection.connect();
      } catch (Throwable t) {
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
          Trace.log(Utility.FrameworkLogger, Level.WARNING, this.getClass(),
                    "doCall", "oracle.adfmf.resource.CDCInfoBundle",
                    "ADF-MF-40025", new Object[] { t });
        }
      }

      is = connection.openInputStream();
    } catch (IOException e) {
      is = connection.getErrorStream();
      // HttpServiceConnection always returns a null error stream, so any IOException while writing
      // or opening the reply ends here with the connection closed and the original exception
      // rethrown.
      if (is == null) {
        connection.disconnect();
        throw e;
      }
    } finally {
      m.addObservation();
    }

    try {
      m =
          mf.getMonitor(new String[] { "WebServices.Post", "doCall", "parse" },
                        "invoke " + operation);
      m.start();
      parseResponse(returnedEnvelope, is);
      // Reads the status from the field, which holds the same object as the connection parameter
      // when reached from callUnsecured.
      return httpSvcConn.getResponseCode();
    } catch (XmlPullParserException ex) {
      // Only XML parse failures are wrapped; IOExceptions, including the kSOAP2 SoapFault, pass
      // through unchanged.
      throw new AdfException(ex);
    } finally {
      m.addObservation();
      // The stream and the connection are closed on every outcome, including parse errors and
      // faults.
      Utility.closeSilently(is);
      connection.disconnect();
    }
  }

  public int getResponseCode() throws IOException {
    return responseCode;
  }

  public String getResponseMessage() throws IOException {
    return responseMsg;
  }

  public String getResponseContentType() throws IOException {
    return responseContentType;
  }


  /**
   * Opens a new connection per request and stores it in httpSvcConn, replacing the previous one.
   */
  protected ServiceConnection getServiceConnection() throws IOException {
    try {
      httpSvcConn = new HttpServiceConnection(url);
    } catch (Throwable t) {
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                "getServiceConnection", "oracle.adfmf.resource.CDCErrorBundle",
                "ADF-MF-11023", new Object[] { t.getMessage() });
      throw new AdfException("ERROR",
                             "oracle.adfmf.resource.CDCErrorBundle",
                             "ADF-MF-11023",
                             new Object[] { t.getMessage() });

    } finally {
      // If the field was still null, this throw replaces the ADF-MF-11023 one from the catch, so a
      // first failed open reports ADF-MF-11024; on later calls the earlier connection is still
      // stored and the 11023 exception propagates.
      if (httpSvcConn == null) {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                  "getServiceConnection",
                  "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11024",
                  null);
        throw new AdfException("ERROR",
                               "oracle.adfmf.resource.CDCErrorBundle",
                               "ADF-MF-11024", null);
      }
    }

    if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
      Trace.log(Utility.FrameworkLogger, Level.FINEST, this.getClass(),
                "getServiceConnection", "Connection type: HTTP{0}",
                new Object[] { (httpSvcConn instanceof HttpsConnection) ?
                               "S" : "" });
    }

    return httpSvcConn;
  }

  @Override
  @SuppressWarnings("compatibility.cldc9adv")
  protected void parseResponse(SoapEnvelope envelope,
                               InputStream inputStream) throws XmlPullParserException,
                                                               IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    String responseXmlString = null;
    int numBytes = 0;
    int ch = 0;

    // Status, message and content type are stored before the body is read, so they are set even if
    // reading or parsing fails; the message comes from WebServiceTransportLayer's mapping of the
    // code, not from the server's reason phrase.
    responseCode = httpSvcConn.getResponseCode();
    responseMsg =
        WebServiceTransportLayer.getCustomHttpStatusMessage(responseCode);
    responseContentType = httpSvcConn.getResponseContentType();

    // The whole body is copied into memory so it can be both logged and parsed; numBytes counts
    // it, and an empty reply leaves it at 0.
    while (((ch = inputStream.read()) != -1)) {
      numBytes++;
      baos.write(ch);
    }
    try {
      responseXmlString = baos.toString("UTF-8");
    } catch (UnsupportedEncodingException uee) {
      // Fall back to the platform-default character set.
      if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
        Trace.log(Utility.FrameworkLogger, Level.FINEST, this.getClass(),
                  "parseResponse", uee);
        Trace.log(Utility.FrameworkLogger, Level.FINEST, this.getClass(),
                  "parseResponse",
                  "UTF-8 was unsupported, so falling back to platform-default character set");
      }
      responseXmlString = baos.toString();
    }
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(),
                "parseResponse",
                "Response:\n  Code: {0};\n  Message: {1};\n  Dump: {2};\n  Number of bytes read: {3};\n XML Stream: {4}",
                new Object[] { new Integer(responseCode), responseMsg,
                               responseDump, new Integer(numBytes),
                               responseXmlString });
    }
    // Parsing reads these raw bytes, not the decoded string, which is used only for logging and
    // the error cause.
    ByteArrayInputStream bais =
      new ByteArrayInputStream(baos.toByteArray());

    // 200 is parsed into the envelope (a 500 only for its Fault). A 202 with a non-empty body falls
    // through to the error branch.
    if (responseCode == HttpConnection.HTTP_OK) {
      super.parseResponse(envelope, bais);
    } else if (numBytes == 0 &&
               responseCode == HttpConnection.HTTP_ACCEPTED) {
      if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(),
                  "parseResponse",
                  "Server accepted the request, but no reply was given");
      }

      // A null bodyIn tells the caller there is no result object; no exception is raised, e.g. a
      // 202 with 0 bytes returns normally.
      envelope.bodyIn = null;
    } else if (responseCode == HttpConnection.HTTP_UNAUTHORIZED) {
      if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(),
                  "parseResponse",
                  "Unauthorized response. Redirecting to login page.");
      }

      // A 401 returns without throwing and leaves bodyIn untouched; only a transport built with a
      // key that has a username logs the feature out.
      if (isSecureConnection) {
        AdfmfJavaUtilities.logoutFeature(credentialStoreKey);
      }
    } else {
      // A SOAP 1.1 Fault comes with status 500: parsed, it is thrown as SoapFault.
      if (responseCode == HttpConnection.HTTP_INTERNAL_ERROR && numBytes > 0) {
        try {
          // A SoapFault raised here propagates out before the status error below; a 500 body that
          // parses without a fault still reaches the AdfException.
          super.parseResponse(envelope, bais);
        } catch (XmlPullParserException notSoap) {
          // not an envelope: the status error below
        }
      }
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
                  "parseResponse",
                  "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11062",
                  new Object[] { new Integer(responseCode),
                                 responseXmlString });
      }

      // The outer exception carries the status message mapped from the code and its cause carries
      // the raw body text, e.g. a 404 returning an HTML page yields the message mapped from 404
      // with the page as the cause's message.
      AdfException ae = new AdfException(responseMsg, "ERROR");
      ae.initCause(new AdfException(responseXmlString, "ERROR"));
      throw ae;
    }
  }
}
