package oracle.adfmf.dc;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Registry of the java bean objects describing the bean classes, keyed by bean class name.
 */
public class GenericJavaBeanDataControlManager {

    private static final Map javaBeanObjects = new HashMap();

    private GenericJavaBeanDataControlManager() {
    }

    /**
     * Get the java bean object of a bean class. An unregistered class with a bean definition gets
     * a new virtual java bean object built from the definition.
     *
     * @param beanClass  the fully qualified bean class name
     * @param parentType the type of the object the bean class is reached from (for logging)
     * @return the java bean object, or null if the class has no definition
     */
    public static JavaBeanObject getJavaBeanObject(String beanClass, String parentType) {
        if (beanClass == null) {
            return null;
        }
        synchronized (javaBeanObjects) {
            JavaBeanObject result = (JavaBeanObject)javaBeanObjects.get(beanClass);
            if (result != null) {
                return result;
            }
        }

        JavaBeanDefinition def = MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(beanClass);
        if (def == null) {
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, GenericJavaBeanDataControlManager.class, "getJavaBeanObject",
                          "No bean definition for {0} (reached from {1})", new Object[] { beanClass, parentType });
            }
            return null;
        }
        JavaBeanObject result = new VirtualJavaBeanObject(def.getPackage(), def.getId(), def);
        addJavaBeanObject(beanClass, result);
        return result;
    }

    /**
     * Register the java bean object of a bean class, replacing any earlier one.
     */
    public static void addJavaBeanObject(String beanClass, JavaBeanObject obj) {
        synchronized (javaBeanObjects) {
            javaBeanObjects.put(beanClass, obj);
        }
    }
}
