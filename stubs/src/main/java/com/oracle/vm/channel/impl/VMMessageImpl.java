/*
 * Stand-in for the host's VM channel library, which cannot be had: an in-memory channel between
 * the embedded Java side and a host written in Java in the same process (see InMemoryChannelManager).
 */
package com.oracle.vm.channel.impl;

import com.oracle.vm.channel.VMMessage;
import com.oracle.vm.channel.VMMessageBody;
import com.oracle.vm.channel.VMMessageHeader;

/**
 * A VMMessage that is its own header and body.
 */
public class VMMessageImpl
  implements VMMessage, VMMessageHeader, VMMessageBody
{
  private final int type;
  private final int priority;
  private final int id;
  private final int version;
  private final byte[] data;

  /**
   * @param type message type
   * @param priority message priority
   * @param id message id (-1 for none)
   * @param version message format version
   * @param data the body bytes
   */
  public VMMessageImpl(int type, int priority, int id, int version, byte[] data)
  {
    this.type = type;
    this.priority = priority;
    this.id = id;
    this.version = version;
    this.data = (data == null) ? new byte[0] : data;
  }

  public VMMessageHeader getHeader()
  {
    return this;
  }

  public VMMessageBody getBody()
  {
    return this;
  }

  public int getType()
  {
    return type;
  }

  public int getPriority()
  {
    return priority;
  }

  public int getId()
  {
    return id;
  }

  public int getVersion()
  {
    return version;
  }

  public byte[] getData()
  {
    return data;
  }

  @Override
  public String toString()
  {
    return "VMMessage[type=" + type + ", priority=" + priority + ", id=" + id + ", version=" + version
           + ", " + data.length + " bytes]";
  }
}
