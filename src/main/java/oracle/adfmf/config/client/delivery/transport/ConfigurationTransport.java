package oracle.adfmf.config.client.delivery.transport;

import java.io.IOException;
import java.io.InputStream;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.delivery.DeliveryMechanism;

/**
 * Reads artifacts from where a delivery mechanism delivers them.
 */
public abstract class ConfigurationTransport {

  /**
   * The delivery mechanism that holds this transport's handler; set when handlers.json is loaded.
   */
  protected DeliveryMechanism mechanism = null;

  public ConfigurationTransport() {
    super();
  }

  public void setDeliveryMechanism(DeliveryMechanism mechanism) {
    this.mechanism = mechanism;
  }

  /**
   * Opens the content of an artifact. The caller closes the stream.
   *
   * @param artifact the artifact
   * @return the content
   * @throws IOException when the artifact cannot be read
   */
  public abstract InputStream getInputStream(Artifact artifact) throws IOException;

  /**
   * Returns when the delivered artifact was last modified, in milliseconds as a String. A
   * transport that cannot tell answers "0", which means unknown: a staged copy is then never
   * taken as current.
   *
   * @param artifact the artifact
   * @return the last modified time, "0" if unknown
   */
  public String getLastModified(Artifact artifact) {
    return "0";
  }
}
