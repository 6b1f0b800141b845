/*
 * Turns one pending transaction entry into a single server call, picking the data control's
 * builtin create, delete or update operation for the row's bean definition, an optional overriding
 * URL and the request payload. The make factories return null when no definition or builtin
 * operation is found, and the entry then skips execution. execute passes the payload as the
 * operation's first parameter. When the server answers with an object, it is swapped into the
 * local row's parent at the row's current index. Create accepts any WebServiceObject, while delete
 * and update need an ADFbcRestGenericType row.
 */
package oracle.adfmf.dc.ws.rest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.rest.RestDCDefinition;
import oracle.adfmf.dc.JavaBeanObject;
import oracle.adfmf.dc.ws.WebServiceObject;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.bean.OperationDefinition;
import oracle.adfmf.metadata.bean.ParameterInfoDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

class ADFbcRestTransactionCommit {
    // Create, update, delete share later part of arguments:
    final ADFbcRestTransactionEntry te;
    // This is the delegate operation, not the dc Binding for it:
    final ADFbcRestWebServiceOperation del;
    /**
     * Null unless the row has its own overriding URL or, for creates, an enclosing parent URL.
     */
    final String overridingUrl;
    /**
     * Payload: the new row for create, null for delete, and an attribute-name-to-value map for
     * update.
     */
    final Object arg0;
    /**
     * String form of the row key, used after the call to find the row to replace.
     */
    final String key;

    private ADFbcRestTransactionCommit(ADFbcRestTransactionEntry te,
                                       ADFbcRestWebServiceOperation del,
                                       String overridingUrl,
                                       Object arg0, 
                                       String key) {
        super();
        this.te = te;
        this.del = del;
        this.overridingUrl = overridingUrl;
        this.arg0 = arg0;
        this.key = key;
    }

    /**
     * JavaBeanObject is tested before RestGenericType; any other provider, or null, yields null,
     * which makes the factories return null.
     */
    static JavaBeanDefinition getDefinitionFromProvider(GenericType provider) {
        JavaBeanDefinition defn = null; 
        if (provider instanceof JavaBeanObject) {
            defn = ((JavaBeanObject)provider).getDefinition();
        } else if (provider instanceof RestGenericType) {
            defn = ((RestGenericType)provider).getDefinition();
        }
        return defn;
    }

    private static JavaBeanDefinition getDefinitionFromProvider(ADFbcRestGenericType provider) {
        return provider.getDefinition();
    }

    /**
     * The overloads are chosen by the argument's static type; all end in the JavaBeanDefinition
     * variant, which returns null for a null definition.
     */
    private static ADFbcRestWebServiceOperation getDelegate(RestDCDefinition dc, ADFbcRestGenericType t, String operation, boolean onParent) {
        return
            ADFbcRestTransactionCommit.getDelegate(dc, getDefinitionFromProvider(t), operation, onParent);
    }

    private static ADFbcRestWebServiceOperation getDelegate(RestDCDefinition dc, GenericType t, String operation, boolean onParent) {
        return
            ADFbcRestTransactionCommit.getDelegate(dc, getDefinitionFromProvider(t), operation, onParent);
    }

    private static ADFbcRestWebServiceOperation getDelegate(RestDCDefinition dc, JavaBeanDefinition defn, String operation, boolean onParent) {
        ADFbcRestWebServiceOperation del = null;
        if (defn != null) {
            del = ADFbcRestWebServiceOperation.getBuiltinOperation(dc, defn, operation, onParent);
        } 
        return del;
    }

    /**
     * Actual execution of the transaction entry: Create, update, delete.
     */
    void execute() {
        // Only the first declared parameter receives arg0; an operation with no parameters is
        // called with an empty map, so the payload is not passed.
        Map namedParameters = new HashMap();
        OperationDefinition od = del.getOperationDefinition();
        List pids = od.getParameterInfoDefinitions();
        if (pids != null &&
            pids.size() > 0) {
            ParameterInfoDefinition pid =
                new ParameterInfoDefinition((XmlAnyDefinition)pids.get(0));
            namedParameters.put(pid.getId(), arg0);
        }
        Object result =
            del.execute(ADFbcRestInvoker.create(te.getBindingDef(), overridingUrl), namedParameters);
        handleReturnValue(result, od);
        return;
    }

    static ADFbcRestTransactionCommit makeCreate(ADFbcRestTransactionEntry te, String key) {
        Object data = te.getProvider();
        // Accepts WebServiceObject rows as well as ADFbcRestGenericType; anything else fails in
        // castProviderStrict. The create operation is looked up with onParent set to true.
        GenericType t = castProvider(data);
        ADFbcRestTransactionCommit ret = null;
        ADFbcRestWebServiceOperation del =
            getDelegate(te.getRestDCDefinition(), t, "create", true);
        if (del != null) {
            String overridingUrl = null;
            // A nested object whose parent is an ADFbcRestGenericType and whose binds are
            // non-empty is posted to the parent's enclosure URL built from those binds; otherwise
            // the URL stays null.
            if (t instanceof ADFbcRestWebServiceObject) {
                GenericType parent = t.getParent();
                if (parent instanceof ADFbcRestGenericType) {
                    String binds = ((ADFbcRestWebServiceObject)t).getBinds();
                    if (Utility.isNotEmpty(binds)) {
                        overridingUrl =
                                ((ADFbcRestGenericType)parent).getOverridingUrlEnclosure(binds);
                    }
                }
            }
            ret = new ADFbcRestTransactionCommit(te, del, overridingUrl, t, key);
        }
        return ret;
    }

