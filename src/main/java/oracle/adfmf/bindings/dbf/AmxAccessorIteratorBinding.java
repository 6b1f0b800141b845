package oracle.adfmf.bindings.dbf;

import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.metadata.page.AccessorIteratorDefinition;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Iterator binding over an accessor (<code>Binds</code>) of the data control's provider, or of the
 * current row of its master iterator (<code>MasterBinding</code>).
 */
public class AmxAccessorIteratorBinding extends AmxIteratorBinding {

    /**
     * While set, a loading iterator is built without asking the data control for a provider; the
     * caller sets the provider itself.
     */
    private boolean delayedLoad = false;

    public AmxAccessorIteratorBinding(XmlAnyDefinition metadataDefinition, AmxBindingContainer container) {
        super(container);
        metadata = new AccessorIteratorDefinition(metadataDefinition);
    }

    public void setDelayedLoad(boolean delayedLoad) {
        this.delayedLoad = delayedLoad;
    }

    protected BasicIterator loadBasicIterator() {
        if (!delayedLoad) {
            return super.loadBasicIterator();
        }
        DataControl dataControlObj = getDataControl(metadata.getDataControl());
        return dataControlObj.getIteratorBinding(null, metadata, getContainer());
    }
}
