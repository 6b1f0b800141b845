package oracle.adfmf.container.metadata.shell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.metadata.bean.cache.SchemaAny;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The navigation, error, login and kba settings are parsed once in the constructor and cached.
 * Attribute getters such as getId and getName, and the whitelist getters, read the XML on each
 * call. All child lookups use the adf/mf namespace.
 */
public class ApplicationDefinition extends SchemaAny {
    // indicates if the navbar is enabled
    private static boolean DEFAULT_IS_NAVBAR_DISPLAYED_AT_STARTUP = true;
    // indicates if the hide/show navbar menu item should be available
    private static boolean DEFAULT_IS_HIDE_SHOW_NAVBAR_MENU_ENABLED = false;
    // indicates if the sprinboard is enabled
    private static boolean DEFAULT_IS_SPRINGBOARD_ENABLED = false;
    // indicates if the sprinboard is toggable
    private static boolean DEFAULT_IS_TOGGLE_SPRINGBOARD_ENABLED = true;
    
    // indicates if the springboard should be displayed on startup.
    private static boolean DEFAULT_SHOW_SPRINGBOARD_AT_STARTUP = true;
    
    // various springboard types.  encodes the type of springboard that is being
    // displayed
    public static final int SPRINGBOARD_TYPE_DEFAULT = 0;
    public static final int SPRINGBOARD_TYPE_CUSTOM = 1;
    
    public static final int ERROR_PAGE_TYPE_DEFAULT = 0;
    public static final int ERROR_PAGE_TYPE_LOCALHTML = 1;
    public static final int ERROR_PAGE_TYPE_AMX = 2;
    
    public static final int LOGIN_TYPE_DEFAULT = 0;
    public static final int LOGIN_TYPE_LOCALHTML = 1;
    
    // default springboard feature id
    private static final String DEFAULT_SPRINGBOARD_FEATURE_ID = "__adfmf_default_springboard";
    
    // hide/show navbar control attribute. 
    private static final String ATTR_DISPLAY_HIDE_SHOW_NAVBAR = "displayHideShowNavigationBarControl";
    
    private static final String ATTR_TOGGLE_SPRINGBOARD_ENABLED = "displayGotoSpringboardControl";
    
    /**
     * These fields keep their defaults when navigation, navigationBar or springboard is absent.
     */
    private boolean m_isNavbarDisplayedAtStartup = DEFAULT_IS_NAVBAR_DISPLAYED_AT_STARTUP;
    
    private boolean m_isSpringboardEnabled = DEFAULT_IS_SPRINGBOARD_ENABLED;
    
    private boolean m_isToggleSpringboardEnabled = DEFAULT_IS_TOGGLE_SPRINGBOARD_ENABLED;
    
    private boolean m_showSpringboardAtStartup = DEFAULT_SHOW_SPRINGBOARD_AT_STARTUP;
    
    private boolean m_isHideShowNavbarMenuEnabled = DEFAULT_IS_HIDE_SHOW_NAVBAR_MENU_ENABLED;
    
    // The reference id of the springboard feature needing to be displayed.
    private String m_springboardFeature;
    
    // The type of springboard configured.
    private int m_springboardType;
    
    private String m_errorPageLocation;
    private int m_errorPageType;
    
    private String m_loginLocation;
    private String m_kbaLocation;
    private int m_loginType;
    private boolean m_isLoginEnabled = false;

    // <springboard> "width" attribute.
    // the default value is -1 (not specified)
    private int m_springboardWidth = -1;
    // <springboard> "animation" attribute.
    // the default value is true (animate)
    private boolean m_animateSpringboard = true;

    /**
     * Starts as an empty string until a login element is parsed. After that it holds whatever the
     * defaultConnRefId lookup returns.
     */
    private String m_defaultLoginReferenceName = "";
  