    static ADFbcRestTransactionCommit makeDelete(ADFbcRestTransactionEntry te, String key) {
        Object data = te.getProvider();
        // Fails with ADF-MF-11158 for a null row and ADF-MF-11159 for a row of another type; the
        // delete carries no payload and targets the row's own overriding URL.
        ADFbcRestGenericType bgt = castProviderStrict(data);
        ADFbcRestTransactionCommit ret = null;
        ADFbcRestWebServiceOperation del =
            getDelegate(te.getRestDCDefinition(), bgt, "delete", false);
        if (del != null) {
            ret =
                    new ADFbcRestTransactionCommit(te, del, bgt.getOverridingUrl(), null, key);
        }
        return ret;
    }

    static ADFbcRestTransactionCommit makePatch(ADFbcRestTransactionEntry te, String key, List attributeNames) {
        Object data = te.getProvider();
        ADFbcRestGenericType bgt = castProviderStrict(data);
        ADFbcRestTransactionCommit ret = null;
        // A row without a definition produces no commit.
        JavaBeanDefinition defn = getDefinitionFromProvider(bgt);
        if (defn != null) {
            ret = makeCombinedPatch(te, bgt, defn, attributeNames, key);
        }
        return ret;
    }

    private void handleReturnValue(Object result, OperationDefinition od) {
        // Only object results are merged back; other results, a missing iterator or an unresolved
        // key leave the local row unchanged.
        if (result instanceof GenericType) {
            ADFbcRestIteratorAdapter ia = te.getIterator();
            if (ia == null) {
                return;
            }
            if (key == null) {
                // Without a key the entry cannot be located.
                return;
            }
            GenericType replacement = (GenericType)result;
            String enclosingname = od.getPropertyValue("nodeName");
            int i = -1;
            // A failing key lookup is treated the same as a key that is not found.
            try {
                i = ia.getIndexFromKey(key);
            } catch (Exception e) {
                i = -1;
            }
            if (i > -1) {
                // The current index is moved to the row and put back in the finally block, even if
                // the replacement throws. For current index 2 and a row at 5, the index goes to 5
                // and back to 2.
                int pos = ia.getCurrentIndex();
                try {
                    if (pos != i) {
                        ia.setCurrentIndex(i);
                    }
                    Object row = ia.getCurrentRow();
                    if (row instanceof GenericType) {
                        GenericType rowt = (GenericType)row;
                        GenericType parent = rowt.getParent();
                        if (parent != null) {
                            // The returned object takes the row's place in its parent, under the
                            // operation's nodeName and at the same index.
                            parent.removeChild(enclosingname, i);
                            parent.insertChild(enclosingname, i, replacement);
                        }
                    }
                } finally {
                    if (pos != ia.getCurrentIndex()) {
                        ia.setCurrentIndex(pos);
                    }
                }
            }
        }
    }

    private static ADFbcRestTransactionCommit makeCombinedPatch(ADFbcRestTransactionEntry te,
                                                              ADFbcRestGenericType bgt,
                                                              JavaBeanDefinition defn,
                                                              List attributeNames,
                                                              String key) {
        ADFbcRestTransactionCommit ret = null;
        ADFbcRestWebServiceOperation del =
            getDelegate(te.getRestDCDefinition(), defn, "update", false);
        if (del != null) {
            Map parameters = new HashMap();
            // Values are read from the row at commit time, so several edits to one attribute send
            // only its latest value. Each name appears once because the entry records names
            // without duplicates.
            final int s = attributeNames.size();
            for (int i = 0; i < s; i++) {
                String name = (String)attributeNames.get(i);
                Object value = bgt.getAttribute(name);
                if (value == null) {
                    // A null value becomes JSONObject.NULL so the update carries an explicit JSON
                    // null for that attribute.
                    value =
                            JSONObject.NULL;
                }
                parameters.put(name, value);
            }
            String overridingUrl = bgt.getOverridingUrl();
            ret = new ADFbcRestTransactionCommit(te, del, overridingUrl, parameters, key);
        }
        return ret;
    }

    private static GenericType castProvider(Object provider) {
        // WebServiceObject rows pass as they are, without the strict type check.
        if (provider instanceof WebServiceObject) {
            return (WebServiceObject)provider;
        }
        return castProviderStrict(provider);
    }

    private static ADFbcRestGenericType castProviderStrict(Object provider) {
        if (provider == null) {
            throw new AdfException("ERROR",
                                   "oracle.adfmf.resource.CDCErrorBundle",
                                   "ADF-MF-11158", null);
        }
        if (!(provider instanceof ADFbcRestGenericType)) {
            throw new AdfException("ERROR",
                    "oracle.adfmf.resource.CDCErrorBundle",
                    "ADF-MF-11159",
                    new Object[] {provider.getClass().getName()});
        }
        return (ADFbcRestGenericType)provider;
    }
}
