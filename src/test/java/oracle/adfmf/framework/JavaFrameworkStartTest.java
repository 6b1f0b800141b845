/*
 * Boots the example application once through JavaFramework.main under a NativeContainer and
 * follows it through one ordered sequence: start, host requests, Java calls to the host, feature
 * switching, environment and application updates, low memory and application state changes. boot
 * edits the copied maf-application.xml to register Listener and to keep hello off the navigation
 * bar. Listener records each lifecycle call in CALLS, and host output collects in printed. Tests
 * run in @Order and each depends on the states left by the earlier ones, such as hello's feature
 * state and iosOnly being released.
 */
package oracle.adfmf.framework;

import static host.ExampleApp.awaitPrinted;
import static host.ExampleApp.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.contract.adf.AdfMessageHandlerFactory;
import oracle.adfmf.framework.contract.adf.system.LowMemoryResponse;
import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.util.Utility;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start of the program: the stand-in host starts JavaFramework.main on a copy of the example
 * application (with a recording application listener) once; each test then drives one job
 * through the host's channels.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JavaFrameworkStartTest
{
  private static final String N2E = "oracle.adfmf.request.NativeToEmbeddedRequestHandler";
  /**
   * Activation options sent with switchFeature and showFeature requests.
   */
  private static final String OPTIONS = "{\"activationOptionsSecurity\":\"activationOptionsSecurityNotSecured\"}";

  /** Lifecycle methods the application listener saw. */
  static final List<String> CALLS = new CopyOnWriteArrayList<String>();

  @TempDir
  static Path app;
  private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private static NativeContainer host;

  /** The application listener named in the copied maf-application.xml. */
  public static class Listener
  {
    public void start() { CALLS.add("start"); }
    public void activate() { CALLS.add("activate"); }
    public void deactivate() { CALLS.add("deactivate"); }
    public void stop() { CALLS.add("stop"); }
  }

  @BeforeAll
  static void boot()
    throws Exception
  {
    ExampleApp.copyExample(app);
    Path appXml = app.resolve(".adf/META-INF/maf-application.xml");
    // Two text replacements on the copied descriptor: the listener-class attribute goes before
    // appControllerFolder, and hello's reference is taken off the navigation bar; either has no
    // effect if its text is missing.
    Files.writeString(appXml, Files.readString(appXml).replace(" appControllerFolder=",
                                                               " listener-class=\"" + Listener.class.getName() + "\" appControllerFolder=")
                                                      .replace("refId=\"hello\" showOnNavigationBar=\"true\"", "refId=\"hello\" showOnNavigationBar=\"false\""));
    // The start happens only once for the class, so every test shares this host and its state.
    host = ExampleApp.start(new NativeContainer(app.toFile(), new PrintStream(printed, true)));
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
  }

  private static Object result(String channel, String className, String method, String args)
    throws Exception
  {
    return ExampleApp.result(ExampleApp.call(host, channel, className, method, new JSONArray(args)));
  }

  @Test
  @Order(1)
  void bootCreatesFeaturesRunsLifecycleAndShowsDefaultFeature()
  {
    FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();
    assertEquals("ACTIVATE", fcm.getCurrentState());
    // Only start and activate have run by now, in that order.
    assertEquals(List.of("start", "activate"), CALLS);
    assertTrue(fcm.getFeatureContext("hello").isAvailable());
    assertFalse(fcm.getFeatureContext("iosOnly").isAvailable(), "device.os constraint");
    // hello is on the springboard, not on the navigation bar
    assertFalse(List.of(InternalUtility.getNavBarFeatures()).stream().anyMatch(fi -> fi.getId().equals("hello")));
    String out = printed(printed);
    // The first thing printed is the getEnvironment request, ahead of anything else the start
    // sends to the host.
    assertTrue(out.startsWith("java> EmbeddedToNativeRequestHandler.getEnvironment []"));
    assertTrue(out.contains("setApplicationInformation [{\"defaultFeature\":\"hello\""));
    assertTrue(out.contains("java> EmbeddedToNativeRequestHandler.gotoFeature [\"hello\"]"));
  }

  @Test
  @Order(2)
  void hostRequestsReachTheFeatureOfTheirChannelAndTheManager()
    throws Exception
  {
    // A call on the "hello" channel runs inside that feature, so the feature id it reads is
    // "hello".
    assertEquals("hello", result("hello", AdfmfJavaUtilities.class.getName(), "getFeatureId", "[]"));
    // A low memory message sent on hello's channel is answered with a LowMemoryResponse.
    assertInstanceOf(LowMemoryResponse.class, AdfMessageHandlerFactory.getAdfMessage(host.lowMemory(host.channel("hello"))));
    // a failing call comes back as an error reply: here the error of an unknown feature id
    JSONObject error = ExampleApp.call(host, "0", "oracle.adfmf.framework.internal.InternalUtility", "getFeatureById",
                                        new JSONArray("[\"nope\"]"));
    // The error object names the unknown id.
    assertTrue(error.getJSONObject("error").toString().contains("nope"), error.toString());
  }

  @Test
  @Order(3)
  void javaCallsReachTheHostAndGetItsAnswers()
    throws Exception
  {
    String e2n = EmbeddedToNativeRequest.class.getName();
    result("hello", e2n, "gotoSpringboard", "[]");
    result("hello", e2n, "hideNavigationBar", "[]");
    result("hello", e2n, "resetFeature", "[\"hello\",true]");
    // The nested NativeAlert class's warning shows up on the host as showNativeAlert; the check
    // below stops at the comma because further arguments follow the text.
    result("hello", e2n + "$NativeAlert", "warning", "[\"Title\",\"Text\"]");
    for (String call : new String[] { "gotoSpringboard []", "hideNavigationBar []",
                                      "resetFeature [\"hello\",true]", "showNativeAlert [\"Title\",\"Text\"," })
    {
      awaitPrinted(printed, "java> EmbeddedToNativeRequestHandler." + call);
    }
    // Directory root 0 resolves to the temp folder of the application copy.
    assertEquals(app + "/temp", result("hello", AdfmfJavaUtilities.class.getName(), "getDirectoryPathRoot", "[0]"));
    assertEquals(0, ((JSONArray)result("hello", e2n, "getBreadCrumbs", "[]")).length());
  }

  @Test
  @Order(4)
  void featureSwitching()
    throws Exception
  {
    assertEquals("hello", result("0", N2E, "switchFeature", "[\"hello\"," + OPTIONS + "]"));
    ByteArrayOutputStream warnings = new ByteArrayOutputStream();
    // StreamHandler buffers its output, so it must be flushed before warnings is read.
    StreamHandler handler = new StreamHandler(warnings, new SimpleFormatter());
    Utility.FrameworkLogger.addHandler(handler);
    // iosOnly's constraint does not hold: the host stays on hello, iosOnly cannot be shown
    assertEquals("hello", result("0", N2E, "switchFeature", "[\"iosOnly\"," + OPTIONS + "]"));
    assertEquals(JSONObject.NULL, result("0", N2E, "showFeature", "[\"iosOnly\"," + OPTIONS + "]"));
    // an unknown id has no feature context
    assertEquals(JSONObject.NULL, result("0", N2E, "hideFeature", "[\"nope\"]"));
    Utility.FrameworkLogger.removeHandler(handler);
    handler.flush();
    // each warns with the feature id
    assertEquals(2, warnings.toString().split("Invalid destination feature iosOnly").length - 1, warnings.toString());
    assertTrue(warnings.toString().contains("Invalid destination feature nope"), warnings.toString());
    FeatureContext hello = FeatureContextManagerFactory.getInstance().getFeatureContext("hello");
    // Hiding hello deactivates it; showing it again reactivates it.
    assertEquals("hello", result("0", N2E, "hideFeature", "[\"hello\"]"));
    assertEquals("DEACTIVATE", hello.getCurrentState());
    assertEquals("hello", result("0", N2E, "showFeature", "[\"hello\"," + OPTIONS + "]"));
    assertEquals("ACTIVATE", hello.getCurrentState());
    assertEquals("hello", result("0", N2E, "hideFeature", "[\"hello\"]"));
    // Switching to a hidden hello reactivates it as well, leaving hello active for the next tests.
    assertEquals("hello", result("0", N2E, "switchFeature", "[\"hello\"," + OPTIONS + "]"));
    assertEquals("ACTIVATE", hello.getCurrentState());
  }

  @Test
  @Order(5)
  void updateEnvironmentReachesDeviceScopeAndIsFlushedToTheHost()
    throws Exception
  {
    // The ".type" key names the class the screen object is built as; the second argument sets the
    // network status to "none".
    result("0", N2E, "updateEnvironment", "[{\".type\":\"oracle.adfmf.container.environment.Screen\","
           + "\"width\":640,\"height\":360,\"availableWidth\":640,\"availableHeight\":320},\"none\"]");
    // The new screen width is visible through deviceScope in the feature.
    assertEquals(640, result("hello", AdfmfJavaUtilities.class.getName(), "evaluateELExpression",
                             "[\"#{deviceScope.hardware.screen.width}\"]"));
    awaitPrinted(printed, "\"deviceScope.hardware.networkStatus\":\"none\"");
    // The change goes to the host as a data change event for the hello feature.
    assertTrue(printed(printed).contains("java> EmbeddedToNativeRequestHandler.flushDataChangeEvents [{\"hello\":"));
  }

  @Test
  @Order(6)
  void updateApplicationInformationRebuildsItAndTellsTheHost()
    throws Exception
  {
    FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();
    ApplicationInformation before = fcm.getApplicationInformation();
    // Counts split pieces before the call; one more piece afterwards means exactly one new
    // setApplicationInformation, so 5 pieces before must become 6.
    int told = printed(printed).split("setApplicationInformation").length;
    result("0", AdfmfJavaUtilities.class.getName(), "updateApplicationInformation", "[false]");
    assertEquals(told + 1, printed(printed).split("setApplicationInformation").length);
    // Reference comparison: the information is rebuilt as a new object, not changed in place.
    assertTrue(before != fcm.getApplicationInformation());
    assertEquals("hello", fcm.getApplicationInformation().getDefaultFeature());
  }

  @Test
  @Order(7)
  void lowMemoryWarningReleasesTheNamedFeaturesButTheFirst()
    throws Exception
  {
    // The first named feature is kept, and so is the repeated hello, while iosOnly is released;
    // the reply lists only the released ids.
    assertEquals("[\"iosOnly\"]", result("0", N2E, "lowMemoryWarning", "[[\"hello\",\"iosOnly\",\"hello\"]]").toString());
    FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();
    assertEquals("CLEAN_UP", fcm.getFeatureContext("iosOnly").getCurrentState());
    assertTrue(fcm.getFeatureContext("hello").isAvailable());
    // no active screens: nothing released
    assertEquals("[]", result("0", N2E, "lowMemoryWarning", "[[]]").toString());
  }

  @Test
  @Order(8)
  void applicationStateFromTheHostCallsTheListeners()
    throws Exception
  {
    // Cleared so CALLS holds only the lifecycle calls caused by this test.
    CALLS.clear();
    assertEquals("", result("0", N2E, "switchApplicationState", "[\"deactive\",null]"));
    // activated again on an iOS device: iosOnly's constraint now holds
    assertEquals("hello", result("0", N2E, "switchApplicationState", "[\"active\",{\".type\":\"oracle.adfmf.container."
                                 + "environment.Environment\",\"device\":{\".type\":\"oracle.adfmf.container.environment.Device\",\"os\":\"iOS\"}}]"));
    assertTrue(FeatureContextManagerFactory.getInstance().getFeatureContext("iosOnly").isAvailable());
    // The sleep state gets a null reply and causes no listener call, so CALLS below has four
    // entries.
    assertEquals(JSONObject.NULL, result("0", N2E, "switchApplicationState", "[\"sleep\",null]"));
    assertEquals("", result("0", N2E, "switchApplicationState", "[\"deactive\",null]"));
    assertEquals("", result("0", N2E, "switchApplicationState", "[\"stop\",null]"));
    assertEquals(List.of("deactivate", "activate", "deactivate", "stop"), CALLS);
    // After stop the manager is in CLEAN_UP.
    assertEquals("CLEAN_UP", FeatureContextManagerFactory.getInstance().getCurrentState());
  }
}
