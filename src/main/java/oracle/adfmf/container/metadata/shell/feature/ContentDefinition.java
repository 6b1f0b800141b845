package oracle.adfmf.container.metadata.shell.feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.container.metadata.shell.ShellVisitor;
import oracle.adfmf.container.metadata.shell.feature.constraint.ConstraintDefinition;
import oracle.adfmf.container.metadata.skin.AdfmfSkinsDefinition;
import oracle.adfmf.framework.contract.adf.NameValuePair;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "content".
 */
public class ContentDefinition extends XmlAnyDefinition
{
  public ContentDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  public void accept(Visitor visitor)
  {
    ((ShellVisitor)visitor).visit(this);
  }

  /**
   * Get the view group type object that this element contains.
   * 
   * @return one of the following: LOCAL_HTML_ID, REMOTE_URL_ID, NATIVE_VIEW_ID, AMX_VIEW_ID, AMX_TASKFLOW_ID; -1 if none.
   */
  public int getViewGroupType()
  {
    // Returned when no child is a recognised view group element.
    final int invalid      = -1;
    final Iterator children = getChildren().iterator();
    // The first recognised child in document order decides the type; unrecognised children are
    // skipped.
    while (children.hasNext())
    {
      final XmlAnyDefinition child = (XmlAnyDefinition)children.next();
      final String elementName     = child.getElementName();
      if (elementName.equals(LOCAL_HTML_ELEMENT_NAME))
      {
        return ViewGroupHelper.LOCAL_HTML_ID;
      }
      else if (elementName.equals(REMOTE_URL_ELEMENT_NAME))
      {
        return ViewGroupHelper.REMOTE_URL_ID;
      }
      if (elementName.equals(NATIVE_VIEW_ELEMENT_NAME))
      {
        return ViewGroupHelper.NATIVE_VIEW_ID;
      }
      if (elementName.equals(AMX_TASKFLOW_ELEMENT_NAME))
      {
        return ViewGroupHelper.AMX_TASKFLOW_ID;
      }
      if (elementName.equals(AMX_VIEW_ELEMENT_NAME))
      {
        return ViewGroupHelper.AMX_VIEW_ID;
      }
    }
    return invalid;
  }

  /**
   * Get the view group node.
   *
   * @return the view group node (represented by an object).
   */
  public XmlAnyDefinition getViewGroupChoice()
  {
    // Uses the same scan and element names as getViewGroupType, so the node and the type always
    // describe the same child. Keep the two lists in step.
    final Iterator children = getChildren().iterator();
    while (children.hasNext())
    {
      final XmlAnyDefinition child = (XmlAnyDefinition)children.next();
      final String elementName     = child.getElementName();
      if (elementName.equals(LOCAL_HTML_ELEMENT_NAME))
      {
        return child;
      }
      else if (elementName.equals(REMOTE_URL_ELEMENT_NAME))
      {
        return child;
      }
      if (elementName.equals(NATIVE_VIEW_ELEMENT_NAME))
      {
        return child;
      }
      if (elementName.equals(AMX_TASKFLOW_ELEMENT_NAME))
      {
        return child;
      }
      if (elementName.equals(AMX_VIEW_ELEMENT_NAME))
      {
        return child;
      }
    }
    return null;
  }

  /**
   * Get the location of the main view group resource.
   * <p>
   * This method is applicable to local HTML, remote URL and AMX view groups; NULL is returned for the others.
   * 
   * @return the location of the main resource implementing the view group.
   */
  public String getLocation()
  {
    final XmlAnyDefinition viewGroupNode = getViewGroupChoice();
    if (viewGroupNode == null)
    {
      return null;
    }
    String location = null;
    // Only local HTML, AMX view and remote URL have a location. Native views and task flows yield
    // null, so isValidViewGroup is false for them.
    switch (getViewGroupType())
    {
    case ViewGroupHelper.LOCAL_HTML_ID:
      location = (String)viewGroupNode.getAttributeValue("url");
      break;
    case ViewGroupHelper.AMX_VIEW_ID:
      location = (String)viewGroupNode.getAttributeValue("file");
      break;
    case ViewGroupHelper.REMOTE_URL_ID:
      // A remote URL's location is read from its "connection" attribute, not from a URL attribute.
      location = (String)viewGroupNode.getAttributeValue(ViewGroupHelper.REMOTE_URL_ATTRIBUTE_NAME);
      break;
    }
    return location;
  }

  public List getConstraints()
  {
    return ConstraintDefinition.getConstraints(this);
  }

