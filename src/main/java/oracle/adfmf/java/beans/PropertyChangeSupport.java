package oracle.adfmf.java.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * <p>This class is used by beans to keep track of listeners and to fire
 * property change events.  A bean's owner will create an instance of this
 * class and delegate its property change registration and notification to
 * that instance.  A "source" object must be used to create an instance of
 * this class.  This source object will be used in any property change events
 * sent out by this wrapper class to external property change listeners.</p>
 */
public class PropertyChangeSupport {
    // the vector which is used to keep track of all the listeners
    protected transient Vector listeners; 
    // used to indicate the object which will be the source of all
    // property change events fired by this wrapper object.
    protected Object source = null; 

    /**
     * <p>Standard constructor that accepts a source object.</p>
     * 
     * @param sourceBean
     */
    public PropertyChangeSupport(Object sourceBean) {
        // Every event built by the fire methods carries this source, so a null source is refused
        // up front.
        if (sourceBean == null) {
            throw new java.lang.NullPointerException();
        }
        source = sourceBean;
    }

    /**
     * <p>Add a PropertyChangeListener to the listener list.</p>
     * 
     * @param listener The PropertyChangeListener to be added
     * @see java.beans.PropertyChangeSupport
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        // Created lazily, so a bean with no listeners never allocates a Vector; every other method
        // must therefore handle a null list.
        if (listeners == null) {
            listeners = new Vector();
        }
        // Duplicates and null are accepted: a listener added twice is notified twice, and a null
        // entry fails with a NullPointerException only when an event is fired.
        listeners.addElement(listener);
    }

    /**
     * <p>Remove a PropertyChangeListener from the listener list. This removes a
     * PropertyChangeListener that was registered for all properties.</p>
     * 
     * @param listener
     * @see java.beans.PropertyChangeSupport
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        if (listeners == null) {
            return;
        }
        // removeElement drops only the first occurrence, so a listener added twice stays
        // registered once after one removal.
        listeners.removeElement(listener);
    }
    
    /**
     * <p>Report a boolean bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        // Equality filtering for all primitive overloads happens in
        // firePropertyChange(PropertyChangeEvent), using the event's getOldValue and getNewValue.
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }

    /**
     * <p>Report a byte bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }

    /**
     * <p>Report a char bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, char oldValue, char newValue) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }    

    /**
     * <p>Report a double bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, double oldValue, double newValue) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }

    /**
     * <p>Report a float bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, float oldValue, float newValue) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }    

    /**
     * <p>Report a long bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, long oldValue, long newValue) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }    

    /**
     * <p>Report a short bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, short oldValue, short newValue) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }

    /**
     * <p>Report an integer bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }

    /**
     * <p>Report an object bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }

    /**
     * <p>Report an object bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.</p>
     * 
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     * @param timeStamp The time when the change occured.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue, long timeStamp) {
        firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue, timeStamp));
    }
    
    /**
     * <p>Fire an existing PropertyChangeEvent to any registered listeners.
     * No event is fired if the given event's old and new values are equal
     * and non-null.</p>
     * 
     * @param evt The PropertyChangeEvent object.
     */
    public void firePropertyChange(PropertyChangeEvent evt) {
        Object oldValue = evt.getOldValue();
        Object newValue = evt.getNewValue();
        // The old value's equals decides. For example, old "a" and new "a" fire nothing, while old
        // null and new null still fire an event.
        if (oldValue != null && newValue != null && oldValue.equals(newValue)) {
            return;
        }
        Vector listenersClone = null;
        synchronized (this) {
            if (listeners != null) {
            	// copy the listeners so they can be notified outside the lock
                listenersClone = (Vector) listeners.clone();
            }
        }
        
        // Listeners added or removed during this loop do not change this delivery; they take
        // effect on the next event.
        if (listenersClone != null) {
            for (int i=0; i < listenersClone.size(); i++) {
                PropertyChangeListener target = (PropertyChangeListener) listenersClone.elementAt(i);
                // An exception thrown by a listener leaves this method and skips every listener
                // after it in the copy.
                target.propertyChange(evt);
            }
 
        }
    }
    
    /**
     * <p>Returns an array of all the property change listeners
     * registered on this component.</p>
     *
     * @return      all of the component's <code>PropertyChangeListener</code>s
     *              or an empty array if no property change
     *              listeners are currently registered
     *
     * @see         #addPropertyChangeListener
     * @see         #removePropertyChangeListener
     * @see         java.beans.PropertyChangeSupport#getPropertyChangeListeners
     */
    public synchronized PropertyChangeListener[] getPropertyChangeListeners() {
        // A fresh array on each call, so changing it never alters the registered listeners; empty,
        // never null, when none are registered.
        List pcl = new ArrayList();
        if (listeners != null) {
            pcl.addAll(listeners);
        }
        return (PropertyChangeListener[])(pcl.toArray(new PropertyChangeListener[0]));
    }
}
