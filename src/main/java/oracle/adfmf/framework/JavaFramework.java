package oracle.adfmf.framework;

import java.io.InputStream;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;

import oracle.adfmf.Constants;
import oracle.adfmf.framework.api.AdfmfContainerUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.event.EventSourceManager;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.cli.CommandLineArguments;
import oracle.adfmf.util.cli.Option;
import oracle.adfmf.util.logging.Trace;

/**
 * The initial main class for the ADFMF container
 * when launched from the command line.
 */
public class JavaFramework
{   
    /**
     * Sets up logging and the time zone, then initializes, starts and
     * activates the framework features.
     *
     * @param args args[0] followed by four tokens holding the options:
     *             -lp  &lt;location-of-logging.properties&gt;
     *             -scp &lt;the system class path&gt;
     * @throws Exception
     */
    public static void main(String args[]) throws Exception
    {
        /* no context class loader set, fall back to the system one */
        if (Thread.currentThread().getContextClassLoader() == null)
        {
            // Only filled in when no loader is set, so code that resolves classes or resources
            // through the context loader has one to use; a loader already in place is left alone.
            Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
        }

        FeatureContext featureContext;


        String lpLocation = null;
        String mafHome = null;
        TimeZone tz = TimeZone.getDefault();
        String tzId = null;

        Option[] cliOpts =
            new Option[] { new Option("lp",  // short option
                                      "logging-properties",   // long option
                                      "logging-properties",   // display string
                                      "location of logging.properties",  // description
                                      1,  // flags
                                      1  // optional argument count
                           ),
                           new Option("scp",  // short option
                                      "system-class-path",   // long option
                                      "system-class-path",   // display string
                                      "the system class path",  // description
                                      1,  // flags
                                      1  // optional argument count
                           )};

        CommandLineArguments clArgs = new CommandLineArguments(cliOpts);

        clArgs.parse(new String[] { args[1], args[2], args[3], args[4] }, false);  // args[0] is not an option

        mafHome = args[0];
        lpLocation = clArgs.getOption("lp").getArg();
        clArgs.getOption("scp").getArg();
        String debugProperty =
            System.getProperty("maf.disableLogging");
        boolean disableLogging = false;
        // Only the exact string "true" turns logging off; an absent or any other value leaves it
        // on.
        if ("true".equals(debugProperty))
          disableLogging = true;
        String ttsLogFileName = System.getProperty("redirectLoggingFilename");
        // Redirection and logger configuration come before any log call, so the build banner below
        // and every later message go to the configured destination.
        Utility.redirectLogging(ttsLogFileName, true, disableLogging);
        Utility.readLoggerConfig(lpLocation);

        InputStream is = null;

        if(Utility.FrameworkLogger.isLoggable(Level.INFO))
        {
            /*
             * This should appear as the first message of the log
             */

            // Format and print the startup message!
            Properties p = null;
            // Any failure here, such as a missing or unreadable build.properties, is swallowed so
            // the banner can never stop startup; the stream is closed either way.
            try
            {
                is = Utility.getResourceAsStream("META-INF/build.properties");
                p = Utility.loadPropertiesFromStream(is);
                String job = p.getProperty("job");
                String build = p.getProperty("build");
                String rev = p.getProperty("revision");
                Trace.log(Utility.FrameworkLogger,
                           Level.INFO,
                           JavaFramework.class,
                           "main",
                           "Job: {0}; Build: {1}; Revision: {2}",
                           new Object[] {job, build, rev});
            }
            catch(Throwable t)
            {
                // We were unable to print the start up message!
            }
            finally
            {
                Utility.closeSilently(is);
            }
        }

        try
        {
            tzId = System.getProperty("user.timezone");
            // With user.timezone unset, setID(null) throws NullPointerException; the catch logs a
            // warning and startup goes on with the existing default zone.
            tz.setID(tzId);
            TimeZone.setDefault(tz);
            if(Utility.FrameworkLogger.isLoggable(Level.INFO))
                Trace.log(Utility.FrameworkLogger,
                          Level.INFO,
                          JavaFramework.class,
                          "main",
                          "oracle.adfmf.resource.CDCInfoBundle",
                          "ADF-MF-40119",
                          new Object[] { tzId });
        }
        catch (Throwable t)
        {
            if(Utility.FrameworkLogger.isLoggable(Level.WARNING))
                Trace.log(Utility.FrameworkLogger,
                          Level.WARNING,
                          JavaFramework.class,
                          "main",
                          "oracle.adfmf.resource.CDCInfoBundle",
                          "ADF-MF-40145",
                          new Object[] { tzId, t });
        }

        if(Utility.FrameworkLogger.isLoggable(Level.INFO))
            Trace.log(Utility.FrameworkLogger,
                      Level.INFO,
                      JavaFramework.class,
                      "main",
                      "oracle.adfmf.resource.CDCInfoBundle",
                      "ADF-MF-40063");

        // The native channel library is loaded only for the Android OS family on the embedded
        // channel side. A load failure is logged as a warning and does not stop startup.
        if(Utility.getOSFamily() == Utility.OS_FAMILY_ANDROID && Utility.getChannelSide() == Utility.CHANNEL_SIDE_EMBEDDED)
        {
            //Load native
            try
            {
                if(Utility.FrameworkLogger.isLoggable(Level.FINER))
                    Trace.log(Utility.FrameworkLogger, Level.FINER, JavaFramework.class, "main",
                              "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40149");
                System.loadLibrary("vmchannel");
                if(Utility.FrameworkLogger.isLoggable(Level.FINER))
                    Trace.log(Utility.FrameworkLogger, Level.FINER, JavaFramework.class, "main",
                              "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40150");
            }
            catch(Throwable t)
            {
                if(Utility.FrameworkLogger.isLoggable(Level.WARNING))
                {
                    Trace.log(Utility.FrameworkLogger,
                              Level.WARNING,
                              JavaFramework.class,
                              "main",
                              "oracle.adfmf.resource.CDCInfoBundle",
                              "ADF-MF-40144",
                              new Object[] { t });
                }
            }
        }

        //
        // Output command line argument information
        // at log level TRACE_FINEST
        //
        if (args != null && args.length > 0)
        {
            if(Utility.FrameworkLogger.isLoggable(Level.FINEST))
            {
              for (int argCount = 0; argCount < args.length; argCount++) 
              {
                Trace.log(Utility.FrameworkLogger,
                          Level.FINEST,
                          JavaFramework.class,
                          "main",
                          "JavaFramework.main arg: {0}",
                          new Object[] { (args[argCount] != null) ? args[argCount] : "null" });
              }
            }
        } else 
        {
            if(Utility.FrameworkLogger.isLoggable(Level.INFO))
                Trace.log(Utility.FrameworkLogger,
                          Level.INFO,
                          JavaFramework.class,
                          "main",
                          "oracle.adfmf.resource.CDCInfoBundle",
                          "ADF-MF-40065");
        }

        // Initialize the FCM
        FeatureContextManager fcm = FeatureContextManagerFactory.getInstance(Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES);
        
        // Startup order: wait for the control channel, init, start, wait for device data, wait for
        // the hidden background feature, activate, then wait for the control channel again.
        // Broadcast is only enabled after all of this, so no outside traffic reaches features
        // before they are active.
        featureContext = fcm.getFeatureContext("_Control_Channel_");
        if (featureContext != null)
        {
          featureContext.isInitialized(); //Blocks until the control channel is initialized.
        }
        
        //Initialize all configured features
        fcm.init();
        
        //Start all features: control chanel, framework, background, and other configured ui features.
        fcm.start();
        
        /*
         * Make sure the querying of the device and required device params is complete 
         * before going further in case a required FeatureContext is waiting on those params: 
         */
        Model.waitForDeviceReady();

        featureContext = fcm.getFeatureContext("_HIDDEN_BACKGROUND_FEATURE_");      
        if (featureContext != null)
        {
          featureContext.isInitialized(); //Blocks until the required feature is initialized
        }
        
        // Activate all configured features
        fcm.activate();

        featureContext = fcm.getFeatureContext("_Control_Channel_");
        if (featureContext != null)
        {
          featureContext.isInitialized(); //Blocks until the control channel is initialized.
        }
        
        
        //Now we can we turn on the listeners to allow traffic from a potAdapter
        EventSourceManager.enableBroadcast();
        
        // If activation left no feature current, fall back to the default feature so something is
        // shown.
        if(Utility.isEmpty(fcm.getCurrentFeatureContextId()))
        {
            AdfmfContainerUtilities.gotoDefaultFeature();            
        }
    }
}
