package oracle.adfmf.config.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;
import java.util.logging.Level;

import oracle.adfmf.framework.ApplicationInformation;
import oracle.adfmf.framework.api.AdfmfContainerUtilities;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Process-wide holder of deployment paths and version data, obtained through getInstance. Most
 * values are computed on first use and then kept.
 */
public class Application
{

    protected String           activeVersion            = null;

    protected String           appDocumentsDirectory    = null;

    protected String           activeAppRootDirectory   = null;

    protected String           appId                    = null;

    protected String           appVer                   = null;

    private static Application s_instance               = null;

    /**
     * Records a version as available, with the given info or the current timestamp.
     * @param ver
     * @param appProps
     * @return true if the available versions file was saved
     */
    public boolean addAvailableVersion(String ver, String appProps)
    {
        boolean retval = true;

        try
        {
            File f = new File(this.getAvailableVersionPath());
            // The whole file is read, one entry is changed, and the file is written back, so a
            // version already listed is overwritten.
            Properties verNames = f.exists() ? Utility.loadPropertiesFromFile(f) : getAvailableVersions();
            // With no extra info, the current timestamp becomes the version's value.
            if (Utility.isEmpty(appProps))
            {
                verNames.setProperty(ver, Utility.getCurrentTimestamp());
            }
            else
            {
                verNames.setProperty(ver, appProps);
            }

            Utility.saveProperties(f, verNames);
        }
        catch (Throwable e)
        {
            // Any Throwable, including Errors, is logged and reported as false.
            Trace.log(Utility.PerformanceLogger, Level.WARNING, this.getClass(),
                      "addAvailableVersion", e);
            retval = false;
        }

        return retval;
    }

    public boolean addAvailableVersion(String ver)
    {
        return addAvailableVersion(ver, null);
    }

    public String getActiveDocumentsDirectory()
    {
        final String activateVersion = getActiveVersion();

        // With an active version the result is the document directory, the application version and
        // the active version joined by ConfigConstant.SLASH. Without one, it is the active root.
        String result = (null != activateVersion) ? getStagingDirectory(activateVersion) :
            getActiveApplicationRootDirectory();

        return result;
    }

    public String getActivateRoot()
    {
        return getActiveDocumentsDirectory();
    }

    /**
     * Get the currently active deployment package.
     *
     * @return version of the deployman active package, null returned if no deployman package is used.
     */
    public String getActiveVersion()
    {
        // A null result is not kept, so with no active package every call rereads active.dat.
        if (null == this.activeVersion)
        {
            parseVersionInfo();
        }

        return this.activeVersion;
    }

    private void parseVersionInfo()
    {
        BufferedReader br = null;
        try
        {
            File f = new File(getCurrentlyActiveFilePath());
            br = new BufferedReader(new FileReader(f));
            // active.dat holds the application version on its first line and the active version on
            // its second, as written by setActiveVersion.
            String tmpVer = br.readLine();
            final String tmpActiveVer = br.readLine();

            // The values are accepted only if the active root directory ends with the active
            // version name; otherwise both fields stay as they were.
            if (this.getActiveApplicationRootDirectory().endsWith(tmpActiveVer))

            {
                this.appVer = tmpVer;
                this.activeVersion = tmpActiveVer;
            }
        }
        catch (Throwable t)
        {

        }
        finally
        {
            Utility.closeSilently(br);
        }
    }


    /**
     * @return the directory where application artifacts have been deployed to.
     */
    public String getApplicationDocumentDirectory()
    {
        if (null == this.appDocumentsDirectory)
        {
            // Kept after the first call; debugIntialize can preset it.
            this.appDocumentsDirectory =
                    AdfmfJavaUtilities.getDirectoryPathRoot(AdfmfJavaUtilities.ApplicationDirectory);
        }

        return this.appDocumentsDirectory;
    }

    /**
     * @return the active application root directory
     */
    public String getActiveApplicationRootDirectory()
    {
        if (null == this.activeAppRootDirectory)
        {
            this.activeAppRootDirectory = Utility.getStorageLocations().getActiveDirectory();
        }
        return this.activeAppRootDirectory;
    }

