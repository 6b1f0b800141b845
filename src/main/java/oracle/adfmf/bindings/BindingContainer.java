package oracle.adfmf.bindings;

/**
 * Container of the control bindings and executables defined by one page definition.
 */
public interface BindingContainer {
    /**
     * Get the name of this binding container (the id of its page definition).
     */
    public String getName();
}
