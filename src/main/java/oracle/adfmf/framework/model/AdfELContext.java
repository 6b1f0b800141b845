package oracle.adfmf.framework.model;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.el.ArrayELResolver;
import javax.el.BeanELResolver;
import javax.el.ELContext;
import javax.el.ELResolver;
import javax.el.ExpressionFactory;
import javax.el.FunctionMapper;
import javax.el.ListELResolver;
import javax.el.ResourceBundleELResolver;
import javax.el.ValueExpression;
import javax.el.VariableMapper;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.ManagedBeanAwareScope;
import oracle.adfmf.framework.PageFlowScope;
import oracle.adfmf.framework.Scope;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Class representing EL context.
 * Context holds the variables defined by the application and the function mapper.
 * 
 * @see AdfELContext#setVariable
 * @see AdfELContext#getFunctionMapper
 */
public class AdfELContext extends ELContext
{
  // parent of this context
  protected AdfELContext parent = null;
  /**
   * Contexts form a parent chain. Variables fall back to ancestors, while the resolution path
   * lives only on the root. Mutable state is read and written under
   * EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK.
   */
  private Functions functions = null;
  private Variables variables = null;
  private ELResolver resolver = null;
  private ExpressionFactory expressionFactory = null;
  private boolean resolvingSetValue = false;
  private boolean resolvingBeanID = false;
  /**
   * Expression strings marked via registerCurrentExpressionAsVolatile(). Membership is by string
   * equality, and release() clears the set.
   */
  private Set volatileExpressions = new HashSet();
  private String currentExpressionString = null;
  /**
   * Only the root's value is used. Child contexts delegate every path call to the root.
   */
  private String elResolutionPath = "";
  
  /**
   * Constructs an EL context with a given parent.
   * @param parent
   */
  public AdfELContext(AdfELContext parent)
  {
    super();
    this.parent = parent;
  }

