package oracle.adfmf.config.client.handler.store;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * The CloneSystemStore creates a staged copy of the active application version on the device,
 * which can then serve as the baseline for a new version.
 */
public class CloneSystemStore extends ConfigurationStore {


  /**
   * Only these top-level folders of the active root are copied. Names must match exactly, case
   * included, relative to the root.
   */
  private static final List storageLocationFolders = Arrays
      .asList(new String[] { ".adf", "Configuration", "de", "FARs", "jvm", "lib", "META-INF", "user", "www" });
  
  
  public CloneSystemStore() {
    super();
  }

  /**
   * Replaces the staged copy by deleting and recreating it.
   */
  public void update(Artifact artifact) throws IOException {
    // delete throws for a locked version, so a locked version is never recreated.
    delete(artifact);
    create(artifact);
  }

  /**
   * Create Artifact means two things: - zip up the required folders of the active application
   * - unzip that archive into the staging directory of the artifact's version
   *
   * @param artifact
   * @return always null
   * @throws IOException
   */
  public String create(Artifact artifact) throws IOException {
    Application app = Application.getInstance();

    // Every call writes the same archive path under the temporary directory root, overwriting the
    // previous archive. The archive is not removed afterwards.
    String zipFilePath =
      AdfmfJavaUtilities.getDirectoryPathRoot(AdfmfJavaUtilities.TemporaryDirectory) + ConfigConstant.SLASH +
      "temp-stage.zip";

    // zip the active application into a temporary archive
    zipDirectory(app.getActivateRoot(), zipFilePath);

    // unpack the archive into the staging location
    StoreUtils.unzip(new File(zipFilePath), Application.getInstance().getStagingDirectory(artifact.getVersion()));

    // Unlike FileSystemStore.create, no path is returned. getAndValidateArtifactExists returns the
    // staging directory.
    return null;
  }

  /**
   * Refuses to delete a locked version; otherwise removes the
   * staging directory of the artifact's version.
   *
   */
  public boolean delete(Artifact artifact) throws IOException {
    // A locked version is rejected before any file is touched.
    if (isLocked(artifact.getVersion())) {
      String message =
        Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11079", new Object[] { artifact.getVersion() });
      throw new AdfException(message, "ERROR");
    }

    File dir = new File(Application.getInstance().getStagingDirectory(artifact.getVersion()));

    StoreUtils.deleteFolder(dir);

    return true;
  }

  /**
   * Refuses to delete a locked version; otherwise removes the
   * staging directory of that version.
   *
   */
  @Override
  public boolean deleteVersion(String version) throws IOException {
    if (isLocked(version)) {
      String message =
        Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11079", new Object[] { version });
      throw new AdfException(message, "ERROR");
    }

    File dir = new File(Application.getInstance().getStagingDirectory(version));

    StoreUtils.deleteFolder(dir);
    
    return true;
  }

