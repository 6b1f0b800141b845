/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * an element of a SOAP message with named child properties.
 * Written from the calls made in this tree.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A structured element: its namespace and name plus an ordered list of properties, each a
 * PropertyInfo (name, namespace, type) with a value.
 */
public class SoapObject implements KvmSerializable
{
  protected String namespace;
  protected String name;

  /** The property descriptions, in order. */
  protected Vector info = new Vector();

  /** The property values, parallel to info. */
  protected Vector values = new Vector();

  public SoapObject(String namespace, String name)
  {
    this.namespace = namespace;
    this.name = name;
  }

  public String getNamespace()
  {
    return namespace;
  }

  public String getName()
  {
    return name;
  }

  /**
   * Adds a property without namespace; the type is taken from the value (Object for null).
   *
   * @return this object, so calls can be chained
   */
  public SoapObject addProperty(String name, Object value)
  {
    PropertyInfo pi = new PropertyInfo();
    pi.name = name;
    pi.type = value == null ? Object.class : value.getClass();
    return addProperty(pi, value);
  }

  /**
   * Adds a property described by pi.
   *
   * @return this object, so calls can be chained
   */
  public SoapObject addProperty(PropertyInfo pi, Object value)
  {
    info.addElement(pi);
    values.addElement(value);
    return this;
  }

  public Object getProperty(int index)
  {
    return values.elementAt(index);
  }

  public int getPropertyCount()
  {
    return values.size();
  }

  public void setProperty(int index, Object value)
  {
    values.setElementAt(value, index);
  }

  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo pi)
  {
    PropertyInfo p = (PropertyInfo)info.elementAt(index);
    pi.name = p.name;
    pi.namespace = p.namespace;
    pi.type = p.type;
    pi.flags = p.flags;
  }

  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer(name == null ? "" : name);
    buf.append('{');
    for (int i = 0; i < values.size(); i++)
    {
      buf.append(((PropertyInfo)info.elementAt(i)).name);
      buf.append('=');
      buf.append(values.elementAt(i));
      buf.append("; ");
    }
    buf.append('}');
    return buf.toString();
  }
}
