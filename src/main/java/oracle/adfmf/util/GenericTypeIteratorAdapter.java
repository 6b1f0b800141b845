package oracle.adfmf.util;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.dbf.AmxExecutableBinding;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.bean.ConcreteJavaBeanObjectBase;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeListener;
import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Iterator over the rows of a <code>GenericType</code> provider.
 * <p>
 * For an accessor iterator the rows are the values of the provider's collection attribute named by
 * the iterator's <code>Binds</code>. For any other iterator the provider is itself a row: the rows
 * are the provider and its siblings of the same name in the provider's parent (the elements of a
 * collection), or the provider alone when it has no parent.
 * <p>
 * Rows are read from the provider on each access, so changes of the provider are seen at once. Each
 * row gets a key when it is first seen; the key stays with the row object.
 */
public abstract class GenericTypeIteratorAdapter implements BasicIterator, ProviderChangeListener, PropertyChangeListener {

    private static final String ACCESSOR_ITERATOR_ELEMENT = "accessorIterator";
    private static final String KEY_PREFIX = "r";

    protected int rangeSize = -1;
    protected BasicIterator master = null;
    protected String name = null;
    protected DataControl dc = null;
    protected String id = null;

    protected XmlAnyDefinition metadata = null;
    protected BindingContainer bindingContainer = null;

    private GenericType root = null;
    private String binds = null;
    private boolean accessorIterator = false;
    private int currentIndex = -1;
    private int rangeStart = 0;

    private final Map rowKeys = new IdentityHashMap();
    private int nextKey = 0;
    private final List detailIterators = new ArrayList();

    public GenericTypeIteratorAdapter() {
        super();
    }

    /**
     * @param dc             the data control of the iterator
     * @param iteratorDef    the iterator definition
     * @param bc             the binding container of the iterator
     * @param rootDataObject the provider
     */
    public GenericTypeIteratorAdapter(DataControl dc, XmlAnyDefinition iteratorDef, BindingContainer bc,
                                      GenericType rootDataObject) {
        this();
        this.dc = dc;
        this.bindingContainer = bc;
        setMetadataDefinition(iteratorDef);
        linkMaster();
        setRoot(rootDataObject);
    }

    private void linkMaster() {
        if (metadata == null || !(bindingContainer instanceof Map)) {
            return;
        }
        String masterId = (String)metadata.getAttributeValue("MasterBinding");
        if (Utility.isEmpty(masterId)) {
            return;
        }
        Object masterBinding = ((Map)bindingContainer).get(masterId);
        if (masterBinding instanceof AmxExecutableBinding) {
            master = ((AmxExecutableBinding)masterBinding).getIterator();
            if (master instanceof GenericTypeIteratorAdapter) {
                ((GenericTypeIteratorAdapter)master).addDetailIterator(this);
            }
        }
    }

    private void addDetailIterator(GenericTypeIteratorAdapter detail) {
        synchronized (detailIterators) {
            if (!detailIterators.contains(detail)) {
                detailIterators.add(detail);
            }
        }
    }

    private void setRoot(GenericType newRoot) {
        root = newRoot;
        rangeStart = 0;
        currentIndex = (getTotalRowCount() > 0) ? 0 : -1;
        pruneKeys();
    }

    // ======================= rows and keys =======================

    /**
     * The object whose children of name {@link #getRowAttributeName()} are the rows.
     */
    private GenericType getRowHolder() {
        if (root == null) {
            return null;
        }
        if (accessorIterator) {
            return root;
        }
        GenericType parent = root.getParent();
        if (parent != null && root.getName() != null && parent.indexOfChild(root.getName(), root) >= 0) {
            return parent;
        }
        return null;
    }

    private String getRowAttributeName() {
        return accessorIterator ? binds : (root != null ? root.getName() : null);
    }

    public int getTotalRowCount() {
        if (root == null) {
            return 0;
        }
        GenericType holder = getRowHolder();
        if (holder == null) {
            return accessorIterator ? 0 : 1;
        }
        String attr = getRowAttributeName();
        return (attr != null) ? holder.getAttributeCount(attr) : 0;
    }

    private Object getRow(int index) {
        if (index < 0 || index >= getTotalRowCount()) {
            return null;
        }
        GenericType holder = getRowHolder();
        if (holder == null) {
            return root;
        }
        return holder.getAttribute(getRowAttributeName(), index);
    }

    /**
     * @return the row at the index when it is a GenericType, else null
     */
    public GenericType getChildProvider(int index) {
        Object row = getRow(index);
        return (row instanceof GenericType) ? (GenericType)row : null;
    }

