/*
 * Buffers cache-change notifications and relays them to registered listeners as CacheEvent
 * objects. Each onCacheEvent call either stores its five values in a QueueEntry or, once
 * broadcasting is enabled, wraps them in a CacheEventPayload and hands one CacheEvent to every
 * listener. enableBroadcast replays the stored entries in arrival order before switching to direct
 * delivery, and disableBroadcast returns to queueing. The flag and queue are static, so every
 * instance of this class shares them.
 */
package oracle.adfmf.framework.event.cache;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import oracle.adfmf.framework.event.CacheEvent;
import oracle.adfmf.framework.event.CacheEventPayload;
import oracle.adfmf.framework.event.EventListener;
import oracle.adfmf.framework.event.EventSource;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Class representing a CacheManager event.
 */
public class CacheEventSource
  extends EventSource 
{
  /**
   * Constructor.
   */
  public CacheEventSource()
  {
    super("CacheEvent");
    // Queueing starts on, so events arriving before enableBroadcast are held rather than lost;
    // constructing an instance also resets the shared flag and replaces the shared queue.
    queueEvents = true;
    queue       = new Vector();
  }

  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void onCacheEvent(
    int    type        ,
    String uri         ,
    String etag        ,
    Date   lastSyncTime,
    long   state
    )
  {
    if (queueEvents)
    {
      QueueEntry qe = new QueueEntry();
      qe.type         = type;
      qe.uri          = uri;
      qe.etag         = etag;
      qe.lastSyncTime = lastSyncTime;
      qe.state        = state;

      queue.add(qe);
    }
    else
    {
      broadcastMessage(
        type        ,
        uri         ,
        etag        ,
        lastSyncTime,
        state
        );
    }
  }

  protected void broadcastMessage(
    int    type        ,
    String uri         ,
    String etag        ,
    Date   lastSyncTime,
    long   state
    )
  {
    if (listeners != null)
    {
      Vector states = new Vector();

      synchronized (listeners)
      {
        // Listeners are copied under their own lock and notified from the copy, so that lock is
        // not held while listeners run.
        states.addAll(listeners);
      }

      CacheEvent       ev = null;
      CacheEventPayload cp =
        new CacheEventPayload(etag, lastSyncTime, type, uri, state);

      ev = new CacheEvent(this, cp);

      for (Iterator i = states.iterator(); i.hasNext(); )
      {
        EventListener el = (EventListener)i.next();

        el.onMessage(ev);
      }
    }
  }


  @Override
  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void enableBroadcast()
  {
    // Entries leave from index 0, so they are delivered in arrival order; with no listeners
    // registered they are still removed and dropped.
    while (!queue.isEmpty())
    {
      try
      {
        QueueEntry qe = (QueueEntry)queue.remove(0);
        broadcastMessage(
          qe.type        ,
          qe.uri         ,
          qe.etag        ,
          qe.lastSyncTime,
          qe.state
          );
      }
      catch (Throwable t)
      {
        // A throw is logged and the loop goes on to the next entry, though later listeners of the
        // failing entry are skipped.
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
          "enableBroadcast", t);
      }
    }

    queueEvents = false;
  }

  @Override
  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void disableBroadcast()
  {
    queueEvents = true;
  }

  protected static boolean queueEvents;
  protected static List    queue;

  protected class QueueEntry
  {
    int    type;
    String uri;
    String etag;
    Date   lastSyncTime;
    long   state;
  }
}
