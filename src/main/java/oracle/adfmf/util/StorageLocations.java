package oracle.adfmf.util;

/**
 * The locations of the files and directories the framework reads and writes.
 * The default set is {@link DefaultStorageLocations}; the container hands its own set
 * to the framework with the environment (see {@link Utility#setStorageLocations}).
 */
public interface StorageLocations
{
  public String getActiveDirectory();
  public String getEmbeddedAdfmfManifestPropertiesFileLocation();
  public String getAdfConfigXmlFileLocation();
  public String getAdfmfConfigXmlFileLocation();
  public String getAdfmfSkinsXmlFileLocation();
  public String getAdfmfApplicationXmlFileLocation();
  public String getApplicationRootDirectory();
  public String getConnectionsXmlFileLocation();
  public String getWsmAssemblyXmlFileLocation();
  public String getDefaultIconFileLocation();
  public String getDefaultImageFileLocation();
  public String getDeviceOnlyDirectory();
  public String getDocumentDirectory();
  public String getDotAdfMetaInfDirectory();
  public String getDownloadDirectory();
  public String getFarDirectory();
  public String getJvmPropertiesFileLocation();
  public String getLibraryDirectory();
  public String getLogFileLocation();
  public String getLoggingPropertiesFileLocation();
  public String getMetaInfDirectory();
  public String getPrivateDirectory();
  public String getAppControllerDirectory();
  public String getAppControllerPublicHtmlDirectory();
  public String getPublicHtmlDirectory();
  public String getResourceLoggingPropertiesFileLocation();
  public String getStageDirectory();
  public String getTemporaryDirectory();
  public String getBaseProfilesDirectory();
  public String getMobileConfigFileLocation();
  public String getSyncConfigFileLocation();
  public String getSyncStorageDirectory();
  public String getMafPluginsXmlFileLocation();
}
