/*
 * Runs a method named by page metadata on a resolved target object and pushes the result to the
 * iterators and variables that display it. The constructor turns each named-data entry into a
 * parameter and builds one AmxInvokeMethod holding the qualified instance name, method, return
 * name and parameters. execute resolves the target, stores it on that operation, asks the data
 * control to invoke it, and on success hands the result to updateResult. Method iterators register
 * through addBoundResultIterator and receive each GenericType or null result, while standard-type
 * results are written to the container's variables entry.
 */
package oracle.adfmf.bindings.dbf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.el.ELException;
import javax.el.PropertyNotFoundException;
import javax.el.ValueExpression;

import oracle.adfmf.amx.event.ActionEvent;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.OperationBinding;
import oracle.adfmf.bindings.OperationInfo;
import oracle.adfmf.bindings.OperationParameter;
import oracle.adfmf.dc.GenericJavaBeanDataControlAdapter;
import oracle.adfmf.dc.bean.ConcreteJavaBeanObjectBase;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.metadata.page.MethodActionDefinition;
import oracle.adfmf.metadata.page.NamedDataDefinition;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericTypeIteratorAdapter;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Binding for invokeAction element.  Handles executing the method represented by that element.
 */
public class AmxMethodActionBinding
  extends AmxControlBinding
