package oracle.adfmf.container.environment;

/**
 * Hardware state of the device (EL deviceScope.hardware and environmentScope.hardware): the
 * screen and the network status as reported by the container, e.g. "wifi", "3g" or "none".
 */
public class Hardware {
  private Screen screen = null;
  private String networkStatus = null;

  public Hardware() {
    super();
  }

  public Screen getScreen() {
    return screen;
  }

  public void setScreen(Screen screen) {
    this.screen = screen;
  }

  public String getNetworkStatus() {
    return networkStatus;
  }

  public void setNetworkStatus(String networkStatus) {
    this.networkStatus = networkStatus;
  }

  public String toString() {
    return "Hardware[screen=" + screen + ", networkStatus=" + networkStatus + "]";
  }
}
