/*
 * Keeps a bean definition and one of its attributes, and builds that attribute's "get" operation
 * the first time getOp is called. The operation is cached in op.
 */
package oracle.adfmf.dc.ws.rest;

import oracle.adf.model.rest.RestDCDefinition;
import oracle.adfmf.metadata.bean.AttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;

class ADFbcRestDelayedEnclosureOp extends ADFbcRestDelayedOp {
    ADFbcRestWebServiceOperation op;

    final RestDCDefinition restDef;
    final JavaBeanDefinition jbd;
    final AttributeDefinition ad;

    public ADFbcRestDelayedEnclosureOp(RestDCDefinition restDef, JavaBeanDefinition jbd, AttributeDefinition ad) {
        this.restDef = restDef;
        this.jbd = jbd;
        this.ad = ad;
    }

    @Override
    ADFbcRestWebServiceOperation getOp() {
        // Passes false as the final flag, where the child variant passes true; a null result
        // leaves op unset, so the next call tries again.
        if (op == null) {
            op = ADFbcRestWebServiceOperation.getBuiltinOperation(restDef, jbd, ad, "get", false);
        }

        return op;
    }
}
