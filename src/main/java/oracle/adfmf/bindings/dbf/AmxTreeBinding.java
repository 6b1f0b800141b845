/*
 * Exposes the rows of a named iterator binding as a collection model for the UI, with columns
 * chosen by nodeDefinition metadata. The constructor builds a root accessor: a map from attribute
 * names to attribute bindings, dotted-path bindings and nested accessors, resolved recursively
 * through the node definitions. getCollectionModel reads the iterator's current range and derives
 * absolute row keys from the first row's index. It filters the providers through that accessor and
 * decides whether more rows exist. release drops the accessor, and toJSON serializes a freshly
 * built model each time.
 */
package oracle.adfmf.bindings.dbf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.GenericJavaBeanDataControlAdapter;
import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Binding for a tree element: the rows of its iterator binding (<code>IterBinding</code>) shown
 * through the attributes and accessors named by its node definitions. The UI reads it through the
 * collection model.
 */
public class AmxTreeBinding extends AmxControlBinding {

    /**
     * Attribute and tag names read from the metadata; AttrNames and Accessors each hold Item
     * children whose Value attribute carries one name.
     */
    private static final String ATTR_ID = "id";
    private static final String ATTR_ITER_BINDING = "IterBinding";
    private static final String ATTR_DEF_NAME = "DefName";
    private static final String TAG_NODE_DEFINITION = "nodeDefinition";
    private static final String TAG_ATTR_NAMES = "AttrNames";
    private static final String TAG_ACCESSORS = "Accessors";
    private static final String TAG_ITEM = "Item";
    private static final String ATTR_VALUE = "Value";

    /**
     * The tree element's definition; the id, IterBinding and nodeDefinition children are all read
     * from it on demand.
     */
    private final XmlAnyDefinition metadata;

    /**
     * The accessor of the root node definition; built by getRootAccessor(true).
     */
    AmxTreeNodeDefinitionAccessor m_rootAccessor = null;

    public AmxTreeBinding(XmlAnyDefinition def, AmxBindingContainer container) {
        super(container);
        this.metadata = def;
        // built at once, so the collection model and row maps can read it directly
        getRootAccessor(true);
    }

    /**
     * The binding id.
     */
    public String getName() {
        return (String)metadata.getAttributeValue(ATTR_ID);
    }

    public XmlAnyDefinition getMetadataDefinition() {
        return metadata;
    }

    /**
     * The iterator binding named by <code>IterBinding</code>.
     */
    public AmxExecutableBinding getExecutable() {
        // Resolves the IterBinding attribute through the inherited lookup by id, so a missing
        // attribute passes null to that lookup.
        return getExecutable((String)metadata.getAttributeValue(ATTR_ITER_BINDING));
    }

    public AmxIteratorBinding getIteratorBinding() {
        // A null executable passes through the cast as null.
        return (AmxIteratorBinding)getExecutable();
    }

    public BasicIterator getIterator() {
        AmxIteratorBinding iterBinding = getIteratorBinding();
        // Null when there is no iterator binding, which getCollectionModel treats as an empty
        // model.
        return (iterBinding != null) ? iterBinding.getIterator() : null;
    }

    /**
     * @param build whether to build the accessor when it does not exist yet
     * @return the accessor of the root node definition
     */
    public AmxTreeNodeDefinitionAccessor getRootAccessor(boolean build) {
        // With build false this may return null, for example after release until the next
        // getCollectionModel call rebuilds it.
        if (m_rootAccessor == null && build) {
            List nodeDefs = metadata.getChildDefinitions(TAG_NODE_DEFINITION);
            // The first nodeDefinition is the root; with none, the accessor's constructor returns
            // early and the map stays empty.
            XmlAnyDefinition rootDef = (nodeDefs != null && nodeDefs.size() > 0) ? (XmlAnyDefinition)nodeDefs.get(0) : null;
            // One visited set is shared by the whole recursion, so each node definition is used at
            // most once down the tree and cyclic accessors cannot recurse forever.
            m_rootAccessor = new AmxTreeNodeDefinitionAccessor(this, rootDef, nodeDefs, new HashSet());
        }
        return m_rootAccessor;
    }

