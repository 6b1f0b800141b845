package oracle.adfmf.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeListener;

/**
 * Keeps, per data control, the listeners of the iterators built over its providers and the provider
 * key each iterator is bound to. Entries are keyed by binding container id and iterator id.
 */
public class DataProviderManager {

    private final Map providerChangeListeners = new HashMap();
    private final Map propertyChangeListeners = new HashMap();
    private final Map iteratorKeys = new HashMap();

    public DataProviderManager() {
        super();
    }

    private static String makeKey(String containerId, String iteratorId) {
        return containerId + "#" + iteratorId;
    }

    /**
     * Removes the listener of a key, unless another listener has replaced it.
     */
    private static void removeListener(Map listeners, String key, Object listener) {
        if (listeners.get(key) == listener) {
            listeners.remove(key);
        }
    }

    public synchronized void addIteratorProviderChangeListener(String containerId, String iteratorId,
                                                               ProviderChangeListener listener) {
        providerChangeListeners.put(makeKey(containerId, iteratorId), listener);
    }

    public synchronized void removeIteratorProviderChangeListener(String containerId, String iteratorId,
                                                                  ProviderChangeListener listener) {
        removeListener(providerChangeListeners, makeKey(containerId, iteratorId), listener);
    }

    public synchronized void addIteratorPropertyChangeListener(String containerId, String iteratorId,
                                                               PropertyChangeListener listener) {
        propertyChangeListeners.put(makeKey(containerId, iteratorId), listener);
    }

    public synchronized void removeIteratorPropertyChangeListener(String containerId, String iteratorId,
                                                                  PropertyChangeListener listener) {
        removeListener(propertyChangeListeners, makeKey(containerId, iteratorId), listener);
    }

    /**
     * Records the provider key (the collection attribute name) an iterator is bound to.
     */
    public synchronized void addIteratorKey(String containerId, String iteratorId, String providerKey) {
        iteratorKeys.put(makeKey(containerId, iteratorId), providerKey);
    }

    public synchronized void removeIteratorKey(String containerId, String iteratorId) {
        iteratorKeys.remove(makeKey(containerId, iteratorId));
    }

    /**
     * Hands a provider change to the iterators bound to its provider key (all of them for an event
     * without key).
     */
    public void fireProviderChange(ProviderChangeEvent event) {
        List targets = new ArrayList();
        synchronized (this) {
            for (Iterator i = providerChangeListeners.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry)i.next();
                Object providerKey = iteratorKeys.get(entry.getKey());
                if (event.getProviderKey() == null || providerKey == null || event.getProviderKey().equals(providerKey)) {
                    targets.add(entry.getValue());
                }
            }
        }
        for (Iterator i = targets.iterator(); i.hasNext();) {
            ((ProviderChangeListener)i.next()).providerChange(event);
        }
    }

    /**
     * Hands a property change to every iterator listening for property changes.
     */
    public void firePropertyChange(PropertyChangeEvent event) {
        List targets;
        synchronized (this) {
            targets = new ArrayList(propertyChangeListeners.values());
        }
        for (Iterator i = targets.iterator(); i.hasNext();) {
            ((PropertyChangeListener)i.next()).propertyChange(event);
        }
    }

    /**
     * Drops every listener and key.
     */
    public synchronized void release() {
        providerChangeListeners.clear();
        propertyChangeListeners.clear();
        iteratorKeys.clear();
    }
}
