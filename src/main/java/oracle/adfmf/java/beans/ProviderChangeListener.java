package oracle.adfmf.java.beans;

import java.util.EventListener;

/**
 * <p>A "ProviderChange" event gets fired whenever a collection (provider) of a
 * bean has rows created, removed or updated.  You can register a
 * ProviderChangeListener with a source bean so as to be notified of these
 * changes.</p>
 */
public interface ProviderChangeListener extends EventListener {
    /**
     * <p>This method gets called when a provider is changed.</p>
     *
     * @param e A ProviderChangeEvent object describing the provider and the
     *          change.
     */
    void providerChange(ProviderChangeEvent e);
}
