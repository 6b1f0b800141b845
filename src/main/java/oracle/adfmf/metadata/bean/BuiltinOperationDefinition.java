package oracle.adfmf.metadata.bean;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "BuiltinOperation": an operation every resource of
 * its kind offers (get, create, update, delete ...).
 */
public class BuiltinOperationDefinition
  extends OperationDefinition
{
  public BuiltinOperationDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }
}
