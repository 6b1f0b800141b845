package oracle.adfmf.bindings;

import java.util.Map;

/**
 * Performs an operation on behalf of a data control.
 */
public interface OperationDelegate {
    /**
     * Execute the operation.
     *
     * @param target the instance the operation is invoked on
     * @param params the parameter values keyed by parameter name
     * @return the result of the operation
     */
    public Object execute(Object target, Map params);
}
