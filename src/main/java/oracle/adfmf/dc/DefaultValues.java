package oracle.adfmf.dc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.metadata.bean.AttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Default attribute values of the bean classes, as declared by the <code>DefaultValue</code>
 * attribute of the attributes in the bean definitions. The values are cached per feature.
 */
public class DefaultValues {

    private static final String DEFAULT_VALUE_ATTRIBUTE = "DefaultValue";

    private DefaultValues() {
    }

    /**
     * Get the default values of a bean class.
     *
     * @param beanClassName the fully qualified bean class name
     * @return the default values keyed by attribute name, or null if the class declares none
     */
    public static Map getDefaults(String beanClassName) {
        EmbeddedFeatureContext efc = EmbeddedFeatureContext.getInstance();
        Map cache = (efc != null) ? efc.getDefaultValuesMap() : null;
        if (cache != null) {
            synchronized (cache) {
                if (cache.containsKey(beanClassName)) {
                    return (Map)cache.get(beanClassName);
                }
            }
        }

        Map defaults = loadDefaults(beanClassName);
        if (cache != null) {
            synchronized (cache) {
                cache.put(beanClassName, defaults);
            }
        }
        return defaults;
    }

    private static Map loadDefaults(String beanClassName) {
        JavaBeanDefinition def = null;
        try {
            def = MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(beanClassName);
        } catch (Exception e) {
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, DefaultValues.class, "getDefaults",
                          "No bean definition for {0}", new Object[] { beanClassName });
            }
        }
        if (def == null) {
            return null;
        }

        Map defaults = new HashMap();
        List attributes = def.getAttributeDefinitions();
        if (attributes != null) {
            for (Iterator i = attributes.iterator(); i.hasNext();) {
                Object next = i.next();
                AttributeDefinition attrDef =
                    (next instanceof AttributeDefinition) ? (AttributeDefinition)next : new AttributeDefinition((XmlAnyDefinition)next);
                Object value = attrDef.getAttributeValue(DEFAULT_VALUE_ATTRIBUTE);
                if (value != null) {
                    defaults.put(attrDef.getName(), value);
                }
            }
        }
        return defaults.isEmpty() ? null : defaults;
    }

    /**
     * Get the default value of an attribute; an EL expression is evaluated.
     *
     * @param defaults the default values of the bean class
     * @param attrName the attribute name
     * @return the default value
     */
    public static Object getDefaultValue(Map defaults, String attrName) {
        Object value = (defaults != null) ? defaults.get(attrName) : null;
        if (value instanceof String && AdfmfJavaUtilities.isEvaluationExpression((String)value)) {
            value = AdfmfJavaUtilities.evaluateELExpression((String)value);
        }
        return value;
    }
}
