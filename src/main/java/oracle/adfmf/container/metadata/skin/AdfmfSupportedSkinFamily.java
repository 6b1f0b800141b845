package oracle.adfmf.container.metadata.skin;

/**
 * One version of a skin family that the framework itself provides, with the base style sheet
 * that implements it.
 */
public class AdfmfSupportedSkinFamily
{
  private String _name;
  private String _version;
  private boolean _isDefault;
  private String _cssFile;

  /**
   * @param name the family name
   * @param version the version name
   * @param isDefault true when this is the family's default version
   * @param cssFile the base style sheet of this family version
   */
  public AdfmfSupportedSkinFamily(String name, String version, boolean isDefault, String cssFile)
  {
    _name = name;
    _version = version;
    _isDefault = isDefault;
    _cssFile = cssFile;
  }

  public String getName()
  {
    return _name;
  }

  public String getVersion()
  {
    return _version;
  }

  public boolean isDefault()
  {
    return _isDefault;
  }

  public String getCssFile()
  {
    return _cssFile;
  }

  public String toString()
  {
    return _name + "-" + _version + (_isDefault ? " (default)" : "");
  }
}
