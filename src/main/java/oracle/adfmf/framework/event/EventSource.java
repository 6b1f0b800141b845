package oracle.adfmf.framework.event;

import java.util.Iterator;
import java.util.Vector;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;

/**
* An EventSource is a base class for a source of messages, such as a push notification handler.
*
* An EventSource is an important part of the message based communications eco-system and used for processing
* events such as push notifications, open-url events and events from a caching facility indicating that a
* certain piece of cache data has changed.
*
*/
public abstract class EventSource 
{
    /**
    * Used for constructing an EventSource based on a name.
    * @param name The name of the EventSource.
    */
    public EventSource(String name)
    {
        super();
        
        // Null or empty names are rejected. Every source must have a name, since the factory
        // registers sources under one.
        if (Utility.isEmpty(name))
        {
            throw new IllegalArgumentException();
        }
        
        _name = name;
    }
    
    /**
    * Returns the name of the EventSource.
    * @return The name of the event.
    */
    public String getName() 
    {
        return _name;
    }
    
    /**
    * Returns the id of the EventSource.
    * @return The id of the event.
    */
    public String getId()
    {
        return _id;
    }
    
    /**
    * Adds an EventListener to this EventSource.
    * @param listener The EventListener that should receive messages (as events)
    * from the EventSource.
    */
    public synchronized void addListener(EventListener listener)
    {
        // The listener list is created lazily under the instance lock, on the first add.
        if (listeners == null)
        {
            listeners = new Vector();
        }
        
        // Duplicates are kept. A listener added twice is called twice per broadcast.
        listeners.add(listener);
    }
    
    /**
     * Removes an EventListener from this EventSource.
     * @param listener The EventListener to remove from the EventSource.
     */
    public void removeListener(EventListener listener)
    {
        if (listeners != null)
        {
            // Vector.remove drops only the first occurrence, so a listener added twice stays
            // registered once.
            listeners.remove(listener);
        }
    }

    /**
     * Sets the id of the EventSource
     * @param id The id of the event.
     */
    public void setId(String id)
    {
        synchronized (this)
        {
            _id = id;
        }
    }
    
    /**
     * Enables broadcasting of notifications to the listeners.
     */
    public void enableBroadcast()
    {
        // Nothing.
    }
    
    /**
     * Disables broadcasting of notifications to the listeners.
     */
    public void disableBroadcast()
    {
        // Nothing.
    }
    
    /**
     * Passes the error to every registered listener. If one listener's onError throws, the
     * listeners after it are not called.
     */
    public synchronized void broadcastError(AdfException ae)
    {
        if (listeners != null)
        {
            // Listeners are copied under the Vector's monitor. Callbacks can then add or remove
            // listeners without disturbing this iteration.
            Vector localListeners = new Vector();
    
            synchronized (listeners)
            {
                localListeners.addAll(listeners);
            }
    
            Iterator i = localListeners.iterator();
    
            while (i.hasNext())
            {
                EventListener listener = (EventListener)i.next();
                listener.onError(ae);
            }
        }
    }

    /**
     * Stays null until the first addListener call.
     */
    protected Vector listeners;

    private String _name;
    private String _id;
}
