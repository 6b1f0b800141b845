package oracle.adfmf.config.util;

/**
 * Acts on a file that DirectoryWalker found.
 */
public interface ActionHandler
{
  /**
   * @param absolutePath the absolute path of the file
   * @return true to pass the file on to the next handler, false to stop
   * @throws Exception when the action fails; the file is then passed to no further handler
   */
  boolean action(String absolutePath) throws Exception;
}
