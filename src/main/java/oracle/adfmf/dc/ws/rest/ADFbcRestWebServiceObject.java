package oracle.adfmf.dc.ws.rest;

import oracle.adfmf.dc.ws.WebServiceObject;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.page.AccessorIteratorDefinition;
import oracle.adfmf.util.GenericVirtualType;

/**
 * Objects for ADF BC REST services.
 *
 */
public class ADFbcRestWebServiceObject extends WebServiceObject {
    // We track binds to be able to use it in a context-sensitive way for REST services.
    protected String m_binds = null;
    
    public ADFbcRestWebServiceObject() {
        super();
    }

    public ADFbcRestWebServiceObject(String name, String dataType, JavaBeanDefinition defn,
                                     AccessorIteratorDefinition aid) {
        super(name, dataType, defn);
        // Null when there is no accessor iterator. Create then uses no enclosure URL.
        m_binds = (aid == null)? null : aid.getBinds();
    }

    protected GenericVirtualType createGenericVirtualType(String name, String virtualType){
        // Child virtual types use the ADF BC REST subclass.
        return new ADFbcRestGenericVirtualType(name, virtualType);
    }

    public String getBinds(){
        return m_binds;
    }
}
