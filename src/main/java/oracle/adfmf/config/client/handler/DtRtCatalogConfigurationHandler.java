package oracle.adfmf.config.client.handler;

import java.io.File;
import java.io.IOException;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.performance.StopWatch;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Builds its manifest from a downloaded catalog.zip and catalog.json rather than a
 * manifest.properties file. Catalog entries are staged as raw files.
 */
public class DtRtCatalogConfigurationHandler extends AppManifestConfigurationHandler {

  private static final float _CATALOG_ZIP_DOWNLOAD_INCREMENT = 25.0f;

  public DtRtCatalogConfigurationHandler() {
    super();
  }

  /**
   * Stages the catalog entries of the given artifact and then deletes the
   * downloaded catalog zip.
   *
   * @param artifact
   * @throws IOException when the artifact cannot be staged
   */
  public void stage(Artifact artifact)  throws IOException {
    // If super.stage throws, the zip is not deleted.
    super.stage(artifact);
    
    Artifact zipCatalog = getZipArtifact(artifact);
    
    // delete the zip catalog now that its content has been staged.
    zipCatalog.getHandler().getStore().delete(zipCatalog);
  }
  
   /**
    * Checks whether the catalog version of the artifact (or the latest
    * catalog version when the artifact has none) is not yet available.
    *
    * @param artifact that describes the artifcat to check for changes
    * @throws Throwable when the catalog versions cannot be retrieved
    * @return boolean true if the catalog version is not among the available versions
    */
  public boolean hasConfigurationChanges(Artifact artifact)
    throws Throwable {
    
    // Without an explicit version, the latest catalog version is fetched, which stages
    // catalogVersions.dat again. If no catalog versions exist, this returns false.
    String catalogVersion = artifact.getVersion();
    
    if (catalogVersion == null)
    {
      catalogVersion = new DtRtCatalogsConfigurationHandler().getLatestVersion();
    }
        
    Set availableVersions = Application.getInstance().getAvailableVersions().keySet();
    if (catalogVersion != null && !availableVersions.contains(catalogVersion))
      return true;
      
    return false;
  
  }
    
  /**
   * Only the checksum survives from the catalog entry, and the operation is always "raw".
   * stageManifestEntry therefore deletes any local copy for the version before staging.
   */
  protected AppManifestConfiguration getManifestConfiguration(Properties manifest, String key) throws Exception {
    DtRtCatalogConfiguration dtrtConfig = 
      (DtRtCatalogConfiguration)JSONBeanSerializationHelper.fromJSON(DtRtCatalogConfiguration.class, 
                                                                     manifest.getProperty(key));
    // Create a fake AppManifestConfiguration for processing non clone operations.
    AppManifestConfiguration appManifestConfig = new AppManifestConfiguration();
    appManifestConfig.setChecksum(dtrtConfig.getChecksum());
    appManifestConfig.setOperation("raw");

    return appManifestConfig;
  }

  /**
   * Override the serialization of the AppManifestConfiguration for the 
   * __ALL__/clone resource entry, as the catalog.json does not have an 
   * entry for this.
   * 
   *
   * @return The JSON string representing the all manifest configuration
   */
  protected String getCloneJson() {
    AppManifestConfiguration all = new AppManifestConfiguration();
    all.setOperation("clone");

    try {
      return JSONBeanSerializationHelper.toJSON(all).toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
  
  /**
   * Stages the catalog zip for the given artifact if it does not exist locally.
   * 
   * @param artifact - catalog.zip
   * @throws IOException
   */
  protected void getCatalogZip(Artifact artifact) throws IOException {
    Artifact zip = getZipArtifact(artifact);
    // The previous version label is carried over to the zip artifact before it is staged.
    zip.setPrevVersionLabel(artifact.getPrevVersionLabel());
    
    if (!zip.getHandler().getStore().exists(zip, true)) {
      
      StopWatch stopWatch = new StopWatch();
      String message = Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40052", new Object[] { });
        if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
        Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                  Utility.getSimpleClassName(this.getClass()), 
                  message);
      }
      
      updateProgress("catalog.zip", message);
      
      stopWatch.start();
      zip.getHandler().stage(zip);
      // The zip download adds its own 25 on top of the clone and entry shares. stage later resets
      // the total to 100.
      updateProgress("catalog.zip", Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40053", new Object[] { Double.valueOf(stopWatch.stop()) }), 
                     _CATALOG_ZIP_DOWNLOAD_INCREMENT);
      
    } 
  }

  private Artifact getZipArtifact(Artifact artifact) {
    // Create an artifact to get the catalog zip from the server
    return new Artifact("catalog.zip", "zip", artifact.getVersion());
  }

  protected Properties getManifest(Artifact artifact) throws AdfException, IOException 
  {
    // factored to download the catalog zip file
    getCatalogZip(artifact);
    
    // retrieve the local version
    Application instance = Application.getInstance();
    String activeVersion = instance.getActiveVersion();
    
    // create a fake manifest from the entries of the catalog.json
    Properties manifest = new Properties();
    String catalogJson = Utility.loadJSONFile(new File(Application.getInstance().getStagingDirectory() + 
                                                       ConfigConstant.SLASH + ConfigConstant.CATALOG_JSON));

    try {
      JSONObject contentRepositoryCatalog = 
        new JSONObject(catalogJson).getJSONObject("contentRepositoryCatalog");

      // the catalog.json has no entry for the full clone
      manifest.setProperty(AppManifestConfigurationHandler.ALL_MANIFEST_KEY, getCloneJson());

      // getManifest changes the artifact's version to the catalog's customizationVersion. stage
      // reads the version only after this call, so entries are staged under that version.
      artifact.setVersionInfo(contentRepositoryCatalog.getString("versionLabel"));
      
      artifact.setVersion(contentRepositoryCatalog.getString("customizationVersion"));

      if (contentRepositoryCatalog != null) 
      {
        JSONArray listings = contentRepositoryCatalog.getJSONArray("listing");

        for (int i=0; i < listings.length(); i++) {
          JSONObject entry = listings.getJSONObject(i);
          // Entries are keyed by path, so a repeated path keeps only its last listing.
          manifest.setProperty(entry.getString("path"), entry.toString());
        }
      }
      } catch (JSONException e) {
        // The raw catalog text is included in the error message.
        String message = Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11090", new Object[] { catalogJson,
                                                                                                                      e.getLocalizedMessage() });
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, getClass(), "getManifest", message);
        throw new AdfException(message, "ERROR");
      }
    
      return validateManifest(version, instance, activeVersion, manifest);
    }
  }
