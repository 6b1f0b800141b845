/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * converts one XML schema type to and from a Java object.
 * Written from the calls made in this tree.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads and writes the content of elements whose xsi:type this marshal was registered for.
 */
public interface Marshal
{
  /**
   * Reads the element at the parser's START_TAG, up to and including its END_TAG.
   *
   * @param parser the parser, positioned on the element's START_TAG
   * @param namespace namespace of the element's xsi:type
   * @param name local name of the element's xsi:type
   * @param expected description of the property being read
   * @return the value read
   */
  Object readInstance(XmlPullParser parser, String namespace, String name,
                      PropertyInfo expected) throws IOException, XmlPullParserException;

  /**
   * Writes the content (not the element tags) of an instance.
   */
  void writeInstance(XmlSerializer writer, Object instance) throws IOException;

  /**
   * Adds the mappings of this marshal to an envelope.
   */
  void register(SoapSerializationEnvelope envelope);
}
