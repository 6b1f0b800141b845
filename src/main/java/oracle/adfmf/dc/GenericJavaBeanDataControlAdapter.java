package oracle.adfmf.dc;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.amx.event.RangeChangeEvent;
import oracle.adfmf.amx.event.RangeChangeListener;
import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.OperationBinding;
import oracle.adfmf.bindings.OperationDelegate;
import oracle.adfmf.bindings.OperationParameter;
import oracle.adfmf.bindings.dbf.AmxExecutableBinding;
import oracle.adfmf.bindings.dbf.AmxInvokeMethod;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.bean.ConcreteJavaBeanObjectBase;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeListener;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Data control over a java bean data provider. The provider is the root of the data; iterators are
 * built over its collection attributes (named by the iterator's <code>Binds</code>) or over the
 * current row of a master iterator.
 */
public class GenericJavaBeanDataControlAdapter implements DataControl, RangeChangeListener {

    private static final String ITERATOR_ID_ATTRIBUTE = "id";
    private static final String BINDS_ATTRIBUTE = "Binds";
    private static final String MASTER_BINDING_ATTRIBUTE = "MasterBinding";
    private static final String BEAN_CLASS_ATTRIBUTE = "BeanClass";

    protected Object provider = null;
    protected XmlAnyDefinition metadataDef = null;
    protected MetaDataFrameworkManager mdfm = MetaDataFrameworkManager.getInstance();

    private String name = null;
    private final DataProviderManager dataProviderManager = new DataProviderManager();

    /**
     * Current row index per iterator id.
     */
    private final Map currentRows = new HashMap();

    /**
     * Whether more rows can be had for a provider key, as last reported through addProviders.
     */
    private final Map moreDataAvailable = new HashMap();

    public GenericJavaBeanDataControlAdapter() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Disposes the provider and drops the iterator registrations and recorded rows.
     */
    public void release() {
        if (provider instanceof ConcreteJavaBeanObjectBase) {
            ((ConcreteJavaBeanObjectBase)provider).dispose();
        }
        dataProviderManager.release();
        synchronized (currentRows) {
            currentRows.clear();
        }
        synchronized (moreDataAvailable) {
            moreDataAvailable.clear();
        }
        provider = null;
    }

    public XmlAnyDefinition getMetadataDefinition() {
        return metadataDef;
    }

    public void setMetadataDefinition(XmlAnyDefinition metadataDefinition) {
        this.metadataDef = metadataDefinition;
    }

    /**
     * Creates a virtual java bean object for the bean class of the given iterator definition.
     *
     * @return the provider, or null if the definition names no known bean class
     */
    public Object createDataProvider(XmlAnyDefinition definition) {
        BeanBindingIteratorBaseDefinition iterDef = testIncomingIteratorMetadataDef(definition);
        if (iterDef == null) {
            return null;
        }
        JavaBeanDefinition beanDef = mdfm.getJavaBeanDefinitionByName(iterDef.getBeanClass());
        if (beanDef == null) {
            return null;
        }
        return new VirtualJavaBeanObject(beanDef.getPackage(), beanDef.getId(), beanDef);
    }

    public Object getDataProvider() {
        return provider;
    }

    public void setDataProvider(Object dataProvider) {
        this.provider = dataProvider;
    }

    /**
     * The provider (root) object of this data control, as the instance operations are invoked on.
     */
    public Object getWrappedDataProvider() {
        return provider;
    }

    /**
     * The provider of an iterator: the current row of its master iterator when it has a
     * <code>MasterBinding</code>, else the provider of this data control (created from the
     * definition when there is none yet).
     */
    public Object getDataProvider(XmlAnyDefinition providerDef, BindingContainer container) {
        if (providerDef != null && container instanceof Map) {
            String master = (String)providerDef.getAttributeValue(MASTER_BINDING_ATTRIBUTE);
            if (Utility.isNotEmpty(master)) {
                Object masterBinding = ((Map)container).get(master);
                if (masterBinding instanceof AmxExecutableBinding) {
                    BasicIterator masterIter = ((AmxExecutableBinding)masterBinding).getIterator();
                    if (masterIter != null) {
                        return masterIter.getCurrentRow();
                    }
                }
                log(Level.WARNING, "getDataProvider", "Master binding {0} of iterator {1} not found",
                    new Object[] { master, providerDef.getAttributeValue(ITERATOR_ID_ATTRIBUTE) });
            }
        }
        if (provider == null) {
            provider = createDataProvider(providerDef);
        }
        return provider;
    }

    /**
     * Builds the iterator over the given provider and registers its listeners and provider key
     * under the container name and iterator id.
     */
    public BasicIterator getIteratorBinding(Object dataProvider, XmlAnyDefinition definition, BindingContainer container) {
        GenericType root = toGenericType(dataProvider);
        if (provider instanceof ConcreteJavaBeanObjectBase) {
            ((ConcreteJavaBeanObjectBase)provider).setDataProviderManager(dataProviderManager);
        }

        BasicIterator iterator = new JavaBeanObjectIteratorAdapter(this, definition, container, root);
        registerIterator(iterator, definition, container);
        return iterator;
    }

    /**
     * Registers the listeners and the provider key of an iterator with the data provider manager.
     */
    protected void registerIterator(BasicIterator iterator, XmlAnyDefinition definition, BindingContainer container) {
        String containerId = (container != null) ? container.getName() : null;
        String iteratorId = (definition != null) ? (String)definition.getAttributeValue(ITERATOR_ID_ATTRIBUTE) : null;
        if (iterator instanceof ProviderChangeListener) {
            dataProviderManager.addIteratorProviderChangeListener(containerId, iteratorId, (ProviderChangeListener)iterator);
        }
        if (iterator instanceof PropertyChangeListener) {
            dataProviderManager.addIteratorPropertyChangeListener(containerId, iteratorId, (PropertyChangeListener)iterator);
        }
        if (definition != null) {
            dataProviderManager.addIteratorKey(containerId, iteratorId, (String)definition.getAttributeValue(BINDS_ATTRIBUTE));
        }
    }

    private static GenericType toGenericType(Object dataProvider) {
        if (dataProvider == null || dataProvider instanceof GenericType) {
            return (GenericType)dataProvider;
        }
        return ConcreteJavaBeanObjectBase.newInstance(null, dataProvider.getClass(), dataProvider);
    }

    /**
     * Runs the operation through the operation delegate registered for it with the feature.
     *
     * @return true if a delegate ran the operation
     */
    public boolean invokeOperation(Map input, OperationBinding binding) {
        AmxInvokeMethod methodInfo = (AmxInvokeMethod)binding.getOperationInfo();
        if (methodInfo == null) {
            return false;
        }
        OperationDelegate delegate =
            EmbeddedFeatureContext.getInstance().getOperationDelegateManager().getCustomOperation(this, getName(),
                                                                                                 methodInfo.getOperationName());
        if (delegate == null) {
            if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                log(Level.WARNING, "invokeOperation", "ADF-MF-11004",
                    new Object[] { methodInfo.getOperationName(), methodInfo.getOperationName() });
            }
            return false;
        }
        methodInfo.setResult(delegate.execute(methodInfo.getInvokeInstance(), binding.getParamsMap()));
        return true;
    }

    public void setCurrentRowForIterator(String iteratorName, int currentRow) {
        synchronized (currentRows) {
            currentRows.put(iteratorName, Integer.valueOf(currentRow));
        }
    }

    /**
     * @return the recorded row of the iterator, or -1 if none is recorded
     */
    public int getCurrentRowForIterator(String iteratorName) {
        synchronized (currentRows) {
            Integer row = (Integer)currentRows.get(iteratorName);
            return (row != null) ? row.intValue() : -1;
        }
    }

    /**
     * A provider taking part in range changes handles the event; otherwise nothing is added and
     * only whether more data remains is recorded.
     */
    public void rangeChange(RangeChangeEvent ev) {
        if (getDataProvider() instanceof RangeChangeListener) {
            ((RangeChangeListener)getDataProvider()).rangeChange(ev);
        } else {
            addProviders(ev.getProviderKey(), ev.getKeyAttribute(), new Object[0], !ev.isDataExhausted(), false);
        }
    }

    /**
     * Adds rows to the collection attribute <code>providerKey</code> of the provider. With
     * <code>replaceExisting</code>, a row whose key attribute value equals that of an added row is
     * replaced in place; other rows are appended. The iterators bound to the provider key are
     * then refreshed as a whole.
     *
     * @param providerKey       the collection attribute of the provider
     * @param keyAttribute      the attribute identifying a row; may be null
     * @param providers         the rows to add: an array, a collection or a single object
     * @param moreDataAvailable whether more rows can be had for the provider key
     * @param replaceExisting   whether rows with the same key are replaced
     * @return the number of rows added or replaced, or -1 if there is no provider
     */
    public int addProviders(String providerKey, String keyAttribute, Object providers, boolean moreDataAvailable,
                            boolean replaceExisting) {
        synchronized (this.moreDataAvailable) {
            this.moreDataAvailable.put(providerKey, Boolean.valueOf(moreDataAvailable));
        }
        GenericType root = (provider instanceof GenericType) ? (GenericType)provider : null;
        if (root == null || providerKey == null) {
            log(Level.WARNING, "addProviders", "No provider to add {0} rows to", new Object[] { providerKey });
            return -1;
        }

        List rows = toList(providers);
        int count = 0;
        for (Iterator i = rows.iterator(); i.hasNext();) {
            Object row = i.next();
            Object key = (keyAttribute != null) ? getAttributeValue(row, keyAttribute) : null;
            int index = -1;
            if (replaceExisting && key != null) {
                index = findRow(root, providerKey, keyAttribute, key);
                if (index >= 0) {
                    removeRow(root, providerKey, index);
                }
            }
            if (index < 0) {
                index = root.getAttributeCount(providerKey);
            }
            if (root.insertChild(providerKey, index, row) != null) {
                count++;
            }
        }
        if (count > 0) {
            // the iterators bound to the provider key refresh as a whole
            dataProviderManager.fireProviderChange(new ProviderChangeEvent("update", providerKey, null, null) {
                public boolean isFullRefresh() {
                    return true;
                }
            });
        }
        return count;
    }

    /**
     * Whether more rows can be had for a provider key: as last reported through addProviders, else
     * whether the provider takes part in range changes.
     */
    public boolean isMoreDataAvailable(String providerKey) {
        synchronized (moreDataAvailable) {
            Boolean more = (Boolean)moreDataAvailable.get(providerKey);
            if (more != null) {
                return more.booleanValue();
            }
        }
        Object p = provider;
        if (p instanceof ConcreteJavaBeanObjectBase) {
            p = ((ConcreteJavaBeanObjectBase)p).getInstance();
        }
        return p instanceof RangeChangeListener;
    }

    private static List toList(Object providers) {
        if (providers == null) {
            return new ArrayList();
        }
        if (providers instanceof Object[]) {
            return Arrays.asList((Object[])providers);
        }
        if (providers instanceof Collection) {
            return new ArrayList((Collection)providers);
        }
        List list = new ArrayList();
        list.add(providers);
        return list;
    }

    private static Object getAttributeValue(Object row, String attribute) {
        if (row instanceof GenericType) {
            return ((GenericType)row).getAttribute(attribute);
        }
        if (row instanceof Map) {
            return ((Map)row).get(attribute);
        }
        try {
            Method getter = Utility.getReadAccessorFromPropertyName(row, attribute);
            return (getter != null) ? getter.invoke(row) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static int findRow(GenericType root, String providerKey, String keyAttribute, Object key) {
        int count = root.getAttributeCount(providerKey);
        for (int i = 0; i < count; i++) {
            Object existing = root.getAttribute(providerKey, i);
            if (existing != null && key.equals(getAttributeValue(existing, keyAttribute))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A row of a concrete bean collection is removed from the collection wrapper holding it.
     */
    private static void removeRow(GenericType root, String providerKey, int index) {
        Object existing = root.getAttribute(providerKey, index);
        GenericType holder = root;
        if (existing instanceof GenericType && ((GenericType)existing).getParent() != null &&
            ((GenericType)existing).getParent() != root) {
            holder = ((GenericType)existing).getParent();
        }
        holder.removeChild(providerKey, index);
    }

    public DataProviderManager getDataProviderManager() {
        return dataProviderManager;
    }

    /**
     * Accepts a bean-bound iterator definition that names a bean class.
     *
     * @return the definition as a bean binding iterator definition, or null if it is not one
     */
    protected BeanBindingIteratorBaseDefinition testIncomingIteratorMetadataDef(XmlAnyDefinition def) {
        if (def == null || def.getAttributeValue(BEAN_CLASS_ATTRIBUTE) == null) {
            return null;
        }
        if (def instanceof BeanBindingIteratorBaseDefinition) {
            return (BeanBindingIteratorBaseDefinition)def;
        }
        return new BeanBindingIteratorBaseDefinition(def);
    }

    /**
     * Loads the data control definition into the provider once the provider exists, when the
     * definition is supported, and registers a java bean provider for the bean class.
     *
     * @param beanClass the bean class of the data control
     */
    protected void loadDataControl(String beanClass) {
        XmlBasedDataControlDefinition def =
            (metadataDef instanceof XmlBasedDataControlDefinition) ? (XmlBasedDataControlDefinition)metadataDef : null;
        if (def != null && isSupported(def)) {
            loadDataControlDefinition(def);
        } else {
            log(Level.WARNING, "loadDataControl", "Unsupported data control definition for {0}", new Object[] { beanClass });
        }
        if (beanClass != null && provider instanceof JavaBeanObject) {
            GenericJavaBeanDataControlManager.addJavaBeanObject(beanClass, (JavaBeanObject)provider);
        }
        if (provider instanceof VirtualJavaBeanObject) {
            registerOperations((VirtualJavaBeanObject)provider);
        }
    }

    /**
     * Registers with the feature, under the data control id, the operation delegate the provider
     * builds for each method (MethodAccessor) of its bean definition, with the method's
     * parameters as inputs. Methods the provider builds no delegate for are left out.
     */
    protected void registerOperations(VirtualJavaBeanObject beanObject) {
        JavaBeanDefinition beanDef = beanObject.getDefinition();
        if (beanDef == null || metadataDef == null) {
            return;
        }
        String dcId = (String)metadataDef.getAttributeValue("id");
        for (Iterator it = beanDef.getChildDefinitions("MethodAccessor").iterator(); it.hasNext();) {
            XmlAnyDefinition method = (XmlAnyDefinition)it.next();
            List params = new ArrayList();
            for (Iterator p = method.getChildDefinitions("ParameterInfo").iterator(); p.hasNext();) {
                final XmlAnyDefinition param = (XmlAnyDefinition)p.next();
                params.add(new OperationParameter() {
                    public String getName() {
                        return param.getAttributeStringValue("id");
                    }

                    public String getTypeName() {
                        return param.getAttributeStringValue("Type");
                    }

                    public Object getValue() {
                        return null;
                    }
                });
            }
            String operName = method.getAttributeStringValue("id");
            JavaBeanOperation op = beanObject.createOperation(operName, params);
            if (op != null) {
                EmbeddedFeatureContext.getInstance().getOperationDelegateManager().register(dcId, operName, op);
            }
        }
    }

    /**
     * Defines the attributes of a virtual provider from the bean definition of the data control's
     * bean class.
     */
    protected void loadDataControlDefinition(XmlBasedDataControlDefinition def) {
        if (provider instanceof VirtualJavaBeanObject && def.getBeanClass() != null) {
            ((VirtualJavaBeanObject)provider).registerJavaBean(mdfm.getJavaBeanDefinitionByName(def.getBeanClass()));
        }
    }

    /**
     * @return whether this adapter can load the given definition
     */
    protected boolean isSupported(XmlBasedDataControlDefinition def) {
        return def != null;
    }

    protected void log(Level level, String method, String msg) {
        log(level, method, msg, (Object[])null);
    }

    protected void log(Level level, String method, String msg, Object[] args) {
        Trace.log(Utility.FrameworkLogger, level, this.getClass(), method, msg, args);
    }

    protected void log(Level level, String method, String bundle, String key, Object[] args) {
        Trace.log(Utility.FrameworkLogger, level, this.getClass(), method, bundle, key, args);
    }
}
