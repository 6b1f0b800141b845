/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * the base of SOAP-over-HTTP transports (request serialization and response parsing with
 * kXML2). Written from the calls made in this tree.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Base of an HTTP transport for SOAP messages. Subclasses supply the connection and the call.
 */
public abstract class HttpTransport
{
  /** The endpoint URL. */
  protected String url;

  /** When true, the request and response are kept in requestDump and responseDump. */
  public boolean debug;

  /** The last request sent (kept when debug is set). */
  public String requestDump;

  /** The last response read (kept when debug is set). */
  public String responseDump;

  public HttpTransport(String url)
  {
    this.url = url;
  }

  /**
   * Serializes an envelope as UTF-8 XML.
   */
  protected byte[] createRequestData(SoapEnvelope envelope) throws IOException
  {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    XmlSerializer xw = new KXmlSerializer();
    xw.setOutput(bos, "UTF-8");
    envelope.write(xw);
    xw.flush();
    bos.write('\r');
    bos.write('\n');
    byte[] data = bos.toByteArray();
    if (debug)
    {
      requestDump = new String(data, "UTF-8");
    }
    return data;
  }

  /**
   * Parses a response body into the envelope (bodyIn).
   */
  protected void parseResponse(SoapEnvelope envelope, InputStream is) throws XmlPullParserException, IOException
  {
    XmlPullParser xp = new KXmlParser();
    xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
    xp.setInput(is, null);
    envelope.parse(xp);
  }

  /**
   * @return a new connection to url
   */
  protected abstract ServiceConnection getServiceConnection() throws IOException;
}
