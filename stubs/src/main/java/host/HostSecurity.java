/*
 * Part of the stand-in for the native container (see NativeContainer): the host's security side,
 * which cannot be had either. It keeps the credential store Java reads and writes, signs users in
 * and out against the sign-in server of their login connection (HTTP Basic, session cookies) and
 * tells Java (loginComplete, logoutStarted, logoutComplete), keeps generated passwords, security
 * configuration overrides and credential information, and answers as the containerization layer,
 * which is off unless switched on. Passwords cross to Java encrypted with the framework key that
 * host and Java share (Utility.getSecretKey, in this process).
 */
package host;

import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;

public class HostSecurity
{
  private static final String N2E = "oracle.adfmf.request.NativeToEmbeddedRequestHandler";
  private static final String C14N = "oracle.omss.containerization.OMSSContainerizationNativeLayerImpl";
  private static final String MAP = "java.util.HashMap";

  private final NativeContainer host;
  private final PrintStream out;

  /**
   * Credential store key to the login connection's settings (the securityConstraintDefinition of
   * setApplicationInformation), and secured feature id to its credential store key.
   */
  private final Map<String, JSONObject> connections = new ConcurrentHashMap<String, JSONObject>();
  private final Map<String, String> securedFeatures = new ConcurrentHashMap<String, String>();

  /**
   * Credential store key to its store: username, password (encrypted, Base64), login, isBasicAuth,
   * cookies, userobject.
   */
  private final Map<String, JSONObject> stores = new ConcurrentHashMap<String, JSONObject>();
  private final Set<String> signedIn = ConcurrentHashMap.newKeySet();
  private final Map<String, JSONObject> overrides = new ConcurrentHashMap<String, JSONObject>();
  private final Map<String, JSONObject> credentialInformation = new ConcurrentHashMap<String, JSONObject>();
  private final Map<String, String> generatedPasswords = new ConcurrentHashMap<String, String>();
  private final Map<String, CompletableFuture<Void>> loggingOut = new ConcurrentHashMap<String, CompletableFuture<Void>>();

  /**
   * Containerization properties (null while containerization is off), its keys, and the keys
   * signed in to it.
   */
  private volatile Map<String, String> containerization;
  private final Map<String, String> containerKeys = new ConcurrentHashMap<String, String>();
  private final Set<String> containerSessions = ConcurrentHashMap.newKeySet();

  /** Sequences the host runs on its own (logouts), off the channels' threads. */
  private final ExecutorService tasks = Executors.newCachedThreadPool(r ->
  {
    Thread thread = new Thread(r, "host security");
    thread.setDaemon(true);
    return thread;
  });

  public HostSecurity(NativeContainer host, PrintStream out)
  {
    this.host = host;
    this.out = out;
  }

  /**
   * Switches containerization on (before start): getProperty answers these properties (e.g.
   * containerizationUsername, version, and per resource type "FILE_IO" or "DATABASE" "true").
   */
  public void containerize(Map<String, String> properties)
  {
    Map<String, String> copy = new ConcurrentHashMap<String, String>(properties);
    copy.put("containerizationEnabled", "true");
    containerization = copy;
  }

  /**
   * A console command: "login key user password" or "logout key".
   */
  public String command(String[] parts)
    throws Exception
  {
    if ("login".equals(parts[0]) && (parts.length == 4))
    {
      return login(parts[1], parts[2], parts[3]) ? "signed in" : "refused";
    }
    else if ("logout".equals(parts[0]) && (parts.length == 2))
    {
      logout(parts[1]);
      return "signed out";
    }
    return "usage: login <credential store key> <user> <password> | logout <credential store key>";
  }