implements OperationBinding
{    
  /**
   * Appended to the action id to name the variable that receives a standard-type result; for
   * example, id doSearch gives doSearch_Return.
   */
  private static final String RETURN_SUFFIX = "_Return";
  
  private final MethodActionDefinition metadata;
  private final AmxInvokeMethod opInfo;
  
  private List paramObjects = null;
  /**
   * Method iterators bound to this action; each one receives every later GenericType or null
   * result through updateMethodIteratorBackedResult.
   */
  private List resultIteratorsList = new ArrayList();
  
  public AmxMethodActionBinding(XmlAnyDefinition metadataDefinition, AmxBindingContainer container) {
    super(container);
    
    metadata = new MethodActionDefinition(metadataDefinition);
    
    // One parameter per named-data entry, in metadata order, keeping the entry's name, type and
    // unevaluated value; values are evaluated later, in getParamsMap.
    OperationParameter[] parameters = new  OperationParameter[metadata.getNamedDataDefinitions().size()];
    int j = 0;
    
    for (Iterator i1 = metadata.getNamedDataDefinitions().iterator(); i1.hasNext();) 
    {
      NamedDataDefinition namedDataDef = new  NamedDataDefinition( (XmlAnyDefinition)i1.next());
      parameters[j] = new AmxOperationParameter(namedDataDef.getNDName(), namedDataDef.getNDType(), namedDataDef.getNDValue());
      j++;
    }
    
    // create invoke method in constructor
    opInfo = new AmxInvokeMethod(metadata.getDataControl() + "." + this.getInstanceName(),
                                 this.getMethodName(),                                   
                                 this.getReturnName(),
                                 parameters);    
  }
  
  public Object getId() {
    return metadata.getId();
  }
  
  public String getInstanceName() {
    return metadata.getInstanceName();
  }
  
  public String getMethodName() {
    return metadata.getMethodName();
  }
  
  public String getReturnName() {
    return metadata.getReturnName();
  }
  
  private DataControl getDataControl() {
    return getDataControl(metadata.getDataControl());
  }
  
  /**
   * Picks the invoke target. Without a local object reference it is the object the data control
   * wraps. With one, it is the provider wrapped by the named iterator binding when an iterator is
   * given, and otherwise the result of evaluating the instance name as EL.
   */
  private Object getInstance() {
    // resolve the object the method is invoked on
    Object instance = null;
    if (metadata.isLocalObjectReference() == false) {
      instance = ((GenericJavaBeanDataControlAdapter)getDataControl()).getWrappedDataProvider();
    } else {
      if (metadata.getIterBinding() != null) {
        AmxExecutableBinding iterExecutable = getExecutable(metadata.getIterBinding());
        instance = ((GenericTypeIteratorAdapter)iterExecutable.getIterator()).getWrappedDataProvider();
      } else {
        String instanceName = metadata.getInstanceName();
        if (!AdfmfJavaUtilities.isEvaluationExpression(instanceName)) {
          // A bare name becomes an EL expression, e.g. empBean becomes ${empBean}; a name already
          // recognised as an expression is used as written.
          instanceName = "${" + instanceName + "}";
        }
        instance = AdfmfJavaUtilities.evaluateELExpression(instanceName);

        // wrap plain objects so they are handled as a GenericType
        if (instance != null && !(instance instanceof GenericType)) {
          // Plain objects are wrapped, so this branch yields either a GenericType or null.
          instance = ConcreteJavaBeanObjectBase.newInstance(null, instance.getClass(), instance);
        }
      }
    }
    return instance;
  }

  public boolean getEnabled() {
    // always true for method action
    return true;
  }
  
  public Object getExecute() {
    return execute();
  }
  
  public XmlAnyDefinition getMetadataDefinition() {
    return metadata;
  }  
  
  public boolean isOperationEnabled() {
    return true;
  }

  public void getExecute(ActionEvent actionEvent) {      
    execute();
  }

  public void execute(ActionEvent event) {
    execute();
  }

  /**
   * Returns null, after a warning, when the data control reports that it did not run the
   * operation. An AdfException passes through unchanged, any other Throwable is logged and
   * rethrown wrapped in an AdfException, and the monitor observation is recorded in every case.
   */
  public Object execute() {
    Object result = null;
    
    AdfELContext adfELContext = ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).getAdfELContext();
    adfELContext.registerCurrentExpressionAsVolatile();
    
    Monitor monitor = MonitorFactory.getInstance().getMonitor("UserSpace", "invoke userspace method");
    try 
    {
      monitor.start();
      AmxBindingContext bCtx = getContainer().getBindingContext();
     
      Object instance = getInstance();
      // The target is stored on the operation object before invokeOperation runs, and the result
      // is read back from that same object afterwards.
      opInfo.setInvokeInstance(instance);

      if (getDataControl().invokeOperation(bCtx, this)) 
      {
        result = opInfo.getResult();
        updateResult(result);
      } 
      else 
      {
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
          this.log(Level.WARNING, 
                  "invokeDataControlMethod", 
                  "oracle.adfmf.resource.CDCInfoBundle", 
                  "ADF-MF-40068", 
                  new Object[] {getDataControl().getName(), getMethodName()});
        }
      }
    } catch (AdfException e) {
      throw e;
    }
    catch (Throwable t) 
    {  
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
        this.log(Level.SEVERE, 
                 "execute", 
                 "oracle.adfmf.resource.CDCErrorBundle", 
                 "ADF-MF-11078", 
                 new Object[] {t.getClass().getName(), t.getMessage()});   
      }
      
      throw new AdfException(t instanceof Exception ? (Exception)t : t, "ERROR");
    } finally
    {
      monitor.addObservation();
    }
    
    return result;
  }

  public OperationInfo getOperationInfo() {
    return opInfo;
  }

  /**
   * Evaluates each parameter's value through an AmxVariable and maps it by name, so a later
   * parameter with the same name replaces an earlier one. An ELException returned as a value is
   * thrown instead of being stored, and each evaluated value is logged at INFO, with null shown as
   * the text null.
   */
  public Map getParamsMap() throws ELException {
    Map paramObjMap = new HashMap();
    OperationParameter[] params = opInfo.getParameters();

    for (int j = 0; j < params.length; j++) 
    {
      OperationParameter param = params[j];
      AmxVariable variable = new AmxVariable(param.getName(), param.getTypeName(), param.getValue());
      Object value = variable.getValue();
      if (value instanceof ELException) 
      {
        throw (ELException)value;
      }
      
      paramObjMap.put(variable.getName(), value);
     
      this.log(Level.INFO, 
               "getParamsMap", 
               "oracle.adfmf.resource.CDCErrorBundle", 
               "ADF-MF-11005", 
               new Object[] {value == null ? "null" : value});
    }
    
    return paramObjMap;
  }
  
  void addBoundResultIterator(AmxMethodIteratorBinding iterBinding) {
    resultIteratorsList.add(iterBinding);
  }
  
  /**
   * With a return expression, the result is read by evaluating it under the global EL-evaluation
   * lock, which is released in a finally block so a failing evaluation does not keep it. Without
   * one, the method is run again and its fresh result is returned.
   */
  public Object getResult()
  {
    // evaluate the result ValueExpression to refresh the result
    Object result = null;
    ValueExpression resultVE = opInfo.getReturnExpression();
    if (resultVE != null)  {
      GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
      try {
        result = resultVE.getValue(AdfmfJavaUtilities.getAdfELContext());
      } finally {
        GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
      }
    } else {
      result = execute();
    }
    
    return result;
  }
  
  /**
   * A null result goes to both the method iterators and the variables entry. A GenericType goes
   * only to the iterators unless it is also a standard type, and a result of neither kind updates
   * nothing.
   */
  private void updateResult(Object result) {
    // Ensure results are represented specially for the method iterators
    if (result == null || result instanceof GenericType) {
      updateMethodIteratorBackedResult(result);
    }
    
    // Also broadcast the values to the variable entries (these only support standard types)
    if (result == null || Utility.isStandardType(result.getClass())) {
      updateVariableIteratorBackedResult(result);
    }    
  }
  
  private void updateMethodIteratorBackedResult(Object result) {
    for(Iterator iter = resultIteratorsList.iterator(); iter.hasNext();) {
      AmxMethodIteratorBinding nextMethodIterator = (AmxMethodIteratorBinding)iter.next();
      nextMethodIterator.updateProvider(result);
    }
  }

  private void updateVariableIteratorBackedResult(Object result) {
    AmxVariableIteratorBinding variablesIter = null;
    try {
      // A container without a variables entry throws PropertyNotFoundException; it is logged and
      // variablesIter stays null, so the steps below find no variable.
      variablesIter = (AmxVariableIteratorBinding)getContainer().get("variables");
    } catch(PropertyNotFoundException ex) {
      // unavailable entry, handled below
      if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
        Trace.log(Utility.FrameworkLogger,
                  Level.WARNING, 
                  AmxMethodActionBinding.class, 
                  "updateVariableIteratorBackedResult",
                  "oracle.adfmf.resource.CDCInfoBundle", 
                  "ADF-MF-40112",
                  new Object[] { getContainer().getName() });
      }
    }
    
    boolean boundIterFound = false;
    String retVarName = this.getId() + RETURN_SUFFIX;
    if (variablesIter != null && variablesIter.variableExists(retVarName)) {
      variablesIter.getIterator().setAttributeValue(retVarName, result);
      boundIterFound = true;
    }
    
    // the bound variables entry may be missing or an invalid reference
    if (!boundIterFound && Utility.isNotEmpty(this.getReturnName()) && Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
      Trace.log(Utility.FrameworkLogger,
                Level.WARNING, 
                AmxMethodActionBinding.class, 
                "updateVariableIteratorBackedResult",
                "oracle.adfmf.resource.CDCInfoBundle", 
                "ADF-MF-40113",
                new Object[] { retVarName, getContainer().getName() });      
    }
  }

}
