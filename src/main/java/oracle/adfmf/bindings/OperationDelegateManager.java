package oracle.adfmf.bindings;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Registry of the operation delegates of a feature, keyed by data control name and operation name.
 */
public class OperationDelegateManager {

    private final Map delegates = new HashMap();

    public OperationDelegateManager() {
        super();
    }

    private static String makeKey(String dcName, String operationName) {
        return dcName + "." + operationName;
    }

    /**
     * Get the delegate registered for an operation of a data control.
     *
     * @param dcContext     the data control (or its id) asking
     * @param dcName        the data control name
     * @param operationName the operation name
     * @return the delegate, or null if none is registered
     */
    public OperationDelegate getCustomOperation(Object dcContext, String dcName, String operationName) {
        OperationDelegate delegate;
        synchronized (delegates) {
            delegate = (OperationDelegate)delegates.get(makeKey(dcName, operationName));
        }
        if (delegate == null && Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, OperationDelegateManager.class, "getCustomOperation",
                      "No operation {0} registered for {1}", new Object[] { operationName, dcName });
        }
        return delegate;
    }

    /**
     * Register the delegate of an operation of a data control, replacing any earlier one.
     */
    public void register(String dcName, String operationName, OperationDelegate op) {
        synchronized (delegates) {
            delegates.put(makeKey(dcName, operationName), op);
        }
    }

    /**
     * Drop every registered delegate.
     */
    public void release() {
        synchronized (delegates) {
            delegates.clear();
        }
    }
}
