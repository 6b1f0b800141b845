package oracle.adfmf.bindings.dbf;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.amx.event.SelectionEvent;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.JavaBeanObject;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericTypeIteratorAdapter;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Extension Model for AMX data collections, used by the framework
 * to provide canonical (JavaScript) based access to the collection
 *
 * AmxCollectionModel manages the collection and provides accessor methods to the
 * UI layer.
 */
public class AmxCollectionModel implements JSONSerializable {
    /**
     * Key under which this model is exposed to the UI layer.
     */
    public static final String COLLECTION_MODEL_NAME = "collectionModel";

    public static final String PROVIDER_MAP_KEY = "providers";
    public static final String KEYS_KEY = "keys";
    public static final String TREE_BINDING_KEY = "bindingsDefinition";
    public static final String RANGE_SIZE_KEY = "rangeSize";
    public static final String TOTAL_SIZE_KEY = "totalSize";
    public static final String TREE_BINDINGS_KEY = "treeNodeBindings";
    public static final String COLUMN_ATTRIBUTES_KEY = "columnAttributes";
    public static final String ID_KEY = "id";
    public static final String DOT_TYPE_KEY = ".type";
    public static final String TREE_BINDINGS_TYPE = "TreeBindings";
    public static final String TREE_NODE_BINDINGS_TYPE = "TreeNodeBindings";
    public static final String SELECTEDROW_KEY = "selectedRow";
    public static final String HASMOREKEYS_KEY = "hasMoreKeys";




    protected Map providerMap = new HashMap();
    protected Map treeBinding;  //the TreeBinding metadata
    protected AmxTreeBinding.AmxTreeNodeDefinitionAccessor columnAttributes;
    protected Object[] orderedKeys;
    protected int rangeSize;
    protected int totalSize;
    protected String id = "";
    protected AmxTreeBinding amxTreeBinding;
    protected boolean hasMoreKeys = true;




    /**
     * Static method Build a SparseProviderMap out of the providers of the given key set
     * @param iterator
     * @param binding
     * @param keys
     * @param rootAccessor
     * @param startIndex
     * @return
     */
    public static Map getFilteredKeyedProviders(BasicIterator iterator, AmxTreeBinding binding, Object[] keys,
                                                AmxTreeBinding.AmxTreeNodeDefinitionAccessor rootAccessor, int startIndex) {
        // Declared outside the loop so the warning below can name the key; when getProviderKey
        // itself throws, it still holds the previous entry's key, or null on the first entry.
        Object key = null;
        Map newProvs = new SparseProviderMap(binding.getName());
        for (int i = 0; i < keys.length; i++) {
            try {
                // Keys are relative to the loaded window, so the iterator is given the absolute
                // position: with startIndex 20, the fourth key (i = 3) is looked up at 23.
                key = iterator.getProviderKey(keys[i], i + startIndex);
                // GenericType entries are replaced in the caller's keys array by their attribute
                // maps, so the array is changed in place.
                if(keys[i] instanceof GenericType) {
                    ProviderExtendedAttrMap map = new ProviderExtendedAttrMap(key);
                    extractAttributeValues(map, rootAccessor, (GenericType)keys[i]);
                    // Set only after extraction, so the puts made while filling the map stay local
                    // and are not written back to the provider one by one.
                    map.setTreeBindingWeakReference(binding.getName());
                    keys[i] = map;
                }
                newProvs.put(key, keys[i]);
            } catch (Throwable t) {
                Utility.FrameworkLogger.warning("Problem filtering " + key + " -- error: " + t);
            }
        }
        return newProvs;
    }

    /**
     * Private method which gets the list index from the provided key
     * @param iterator
     * @param key
     * @return the index, or -1 if the key cannot be resolved
     */
    private static int getActualIndexFromKey(GenericTypeIteratorAdapter iterator, Object key) {
        // -1 is the rule for an unresolvable key; callers test for a negative index.
        int i = 0;
        try {
            // an unresolvable key surfaces as an IllegalArgumentException
            i = iterator.getIndexFromKey(key);
        } catch (IllegalArgumentException iae) {
            i = -1;
        }
        return i;
    }

