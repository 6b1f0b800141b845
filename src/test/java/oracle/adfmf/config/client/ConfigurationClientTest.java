/*
 * Tests the configuration client of the copied example application against a local configuration
 * server serving the folder data. boot writes manifests and files for versions 2 to 5, two
 * catalogs and one sandbox there, points connections.xml at the server's port and at that folder,
 * and starts the host, after which the staging folder is read from Application. The tests run in
 * @Order sequence and share the staging folder: test 1 stages and activates version 2, which tests
 * 2 and 4 build on. Test 4 switches delivery to "file", and that setting is still in force when
 * test 5 switches it to "catalog".
 */
package oracle.adfmf.config.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adfmf.config.client.handler.AppManifestConfigurationHandler;
import oracle.adfmf.config.client.handler.DtRtCatalogConfigurationHandler;
import oracle.adfmf.config.client.handler.DtRtCatalogsConfigurationHandler;
import oracle.adfmf.config.client.handler.DtRtSandboxesConfigurationHandler;
import oracle.adfmf.config.client.handler.HandlerFactory;
import oracle.adfmf.framework.exception.AdfException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import server.ConfigurationServer;

/**
 * The configuration service client, as application code uses it, on the example application
 * started by the stand-in host, against the stand-in configuration server serving a folder.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfigurationClientTest
{
  /**
   * Prefix of the per-version folders under data, one folder per version number.
   */
  private static final String APP = "com.example.hello/";
  /**
   * Catalog folders below this prefix are named id-LABEL, such as c1-BASE, from which the ids and
   * labels in test 5 are read.
   */
  private static final String CATALOGS = "mobile-repository/catalogs/com.example.hello/";

  /**
   * Two separate folders: app holds the copied application, data what the server serves.
   */
  @TempDir
  static Path app;
  @TempDir
  static Path data;
  private static NativeContainer host;
  private static ConfigurationServer server;
  private static Path staging;

  @BeforeAll
  static void boot()
    throws Exception
  {
    // Port 0 lets the system choose a free port, which the rewriting of connections.xml reads back
    // through getPort.
    server = new ConfigurationServer(data.toFile(), 0);
    server.start();
    ExampleApp.copyExample(app);
    Path connections = app.resolve(".adf/META-INF/connections.xml");
    // Two replacements: the server address gets the real port, and the relative configuration path
    // becomes the absolute folder under data, which file delivery in test 4 reads.
    Files.writeString(connections, Files.readString(connections).replace("127.0.0.1:7103", "127.0.0.1:" + server.getPort())
                      .replace("\"configuration/com.example.hello\"", "\"" + data.resolve("com.example.hello") + "\""));
    // the installed application the first clone copies
    write(app, "active/FARs/hello/page.txt", "installed");
    // about.txt appears in no manifest, so finding "installed" in staged version 2 proves the
    // clone copied it.
    write(app, "active/FARs/hello/about.txt", "installed");

    // Version 2 clones the installed application, adds app-config.txt with the MD5 of its text as
    // checksum and page.txt without one, and lists maf-application.xml, for which data holds no
    // file.
    write(data, APP + "2/manifest.properties", "__ALL__={\"operation\":\"clone\"}\n_note=not staged\n" +
          "/adf/META-INF/app-config.txt={\"operation\":\"raw\",\"checksum\":\"" + md5("config 2") + "\"}\n" +
          "/Projects/hello/page.txt={\"operation\":\"raw\"}\n" + "maf-application.xml={\"operation\":\"amd\"}\n");
    write(data, APP + "2/adf/META-INF/app-config.txt", "config 2");
    write(data, APP + "2/Projects/hello/page.txt", "page 2");
    // Version 3 changes only app-config.txt, so its page.txt must come from the clone of the
    // active version.
    write(data, APP + "3/manifest.properties", "__ALL__={\"operation\":\"clone\"}\n" +
          "/adf/META-INF/app-config.txt={\"operation\":\"raw\",\"checksum\":\"" + md5("config 3") + "\"}\n");
    write(data, APP + "3/adf/META-INF/app-config.txt", "config 3");
    // missing.txt is never written, so staging version 4 fails.
    write(data, APP + "4/manifest.properties", "/adf/missing.txt={\"operation\":\"raw\"}\n");
    // Version 5 requires version 4, which never stages successfully.
    write(data, APP + "5/manifest.properties", "app.manifest.config.required.version=4\n");

    write(data, CATALOGS + "c1-BASE/adf/META-INF/app-config.txt", "catalog base");
    write(data, CATALOGS + "c1-BASE/Projects/hello/page.txt", "catalog page");
    write(data, CATALOGS + "c2-SPRING/adf/META-INF/app-config.txt", "catalog spring");
    write(data, CATALOGS + "c2-SPRING/Projects/hello/page.txt", "catalog page");
    // The single sandbox, trial, which getSandboxes reports in test 5.
    write(data, "mobile-repository/sandboxes/trial/com.example.hello/c1-TRIAL/adf/a.txt", "trial");

    host = ExampleApp.start(ExampleApp.silentHost(app));
    // Read after start, since staging is relative to the started application; staged versions
    // appear as staging/<version>, and active.dat sits beside that folder.
    staging = Paths.get(Application.getInstance().getStagingDirectory());
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
    server.stop();
  }

  private static void write(Path root, String path, String text)
    throws Exception
  {
    Path p = root.resolve(path);
    // Parent folders are created first, because the nested paths do not exist yet in the fresh
    // temporary folders.
    Files.createDirectories(p.getParent());
    Files.writeString(p, text);
  }

  private static String read(String path)
    throws Exception
  {
    return Files.readString(staging.resolve(path));
  }

  private static String md5(String text)
    throws Exception
  {
    // %032x pads with leading zeros to 32 hex digits, which BigInteger's value would otherwise
    // drop; signum 1 keeps the digest non-negative.
    return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
  }

  private static AppManifestConfigurationHandler handler(Artifact manifest)
  {
    // The cast holds for the manifest artifact under both the default and the file delivery used
    // in tests 1 to 4.
    return (AppManifestConfigurationHandler)manifest.getHandler();
  }

  @Test
  @Order(1)
  void downloadStageAndActivateOverHttp()
    throws Throwable
  {
    Artifact manifest = new Artifact("manifest.properties", "", "2");
    AppManifestConfigurationHandler handler = handler(manifest);
    List<Float> progress = new CopyOnWriteArrayList<Float>();
    // Records each reported percentage; the second report is 50 and the last 100.
    handler.addProgressListener((op, msg, percent) -> progress.add(percent));
    assertTrue(handler.hasConfigurationChanges(manifest));
    handler.stage(manifest);

    // the clone of the installed application, the entries on top (design-time folders renamed),
    // and the application descriptor the server does not have (404) from the local copy
    assertEquals("installed", read("2/FARs/hello/about.txt"));
    // The design-time folders are renamed on the way in: adf becomes .adf and Projects/hello
    // becomes FARs/hello.
    assertEquals("config 2", read("2/.adf/META-INF/app-config.txt"));
    assertEquals("page 2", read("2/FARs/hello/page.txt"));
    assertEquals(Files.readString(app.resolve(".adf/META-INF/maf-application.xml")), read("2/maf-application.xml"));
    assertEquals(50f, progress.get(1));
    assertEquals(100f, progress.get(progress.size() - 1));
    assertTrue(Application.getInstance().isVersionAvailable("2"));
    assertTrue(handler.activate("2", true));
    // active.dat's first line is the application's current version and its second the activated
    // one.
    assertEquals(List.of(Application.getInstance().getApplicationVersion(), "2"),
                 Files.readAllLines(staging.resolveSibling("active.dat")));
    assertEquals(staging.resolve("2").toString(), Application.getInstance().getActivateRoot());
  }

  @Test
  @Order(2)
  void checkSeesAChangedFileOnTheServerButNotAnUnchangedOne()
    throws Throwable
  {
    Artifact manifest = new Artifact("manifest.properties", "", "2");
    // Right after staging nothing differs; moving the server file's modification time 5 seconds
    // later counts as a change, and moving it back does not.
    assertFalse(handler(manifest).hasConfigurationChanges(manifest));
    File page = data.resolve(APP + "2/Projects/hello/page.txt").toFile();
    assertTrue(page.setLastModified(page.lastModified() + 5000));
    assertTrue(handler(manifest).hasConfigurationChanges(manifest));
    assertTrue(page.setLastModified(page.lastModified() - 5000));
    assertFalse(handler(manifest).hasConfigurationChanges(manifest));
    // a staged copy that no longer matches its checksum; a version not staged yet
    Files.writeString(staging.resolve("2/.adf/META-INF/app-config.txt"), "changed");
    assertTrue(handler(manifest).hasConfigurationChanges(manifest));
    assertTrue(handler(manifest).hasConfigurationChanges(new Artifact("manifest.properties", "", "3")));
  }

  @Test
  @Order(3)
  void failedStagingIsNotAvailableAndRequiredVersionIsEnforced()
    throws Throwable
  {
    Artifact manifest = new Artifact("manifest.properties", "", "4");
    // Staging fails on the absent file, and the manifest is deleted so a later attempt starts
    // over.
    assertThrows(AdfException.class, () -> handler(manifest).stage(manifest));
    assertFalse(Files.exists(staging.resolve("4/manifest.properties")), "manifest removed for the next attempt");
    // The failed version is not available, so activation returns false.
    assertFalse(handler(manifest).activate("4", true));
    Artifact requires4 = new Artifact("manifest.properties", "", "5");
    AdfException e = assertThrows(AdfException.class, () -> handler(requires4).stage(requires4));
    assertTrue(e.getMessage().contains("requires version 4"), e.getMessage());
  }

  @Test
  @Order(4)
  void downloadStageAndActivateFromTheFileSystem()
    throws Throwable
  {
    // From here the handler reads the data folder directly, through the absolute path written into
    // connections.xml.
    HandlerFactory.getInstance().setDeliveryMechanismName("file");
    Artifact manifest = new Artifact("manifest.properties", "", "3");
    handler(manifest).stage(manifest);
    assertTrue(handler(manifest).activate("3", true));
    // cloned from the active version 2, the entry from the folder
    assertEquals("page 2", read("3/FARs/hello/page.txt"));
    assertEquals("config 3", read("3/.adf/META-INF/app-config.txt"));
    // The second line of active.dat now names version 3.
    assertEquals("3", Files.readAllLines(staging.resolveSibling("active.dat")).get(1));
    Properties available = Application.getInstance().getAvailableVersions();
    assertTrue(available.containsKey("2") && available.containsKey("3"), available.toString());
  }

  @Test
  @Order(5)
  void catalogVersionsSandboxesAndCatalogStaging()
    throws Throwable
  {
    // Catalog delivery stays selected for the rest of this test.
    HandlerFactory.getInstance().setDeliveryMechanismName("catalog");
    DtRtCatalogsConfigurationHandler versions = new DtRtCatalogsConfigurationHandler();
    // Ids and labels come from the folder names: c1-BASE gives c1 and BASE, c2-SPRING gives c2 and
    // SPRING.
    assertArrayEquals(new String[] { "c1", "c2" }, versions.getCatalogVersions());
    assertEquals("BASE", versions.getStartVersionLabel());
    assertEquals("SPRING", versions.getVersionLabel("c2"));
    assertArrayEquals(new String[] { "trial" }, new DtRtSandboxesConfigurationHandler().getSandboxes());

    // With no version given, staging picks the newest catalog, c2, and sets it on the artifact.
    Artifact catalog = new Artifact("catalog", "", null);
    DtRtCatalogConfigurationHandler handler = (DtRtCatalogConfigurationHandler)catalog.getHandler();
    assertTrue(handler.hasConfigurationChanges(catalog));
    handler.stage(catalog);
    assertEquals("c2", catalog.getVersion());
    assertEquals("catalog spring", read("c2/.adf/META-INF/app-config.txt"));
    assertEquals("SPRING", Application.getInstance().getAvailableVersions().getProperty("c2"));
    assertFalse(Files.exists(staging.resolve("catalog")), "unpacked zip removed");
    assertTrue(handler.activate("c2", true));
    // With c2 active and no newer catalog, there is nothing to change.
    assertFalse(handler.hasConfigurationChanges(new Artifact("catalog", "", null)));

    // a newer catalog: only what changed since the active one's label comes, on a clone of it
    write(data, CATALOGS + "c3-SUMMER/adf/META-INF/app-config.txt", "catalog spring");
    write(data, CATALOGS + "c3-SUMMER/Projects/hello/page.txt", "catalog summer");
    Artifact next = new Artifact("catalog", "", "c3");
    assertTrue(handler.hasConfigurationChanges(next));
    handler.stage(next);
    assertEquals("catalog summer", read("c3/FARs/hello/page.txt"));
    // The unchanged file comes from the clone of c2, not from c3.
    assertEquals("catalog spring", read("c3/.adf/META-INF/app-config.txt"));
    Properties staged = new Properties();
    staged.load(new StringReader(read("c3/manifest.properties")));
    // The staged manifest lists only the clone entry and the one changed file.
    assertEquals(Set.of("__ALL__", "/Projects/hello/page.txt"), staged.stringPropertyNames());
  }
}
