/*
 * Registers the SOAP definitions of an adapter data control with the inherited provider when that
 * provider is a WebServiceObject. Each raw definition entry of the SOAP source is wrapped in a
 * SoapDefinitionDefinition and registered together with the adapter definition, with one
 * registerBean call per entry. Non-adapter definitions, other provider types and a null source
 * register nothing.
 */
package oracle.adfinternal.model.adapter.webservice;

import java.util.Iterator;
import java.util.List;

import oracle.adfmf.dc.ws.WebServiceDataControlAdapter;
import oracle.adfmf.dc.ws.WebServiceObject;
import oracle.adfmf.metadata.dcx.AdapterDataControlDefinition;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.metadata.dcx.soap.SoapDefinitionDefinition;
import oracle.adfmf.metadata.dcx.soap.SoapSourceDefinition;
import oracle.adfmf.util.XmlAnyDefinition;

public class WSDefinition extends WebServiceDataControlAdapter
{
    
    protected void loadDataControlDefinition(XmlBasedDataControlDefinition definition) 
    {
        if (definition instanceof AdapterDataControlDefinition)
        {
            AdapterDataControlDefinition dcDef = (AdapterDataControlDefinition)definition;
        
            if(provider instanceof WebServiceObject) 
            {
                // The source definition must be a SoapSourceDefinition, or this cast throws
                // ClassCastException.
                SoapSourceDefinition soapDef = (SoapSourceDefinition)dcDef.getSourceDefinition();
                if (soapDef != null)
                {
                    // The list must be non-null because its iterator is taken without a check; an
                    // empty list registers nothing.
                    List defDefMetadataList = soapDef.getDefinitionDefinitions();
                    SoapDefinitionDefinition def = null;
                    
                    // register every SOAP definition of the source with the provider
                    for (Iterator it = defDefMetadataList.iterator(); it.hasNext();)
                    {
                        XmlAnyDefinition defDefMetadata = (XmlAnyDefinition)it.next();
                        def = new SoapDefinitionDefinition(defDefMetadata);
                        if (def != null)
                        {
                            ((WebServiceObject)provider).registerBean(dcDef, def);
                        }
                    }
                }
            }
        }
    }
}
