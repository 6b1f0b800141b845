/*
 * Wraps a parsed "http-url" element as its own type, so that accept picks the ShellVisitor
 * overload for it.
 */
package oracle.adfmf.container.metadata.shell.feature;

import oracle.adfmf.container.metadata.shell.ShellVisitor;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "http-url".
 */
public class HttpUrlDefinition extends XmlAnyDefinition
{
  public HttpUrlDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  public void accept(Visitor visitor)
  {
    ((ShellVisitor)visitor).visit(this);
  }
}
