/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * an envelope that writes and reads SoapObject / KvmSerializable trees, with registered
 * mappings from schema types to classes and marshals.
 * Written from the calls made in this tree.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writing: bodyOut (a KvmSerializable, normally a SoapObject) becomes one element named after it;
 * each property becomes a child element. Strings, numbers and booleans are written as text, values
 * of a class with a registered marshal through that marshal (with xsi:type), nested
 * KvmSerializable values as nested elements, Vectors as repeated elements and null as xsi:nil.
 * <p>
 * Reading: the first element of the Body becomes bodyIn. An element with xsi:nil="true" reads as
 * null; one whose xsi:type has a registered marshal is read by the marshal; one with child elements
 * becomes a SoapObject; an empty element becomes an empty SoapObject; any other element becomes a
 * SoapPrimitive holding its text. A Fault body is stored in bodyIn and thrown as SoapFault.
 */
public class SoapSerializationEnvelope extends SoapEnvelope
{
  /** "namespace|name" of a schema type to the Class it maps to. */
  protected Hashtable qNameToClass = new Hashtable();

  /** Class to its schema type, as String[] {namespace, name}. */
  protected Hashtable classToQName = new Hashtable();

  /** "namespace|name" of a schema type to its Marshal. */
  protected Hashtable qNameToMarshal = new Hashtable();

  /** Class to the Marshal that writes it. */
  protected Hashtable classToMarshal = new Hashtable();

  public SoapSerializationEnvelope(int version)
  {
    super(version);
  }

  /**
   * Maps a schema type to a class. Instances of the class are written with this xsi:type.
   */
  public void addMapping(String namespace, String name, Class clazz)
  {
    addMapping(namespace, name, clazz, null);
  }

  /**
   * Maps a schema type to a class and the marshal that reads and writes it.
   */
  public void addMapping(String namespace, String name, Class clazz, Marshal marshal)
  {
    String key = key(namespace, name);
    qNameToClass.put(key, clazz);
    classToQName.put(clazz, new String[] { namespace, name });
    if (marshal != null)
    {
      qNameToMarshal.put(key, marshal);
      classToMarshal.put(clazz, marshal);
    }
  }

  /**
   * Sets the object sent in the Body.
   */
  public void setOutputSoapObject(Object soapObject)
  {
    bodyOut = soapObject;
  }

  private static String key(String namespace, String name)
  {
    return (namespace == null ? "" : namespace) + "|" + name;
  }

  // ------------------------------------------------------------------ writing

  @Override
  protected void writeBody(XmlSerializer writer) throws IOException
  {
    if (bodyOut == null)
    {
      return;
    }
    String ns = null;
    String name;
    if (bodyOut instanceof SoapObject)
    {
      ns = ((SoapObject)bodyOut).getNamespace();
      name = ((SoapObject)bodyOut).getName();
    }
    else
    {
      String[] qName = (String[])classToQName.get(bodyOut.getClass());
      if (qName == null)
      {
        throw new IOException("Cannot serialize: " + bodyOut.getClass().getName());
      }
      ns = qName[0];
      name = qName[1];
    }
    writer.startTag(ns, name);
    writeElementContent(writer, bodyOut);
    writer.endTag(ns, name);
  }

  /**
   * Writes a property value as the element ns:name.
   */
  protected void writeProperty(XmlSerializer writer, String ns, String name, Object value) throws IOException
  {
    if (value instanceof Vector)
    {
      Vector v = (Vector)value;
      for (int i = 0; i < v.size(); i++)
      {
        writeProperty(writer, ns, name, v.elementAt(i));
      }
      return;
    }
    writer.startTag(ns, name);
    if (value == null)
    {
      writer.attribute(xsi, "nil", "true");
    }
    else
    {
      String[] qName = (String[])classToQName.get(value.getClass());
      if (qName != null && classToMarshal.get(value.getClass()) != null)
      {
        writer.attribute(xsi, "type", typeReference(writer, qName[0], qName[1]));
      }
      writeElementContent(writer, value);
    }
    writer.endTag(ns, name);
  }

