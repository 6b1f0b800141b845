/*
 * Builds the HTTP path that lists catalogs in the mobile repository, used by the inherited
 * HttpTransport getInputStream and getLastModified. The path is the base path plus
 * mobile-repository/catalogs and an optional sandbox segment.
 */
package oracle.adfmf.config.client.delivery.transport;

import java.util.logging.Level;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class DtRtCatalogsTransport
  extends HttpTransport
{

  @Override
  protected String buildHttpPath(Artifact artifact)
  {
    String id = ContainerMetaDataManager.getApplicationDefinition().getId();
    String envtemp = getBasePath();

    envtemp += ConfigConstant.SLASH + "mobile-repository";
    
    envtemp += ConfigConstant.SLASH + "catalogs";
    
    String sandbox = (String)mechanism.get("sandbox");

    envtemp +=  Utility.isNotEmpty(sandbox) ? ConfigConstant.SLASH + sandbox : "";


    // The query names only the application and sends no version; base B, sandbox s1 and id app
    // give B/mobile-repository/catalogs/s1?dataType=json&applicationId=app.
    String env = envtemp + "?dataType=json&applicationId=" + id;
    
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "buildHttpPath",
                Utility.getSimpleClassName(this.getClass()) + " : path = " +
                env);
    
    return env;
  }
}
