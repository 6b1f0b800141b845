package oracle.adfmf.framework.event.localnotification;

import java.util.HashMap;

import oracle.adfmf.framework.event.EventSourceFactory;

/**
 * Entry point of local notifications coming from the container: hands them to the registered
 * local notification event source, which queues them until broadcasting is enabled.
 */
public class NativeLocalNotificationEventInterceptor
{
  /**
   * Passes a local notification on to the event source.
   * @param notification The notification (its payload and properties).
   * @param appState The state of the application when the notification arrived.
   */
  public static void onLocalNotification(HashMap<String,Object> notification, int appState)
  {
    NativeLocalNotificationEventSource source = (NativeLocalNotificationEventSource)
      EventSourceFactory.getEventSource(EventSourceFactory.NATIVE_LOCAL_NOTIFICATION_EVENT_SOURCE_NAME);

    source.onLocalNotification(notification, appState);
  }
}
