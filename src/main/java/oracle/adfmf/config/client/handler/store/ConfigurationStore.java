package oracle.adfmf.config.client.handler.store;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Keeps staged artifacts and the manifests of staged versions.
 */
public abstract class ConfigurationStore {

  public ConfigurationStore() {
    super();
  }

  /**
   * Stages the artifact from its transport.
   *
   * @return the path of the staged artifact, or null when the store has no single path for it
   */
  public abstract String create(Artifact artifact) throws IOException;

  /**
   * Removes the staged artifact; refused for a locked version.
   */
  public abstract boolean delete(Artifact artifact) throws IOException;

  /**
   * Removes everything staged for a version; refused for a locked version.
   */
  public abstract boolean deleteVersion(String version) throws IOException;

  /**
   * Replaces the staged artifact with the delivered one.
   */
  public abstract void update(Artifact artifact) throws IOException;

  /**
   * Returns the staged artifact (e.g. its file), after checking that it exists and, when asked,
   * that it is valid.
   *
   * @throws AdfException when it does not exist or is not valid
   */
  public abstract Object getAndValidateArtifactExists(Artifact artifact,
                                                      boolean validate) throws IOException;

  public abstract Properties getManifest(String version) throws IOException;

  public abstract Properties getManifest(String name, String version) throws IOException;

  public abstract void saveManifest(Properties properties, String version) throws IOException;

  public abstract void saveManifest(Properties properties, String name,
                                    String version) throws IOException;

  /**
   * @param artifact the artifact
   * @param validate true to also check that the staged artifact is valid
   * @return true when the artifact is staged (and valid, when asked)
   */
  public boolean exists(Artifact artifact, boolean validate) throws IOException {
    try {
      getAndValidateArtifactExists(artifact, validate);
      return true;
    } catch (AdfException e) {
      return false;
    }
  }

  /**
   * The active version is locked: the running application uses its files.
   *
   * @param version a version name; an empty one is never locked
   * @return true when the version must not be deleted
   */
  protected boolean isLocked(String version) {
    return Utility.isNotEmpty(version) &&
      version.equals(Application.getInstance().getActiveVersion());
  }

  /**
   * Logs the message and throws it as an AdfException.
   */
  protected void logMessageAndThrowException(String message) {
    AdfException ae = new AdfException(message, "ERROR");
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(),
                "getAndValidateArtifactExists", ae);
    }
    throw ae;
  }
}
