/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * a text-only element of a SOAP message.
 * Written from the calls made in this tree.
 */
package org.ksoap2.serialization;

/**
 * A received element that holds only text; toString() returns the text.
 */
public class SoapPrimitive
{
  private final String namespace;
  private final String name;
  private final String value;

  public SoapPrimitive(String namespace, String name, String value)
  {
    this.namespace = namespace;
    this.name = name;
    this.value = value;
  }

  public String getNamespace()
  {
    return namespace;
  }

  public String getName()
  {
    return name;
  }

  @Override
  public String toString()
  {
    return value;
  }
}
