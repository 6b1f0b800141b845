/*
 * Adapts an iterator over ADF BC REST rows so that each row insert, removal and attribute change
 * is recorded as an ADFbcRestTransactionEntry in the data control's shared transaction history
 * instead of being sent at once. Attribute writes record the old value before the superclass
 * writes the new one. Removing a row whose create is still pending just drops that create entry.
 * The adapter is also a QueryProvider that merges the parameters of an ordered set of providers,
 * seeded with a limit provider kept in step with the range size. adjustOffset reads the same
 * history to shift a row offset by pending creates and deletes.
 */
package oracle.adfmf.dc.ws.rest;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import oracle.adf.model.rest.RestDCDefinition;
import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.dc.JavaBeanObject;
import oracle.adfmf.dc.query.QueryProvider;
import oracle.adfmf.dc.ws.WebServiceObject;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.metadata.bean.AttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericTypeIteratorAdapter;
import oracle.adfmf.util.TransactionEntry;
import oracle.adfmf.util.TransactionalObject;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Iterator adapter for ADF BC REST services.
 *
 */
public class ADFbcRestIteratorAdapter extends GenericTypeIteratorAdapter implements QueryProvider {
    /**
     * Row provider of the whole iterator; isUpdateable reads attribute metadata from it, while
     * per-row writes use the child provider at the given index instead.
     */
    private final GenericType provider;

    /**
     * Insertion-ordered set, so parameter indexes run across providers in the order they were
     * first added; a provider equal to one already present is kept once.
     */
    private LinkedHashSet m_queryProviders = new LinkedHashSet();
    /**
     * Created in the constructor; setRangeSize updates it and clearQueryProviders adds it back, so
     * it stays registered unless removed explicitly through removeQueryProvider.
     */
    private LimitQueryProvider m_limitQp;
    /**
     * Data control definition whose transactional object holds the history and lock shared by this
     * adapter and every entry it creates.
     */
    private RestDCDefinition m_restDC;
    /**
     * Page definition key handed to each transaction entry so the entry can find this adapter
     * again on the current page.
     */
    private String m_providerKey;

    public ADFbcRestIteratorAdapter(RestDCDefinition def,
                                    XmlAnyDefinition xmlAnyDefinition, BindingContainer container,
                                    GenericType provider, String pageDefKey) {
        super(def, xmlAnyDefinition, container, provider);
        this.provider = provider;
        // Seeds the limit with the range size set up by the superclass constructor, so the limit
        // matches the range size from construction on.
        m_limitQp = new LimitQueryProvider(rangeSize);
        addQueryProvider(m_limitQp);
        m_restDC = def;
        m_providerKey = pageDefKey;
    }

    public String getProviderKey() {
        return m_providerKey;
    }

    public Object createInsertRow() {
        // Let the superclass handle it.
        return super.createInsertRow();
    }

    public Object createRow() {
        // The create operation is recorded by createRowWithData.
        return super.createRow();
    }

    public Object createRowWithData(Object data, boolean custom) {
        Object parent = null;
        // Without a master iterator there is no parent row, and the nesting check below is
        // skipped.
        if (this.master != null) {
            parent = this.master.getCurrentRow();
        }
        // A parent that is itself nested in another object is rejected before the row is inserted
        if (parent instanceof ADFbcRestWebServiceObject) {
            ADFbcRestWebServiceObject parentWS = (ADFbcRestWebServiceObject)parent;
            if (parentWS.getParent() != null) {
                throw new  AdfException("ERROR",
                "oracle.adfmf.resource.CDCErrorBundle",
                "ADF-MF-11170",
                new Object[] {this.name, parentWS.getName()});
            }
        }

        // The new row is always inserted at index 0 and validated immediately;
        // the creation is recorded as a transaction entry.
        super.setCurrentIndex(0);
        Object newObject = super.createRowWithData(data, true);
        // Index and key are read after insertion so that the recorded entry points at the new row.
        int index = super.getCurrentIndex();
        Object key = super.getCurrentRowKey();

        // Constructing the entry appends it to the transaction history; the value returned by the
        // entry's create call is what the caller receives.
        ADFbcRestTransactionEntry ae =
            new ADFbcRestTransactionEntry(m_restDC, this);
        return ae.create(index, key, newObject);
    }

    public Object removeCurrentRow() {
        // Key and index are captured before removal, since afterwards the current row is a
        // different row or none.
        Object key = super.getCurrentRowKey();
        int index = super.getCurrentIndex();
        Object removed = super.removeCurrentRow();
        return
            removeImpl(index, key, removed);

    }

    public Object removeRowWithKey(String key) {
        // The index must be looked up while the row with this key is still present.
        int index = super.getIndexFromKey(key);
        Object removed = super.removeRowWithKey(key);
        return
            removeImpl(index, key, removed);
    }

