/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel;

/**
 * Receives the messages that arrive on a channel end. Called on the dispatcher thread of that end.
 */
public interface VMMessageHandler
{
  void handle(VMMessage message);
}
