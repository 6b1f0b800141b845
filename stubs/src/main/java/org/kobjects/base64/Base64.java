/*
 * Stand-in for the kObjects library (org.kobjects.base64), which no package registry serves:
 * Base64 encoding as used for HTTP basic authentication. Written from the calls made in this tree.
 */
package org.kobjects.base64;

/**
 * Base64 (RFC 4648, standard alphabet, with padding).
 */
public class Base64
{
  private static final char[] CHARS =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

  private Base64()
  {
  }

  /**
   * @param data the bytes to encode
   * @return the encoded text, without line breaks
   */
  public static String encode(byte[] data)
  {
    StringBuffer buf = new StringBuffer((data.length + 2) / 3 * 4);
    int i = 0;
    while (i + 3 <= data.length)
    {
      int n = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
      buf.append(CHARS[(n >> 18) & 63]);
      buf.append(CHARS[(n >> 12) & 63]);
      buf.append(CHARS[(n >> 6) & 63]);
      buf.append(CHARS[n & 63]);
      i += 3;
    }
    int rest = data.length - i;
    if (rest == 1)
    {
      int n = (data[i] & 0xff) << 16;
      buf.append(CHARS[(n >> 18) & 63]);
      buf.append(CHARS[(n >> 12) & 63]);
      buf.append("==");
    }
    else if (rest == 2)
    {
      int n = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);
      buf.append(CHARS[(n >> 18) & 63]);
      buf.append(CHARS[(n >> 12) & 63]);
      buf.append(CHARS[(n >> 6) & 63]);
      buf.append('=');
    }
    return buf.toString();
  }
}
