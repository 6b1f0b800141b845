/*
 * Holds the settings of one feature as a mutable bean, and exposes them through the
 * FeatureInformation interface. Each getter returns its field exactly as the matching setter last
 * stored it. No value is checked, converted or derived. Before any setter runs, the credential
 * type is "none", the index is -1, booleans are false and every other reference is null. The
 * fields are protected, so subclasses can read or assign them directly without going through the
 * setters.
 */
package oracle.adfmf.framework;

import oracle.adfmf.container.FeatureContent;
import oracle.adfmf.util.SecurityConstraintDefinition;

public class FeatureInformationImpl implements FeatureInformation
{
    /**
     * Used both as the starting value of credentialType and as the result of
     * getDefaultCredentialType, so the two always report the same string.
     */
    private static final String DEFAULT_CREDENTIAL_TYPE = "none";
    
    /**
     * Starts at the default, but setCredentialType stores whatever it is given. If a caller passes
     * null, getCredentialType returns null, not "none".
     */
    protected String credentialType = DEFAULT_CREDENTIAL_TYPE;
    protected String farDirectory = null;
    protected String farRootDirectory = null;
    protected boolean frameworkFeature = false;
    protected boolean available = false;
    protected String icon = null;
    protected String id = null;
    protected String image = null;
    /**
     * -1 marks an index that has not been assigned. setIndex accepts any int, including negative
     * values, with no range check.
     */
    protected int index = -1;
    protected String listenerClass = null;
    protected String name = null;
    /**
     * Stays null until setSecurityConstraintDefinition is called. Code reading it must handle a
     * feature that has no constraint.
     */
    protected SecurityConstraintDefinition securityConstraintDefinition = null;
    protected String publicHtmlDir = null;
    protected boolean showOnNavigationBar = false;
    protected boolean showOnSpringBoard = false;
    protected boolean deviceAccess = false;
    protected String vendor = null;
    protected String version = null;
    protected FeatureContent featureContent = null; 
    /**
     * Holds the array reference handed to setFeatureWhitelist. Every later call to
     * getFeatureWhitelist returns that same array object.
     */
    protected String[] featureWhitelist = null;

    /**
     * Returns the default credential type to be used if one is not otherwise
     * specified. 
     * 
     * @return the default credential type
     */
    public static String getDefaultCredentialType()
    {
        return DEFAULT_CREDENTIAL_TYPE;
    }
    
    public String getCredentialType()
    {
        return this.credentialType;
    }

    public String getFarDirectory()
    {
        return this.farDirectory;
    }
    
    public String getFarRootDirectory()
    {
        return this.farRootDirectory;
    }

    /**
     * @return the featureContent
     */
    public FeatureContent getFeatureContent()
    {
        return featureContent;
    }
    
    @Override
    public String[] getFeatureWhitelist()
    {
        // Returns the stored array itself, so element changes made through this result are seen by
        // every other reader of this feature.
        return this.featureWhitelist;
    }

    public String getIcon()
    {
        return this.icon;
    }

    public String getId()
    {
        return this.id;
    }

    public String getImage()
    {
        return this.image;
    }

    public int getIndex()
    {
        // Returns -1 if setIndex has never been called.
        return this.index;
    }

    public String getListenerClass()
    {
        return this.listenerClass;
    }

    public String getName()
    {
        return this.name;
    }

    public SecurityConstraintDefinition getSecurityConstraintDefinition()
    {
        return this.securityConstraintDefinition;
    }

    public String getPublicHtmlDir()
    {
        return this.publicHtmlDir;
    }

    public String getVendor()
    {
        return this.vendor;
    }

    public String getVersion()
    {
        return this.version;
    }

    /**
     * @return the available
     */
    public boolean isAvailable()
    {
        // Reports false until setAvailable(true) is called.
        return available;
    }

    @Override
    public boolean isDeviceAccess()
    {
        return deviceAccess;
    }

    @Override
    public boolean isFrameworkFeature()
    {
        return this.frameworkFeature;
    }

    public boolean isShowOnNavigationBar()
    {
        return showOnNavigationBar;
    }

    /**
     * @return the showOnSpringBoard
     */
    public boolean isShowOnSpringBoard()
    {
        return showOnSpringBoard;
    }

    /**
     * @param available the available to set
     */
    public void setAvailable(boolean available)
    {
        this.available = available;
    }

    public void setCredentialType(String credentialType)
    {
        this.credentialType = credentialType;
    }

    public void setDeviceAccess(boolean deviceAccess)
    {
        this.deviceAccess = deviceAccess;
    }

    public void setFarDirectory(String farDirectory)
    {
        this.farDirectory = farDirectory;
    }
    
    public void setFarRootDirectory(String farRootDirectory)
    {
        this.farRootDirectory = farRootDirectory;
    }

    /**
     * @param featureContent the featureContent to set
     */
    public void setFeatureContent(FeatureContent featureContent)
    {
        this.featureContent = featureContent;
    }

    public void setFeatureWhitelist(String[] whitelist)
    {
        // Keeps the caller's array rather than a copy, so later changes the caller makes to its
        // elements show through the getter.
        this.featureWhitelist = whitelist;
    }
    
    public void setFrameworkFeature(boolean frameworkFeature)
    {
        this.frameworkFeature = frameworkFeature;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setIndex(int idx)
    {
        // Stores the value as given, with no range check. Passing -1 puts the feature back in its
        // unassigned state.
        this.index = idx;
    }


    public void setListenerClass(String listenerClass)
    {
        this.listenerClass = listenerClass;
    }

    public void setName(String name)
    {
        this.name = name;
    }


    /**
     * Sets the constraint needed to access this feature
     * 
     * @param secConDef The constraint 
     */
    public void setSecurityConstraintDefinition(SecurityConstraintDefinition secConDef)
    {
        this.securityConstraintDefinition = secConDef;
    }


    public void setPublicHtmlDir(String publicHtmlDir)
    {
        this.publicHtmlDir = publicHtmlDir;
    }

    public void setShowOnNavigationBar(boolean showOnNavigationBar)
    {
        this.showOnNavigationBar = showOnNavigationBar;
    }

    public void setShowOnSpringBoard(boolean showOnSpringBoard)
    {
        this.showOnSpringBoard = showOnSpringBoard;
    }

    public void setVendor(String vendor)
    {
        this.vendor = vendor;
    }


    public void setVersion(String version)
    {
        this.version = version;
    }

}
