/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel;

/**
 * One end of a numbered channel. A message sent on one end is delivered to the handler of the
 * other end, on that end's dispatcher thread, in the order sent.
 */
public interface VMChannel
{
  int getID();

  VMChannelState getState();

  /**
   * Sets the handler for the messages arriving on this end (replacing an earlier one) and starts
   * delivering them. Messages that arrived before are delivered then.
   */
  void startListening(VMMessageHandler handler)
    throws Exception;

  /**
   * Queues a message for the other end.
   *
   * @throws IllegalStateException when the channel is closed
   */
  void sendMessage(VMMessage message)
    throws Exception;
}
