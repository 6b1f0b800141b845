package oracle.adfmf.config.client.delivery;

import java.util.HashMap;

/**
 * A delivery mechanism as read from handlers.json: a map of its settings ("connectionName", the
 * name of the connection the artifacts are delivered from, and optionally "sandbox") and of its
 * artifact types (operation name to ConfigurationHandler).
 */
public class DeliveryMechanism extends HashMap {

  public DeliveryMechanism() {
    super();
  }
}