  /**
   * Signs a user in with the login connection of a credential store key: Basic credentials and
   * the connection's custom headers to its login URL; on 200 stores the credentials and the
   * session cookies the connection names, and calls Java's loginComplete.
   *
   * @return false when the sign-in server refuses the credentials
   */
  public boolean login(String key, String user, String password)
    throws Exception
  {
    JSONObject connection = connections.get(key);
    if (connection == null)
    {
      throw new IllegalArgumentException("no login connection " + key);
    }
    String loginUrl = setting(key, "LoginURL", "loginURL");
    HttpURLConnection http = (HttpURLConnection)URI.create(loginUrl).toURL().openConnection();
    String pair = user + ":" + password;
    http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
    JSONObject headers = connection.optJSONObject("customAuthHeaders");
    for (Iterator names = (headers != null) ? headers.keys() : new ArrayList().iterator(); names.hasNext(); )
    {
      String name = (String)names.next();
      http.setRequestProperty(name, headers.getString(name));
    }
    int status = http.getResponseCode();
    out.println("host> login " + key + " " + user + ": " + status);
    if (status != HttpURLConnection.HTTP_OK)
    {
      return false;
    }
    JSONArray names = connection.optJSONArray("cookieNames");
    List<String> wanted = new ArrayList<String>();
    for (int i = 0; (names != null) && (i < names.length()); i++)
    {
      wanted.add(names.getString(i));
    }
    StringBuilder cookies = new StringBuilder();
    for (Map.Entry<String, List<String>> header : http.getHeaderFields().entrySet())
    {
      for (String setCookie : "Set-Cookie".equalsIgnoreCase(header.getKey()) ? header.getValue() : new ArrayList<String>())
      {
        String cookie = setCookie.split(";", 2)[0].trim();
        if (wanted.isEmpty() || wanted.contains(cookie.split("=", 2)[0]))
        {
          cookies.append((cookies.length() > 0) ? "; " : "").append(cookie);
        }
      }
    }
    http.disconnect();
    stores.put(key, new JSONObject().put("username", user).put("password", AdfmfJavaUtilities.encryptStringBase64(password))
               .put("login", loginUrl).put("isBasicAuth", "true").put("cookies", cookies.toString()));
    signedIn.add(key);
    if (containerization != null)
    {
      containerSessions.add(key);
    }
    String reply = host.call(0, N2E, "loginComplete", new JSONArray().put(key).put(user).put("REMOTE").put(true).put(true));
    out.println("host> loginComplete " + reply);
    return true;
  }

  /**
   * Signs a credential store key out: Java's logoutStarted, and once Java answers with
   * logoutStartComplete, the sign-in server's logout URL, the store cleared and Java's
   * logoutComplete. Returns when that is done (a logout asked for while one runs joins it).
   */
  public void logout(String key)
    throws Exception
  {
    CompletableFuture<Void> done = new CompletableFuture<Void>();
    CompletableFuture<Void> running = loggingOut.putIfAbsent(key, done);
    if (running == null)
    {
      host.call(0, N2E, "logoutStarted", new JSONArray().put(key));
    }
    ((running != null) ? running : done).get(60, TimeUnit.SECONDS);
  }

  private void finishLogout(String key)
  {
    try
    {
      JSONObject store = stores.get(key);
      String logoutUrl = setting(key, "LogoutURL", "logoutURL");
      if ((store != null) && (logoutUrl.length() > 0))
      {
        HttpURLConnection http = (HttpURLConnection)URI.create(logoutUrl).toURL().openConnection();
        http.setRequestProperty("Cookie", store.optString("cookies"));
        out.println("host> logout " + key + ": " + http.getResponseCode());
        http.disconnect();
      }
      stores.remove(key);
      signedIn.remove(key);
      containerSessions.remove(key);
      host.call(0, N2E, "logoutComplete", new JSONArray().put(key).put(true));
    }
    catch (Exception e)
    {
      out.println("! " + e);
    }
    CompletableFuture<Void> done = loggingOut.remove(key);
    if (done != null)
    {
      done.complete(null);
    }
  }

  /**
   * The activation options the host shows a feature with: not secured, or whether the user of
   * its login connection is signed in.
   */
  public JSONObject activationOptions(String featureId)
  {
    String key = (featureId != null) ? securedFeatures.get(featureId) : null;
    String option = (key == null) ? "NotSecured" : signedIn.contains(key) ? "Authenticated" : "NotAuthenticated";
    return new JSONObject().put("activationOptionsSecurity", "activationOptionsSecurity" + option);
  }

