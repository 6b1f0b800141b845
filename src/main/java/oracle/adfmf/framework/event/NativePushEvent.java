package oracle.adfmf.framework.event;

/**
 * Event raised for a push notification received by the device. The payload is the notification
 * as JSON text.
 */
public class NativePushEvent
  extends Event
{
  /**
   * Constructs a push notification event.
   * @param source The EventSource of the event.
   * @param notification The notification as JSON text.
   * @param applicationState The state of the application when the notification arrived.
   */
  public NativePushEvent(EventSource source, String notification, int applicationState)
  {
    super(source, notification, applicationState);
  }

  /**
   * Returns the notification as JSON text.
   * @return The payload of the event.
   */
  @Override
  public String getPayload()
  {
    return (String)payloadObj;
  }
}
