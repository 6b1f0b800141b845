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

  public NativeContainer(File appFolder, PrintStream out)
  {
    this.appFolder = appFolder.getAbsoluteFile();
    this.out = out;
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
        if ((parts.length == 2) && "LowMemoryRequest".equals(parts[1]))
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
   * Listens on every channel and starts JavaFramework.main on its own thread.
   */
  public void start()
  {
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
      response.setBody(answer(request.getMethod(), request.getParameters()).toString());
      channel.sendMessage(message(response.toString()));
    }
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
    else if ("getActivationOptions".equals(method))
    {
      result = new JSONObject().put("activationOptionsSecurity", "activationOptionsSecurityNotSecured");
      type = "java.util.HashMap";
    }
    else if ("getProperty".equals(method) || "isAuthenticated".equals(method))
    {
      result = "false";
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
  private static JSONObject environment(String root)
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
           .put("version", System.getProperty("os.version")).put("platform", "java"));
  }

  private static VMMessage message(String text)
  {
    return new VMMessageImpl(0, 2, -1, 3, text.getBytes(StandardCharsets.UTF_8));
  }
}
