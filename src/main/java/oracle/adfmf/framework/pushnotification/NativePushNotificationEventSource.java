package oracle.adfmf.framework.pushnotification;

/**
 * This class contains the source name for the native push notification events.
 */
public class NativePushNotificationEventSource {

    /**
     * The remote event source name for the native push notification events.
     */
    public static final String NATIVE_PUSH_NOTIFICATION_REMOTE_EVENT_SOURCE_NAME = "NativePushNotification";

}
