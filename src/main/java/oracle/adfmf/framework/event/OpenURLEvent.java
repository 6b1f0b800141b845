package oracle.adfmf.framework.event;

/**
 * Event raised when the application is asked to open a URL. The payload is the URL.
 */
public class OpenURLEvent
  extends Event
{
  /**
   * Constructs an open URL event.
   * @param source The EventSource of the event.
   * @param url The URL to open.
   * @param applicationState The state of the application when the URL arrived.
   */
  public OpenURLEvent(EventSource source, String url, int applicationState)
  {
    super(source, url, applicationState);
  }

  /**
   * Returns the URL.
   * @return The URL of the event.
   */
  @Override
  public String getPayload()
  {
    return (String)payloadObj;
  }
}
