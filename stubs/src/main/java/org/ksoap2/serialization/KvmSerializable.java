/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * an object whose properties the SOAP serializer reads and writes by index.
 * Written from the calls made in this tree.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * Index-based access to the properties of an object sent or received in a SOAP message.
 */
public interface KvmSerializable
{
  /**
   * @param index property index, 0 .. getPropertyCount() - 1
   * @return the value of the property
   */
  Object getProperty(int index);

  /**
   * @return the number of properties
   */
  int getPropertyCount();

  /**
   * @param index property index
   * @param value the new value of the property
   */
  void setProperty(int index, Object value);

  /**
   * Fills info with the name, namespace and type of a property.
   *
   * @param index property index
   * @param properties unused by this stand-in; callers pass null
   * @param info the description to fill
   */
  void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