    /**
     * An attribute of a supported provider is updatable unless its definition
     * marks it as not updatable.
     * @param attrName the attribute name
     * @return whether the attribute is updatable
     */
    public boolean isUpdateable(String attrName) {
        // Attributes are read-only when there is no provider, when the provider is neither a
        // RestGenericType nor a JavaBeanObject, or when the attribute has no definition.
        if (provider == null) {
            return false;
        }
        JavaBeanDefinition defn = null;
        if (provider instanceof RestGenericType) {
            defn = ((RestGenericType)provider).getDefinition();
        }
        else if (provider instanceof JavaBeanObject) {
            defn = ((JavaBeanObject)provider).getDefinition();
        }
        if (defn == null) {
            return false;
        }
        AttributeDefinition aD = defn.getAttributeDefinition(attrName);
        if (aD == null) {
            return false;
        }
        Object att =
            aD.getAttributeValue("isUpdateable");
        // We assume here that the default is to allow to mutate = setting the value.
        if (att instanceof String) {
            String s = (String)att;
            if ((s.equals ("0")) || (s.toLowerCase().equals ("false"))) {
                return false;
            }
        }
        return true;
    }

    public void setAttributeValue(String name, Object value) {
        // Both public setters end in the override below; writes through the current row pass true
        // for isCurrentRow, indexed writes pass false.
        setAttributeValueAtIndex(getCurrentIndex(), name, value, true);
    }
    
    public void setAttributeValueAtIndex(int index, String name, Object value) {
        setAttributeValueAtIndex(index, name, value, false);
    }
    
    protected void setAttributeValueAtIndex(int index, String name, Object value, boolean isCurrentRow) {
        // This local provider is the row at index, not the iterator-level field of the same name.
        GenericType provider =
            this.getChildProvider(index);
        if (provider instanceof ADFbcRestGenericType) {
            ADFbcRestGenericType bgt = (ADFbcRestGenericType)provider;
            String n = name;
            // The old value is read before the superclass overwrites it, so the patch entry can
            // restore it on rollback; rows that are not ADFbcRestGenericType are written without
            // any entry.
            Object vOld = getAttributeValueAtIndex(index, n);
            Object key =
                super.getProviderKey(provider, index);
            ADFbcRestTransactionEntry ae =
                new ADFbcRestTransactionEntry(m_restDC, this);
            ae.patch(index, key, n, vOld, bgt);
        }
        super.setAttributeValueAtIndex(index, name, value, isCurrentRow);
    }

    public void setRangeSize(int size) {
        super.setRangeSize(size);
        // Keeps the limit query parameter equal to the range size; a size of zero or less drops
        // the parameter.
        m_limitQp.setLimit(size);
    }

    private Object removeImpl(int index, Object key, Object removed) {
        // Either records a delete for a server-backed row or cancels a pending create; holding the
        // transaction lock keeps the history from changing during the scan.
        Object ret = removed;
        TransactionalObject transaction = m_restDC.getTransactionalObject();
        synchronized (transaction.getLock()) {
            // Rows of type ADFbcRestGenericType get a delete entry, and the value returned by its
            // delete call replaces the removed row as the result.
            if (removed instanceof ADFbcRestGenericType) {
                ADFbcRestTransactionEntry ae =
                    new ADFbcRestTransactionEntry(m_restDC, this);
                ret = ae.delete(index, key, removed);
                return ret;
            }
            if (!transaction.isRollback()) {
                // We are not rolling back, so we can inspect the queue. If the
                // object removed (only consider ADFbcRestTransactionEntry) was
                // in the queue as the result of a create, we remove the create
                // from the queue and skip notifying the server. Otherwise the
                // removed result is returned as-is (the removal is already
                // done).
                List history = transaction.getHistory();
                // Scanning from newest to oldest finds the latest matching create first; matching
                // is by object identity with the removed row, and the method returns right after
                // removing it, so the shifted indexes are never visited.
                for (int i = history.size() - 1; i >= 0; i--) {
                    TransactionEntry ete = (TransactionEntry)history.get(i);
                    if (ete instanceof ADFbcRestTransactionEntry) {
                        ADFbcRestTransactionEntry ae =
                            (ADFbcRestTransactionEntry)ete;
                        // 1 = create
                        if ((ae.getOperation() == 1) &&
                            (ae.getProvider() == removed)) {
                            history.remove(i);
                            return ret;
                        }
                    }
                }
            }
        } // sync
        return ret;
    }

    // QueryProvider

    public void addQueryProvider(QueryProvider provider) {
        if (!m_queryProviders.contains(provider)) {
            m_queryProviders.add(provider);
        }
    }

    public boolean removeQueryProvider(QueryProvider provider) {
        return m_queryProviders.remove(provider);
    }

    public void clearQueryProviders() {
        m_queryProviders.clear();
        // Re-enable range size
        addQueryProvider(m_limitQp);
    }

    /**
     * Sum over all registered providers; with only the limit provider this is 1, or 0 when the
     * limit is zero or less.
     */
    public int getQueryParameterCount() {
        int ret = 0;
        Iterator it = m_queryProviders.iterator();
        while (it.hasNext()) {
            QueryProvider qp = (QueryProvider)it.next();
            ret += qp.getQueryParameterCount();
        }
        return ret;
    }

