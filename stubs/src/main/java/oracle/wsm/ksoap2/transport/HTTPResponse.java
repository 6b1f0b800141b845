/*
 * Stand-in for the maker's web service security agent (oracle.wsm), which no package registry
 * serves: the HTTP status and content type of a secured SOAP call.
 * Written from the calls made in this tree.
 */
package oracle.wsm.ksoap2.transport;

/**
 * Filled by HTTPTransport.call; a response code of 0 means no response was received.
 */
public class HTTPResponse
{
  private int responseCode;
  private String contentType;

  public HTTPResponse()
  {
  }

  public int getResponseCode()
  {
    return responseCode;
  }

  public void setResponseCode(int responseCode)
  {
    this.responseCode = responseCode;
  }

  public String getContentType()
  {
    return contentType;
  }

  public void setContentType(String contentType)
  {
    this.contentType = contentType;
  }
}
