/*
 * Pairs a deferred operation with its parent iterator definition, namespace, name, href and child
 * flag. Every field is final and is set only by the constructor.
 */
package oracle.adfmf.dc.ws.rest;

import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;

class ADFbcRestDelayedType {
    final ADFbcRestDelayedOp delayedOp;
    final BeanBindingIteratorBaseDefinition parentDef;
    final String namespace;
    final String name;
    final String href;
    final boolean isChild;

    public ADFbcRestDelayedType(ADFbcRestDelayedOp delayedOp, BeanBindingIteratorBaseDefinition parentDef,
                                String namespace, String name, String href, boolean isChild) {
        this.delayedOp = delayedOp;
        this.parentDef = parentDef;
        this.namespace = namespace;
        this.name = name;
        this.href = href;
        this.isChild = isChild;
    }
}
