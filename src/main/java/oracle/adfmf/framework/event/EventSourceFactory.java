package oracle.adfmf.framework.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adfmf.framework.event.cache.CacheEventSource;
import oracle.adfmf.framework.event.localnotification.NativeLocalNotificationEventSource;
import oracle.adfmf.framework.event.openurl.OpenURLEventSource;
import oracle.adfmf.framework.event.pushnotification.NativePushNotificationEventSource;

/**
* The EventSourceFactory is used for retrieving an instance of a specific EventSource.
*/
public class EventSourceFactory 
{
    /**
    * The name of the OpenURL event source.
    */
    public static final String OPEN_URL_EVENT_SOURCE_NAME             = "OpenURL";
    /**
    * The name of the native REMOTE push notification event source.
    */    
    public static final String NATIVE_PUSH_NOTIFICATION_REMOTE_EVENT_SOURCE_NAME = "NativePushNotification";
    /**
    * The name of the cache event source.
    */
    public static final String CACHE_EVENT_SOURCE_NAME                = "CacheEvent";
    /**
    * The name of the local push notification event source.
    */
    public static final String NATIVE_LOCAL_NOTIFICATION_EVENT_SOURCE_NAME = "NativeLocalNotification"; 
    
    /**
     * Maps a source name to its single shared instance. All access goes through methods
     * synchronized on the class.
     */
    private static Map<String,EventSource> _nameToEventSource = new HashMap();
    
    /**
     * Runs once, at class load. A later registration under one of these names replaces the
     * built-in instance.
     */
    static 
    {
        // On class loading register the built-in event sources.
        registerEventSource(NATIVE_PUSH_NOTIFICATION_REMOTE_EVENT_SOURCE_NAME, new NativePushNotificationEventSource());
        registerEventSource(OPEN_URL_EVENT_SOURCE_NAME,         new OpenURLEventSource());
        registerEventSource(CACHE_EVENT_SOURCE_NAME,            new CacheEventSource());
        registerEventSource(NATIVE_LOCAL_NOTIFICATION_EVENT_SOURCE_NAME, new NativeLocalNotificationEventSource());
    }
    
    /**
    * Obtains an EventSource based on the name.  If the EventSource is not registered
    * in the factory against the specified name then this will fail.
    * @see #registerEventSource
    * @param name The name of the EventSource to retrieve.
    * @return An instance of the EventSource specified by the name parameter.
    */
    public synchronized static EventSource getEventSource(String name) 
    {
        // Unknown names, including names removed by unregisterEventSource, throw
        // IllegalArgumentException. A null stored value also fails the instanceof test and throws.
        Object value = _nameToEventSource.get(name);
        if (value instanceof EventSource) 
        {
            return (EventSource)value;
        }
        else 
        {
            throw new IllegalArgumentException();
        }
    }
    
    /**
    * Registers an EventSource against a name.  The EventSource is used to results
    * from any method that calls the EventSourceFactory.getEventSource method.
    * @param name The name of the EventSource.
    * @param source The EventSource to register.
    */
    public synchronized static void registerEventSource(String name, EventSource source) 
    {
        // A second registration under the same name replaces the earlier source.
        _nameToEventSource.put(name, source);
    }
    
    /**
    * Registers a class as an EventSource against a name.  The class is instantiated
    * immediately and the instance is used for results from any method that calls the
    * EventSourceFactory.getEventSource method.
    * @param name The name of the EventSource that will be returned when the factory is called.
    * @param c The class of an EventSource to register.
    */
    public synchronized static void registerEventSource(String name, Class c)
    {
        // The class must be an EventSource subtype and be instantiable with no arguments.
        // Otherwise IllegalArgumentException is thrown without the original cause.
        if (EventSource.class.isAssignableFrom(c)) 
        {
            try 
            {
                // This calls the other overload. The class monitor is already held, and Java
                // monitors allow re-entry.
                registerEventSource(name, (EventSource)c.newInstance());
            }
            catch (Exception exception) 
            {
              throw new IllegalArgumentException();
            }
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }
    
    public synchronized static List getEventSourceNames() 
    {
        // Returns a copy, so callers can unregister sources while walking the list.
        List ret = new ArrayList();
        if (null != _nameToEventSource) 
        {
            ret.addAll(_nameToEventSource.keySet());
        }
        return ret;
    }
    
    public static synchronized void unregisterEventSource(String esName) 
    {
        _nameToEventSource.remove(esName);
    }
    
}
