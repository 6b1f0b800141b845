package oracle.adfmf.dc.bean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.amx.event.RangeChangeEvent;
import oracle.adfmf.amx.event.RangeChangeListener;
import oracle.adfmf.dc.DataProviderManager;
import oracle.adfmf.dc.JavaBeanObject;
import oracle.adfmf.dc.rules.Validator;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeListener;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Base of the wrappers of concrete java bean instances and of their collections. A wrapper listens
 * to the property and provider changes of its bean and hands them, and range changes, on.
 */
public abstract class ConcreteJavaBeanObjectBase extends JavaBeanObject implements PropertyChangeListener,
                                                                                   ProviderChangeListener,
                                                                                   RangeChangeListener {
    protected Class beanClass;
    protected Object beanInstance;

    /**
     * Child wrappers by accessor name: a ConcreteJavaCollectionObject for collection accessors, a
     * bean wrapper otherwise. Synchronized on when iterated.
     */
    protected Map wrappedAccessors = new HashMap();

    /**
     * Receives the changes of a top-level wrapper; set by the data control holding it.
     */
    private DataProviderManager dataProviderManager = null;

    private boolean definitionLoaded = false;

    private static final String VALIDATION_RULE_SUFFIX = "ValidationBean";

    protected ConcreteJavaBeanObjectBase(Class beanClass, Object beanInstance) {
        super();
        this.beanClass = beanClass;
        this.beanInstance = beanInstance;
        this.namespace = "";
        this.name = (beanClass != null) ? beanClass.getName() : null;
    }

    /**
     * Wraps a bean instance. The wrapper listens to the property and provider changes of its bean;
     * only a wrapper with a parent stops listening when disposed.
     *
     * @param parent   the parent of the new wrapper; null for a top-level object
     * @param cls      the bean class
     * @param instance the bean instance
     * @return the wrapper
     */
    public static ConcreteJavaBeanObjectBase newInstance(GenericType parent, Class cls, Object instance) {
        ConcreteJavaBeanObjectBase result;
        if (isCollectionClass(cls)) {
            result = new ConcreteJavaCollectionObject(cls, instance);
        } else {
            result = new ConcreteJavaBeanObject(cls, instance);
        }
        result.setParent(parent);
        result.addBeanListeners();
        return result;
    }

    /**
     * Wraps the value of an accessor of a bean wrapper. For an array or collection value the
     * collection is wrapped as a ConcreteJavaCollectionObject kept by the parent under the
     * accessor name, and the wrapper of its first element is returned (null when it is empty). Any
     * other value is wrapped as a bean whose parent is the given wrapper. Wrappers are reused as
     * long as the accessor returns the same instance.
     *
     * @param parent       the wrapper whose accessor returned the value
     * @param accessorName the accessor name
     * @param cls          the class of the value
     * @param value        the value
     * @return the wrapper
     */
    public static ConcreteJavaBeanObjectBase newInstance(ConcreteJavaBeanObjectBase parent, String accessorName,
                                                         Class cls, Object value) {
        synchronized (parent.wrappedAccessors) {
            ConcreteJavaBeanObjectBase wrapper = (ConcreteJavaBeanObjectBase)parent.wrappedAccessors.get(accessorName);
            if (wrapper == null || wrapper.beanInstance != value) {
                if (wrapper != null) {
                    wrapper.dispose();
                }
                if (isCollectionClass(cls)) {
                    wrapper = new ConcreteJavaCollectionObject(cls, value);
                } else {
                    wrapper = new ConcreteJavaBeanObject(cls, value);
                }
                wrapper.name = accessorName;
                wrapper.setParent(parent);
                wrapper.addBeanListeners();
                parent.wrappedAccessors.put(accessorName, wrapper);
            }

            if (wrapper instanceof ConcreteJavaCollectionObject) {
                ConcreteJavaCollectionObject coll = (ConcreteJavaCollectionObject)wrapper;
                Object first = (coll.getAttributeCount() > 0) ? coll.getElementWrapper(0) : null;
                return (first instanceof ConcreteJavaBeanObjectBase) ? (ConcreteJavaBeanObjectBase)first : null;
            }
            return wrapper;
        }
    }

    static boolean isCollectionClass(Class cls) {
        return cls != null && (cls.isArray() || Collection.class.isAssignableFrom(cls));
    }

    /**
     * Names this wrapper after the accessor or collection it belongs to.
     */
    void setWrapperName(String wrapperName) {
        this.name = wrapperName;
    }

    void addBeanListeners() {
        if (beanInstance != null) {
            Utility.invokeIfPossible(beanInstance, "addPropertyChangeListener", new Class[] { PropertyChangeListener.class },
                                     new PropertyChangeListener[] { this });
            Utility.invokeIfPossible(beanInstance, "addProviderChangeListener", new Class[] { ProviderChangeListener.class },
                                     new ProviderChangeListener[] { this });
        }
    }

    /**
     * Releases the listeners and child wrappers of this wrapper.
     */
    public abstract void dispose();

    /**
     * Invokes a method of the wrapped instance.
     *
     * @param name   the method name
     * @param types  the parameter types
     * @param params the arguments
     * @return the (wrapped) result
     */
    public abstract Object invokeMethod(String name, Class[] types, Object[] params);

    /**
     * Applies the default values of the bean class to the instance.
     */
    protected abstract void applyDefaultValues();

    /**
     * @return the wrapped instance
     */
    public Object getInstance() {
        return beanInstance;
    }

    /**
     * The attributes of a wrapper are not held in the virtual type's vectors, so the text names
     * the wrapped class and instance.
     */
    public String toString() {
        return getClass().getName() + "[" + getType() + ": " + beanInstance + "]";
    }

    /**
     * The type of a concrete bean is its class name.
     */
    public String getType() {
        return (beanClass != null) ? beanClass.getName() : super.getType();
    }

    public Object getDataProvider() {
        return beanInstance;
    }

    /**
     * The definition is the bean definition registered for the bean class, if any.
     */
    public JavaBeanDefinition getDefinition() {
        if (!definitionLoaded && beanClass != null) {
            definitionLoaded = true;
            try {
                definition = MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(beanClass.getName());
            } catch (Exception e) {
                log(Level.FINE, "getDefinition", "No bean definition for {0}", new Object[] { beanClass.getName() });
                definition = null;
            }
        }
        return definition;
    }

    /**
     * An attribute is a collection when its getter returns an array or a collection, or when the
     * bean definition declares it as one.
     */
    public boolean isAttributeCollection(String aname) {
        if (beanInstance != null) {
            try {
                Method m = Utility.getReadAccessorFromPropertyName(beanInstance, aname);
                if (m != null && isCollectionClass(m.getReturnType())) {
                    return true;
                }
            } catch (Exception e) {
                // no getter: fall back to the definition
            }
        }
        return super.isAttributeCollection(aname);
    }

    /**
     * Runs the validators registered for the bean class on the attribute. A failing validator
     * throws its ValidationException; the caller decides by its severity whether the value is
     * still applied.
     */
    public void setAttribute(String aname, Object value) {
        List validators = getValidators();
        if (validators == null) {
            return;
        }
        for (Iterator i = validators.iterator(); i.hasNext();) {
            Validator validator = (Validator)i.next();
            if (aname.equals(validator.getValidatingAttributeName()) && !validator.validateValue(value)) {
                throw validator.createException(value);
            }
        }
    }

    /**
     * The validators of the bean class, kept with the feature; they are created on first use from
     * the rules of the attributes in the bean definition.
     */
    private List getValidators() {
        if (beanClass == null) {
            return null;
        }
        EmbeddedFeatureContext efc = EmbeddedFeatureContext.getInstance();
        if (efc == null || efc.getClassValidatorsMap() == null) {
            return null;
        }
        Map classValidators = efc.getClassValidatorsMap();
        synchronized (classValidators) {
            if (!classValidators.containsKey(beanClass.getName())) {
                classValidators.put(beanClass.getName(), loadValidators());
            }
            return (List)classValidators.get(beanClass.getName());
        }
    }

    /**
     * A rule element "XyzValidationBean" of an attribute is validated by the Validator
     * oracle.adfmf.dc.rules.XyzValidator; a rule without such a class is skipped.
     */
    private List loadValidators() {
        List validators = new ArrayList();
        JavaBeanDefinition def = getDefinition();
        if (def == null) {
            return validators;
        }
        for (Iterator a = def.getAttributeDefinitions().iterator(); a.hasNext();) {
            XmlAnyDefinition attribute = (XmlAnyDefinition)a.next();
            for (Iterator r = attribute.getChildren().iterator(); r.hasNext();) {
                XmlAnyDefinition rule = (XmlAnyDefinition)r.next();
                String element = rule.getElementName();
                if (!element.endsWith(VALIDATION_RULE_SUFFIX)) {
                    continue;
                }
                String validatorClass = Validator.class.getPackage().getName() + "." +
                    element.substring(0, element.length() - VALIDATION_RULE_SUFFIX.length()) + "Validator";
                try {
                    Validator validator = (Validator)Utility.loadClass(validatorClass).newInstance();
                    validator.setValidatingAttributeName((String)attribute.getAttributeValue("Name"));
                    validator.initValidatorProperties(rule);
                    validators.add(validator);
                } catch (Exception e) {
                    log(Level.WARNING, "loadValidators", "No validator {0} for rule {1} of {2}",
                        new Object[] { validatorClass, element, beanClass.getName() });
                }
            }
        }
        return validators;
    }

    /**
     * Sets the manager receiving the changes of this wrapper and its children.
     */
    public void setDataProviderManager(DataProviderManager manager) {
        this.dataProviderManager = manager;
    }

    /**
     * The manager of the top-level wrapper above this one.
     */
    protected DataProviderManager getDataProviderManager() {
        GenericType p = this;
        while (p != null) {
            if (p instanceof ConcreteJavaBeanObjectBase && ((ConcreteJavaBeanObjectBase)p).dataProviderManager != null) {
                return ((ConcreteJavaBeanObjectBase)p).dataProviderManager;
            }
            p = p.getParent();
        }
        return null;
    }

    /**
     * A property of the bean changed: handed to the iterators through the data provider manager.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            log(Level.FINE, "propertyChange", "Property {0} of {1} changed", new Object[] { e.getPropertyName(), getType() });
        }
        DataProviderManager dpm = getDataProviderManager();
        if (dpm != null) {
            dpm.firePropertyChange(e);
        }
    }

    /**
     * A provider (collection) of the bean changed: handed to the iterators through the data
     * provider manager.
     */
    public void providerChange(ProviderChangeEvent e) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            log(Level.FINE, "providerChange", "Provider {0} of {1} changed ({2})", new Object[] { e.getProviderKey(), getType(), e.getOperation() });
        }
        DataProviderManager dpm = getDataProviderManager();
        if (dpm != null) {
            dpm.fireProviderChange(e);
        }
    }

    /**
     * A range change is handed to the bean instance when it takes part in range changes.
     */
    public void rangeChange(RangeChangeEvent event) {
        if (beanInstance instanceof RangeChangeListener) {
            ((RangeChangeListener)beanInstance).rangeChange(event);
        } else {
            Utility.invokeIfPossible(beanInstance, "rangeChange", new Class[] { RangeChangeEvent.class }, new Object[] { event });
        }
    }
}
