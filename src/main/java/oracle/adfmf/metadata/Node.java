package oracle.adfmf.metadata;

/**
 * A metadata element that can be walked by a {@link Visitor}.
 */
public interface Node
{
  /**
   * Accept a visitor.
   *
   * @param visitor the visitor
   */
  void accept(Visitor visitor);
}
