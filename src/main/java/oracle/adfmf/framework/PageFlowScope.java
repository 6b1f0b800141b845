package oracle.adfmf.framework;

/**
 * The scope of a page flow (EL variable pageFlowScope). Each feature context keeps a stack of
 * them; managed beans defined for the scope "pageFlowScope" are created on first lookup.
 */
public class PageFlowScope extends ManagedBeanAwareScope {
    private static final long serialVersionUID = 1L;

    public PageFlowScope() {
        super("pageFlowScope");
    }
}
