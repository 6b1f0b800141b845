/*
 * Resolves a catalog resource to a file under the application's staging directory instead of under
 * getBasePath. The inherited getInputStream calls this getFile and opens the file's URL, and
 * location and version play no part.
 */
package oracle.adfmf.config.client.delivery.transport;

import java.io.File;
import java.util.logging.Level;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class DtRtCatalogResourceTransport
  extends FileSystemTransport
{

  @Override
  protected File getFile(String location,
                         String name,
                         String version)
  {
    Application app = Application.getInstance();

    String env = app.getStagingDirectory() +
          ConfigConstant.SLASH + "catalog";
    
    // An empty name yields the catalog directory itself; staging directory S with name a.zip gives
    // S/catalog/a.zip.
    env += Utility.isNotEmpty(name) ? ConfigConstant.SLASH + name : "";

    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "getFile",
                Utility.getSimpleClassName(this.getClass()) + " : file = " +
                env);
    
    return new File(env);
  }

}
