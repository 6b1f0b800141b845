package oracle.adfmf.bindings;

import java.util.Map;

import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Interface signature for definition and creation of data providers.
 */

public interface DataControl {
    /**
     * Get the name of this DataControl.
     */
    public String getName();

    /**
     * Set the name for this DataControl
     * <p>
     * @param name data control name
     */
    public void setName(String name);

    /**
     * Release the data control 
     */
    public void release();

    /**
     * Get the Data Control's metadata definition.  This is the root from which all types are defined.
     * 
     * @return the Data Control's metadata.
     */
    public XmlAnyDefinition getMetadataDefinition();

    /**
     * Set the Data Control's metadata definition.
     * 
     * @param metadataDefinition the metadata definition for this Data Control.
     */
    public void setMetadataDefinition(XmlAnyDefinition metadataDefinition);

    /**
     * Create the data provider instance. Create the data provider context.
     * 
     * @param definition the definition for the data provider
     * 
     * @return     the created data provider 
     */
    public Object createDataProvider(XmlAnyDefinition definition);

    /**
     * Plain accessor for the provider object. The overload taking a definition and binding
     * container is the one documented to create or retrieve a provider.
     */
    public Object getDataProvider();

    /**
     * Replaces the provider held by this data control; pairs with getDataProvider().
     */
    public void setDataProvider(Object dataProvider);

    /**
     * Creates or retrieves a specific data provider instance.
     * 
     * @param providerDef      the data provider definition object
     * @param container        the binding container
     * 
     * @return the data provider instance
     */
    public Object getDataProvider(XmlAnyDefinition providerDef, BindingContainer container);

    /**
     * Create the iterator binding for a particular iterator.
     * 
     * @param dataProvider     the data provider instance of this iterator
     * @param definition       an object representing the iterator definition
     * @param container        the binding container to use
     * @return                 iterator binding
     */
    public BasicIterator getIteratorBinding(Object dataProvider, XmlAnyDefinition definition,
                                            BindingContainer container);

    /**
     * Executes the operation of the given binding on the target data representation.
     * 
     * @param input should include additional args and fixed values
     * @param binding the OperationBinding to invoke
     * @return execution status indicator
     */
    public boolean invokeOperation(Map input, 
                                    OperationBinding binding);

    /**
     * Sets the current row for an Iterator
     * @param iteratorName The name of the iterator
     * @param currentRow the 0 based index of the row to set the current row to.
     */
    public void setCurrentRowForIterator(String iteratorName, int currentRow);

    /**
     * Counterpart of setCurrentRowForIterator, using the same 0-based row index for the named
     * iterator.
     */
    public int getCurrentRowForIterator(String iteratorName);
}
