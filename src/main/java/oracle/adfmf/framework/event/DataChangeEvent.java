package oracle.adfmf.framework.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Data change event containing a list of changes to variables, properties and 
 * providers.
 *
 * @see oracle.adfmf.java.beans.PropertyChangeEvent
 * @see oracle.adfmf.java.beans.ProviderChangeEvent
 */
public class DataChangeEvent implements JSONSerializable {

    public final static boolean ENABLE_DCE_LOGGING = false;

    /**
     * Both lists are only read or changed while holding EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK, the
     * same lock enqueue, merge and toJSON take.
     */
    private List providerChanges;

    private List propertyChanges;

    public DataChangeEvent() {
        providerChanges = new ArrayList();
        propertyChanges = new ArrayList();
    }

    /**
     * @return property change count
     */
    public int getPropertyChangeCount() {
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        try {
            return propertyChanges != null ? propertyChanges.size() : 0;
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
    }

    /**
     * @return provider change count
     */
    public int getProviderChangeCount() {
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        try {
            return providerChanges != null ? providerChanges.size() : 0;
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
    }

    /**
     * Places a change event on the change queue.
     * @param event
     */
    public void enqueue(ProviderChangeEvent event) {
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        try {
            List l = providerChanges;
            boolean addToList = true;
            // Only earlier "update" entries with the same provider key and the same row key count
            // as matches, and two null row keys match. Every match is examined, not just the
            // first.
            for (int i = 0; i < l.size(); i++) {
                ProviderChangeEvent e = (ProviderChangeEvent)l.get(i);

                if (e.getOperation().equals("update") && e.getProviderKey().equals(event.getProviderKey())) {
                    Object rowKey = e.getCurrentRowKey();
                    if ((rowKey != null && rowKey.equals(event.getCurrentRowKey()))
                        || (rowKey == null && event.getCurrentRowKey() == null)) {
                        // A newer incoming event replaces the older one in place and is then not
                        // appended. If a match is newer or tied, the incoming event is still
                        // appended, so one row can hold several entries.
                        if (e.getTimestamp() < event.getTimestamp()) {
                            l.set(i, event);
                            addToList = false;
                        } else if (e.getTimestamp() == event.getTimestamp() && e.getNewValue() != null &&
                                   !e.getNewValue().equals(event.getNewValue())) {
                            // if time stamps are identical and new values differ, mark the server side value as dirty as
                            // we cannot determine which one is the latest
                            l.set(i, new ProviderChangeEvent("dirty", event.getProviderKey(), 
                                                             event.getCurrentRowKey(), event.getNewValue()));
                            // The warning is built only when WARNING is loggable.
                            if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
                                Trace.log(Utility.FrameworkLogger, Level.WARNING, this.getClass(),  "enqueue", "oracle.adfmf.resource.CDCInfoBundle",
                                          "ADF-MF-40109");
                        }
                    }
                }
            }

            if (addToList == true) {
                l.add(event);
            }
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
    }


    /**
     * Places a change event on the change queue.
     * @param event
     */
    public void enqueue(PropertyChangeEvent event) {
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        try {
            List l = propertyChanges;
            boolean addToList = true;
            // At most one entry is kept per property name. The first entry with the same name
            // decides the outcome and ends the loop.
            for (int i = 0; addToList == true && i < l.size(); i++) {
                PropertyChangeEvent e = (PropertyChangeEvent)l.get(i);

                if (e.getPropertyName().equals(event.getPropertyName())) {
                    addToList = false;

                    /* in case the elements are equal we need to compare the timestamps... or newer wins 
                       approach */
                    if (e.getTimestamp() < event.getTimestamp()) {
                        // Newer wins. An incoming event older than the stored one is dropped.
                        l.set(i, event);
                    } else if (e.getTimestamp() == event.getTimestamp() && e.getNewValue() != null &&
                               !e.getNewValue().equals(event.getNewValue())) {
                        if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
                            Trace.log(Utility.FrameworkLogger, Level.WARNING, this.getClass(),  "enqueue", "oracle.adfmf.resource.CDCInfoBundle",
                                      "ADF-MF-40109");
                        /*
                        just go ahead and update the event elem in the array, but make sure you supply the current
                            (new) value from the VDS not the new value in the incoming event
                        */
                        Object newValue = AdfmfJavaUtilities.evaluateELExpression("#{" + event.getPropertyName() + "}");
                        // On a timestamp tie with differing values, the old value comes from the
                        // incoming event and the new value from evaluating "#{name}" now. That
                        // evaluation runs while the lock is held.
                        PropertyChangeEvent ne = new PropertyChangeEvent(event.getSource(), event.getPropertyName(), event.getOldValue(), newValue);

                        l.set(i, ne);
                    }
                    break; 
                }
            }
            if (addToList == true) {
                l.add(event);
            }
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
    }

    /**
     * Places a change event on the change queue.
     * @param event
     */
    public void enqueue(Object event) {
        // Anything else, including null, throws IllegalArgumentException.
        if (event instanceof PropertyChangeEvent) {
            enqueue((PropertyChangeEvent)event);
        } else if (event instanceof ProviderChangeEvent) {
            enqueue((ProviderChangeEvent)event);
        } else {
            throw new IllegalArgumentException(Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle",
                                                                         "ADF-MF-11123"));
        }
    }

    /**
     * Walks backwards from the event's first equal position to the nearest earlier "create" with
     * the same provider key and row key. If the event is not in the list, indexOf
     * gives -1 and null is returned.
     */
    private ProviderChangeEvent findMatchingCreate(ProviderChangeEvent event) {
        int idx = providerChanges.indexOf(event);
        while (--idx >= 0) {
            ProviderChangeEvent e = (ProviderChangeEvent)providerChanges.get(idx);
            if ("create".equals(e.getOperation()) && event.getProviderKey().equals(e.getProviderKey())
                && e.getCurrentRowKey().equals(event.getCurrentRowKey())) {
                return e;
            }
        }
        return null;
    }

    /**
     * Null becomes {".null": true} so the null value is still sent as an entry instead of
     * disappearing.
     */
    private Object nullCheckValue(Object value) {
        if (value == null) {
            value = new HashMap();
            ((Map)value).put(".null", new Boolean(true));
        }
        return value;
    }

    /**
     * Builds map[operation][rowKey, or columnAttribute when there is no row key] = value. A
     * missing operation map is created and the call repeated once. A later event for the same key
     * overwrites the earlier one.
     */
    private void updateProviderEventRowEntry(Map providerMap, ProviderChangeEvent event) throws Exception{
        if (providerMap.containsKey(event.getOperation())) {
            Map m = (Map)providerMap.get(event.getOperation());
            if (event.getCurrentRowKey() != null) {
                m.put(event.getCurrentRowKey(), nullCheckValue(event.getNewValue()));
            } else {
                m.put(event.getColumnAttribute(), nullCheckValue(event.getNewValue()));
            }
        } else {
            providerMap.put(event.getOperation(), new HashMap());
            updateProviderEventRowEntry(providerMap, event);
        }
    }

    /**
     * Requires providerMap to already hold a map for the event's provider key. Example result:
     * {providerKey: {"providers": {"update": {rowKey: value}}}}. Events without a row key go under
     * "columnAttributes" instead.
     */
    private void updateProviderEventEntry(Map providerMap,
                                          ProviderChangeEvent event) throws Exception {
        Map pvm = (Map)providerMap.get(event.getProviderKey());
        if (event.getCurrentRowKey() != null) {
            if (pvm.containsKey("providers")) {
                updateProviderEventRowEntry((Map)pvm.get("providers"), event);
            } else {
                pvm.put("providers", new HashMap());
                updateProviderEventEntry(providerMap, event);
            }
        } else {
            if (pvm.containsKey("columnAttributes")) {
                updateProviderEventRowEntry((Map)pvm.get("columnAttributes"), event);
            } else {
                pvm.put("columnAttributes", new HashMap());
                updateProviderEventEntry(providerMap, event);
            }
        }
    }

    /**
     * Gets a JSON representation of the change event.
     */
    public Object toJSON() throws Exception {
        // The lock is taken before the try so the finally only releases a lock that is held. Both
        // lists are sorted in place, which also changes the queue's order.
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        JSONObject jo = new JSONObject();
        try {
            // sort the changes
            Collections.sort(providerChanges);

            Map providerMap = new HashMap();
            Set fullRefreshProviders = new HashSet();
            for (Iterator it = providerChanges.iterator(); it.hasNext(); ) {
                ProviderChangeEvent pvcEvent = (ProviderChangeEvent)it.next();

                // Sort order decides which events count as after a full refresh.
                if (fullRefreshProviders.contains(pvcEvent.getProviderKey())) {
                    // do not pick up any other event for providers that are already marked for full 
                    // refresh
                    continue;
                }

                if (pvcEvent.isFullRefresh()) {
                    if (providerMap.containsKey(pvcEvent.getProviderKey())) {
                        // Drops everything gathered so far for this provider. The full refresh
                        // itself adds nothing, so the provider is left out of providerMap
                        // entirely.
                        providerMap.remove(pvcEvent.getProviderKey());
                    }
                    // remember that this provider has received a full refresh signal, which means
                    // all other changes for this provider are irrelevant
                    fullRefreshProviders.add(pvcEvent.getProviderKey());
                } else {
                    /* see if this change event deleted a row that was previously added (i.e. hierarchy nodes
                         may be created, attached to the change list and then removed -> no need to send 
                         them) */
                    boolean addEvent = true;
                    if ("remove".equals(pvcEvent.getOperation())) {
                        // A remove matching an earlier create in this batch cancels both. The
                        // create's row entry is deleted and the remove is not added.
                        ProviderChangeEvent createEvent = findMatchingCreate(pvcEvent);
                        if (createEvent != null) {
                            Map matchedRowsMap = (Map)providerMap.get(pvcEvent.getProviderKey());
                            ((Map)((Map)matchedRowsMap.get("providers")).get(createEvent.getOperation())).remove(createEvent.getCurrentRowKey());
                            addEvent = false;
                        }
                    }

                    if (addEvent == true) {
                        if (providerMap.containsKey(pvcEvent.getProviderKey())) {
                            updateProviderEventEntry(providerMap, pvcEvent);
                        } else {
                            Map pvm = new HashMap();
                            providerMap.put(pvcEvent.getProviderKey(), pvm);
                            updateProviderEventEntry(providerMap, pvcEvent);
                        }
                    }
                }
            }
            jo.put("providerChanges", JSONBeanSerializationHelper.toJSON(providerMap));

            // sort the changes
            Collections.sort(propertyChanges);

            Map propMap = new HashMap();
            for (Iterator it = propertyChanges.iterator(); it.hasNext(); ) {
                PropertyChangeEvent e = (PropertyChangeEvent)it.next();

                // For a repeated name, the last event in sorted order wins.
                propMap.put(e.getPropertyName(), nullCheckValue(e.getNewValue()));
            }
            jo.put("variableChanges", JSONBeanSerializationHelper.toJSON(propMap));
        }  catch (AdfException e) {
            // just pass on the Adf Exception
            throw e;
        } catch (JSONException e) {
            // Only AdfException passes through unchanged. Every other failure is wrapped with
            // "ERROR".
            throw new AdfException(e, "ERROR");
        } catch (Exception e) {
            throw new AdfException(e, "ERROR");
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
        return jo;
    }

    /**
     * Merge another data change event into this instance.
     * @param changeEvent
     */
    protected void merge(DataChangeEvent changeEvent) {
        // Merging into itself would add to the list being iterated and then clear it.
        if (changeEvent == this) {
            return;
        }

        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        try {
            // Events are moved, not shared. They are appended unsorted without enqueue's duplicate
            // handling, and the source lists are emptied. The global lock covers both instances.
            for (Iterator it = changeEvent.propertyChanges.iterator(); it.hasNext(); ) {
                propertyChanges.add((PropertyChangeEvent)it.next());
            }
            changeEvent.propertyChanges.clear();
            for (Iterator it = changeEvent.providerChanges.iterator(); it.hasNext(); ) {
                providerChanges.add((ProviderChangeEvent)it.next());
            }
            changeEvent.providerChanges.clear();
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
    }
}
