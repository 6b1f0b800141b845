package oracle.adfmf.dc.ws.soap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import host.NativeContainer;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.internal.TestTransportInfoInternal;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.SoapServer;

/**
 * The example's SOAP data control TradeService (DataControls.dcx, page definition
 * tradeServicePageDef) against the SOAP service stand-in (server.SoapServer on the example's
 * trades), through the example's connection TradeService pointed at it by an override.
 */
class SoapDataControlTest
{
  @TempDir
  static Path app;
  static NativeContainer host;
  static SoapServer server;
  static String endpoint;

  @BeforeAll
  static void boot()
    throws Exception
  {
    Path example = Paths.get("example");
    try (Stream<Path> files = Files.walk(example))
    {
      for (Path p : (Iterable<Path>)files::iterator)
      {
        if (!p.startsWith(example.resolve("src")))
        {
          Files.copy(p, app.resolve(example.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    Files.writeString(app.resolve("LIB/logging.properties"), "handlers=java.util.logging.ConsoleHandler\njava.util.logging.ConsoleHandler.level=ALL\n.level=INFO\noracle.adfmf.framework.level=INFO\n");
    server = new SoapServer(0, app.resolve("services/trades.json"));
    server.start();
    host = new NativeContainer(app.toFile(), new PrintStream(new ByteArrayOutputStream(), true));
    host.start();
    host.awaitStarted(60000);
    endpoint = "http://127.0.0.1:" + server.getPort() + "/ws/Trades";
    AdfmfJavaUtilities.overrideConnectionProperty("TradeService", "soap", "url", endpoint);
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
    server.stop();
  }

  private static JSONObject reply(String className, String method, Object... args)
    throws Exception
  {
    JSONArray params = new JSONArray();
    for (Object a : args)
    {
      params.put(a);
    }
    return new JSONObject(host.call(host.channel("hello"), className, method, params));
  }

  private static Object el(String expr)
    throws Exception
  {
    JSONObject reply = reply("oracle.adfmf.framework.api.AdfmfJavaUtilities", "evaluateELExpression", expr);
    assertTrue(reply.opt("error") == null, reply.toString());
    return reply.opt("result");
  }

  @Test
  void operationThroughTheMethodActionOfAPage()
    throws Exception
  {
    System.out.println("EXPLORE " + reply("oracle.adfmf.framework.api.Model", "setContext", "/tradeService.amx"));
    for (String v : new String[] {"symbolVar", "limitVar", "sinceVar", "minPriceVar", "venueVar"})
      System.out.println("EXPLORE " + v + " " + el("#{bindings." + v + ".inputValue}"));
    byte[] req = TestTransportInfoInternal.getLastRequest(endpoint);
    System.out.println("EXPLORE req " + (req == null ? null : new String(req, StandardCharsets.UTF_8)));
    System.out.println("EXPLORE symbol " + el("#{bindings.symbol.inputValue}"));
    System.out.println("EXPLORE count " + el("#{bindings.count.inputValue}"));
    System.out.println("EXPLORE total " + el("#{bindings.total.inputValue}"));
    System.out.println("EXPLORE latest " + el("#{bindings.latest.inputValue}"));
    System.out.println("EXPLORE rows " + el("#{bindings.trades.collectionModel}"));
    reply("oracle.adfmf.framework.api.AdfmfJavaUtilities", "setELValue", "#{bindings.symbolVar.inputValue}", "NONE");
    System.out.println("EXPLORE fault " + reply("oracle.adfmf.framework.api.AdfmfJavaUtilities", "evaluateELExpression", "#{bindings.findTrades.execute}"));
  }
}
