/*
 * Starts a RestServer on a free port over a copied example's departments data, boots the host, and
 * overrides the url of connection ExampleRest so it points at that server, all once in boot. The
 * tests then drive RestServiceAdapter through that connection, giving URIs relative to the
 * overridden base. Tests that aim the connection at servers of their own restore base in a finally
 * block, so later tests still reach RestServer. HTTP failures surface as
 * AdfInvocationRuntimeException carrying the status; redirect loops, dropped connections and
 * unknown connections give AdfException.
 */
package oracle.adfmf.dc.ws.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.io.HttpConnection;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adfmf.container.metadata.shell.OverrideManager;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import server.RestServer;

/**
 * The REST adapter of application code against the example's REST service (server.RestServer on
 * the example's data), through the example's connection ExampleRest pointed at it by an override.
 */
class RestServiceAdapterTest
{
  /**
   * Holds the copied example, whose services/departments.json is the data RestServer serves.
   */
  @TempDir
  static Path app;
  static NativeContainer host;
  static RestServer server;
  static String base;

  @BeforeAll
  static void boot()
    throws Exception
  {
    ExampleApp.copyExample(app);
    // Port 0 asks for a free port, read back with getPort to build base.
    server = new RestServer(0, app.resolve("services/departments.json"));
    server.start();
    host = ExampleApp.start(ExampleApp.silentHost(app));
    base = "http://127.0.0.1:" + server.getPort() + "/api";
    // Routes ExampleRest to this server; endpointFromConnectionsOrOverrideAndUnknownConnection
    // shows the connection's own url once this is cleared.
    AdfmfJavaUtilities.overrideConnectionProperty("ExampleRest", "urlconnection", "url", base);
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
    server.stop();
  }

  /**
   * Builds a fresh adapter on ExampleRest; headers must come as name, value pairs, read two at a
   * time.
   */
  private static RestServiceAdapter adapter(String method, String uri, String... headers)
  {
    RestServiceAdapter adapter = new RestServiceAdapterImpl(null, null, null);
    adapter.setConnectionName("ExampleRest");
    adapter.setRequestType(method);
    adapter.setRequestURI(uri);
    for (int i = 0; i < headers.length; i += 2)
    {
      adapter.addRequestProperty(headers[i], headers[i + 1]);
    }
    return adapter;
  }

  /**
   * Asserts that send fails with the given HTTP status in getCode and that the cause's message
   * holds text, which is also shown if the check fails.
   */
  private static void failure(int status, RestServiceAdapter adapter, String payload, String text)
  {
    AdfInvocationRuntimeException e = assertThrows(AdfInvocationRuntimeException.class, () -> adapter.send(payload));
    assertEquals(status, e.getCode());
    assertTrue(e.getCause().getMessage().contains(text), e.getCause().getMessage());
  }

  /**
   * Invokes a static method by class name in feature hello through the host and unwraps the result
   * of the reply.
   */
  private static Object call(String className, String method, Object... args)
    throws Exception
  {
    return ExampleApp.result(ExampleApp.call(host, "hello", className, method, ExampleApp.arguments(args)));
  }

  private static Object el(String expr)
    throws Exception
  {
    return call("oracle.adfmf.framework.api.AdfmfJavaUtilities", "evaluateELExpression", expr);
  }

