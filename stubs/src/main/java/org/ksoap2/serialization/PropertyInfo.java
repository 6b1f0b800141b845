/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * describes one property of a KvmSerializable object or one attribute of an XML element.
 * Written from the calls made in this tree.
 */
package org.ksoap2.serialization;

/**
 * Name, namespace, type and flags of one property. Instances are compared by identity, so
 * they can serve as keys of attribute maps.
 */
public class PropertyInfo
{
  /** Local name of the property. */
  public String name;

  /** Namespace of the property, or null. */
  public String namespace;

  /** Type of the property (a Class, or null when unknown). */
  public Object type;

  /** Flags of the property. */
  public int flags;

  public PropertyInfo()
  {
  }
}
