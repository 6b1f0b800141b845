/*
 * Immutable holder of the instance, operation and return names of an operation. The three names
 * are fixed at construction, and each getter returns its value unchanged, including null when null
 * was passed in.
 */
package oracle.adfmf.bindings.dbf;

import oracle.adfmf.bindings.OperationInfo;

/**
 * Holds the instance, operation and return names of an operation.
 */
public class AmxOperationInfo implements OperationInfo {
    private final String instanceName;
    private final String operationName;
    private final String returnName;

    public AmxOperationInfo(String instanceName, String operationName, String returnName) {
        this.instanceName = instanceName;
        this.operationName = operationName;
        this.returnName = returnName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getReturnName() {
        return returnName;
    }
}