  public boolean isConstraintsSatisfied()
  {
    boolean allSatisfy = true;
    final Iterator contraintInterator = getConstraints().iterator();
    // Stops at the first unsatisfied constraint; an empty constraint list counts as satisfied.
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
   * Get a collection of file names that are included in the definition of a view group. If no file is included,
   * NULL will be returned.
   * 
   * @return the collection of file names.
   */
  public HashMap getIncludesFiles()
  {
    final HashMap result = new HashMap();
    // Only AMX views collect included files; every other type ends with an empty map and so
    // returns null.
    if (getViewGroupType() == ViewGroupHelper.AMX_VIEW_ID)
    {
      final XmlAnyDefinition node     = getViewGroupChoice();
      final XmlAnyDefinition includes = node.getChildDefinition("includes");
      if (includes != null)
      {
        final List children = includes.getChildDefinitions("include");
        if (children != null)
        {
          final Iterator iterator = children.iterator();
          while (iterator.hasNext())
          {
            final XmlAnyDefinition include = (XmlAnyDefinition)iterator.next();
            final String file             = (String)include.getAttributeValue("file");
            final String fileType         = (String)include.getAttributeValue("type");
            // If a file name repeats, the later entry's type overwrites the earlier one.
            result.put(file, fileType);
          }
        }
      }
      // Skin stylesheets are added only once the config definition is loaded. Each is tagged
      // "StyleSheet" and replaces any include entry with the same name.
      if (ContainerMetaDataManager.getAdfmfConfigDefinition() != null)
      {
        final AdfmfSkinsDefinition adfmfSkins = ContainerMetaDataManager.getAdfmfSkinsDefinition();
        if (adfmfSkins != null)
        {
          final List files = adfmfSkins.getIncludeStylesheets();
          if (files != null)
          {
            final Iterator iterator = files.iterator();
            while (iterator.hasNext())
            {
              final Object file = iterator.next();
              result.put(file, "StyleSheet");
            }
          }
        }
      }
    }
    // An empty result becomes null, so callers must test for null rather than emptiness.
    return result.isEmpty() ? null : result;
  }

  /**
   * Get native view parameters.
   *
   * @return native view parameters.
   */
  public NameValuePair[] getParameters()
  {
    // Stays null unless this is a native view with parameter children. An empty child list gives a
    // zero-length array.
    List parameters = null;
    if (getViewGroupType() == ViewGroupHelper.NATIVE_VIEW_ID)
    {
      final XmlAnyDefinition node  = getViewGroupChoice();
      final List parameterChildren = node.getChildDefinitions("parameter");
      if (parameterChildren != null)
      {
        parameters      = new ArrayList();
        final Iterator c = parameterChildren.iterator();
        while (c.hasNext())
        {
          final XmlAnyDefinition n = (XmlAnyDefinition)c.next();
          final String name        = (String)n.getAttributeValue("name");
          final Object value       = n.getAttributeValue("value");
          parameters.add(new NameValuePair(name, value));
        }
      }
    }
    return parameters == null ? null : (NameValuePair[])parameters.toArray(new NameValuePair[parameters.size()]);
  }

  /**
   * Is this child definition of the feature definition a valid view group? The criterion is that if the location
   * of the view group resource can be identified, then it is a valid view group.
   *
   * @return TRUE if this is a valid view group; FALSE otherwise.
   */
  public boolean isValidViewGroup()
  {
    return Utility.isNotEmpty(getLocation());
  }

  /**
   * Should navigation buttons be shown in the view?
   *
   * @return whether to show navigation buttons.
   */
  public boolean isShowNavigationButtons()
  {
    // Any Throwable raised while looking up the node or the attribute yields false.
    try
    {
      if (getViewGroupType() != ViewGroupHelper.REMOTE_URL_ID)
      {
        return false; //showNavButtons only applies to remoteURL, always return false for other types of views.
      }

      final XmlAnyDefinition node  = getViewGroupChoice();
      // False is passed as the fallback, so buttons are hidden when the attribute is unset.
      return node.getAttributeBooleanValue(SHOW_NAV_BUTTONS_ATTR_NAME, false);
    }
    catch(final Throwable e)
    {
      return false;
    }
  }

  private final static String LOCAL_HTML_ELEMENT_NAME  = ViewGroupHelper.LOCAL_HTML_ELEMENT_NAME;
  private final static String REMOTE_URL_ELEMENT_NAME  = ViewGroupHelper.REMOTE_URL_ELEMENT_NAME;
  private final static String NATIVE_VIEW_ELEMENT_NAME = ViewGroupHelper.NATIVE_VIEW_ELEMENT_NAME;
  private final static String AMX_VIEW_ELEMENT_NAME    = ViewGroupHelper.AMX_VIEW_ELEMENT_NAME;
  private final static String AMX_TASKFLOW_ELEMENT_NAME    = ViewGroupHelper.AMX_TASKFLOW_ELEMENT_NAME;

  private static final String SHOW_NAV_BUTTONS_ATTR_NAME   = "showNavButtons";
}
