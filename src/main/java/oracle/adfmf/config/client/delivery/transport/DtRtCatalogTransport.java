/*
 * Builds the HTTP path for one catalog, which the inherited HttpTransport getInputStream and
 * getLastModified request. An optional sandbox from the mechanism settings ends the path, and the
 * query names the application and the artifact's version.
 */
package oracle.adfmf.config.client.delivery.transport;

import java.util.logging.Level;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class DtRtCatalogTransport
  extends HttpTransport
{

  @Override
  protected String buildHttpPath(Artifact artifact)
  {
    String id = ContainerMetaDataManager.getApplicationDefinition().getId();
    String envtemp = getBasePath();
    
    envtemp += ConfigConstant.SLASH + "mobile-repository" + ConfigConstant.SLASH + 
               "catalog";
    
    String sandbox = (String)mechanism.get("sandbox");

    // The sandbox is added before the query string so it stays a path segment; with sandbox s1 the
    // path ends in catalog/s1.
    envtemp +=  Utility.isNotEmpty(sandbox) ? ConfigConstant.SLASH + sandbox :
                "";


    String env = envtemp + "?dataType=json&applicationId=" + id + "&" + 
                 "applicationVersion" + "=" + 
                 artifact.getVersion();

    String prevVersionLabel = artifact.getPrevVersionLabel();
    // Only a non-empty previous version label adds the diffVersionLabel parameter; otherwise the
    // query ends at applicationVersion.
    env += Utility.isNotEmpty(prevVersionLabel) ? 
              "&diffVersionLabel=" + prevVersionLabel : 
            "";

    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "buildHttpPath",
                Utility.getSimpleClassName(this.getClass()) + " : path = " +
                env);
    
    return env;
  }
}
