package oracle.adfmf.config.client.handler;

/**
 * One entry of the listing of a catalog (keyed by its resource path): the MD5 checksum.
 */
public class DtRtCatalogConfiguration {
  private String checksum = null;

  public DtRtCatalogConfiguration() {
    super();
  }

  public String getChecksum() {
    return checksum;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }
}
