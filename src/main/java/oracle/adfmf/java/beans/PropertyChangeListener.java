package oracle.adfmf.java.beans;

import java.util.EventListener;

/**
 * <p>A "PropertyChange" event gets fired whenever a bean changes a "bound"
 * property.  You can register a PropertyChangeListener with a source bean so
 * as to be notified of any bound property updates.</p>
 */
public interface PropertyChangeListener extends EventListener {
    /**
     * <p>This method gets called when a bound property is changed.</p>
     *
     * @param evt A PropertyChangeEvent object describing the event source
     *            and the property that has changed.
     */
    void propertyChange(PropertyChangeEvent evt);
}
