package oracle.adfmf.container.metadata.skin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;

import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.container.metadata.shell.AdfmfConfigDefinition;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * The adfmf skins definition.
 * Interacts with all the metadata information of adfmf skins and provides
 * convenience methods for accessing the metadta.
 */
public class AdfmfSkinsDefinition extends XmlAnyDefinition
{



  // key is the family name
  // value is map of versions
  private Map _skins = new HashMap();
  // key is skin id value is skin
  private Map _allSkins = new HashMap();
  // key is skin id value is the skin addition
  private Map _skinAdditions = new HashMap();
  // List of ADFMobileSkins in their definition order
  private List _orderedSkinIds = new ArrayList();
  // constants for use internally to this class
  private static final String _NO_VERSION = "noversion";
  private static final String _NO_PLATFORM = "noplatform";
  private static final String _DEFAULT_VERSION = "defaultversion";
  private static final String _KEY_SEPERATOR = "__";
  private static final String SKIN_ADDITION = "skin-addition";
  private static final String SKIN = "skin";
  private static final String ENCODED_DOT = "\\.";
  private static final String DOT = ".";
  private static final String HYPHEN = "-";
  private String _configuredFamily;
  private String _configuredVersion;


  /**
   * Skins defined in the metadata are registered before the built-in defaults. Since _addSkin
   * keeps the first skin per key, defined skins take precedence.
   */
  public AdfmfSkinsDefinition(XmlAnyDefinition xmlDefNode)
  {
    super(xmlDefNode);
    _initialize();
  }

  /**
   * Returns the css file of the base skin for the configured skin.
   * @return the base css file, or an empty string if no applicable skin is found
   */
  public String getBaseSkinCssFile()
  {
    // The configured family and version are re-read on every call, so later config changes are
    // picked up.
    _parseConfiguredSkin();
    // if the skin is one of the default skins, return the static css
    if(_isDefaultSkin(_configuredFamily, _configuredVersion))
    {
      return AdfmfSupportedSkinFamilies.getAssociatedCssFile(_configuredFamily, _configuredVersion);
    }

    // if here, it's a custom skin
    ADFMobileSkin configuredSkin = getApplicableSkin();
    if (configuredSkin == null)
    {
      return "";
    }
    // The css file comes from the family and version of the top of the parent chain. The
    // configured skin itself does not decide it.
    ADFMobileSkin rootSkin = getRootSkinDef(configuredSkin);
    String baseSkinCssFile = AdfmfSupportedSkinFamilies.getAssociatedCssFile(rootSkin.getSkinFamily(),
                                                                             rootSkin.getSkinVersion());
    return baseSkinCssFile;
  }

  /**
   * Puts the style sheets into a list.  The list will have the most base stylesheet
   * at position 0 and the most dependent stylesheet at the end.
   * @return list of stylesheets
   */
  public List getIncludeStylesheets()
  {
    _parseConfiguredSkin();
    //---------------------------------------------------------------
    // Create a list to store the included stylesheet names
    //---------------------------------------------------------------
    ArrayList stylesheets = new ArrayList();

    //---------------------------------------------------------------
    // Get the metadata for the configured skin
    //---------------------------------------------------------------
    ADFMobileSkin configuredSkin = getApplicableSkin();
    if (configuredSkin == null)
    {
      // this can happen if a custom skin is configured but no custom skins
      // were defined. return empty array since this is a user config issue
      if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
      {
        Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfmfSkinsDefinition.class,
                  "getIncludeStylesheets", "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40056",
                  new Object[]{_configuredFamily, _configuredVersion});
      }
      return stylesheets;
    }

    //----------------------------------------------------------
    // Always add the skin addition stylesheets to the top of the
    // list of stylesheets
    //---------------------------------------------------------
    String configuredSkinId = configuredSkin.getSkinId();

    // Add skin addition stylesheet if it exists for this skin ...
    if (_skinAdditions.containsKey(configuredSkinId))
    {
      ADFMobileSkinAddition skinAddition = (ADFMobileSkinAddition)_skinAdditions.get(configuredSkinId);
      if (skinAddition.getSkinStylesheet() != null)
      {
        addStyleSheet(stylesheets, skinAddition.getSkinStylesheet());
      }
    }

