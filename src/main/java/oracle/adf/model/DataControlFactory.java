package oracle.adf.model;

import java.util.Map;

import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.dbf.AmxBindingContext;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Factory creating a data control from its definition in the data control registry.
 */
public interface DataControlFactory {
    /**
     * Create the data control for a definition.
     *
     * @param bindingContext    the binding context the data control belongs to
     * @param defn              the data control definition
     * @param factoryProperties properties for the factory
     * @return the new data control
     */
    public DataControl createDataControl(AmxBindingContext bindingContext, XmlAnyDefinition defn, Map factoryProperties);
}
