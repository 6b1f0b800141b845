package oracle.adfmf.beans;

/**
 * Describes the properties of a bean class, as found by the Introspector.
 */
public interface BeanInfo 
{
    /**
     * @return one descriptor per property of the bean, ordered by property name;
     *         empty when the bean has none.
     */
    public PropertyDescriptor[] getPropertyDescriptors();
}
