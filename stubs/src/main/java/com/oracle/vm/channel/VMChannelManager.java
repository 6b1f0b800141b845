/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel;

/**
 * Gives the embedded Java side its ends of the channels.
 */
public interface VMChannelManager
{
  /**
   * Registers the control handler of the Java side and returns its end of channel 0, the control
   * channel, listening with the given message handler.
   */
  VMChannel init(VMMessageHandler handler, VMControlHandler controlHandler)
    throws Exception;

  /**
   * Returns the Java side end of a channel, creating the channel if needed.
   */
  VMChannel getChannel(int id)
    throws Exception;
}
