package oracle.adfmf.framework;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.event.FrameworkPropertyChangeListener;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.PropertyChangeSupport;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * A named map of variables that notifies listeners when values change.
 */
public class Scope extends HashMap
{

    private static final long serialVersionUID = 1L;

    static void warnCannotLocate(Object key, String scopeName)
    {
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
        {
            Trace.log(Utility.FrameworkLogger,
                      Level.WARNING,
                      Scope.class,
                      "get",
                      "oracle.adfmf.resource.CDCInfoBundle",
                      "ADF-MF-40048",
                      new Object[]
                      {key.toString(), scopeName});
        }
    }
    /**
     * Final and fixed at construction; it is the name listeners are registered under and the one
     * managed bean definitions are prefix-matched against.
     */
    protected final String scopeName;

    /** The property change support implementation for the scope */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Create a new Scope instance.
     * @param name Name of the scope
     */
    public Scope(String name)
    {
        super();
        this.scopeName = name;
        // The scope registers itself as a framework listener target under its own name as soon as
        // it is built.
        FrameworkPropertyChangeListener.addFrameworkPropertyChangeListener(this, this.scopeName);
    }

    /**
     * Return the name of the scope.
     * 
     * @return the scope name
     */
    public String getScopeName()
    {
        return this.scopeName;
    }

    /**
     * Returns the feature context of this scope.
     *
     * @return the current feature context
     */
    protected EmbeddedFeatureContext getFeatureContext()
    {
        return ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext());
    }

    protected void warnCannotLocate(Object key)
    {
        Scope.warnCannotLocate(key, this.scopeName);
    }

    /**
     * Implementation of the logic to retrieve the value for the key.
     *
     * @param key the key
     * @return the value
     */
    public Object get(Object key)
    {
        Object result = super.get(key);
        
        // containsKey keeps a key mapped to null from being reported as missing; only absent keys
        // warn.
        if(Utility.FrameworkLogger.isLoggable(Level.WARNING) && result == null && !containsKey(key))
            warnCannotLocate(key);
        
        return result;

    }

    /**
     * The put implementation used to store the value of the given key in this
     * scope. This method fires the change event to any listeners.
     * @param key the key to put
     * @param value the value to put
     * @return the previous value
     */
    public Object put(Object key, Object value)
    {
        // The public put always fires a change event; subclasses use the three-argument form to
        // store silently.
        return this.put(key, value, true);
    }

    /**
     * The complete implementation for inserting data into the Scope.  This method fires a PropertyChangeEvent if
     * needed.
     * @param key Key to put
     * @param value Value to put
     * @param fireEvents true if events should be fired
     * @return Object that may exist at the sent in key
     */
    protected Object put(Object key, Object value, boolean fireEvents)
    {
        Object retVal = super.put(key, value);
        if (fireEvents)
        {
          // The old value is always sent as null even when a value was replaced; the replaced
          // value is only available through the return value.
          this.propertyChangeSupport.firePropertyChange(
            new PropertyChangeEvent( this, key.toString(), null, value ));
        }
        return retVal;        
    }

    protected void enqueueDataChangeEvent()
    {
        EmbeddedFeatureContext efc = ( (EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext() );
        // Queued for the active context with this scope as both source and old value, a null new
        // value, and the current time in milliseconds attached.
        efc.getDataChangeManager().enqueue( AdfmfJavaUtilities.getActiveContextId(),
                                            new PropertyChangeEvent(this, this.scopeName, this, null,
                                                                    Long.valueOf(System.currentTimeMillis())));
    }

    /**
     * After a clear of the scope, enqueue a data change event to ensure
     * that anyone who is listening will see the change.
     */
    public void clear()
    {
        // Clearing fires no per-key events; the single queued data change event is the only signal
        // that the contents went away.
        super.clear();
        this.enqueueDataChangeEvent();
    }

    /**
     * Implementation of the logic to determine if this scope can possibly
     * handle missing key resolution.  The default implementation returns
     * true.
     *
     * @return whether or not it can handle missing keys
     */
    public boolean isMissingKeyResolvable()
    {
        return true;
    }

    /**
     * Add the given <code>PropertyChangeListener</code> to the internal
     * change support instance for receiving model property changes.
     *
     * @param listener The <code>PropertyChangeListener</code> that should be
     *        notified of a model property changes
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Synchronized on the scope, so adding and removing listeners do not interleave with each
        // other.
        this.propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Remove the given <code>PropertyChangeListener</code> from the internal change
     * support instance for receiving model property changes.
     *
     * @param listener The <code>PropertyChangeListener</code> that should no
     *        longer be notified of model property changes
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
    {
        this.propertyChangeSupport.removePropertyChangeListener(listener);
    }

}
