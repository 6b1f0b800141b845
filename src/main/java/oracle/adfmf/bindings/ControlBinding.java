package oracle.adfmf.bindings;

import java.util.Map;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Interface of a single binding held by a binding container.
 */
public interface ControlBinding {
    /**
     * Get the name of this binding.
     */
    public String getName();

    /**
     * Release the resources held by this binding.
     */
    public void release();

    /**
     * Notification that the binding container holding this binding has been initialized.
     *
     * @param container the initialized binding container
     */
    public void containerInitialized(BindingContainer container);

    /**
     * Get the bindings held by this binding.
     */
    public Map getBindings();

    /**
     * Get the metadata definition this binding was created from.
     */
    public XmlAnyDefinition getMetadataDefinition();
}
