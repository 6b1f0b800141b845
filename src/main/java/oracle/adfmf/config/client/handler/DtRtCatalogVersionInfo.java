package oracle.adfmf.config.client.handler;

/**
 * One entry of the listing of catalog versions: the application version it is for and the
 * label of the catalog version.
 */
public class DtRtCatalogVersionInfo {
  private String applicationVersion = null;
  private String versionLabel = null;

  public DtRtCatalogVersionInfo() {
    super();
  }

  public String getApplicationVersion() {
    return applicationVersion;
  }

  public void setApplicationVersion(String applicationVersion) {
    this.applicationVersion = applicationVersion;
  }

  public String getVersionLabel() {
    return versionLabel;
  }

  public void setVersionLabel(String versionLabel) {
    this.versionLabel = versionLabel;
  }
}
