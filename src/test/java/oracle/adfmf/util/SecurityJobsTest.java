package oracle.adfmf.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import host.NativeContainer;

import oracle.adfmf.dc.ws.rest.RestServiceAdapterImpl;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.GeneratedPassword;
import oracle.adfmf.framework.exception.AdfException;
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

/**
 * Security jobs: the stand-in host runs the example application, whose feature "secured" signs in
 * through login connection ExampleLogin against the sign-in stand-in server (users file
 * example/servers/signin-users.txt).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SecurityJobsTest
{
  private static final String N2E = "oracle.adfmf.request.NativeToEmbeddedRequestHandler";
  private static final String UTIL = SecurityUtil.class.getName();
  private static final String API = AdfmfJavaUtilities.class.getName();
  private static final String KEY = "ExampleLogin";

  @TempDir
  static Path app;
  private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private static NativeContainer host;
  private static SignInServer signIn;
  private static String base;

  /** Called inside the feature through the host: a GET on the secured REST connection. */
  public static class Calls
  {
    public static String secureService(String uri)
      throws Exception
    {
      RestServiceAdapterImpl rest = new RestServiceAdapterImpl(null, null, null);
      rest.setConnectionName("SecureService");
      rest.setRequestType("GET");
      rest.setRequestURI(uri);
      return rest.send("");
    }
  }

  @BeforeAll
  static void boot()
    throws Exception
  {
    signIn = new SignInServer(0, Paths.get("example/servers/signin-users.txt"));
    signIn.start();
    base = "http://127.0.0.1:" + signIn.getPort() + "/signin";
    Path example = Paths.get("example");
    try (Stream<Path> files = Files.walk(example))
    {
      for (Path p : (Iterable<Path>)files::iterator)
      {
        Files.copy(p, app.resolve(example.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    Path connections = app.resolve(".adf/META-INF/connections.xml");
    Files.writeString(connections, Files.readString(connections).replace("http://127.0.0.1:7102/signin", base));
    host = new NativeContainer(app.toFile(), new PrintStream(printed, true));
    host.start();
    host.awaitStarted(60000);
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
    signIn.stop();
  }

  private static JSONObject reply(String channel, String className, String method, Object... args)
    throws Exception
  {
    JSONArray params = new JSONArray();
    for (Object arg : args)
    {
      params.put(arg);
    }
    return new JSONObject(host.call(host.channel(channel), className, method, params));
  }

  private static Object result(String channel, String className, String method, Object... args)
    throws Exception
  {
    JSONObject reply = reply(channel, className, method, args);
    assertNull(reply.opt("error"), reply.toString());
    return reply.opt("result");
  }

  private static Object el(String expression)
    throws Exception
  {
    return result("secured", API, "evaluateELExpression", "#{securityContext." + expression + "}");
  }

  private static String state()
  {
    return FeatureContextManagerFactory.getInstance().getFeatureContext("secured").getCurrentState();
  }

  private static void await(String what, java.util.function.BooleanSupplier condition)
    throws InterruptedException
  {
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
    String config = "https://config/?AuthServerType::=HTTPBasicAuthentication&LoginURL::=" + other.replace("/", "%2F") +
      "&loginSuccessUrl::=" + base + "/ok&loginFailureUrl::=" + base + "/failed" +
      "&IdleTimeOutValue::=120&CustomAuthHeaders::={\"X-Tenant\":\"t1\"}";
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
    result("0", N2E, "switchFeature", "secured", host.security().activationOptions("secured"));
    assertEquals("PRE_ACTIVATE", state());
    assertEquals("false", el("authenticated"));

    assertFalse(host.security().login(KEY, "alice", "wrong"));
    assertEquals("false", el("authenticated"));
    assertEquals("PRE_ACTIVATE", state());

    assertTrue(host.security().login(KEY, "alice", "wonderland"));
    await("secured feature activated after login", () -> "ACTIVATE".equals(state()));
    assertEquals("true", el("authenticated"));
    assertEquals("alice", el("userName"));
    // the connection's user object filter lets roles manager, clerk and privilege approve through
    assertEquals("true", el("userInRole['manager']"));
    assertEquals("false", el("userInRole['auditor']"));
    assertEquals("true", el("userGrantedPrivilege['approve']"));
    assertEquals("false", el("userGrantedPrivilege['view']"));

    // an access control answer for another user is refused
    AdfException other = assertThrows(AdfException.class, () ->
      SecurityContextImpl.cacheUserObjects("other", "{\"userId\":\"mallory\"}", "alice"));
    assertEquals("ERROR", other.getSeverity());

    host.security().logout(KEY);
    await("secured feature reset after logout", () -> "PRE_ACTIVATE".equals(state()));
    assertEquals("false", el("authenticated"));
    assertEquals("", el("userName"));
    assertEquals("false", el("userInRole['manager']"));
  }

  @Test
  @Order(3)
  void secureRestCallSendsTheSessionAndA401LogsTheFeatureOut()
    throws Exception
  {
    assertTrue(host.security().login(KEY, "bob", "builder"));
    await("signed in", () -> "ACTIVATE".equals(state()));
    assertEquals("bob", new JSONObject((String)result("secured", Calls.class.getName(), "secureService", "/data")).get("userId"));

    // the sign-in server ends the session: the next call is answered 401 and Java logs out
    String cookies = (String)result("secured", UTIL, "getCookies", KEY);
    HttpURLConnection end = (HttpURLConnection)new URL(base + "/logout").openConnection();
    end.setRequestProperty("Cookie", cookies);
    assertEquals(200, end.getResponseCode());
    assertTrue(reply("secured", Calls.class.getName(), "secureService", "/data").toString().contains("401"));
    await("logged out after 401", () -> "PRE_ACTIVATE".equals(state()));
    assertEquals("false", el("authenticated"));
  }

  @Test
  @Order(4)
  void generatedPasswordsAreKeptByTheHost()
    throws Exception
  {
    String gp = GeneratedPassword.class.getName();
    assertEquals("[\"s\",\"3\",\"c\"]", result("hello", gp, "setPassword", "db", "s3c").toString());
    assertEquals("s3c", result("hello", gp, "getPasswordString", "db", "DATABASE", "u", "manual"));
    result("hello", gp, "clearPassword", "db");
    assertEquals(JSONObject.NULL, result("hello", gp, "getPassword", "db"));
    assertEquals("manual", result("hello", gp, "getPasswordString", "db", "DATABASE", "u", "manual"));
    JSONArray generated = (JSONArray)result("hello", gp, "setPassword", "db", JSONObject.NULL);
    assertTrue(generated.length() > 10);
    assertEquals(generated.toString(), result("hello", gp, "getPassword", "db").toString());
  }

  @Test
  @Order(5)
  void encryptionRoundTripsAndAWrongKeyDoesNotDecrypt()
    throws Exception
  {
    assertInstanceOf(NoContainerization.class, ContainerizationPlatformFactory.getContainerizationPlatform());
    String encrypted = (String)result("hello", API, "encryptStringBase64", "clear text");
    assertFalse(encrypted.contains("clear"));
    assertEquals("clear text", result("hello", API, "decryptStringBase64", encrypted));
    Cipher other = Cipher.getInstance("AES/ECB/PKCS5Padding");
    other.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("another key 1234".getBytes(), "AES"));
    String foreign = Base64.getEncoder().encodeToString(other.doFinal("clear text".getBytes()));
    assertNotNull(reply("hello", API, "decryptStringBase64", foreign).opt("error"));

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (OutputStream out = AdfmfJavaUtilities.getEncryptedOutputStream(bytes, "pass".getBytes()))
    {
      out.write("clear text".getBytes(StandardCharsets.UTF_8));
    }
    assertFalse(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).contains("clear"));
    try (InputStream in = AdfmfJavaUtilities.getEncryptedInputStream(new ByteArrayInputStream(bytes.toByteArray()), "pass".getBytes()))
    {
      assertEquals("clear text", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    String wrong;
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
