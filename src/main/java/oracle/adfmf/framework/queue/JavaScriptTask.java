package oracle.adfmf.framework.queue;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;

/**
 * Abstract {@link oracle.adfmf.framework.queue.Task} class that carries JavaScript code to be run from a task queue.
 */
public abstract class JavaScriptTask
    extends Task {


    /**
     * Creates a JavaScriptTask instance of the specified queue name.
     * @param queueName the queue to use for this task.
     * @see oracle.adfmf.framework.queue.TaskQueueManager
     */
    public JavaScriptTask(String queueName) {
        // task type 1 is JavaScript
        super(1,
              queueName);
    }

    /**
     * Creates a JavaScriptTask instance.
     * @param queueName the queue to use for this task.
     * @param javascript the JavaScript text (program).
     * @see oracle.adfmf.framework.queue.TaskQueueManager
     */
    public JavaScriptTask(String queueName,
                          String javascript) {
        // The chained constructor sets the queue and task type first; the script is assigned after
        // that.
        this(queueName);
        this.javascript = javascript;
    }

    /**
     * Creates a JavaScriptTask instance.
     * @param queueName the queue to use for this task.
     * @param name the name of an ADFmf data or action binding.
     * @param params the list of parameters for the binding.
     * @see oracle.adfmf.framework.queue.TaskQueueManager
     */
    public JavaScriptTask(String queueName,
                          String name,
                          JSONArray params) {
        // Static helper output goes through the two-argument constructor, so binding invocations
        // are stored like hand-written script.
        this(queueName,
             createScriptForMethodInvocation(name,
                                             params));
    }

    protected String javascript;


    /**
     * Converts invocation of the specified binding named in {@code bindingName} using the parameters in the {@code params} into JavaScript text.
     * @param bindingName an action binding name
     * @param params the list of parameters for the binding.
     * @return a JavaScript string that will execute the specified binding when eval'd
     */
    private static String createScriptForMethodInvocation(String bindingName,
                                                          JSONArray params) {
        try {
            // A null params array counts as empty, giving an empty parameter string instead of an
            // exception.
            int n = params != null ? params.length() : 0;

            String sep = "";
            String prmString = "";

            for (int i = 0; i < n; i++) {
                // Each element is rendered as JSON text, so string arguments arrive quoted.
                prmString += sep + JSONObject.valueToString(params.get(i));
                // A comma is added only before a following element, e.g. three params give a,b,c.
                sep = i + 1 < n ? "," : "";
            }

            // The binding name and joined parameters fill the resource template; the script shape
            // comes from that bundle entry.
            return Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40035",
                                             new Object[] { bindingName, prmString });

        } catch (JSONException e) {
            // Wrapped as unchecked so the constructors need no throws clause.
            throw new AdfException(e);
        }

    }

}
