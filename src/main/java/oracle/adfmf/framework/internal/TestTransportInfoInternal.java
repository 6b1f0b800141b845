package oracle.adfmf.framework.internal;

import java.util.HashMap;

/**
 * Keeps the last request body sent to each URL by the SOAP transport, so tests can inspect what
 * went over the wire.
 */
public class TestTransportInfoInternal {
  /**
   * URL to the bytes of the last request sent to it. Access is synchronized on the class.
   */
  private static HashMap s_lastRequests = new HashMap();

  /**
   * Records the bytes of a request sent to a URL, replacing the previous one for that URL.
   *
   * @param url the URL the request was sent to
   * @param request the request bytes, kept as given
   */
  public static synchronized void setLastRequest(String url, byte[] request) {
    s_lastRequests.put(url, request);
  }

  /**
   * Returns the bytes of the last request sent to a URL.
   *
   * @param url the URL
   * @return the request bytes, or null if nothing was sent to the URL
   */
  public static synchronized byte[] getLastRequest(String url) {
    return (byte[])s_lastRequests.get(url);
  }
}
