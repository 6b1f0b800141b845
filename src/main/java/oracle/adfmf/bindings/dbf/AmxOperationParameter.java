package oracle.adfmf.bindings.dbf;

import oracle.adfmf.bindings.OperationParameter;

/**
 * One parameter of an operation, as defined by a NamedData element.
 */
public class AmxOperationParameter implements OperationParameter {
    private final String name;
    private final String typeName;
    private final Object value;

    public AmxOperationParameter(String name, String typeName, Object value) {
        this.name = name;
        this.typeName = typeName;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * The value as defined; an EL expression is evaluated by the caller.
     */
    public Object getValue() {
        return value;
    }
}
