/*
 * Stand-in for the sign-in services a login connection names (login, logout and access control
 * URLs), which are the maker's identity servers and cannot be had: a small JDK HttpServer on
 * 127.0.0.1 that checks HTTP Basic credentials against a users file it is given, keeps the
 * sessions it opens, and answers the access control request with the user's roles and privileges
 * from the file.
 *
 * Usage: SignInServer <port (0 = free port)> <users file>. Users file: one user a line,
 * "name:password:role,role,...:privilege,privilege,..." ('#' starts a comment line).
 *
 *   GET|POST /signin/login    Basic credentials; 200 and a SIGNIN_SESSION cookie, else 401
 *   GET|POST /signin/logout   ends the session of the SIGNIN_SESSION cookie
 *   POST     /signin/acs      Basic credentials; body {"userId":..., "filterMask":[...],
 *                             "roleFilter":[...], "privilegeFilter":[...]}; answers
 *                             {"userId":..., "roles":[...], "privileges":[...]}
 *   GET      /signin/...      any other path: a resource that needs a session; {"userId":...}
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignInServer
  extends StandInServer
{
  private static final String SESSION_COOKIE = "SIGNIN_SESSION";

  /** name -> {password, roles, privileges} */
  private final Map<String, String[]> users = new HashMap<String, String[]>();

  /** session id -> user name */
  private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();

  public SignInServer(int port, Path usersFile)
    throws IOException
  {
    super(port);
    for (String line : Files.readAllLines(usersFile, StandardCharsets.UTF_8))
    {
      String[] user = line.trim().split(":", -1);
      if ((user.length == 4) && !line.trim().startsWith("#"))
      {
        users.put(user[0], new String[] { user[1], user[2], user[3] });
      }
    }
    http.createContext("/signin", this::handle);
  }

  public static void main(String[] args)
    throws Exception
  {
    SignInServer server = new SignInServer(Integer.parseInt(args[0]), Paths.get(args[1]));
    server.start();
    System.out.println("SignInServer on http://127.0.0.1:" + server.getPort() + "/signin");
  }

  private void handle(HttpExchange exchange)
    throws IOException
  {
    try
    {
      String path = exchange.getRequestURI().getPath();
      String session = sessionCookie(exchange);
      if (path.equals("/signin/login"))
      {
        String user = basicUser(exchange);
        if (user == null)
        {
          exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"signin\"");
          send(exchange, 401, new JSONObject().put("error", "bad credentials"));
          return;
        }
        String id = UUID.randomUUID().toString();
        sessions.put(id, user);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/signin; HttpOnly");
        send(exchange, 200, new JSONObject().put("userId", user));
      }
      else if (path.equals("/signin/logout"))
      {
        send(exchange, 200, new JSONObject().put("ended", (session != null) && (sessions.remove(session) != null)));
      }
      else if (path.equals("/signin/acs"))
      {
        String user = basicUser(exchange);
        JSONObject request = new JSONObject(body(exchange));
        if (user == null)
        {
          send(exchange, 401, new JSONObject().put("error", "bad credentials"));
        }
        else if (!user.equals(request.optString("userId")))
        {
          send(exchange, 403, new JSONObject().put("error", "other user"));
        }
        else
        {
          send(exchange, 200, userObject(user, request));
        }
      }
      else
      {
        String user = (session != null) ? sessions.get(session) : null;
        if (user == null)
        {
          send(exchange, 401, new JSONObject().put("error", "no session"));
        }
        else
        {
          send(exchange, 200, new JSONObject().put("userId", user).put("path", path));
        }
      }
    }
    catch (RuntimeException e)
    {
      send(exchange, 400, new JSONObject().put("error", String.valueOf(e)));
    }
  }

  /**
   * The user's roles and privileges, each kept only when filterMask names its kind (or is absent)
   * and, when a filter of its kind is given, when the filter names it.
   */
  private JSONObject userObject(String user, JSONObject request)
  {
    JSONArray mask = request.optJSONArray("filterMask");
    String[] entry = users.get(user);
    JSONObject reply = new JSONObject().put("userId", user);
    reply.put("roles", filter(entry[1], "role", mask, request.optJSONArray("roleFilter")));
    reply.put("privileges", filter(entry[2], "privilege", mask, request.optJSONArray("privilegeFilter")));
    return reply;
  }

  private static JSONArray filter(String names, String kind, JSONArray mask, JSONArray wanted)
  {
    JSONArray result = new JSONArray();
    if ((mask != null) && !mask.toList().contains(kind))
    {
      return result;
    }
    for (String name : names.split(","))
    {
      if (!name.isEmpty() && ((wanted == null) || wanted.toList().contains(name)))
      {
        result.put(name);
      }
    }
    return result;
  }

  /**
   * @return the user of valid Basic credentials, or null
   */
  private String basicUser(HttpExchange exchange)
  {
    String header = exchange.getRequestHeaders().getFirst("Authorization");
    if ((header == null) || !header.startsWith("Basic "))
    {
      return null;
    }
    String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
    int colon = pair.indexOf(':');
    String[] user = (colon < 0) ? null : users.get(pair.substring(0, colon));
    return ((user != null) && user[0].equals(pair.substring(colon + 1))) ? pair.substring(0, colon) : null;
  }

  private static String sessionCookie(HttpExchange exchange)
  {
    List<String> headers = exchange.getRequestHeaders().get("Cookie");
    for (String header : (headers != null) ? headers : new ArrayList<String>())
    {
      for (String cookie : Arrays.asList(header.split(";")))
      {
        String[] pair = cookie.trim().split("=", 2);
        if ((pair.length == 2) && pair[0].equals(SESSION_COOKIE))
        {
          return pair[1];
        }
      }
    }
    return null;
  }

  private static void send(HttpExchange exchange, int status, JSONObject body)
    throws IOException
  {
    send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
  }
}
