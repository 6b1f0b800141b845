/*
 * The HTTP plumbing the stand-in servers (SignInServer, RestServer, BusinessRestServer,
 * ConfigurationServer, SoapServer) share: a JDK HttpServer bound to 127.0.0.1 on a given port (0 = free port),
 * reading a request body and query, and sending a reply.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

abstract class StandInServer
{
  final HttpServer http;

  StandInServer(int port)
    throws IOException
  {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
  }

  public void start()
  {
    http.start();
  }

  public void stop()
  {
    http.stop(0);
  }

  public int getPort()
  {
    return http.getAddress().getPort();
  }

  static String body(HttpExchange exchange)
    throws IOException
  {
    return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
  }

  /**
   * @return the decoded name=value pairs of a query or form body ('&' separated); none for null
   */
  static Map<String, String> query(String raw)
  {
    Map<String, String> query = new HashMap<String, String>();
    for (String pair : (raw != null) ? raw.split("&") : new String[0])
    {
      int eq = pair.indexOf('=');
      if (eq > 0)
      {
        query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                  URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return query;
  }

  static void send(HttpExchange exchange, int status, String type, byte[] body)
    throws IOException
  {
    send(exchange, status, type, body, false);
  }

  /**
   * Sends the reply: without Content-Type when type is null, without body when body is null, and
   * chunked (no length) when chunked is set.
   */
  static void send(HttpExchange exchange, int status, String type, byte[] body, boolean chunked)
    throws IOException
  {
    if (type != null)
    {
      exchange.getResponseHeaders().set("Content-Type", type);
    }
    exchange.sendResponseHeaders(status, (body == null) ? -1 : chunked ? 0 : body.length);
    try (OutputStream out = exchange.getResponseBody())
    {
      if (body != null)
      {
        out.write(body);
      }
    }
  }
}
