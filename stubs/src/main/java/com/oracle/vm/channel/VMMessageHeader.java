/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel;

/**
 * Header of a VMMessage.
 */
public interface VMMessageHeader
{
  int getType();

  int getPriority();

  int getId();

  int getVersion();
}
