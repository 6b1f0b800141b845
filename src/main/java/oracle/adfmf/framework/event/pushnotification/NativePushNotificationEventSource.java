/*
 * Collects three kinds of push-notification input, a registration token, a message or an error,
 * and forwards them to listeners. Each on-method records its kind as TOKEN, MESSAGE or ERROR in a
 * QueueEntry while queueing is on, or calls the matching broadcast method directly once
 * enableBroadcast has run. Token and message broadcasts first pass the token to setId; tokens
 * reach listeners through onOpen and messages as NativePushEvent objects through onMessage. The
 * queueEvents flag and queue are static and shared by all instances.
 */
package oracle.adfmf.framework.event.pushnotification;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import oracle.adfmf.framework.event.EventListener;
import oracle.adfmf.framework.event.EventSource;
import oracle.adfmf.framework.event.NativePushEvent;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Class representing a Native Device Push Notification event.
 */
public class NativePushNotificationEventSource
  extends EventSource 
{
  public NativePushNotificationEventSource()
  {
    super("NativePushNotification");
    queueEvents = true;
    queue       = new Vector();
  }

  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void onToken(String token)
  {
    if (queueEvents)
    {
      QueueEntry qe = new QueueEntry();
      qe.type = TOKEN;
      qe.token = token;
      queue.add(qe);
    }
    else
    {
      broadcastToken(token);
    }
  }

  /**
   * Queued messages keep the token along with the text and application state so that replay passes
   * it to setId just as direct delivery does.
   */
  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void onMessage(String notification, int appState, String token)
  {
    if (queueEvents)
    {
      QueueEntry qe = new QueueEntry();
      qe.type = MESSAGE;
      qe.notification = notification;
      qe.appState = appState;
      qe.token = token;
      queue.add(qe);
    }
    else
    {
      broadcastMessage(notification, appState, token);
    }
  }

  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void onError(AdfException error)
  {
    if (queueEvents)
    {
      QueueEntry qe = new QueueEntry();
      qe.type = ERROR;
      qe.error = error;
      queue.add(qe);
    }
    else
    {
      broadcastError(error);
    }
  }

  protected void broadcastToken(String token)
  {
    if (listeners != null)
    {
      Vector states = new Vector();

      synchronized (listeners)
      {
        states.addAll(listeners);
      }

      // setId is called before any listener is notified, and only when listeners is non-null.
      setId(token);

      for (Iterator i = states.iterator(); i.hasNext(); )
      {
        EventListener el = (EventListener)i.next();

        el.onOpen(token);
      }
    }
  }

  protected void broadcastMessage(String notification, int appState, String token)
  {
    if (listeners != null)
    {
      Vector states = new Vector();

      synchronized (listeners)
      {
        states.addAll(listeners);
      }

      setId(token);

      NativePushEvent ev =
        new NativePushEvent(this, notification, appState);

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
        // The type chosen when the entry was queued selects which broadcast method replays it and
        // which of the entry's fields are read.
        switch (qe.type)
        {
        case TOKEN:
          broadcastToken(qe.token);
          break;

        case MESSAGE:
          broadcastMessage(qe.notification, qe.appState, qe.token);
          break;

        case ERROR:
          broadcastError(qe.error);
          break;

        // The three on-methods only enqueue 0, 1 or 2, so this branch handles any other type value
        // placed in the shared queue.
        default:
          {
            // Log a message and broadcast the error.
            String msg = Utility.getResourceString(
              "oracle.adfmf.resource.SharedErrorBundle",
              "ADF-MF-11076",
              new Object[]{new Integer(qe.type)}
            );
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
              "enableBroadcast", msg);
            broadcastError(new AdfException(new IllegalStateException(msg), AdfException.ERROR));
            break;
          }
        }
      }
      catch (Throwable t)
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(),
          "enableBroadcast", t);
      }
    }

    // Cleared only after the queue is empty, so an event posted by a listener on this thread
    // during the drain is queued and replayed by this loop.
    queueEvents = false;
  }

  @Override
  @SuppressWarnings("oracle.jdeveloper.java.security-issue")
  public synchronized void disableBroadcast()
  {
    queueEvents = true;
  }

  protected static final int TOKEN   = 0;
  protected static final int MESSAGE = 1;
  protected static final int ERROR   = 2;

  protected static boolean queueEvents;
  protected static List    queue;

  protected class QueueEntry
  {
    /**
     * TOKEN entries use token; MESSAGE entries use notification, appState and token; ERROR entries
     * use only error.
     */
    int                         type;
    String                      token;
    String                      notification;
    int                         appState;
    AdfException error;
  }
}