    public ApplicationDefinition(XmlAnyDefinition xml) {
        super(xml);
        // Initialize all of the rest of the parsed values here
        // Navigation, if it exists
        SchemaAny xmlNavigation = SchemaAny.getSchemaChild(this, s_adfmfNsList, "navigation");
        if (xmlNavigation != null) {
            // Does the application define a navBar?
            XmlAnyDefinition xmlNavBar = SchemaAny.getSchemaChild(xmlNavigation, s_adfmfNsList, "navigationBar");
            if (xmlNavBar != null) {
                // Yes, so update the member variables accordingly
                m_isNavbarDisplayedAtStartup = xmlNavBar.getAttributeBooleanValue("enabled", DEFAULT_IS_NAVBAR_DISPLAYED_AT_STARTUP);
                m_isHideShowNavbarMenuEnabled = xmlNavBar.getAttributeBooleanValue(ATTR_DISPLAY_HIDE_SHOW_NAVBAR,
                                                                                   DEFAULT_IS_HIDE_SHOW_NAVBAR_MENU_ENABLED);
            }
            
            // Springboard handling
            SchemaAny xmlSpringboard = SchemaAny.getSchemaChild(xmlNavigation, s_adfmfNsList, "springboard");
            if (xmlSpringboard != null) {
                m_isSpringboardEnabled = xmlSpringboard.getAttributeBooleanValue("enabled", DEFAULT_IS_SPRINGBOARD_ENABLED);
                //if springboard is enabled and it can be toggled on/off.
                m_isToggleSpringboardEnabled = (xmlSpringboard.getAttributeBooleanValue(ATTR_TOGGLE_SPRINGBOARD_ENABLED, DEFAULT_IS_TOGGLE_SPRINGBOARD_ENABLED)
                                                && m_isSpringboardEnabled);
                // Does the application define a custom springboard?
                XmlAnyDefinition xmlSpringboardFeatureRef = SchemaAny.getSchemaChild(xmlSpringboard, s_adfmfNsList, "springboardFeatureReference");
                // The presence of a springboardFeatureReference element alone selects the custom
                // type. Its refId becomes the feature to show.
                if (xmlSpringboardFeatureRef != null) {
                    // Yes, so flag things accordingly
                    m_springboardType = ApplicationDefinition.SPRINGBOARD_TYPE_CUSTOM;
                    m_springboardFeature = xmlSpringboardFeatureRef.getAttributeStringValue("refId");
                } else {
                    // No, so flag things accordingly
                    m_springboardType = ApplicationDefinition.SPRINGBOARD_TYPE_DEFAULT;
                    // Without a feature reference, the reserved built-in springboard id is used.
                    m_springboardFeature = DEFAULT_SPRINGBOARD_FEATURE_ID;
                }
                m_showSpringboardAtStartup = xmlSpringboard.getAttributeBooleanValue("showSpringboardAtStartup", DEFAULT_SHOW_SPRINGBOARD_AT_STARTUP);

                String s = xmlSpringboard.getAttributeStringValue("animation");
                // Only the exact value "none" turns animation off. A missing attribute or any
                // other value keeps animation on.
                if ("none".equals(s)) {
                  m_animateSpringboard = false;
                } else {
                  m_animateSpringboard = true;
                  
                  // width is only important if animated
                  s = xmlSpringboard.getAttributeStringValue("width");
                  if (s != null) {
                    // A trailing "px" is stripped, so "320px" becomes 320. Other units, such as
                    // "50%", fail to parse.
                    if (s.endsWith("px")) {
                      s = s.substring(0, s.length()-2);
                    }
                    try {
                      m_springboardWidth = Integer.parseInt(s);
                    } catch (NumberFormatException nfe) {
                      // ignore
                      m_springboardWidth = -1;
                    }
                  }
                }
            }
        }
        // Error handling
        m_errorPageType = ApplicationDefinition.ERROR_PAGE_TYPE_DEFAULT;
        SchemaAny xmlErrorHandling = SchemaAny.getSchemaChild(this, s_adfmfNsList, "error");
        if (xmlErrorHandling != null) {
            // Is error page defined as an AMX?
            SchemaAny xmlErrorAmx = SchemaAny.getSchemaChild(xmlErrorHandling, s_adfmfNsList, "amx");
            // If both amx and localHTML are present, amx wins.
            if (xmlErrorAmx != null) {
                // Yes, so update this accordingly...
                m_errorPageType = ApplicationDefinition.ERROR_PAGE_TYPE_AMX;
                m_errorPageLocation = xmlErrorAmx.getAttributeStringValue("file");
            } else {
              SchemaAny xmlErrorLocalHtml;
              // Is the error page defined as a static file?
              if ((xmlErrorLocalHtml = SchemaAny.getSchemaChild(xmlErrorHandling, s_adfmfNsList, "localHTML")) != null) {
                // Yes, so update this accordingly...
                m_errorPageType = ApplicationDefinition.ERROR_PAGE_TYPE_LOCALHTML;
                m_errorPageLocation = xmlErrorLocalHtml.getAttributeStringValue("url");
              }
            }
        }
        SchemaAny xmlLoginHandling = SchemaAny.getSchemaChild(this, s_adfmfNsList, "login");
        if (xmlLoginHandling != null) {
          // The presence of a login element alone enables login. It uses the default type unless a
          // localHTML child is found.
          m_isLoginEnabled = true;
          m_loginType = LOGIN_TYPE_DEFAULT;
          SchemaAny xmlLoginLocalHtml = SchemaAny.getSchemaChild(xmlLoginHandling, s_adfmfNsList, "localHTML");
          if (xmlLoginLocalHtml != null) {
            m_loginType = LOGIN_TYPE_LOCALHTML;
            m_loginLocation = xmlLoginLocalHtml.getAttributeStringValue("url");
          }
          m_defaultLoginReferenceName = xmlLoginHandling.getAttributeStringValue("defaultConnRefId");
        }
        
        // The kba element is read independently of login. Only its localHTML url is kept.
        SchemaAny xmlKbaHandling = SchemaAny.getSchemaChild(this, s_adfmfNsList, "kba");
        if (xmlKbaHandling != null) {
          SchemaAny xmlLoginLocalHtml = SchemaAny.getSchemaChild(xmlKbaHandling, s_adfmfNsList, "localHTML");
          if (xmlLoginLocalHtml != null) {
            m_kbaLocation = xmlLoginLocalHtml.getAttributeStringValue("url");
          }
        }
    }
    
