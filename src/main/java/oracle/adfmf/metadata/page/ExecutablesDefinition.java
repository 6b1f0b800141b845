package oracle.adfmf.metadata.page;

import java.util.Iterator;
import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "executables" of a page definition.
 */
public class ExecutablesDefinition
  extends XmlAnyDefinition
{
  public ExecutablesDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the "accessorIterator" child tags.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getAccessorIteratorDefinitions()
  {
    return getChildDefinitions(TAG_NAME_ACCESSOR_ITERATOR);
  }

  /**
   * Get the executable (of any kind) with the given id.
   *
   * @param id the value of the attribute "id".
   * @return the first child tag with that id, or null.
   */
  public XmlAnyDefinition getIteratorById(String id)
  {
    if (id == null)
    {
      return null;
    }
    for (Iterator it = getChildren().iterator(); it.hasNext(); )
    {
      XmlAnyDefinition executable = (XmlAnyDefinition)it.next();
      if (id.equals(executable.getAttributeValue(ATTR_NAME_ID)))
      {
        return executable;
      }
    }
    return null;
  }

  private final static String ATTR_NAME_ID               = "id";
  private final static String TAG_NAME_ACCESSOR_ITERATOR = "accessorIterator";

}