  private String typeReference(XmlSerializer writer, String ns, String name) throws IOException
  {
    String prefix = writer.getPrefix(ns, true);
    return (prefix == null || prefix.length() == 0) ? name : prefix + ":" + name;
  }

  /**
   * Writes the content of an element holding value.
   */
  protected void writeElementContent(XmlSerializer writer, Object value) throws IOException
  {
    Marshal marshal = (Marshal)classToMarshal.get(value.getClass());
    if (marshal != null)
    {
      marshal.writeInstance(writer, value);
    }
    else if (value instanceof KvmSerializable)
    {
      KvmSerializable obj = (KvmSerializable)value;
      int count = obj.getPropertyCount();
      for (int i = 0; i < count; i++)
      {
        PropertyInfo pi = new PropertyInfo();
        obj.getPropertyInfo(i, null, pi);
        writeProperty(writer, pi.namespace, pi.name, obj.getProperty(i));
      }
    }
    else
    {
      writer.text(value.toString());
    }
  }

  // ------------------------------------------------------------------ reading

  @Override
  protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException
  {
    bodyIn = null;
    parser.nextTag();
    if (parser.getEventType() == XmlPullParser.END_TAG)
    {
      // empty Body
      return;
    }
    if ("Fault".equals(parser.getName()) && env.equals(parser.getNamespace()))
    {
      SoapFault fault = new SoapFault();
      fault.parse(parser);
      parser.nextTag();
      bodyIn = fault;
      throw fault;
    }
    bodyIn = read(parser, null);
    // further body elements are not read
    while (parser.nextTag() == XmlPullParser.START_TAG)
    {
      skipElement(parser);
    }
  }

  /**
   * Reads the element at the parser's START_TAG, leaving the parser on its END_TAG.
   */
  protected Object read(XmlPullParser parser, PropertyInfo expected) throws IOException, XmlPullParserException
  {
    String elementNs = parser.getNamespace();
    String elementName = parser.getName();

    if ("true".equals(parser.getAttributeValue(xsi, "nil")) || "1".equals(parser.getAttributeValue(xsi, "nil")))
    {
      skipElement(parser);
      return null;
    }

    String type = parser.getAttributeValue(xsi, "type");
    if (type != null)
    {
      int colon = type.indexOf(':');
      String typeName = colon >= 0 ? type.substring(colon + 1) : type;
      String typeNs = parser.getNamespace(colon >= 0 ? type.substring(0, colon) : "");
      Marshal marshal = (Marshal)qNameToMarshal.get(key(typeNs, typeName));
      if (marshal != null)
      {
        Object value = marshal.readInstance(parser, typeNs, typeName, expected);
        parser.require(XmlPullParser.END_TAG, elementNs, elementName);
        return value;
      }
    }

    SoapObject so = null;
    StringBuffer text = new StringBuffer();
    while (true)
    {
      int event = parser.next();
      if (event == XmlPullParser.START_TAG)
      {
        if (so == null)
        {
          so = new SoapObject(elementNs, elementName);
        }
        PropertyInfo pi = new PropertyInfo();
        pi.name = parser.getName();
        pi.namespace = parser.getNamespace();
        Object value = read(parser, pi);
        pi.type = value == null ? Object.class : value.getClass();
        so.addProperty(pi, value);
      }
      else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT ||
               event == XmlPullParser.ENTITY_REF)
      {
        text.append(parser.getText());
      }
      else if (event == XmlPullParser.END_TAG)
      {
        break;
      }
      else if (event == XmlPullParser.END_DOCUMENT)
      {
        throw new XmlPullParserException("Unexpected end of document", parser, null);
      }
    }

    if (so != null)
    {
      return so;
    }
    if (text.length() == 0)
    {
      return new SoapObject(elementNs, elementName);
    }
    return new SoapPrimitive(elementNs, elementName, text.toString());
  }
}
