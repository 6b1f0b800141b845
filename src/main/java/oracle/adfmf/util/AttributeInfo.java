package oracle.adfmf.util;

/**
 * Describes one attribute of a generic type: its namespace, name and type (a Class or a
 * class name), with the same fields as a kSOAP property description.
 */
public class AttributeInfo
{
  /** The namespace of the attribute ("" for none). */
  public String namespace;
  /** The name of the attribute. */
  public String name;
  /** The type of the attribute: a Class or the name of a class. */
  public Object type;
  /** Property flags, as in a kSOAP property description. */
  public int flags;
  /** True once the attribute value was changed. */
  public boolean modified;
  /** The value of the attribute before it was set. */
  public Object defaultValue;

  public AttributeInfo()
  {
  }
}
