package oracle.adfmf.framework.message.adf;

import java.io.Serializable;

/**
 * Base of the concrete messages: a header and a text body. The text form is the header text
 * followed by the body; the response flag of the header text is set from the kind of message
 * (AdfResponse or not), since a response may share its request's header object.
 */
public abstract class AdfMessageImpl
  implements AdfMessage, Serializable
{
  private static final long serialVersionUID = -2281337015484637204L;

  protected AdfHeader header = null;
  protected String body = "";

  /**
   * A response is ready to be sent unless a handler says otherwise.
   */
  protected boolean responseReady = true;

  /**
   * Constructor for a message with an empty body.
   *
   * @param header the header
   */
  public AdfMessageImpl(AdfHeader header)
  {
    this(header, "");
  }

  /**
   * Constructor.
   *
   * @param header the header
   * @param body the body text
   */
  public AdfMessageImpl(AdfHeader header,
                        String body)
  {
    this.header = header;
    setBody(body);
  }

  public AdfHeader getHeader()
  {
    return this.header;
  }

  /**
   * Returns the body text.
   *
   * @return the body, never null
   */
  public String getBody()
  {
    return this.body;
  }

  /**
   * Sets the body text; null becomes an empty body.
   *
   * @param body the body text
   */
  public void setBody(String body)
  {
    this.body = (body == null) ? "" : body;
  }

  public boolean isRequestMessage()
  {
    return (this instanceof AdfRequest);
  }

  public boolean isResponseMessage()
  {
    return (this instanceof AdfResponse);
  }

  public boolean isSystemRequest()
  {
    return (this instanceof AdfSystemRequest);
  }

  /**
   * @see AdfResponse#isResponseReady()
   */
  public boolean isResponseReady()
  {
    return this.responseReady;
  }

  /**
   * @see AdfResponse#setResponseReady(boolean)
   */
  public void setResponseReady(boolean ready)
  {
    this.responseReady = ready;
  }

  /**
   * Returns the text form: header text, then body.
   */
  @Override
  public String toString()
  {
    int flags = header.getFlags();
    flags = isResponseMessage() ? (flags | AdfHeader.RESPONSE_FLAG) : (flags & ~AdfHeader.RESPONSE_FLAG);

    return AdfHeader.format(header.getType(), header.getCorrelationId(), flags,
                            header.getReferenceId()) + getBody();
  }
}
