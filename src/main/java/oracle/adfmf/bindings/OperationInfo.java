package oracle.adfmf.bindings;

/**
 * Describes the target of an operation.
 */
public interface OperationInfo {
    /**
     * Get the name of the instance the operation is invoked on.
     */
    public String getInstanceName();

    /**
     * Get the name of the operation (the method name).
     */
    public String getOperationName();

    /**
     * Get the name under which the result is returned.
     */
    public String getReturnName();
}
