/*
 * Stand-in for the business-service REST server that the ADFbcRest data control talks to (the
 * maker's business components REST service, which is not rebuilt here): a small JDK HttpServer on
 * 127.0.0.1 that keeps the resources of a JSON data file it is given in memory, and reads and
 * changes them on request, answering in the 1.0 format or the legacy format of those services.
 *
 * Usage: BusinessRestServer <port (0 = free port)> <data file>. Data file: one entry per top-level
 * resource,
 *   {"<Resource>": {"key": "<key attribute>",                     rows are found by this attribute
 *                   "children": {"<Child>": {"key": ..., ...}},    child resources: a row holds the
 *                                                                  rows of a child as an array under
 *                                                                  the child's name
 *                   "enclosures": ["<attribute>", ...],            attributes served as bytes
 *                   "finders": {"<Finder>": ["<attribute>", ...]}, finders and their bind attributes
 *                   "items": [ {row}, ... ]}, ...}
 *
 * Paths: /rest/<version>/... where version "legacy" answers in the legacy format, any other (e.g.
 * v1) in the 1.0 format.
 *   GET    /rest/<v>/describe               the resources: attributes with their JSON types,
 *                                            children, enclosures, finders, actions
 *   GET    .../<Resource>                   a page of rows: limit (default 25), offset (default 0),
 *                                            q=<attr><op><value>;... (op =, <, >, or " LIKE " with *)
 *                                            and finder=<Finder>;<attr>=<value>,... (empty = any);
 *                                            1.0: {"items":[..],"count","hasMore","limit","offset",
 *                                            "links"}; legacy: {"<Resource>":[..]}
 *   GET    .../<Resource>/<key>             one row; rows carry links: self, one child link per
 *                                            child, one enclosure link per enclosure (1.0: a list of
 *                                            {rel,href,name,kind}; legacy: an object of {rel,href}
 *                                            keyed by "self" or the child/enclosure name)
 *   GET    .../<key>/child/<Child>[/<key>]  the rows (or one row) of a child resource; nests further
 *   GET    .../<key>/enclosure/<attribute>  the attribute's text as application/octet-stream bytes
 *   POST   .../<Resource>                   creates a row (body: the row; legacy: {"<name>":[row]});
 *                                            the key is assigned (highest + 1) when absent: 201
 *   POST   .../<key> with X-HTTP-Method-Override: PATCH (or PATCH)  sets the given attributes: 200
 *   POST   .../<key> with a Content-Type naming "action"  runs an action, body
 *                                            {"name":..,"parameters":[{"p":v},..]} (legacy wrapped in
 *                                            {"Action":..}); result {"result":".."} (legacy
 *                                            {"ActionResult":{"result":".."}}). Action "increment"
 *                                            (parameters attribute, by) adds "by" to the numeric
 *                                            attribute of the row and gives the new value.
 *   DELETE .../<key>                        removes the row: 204
 * Unknown paths or keys get 404, bad requests 400, each with a text message.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessRestServer
  extends StandInServer
{
  private static final String PREFIX = "/rest/";
  private static final String COLLECTION_TYPE = "application/vnd.oracle.adf.resourcecollection+json";
  private static final String ITEM_TYPE = "application/vnd.oracle.adf.resourceitem+json";
  private static final String ACTION_RESULT_TYPE = "application/vnd.oracle.adf.actionresult+json";

  private final JSONObject resources;
  private final List<String> requests = new ArrayList<String>();

  public BusinessRestServer(int port, Path dataFile)
    throws IOException
  {
    super(port);
    resources = new JSONObject(Files.readString(dataFile, StandardCharsets.UTF_8));
    http.createContext(PREFIX, this::handle);
  }

  public static void main(String[] args)
    throws Exception
  {
    BusinessRestServer server = new BusinessRestServer(Integer.parseInt(args[0]), Paths.get(args[1]));
    server.start();
    System.out.println("BusinessRestServer on http://127.0.0.1:" + server.getPort() + "/rest/v1");
  }

  /**
   * @return the requests served so far, each as method (after any override), path and query
   */
  public List<String> getRequests()
  {
    synchronized (resources)
    {
      return new ArrayList<String>(requests);
    }
  }

  /** An exception carrying the status of the reply. */
  private static class Failure
    extends RuntimeException
  {
    final int status;

    Failure(int status, String message)
    {
      super(message);
      this.status = status;
    }
  }

  /** Where a path leads: a collection (rows of a resource), optionally one row of it. */
  private static class Target
  {
    JSONObject def;
    JSONArray rows;
    String url;
    String name;
    JSONObject row;
    String enclosure;
  }

  private void handle(HttpExchange exchange)
    throws IOException
  {
    try
    {
      synchronized (resources)
      {
        serve(exchange);
      }
    }
    catch (Failure e)
    {
      send(exchange, e.status, "text/plain", e.getMessage());
    }
    catch (RuntimeException e)
    {
      send(exchange, 400, "text/plain", "Bad request: " + e.getMessage());
    }
  }

  private void serve(HttpExchange exchange)
    throws IOException
  {
    String method = exchange.getRequestMethod();
    String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
    if ("POST".equals(method) && (override != null))
    {
      method = override.toUpperCase();
    }
    String query = exchange.getRequestURI().getRawQuery();
    requests.add(method + " " + exchange.getRequestURI().getPath() + ((query == null) ? "" : "?" + URLDecoder.decode(query, StandardCharsets.UTF_8)));
    String[] parts = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
    boolean legacy = "legacy".equals(parts[0]);
    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + PREFIX + parts[0];
    if ((parts.length == 2) && "describe".equals(parts[1]))
    {
      send(exchange, 200, "application/json", describe().toString());
      return;
    }
    Target t = resolve(parts, base);
    String body = body(exchange);
    if (t.enclosure != null)
    {
      send(exchange, 200, "application/octet-stream", t.row.optString(t.enclosure).getBytes(StandardCharsets.UTF_8));
    }
    else if ((t.row == null) && "GET".equals(method))
    {
      sendCollection(exchange, t, legacy, query(query));
    }
    else if ((t.row == null) && "POST".equals(method))
    {
      JSONObject row = new JSONObject(body);
      if ((row.length() == 1) && (row.opt(row.keys().next()) instanceof JSONArray))
      {
        row = row.getJSONArray(row.keys().next()).getJSONObject(0);
      }
      String key = t.def.getString("key");
      if (!row.has(key))
      {
        long max = 0;
        for (int i = 0; i < t.rows.length(); i++)
        {
          max = Math.max(max, t.rows.getJSONObject(i).optLong(key));
        }
        row.put(key, max + 1);
      }
      t.rows.put(row);
      sendRow(exchange, 201, t.def, row, t.url + "/" + row.get(key), t.name, legacy);
    }
    else if (t.row == null)
    {
      throw new Failure(405, method + " is not allowed on a collection");
    }
    else if ("GET".equals(method))
    {
      sendRow(exchange, 200, t.def, t.row, t.url, t.name, legacy);
    }
    else if ("PATCH".equals(method))
    {
      JSONObject changes = new JSONObject(body);
      for (String attr : changes.keySet())
      {
        t.row.put(attr, changes.get(attr));
      }
      sendRow(exchange, 200, t.def, t.row, t.url, t.name, legacy);
    }
    else if ("POST".equals(method) && String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).contains("action"))
    {
      JSONObject action = new JSONObject(body);
      action = action.optJSONObject("Action", action);
      JSONObject result = new JSONObject().put("result", runAction(t.row, action));
      send(exchange, 200, legacy ? "application/json" : ACTION_RESULT_TYPE,
           (legacy ? new JSONObject().put("ActionResult", result) : result).toString());
    }
    else if ("DELETE".equals(method))
    {
      for (int i = 0; i < t.rows.length(); i++)
      {
        if (t.rows.get(i) == t.row)
        {
          t.rows.remove(i);
        }
      }
      exchange.sendResponseHeaders(204, -1);
      exchange.close();
    }
    else
    {
      throw new Failure(405, method + " is not allowed on a row");
    }
  }

  /** Walks Resource[/key[/child/Child[/key...]]][/enclosure/attribute]. */
  private Target resolve(String[] parts, String base)
  {
    if ((parts.length < 2) || !resources.has(parts[1]))
    {
      throw new Failure(404, "No resource at /" + String.join("/", parts));
    }
    Target t = new Target();
    t.name = parts[1];
    t.def = resources.getJSONObject(t.name);
    t.rows = t.def.getJSONArray("items");
    t.url = base + "/" + t.name;
    int i = 2;
    while (i < parts.length)
    {
      if (t.row == null)
      {
        t.row = find(t.rows, t.def.getString("key"), parts[i]);
        t.url += "/" + parts[i++];
      }
      else if ("child".equals(parts[i]) && (i + 1 < parts.length) && t.def.optJSONObject("children", new JSONObject()).has(parts[i + 1]))
      {
        t.name = parts[i + 1];
        JSONObject parent = t.row;
        t.def = t.def.getJSONObject("children").getJSONObject(t.name);
        if (!parent.has(t.name))
        {
          parent.put(t.name, new JSONArray());
        }
        t.rows = parent.getJSONArray(t.name);
        t.row = null;
        t.url += "/child/" + t.name;
        i += 2;
      }
      else if ("enclosure".equals(parts[i]) && (i + 2 == parts.length) && enclosures(t.def).toList().contains(parts[i + 1]))
      {
        t.enclosure = parts[i + 1];
        i += 2;
      }
      else
      {
        throw new Failure(404, "No resource at /" + String.join("/", parts));
      }
    }
    return t;
  }

  private static JSONObject find(JSONArray rows, String key, String value)
  {
    for (int i = 0; i < rows.length(); i++)
    {
      if (String.valueOf(rows.getJSONObject(i).opt(key)).equals(value))
      {
        return rows.getJSONObject(i);
      }
    }
    throw new Failure(404, "No row with " + key + " " + value);
  }

  private static JSONArray enclosures(JSONObject def)
  {
    return def.optJSONArray("enclosures", new JSONArray());
  }

  private void sendCollection(HttpExchange exchange, Target t, boolean legacy, Map<String, String> query)
    throws IOException
  {
    JSONArray matching = new JSONArray();
    for (int i = 0; i < t.rows.length(); i++)
    {
      JSONObject row = t.rows.getJSONObject(i);
      if (matchesQuery(row, query.get("q")) && matchesFinder(t.def, row, query.get("finder")))
      {
        matching.put(row);
      }
    }
    int limit = Integer.parseInt(query.getOrDefault("limit", "25"));
    int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
    JSONArray items = new JSONArray();
    for (int i = offset; (i < matching.length()) && (i < offset + limit); i++)
    {
      JSONObject row = matching.getJSONObject(i);
      items.put(rowJson(t.def, row, t.url + "/" + row.get(t.def.getString("key")), t.name, legacy));
    }
    JSONObject reply = new JSONObject();
    if (legacy)
    {
      reply.put(t.name, items);
      send(exchange, 200, "application/json", reply.toString());
      return;
    }
    reply.put("items", items).put("count", items.length()).put("hasMore", offset + items.length() < matching.length());
    reply.put("limit", limit).put("offset", offset);
    reply.put("links", new JSONArray().put(link("self", t.url, t.name, "collection")));
    send(exchange, 200, COLLECTION_TYPE, reply.toString());
  }

  /** q: expressions separated by ';', each attribute, operator (=, <, >, " LIKE ") and value. */
  private static boolean matchesQuery(JSONObject row, String q)
  {
    if ((q == null) || q.isEmpty())
    {
      return true;
    }
    for (String expr : q.split(";"))
    {
      String[] like = expr.split(" LIKE ", 2);
      if (like.length == 2)
      {
        String pattern = like[1].trim().replace("'", "").toLowerCase().replace("*", ".*").replace("%", ".*");
        if (!String.valueOf(row.opt(like[0].trim())).toLowerCase().matches(pattern))
        {
          return false;
        }
        continue;
      }
      int op = indexOfAny(expr, "=<>");
      if (op < 1)
      {
        throw new Failure(400, "Bad query expression " + expr);
      }
      Object value = row.opt(expr.substring(0, op).trim());
      String given = expr.substring(op + 1).trim().replace("'", "");
      int cmp = compare(value, given);
      char c = expr.charAt(op);
      if (((c == '=') && (cmp != 0)) || ((c == '<') && (cmp >= 0)) || ((c == '>') && (cmp <= 0)))
      {
        return false;
      }
    }
    return true;
  }

  private static int indexOfAny(String s, String chars)
  {
    for (int i = 0; i < s.length(); i++)
    {
      if (chars.indexOf(s.charAt(i)) >= 0)
      {
        return i;
      }
    }
    return -1;
  }

  private static int compare(Object value, String given)
  {
    if (value instanceof Number)
    {
      try
      {
        return Double.compare(((Number)value).doubleValue(), Double.parseDouble(given));
      }
      catch (NumberFormatException e)
      {
        // compared as text
      }
    }
    return String.valueOf(value).compareTo(given);
  }

  /** finder: the finder name, ';', then attribute=value pairs separated by ','; an empty value matches any. */
  private static boolean matchesFinder(JSONObject def, JSONObject row, String finder)
  {
    if ((finder == null) || finder.isEmpty())
    {
      return true;
    }
    String[] nameAndBinds = finder.split(";", 2);
    JSONArray attrs = def.optJSONObject("finders", new JSONObject()).optJSONArray(nameAndBinds[0]);
    if (attrs == null)
    {
      throw new Failure(400, "No finder " + nameAndBinds[0]);
    }
    for (String bind : (nameAndBinds.length < 2) ? new String[0] : nameAndBinds[1].split(","))
    {
      String[] nv = bind.split("=", 2);
      if (!attrs.toList().contains(nv[0]))
      {
        throw new Failure(400, "Finder " + nameAndBinds[0] + " has no bind variable " + nv[0]);
      }
      if ((nv.length == 2) && !nv[1].isEmpty() && !String.valueOf(row.opt(nv[0])).equals(nv[1]))
      {
        return false;
      }
    }
    return true;
  }

  private static JSONObject link(String rel, String href, String name, String kind)
  {
    return new JSONObject().put("rel", rel).put("href", href).put("name", name).put("kind", kind);
  }

  /** The row without its child rows and enclosures, with its links. */
  private static JSONObject rowJson(JSONObject def, JSONObject row, String url, String name, boolean legacy)
  {
    JSONObject children = def.optJSONObject("children", new JSONObject());
    JSONObject out = new JSONObject();
    for (String attr : row.keySet())
    {
      if (!children.has(attr) && !enclosures(def).toList().contains(attr))
      {
        out.put(attr, row.get(attr));
      }
    }
    JSONArray links = new JSONArray().put(link("self", url, name, "item"));
    for (String child : children.keySet())
    {
      links.put(link("child", url + "/child/" + child, child, "collection"));
    }
    for (int i = 0; i < enclosures(def).length(); i++)
    {
      links.put(link("enclosure", url + "/enclosure/" + enclosures(def).getString(i), enclosures(def).getString(i), "other"));
    }
    if (!legacy)
    {
      return out.put("links", links);
    }
    JSONObject byName = new JSONObject();
    for (int i = 0; i < links.length(); i++)
    {
      JSONObject l = links.getJSONObject(i);
      byName.put("self".equals(l.get("rel")) ? "self" : l.getString("name"),
                 new JSONObject().put("rel", l.get("rel")).put("href", l.get("href")));
    }
    return out.put("links", byName);
  }

  private static void sendRow(HttpExchange exchange, int status, JSONObject def, JSONObject row, String url,
                              String name, boolean legacy)
    throws IOException
  {
    JSONObject json = rowJson(def, row, url, name, legacy);
    send(exchange, status, legacy ? "application/json" : ITEM_TYPE,
         (legacy ? new JSONObject().put(name, new JSONArray().put(json)) : json).toString());
  }

  private static String runAction(JSONObject row, JSONObject action)
  {
    JSONObject params = new JSONObject();
    JSONArray list = action.optJSONArray("parameters", new JSONArray());
    for (int i = 0; i < list.length(); i++)
    {
      JSONObject p = list.getJSONObject(i);
      for (String k : p.keySet())
      {
        params.put(k, p.get(k));
      }
    }
    if (!"increment".equals(action.optString("name")))
    {
      throw new Failure(400, "No action " + action.optString("name"));
    }
    String attr = params.getString("attribute");
    double value = row.optDouble(attr, 0) + Double.parseDouble(String.valueOf(params.get("by")));
    Number stored = (value == Math.rint(value)) ? (Number)Long.valueOf((long)value) : (Number)Double.valueOf(value);
    row.put(attr, stored);
    return String.valueOf(stored);
  }

  private JSONObject describe()
  {
    JSONObject out = new JSONObject();
    for (String name : resources.keySet())
    {
      out.put(name, describe(resources.getJSONObject(name), resources.getJSONObject(name).getJSONArray("items")));
    }
    return new JSONObject().put("Resources", out);
  }

  private static JSONObject describe(JSONObject def, JSONArray rows)
  {
    JSONObject children = def.optJSONObject("children", new JSONObject());
    JSONArray attributes = new JSONArray();
    JSONObject first = (rows.length() > 0) ? rows.getJSONObject(0) : new JSONObject();
    JSONArray childRows = new JSONArray();
    for (String attr : first.keySet())
    {
      if (!children.has(attr))
      {
        Object v = first.get(attr);
        String type = enclosures(def).toList().contains(attr) ? "attachment"
                      : (v instanceof Number) ? "number" : (v instanceof Boolean) ? "boolean" : "string";
        attributes.put(new JSONObject().put("name", attr).put("type", type));
      }
    }
    JSONObject kids = new JSONObject();
    for (String child : children.keySet())
    {
      kids.put(child, describe(children.getJSONObject(child), first.optJSONArray(child, childRows)));
    }
    return new JSONObject().put("key", def.getString("key")).put("attributes", attributes).put("children", kids)
      .put("finders", def.optJSONObject("finders", new JSONObject())).put("actions", new JSONArray().put("increment"));
  }

  private static void send(HttpExchange exchange, int status, String type, String text)
    throws IOException
  {
    send(exchange, status, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
  }
}
