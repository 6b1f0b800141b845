/*
 * Stand-in for the maker's web service security agent (oracle.wsm), which no package registry
 * serves: the per-call context of a secured SOAP call. Written from the calls made in this tree.
 */
package oracle.wsm.ksoap2.transport;

import java.util.Set;

/**
 * Holds the attachments of one secured SOAP call.
 */
public class MessageContext
{
  private final Set attachments;

  public MessageContext(Set attachments)
  {
    this.attachments = attachments;
  }

  public Set getAttachments()
  {
    return attachments;
  }
}
