package oracle.adfmf.bindings.dbf;

import java.util.logging.Level;

import javax.el.ValueExpression;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Represents a named variable bound to an embedded application state variable.
 */
public class AmxVariable {
 
    private final String name;
    private final String type;
    private Class clazz = null;
    private ValueExpression valueEx = null;
    
    /**
     * Construct a new variable with the given name and value
     * @param name the variable name
     * @param type (optional) declared java type of value
     * @param value the value, or an EL expression string to evaluate
     */
    public AmxVariable(String name, String type, Object value) {
        this.name = name;
        // A null type defaults to java.lang.Object, so getValue then coerces to Object.
        this.type = (type != null) ? type : "java.lang.Object"; // NOI18N
        AdfELContext ctx = getAdfELContext();
        // Any String is compiled as an EL expression; a string without EL delimiters evaluates to
        // itself as literal text.
        if (value instanceof String) {
            String exString = (String)value;
            valueEx = ctx.getExpressionFactory().createValueExpression(ctx, exString, Object.class);
        } else {
            // Non-string values are wrapped as constant expressions; null leaves no expression, so
            // getValue returns null.
            setValue(value);
        }
    }

    private Class getClassObjForDeclaredType() {
        // The class is resolved once and cached. An unknown type falls back to Object and is
        // logged only on the first lookup.
        if (clazz == null) {
            try {
                clazz = Model.loadClassObj(type);
            }
            catch (ClassNotFoundException ce) {
                clazz = java.lang.Object.class;
                if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                    Trace.log(Utility.FrameworkLogger, Level.SEVERE, AmxVariable.class, "getClassObjForDeclaredType", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11077", new Object[] { type, (valueEx != null) ? valueEx.getExpressionString() : null }); // NOI18N
                }
            }
        }
        
        return clazz;
    }
        
  /**
   * Get the name of this variable.
   * @return the name of this variable.
   */
    public String getName() {
        return name;
    }
  
  /**
   * Get the java class object for this variable.
   * @return the java class object for this variable.
   */
    public Class getType() {
        return getClassObjForDeclaredType();
    }

  /**
   * Get the value of this variable.
   * @return the value of this variable, or null if the value expression
   *  is not initialized.
   */
    public Object getValue() {
        if (valueEx != null) {
            Object value = null;
            // Evaluation holds the global EL/data-change lock, which the finally block releases
            // even if evaluation throws.
            GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
            try {
                value = valueEx.getValue(getAdfELContext());
            } finally {
                GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
            }
            // A nested AmxVariable is unwrapped using its own declared type; this variable's type
            // is not applied to the unwrapped value.
            if (value instanceof AmxVariable) {
                AmxVariable v = (AmxVariable)value;
                value = v.getValue();
            } else {
                value = EmbeddedUtility.coerce(getClassObjForDeclaredType(), value);
            }
            return value;
        }
        return null;
    }

  /**
   * Set the value of this variable.
   * @param value the new value of this variable.
   */
    public void setValue(Object value) {
        // Passing null clears the expression, so later getValue calls return null.
        if (value != null) {
            valueEx = getAdfELContext().getExpressionFactory().createValueExpression(value, Object.class);
            
        } else {
            valueEx = null;
        }
    }

    private final AdfELContext getAdfELContext() {
        return ((EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext()).getAdfELContext();
    }
}
