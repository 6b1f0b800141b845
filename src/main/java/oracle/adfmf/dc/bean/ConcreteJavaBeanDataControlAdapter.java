package oracle.adfmf.dc.bean;

import java.util.Map;

import oracle.adf.model.adapter.bean.BeanDCDefinition;
import oracle.adf.model.adapter.bean.BeanDefinition;
import oracle.adfmf.amx.event.RangeChangeEvent;
import oracle.adfmf.amx.event.RangeChangeListener;
import oracle.adfmf.bindings.OperationBinding;
import oracle.adfmf.bindings.OperationParameter;
import oracle.adfmf.bindings.dbf.AmxInvokeMethod;
import oracle.adfmf.dc.GenericJavaBeanDataControlAdapter;
import oracle.adfmf.dc.JavaBeanObject;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.metadata.dcx.AdapterDataControlDefinition;
import oracle.adfmf.metadata.dcx.DefinitionDefinition;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Data control adapter for concrete java beans. The data provider is an instance of the configured bean class,
 * wrapped as a ConcreteJavaBeanObjectBase.
 *
 */
public class ConcreteJavaBeanDataControlAdapter extends GenericJavaBeanDataControlAdapter {

    protected void loadDataControlDefinition(String contextAndBC, DefinitionDefinition defDef) {
        // Intentionally left blank - no previous DCX existence is assumed.
        return;
    }

    /**
     * Any previous definition in the DCX is ignored.
     */
    @Override
    protected void loadDataControlDefinition(XmlBasedDataControlDefinition dcd) {
        // Intentionally left blank - no previous DCX existence is assumed.
        return;
    }

    /**
     * Because every definition is accepted, this adapter never rejects a data control definition.
     */
    @Override
    protected boolean isSupported(XmlBasedDataControlDefinition metaDef) {
        // Every definition is accepted
        return true;
    }

    /**
     * The class is instantiated through its no-argument constructor and wrapped with a null
     * parent, so it is a top-level object. Any failure is wrapped in an AdfException.
     */
    private JavaBeanObject createDataProvider(String beanClass) {
        try {
            Class cls = Utility.loadClass(beanClass);
            return ConcreteJavaBeanObjectBase.newInstance(null, cls, cls.newInstance());
        } catch (ClassNotFoundException e) {
            throw new AdfException(e);
        } catch (Exception e) {
            //InstantiationException, IllegalAccessException
            throw new AdfException(e);
        }
    }

    /**
     * Creates a provider for the bean class of the given iterator definition. Without an iterator definition the
     * bean class is read from an AdapterDataControlDefinition built on the data control's definition.
     *
     */
    public Object createDataProvider(XmlAnyDefinition iterDef) {
        if (iterDef != null) {
            BeanBindingIteratorBaseDefinition iteratorDef = testIncomingIteratorMetadataDef(iterDef);
            if (iteratorDef != null) {
                return createDataProvider(iteratorDef.getBeanClass());
            } else {
                // An iterator definition that testIncomingIteratorMetadataDef does not accept
                // gives no provider.
                return null;
            }
        } else {
            AdapterDataControlDefinition metaDef = new AdapterDataControlDefinition(metadataDef);
            return createDataProvider(metaDef.getBeanClass());
        }
    }

    public void setDataProvider(Object dataProvider) {
        // A provider is created only once, and only when a bean definition is passed. Every other
        // value is ignored and never stored.
        if (provider == null && ((dataProvider instanceof BeanDefinition) || (dataProvider instanceof BeanDCDefinition))) {
            AdapterDataControlDefinition metaDef = new AdapterDataControlDefinition(metadataDef);
            provider = createDataProvider(metaDef.getBeanClass());
        }
    }

    /**
     * Invokes the bound method on the bean instance of the operation. Parameter types are loaded by their type names;
     * a type that can't be loaded falls back to the class of the parameter value, or Object for a null value.
     *
     */

    public boolean invokeOperation(Map parameters, OperationBinding operBinding) {

        // Returns false, without invoking anything, when there is no method info or no bean
        // instance.
        AmxInvokeMethod method = (AmxInvokeMethod)operBinding.getOperationInfo();
        if (method == null) {
            return false;
        }

        ConcreteJavaBeanObjectBase instance = (ConcreteJavaBeanObjectBase)method.getInvokeInstance();
        if (instance == null) {
            return false;
        }

        Map parameterMap = operBinding.getParamsMap();
        OperationParameter[] operParams = method.getParameters();
        if (operParams == null) {
            // A null parameter list is treated as a call with no arguments.
            operParams = new OperationParameter[0];
        }

        Class[] types = new Class[operParams.length];
        Object[] params = new Object[operParams.length];

        for (int i = 0; i < operParams.length; i++) {
            // Values are matched by parameter name; a name missing from the map passes null.
            params[i] = parameterMap.get(operParams[i].getName());

            try {
                // The fallback uses the value's runtime class. getMethod then needs an exact match
                // with that class, so a boxed class does not match a primitive parameter.
                types[i] = Model.loadClassObj(operParams[i].getTypeName());
            } catch (ClassNotFoundException e) {
                // Use the class of the parameter value instead.
                types[i] = params[i] != null ? params[i].getClass() : Object.class;
            }
        }

        // Exceptions from invokeMethod propagate to the caller. The result is stored on the method
        // only when the call returns.
        method.setResult(instance.invokeMethod(method.getOperationName(), types, params));
        return true;
    }


    public void rangeChange(RangeChangeEvent ev) {

        // A provider that implements RangeChangeListener handles the event itself. Otherwise no
        // rows are added, and the flag passed is whether more data remains.
        if (getDataProvider() instanceof RangeChangeListener) {
            // Provider participates and will be responsible for tracking cursor context and range changes.
            Utility.invokeIfPossible(getDataProvider(), "rangeChange", new Class[] { RangeChangeEvent.class }, new Object[] { ev });
        } else {
            // Perform default RangeChangeEvent implementation
            addProviders(ev.getProviderKey(), ev.getKeyAttribute(), new Object[0], !ev.isDataExhausted(), false);
        }

    }


}
