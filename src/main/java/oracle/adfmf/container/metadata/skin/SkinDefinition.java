package oracle.adfmf.container.metadata.skin;

/**
 * A skin as defined by a skin element of the skins metadata file.
 */
public interface SkinDefinition
{
  /**
   * @return the id of the skin, e.g. family-version.platform
   */
  String getId();

  /**
   * @return the version name of the skin, or null when it has no version
   */
  String getVersion();

  /**
   * @return the family the skin belongs to
   */
  String getFamily();

  /**
   * @return the id of the skin this one extends, or null
   */
  String getExtends();

  /**
   * @return the style sheet of the skin, or null
   */
  String getStyleSheetName();

  /**
   * @return true when this version is the family's default version
   */
  boolean isDefaultVersion();
}
