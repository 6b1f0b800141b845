/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The process-wide in-memory channel manager. Every channel id names a pair of ends: the Java
 * end, given to the embedded framework through the VMChannelManager methods, and the host end,
 * used by a host (native container stand-in) written in Java in the same process. A message sent
 * on one end is delivered to the handler of the other end on that end's own dispatcher thread.
 * Channels are created on demand by either side, so getChannel never returns null.
 * <p>
 * Host side use:
 * <pre>
 *   InMemoryChannelManager cm = InMemoryChannelManager.getInstance();
 *   VMChannel ch = cm.getHostChannel(1);           // host end of channel 1
 *   ch.startListening(handler);                    // receive what Java sends on channel 1
 *   ch.sendMessage(new VMMessageImpl(0, 2, -1, 3, bytes));  // send to Java on channel 1
 *   cm.announceChannel(5);                         // tell Java's control handler about channel 5
 * </pre>
 * Messages sent to an end before it listens wait in its queue.
 */
public class InMemoryChannelManager
  implements VMChannelManager
{
  private static final InMemoryChannelManager s_instance = new InMemoryChannelManager();

  /**
   * Channel id to its ends: [0] Java end, [1] host end.
   */
  private final Map<Integer, InMemoryChannelEnd[]> channels = new HashMap<Integer, InMemoryChannelEnd[]>();
  private VMControlHandler javaControlHandler;
  private VMControlHandler hostControlHandler;

  protected InMemoryChannelManager()
  {
  }

  public static InMemoryChannelManager getInstance()
  {
    return s_instance;
  }

  //---------------------------------------
  // Java side (VMChannelManager)
  //---------------------------------------

  /**
   * Registers the Java control handler and returns the Java end of channel 0, listening with the
   * given handler. The control handler is not called from here.
   */
  public VMChannel init(VMMessageHandler handler, VMControlHandler controlHandler)
    throws Exception
  {
    synchronized (this)
    {
      javaControlHandler = controlHandler;
    }
    VMChannel channel = getChannel(0);
    channel.startListening(handler);
    return channel;
  }

  /**
   * Returns the Java end of a channel, creating the channel if needed.
   */
  public VMChannel getChannel(int id)
    throws Exception
  {
    return getEnds(id)[0];
  }

  //---------------------------------------
  // Host side
  //---------------------------------------

  /**
   * Returns the host end of a channel, creating the channel if needed. The host receives Java's
   * messages on it through startListening and sends to Java with sendMessage.
   */
  public VMChannel getHostChannel(int id)
  {
    return getEnds(id)[1];
  }

  /**
   * Sets the handler told (with the host end) about every channel created from now on, by either
   * side.
   */
  public synchronized void setHostControlHandler(VMControlHandler controlHandler)
  {
    hostControlHandler = controlHandler;
  }

  /**
   * Creates the channel if needed and tells the Java control handler that it exists (on the
   * caller's thread).
   *
   * @throws IllegalStateException when the Java side has not called init yet
   */
  public void announceChannel(int id)
  {
    VMControlHandler control;
    synchronized (this)
    {
      control = javaControlHandler;
    }
    if (control == null)
    {
      throw new IllegalStateException("the Java side has no control handler yet");
    }
    control.channelCreated(getEnds(id)[0]);
  }

  /**
   * Closes every channel, which ends all dispatcher threads. No control handler is told.
   */
  public void shutdown()
  {
    List<InMemoryChannelEnd[]> all;
    synchronized (this)
    {
      all = new ArrayList<InMemoryChannelEnd[]>(channels.values());
      channels.clear();
    }
    for (InMemoryChannelEnd[] ends : all)
    {
      ends[0].close();
      ends[1].close();
    }
  }

  private InMemoryChannelEnd[] getEnds(int id)
  {
    InMemoryChannelEnd[] ends;
    VMControlHandler hostControl = null;
    synchronized (this)
    {
      ends = channels.get(Integer.valueOf(id));
      if (ends == null)
      {
        ends = new InMemoryChannelEnd[] { new InMemoryChannelEnd(id, "java"), new InMemoryChannelEnd(id, "host") };
        ends[0].setPeer(ends[1]);
        ends[1].setPeer(ends[0]);
        channels.put(Integer.valueOf(id), ends);
        hostControl = hostControlHandler;
      }
    }
    if (hostControl != null)
    {
      hostControl.channelCreated(ends[1]);
    }
    return ends;
  }

  @Override
  public String toString()
  {
    synchronized (this)
    {
      return "InMemoryChannelManager" + channels.keySet();
    }
  }
}
