/*
 * Delivers URLs the application is asked to open, each with the application state passed in, to
 * listeners as OpenURLEvent objects. URLs arriving while queueing is on are stored and replayed in
 * arrival order by enableBroadcast, which then lets onOpenURL deliver directly.
 */
package oracle.adfmf.framework.event.openurl;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import oracle.adfmf.framework.event.EventListener;
import oracle.adfmf.framework.event.EventSource;
import oracle.adfmf.framework.event.OpenURLEvent;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class OpenURLEventSource
  extends EventSource 
{
  public OpenURLEventSource()
  {
    super("OpenURL");
    queueEvents = true;
    queue = new Vector();
  }

  @Override
  public String getName()
  {
    // Returns the same name the constructor passes to the superclass.
    return "OpenURL";
  }

  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void onOpenURL(String url, int appState)
  {
    if (queueEvents)
    {
      QueueEntry qe = new QueueEntry();
      qe.url = url;
      qe.appState = appState;
      queue.add(qe);
    }
    else
    {
      broadcastOpenURL(url,appState);
    }
  }

  protected void broadcastOpenURL(String url, int appState)
  {
    if (listeners != null)
    {
      Vector states = new Vector();

      synchronized (listeners)
      {
        // Copying under the listeners lock lets the notification loop run on a snapshot without
        // holding that lock.
        states.addAll(listeners);
      }

      OpenURLEvent ev = new OpenURLEvent(this, url, appState);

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
    while (!queue.isEmpty())
    {
      try
      {
        QueueEntry qe = (QueueEntry)queue.remove(0);
        broadcastOpenURL(qe.url, qe.appState);
      }
      catch (Throwable t)
      {
        // Each queued URL is broadcast in its own try, so one failing delivery is logged without
        // stopping the rest of the queue.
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

  static protected boolean queueEvents;
  static protected List queue;

  class QueueEntry
  {
    String url;
    int    appState;
  }
}