    /**
     * Private method to try to return child provider of GenericTypeIteratorAdapter
     * @param binding
     * @param key
     * @return
     */
    private static GenericType getActualProviderFromKey(AmxTreeBinding binding, Object key) {
        // Stays null when the iterator is not a GenericTypeIteratorAdapter or the key cannot be
        // resolved.
        GenericType prov = null;
        BasicIterator iterator = binding.getIteratorBinding().getIterator();
        if(iterator instanceof GenericTypeIteratorAdapter) {
             GenericTypeIteratorAdapter itrAdapter = (GenericTypeIteratorAdapter)iterator;
             int i = getActualIndexFromKey(itrAdapter, key);
             if (i < 0)
                 return null;
             prov = itrAdapter.getChildProvider(i);
        }
        return prov;
    }

    /**
     * JavaBeanObject can answer directly. Other providers are judged by count alone, so a
     * collection holding one element is treated as a singleton, since a count of 1 is not greater
     * than 1.
     */
    private static boolean isAttributeCollection(GenericType provider, String attr) {
        boolean isCollection = false;
        if (provider instanceof JavaBeanObject) {
            isCollection = ((JavaBeanObject)provider).isAttributeCollection(attr);
        } else {
            isCollection = provider.getAttributeCount(attr) > 1;
            Trace.log(Utility.FrameworkLogger, Level.FINE, AmxCollectionModel.class, "isAttributeCollection",
                      "Cannot determine if provider is a collection or a singleton - " + "serialization may not be reliable");
        }
        return isCollection;
    }

    private static void extractAttributeValuesForItem(Map map, GenericType provider, String attr) {
        if (isAttributeCollection(provider, attr)) {
            int count = provider.getAttributeCount(attr);
            Object[] attrs = new Object[count];
            for (int j = 0; j < count; j++) {
                attrs[j] = provider.getAttribute(attr, j);
            }
            // An empty collection, or one holding a single null, leaves the attribute out of the
            // map instead of putting an empty or all-null array.
            if(count == 0 || (count == 1 && attrs[0] == null))
                return;
            map.put(attr, attrs);
        } else {
            map.put(attr, provider.getAttribute(attr));
        }
    }

    private static void extractAttributeValuesForAccessor(Map map, GenericType provider, String attrId, AmxTreeBinding.AmxTreeNodeDefinitionAccessor accessor) {
        if (isAttributeCollection(provider, attrId)) {
            int count = provider.getAttributeCount(attrId);
            // One map per element. Null elements become null slots, and non-null elements that are
            // not GenericType stay as empty maps.
            Map[] attrValues = new HashMap[count];
            for (int vCnt = 0; vCnt < count; vCnt++) {
                attrValues[vCnt] = new HashMap();
                Object tempProvider = provider.getAttribute(attrId, vCnt);
                if (tempProvider instanceof GenericType) {
                    extractAttributeValues(attrValues[vCnt], accessor, (GenericType)tempProvider);
                } else if (tempProvider == null) {
                    attrValues[vCnt] = null;
                }

            }
            // Same rule as for plain attributes: nothing is put for an empty collection or a lone
            // null element.
            if(count == 0 || (count == 1 && attrValues[0] == null))
                return;
            map.put(attrId, attrValues);
        } else {
            // A singleton value that is not a GenericType is not put at all, so the attribute is
            // absent instead of null.
            Object tempProvider = provider.getAttribute(attrId);
            if (tempProvider instanceof GenericType) {
                Map attrValues = new HashMap();
                extractAttributeValues(attrValues, accessor, (GenericType)tempProvider);
                map.put(attrId, attrValues);
            }
        }
    }

    /**
     * Only attributes named in the accessor definition are copied. Entries of any other binding
     * kind are ignored.
     */
    private static void extractAttributeValues(Map map, AmxTreeBinding.AmxTreeNodeDefinitionAccessor accessor,
                                               GenericType provider) {

        for(Map.Entry entry : (Set<Map.Entry>)accessor.entrySet()) {
            String attrId = (String)entry.getKey();
            Object element = entry.getValue();
            if(element instanceof AmxTreeAttributeBinding) {
                extractAttributeValuesForItem(map, provider, attrId);
            } else if(element instanceof AmxTreeBinding.AmxTreeNodeDefinitionAccessor) {
                extractAttributeValuesForAccessor(map, provider, attrId, (AmxTreeBinding.AmxTreeNodeDefinitionAccessor)element);
            } else if(element instanceof AmxTreeBinding.TreeLinkedAttributeBinding) {

                // A linked attribute is stored under its own attribute id, which can differ from
                // the definition key.
                map.put(((AmxTreeBinding.TreeLinkedAttributeBinding)element).getAttributeId(), ((AmxTreeBinding.TreeLinkedAttributeBinding)element).getValue(provider));
            }

        }
    }

