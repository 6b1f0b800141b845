package oracle.adfmf.application;

/**
 * Implemented by the application's lifecycle listener (listener-class of the application
 * metadata) to turn on push notifications. The framework then registers for them with the style
 * and sender given here.
 */
public interface PushNotificationConfig
{
  /**
   * The kinds of notification wanted, an OR of 1 (badge), 2 (sound) and 4 (alert).
   * @return the notification style
   */
  public long getNotificationStyle();

  /**
   * The id of the sender the notifications come from, as given by the push service.
   * @return the sender id
   */
  public String getSourceAuthorizationId();
}
