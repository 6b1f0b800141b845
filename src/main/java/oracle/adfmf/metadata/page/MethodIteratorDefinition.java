package oracle.adfmf.metadata.page;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "methodIterator": an iterator over the result of a
 * method action; "Binds" is "&lt;methodActionId&gt;.&lt;result&gt;".
 */
public class MethodIteratorDefinition
  extends BeanBindingIteratorBaseDefinition
{
  public MethodIteratorDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }
}
