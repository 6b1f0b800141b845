package oracle.adfmf.container.environment;

/**
 * Identity of the device (EL environmentScope.device), as read by feature constraints
 * (e.g. property "device.os") and by the skin lookup (device.model).
 */
public class Device {
  private String name = null;
  private String model = null;
  private String os = null;
  private String version = null;
  private String platform = null;

  public Device() {
    super();
  }

  /**
   * @return the name the user gave the device
   */
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return the device model, e.g. the one a skin can be defined for
   */
  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  /**
   * @return the operating system family
   */
  public String getOs() {
    return os;
  }

  public void setOs(String os) {
    this.os = os;
  }

  /**
   * @return the operating system version
   */
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * @return the platform the application runs on
   */
  public String getPlatform() {
    return platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public String toString() {
    return "Device[name=" + name + ", model=" + model + ", os=" + os + ", version=" + version +
           ", platform=" + platform + "]";
  }
}
