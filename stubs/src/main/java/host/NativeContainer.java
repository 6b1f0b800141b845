/*
 * Stand-in for the native container (the host: the iOS or Android shell that starts the Java side
 * and shows its features), which cannot be had: its part only, written in Java in the same process.
 * It starts JavaFramework.main on an application folder, answers every call Java makes to the host
 * over the in-memory VM channel (com.oracle.vm.channel stand-in), prints each of them as one line,
 * and sends requests into Java.
 */
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import com.oracle.vm.channel.InMemoryChannelManager;
import com.oracle.vm.channel.VMChannel;
import com.oracle.vm.channel.VMControlHandler;
import com.oracle.vm.channel.VMMessage;
import com.oracle.vm.channel.impl.VMMessageImpl;

import oracle.adfmf.framework.JavaFramework;
import oracle.adfmf.framework.contract.adf.AdfMessageHandlerFactory;
import oracle.adfmf.framework.contract.adf.application.GenericInvokeRequest;
import oracle.adfmf.framework.contract.adf.application.GenericInvokeResponse;
import oracle.adfmf.framework.contract.adf.system.LowMemoryRequest;
import oracle.adfmf.framework.message.adf.AdfHeader;
import oracle.adfmf.framework.message.adf.AdfMessage;
import oracle.adfmf.framework.message.adf.AdfMessageImpl;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;

/**
 * The host. Usage: {@code NativeContainer <application folder>}; then one request a line on
 * standard input:
 * <pre>
 *   &lt;channel&gt; &lt;class&gt; &lt;method&gt; &lt;JSON array of arguments&gt;   generic invoke of a static method
 *   &lt;channel&gt; LowMemoryRequest                                   system low-memory request
 *   login &lt;credential store key&gt; &lt;user&gt; &lt;password&gt;                 sign in (see HostSecurity)
 *   logout &lt;credential store key&gt;                                  sign out
 * </pre>
 * where channel is a channel number or a feature id. Calls from Java print as
 * {@code java> Class.method [arguments]}, replies to requests as {@code < reply body}.
 */
