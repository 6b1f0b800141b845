/*
 * Checks that ChunkedInputStream and RestTransportLayer.extractAllDataFromChunkedInputStream both
 * turn an HTTP chunked body back into its payload, and pass a body that is not chunked through
 * unchanged.
 */
package oracle.maf.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import oracle.adfmf.dc.ws.rest.RestTransportLayer;

import org.junit.jupiter.api.Test;

/**
 * De-chunking of application code's ChunkedInputStream and of the REST transport.
 */
class ChunkedInputStreamTest
{
  private static final String BODY = "abcdefghijklmnopqrstuvwxyz" + "12345";
  /**
   * Chunk sizes are hex: 1a is 26 letters, then 5 digits, then a zero chunk ends the body, so the
   * trailer is dropped and 31 characters remain, equal to BODY.
   */
  private static final byte[] CHUNKED =
    ("1a\r\nabcdefghijklmnopqrstuvwxyz\r\n5\r\n12345\r\n0\r\nTrailer: x\r\n\r\n").getBytes(StandardCharsets.US_ASCII);

  @Test
  void chunkedBodiesAreDecodedAndPlainOnesPassThrough()
    throws Exception
  {
    assertEquals(BODY, new String(new ChunkedInputStream(new ByteArrayInputStream(CHUNKED)).readAllBytes(),
                                  StandardCharsets.US_ASCII));
    // Its trailing CRLF must come back too, so nothing is trimmed.
    String plain = "{\"not\": \"chunked\"}\r\n";
    assertEquals(plain, new String(new ChunkedInputStream(new ByteArrayInputStream(plain.getBytes(StandardCharsets.US_ASCII))).readAllBytes(),
                                   StandardCharsets.US_ASCII));
    // Each check wraps a new stream, because the earlier reads have used up theirs.
    assertEquals(BODY, new String(RestTransportLayer.extractAllDataFromChunkedInputStream(new ByteArrayInputStream(CHUNKED), false),
                                  StandardCharsets.US_ASCII));
    assertEquals(plain, new String(RestTransportLayer.extractAllDataFromChunkedInputStream(new ByteArrayInputStream(plain.getBytes(StandardCharsets.US_ASCII)), false),
                                   StandardCharsets.US_ASCII));
  }
}
