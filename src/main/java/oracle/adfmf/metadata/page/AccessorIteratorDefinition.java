package oracle.adfmf.metadata.page;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "accessorIterator": an iterator over the collection
 * named by "Binds" of the current row of the "MasterBinding" iterator.
 */
public class AccessorIteratorDefinition
  extends BeanBindingIteratorBaseDefinition
{
  public AccessorIteratorDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }
}
