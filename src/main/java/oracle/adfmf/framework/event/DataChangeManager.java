package oracle.adfmf.framework.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.feature.LifeCycleStateModel;
import oracle.adfmf.framework.ApplicationInformation;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.EmbeddedFeatureContextManager;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * DataChangeManager maintains a set of DataChangeEvents on a per-context basis.  When a new data change event occurs for
 * a context (Feature Context) a DataChangeEvent is enqueued against the DataChangeManager for that Feature context 
 * (identified by a context id) if no DataChangeEvent currently exists one is created.
 *
 * The pending DataChangeEvent of a context can be obtained serialized to JSON.
 */
public class DataChangeManager 
{
    /**
     * Name of the client-side function that receives data change events.
     */
    private static final String PROCESS_DATA_CHANGE_EVENT_JAVASCRIPT_FUNCTION = "adf.mf.api.processDataChangeEvent"; 
    
    /**
     * Maps a context id (or feature id) to its pending DataChangeEvent. Every read and write of
     * this map is done while holding the global EL/data change lock.
     */
    protected Map dces;
  
    public DataChangeManager() 
    {
        dces = new HashMap();
    }
    
    /**
     * Clear the data change events against a specific context id
     * @param contextId
     */
    public void clearDataChangeEvents(String contextId) {
        
        // This is also called from getDataChangeEventInternal while that method already holds the
        // same lock, so the lock is taken a second time on the same thread there.
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        
        try 
        {    
            dces.remove(contextId);        
        }
        finally
        {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
    }
    
    /**
     * Clear all the pending data change events
     */
    public void clearDataChangeEvents() {
        
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        
        try 
        {
            dces.clear();
        }
        finally
        {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
    }
    
    /**
     * Enqueue an individual provider change event 
     * @param contextId
     * @param pce
     */
    public void enqueue(String contextId, ProviderChangeEvent pce) {
        // Looking up the event creates a map entry if none exists. Any enqueue therefore makes
        // hasPendingEvents true for this context id.
        DataChangeEvent dce = getDataChangeEventInternal(contextId, false);
        dce.enqueue(pce);
    }
    
    /**
     * Enqueue an individual property change event 
     * @param contextId
     * @param pce
     */
    public void enqueue(String contextId, PropertyChangeEvent pce) {
        DataChangeEvent dce = getDataChangeEventInternal(contextId, false);
        dce.enqueue(pce);
    }
    
    /**
     * Enqueue an individual change value against the data change event of the context
     * @param contextId
     * @param value
     */
    public void enqueue(String contextId, Object value) {
        DataChangeEvent dce = getDataChangeEventInternal(contextId, false);
        dce.enqueue(value);
    }
    
    /**
     * Collects the pending data change events of all available, non-framework features as a JSON object
     * keyed by feature id.
     * @return JSONObject      The pending data change events, or null if there are none
     */
    public static JSONObject createDataChangeEvent() {
        EmbeddedFeatureContextManager fcm = (EmbeddedFeatureContextManager)FeatureContextManagerFactory.getInstance();
        JSONObject dcejson = null;
        ApplicationInformation info = null;
        
        if(fcm != null) {
           info = fcm.getApplicationInformation();
        }
        
        // With no manager or no application information, fidlen is 0. The loop then never reaches
        // the fcm dereference below.
        String [] fids = (info != null ? info.getAllFeatureIds() : null);
        int fidlen = (fids != null ? fids.length : 0 );
        for(int idx=0;idx<fidlen;idx++) {
            String currentFeatureId = fids[idx];
            EmbeddedFeatureContext fctx = (EmbeddedFeatureContext)fcm.getFeatureContext(currentFeatureId);
            if(fctx == null) {
                continue;
            }
            if(fctx.isFrameworkFeature()) {
                continue;
            }
            if(!fctx.isAvailable()) {
                continue;
            }
            if(fctx.getId() == null) {
                continue;
            }
            String stateName = fctx.getCurrentState();
            // skip features that are not in the required lifecycle state
            if(!LifeCycleStateModel.FEATURE_LIFECYCLE_STATE_NAMES[LifeCycleStateModel.ACTIVATE].equals(stateName)) {
                continue;
            }
                    
            // Each feature context owns its own manager. Both its context id entry and its feature
            // id entry are drained by this call.
            DataChangeManager dcm = fctx.getDataChangeManager();
            Object json = dcm.getDataChangeEventJSON(currentFeatureId,fctx.getContextId());
            // A feature with no changes gives null and is left out. If no feature has changes, the
            // result stays null rather than an empty object.
            if(json != null) {
                if(dcejson == null) {
                    dcejson = new JSONObject();
                }
                try {
                    // A failed put only drops this feature's entry. The loop still continues with
                    // the remaining features.
                    dcejson.put(currentFeatureId,json);
                } catch (JSONException jsone) {
                }
            }
        }
        
        return dcejson;
    }
    
    /**
     * Flushes the pending data change events; this is only supported from a background thread
     */
    public void flushDataChangeEvents() {
        // A flush is only issued from a background thread. On any other thread only warning
        // ADF-MF-40143 is logged, and the events stay queued for a later flush.
        if (AdfmfJavaUtilities.isBackgroundThread()) {
            // We are on a background thread, do flush now
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger,
                          Level.FINE,
                          this.getClass(),
                          "flushDataChangeEvent",
                          "Flushing the data change events from the background thread ");
            }
            EmbeddedToNativeRequest.flushDataChangeEvents();
        } else {
            if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                Trace.log(Utility.FrameworkLogger,
                          Level.WARNING,
                          DataChangeManager.class,
                          "flushDataChangeEvent","oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40143");
            }
        }
    }
    
    /**
     * Obtain the data change to be flushed out to the client (as JSON) for a specific 
     * context id (xxxFeatureContext.getId())
     * @param featureId - the ID of the Feature whose data change events are merged in
     * @param contextIdToReset  - string identifying which contextId to clear the data change events on
     * @return the JSON form of the merged data change event, or null if there are no changes
     */
    public Object getDataChangeEventJSON(String featureId, String contextIdToReset) {
        Object json = null;
        DataChangeEvent dce;
        DataChangeEvent dceFeature;
        // Both entries are taken under one lock acquisition. No enqueue can land between draining
        // the context entry and draining the feature entry.
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);

        try {
            // With clear set, each entry is removed as it is read, so later enqueues start a fresh
            // event. An id with no entry yields a new, empty event. If featureId equals
            // contextIdToReset, the second lookup finds nothing and merges an empty event.
            dce = getDataChangeEventInternal(contextIdToReset, true);
            dceFeature = getDataChangeEventInternal(featureId, true);
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }

        if(dce != null) {
            if(Utility.FrameworkLogger.isLoggable(Level.FINER)) 
            {   
                Trace.log(Utility.FrameworkLogger,
                          Level.FINER,
                          this.getClass(),
                          "getDataChangeEvent",
                          "DCE for contextId=" + contextIdToReset +
                          " has " + (dce != null ? dce.getPropertyChangeCount() : 0) +
                          " properties changes.");
            }
            if(Utility.FrameworkLogger.isLoggable(Level.FINER)) 
            {   
                Trace.log(Utility.FrameworkLogger,
                          Level.FINER,
                          this.getClass(),
                          "getDataChangeEvent",
                          "DCE for featureId=" + featureId +
                          " has " + (dceFeature != null ? dceFeature.getPropertyChangeCount() : 0) +
                          " properties changes.");
            }

            // Feature-level changes are folded into the context-level event, so the client
            // receives a single combined payload.
            dce.merge(dceFeature);

            try {
                // Events with no property and no provider changes produce no JSON, so the caller
                // gets null for them.
                if((dce.getPropertyChangeCount() != 0) || (dce.getProviderChangeCount() != 0)) {
                    // Size observations are recorded only for events that are actually sent.
                    Monitor providerCount =
                        MonitorFactory.getInstance().getMonitor(new String[]
                                                                { "Bindings" , "DCESize", "provider", "count" },
                                                                "DCE provider count");
                    Monitor propertyCount =
                        MonitorFactory.getInstance().getMonitor(new String[]
                                                                { "Bindings" , "DCESize", "property", "count" },
                                                                "DCE property count");

                    providerCount.addObservation(dce.getProviderChangeCount());
                    propertyCount.addObservation(dce.getPropertyChangeCount());

                    // Both entries were already removed above. If serialization fails here, this
                    // context has nothing left pending.
                    json = JSONBeanSerializationHelper.toJSON(dce);
                }
            } catch(Exception jsone) {
                // serialization failures leave the result as null
                if(Utility.FrameworkLogger.isLoggable(Level.SEVERE)) 
                {   
                    Trace.log(Utility.FrameworkLogger,
                              Level.SEVERE,
                              this.getClass(),
                              "getDataChangeEvent",
                              "Unable to serialize the DCE for contextId=" + contextIdToReset +
                              ": " + jsone.toString());
                }
            }
        }
        
        return json;
    }
    
    /**
     * Checks if there are any pending events for the given context id or for the current feature id
     */
    public boolean hasPendingEvents(String contextId) {
        boolean hasPendingEvent;
    
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        try 
        {
            // This checks only whether a map entry exists, not whether it holds changes. An entry
            // created by a plain lookup counts even if it is empty. The second key is the current
            // feature's id, not a parameter.
            hasPendingEvent = dces.containsKey(contextId)
                || dces.containsKey(AdfmfJavaUtilities.getFeatureId());
        }
        finally 
        {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
        
        return hasPendingEvent;
    }
    
    /**
     * Obtains (or creates if not already in existence) a DataChangeEvent against a specific context id
     * If clear is being set to true clear the data change event against the context prior to return
     * @param contextId
     * @param p_clear      if true clear the data change event associated with the context id (the clear occurs prior to return)
     * @return DataChangeEvent object associated with the context id
     */
    private DataChangeEvent getDataChangeEventInternal(String contextId, boolean p_clear) {
        DataChangeEvent dce = null;
    
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);

        try 
        {        
            // HashMap accepts a null key, so a null context id gets its own entry.
            if(dces.containsKey(contextId))
            {
                dce = (DataChangeEvent)dces.get(contextId); 
            }
            else
            {
                dce = new DataChangeEvent();
                dces.put(contextId, dce);
            }
            
            // Clearing removes the map entry, but the event object is still returned. The caller
            // then holds the only reference to it.
            if (p_clear) 
            {
                clearDataChangeEvents(contextId);
            }
        } 
        finally
        {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
        return dce;
    }

    /**
     * @return      a new list of the context ids (keys) contained in the dces map
     */
    private List getDataChangeEventContexts() 
    {
        List keyList;
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        try {       
            // The keys are copied so the caller can iterate after the lock is released.
            keyList = new ArrayList(dces.keySet());
            
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
        return keyList;
    }
}
