package oracle.adfmf.framework.message.adf;

import java.io.Serializable;

import java.util.concurrent.atomic.AtomicInteger;

import oracle.adfmf.framework.exception.AdfException;

/**
 * Header of an AdfMessage. Its text form has a fixed width of ADF_HEADER_SIZE characters: four
 * fields of eight lower-case hexadecimal digits each, in this order: type, correlation id, flags,
 * reference id. For example a low-memory request with reference id 26 reads
 * "000186a100000000000000000000001a".
 * <p>
 * The type says which request/response pair the message belongs to (1 generic invoke, 100001
 * low memory; system types start at 100000). The reference id identifies a request; the
 * response to it carries that value as its correlation id. Flag bit 0 (RESPONSE_FLAG) marks a
 * response.
 */
public class AdfHeader
  implements Serializable
{
  private static final long serialVersionUID = 4671201392265471129L;

  /**
   * Number of characters of the header text at the front of every message.
   */
  public static final int ADF_HEADER_SIZE = 32;

  /**
   * Flag bit marking a response message.
   */
  public static final int RESPONSE_FLAG = 1;

  private static final int FIELD_SIZE = 8;

  /**
   * Source of reference ids. It is shared by every channel and thread of the process, so two
   * requests pending at the same time never share an id.
   */
  private static final AtomicInteger s_referenceIds = new AtomicInteger(0);

  private int type          = 0;
  private int correlationId = 0;
  private int flags         = 0;
  private int referenceId   = 0;

  /**
   * @param correlationId reference id of the request this message answers, 0 for a request
   */
  public AdfHeader(int type,
                   int correlationId,
                   int flags,
                   int referenceId)
  {
    this.type = type;
    this.correlationId = correlationId;
    this.flags = flags;
    this.referenceId = referenceId;
  }

  /**
   * Returns a new reference id, unique within this process.
   */
  public static int createReferenceId()
  {
    return s_referenceIds.incrementAndGet();
  }

  /**
   * Reads the header from the first ADF_HEADER_SIZE characters of a message text.
   *
   * @param data the message text
   * @return the header
   * @throws AdfException when the text is too short or a field is not hexadecimal
   */
  public static AdfHeader parse(String data)
    throws AdfException
  {
    if ((data == null) || (data.length() < ADF_HEADER_SIZE))
    {
      throw new AdfException("Invalid message header: " + data, AdfException.ERROR);
    }

    try
    {
      return new AdfHeader(parseField(data, 0), parseField(data, 1),
                           parseField(data, 2), parseField(data, 3));
    }
    catch (NumberFormatException e)
    {
      throw new AdfException(e);
    }
  }

  /**
   * Writes the header text (ADF_HEADER_SIZE characters) of the four fields.
   */
  public static String format(int type,
                              int correlationId,
                              int flags,
                              int referenceId)
  {
    StringBuilder sb = new StringBuilder(ADF_HEADER_SIZE);
    appendField(sb, type);
    appendField(sb, correlationId);
    appendField(sb, flags);
    appendField(sb, referenceId);
    return sb.toString();
  }

  public int getType()
  {
    return this.type;
  }

  public int getCorrelationId()
  {
    return this.correlationId;
  }

  public void setCorrelationId(int correlationId)
  {
    this.correlationId = correlationId;
  }

  public int getFlags()
  {
    return this.flags;
  }

  public int getReferenceId()
  {
    return this.referenceId;
  }

  /**
   * @return true if the response flag is set
   */
  public boolean isResponse()
  {
    return (this.flags & RESPONSE_FLAG) != 0;
  }

  /**
   * Returns the header text with the flags held by this header.
   */
  @Override
  public String toString()
  {
    return format(this.type, this.correlationId, this.flags, this.referenceId);
  }

  private static int parseField(String data,
                                int index)
  {
    // Parsed as long, so that negative values written as eight hex digits (e.g. ffffffff) read
    // back unchanged.
    return (int)Long.parseLong(data.substring(index * FIELD_SIZE, (index + 1) * FIELD_SIZE), 16);
  }

  private static void appendField(StringBuilder sb,
                                  int value)
  {
    String hex = Integer.toHexString(value);
    for (int i = hex.length(); i < FIELD_SIZE; i++)
    {
      sb.append('0');
    }
    sb.append(hex);
  }
}
