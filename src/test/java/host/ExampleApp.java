package host;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;

/**
 * The example application as the tests run it: a copy of the example folder, the stand-in host
 * started on it, and generic invokes from the host with their replies.
 */
public final class ExampleApp
{
  private ExampleApp()
  {
  }

  /**
   * Copies the example application folder (example/, but its sources example/src) into a folder.
   */
  public static void copyExample(Path to)
    throws IOException
  {
    Path example = Paths.get("example");
    try (Stream<Path> files = Files.walk(example))
    {
      for (Path p : (Iterable<Path>)files::iterator)
      {
        if (!p.startsWith(example.resolve("src")))
        {
          Files.copy(p, to.resolve(example.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  /** A host on an application folder whose printed lines go nowhere. */
  public static NativeContainer silentHost(Path app)
  {
    return new NativeContainer(app.toFile(), new PrintStream(OutputStream.nullOutputStream()));
  }

  /** Starts the host and waits until JavaFramework.main has returned; the host. */
  public static NativeContainer start(NativeContainer host)
    throws Exception
  {
    host.start();
    host.awaitStarted(60000);
    return host;
  }

  /** The arguments of a generic invoke, null as JSON null. */
  public static JSONArray arguments(Object... args)
  {
    JSONArray params = new JSONArray();
    for (Object arg : args)
    {
      params.put((arg == null) ? JSONObject.NULL : arg);
    }
    return params;
  }

  /** A generic invoke from the host on a channel (number or feature id); the reply body. */
  public static JSONObject call(NativeContainer host, String channel, String className, String method, JSONArray params)
    throws Exception
  {
    return new JSONObject(host.call(host.channel(channel), className, method, params));
  }

  /** The result of a reply, which must not be an error. */
  public static Object result(JSONObject reply)
  {
    assertNull(reply.opt("error"), reply.toString());
    return reply.opt("result");
  }

  /** The error of a reply, which must be one, as text. */
  public static String error(JSONObject reply)
  {
    assertTrue(reply.opt("error") != null, reply.toString());
    return reply.get("error").toString();
  }

  /** What the host printed so far. */
  public static String printed(ByteArrayOutputStream printed)
  {
    synchronized (printed)
    {
      return printed.toString();
    }
  }

  /** Waits up to 5 seconds until the host has printed the text. */
  public static void awaitPrinted(ByteArrayOutputStream printed, String text)
    throws InterruptedException
  {
    for (int i = 0; (i < 100) && !printed(printed).contains(text); i++)
    {
      Thread.sleep(50);
    }
    String out = printed(printed);
    assertTrue(out.contains(text), text + " not in ..." + out.substring(Math.max(0, out.length() - 400)));
  }
}
