/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * the SOAP envelope with its version-dependent namespaces.
 * Written from the calls made in this tree.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * A SOAP envelope. write() produces Envelope/Body around bodyOut; parse() reads a received
 * envelope, skips its Header and hands the Body to parseBody, which sets bodyIn.
 */
public abstract class SoapEnvelope
{
  /** SOAP 1.1 with the 1999 schema namespaces. */
  public static final int VER10 = 100;

  /** SOAP 1.1 with the 2001 schema namespaces. */
  public static final int VER11 = 110;

  /** SOAP 1.2. */
  public static final int VER12 = 120;

  public static final String ENV2001 = "http://schemas.xmlsoap.org/soap/envelope/";
  public static final String ENC2001 = "http://schemas.xmlsoap.org/soap/encoding/";
  public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
  public static final String ENC2003 = "http://www.w3.org/2003/05/soap-encoding";
  public static final String XSI1999 = "http://www.w3.org/1999/XMLSchema-instance";
  public static final String XSD1999 = "http://www.w3.org/1999/XMLSchema";
  public static final String XSI2001 = "http://www.w3.org/2001/XMLSchema-instance";
  public static final String XSD2001 = "http://www.w3.org/2001/XMLSchema";

  /** The received body content: an object, a SoapFault, or null. */
  public Object bodyIn;

  /** The body content to send. */
  public Object bodyOut;

  /** Envelope namespace. */
  public String env;

  /** Encoding namespace. */
  public String enc;

  /** Schema instance namespace. */
  public String xsi;

  /** Schema namespace. */
  public String xsd;

  /** One of VER10, VER11, VER12. */
  public int version;

  public SoapEnvelope(int version)
  {
    this.version = version;
    if (version == VER10)
    {
      xsi = XSI1999;
      xsd = XSD1999;
    }
    else
    {
      xsi = XSI2001;
      xsd = XSD2001;
    }
    if (version < VER12)
    {
      env = ENV2001;
      enc = ENC2001;
    }
    else
    {
      env = ENV2003;
      enc = ENC2003;
    }
  }

  /**
   * Reads an envelope. The parser must process namespaces.
   */
  public void parse(XmlPullParser parser) throws IOException, XmlPullParserException
  {
    parser.nextTag();
    parser.require(XmlPullParser.START_TAG, env, "Envelope");
    parser.nextTag();
    if (parser.getEventType() == XmlPullParser.START_TAG && parser.getNamespace().equals(env) &&
        parser.getName().equals("Header"))
    {
      skipElement(parser);
      parser.nextTag();
    }
    parser.require(XmlPullParser.START_TAG, env, "Body");
    parseBody(parser);
    parser.require(XmlPullParser.END_TAG, env, "Body");
    parser.nextTag();
    parser.require(XmlPullParser.END_TAG, env, "Envelope");
  }

  /**
   * Reads the content of the Body. Called on the Body START_TAG; must leave the parser on the
   * Body END_TAG.
   */
  protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;

  /**
   * Writes the whole envelope (the serializer is not flushed).
   */
  public void write(XmlSerializer writer) throws IOException
  {
    writer.setPrefix("i", xsi);
    writer.setPrefix("d", xsd);
    writer.setPrefix("c", enc);
    writer.setPrefix("v", env);
    writer.startTag(env, "Envelope");
    writer.startTag(env, "Body");
    writeBody(writer);
    writer.endTag(env, "Body");
    writer.endTag(env, "Envelope");
  }

  /**
   * Writes bodyOut between the Body tags.
   */
  protected abstract void writeBody(XmlSerializer writer) throws IOException;

  /**
   * Skips the element at the current START_TAG, leaving the parser on its END_TAG.
   */
  protected static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException
  {
    int depth = 1;
    while (depth > 0)
    {
      int event = parser.next();
      if (event == XmlPullParser.START_TAG)
      {
        depth++;
      }
      else if (event == XmlPullParser.END_TAG)
      {
        depth--;
      }
      else if (event == XmlPullParser.END_DOCUMENT)
      {
        throw new XmlPullParserException("Unexpected end of document", parser, null);
      }
    }
  }
}