  /**
   * Releases variable mapping.
   */
  public void release()
  {
    // Drops this context's variables only. The next setVariable() or getVariableMapper() starts
    // from an empty mapper, while the functions and resolver are kept.
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      if (variables != null)
      {
        variables.release();
        variables = null;
      }
      this.volatileExpressions.clear();
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);      
    }
  }

  /**
   * Returns parent of this Context.
   * @return parent
   */
  public AdfELContext getParent()
  {
    return parent;
  }

  /**
   * Returns depth of this Context in the context hierarchy.
   * @return depth of this Context in the context hierarchy
   */
  public int getDepth()
  {
    // The root has depth 0 and a child of the root has depth 1.
    AdfELContext l_parent = getParent();
    int depth = 0;
    while (l_parent != null)
    {
      l_parent = l_parent.getParent();
      depth++;
    }
    return depth;
  }

  /**
   * Binds name in this context only, so it can shadow a parent's binding.
   */
  public ValueExpression setVariable(String name, ValueExpression expression)
  {
    if (variables == null)
    {
      variables = new Variables(this);
    }

    return variables.setVariable(name, expression);
  }

  public void setVariable(String var, Object object, Class valueType)
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      // The object is wrapped as a constant expression of valueType. The lock covers both creating
      // and storing it.
      ValueExpression ve =
          getExpressionFactory().createValueExpression(object, valueType);
      setVariable(var, ve);
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  /**
   * Gets a named variable.
   * @param var
   * @returns java.lang.Object
   */
  public Object evaluateVariable(String var)
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    Object retVal = null;
    try
    { 
      // Resolution goes through the mapper, so it also reaches ancestors and known scopes.
      // Unresolved names yield null.
      ValueExpression ve = this.getVariableMapper().resolveVariable(var);
      if (ve != null)
      {
        retVal = ve.getValue(this);
      }
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }    
    return retVal;
  }

  /**
   * Returns function mapper for this context.
   * 
   * @return function mapper
   */
  public FunctionMapper getFunctionMapper()
  {
    if (functions == null)
    {
      functions = new Functions();
    }
    return functions;
  }

  /**
   * Returns variable mapper for this context.
   * 
   * @return variable mapper
   */
  public VariableMapper getVariableMapper()
  {
    if (variables == null)
    {
      variables = new Variables(this);
    }
    return variables;
  }

  /**
   * Built once per context. CompositeELResolver stops at the first resolver that marks the
   * property resolved, so arrays, lists and maps win over bean properties. The false arguments
   * mean not read-only.
   */
  public ELResolver getELResolver()
  {
    if (this.resolver == null)
    {
      DiagnosticCompositeELResolver composite = new DiagnosticCompositeELResolver();
      // 1. Array Resolver
      composite.add(new ArrayELResolver(false));
      // 2. List Resolver
      composite.add(new ListELResolver(false));
      // 3. Map Resolver
      composite.add(new AdfMapELResolver(false));
      // 4. new PageFlowScope (new paradigm)
      composite.add(new PageFlowScopeResolver());
      // 5. Resource Bundle ELResolver
      composite.add(new ResourceBundleELResolver());
      // 6. Bean Resolver
      composite.add(new BeanELResolver(false));
      
      this.resolver = composite;
    }
    return this.resolver;
  }

  /**
   * @param var be the name of the variable to test.
   * @returns true if the given variable has been set on this context with AdfELContext#setVariable.
   **/
  public boolean containsVariable(String var)
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      if (variables == null)
      {
        return false;
      }
      return variables.containsVariable(var);
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }    
  }

  /**
   * @returns the array of unique EL variables registered with this context.
   **/
  public String[] getVariableNames()
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      if (variables != null)
      {
        return variables.getVariableNames();
      }
      return new String[0];
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  /**
   * Returns expression factory used in this context.
   * @return the expression factory
   */
  public ExpressionFactory getExpressionFactory()
  {
    if (expressionFactory == null)
      expressionFactory = ExpressionFactory.newInstance();
    return expressionFactory;
  }

  public boolean isResolvingSetValue()
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      return resolvingSetValue;
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  public boolean isResolvingBeanId()
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      return resolvingBeanID;
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  /**
   * Sets the flag on this context and all of its ancestors.
   * @param resolvingSetValue
   */
  public void setResolvingSetValue(boolean resolvingSetValue)
  {
    // Recurses to the root first, then sets each level. The lock is taken per level, not across
    // the whole chain.
    if (parent != null)
    {
      parent.setResolvingSetValue(resolvingSetValue);
    }
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      this.resolvingSetValue = resolvingSetValue;
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  public String getCurrentExpression()
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      return currentExpressionString;
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  public void setCurrentExpression(String currentExpressionString)
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      this.currentExpressionString = currentExpressionString;
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  public void registerCurrentExpressionAsVolatile()
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      // A null current expression is never registered.
      if (currentExpressionString != null)
      {
        volatileExpressions.add(currentExpressionString);
      }
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  public boolean isCurrentExpressionVolatile()
  {
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      if (currentExpressionString == null)
      {
        return false;
      }
      return volatileExpressions.contains(currentExpressionString);
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  /**
   * The resolution path is kept on the root context.
   * @return the current EL resolution path
   */
  public String getCurrentELResolutionPath()
  {
    if (parent != null)
    {
      return parent.getCurrentELResolutionPath();
    }
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      return elResolutionPath;
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  public void clearCurrentELResolutionPath()
  {
    if (parent != null)
    {
      parent.clearCurrentELResolutionPath();
    }
    else
    {
      GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
      try
      {
        elResolutionPath = "";
      }
      finally
      {
        GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
      }
    }
  }

  /**
   * Replaces or appends to the resolution path on the root context.
   * @param path the path segment
   * @param replace true to replace the current path, false to append to it
   * @return the updated resolution path
   */
  public String updateCurrentELResolutionPath(String path, boolean replace)
  {
    if (parent != null)
    {
      return parent.updateCurrentELResolutionPath(path, replace);
    }
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try
    {
      if (replace)
      {
        this.elResolutionPath = path;
      }
      else
      {
        // For example, "bean" set with replace, then ".name" appended, gives "bean.name".
        this.elResolutionPath = this.elResolutionPath + path;
      }
      return this.elResolutionPath;
    }
    finally
    {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  /* =========================
     Class Specific Methods
     =========================
  */

  /**
   * Utility class to store method/function definitions.
   */
  private static class Functions extends FunctionMapper
  {
    public Method resolveFunction(String prefix, String localName)
    {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Utility class resposible for storing variables and values.
   */
  private static class Variables extends VariableMapper
  {
    private AdfELContext owner;
    /**
     * The empty overrides stop the variable store from warning on missing keys or emitting
     * data-change events.
     */
    private final Map values =
      new Scope("<root>")
    {
        private static final long serialVersionUID = 1L;
        
        @Override
        public Object put(Object key, Object value)
        {
          return super.put(key, value, false);
        }
        @Override
        protected void warnCannotLocate(Object key) {}
        @Override
        protected void enqueueDataChangeEvent() {}
      };

    private Variables(AdfELContext owner)
    {
      super();
      this.owner = owner;
    }

    /**
     * Nulls owner, so this instance must not be used afterwards. AdfELContext drops its reference
     * at the same point.
     */
    public void release()
    {
      values.clear();
      owner = null;
    }
    
    @Override
    public ValueExpression resolveVariable(String var)
    {
      ValueExpression retObject = null;  
      retObject = (ValueExpression)values.get(var);
      // The containsKey test lets a variable bound to null here shadow parents and scopes instead
      // of falling through.
      if ((retObject == null) && (!values.containsKey(var)))
      {
        // Recurses to the root, so the scope and class-name fallback below runs once per lookup,
        // at the root.
        retObject = owner.getParent() != null ? owner.getParent().getVariableMapper().resolveVariable(var) : null;
      }
      
      if ((retObject == null) && (!values.containsKey(var)))
      {
        // Only resolve in top AdfELContext
        if (owner.getParent() == null)
        {
          Scope scope = searchKnownScopes(var);
          if (scope != null)
          {
            Object value = scope.get(var);

            // Wraps the scope value as read now, not a live reference.
            retObject = this.owner.getExpressionFactory().createValueExpression(value, Object.class);
            owner.updateCurrentELResolutionPath(var, true);
            String scopeName = scope.getScopeName();
            // For example, scope name S and var "cart" give "S.cart", sent as ".weakref" metadata.
            String qualifiedName = scopeName+"."+var;
            Map changeMetadata = new HashMap();
            changeMetadata.put(".weakref", qualifiedName);
            PropertyChangeEvent notification = new PropertyChangeEvent(this.owner, var, null, changeMetadata);
            // Emit a data change event carrying the weak reference to the scoped value
            ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).getDataChangeManager().enqueue(AdfmfJavaUtilities.getActiveContextId(),notification);
            return retObject;
          }

          // Attempt to resolve class by fully qualified class name
          try
           {
             // Last resort: var is taken as a fully qualified class name and built with its no-arg
             // constructor. The instance is bound on the context from getAdfELContext(), not
             // necessarily owner. Any exception leaves the name unresolved.
             Class cls = Utility.loadClass(var);
             if (cls != null)
             {
               Object instance = cls.newInstance();
               retObject = ExpressionFactory.newInstance().createValueExpression(instance, cls);
               AdfmfJavaUtilities.getAdfELContext().setVariable(var, retObject);               
             }
           }
           catch (Exception e) {
             // Swallow exception
           }
           // CDC variable is not resolved
           if (retObject == null)
           {
             if (Utility.FrameworkLogger.isLoggable(Level.INFO))
             {
               Trace.log(Utility.FrameworkLogger, Level.INFO, AdfELContext.class, "resolveVariable",
                         "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11025", new Object[] { var });
             }
             // An unresolved name is logged at INFO and resets the path.
             owner.clearCurrentELResolutionPath();
           }
        }
      }
      else // this is the path for found top level variables ...
      {
        // CDC variable is resolved
        owner.updateCurrentELResolutionPath(var, true);
      }
      return retObject;
    }

    public ValueExpression setVariable(String var, ValueExpression expression)
    {
      return (ValueExpression)values.put(var, expression);
    }

    /**
     * Returns true if a variable exists with the given name.
     * @param var
     * @return true if variable is defined
     */
    boolean containsVariable(String var)
    {
      return values.containsKey(var);
    }

    /**
     * @returns array of variable names available in this context.
     */
    String[] getVariableNames()
    {
      // Filled from the end, so names come out in reverse keySet order.
      int x = values.size();
      String[] retVal = new String[x];
      Iterator iter = values.keySet().iterator();
      while (iter.hasNext())
      {
        x--;
        retVal[x] = (String)iter.next();
      }
      return retVal;
    }


    private Scope searchKnownScopes(final String field)
    {
      // These two names are never searched in scopes.
      if (!"bindings_cctx".equals(field) && !"bindings_contextKey".equals(field))
      {
        // Return any scope where the field resolve
        AdfELContext ectx = AdfmfJavaUtilities.getAdfELContext();
        Set recursiveCheck = new HashSet();
        
        // Walks from the current context up to, but not including, the root. The root itself is
        // only checked for applicationScope.
        while(ectx.getParent() != null)
        {
          //Search view scope
          if (ectx.containsVariable("viewScope"))
          {
            ManagedBeanAwareScope viewScope = (ManagedBeanAwareScope)ectx.evaluateVariable("viewScope");
            if (viewScope.containsKey(field) || viewScope.containsDefinitionKey(field))
              return recursiveCheck.contains("viewScope") ? null : viewScope;
            
            recursiveCheck.add("viewScope");
          }
          
          //Search page flow scope
          PageFlowScope pfs = ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).peekPageFlowScope();
          if (pfs.containsKey(field) || pfs.containsDefinitionKey(field))
            return recursiveCheck.contains("pageFlowScope") ? null : pfs;
          
          recursiveCheck.add("pageFlowScope");
          ectx = ectx.getParent();
        }
   
        //Search application scope
        if (ectx.containsVariable("applicationScope") )
        {
          ManagedBeanAwareScope appScope = (ManagedBeanAwareScope)ectx.evaluateVariable("applicationScope");
          if (appScope.containsKey(field) || appScope.containsDefinitionKey(field))
            return recursiveCheck.contains("applicationScope") ? null : appScope;
          
          recursiveCheck.add("applicationScope");
        }
        
      }
      return null;
    }

  }

}
