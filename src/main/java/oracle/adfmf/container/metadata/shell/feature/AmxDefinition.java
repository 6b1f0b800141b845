package oracle.adfmf.container.metadata.shell.feature;

import oracle.adfmf.container.metadata.shell.ShellVisitor;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "amx".
 */
public class AmxDefinition
  extends XmlAnyDefinition
{
  public AmxDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * The visitor must be a ShellVisitor, or the cast throws ClassCastException.
   */
  public void accept(Visitor visitor)
  {
    ((ShellVisitor)visitor).visit(this);
  }

  /**
   * Get the value of attribute "project".
   * 
   * @return the attribute value.
   */
  public String getProject()
  {
    // The attribute value must be a String, or the cast throws ClassCastException.
    return (String)getAttributeValue(ATTR_NAME_PROJECT);
  }

  /**
   * Get the value of attribute "taskflow".
   * 
   * @return the attribute value.
   */
  public String getTaskflow()
  {
    return (String)getAttributeValue(ATTR_NAME_TASKFLOW);
  }

  /**
   * Get the value of attribute "url".
   * 
   * @return the attribute value.
   */
  public String getUrl()
  {
    return (String)getAttributeValue(ATTR_NAME_URL);
  }

  private final static String ATTR_NAME_PROJECT  = "project";
  private final static String ATTR_NAME_TASKFLOW = "taskflow";
  private final static String ATTR_NAME_URL      = "url";

}
