/*
 * Defines the container-side operations of an iterator binding: metadata and provider access, row
 * navigation, row creation and removal, and attribute reads and writes. IteratorHandler first
 * selects a row with setCurrentIndexWithKey and then calls the row operations that act on the
 * current row.
 */
package oracle.adfmf.bindings.iterator;

import java.util.Map;

import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * BasicIterator interface for the container/runtime version of iterator bindings.
 * The JavaScript client effectively invokes methods on this interface, implemented
 * by one of the iterator implementations on the container side.
 */
public interface BasicIterator {

    public XmlAnyDefinition getMetadataDefinition();

    public void setMetadataDefinition(XmlAnyDefinition metadata);

    public DataControl getDataControl();

    public Object getDataProvider();

    /**
     * Maps row keys to row providers; the variable adapter returns one entry, from key 0 to the
     * binding container.
     */
    public Map getProviderMap();

    public void setDataProvider(Object provider);

    public Object getDataProvider(XmlAnyDefinition instanceDef);

    public BindingContainer getBindingContainer();

    public void refresh();

    public void refresh(boolean forceRefresh);

    //navigation operations
    public boolean hasNext();

    public boolean hasPrevious();

    public Object first();

    public Object previous();

    public Object[] previousSet();

    public Object next();

    public Object[] nextSet();

    public Object last();

    public Object[] currentSet();

    /**
     * fetchSetRelativeTo passes true here for the "previous" set and false for the "current" and
     * "next" sets.
     */
    public Object[] getSetAt(Object rowKeyObj, boolean includeCurrentRow);

    public int getCurrentIndex();

    public void setCurrentIndex(int index);

    public void setCurrentIndexWithKey(Object key);

    public void setCurrentRowWithKey(String key);

    public void setCurrentRowWithKeyValue(String key);

    public int getTotalRowCount();

    /**
     * fetchSetRelativeTo treats a negative range size as a request for the total row count.
     */
    public int getRangeSize();

    public void setRangeSize(int rangeSize);

    public Object getCurrentRow();

    public Object getCurrentRowKey();

    public Object getProviderKey(Object row, int index);

    /**
     * fetchSetRelativeTo turns this index into a start offset: index minus set size when the index
     * is larger, so 25 and 10 give 15, and otherwise 0.
     */
    public int getIndexFromKey(Object rowKey);

    /**
     * The variable adapter returns a single key, 0, for its only row.
     */
    public Object[] getKeys();

    public Object createInsertRow();

    public Object createRow(boolean replaceCurrentRow);

    public Object createRow();

    public Object createRowWithData(Object newRow, boolean replaceCurrentRow);

    public Object removeCurrentRow();

    public Object removeRowWithKey(String key);

    //attribute operations
    public Class getAttributeType(String attributeNameStr);

    public boolean isUpdateable(String attributeNameStr);

    public Object getExtendedAttributeInfo(Object rowKey, String attributeNameStr);

    /**
     * Reads from the current row; the variable adapter creates the variable from its metadata
     * default on first read and returns null for an undefined name.
     */
    public Object getAttributeValue(String attributeNameStr);

    public void setAttributeValue(String attributeNameStr, Object value);

    public Object getAttributeValueAtIndex(int rowIndex, String attributeNameStr);

    public Object[] getCurrentValues();

    public String getId();
}