  /**
   * Checks whether the staged copy exists (its FARs folder is present) and,
   * when validating, that its total size matches the active application.
   */
  public Object getAndValidateArtifactExists(Artifact artifact, boolean doValidate) throws IOException {
    String stagingDirStr = Application.getInstance().getStagingDirectory(artifact.getVersion());
    String activateDirStr = Application.getInstance().getActivateRoot();

    // Existence is judged only by the FARs subfolder of the staged copy.
    File stagingDir = new File(stagingDirStr + ConfigConstant.SLASH + "FARs");
    File activateDir = new File(activateDirStr);

    if (!stagingDir.exists()) {
      logMessageAndThrowException(Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                            "ADF-MF-11080",
                                                            new Object[] { artifact.getName(),
                                                                           artifact.getVersion() }));
    }
    if (!doValidate) {
      return stagingDirStr;
    }
    // Validation compares total byte counts only. Trees of equal size but different content pass.
    if (getFolderSize(activateDir) != getFolderSize(new File(stagingDirStr))) {
      logMessageAndThrowException(Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                            "ADF-MF-11081",
                                                            new Object[] { artifact.getName(),
                                                                           artifact.getVersion() }));
    }
    return stagingDirStr;
  }

  /**
   * Calculate the total cumulative size of this folder and contained files
   */
  private long getFolderSize(File folder) {
    long foldersize = 0;

    // listFiles returns null for a non-directory or on an I/O error. Either case counts as 0
    // bytes.
    File[] filelist = folder.listFiles();
    if (filelist == null) {
      return foldersize;
    }
    
    for (int i = 0; i < filelist.length; i++) {
      if (filelist[i].isFile()) {
        foldersize += filelist[i].length();
      } else {
        // Subfolders are summed recursively. For example, a 100-byte file plus a subfolder holding
        // a 50-byte file gives 150.
        foldersize += getFolderSize(filelist[i]);
      }
    }
    return foldersize;
  }


  //
  // Properties Methods delegate to
  // StoreUtils
  //

  /**
   * @inheritDoc
   */
  @Override
  public Properties getManifest(String version) throws IOException {
    return StoreUtils.getManifest("manifest.properties", version);
  }

  /**
   * @inheritDoc
   */
  @Override
  public Properties getManifest(String name, String version) throws IOException {
    return StoreUtils.getManifest(name, version);
  }

  /**
   * @inheritDoc
   */
  @Override
  public void saveManifest(Properties properties, String version) throws IOException{
    StoreUtils.saveManifest(properties, "manifest.properties", version);
  }

  /**
   * @inheritDoc
   */
  @Override
  public void saveManifest(Properties properties, String name, String version) throws IOException {
    StoreUtils.saveManifest(properties, name, version);
  }


  /**
   * Utility that creates a zip file containing the files of the required
   * top-level folders of the target directory.
   * 
   * @param dir
   * @param zipfile
   * @exception IOException
   */
  final public static void zipDirectory(String dir, String zipfile) throws IOException {
    ZipOutputStream zout = null;

    try {
      File d = new File(dir);
      File zdir = new File(zipfile);
      // FileOutputStream replaces any existing archive. The stream is closed in finally even if
      // zipping fails part way.
      zout = new ZipOutputStream(new FileOutputStream(zdir));
      zipRequiredDirs(d, zout);
    } finally {
     Utility.closeSilently(zout);
    }
  }
  
  private final static void zipRequiredDirs(File dir, ZipOutputStream zout) throws IOException {
    // dir must be an existing directory. Otherwise listFiles returns null and the loop throws
    // NullPointerException.
    File[] files = dir.listFiles();
    int i = 0;
      
    for (i = 0; i < files.length; i++) {
      if (isValidDirectory(dir, files[i])) {
        zip(files[i], dir, zout); 
      }
    }
  }

  /**
   * baseDirectoryName stays the application root through the recursion, so entry names keep their
   * top folder. For example, root "/a/app" and file "/a/app/www/i.html" give "www/i.html".
   */
  final private static void zip(File collection, File baseDirectoryName, ZipOutputStream zout) throws IOException {
    File[] fArray = collection.listFiles();
    byte[] readBuffer = new byte[8192];
    int bytesIn = 0;
    
    // loop through dirList, and zip the files
    for (int i = 0; i < fArray.length; i++) {
      // Unreadable files or folders are logged at WARNING and left out of the archive. Zipping
      // continues with the next entry.
      if (!fArray[i].canRead()) {
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
          Object[] args = new Object[]{fArray[i].getPath()};
          Trace.log(Utility.FrameworkLogger, 
                    Level.WARNING,
                    CloneSystemStore.class,
                    "zip", 
                    "oracle.adfmf.resource.SharedInfoBundle",
                    "ADF-MF-40156",
                    args);
        }
      } else if (fArray[i].isDirectory()) {
        zip(fArray[i], baseDirectoryName, zout);
      } else {
        FileInputStream fis = new FileInputStream(fArray[i]);
        try {
          // The +1 skips the separator after the base path. With "/a/app" (length 6), the entry
          // name starts at index 7.
          int len = baseDirectoryName.getPath().length()+1;
          String entryName = fArray[i].getPath().substring(len);
          // Windows separators become '/', the separator zip entry names use.
          ZipEntry anEntry = new ZipEntry(entryName.replace('\\', '/'));

          // putNextEntry closes the previous entry, so entries are never closed explicitly.
          zout.putNextEntry(anEntry);

          while ((bytesIn = fis.read(readBuffer)) != -1) {
            zout.write(readBuffer, 0, bytesIn);
          }
        } finally {
          // Each input file is closed even if writing to the archive fails.
          Utility.closeSilently(fis);
        }
      }
    }
  }

  /**
   * Check that the targeted directory is, in fact, valid for
   * storing as part of the deployed application.  This check
   * will reject any non-directories, and cull out any directories
   * that are invalid.
   *
   * @param parentDirectory
   * @param childDirectory
   * @return true if childDirectory is one of the required folders
   */
  private static boolean isValidDirectory(File parentDirectory, File childDirectory) {
    if (!childDirectory.isDirectory()) {
      return false;
    }
    // Gives the child name relative to the parent. For example, "/r" and "/r/www" give "www".
    String storedFolder = childDirectory.getPath().substring(parentDirectory.getPath().length() + 1);
    return storageLocationFolders.contains(storedFolder);
  }

}
