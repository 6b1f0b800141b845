package oracle.adfmf.container.environment;

import java.util.HashMap;

import oracle.adfmf.util.StorageLocations;

/**
 * The environment the container hands over when the application starts and each time it is
 * activated (EL environmentScope): where the application's files are, the preferences, the
 * device and its hardware, the logged in user, and what the application was launched with.
 */
public class Environment {
  private StorageLocations storage = null;
  private HashMap preferences = null;
  private String applicationLaunchURL = null;
  private HashMap localNotificationPayload = null;
  private Hardware hardware = null;
  private Device device = null;
  private User user = null;
  private HashMap dynamicProperties = null;

  public Environment() {
    super();
  }

  /**
   * @return the storage locations of the application's files
   */
  public StorageLocations getStorage() {
    return storage;
  }

  public void setStorage(StorageLocations storage) {
    this.storage = storage;
  }

  /**
   * @return the preferences (preference key to value) as stored by the container
   */
  public HashMap getPreferences() {
    return preferences;
  }

  public void setPreferences(HashMap preferences) {
    this.preferences = preferences;
  }

  /**
   * @return the URL the application was opened with, or null/empty if none
   */
  public String getApplicationLaunchURL() {
    return applicationLaunchURL;
  }

  public void setApplicationLaunchURL(String applicationLaunchURL) {
    this.applicationLaunchURL = applicationLaunchURL;
  }

  /**
   * @return the payload of the local notification the application was launched by, or null
   */
  public HashMap getLocalNotificationPayload() {
    return localNotificationPayload;
  }

  public void setLocalNotificationPayload(HashMap localNotificationPayload) {
    this.localNotificationPayload = localNotificationPayload;
  }

  public Hardware getHardware() {
    return hardware;
  }

  public void setHardware(Hardware hardware) {
    this.hardware = hardware;
  }

  public Device getDevice() {
    return device;
  }

  public void setDevice(Device device) {
    this.device = device;
  }

  /**
   * @return the user of the current feature's credential store key, or null
   */
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * @return properties the container adds at run time (EL environmentScope.dynamicProperties)
   */
  public HashMap getDynamicProperties() {
    return dynamicProperties;
  }

  public void setDynamicProperties(HashMap dynamicProperties) {
    this.dynamicProperties = dynamicProperties;
  }

  public String toString() {
    return "Environment[storage=" + storage + ", device=" + device + ", hardware=" + hardware +
           ", user=" + user + ", applicationLaunchURL=" + applicationLaunchURL +
           ", preferences=" + preferences + ", dynamicProperties=" + dynamicProperties + "]";
  }
}
