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
   * The catalog document, relative to the staging directory of a catalog version. The catalog
   * zip is unpacked into the "catalog" folder of the staging directory (shared by the versions,
   * see DtRtCatalogZipStore), beside the version folders, so the path steps up out of the
   * version folder.
   */
  public static final String CATALOG_JSON = ".." + SLASH + "catalog" + SLASH + "catalog.json";

  private ConfigConstant() {
  }
}
