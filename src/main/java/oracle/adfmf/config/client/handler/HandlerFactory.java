package oracle.adfmf.config.client.handler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.config.client.delivery.DeliveryMechanism;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Singleton used to get a handle to ConfigurationHandlers for various types of deliverable artifacts.
 *
 * The delivery mechanisms and their handlers are loaded from handlers.json. Each configuration handler
 * uses a given delivery mechanism to retrieve the artifact.
 *
 */
public class HandlerFactory  {

  /**
   * Stays null while construction keeps failing. getInstance then tries again on each call.
   */
  private static HandlerFactory s_instance = null;

  /**
   * Stores HashMap of DeliveryGroups and their handlers, indexed by the string name of the delivery group
   *
   */
  private HashMap groups = null;
  private String deliveryMechanism = "http";

  public static HandlerFactory getInstance() {
    // A failed constructor is logged and null is returned instead of an exception.
    if (s_instance == null) {
      try {
        s_instance = new HandlerFactory();
      } catch (Exception ex) {
        Trace.log(Utility.PerformanceLogger, Level.SEVERE, HandlerFactory.class, "getInstance", ex);
      }
    }

    return s_instance;
  }

  /**
   * return the handler by the artifact type defined in the handlers.json document, using the current
   * delivery mechanism
   * @param name - artifact name/type, i.e. "handler"
   * @return ConfigurationHandler
   */
  public ConfigurationHandler getHandlerByType(String name) {
    // The name is "http" until setDeliveryMechanismName is called.
    return getHandlerByType(deliveryMechanism, name);
  }

  /**
   * return the handler by the artifact type defined in the handlers.json document
   * @param mType - name of Deliver Mechanism
   * @param name - artifact name/type, i.e. "handler"
   * @return ConfigurationHandler
   */
  public ConfigurationHandler getHandlerByType(String mType, String name) {
    // An unregistered mechanism name gives null here, and the get below then throws
    // NullPointerException.
    DeliveryMechanism d = (DeliveryMechanism)getDeliveryMechanism(mType);

    // A DeliveryMechanism acts as a map from artifact type to handler.
    return (ConfigurationHandler) d.get(name);
  }


  /**
   * Return the current delivery mechanism for this application.
   * @return DeliveryMechanism for the application.
   */
  public DeliveryMechanism getDeliveryMechanism() {
    return (DeliveryMechanism) groups.get(deliveryMechanism);
  }


  /**
   * Return the delivery mechanism registered under the given name.
   * @param mType - name of Deliver Mechanism
   * @return DeliveryMechanism with that name.
   */
  public DeliveryMechanism getDeliveryMechanism(String mType) {
    return (DeliveryMechanism) groups.get(mType);
  }


  public String getDeliveryMechanismName() {
    return deliveryMechanism;
  }

  /**
   * Sets the name of the DeliveryMechanism used when a handler is looked up without
   * naming a delivery mechanism.
   *
   * @param dm - name of the DeliveryMechanism
   */
  public void setDeliveryMechanismName(String dm) {
    this.deliveryMechanism = dm;
  }


  public String toString() {
    return "Handler Factory contains " + groups.size() + " supported delivery mechanisms " + groups.keySet();
  }

  // internal methods


  /**
   * The HandlerFactory constructor is responsible for loading the delivery mechanisms from the
   * handlers.json configuration file and creating the handler<<->>dm map.
   */
  private HandlerFactory() throws Exception {
    InputStream inputStream = null;
    String json = null;
    try {
      // The short name is tried first. The package-qualified path is used only when that lookup
      // returns null.
      inputStream = Utility.getLibraryConfigurationFile("handlers.json");
      if (inputStream == null) {
        inputStream = Utility.getLibraryConfigurationFile("oracle/adfmf/config/client/handlers.json");
      }
      json = Utility.getResourceAsString(inputStream);
    } catch (Throwable e) {
      // Any failure while loading is wrapped in AdfException. getInstance logs it.
      throw new AdfException(e, "ERROR");
    } finally {
      // The stream is closed on every path, including after a failed read.
      Utility.closeSilently(inputStream);
    }

    // Top-level keys are delivery mechanism names. Each value is deserialized as a
    // DeliveryMechanism.
    groups = (HashMap) JSONBeanSerializationHelper.fromJSON(HashMap.class, json);

    // Each handler's transport is linked back to the mechanism that holds it. Entries that are not
    // ConfigurationHandler instances are skipped.
    for (String name : (Set<String>)groups.keySet()) {
      DeliveryMechanism curmech = (DeliveryMechanism) groups.get(name);
      for (String artifactType : (Set<String>)curmech.keySet()) {
        Object handler = curmech.get(artifactType);
        if (handler instanceof ConfigurationHandler) {
          ((ConfigurationHandler) handler).getTransport().setDeliveryMechanism(curmech);
        }
      }
    }
  }
}
