/*
 * Stand-in for the maker's web service security agent (oracle.wsm), which no package registry
 * serves: a SOAP transport that adds the credentials of its WSClientFactory to each call and
 * reports status and content type through an HTTPResponse. Written from the calls made in this
 * tree.
 */
package oracle.wsm.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.ksoap2.serialization.SoapSerializationEnvelope;
import oracle.ksoap2.transport.HttpServiceConnection;
import oracle.ksoap2.transport.HttpTransport;
import oracle.wsm.agent.WSClientFactory;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Secured SOAP-over-HTTP transport. Only a 200 response is parsed into the envelope; for any other
 * status the envelope is left as it was and the caller reads the status from the HTTPResponse.
 */
public class HTTPTransport extends HttpTransport
{
  private final WSClientFactory factory;

  public HTTPTransport(String url, WSClientFactory factory)
  {
    super(url, null, null, null, null);
    this.factory = factory;
  }

  /**
   * Posts the envelope and, on 200, parses the reply into it.
   *
   * @param soapAction the SOAPAction header value (already quoted), or null
   * @param envelope the request; receives the reply
   * @param context the attachments of the call
   * @param response receives the status and content type
   * @throws IOException when the call fails, or the reply is a SOAP Fault (SoapFault)
   */
  public void call(String soapAction, SoapEnvelope envelope, MessageContext context,
                   HTTPResponse response) throws IOException
  {
    byte[] request = createRequestData(envelope);
    HttpServiceConnection connection = (HttpServiceConnection)getServiceConnection();
    try
    {
      String[] header = factory.getSecurityHeader(url);
      if (header != null)
      {
        connection.setRequestProperty(header[0], header[1]);
      }
      connection.setRequestProperty("User-Agent", "kSOAP 2.0 + ORACLE Extensions");
      connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
      connection.setRequestProperty("Content-Type",
                                    (envelope instanceof SoapSerializationEnvelope) ?
                                    ((SoapSerializationEnvelope)envelope).getContentType() : "text/xml");
      connection.setRequestProperty("Content-Length", "" + request.length);
      connection.setRequestMethod("POST");

      OutputStream os = connection.openOutputStream();
      os.write(request, 0, request.length);
      os.flush();
      os.close();

      InputStream is = null;
      try
      {
        is = connection.openInputStream();
      }
      catch (IOException e)
      {
        is = connection.getErrorStream();
      }

      int code = connection.getResponseCode();
      response.setResponseCode(code);
      response.setContentType(connection.getResponseContentType());

      if (code == 200 && is != null)
      {
        parseResponse(envelope, is);
      }
      else if (is != null && debug)
      {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = is.read(buf)) != -1)
        {
          bos.write(buf, 0, n);
        }
        responseDump = new String(bos.toByteArray(), "UTF-8");
      }
    }
    catch (XmlPullParserException e)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
    finally
    {
      connection.disconnect();
    }
  }
}
