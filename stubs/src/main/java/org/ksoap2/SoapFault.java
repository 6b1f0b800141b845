/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * a SOAP Fault received in a response body.
 * Written from the calls made in this tree.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A received Fault (SOAP 1.1 faultcode/faultstring/faultactor/detail, or the SOAP 1.2
 * Code/Reason/Role/Detail equivalents), thrown as an IOException.
 */
public class SoapFault extends IOException
{
  public String faultcode;
  public String faultstring;
  public String faultactor;

  /** Text content of the detail element, or null. */
  public String detail;

  public SoapFault()
  {
    super();
  }

  /**
   * Reads the Fault element at the parser's START_TAG, up to and including its END_TAG.
   */
  public void parse(XmlPullParser parser) throws IOException, XmlPullParserException
  {
    parser.require(XmlPullParser.START_TAG, null, "Fault");
    while (parser.nextTag() == XmlPullParser.START_TAG)
    {
      String name = parser.getName();
      if ("faultcode".equals(name))
      {
        faultcode = parser.nextText();
      }
      else if ("faultstring".equals(name))
      {
        faultstring = parser.nextText();
      }
      else if ("faultactor".equals(name) || "Role".equals(name))
      {
        faultactor = parser.nextText();
      }
      else if ("Code".equals(name))
      {
        faultcode = readFirstChildText(parser, "Value");
      }
      else if ("Reason".equals(name))
      {
        faultstring = readFirstChildText(parser, "Text");
      }
      else
      {
        // detail (1.1) / Detail (1.2), kept as its text
        detail = readAllText(parser);
      }
    }
    parser.require(XmlPullParser.END_TAG, null, "Fault");
  }

  private static String readFirstChildText(XmlPullParser parser, String child)
    throws IOException, XmlPullParserException
  {
    String value = null;
    while (parser.nextTag() == XmlPullParser.START_TAG)
    {
      if (value == null && child.equals(parser.getName()))
      {
        value = parser.nextText();
      }
      else
      {
        readAllText(parser);
      }
    }
    return value;
  }

  private static String readAllText(XmlPullParser parser) throws IOException, XmlPullParserException
  {
    StringBuffer buf = new StringBuffer();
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
      else if (event == XmlPullParser.TEXT)
      {
        buf.append(parser.getText());
      }
      else if (event == XmlPullParser.END_DOCUMENT)
      {
        throw new XmlPullParserException("Unexpected end of document", parser, null);
      }
    }
    return buf.toString().trim();
  }

  @Override
  public String getMessage()
  {
    return faultstring;
  }

  @Override
  public String toString()
  {
    return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring +
      "' faultactor: '" + faultactor + "' detail: " + detail;
  }
}
