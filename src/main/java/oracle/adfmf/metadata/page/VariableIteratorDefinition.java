package oracle.adfmf.metadata.page;

import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "variableIterator", which holds the page variables.
 */
public class VariableIteratorDefinition
  extends ExecutableDefinition
{
  public VariableIteratorDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the "variable" child tags.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getVariableDefinitions()
  {
    return getChildDefinitions(TAG_NAME_VARIABLE);
  }

  private final static String TAG_NAME_VARIABLE = "variable";

}