  /**
   * The host's answer to a security call from Java ({"result": ..., "resultType": ...}), or null
   * when the call is not one of them.
   */
  public JSONObject answer(String className, String method, JSONArray params)
    throws Exception
  {
    if (C14N.equals(className))
    {
      return containerizationAnswer(method, params);
    }
    String key = (params.length() > 0) && (params.get(0) instanceof String) ? params.getString(0) : null;
    JSONObject store = (key != null) ? stores.get(key) : null;
    boolean in = (key != null) && signedIn.contains(key);
    if ("setApplicationInformation".equals(method))
    {
      readConnections(params.getJSONObject(0).optJSONArray("features"));
      return null;
    }
    else if ("getActivationOptions".equals(method))
    {
      return result(activationOptions(key), MAP);
    }
    else if ("isAuthenticated".equals(method))
    {
      return result(String.valueOf(in), null);
    }
    else if ("getActualAuthMode".equals(method) || "loginSilentlySynchronous".equals(method))
    {
      return result(in ? "REMOTE" : "", null);
    }
    else if ("getCredentialStore".equals(method))
    {
      return result((store != null) ? new JSONObject(store.toString()) : new JSONObject(), MAP);
    }
    else if ("clearPasswordCredential".equals(method))
    {
      boolean cleared = (store != null) && params.getString(1).equals(store.optString("username")) &&
        (store.remove("password") != null);
      return result(Boolean.valueOf(cleared), null);
    }
    else if ("storeAcsResponseToCredentialStore".equals(method))
    {
      if (store != null)
      {
        store.put("userobject", userObject(store.optString("username"), params.getString(1)));
      }
      return result(JSONObject.NULL, null);
    }
    else if ("getCookies".equals(method))
    {
      boolean sameHost = (store != null) &&
        URI.create(params.getString(1)).getHost().equals(URI.create(store.optString("login")).getHost());
      return result(sameHost && in ? store.optString("cookies") : JSONObject.NULL, null);
    }
    else if ("logout".equals(method))
    {
      for (String signedOut : (key != null) ? List.of(key) : new ArrayList<String>(signedIn))
      {
        tasks.execute(() -> call(() -> logout(signedOut)));
      }
      return result(JSONObject.NULL, null);
    }
    else if ("logoutStartComplete".equals(method))
    {
      tasks.execute(() -> finishLogout(key));
      return result(JSONObject.NULL, null);
    }
    else if ("updateSecurityConfigWithURLParameters".equals(method))
    {
      // [configuration URL, credential store key, initial URL, show dialog], as SecurityUtil sends them
      JSONObject parameters = parameters(params.getString(0));
      overrides.put(params.getString(1), parameters);
      return result(parameters, MAP);
    }
    else if ("clearSecurityConfigOverrides".equals(method))
    {
      overrides.remove(key);
      return result(JSONObject.NULL, null);
    }
    else if ("generateAndStorePassword".equals(method))
    {
      generatedPasswords.put(key, params.getString(1));
      return result(encryptedChars(params.getString(1)), null);
    }
    else if ("getGeneratedPassword".equals(method))
    {
      String password = generatedPasswords.get(key);
      return result((password != null) ? encryptedChars(password) : JSONObject.NULL, null);
    }
    else if ("clearGeneratedPassword".equals(method))
    {
      generatedPasswords.remove(key);
      return result(JSONObject.NULL, null);
    }
    else if ("setCredentialInformation".equals(method))
    {
      JSONObject given = new JSONObject(params.getString(1));
      JSONObject kept = credentialInformation.computeIfAbsent(key, k -> new JSONObject());
      for (Iterator names = given.keys(); names.hasNext(); )
      {
        String name = (String)names.next();
        kept.put(name, String.valueOf(given.get(name)));
      }
      return result(JSONObject.NULL, null);
    }
    else if ("getCredentialInformation".equals(method))
    {
      JSONArray names = (JSONArray)params.get(1);
      JSONObject kept = credentialInformation.get(key);
      JSONObject answer = new JSONObject();
      for (int i = 0; i < names.length(); i++)
      {
        String name = names.getString(i);
        if ("__credentials__".equals(name) && (store != null))
        {
          answer.put(name, new JSONObject().put("javax.xml.ws.security.auth.username", store.optString("username"))
                     .put("javax.xml.ws.security.auth.password", store.optString("password")).toString());
        }
        else if ((kept != null) && (kept.opt(name) != null))
        {
          answer.put(name, kept.opt(name));
        }
      }
      return result(answer, MAP);
    }
    return null;
  }

