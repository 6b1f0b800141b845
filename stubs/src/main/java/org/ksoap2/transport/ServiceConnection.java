/*
 * Stand-in for the kSOAP2 library (J2ME 2.x API), which no package registry serves:
 * the connection a SOAP transport posts its request over.
 * Written from the calls made in this tree.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One request/response exchange with a service endpoint.
 */
public interface ServiceConnection
{
  void connect() throws IOException;

  void disconnect() throws IOException;

  void setRequestProperty(String key, String value) throws IOException;

  void setRequestMethod(String method) throws IOException;

  OutputStream openOutputStream() throws IOException;

  InputStream openInputStream() throws IOException;

  /**
   * @return the body of an error response after openInputStream failed, or null
   */
  InputStream getErrorStream();
}