public class NativeContainer
  implements VMControlHandler
{
  private static final String ENVIRONMENT = "oracle.adfmf.container.environment.";

  private final File appFolder;
  private final PrintStream out;
  private final InMemoryChannelManager channels = InMemoryChannelManager.getInstance();

  /**
   * Requests sent into Java, by "channel/reference id", waiting for their response text.
   */
  private final Map<String, CompletableFuture<String>> pending = new ConcurrentHashMap<String, CompletableFuture<String>>();

  /**
   * Feature id to channel number, from the last setApplicationInformation.
   */
  private final Map<String, Integer> featureChannels = new ConcurrentHashMap<String, Integer>();
  private final CompletableFuture<Void> started = new CompletableFuture<Void>();

  /**
   * The host's security side: credential store, sign-in and sign-out, containerization.
   */
  private final HostSecurity security;

  /**
   * The web views' answers to JavaScript functions, by function name: {"success": value} or
   * {"failure": value}, sent back later through Java's callback; other functions get no answer.
   */
  private final Map<String, JSONObject> scripts = new ConcurrentHashMap<String, JSONObject>();

  /**
   * What the application was launched by (environment applicationLaunchURL and
   * localNotificationPayload), and the badge number on its icon.
   */
  private String launchURL;
  private JSONObject launchNotification;
  private Object badgeNumber = JSONObject.NULL;

  public NativeContainer(File appFolder, PrintStream out)
  {
    this.appFolder = appFolder.getAbsoluteFile();
    this.out = out;
    this.security = new HostSecurity(this, out);
  }

  public static void main(String[] args)
    throws Exception
  {
    NativeContainer host = new NativeContainer(new File((args.length > 0) ? args[0] : "example"), System.out);
    host.start();
    host.awaitStarted(60000);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine())
    {
      String[] parts = line.trim().split("\\s+", 4);
      try
      {
        if ("login".equals(parts[0]) || "logout".equals(parts[0]))
        {
          host.out.println("< " + host.security.command(parts));
        }
        else if ((parts.length == 2) && "LowMemoryRequest".equals(parts[1]))
        {
          host.out.println("< " + host.lowMemory(host.channel(parts[0])));
        }
        else if (parts.length >= 3)
        {
          JSONArray params = new JSONArray((parts.length == 4) ? parts[3] : "[]");
          host.out.println("< " + host.call(host.channel(parts[0]), parts[1], parts[2], params));
        }
      }
      catch (Exception e)
      {
        host.out.println("! " + e);
      }
    }
    host.shutdown();
    System.exit(0);
  }

  /**
   * Sets what the application is launched by (before start): a URL, a local notification or null.
   */
  public void launchedBy(String url, JSONObject notification)
  {
    launchURL = url;
    launchNotification = notification;
  }

  /**
   * Sets the web views' answer to a JavaScript function: the value passed to Java's success
   * callback, or (success false) to its failure callback.
   */
  public void answerJavaScript(String function, boolean success, Object value)
    throws Exception
  {
    scripts.put(function, new JSONObject().put(success ? "success" : "failure", value));
  }

  public HostSecurity security()
  {
    return security;
  }

  /**
   * Makes the folders it names to Java (as a device's container has them), listens on every
   * channel and starts JavaFramework.main on its own thread.
   */
  public void start()
  {
    for (String folder : new String[] { "temp", "document", "cache", "download", "active" })
    {
      new File(appFolder, folder).mkdirs();
    }
    channels.setHostControlHandler(this);
    final String root = appFolder.getPath();
    Thread main = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          JavaFramework.main(new String[] { root, "-lp", root + "/LIB/logging.properties", "-scp",
                                            System.getProperty("java.class.path") });
          started.complete(null);
        }
        catch (Throwable t)
        {
          started.completeExceptionally(t);
        }
      }
    }, "JavaFramework.main");
    main.setDaemon(true);
    main.start();
  }

  /**
   * Waits until JavaFramework.main has returned.
   *
   * @throws Exception what main threw, or a timeout
   */
  public void awaitStarted(long timeoutMillis)
    throws Exception
  {
    started.get(timeoutMillis, TimeUnit.MILLISECONDS);
  }

  /**
   * Closes every channel.
   */
  public void shutdown()
  {
    channels.shutdown();
  }

  /**
   * Calls a static Java method through a generic invoke on a channel and waits for the reply.
   *
   * @return the reply body: {"result": ..., "resultType": ...} or {"error": ...}
   */
  public String call(int channel, String className, String method, JSONArray params)
    throws Exception
  {
    GenericInvokeRequest request = new GenericInvokeRequest();
    request.setClassname(className);
    request.setMethod(method);
    request.setParameters(params);
    return ((AdfMessageImpl)send(channel, request)).getBody();
  }

  /**
   * Sends a LowMemoryRequest on a channel and waits for the reply.
   *
   * @return the reply's message text
   */
  public String lowMemory(int channel)
    throws Exception
  {
    return send(channel, new LowMemoryRequest(AdfHeader.createReferenceId())).toString();
  }

  /**
   * @return the channel number of a feature id from setApplicationInformation, or the number itself
   */
  public int channel(String channelOrFeature)
  {
    Integer index = featureChannels.get(channelOrFeature);
    return (index != null) ? index.intValue() : Integer.parseInt(channelOrFeature);
  }

  private AdfMessage send(int channel, AdfMessage request)
    throws Exception
  {
    // A reply counts only on the channel the request went out on.
    String key = channel + "/" + request.getHeader().getReferenceId();
    CompletableFuture<String> reply = new CompletableFuture<String>();
    pending.put(key, reply);
    try
    {
      channels.getHostChannel(channel).sendMessage(message(request.toString()));
      return AdfMessageHandlerFactory.getAdfMessage(reply.get(60, TimeUnit.SECONDS));
    }
    finally
    {
      pending.remove(key);
    }
  }

  public void channelCreated(VMChannel channel)
  {
    try
    {
      channel.startListening(message ->
      {
        try
        {
          receive(channel, message);
        }
        catch (Exception e)
        {
          out.println("! " + e);
        }
      });
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  public void channelDeleted(VMChannel channel)
  {
  }

  private void receive(VMChannel channel, VMMessage message)
    throws Exception
  {
    String text = new String(message.getBody().getData(), StandardCharsets.UTF_8);
    AdfMessage adfMessage = AdfMessageHandlerFactory.getAdfMessage(text);
    if (adfMessage.isResponseMessage())
    {
      CompletableFuture<String> reply = pending.get(channel.getID() + "/" + adfMessage.getHeader().getCorrelationId());
      if (reply != null)
      {
        reply.complete(text);
      }
    }
    else if (adfMessage instanceof GenericInvokeRequest)
    {
      GenericInvokeRequest request = (GenericInvokeRequest)adfMessage;
      String className = request.getClassname();
      out.println("java> " + className.substring(className.lastIndexOf('.') + 1) + "." +
                  request.getMethod() + " " + request.getParameters());
      GenericInvokeResponse response = (GenericInvokeResponse)request.createResponse();
      JSONObject secured = security.answer(className, request.getMethod(), request.getParameters());
      response.setBody(((secured != null) ? secured : answer(request.getMethod(), request.getParameters())).toString());
      channel.sendMessage(message(response.toString()));
      if ("invokeContainerJavaScriptFunction".equals(request.getMethod()))
      {
        runJavaScript(channel.getID(), request.getParameters());
      }
    }
  }

  /**
   * Runs a JavaScript function [feature, function, [requesting feature, request id, ...]]: answers
   * an asynchronous call (one with a request id) later through Java's success or failure callback,
   * on the channel the call came on.
   */
  private void runJavaScript(final int channel, JSONArray params)
  {
    final JSONObject script = scripts.get(params.getString(1));
    final Object args = params.get(2);
    if ((script == null) || !(args instanceof JSONArray) || (((JSONArray)args).length() < 2))
    {
      return;
    }
    new Thread(() ->
    {
      try
      {
        boolean success = script.opt("success") != null;
        call(channel, "oracle.adfmf.framework.internal.AdfmfContainerUtilitiesInternal",
             "asyncContainerJavaScriptFunctionResponse" + (success ? "Success" : "Failed"),
             new JSONArray().put(((JSONArray)args).get(1)).put(script.get(success ? "success" : "failure")));
      }
      catch (Exception e)
      {
        out.println("! " + e);
      }
    }, "JavaScript").start();
  }

  /**
   * The host's answer to a call from Java: {"result": value, "resultType": Java type} (the result
   * null for calls that only tell the host something).
   */
  private JSONObject answer(String method, JSONArray params)
    throws Exception
  {
    String root = appFolder.getPath();
    Object result = JSONObject.NULL;
    String type = null;
    if ("getEnvironment".equals(method))
    {
      result = environment(root);
      type = ENVIRONMENT + "Environment";
    }
    else if ("getBreadCrumbs".equals(method))
    {
      result = new JSONArray();
      type = "[Ljava.lang.String;";
    }
    else if (method.matches("get(Temp|Document|Cache|Download)Root"))
    {
      result = root + "/" + method.substring(3, method.length() - 4).toLowerCase();
    }
    else if ("setApplicationIconBadgeNumber".equals(method))
    {
      badgeNumber = params.get(0);
    }
    else if ("getApplicationIconBadgeNumber".equals(method))
    {
      result = badgeNumber;
    }
    else if ("setApplicationInformation".equals(method))
    {
      JSONArray features = params.getJSONObject(0).optJSONArray("features");
      for (int i = 0; (features != null) && (i < features.length()); i++)
      {
        JSONObject feature = features.getJSONObject(i);
        featureChannels.put(feature.getString("id"), Integer.valueOf(((Number)feature.get("index")).intValue()));
      }
    }
    JSONObject answer = new JSONObject().put("result", result);
    return (type != null) ? answer.put("resultType", type) : answer;
  }

  /**
   * The environment: storage locations rooted at the application folder, a phone-sized screen on
   * wifi, the device.
   */
  private JSONObject environment(String root)
    throws Exception
  {
    JSONObject screen = new JSONObject().put(".type", ENVIRONMENT + "Screen").put("width", 360)
      .put("height", 640).put("availableWidth", 360).put("availableHeight", 600);
    return new JSONObject().put(".type", ENVIRONMENT + "Environment")
      .put("storage", new JSONObject().put(".type", "oracle.adfmf.util.DefaultStorageLocations")
           .put("applicationRootDirectory", root))
      .put("hardware", new JSONObject().put(".type", ENVIRONMENT + "Hardware").put("screen", screen)
           .put("networkStatus", "wifi"))
      .put("device", new JSONObject().put(".type", ENVIRONMENT + "Device").put("name", "host")
           .put("model", "stand-in").put("os", System.getProperty("os.name"))
           .put("version", System.getProperty("os.version")).put("platform", "java"))
      .putOpt("applicationLaunchURL", launchURL).putOpt("localNotificationPayload", launchNotification);
  }

  private static VMMessage message(String text)
  {
    return new VMMessageImpl(0, 2, -1, 3, text.getBytes(StandardCharsets.UTF_8));
  }
}
