/*
 * Resolves its iterator through the executable named by IterBinding, then dispatches on the Action
 * attribute, compared case-insensitively, in two places. getEnabled tests the iterator's state for
 * each action, and execute maps each action name to one iterator call. A missing iterator, a
 * missing action or an unknown name makes execute log a warning and return null. getExecute and
 * execute(ActionEvent) both funnel into execute().
 */
package oracle.adfmf.bindings.dbf;

import java.util.logging.Level;

import oracle.adfmf.amx.event.ActionEvent;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Binding for an action element: runs the built-in operation named by <code>Action</code> on the
 * iterator of its <code>IterBinding</code> (First, Previous, Next, Last, PreviousSet, NextSet,
 * Create, CreateInsert, Delete, Execute).
 */
public class AmxActionBinding extends AmxControlBinding {

    /**
     * The page definition element; id, Action and IterBinding are read from it on every call,
     * never cached.
     */
    private final XmlAnyDefinition metadata;

    public AmxActionBinding(XmlAnyDefinition metadataDefinition, AmxBindingContainer container) {
        super(container);
        this.metadata = metadataDefinition;
    }

    public String getName() {
        return (String)metadata.getAttributeValue("id");
    }

    public XmlAnyDefinition getMetadataDefinition() {
        return metadata;
    }

    public String getAction() {
        return (String)metadata.getAttributeValue("Action");
    }

    public AmxExecutableBinding getExecutable() {
        return getExecutable((String)metadata.getAttributeValue("IterBinding"));
    }

    /**
     * Null whenever the executable lookup yields nothing, which getEnabled and execute both
     * handle.
     */
    private BasicIterator getIterator() {
        AmxExecutableBinding executable = getExecutable();
        return (executable != null) ? executable.getIterator() : null;
    }

    /**
     * Whether the action can run on the iterator's current state.
     */
    public boolean getEnabled() {
        BasicIterator iterator = getIterator();
        String action = getAction();
        // A missing iterator or action disables the action instead of throwing.
        if (iterator == null || action == null) {
            return false;
        }
        // First and PreviousSet share the Previous test: they are enabled only when the iterator
        // reports a previous row.
        if (action.equalsIgnoreCase("First") || action.equalsIgnoreCase("Previous") ||
            action.equalsIgnoreCase("PreviousSet")) {
            return iterator.hasPrevious();
        }
        if (action.equalsIgnoreCase("Next") || action.equalsIgnoreCase("Last") || action.equalsIgnoreCase("NextSet")) {
            return iterator.hasNext();
        }
        // removeCurrentRow is accepted as a synonym of Delete, both here and in execute.
        if (action.equalsIgnoreCase("Delete") || action.equalsIgnoreCase("removeCurrentRow")) {
            return iterator.getCurrentRow() != null;
        }
        // Create, CreateInsert, Execute and any unrecognized name fall through to enabled; execute
        // still logs the unrecognized ones.
        return true;
    }

    /**
     * Runs the action on the iterator.
     *
     * @return the row or rows the action produced, or null
     */
    public Object execute() {
        BasicIterator iterator = getIterator();
        String action = getAction();
        if (iterator == null || action == null) {
            log(Level.WARNING, "execute", "Action {0} of {1} has no iterator", new Object[] { action, getName() });
            return null;
        }
        if (action.equalsIgnoreCase("First")) {
            return iterator.first();
        } else if (action.equalsIgnoreCase("Previous")) {
            return iterator.previous();
        } else if (action.equalsIgnoreCase("Next")) {
            return iterator.next();
        } else if (action.equalsIgnoreCase("Last")) {
            return iterator.last();
        } else if (action.equalsIgnoreCase("PreviousSet")) {
            return iterator.previousSet();
        } else if (action.equalsIgnoreCase("NextSet")) {
            return iterator.nextSet();
        } else if (action.equalsIgnoreCase("Create")) {
            return iterator.createRow();
        } else if (action.equalsIgnoreCase("CreateInsert")) {
            return iterator.createInsertRow();
        } else if (action.equalsIgnoreCase("Delete") || action.equalsIgnoreCase("removeCurrentRow")) {
            return iterator.removeCurrentRow();
        } else if (action.equalsIgnoreCase("Execute")) {
            // Execute re-runs the iterator's query through refresh(true) and yields no row.
            iterator.refresh(true);
            return null;
        }
        log(Level.WARNING, "execute", "Unknown action {0} of {1}", new Object[] { action, getName() });
        return null;
    }

    /**
     * Reading this as an EL property runs the action each time the expression is evaluated.
     */
    public Object getExecute() {
        return execute();
    }

    /**
     * The event's contents are ignored; the action depends only on the metadata.
     */
    public void execute(ActionEvent event) {
        execute();
    }
}
