package oracle.adfmf.bindings;

/**
 * One parameter of an operation.
 */
public interface OperationParameter {
    /**
     * Get the parameter name.
     */
    public String getName();

    /**
     * Get the fully qualified type name of the parameter.
     */
    public String getTypeName();

    /**
     * Get the parameter value; may be an EL expression.
     */
    public Object getValue();
}
