/*
 * Reads launch settings from the maf.properties file under jvm/lib/ of an application folder: Java
 * command-line arguments, Java and JavaScript debug flags, the Java debug port and the application
 * controller name. A single instance is created lazily and then shared. Property loading comes
 * from PropertiesFile, which this class points at its file through getPropertiesFilePath.
 */
package oracle.adfmf.container.metadata.cvm;

import java.util.List;
import java.util.logging.Level;

import oracle.adfmf.metadata.PropertiesFile;
import oracle.adfmf.util.CommandLine;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class CvmProperties extends PropertiesFile {

    private static final String ADFMF_CVM_PROPERTIES_FILENAME = "maf.properties";
    private static final String ADFMF_CVM_PROPERTIES_FOLDER =
        "jvm/lib/";
    private static final String ADFMF_CVM_PROPERTIES_LOCATION = ADFMF_CVM_PROPERTIES_FOLDER + ADFMF_CVM_PROPERTIES_FILENAME;


    /**
     * These are key names looked up in maf.properties.
     */
    private static String ADFMF_CVM_PROPERTIES_KEY_JAVA_COMMANDLINE_ARGUMENT = "java.commandline.argument";
    private static String ADFMF_CVM_PROPERTIES_KEY_JAVA_DEBUG_ENABLED = "java.debug.enabled";
    private static String ADFMF_CVM_PROPERTIES_KEY_JAVA_DEBUG_PORT = "java.debug.port";
    private static String ADFMF_CVM_PROPERTIES_KEY_JAVASCRIPT_DEBUG_ENABLED = "javascript.debug.enabled";
    private static String ADFMF_CVM_PROPERTIES_APP_CONTROLLER = "application.controller";

    List arguments;
    private final String activeDir;
    /**
     * This is the shared instance set by the first call to getActiveConfig.
     */
    private static CvmProperties _instance;


    /**
     * Handles getting properties/data from the maf.properties file
     * @param applicationFolder String - The application folder
     */
    private CvmProperties(String applicationFolder) {
        this.activeDir = applicationFolder;
    }


    /**
     * The folder passed on the first call fixes the instance, and later calls with a different
     * folder still get that first instance. The synchronized modifier makes sure only one instance
     * is created.
     */
    public static synchronized CvmProperties getActiveConfig(String applicationFolder) {
        if (null == _instance) {
            _instance = new CvmProperties(applicationFolder);
        }

        return _instance;
    }


    /**
     * Returns a String which is the location of the maf.properties file to use
     * @return String The path of the properties file
     */
    @Override
    protected String getPropertiesFilePath() {
        // An active folder of "/app" gives "/app/jvm/lib/maf.properties".
        return (activeDir + "/" + ADFMF_CVM_PROPERTIES_LOCATION);
    }


    /**
     * Get the arguments defined in the file
     */
    public List getArguments() {
        // The argument list is read on first use and then kept, so later changes to the file are
        // not seen through this method.
        if (null == arguments) {
            arguments = getValuesForKey(ADFMF_CVM_PROPERTIES_KEY_JAVA_COMMANDLINE_ARGUMENT);
        }
        return arguments;
    }

    public boolean getJavaDebugEnabled() {
        boolean result = false;
        String propertyValue = getProperties().getProperty(ADFMF_CVM_PROPERTIES_KEY_JAVA_DEBUG_ENABLED);

        if (null != propertyValue) {
            // The result is true only for "true" in any letter case after trimming. A missing key,
            // "yes" or "1" all give false.
            result = propertyValue.trim().compareToIgnoreCase("true") == 0;
        }

        return result;
    }


    public int getJavaDebugPort() {
        // A debug port given on the command line takes priority over the file and is used even
        // when Java debugging is disabled. A non-numeric value throws NumberFormatException.
        String debugPort = CommandLine.getProperty("maf.properties.java.debug.port");
        if (!Utility.isEmpty(debugPort)) {
            return Integer.parseInt(debugPort);
        } else {
            // The port in the file is used only when java.debug.enabled is true. Otherwise the
            // method falls through to return 0.
            if (getJavaDebugEnabled()) {
                String propertyValue = getProperties().getProperty(ADFMF_CVM_PROPERTIES_KEY_JAVA_DEBUG_PORT);
                if (null != propertyValue) {
                    String portNumStr = propertyValue.trim();
                    if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
                        Trace.log(Utility.FrameworkLogger, Level.FINEST,
                                  getClass(), "getJavaDebugPort", "Debugging port found - returning debug port " +
                                  portNumStr);
                    }
                    // The trimmed value must be an integer. For example, " 8000 " returns 8000,
                    // while "abc" throws NumberFormatException.
                    return Integer.parseInt(portNumStr);
                }
                if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINEST,
                              getClass(), "getJavaDebugPort", "No setting" +
                              ADFMF_CVM_PROPERTIES_KEY_JAVA_DEBUG_PORT + " - returning debug port 0");
                }
            } else {
                if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINEST,
                              getClass(), "getJavaDebugPort", "Java debugging disabled - returning debug port 0");
                }
            }
            return 0; // if nothing is set or debug disabled, return port 0
        }
    }


    public boolean getJavaScriptDebugEnabled() {
        boolean result = false;
        // Follows the same rule as getJavaDebugEnabled, but for the JavaScript key.
        String propertyValue = getProperties().getProperty(ADFMF_CVM_PROPERTIES_KEY_JAVASCRIPT_DEBUG_ENABLED);

        if (null != propertyValue) {
            result = propertyValue.trim().compareToIgnoreCase("true") == 0;
        }

        return result;
    }

    public String getAppControllerName() {
        String result = null;
        String propertyValue = getProperties().getProperty(ADFMF_CVM_PROPERTIES_APP_CONTROLLER);

        if (null != propertyValue) {
            result = propertyValue.trim();
        }

        // A missing key, or a trimmed value for which Utility.isEmpty holds, falls back to
        // "ApplicationController".
        if (Utility.isEmpty(result)) {
            result = "ApplicationController";
        }

        return result;
    }
    
}