    public AmxCollectionModel() {
        super();
    }

    /**
     * setId sets the Id of the data collection.  For e.g. "foo" will be used by
     * the UI as a root level key to the collectionModel data. "bindings" is a
     * special key used for the pageModel data, this key is reserved to the AMX framework.
     * @param id
     */
    public void setId(String id) {
       this.id = id;
    }

    /**
      * getId
      * @return id value
      */
    public String getId() {
        return id;
    }

    /**
     * sets public accessor for the Provider MAP
     * @param providerMap
     */
    public void setProviderMap(Map providerMap) {
        this.providerMap = providerMap;
    }

    /**
      * getProviderMap method will return the provider MAP collection
      * @return
      */
    public Map getProviderMap() {
        return providerMap;
    }

    /**
     * getProviders method will return the provider MAP collection
     * @return
     */
    public Map getProviders() {
        return providerMap;
    }



    /**
     * Public method AmxCollectionModel.setKeys sets the current ordered keys for the collection
     * @param keys  an array of key values
     */
    public void setKeys(Object[] keys) {
        this.orderedKeys = keys;
    }

    /**
      * Public method AmxCollectionModel.getKeys returns the current ordered key set for the dataset
      * @return key set array
      */
    public Object[] getKeys() {
        return orderedKeys;
    }

    /**
     * Built as container name, dash, binding name, for example "page1-items". Null when there is
     * no tree binding or container, so no selection is read or stored.
     */
    private String getSelectedRowKey() {
        String selectedRowKey = null;
        if (amxTreeBinding != null) {
            AmxBindingContainer container = (AmxBindingContainer)amxTreeBinding.getContainer();
            if (container != null)
                selectedRowKey = container.getName() + "-" + amxTreeBinding.getName();
        }
        return selectedRowKey;
    }

    /**
     * Public method AmxCollectionModel.getSelectedRow returns the selected row stored
     * in the binding context for this data collection
     * @return the selected row, or null if none is stored
     */
    public Object[] getSelectedRow() {
        String key = getSelectedRowKey();
        if (key != null) {
            // A value under the key that is not an Object[] is treated as no selection.
            Object rtn = EmbeddedFeatureContext.getInstance().getBindingContext().get(key);
            if (rtn instanceof Object[])
                return (Object[])rtn;
        }
        return null;
    }

    /**
     * Public method AmxCollectionModel.setSelectedRow stores the selected row
     * in the binding context for this data collection
     * @param row
     */
    public void setSelectedRow(Object[] row) {
        String key = getSelectedRowKey();
        // Without a key the selection is dropped silently.
        if (key != null) {
            EmbeddedFeatureContext.getInstance().getBindingContext().put(key, row);
        }
    }


    /**
     * Public method AmxCollectionModel.getTreeBinding returns the metadata for this collection
     * @return
     */
    public Map getTreeBinding() {
        return treeBinding;
    }

    /**
     * Public setter for the metadata definition of this collectionModel
     * @param treeBinding
     */
    public void setTreeBinding(Map treeBinding) {
        this.treeBinding = treeBinding;
    }


    /**
     * Public method AmxCollectionModel.getRangeSize returns the range size of
     * this model
     * @return
     */
    public int getRangeSize() {
        return rangeSize;
    }
    /**
     * Public method AmxCollectionModel.setRangeSize sets the range size of this model
     * @param rangeSize
     */
    public void setRangeSize(int rangeSize) {
        this.rangeSize = rangeSize;
    }

    /**
     * Public method AmxCollectionModel.getTotalSize returns the size of this
     * model
     * @return
     */
    public int getTotalSize() {
        return totalSize;
    }
    /**
     * Public method AmxCollectionModel.setTotalSize sets the total size of this model
     * @param totalSize
     */
    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Getter for hasMoreKeys flag
     * @return
     */
    public boolean getHasMoreKeys() {
        return hasMoreKeys;
    }

    /**
     * Set the hasMoreKeys flag for this treebinding
     * @param hasMoreKeys
     */
    public void setHasMoreKeys(boolean hasMoreKeys) {
        this.hasMoreKeys = hasMoreKeys;
    }

