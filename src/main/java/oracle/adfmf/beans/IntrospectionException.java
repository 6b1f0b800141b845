package oracle.adfmf.beans;

/**
 * Thrown when the Introspector cannot analyze a bean class.
 */
public class IntrospectionException extends Exception 
{
    /**
     * @param message description of the failure
     */
    public IntrospectionException(String message)
    {
        super(message);
    }
}
