package oracle.adfmf.container.metadata.shell.feature;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfmf.container.metadata.shell.ShellVisitor;
import oracle.adfmf.container.metadata.shell.application.FeatureReferenceDefinition;
import oracle.adfmf.container.metadata.shell.feature.constraint.ConstraintDefinition;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

import org.ksoap2.serialization.PropertyInfo;

/**
 * FeatureDefinition is a collection of attributes specifying data about a feature.
 */
public class FeatureDefinition extends XmlAnyDefinition
{
  /**
   * Empty until setFARDir is called; getFARRoot then yields "FARs/".
   */
  protected String m_FARDir         = "";

  public FeatureDefinition()
  {
  }

  public FeatureDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  public void accept(Visitor visitor)
  {
    ((ShellVisitor)visitor).visit(this);
  }

  /**
   * Return the content definition of this feature. NULL if no content is found or all of its content doesn't apply in the runtime environment.
   * 
   * @return the content definition.
   */
  public ContentDefinition findContentDefinition()
  {
    // Picks the first content entry that has a location and satisfies its constraints. The result
    // is stored in m_content, which getIncludesFiles, getViewGroupChoice, getViewGroupType and the
    // icon lookup read, so call this first.
    final List contentEntries = getChildDefinitions("content");
    final Iterator iterator   = contentEntries.iterator();
    m_content = null;
    while (iterator.hasNext())
    {
      final ContentDefinition definition = new ContentDefinition((XmlAnyDefinition)iterator.next());
      if (definition.isValidViewGroup() && definition.isConstraintsSatisfied())
      {
        m_content = definition;
        break;
      }
    }
    // If no entry qualifies, m_content is null, so null is returned.
    return m_content;
  }

  public List getConstraints()
  {
    return ConstraintDefinition.getConstraints(this);
  }

  public ContentDefinition getContentDefinition()
  {
    return m_content;
  }

  public String getSecurityEnablement()
  {
    final String value = (String)getAttributeValue("securityEnabled");
    if (value == null)
    {
      // An unset attribute reads as the string "false".
      return DEFAULT_AUTH_ENABELMENT;
    }
    return value;
  }

  /**
   * Get the path of the folder that this feature is extracted to.
   * 
   * @return the directory.
   */
  public String getFARDir()
  {
    return m_FARDir;
  }

  /**
   * Get the path of the directory that contains this feature, relative to the application FAR.
   * 
   * @return the directory.
   */
  public String getFARRoot()
  {
    return getFARRoot(false);
  }

  private String getFARRoot(boolean fullPath)
  {
    // With fullPath the storage FAR directory is used, otherwise the relative "FARs". For example,
    // m_FARDir "f1" gives "FARs/f1".
    final String APPLICATION_FARS_FOLDER = fullPath ? Utility.getStorageLocations().getFarDirectory() : "FARs";
    return new StringBuffer(APPLICATION_FARS_FOLDER).append("/").append(m_FARDir).toString();
  }

  private boolean resourceExists(String resourceLocation)
  {
    if(Utility.isEmpty(resourceLocation))
    {
      return false;
    }
    InputStream InStream = null;
    try
    {
      // Looks on the classpath first, then on disk; FileNotFoundException just means the resource
      // is absent.
      InStream = Utility.getResourceAsStream(resourceLocation);
      if(InStream == null)
      {
        try
        {
          InStream = Utility.getResourceAsStreamFromDisk(resourceLocation);
        }
        catch (FileNotFoundException e) { }
      }
    }
    finally
    {
      // The stream is opened only to test existence and is closed at once. The local reference
      // stays set, so the return check still works.
      Utility.closeSilently(InStream);
    }
    return InStream != null;
  }
  
  /**
   * Checks the content's attribute first, then the feature's own, and prefixes the full
   * public_html path. For example, "img/a.png" becomes "<FAR
   * directory>/<m_FARDir>/public_html/img/a.png". The default is used when that file is not found.
   */
  private String getResourceLocation(final String resourceType, String defaultResourcePath)
  {
    String resourcePath = null;
    if (m_content != null)
    {
      resourcePath = (String)m_content.getAttributeValue(resourceType);
    }
    if (Utility.isEmpty(resourcePath))
    {
      resourcePath = (String)getAttributeValue(resourceType);
    }
    if (Utility.isNotEmpty(resourcePath))
    {
      resourcePath = getPublicHtmlDir(true) + resourcePath;
    }
    
    // An empty path also falls back, because resourceExists returns false for it.
    if(!resourceExists(resourcePath))
    {
      resourcePath = defaultResourcePath;
    }
    
    return resourcePath;
  }

  /**
   * Get the path of the icon file defined by this feature.
   * 
   * @return the path of the file; the default icon location if no existing icon is defined.
   */
  public String getIcon()
  {
    return getResourceLocation("icon", Utility.getStorageLocations().getDefaultIconFileLocation());
  }

  /**
   * Get the value of attribute "id".
   * 
   * @return the attribute value.
   */
  public String getId()
  {
    return (String)getAttributeValue("id");
  }

  /**
   * Get the path of the image file defined by this feature.
   * 
   * @return the path of the file; the default image location if no existing image is defined.
   */
  public String getImage()
  {
    return getResourceLocation("image", Utility.getStorageLocations().getDefaultImageFileLocation());
  }
  
  public Map getIncludesFiles()
  {
    if (m_content != null)
    {
      return m_content.getIncludesFiles();
    }
    return null;
  }

  /**
   * Get the numerical relative order of this feature among its peers.
   * 
   * @return the relative order.
   */
  public int getIndex()
  {
    if (reference != null)
    {
      return reference.getIndex();
    }
    // A feature without a reference has index -1, so such features compare equal to each other.
    return -1;
  }