    /**
     * Public getter for the root Tree Node Definition Accessor of a TreeBinding
     * @return
     */
    public AmxTreeBinding.AmxTreeNodeDefinitionAccessor getColumnAttributes() {
        return columnAttributes;
    }

    /**
     * Public setter for the root Tree Node Definition Accessor of a TreeBinding
     * @param attributes
     */
    public void setColumnAttributes(AmxTreeBinding.AmxTreeNodeDefinitionAccessor attributes) {
        this.columnAttributes = attributes;
    }


    /**
     * Public method getTreeNodeBindings returns this collection model as the tree node bindings
     * @return
     */
    public Object getTreeNodeBindings() {
        return this;
    }

   /**
    * makeCurrent is public method used by the AMX tag to 'make current' a certain row
    * @param selectionEvent
    */
    public void makeCurrent(SelectionEvent selectionEvent) {
        String[] rowKeys = selectionEvent.getSelectedRowKeys();
        if (rowKeys != null) {
            if (rowKeys.length == 1) {
                // The id is evaluated as an EL expression; id "foo" becomes "#{foo}". It must
                // resolve to an AmxTreeBinding.
                AmxTreeBinding treeBinding =
                    (AmxTreeBinding)AdfmfJavaUtilities.evaluateELExpression("#{" +
                        id + "}");
                treeBinding.getIterator().setCurrentRowWithKey(rowKeys[0]);
            } else if (rowKeys.length == 0) {
                // Zero or several keys are only logged; the current row is left unchanged.
                Trace.log(Utility.FrameworkLogger, Level.INFO,  AmxCollectionModel.class, "makeCurrent", "Trying to call collectionModel.makeCurrent with 0 keys.");
            } else if (rowKeys.length > 1) {
                Trace.log(Utility.FrameworkLogger, Level.INFO,  AmxCollectionModel.class, "makeCurrent", "Trying to call collectionModel.makeCurrent with multiple keys.");
            }
        }
    }

    /**
     * Private convenience method to cast a key object to a String
     * @param keys
     * @return
     */

    final private String[] toStringArray(Object[] keys) {
        String[] retStrArray = null;
        try {
            // Any conversion failure is reported as ADF-MF-11089, carrying this collection's id.
            retStrArray = Utility.toStringArray(keys, false);
        } catch (Exception e) {
            throw new AdfException("ERROR",
                                   "oracle.adfmf.resource.CDCErrorBundle",
                                   "ADF-MF-11089",
                                   new Object[] { id });

        }
        return retStrArray;
    }
    /**
     * Public method toJSON will return a JSON representation of the collectionModel
     * @return
     */
    public Object toJSON() {
        // A failure while serializing is logged only, and the object is returned with whatever
        // keys were put before it.
        JSONObject json = new JSONObject();
        try {
            // Built completely before it is attached, so a failure here, such as key conversion,
            // leaves the treeNodeBindings entry out entirely.
            JSONObject treeNodeBindings = new JSONObject();
            treeNodeBindings.put(PROVIDER_MAP_KEY, JSONBeanSerializationHelper.toJSON(providerMap));
            treeNodeBindings.put(KEYS_KEY, JSONBeanSerializationHelper.toJSON(toStringArray(orderedKeys)));
            treeNodeBindings.put(DOT_TYPE_KEY, TREE_NODE_BINDINGS_TYPE);
            treeNodeBindings.put(HASMOREKEYS_KEY, hasMoreKeys);

            json.put(TREE_BINDINGS_KEY, treeNodeBindings);
            if (columnAttributes != null)
                json.put(COLUMN_ATTRIBUTES_KEY, columnAttributes.toJSON());
            json.put(ID_KEY, id);
            json.put(DOT_TYPE_KEY, TREE_BINDINGS_TYPE);
            // The selection is read from the binding context on every call, not from a field.
            json.put(SELECTEDROW_KEY, JSONBeanSerializationHelper.toJSON(getSelectedRow()));
        } catch (Exception e) {
            if(Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                Trace.log(Utility.FrameworkLogger, this.getClass(), "toJSON", e);
            }
        }
        return json;
    }

    public AmxTreeBinding getAmxTreeBinding() {
        return amxTreeBinding;
    }

    public void setAmxTreeBinding(AmxTreeBinding treeBinding) {
        amxTreeBinding = treeBinding;
    }


    /**
     * SparseProviderMap is a shim that gives a map of the providers for the collection
     * sized to the datamodel.
     */
    private static class SparseProviderMap extends HashMap {

