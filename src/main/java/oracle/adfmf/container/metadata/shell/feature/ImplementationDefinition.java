/*
 * Gives a parsed "implementation" element its own type; accept casts the visitor to ShellVisitor,
 * which throws if another Visitor is passed.
 */
package oracle.adfmf.container.metadata.shell.feature;

import oracle.adfmf.container.metadata.shell.ShellVisitor;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "implementation".
 */
public class ImplementationDefinition extends XmlAnyDefinition
{
  public ImplementationDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  public void accept(Visitor visitor)
  {
    ((ShellVisitor)visitor).visit(this);
  }
}
