/*
 * Adds no behavior to the inherited web service definition.
 */
package oracle.adf.model.adapter.soap;

import oracle.adfinternal.model.adapter.webservice.WSDefinition;

public class SOAPDCDefinition extends WSDefinition {
    public SOAPDCDefinition() {
        super();
    }
}
