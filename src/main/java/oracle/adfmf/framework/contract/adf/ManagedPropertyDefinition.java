package oracle.adfmf.framework.contract.adf;

/**
 * A managed-property of a managed bean definition: the property name, its class (may be null)
 * and its value, a text or an EL expression.
 */
public class ManagedPropertyDefinition
{
  private String name = null;
  private String className = null;
  private String value = null;

  /**
   * @param name property name
   * @param className fully qualified class of the property, may be null
   * @param value value text or EL expression
   */
  public ManagedPropertyDefinition(String name,
                                   String className,
                                   String value)
  {
    this.name = name;
    this.className = className;
    this.value = value;
  }

  public String getName()
  {
    return this.name;
  }

  public String getClassName()
  {
    return this.className;
  }

  public String getValue()
  {
    return this.value;
  }
}