        private String treeBindingId = null;


        public SparseProviderMap(String treeBindingId) {
            super();
            this.treeBindingId = treeBindingId;
        }

        /**
         * A missing entry is built on first access from the live binding, found by name among
         * "bindings", and then cached. A stored null value is rebuilt the same way.
         */
        public Object get(Object oKey) {
            Object ret = super.get(oKey);
            if(ret == null) {
                ProviderExtendedAttrMap newMap = new ProviderExtendedAttrMap(oKey);
                AmxTreeBinding treeBinding =
                    (AmxTreeBinding)((Map)AdfmfJavaUtilities.getAdfELContext().evaluateVariable("bindings")).get(treeBindingId);
                GenericType provider = getActualProviderFromKey(treeBinding, oKey);
                if (provider == null)
                    return null;
                extractAttributeValues(newMap, treeBinding.m_rootAccessor, provider);
                // Set after extraction for the same reason as in getFilteredKeyedProviders: the
                // initial fill is not written back.
                newMap.setTreeBindingWeakReference(treeBindingId);
                super.put(oKey, newMap);
                ret = newMap;
            }
            return ret;
        }
    }

    /**
     * ProviderExtendedAttrMap is a map shim that holds attributes of a provider with values plus any
     * extended helper attributes for provider level binding without the JSO
     *
     */
    private static class ProviderExtendedAttrMap extends HashMap {
        public static final String ROWKEY_PROPERTY = "rowKey";
        public static final String INDEX_PROPERTY = "index";

        private final Object outerKey;
        private String treeBindingId = null;


        public ProviderExtendedAttrMap(Object oKey) {
            this.outerKey = oKey;
        }

        /**
         * "rowKey" and "index" are synthesized unless they were stored explicitly. Because of the
         * containsKey checks, an explicitly stored null stays null.
         */
        public Object get(Object key) {
            Object ret = super.get(key);
            if(ret == null) {
                if(ROWKEY_PROPERTY.equals(key) && !this.containsKey(ROWKEY_PROPERTY)) {
                    ret = this.outerKey;
                } else if(INDEX_PROPERTY.equals(key) && !this.containsKey(INDEX_PROPERTY)) {
                    // The index is looked up from the iterator on each read, so it follows the
                    // current row order. It is null when no binding id is set or the binding is
                    // not found.
                    if(Utility.isNotEmpty(treeBindingId)) {
                        AmxTreeBinding binding = (AmxTreeBinding)((Map)AdfmfJavaUtilities.getAdfELContext().evaluateVariable("bindings")).get(treeBindingId);
                        if(binding != null) {
                            BasicIterator itr = binding.getIterator();
                            ret = new Integer (itr.getIndexFromKey(this.outerKey));
                        }
                    }
                }
            }
            return ret;
        }

        /**
         * The value is kept in the map first and stays there even if writing it to the provider
         * fails. Until a tree binding id is set, puts are local only.
         */
        public Object put(Object oKey, Object value) {
            super.put(oKey, value);
            try {
                if(treeBindingId != null) {
                    AmxTreeBinding treeBinding = (AmxTreeBinding)((Map)AdfmfJavaUtilities.getAdfELContext().evaluateVariable("bindings")).get(treeBindingId);
                    BasicIterator iterator = treeBinding.getIteratorBinding().getIterator();
                    if(iterator instanceof GenericTypeIteratorAdapter) {
                        GenericTypeIteratorAdapter itAdpt = (GenericTypeIteratorAdapter)iterator;
                        int i = getActualIndexFromKey(itAdpt, this.outerKey);
                        if(i > -1) {
                            // Attribute names must be Strings. Rows whose key no longer resolves
                            // are not written.
                            itAdpt.setAttributeValueAtIndex(i, (String)oKey, value);
                        }
                    }
                }
            } catch (AdfException e) {
                Trace.log(Utility.FrameworkLogger, Level.INFO, ProviderExtendedAttrMap.class, "put", "Failed to set a provider attribute - {0}, on provider keyed with - {1}" ,
                          new Object[]{oKey, this.outerKey});
                // The failure is logged with the attribute and row key, then rethrown to the
                // caller.
                throw e;
            }
            return value;
        }

        public void setTreeBindingWeakReference(String treeBindingId) {
            this.treeBindingId = treeBindingId;
        }


    }
}
