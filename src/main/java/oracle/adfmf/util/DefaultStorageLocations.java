/*
 * Supplies file-system locations for an application, each built by appending a fixed relative
 * segment to a root directory that defaults to "/tmp/test-app" and can be replaced through
 * setApplicationRootDirectory. The root-relative getters call getApplicationRootDirectory() rather
 * than reading the field, so changing the root moves every derived path. Several getters chain
 * through others (library, FAR, document and temporary directories), so those paths move with
 * their base. A few locations ignore the root and return constant relative paths, and the log file
 * location is null.
 */
package oracle.adfmf.util;

public class DefaultStorageLocations implements StorageLocations 
{
    /**
     * Default root used until the setter is called; with it, getLibraryDirectory yields
     * "/tmp/test-app/LIB".
     */
    private String applicationRootDirectory = "/tmp/test-app";

    public DefaultStorageLocations() {}
    
    public String getActiveDirectory() 
    {
        return getApplicationRootDirectory() + "/active";
    }

    public String getEmbeddedAdfmfManifestPropertiesFileLocation() 
    {
        return getApplicationRootDirectory() + "/" 
                + ".adf/META-INF/adfmf-manifest.properties";
    }
    
    public String getAdfConfigXmlFileLocation() 
    {
        return getApplicationRootDirectory() + "/" 
                + ".adf/META-INF/adf-config.xml";
    }

    public String getAdfmfConfigXmlFileLocation() 
    {
        return getApplicationRootDirectory() + "/" 
                + ".adf/META-INF/maf-config.xml";
    }
    
    public String getAdfmfSkinsXmlFileLocation() 
    {
        return getApplicationRootDirectory() + "/" + "maf-skins.xml";
    }

    public String getAdfmfApplicationXmlFileLocation() 
    {
        return getApplicationRootDirectory() + "/" + 
                ".adf/META-INF/maf-application.xml";
    }

    public String getApplicationRootDirectory() 
    {
        return applicationRootDirectory;
    }

    /**
     * The value is not checked: a null root turns derived paths into strings like "null/active",
     * and a trailing slash gives double slashes such as "/tmp/test-app//LIB".
     */
    public void setApplicationRootDirectory(String applicationRootDirectory)
    {
        this.applicationRootDirectory = applicationRootDirectory;
    }

    public String getConnectionsXmlFileLocation() 
    {
        return getApplicationRootDirectory() + "/" + 
                ".adf/META-INF/connections.xml";
    }

    public String getWsmAssemblyXmlFileLocation() 
    {
        return getApplicationRootDirectory() + "/" + 
                ".adf/META-INF/wsm-assembly.xml";
    }
    
    /**
     * Relative path independent of the root, and the same value that getDefaultImageFileLocation
     * returns.
     */
    public String getDefaultIconFileLocation() 
    {
        return "www/css/images/adf.nativeframework.missing.png";
    }
    
    public String getDefaultImageFileLocation() 
    {
        return "www/css/images/adf.nativeframework.missing.png";
    }
    
    public String getDeviceOnlyDirectory() 
    {
        return getApplicationRootDirectory() + "/device-only";
    }

    public String getDocumentDirectory() 
    {
        return getApplicationRootDirectory() + "/documents";
    }

    public String getDotAdfMetaInfDirectory() 
    {
        return getApplicationRootDirectory() + "/" + ".adf/META-INF";
    }

    public String getDownloadDirectory() 
    {
        return getApplicationRootDirectory() + "/download";
    }

    public String getFarDirectory() 
    {
        return getApplicationRootDirectory() + "/FARs";
    }

    /**
     * Built from getLibraryDirectory, so the default root gives
     * "/tmp/test-app/LIB/maf.properties".
     */
    public String getJvmPropertiesFileLocation() 
    {
        return getLibraryDirectory() + "/" + "maf.properties";
    }

    public String getLibraryDirectory() 
    {
        return getApplicationRootDirectory() + "/" + "LIB";
    }

    /**
     * Returns null rather than a path, so a caller has to handle a missing log file location.
     */
    public String getLogFileLocation() 
    {
        return null;
    }

    public String getLoggingPropertiesFileLocation() 
    {
        return getLibraryDirectory() + "/" + "logging.properties";
    }

    public String getMetaInfDirectory() 
    {
        return getApplicationRootDirectory() + "/" + "META-INF";
    }

    public String getPrivateDirectory() 
    {
        return getApplicationRootDirectory() + "/" + "private";
    }

    public String getAppControllerDirectory() 
    {
        return getFarDirectory() + "/" + "www";
    }
    
    /**
     * Appends "www" to a directory that already ends in "www", giving "/tmp/test-app/FARs/www/www"
     * with the default root.
     */
    public String getAppControllerPublicHtmlDirectory() 
    {
        return getAppControllerDirectory() + "/" + "www";
    }
    
    public String getPublicHtmlDirectory() 
    {
        return getApplicationRootDirectory() + "/" + "www";
    }

    /**
     * Resolves to the same file as getLoggingPropertiesFileLocation.
     */
    public String getResourceLoggingPropertiesFileLocation() 
    {
        return getLibraryDirectory() + "/" + "logging.properties";
    }

    public String getStageDirectory()
    {
        return getApplicationRootDirectory() + "/stage";
    }

    public String getTemporaryDirectory() 
    {
        return getApplicationRootDirectory() + "/tmp";
    }
    
    /**
     * Chains through getDocumentDirectory, giving "/tmp/test-app/documents/baseProfiles" by
     * default.
     */
    public String getBaseProfilesDirectory() 
    {
        return getDocumentDirectory() + "/baseProfiles";
    }

    /**
     * Relative path that does not depend on the root directory.
     */
    public String getMobileConfigFileLocation()
    {
        return "public_html/adfc-mobile-config.xml";
    }
    
    public String getSyncConfigFileLocation() 
    {
        return getApplicationRootDirectory() + "/" + 
                ".adf/META-INF/sync-config.xml";
    }    
    
    /**
     * Reuses the temporary directory, so sync storage and temporary files share
     * "/tmp/test-app/tmp" by default.
     */
    public String getSyncStorageDirectory() 
    {
        return getTemporaryDirectory();
    }

    public String getMafPluginsXmlFileLocation()
    {
        return getApplicationRootDirectory() + "/" + 
                ".adf/META-INF/maf-plugins.xml";
    }
}
