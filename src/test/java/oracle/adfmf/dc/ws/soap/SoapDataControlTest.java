/*
 * Runs the TradeService SOAP data control of the "hello" feature against a SoapServer that serves
 * the trades in the copied example's services/trades.json. The connection's url is overridden to
 * that server before any test runs. Tests run in @Order sequence on one shared page state, so page
 * variables set in one test are still set in the next; the symbol set to NONE in the second test,
 * for instance, is never reset. Each test goes through onPage, which attaches the feature's
 * context to the thread and selects the page, then reads and writes bindings through EL. A test
 * that moves the url puts it back before it returns, so later calls reach the server again.
 */
package oracle.adfmf.dc.ws.soap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.ws.WebServiceObject;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.framework.internal.TestTransportInfoInternal;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import org.ksoap2.SoapFault;

import server.SoapServer;

/**
 * The example's SOAP data control TradeService (DataControls.dcx, page definition
 * tradeServicePageDef) against the SOAP service stand-in (server.SoapServer on the example's
 * trades), through the example's connection TradeService pointed at it by an override, in the
 * feature "hello". Each test continues on the page state left by the one before.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SoapDataControlTest
{
  /**
   * Static, so one directory serves the whole class: the example copy, the server's data and the
   * host all live in it.
   */
  @TempDir
  static Path app;
  static NativeContainer host;
  static SoapServer server;
  static String endpoint;

  @BeforeAll
  static void boot()
    throws Exception
  {
    // The copy must exist before the server is built, because the server reads its trades from a
    // file inside it.
    ExampleApp.copyExample(app);
    // Port 0 lets the system pick a free port; getPort reports the one chosen, so the endpoint can
    // only be built after start.
    server = new SoapServer(0, app.resolve("services/trades.json"));
    server.start();
    host = ExampleApp.start(ExampleApp.silentHost(app));
    endpoint = "http://127.0.0.1:" + server.getPort() + "/ws/Trades";
    // The transport records requests under this exact string, so getLastRequest in the tests must
    // be called with the same endpoint text.
    AdfmfJavaUtilities.overrideConnectionProperty("TradeService", "soap", "url", endpoint);
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
    server.stop();
  }

  /** Runs code in the feature "hello" with the page tradeService.amx as the current binding context. */
  private static <T> T onPage(Callable<T> code)
    throws Exception
  {
    EmbeddedFeatureContext fc =
      (EmbeddedFeatureContext)FeatureContextManagerFactory.getInstance().getFeatureContext("hello");
    // threadAttach returns the thread's previous class loader; the finally block hands it back, so
    // the thread is restored even when the code fails an assertion.
    ClassLoader saved = fc.threadAttach();
    try
    {
      // Selects the page's binding container, so every "#{bindings...}" expression inside code
      // resolves against the tradeService page definition.
      Model.setContext("/tradeService.amx");
      return code.call();
    }
    finally
    {
      fc.threadDetach(saved);
    }
  }

  private static Object el(String expression)
  {
    return AdfmfJavaUtilities.evaluateELExpression(expression);
  }

  private static Date date(String iso)
  {
    return Date.from(Instant.parse(iso));
  }

  /** The attribute of every row of the page's trades, comma separated. */
  private static String trades(String attr)
  {
    // Reads the page's current result rows, so it reflects the last findTrades execution.
    BasicIterator it = (BasicIterator)el("#{bindings.tradesIterator.iterator}");
    StringBuilder b = new StringBuilder();
    // With no rows the loop does not run and the result is the empty string.
    for (int i = 0; i < it.getTotalRowCount(); i++)
    {
      // The separator goes before every value but the first, so rows with ids 2 and 5 give "2,5".
      b.append(i > 0 ? "," : "").append(it.getAttributeValueAtIndex(i, attr));
    }
    return b.toString();
  }

  @Test
  @Order(1)
  void findTradesThroughTheMethodActionOfThePage()
    throws Exception
  {
    onPage(() -> {
        // the page's method iterator calls findTrades with the page's variables: ACME, 10 trades at
        // most, since 2026-01-05, 10.5 or more, venue 1
        assertEquals("ACME", el("#{bindings.symbol.inputValue}"));
        assertEquals(Integer.valueOf(2), el("#{bindings.count.inputValue}"));
        // compareTo ignores scale, so 1900 and 1900.00 both pass; the two rows give 12.5 × 100 +
        // 13.0 × 50 = 1250 + 650 = 1900.
        assertEquals(0, new BigDecimal("1900").compareTo((BigDecimal)el("#{bindings.total.inputValue}")));
        assertEquals(date("2026-01-07T11:00:00Z"), el("#{bindings.latest.inputValue}"));
        assertEquals("2,5", trades("id"));
        assertEquals(date("2026-01-05T09:45:10Z"), ((BasicIterator)el("#{bindings.tradesIterator.iterator}"))
                     .getAttributeValueAtIndex(0, "time"));
        assertEquals("12.5,13.0", trades("price"));
        assertEquals("100,50", trades("shares"));
        assertEquals(Byte.valueOf((byte)1), ((BasicIterator)el("#{bindings.tradesIterator.iterator}"))
                     .getAttributeValueAtIndex(1, "venue"));

        // The variables are set as strings; findTrades then runs with venue 2, a minimum price of
        // 12.6 and at most one trade.
        AdfmfJavaUtilities.setELValue("#{bindings.venueVar.inputValue}", "2");
        AdfmfJavaUtilities.setELValue("#{bindings.minPriceVar.inputValue}", "12.6");
        AdfmfJavaUtilities.setELValue("#{bindings.limitVar.inputValue}", "1");
        el("#{bindings.findTrades.execute}");
        // The transport keeps the raw bytes of the last request sent to each url; they are decoded
        // as UTF-8 to match them as text.
        String request = new String(TestTransportInfoInternal.getLastRequest(endpoint), StandardCharsets.UTF_8);
        // Group 1 captures whatever prefix the request binds to urn:example:trades, and the
        // backreference requires the venue element to use that same prefix, so the match does not
        // depend on the prefix chosen; (?s) lets . cross line breaks.
        assertTrue(request.matches("(?s).*:findTrades xmlns:(\\w+)=\"urn:example:trades\">.*<\\1:venue>2</\\1:venue>.*"),
                   request);
        // Only trade 3 is left once the new filters apply, and count follows the new result,
        // dropping from 2 to 1.
        assertEquals("3", trades("id"));
        assertEquals("12.75", trades("price"));
        assertEquals(Integer.valueOf(1), el("#{bindings.count.inputValue}"));
        // an endpoint override made after the data control's first call is followed
        AdfmfJavaUtilities.overrideConnectionProperty("TradeService", "soap", "url", endpoint + "?moved");
        el("#{bindings.findTrades.execute}");
        // The request is recorded under the moved url, which shows that the second execution used
        // it.
        assertNotNull(TestTransportInfoInternal.getLastRequest(endpoint + "?moved"));
        // Restores the endpoint so the following tests reach the server again.
        AdfmfJavaUtilities.overrideConnectionProperty("TradeService", "soap", "url", endpoint);
        return null;
      });
  }

  @Test
  @Order(2)
  void aSoapFaultReachesTheCallerWithItsCodeAndString()
    throws Exception
  {
    onPage(() -> {
        AdfmfJavaUtilities.setELValue("#{bindings.symbolVar.inputValue}", "NONE");
        // The fault may arrive wrapped in other exceptions, so the loop walks the cause chain to
        // the first AdfInvocationRuntimeException; if there is none, t ends as null and
        // assertNotNull fails.
        Throwable t = assertThrows(Exception.class, () -> el("#{bindings.findTrades.execute}"));
        while (t != null && !(t instanceof AdfInvocationRuntimeException))
        {
          t = t.getCause();
        }
        assertNotNull(t);
        assertEquals(500, ((AdfInvocationRuntimeException)t).getCode());
        assertEquals("Unknown symbol NONE", t.getMessage());
        // The ksoap2 SoapFault stays the direct cause, with the server's faultcode and faultstring
        // unchanged.
        SoapFault fault = (SoapFault)t.getCause();
        assertEquals("soap:Client", fault.faultcode);
        assertEquals("Unknown symbol NONE", fault.faultstring);
        return null;
      });
  }

  @Test
  @Order(3)
  void aFailedSecuredCallIsRaisedNotAnsweredWithNull()
    throws Exception
  {
    onPage(() -> {
        DataControl dc = AdfmfJavaUtilities.getDataControlById("TradeService");
        // The operation is built from this provider's SOAP definition, so it targets the same
        // service as the page.
        WebServiceObject wso = (WebServiceObject)dc.getDataProvider();
        int closedPort;
        // The socket is closed as soon as try-with-resources ends, so the second url names a port
        // with no listener when the call is made.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")))
        {
          closedPort = socket.getLocalPort();
        }
        // the operation as on a connection with a credential store key: a 500 answer, and no answer
        for (String url : new String[] { endpoint, "http://127.0.0.1:" + closedPort + "/ws/Trades" })
        {
          AdfmfJavaUtilities.overrideConnectionProperty("TradeService", "soap", "url", url);
          // The instance initializer block sets the credential store key and the secure flag on
          // the new operation before it is used, as a connection with a credential store key
          // would.
          SoapWebServiceOperation op = new SoapWebServiceOperation(wso.getSoapDefinitionDefinition(), "findTrades")
          {
            {
              setCredStoreKey("ExampleLogin");
              setSecureConnection(true);
            }
          };
          // Each url must raise AdfException rather than return; the url is the assertion message,
          // so a failure names which of the two calls returned.
          assertThrows(AdfException.class, () -> op.execute(null, Collections.singletonMap("symbol", "NONE")), url);
        }
        // Puts the endpoint back, because the loop leaves the url pointing at the closed port.
        AdfmfJavaUtilities.overrideConnectionProperty("TradeService", "soap", "url", endpoint);
        return null;
      });
  }
}