    public String getQueryParameterName(int index) {
        if (index < 0) {
            return null;
        }
        // The index is global across providers: each provider's count is subtracted until the
        // index falls inside one. With the limit provider (1 parameter) followed by an offset
        // provider (1 parameter), index 1 skips the limit provider, becomes 0 and yields "offset";
        // indexes past the total give null.
        Iterator it = m_queryProviders.iterator();
        while (it.hasNext()) {
            QueryProvider qp = (QueryProvider)it.next();
            int qpCount = qp.getQueryParameterCount();
            if (index < qpCount) {
                return qp.getQueryParameterName(index);
            } else {
                index -= qpCount;
            }
        }
        return null;
    }

    public String getQueryParameterValue(int index) {
        if (index < 0) {
            return null;
        }
        // Uses the same index walk as getQueryParameterName, so a name and a value at the same
        // index come from the same provider.
        Iterator it = m_queryProviders.iterator();
        while (it.hasNext()) {
            QueryProvider qp = (QueryProvider)it.next();
            int qpCount = qp.getQueryParameterCount();
            if (index < qpCount) {
                return qp.getQueryParameterValue(index);
            } else {
                index -= qpCount;
            }
        }
        return null;
    }



    public void iteratorExecute() {
    }
    
    protected Object createRowWithInstanceData(Object instance, boolean custom) {
        // Only WebServiceObject and ADFbcRestGenericType instances are parsed as CDC objects;
        // rollback of a delete calls this to put the removed row back.
        boolean parseAsCdcObject = false;
        if ((instance instanceof WebServiceObject) ||
            (instance instanceof ADFbcRestGenericType)) {
            parseAsCdcObject = true;
        }
        return createRowWithDataInternal(instance, parseAsCdcObject, custom);
    }
        
    public int adjustOffset(int offset) {
        // Net effect of pending entries: each create lowers the offset by one and each delete
        // raises it by one. For offset 20 with two creates and one delete in the history, the
        // result is 19. The lock is held while iterating so the history cannot change mid-walk.
        int n = offset;
        TransactionalObject transaction = m_restDC.getTransactionalObject();
        synchronized (transaction.getLock()) {
            Iterator i = transaction.getHistory().iterator();
            while (i.hasNext()) {
                ADFbcRestTransactionEntry ae = (ADFbcRestTransactionEntry)i.next();
                // 1 = create, 2 = delete
                if (ae.getOperation() == 1) {
                    n--;
                } else if (ae.getOperation() == 2) {
                    n++;
                }
            }
        } // sync
        return n;
    }
    
    protected void refreshNonDataChangeProvider(int index) {
        // Moves the data control's current row first so the event and the detail refresh see the
        // row at index.
        dc.setCurrentRowForIterator(id, index);
        GenericType provider =
            this.getChildProvider(index);
        Object key =
            getProviderKey(provider, index);
        // The anonymous event reports a full refresh, and detail iterators are refreshed after it
        // so they follow the updated row.
        providerChange(new ProviderChangeEvent("update",
                                               getBinds(), key, provider) {
            public boolean isFullRefresh() {
                return true;
            }
        });
        this.refreshDetailIterators();        
    }

        

    /**
     * Provides query parameters used in server requests for range set and get.
     */
    public static final class OffsetQueryProvider implements QueryProvider {
        /**
         * Fixed offset; this provider always reports one parameter named offset and ignores the
         * index argument.
         */
        private final int offset;
        
        public OffsetQueryProvider(int offset) {
            super();
            this.offset = offset;
        }
        
        public int getQueryParameterCount() {
            return 1;
        }
        
        public String getQueryParameterName(int i) {
            return "offset";
        }
        
        public String getQueryParameterValue(int i) {
            return String.valueOf(offset);
        }
    }
    
    
    /**
     * Provides query parameters used in server requests for number of entries to
     * return.
     */
    public static final class LimitQueryProvider implements QueryProvider {
        /**
         * A limit of zero or less means no range size: the provider then reports no parameters and
         * returns null names and values.
         */
        private int limit;
        
        public LimitQueryProvider(int limit) {
            super();
            this.limit = limit;
        }
        
        public int getQueryParameterCount() {
            if (limit <= 0) {
                // Indicates no range size
                return 0;
            }
            return 1;
        }
        
        public String getQueryParameterName(int i) {
            if (limit <= 0) {
                // Indicates no range size
                return null;
            }
            return "limit";
        }
        
        public String getQueryParameterValue(int i) {
            if (limit <= 0) {
                // Indicates no range size
                return null;
            }
            return String.valueOf(limit);
        }

        /**
         * Mutable so setRangeSize can change it in place without re-registering the provider.
         */
        public void setLimit(int limit) {
          this.limit = limit;
        }
    }
}
