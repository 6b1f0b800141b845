/*
 * Event that carries a CacheEventPayload and returns the payload to callers as JSON text.
 */
package oracle.adfmf.framework.event;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Event about changes in the features supported by the persistency framework caches.
 */
public class CacheEvent extends Event {
    /**
     * Type codes stored in CacheEventPayload.type, numbered 0 to 3.
     */
    public static final int CACHE_EVENT_CREATE = 0;
    public static final int CACHE_EVENT_UPDATE = 1;
    public static final int CACHE_EVENT_DELETE = 2;
    public static final int CACHE_EVENT_EVICT = 3;

    public CacheEvent(EventSource source, CacheEventPayload eventPayload, int eventQueue) {
        super(source, eventPayload, eventQueue);
    }
    
    public CacheEvent(EventSource source, CacheEventPayload eventPayload) {
        super(source, eventPayload);
    }
    
    public String getPayload() {
        String ret = null;
        try {
            // The cast requires payloadObj to be a CacheEventPayload, which both constructors
            // guarantee.
            CacheEventPayload payload = (CacheEventPayload) this.payloadObj;
            ret = payload.toJSON().toString();
        } catch(Exception e) {
          Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(), "getPayload()", e);  
        }
        return ret;
    }
}