    public void resetActiveApplicationRootDirectory()
    {
        // The cached root is cleared before the container reset, so the following call recomputes
        // it.
        this.activeAppRootDirectory = null;
        AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.framework.api.AdfmfContainerUtilitiesHandler",
                                                      "resetActiveApplicationRoot", null);
        getActiveApplicationRootDirectory(); //should return a default location at this point
    }

    /**
     * @return The AppID for this mobile application.
     */
    public String getApplicationId()
    {
        if (null == this.appId)
        {
            this.appId = InternalUtility.getApplicationInformation().getId();
        }
        return this.appId;
    }

    /**
     *
     * @return The Application Business Version for this mobile app.
     */
    public String getApplicationVersion()
    {
        File activeFile = new File(this.getCurrentlyActiveFilePath());

        // active.dat is parsed only when it exists and no version is held yet. Otherwise the
        // application information version is used, which stays null when that information is null.
        if (activeFile.exists() && null == this.appVer)
        {
            parseVersionInfo();
        }

        if (null == this.appVer)
        {
            // just use application version
            ApplicationInformation appInfo = InternalUtility.getApplicationInformation();
            if (null != appInfo)
            {
                this.appVer = appInfo.getVersion();
            }
        }

        return this.appVer;
    }

    public Properties getAvailableVersions()
    {
        File verFile = new File(getAvailableVersionPath());
        Properties props = new Properties();

        try
        {
            // If loading throws, the empty Properties created above is returned.
            props = Utility.loadPropertiesFromFile(verFile);
        }
        catch (Throwable e)
        {
            Trace.log(Utility.PerformanceLogger, Level.WARNING, this.getClass(),
                      "getAvailableVersions", e);
        }

        return props;
    }

    /**
     * Place to get access to the Application object that reflects the deployed package.
     *
     * @return The lone remaining application object.
     */
    public static Application getInstance()
    {
        if (null == s_instance)
        {
            // Created on first request; the constructor is private.
            s_instance = new Application();
        }

        return s_instance;
    }


    /**
     * Place to get access to the location of the current staging directory without the active version appended.
     *
     * @return Staging directory.
     */
    public String getStagingDirectory()
    {
        String stagingDir = this.getApplicationDocumentDirectory() +
              ConfigConstant.SLASH + getApplicationVersion();

        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
        {
            Trace.log(Utility.FrameworkLogger,Level.FINE,this.getClass(),"getStagingDirectory",
                    "Staging Directory: " + stagingDir);
        }

        return stagingDir;
    }

    /**
     * Place to get access to the location of the active staging directory
     * @param activeVersion
     * @return Staging directory.
     */
    public String getStagingDirectory(String activeVersion)
    {
       String stagingDir = getStagingDirectory();

       if ( activeVersion != null )
       {
          stagingDir = stagingDir + ConfigConstant.SLASH + activeVersion;
       }

       return stagingDir;
    }

    /**
     * Used to verify that the app contains the specified version.
     * @param versionName
     * @return true if the version is listed as available
     */
    public boolean isVersionAvailable(String versionName)
    {
        // Any listed version counts, whatever its stored value.
        return (getAvailableVersions().getProperty(versionName, null) != null);
    }


    /**
     * Removes a version from the available versions file.
     *
     * @param ver
     */
    public void removeAvailableVersion(String ver)
    {
        try
        {
            File f = new File(getAvailableVersionPath());
            Properties verNames = f.exists() ? Utility.loadPropertiesFromFile(f) : getAvailableVersions();
            verNames.remove(ver);
            Utility.saveProperties(f, verNames);
        }
        catch (Throwable e)
        {
            Trace.log(Utility.PerformanceLogger, Level.WARNING, this.getClass(),
                      "removeAvailableVersion", e);
        }
    }

    /**
     * @param activeVersion version to mark as active.
     * @return true if the indicated version is available and was written as active
     * @throws IOException
     */
    public boolean setActiveVersion(String activeVersion) throws IOException
    {
        boolean setActiveSucceded = false;

        // A version not listed in available.versions returns false and leaves active.dat
        // untouched.
        if (isVersionAvailable(activeVersion))
        {
            FileWriter fw = null;
            PrintWriter pw = null;

            try
            {
                File activeVer = new File(this.getCurrentlyActiveFilePath());
                Utility.touch(activeVer);
                // FileWriter truncates the file, so both lines are rewritten every time.
                fw = new FileWriter(activeVer);
                pw = new PrintWriter(fw);
                pw.println(this.getApplicationVersion());
                pw.println(activeVersion);
                this.activeVersion = activeVersion;
                setActiveSucceded = true;
            }
            finally
            {
               Utility.closeSilently(pw);
               Utility.closeSilently(fw);
            }
        }

        return setActiveSucceded;
    }

    public String getActiveVersionInfo()
    {
        final String activePackage = getActiveVersion();
        String versionInfo = null;

        if (null != activePackage)
        {
            versionInfo = getAvailableVersions().getProperty(activePackage);
        }
        return versionInfo;
    }


    protected String getAvailableVersionPath()
    {
        // available.versions sits inside the staging directory and so depends on the application
        // version. active.dat sits directly in the document directory.
        return getStagingDirectory() + ConfigConstant.SLASH + "available.versions";
    }

    protected String getCurrentlyActiveFilePath()
    {
        return getApplicationDocumentDirectory() + ConfigConstant.SLASH + "active.dat";
    }

    private Application()
    {


    }

    //especially needed because data physically stored on device will not be accessible when running in a test
  //environment.
  public void debugIntialize(String applicationId,String applicationVersion,String documentDirectory){
      // Only these three fields are preset; the active version and the root directory are still
      // computed on first use.
      appId=applicationId;
      appVer=applicationVersion;
      appDocumentsDirectory=documentDirectory;
  }




}
