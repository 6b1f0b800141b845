/*
 * Connects web-service-based data controls to the generic JavaBean data control machinery. The
 * adapter receives its provider once through setDataProvider, either by building an empty
 * WebServiceObject from WSDefinition or URLDCDefinition metadata or by taking a ready
 * WebServiceObject, and then loads the data control by bean class name. Accessor iterators get
 * their own WebServiceObject through createDataProvider. Operation calls are not run here but are
 * looked up as custom OperationDelegate instances and executed with the binding's parameter map,
 * with the result written back onto the invoke-method metadata.
 */
package oracle.adfmf.dc.ws;

import java.util.Map;
import java.util.logging.Level;

import oracle.adfinternal.model.adapter.url.URLDCDefinition;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfmf.amx.event.RangeChangeEvent;
import oracle.adfmf.bindings.OperationBinding;
import oracle.adfmf.bindings.OperationDelegate;
import oracle.adfmf.bindings.dbf.AmxInvokeMethod;
import oracle.adfmf.dc.GenericJavaBeanDataControlAdapter;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.metadata.page.AccessorIteratorDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

public abstract class WebServiceDataControlAdapter extends GenericJavaBeanDataControlAdapter {
    public WebServiceDataControlAdapter() {
        super();    
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            log(Level.FINEST,"WebServiceDataControlAdapter","Creating WebServiceDataControlAdapter"); 
        }
    }

    /**
     * Hook for the name used to look up the operation delegate; subclasses can override it to map
     * a binding to a different delegate name than the one in the method metadata.
     */
    protected String getOperationName(OperationBinding operationInfo, AmxInvokeMethod methodInfo) {
        return methodInfo.getOperationName();    
    }
    
    /** Invoke operation on WebService based data controls.  The base class just delegates to an OperationDelegate. */
    @Override
    public boolean invokeOperation(Map paramMap, OperationBinding operationInfo) {      
        OperationDelegate opDelegate;
        // Without invoke-method metadata there is nothing to look up or to store a result on, so
        // the call reports failure.
        AmxInvokeMethod methodInfo = (AmxInvokeMethod) operationInfo.getOperationInfo();
        if( methodInfo == null )
            return false;
        // The delegate is keyed by this adapter, its data control name and the operation name, so
        // the same operation name can resolve differently for each data control.
        opDelegate = ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).getOperationDelegateManager().getCustomOperation(this, getName(), getOperationName(operationInfo,methodInfo));    
        if (opDelegate == null) {
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
                    log(Level.WARNING, "invokeOperation", "ADF-MF-11004", new Object[] { methodInfo.getOperationName(), methodInfo.getOperationName() } );
                // A missing delegate is logged as ADF-MF-11004 and reported as failure rather than
                // thrown.
                return false;
        }
            
        Object invokeInstance = methodInfo.getInvokeInstance();
        Object result = opDelegate.execute(invokeInstance, operationInfo.getParamsMap());
        // The result is stored on the method metadata, not returned; the boolean only says whether
        // a delegate ran.
        methodInfo.setResult(result);
        return true;

    }

    @Override
    public void setDataProvider(Object dataProvider) {
        // Only the first call takes effect: once provider is set, later calls are ignored,
        // including calls with a different provider.
        if( provider == null ) {
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                log(Level.FINE,"setDataProvider","Setting the data provider for the Web Service Data Control"); 
            }                        
            if( null != dataProvider ) {
                if( dataProvider instanceof WSDefinition ||
                    dataProvider instanceof URLDCDefinition ) {
                    // For metadata providers, the passed object is only used for its type: a fresh
                    // WebServiceObject becomes the provider and the bean class comes from
                    // metadataDef.
                    provider = createWebServiceObject();
                    XmlBasedDataControlDefinition beanDefn = new XmlBasedDataControlDefinition(metadataDef);
                    loadDataControl(beanDefn.getBeanClass());
                } else if( dataProvider instanceof WebServiceObject ) {
                    provider = (WebServiceObject) dataProvider;
                    // A ready WebServiceObject is loaded under its runtime class name, so a
                    // subclass instance loads under the subclass name.
                    loadDataControl(dataProvider.getClass().getName());    
                } else {
                    //Error getting here!
                    if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                        log(Level.SEVERE,"setDataProvider","oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11013", null); 
                    } 
                
                }
            }
            else {
                //Error getting here!
                if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                    log(Level.SEVERE,"setDataProvider","oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11012", null); 
                } 
            }
        }    
    }
    
    
    @Override
    public Object createDataProvider(XmlAnyDefinition aiDefinition) {
        AccessorIteratorDefinition accDefn = null;
        WebServiceObject retValue = null;
        // A null definition yields a null provider.
        if( aiDefinition != null ) {
           accDefn = new AccessorIteratorDefinition(aiDefinition);
           // The bean definition is found by the accessor's bean class name via mdfm.
           retValue = createWebServiceObject( mdfm.getJavaBeanDefinitionByName(accDefn.getBeanClass()), accDefn);
        }    
        return retValue;
    }
    
     protected WebServiceObject createWebServiceObject(JavaBeanDefinition beanDef, AccessorIteratorDefinition accDefn) {
        // The base version uses only the bean definition's package and id; accDefn is available to
        // overrides.
        return new WebServiceObject(beanDef.getPackage(), beanDef.getId(), beanDef);
     }
    
     protected WebServiceObject createWebServiceObject() {
        return new WebServiceObject();
     }
    
    @Override
    public void rangeChange(RangeChangeEvent evt) { 
        // Passes an empty row array; the fourth argument is the negation of isDataExhausted, so it
        // is true while the range still has more data.
        addProviders(evt.getProviderKey(),evt.getKeyAttribute(),new Object[0],(!evt.isDataExhausted()),false);        
    }

}
