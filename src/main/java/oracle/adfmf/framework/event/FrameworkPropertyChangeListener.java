package oracle.adfmf.framework.event;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.Utility;

/**
 * JavaBeans property change event handler for encapsulating JavaBeans change output and forwarding 
 * this information to the data change manager for the current feature.
 */
public final class FrameworkPropertyChangeListener implements PropertyChangeListener
{
    private String scopeName = null;  // prefix prepended to the reported property names
    
    public FrameworkPropertyChangeListener(String scopeName)
    {
        this.scopeName = scopeName;
    }
    
    /**
     * Handle property change events by forwarding a copy of the event, with the property name
     * prefixed by the scope name if one is set, to the data change manager of the current
     * embedded Feature context.
     * @param pce the property change event
     */
    public void propertyChange(PropertyChangeEvent pce) 
    {
        // The current feature context must be an EmbeddedFeatureContext, or this cast fails.
        DataChangeManager dcf = ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).getDataChangeManager();
        
        String propertyName = pce.getPropertyName();
        // A scope of "a" and a property of "b" are reported as "a.b". A null or empty scope leaves
        // the name unchanged.
        if (Utility.isNotEmpty(this.scopeName)) 
        {
            // prefix the property name with the scope name
            propertyName = this.scopeName + "." + pce.getPropertyName();
        }
        
        // A copy is enqueued and the original event is left untouched. The copy keeps the source,
        // both values and the timestamp.
        PropertyChangeEvent frameworkPropChangeEvent = 
            new PropertyChangeEvent(pce.getSource(), propertyName,       
                                    pce.getOldValue(), pce.getNewValue(),
                                    pce.getTimestamp());
        
        // The event is queued under the active context id, not under the feature id.
        dcf.enqueue(AdfmfJavaUtilities.getActiveContextId(), frameworkPropChangeEvent);
    }           
    
    public static final void addFrameworkPropertyChangeListener(Object selectionObject, String scopeName)
    {
            EmbeddedUtility.addDataChangeListener(selectionObject, 
                                                  new FrameworkPropertyChangeListener(scopeName));    }
}
