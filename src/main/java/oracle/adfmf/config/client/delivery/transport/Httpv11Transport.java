/*
 * Builds a flat HTTP path of base path, application id and artifact name for the inherited
 * HttpTransport methods; the artifact's location is left out, unlike the path HttpTransport itself
 * builds.
 */
package oracle.adfmf.config.client.delivery.transport;

import java.util.logging.Level;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class Httpv11Transport
  extends HttpTransport
{

  @Override
  protected String buildHttpPath(Artifact artifact)
  {
    String name = artifact.getName();
    // Any name ending in connections.xml is reduced to that bare file name, so
    // META-INF/connections.xml, and also myconnections.xml, are both requested as connections.xml.
    if (name.endsWith("connections.xml")) {
      name = "connections.xml";
    }
    String version = artifact.getVersion();

    String id = 
      ContainerMetaDataManager.getApplicationDefinition().getId();

    final String env = getBasePath() + 
                       ((Utility.isNotEmpty(version)) ? (ConfigConstant.SLASH + id) : "") +
                       ((Utility.isNotEmpty(name)) ? (ConfigConstant.SLASH + name) : "");
    
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, 
                Level.FINER, 
                this.getClass(),
                "buildHttpPath",
                Utility.getSimpleClassName(this.getClass()) + " : path = " +
                env);
    
    return env;
  }

}
