package oracle.adfmf.metadata.bean;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "CustomOperation": an operation particular to one
 * resource.
 */
public class CustomOperationDefinition
  extends OperationDefinition
{
  public CustomOperationDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }
}
