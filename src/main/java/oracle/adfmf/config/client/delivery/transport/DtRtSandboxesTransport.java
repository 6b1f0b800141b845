/*
 * Builds a fixed HTTP path under the base path for the inherited HttpTransport methods to request.
 */
package oracle.adfmf.config.client.delivery.transport;

import java.util.logging.Level;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 *  Retrieve the list of sandboxes.
 **/ 
public class DtRtSandboxesTransport
  extends HttpTransport
{

  @Override
  protected String buildHttpPath(Artifact artifact)
  {
    String envtemp = getBasePath();

    // The path carries neither the application id nor a sandbox, so with base B it is
    // B/mobile-repository/sandboxes?dataType=json whatever artifact is passed.
    envtemp += ConfigConstant.SLASH + "mobile-repository" +
               ConfigConstant.SLASH + "sandboxes" + "?" +
               "dataType=json" ;

    String env = envtemp;
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), "buildHttpPath",
                Utility.getSimpleClassName(this.getClass()) + " : path = " +
                env);
    
    return env;
  }
}
