/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One end of an in-memory channel. Messages sent on the peer end are queued here and handed to
 * this end's handler by its own dispatcher thread (never the sender's thread), one at a time in
 * the order sent. The dispatcher is not a daemon: an open channel keeps the JVM running.
 */
class InMemoryChannelEnd
  implements VMChannel
{
  private static final Logger LOG = Logger.getLogger("com.oracle.vm.channel");

  /**
   * Queued by close to end the dispatcher.
   */
  private static final VMMessage CLOSE = new com.oracle.vm.channel.impl.VMMessageImpl(-1, 0, -1, 0, null);

  private final int id;
  private final String side;
  private final LinkedBlockingQueue<VMMessage> inbound = new LinkedBlockingQueue<VMMessage>();
  private InMemoryChannelEnd peer;
  private volatile VMMessageHandler handler;
  private volatile VMChannelState state = VMChannelState.OPEN;
  private Thread dispatcher;

  InMemoryChannelEnd(int id, String side)
  {
    this.id = id;
    this.side = side;
  }

  void setPeer(InMemoryChannelEnd peer)
  {
    this.peer = peer;
  }

  public int getID()
  {
    return id;
  }

  public VMChannelState getState()
  {
    return state;
  }

  public synchronized void startListening(VMMessageHandler handler)
    throws Exception
  {
    if (handler == null)
    {
      throw new IllegalArgumentException("handler");
    }
    if (state != VMChannelState.OPEN)
    {
      throw new IllegalStateException(this + " is closed");
    }
    this.handler = handler;
    if (dispatcher == null)
    {
      dispatcher = new Thread(new Runnable()
      {
        public void run()
        {
          dispatch();
        }
      }, "VMChannel-" + side + "-" + id);
      dispatcher.setDaemon(false);
      dispatcher.start();
    }
  }

  public void sendMessage(VMMessage message)
    throws Exception
  {
    if (message == null)
    {
      throw new IllegalArgumentException("message");
    }
    if ((state != VMChannelState.OPEN) || (peer.state != VMChannelState.OPEN))
    {
      throw new IllegalStateException(this + " is closed");
    }
    peer.inbound.put(message);
  }

  /**
   * Closes this end: nothing more is sent or delivered, the dispatcher ends.
   */
  void close()
  {
    state = VMChannelState.CLOSED;
    inbound.clear();
    inbound.offer(CLOSE);
  }

  private void dispatch()
  {
    while (true)
    {
      VMMessage message;
      try
      {
        message = inbound.take();
      }
      catch (InterruptedException e)
      {
        continue;
      }
      if ((message == CLOSE) || (state != VMChannelState.OPEN))
      {
        return;
      }
      try
      {
        handler.handle(message);
      }
      catch (Throwable t)
      {
        // One failing message must not stop the channel.
        LOG.log(Level.WARNING, this + ": handler failed on " + message, t);
      }
    }
  }

  @Override
  public String toString()
  {
    return "VMChannel[" + side + " " + id + " " + state + "]";
  }
}
