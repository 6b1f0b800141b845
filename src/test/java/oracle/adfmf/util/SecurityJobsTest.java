/*
 * Boots a sign-in server, a SOAP trade server and a local HTTP gateway that forwards SOAP requests
 * only while the sign-in server accepts the caller's cookie. It then starts the example
 * application host on a temporary copy whose connection and application files are rewritten to use
 * these servers and Listener. The tests run in a fixed order and share state: URL overrides,
 * server sessions, CALLS and the lifecycle state of feature "secured" carry from one test into the
 * next. Each test drives the application through reply and result, which invoke a class method
 * inside a feature channel via the host, and reads the outcome back through el and state.
 */
package oracle.adfmf.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adfmf.dc.ws.rest.RestServiceAdapterImpl;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.GeneratedPassword;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.security.AuthenticationListener;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.share.security.SecurityContextImpl;
import oracle.internal.containerization.ContainerizationPlatformFactory;
import oracle.internal.containerization.NoContainerization;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import server.SignInServer;
import server.SoapServer;

/**
 * Security jobs: the stand-in host runs the example application, whose feature "secured" signs in
 * through login connection ExampleLogin against the sign-in stand-in server (users file
 * example/services/signin-users.txt).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SecurityJobsTest
{
  /**
   * Class invoked on channel "0" rather than in a feature; test 2 uses it to switch to the secured
   * feature.
   */
  private static final String N2E = "oracle.adfmf.request.NativeToEmbeddedRequestHandler";
  private static final String UTIL = SecurityUtil.class.getName();
  private static final String API = AdfmfJavaUtilities.class.getName();
  /**
   * Credential store key of the login connection; boot also attaches it to TradeService, so the
   * SOAP calls carry this login's session.
   */
  private static final String KEY = "ExampleLogin";

  /**
   * A static TempDir gives one directory for the whole class, so the host started in boot keeps
   * its files until shutdown.
   */
  @TempDir
  static Path app;
  private static NativeContainer host;
  private static SignInServer signIn;
  private static String base;
  private static SoapServer trades;
  private static HttpServer gateway;

  /** Authentication transitions the application listener saw. */
  static final List<String> CALLS = new CopyOnWriteArrayList<String>();

  /** The application listener named in the copied maf-application.xml. */
  public static class Listener
    implements AuthenticationListener
  {
    /**
     * Tests compare CALLS against the exact sequence, so an extra or missing callback from the
     * host fails test 2.
     */
    public void loginSuccessful(String key) { CALLS.add("loginSuccessful " + key); }
    public void logout(String key) { CALLS.add("logout " + key); }
  }

  /** Called inside a feature through the host: calls on the secured REST and SOAP connections. */
  public static class Calls
  {
    /**
     * Sends a GET with an empty body over connection SecureService and returns the response body;
     * after a sign-in, the body is JSON whose userId is the signed-in user.
     */
    public static String secureService(String uri)
      throws Exception
    {
      RestServiceAdapterImpl rest = new RestServiceAdapterImpl(null, null, null);
      rest.setConnectionName("SecureService");
      rest.setRequestType("GET");
      rest.setRequestURI(uri);
      return rest.send("");
    }

    /** The page's SOAP call (data control TradeService) for a symbol; the count it found. */
    public static Object trades(String symbol)
    {
      // The three EL expressions resolve against this page's bindings, so the context is set
      // first, then symbol, execute and count run in that order.
      Model.setContext("/tradeService.amx");
      AdfmfJavaUtilities.setELValue("#{bindings.symbolVar.inputValue}", symbol);
      AdfmfJavaUtilities.evaluateELExpression("#{bindings.findTrades.execute}");
      return AdfmfJavaUtilities.evaluateELExpression("#{bindings.count.inputValue}");
    }
  }

  @BeforeAll
  static void boot()
    throws Exception
  {
    // Port 0 lets the system pick a free port, so base is built from the port actually bound.
    signIn = new SignInServer(0, Paths.get("example/services/signin-users.txt"));
    signIn.start();
    base = "http://127.0.0.1:" + signIn.getPort() + "/signin";
    trades = new SoapServer(0, Paths.get("example/services/trades.json"));
    trades.start();
    // in front of the SOAP service: only requests of a live sign-in session pass
    gateway = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    gateway.createContext("/ws", exchange ->
    {
      // String.valueOf turns a missing Cookie header into the text "null", so the session check
      // still runs and is refused.
      HttpURLConnection session = (HttpURLConnection)new URL(base + "/session").openConnection();
      session.setRequestProperty("Cookie", String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
      // Keeps the request path and query, so /ws/Trades here goes to /ws/Trades on the trade
      // server.
      HttpURLConnection soap = (HttpURLConnection)new URL("http://127.0.0.1:" + trades.getPort() + exchange.getRequestURI()).openConnection();
      // Reading the code sends the session request; anything but 200 is answered 401 with no body
      // (-1).
      if (session.getResponseCode() != 200)
      {
        exchange.sendResponseHeaders(401, -1);
        exchange.close();
        return;
      }
      soap.setDoOutput(true);
      soap.setRequestProperty("SOAPAction", exchange.getRequestHeaders().getFirst("SOAPAction"));
      soap.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
      soap.getOutputStream().write(exchange.getRequestBody().readAllBytes());
      // Codes of 400 and above are read from the error stream, because getInputStream throws for
      // them.
      byte[] body = ((soap.getResponseCode() < 400) ? soap.getInputStream() : soap.getErrorStream()).readAllBytes();
      exchange.getResponseHeaders().set("Content-Type", soap.getContentType());
      exchange.sendResponseHeaders(soap.getResponseCode(), body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    gateway.start();
    ExampleApp.copyExample(app);
    Path connections = app.resolve(".adf/META-INF/connections.xml");
    // The application reads connections.xml at start, so the sign-in URL and the TradeService key
    // must be rewritten before the host starts.
    Files.writeString(connections, Files.readString(connections).replace("http://127.0.0.1:7102/signin", base)
                      .replace("<Reference name=\"TradeService\"", "<Reference name=\"TradeService\" adfCredentialStoreKey=\"" + KEY + "\""));
    Path appXml = app.resolve(".adf/META-INF/maf-application.xml");
    // Inserts listener-class just before the existing appControllerFolder attribute, so the
    // application registers Listener.
    Files.writeString(appXml, Files.readString(appXml).replace(" appControllerFolder=",
                                                               " listener-class=\"" + Listener.class.getName() + "\" appControllerFolder="));
    // Started only after both files are rewritten.
    host = ExampleApp.start(ExampleApp.silentHost(app));
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
    signIn.stop();
    gateway.stop(0);
    trades.stop();
  }

  /**
   * Returns the whole reply, including its "error" entry when the call failed; result unwraps just
   * the value.
   */
  private static JSONObject reply(String channel, String className, String method, Object... args)
    throws Exception
  {
    return ExampleApp.call(host, channel, className, method, ExampleApp.arguments(args));
  }

  private static Object result(String channel, String className, String method, Object... args)
    throws Exception
  {
    return ExampleApp.result(reply(channel, className, method, args));
  }

  private static Object el(String expression)
    throws Exception
  {
    // Evaluated in the secured feature; the tests compare the answers with the strings "true",
    // "false" or the user name.
    return result("secured", API, "evaluateELExpression", "#{securityContext." + expression + "}");
  }

  private static String state()
  {
    // Read in the test's own process, not through the host; lifecycle changes after login or
    // logout are asynchronous, hence await.
    return FeatureContextManagerFactory.getInstance().getFeatureContext("secured").getCurrentState();
  }

  private static void await(String what, java.util.function.BooleanSupplier condition)
    throws InterruptedException
  {
    // Polls up to 200 times at 50 ms, about 10 seconds, then asserts once more so a timeout fails
    // with the message in what.
    for (int i = 0; (i < 200) && !condition.getAsBoolean(); i++)
    {
      Thread.sleep(50);
    }
    assertTrue(condition.getAsBoolean(), what);
  }

  @Test
  @Order(1)
  void loginSettingsFromConnectionsXmlOverriddenByUrlParametersThenCleared()
    throws Exception
  {
    // These first values are the ones connections.xml declares for ExampleLogin.
    JSONObject endPoint = (JSONObject)result("secured", UTIL, "getEndPoint", KEY);
    assertEquals(base + "/login", endPoint.get("loginUrl"));
    assertEquals(base + "/logout", endPoint.get("logoutUrl"));
    JSONObject definition = (JSONObject)result("secured", UTIL, "getLoginConnectionDefinition", "secured", KEY, true);
    assertEquals("HTTPBasicAuthentication", definition.get("authServerType"));
    assertEquals(300, definition.get("idleTimeout"));
    assertEquals(3600, definition.get("sessionTimeOut"));
    assertEquals("[\"SIGNIN_SESSION\"]", definition.get("cookieNames").toString());
    assertEquals("hello", definition.getJSONObject("customAuthHeaders").get("X-Example-Client"));

    String other = base.replace("/signin", "/other/login");
    // Parameters are Name::=value pairs joined by &; LoginURL is sent with slashes as %2F and must
    // come back decoded, which the next line checks.
    String config = "https://config/?AuthServerType::=HTTPBasicAuthentication&LoginURL::=" + other.replace("/", "%2F") +
      "&loginSuccessUrl::=" + base + "/ok&loginFailureUrl::=" + base + "/failed" +
      "&IdleTimeOutValue::=120&CustomAuthHeaders::={\"X-Tenant\":\"t1\"}";
    // The call returns the login URL now in effect.
    assertEquals(other, result("secured", API, "updateSecurityConfigWithURLParameters", "secured", config, KEY, false));
    endPoint = (JSONObject)result("secured", UTIL, "getEndPoint", KEY);
    assertEquals(other, endPoint.get("loginUrl"));
    assertEquals(base + "/ok", endPoint.get("loginSuccessUrl"));
    assertEquals(base + "/failed", endPoint.get("loginFailureUrl"));
    definition = (JSONObject)result("secured", UTIL, "getLoginConnectionDefinition", "secured", KEY, true);
    assertEquals(120, definition.get("idleTimeout"));
    assertEquals("t1", definition.getJSONObject("customAuthHeaders").get("X-Tenant"));
    // only AES is accepted as crypto scheme
    assertNotNull(reply("secured", API, "updateSecurityConfigWithURLParameters", "secured",
                        "AuthServerType::=HTTPBasicAuthentication&CryptoScheme::=DES", KEY, false).opt("error"));

    // Clearing the overrides brings back the connections.xml values: idle timeout 300 and header
    // X-Example-Client.
    result("secured", API, "clearSecurityConfigOverrides", KEY);
    assertEquals(base + "/login", ((JSONObject)result("secured", UTIL, "getEndPoint", KEY)).get("loginUrl"));
    definition = (JSONObject)result("secured", UTIL, "getLoginConnectionDefinition", "secured", KEY, true);
    assertEquals(300, definition.get("idleTimeout"));
    assertEquals("hello", definition.getJSONObject("customAuthHeaders").get("X-Example-Client"));
  }

  @Test
  @Order(2)
  void securedFeatureShownOnlyAfterLoginWithRolesAndPrivilegesFromAccessControl()
    throws Exception
  {
    // Activation options from the host keep the feature in PRE_ACTIVATE until a login succeeds.
    result("0", N2E, "switchFeature", "secured", host.security().activationOptions("secured"));
    assertEquals("PRE_ACTIVATE", state());
    assertEquals("false", el("authenticated"));

    // A wrong password returns false and changes neither the authenticated flag nor the feature
    // state.
    assertFalse(host.security().login(KEY, "alice", "wrong"));
    assertEquals("false", el("authenticated"));
    assertEquals("PRE_ACTIVATE", state());

    assertTrue(host.security().login(KEY, "alice", "wonderland"));
    await("secured feature activated after login", () -> "ACTIVATE".equals(state()));
    // Exactly one entry, because test 1 changes settings without logging in.
    assertEquals(List.of("loginSuccessful " + KEY), CALLS);
    assertEquals("true", el("authenticated"));
    assertEquals("alice", el("userName"));
    // the connection's user object filter lets roles manager, clerk and privilege approve through
    assertEquals("true", el("userInRole['manager']"));
    assertEquals("false", el("userInRole['auditor']"));
    assertEquals("true", el("userGrantedPrivilege['approve']"));
    assertEquals("false", el("userGrantedPrivilege['view']"));
    assertEquals(Boolean.TRUE, result("secured", UTIL, "isUserInRole", KEY, "manager"));
    assertEquals(Boolean.TRUE, result("secured", UTIL, "hasPrivilege", KEY, "approve"));

    // an access control answer for another user is refused
    AdfException other = assertThrows(AdfException.class, () ->
      SecurityContextImpl.cacheUserObjects("other", "{\"userId\":\"mallory\"}", "alice"));
    assertEquals("ERROR", other.getSeverity());

    // Logout returns the feature to PRE_ACTIVATE, empties userName and adds the "logout" entry to
    // CALLS.
    host.security().logout(KEY);
    await("secured feature reset after logout", () -> "PRE_ACTIVATE".equals(state()));
    assertEquals("false", el("authenticated"));
    assertEquals("", el("userName"));
    assertEquals("false", el("userInRole['manager']"));
    assertEquals(List.of("loginSuccessful " + KEY, "logout " + KEY), CALLS);
  }

  @Test
  @Order(3)
  void secureRestCallSendsTheSessionAndA401LogsTheFeatureOut()
    throws Exception
  {
    assertTrue(host.security().login(KEY, "bob", "builder"));
    await("signed in", () -> "ACTIVATE".equals(state()));
    // The service answers with the session user, which shows that the REST call sent bob's session
    // cookie.
    assertEquals("bob", new JSONObject((String)result("secured", Calls.class.getName(), "secureService", "/data")).get("userId"));
    // a cleared password is not answered again from the cache
    assertEquals("[\"b\",\"u\",\"i\",\"l\",\"d\",\"e\",\"r\"]", result("secured", UTIL, "getPassword", KEY).toString());
    assertEquals(Boolean.TRUE, result("secured", UTIL, "clearPasswordCredential", KEY, "bob"));
    assertEquals("[]", result("secured", UTIL, "getPassword", KEY).toString());

    // the sign-in server ends the session: the next call is answered 401 and Java logs out
    String cookies = (String)result("secured", UTIL, "getCookies", KEY);
    // Ends the session on the server with the feature's own cookies, so the application still
    // believes it is signed in until its next call.
    HttpURLConnection end = (HttpURLConnection)new URL(base + "/logout").openConnection();
    end.setRequestProperty("Cookie", cookies);
    assertEquals(200, end.getResponseCode());
    // The failing call comes back as an error reply mentioning 401, and the framework then logs
    // the feature out.
    assertTrue(reply("secured", Calls.class.getName(), "secureService", "/data").toString().contains("401"));
    await("logged out after 401", () -> "PRE_ACTIVATE".equals(state()));
    assertEquals("false", el("authenticated"));
  }

  @Test
  @Order(4)
  void secureSoapCallSendsTheSessionAndA401LogsTheFeatureOut()
    throws Exception
  {
    // Routes TradeService through the gateway, so every SOAP call is checked against the sign-in
    // session.
    AdfmfJavaUtilities.overrideConnectionProperty("TradeService", "soap", "url", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/ws/Trades");
    assertTrue(host.security().login(KEY, "bob", "builder"));
    await("signed in", () -> "ACTIVATE".equals(state()));
    // Runs on channel "hello"; trades.json gives two trades for ACME.
    assertEquals(2, result("hello", Calls.class.getName(), "trades", "ACME"));

    HttpURLConnection end = (HttpURLConnection)new URL(base + "/logout").openConnection();
    end.setRequestProperty("Cookie", (String)result("secured", UTIL, "getCookies", KEY));
    assertEquals(200, end.getResponseCode());
    // reply, not result, because this call is expected to fail; only the logout that follows is
    // checked.
    reply("hello", Calls.class.getName(), "trades", "ACME");
    await("logged out after 401", () -> "PRE_ACTIVATE".equals(state()));
    assertEquals("false", el("authenticated"));
  }

  @Test
  @Order(5)
  void generatedPasswordsAreKeptByTheHost()
    throws Exception
  {
    String gp = GeneratedPassword.class.getName();
    // The password comes back as a JSON array of its characters.
    assertEquals("[\"s\",\"3\",\"c\"]", result("hello", gp, "setPassword", "db", "s3c").toString());
    // A stored password wins over the fallback "manual"; after clearPassword the fallback is
    // returned.
    assertEquals("s3c", result("hello", gp, "getPasswordString", "db", "DATABASE", "u", "manual"));
    result("hello", gp, "clearPassword", "db");
    assertEquals(JSONObject.NULL, result("hello", gp, "getPassword", "db"));
    assertEquals("manual", result("hello", gp, "getPasswordString", "db", "DATABASE", "u", "manual"));
    // Setting a null password makes the host generate one of more than 10 characters, which
    // getPassword then returns.
    JSONArray generated = (JSONArray)result("hello", gp, "setPassword", "db", JSONObject.NULL);
    assertTrue(generated.length() > 10);
    assertEquals(generated.toString(), result("hello", gp, "getPassword", "db").toString());
  }

  @Test
  @Order(6)
  void encryptionRoundTripsAndAWrongKeyDoesNotDecrypt()
    throws Exception
  {
    // Without containerization the framework's own encryption is used, which the rest of this test
    // exercises.
    assertInstanceOf(NoContainerization.class, ContainerizationPlatformFactory.getContainerizationPlatform());
    String encrypted = (String)result("hello", API, "encryptStringBase64", "clear text");
    assertFalse(encrypted.contains("clear"));
    assertEquals("clear text", result("hello", API, "decryptStringBase64", encrypted));
    Cipher other = Cipher.getInstance("AES/ECB/PKCS5Padding");
    // AES with a different 16-byte key; its ciphertext must be refused by decryptStringBase64 with
    // an error reply.
    other.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("another key 1234".getBytes(), "AES"));
    String foreign = Base64.getEncoder().encodeToString(other.doFinal("clear text".getBytes()));
    assertNotNull(reply("hello", API, "decryptStringBase64", foreign).opt("error"));

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (OutputStream out = AdfmfJavaUtilities.getEncryptedOutputStream(bytes, "pass".getBytes()))
    {
      out.write("clear text".getBytes(StandardCharsets.UTF_8));
    }
    // ISO-8859-1 maps each byte to one character, so the search works on any ciphertext bytes.
    assertFalse(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).contains("clear"));
    try (InputStream in = AdfmfJavaUtilities.getEncryptedInputStream(new ByteArrayInputStream(bytes.toByteArray()), "pass".getBytes()))
    {
      assertEquals("clear text", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    String wrong;
    // A wrong key may either throw IOException or yield other text; both pass, since a failure is
    // recorded as null.
    try (InputStream in = AdfmfJavaUtilities.getEncryptedInputStream(new ByteArrayInputStream(bytes.toByteArray()), "other".getBytes()))
    {
      wrong = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    catch (java.io.IOException e)
    {
      wrong = null;
    }
    assertFalse("clear text".equals(wrong));
  }
}
