package oracle.adfmf.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A cache whose elements expire: each element is kept for the time given when
 * it was put, and is no longer returned afterwards. Synchronized.
 */
public class TimeoutCache {

  protected Map data = new HashMap();

  public TimeoutCache() {
  }

  /**
   * Pull an element out of the cache
   * @param key element identifier
   * @return element or null when absent or expired
   */
  public synchronized Object get(Object key) {
    TimeoutCacheObject obj = (TimeoutCacheObject)data.get(key);
    if (obj == null) {
      return null;
    }
    if (obj.isExpired(System.currentTimeMillis())) {
      data.remove(key);
      return null;
    }
    return obj.data;
  }

  /**
   * Put this object into the cache, replacing any element of the same key.
   * @param key element identifier
   * @param value element; null removes the key
   * @param timeout number of milliseconds the element is kept
   */
  public synchronized void put(Object key, Object value, long timeout) {
    long now = System.currentTimeMillis();
    purge(now);
    if (value == null) {
      data.remove(key);
    } else {
      data.put(key, new TimeoutCacheObject(value, now + timeout));
    }
  }

  /**
   * Drop every expired element.
   */
  private void purge(long now) {
    for (Iterator it = data.values().iterator(); it.hasNext();) {
      if (((TimeoutCacheObject)it.next()).isExpired(now)) {
        it.remove();
      }
    }
  }

  /**
   * Contains a cached item and the time it expires.
   */
  class TimeoutCacheObject {
    protected Object data;
    protected long   expires;

    public TimeoutCacheObject(Object data, long expires) {
      this.data = data;
      this.expires = expires;
    }

    public boolean isExpired(long now) {
      return now >= expires;
    }
  }
}
