/*
 * Holds native local notifications until broadcasting is enabled and then delivers each one, with
 * the application state it arrived in, to listeners as a NativeLocalNotificationEvent.
 * onLocalNotification queues or delivers depending on the shared queueEvents flag; enableBroadcast
 * drains the queue oldest first and then leaves delivery direct until disableBroadcast is called.
 */
package oracle.adfmf.framework.event.localnotification;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import oracle.adfmf.framework.event.EventListener;
import oracle.adfmf.framework.event.EventSource;
import oracle.adfmf.framework.event.NativeLocalNotificationEvent;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Class representing a Native Local Notification event.
 */
public class NativeLocalNotificationEventSource
  extends EventSource 
{
  public NativeLocalNotificationEventSource()
  {
    super("NativeLocalNotification");
    // Because queueEvents and queue are static, constructing another instance turns queueing back
    // on and discards any entries not yet delivered.
    queueEvents = true;
    queue       = new Vector<QueueEntry>();
  }

  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void onLocalNotification(HashMap<String,Object> notification, int appState)
  {
    if (queueEvents)
    {
      QueueEntry qe = new QueueEntry();
      qe.appState = appState;
      qe.notification = notification;
      queue.add(qe);
    }
    else
    {
      broadcastMessage(notification, appState);
    }
  }

  protected void broadcastMessage(HashMap<String,Object> notification, int appState)
  {
    if (listeners != null)
    {
      Vector states = new Vector();

      synchronized (listeners)
      {
        // The loop iterates this snapshot, so listeners added or removed during delivery do not
        // affect the current event.
        states.addAll(listeners);
      }

      NativeLocalNotificationEvent ev =
        new NativeLocalNotificationEvent(this, notification, appState);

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
    // Being synchronized like onLocalNotification, this makes other threads' notifications wait
    // until the drain ends; one posted on this thread by a listener during the drain is queued and
    // picked up by this same loop, since the flag is cleared only afterwards.
    while (!queue.isEmpty())
    {
      try
      {
        QueueEntry qe = (QueueEntry)queue.remove(0);
        broadcastMessage(qe.notification, qe.appState);
      }
      catch (Throwable t)
      {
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
  protected static List<QueueEntry> queue;

  protected class QueueEntry
  {
    HashMap<String,Object>      notification;
    int                         appState;
    AdfException error;
  }
}
