package oracle.adfmf.bindings.iterator;

import java.util.HashMap;

import javax.el.ValueExpression;

import oracle.adf.model.datacontrols.device.BaseProxy;
import oracle.adfmf.bindings.dbf.AmxBindingContainer;
import oracle.adfmf.bindings.dbf.AmxCollectionModel;
import oracle.adfmf.bindings.dbf.AmxTreeBinding;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.util.Utility;

/**
 * Proxy which forwards calls to the actual bindings APIs.
 */
public class IteratorHandler extends BaseProxy {

    /**
     * Never returns null. A missing "bindings" variable, a null container or an unknown id each
     * throw an AdfException.
     */
    public static AmxTreeBinding getTreeBindingWithId(String id) throws AdfException {
        EmbeddedFeatureContext featureCtx = EmbeddedFeatureContext.getInstance();

        // Translate the bindings id to the name of the binding object as registered
        // with the container.
        if (id.startsWith("bindings")) {
            // Drops the prefix and the separator after it, so "bindings.empList" becomes
            // "empList".
            id = id.substring("bindings".length() + 1);
        }

        // get the current binding container
        AdfELContext elc = featureCtx.getAdfELContext();
        ValueExpression vExp = elc.getVariableMapper().resolveVariable("bindings");
        if (null != vExp) {
            AmxBindingContainer container = null;
            // Only the EL evaluation runs under the global lock shared with data change
            // processing. The finally releases it even if evaluation throws.
            GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
            try {
                container = (AmxBindingContainer)vExp.getValue(elc);
            } finally {
                GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
            }
            if (null != container) {
                // A binding stored under this name that is not an AmxTreeBinding fails here with a
                // ClassCastException.
                AmxTreeBinding tb = (AmxTreeBinding)container.get(id);
                if (null != tb) {
                    return tb;
                } else {
                    throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11128", new Object[] { id, container.getName() });
                }
            } else {
                throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11129", null);
            }
        } else {
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11130", null);
        }
    }

    /**
     * Create row with data via bindings.
     * @param id            Bindings id associated with the iterator binding working against.
     * @param rowKey        Row key to make current before creating the row.
     * @param jsonSource    JSON object representing the map of values of the member
     * attributes associated for this row.  Keys are attribute names.
     * @param insert        Passed through to createRowWithData.
     * @return              The created row.
     * @throws oracle.adfmf.framework.exception.AdfException
     *
     */
    public Object create(String id, Object rowKey, JSONObject jsonSource, boolean insert) throws AdfException {
        // Object keys are turned into strings, and a null key stays null.
        String keyStr = null != rowKey ? rowKey.toString() : null;
        return this.create(id, keyStr, jsonSource, insert);
    }

    public Object create(String id, String rowKey, JSONObject jsonSource, boolean insert) throws AdfException {
        Object newObj = null;
        AmxTreeBinding tb = getTreeBindingWithId(id);
        BasicIterator bi = tb.getIterator();

        // The current row is set before parsing, so a parse failure still leaves it moved.
        bi.setCurrentIndexWithKey(rowKey);
        Object curRow = null;
        try {
            curRow = JSONBeanSerializationHelper.fromJSON(HashMap.class, jsonSource);
        } catch (Exception e) {
            // Any parse failure becomes an AdfException carrying the original message.
            throw new AdfException(e.getMessage(), "ERROR");
        }
        newObj = bi.createRowWithData(curRow, insert);

        return newObj;
    }

    /**
     * Same as removeCurrentRow() except for finding intended row via explicit
     * Object based key.
     *
     * @param id    Bindings id of iterator currently working against.
     * @param rKey  Intended row key object of row we're removing.
     * @return      instance of row object just removed.
     */
    public Object removeRowWithKey(String id, Object rKey) throws AdfException {
        String keyStr = null != rKey ? rKey.toString() : null;
        return removeRowWithKey(id, keyStr);
    }

    /**
     * Same as removeCurrentRow() except for finding intended row via explicit
     * Object based key.
     *
     * @param id    Bindings id of iterator currently working against.
     * @param key   Intended row key for row we're removing.
     * @return      instance of row object just removed.
     */
    public Object removeRowWithKey(String id, String key) throws AdfException {
        AmxTreeBinding tb = getTreeBindingWithId(id);
        BasicIterator bi = tb.getIterator();

        // Removal acts on the current row, so the key must be made current first.
        bi.setCurrentIndexWithKey(key);
        return bi.removeCurrentRow();
    }

