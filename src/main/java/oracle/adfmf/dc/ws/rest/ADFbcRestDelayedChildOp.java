/*
 * Builds the built-in "get" operation for a child bean only when it is first asked for. getOp
 * looks up the bean definition by its class name and then caches the operation in op.
 */
package oracle.adfmf.dc.ws.rest;

import oracle.adf.model.rest.RestDCDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;

class ADFbcRestDelayedChildOp extends ADFbcRestDelayedOp {
    ADFbcRestWebServiceOperation op;

    final RestDCDefinition restDef;
    final String jbdClassName;

    public ADFbcRestDelayedChildOp(RestDCDefinition restDef, String jbdClassName) {
        this.restDef = restDef;
        this.jbdClassName = jbdClassName;
    }

    @Override
    ADFbcRestWebServiceOperation getOp() {
        // The lookup runs only while op is null, so a null result from the builder makes the next
        // call repeat it.
        if (op == null) {
            JavaBeanDefinition jbd = MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(jbdClassName);
            op = ADFbcRestWebServiceOperation.getBuiltinOperation(restDef, jbd, "get", true);
        }

        return op;
    }

}
