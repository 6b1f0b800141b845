/*
 * Keeps each artifact as one file whose path StoreUtils.getFile derives from the artifact's
 * location, name and version. create refuses an existing file and then streams the artifact's
 * input into it through write, while update rewrites a file that must already exist. Both delete
 * methods refuse a version that isLocked reports as locked. getAndValidateArtifactExists checks
 * that the file exists and, when asked, validates it by MD5 checksum or by comparing last-modified
 * times with the version's manifest. The manifest methods pass through to StoreUtils, defaulting
 * the name to manifest.properties.
 */
package oracle.adfmf.config.client.handler.store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.handler.AppManifestConfiguration;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * The FileSystemStore is responsible for all I/O to various
 * asset types.  
 *
 */
public class FileSystemStore extends ConfigurationStore {

  /** The absolute root path where the artifacts will be placed.*/
  protected String root = null;


  public FileSystemStore() {
    super();
  }

  /**
   * Returns the absolute path to the file.
   */
  public String getFilePath(Artifact artifact) throws IOException {
    // Resolves the path the same way as create, delete and getAndValidateArtifactExists, so all of
    // them address the same file.
    File f = StoreUtils.getFile(artifact.getLocation(), artifact.getName(), artifact.getVersion());
    return f.getAbsolutePath();
  }

  /**
   * Create Artifact means create an instance of a File of the appropriate name and then stream
   * contents of this artifact to file.
   *
   * Will throw an exception if the file already exists or the attempt to create the artifact fails.
   *
   * @param artifact
   * @throws IOException
   */
  public String create(Artifact artifact) throws IOException {
    File f = StoreUtils.getFile(artifact.getLocation(), artifact.getName(), artifact.getVersion());
    // An existing file is an error rather than an overwrite, so callers that restage must delete
    // first, and update is the path for rewriting.
    if (f.exists()) {
      String message =
        Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11084", new Object[] { artifact.getName(),
          artifact.getVersion() });
      AdfException ae = new AdfException(message, "ERROR");
      Trace.log(Utility.FrameworkLogger, this.getClass(), "create", ae);