    //----------------------------------------------------------
    // Always add the configured skin stylesheet to the top of the
    // list of stylesheets
    //----------------------------------------------------------
    if (configuredSkin.getSkinStylesheet() != null)
    {
      addStyleSheet(stylesheets, configuredSkin.getSkinStylesheet());
    }

    //----------------------------------------------------------
    // Now add all the parent skin stylesheets, working up the
    // chain of parent skins
    //----------------------------------------------------------
    String currParentSkinId = configuredSkin.getSkinParent();
    // The walk ends at a skin with no parent, or at a parent id that is not registered, which is
    // logged.
    while (currParentSkinId != null)
    {
      //----------------------------------------------------------
      // For each parent skin, need to add the skin addition for
      // the skin id and the skin's stylesheet to the list of
      // stylesheets
      //----------------------------------------------------------
      // Add the skin addition first for the parent skin id
      if (_skinAdditions.containsKey(currParentSkinId))
      {
        ADFMobileSkinAddition skinAddition = (ADFMobileSkinAddition)_skinAdditions.get(currParentSkinId);
        if (skinAddition.getSkinStylesheet() != null)
        {
          addStyleSheet(stylesheets, skinAddition.getSkinStylesheet());
        }
      }

      //----------------------------------------------------------
      // Now add the parent skin stylesheet if it exists and then
      // will go up the parent chain a level
      //-----------------------------------------------------------
      ADFMobileSkin currParentSkin = null;
      if (_allSkins.containsKey(currParentSkinId))
      {
        // Get the skin for the parent id
        currParentSkin = (ADFMobileSkin)_allSkins.get(currParentSkinId);
        if (currParentSkin.getSkinStylesheet() != null)
        {
          addStyleSheet(stylesheets, currParentSkin.getSkinStylesheet());
        }
        // Up the chain of parents by one level
        currParentSkinId = currParentSkin.getSkinParent();
      }
      else
      {
        // Error if the parent skin configured for the skin doesn't exist in the list
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
        {
          Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfmfSkinsDefinition.class,
                  "getIncludeStylesheets", new Object[]{currParentSkinId, configuredSkin.getSkinId()});
        }
        break;
      }
    }

    //---------------------------------------------------------------
    // Return the list of style sheets
    //---------------------------------------------------------------
    return stylesheets;
  }

  /**
   * Follows parent ids until a skin with an empty parent is reached; a skin with no parent is its
   * own root.
   */
  private ADFMobileSkin getRootSkinDef(ADFMobileSkin skin)
  {
    String rootSkinId = skin.getSkinParent();
    ADFMobileSkin currentSkin = skin;
    while(!Utility.isEmpty(rootSkinId))
    {
      ADFMobileSkin parentSkin = (ADFMobileSkin)_allSkins.get(rootSkinId);
      if (parentSkin == null)
      {
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
        {
          Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfmfSkinsDefinition.class,
                  "getRootSkinDef", new Object[]{rootSkinId, skin.getSkinId()});
        }
        break;
      }
      currentSkin = parentSkin;
      rootSkinId = currentSkin.getSkinParent();
    }
    return currentSkin;
  }


  private void _initialize()
  {
    _parseConfiguredSkin();
    _parseAdfMfSkins();
    _addDefaultSkinIds();

  }

  private void _parseConfiguredSkin()
  {
    AdfmfConfigDefinition adfmfConfigDefinition = ContainerMetaDataManager.getAdfmfConfigDefinition();
    _configuredFamily = adfmfConfigDefinition.getSkinFamily();
    _configuredVersion = adfmfConfigDefinition.getSkinVersion();
  }

  /**
   * Additions are keyed by skin id, so a later addition for the same id replaces an earlier one.
   */
  private void _parseAdfMfSkins()
  {

    //---------------------------------------------------------------
    // Get all the skins from the metadata and create ADFMobileSkin
    // objects
    //---------------------------------------------------------------
    List skinDefinitions = getChildDefinitions(SKIN);
    for (Iterator skinDefnIter = skinDefinitions.iterator(); skinDefnIter.hasNext(); )
    {
      XmlAnyDefinition skinDefinitionRaw = (XmlAnyDefinition)skinDefnIter.next();
      SkinDefinition skinDfn = new SkinDefinitionImpl(skinDefinitionRaw);
      ADFMobileSkin skin =
        new ADFMobileSkin(skinDfn.getId(), skinDfn.getVersion(), skinDfn.isDefaultVersion(),
                          skinDfn.getFamily(), skinDfn.getExtends(), skinDfn.getStyleSheetName());
      _addSkin(skin);
    }

    //---------------------------------------------------------------
    // Get all the skin addition definitions from the metadata and
    // ADFMobileSkinAddition objects for each skin addition definition
    //---------------------------------------------------------------
    List skinAdditionDefns = getChildDefinitions(SKIN_ADDITION);
    for (Iterator skinAddDefnsIter = skinAdditionDefns.iterator(); skinAddDefnsIter.hasNext(); )
    {
      XmlAnyDefinition skinAdditionRaw = (XmlAnyDefinition)skinAddDefnsIter.next();
      SkinAdditionDefinition skinAdditionDefn =
        new SkinAdditionDefinition(skinAdditionRaw);
      ADFMobileSkinAddition skinAddition =
        new ADFMobileSkinAddition(skinAdditionDefn.getSkinId(), skinAdditionDefn.getStyleSheetName());
      _skinAdditions.put(skinAdditionDefn.getSkinId(), skinAddition);
    }

  }

  /**
   * Returns the configured skin for the current device model, falling back to the
   * OS family and then to the generic skin. May return null.
   * @return the applicable skin or null
   */
  private ADFMobileSkin getApplicableSkin()
  {
    ADFMobileSkin skinDefn = null;
    // Get Skin
    String model = (String) AdfmfJavaUtilities.evaluateELExpression("#{environmentScope.device.model}");
    if (!Utility.isEmpty(model))
    {
      // Model has been set, so attempt to find the skin for the specific model type
      skinDefn = _getConfiguredSkin(model);
    }
    // If no Skin found for model, lookup the skin for the OS Family
    if (skinDefn == null)
    {
      // Skin defn is not yet defined, so lookup the skin for the OS
      skinDefn = _getConfiguredSkin(Utility.getOSFamilyName());
    }
    // If no Skin found for model or OS Family, lookup generic skin
    if (skinDefn == null)
    {
      // Skin defn is not yet defined, so get the generic skin from the skin file
      skinDefn = _getConfiguredSkin(null);
    }
    return skinDefn;
  }

  private void addStyleSheet(List styleSheetList, String stylesheet)
  {
    // Null or blank stylesheet names are skipped.
    if (stylesheet != null && stylesheet.trim().length() > 0)
    {
      String cssPath = null;
      // The protocol is the text before the first "://" sequence.
      int protocolEnd = stylesheet.indexOf("://");
      if (protocolEnd > 0)
      {
        String protocol = stylesheet.substring(0, protocolEnd).toLowerCase();

        // check for all protocols rather than just the few we are checking for now and just
        // accept that everything else is a relative path.
        if (":file:http:https:ftp:ftps:".indexOf(protocol) > 0)
        {
          cssPath = stylesheet;
        }
      }
      if (cssPath == null)
      {
        // set the css file reference. When a relative path is given
        // then we'll add the file protocol and the public html path.
        String publicHtmlPath =
          Utility.getStorageLocations().getAppControllerPublicHtmlDirectory();
        if (publicHtmlPath.trim().endsWith("/"))
        {
          cssPath = "file://" + publicHtmlPath.trim() + stylesheet;
        }
        else
        {
          cssPath = "file://" + publicHtmlPath.trim() + "/" + stylesheet;
        }
      }

      //----------------------------------------------------------------
      // Always add the stylesheet to the top of the CSS list.  Since
      // this code is called from a loop iterating from dependent to
      // base build up the CSS list, the last call of adding an element
      // to the first element will result in base first, moving up
      // the inheritance chain to most dependent last. DO NOT CHANGE!
      //----------------------------------------------------------------
      styleSheetList.add(0, cssPath);
    }
  }

  /**
   * Add a skin to the file.
   * @param skin
   */
  private void _addSkin(ADFMobileSkin skin)
  {

    //---------------------------------------------------------------
    // Get the skin family which is a required attribute for a skin
    //---------------------------------------------------------------
    String family = skin.getSkinFamily();

    //---------------------------------------------------------------
    // If the skin does not have a version then create an internal version id for it
    //---------------------------------------------------------------
    String tempSkinVersion = skin.getSkinVersion();
    if (tempSkinVersion == null)
      tempSkinVersion = _NO_VERSION;

    //---------------------------------------------------------------
    // Get the platform, if there is not platform it will return null so create
    // an internal platform id
    //---------------------------------------------------------------
    String tempSkinPlatform = skin.getSkinPlatform();
    if (tempSkinPlatform == null)
      tempSkinPlatform = _NO_PLATFORM;

    //---------------------------------------------------------------
    // This algorithm does not allow for duplicate versions so make sure the version
    // hasn't already been used. So first lookup the skin in the family list.
    //---------------------------------------------------------------
    Map familyHash = (Map)_skins.get(family);
    if (familyHash == null)
    {
      // Initialize the map block for the skin family if it doesn't exist
      familyHash = new HashMap();
      _skins.put(family, familyHash);
    }

    //---------------------------------------------------------------
    // Set the ADFMobileSkin as the value in the family map
    // by using platform __ version as the hash key
    //---------------------------------------------------------------
    // Composite key is platfrom__version
    String platformVersion = tempSkinPlatform + _KEY_SEPERATOR + tempSkinVersion;

    // Add version to skin version hash only if not already defined
    if (!familyHash.containsKey(platformVersion))
    {
      familyHash.put(platformVersion, skin);
    }


    //---------------------------------------------------------------
    // If the skin is a default version add it to the default version
    // Note that there should always be at least one default version for a platform
    // Need to enforce this in the schema or Java code
    //---------------------------------------------------------------
    String platformDefaults = tempSkinPlatform + _KEY_SEPERATOR + _DEFAULT_VERSION;

    // Add skin to the family default version hash only if not already defined
    if (skin.getIsDefaultVersion() && !familyHash.containsKey(platformDefaults))
    {
      familyHash.put(platformDefaults, skin);
    }

    //---------------------------------------------------------------
    // Add the skin to the hash table of skins
    //---------------------------------------------------------------
    String skinId = skin.getSkinId();
    // _allSkins also keeps the first skin per id, while the ordered list below records every id,
    // duplicates included.
    if (!_allSkins.containsKey(skinId))
    {
      _allSkins.put(skinId, skin);
    }

    //---------------------------------------------------------------
    // Add the skin to the ordered list of all skins
    //---------------------------------------------------------------
    _orderedSkinIds.add(skinId);
  }

  /**
   * Determine if skin already exists.
   * @param lookupKey
   * @param lookupFamily
   * @return
   */
  private boolean _skinExists(String lookupKey, String lookupFamily)
  {
    Map familyHash = (Map)_skins.get(lookupFamily);
    if (familyHash == null)
      return false;
    ADFMobileSkin existing = (ADFMobileSkin)_allSkins.get(lookupKey);
    return existing != null && lookupFamily.equals(existing.getSkinFamily());
  }

  /**
   * Create the family version string.
   * @param family
   * @param version
   * @param platform
   * @return
   */
  private String _createSkinId(String family, String version, String platform)
  {
    String familyVersion = family + (!Utility.isEmpty(version) ? HYPHEN + version : "");
    familyVersion += (!Utility.isEmpty(platform) ? DOT + platform : "");
    return familyVersion;
  }

  /**
   * Build the default entries for the skinFamily. The format for the keys is:
   * family-version.platform
   * where version and platform are optional. For the skinFamily there will be
   * three entries.
   * 1. familyversion
   * 2. familyversion.platform
   * 3. familyversion.deviceVersion
   * Depending on the version and platform the number of entries will be less.
   * @param family
   */
  private void _addDefaultFamilySkins(AdfmfSupportedSkinFamily family)
  {
    // Example: xyz_skin
    String skinFamily = family.getName();
    String skinFamilyVersion = _createSkinId(skinFamily, family.getVersion(), null);
    if (!_skinExists(skinFamilyVersion, skinFamily))
    {
      _addSkin(new ADFMobileSkin(skinFamilyVersion, family.getVersion(), family.isDefault(), skinFamily, null, null));
    }

    // Example: xyz_skin.osFamilyName  
    String skinIdWithPlatform = _createSkinId(skinFamily, family.getVersion(), Utility.getOSFamilyName());
    if (!_skinExists(skinIdWithPlatform, skinFamily))
    {
      _addSkin(new ADFMobileSkin(skinIdWithPlatform, family.getVersion(), family.isDefault(), skinFamily, skinFamilyVersion, null));
    }

    // Example: xyz_skin.specificDeviceType
    String modelName = (String)AdfmfJavaUtilities.evaluateELExpression("#{environmentScope.device.model}");
    // An empty model yields the same id as skinFamilyVersion.
    String deviceVersion = _createSkinId(skinFamily, family.getVersion(), modelName);
    if (!_skinExists(deviceVersion, skinFamily))
    {
      _addSkin(new ADFMobileSkin(deviceVersion, family.getVersion(), family.isDefault(), skinFamily, skinIdWithPlatform, null));
    }

  }

  /**
   * Add the defalult skin Ids.
   */
  private void _addDefaultSkinIds()
  {

    // iterate and add each skins default entries
    List familyList = AdfmfSupportedSkinFamilies.getSupportedSkins();
    for (Iterator it = familyList.iterator(); it.hasNext(); )
    {
      AdfmfSupportedSkinFamily nextFamily = (AdfmfSupportedSkinFamily)it.next();
      _addDefaultFamilySkins(nextFamily);
    }
  }


  /**
   * Returns the specific skin, version, and platform information for the current configured skin.
   * The family and version come from the adfmf-config.xml skin config entry. If not version entry was
   * defined then the defaultversion entry is used.
   * @param curDeviceModel current device model (e.g., iPhone 4, iPhone 5, etc.)
   * @return configured skin or null if no entries for family/version were found
   */
  private ADFMobileSkin _getConfiguredSkin(String curDeviceModel)
  {
    // The key tried is "model__version", with "noplatform" for an empty model and "defaultversion"
    // when no version is configured.
    Map skinsForFamily = (Map)_skins.get(_configuredFamily);
    ADFMobileSkin skin = null;

    if (Utility.isEmpty(curDeviceModel))
    {
      curDeviceModel = _NO_PLATFORM;
    }

    // If no version specified then assume default
    String skinVersion = _DEFAULT_VERSION;
    if (Utility.isNotEmpty(_configuredVersion))
    {
      skinVersion = _configuredVersion;
    }

    //--------------------------------------------------------------
    // Check that there are skins for the family.
    // if the skin cannot be found for a given version (device model), then
    // we will attempt to find a default skin for that device model.
    // IOW, if asking for a BlackBerry skin named "blah", but there are
    // no defined skins for that version, instead of returnig null, we will
    // return the first defined "blah" skin that is defined to extend for
    // the "BlackBerry" OS family.
    //--------------------------------------------------------------
    if (skinsForFamily == null || skinsForFamily.isEmpty()) { }
    else
    {
      //---------------------------------------------------------------
      // Get the skin based on device model (platform) and requested version.
      //---------------------------------------------------------------
      skin = (ADFMobileSkin)skinsForFamily.get(curDeviceModel + _KEY_SEPERATOR + skinVersion);
    }
    
    // Only with no configured version does this fall back to a scan in definition order. The scan
    // returns the first skin of the configured family whose id ends with the model, or any skin of
    // the family when there is no model.
    if(_DEFAULT_VERSION.equals(skinVersion) && skin == null)
    {
      //---------------------------------------------------------------
      // Try to find the default configured skin
      //---------------------------------------------------------------
      for(Iterator it = _orderedSkinIds.iterator(); it.hasNext();)
      {
        String skinId = (String) it.next();
        // We must match OS particular skin if the platform is not defined
        // or we must match the device-specific skin if the platform is defined
        if (_NO_PLATFORM.equals(curDeviceModel) || skinId.endsWith(curDeviceModel))
        {
          ADFMobileSkin defaultSkin = (ADFMobileSkin) _allSkins.get(skinId);
          if(_configuredFamily.equals(defaultSkin.getSkinFamily()))
          {
            return defaultSkin;
          }
        }
      }
    }

    return skin;
  }


  /**
   * Determine if the skin/version pair are from the defailt skins
   * @param family
   * @param version
   * @return
   */
  private boolean _isDefaultSkin(String family, String version)
  {
    // An empty version is replaced by the family's default version. If that is still null, any
    // supported version of the family counts as a match.
    if (Utility.isEmpty(version))
    {
      version = AdfmfSupportedSkinFamilies.getDefaultVersion(family);
    }

    List families = AdfmfSupportedSkinFamilies.getSupportedSkins();
    for (Iterator it = families.iterator(); it.hasNext(); )
    {
      AdfmfSupportedSkinFamily nextFamily = (AdfmfSupportedSkinFamily)it.next();
      if (family.equals(nextFamily.getName()))
      {
        // Determine version match
        if (version == null || version.equals(nextFamily.getVersion()))
        {
          return true;
        }
      }
    }
    return false;
  }

  private static final class ADFMobileSkinAddition
  {

    private String _skinId;
    private String _stylesheet;

    public ADFMobileSkinAddition(String skinId, String stylesheet)
    {
      _skinId = skinId;
      _stylesheet = stylesheet;
    }

    public String getSkinId()
    {
      return _skinId;
    }

    public String getSkinStylesheet()
    {
      return _stylesheet;
    }

  }

  /**
   * ADFMobile Skin Definition Class
   */
  private static final class ADFMobileSkin
  {

    private String _skinId;
    private String _skinVersion;
    private boolean _isDefault;
    private String _skinFamily;
    private String _skinParent;
    private String _stylesheet;

    /**
     * Constructor
     * @param skinId
     * @param skinVersion
     * @param isDefault
     * @param skinFamily
     * @param skinParent
     * @param stylesheet
     */
    public ADFMobileSkin(String skinId, String skinVersion, boolean isDefault, String skinFamily,
                         String skinParent, String stylesheet)
    {
      _skinId = skinId;
      _skinVersion = skinVersion;
      _isDefault = isDefault;
      _skinFamily = skinFamily;
      _skinParent = skinParent;
      _stylesheet = stylesheet;
    }

    /**
     * Get the skinId
     * @return
     */
    public String getSkinId()
    {
      return _skinId;
    }

    /**
     * Get the platform if one exists otherwise return null
     * @return null if no platform
     */
    public String getSkinPlatform()
    {
      // Example: id "myskin-1.2.Android" with version "1.2" gives "Android". The version is cut
      // off first because it may itself contain dots.
      if (_skinId == null)
        return null;
      String platform = null;
      String tempSkinId = _skinId.trim();

      // Now strip of the version from the base skinID.  Have to do this because the version number
      // can contain a "." which will throw of the tokenizer pattern
      if (!Utility.isEmpty(_skinVersion))
      {
        String dashVersion = HYPHEN + _skinVersion.trim();
        int index = tempSkinId.indexOf(dashVersion);
        // A version that is missing from the id, or that sits at its very start, means no
        // platform.
        if (index <= 0)
          return null;
        tempSkinId = tempSkinId.substring(index + dashVersion.length());
      }

      // The delimiters are the characters '\' and '.'; the last token is taken as the platform. An
      // empty remainder yields null.
      StringTokenizer tokenizer = new StringTokenizer(tempSkinId, ENCODED_DOT);
      while (tokenizer.hasMoreElements())
      {
        platform = tokenizer.nextToken();
      }
      return platform;
    }

    /**
     * Get the skin version
     * @return
     */
    public String getSkinVersion()
    {
      return _skinVersion;
    }

    /**
     * Get if this is a default version
     * @return
     */
    public boolean getIsDefaultVersion()
    {
      return _isDefault;
    }

    /**
     * Get the skin family
     * @return
     */
    public String getSkinFamily()
    {
      return _skinFamily;
    }

    /**
     * Get the skin family parent
     * @return
     */
    public String getSkinParent()
    {
      return _skinParent;
    }

    /**
     * get the skin stylesheet
     * @return
     */
    public String getSkinStylesheet()
    {
      return _stylesheet;
    }
  }
}