  @Test
  void urlDataControlOperationThroughTheBindingsOfAPage()
    throws Exception
  {
    // the page's method iterator runs the DeptService operation getDepartment (GET /departments/##id##)
    call("oracle.adfmf.framework.api.Model", "setContext", "/deptService.amx");
    // a first load that fails (404) does not keep the page's bindings from a later load
    call("oracle.adfmf.framework.api.AdfmfJavaUtilities", "setELValue", "#{bindings.departmentIdVar.inputValue}", "99");
    // Reading name after the 404 for id 99 gives an error reply, checked by ExampleApp.error
    // rather than thrown.
    ExampleApp.error(ExampleApp.call(host, "hello", "oracle.adfmf.framework.api.AdfmfJavaUtilities", "evaluateELExpression",
                                     ExampleApp.arguments("#{bindings.name.inputValue}")));
    call("oracle.adfmf.framework.api.AdfmfJavaUtilities", "setELValue", "#{bindings.departmentIdVar.inputValue}", "10");
    // Runs the operation again with id 10 on the same bindings, the case the earlier 404 must not
    // spoil.
    el("#{bindings.getDepartment.execute}");
    assertEquals("Sales", el("#{bindings.name.inputValue}"));
    // The employees rows sit under providers, keyed r0, r1 in row order.
    JSONObject rows = ((JSONObject)el("#{bindings.employees.collectionModel}")).getJSONObject("treeNodeBindings").getJSONObject("providers");
    assertEquals("Bob", rows.getJSONObject("r1").get("name"));
    // salary may come back as any Number type, so it is compared as a double.
    assertEquals(4200.5, ((Number)rows.getJSONObject("r0").get("salary")).doubleValue());
    // run again through the method action with another parameter value
    call("oracle.adfmf.framework.api.AdfmfJavaUtilities", "setELValue", "#{bindings.departmentIdVar.inputValue}", "20");
    // Evaluating the comparison executes the method action with id 20, and its result is not null.
    assertEquals(Boolean.FALSE, el("#{bindings.getDepartment.execute == null}"));
    assertEquals("Research", el("#{bindings.name.inputValue}"));
  }

  @Test
  void getPostPutDeleteWithHeadersAndErrorStatuses()
    throws Exception
  {
    RestServiceAdapter get = adapter("GET", "/departments/10", "Accept", "application/json", "X-Echo", "hi");
    // send returns the body as a string, parsed here as JSON.
    assertEquals("Sales", new JSONObject(get.send(null)).get("name"));
    assertEquals(200, get.getResponseStatus());
    // Header lookup ignores case: X-Echo goes out and X-echo is read back from the server's echo.
    assertEquals("hi", get.getResponseHeader("X-echo"));
    // startsWith allows a charset parameter after the media type.
    assertTrue(get.getResponseContentType().startsWith("application/json"));

    RestServiceAdapter post = adapter("POST", "/departments", "Content-Type", "application/json", "X-Api-Key", "example-key");
    // Calls that change data carry X-Api-Key; without it the server answers 401, as checked below.
    JSONObject created = new JSONObject(post.send("{\"name\":\"Ops\",\"location\":\"Reno\"}"));
    assertEquals(201, post.getResponseStatus());
    // id may be a number in the JSON, so it is turned into text for the paths that follow.
    String id = String.valueOf(created.get("id"));
    // Location carries the /api prefix of base.
    assertEquals("/api/departments/" + id, post.getResponseHeader("Location"));

    RestServiceAdapter put = adapter("PUT", "/departments/" + id, "X-Api-Key", "example-key");
    assertEquals("Tahoe", new JSONObject(put.send("{\"name\":\"Ops\",\"location\":\"Tahoe\"}")).get("location"));
    // The server reports the method it received in X-request-method.
    assertEquals("PUT", put.getResponseHeader("X-request-method"));

    RestServiceAdapter delete = adapter("DELETE", "/departments/" + id, "X-Api-Key", "example-key");
    // A 204 gives an empty string, not null.
    assertEquals("", delete.send(null));
    assertEquals(204, delete.getResponseStatus());
    // The record just deleted now yields 404, with the server's message in the cause.
    failure(404, adapter("GET", "/departments/" + id), null, "No record " + id + " in departments");
    failure(401, adapter("DELETE", "/departments/10"), null, "X-Api-Key");
    // A body that is not JSON makes the server fail with 500.
    failure(500, adapter("PUT", "/departments/10", "X-Api-Key", "example-key"), "not json", "Server error");

    // the adapter's own request properties also go out on a connection it opens for the caller
    RestServiceAdapterImpl impl = (RestServiceAdapterImpl)adapter("GET", null, "X-Echo", "conn");
    // getHttpConnection takes an absolute URL built from base, not a URI relative to ExampleRest.
    HttpConnection conn = impl.getHttpConnection("GET", base + "/departments/20", null);
    try (InputStream in = impl.getInputStream(conn))
    {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Research"));
    }
    // Response headers of a connection the caller reads are still recorded on the adapter.
    assertEquals("conn", impl.getResponseHeader("X-echo"));
  }