    @Override
    public void accept(Visitor visitor) {
        ((ShellVisitor)visitor).visit(this);
    }
    
    public java.util.List getFeatureReferences() {
        return SchemaAny.getSchemaChildren(this, s_adfmfNsList, "featureReference");
    }

    public String getId() {
        return getAttributeStringValue("id");
    }
    
    public String getName() {
        return getAttributeStringValue("name");
    }
    
    /**
     * Returns an empty string rather than null when the attribute is missing or empty.
     */
    public String getVendor() {
        String tempVendor = getAttributeStringValue("vendor");
        return Utility.isEmpty(tempVendor) ? "" : tempVendor;
    }
    
    public String getVersion() {
        String tempVersion = getAttributeStringValue("version");
        // Returns an empty string rather than null when the attribute is missing or empty.
        return Utility.isEmpty(tempVersion) ? "" : tempVersion;
    }

    /**
     * Is the navbar displayed at startup.
     * @return boolean
     */
    public boolean isNavbarDisplayedAtStartup() {
        return m_isNavbarDisplayedAtStartup;
    }
    
     public boolean isHideShowNavbarMenuEnabled() {
        return m_isHideShowNavbarMenuEnabled;
    }
    /**
     * Is the springboard enabled
     * @return boolean
     */
    public boolean isSpringboardEnabled() {
        return m_isSpringboardEnabled;
    }

    /**
     * Is the springboard toggable.
     * @return boolean
     */
    public boolean isToggleSpringboardEnabled() {
        return m_isToggleSpringboardEnabled;
    }

    /**
     *  Get the springboard feature reference ID.
     *  @return java.lang.String The springboard feature reference ID.
     */
    public String getSpringboardFeature() {
        return m_springboardFeature;
    }
    
    /**
     * Get the springboard type,  ApplicationDefinition.SPRINGBOARD_TYPE_DEFAULT or 
     * ApplicationDefinition.SPRINGBOARD_TYPE_CUSTOM.
     * @return The springboard type.
     */
    public int getSpringboardType() {
        return m_springboardType;
    }
    
