/*
 * Wraps an already parsed "condition" element so that shell visitors can dispatch on its type
 * through accept.
 */
package oracle.adfmf.container.metadata.shell.feature;

import oracle.adfmf.container.metadata.shell.ShellVisitor;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "condition".
 */
public class ConditionDefinition extends XmlAnyDefinition
{
  public ConditionDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Casts to ShellVisitor, so any other Visitor throws ClassCastException.
   */
  public void accept(Visitor visitor)
  {
    ((ShellVisitor)visitor).visit(this);
  }

}