      throw ae;
    }
    write(f, artifact);

    // Subclasses such as DtRtCatalogZipStore return this absolute path from their own create.
    return f.getAbsolutePath();
  }

  /**
   * Refuses to delete a locked version; otherwise deletes
   * the artifact's file.
   *
   */
  public boolean delete(Artifact artifact) throws IOException {
    // The lock check comes first, so a locked version keeps its file and the caller gets
    // ADF-MF-11079 instead of a false result. Otherwise File.delete reports failure as false, not
    // as an exception.
    if (isLocked(artifact.getVersion())) {
      String message =
        Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11079", new Object[] { artifact.getVersion() });
      throw new AdfException(message, "ERROR");
    }
    return StoreUtils.getFile(artifact.getLocation(), artifact.getName(), artifact.getVersion()).delete();
  }

  /**
   * Refuses to delete a locked version; otherwise deletes
   * the version's location.
   * 
   */
  @Override
  public boolean deleteVersion(String version) throws IOException {
    if (isLocked(version)) {
      String message =
        Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11079", new Object[] { version });
      throw new AdfException(message, "ERROR");
    }
    
    // An empty location means the version alone selects the File to delete, and a failed delete
    // returns false.
    return StoreUtils.getFile("", version).delete();
  }

  /**
   * @inheritDoc
   */
  public void update(Artifact artifact) throws IOException {
    // Validation is off, so update only requires that the file exists and then overwrites its
    // contents from the artifact stream.
    write((File) getAndValidateArtifactExists(artifact, false), artifact);
  }

  /**
   * @inheritDoc
   */
  public Object getAndValidateArtifactExists(Artifact artifact, boolean doValidate) throws IOException {
    File f = StoreUtils.getFile(artifact.getLocation(), artifact.getName(), artifact.getVersion());
    if (!f.exists()) {
      logMessageAndThrowException(Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                            "ADF-MF-11080",
                                                            new Object[] { artifact.getName(),
                                                                           artifact.getVersion() }));
    }
    if (!doValidate) {
      return f;
    }
    // validate by checksum when one is given, otherwise by the manifest's last-modified time
    if (artifact.getChecksum() != null) {
      // A supplied checksum takes precedence, and the manifest timestamps are then not consulted.
      if (!Utility.isMD5Checksum(f, artifact.getChecksum())) {
        logMessageAndThrowException(Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                              "ADF-MF-11082",
                                                              new Object[] { artifact.getName() }));
      }
    } else {
      try {
        Properties manifest;
        AppManifestConfiguration amiArtifact;
        // Artifacts of type amd skip the timestamp comparison, and so does a version whose
        // manifest is null. Both then pass validation.
        if (!artifact.getType().equals("amd")) {
          manifest = getManifest("manifest.properties", artifact.getVersion());
          if (manifest != null) {
            String json = manifest.getProperty(artifact.getName());
            amiArtifact = (AppManifestConfiguration) JSONBeanSerializationHelper.fromJSON(AppManifestConfiguration.class, 
                                                                                    json);
            // Both timestamps are parsed as base-10 longs. For example, an artifact time of 1700
            // against a manifest time of 1600 fails with ADF-MF-11083, while 1600 against 1700
            // passes. An artifact time of 0 fails whatever the manifest says.
            long RTartifactLastModified = Long.parseLong(artifact.getLastModified(), 10);
            long amiLastModified = Long.parseLong(amiArtifact.getLastModified(), 10);
            if ((RTartifactLastModified == 0) || (amiLastModified < RTartifactLastModified)) {
              logMessageAndThrowException(Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                                    "ADF-MF-11083",
                                                                    new Object[] { artifact.getName() }));
            }
          }
        }
      } catch (Exception e) {
        // Any exception raised while reading the manifest ends here and is reported as
        // ADF-MF-11081. This includes a failed JSON conversion, a null converted entry, or an
        // unparsable number.
        logMessageAndThrowException(Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                              "ADF-MF-11081",
                                                              new Object[] { artifact.getName(),
                                                                             artifact.getVersion() }));
      }
    }

    return f;
  }

  /**
   * @inheritDoc
   */
  public Properties getManifest(String version) throws IOException {
    return StoreUtils.getManifest("manifest.properties", version);
  }

  /**
   * @inheritDoc
   */
  public Properties getManifest(String name, String version) throws IOException {
    return StoreUtils.getManifest(name, version);
  }

  /**
   * root is only stored and returned here. The paths built in this class come from
   * StoreUtils.getFile and do not use it.
   */
  public String getRoot() {
    return root;
  }

  /**
   * @inheritDoc
   */
  public void saveManifest(Properties properties, String version) throws IOException {
    StoreUtils.saveManifest(properties, "manifest.properties", version);
  }

  /**
   * @inheritDoc
   */
  public void saveManifest(Properties properties, String name, String version) throws IOException {
    StoreUtils.saveManifest(properties, name, version);
  }

  public void setRoot(String root) {
    this.root = root;
  }

  /**
   * Copies the artifact's input stream into the given file.
   */
  protected void write(File f, Artifact artifact) {

    // Both streams start null so the finally block can close whichever were opened before a
    // failure.
    InputStream is = null;
    FileOutputStream fos = null;

    try {
      // get the inputstream first
      try {
        is = artifact.getInputStream();
      } catch (AdfInvocationRuntimeException ive) {
        // This runtime exception is passed on unchanged, while any other failure to open the input
        // becomes ADF-MF-11085.
        throw ive;
      } catch (Throwable t) {
        String er =
          Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                    "ADF-MF-11085",
                                    new Object[] { artifact, t.getLocalizedMessage() });
        AdfException ae = new AdfException(er, "ERROR");

        throw ae;
      }

      //create the destination file and its parent dir
      try {
        // The input stream is obtained before touching, so an artifact whose stream cannot be
        // opened leaves no new file behind.
        Utility.touch(f);
      } catch (Throwable t) {
        String er =
          Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                    "ADF-MF-11086",
                                    new Object[] { f, t.getLocalizedMessage() });
        throw new AdfException(er, "ERROR");
      }

      try {
        // Opening the output truncates the touched file, so copying starts from an empty file.
        fos = new FileOutputStream(f);
      } catch (Throwable t) {
        String er =
          Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                    "ADF-MF-11086",
                                    new Object[] { f, t.getLocalizedMessage() });
        throw new AdfException(er, "ERROR");
      }

      // copy the artifact into the destination file
      try {
        // On a copy failure the partly written file stays in place, and ADF-MF-11087 names the
        // artifact and the file.
        Utility.copyAsBytes(is, fos);
      } catch (Throwable t) {
        String er =
          Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                    "ADF-MF-11087",
                                    new Object[] { artifact, f });
        throw new AdfException(er, "ERROR");
      }

    } finally {
      // Both streams are closed on every path, including each failure above.
      Utility.closeSilently(is);
      Utility.closeSilently(fos);
    }
  }
}
