/*
 * Acts as the virtual JavaBean behind a web-service data control and builds its operations as
 * WebServiceTransportLayer objects. A registerBean overload records which service definition backs
 * the bean (SOAP definition, REST source or describe definition), sets the SOAP flag and registers
 * the bean definition, and must run before operations are created. The createOperation overrides
 * then ask WebServiceOperationFactory for an operation built from the SOAP definition, or failing
 * that the REST source, and attach input parameters or a freshly registered input bean. The
 * adapter class name it reports ties it back to WebServiceDataControlAdapter.
 */
package oracle.adfmf.dc.ws;

import java.util.List;
import java.util.logging.Level;

import oracle.adf.model.adapter.DataControlAdaptee;
import oracle.adfinternal.model.adapter.webservice.provider.soap.SOAPProvider;
import oracle.adfmf.dc.GenericJavaBeanDataControlManager;
import oracle.adfmf.dc.JavaBeanOperation;
import oracle.adfmf.dc.VirtualJavaBeanObject;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.dcx.AdapterDataControlDefinition;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.metadata.dcx.rest.DescribeDefinition;
import oracle.adfmf.metadata.dcx.rest.RestSourceDefinition;
import oracle.adfmf.metadata.dcx.soap.SoapDefinitionDefinition;
import oracle.adfmf.util.Utility;

public class WebServiceObject extends VirtualJavaBeanObject implements DataControlAdaptee{
    
    /**
     * Each definition field is set only by its own registerBean overload and never cleared by the
     * others.
     */
    protected DescribeDefinition m_descDef = null;
    protected SoapDefinitionDefinition m_defDef = null;
    protected RestSourceDefinition m_srcDef = null;
    protected boolean m_soapWS = false;
    
    public WebServiceObject() {
        super();
    }

    public WebServiceObject(String regInPackage, String beanName, JavaBeanDefinition beanDefn) {
        super(regInPackage, beanName, beanDefn);
    }
    
    @Override
    public String getDataControlAdapterClassName() {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            log(Level.FINEST,"getDataControlAdapterClassName","DataControlAdapterClassName class wise:"+WebServiceDataControlAdapter.class.getName()); 
        }     
        return WebServiceDataControlAdapter.class.getName();
    }
    
    /**
     * Needs a prior SOAP registerBean call; with no SOAP definition set, m_defDef is null and this
     * throws NullPointerException.
     */
    public SOAPProvider getSoapProvider(){
        return m_defDef.getSoapProvider();
    }
    
    @Override
    protected JavaBeanOperation createOperation(String operName, List paramList) {
        WebServiceTransportLayer retValue = null;
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            log(Level.FINE,"createOperation","Creating operation: " + getClass().getName() + "." + operName + "( parameter list )"); 
        } 
        retValue = createOperation(operName);
        // A null operation (no SOAP or REST definition registered) is returned as is, without
        // parameters.
        if(retValue != null){
            addInputParameters(retValue, paramList);
        }
        return retValue;
    }
    
    @Override
    protected JavaBeanOperation createOperation(String operName, JavaBeanDefinition beanDef) {
        WebServiceTransportLayer retValue = null;
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            log(Level.FINE,"createOperation","Creating operation: " + getClass().getName() + "." + operName + "("+((beanDef != null)?beanDef.getId():"")+")"); 
        } 
        retValue = createOperation(operName);
        if(retValue != null && beanDef != null){
            // A new virtual bean is made for the parameter's bean definition and registered
            // globally under its bean class before it becomes the operation's input.
            VirtualJavaBeanObject o = new VirtualJavaBeanObject(beanDef.getPackage(), beanDef.getId(), beanDef);
            GenericJavaBeanDataControlManager.addJavaBeanObject(beanDef.getBeanClass(), o);
            retValue.setInput(o);
        }
        return retValue;
    }
    
    public void registerBean(XmlBasedDataControlDefinition xmlDataControlDefn, SoapDefinitionDefinition def) {
        // The SOAP flag is set here and cleared by the other two overloads, so isSOAP reflects the
        // most recent registration.
        m_soapWS = true;
        m_defDef = def;
        if (xmlDataControlDefn != null)
        {
            // Registration is skipped when no data control definition is given, but the service
            // definition is still recorded.
            registerJavaBean(mdfm.getJavaBeanDefinitionByName(xmlDataControlDefn.getBeanClass()));
        }
    }
    
    public void registerBean(AdapterDataControlDefinition adapterDataControlDefn, RestSourceDefinition def) {
        m_soapWS = false;
        m_srcDef = def;
        if (adapterDataControlDefn != null)
        {
            registerJavaBean(mdfm.getJavaBeanDefinitionByName(adapterDataControlDefn.getBeanClass()));
        }
    }
    
    public void registerBean(XmlBasedDataControlDefinition xmlDataControlDefn, DescribeDefinition def) {
        m_soapWS = false;
        m_descDef = def;
        if (xmlDataControlDefn != null)
        {
            registerJavaBean(mdfm.getJavaBeanDefinitionByName(xmlDataControlDefn.getBeanClass()));
        }
    }
    
    private WebServiceTransportLayer createOperation(String operName){
        WebServiceTransportLayer retValue = null;
        // The SOAP definition is checked first, so it wins when both SOAP and REST definitions
        // have been registered; a describe definition alone does not produce an operation.
        if(m_defDef != null){
            retValue = WebServiceOperationFactory.getInstance().createNewWebServiceOp(m_defDef, operName);
        }else if(m_srcDef != null){
            retValue = WebServiceOperationFactory.getInstance().createNewWebServiceOp(m_srcDef, operName);
        }else{
            //Unexpected!
            if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
                log(Level.SEVERE,"createOperation","oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11016", null);            
        }
        // Null after logging ADF-MF-11016 when neither definition is set.
        return retValue;
    }

    public boolean isSOAP() {
        return m_soapWS;
    }

    public SoapDefinitionDefinition getSoapDefinitionDefinition() {
        return m_defDef;
    }
}
