package oracle.adfmf.framework.api;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

import oracle.adfmf.bindings.dbf.AmxBindingContext;
import oracle.adfmf.bindings.dbf.ContainerContext;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.contract.adf.ManagedBeanDefinition;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.util.BundleFactory;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XliffResourceBundle;
import oracle.adfmf.util.logging.Trace;

/**
 * Model level services: resource bundles for EL, class lookup by type name and the device ready
 * signal the start up waits for.
 */
public class Model {
  /**
   * Bundles loaded through loadBundle(bundleName, localeName), keyed by bundle name. They take
   * the place of the bundle of that name when a bundle is bound to an EL variable.
   */
  private static final HashMap s_overrideBundles = new HashMap();

  /**
   * Guards s_deviceReady; waiting threads wait on it.
   */
  private static final Object s_deviceReadyLock = new Object();
  private static boolean s_deviceReady = false;

  public Model() {
  }

  /**
   * Loads the XLIFF file of a bundle for a locale. From then on it is bound in place of the bundle
   * of that name (see loadBundle(AdfELContext, String, String)).
   *
   * @param bundleName the base name of the XLIFF file
   * @param localeName the locale, e.g. "fr" or "fr_CA"; empty for the default file
   * @throws AdfException if the XLIFF file is not found or cannot be read
   */
  public void loadBundle(String bundleName, String localeName) throws AdfException {
    Locale locale = toLocale(localeName);
    ResourceBundle bundle = null;
    try {
      bundle = XliffResourceBundle.getXliffResourceBundle(bundleName, locale,
                                                          Thread.currentThread().getContextClassLoader());
    } catch (RuntimeException e) {
      // MissingResourceException when there is no such file, others for an unreadable one
      throw new AdfException(e, AdfException.ERROR);
    }
    if (bundle == null) {
      throw new AdfException(new MissingResourceException(bundleName, bundleName, localeName),
                             AdfException.ERROR);
    }

    synchronized (s_overrideBundles) {
      s_overrideBundles.put(bundleName, bundle);
    }
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, Model.class, "loadBundle",
                "Loaded bundle {0} for locale {1}", new Object[] { bundleName, locale });
    }
  }

  /**
   * Binds the resource bundle of a base name to an EL variable of the given context, e.g.
   * var "viewcontrollerBundle" for #{viewcontrollerBundle.KEY}.
   *
   * @param elContext the EL context to bind in
   * @param basename the base name of the bundle
   * @param var the name of the EL variable
   */
  public static void loadBundle(AdfELContext elContext, String basename, String var) {
    ResourceBundle bundle = null;
    synchronized (s_overrideBundles) {
      bundle = (ResourceBundle)s_overrideBundles.get(basename);
    }
    if (bundle == null) {
      bundle = BundleFactory.getBundle(basename);
    }
    elContext.setVariable(var, bundle, ResourceBundle.class);
  }

  /**
   * Returns the class of a type name as written in metadata: a class name, a primitive name
   * ("int", "boolean", ...) or either followed by "[]" for arrays.
   *
   * @param typeName the type name
   * @return the class
   * @throws ClassNotFoundException if there is no such class
   */
  public static Class loadClassObj(String typeName) throws ClassNotFoundException {
    if (typeName == null) {
      throw new ClassNotFoundException("null");
    }
    String name = typeName.trim();
    if (name.endsWith("[]")) {
      Class componentType = loadClassObj(name.substring(0, name.length() - 2));
      return java.lang.reflect.Array.newInstance(componentType, 0).getClass();
    }
    if ("int".equals(name)) {
      return Integer.TYPE;
    } else if ("long".equals(name)) {
      return Long.TYPE;
    } else if ("boolean".equals(name)) {
      return Boolean.TYPE;
    } else if ("double".equals(name)) {
      return Double.TYPE;
    } else if ("float".equals(name)) {
      return Float.TYPE;
    } else if ("short".equals(name)) {
      return Short.TYPE;
    } else if ("byte".equals(name)) {
      return Byte.TYPE;
    } else if ("char".equals(name)) {
      return Character.TYPE;
    } else if ("void".equals(name)) {
      return Void.TYPE;
    }
    return Utility.loadClass(name);
  }

  /**
   * Blocks until setDeviceReady has been called.
   */
  public static void waitForDeviceReady() {
    synchronized (s_deviceReadyLock) {
      while (!s_deviceReady) {
        try {
          s_deviceReadyLock.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return;
        }
      }
    }
  }

  /**
   * Marks the device (its environment and parameters) as queried and releases every thread
   * waiting in waitForDeviceReady.
   */
  public static void setDeviceReady() {
    synchronized (s_deviceReadyLock) {
      s_deviceReady = true;
      s_deviceReadyLock.notifyAll();
    }
  }

  /**
   * Sets the managed bean definitions of a feature (those of its scopes other than application): the
   * feature's viewScope and pageFlowScope create such a bean on first lookup. Definitions whose
   * class cannot be loaded are left out.
   *
   * @param featureContext the feature's context
   * @param beanDefs the definitions
   */
  public static void setBeanDefinitions(EmbeddedFeatureContext featureContext, ManagedBeanDefinition[] beanDefs) {
    Map registry = featureContext.getBeanDefinitionRegistry();
    registry.clear();
    for (int i = 0; i < beanDefs.length; ++i) {
      EmbeddedUtility.addBeanDefinition(registry, beanDefs[i]);
    }
  }

  /**
   * Makes the binding container of a page the current one of the feature on this thread: the
   * container context of the page is created on first use, its EL context (with the variables
   * "bindings", "bindings_cctx", "bindings_contextKey" and "validationScope") becomes the feature's
   * current EL context, and the container's executables are refreshed. The EL context of a
   * previously set page is replaced, not stacked.
   *
   * @param pagePath a page path of the page map (e.g. "/view1.amx") or a page definition usage id
   * @return the name of the binding container, or null when there is none for the page
   */
  public static String setContext(String pagePath) {
    EmbeddedFeatureContext efc = EmbeddedFeatureContext.getInstance();
    AmxBindingContext bindingContext = efc.getBindingContext();
    if (bindingContext == null) {
      Trace.log(Utility.FrameworkLogger, Level.WARNING, Model.class, "setContext",
                "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40008");
      return null;
    }
    AdfELContext current = efc.getAdfELContext();
    if (current.containsVariable(ContainerContext.CONTAINER_CONTEXT_KEY)) {
      efc.setAdfELContext(current.getParent());
    }
    ContainerContext cctx = bindingContext.getContainerContext(pagePath, pagePath);
    efc.setAdfELContext(cctx.getElContext());
    if (cctx.getContainer() == null) {
      Trace.log(Utility.FrameworkLogger, Level.WARNING, Model.class, "setContext",
                "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40009", new Object[] { pagePath });
      return null;
    }
    cctx.getContainer().refresh();
    return cctx.getContainer().getName();
  }

  /**
   * Releases the binding container of a page (see setContext); when it is the current one, the
   * feature's EL context goes back to the one without page bindings.
   *
   * @param pagePath the page path or usage id given to setContext
   */
  public static void removeContext(String pagePath) {
    EmbeddedFeatureContext efc = EmbeddedFeatureContext.getInstance();
    AmxBindingContext bindingContext = efc.getBindingContext();
    if (bindingContext == null) {
      return;
    }
    AdfELContext current = efc.getAdfELContext();
    if (current.containsVariable(ContainerContext.CONTAINER_CONTEXT_KEY) &&
        pagePath.equals(((ContainerContext)current.evaluateVariable(ContainerContext.CONTAINER_CONTEXT_KEY)).getInstanceId())) {
      efc.setAdfELContext(current.getParent());
    }
    bindingContext.removeContainerContext(pagePath, pagePath);
  }

  /**
   * "fr_CA" gives the locale fr, CA; an empty name the default locale.
   */
  private static Locale toLocale(String localeName) {
    if (Utility.isEmpty(localeName)) {
      return Locale.getDefault();
    }
    String[] parts = localeName.replace('-', '_').split("_", 3);
    if (parts.length == 1) {
      return new Locale(parts[0]);
    } else if (parts.length == 2) {
      return new Locale(parts[0], parts[1]);
    }
    return new Locale(parts[0], parts[1], parts[2]);
  }
}
