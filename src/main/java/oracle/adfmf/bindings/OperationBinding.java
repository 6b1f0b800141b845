package oracle.adfmf.bindings;

import java.util.Map;

/**
 * A control binding that executes an operation, such as a method of a data control.
 */
public interface OperationBinding extends ControlBinding {
    /**
     * Execute the operation.
     *
     * @return the result of the operation
     */
    public Object execute();

    /**
     * Get the information about the operation: its instance, operation and return names.
     */
    public OperationInfo getOperationInfo();

    /**
     * Get the parameter values of the operation keyed by parameter name.
     */
    public Map getParamsMap();

    /**
     * Get the result of the last execution.
     */
    public Object getResult();

    /**
     * Whether the operation can be executed.
     */
    public boolean isOperationEnabled();

    /**
     * Same as isOperationEnabled(), as a property for EL.
     */
    public boolean getEnabled();
}
