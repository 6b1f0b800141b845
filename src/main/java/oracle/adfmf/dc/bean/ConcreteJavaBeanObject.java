/*
 * Exposes a plain Java bean instance as a GenericType whose attributes are the bean's public
 * getters, read and written by reflection. Reads go through getAccessorValue and then wrapValue,
 * which returns standard and date values unchanged, the listed scalar types as strings and
 * anything else as a nested ConcreteJavaBeanObjectBase. Collection-valued accessors are recognised
 * by a wrapped child whose parent is a ConcreteJavaCollectionObject. Writes pass through the base
 * class first and then call the bean's setter with a coerced value. Reflective failures in reads,
 * writes and method calls are logged at INFO and rethrown as AdfException, and dispose releases
 * listeners and every child held in wrappedAccessors.
 */
package oracle.adfmf.dc.bean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.logging.Level;

import oracle.adfmf.dc.DefaultValues;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.ProviderChangeListener;
import oracle.adfmf.misc.ISO8601DateTimeUtil;
import oracle.adfmf.util.AttributeInfo;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Wrapper class for concrete java bean instances. The bean's getters are exposed as attributes and its methods can be
 * invoked here.
 */
public class ConcreteJavaBeanObject extends ConcreteJavaBeanObjectBase {

    // Types that are represented by their string form instead of being wrapped as nested beans.
    private static final Set scalarDCTypes = new HashSet();
    static {
        // Values of exactly these classes are returned by wrapValue as their toString() form
        // rather than as nested beans. This applies only when isStandardType and isDateType have
        // not already accepted them.
        scalarDCTypes.add(BigDecimal.class);
        scalarDCTypes.add(BigInteger.class);
        scalarDCTypes.add(Currency.class);
        scalarDCTypes.add(Locale.class);
        scalarDCTypes.add(Random.class);
        scalarDCTypes.add(Timer.class);
    }

    /**
     * The match is by exact class, so a subclass of a listed type is not treated as scalar.
     */
    private static boolean isScalarDCType(Class cls) {
        return scalarDCTypes.contains(cls);
    }

    /**
     * Each default found for the bean class name goes through the full setAttribute path, so it is
     * coerced and written through the bean's setter. A null defaults map leaves the bean
     * untouched.
     */
    protected void applyDefaultValues() {
        final Map m = DefaultValues.getDefaults(beanClass.getName());
        if (m != null) {
            final Set s = m.keySet();
            for (Iterator i = s.iterator(); i.hasNext();) {
                final String an = (String)i.next();
                setAttribute(an, DefaultValues.getDefaultValue(m, an));
            }
        }
    }

    protected ConcreteJavaBeanObject(Class c, Object i) {
        super(c, i);
    }

    /**
     * Returns null when there is no bean instance. Otherwise any failure to find or call the
     * getter is logged and rethrown as an AdfException.
     */
    private Object getAccessorValue(String aname) {
        Object result;
        try {
            // Only invoke the instance if we have one.
            result = null;
            if (beanInstance != null) {
                Method io = Utility.getReadAccessorFromPropertyName(beanInstance, aname);
                result = io.invoke(beanInstance);
            }
        } catch (InvocationTargetException e) {
            logException("getAccessorValue (for accessor: " + beanClass.getName() + "." + aname + ")", e);
            // The bean's own exception is unwrapped from the reflection wrapper so it is what gets
            // reported and rethrown; an AdfException thrown by the bean passes through unchanged.
            throw wrapThrowable(e.getTargetException() == null ? e : e.getTargetException());
        } catch (Throwable e) {
            logException("getAccessorValue (for accessor: " + beanClass.getName() + "." + aname + ")", e);
            throw wrapThrowable(e);
        }
        return result;
    }

    /**
     * Filled once on first use and then reused, so getAttribute(int), getAttributeCount() and
     * getAttributeInfo(int) all index the same list.
     */
    private List accessorNames = null;

