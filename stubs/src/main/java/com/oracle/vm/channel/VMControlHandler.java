/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel;

/**
 * Told when a channel is created or deleted by the other side.
 */
public interface VMControlHandler
{
  void channelCreated(VMChannel channel);

  void channelDeleted(VMChannel channel);
}