  /**
   * OMSSContainerizationNativeLayerImpl: getProperty(name), getProperty(k1, v1, ..., authType) (is
   * the endpoint with that login URL signed in to the container), getKey(namespace, keyName),
   * logout(credential store key).
   */
  private JSONObject containerizationAnswer(String method, JSONArray params)
    throws Exception
  {
    Map<String, String> properties = containerization;
    if ("getProperty".equals(method) && (params.length() == 1) && (params.get(0) instanceof String))
    {
      return result((properties != null) ? properties.get(params.getString(0)) : "false", null);
    }
    else if ("getProperty".equals(method))
    {
      String loginUrl = null;
      for (int i = 0; i + 1 < params.length(); i += 2)
      {
        loginUrl = "loginUrl".equals(params.get(i)) ? params.getString(i + 1) : loginUrl;
      }
      boolean in = false;
      for (String key : containerSessions)
      {
        in |= setting(key, "LoginURL", "loginURL").equals(loginUrl);
      }
      return result(String.valueOf(in && (properties != null)), null);
    }
    else if ("getKey".equals(method) && (properties != null))
    {
      return result(containerKeys.computeIfAbsent(params.getString(0) + "." + params.getString(1), name ->
      {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
      }), null);
    }
    else if ("logout".equals(method))
    {
      containerSessions.remove(params.getString(0));
    }
    return result(JSONObject.NULL, null);
  }

  private void readConnections(JSONArray features)
  {
    for (int i = 0; (features != null) && (i < features.length()); i++)
    {
      JSONObject feature = features.getJSONObject(i);
      JSONObject definition = feature.optJSONObject("securityConstraintDefinition");
      Object key = (definition != null) ? definition.opt("credentialStoreKey") : null;
      if ((key instanceof String) && !((String)key).isEmpty())
      {
        connections.put((String)key, definition);
        securedFeatures.put(feature.getString("id"), (String)key);
      }
    }
  }

  /**
   * A login connection setting: the override of the configuration URL, else the connection's own.
   */
  private String setting(String key, String override, String name)
  {
    JSONObject given = overrides.get(key);
    Object value = (given != null) ? given.opt(override) : null;
    if (value instanceof String)
    {
      return URLDecoder.decode((String)value, StandardCharsets.UTF_8);
    }
    JSONObject connection = connections.get(key);
    Object own = (connection != null) ? connection.opt(name) : null;
    return (own instanceof String) ? (String)own : "";
  }

  /**
   * The parameters "Name::=value" of a security configuration URL, joined by '&' (after '?' when
   * the text is a URL); JSON object values as objects.
   */
  private static JSONObject parameters(String configUrl)
  {
    JSONObject parameters = new JSONObject();
    String query = configUrl.contains("?") ? configUrl.substring(configUrl.indexOf('?') + 1) : configUrl;
    for (String parameter : query.split("&"))
    {
      String[] pair = parameter.split("::=", 2);
      if (pair.length == 2)
      {
        parameters.put(pair[0], pair[1].trim().startsWith("{") ? new JSONObject(pair[1]) : pair[1]);
      }
    }
    return parameters;
  }

  /**
   * The user object kept for the ACS response Java stores: its JSON as given, or the
   * "privileges:roles" lists made into one.
   */
  private static String userObject(String user, String response)
  {
    if (response.trim().startsWith("{"))
    {
      return response;
    }
    String[] lists = response.split(":", -1);
    return new JSONObject().put("userId", user).put("privileges", list(lists[0]))
      .put("roles", list((lists.length > 1) ? lists[1] : "")).toString();
  }

  private static JSONArray list(String names)
  {
    JSONArray list = new JSONArray();
    for (String name : names.split(","))
    {
      if (!name.isEmpty())
      {
        list.put(name);
      }
    }
    return list;
  }

  /**
   * A password as Java reads it back: the characters of its encrypted Base64 text.
   */
  private static JSONArray encryptedChars(String password)
  {
    JSONArray chars = new JSONArray();
    for (char c : AdfmfJavaUtilities.encryptStringBase64(password).toCharArray())
    {
      chars.put(String.valueOf(c));
    }
    return chars;
  }

  private static JSONObject result(Object value, String type)
  {
    JSONObject answer = new JSONObject().put("result", (value != null) ? value : JSONObject.NULL);
    return (type != null) ? answer.put("resultType", type) : answer;
  }

  private interface Step
  {
    void run() throws Exception;
  }

  private void call(Step step)
  {
    try
    {
      step.run();
    }
    catch (Exception e)
    {
      out.println("! " + e);
    }
  }
}