    /**
     * Fetch the filtered, keyed providers for a set of rows relative to a row key.
     * @param id    Bindings id for this iterator.
     * @param qual  Qualifier used to determine which result set or set of
     * group rows to retrieve (previous, current, next).
     * @param rowKeyObj Row key object we should work relative to when
     * determining range of rows we should return.
     * @return      The filtered keyed providers for the set.
     * @throws oracle.adfmf.framework.exception.AdfException
     *
     */
    public Object fetchSetRelativeTo(String id, String qual, Object rowKeyObj) throws AdfException {
        String keyStr = null != rowKeyObj ? rowKeyObj.toString() : null;
        return fetchSetRelativeTo(id, qual, keyStr);
    }

    public Object fetchSetRelativeTo(String id, String qual, String rowKey) throws AdfException {
        Object result = null;
        Object[] currentRows = null;

        AmxTreeBinding tb = getTreeBindingWithId(id);
        BasicIterator bi = tb == null ? null : tb.getIterator();
        int currentIndex;
        int currentSetSize = 0;

        // getTreeBindingWithId throws rather than return null, so this is reached only when the
        // tree binding has no iterator.
        if (bi == null) {
            throw new IllegalStateException("invalid tree binding id " + id);
        }


        try {
            if ("previous".equalsIgnoreCase(qual)) {
              currentRows = bi.getSetAt(rowKey, true);

                // Only "previous" sets currentSetSize. A negative range size means all rows, so
                // the total count is used.
                currentSetSize = bi.getRangeSize();
                if (currentSetSize < 0) {
                    currentSetSize = bi.getTotalRowCount();
                }

            } else if ("current".equalsIgnoreCase(qual)) {
                currentRows = bi.getSetAt(rowKey, false);
            } else if ("next".equalsIgnoreCase(qual)) {
                currentRows = bi.getSetAt(rowKey, false);
            } else {
                // This is thrown inside the try, so an unknown qualifier also reaches the catch
                // and leaves as an AdfException.
                throw new IllegalArgumentException(Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle",
                                                            "ADF-MF-11090"));
            }
        } catch (Exception ex) {
            // Failures other than AdfException are wrapped. An empty localized message is replaced
            // by the "FetchSetRelativeTo:" prefix plus the original text.
            AdfException  aex = (ex instanceof AdfException) ? (AdfException) ex : new AdfException(ex, "ERROR");
            if (Utility.isEmpty(aex.getLocalizedMessage())) {
                aex.setMessage("FetchSetRelativeTo:" + ex.getMessage());
            }

            throw aex;
        }

     currentIndex = bi.getIndexFromKey(rowKey);
     // The start offset is currentIndex minus the set size, floored at 0: index 25 with range 10
     // gives 15, and index 5 gives 0. For "current" and "next" the size is 0, so the offset is the
     // current index, or 0 when that is not positive.
     result = AmxCollectionModel.getFilteredKeyedProviders(bi, tb, currentRows, tb.getRootAccessor(true),
                                                           currentIndex  > currentSetSize ? currentIndex - currentSetSize : 0);
        return result;
    }

  /**
   * Retrieve the current set of keys from the iterator this handler is currently targeting
   * @param id Id used to identify intended target bindings iterator.
   * @return   The iterator's keys.
   * @throws oracle.adfmf.framework.exception.AdfException
   *
   */
  public Object[] getKeys(String id) throws AdfException {
    AmxTreeBinding tb = getTreeBindingWithId(id);
    BasicIterator bi = tb.getIterator();
    return bi.getKeys();
  }


    /**
     * Make the row identified by the given key the current row of the target iterator.
     * @param id            BindingsId that identifies the target iterator binding.
     * @param rowKey        Row key of the row to make current.
     * @throws oracle.adfmf.framework.exception.AdfException
     *
     */
    public void setCurrentRowWithKey(String id, Object rowKey) throws AdfException {
        String keyStr = null != rowKey ? rowKey.toString() : null;
        setCurrentRowWithKey(id, keyStr);
    }

    public void setCurrentRowWithKey(String id, String rowKey) throws AdfException {
        AmxTreeBinding tb = getTreeBindingWithId(id);
        tb.getIterator().setCurrentIndexWithKey(rowKey);
    }

    public void setValue(String id, Object rowKey, String attrName, Object value) throws AdfException {
        String keyStr = null != rowKey ? rowKey.toString() : null;
        setValue(id,  keyStr, attrName,  value);
    }

    public void setValue(String id, String rowKey, String attrName, Object value) throws AdfException {
        AmxTreeBinding tb = getTreeBindingWithId(id);
        tb.getIterator().setCurrentIndexWithKey(rowKey);
        // attrName is passed to setELValue as the expression, so it is resolved only after the row
        // at rowKey has been made current.
        AdfmfJavaUtilities.setELValue(attrName, value);
    }
}
