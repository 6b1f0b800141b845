package oracle.adfmf.framework.event;

import java.util.List;

/**
 * The EventSourceManager, er.. manages all of the registered EventSources.
 * This is responsible for enabling and disabling broadcasting for all of the
 * registered Event Sources.
 */
public class EventSourceManager 
{ 
    /**
    * Enables all of the underlying EventSource EventListeners.
    * @see EventSource#enableBroadcast
    */
    public synchronized static void enableBroadcast() 
    {
        // The name list is a snapshot. If a source is unregistered before its lookup,
        // getEventSource throws and the remaining sources are skipped.
        List esNames = EventSourceFactory.getEventSourceNames();
        
        for (int i = 0; i < esNames.size(); i++) 
        {
            String esName = (String)esNames.get(i);
            EventSource entry = EventSourceFactory.getEventSource(esName);
            entry.enableBroadcast();
        }
    }
    
    /**
    * Disables all of the underlying EventSource EventListeners.
    * @see EventSource#disableBroadcast
    */
    public synchronized static void quiesce()
    {
        List esNames = EventSourceFactory.getEventSourceNames();
        
        for (int i = 0; i < esNames.size(); i++) 
        {
            String esName = (String)esNames.get(i);
            EventSource entry = EventSourceFactory.getEventSource(esName);
            entry.disableBroadcast();
        }
    }
    
    /**
     * process this shutdown request - just unregister all the event sources.
     */
    public synchronized static void shutdown() 
    {
        // After this runs, even the built-in names are gone. The static registration block does
        // not run again, so later getEventSource calls throw.
        List esNames = EventSourceFactory.getEventSourceNames();
        
        for (int i = 0; i < esNames.size(); i++) 
        {
            String esName = (String)esNames.get(i);
            EventSourceFactory.unregisterEventSource(esName);
        }
    }
}
