package oracle.adfmf.config.client.handler;

import java.io.IOException;
import java.util.logging.Level;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 *
 * A handler that stages artifacts as files through its configuration store.
 *
 */
public class FileBasedConfigurationHandler extends ConfigurationHandler  {

  /**
   * File-based handlers default to needing a restart before a new version takes effect.
   */
  protected boolean requiresRestartToActivate = true;

  public FileBasedConfigurationHandler() {
    super();
    if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
      Trace.log(Utility.FrameworkLogger, 
                Level.FINER, 
                this.getClass(), 
                Utility.getSimpleClassName(this.getClass()), 
                "CREATED: " + Utility.getSimpleClassName(this.getClass()));
    }
  }

  /**
   * Writes the artifact into the file system by creating it in the configuration store.
   *
   * @throws IOException - if error occurrs during staging of Artifact
   */
  @Override
  public void stage(Artifact artifact) throws IOException {
    // There is no delete first, so staging an artifact that already exists depends on how the
    // store's create treats an existing file.
    String resultPath = store.create(artifact);
    String info = Utility.getSimpleClassName(this.getClass());
    if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
      Trace.log(Utility.FrameworkLogger, 
                Level.FINER, 
                this.getClass(), 
                "stage", 
                "  Stagging of " + resultPath + " is now complete by " + info);
    }
  }

  /**
   * Only reports whether the given version can be activated; no activation work is done here.
   * @param version 
   */
  public boolean activate(String version, boolean isLaunchActivation) {
    // Returns exactly what canActivate reports.
    if (canActivate(version, isLaunchActivation)) {
      return true;
    }
    return false;
  }
  
  public String toString() {
    // If serialization fails, the stack trace is printed and the string "null" is returned.
    Object jo = null;
    try {
      jo = JSONBeanSerializationHelper.toJSON(this);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return jo != null ? jo.toString() : "null";
  }
}