  @Test
  void redirectsAreFollowedAndA303TurnsAPostIntoAGet()
    throws Exception
  {
    // 301 (trailing slash), 302 (moved collection, GET), 307 (moved collection, PUT keeps its method and body)
    assertEquals("Sales", new JSONObject(adapter("GET", "/departments/10/").send(null)).get("name"));
    // /depts is a moved collection answered with 302, which the adapter follows to
    // /departments/20.
    assertEquals("Research", new JSONObject(adapter("GET", "/depts/20").send(null)).get("name"));
    RestServiceAdapter put = adapter("PUT", "/depts/20", "X-Api-Key", "example-key");
    // Under 307 the PUT keeps its body, so the location change reaches the record.
    assertEquals("Austin", new JSONObject(put.send("{\"name\":\"Research\",\"location\":\"Austin\"}")).get("location"));
    assertEquals("PUT", put.getResponseHeader("X-request-method"));
    // a form post is answered 303 with the new record, which is then read with GET
    RestServiceAdapter form = adapter("POST", "/departments", "Content-Type", "application/x-www-form-urlencoded",
                                      "X-Api-Key", "example-key");
    // After the 303 the adapter issues a GET and returns the new record it points to.
    assertEquals("Form", new JSONObject(form.send("name=Form&location=Elko")).get("name"));
    assertEquals("GET", form.getResponseHeader("X-request-method"));
    // The status is that of the final GET, not the 303.
    assertEquals(200, form.getResponseStatus());
    // read on a connection of its own, a redirect gives an empty body (the caller follows it)
    RestServiceAdapterImpl impl = (RestServiceAdapterImpl)adapter("GET", null);
    // readResponse does not follow the 302, so the body is empty and the status stays 302.
    assertEquals(0, impl.readResponse(impl.getHttpConnection("GET", base + "/depts/10", null)).length);
    assertEquals(302, impl.getResponseStatus());
  }

  @Test
  void gzipAndChunkedBodiesAreDecodedAndSendRequestGivesTheStream()
    throws Exception
  {
    RestServiceAdapter list = adapter("GET", "/departments");
    assertEquals("Sales", new JSONArray(list.send(null)).getJSONObject(0).get("name"));
    // The server gzipped the list and send decoded it, yet the Content-Encoding header can still
    // be read.
    assertEquals("gzip", list.getResponseHeader("Content-encoding"));

    RestServiceAdapter one = adapter("GET", "/departments/10");
    // sendRequest hands the body over as a stream for the caller to read and close; the status is
    // checked after it is closed.
    try (InputStream in = one.sendRequest(null))
    {
      assertEquals("Sales", new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("name"));
    }
    assertEquals(200, one.getResponseStatus());
  }

  @Test
  void endpointFromConnectionsOrOverrideAndUnknownConnection()
    throws Exception
  {
    RestServiceAdapter adapter = adapter("GET", "/");
    // With the override in place the endpoint is base itself.
    assertEquals(base, adapter.getConnectionEndPoint("ExampleRest"));
    OverrideManager.clearOverrides("ExampleRest");
    try
    {
      // With the overrides cleared, the url from the example's own connection definition is
      // returned.
      assertEquals("http://127.0.0.1:7104/api", adapter.getConnectionEndPoint("ExampleRest"));
    }
    finally
    {
      // Restores the override so the other tests keep reaching RestServer.
      AdfmfJavaUtilities.overrideConnectionProperty("ExampleRest", "urlconnection", "url", base);
    }
    AdfException e = assertThrows(AdfException.class, () -> adapter.getConnectionEndPoint("Nope"));
    // The error names both the unknown connection and the known one.
    assertTrue(e.getMessage().contains("Nope") && e.getMessage().contains("ExampleRest"), e.getMessage());
  }

