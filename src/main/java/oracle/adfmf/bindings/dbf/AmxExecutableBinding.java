/*
 * Extends the control binding with an executable's metadata and a refresh condition that is
 * compiled once and evaluated under the global EL lock.
 */
package oracle.adfmf.bindings.dbf;

import javax.el.ValueExpression;

import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.metadata.page.ExecutableDefinition;

public class AmxExecutableBinding extends AmxControlBinding {
    protected ExecutableDefinition metadata;
    protected ValueExpression refreshCondition = null;
    
    
    public AmxExecutableBinding (AmxBindingContainer container) {
        super(container);
    }
    
    
    public BasicIterator getIterator () {
        throw new UnsupportedOperationException();
    }
    
    
    /**
     * metadata must be set before the first call; the compiled expression is cached, and a missing
     * condition becomes "#{true}", so the result is true.
     */
    protected boolean evalRefreshCondition () {
        if (refreshCondition == null) {
            String refreshCon = metadata.getRefreshCondition();
            if (refreshCon == null)
                refreshCon = "#{true}";
            refreshCondition = AdfmfJavaUtilities.getValueExpression(refreshCon, Boolean.class);
        }
        
        // The lock is released in finally, so a throwing evaluation does not leave it held.
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        try {
            return (Boolean)refreshCondition.getValue(AdfmfJavaUtilities.getAdfELContext());
        } finally {
            GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
    }
    
    
    // === Public interface ==========================
    public void refresh () {
        throw new UnsupportedOperationException();
    }

}
