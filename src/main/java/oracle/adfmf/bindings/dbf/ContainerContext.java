/*
 * Pairs a binding container with an EL context and an instance id, so that EL expressions can
 * reach both the container and this context. The constructor registers them as EL variables, and
 * release() releases both.
 */
package oracle.adfmf.bindings.dbf;

import java.util.Map;

import oracle.adfmf.framework.model.AdfELContext;

/**
 * Object to hold a bindings container and its EL context, registering both
 * as EL variables so bindings can be referenced from EL expressions.
 */
public class ContainerContext {

    public final static String CONTAINER_CONTEXT_KEY = "bindings_cctx";

    private AmxBindingContainer container;
    private AdfELContext elContext;
    private final String instanceId;

    public ContainerContext(AmxBindingContainer container, AdfELContext elc,
                             String instanceId) {
        super();
        this.container = container;
        this.elContext = elc;
        this.instanceId = instanceId;
        // With a null container the "bindings" variable is not set, but the context itself is
        // still registered under CONTAINER_CONTEXT_KEY.
        if (container != null) {
            this.elContext.setVariable("bindings", container, Map.class);
        }
        this.elContext.setVariable(CONTAINER_CONTEXT_KEY, this, Object.class);
    }

    public String getInstanceId() {
        return this.instanceId;
    }

    public AmxBindingContainer getContainer() {
        return this.container;
    }

    public AdfELContext getElContext() {
        return this.elContext;
    }

    public void release() {
        // Nulling both fields makes a second call do nothing, and when the container is null the
        // EL context is not released.
        if (this.container != null) {
            this.container.release();
            this.elContext.release();
            this.container = null;
            this.elContext = null;
        }
    }
}
