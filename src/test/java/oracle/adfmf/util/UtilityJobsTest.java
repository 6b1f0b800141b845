/*
 * Checks the utility pieces the start rests on: the two options JavaFramework declares parsed in
 * short and long form, bundle messages formatted through Trace and PatternFormatter and captured
 * in memory, and storage locations rooted at the example directory. Tests that change process-wide
 * settings, the default locale and the storage locations held by Utility, restore them in finally
 * blocks.
 */
package oracle.adfmf.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.adfmf.util.cli.CommandLineArguments;
import oracle.adfmf.util.cli.Option;
import oracle.adfmf.util.logging.PatternFormatter;
import oracle.adfmf.util.logging.Trace;

import org.junit.jupiter.api.Test;

/**
 * The utility jobs the start rests on: the command line as JavaFramework reads it, bundle
 * messages through Trace and PatternFormatter, and the storage locations of the application.
 */
public class UtilityJobsTest
{
  /**
   * Builds a fresh parser on each call, so the parses in one test do not share option values.
   */
  private static CommandLineArguments javaFrameworkCommandLine(String... args)
  {
    // the options JavaFramework.main declares
    CommandLineArguments cl = new CommandLineArguments(new Option[] {
        new Option("lp", "logging-properties", "logging-properties", "location of logging.properties", 1, 1),
        new Option("scp", "system-class-path", "system-class-path", "the system class path", 1, 1) });
    cl.parse(args, false);
    return cl;
  }

  @Test
  public void commandLineIsParsedAsJavaFrameworkReadsIt()
  {
    CommandLineArguments cl = javaFrameworkCommandLine("-lp", "/app/LIB/logging.properties", "-scp", "a.jar:b.jar");
    assertEquals("/app/LIB/logging.properties", cl.getOption("lp").getArg());
    assertEquals("a.jar:b.jar", cl.getOption("scp").getArg());

    cl = javaFrameworkCommandLine("--system-class-path", "c.jar", "--logging-properties", "x.properties");
    assertEquals("x.properties", cl.getOption("lp").getArg());
    assertEquals("c.jar", cl.getOption("scp").getArg());

    // an option without its value does not swallow the next option
    cl = javaFrameworkCommandLine("-lp", "-scp", "d.jar", "extra");
    // The option given without a value keeps null, "-scp" still takes d.jar, and "extra" is left
    // over as a remaining argument.
    assertNull(cl.getOption("lp").getArg());
    assertEquals("d.jar", cl.getOption("scp").getArg());
    assertEquals("extra", cl.getRemainingArguments()[0]);
  }

  /**
   * The logger is shared by name across calls; removing earlier handlers keeps each returned list
   * to this call's lines, and turning off parent handlers keeps the console quiet.
   */
  private static List<String> logThroughTrace(String key, Object[] args)
  {
    final List<String> lines = new ArrayList<String>();
    final PatternFormatter formatter = new PatternFormatter("%LEVEL%|%CLASS%|%METHOD%|%MESSAGE%");
    Logger logger = Logger.getLogger("test.utility.jobs");
    logger.setUseParentHandlers(false);
    for (Handler h : logger.getHandlers())
    {
      logger.removeHandler(h);
    }
    logger.addHandler(new Handler()
    {
      public void publish(LogRecord record)
      {
        // trim drops the formatter's line end; with key ADF-MF-40011 and "503" the line reads
        // WARNING|UtilityJobsTest|run|Web service returned a status of: 503.
        lines.add(formatter.format(record).trim());
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    });
    Trace.log(logger, Level.WARNING, UtilityJobsTest.class, "run", "oracle.adfmf.resource.CDCInfoBundle", key, args);
    return lines;
  }

  @Test
  public void bundleMessagesAreLoggedWithTheirArgumentsInTheDefaultLocaleAndInGerman()
  {
    // The default locale is process-wide and picks the bundle language, so it is restored
    // afterwards.
    Locale saved = Locale.getDefault();
    try
    {
      Locale.setDefault(Locale.ENGLISH);
      assertEquals("[WARNING|UtilityJobsTest|run|Web service returned a status of: 503]",
                   "[" + logThroughTrace("ADF-MF-40011", new Object[] { "503" }).get(0) + "]");

      Locale.setDefault(Locale.GERMAN);
      // The seven arguments fill the message's seven placeholders in order, quality=50 through
      // targetHeight=480.
      String german = logThroughTrace("ADF-MF-40014", new Object[] { 50, 1, 2, true, 0, 640, 480 }).get(0);
      assertEquals("WARNING|UtilityJobsTest|run|Kameravorgang aufgerufen mit quality=50, destinationType=1, " +
                   "sourceType=2, allowEdit=true, encodingType=0, targetWidth=640, targetHeight=480", german);

      // a key that no bundle holds is reported as missing, and logging goes on
      String missing = logThroughTrace("ADF-MF-49999", new Object[] { "x" }).get(0);
      assertTrue(missing.contains("ADF-MF-49999") && missing.contains("oracle.adfmf.resource.CDCInfoBundle"), missing);
    }
    finally
    {
      Locale.setDefault(saved);
    }
  }

  @Test
  public void storageLocationsPointAtTheApplicationFiles()
  {
    DefaultStorageLocations locations = new DefaultStorageLocations();
    locations.setApplicationRootDirectory(new File("example").getAbsolutePath());
    // Utility holds the storage locations for the whole process; the earlier ones are restored in
    // finally.
    StorageLocations saved = Utility.getStorageLocations();
    Utility.setStorageLocations(locations);
    try
    {
      assertTrue(new File(locations.getAdfmfApplicationXmlFileLocation()).isFile());
      assertTrue(new File(locations.getAdfmfConfigXmlFileLocation()).isFile());
      assertTrue(new File(locations.getLoggingPropertiesFileLocation()).isFile());
      assertTrue(new File(locations.getFarDirectory(), "ExampleFeatures/META-INF/maf-feature.xml").isFile());
      // The app controller directory is the FAR directory followed by "/www".
      assertEquals(locations.getFarDirectory() + "/www", locations.getAppControllerDirectory());
      // connections.xml is read from its location
      assertEquals("HelloService", Utility.getConnection("HelloService").getAttributeValue("name"));
      // A name not in connections.xml yields null rather than an exception.
      assertNull(Utility.getConnection("NoSuchConnection"));
    }
    finally
    {
      Utility.setStorageLocations(saved);
    }
  }
}
