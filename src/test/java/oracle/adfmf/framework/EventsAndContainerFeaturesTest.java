/*
 * Starts the example application once under a NativeContainer and checks what crosses between the
 * host and Java: host events, asynchronous JavaScript calls, the application features data control
 * and application API calls. boot edits the copy first, adding Listener as the application
 * listener, an empty sync config, a push plugin list and a French bundle, and it queues a launch
 * URL and a local notification before the start. Tests call Java through ExampleApp.call on a host
 * channel and check either the reply or the host's output, which collects in printed and is
 * searched with printed and awaitPrinted. EVENTS, printed and the host are static, so all tests
 * share them, and no test order is declared.
 */
package oracle.adfmf.framework;

import static host.ExampleApp.awaitPrinted;
import static host.ExampleApp.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adf.model.datacontrols.device.Contact;
import oracle.adfmf.application.PushNotificationConfig;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.MafExecutorService;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.event.Event;
import oracle.adfmf.framework.event.EventListener;
import oracle.adfmf.framework.event.EventSourceFactory;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.internal.AdfmfContainerUtilitiesInternal;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Events from the host, the asynchronous container JavaScript call, the application features data
 * control and the remaining application API, driven through the stand-in host on a copy of the
 * example application launched by a URL and a local notification.
 */
public class EventsAndContainerFeaturesTest
{
  /**
   * Host-side entry points such as onOpenURL and switchFeature are called on this class through
   * channel "0".
   */
  private static final String N2E = "oracle.adfmf.request.NativeToEmbeddedRequestHandler";
  /**
   * Lets the host call this class's public static helpers, such as findContacts, by class name.
   */
  private static final String ME = EventsAndContainerFeaturesTest.class.getName();

  /** What the event listener saw, one line an event. */
  static final List<String> EVENTS = new CopyOnWriteArrayList<String>();

  @TempDir
  static Path app;
  /**
   * Receives everything the host prints through an autoflushing PrintStream, so output can be
   * searched as soon as it is written.
   */
  private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private static NativeContainer host;

  /**
   * The application listener: registers the event listener on every event source at start, and
   * asks for push notifications with badge and alert.
   */
  public static class Listener
    implements PushNotificationConfig
  {
    public long getNotificationStyle()
    {
      return 5;
    }

    public String getSourceAuthorizationId()
    {
      // Shows up as the senderID option of the push register call checked in the first test.
      return "sender1";
    }

    public void start()
    {
      EventListener listener = new EventListener()
      {
        public void onMessage(Event event)
        {
          EVENTS.add(event.getSource().getName() + " " + event.getPayload() + " " + event.getApplicationState());
        }

        public void onError(AdfException exception)
        {
          EVENTS.add("error " + exception.getMessage());
        }

        public void onOpen(String token)
        {
          EVENTS.add("open " + token);
        }
      };
      // The same listener goes on every source, so EVENTS holds all event kinds in the order they
      // arrive; names come back as Objects and are cast to String.
      for (Object name : EventSourceFactory.getEventSourceNames())
      {
        EventSourceFactory.getEventSource((String)name).addListener(listener);
      }
    }
  }

