package oracle.adfmf.framework;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.framework.contract.adf.ManagedBeanDefinition;
import oracle.adfmf.framework.event.FrameworkPropertyChangeListener;
import oracle.adfmf.framework.event.FrameworkProviderChangeListener;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;

/**
 * Scope that creates managed beans on first lookup, from the bean definitions registered for the
 * current feature context.
 */
public class ManagedBeanAwareScope extends Scope
{
    private static final long serialVersionUID = 1L;

    public ManagedBeanAwareScope(String scopeName)
    {
        super(scopeName);
    }
    /**
     * Returns true if the given name is a ManagedBean defined for the 
     * scope.
     * @param name name of bean to check
     * @return definition exists or not
     */
    public boolean containsDefinitionKey(String name)
    {
        boolean found = false;
        Map beanDefs = getBeanDefs();
        if (beanDefs != null && beanDefs.containsKey(name))
        {
            Iterator it = ((List)beanDefs.get(name)).iterator();
            while (it.hasNext())
            {
                ManagedBeanDefinition mbd = ((ManagedBeanDefinition)it.next());
                // Matching is by prefix: a definition applies when this scope's name starts with
                // the definition's scope, so a definition for scope "a" also serves a scope named
                // "ab".
                if (scopeName.startsWith(mbd.getScope()))
                {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Returns the value stored for the key.  If there is none, the first
     * ManagedBeanDefinition for the key that belongs to this scope is used to
     * create a bean instance, which is stored in the Scope using the given name.
     *
     * @param key the key
     * @return the value
     */
    public Object get(Object key)
    {
        Object result = super.get(key);
        if(result == null)
        {
            // Not stored yet, look for a matching bean definition and create it.
            Map beanDefs = getBeanDefs();
            if(beanDefs != null && beanDefs.containsKey(key))
            {
                Iterator it = ((List)beanDefs.get(key)).iterator();
                while(it.hasNext())
                {
                    ManagedBeanDefinition mbd = ((ManagedBeanDefinition)it.next());
                    if(scopeName.startsWith(mbd.getScope()))
                    {
                        result = mbd.createBeanInstance();
                        // The bean is stored without the usual event, then a single event is fired
                        // with an empty JSONObject as the new value instead of the bean. Only the
                        // first matching definition is used.
                        put(key, result, false);
                        propertyChangeSupport.firePropertyChange(new PropertyChangeEvent(this, key.toString(), null, new JSONObject()));
                        // We don't want to add the property change
                        // listener if we are supplying something like 
                        // "data" or "deviceManager" or "viewScope" or
                        // other implicit object/scope name. 
                        if(!mbd.getFullyQualifiedBeanName().equals(key))
                        {
                            FrameworkPropertyChangeListener.addFrameworkPropertyChangeListener(result, mbd.getFullyQualifiedBeanName());
                            FrameworkProviderChangeListener.addFrameworkProviderChangeListener(result, mbd.getFullyQualifiedBeanName());
                        }
                        break;
                    }
                }
            }
        }
        
        // Warns only when nothing was stored or created; containsKey keeps a key explicitly mapped
        // to null from being reported.
        if(Utility.FrameworkLogger.isLoggable(Level.WARNING) && result == null && !containsKey(key))
            Scope.warnCannotLocate(key, scopeName);
        
        return result;
    }
    
    /**
     * Get the resolved bean definitions
     * @return the bean definitions map;  can be null
     */
    protected Map getBeanDefs()
    {
        return getFeatureContext().getBeanDefinitionRegistry();
    }

    /**
     * Silences the warning in Scope.get, which runs before any bean could be created; this class's
     * get warns after trying the definitions.
     */
    protected void warnCannotLocate(Object ignored)
    {
        // Note: warning done on caller side
    }

}
