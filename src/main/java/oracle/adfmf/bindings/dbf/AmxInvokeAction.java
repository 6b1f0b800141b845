package oracle.adfmf.bindings.dbf;

import oracle.adfmf.metadata.page.ExecutableDefinition;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * This class wraps/extends an AmxActionBinding.  It is 
 * used to make available the actions that are available 
 * in the top level pageDef as executables.  The top level
 * pageDef should be an amx file so that executables and 
 * actions are applicable. For more information, review
 * the javadoc the bindings javadoc for @ExecutableBindings and 
 * @ActionBindings.
 */
public class AmxInvokeAction extends AmxExecutableBinding {
    /**
     * The executable metadata is built from the raw definition, and evalRefreshCondition reads it.
     */
    public AmxInvokeAction (XmlAnyDefinition xadMetadata, AmxBindingContainer container) {
        super(container);
        metadata = new ExecutableDefinition(xadMetadata);
    }

    
    // invoke the action binding - assumption is that the iterator has been pre-loaded
    @Override
    public void refresh () {
        // The target is looked up by its binds name. A missing target, or one that is not one of
        // the three action types, makes refresh do nothing.
        if (evalRefreshCondition()) {
            String binds = metadata.getBinds();
            Object targetBinding = getContainer().get(binds);
            if (targetBinding != null) {
                // a strong assumption here is that the top level pageDef has the proper structure 
                // for the action.
                if (targetBinding instanceof AmxActionBinding)
                    ((AmxActionBinding)targetBinding).execute();
                else if (targetBinding instanceof AmxMethodActionBinding)
                    ((AmxMethodActionBinding)targetBinding).execute();
                else if (targetBinding instanceof AmxSearchActionBinding)
                    ((AmxSearchActionBinding)targetBinding).execute();
            }
        }
    }

}
