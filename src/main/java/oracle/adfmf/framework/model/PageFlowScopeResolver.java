package oracle.adfmf.framework.model;

import java.beans.FeatureDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.el.PropertyNotWritableException;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.PageFlowScope;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;

/**
 * Resolves the top level name "pageFlowScope" to the page flow scope currently
 * on top of the feature's page flow scope stack (one is pushed if the stack is
 * empty). The name is read-only; everything else is left to the other resolvers.
 */
public class PageFlowScopeResolver extends ELResolver
{
  public static final String PAGE_FLOW_SCOPE = "pageFlowScope";

  public PageFlowScopeResolver()
  {
    super();
  }

  /**
   * True for the top level (null base) name "pageFlowScope".
   */
  private static boolean isPageFlowScope(Object base, Object property)
  {
    return base == null && PAGE_FLOW_SCOPE.equals(property);
  }

  @Override
  public Object getValue(ELContext context, Object base, Object property)
  {
    if (isPageFlowScope(base, property))
    {
      context.setPropertyResolved(true);
      return ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).peekPageFlowScope();
    }
    return null;
  }

  /**
   * The name cannot be set, so no type is acceptable for setValue: null.
   */
  @Override
  public Class getType(ELContext context, Object base, Object property)
  {
    if (isPageFlowScope(base, property))
    {
      context.setPropertyResolved(true);
    }
    return null;
  }

  @Override
  public void setValue(ELContext context, Object base, Object property, Object value)
  {
    if (isPageFlowScope(base, property))
    {
      context.setPropertyResolved(true);
      throw new PropertyNotWritableException(PAGE_FLOW_SCOPE);
    }
  }

  @Override
  public boolean isReadOnly(ELContext context, Object base, Object property)
  {
    if (isPageFlowScope(base, property))
    {
      context.setPropertyResolved(true);
      return true;
    }
    return false;
  }

  /**
   * For a null base, describes the one name this resolver resolves; null otherwise.
   */
  @Override
  public Iterator<FeatureDescriptor> getFeatureDescriptors(ELContext context, Object base)
  {
    if (base != null)
    {
      return null;
    }
    FeatureDescriptor descriptor = new FeatureDescriptor();
    descriptor.setName(PAGE_FLOW_SCOPE);
    descriptor.setDisplayName(PAGE_FLOW_SCOPE);
    descriptor.setShortDescription(PAGE_FLOW_SCOPE);
    descriptor.setExpert(false);
    descriptor.setHidden(false);
    descriptor.setPreferred(true);
    descriptor.setValue(ELResolver.TYPE, PageFlowScope.class);
    descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, Boolean.FALSE);
    List descriptors = new ArrayList();
    descriptors.add(descriptor);
    return descriptors.iterator();
  }

  /**
   * Top level names are Strings; other bases are not handled here.
   */
  @Override
  public Class<?> getCommonPropertyType(ELContext context, Object base)
  {
    return (base == null) ? String.class : null;
  }
}
