package oracle.adfmf.dc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.logging.Level;

import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.dbf.AmxBindingContext;
import oracle.adfmf.dc.bean.ConcreteJavaBeanObjectBase;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Programmatic invocation of data control methods.
 */
public class DataControlUtil {

    private static final String INVOCATION_TYPE = "BEAN";

    private DataControlUtil() {
    }

    /**
     * Invokes a method on the bean of a data control. The bean is the instance behind the data
     * control of the given name when the feature has one; otherwise a new instance of the given
     * class.
     *
     * @param dataControlName the data control name
     * @param methodName      the method to invoke
     * @param factoryClass    the class the method is declared by
     * @param params          the argument values
     * @param paramTypes      the parameter types, as classes or class names
     * @param paramNames      the parameter names (for logging)
     * @return the result of the method
     * @throws AdfInvocationRuntimeException if the method cannot be invoked or throws
     */
    public static Object invokeDataControlMethod(String dataControlName, String methodName, String factoryClass,
                                                 List params, List paramTypes, List paramNames) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, DataControlUtil.class, "invokeDataControlMethod",
                      "Invoking {0}.{1} {2}", new Object[] { dataControlName, methodName, paramNames });
        }
        try {
            Object instance = getInstance(dataControlName, factoryClass);
            int count = (params != null) ? params.size() : 0;
            Class[] types = new Class[count];
            Object[] args = new Object[count];
            for (int i = 0; i < count; i++) {
                args[i] = params.get(i);
                Object type = (paramTypes != null && i < paramTypes.size()) ? paramTypes.get(i) : null;
                if (type instanceof Class) {
                    types[i] = (Class)type;
                } else if (type != null) {
                    types[i] = Model.loadClassObj(type.toString());
                } else {
                    types[i] = (args[i] != null) ? args[i].getClass() : Object.class;
                }
            }
            Method m = instance.getClass().getMethod(methodName, types);
            if (count > 0) {
                args = EmbeddedUtility.coerce(types, args);
            }
            return m.invoke(instance, args);
        } catch (InvocationTargetException e) {
            throw wrap(Utility.getCoreThrowableCause(e));
        } catch (Throwable t) {
            throw wrap(t);
        }
    }

    private static AdfInvocationRuntimeException wrap(Throwable t) {
        if (t instanceof AdfInvocationRuntimeException) {
            return (AdfInvocationRuntimeException)t;
        }
        String severity = (t instanceof AdfException) ? ((AdfException)t).getSeverity() : AdfException.ERROR;
        return new AdfInvocationRuntimeException(t, severity, INVOCATION_TYPE, -1);
    }

    private static Object getInstance(String dataControlName, String factoryClass) throws Exception {
        EmbeddedFeatureContext efc = EmbeddedFeatureContext.getInstance();
        AmxBindingContext bindingContext = (efc != null) ? efc.getBindingContext() : null;
        if (bindingContext != null && dataControlName != null) {
            DataControl dc = null;
            try {
                dc = (DataControl)bindingContext.getDataControlById(dataControlName);
            } catch (AdfException e) {
                // not a data control of this feature: use the class
                dc = null;
            }
            Object provider = (dc != null) ? dc.getDataProvider() : null;
            if (provider instanceof ConcreteJavaBeanObjectBase) {
                Object instance = ((ConcreteJavaBeanObjectBase)provider).getInstance();
                if (instance != null) {
                    return instance;
                }
            } else if (provider != null && !(provider instanceof GenericType)) {
                return provider;
            }
        }
        return Utility.loadClass(factoryClass).newInstance();
    }
}