    /**
     * The collection model of the current range of rows, as the UI reads it.
     */
    public AmxCollectionModel getCollectionModel() {
        AmxCollectionModel model = new AmxCollectionModel();
        model.setId("bindings." + getName());
        model.setAmxTreeBinding(this);
        model.setColumnAttributes(getRootAccessor(true));

        BasicIterator iterator = getIterator();
        if (iterator != null) {
            Object[] rows = iterator.currentSet();
            Object[] keys = new Object[rows.length];
            int start = 0;
            if (rows.length > 0) {
                // The first row's key gives the range's absolute start in the full row set; a
                // negative index or an IllegalArgumentException falls back to 0.
                Object firstKey = iterator.getProviderKey(rows[0], 0);
                try {
                    start = Math.max(0, iterator.getIndexFromKey(firstKey));
                } catch (IllegalArgumentException e) {
                    start = 0;
                }
            }
            for (int i = 0; i < rows.length; i++) {
                // Each key uses the absolute index, e.g. a range of 25 rows starting at row 50
                // gets indices 50 to 74.
                keys[i] = iterator.getProviderKey(rows[i], start + i);
            }
            // A shallow copy of the array, so the filtering works on its own array rather than the
            // one currentSet returned.
            Object[] providers = (Object[])rows.clone();
            model.setKeys(keys);
            model.setProviderMap(AmxCollectionModel.getFilteredKeyedProviders(iterator, this, providers, getRootAccessor(true), start));
            model.setRangeSize(iterator.getRangeSize());
            int total = iterator.getTotalRowCount();
            model.setTotalSize(total);

            // E.g. start 50, 25 rows, total 100 gives 75 < 100, so more; only when the range
            // reaches the total is a Java bean data control asked, using the iterator's Binds
            // attribute.
            boolean more = (start + rows.length) < total;
            if (!more && iterator.getDataControl() instanceof GenericJavaBeanDataControlAdapter) {
                String binds = (String)iterator.getMetadataDefinition().getAttributeValue("Binds");
                more = ((GenericJavaBeanDataControlAdapter)iterator.getDataControl()).isMoreDataAvailable(binds);
            }
            model.setHasMoreKeys(more);
        } else {
            // Without an iterator only the keys and the more flag are set; range and total size
            // stay at the model's defaults.
            model.setKeys(new Object[0]);
            model.setHasMoreKeys(false);
        }
        return model;
    }

    public void release() {
        // Cleared before the superclass release; a later getCollectionModel rebuilds the accessor
        // from the metadata.
        m_rootAccessor = null;
        super.release();
    }

    public Object toJSON() throws Exception {
        return getCollectionModel().toJSON();
    }

    /**
     * The attributes and accessors of one node definition, by attribute name: an
     * AmxTreeAttributeBinding per attribute, a TreeLinkedAttributeBinding per dotted attribute path
     * and a nested accessor per accessor.
     */
    public static class AmxTreeNodeDefinitionAccessor implements Map, JSONSerializable {
        /**
         * Insertion order keeps the AttrNames entries first, then Accessors, as listed in the
         * metadata, which is the order the JSON and column attributes show.
         */
        private final Map entries = new LinkedHashMap();

        AmxTreeNodeDefinitionAccessor(AmxTreeBinding tree, XmlAnyDefinition nodeDef, List allNodeDefs, Set visited) {
            if (nodeDef == null) {
                return;
            }
            String defName = (String)nodeDef.getAttributeValue(ATTR_DEF_NAME);
            // Marked before the accessors are resolved, so no child can resolve back to this
            // definition.
            visited.add(nodeDef);

            for (Iterator i = getItems(nodeDef, TAG_ATTR_NAMES).iterator(); i.hasNext();) {
                String attr = (String)i.next();
                // Only a dot after the first character makes a linked path: "department.name" is
                // linked, while ".x" or "name" gets a plain attribute binding. A repeated name
                // replaces the earlier entry.
                if (attr.indexOf('.') > 0) {
                    entries.put(attr, new TreeLinkedAttributeBinding(attr));
                } else {
                    entries.put(attr, new AmxTreeAttributeBinding(attr, tree, defName));
                }
            }

            for (Iterator i = getItems(nodeDef, TAG_ACCESSORS).iterator(); i.hasNext();) {
                String accessor = (String)i.next();
                // An accessor with no unvisited matching definition is left out of the map.
                XmlAnyDefinition childDef = findNodeDefinition(nodeDef, accessor, allNodeDefs, visited);
                if (childDef != null) {
                    entries.put(accessor, new AmxTreeNodeDefinitionAccessor(tree, childDef, allNodeDefs, visited));
                }
            }
        }

        /**
         * Collects the Value of each Item under the tag, skipping Items without one; a missing tag
         * gives an empty list.
         */
        private static List getItems(XmlAnyDefinition nodeDef, String tag) {
            List result = new ArrayList();
            XmlAnyDefinition names = nodeDef.getChildDefinition(tag);
            if (names != null) {
                List items = names.getChildDefinitions(TAG_ITEM);
                for (Iterator i = items.iterator(); i.hasNext();) {
                    Object value = ((XmlAnyDefinition)i.next()).getAttributeValue(ATTR_VALUE);
                    if (value != null) {
                        result.add(value.toString());
                    }
                }
            }
            return result;
        }

