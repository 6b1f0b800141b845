/*
 * Holds the application settings in protected fields that a subclass may assign directly, and
 * gives each field a plain public getter and setter with no checks or derived values. Every
 * property has such a pair and there is a no-argument constructor, so JSONBeanSerializationHelper
 * can turn an instance into a JSONObject and rebuild it from one, key by key.
 */
package oracle.adfmf.framework;

import java.util.List;

/**
 * Mutable holder of the application settings. Every field starts unset (null, false or 0) until a
 * setter runs or a subclass assigns it. Serialised as a bean (getters and setters) when the
 * information is sent to the container.
 */
public class ApplicationInformationImpl implements ApplicationInformation
{
    protected String id = null;
    protected String defaultFeature = null;
    protected String name = null;
    protected String listenerClass = null;
    protected String vendor = null;
    protected String version = null;
    protected String springboardFeature = null;
    /**
     * The boolean flags are read through isX getters, so the bean serializer names them without
     * the prefix. For example, isSpringboardEnabled becomes the key springboardEnabled, which
     * findSetter maps back to setSpringboardEnabled.
     */
    protected boolean hideShowNavbarMenuEnabled = false;
    protected boolean navbarDisplayedAtStartup = false;
    protected boolean showSpringboardAtStartup = false;
    protected boolean springboardEnabled = false;
    protected boolean toggleSpringboardEnabled = false;
    protected boolean animateSpringboard = false;
    protected boolean allowLoginInSlidingWindows = false;
    protected boolean autoHideSlidingWindows = false;
    /**
     * Neither setter checks the range of these ints. When the bean is rebuilt from JSON, a null
     * value leaves 0 here, because the helper skips a setter whose parameter is primitive when the
     * converted value is null.
     */
    protected int springboardType = 0;
    protected int springboardWidth = 0;
    /**
     * FeatureInformation entries, index-aligned with allFeatureIds and allFeatureNames.
     */
    protected List features = null;
    /**
     * Must be set together with allFeatureNames and features, so that index i names the same
     * feature in all three. The setters assign each one alone and do not compare lengths.
     */
    protected String[] allFeatureIds = null;
    protected String[] allFeatureNames = null;

    /**
     * Leaves every field at its declared default. JSONBeanSerializationHelper.newInstance calls
     * this no-argument constructor before applying the setters, so keys missing from the JSON keep
     * these defaults.
     */
    public ApplicationInformationImpl()
    {
        super();
    }

    public String getId()
    {
        return this.id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Returns whatever was last set; nothing here picks a feature, so it stays null until a setter
     * or subclass assigns it.
     */
    public String getDefaultFeature()
    {
        return this.defaultFeature;
    }

    public void setDefaultFeature(String defaultFeature)
    {
        this.defaultFeature = defaultFeature;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getListenerClass()
    {
        return this.listenerClass;
    }

    public void setListenerClass(String listenerClass)
    {
        this.listenerClass = listenerClass;
    }

    public String getVendor()
    {
        return this.vendor;
    }

    public void setVendor(String vendor)
    {
        this.vendor = vendor;
    }

    public String getVersion()
    {
        return this.version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getSpringboardFeature()
    {
        return this.springboardFeature;
    }

    public void setSpringboardFeature(String springboardFeature)
    {
        this.springboardFeature = springboardFeature;
    }

    public boolean isHideShowNavbarMenuEnabled()
    {
        return this.hideShowNavbarMenuEnabled;
    }

    public void setHideShowNavbarMenuEnabled(boolean hideShowNavbarMenuEnabled)
    {
        this.hideShowNavbarMenuEnabled = hideShowNavbarMenuEnabled;
    }

    public boolean isNavbarDisplayedAtStartup()
    {
        return this.navbarDisplayedAtStartup;
    }

    public void setNavbarDisplayedAtStartup(boolean navbarDisplayedAtStartup)
    {
        this.navbarDisplayedAtStartup = navbarDisplayedAtStartup;
    }

    public boolean isShowSpringboardAtStartup()
    {
        return this.showSpringboardAtStartup;
    }

    public void setShowSpringboardAtStartup(boolean showSpringboardAtStartup)
    {
        this.showSpringboardAtStartup = showSpringboardAtStartup;
    }

    public boolean isSpringboardEnabled()
    {
        return this.springboardEnabled;
    }

    public void setSpringboardEnabled(boolean springboardEnabled)
    {
        this.springboardEnabled = springboardEnabled;
    }

    public boolean isToggleSpringboardEnabled()
    {
        return this.toggleSpringboardEnabled;
    }

    public void setToggleSpringboardEnabled(boolean toggleSpringboardEnabled)
    {
        this.toggleSpringboardEnabled = toggleSpringboardEnabled;
    }

    public boolean isAnimateSpringboard()
    {
        return this.animateSpringboard;
    }

    public void setAnimateSpringboard(boolean animateSpringboard)
    {
        this.animateSpringboard = animateSpringboard;
    }

    public boolean isAllowLoginInSlidingWindows()
    {
        return this.allowLoginInSlidingWindows;
    }

    public void setAllowLoginInSlidingWindows(boolean allowLoginInSlidingWindows)
    {
        this.allowLoginInSlidingWindows = allowLoginInSlidingWindows;
    }

    public boolean isAutoHideSlidingWindows()
    {
        return this.autoHideSlidingWindows;
    }

    public void setAutoHideSlidingWindows(boolean autoHideSlidingWindows)
    {
        this.autoHideSlidingWindows = autoHideSlidingWindows;
    }

    public int getSpringboardType()
    {
        return this.springboardType;
    }

    public void setSpringboardType(int springboardType)
    {
        this.springboardType = springboardType;
    }

    public int getSpringboardWidth()
    {
        return this.springboardWidth;
    }

    public void setSpringboardWidth(int springboardWidth)
    {
        this.springboardWidth = springboardWidth;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it are seen by every later
     * reader.
     */
    public List getFeatures()
    {
        return this.features;
    }

    /**
     * When rebuilt from JSON the parameter is a raw List, so the helper creates an ArrayList with
     * element type Object. Each entry becomes a bean only if it carries a .type naming a loadable
     * class; otherwise it stays a JSONObject.
     */
    public void setFeatures(List features)
    {
        this.features = features;
    }

    public String[] getAllFeatureIds()
    {
        // Returns the held array itself, so writing into it changes the ids seen here.
        return this.allFeatureIds;
    }

    /**
     * The array is kept as given, not copied.
     */
    public void setAllFeatureIds(String[] allFeatureIds)
    {
        this.allFeatureIds = allFeatureIds;
    }

    /**
     * Same as the ids: the held array is returned and shared with the caller.
     */
    public String[] getAllFeatureNames()
    {
        return this.allFeatureNames;
    }

    /**
     * The array is kept as given, not copied.
     */
    public void setAllFeatureNames(String[] allFeatureNames)
    {
        this.allFeatureNames = allFeatureNames;
    }
}
