package oracle.adfmf.bindings.dbf;

import java.util.logging.Level;

import javax.el.PropertyNotFoundException;

import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeListener;
import oracle.adfmf.metadata.page.MethodIteratorDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

public class AmxMethodIteratorBinding
  extends AmxIteratorBinding{
  private AmxMethodActionBinding methodAction = null;
  
  public AmxMethodIteratorBinding(XmlAnyDefinition metadataDefinition, AmxBindingContainer container) {
    super(container);
    
    metadata = new MethodIteratorDefinition(metadataDefinition); 
  }

  protected AmxMethodActionBinding getMethodAction() {
    if (methodAction == null) {
      try 
      {
        // binds is fully qualified and must be stripped to the method action name
        String binds = metadata.getBinds();
        // binds must contain a '.'. For example, "getEmps.result" gives "getEmps".
        String methodName = binds.substring(0, binds.indexOf('.'));
        // Cached only on success, so a failed lookup is retried on the next call.
        methodAction = (AmxMethodActionBinding)getContainer().get(methodName); 
      } catch (PropertyNotFoundException e) {
        Trace.log(Utility.FrameworkLogger,
                  Level.WARNING, 
                  AmxMethodIteratorBinding.class, 
                  "getMethodAction",
                  "oracle.adfmf.resource.CDCInfoBundle", 
                  "ADF-MF-40118",
                  new Object[] { metadata.getId() });
        
        // we weren't able to locate the binding so just return null and continue on
        return null;
      }
    }    
    
    return methodAction;
  }

  protected BasicIterator loadBasicIterator() {
    BasicIterator iterator = super.loadBasicIterator();
    
    // get the method action result
    AmxMethodActionBinding methodAction = getMethodAction();
    
    if (methodAction == null) {
      return iterator;
    }
    
    // The provider is set from the result only when the refresh condition holds. getResult may run
    // the method if no return expression exists.
    if (evalRefreshCondition()) {
      iterator.setDataProvider(methodAction.getResult());
    }
    
    // register so later executions of the method action update this iterator
    methodAction.addBoundResultIterator(this);
    
    return iterator;
  }
  
  /**
   * Replaces the provider, then notifies the iterator as a ProviderChangeListener so listeners see
   * the new result. This may load the iterator first.
   */
  protected void updateProvider(Object result) {
    // get the iterator and see if it needs to be refreshed
    if (evalRefreshCondition()) {
      BasicIterator iterator = this.getIterator();
      if (iterator != null) {
        iterator.setDataProvider(result);
        
        if (iterator instanceof ProviderChangeListener) {
          ProviderChangeEvent providerChangeEvent =
            new ProviderChangeEvent("update", 
                                    metadata.getBinds(),  
                                    null, 
                                    result);
          ((ProviderChangeListener)iterator).providerChange(providerChangeEvent);
        }
      }
    }
  }

  public void refresh() {  
    // for performance, only go through refresh if we actually need to do something
    if ((metadata.getRefreshIntValue() == 0) && (methodAction == null)) {
      return;
    }
    
    // if the refresh condition is true then re-execute the methodAction
    if (evalRefreshCondition()) {
      AmxMethodActionBinding methodAction = getMethodAction();    
      if (methodAction != null) {
        methodAction.execute();
      }
    }
  }
}
