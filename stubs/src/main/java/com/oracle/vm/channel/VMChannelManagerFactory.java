/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel;

/**
 * Returns the channel manager of the process.
 */
public class VMChannelManagerFactory
{
  private VMChannelManagerFactory()
  {
  }

  /**
   * Returns the process-wide in-memory channel manager. The Java home is not needed in memory.
   *
   * @param javaHome home folder of the Java runtime (unused)
   */
  public static VMChannelManager getChannelManager(String javaHome)
  {
    return InMemoryChannelManager.getInstance();
  }
}
