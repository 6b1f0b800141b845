package oracle.internal.containerization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.stream.Stream;

import host.NativeContainer;

import oracle.OMSS.containerization.OMSSContainerization;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.EmbeddedUtility;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The containerization platform when the host says containerization is on (the platform is chosen
 * once a process; NoContainerization, chosen otherwise, is checked in SecurityJobsTest).
 */
class ContainerizationTest
{
  @TempDir
  static Path app;
  private static NativeContainer host;

  /** Called inside a feature through the host. */
  public static class Calls
  {
    public static boolean fileStreamsLeftToTheContainer()
    {
      ByteArrayOutputStream plain = new ByteArrayOutputStream();
      return AdfmfJavaUtilities.getEncryptedOutputStream(plain, "key".getBytes()) == plain;
    }
  }

  @BeforeAll
  static void boot()
    throws Exception
  {
    Path example = Paths.get("example");
    try (Stream<Path> files = Files.walk(example))
    {
      for (Path p : (Iterable<Path>)files::iterator)
      {
        Files.copy(p, app.resolve(example.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    host = new NativeContainer(app.toFile(), new PrintStream(new ByteArrayOutputStream(), true));
    host.security().containerize(Map.of("containerizationUsername", "carol", "FILE_IO", "true", "DATABASE", "true"));
    host.start();
    host.awaitStarted(60000);
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
  }

  private static Object result(String className, String method, Object... args)
    throws Exception
  {
    JSONArray params = new JSONArray();
    for (Object arg : args)
    {
      params.put(arg);
    }
    JSONObject reply = new JSONObject(host.call(host.channel("hello"), className, method, params));
    assertNull(reply.opt("error"), reply.toString());
    return reply.opt("result");
  }

  @Test
  void containerizedPlatformGivesUserKeysAndTakesOverFileEncryption()
    throws Exception
  {
    assertInstanceOf(OMSSContainerization.class, ContainerizationPlatformFactory.getContainerizationPlatform());
    assertEquals("carol", result("oracle.adfmf.request.NativeToEmbeddedRequestHandler", "getC14NUsername", "ExampleLogin"));
    // the database password is the container's key for it, not the default
    String util = EmbeddedUtility.class.getName();
    Object password = result(util, "getPassword", "db1");
    assertNotEquals("0123456789012345", password);
    assertEquals(password, result(util, "getPassword", "db1"));
    assertNotEquals(password, result(util, "getPassword", "db2"));
    assertEquals(Boolean.TRUE, result(Calls.class.getName(), "fileStreamsLeftToTheContainer"));
  }
}
