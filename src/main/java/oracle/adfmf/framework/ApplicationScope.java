package oracle.adfmf.framework;

import java.util.Map;

/**
 * The scope shared by all features of the application (EL variable applicationScope). Its
 * managed beans come from the application scope bean definitions the embedded feature context
 * manager reads at init, not from the feature's registry.
 */
public class ApplicationScope extends ManagedBeanAwareScope {
    private static final long serialVersionUID = 1L;

    public ApplicationScope(String scopeName) {
        super(scopeName);
    }

    /**
     * Returns the application scope bean definitions.
     *
     * @return the bean definitions map; can be null before the manager exists
     */
    protected Map getBeanDefs() {
        EmbeddedFeatureContextManager fcm = EmbeddedFeatureContextManager.getInstance();
        return (fcm == null) ? null : fcm.getAppScopeBeanDefinitions();
    }
}
