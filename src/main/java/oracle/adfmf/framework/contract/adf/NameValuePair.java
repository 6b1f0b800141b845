package oracle.adfmf.framework.contract.adf;

/**
 * A name and a value, for example an adf-property of adf-config.xml or a parameter of a native
 * view. Serialized as a bean.
 */
public class NameValuePair
{
  private String name = null;
  private Object value = null;

  public NameValuePair()
  {
  }

  /**
   * @param name the name
   * @param value the value
   */
  public NameValuePair(String name,
                       Object value)
  {
    this.name = name;
    this.value = value;
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public Object getValue()
  {
    return this.value;
  }

  public void setValue(Object value)
  {
    this.value = value;
  }

  @Override
  public String toString()
  {
    return this.name + "=" + this.value;
  }
}