        /**
         * The node definition of an accessor: the one whose DefName is the accessor's bean class,
         * else the next unused node definition.
         */
        private static XmlAnyDefinition findNodeDefinition(XmlAnyDefinition nodeDef, String accessor, List allNodeDefs,
                                                           Set visited) {
            String parentDefName = (String)nodeDef.getAttributeValue(ATTR_DEF_NAME);
            String beanClass = null;
            if (parentDefName != null) {
                try {
                    // The parent's DefName is looked up as a bean definition to learn the bean
                    // class the accessor returns.
                    JavaBeanDefinition beanDef = MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(parentDefName);
                    AccessorAttributeDefinition accessorDef = (beanDef != null) ? beanDef.getAccessorAttributeDefinition(accessor) : null;
                    beanClass = (accessorDef != null) ? accessorDef.getBeanClass() : null;
                } catch (Exception e) {
                    beanClass = null;
                }
            }
            if (beanClass != null) {
                for (Iterator i = allNodeDefs.iterator(); i.hasNext();) {
                    XmlAnyDefinition candidate = (XmlAnyDefinition)i.next();
                    // The first unvisited definition whose DefName equals the bean class wins,
                    // wherever it sits in the list.
                    if (!visited.contains(candidate) && beanClass.equals(candidate.getAttributeValue(ATTR_DEF_NAME))) {
                        return candidate;
                    }
                }
            }
            // Fallback by document order: for definitions [A, B, C] with parent A and B already
            // visited, C is chosen; a parent missing from the list gives -1, so the search starts
            // at the first definition.
            int index = allNodeDefs.indexOf(nodeDef);
            for (int i = index + 1; i < allNodeDefs.size(); i++) {
                XmlAnyDefinition candidate = (XmlAnyDefinition)allNodeDefs.get(i);
                if (!visited.contains(candidate)) {
                    return candidate;
                }
            }
            return null;
        }

        /**
         * The attribute entries as JSON: attribute bindings and nested accessors serialize
         * themselves, a linked attribute by its id as label.
         */
        public Object toJSON() throws Exception {
            JSONObject json = new JSONObject();
            for (Iterator i = entries.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry)i.next();
                Object value = entry.getValue();
                // Values that serialize themselves, such as nested accessors, are embedded; a
                // linked path becomes an object holding only its id under the label key, and any
                // other value is omitted.
                if (value instanceof JSONSerializable) {
                    json.put((String)entry.getKey(), ((JSONSerializable)value).toJSON());
                } else if (value instanceof TreeLinkedAttributeBinding) {
                    JSONObject linked = new JSONObject();
                    linked.put(AmxTreeAttributeBinding.LABEL_KEY, ((TreeLinkedAttributeBinding)value).getAttributeId());
                    json.put((String)entry.getKey(), linked);
                }
            }
            return json;
        }

        /**
         * The Map methods delegate to the entries, so callers' puts and removes change what the
         * collection model and toJSON see.
         */
        public int size() {
            return entries.size();
        }

        public boolean isEmpty() {
            return entries.isEmpty();
        }

        public boolean containsKey(Object key) {
            return entries.containsKey(key);
        }

        public boolean containsValue(Object value) {
            return entries.containsValue(value);
        }

        public Object get(Object key) {
            return entries.get(key);
        }

        public Object put(Object key, Object value) {
            return entries.put(key, value);
        }

        public Object remove(Object key) {
            return entries.remove(key);
        }

        public void putAll(Map m) {
            entries.putAll(m);
        }

        public void clear() {
            entries.clear();
        }

        public Set keySet() {
            return entries.keySet();
        }

        public Collection values() {
            return entries.values();
        }

        public Set entrySet() {
            return entries.entrySet();
        }
    }

    /**
     * An attribute reached through accessors of the row, named by a dotted path such as
     * <code>department.name</code>.
     */
    public static class TreeLinkedAttributeBinding {
        private final String attributeId;

        public TreeLinkedAttributeBinding(String attributeId) {
            this.attributeId = attributeId;
        }

        public String getAttributeId() {
            return attributeId;
        }

        /**
         * Follows the path from the provider; null when a step has no value.
         */
        public Object getValue(GenericType provider) {
            // Each path step needs the current value to be a GenericType. For "department.name"
            // the provider's department is read and then its name; a null or non-GenericType
            // department yields null. An id with no tokens returns the provider itself.
            Object value = provider;
            StringTokenizer path = new StringTokenizer(attributeId, ".");
            while (path.hasMoreTokens()) {
                if (!(value instanceof GenericType)) {
                    return null;
                }
                value = ((GenericType)value).getAttribute(path.nextToken());
            }
            return value;
        }
    }
}