  @BeforeAll
  static void boot()
    throws Exception
  {
    ExampleApp.copyExample(app);
    Path appXml = app.resolve(".adf/META-INF/maf-application.xml");
    // Inserts the listener-class attribute just before appControllerFolder; if that text is
    // absent, replace changes nothing and Listener is never started.
    Files.writeString(appXml, Files.readString(appXml).replace(" appControllerFolder=",
                                                               " listener-class=\"" + Listener.class.getName() + "\" appControllerFolder="));
    Files.writeString(app.resolve(".adf/META-INF/sync-config.xml"), "<syncConfig/>");
    // Declares the push plugin among the application's Cordova plugins.
    Files.writeString(app.resolve(".adf/META-INF/maf-plugins.xml"), "<adfmf:pluginList xmlns:adfmf=\"http://xmlns.oracle.com/adf/mf\">"
                      + "<adfmf:cordova-plugins><adfmf:core-cordova-plugin pluginId=\"com.phonegap.plugins.PushPlugin\"/></adfmf:cordova-plugins></adfmf:pluginList>");
    // the French strings of the feature's bundle
    Files.writeString(app.resolve("FARs/ExampleFeatures/example/ExampleBundle_fr.xlf"), "<xliff version=\"1.1\"><file><body>"
                      + "<trans-unit id=\"CONTACT_NAME\"><source>Full name</source><target>Nom complet</target></trans-unit></body></file></xliff>");
    host = new NativeContainer(app.toFile(), new PrintStream(printed, true));
    // Queued before the start, so the launch URL and notification come with the environment,
    // before the listener exists; the first test expects both in EVENTS anyway.
    host.launchedBy("example://launch", new JSONObject().put("alert", "wake up"));
    ExampleApp.start(host);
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

  private static String error(String channel, String className, String method, String args)
    throws Exception
  {
    return ExampleApp.error(ExampleApp.call(host, channel, className, method, new JSONArray(args)));
  }

  @Test
  void eventsFromTheHostReachTheListenerAndThoseBeforeBroadcastComeAfterIt()
    throws Exception
  {
    // the launch URL and notification came with the environment, before the listener was there
    assertEquals(Set.of("OpenURL example://launch 1", "NativeLocalNotification {\"alert\":\"wake up\"} 1"), Set.copyOf(EVENTS));
    // After clearing, the indexes used below count only the events caused by the calls in this
    // test.
    EVENTS.clear();
    // the start registered for push notifications
    String register = printed(printed).split("pushnotifications.register\",")[1].split("\n")[0];
    for (String option : new String[] { "\"badge\":\"true\"", "\"alert\":\"true\"", "\"senderID\":\"sender1\"" })
    {
      assertTrue(register.contains(option), register);
    }
    assertFalse(register.contains("sound"), register);
    // The trailing 0 is the application state, which appears as the last word of the event line.
    result("0", N2E, "onOpenURL", "[\"example://again\",0]");
    result("0", N2E, "onLocalNotification", "[{\"alert\":\"again\",\"badge\":2,\"payload\":{\"room\":\"B2\"},\"rooms\":[\"B2\"]},0]");
    result("0", N2E, "onPushNotificationToken", "[\"T1\"]");
    // The push message is JSON text inside a JSON string, so its quotes are escaped once for JSON
    // and again for Java.
    result("0", N2E, "onPushNotificationMessage", "[\"{\\\"alert\\\":\\\"pushed\\\"}\",0,\"T1\"]");
    // The error travels as a serialized AdfException, and the listener's onError line carries only
    // its message.
    result("0", N2E, "onPushNotificationError", "[" + JSONBeanSerializationHelper.toJSON(new AdfException("no network", "ERROR")) + "]");
    result("0", N2E, "onCacheEvent", "[1,\"http://127.0.0.1/res\",\"e1\",\"2026-01-02T03:04:05Z\",4]");
    // Checking by index requires each event to be in EVENTS once its call has returned, in call
    // order.
    assertEquals("OpenURL example://again 0", EVENTS.get(0));
    assertTrue(EVENTS.get(1).startsWith("NativeLocalNotification {") && EVENTS.get(1).contains("\"badge\":2"), EVENTS.get(1));
    // nested values come out as their JSON text
    assertTrue(EVENTS.get(1).contains("\"payload\":{\"room\":\"B2\"}") && EVENTS.get(1).contains("\"rooms\":[\"B2\"]"), EVENTS.get(1));
    assertEquals(List.of("open T1", "NativePushNotification {\"alert\":\"pushed\"} 0", "error no network"), EVENTS.subList(2, 5));
    assertTrue(EVENTS.get(5).startsWith("CacheEvent ") && EVENTS.get(5).contains("http://127.0.0.1/res"), EVENTS.get(5));
    // Exactly the six calls above, one event each, with no extra events.
    assertEquals(6, EVENTS.size());
  }

  /** Asks for contacts like the device data control: a Contact goes out, Contacts come back. */
  public static String findContacts(String requesting, String function, long timeout)
  {
    Contact like = new Contact();
    // The trailing * is sent as part of the display name; the host's answer below decides what
    // comes back.
    like.setDisplayName("Ann*");
    String feature = AdfmfJavaUtilities.getFeatureId();
    // The answer is converted to Contact[]; timeout is in milliseconds. found[0] throws when the
    // answer is empty.
    Contact[] found = (Contact[])AdfmfContainerUtilitiesInternal.invokeAsyncContainerJavaScriptFunction(
      requesting, feature, function, new Object[] { like }, Contact[].class, timeout);
    return found.length + " " + found[0].getDisplayName() + " " + found[0].getNickname();
  }

  @Test
  void asynchronousJavaScriptCallsReturnThroughTheCallbacks()
    throws Exception
  {
    String camera = "oracle.adf.model.datacontrols.device.CameraProxy";
    String picture = "[50,0,1,false,0,320,240]";
    // Primes the host so the next call of this JavaScript function succeeds with the given value;
    // false primes a failure.
    host.answerJavaScript("adf.mf.internal.api.getPicture", true, "aGVsbG8=");
    assertEquals("aGVsbG8=", result("hello", camera, "getPicture", picture));
    // The host receives the requesting feature, the function name and arguments that start with
    // the hidden background feature id.
    awaitPrinted(printed, "invokeContainerJavaScriptFunction [\"hello\",\"adf.mf.internal.api.getPicture\",[\"_HIDDEN_BACKGROUND_FEATURE_\",\"R");
    host.answerJavaScript("adf.mf.internal.api.getPicture", false, "no camera");
    // The host's failure reaches the caller as an error reply, not as a result.
    assertTrue(error("hello", camera, "getPicture", picture).contains("Unable to get a picture"));

    host.answerJavaScript("contacts.find", true, new JSONArray("[{\"displayName\":\"Ann Lee\",\"nickname\":\"Annie\"}]"));
    assertEquals("1 Ann Lee Annie", result("hello", ME, "findContacts", "[\"hello\",\"contacts.find\",5000]"));
    // The outgoing Contact is serialized as JSON and printed by the host with its display name.
    awaitPrinted(printed, "\"displayName\":\"Ann*\"");
    host.answerJavaScript("contacts.find", false, 7);
    // A failure answered with the number 7 is reported as error code 7.
    assertTrue(error("hello", ME, "findContacts", "[\"hello\",\"contacts.find\",5000]").contains("Error code: 7"));
    // an answer that is no Contact[] fails the call at once, not by timeout
    host.answerJavaScript("contacts.find", true, new JSONArray("[7]"));
    assertTrue(error("hello", ME, "findContacts", "[\"hello\",\"contacts.find\",5000]").contains("Contact: 7"));
    // requests made in one millisecond are told apart by their ids
    assertNotEquals(new PendingContainerRequest().getId(), new PendingContainerRequest().getId());
    // nobody answers: the call times out
    assertTrue(error("hello", ME, "findContacts", "[\"hello\",\"contacts.none\",300]").contains("Request timed out"));
    // only the current and the hidden background feature may be named
    assertTrue(error("hello", ME, "findContacts", "[\"iosOnly\",\"contacts.find\",5000]").contains("Access violation"));
  }

  @Test
  void applicationFeaturesDataControlReachesTheHost()
    throws Exception
  {
    String features = "oracle.adf.model.datacontrols.application.ApplicationFeatures";
    result("hello", features, "gotoFeature", "[\"hello\"]");
    result("hello", features, "resetFeature", "[\"hello\"]");
    result("hello", features, "resetFeature", "[\"iosOnly\"]");
    result("hello", features, "gotoSpringboard", "[]");
    result("hello", features, "showNavigationbar", "[]");
    result("hello", features, "hideNavigationbar", "[]");
    result("hello", features, "setApplicationIconBadgeNumber", "[3]");
    // These are the host handler calls printed for the data control calls above: resetFeature
    // gains a second argument (true for hello, false for iosOnly), and the navigation bar calls
    // are printed as showNavigationBar and hideNavigationBar.
    for (String call : new String[] { "gotoFeature [\"hello\"]", "resetFeature [\"hello\",true]", "resetFeature [\"iosOnly\",false]",
                                      "gotoSpringboard []", "showNavigationBar []", "hideNavigationBar []",
                                      "setApplicationIconBadgeNumber [3]" })
    {
      awaitPrinted(printed, "Handler." + call);
    }
    // The badge number set above is read back.
    assertEquals(3, result("hello", features, "getApplicationIconBadgeNumber", "[]"));
  }

  /** Runs a task through MafExecutorService; the feature it ran in. */
  public static String featureOfTask()
    throws Exception
  {
    // The task completes the future, and get waits at most 10 seconds, so a task that never runs
    // fails the call instead of hanging it.
    CompletableFuture<String> feature = new CompletableFuture<String>();
    // The task reads the feature id on the executor's thread; "hello" in applicationApi shows the
    // caller's feature carries over.
    MafExecutorService.execute(() -> feature.complete(AdfmfJavaUtilities.getFeatureId()));
    return feature.get(10, TimeUnit.SECONDS);
  }

  /** Binds the feature's bundle example.ExampleBundle in its EL and reads a string. */
  public static String contactName()
  {
    // Binds the bundle under the EL name "strings" in the current feature's EL context.
    Model.loadBundle(AdfmfJavaUtilities.getAdfELContext(), "example.ExampleBundle", "strings");
    return (String)AdfmfJavaUtilities.evaluateELExpression("#{strings.CONTACT_NAME}");
  }

  @Test
  void applicationApi()
    throws Exception
  {
    String api = AdfmfJavaUtilities.class.getName();
    assertEquals("hello", result("hello", ME, "featureOfTask", "[]"));
    // the download root is the document root but on iOS
    assertEquals(app + "/document", result("hello", api, "getDirectoryPathRoot", "[3]"));
    // Only the failure of this call is relied on; the error text is not checked.
    error("hello", api, "getDirectoryPathRoot", "[4]");

    assertEquals("Full name", result("hello", ME, "contactName", "[]"));
    // After the French bundle is loaded, the same EL key resolves to its target text, which the
    // next assertion checks.
    result("hello", api, "loadXliffResourceBundle", "[\"example.ExampleBundle\",\"fr\"]");
    assertEquals("Nom complet", result("hello", ME, "contactName", "[]"));
    // A bundle that does not exist is expected to fail.
    error("hello", api, "loadXliffResourceBundle", "[\"example.Nope\",\"fr\"]");

    // The cache file is named by the URL-encoded resource URL under tmp/cache, where the refresh
    // time is read.
    Path cached = app.resolve("tmp/cache/" + URLEncoder.encode("http://127.0.0.1/res", "UTF-8"));
    Files.createDirectories(cached.getParent());
    Files.writeString(cached, "{}");
    // The internal utility class is named from the package of AdfmfContainerUtilitiesInternal.
    String internal = AdfmfContainerUtilitiesInternal.class.getPackageName() + ".AdfmfJavaUtilitiesInternal";
    // The last refresh time is the cache file's modification time in milliseconds.
    assertEquals(Files.getLastModifiedTime(cached).toMillis(),
                 ((Number)result("hello", internal, "getLastCacheRefreshTime", "[\"http://127.0.0.1/res\"]")).longValue());
    result("hello", api, "purgeSyncCache", "[]");
    // purgeSyncCache deletes the cache file, and afterwards the refresh time comes back as JSON
    // null.
    assertFalse(Files.exists(cached));
    assertEquals(JSONObject.NULL, result("hello", internal, "getLastCacheRefreshTime", "[\"http://127.0.0.1/res\"]"));
  }

  @Test
  void diagnosticsAndLoggerReconfiguration()
    throws Exception
  {
    String diagnostics = "oracle.adfmf.framework.internal.DiagnosticUtility";
    // Diagnostics are keyed by feature id; hello is active at this point.
    JSONObject hello = ((JSONObject)result("0", diagnostics, "getFeatureDiagnostics", "[]")).getJSONObject("hello");
    assertEquals("Hello", hello.get("name"));
    assertEquals("ACTIVATE", hello.get("currentState"));
    assertTrue(((Number)result("0", diagnostics, "usedMemory", "[]")).longValue() > 0);
    assertTrue(((Number)result("0", diagnostics, "activeThreads", "[]")).intValue() > 1);

    // FINE must be off before the change, or the later assertion would prove nothing.
    assertFalse(Utility.ApplicationLogger.isLoggable(Level.FINE));
    Path properties = app.resolve("LIB/logging.properties");
    // Appends a line that lowers the application logger's level to FINE; reloadLoggerConfig then
    // rereads the file.
    Files.writeString(properties, Files.readString(properties) + "oracle.adfmf.application.level=FINE\n");
    result("0", FeatureContextManager.class.getName(), "reloadLoggerConfig", "[]");
    assertTrue(Utility.ApplicationLogger.isLoggable(Level.FINE));
  }
}
