package oracle.adfmf.config.client;

/**
 * Constants shared by the configuration service client.
 */
public final class ConfigConstant {

  /**
   * Separator of the parts of artifact paths and URLs.
   */
  public static final String SLASH = "/";

  /**
   * The catalog document, relative to the staging directory: the catalog zip is unpacked into
   * its "catalog" folder (shared by the versions, see DtRtCatalogZipStore).
   */
  public static final String CATALOG_JSON = "catalog" + SLASH + "catalog.json";

  private ConfigConstant() {
  }
}
