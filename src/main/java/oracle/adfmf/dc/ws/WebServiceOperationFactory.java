package oracle.adfmf.dc.ws;

import java.util.logging.Level;

import oracle.adfmf.dc.ws.rest.RestWebServiceOperation;
import oracle.adfmf.dc.ws.soap.SoapWebServiceOperation;
import oracle.adfmf.metadata.dcx.rest.RestSourceDefinition;
import oracle.adfmf.metadata.dcx.soap.SoapDefinitionDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Builds the operation behind a web service data control method, from the SOAP definition or the
 * REST source definition the data control was registered with.
 */
public class WebServiceOperationFactory {
    private static final WebServiceOperationFactory s_instance = new WebServiceOperationFactory();

    private WebServiceOperationFactory() {
        super();
    }

    public static WebServiceOperationFactory getInstance() {
        return s_instance;
    }

    /**
     * @param def the SOAP definition
     * @param operName the operation name
     * @return a new SOAP operation; null when the definition is null
     */
    public WebServiceTransportLayer createNewWebServiceOp(SoapDefinitionDefinition def, String operName) {
        if (def == null) {
            return null;
        }
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, WebServiceOperationFactory.class, "createNewWebServiceOp",
                      "Creating SOAP operation {0}.{1}", new Object[] { def.getName(), operName });
        }
        return new SoapWebServiceOperation(def, operName);
    }

    /**
     * @param def the REST source definition
     * @param operName the operation name
     * @return a new REST operation; null when the definition is null
     */
    public WebServiceTransportLayer createNewWebServiceOp(RestSourceDefinition def, String operName) {
        if (def == null) {
            return null;
        }
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, WebServiceOperationFactory.class, "createNewWebServiceOp",
                      "Creating REST operation {0}.{1}", new Object[] { def.getName(), operName });
        }
        return new RestWebServiceOperation(def, operName);
    }
}
