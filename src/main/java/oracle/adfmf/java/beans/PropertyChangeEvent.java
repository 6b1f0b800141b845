package oracle.adfmf.java.beans;

import java.util.EventObject;

/**
 * <p>A "PropertyChange" event gets delivered whenever a bean changes a bound
 * property.  A PropertyChangeEvent object is sent as an argument to the
 * PropertyChangeListener propertyChange method.  Each event carries the time
 * it was created (or the time given by the sender), so that queued changes of
 * the same property can be ordered and the newer one kept.</p>
 */
public class PropertyChangeEvent extends EventObject implements Comparable {
    private String propertyName;
    private Object oldValue;
    private Object newValue;
    private long timestamp;

    /**
     * <p>Constructs a new PropertyChangeEvent stamped with the current time.</p>
     *
     * @param source The bean that fired the event.
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public PropertyChangeEvent(Object source, String propertyName, Object oldValue, Object newValue) {
        this(source, propertyName, oldValue, newValue, System.currentTimeMillis());
    }

    /**
     * <p>Constructs a new PropertyChangeEvent with the given time stamp.</p>
     *
     * @param source The bean that fired the event.
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     * @param timestamp The time of the change in milliseconds.
     */
    public PropertyChangeEvent(Object source, String propertyName, Object oldValue, Object newValue,
                               long timestamp) {
        super(source);
        this.propertyName = propertyName;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.timestamp = timestamp;
    }

    /**
     * @return The programmatic name of the property that was changed.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * @return The old value of the property.
     */
    public Object getOldValue() {
        return oldValue;
    }

    /**
     * @return The new value of the property.
     */
    public Object getNewValue() {
        return newValue;
    }

    /**
     * @return The time of the change in milliseconds.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Orders events by time stamp, the older first.
     */
    public int compareTo(Object o) {
        long other = ((PropertyChangeEvent) o).getTimestamp();
        return timestamp < other ? -1 : (timestamp == other ? 0 : 1);
    }
}