    /**
     * The key of a row; a row seen for the first time gets a new key.
     */
    public Object getProviderKey(Object row, int index) {
        if (row == null) {
            return null;
        }
        synchronized (rowKeys) {
            String key = (String)rowKeys.get(row);
            if (key == null) {
                key = KEY_PREFIX + (nextKey++);
                rowKeys.put(row, key);
            }
            return key;
        }
    }

    private Object getKeyAt(int index) {
        return getProviderKey(getRow(index), index);
    }

    /**
     * @return the index of the row with the key, or -1 for a null key
     * @throws IllegalArgumentException if no row has the key
     */
    public int getIndexFromKey(Object rowKey) {
        if (rowKey == null) {
            return -1;
        }
        String key = rowKey.toString();
        int count = getTotalRowCount();
        for (int i = 0; i < count; i++) {
            Object row = getRow(i);
            synchronized (rowKeys) {
                if (row != null && key.equals(rowKeys.get(row))) {
                    return i;
                }
            }
        }
        for (int i = 0; i < count; i++) {
            if (key.equals(getKeyAt(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Invalid row key " + key + " for iterator " + id);
    }

    /**
     * Drops the keys of rows that are gone.
     */
    private void pruneKeys() {
        int count = getTotalRowCount();
        Map live = new IdentityHashMap();
        for (int i = 0; i < count; i++) {
            Object row = getRow(i);
            if (row != null) {
                live.put(row, row);
            }
        }
        synchronized (rowKeys) {
            for (Iterator it = rowKeys.keySet().iterator(); it.hasNext();) {
                if (!live.containsKey(it.next())) {
                    it.remove();
                }
            }
        }
    }

    public Object[] getKeys() {
        Object[] rows = currentSet();
        Object[] keys = new Object[rows.length];
        int start = getRangeStart();
        for (int i = 0; i < rows.length; i++) {
            keys[i] = getProviderKey(rows[i], start + i);
        }
        return keys;
    }

    public Map getProviderMap() {
        Map result = new LinkedHashMap();
        Object[] rows = currentSet();
        int start = getRangeStart();
        for (int i = 0; i < rows.length; i++) {
            result.put(getProviderKey(rows[i], start + i), rows[i]);
        }
        return result;
    }

    // ======================= definition and providers =======================

    public XmlAnyDefinition getMetadataDefinition() {
        return metadata;
    }

    public void setMetadataDefinition(XmlAnyDefinition def) {
        this.metadata = def;
        if (def != null) {
            this.id = (String)def.getAttributeValue("id");
            this.binds = (String)def.getAttributeValue("Binds");
            this.name = (binds != null) ? binds : id;
            this.accessorIterator = ACCESSOR_ITERATOR_ELEMENT.equals(def.getElementName());
            this.rangeSize = new BeanBindingIteratorBaseDefinition(def).getRangeSize();
        }
    }

    public DataControl getDataControl() {
        return dc;
    }

    public BindingContainer getBindingContainer() {
        return bindingContainer;
    }

    public String getId() {
        return id;
    }

    public String getBinds() {
        return binds;
    }

    public Object getDataProvider() {
        return root;
    }

    /**
     * The provider this iterator wraps.
     */
    public Object getWrappedDataProvider() {
        return root;
    }

    /**
     * Replaces the provider; a java object that is not a GenericType is wrapped as a bean.
     */
    public void setDataProvider(Object provider) {
        GenericType newRoot;
        if (provider == null || provider instanceof GenericType) {
            newRoot = (GenericType)provider;
        } else {
            newRoot = ConcreteJavaBeanObjectBase.newInstance(null, provider.getClass(), provider);
        }
        setRoot(newRoot);
        refreshDetailIterators();
    }

    public Object getDataProvider(XmlAnyDefinition instanceDef) {
        return (dc != null) ? dc.getDataProvider(instanceDef, bindingContainer) : null;
    }

    /**
     * The value of an accessor of the provider.
     */
    public Object getDataProvider(String accessorName) {
        return (root != null) ? root.getAttribute(accessorName) : null;
    }

    // ======================= refresh =======================

    public void refresh() {
        refresh(false);
    }

    /**
     * Takes the provider again from the master's current row (for a detail iterator) and keeps the
     * current index within the rows.
     */
    public void refresh(boolean forceRefresh) {
        if (master != null && forceRefresh) {
            Object masterRow = master.getCurrentRow();
            if (masterRow != root) {
                setDataProvider(masterRow);
                return;
            }
        }
        int count = getTotalRowCount();
        if (currentIndex >= count) {
            currentIndex = count - 1;
        } else if (currentIndex < 0 && count > 0) {
            currentIndex = 0;
        }
        pruneKeys();
        refreshDetailIterators();
    }

    public void iteratorExecute() {
        refresh(true);
    }

    /**
     * Points the detail iterators at the current row of this iterator.
     */
    protected void refreshDetailIterators() {
        List details;
        synchronized (detailIterators) {
            details = new ArrayList(detailIterators);
        }
        Object row = getCurrentRow();
        for (Iterator it = details.iterator(); it.hasNext();) {
            GenericTypeIteratorAdapter detail = (GenericTypeIteratorAdapter)it.next();
            if (detail.root != row) {
                detail.setDataProvider(row);
            }
        }
    }

    /**
     * Records the row as current with the data control and refreshes the detail iterators.
     */
    protected void refreshNonDataChangeProvider(int index) {
        if (dc != null) {
            dc.setCurrentRowForIterator(id, index);
        }
        refreshDetailIterators();
    }

    private void currentRowChanged(int index, boolean refreshDetails) {
        if (dc != null && index >= 0) {
            dc.setCurrentRowForIterator(id, index);
        }
        if (refreshDetails) {
            refreshDetailIterators();
        }
    }

    /**
     * The server offset of the first row; this iterator has no pending changes to account for.
     */
    public int adjustOffset(int offset) {
        return offset;
    }

    /**
     * A change of the provider this iterator is bound to: the current index is kept within the rows,
     * the detail iterators follow, and the change is queued for the binding container.
     */
    public void providerChange(ProviderChangeEvent e) {
        if (e.getProviderKey() != null && binds != null && !e.getProviderKey().equals(binds)) {
            return;
        }
        refresh(false);
        if (bindingContainer != null) {
            EmbeddedFeatureContext efc = EmbeddedFeatureContext.getInstance();
            if (efc != null && efc.getDataChangeManager() != null) {
                efc.getDataChangeManager().enqueue(bindingContainer.getName(), e);
            }
        }
    }

    /**
     * A property of the object behind one of the rows changed: queued for the binding container
     * as an update of that row's attribute.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (bindingContainer == null || e.getSource() == null) {
            return;
        }
        int count = getTotalRowCount();
        for (int i = 0; i < count; i++) {
            GenericType row = getChildProvider(i);
            if (row != null && row.getDataProvider() == e.getSource()) {
                EmbeddedFeatureContext efc = EmbeddedFeatureContext.getInstance();
                if (efc != null && efc.getDataChangeManager() != null) {
                    efc.getDataChangeManager().enqueue(bindingContainer.getName(),
                                                       new ProviderChangeEvent("update", binds, getKeyAt(i), getRowValue(row),
                                                                               e.getPropertyName()));
                }
                return;
            }
        }
    }

    /**
     * The value of a row as sent to the UI: the java object behind it, or for a virtual row a map
     * of its attribute values that are not nested objects.
     */
    private static Object getRowValue(GenericType row) {
        Object dataProvider = row.getDataProvider();
        if (dataProvider != null && dataProvider != row) {
            return dataProvider;
        }
        Map values = new LinkedHashMap();
        for (int i = 0; i < row.getAttributeCount(); i++) {
            AttributeInfo info = row.getAttributeInfo(i);
            Object value = row.getAttribute(i);
            if (info != null && !(value instanceof GenericType)) {
                values.put(info.name, value);
            }
        }
        return values;
    }

    // ======================= navigation =======================

    public boolean hasNext() {
        return currentIndex < getTotalRowCount() - 1;
    }

    public boolean hasPrevious() {
        return currentIndex > 0;
    }

    public Object first() {
        setCurrentIndex(0);
        return getCurrentRow();
    }

    public Object last() {
        setCurrentIndex(getTotalRowCount() - 1);
        return getCurrentRow();
    }

    public Object next() {
        if (!hasNext()) {
            return null;
        }
        setCurrentIndex(currentIndex + 1);
        return getCurrentRow();
    }

    public Object previous() {
        if (!hasPrevious()) {
            return null;
        }
        setCurrentIndex(currentIndex - 1);
        return getCurrentRow();
    }

    private int getRangeStart() {
        int count = getTotalRowCount();
        if (rangeStart >= count) {
            rangeStart = 0;
        }
        return rangeStart;
    }

    private Object[] getRows(int start, int end) {
        int count = getTotalRowCount();
        start = Math.max(0, start);
        end = Math.min(count, end);
        if (end <= start) {
            return new Object[0];
        }
        Object[] rows = new Object[end - start];
        for (int i = start; i < end; i++) {
            rows[i - start] = getRow(i);
        }
        return rows;
    }

    private int getEffectiveRangeSize() {
        return (rangeSize < 0) ? getTotalRowCount() : rangeSize;
    }

    public Object[] currentSet() {
        int start = getRangeStart();
        return getRows(start, start + getEffectiveRangeSize());
    }

    public Object[] nextSet() {
        int size = getEffectiveRangeSize();
        if (getRangeStart() + size < getTotalRowCount()) {
            rangeStart += size;
        }
        return currentSet();
    }

    public Object[] previousSet() {
        rangeStart = Math.max(0, getRangeStart() - getEffectiveRangeSize());
        return currentSet();
    }

    /**
     * With <code>includeCurrentRow</code> the set of range size rows up to and including the row
     * with the key; otherwise the set of range size rows starting at that row (at the first row
     * for a null key).
     */
    public Object[] getSetAt(Object rowKeyObj, boolean includeCurrentRow) {
        int index = (rowKeyObj != null) ? getIndexFromKey(rowKeyObj) : 0;
        int size = getEffectiveRangeSize();
        if (includeCurrentRow) {
            return getRows(index - size, index + 1);
        }
        return getRows(index, index + size);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * An index outside the rows is ignored.
     */
    public void setCurrentIndex(int index) {
        if (index < 0 || index >= getTotalRowCount()) {
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, GenericTypeIteratorAdapter.class, "setCurrentIndex",
                          "Index {0} out of range for iterator {1}", new Object[] { Integer.valueOf(index), id });
            }
            return;
        }
        boolean changed = (index != currentIndex);
        currentIndex = index;
        currentRowChanged(index, changed);
    }

    /**
     * A null key leaves the current row unchanged.
     */
    public void setCurrentIndexWithKey(Object key) {
        if (key == null) {
            return;
        }
        setCurrentIndex(getIndexFromKey(key));
    }

    public void setCurrentRowWithKey(String key) {
        setCurrentIndexWithKey(key);
    }

    public void setCurrentRowWithKeyValue(String key) {
        setCurrentIndexWithKey(key);
    }

    public int getRangeSize() {
        return rangeSize;
    }

    public void setRangeSize(int rangeSize) {
        this.rangeSize = rangeSize;
    }

    public Object getCurrentRow() {
        return getRow(currentIndex);
    }

    public Object getCurrentRowKey() {
        return getKeyAt(currentIndex);
    }

    // ======================= row creation and removal =======================

    public Object createInsertRow() {
        return createRowWithData(null, true);
    }

    public Object createRow(boolean replaceCurrentRow) {
        return createRowWithData(null, replaceCurrentRow);
    }

    public Object createRow() {
        return createRowWithData(null, false);
    }

    /**
     * Creates a row from the data and makes it current.
     *
     * @param newRow the data: a GenericType row, a Map of attribute values, a java object or null
     *               for a new empty row
     * @param insert true to insert at the current row, false to append
     */
    public Object createRowWithData(Object newRow, boolean insert) {
        return createRowWithInstanceData(newRow, insert);
    }

    protected Object createRowWithInstanceData(Object instance, boolean custom) {
        return createRowWithDataInternal(instance, instance instanceof GenericType, custom);
    }

    /**
     * @param data             the row data
     * @param parseAsCdcObject whether the data is a row object to be inserted as it is
     * @param insert           true to insert at the current row, false to append
     * @return the new row, or null if this iterator's rows cannot be added to
     */
    protected Object createRowWithDataInternal(Object data, boolean parseAsCdcObject, boolean insert) {
        GenericType holder = getRowHolder();
        String attr = getRowAttributeName();
        if (holder == null || attr == null) {
            Trace.log(Utility.FrameworkLogger, Level.WARNING, GenericTypeIteratorAdapter.class, "createRowWithData",
                      "Iterator {0} has no collection to create a row in", new Object[] { id });
            return null;
        }

        int count = getTotalRowCount();
        int index = (insert && currentIndex >= 0) ? currentIndex : count;

        Object child;
        Map values = null;
        if (parseAsCdcObject || (data != null && !(data instanceof Map))) {
            child = data;
        } else {
            values = (Map)data;
            child = (holder instanceof ConcreteJavaBeanObjectBase) ? null : createVirtualRow(holder, attr);
        }

        Object inserted = holder.insertChild(attr, index, child);
        if (inserted == null) {
            return null;
        }
        int newIndex = index;
        if (getRow(newIndex) != inserted) {
            for (int i = 0; i < getTotalRowCount(); i++) {
                if (getRow(i) == inserted) {
                    newIndex = i;
                    break;
                }
            }
        }
        currentIndex = -1;
        setCurrentIndex(newIndex);

        if (values != null && inserted instanceof GenericType) {
            for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry)it.next();
                ((GenericType)inserted).setAttribute((String)entry.getKey(), entry.getValue());
            }
        }
        return inserted;
    }

    /**
     * A new virtual row shaped like the existing rows, with no values.
     */
    private GenericType createVirtualRow(GenericType holder, String attr) {
        // the data control makes the providers of its iterators' rows when it can
        Object provider = (dc != null) ? dc.createDataProvider(metadata) : null;
        if (provider instanceof GenericType) {
            return (GenericType)provider;
        }
        GenericVirtualType row = new GenericVirtualType(holder.getNamespace(), attr);
        Object template = (holder.getAttributeCount(attr) > 0) ? holder.getAttribute(attr, 0) : null;
        if (template instanceof GenericType) {
            GenericType t = (GenericType)template;
            for (int i = 0; i < t.getAttributeInfoCount(); i++) {
                AttributeInfo info = t.getAttributeInfo(i);
                if (info != null) {
                    row.defineAttribute(info.namespace, info.name, (info.type instanceof Class) ? (Class)info.type : null);
                }
            }
        }
        return row;
    }

    public Object removeCurrentRow() {
        return removeRowAt(currentIndex);
    }

    public Object removeRowWithKey(String key) {
        return removeRowAt(getIndexFromKey(key));
    }

    private Object removeRowAt(int index) {
        Object row = getRow(index);
        if (row == null) {
            return null;
        }
        GenericType holder = getRowHolder();
        if (holder == null) {
            return null;
        }
        // rows of a concrete bean collection live in the collection wrapper
        GenericType owner = holder;
        if (row instanceof GenericType && ((GenericType)row).getParent() != null &&
            ((GenericType)row).getParent() != holder) {
            owner = ((GenericType)row).getParent();
        }
        Object removed = owner.removeChild(getRowAttributeName(), index);
        if (removed == null) {
            return null;
        }
        if (root == row) {
            String attr = getRowAttributeName();
            int count = holder.getAttributeCount(attr);
            root = null;
            if (count > 0) {
                root = (GenericType)holder.getAttribute(attr, Math.min(index, count - 1));
            }
        }
        synchronized (rowKeys) {
            rowKeys.remove(row);
        }
        int count = getTotalRowCount();
        if (currentIndex >= count) {
            currentIndex = count - 1;
        }
        currentRowChanged(currentIndex, true);
        return removed;
    }

    // ======================= attributes =======================

    public Class getAttributeType(String attributeName) {
        GenericType row = getChildProvider(Math.max(currentIndex, 0));
        return (row != null) ? row.getAttributeType(attributeName) : null;
    }

    public boolean isUpdateable(String attributeName) {
        GenericType row = getChildProvider(Math.max(currentIndex, 0));
        return (row != null) && row.isUpdateable(attributeName);
    }

    public Object getExtendedAttributeInfo(Object rowKey, String attributeName) {
        GenericType row = (rowKey != null) ? getChildProvider(getIndexFromKey(rowKey)) : getChildProvider(currentIndex);
        return (row != null) ? row.getAttributeInfo(attributeName) : null;
    }

    public Object getAttributeValue(String attributeName) {
        return getAttributeValueAtIndex(currentIndex, attributeName);
    }

    public Object getAttributeValueAtIndex(int rowIndex, String attributeName) {
        GenericType row = getChildProvider(rowIndex);
        return (row != null) ? row.getAttribute(attributeName) : null;
    }

    public void setAttributeValue(String attributeName, Object value) {
        setAttributeValueAtIndex(currentIndex, attributeName, value, true);
    }

    public void setAttributeValueAtIndex(int index, String attributeName, Object value) {
        setAttributeValueAtIndex(index, attributeName, value, false);
    }

    /**
     * Sets the attribute on the row at the index.
     *
     * @param isCurrentRow whether the row is the current row
     */
    protected void setAttributeValueAtIndex(int index, String attributeName, Object value, boolean isCurrentRow) {
        GenericType row = getChildProvider(index);
        if (row == null) {
            Trace.log(Utility.FrameworkLogger, Level.WARNING, GenericTypeIteratorAdapter.class, "setAttributeValue",
                      "No row at index {0} of iterator {1}; {2} not set", new Object[] { Integer.valueOf(index), id, attributeName });
            return;
        }
        row.setAttribute(attributeName, value);
    }

    /**
     * The attribute values of the current row.
     */
    public Object[] getCurrentValues() {
        GenericType row = getChildProvider(currentIndex);
        if (row == null) {
            return new Object[0];
        }
        Object[] values = new Object[row.getAttributeCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = row.getAttribute(i);
        }
        return values;
    }
}
