/*
 * Wraps the standard composite EL resolver so that each resolution step appends ".property" to the
 * resolution path kept on the root AdfELContext. On a PropertyNotFoundException it logs that path
 * as a warning, clears it and rethrows. getValue also tolerates some misses: reserved names return
 * the base, and Maps, or Scopes that allow missing keys, resolve to null.
 */
package oracle.adfmf.framework.model;

import java.util.Map;
import java.util.logging.Level;

import javax.el.CompositeELResolver;
import javax.el.ELContext;
import javax.el.PropertyNotFoundException;

import oracle.adfmf.framework.Scope;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class DiagnosticCompositeELResolver  extends CompositeELResolver
{
  /**
   * Logs the path built so far, then clears it so the next expression starts from an empty path;
   * other ELContext types are ignored.
   */
  private void handleUnresolvedProperty(ELContext context)
  {
    if (context instanceof AdfELContext)
    {
      if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
      {
        Trace.log(Utility.FrameworkLogger, Level.WARNING, DiagnosticCompositeELResolver.class, 
                "handleUnresolvedProperty", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40060", 
                new Object[] { ((AdfELContext)context).getCurrentELResolutionPath()});
      }
      ((AdfELContext)context).clearCurrentELResolutionPath();
    }
  }
  
  private void updateCurrentELResolutionPath(ELContext context, Object property)
  {
    // Appends with replace=false, so a path "x" becomes "x.a" and then "x.a.b" as properties a and
    // b are resolved.
    if (context instanceof AdfELContext)
    {
      ((AdfELContext)context).updateCurrentELResolutionPath("." + property, false);        
    }
  }
  
  private static final String[] reserved = {"bindings", "inputValue"};
  
  @Override
  public Class getType(ELContext context, Object base, Object property)
  {
    updateCurrentELResolutionPath(context, property);
    try
    {
      return super.getType(context, base, property);
    }
    catch (PropertyNotFoundException pnfe)
    {
      handleUnresolvedProperty(context);
      throw pnfe;
    }
  }

  @Override
  public Object getValue(ELContext context, Object base, Object property)
  {
    updateCurrentELResolutionPath(context, property);
    try
    {
      return super.getValue(context, base, property);
    }
    catch (PropertyNotFoundException pnfe)
    {
      // Reserved names resolve to the base itself, so "bindings" or "inputValue" on an object that
      // lacks them passes that object through instead of failing.
      for (int i = 0; i<reserved.length;i++)
      {
        if (reserved[i].equals(property))
        {
          context.setPropertyResolved(true);
          return base;
        }
      }
      // A Scope yields null only when isMissingKeyResolvable() is true; otherwise it falls through
      // and the exception is rethrown, while any other Map always yields null.
      if (base instanceof Scope)
      {
        if (((Scope)base).isMissingKeyResolvable())
        {
          context.setPropertyResolved(true);
          return null;
        }
      }
      else if (base instanceof Map)
      {
        context.setPropertyResolved(true);
        return null;
      }
      handleUnresolvedProperty(context);
      throw pnfe;
    }
  }

  @Override
  public boolean isReadOnly(ELContext context, Object base, Object property)
  {
    updateCurrentELResolutionPath(context, property);
    try
    {   
      return super.isReadOnly(context, base, property);
    }
    catch (PropertyNotFoundException pnfe)
    {
      handleUnresolvedProperty(context);
      throw pnfe;
    }
  }

  @Override
  public void setValue(ELContext context, Object base, Object property, Object value)
  {
    updateCurrentELResolutionPath(context, property);
    try
    {   
      super.setValue(context, base, property, value);
    }
    catch (PropertyNotFoundException pnfe)
    {
      handleUnresolvedProperty(context);
      throw pnfe;
    }
  }

  @Override
  public Object invoke(ELContext context, Object base, Object method, Class[] paramTypes, Object[] params)
  {
    // The method name is recorded as a path segment, just like a property.
    updateCurrentELResolutionPath(context, method);
    try
    {
      return super.invoke(context, base, method, paramTypes, params);
    }
    catch (PropertyNotFoundException pnfe)
    {
      handleUnresolvedProperty(context);
      throw pnfe;
    }
  }
}
