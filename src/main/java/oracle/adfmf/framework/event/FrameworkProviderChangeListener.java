package oracle.adfmf.framework.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeListener;

/**
 * Provider change listener that forwards provider changes to the data change manager of the current feature.
 */
public final class FrameworkProviderChangeListener implements ProviderChangeListener 
{
    /**
     * EL name of the bean. It is used both to build EL expressions and as the property name
     * prefix.
     */
    private String beanName = null;
    
    /**
     * Used for constructing a FrameworkProviderChangeListener based on a bean name.
     * This information is used to capture the source in the throwing of a provider change event.
     * @param beanName The EL name of the bean to capture.
     */
    public FrameworkProviderChangeListener(String beanName) 
    {
        super();
        this.beanName = beanName;
    }
   
    /**
     * The callback for the ProviderChangeListener.
     * @param pce The ProviderChangeEvent describing the provider change event, see ProviderChangeEvent for details.
     */
    public void providerChange(ProviderChangeEvent pce)  
    {
        DataChangeManager dcf =
            ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).getDataChangeManager();
        
        // For beanName "emp" and provider key "list", the source is read from "#{emp.list}"... the
        // source object is read from "#{emp}" and the value from "#{emp.list}". The provider
        // change becomes a property change on "emp.list".
        Object originObject = AdfmfJavaUtilities.getELValue("#{" + beanName + "}");
        //use [both] fully qualified property name
        String beanDotProviderName = beanName + "." + pce.getProviderKey();
        // get the value for the provider key, and then
        Object value = AdfmfJavaUtilities.getELValue("#{" + beanDotProviderName + "}");

        // create a new property change event from the provider key and its value
        PropertyChangeEvent frameworkPropChangeEvent = 
            new PropertyChangeEvent(originObject, beanDotProviderName, null, value);
        
        // enqueue the PCE to the data change manager for the current embedded feature
        dcf.enqueue(AdfmfJavaUtilities.getActiveContextId(), frameworkPropChangeEvent);
    }

    /**
     * Used for adding a provider change listener to an object that has an addProviderChangeListener method.
     * @param selectionObject The object to add the listener to.
     * @param beanName The EL name of the bean the listener reports changes for.
     */
    public static final void addFrameworkProviderChangeListener(Object selectionObject, String beanName)
    {
        Class params[] = new Class[] { ProviderChangeListener.class };
        Method addProviderChangeListenerMethod;
        try 
        {
            // getMethod finds only public methods. The parameter type must be exactly
            // ProviderChangeListener.
            addProviderChangeListenerMethod =
                selectionObject.getClass().getMethod("addProviderChangeListener", params);
        }
        catch (NoSuchMethodException exception) 
        {
            addProviderChangeListenerMethod = null;
        }
            
        if (addProviderChangeListenerMethod == null) 
        {
            return; // object does not support provider change listeners
        }
        try 
        {
            FrameworkProviderChangeListener pcl = new FrameworkProviderChangeListener(beanName);
            addProviderChangeListenerMethod.invoke(selectionObject, pcl);
        }
        catch (InvocationTargetException exception) 
        {      
            // The exception is unwrapped so the AdfException carries the method's own failure
            // rather than the reflection wrapper.
            throw new AdfException(exception.getTargetException());
        }
        catch (Exception exception) 
        {
            // Other reflection failures, such as access errors, are wrapped as they are.
            throw new AdfException(exception);
        }
    }
}