  @Test
  void aRedirectLoopEndsInAnError()
    throws Exception
  {
    // Every path answers 302 to /a, so following the redirects never ends.
    HttpServer loop = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    loop.createContext("/", x -> {
        x.getResponseHeaders().add("Location", "/a");
        // A length of -1 sends the response with no body.
        x.sendResponseHeaders(302, -1);
        x.close();
      });
    loop.start();
    String url = "http://127.0.0.1:" + loop.getAddress().getPort();
    try
    {
      AdfmfJavaUtilities.overrideConnectionProperty("ExampleRest", "urlconnection", "url", url);
      // GET /b -> 302 /a -> 302 /a: an error, followed by send and by a caller's getInputStream
      assertThrows(AdfException.class, () -> adapter("GET", "/b").send(null));
      RestServiceAdapterImpl impl = (RestServiceAdapterImpl)adapter("GET", null);
      HttpConnection conn = impl.getHttpConnection("GET", url + "/b", null);
      // getInputStream on a caller's connection follows redirects too, and fails the same way.
      assertThrows(AdfException.class, () -> impl.getInputStream(conn));
    }
    finally
    {
      AdfmfJavaUtilities.overrideConnectionProperty("ExampleRest", "urlconnection", "url", base);
      loop.stop(0);
    }
  }

  @Test
  void aDroppedConnectionIsRetriedUpToTheLimitWithTheSameMethod()
    throws Exception
  {
    // Counts connections accepted since the last reset; the server answers only from the third one
    // on.
    AtomicInteger drops = new AtomicInteger();
    // Listens on loopback with a backlog of 10; port 0 picks a free port.
    try (ServerSocket flaky = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1")))
    {
      Thread t = new Thread(() -> {
        while (!flaky.isClosed())
        {
          try (Socket s = flaky.accept())
          {
            byte[] buf = new byte[4096];
            // A single read is taken as the request head, which is enough to get the method.
            String request = new String(buf, 0, s.getInputStream().read(buf), StandardCharsets.ISO_8859_1);
            // the first two connections of each round are dropped (the JDK itself may re-send once)
            if (drops.incrementAndGet() > 2)
            {
              // The reply body is the request method, so it shows which method a retried call
              // used.
              String line = request.substring(0, request.indexOf(' '));
              s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + line.length()
                                         + "\r\nConnection: close\r\n\r\n" + line).getBytes(StandardCharsets.ISO_8859_1));
            }
          }
          catch (Exception e)
          {
            // closed
          }
        }
      });
      // A daemon thread, so one blocked in accept does not keep the JVM alive.
      t.setDaemon(true);
      t.start();
      AdfmfJavaUtilities.overrideConnectionProperty("ExampleRest", "urlconnection", "url",
                                                    "http://127.0.0.1:" + flaky.getLocalPort());
      try
      {
        RestServiceAdapter noRetry = adapter("DELETE", "/x");
        // Without a retry limit, the dropped connections end the DELETE in an error.
        assertThrows(AdfException.class, () -> noRetry.send(null));
        // Reset so the retried call again meets two dropped connections first.
        drops.set(0);
        RestServiceAdapter retried = adapter("DELETE", "/x");
        retried.setRetryLimit(2);
        // With a limit of 2 a later try gets an answer, and the echoed DELETE shows the method was
        // kept.
        assertEquals("DELETE", retried.send(null));
      }
      finally
      {
        AdfmfJavaUtilities.overrideConnectionProperty("ExampleRest", "urlconnection", "url", base);
      }
    }
  }
}
