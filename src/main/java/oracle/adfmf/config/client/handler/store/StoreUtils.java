/*
 * Resolves artifact paths to canonical files under the application's staging directory for a given
 * type, and reads and writes a properties manifest at such a location. It also extracts zip
 * archives and deletes directory trees. saveManifest and getManifest both find the manifest
 * through getFile, so both rely on Application.getInstance() for the staging directory.
 */
package oracle.adfmf.config.client.handler.store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;

public class StoreUtils
{

  /**
   * Any failure while creating, opening or writing the file is rethrown as an AdfException
   * wrapping the cause, not as a plain IOException. The header comment carries a yyyyMMddHHmmss
   * timestamp.
   */
  public static void saveManifest(Properties manifest, String artifacts, String stagingType) throws IOException
  {
    FileOutputStream fileOutputStream = null;
    File manifestFile = getFile(artifacts, stagingType);
    
    try
    {
      Utility.touch(manifestFile);
      fileOutputStream = new FileOutputStream(manifestFile);
      manifest.store(fileOutputStream, "Artifact Manifest - " + Utility.getCurrentTimestamp("yyyyMMddHHmmss"));    
    }
    catch( Throwable t )
    {
      throw new AdfException(t, "ERROR");
    }
    finally
    {
      Utility.closeSilently(fileOutputStream);           
    }   
  }

  public static Properties getManifest(String artifacts, String stagingType) throws IOException
  {  
    // A missing manifest gives an empty Properties rather than an error, so the first save starts
    // from nothing.
    return (getFile(artifacts, stagingType).exists()) ? Utility.loadPropertiesFromFile(getFile(artifacts, stagingType)) : new Properties();   
  }
  
  
  public static File getFile(String path, String stagingType) throws IOException
  {
    return getFile("", path, stagingType);
  } 
  
  /**
   * Get a canonical File location given a subdirectory and a relative path
   * within the directory.
   *
   * @param subdir
   * @param path
   * @return File canonical
   * @throws IOException
   */
  public static File getFile(String subdir,String path, String stagingType) throws IOException
  {
    String contentDir = null;    
    String staging = null;

    // Base location off of the staging directory
    staging = Application.getInstance().getStagingDirectory(stagingType) 
        + ConfigConstant.SLASH;

    // Subdirectory within storage
    contentDir = staging 
                    + (Utility.isNotEmpty(subdir) ? ConfigConstant.SLASH 
                                                      + subdir 
                                                    : "");
    // Paths that begin with these prefixes are redirected. If SLASH is "/", "/adf/x" becomes
    // "/.adf/x" and "/Projects/a.far" becomes "/FARs/a.far".
    String root     = ConfigConstant.SLASH + "adf";
    String projects = ConfigConstant.SLASH + "Projects";
    
    String dir = path;    
    if( dir.startsWith(root) )
    {
      dir = ConfigConstant.SLASH + ".adf" + dir.substring(root.length());    
    }else if( dir.startsWith(projects) )
    {
      dir = ConfigConstant.SLASH + "FARs" + dir.substring(projects.length());    
    }

    // A separator is added even when dir already starts with one, so staging "/s" gives
    // "/s///FARs/a.far". getCanonicalFile below turns this into "/s/FARs/a.far".
    dir = contentDir + (Utility.isNotEmpty(dir) ? ConfigConstant.SLASH + dir
                                                      : "");          

    File file = new File(dir);
    return file.getCanonicalFile();
  }

  public static void unzip(File zipFile, String dest) throws ZipException, IOException
  {
    InputStream inStream = null;
    FileOutputStream outStream = null;
    
    // Opened before the try, so an unreadable archive throws here with nothing to close; once it
    // is open, the outer finally closes it.
    ZipFile zip = new ZipFile(zipFile);
    try
    {
    new File(dest).mkdir();
    Enumeration zipFileEntries = zip.entries();
    String destPath = new File(dest).getCanonicalPath();

    // Process each entry in the archive
    while (zipFileEntries.hasMoreElements()) 
    {
      // grab a zip file entry
      ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
      String currentEntry = entry.getName();
      File destFile = new File(dest, currentEntry);

      // reject entries that would resolve outside the destination directory
      String entryPath = destFile.getCanonicalPath();
      // The appended separator stops a sibling such as "/d2" from counting as inside "/d". With
      // dest "/d", an entry "../x" resolves to "/x" and aborts the run, and files already
      // extracted stay.
      if (!entryPath.equals(destPath) && !entryPath.startsWith(destPath + File.separator))
      {
        throw new IOException("Zip entry outside of target directory: " + currentEntry);
      }

      // Directory entries write nothing themselves; for entry "a/b/c.txt", mkdirs creates "a/b"
      // before the file is written.
      File destinationParent = destFile.getParentFile();

      // create the parent directory structure, if needed
      destinationParent.mkdirs();

      if (!entry.isDirectory()) 
      {
        inStream = null;
        outStream = null;
        try
        {
          inStream = zip.getInputStream(entry);
          outStream = new FileOutputStream(destFile);
          Utility.copyAsBytes(inStream, outStream);
        }  catch (Throwable e)
        {
          // A copy failure becomes an AdfException with the ADF-MF-11088 message, the entry name
          // and the target file.
          String msg = Utility.getResourceString(
              "oracle.adfmf.resource.SharedErrorBundle",
              "ADF-MF-11088", new Object[]{entry.getName(), destFile});
          throw new AdfException(msg, "ERROR");
        }
        finally
        {
          Utility.closeSilently(inStream);
          Utility.closeSilently(outStream);
        }          
      }// end if      
    }// end while    
    }
    finally
    {
      zip.close();
    }
  }  
  
  /**
   * Recursively delete folder.
   * @param folder the folder to delete
   */
  public static void deleteFolder(File folder)
  {
    // listFiles returns null for a non-directory, so a plain file passed in is simply deleted by
    // the final call.
    File[] files = folder.listFiles();

    if (files != null)
    {
      for (File f : files)
      {
        if (f.isDirectory())
        {
          deleteFolder(f);
        }
        else
        {
          f.delete();
        }
      }
    }
    // Children go first because File.delete removes only empty directories.
    folder.delete();
  }
}
