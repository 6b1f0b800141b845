package oracle.adfmf.bindings.dbf;

import java.util.logging.Level;

import javax.el.ValueExpression;

import oracle.adfmf.bindings.OperationParameter;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * AmxInvokeMethod is the wrapper Executeable for an AmxMethodAction
 * It holds on to the target method info and parameters
 */
public class AmxInvokeMethod extends AmxOperationInfo {
       
    private final OperationParameter [] parameters;
    private Object invokeInstance = null;
    private Object result = null;
    private String returnExpressionKey = null;


    public AmxInvokeMethod(String instance, String method, String returnName, OperationParameter[] parameters){
        super(instance, method, returnName);  
        this.parameters = parameters;
        // The key is instance, method and return name joined by dots, for example
        // "bean.load.result". Without a return name there is no key, and setResult only keeps the
        // value locally.
        if (Utility.isNotEmpty(returnName))
            returnExpressionKey = instance + "." + method + "." + returnName;
    }

   /**
    * Returns the set of parameters associated with the method action
    * @return
    */
    
    public OperationParameter[] getParameters(){
      return parameters;
    }
    
    /**
     * Returns the Instance on which to invoke the method
     * @return
     */
    public Object getInvokeInstance(){
      return invokeInstance;
    }
    
    /**
     * sets the InvokeInstance used to run the method
     * @param instance
     */  
    public void setInvokeInstance(Object instance){
      invokeInstance = instance;
    }
    
    public Object getResult() {
      return result;
    }
    
    /**
     * Set the result of the execution
     * @param res
     */
    public void setResult(Object res){
      result = res;
      try {
          if (returnExpressionKey != null) {
              AmxBindingContext bindingContext = EmbeddedFeatureContext.getInstance().getBindingContext();
              // The expression is created once and cached in the binding context, so it is shared
              // by every method binding with the same key.
              ValueExpression ve = (ValueExpression)bindingContext.get(returnExpressionKey);
              if (ve == null) {
                  ve = createReturnExpression(getReturnName());
                  bindingContext.put(returnExpressionKey, ve);
              }
              // The value is written under the same global EL lock used for evaluation.
              GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
              try {
                  ve.setValue(AdfmfJavaUtilities.getAdfELContext(), res);
              } finally {
                  GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
              }
          }
      } catch (Exception e) {
          // a failure to map the result to the return name is only logged
          Trace.log(Utility.FrameworkLogger, Level.SEVERE,  getClass(), "setResult", "There was a problem mapping the method result to the return name for {0}: {1}", new Object[]{getReturnName(), e});
      }
    }
    
    private ValueExpression createReturnExpression(String value) {
        String ve = value;
        // a plain name without an EL expression gets wrapped in one
        if(!AdfmfJavaUtilities.isEvaluationExpression(ve)) {
            ve = "${"+ve+"}";   
        }
        return AdfmfJavaUtilities.getValueExpression(ve, Object.class);
    }
    
    public ValueExpression getReturnExpression() {
        // Reads the expression that setResult cached. None exists before the first result is set.
        return (ValueExpression)EmbeddedFeatureContext.getInstance().getBindingContext().get(returnExpressionKey);
    }


}
