package oracle.adfmf.framework.event;

import java.util.Date;
import java.util.logging.Level;

import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Class representing a cached entity.
 */
public class CacheEventPayload implements JSONSerializable {
    /**
     * Key names written by toJSON. Whatever reads the serialized payload looks values up by these
     * strings.
     */
    public static final String KEY_ETAG = "etag";
    public static final String KEY_LASTSYNCTIME = "lastSyncTime";
    public static final String KEY_TYPE = "type";
    public static final String KEY_URI = "uri";
    public static final String KEY_STATE = "state";

    protected int type;
    protected String uri;
    protected String etag;
    protected Date lastSyncTime;
    protected long state;

    /**
     * Constructor
     * 
     * @param etag The etag of the cached entity.
     * @param lastSyncTime The date the cached entity was last synchronized with the cache.
     * @param type The type of the cache event. These types are defined in
     * <b>oracle.adfmf.framework.event.CacheEvent</b> i.e. CacheEvent.CACHE_EVENT_UPDATE
     * @param uri The URI used to create the cached entity.
     * @param state The internal state an entity is in.
     */
    public CacheEventPayload(String etag, Date lastSyncTime, int type, String uri, long state) {
        // Values are stored as given. Nothing checks type against the CacheEvent constants or
        // rejects nulls.
        this.etag = etag;
        this.lastSyncTime = lastSyncTime;
        this.type = type;
        this.uri = uri;
        this.state = state;
    }

    /**
     * The cache event type (i.e. CacheEvent.CACHE_EVENT_UPDATE) 
     */
    public int getType() {
        return this.type;
    }

    /**
     * The URI, the cache entity was created with. 
     */
    public String getUri() {
        return this.uri;
    }

    /**
     * The etag of the cached entity.
     */
    public String getEtag() {
        return this.etag;
    }

    /**
     * The date the cached entity was last synchronized with the server.
     */
    public Date getLastSyncTime() {
        return this.lastSyncTime;
    }
    
    /**
     * The internal state the cached entity is currently in.
     */
    public long getState() {
        return this.state;
    }

    /**
     * Gets a JSON representation of this object.
     */
    public Object toJSON() throws Exception {
        JSONObject jsonObj = new JSONObject();
        try {
          jsonObj.putOpt(KEY_ETAG, etag);
          jsonObj.putOpt(KEY_LASTSYNCTIME,lastSyncTime);
          jsonObj.putOpt(KEY_URI,uri);
          // type and state are boxed because the JSON object stores objects, not primitives.
          jsonObj.putOpt(KEY_TYPE,new Integer(type));
          jsonObj.putOpt(KEY_STATE,new Long(state));
        } catch(JSONException e) {
          Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(), "toJSON", e);
        }
        return jsonObj;
    }
}