  /**
   * Get the value of attribute "listener-class".
   * <p>
   * <b>Note</b>: An empty string is returned if the attribute is not set.
   * 
   * @return the class name.
   */
  public String getListenerClass()
  {
    final String value = (String)getAttributeValue("listener-class");
    // Never null; an unset or empty value becomes "".
    return Utility.isEmpty(value) ? "" : value;
  }

  /**
   * Get the name of this feature.
   * 
   * @return the name.
   */
  public String getName()
  {
    return (String)getAttributeValue("name");
  }

  /**
   * Get the path of the directory that contains the resources (HTML, JavaScript, CSS, etc.) of the implementation of
   * this feature.
   * 
   * @return the directory.
   */
  public String getPublicHtmlDir()
  {
    return getPublicHtmlDir(false);
  }

  /**
   * Get the relative path, from the root folder of this feature into the implementation resources.
   * <p>
   * This path is relative to the root folder of this feature in the application FAR.
   * 
   * @return the relative directory path.
   */
  public String getPublicHtmlDirRelativeToFAR()
  {
    return "public_html";
  }

  private String getPublicHtmlDir(boolean fullPath)
  {
    // The trailing slash lets resource paths be appended directly.
    String publicHtmlDir =
      new StringBuffer(getFARRoot(fullPath)).append("/public_html/").toString();

    return publicHtmlDir;
  }

  /**
   * Get the value of attribute "vendor".
   * 
   * @return the attribute value.
   */
  public String getVendor()
  {
    final String value = (String)getAttributeValue("vendor");
    return Utility.isEmpty(value) ? "" : value;
  }

  /**
   * Get the value of attribute "version".
   * 
   * @return the attribute value.
   */
  public String getVersion()
  {
    final String value = (String)getAttributeValue("version");
    return Utility.isEmpty(value) ? "" : value;
  }

  public XmlAnyDefinition getViewGroupChoice()
  {
    if (m_content != null)
    {
      return m_content.getViewGroupChoice();
    }
    return null;
  }

  public int getViewGroupType()
  {
    if (m_content != null)
    {
      return m_content.getViewGroupType();
    }
    return -1;
  }

  public boolean isConstraintsSatisfied()
  {
    boolean allSatisfy = true;
    final Iterator contraintInterator = getConstraints().iterator();
    while (contraintInterator.hasNext() && allSatisfy == true)
    {
      final ConstraintDefinition constraintDef = (ConstraintDefinition)contraintInterator.next();
      if (constraintDef.evaluateConstraint() == false)
      {
        allSatisfy = false;
        break;
      }
    }
    return allSatisfy;
  }

  /**
   * Is this feature shown on the navigation bar?
   * @return TRUE if this feature is shown on the navigation bar; or FALSE otherwise
   */
  public boolean isShowOnNavigationBar()
  {
    if (reference != null)
    {
      return reference.isShowOnNavigationBar();
    }
    // Without a reference the feature is shown.
    return true;
  }

  /**
   * Is this feature shown on the Springboard?
   *
   * @return TRUE if this feature is shown on Springboard; FALSE otherwise.
   */
  public boolean isShowOnSpringBoard()
  {
    if (reference != null)
    {
      return reference.isShowOnSpringBoard();
    }
    return true;
  }

  /**
   * Set the path of the folder that this feature is extracted to.
   * 
   * @param dir the directory.
   */
  public void setFARDir(String dir)
  {
    this.m_FARDir = dir;
  }
  
  public void setFeatureReference(FeatureReferenceDefinition featureRef)
  {
    reference = featureRef;
  }
  
  /**
   * Set the numerical relative order of this feature among its peers.
   * 
   * @param index the relative order.
   */
   public void setIndex(int index)
   {
     // The index is stored on the reference, so this does nothing when no reference is set.
     if (reference != null)
     {
       reference.setIndex(index);
     }
   }

  public void setName(final String name)
  {
    // The name is stored only when the schema describes a "name" attribute; otherwise this does
    // nothing.
    final PropertyInfo info = getAttributeDetailInformation("name");
    if (info != null)
    {
      attributes.put(info, name);
    }
  }

  public int compareTo(Object obj)
  {
    if (obj != null && (obj instanceof FeatureDefinition))
    {
      final FeatureDefinition feature = (FeatureDefinition)obj;
      // Orders by index, the same way FeatureReferenceDefinition does; a non-FeatureDefinition or
      // null gives -1.
      return this.getIndex() - feature.getIndex();
    }
    return -1;
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof FeatureDefinition)
    {
      final FeatureDefinition feature = (FeatureDefinition)obj;
      // Equality depends on id alone, and getId must not be null on the argument.
      return feature.getId().equals(this.getId());
    }
    return false;
  }

  public JSONObject toJSONObject()
  {
    final JSONObject result = new JSONObject();
    try
    {
      result.put(JSON_KEY_ID, getId());
      result.put(JSON_KEY_NAME, getName());
      // showOnSpringboard is written only when a reference exists.
      if (reference != null)
      {
        result.put(JSON_KEY_SHOW_ON_SPRINGBOARD, reference.isShowOnSpringBoard());
      }
    }
    catch (final JSONException je)
    {
      //do nothing
    }
    // A JSONException is ignored, so the object may hold only the keys put before the failure.
    return result;
  }

  private ContentDefinition m_content = null;

  private FeatureReferenceDefinition reference;
  private static final String JSON_KEY_ID  = "id";
  private static final String JSON_KEY_NAME  = "name";
  private static final String JSON_KEY_SHOW_ON_SPRINGBOARD  = "showOnSpringboard";
  
  private String DEFAULT_AUTH_ENABELMENT = "false";
}
