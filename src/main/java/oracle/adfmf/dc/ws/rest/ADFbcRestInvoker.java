package oracle.adfmf.dc.ws.rest;

import java.util.logging.Level;

import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Holds the iterator definition and the href of a Rest Service call
 * together with the operation used to invoke it.
 */
public class ADFbcRestInvoker {
    /**
     * Null until setOp is called. Until then the generic type cannot obtain a REST DC definition.
     */
    private ADFbcRestWebServiceOperation m_op;
    private BeanBindingIteratorBaseDefinition m_itDef;
    private String m_href;

    private ADFbcRestInvoker(BeanBindingIteratorBaseDefinition itDef, String href) {
        m_itDef = itDef;
        m_href = href;
    }
    
    public BeanBindingIteratorBaseDefinition getBindingDef() {
        return m_itDef;
    }
    
    /**
     * @return The model endpoint url for the collection being represented in the data control's bindingDef
     */
    public String getOverridingUrl() {
        // Returns the href exactly as passed to create, which may be null.
        return m_href;
    }
    
    /**
     * Get the op associated with the invoker
     * @return The op
     */
    public ADFbcRestWebServiceOperation getOp() {
        return m_op;
    }

    /**
     * Set the op to associate to the invoker
     * @param op the op to set
     */
    public void setOp(ADFbcRestWebServiceOperation op) {
        this.m_op = op;
    }
    
    public static ADFbcRestInvoker create(BeanBindingIteratorBaseDefinition itDef, String href) {
        // A null iterator definition is allowed and is only logged at FINE. Links created through
        // such an invoker are then resolved inline, never delayed.
        if (itDef == null) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, ADFbcRestInvoker.class,
                                "create", "Trying to create an instance of ADFbcRestInvoker with a null iterator definition bound to href={0}. This is a performance hit and will cause all child links to be resolved inline.", new Object[] {href});
        }
        return new ADFbcRestInvoker(itDef, href);
    }
}