    public String getErrorPageLocation() {
        return m_errorPageLocation;
    }
    
    public int getErrorPageType() {
        return m_errorPageType;
    }
    
    public boolean isLoginEnabled() {
      return m_isLoginEnabled;
    }
    
    public String getLoginLocation() {
      return m_loginLocation;
    }
    
    public String getKnowledgeBasedAuthenticationLocation() {
      return m_kbaLocation;
    }
    
    public int getLoginType() {
      return m_loginType;
    }
    
  public String getListenerClass() {
        String tempListenerClass = getAttributeStringValue("listener-class");
        // Returns an empty string rather than null when the attribute is missing or empty.
        return Utility.isEmpty(tempListenerClass) ? "" : tempListenerClass;    
    }
  
  public boolean isShowSpringboardAtStartup(){
      return m_showSpringboardAtStartup;
  }
  
  public String getAppControllerFolder() {
    return getAttributeStringValue("appControllerFolder");
    }
     /**
       * Get the list of whitelist entries
       * @return List
       */ 
      public List getWhitelistEntries(){
          // Never returns null. It is empty when remoteURLWhiteList is absent. On any Throwable,
          // the entries gathered before the failure are returned.
          List lReturnVal = new ArrayList();
          try {
              SchemaAny xmlWhitelistHandling = SchemaAny.getSchemaChild(this, s_adfmfNsList, "remoteURLWhiteList");
              if (xmlWhitelistHandling != null) {
                  List domains = SchemaAny.getSchemaChildren(xmlWhitelistHandling, s_adfmfNsList, "domain");
                  Iterator iter = domains.iterator();
                  while (iter.hasNext()) {
                    SchemaAny dom = (SchemaAny)iter.next();
                    // Holds the text of each domain element, in document order.
                    lReturnVal.add(dom.getText());
                  }
              }
          } catch (Throwable t) {
          }
          return lReturnVal;
      }
  
  /**
   * Returns the definition of the remoteURLWhiteList entry
   *
   * @return the remoteURLWhiteList XmlAnyDefinition or null
   */
  public XmlAnyDefinition getWhitelistDef(){
      // Looked up on every call and not cached. Returns null when the element is absent.
      XmlAnyDefinition xmlWhitelistHandling = SchemaAny.getSchemaChild(this, s_adfmfNsList, "remoteURLWhiteList");
      return xmlWhitelistHandling;   
  }  
  
  /**
   * Get the springboard or side navigation menu width.
   * 
   * Only applicable if animation is enabled and springboard is enabled.
   * 
   * @return the width in pixels, or -1 if not specified.
   */
  public int getSpringboardWidth() {
    return m_springboardWidth;
  }
  
  /**
   * Get the springboard or side nav animation state.
   * 
   * If false, then the menu will appear without animation (transitions).
   *
   * @return true if animated.  Default is true.
   */
  public boolean isAnimateSpringboard() {
    return m_animateSpringboard;
  }
  
  public String getDefaultLoginReferenceName(){
    return m_defaultLoginReferenceName;
  }
  
  /**
   * Replaces the value parsed from the login element's defaultConnRefId.
   */
  public void setDefaultLoginReferenceName(String name) {
    m_defaultLoginReferenceName = name;
  }
  
  public XmlAnyDefinition getFeatureReference(String featureRefId) {
    XmlAnyDefinition ret = null;
    List featureRefs = this.getFeatureReferences();
    // The first feature reference whose refId matches is returned. A null featureRefId never
    // matches, so the result is null.
    for(XmlAnyDefinition feature:(List<XmlAnyDefinition>)featureRefs) {
      String refId = feature.getAttributeStringValue("refId");
      if(refId != null && refId.equals(featureRefId)) {
        ret = feature;
        break;
      }
    }
    return ret;
  }

    private static final List s_adfmfNsList = new ArrayList();
    
    static {
        s_adfmfNsList.add("http://xmlns.oracle.com/adf/mf");
    }
}
