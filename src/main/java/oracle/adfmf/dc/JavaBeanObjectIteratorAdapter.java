/*
 * Resolves child data providers for an iterator whose wrapped provider is a JavaBeanObject.
 * getDataProvider walks a fixed chain: from the wrapped provider to its JavaBeanDefinition, then
 * to the accessor definition for the requested name, then to that accessor's bean class. It then
 * asks GenericJavaBeanDataControlManager for the matching java bean object. Construction and the
 * wrapped provider come entirely from the GenericTypeIteratorAdapter base.
 */
package oracle.adfmf.dc;

import java.util.logging.Level;

import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericTypeIteratorAdapter;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Iterator adapter whose wrapped data provider is a <code>JavaBeanObject</code>. Child providers are resolved
 * through the accessor definitions of that object's <code>JavaBeanDefinition</code>.
 */
public class JavaBeanObjectIteratorAdapter extends GenericTypeIteratorAdapter {

  /**
   * No-args constructor.
   */
  public JavaBeanObjectIteratorAdapter() {
  }

  /**
   * Hands all four arguments to GenericTypeIteratorAdapter and adds no state of its own.
   */
  public JavaBeanObjectIteratorAdapter(DataControl dataControl,
                                       XmlAnyDefinition iteratorDef,
                                       BindingContainer bc,
                                       GenericType rootDataObject) {
    super(dataControl, iteratorDef, bc, rootDataObject);
  }

  /**
   * Looks up the accessor definition for the given name in the provider's <code>JavaBeanDefinition</code> and
   * returns the java bean object for the accessor's bean class, or null when any step of the lookup fails.
   */
  public Object getDataProvider(String accessorName) {
    // This cast runs outside the try, so a wrapped provider that is not a GenericType fails with a
    // ClassCastException instead of returning null.
    GenericType p = (GenericType)getWrappedDataProvider();
    JavaBeanObject result;
    Object pSelected = null;
    Object pKey = null;
    Object pBindings = null;
    JavaBeanObject pResult = null;
    
    // The level check skips building the argument array when FINE logging is off.
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger,
          Level.FINE,
          JavaBeanObjectIteratorAdapter.class,
          "getDataProvider",
          "JBOIA: getDataProvider({0}) for jbo provider: {1}",
          new Object[]{accessorName, p});
    }

    try {
      // Each step below only logs a SEVERE message when its value is null. The next dereference
      // then throws a NullPointerException, which the catch turns into a null return. A
      // GenericType that is not a JavaBeanObject throws ClassCastException here, and that is not
      // caught.
      if ((result = (JavaBeanObject)p) == null)
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
          Trace.log(Utility.FrameworkLogger,
              Level.SEVERE,
              JavaBeanObjectIteratorAdapter.class,
              "getDataProvider", "no provider");
      JavaBeanDefinition def;
      if ((def = result.getDefinition()) == null)
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
          Trace.log(Utility.FrameworkLogger,
              Level.SEVERE,
              JavaBeanObjectIteratorAdapter.class,
              "getDataProvider", "no definition");
      AccessorAttributeDefinition aDef;
      if ((aDef = def.getAccessorAttributeDefinition(accessorName)) == null)
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
          Trace.log(Utility.FrameworkLogger,
              Level.SEVERE,
              JavaBeanObjectIteratorAdapter.class,
              "getDataProvider", "no accessor");
      String beanClass;
      if ((beanClass = aDef.getBeanClass()) == null)
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
          Trace.log(Utility.FrameworkLogger,
              Level.SEVERE,
              JavaBeanObjectIteratorAdapter.class,
              "getDataProvider", "no bean class");
      // The bean object is looked up by the accessor's bean class together with the parent
      // provider's type.
      pResult = 
          GenericJavaBeanDataControlManager.getJavaBeanObject(beanClass,
                                          result.getType());
      // A null from the manager is only logged and reaches the caller as null.
      if (pResult == null)
        if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
          Trace.log(Utility.FrameworkLogger,
              Level.SEVERE,
              JavaBeanObjectIteratorAdapter.class,
              "getDataProvider", "no java bean");
    } catch (NullPointerException ignore) {
      // a missing piece of the lookup chain leaves the result null
    }
    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      Trace.log(Utility.FrameworkLogger,
          Level.FINER,
          JavaBeanObjectIteratorAdapter.class,
          "getDataProvider",
          "GTIA:getDataProvider({0}) : {1}", new Object[]{accessorName, pResult});
    // Null whenever any link of the lookup chain was missing.
    return pResult;
  }
}
