/*
 * Builds the HTTP path for the mobile resources download that the inherited HttpTransport methods
 * request. Both versions in the query come from the Application singleton rather than from the
 * artifact, so the artifact passed in does not change the path.
 */
package oracle.adfmf.config.client.delivery.transport;

import java.util.logging.Level;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class DtRtCatalogZipTransport
  extends HttpTransport
{

  @Override
  protected String buildHttpPath(Artifact artifact)
  {
    String id = ContainerMetaDataManager.getApplicationDefinition().getId();
    String envtemp = getBasePath();

    envtemp += ConfigConstant.SLASH + "mobile-resources";

    String sandbox = (String)mechanism.get("sandbox");

    // The sandbox goes in before the query string so it remains a path segment.
    envtemp +=  Utility.isNotEmpty(sandbox) ? ConfigConstant.SLASH + sandbox: "";


    String env = envtemp + "?applicationId=" + id + "&" + 
                 "applicationVersion" + "=" + 
                 Application.getInstance().getApplicationVersion();

    String activeVersionInfo = Application.getInstance().getActiveVersionInfo();
    // diffVersionLabel is always sent: it is the active version info when that is non-empty, and
    // otherwise the literal BOOTSTRAP, so an application with no active version still sends a
    // label.
    env +=  "&diffVersionLabel=" +
            (Utility.isNotEmpty(activeVersionInfo)?
             activeVersionInfo:"BOOTSTRAP");


    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "buildHttpPath",
                Utility.getSimpleClassName(this.getClass()) + " : path = " +
                env);
    
    return env;
  }

}
