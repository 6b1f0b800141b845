/*
 * Registers a REST data control's metadata with the inherited provider, but only when that
 * provider is a WebServiceObject. loadDataControlDefinition accepts two definition shapes. For an
 * adapter definition it hands over the source definition, and for a REST data control definition
 * it hands over the describe definition. Other definitions and other provider types are ignored.
 */
package oracle.adfinternal.model.adapter.url;

import oracle.adfmf.dc.ws.WebServiceDataControlAdapter;
import oracle.adfmf.dc.ws.WebServiceObject;
import oracle.adfmf.metadata.dcx.AdapterDataControlDefinition;
import oracle.adfmf.metadata.dcx.RestDataControlDefinition;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.metadata.dcx.rest.DescribeDefinition;
import oracle.adfmf.metadata.dcx.rest.RestSourceDefinition;

public class URLDCDefinition extends WebServiceDataControlAdapter
{
    protected void loadDataControlDefinition(XmlBasedDataControlDefinition definition) 
    {
        if (definition instanceof AdapterDataControlDefinition)
        {
            AdapterDataControlDefinition dcDef = (AdapterDataControlDefinition)definition;
            
            if(provider instanceof WebServiceObject) 
            {
                // The adapter's source definition must be a RestSourceDefinition, or this cast
                // throws ClassCastException; a null source skips registration.
                RestSourceDefinition restDef = (RestSourceDefinition)dcDef.getSourceDefinition();
                if (restDef != null)
                {
                    ((WebServiceObject)provider).registerBean(dcDef, restDef);
                }
                return;
            }
        }
        else if (definition instanceof RestDataControlDefinition) 
        {
            RestDataControlDefinition restDCDef = (RestDataControlDefinition)definition;
            
            if(provider instanceof WebServiceObject) 
            {
                // A REST definition with no describe section registers nothing.
                DescribeDefinition describeDef = (restDCDef.getDescribeDefinition());
                if (describeDef != null)
                {
                    ((WebServiceObject)provider).registerBean(restDCDef, describeDef);
                }
                return;
            }
        }
    }
}
