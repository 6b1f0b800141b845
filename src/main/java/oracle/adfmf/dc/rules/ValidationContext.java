package oracle.adfmf.dc.rules;

import java.util.HashMap;

/**
 * Map holding the validation state of one context, bound as the EL variable
 * <code>validationScope</code>.
 */
public class ValidationContext extends HashMap {
    private static final long serialVersionUID = 1L;

    /**
     * Key under which the id of the context is stored.
     */
    public static final String CONTEXT_ID = "contextId";

    /**
     * Creates the validation context of the given context.
     *
     * @param contextId the id of the binding container context
     */
    public ValidationContext(String contextId) {
        super();
        put(CONTEXT_ID, contextId);
    }

    /**
     * Creates a validation context holding one flag.
     *
     * @param key   the flag name, e.g. "readOnly"
     * @param value the flag value
     */
    public ValidationContext(String key, boolean value) {
        super();
        put(key, Boolean.valueOf(value));
    }
}
