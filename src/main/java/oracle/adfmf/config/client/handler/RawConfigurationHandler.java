package oracle.adfmf.config.client.handler;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * This handler is used for artifacts that should be stored in the file system as they are.
 */
public class RawConfigurationHandler extends FileBasedConfigurationHandler  {

  /**
   * Empty constructor used by JSON deserializer
   */
  public RawConfigurationHandler() {
    // Adds nothing to FileBasedConfigurationHandler except its own creation trace, so artifacts
    // are written exactly as delivered.
    super();
    if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
      Trace.log(Utility.FrameworkLogger, 
                Level.FINER, 
                this.getClass(), 
                Utility.getSimpleClassName(this.getClass()), 
                "CREATED: " + Utility.getSimpleClassName(this.getClass()));
    }
  }

}
