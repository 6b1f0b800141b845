package oracle.adfmf.config.tools;

/**
 * Selects files for DirectoryWalker: a folder, relative to the walked directory (empty for the
 * directory itself), and a regular expression the rest of the file path must match.
 */
public class FilePattern
{
  private String dir;
  private String files;

  /**
   * @param dir folder relative to the walked directory; null or empty for the directory itself
   * @param files regular expression over the path below that folder, e.g. ".*\\.xml"
   */
  public FilePattern(String dir, String files)
  {
    this.dir = dir;
    this.files = files;
  }

  public String getDir()
  {
    return dir;
  }

  public String getFiles()
  {
    return files;
  }
}
