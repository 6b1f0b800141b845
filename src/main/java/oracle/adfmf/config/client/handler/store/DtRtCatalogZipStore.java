package oracle.adfmf.config.client.handler.store;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * A wrapper of the existing FileSystemStore that will unzip the catalog zip archive
 *
 */

public class DtRtCatalogZipStore extends FileSystemStore {
  
  public DtRtCatalogZipStore() {
    super();
  }

  /**
   * Create the artifact and the catalog staging folder 
   * @param artifact
   * @return - absolute path as String
   * @throws IOException
   */
  public String create(Artifact artifact) throws IOException {
    // Writes the zip file. This throws if the file already exists.
    String path = super.create(artifact);
    File zippedCatalog = StoreUtils.getFile(artifact.getLocation(), artifact.getName(), artifact.getVersion());
    // The archive is unpacked into the shared catalog stage folder.
    StoreUtils.unzip(zippedCatalog, getCatalogStageFolder(artifact.getVersion()));
    
    // remove the zipped file once it has been unzipped
    super.delete(artifact);
    
    // The returned path names the zip file, which has already been deleted at this point.
    return path;
  }
  
  
  public boolean delete(Artifact artifact) throws IOException {
    // The unzipped catalog is removed before the zip file itself.
    deleteCatalogStage(artifact.getVersion());
    
    return super.delete(artifact);
  }
  
  public boolean deleteVersion(String version) throws IOException {
    deleteCatalogStage(version);
    return super.deleteVersion(version);
  }


  private void deleteCatalogStage(String version) {
    File aFile = new File(getCatalogStageFolder(version));
    if (aFile != null) {
      StoreUtils.deleteFolder(aFile);
    }
  }

  public String getCatalogStageFolder(String version) {
    // Build the path to the catalog folder
    String catalogDir = Application.getInstance().getStagingDirectory() +
      ConfigConstant.SLASH + "catalog";
    return catalogDir;
  }
  
  public Object getAndValidateArtifactExists(Artifact artifact, boolean doValidate) throws IOException {
    // The base class only checks that the file exists. The unzipped catalog check below replaces
    // the checksum and manifest checks.
    Object f = super.getAndValidateArtifactExists(artifact, false);
    if (!doValidate) {
      return f;
    }
    // Try to locate and get the staged CATALOG folder
    File staged = new File(getCatalogStageFolder(artifact.getVersion()));  
    if (!staged.exists()) {
      // Delete the catalog zip file itself, since its unzipped catalog is missing.
      super.delete(artifact); 
      String message =  Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11080", 
                                                  new Object[]{ artifact.getName(), artifact.getVersion() });
      AdfException ae = new AdfException(message, "ERROR");
      // The exception is logged only at FINE, then thrown.
      if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
        Trace.log(Utility.FrameworkLogger, 
                  Level.FINE, 
                  this.getClass(), 
                  "create", ae);
      }

      throw ae;
    }
    
    return f;
  }

}
