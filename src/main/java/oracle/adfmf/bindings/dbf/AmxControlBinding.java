/*
 * Base control binding that keeps the container it was created for and routes lookups of
 * executables and data controls through that container and its binding context. Logging helpers
 * tag messages with the runtime subclass, and the name and JSON form both come from the class
 * name. Several interface methods throw UnsupportedOperationException at this level.
 */
package oracle.adfmf.bindings.dbf;

import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.ControlBinding;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

public class AmxControlBinding implements ControlBinding, JSONSerializable {
    protected final AmxBindingContainer parentContainer;

    
    public AmxControlBinding (final AmxBindingContainer container) {
        parentContainer = container;
    }
    
    
    /**
     * Whatever the container holds under the name is cast to AmxExecutableBinding, so a binding of
     * another type fails with ClassCastException.
     */
    protected AmxExecutableBinding getExecutable (String name) {
        return (AmxExecutableBinding)getContainer().get(name);
    }
    
    
    /**
     * The data control is resolved by id through the container's binding context, not through the
     * container itself.
     */
    protected DataControl getDataControl (String dcName) {
        return (DataControl)getContainer().getBindingContext().getDataControlById(dcName);
    }
    
    
    protected AmxBindingContainer getContainer () {
        return parentContainer;
    }
    
    
    /**
     * Messages go to the framework logger with getClass(), so entries name the concrete subclass.
     */
    protected void log (Level level, String methodName, String msgKey, Object[] substitutions) {
        Trace.log(Utility.FrameworkLogger, level, getClass(), methodName, msgKey, substitutions);
    }    

    
    protected void log (Level level, String methodName, String msgKey, String msgBundleClass, Object[] substitutions) {
        Trace.log(Utility.FrameworkLogger, level, getClass(), methodName, msgKey, msgBundleClass, substitutions);
    }    


    //============================ PUBLIC INTERFACE ==============================


    public AmxExecutableBinding getExecutable () {
        throw new UnsupportedOperationException();
    }


    /**
     * Release only logs, and the FINEST check skips building the log call when that level is off.
     */
    public void release () {
        Level level = Level.FINEST;
        if (Utility.FrameworkLogger.isLoggable(level)) {
            log(level, "release", "released binding", null);
        }
    }
    
    
    /**
     * The fully qualified runtime class name, e.g. "oracle.adfmf.bindings.dbf.AmxControlBinding"
     * for a plain instance.
     */
    public String getName () {
        return getClass().getName();
    }

    
    public void containerInitialized (BindingContainer container) {
        throw new UnsupportedOperationException();
    }
    

    public Map getBindings () {
        throw new UnsupportedOperationException();
    }

    
    public XmlAnyDefinition getMetadataDefinition () {
        throw new UnsupportedOperationException();
    }


    /**
     * Serializes to that name string only.
     */
    public Object toJSON () throws Exception {
        return getName();
    }

}
