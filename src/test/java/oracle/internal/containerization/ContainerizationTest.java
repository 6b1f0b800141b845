package oracle.internal.containerization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.Map;

import host.ExampleApp;
import host.NativeContainer;

import oracle.OMSS.containerization.OMSSContainerization;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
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
    ExampleApp.copyExample(app);
    host = ExampleApp.silentHost(app);
    host.security().containerize(Map.of("containerizationUsername", "carol", "FILE_IO", "true", "DATABASE", "true"));
    ExampleApp.start(host);
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
  }

  private static Object result(String className, String method, Object... args)
    throws Exception
  {
    return ExampleApp.result(ExampleApp.call(host, "hello", className, method, ExampleApp.arguments(args)));
  }

  @Test
  void containerizedPlatformGivesUserKeysAndTakesOverFileEncryption()
    throws Exception
  {
    assertInstanceOf(OMSSContainerization.class, ContainerizationPlatformFactory.getContainerizationPlatform());
    assertEquals("carol", result("oracle.adfmf.request.NativeToEmbeddedRequestHandler", "getC14NUsername", "ExampleLogin"));
    // a key without a login connection is not authenticated
    assertEquals(Boolean.FALSE, result("oracle.adfmf.request.NativeToEmbeddedRequestHandler", "isAuthenticatedByC14N", "NoLogin"));
    // the database password is the container's key for it, not the default
    String util = EmbeddedUtility.class.getName();
    Object password = result(util, "getPassword", "db1");
    assertNotEquals("0123456789012345", password);
    assertEquals(password, result(util, "getPassword", "db1"));
    assertNotEquals(password, result(util, "getPassword", "db2"));
    assertEquals(Boolean.TRUE, result(Calls.class.getName(), "fileStreamsLeftToTheContainer"));
  }
}
