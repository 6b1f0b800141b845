package oracle.adfmf.config.client.handler;

import java.io.IOException;
import java.util.logging.Level;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.handler.store.StoreUtils;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * This handler sits on the client side and gets the list of catalog versions
 * from the server and stores them for retrieval.
 * 
 */
public class DtRtCatalogsConfigurationHandler extends FileBasedConfigurationHandler {
  
  /**
   * Handles catalogVersions.dat, the list of catalog versions offered by the server.
   */
  public DtRtCatalogsConfigurationHandler() {
    super();
    
    if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), 
                Utility.getSimpleClassName(this.getClass()), 
                "CREATED: "+Utility.getSimpleClassName(this.getClass()));
    }

  }

  /**
   * 
   * @param artifact
   * @throws IOException
   */
  public void stage(Artifact artifact)  throws IOException 
  {
    // clean up the store before staging
    if (store.exists(artifact, false))
    {
      // Deleting before create forces a fresh copy on every stage call instead of reusing a stale
      // one.
      store.delete(artifact);
    }
    store.create(artifact);
  }
  
  /**
   * Use the client side catalogVersions to get the version label
   * for a given catalog version.
   * 
   *
   * @param catalogVersion 
   * 
   * @return A String representing the version label for the customization version
   * 
   * @throws oracle.adfmf.framework.exception.AdfException 
   */
  public String getVersionLabel(String catalogVersion) throws AdfException {
    // Linear search by application version. Returns null when the list is empty or nothing
    // matches.
    DtRtCatalogVersionInfo[] versionInfo = getCatalogVersionInfo();
    
    if (versionInfo == null || versionInfo.length == 0) return null;
    
    for (int i = 0; i < versionInfo.length; i++) {
      if (versionInfo[i].getApplicationVersion().equals(catalogVersion)) {
        return versionInfo[i].getVersionLabel();
      }
    }
    
    return null;
  }
  
  /**
   * The version for the first version catalog that the server
   * makes available.
   * 
   *
   * @return versionLabel of the version used for the initial customization
   * @throws AdfException
   */
  public String getStartVersionLabel() throws AdfException {
    DtRtCatalogVersionInfo[] versionInfo = getCatalogVersionInfo();
    
    if (versionInfo == null || versionInfo.length == 0) return null;
       
    // The first listing entry is treated as the start version, so this relies on the server's
    // listing order.
    return versionInfo[0].getVersionLabel();
  }
  
  /**
   * Returns null rather than an empty array when no versions exist.
   */
  public String[] getCatalogVersions() throws AdfException {
    String[] versions = null;
    DtRtCatalogVersionInfo[] versionInfo = getCatalogVersionInfo();
    
    if (versionInfo != null && versionInfo.length > 0) {
      int length = versionInfo.length;
      versions = new String[length];
      
      for (int i = 0; i < length; i++) {
        versions[i] = versionInfo[i].getApplicationVersion();
      }
    }
    
    return versions;
  }
  
  public String getLatestVersion() throws AdfException {
    DtRtCatalogVersionInfo[] versionInfo = getCatalogVersionInfo();
    
    if (versionInfo == null || versionInfo.length == 0) return null;

    // The last listing entry is treated as the latest version.
    return versionInfo[versionInfo.length - 1].getApplicationVersion();
  }

  /**
   * Every getter above calls this, and each call stages the versions file again before parsing it.
   */
  public DtRtCatalogVersionInfo[] getCatalogVersionInfo() throws AdfException {
    Artifact artifact = 
          new Artifact("catalogVersions.dat", "versions", "");
    DtRtCatalogsConfigurationHandler handler = 
                        (DtRtCatalogsConfigurationHandler)HandlerFactory.getInstance().getHandlerByType("versions");
    DtRtCatalogVersionInfo[] dtRtCatalogVersionInfo = null;
    String content = null;

    try {
      // Stage each time to pick up tail end changes
      handler.stage(artifact);
      content = 
          Utility.loadJSONFile(StoreUtils.getFile(artifact.getName(), artifact.getVersion()));
 
      JSONObject contentRepositoryCatalogs = 
        new JSONObject(content).getJSONObject("contentRepositoryCatalogs");
      
      // A missing "listing" array inside the catalogs object ends up in the catch below.
      if (contentRepositoryCatalogs != null) {
        JSONArray listings = contentRepositoryCatalogs.getJSONArray("listing");

        int length = listings.length();
        dtRtCatalogVersionInfo = new DtRtCatalogVersionInfo[length];
        
        for (int i = 0; i < length; i++) {
          dtRtCatalogVersionInfo[i] = (DtRtCatalogVersionInfo)JSONBeanSerializationHelper.fromJSON(DtRtCatalogVersionInfo.class, 
                                                                                                   listings.get(i));
        }
      }
    } catch (Throwable e) {
      // content is null here if loading the file failed before parsing.
      String message = Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11089", new Object[] { content,
                                                                                                                    e.getLocalizedMessage() });
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, getClass(), "getCatalogVersionInfo", message);
      throw new AdfException(message, "ERROR");
    }
    
    return dtRtCatalogVersionInfo;
  }

}
