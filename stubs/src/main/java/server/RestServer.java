/*
 * Stand-in for a business REST service (any server the REST adapter, RestServiceAdapter, and the
 * URL data controls talk to), which the application's owner would run: a small JDK HttpServer on
 * 127.0.0.1 that keeps the collections of records of a JSON data file it is given, in memory, and
 * reads and changes them on request.
 *
 * Usage: RestServer <port (0 = free port)> <data file>. Data file:
 *   {"collections": {"<name>": [ {"id": 10, ...}, ... ], ...},     records; "id" identifies a record
 *    "moved": {"<old name>": "<name>"},                             optional: renamed collections
 *    "apiKey": "<key>"}                                             optional: key that writes need
 *
 *   GET    /api/<name>           the records, streamed (chunked)
 *   GET    /api/<name>/<id>      one record; 404 with a message when there is none
 *   POST   /api/<name>           a JSON record (id assigned when absent): 201, Location and the record;
 *                                a form (application/x-www-form-urlencoded): the record is added
 *                                and the answer is 303 to it (post/redirect/get)
 *   PUT    /api/<name>/<id>      replaces the record (keeps its id): 200 and the record; 404
 *   DELETE /api/<name>/<id>      204; 404
 *   .../<name>/ (trailing slash) 301 to the path without it
 *   /api/<old name>[/...]        302 (GET) or 307 (other methods) to the path of the new name
 * With an apiKey, POST, PUT and DELETE need the header X-Api-Key with it, else 401.
 * Replies are XML when Accept names xml (a record is <item> with one element per field, an array
 * field one element per entry; a list is <name> with one <item> per record), else JSON; a reply
 * over 200 bytes is gzip-compressed when Accept-Encoding names gzip. Each request gets the header
 * X-Request-Method (its method) and, for a request with an X-Echo header, X-Echo back. A request
 * the server cannot handle (e.g. a body that is not JSON) gets 500 with the error.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestServer
  extends StandInServer
{
  private static final String PREFIX = "/api/";

  private final JSONObject collections;
  private final JSONObject moved;
  private final String apiKey;

  public RestServer(int port, Path dataFile)
    throws IOException
  {
    super(port);
    JSONObject data = new JSONObject(Files.readString(dataFile, StandardCharsets.UTF_8));
    collections = data.getJSONObject("collections");
    moved = data.optJSONObject("moved", new JSONObject());
    apiKey = data.optString("apiKey", null);
    http.createContext("/api", this::handle);
  }

  public static void main(String[] args)
    throws Exception
  {
    RestServer server = new RestServer(Integer.parseInt(args[0]), Paths.get(args[1]));
    server.start();
    System.out.println("RestServer on http://127.0.0.1:" + server.getPort() + "/api");
  }

  private void handle(HttpExchange exchange)
    throws IOException
  {
    try
    {
      serve(exchange);
    }
    catch (RuntimeException e)
    {
      send(exchange, 500, "text/plain", "Server error: " + e.getMessage());
    }
  }

  private void serve(HttpExchange exchange)
    throws IOException
  {
    String method = exchange.getRequestMethod();
    exchange.getResponseHeaders().add("X-Request-Method", method);
    String echo = exchange.getRequestHeaders().getFirst("X-Echo");
    if (echo != null)
    {
      exchange.getResponseHeaders().add("X-Echo", echo);
    }
    String path = exchange.getRequestURI().getPath();
    String[] parts = path.startsWith(PREFIX) ? path.substring(PREFIX.length()).split("/", -1) : new String[0];
    synchronized (collections)
    {
      if ((parts.length > 1) && parts[parts.length - 1].isEmpty())
      {
        redirect(exchange, 301, path.substring(0, path.length() - 1));
      }
      else if ((parts.length > 0) && moved.has(parts[0]))
      {
        redirect(exchange, "GET".equals(method) ? 302 : 307,
                 PREFIX + moved.getString(parts[0]) + path.substring(PREFIX.length() + parts[0].length()));
      }
      else if ((parts.length == 0) || (parts.length > 2) || !collections.has(parts[0]))
      {
        send(exchange, 404, "text/plain", "No collection at " + path);
      }
      else if (!"GET".equals(method) && (apiKey != null)
               && !apiKey.equals(exchange.getRequestHeaders().getFirst("X-Api-Key")))
      {
        send(exchange, 401, "text/plain", "Writing needs the X-Api-Key header");
      }
      else if (parts.length == 1)
      {
        onCollection(exchange, method, parts[0]);
      }
      else
      {
        onRecord(exchange, method, parts[0], parts[1]);
      }
    }
  }

  private void onCollection(HttpExchange exchange, String method, String name)
    throws IOException
  {
    JSONArray records = collections.getJSONArray(name);
    if ("GET".equals(method))
    {
      reply(exchange, 200, list(name, records, wantsXml(exchange)), true);
    }
    else if ("POST".equals(method))
    {
      String body = body(exchange);
      String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
      boolean form = type.startsWith("application/x-www-form-urlencoded");
      JSONObject record = form ? new JSONObject(query(body)) : new JSONObject(body);
      if (!record.has("id"))
      {
        long max = 0;
        for (int i = 0; i < records.length(); i++)
        {
          max = Math.max(max, records.getJSONObject(i).optLong("id"));
        }
        record.put("id", max + 1);
      }
      records.put(record);
      String location = PREFIX + name + "/" + record.get("id");
      if (form)
      {
        redirect(exchange, 303, location);
      }
      else
      {
        exchange.getResponseHeaders().add("Location", location);
        reply(exchange, 201, record(record, wantsXml(exchange)), false);
      }
    }
    else
    {
      send(exchange, 405, "text/plain", method + " is not allowed on " + name);
    }
  }

  private void onRecord(HttpExchange exchange, String method, String name, String id)
    throws IOException
  {
    JSONArray records = collections.getJSONArray(name);
    int index = -1;
    for (int i = 0; (i < records.length()) && (index < 0); i++)
    {
      if (String.valueOf(records.getJSONObject(i).opt("id")).equals(id))
      {
        index = i;
      }
    }
    if (index < 0)
    {
      send(exchange, 404, "text/plain", "No record " + id + " in " + name);
    }
    else if ("GET".equals(method))
    {
      reply(exchange, 200, record(records.getJSONObject(index), wantsXml(exchange)), false);
    }
    else if ("PUT".equals(method))
    {
      JSONObject record = new JSONObject(body(exchange));
      record.put("id", records.getJSONObject(index).get("id"));
      records.put(index, record);
      reply(exchange, 200, record(record, wantsXml(exchange)), false);
    }
    else if ("DELETE".equals(method))
    {
      records.remove(index);
      exchange.sendResponseHeaders(204, -1);
      exchange.close();
    }
    else
    {
      send(exchange, 405, "text/plain", method + " is not allowed on a record");
    }
  }

  private static boolean wantsXml(HttpExchange exchange)
  {
    String accept = exchange.getRequestHeaders().getFirst("Accept");
    return (accept != null) && accept.contains("xml");
  }

  /** {type, body} */
  private static String[] list(String name, JSONArray records, boolean xml)
  {
    if (!xml)
    {
      return new String[] { "application/json", records.toString() };
    }
    StringBuilder buf = new StringBuilder("<").append(name).append('>');
    for (int i = 0; i < records.length(); i++)
    {
      appendXml(buf, "item", records.get(i));
    }
    return new String[] { "application/xml", buf.append("</").append(name).append('>').toString() };
  }

  private static String[] record(JSONObject record, boolean xml)
  {
    if (!xml)
    {
      return new String[] { "application/json", record.toString() };
    }
    StringBuilder buf = new StringBuilder();
    appendXml(buf, "item", record);
    return new String[] { "application/xml", buf.toString() };
  }

  private static void appendXml(StringBuilder buf, String element, Object value)
  {
    if (value instanceof JSONArray)
    {
      JSONArray array = (JSONArray)value;
      for (int i = 0; i < array.length(); i++)
      {
        appendXml(buf, element, array.get(i));
      }
      return;
    }
    buf.append('<').append(element).append('>');
    if (value instanceof JSONObject)
    {
      JSONObject object = (JSONObject)value;
      for (String key : object.keySet())
      {
        appendXml(buf, key, object.get(key));
      }
    }
    else if (value != JSONObject.NULL)
    {
      buf.append(String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
    }
    buf.append("</").append(element).append('>');
  }

  private static void redirect(HttpExchange exchange, int status, String location)
    throws IOException
  {
    exchange.getResponseHeaders().add("Location", location);
    send(exchange, status, "text/plain", "See " + location);
  }

  private static void send(HttpExchange exchange, int status, String type, String text)
    throws IOException
  {
    reply(exchange, status, new String[] { type, text }, false);
  }

  /**
   * Sends the body: gzip-compressed when it is over 200 bytes and the client accepts gzip;
   * chunked when streamed.
   */
  private static void reply(HttpExchange exchange, int status, String[] typeAndBody, boolean streamed)
    throws IOException
  {
    byte[] body = typeAndBody[1].getBytes(StandardCharsets.UTF_8);
    String encodings = exchange.getRequestHeaders().getFirst("Accept-Encoding");
    if ((body.length > 200) && (encodings != null) && encodings.contains("gzip"))
    {
      ByteArrayOutputStream zipped = new ByteArrayOutputStream();
      try (GZIPOutputStream gzip = new GZIPOutputStream(zipped))
      {
        gzip.write(body);
      }
      body = zipped.toByteArray();
      exchange.getResponseHeaders().add("Content-Encoding", "gzip");
    }
    send(exchange, status, typeAndBody[0] + "; charset=UTF-8", body, streamed);
  }
}