    private List getAccessorNames() {
        if (accessorNames == null) {
            accessorNames = new ArrayList();
            // getMethods includes inherited public methods, and its order sets the attribute
            // positions used by the index-based accessors.
            Method[] methods = beanClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                if (Modifier.isPublic(m.getModifiers())) {
                    // Only methods for which getGetterVariable yields a non-empty property name
                    // become attributes.
                    String aname = Utility.getGetterVariable(m);
                    if (aname != null && aname.length() > 0) {
                        accessorNames.add(aname);
                    }
                }
            }
        }
        return accessorNames;
    }

    /**
     * Java picks this overload for a plain Throwable. The other overload, for
     * InvocationTargetException, reports the target's class and message instead of the wrapper's.
     */
    private void logException(String context, Throwable t) {
        // Report initial user exception
        if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
            Trace.log(Utility.FrameworkLogger,
                      Level.INFO,
                      ConcreteJavaBeanObject.class,
                      context,
                      "oracle.adfmf.resource.CDCErrorBundle",
                      "ADF-MF-11078",
                      new Object[] { t.getClass().getName(), t.getMessage() });
        }
    }

    private void logException(String context, InvocationTargetException e) {
        // Report initial user exception
        if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
            Trace.log(Utility.FrameworkLogger,
                      Level.INFO,
                      ConcreteJavaBeanObject.class,
                      context,
                      "oracle.adfmf.resource.CDCErrorBundle",
                      "ADF-MF-11078",
                      new Object[] { e.getTargetException().getClass().getName(),
                                     e.getTargetException().getMessage() });
        }
    }

    /**
     * An AdfException is returned as is, so its severity survives. Any other throwable is wrapped
     * in an AdfInvocationRuntimeException with the fixed arguments shown.
     */
    private AdfException wrapThrowable(Throwable t) {

        if (t instanceof AdfException) {
            return (AdfException)t;
        }

        return new AdfInvocationRuntimeException(t, "ERROR", "BEAN", -1);
    }

    /**
     * Returns standard and date values unchanged, scalar types as strings and any other object wrapped as a nested
     * bean.
     *
     */
    protected Object wrapValue(String aname, Object v) {
        Object o = v;
        // Null values and values accepted by isStandardType or isDateType are returned exactly as
        // given.
        if (v != null && !(Utility.isStandardType(v.getClass()) || ISO8601DateTimeUtil.isDateType(v.getClass()))) {
            if (isScalarDCType(v.getClass())) {
                o = v.toString();
            } else {
                // Any other object becomes a child wrapper with this object as parent, named by
                // the accessor.
                o = ConcreteJavaBeanObjectBase.newInstance(this, aname, v.getClass(), v);
            }
        }
        return o;
    }

    /**
     * Listener removal is attempted only for a child wrapper, one with a parent, and only on beans
     * that offer the remove methods.
     */
    public void dispose() {
        if (beanInstance != null && parent != null) {
            Utility.invokeIfPossible(beanInstance, "removePropertyChangeListener", new Class[] { PropertyChangeListener.class },
                                     new PropertyChangeListener[] { this });
            Utility.invokeIfPossible(beanInstance, "removeProviderChangeListener", new Class[] { ProviderChangeListener.class },
                                     new ProviderChangeListener[] { this });
        }

        // Children are disposed recursively while the map is locked, and then the map is emptied
        // so they are not reused.
        synchronized (wrappedAccessors) {
            for (Iterator i = wrappedAccessors.values().iterator(); i.hasNext();) {
                ConcreteJavaBeanObjectBase b = (ConcreteJavaBeanObjectBase)i.next();
                b.dispose();
            }
            wrappedAccessors.clear();
        }
    }

    /**
     * Inserts a child into the collection object behind the named accessor.
     *
     */
    public Object insertChild(String name, int index, Object child) {
        // The attribute is read only so that wrappedAccessors can hold an entry for name; the
        // returned value is discarded.
        if (!wrappedAccessors.containsKey(name)) {
            // Force load the attribute if we don't have it yet
            getAttribute(name);
        }
        // An entry that is not a ConcreteJavaCollectionObject throws ClassCastException here.
        ConcreteJavaCollectionObject collHelper = (ConcreteJavaCollectionObject)wrappedAccessors.get(name);
        if (collHelper == null) {
            log(Level.INFO,
                "insertChild",
                "Unable to locate accessor collection for {0}; child object not inserted",
                new String[] { name });
            return null;
        }
        // The actual insertion and its index handling are delegated to the collection wrapper.
        return collHelper.insertChild(name, index, child);
    }

    /**
     * Invokes the named method of the bean and wraps its result.
     *
     */
    public Object invokeMethod(String aname, Class[] types, Object[] params) {

        Object result;
        try {
            // The method is matched by exact parameter types, and the arguments are coerced to
            // those types before the call.
            Method mthd = beanClass.getMethod(aname, types);
            params = EmbeddedUtility.coerce(types, params);
            Object value = mthd.invoke(beanInstance, params);
            result = wrapValue(aname, value);
            // A single bean result is wrapped again as an array of the raw value
            if (result instanceof GenericType && !(((GenericType)result).getParent() instanceof ConcreteJavaCollectionObject)) {
                // The first wrapper is discarded. Only a result that already sits under a
                // ConcreteJavaCollectionObject is kept as is.
                result = wrapValue(aname, new Object[] { value });
            }
        } catch (InvocationTargetException e) {
            logException("invokeMethod (for method: " + beanClass.getName() + "." + aname + ")", e);
            // The innermost cause is what gets wrapped and thrown.
            throw wrapThrowable(Utility.getCoreThrowableCause(e));
        } catch (Throwable e) {
            logException("invokeMethod (for method: " + beanClass.getName() + "." + aname + ")", e);
            throw wrapThrowable(e);
        }
        return result;
    }


    public Object getAttribute(int i) {
        // Enumeration is based on the declared getters.
        List names = getAccessorNames();
        // An index at or past the end yields null. For example, with three getters, index 3
        // returns null.
        if (i < names.size()) {
            return getAttribute((String)names.get(i));
        }
        return null;
    }

    public int getAttributeCount() {
        return getAccessorNames().size();
    }

    /**
     * Return attribute from the java accessor, wrapped as needed.
     *
     */
    public Object getAttribute(String aname) {
        Object v = getAccessorValue(aname);
        // Wrap the value
        return wrapValue(aname, v);

    }

    /**
     * Returns the element at the given index when the accessor is a collection, otherwise the attribute itself.
     *
     */
    public Object getAttribute(String aname, int i) {
        // When the wrapped value belongs to a collection, element i is read from that collection
        // wrapper.
        Object v = getAttribute(aname);
        if (v instanceof ConcreteJavaBeanObjectBase &&
            ((ConcreteJavaBeanObjectBase)v).getParent() instanceof ConcreteJavaCollectionObject) {
            return ((ConcreteJavaBeanObjectBase)v).getParent().getAttribute(i);
        }
        // For a non-collection accessor, i is ignored and the bean's getter is called a second
        // time.
        return getAttribute(aname);
    }

    /**
     * Ignores the first name and returns the attribute named by the second.
     *
     */
    public Object getAttribute(String aname, String sortAttributeDefinition) {
        // The first argument is not used at all.
        return getAttribute(sortAttributeDefinition);
    }

    public void setAttribute(String aname, Object v) {
        // A non-critical error from the base is rethrown after the bean has been updated
        AdfException error = null;
        try {
            // The base class sees the new value before the bean's setter runs. An ERROR or FATAL
            // AdfException stops the write, while lesser severities are held until afterwards.
            super.setAttribute(aname, v);
        } catch (AdfException e) {
            // Only Warnings and severities below are accepted
            if (e.getSeverity() == "ERROR" || e.getSeverity() == "FATAL") {
                throw e;
            }
            error = e;
        }

        try {
            // The setter is chosen by the attribute's read type, and the value is coerced to that
            // type before the call.
            Class cls = getAttributeType(aname);
            Method m = Utility.getWriteAccessorFromPropertyName(beanInstance, aname, cls);
            v = EmbeddedUtility.coerce(cls, v);
            m.invoke(beanInstance, v);
        } catch (InvocationTargetException e) {
            logException("setAttribute (for accessor: " + beanClass.getName() + "." + aname + ")", e);
            throw wrapThrowable(e.getTargetException() == null ? e : e.getTargetException());
        } catch (Throwable e) {
            logException("setAttribute (for accessor: " + beanClass.getName() + "." + aname + ")", e);
            throw wrapThrowable(e);
        }

        // A held non-critical error is rethrown only when the setter succeeded. A setter failure
        // replaces it.
        if (error != null) {
            throw error;
        }
    }

    /**
     * Count the number of GenericType children under the given accessor name.
     * A collection accessor returns the size of its collection, a null collection accessor 0 and anything else 1.
     */
    public int getAttributeCount(String aname) {
        // For example, an accessor backed by a five-element collection returns 5, a null
        // collection accessor returns 0, and a plain bean or scalar value returns 1.
        Object v = getAttribute(aname);
        if (v instanceof ConcreteJavaBeanObjectBase) {
            if (((ConcreteJavaBeanObjectBase)v).getParent() instanceof ConcreteJavaCollectionObject) {
                return ((ConcreteJavaBeanObjectBase)v).getParent().getAttributeCount();
            }
        } else if (v == null && isAttributeCollection(aname)) {
            return 0;
        }
        return 1;
    }

    /**
     * Return the information and accessor name for this position in the getter list.
     *
     */
    public AttributeInfo getAttributeInfo(int i) {
        List names = getAccessorNames();
        // Positions follow the same cached getter list; namespace is always empty, and the type is
        // the name of getAttributeType's result.
        if (i < names.size()) {
            AttributeInfo ai = new AttributeInfo();
            ai.name = (String)names.get(i);
            ai.namespace = "";
            ai.type = getAttributeType(ai.name).getName();
            return ai;
        }
        return null;
    }

    /**
     * A bean implementing this package-private interface supplies attribute types itself instead
     * of having them read from its getters.
     */
    interface TypeInfoProvider {
        public Class getAttributeType(String aname);
    }

    public Class getAttributeType(String aname) {
        Class result;
        try {
            if (beanInstance instanceof TypeInfoProvider) {
                result = ((TypeInfoProvider)beanInstance).getAttributeType(aname);
            } else {
                // Otherwise the type is the return type of the property's getter.
                result = Utility.getReadAccessorFromPropertyName(beanInstance, aname).getReturnType();
            }
        } catch (Throwable e) {
            logException("getAttributeType (for accessor: " + beanClass.getName() + "." + aname + ")", e);
            // Every failure becomes an AdfException, which is unchecked, so callers such as
            // isUpdateable can catch it as an Exception.
            throw new AdfException(e);
        }
        return result;
    }

    public Object getInstance() {
        return beanInstance;
    }

    /**
     * True only when a setter matching the getter's type can be found. A missing getter or setter
     * makes the lookup throw, and the method then returns false.
     */
    public boolean isUpdateable(String aname) {
        try {
            Utility.getWriteAccessorFromPropertyName(beanInstance, aname, getAttributeType(aname));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
