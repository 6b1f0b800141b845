package oracle.adfmf.metadata;

import java.util.HashMap;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Base class of the visitors that walk metadata {@link Node}s.  A visitor names, per
 * element name, the factory that wraps a generic element into its typed definition.
 */
public abstract class Visitor
{
  /**
   * Wraps a generic element into a typed definition.
   */
  public interface TypedDefinitionFactory
  {
    XmlAnyDefinition createTypedDefinition(XmlAnyDefinition xmlAny);
  }

  /**
   * @return element name to {@link TypedDefinitionFactory}
   */
  protected abstract HashMap getTypedDefinitionFactories();

  /**
   * Visit a node.
   *
   * @param node the node
   * @return the node to use in its place
   */
  public abstract Node visit(Node node);
}
