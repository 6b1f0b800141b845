/*
 * Creates a data control by loading the implementation class named in an XML-based definition,
 * instantiating it reflectively and attaching the definition as its metadata. The new control is
 * then set as its own data provider. Any other definition type, or any failure while loading,
 * instantiating or casting, yields null.
 */
package oracle.adf.model;

import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.dbf.AmxBindingContext;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

public class DataControlFactoryBase implements DataControlFactory {

    public DataControlFactoryBase() {
        super();
    }

    /**
     * Creates the data control named by the definition's implementation class.
     * The data control serves as its own data provider.
     */
    public DataControl createDataControl(AmxBindingContext bindingContext,
                                         XmlAnyDefinition defn, Map factoryProperties) {
        DataControl result = null;
        DataControl dataControl = null;

        // Other definition types fall through and return null with no log entry.
        if (defn instanceof XmlBasedDataControlDefinition) {
                XmlBasedDataControlDefinition dcDef =
                    (XmlBasedDataControlDefinition)defn;

                String impltypename = dcDef.getImplDef();
                try {
                Class clazz = Utility.loadClass(impltypename);

                // Needs an accessible no-argument constructor; a class that is not a DataControl
                // throws ClassCastException here, caught below.
                result = (DataControl)clazz.newInstance();
                dataControl = result;
                result.setMetadataDefinition(dcDef);
            } catch (Exception e) {
                result = null;
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, DataControlFactoryBase.class, "createDataControl",
                          "Could not create data control of type {0}: {1}", new Object[] { impltypename, e });
            }
        }
        if (result != null) {
            result.setDataProvider(dataControl);
        }
        return result;
    }
}
