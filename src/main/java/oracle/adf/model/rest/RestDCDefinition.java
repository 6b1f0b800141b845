package oracle.adf.model.rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfinternal.model.adapter.url.URLDCDefinition;
import oracle.adfmf.amx.event.RangeChangeEvent;
import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.OperationBinding;
import oracle.adfmf.bindings.dbf.AmxInvokeMethod;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.JavaBeanObject;
import oracle.adfmf.dc.query.QueryProvider;
import oracle.adfmf.dc.ws.WebServiceObject;
import oracle.adfmf.dc.ws.rest.ADFbcRestGenericType;
import oracle.adfmf.dc.ws.rest.ADFbcRestGenericVirtualType;
import oracle.adfmf.dc.ws.rest.ADFbcRestInvoker;
import oracle.adfmf.dc.ws.rest.ADFbcRestIteratorAdapter;
import oracle.adfmf.dc.ws.rest.ADFbcRestWebServiceObject;
import oracle.adfmf.dc.ws.rest.ADFbcRestWebServiceOperation;
import oracle.adfmf.dc.ws.rest.RestGenericType;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.dcx.RestDataControlDefinition;
import oracle.adfmf.metadata.dcx.rest.DescribeDefinition;
import oracle.adfmf.metadata.page.AccessorIteratorDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.TransactionEntry;
import oracle.adfmf.util.TransactionalObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Data control for ADF BC REST services. Its operations are ADFbcRestWebServiceOperations,
 * registered per data control under "&lt;BeanClass&gt;.&lt;collection|item&gt;.&lt;id&gt;"; its iterators are
 * ADFbcRestIteratorAdapters whose rows are fetched with the builtin "get" operation of the
 * iterator's bean. Pending creates, updates and deletes are kept in the data control's
 * transaction until commit or rollback.
 */
public class RestDCDefinition extends URLDCDefinition implements TransactionalObject
{
    private static final String BUILTIN_GET = ADFbcRestWebServiceOperation.BUILTIN_GET_ID;

    public RestDCDefinition()
    {
        super();
    }

    /**
     * @return the connection of the describe definition, or null when there is none
     */
    public String getConnectionName()
    {
        if (metadataDef == null)
        {
            return null;
        }
        RestDataControlDefinition def = (metadataDef instanceof RestDataControlDefinition) ?
            (RestDataControlDefinition)metadataDef : new RestDataControlDefinition(metadataDef);
        DescribeDefinition describe = def.getDescribeDefinition();
        return (describe == null) ? null : describe.getAttributeStringValue("connection");
    }

    @Override
    protected WebServiceObject createWebServiceObject()
    {
        return new ADFbcRestWebServiceObject();
    }

    @Override
    protected WebServiceObject createWebServiceObject(JavaBeanDefinition beanDef, AccessorIteratorDefinition accDefn)
    {
        return new ADFbcRestWebServiceObject(beanDef.getPackage(), beanDef.getId(), beanDef, accDefn);
    }

    /**
     * Registers the ADF BC REST operation of the invoke instance's bean (item operations on a row,
     * collection operations otherwise) and returns the name it is registered under.
     */
    @Override
    protected String getOperationName(OperationBinding operationInfo, AmxInvokeMethod methodInfo)
    {
        Object instance = methodInfo.getInvokeInstance();
        JavaBeanDefinition jbd = null;
        boolean collection = true;
        if (instance instanceof RestGenericType)
        {
            jbd = ((RestGenericType)instance).getDefinition();
            collection = false;
        }
        else if (instance instanceof JavaBeanObject)
        {
            jbd = ((JavaBeanObject)instance).getDefinition();
        }
        if (jbd == null)
        {
            return super.getOperationName(operationInfo, methodInfo);
        }

        String opName = methodInfo.getOperationName();
        if (jbd.getCustomOperationDefinition(opName, collection) != null)
        {
            ADFbcRestWebServiceOperation.getCustomOperation(this, jbd, getName(), opName, collection);
        }
        else
        {
            ADFbcRestWebServiceOperation.getBuiltinOperation(this, jbd, opName, collection);
        }
        return ADFbcRestWebServiceOperation.makeOperationName(jbd.getBeanClass(), opName, collection);
    }

    /**
     * Builds the REST iterator of an accessor iterator. When its provider holds no rows for the
     * iterator's Binds yet, they are fetched with the builtin "get" of the iterator's bean (from
     * the provider's enclosure URL, else the operation's self URL), and the delayed links of the
     * rows are resolved against the container.
     */
    @Override
    public BasicIterator getIteratorBinding(Object dataProvider, XmlAnyDefinition definition, BindingContainer container)
    {
        AccessorIteratorDefinition aid =
            (definition instanceof AccessorIteratorDefinition) ? (AccessorIteratorDefinition)definition :
            new AccessorIteratorDefinition(definition);
        GenericType root = (dataProvider instanceof GenericType) ? (GenericType)dataProvider : null;
        String pageDefKey = (container != null) ? container.getName() : null;

        ADFbcRestIteratorAdapter adapter = new ADFbcRestIteratorAdapter(this, aid, container, root, pageDefKey);
        registerIterator(adapter, aid, container);
        synchronized (m_adapters)
        {
            m_adapters.put(makeAdapterKey(aid.getId(), pageDefKey), adapter);
        }

        String binds = aid.getBinds();
        if (root != null && Utility.isNotEmpty(binds) && !hasRows(root, binds))
        {
            JavaBeanDefinition beanDef = mdfm.getJavaBeanDefinitionByName(aid.getBeanClass());
            ADFbcRestWebServiceOperation getOp =
                (beanDef == null) ? null : ADFbcRestWebServiceOperation.getBuiltinOperation(this, beanDef, BUILTIN_GET, true);
            if (getOp != null)
            {
                getOp.addQueryProvider(adapter);
                Object result;
                try
                {
                    ADFbcRestInvoker invoker =
                        ADFbcRestInvoker.create(aid, getOverridingUrlEnclosureFromProvider(root, aid));
                    result = getOp.execute(invoker, null);
                }
                finally
                {
                    getOp.removeQueryProvider(adapter);
                }
                if (result instanceof GenericType)
                {
                    updateParentProviderHierarchy(this, aid, container, (GenericType)result);
                    // The iterator was built before the rows arrived: position it again.
                    adapter.setDataProvider(root);
                }
            }
        }
        return adapter;
    }

    /**
     * Loads the next rows of a collection on demand: the builtin "get" of the iterator's bean
     * fetches fetchSize rows (else a range of the iterator) from the server offset of the rows
     * held so far, adjusted by the pending creates and deletes. The rows are added to the
     * iterator's provider and whether the server has more is recorded.
     */
    @Override
    public void rangeChange(RangeChangeEvent evt)
    {
        String binds = evt.getProviderKey();
        ADFbcRestIteratorAdapter adapter = null;
        synchronized (m_adapters)
        {
            for (Iterator it = m_adapters.values().iterator(); it.hasNext(); )
            {
                ADFbcRestIteratorAdapter a = (ADFbcRestIteratorAdapter)it.next();
                if (binds != null && binds.equals(a.getBinds()))
                {
                    adapter = a;
                }
            }
        }
        Object parent = (adapter == null) ? null : adapter.getDataProvider();
        JavaBeanDefinition beanDef =
            (adapter == null) ? null : mdfm.getJavaBeanDefinitionByName((String)adapter.getMetadataDefinition().getAttributeValue("BeanClass"));
        ADFbcRestWebServiceOperation getOp =
            (beanDef == null) ? null : ADFbcRestWebServiceOperation.getBuiltinOperation(this, beanDef, BUILTIN_GET, true);
        if (!(parent instanceof GenericType) || getOp == null)
        {
            super.rangeChange(evt);
            return;
        }

        AccessorIteratorDefinition aid = new AccessorIteratorDefinition(adapter.getMetadataDefinition());
        QueryProvider offset =
            new ADFbcRestIteratorAdapter.OffsetQueryProvider(adapter.adjustOffset(adapter.getTotalRowCount()));
        QueryProvider limit = new ADFbcRestIteratorAdapter.LimitQueryProvider(evt.getFetchSize());
        adapter.addQueryProvider(offset);
        adapter.addQueryProvider(limit);
        Object result;
        try
        {
            getOp.addQueryProvider(adapter);
            result = getOp.execute(ADFbcRestInvoker.create(aid, getOverridingUrlEnclosureFromProvider(parent, aid)), null);
        }
        finally
        {
            getOp.removeQueryProvider(adapter);
            adapter.removeQueryProvider(offset);
            adapter.removeQueryProvider(limit);
        }

        GenericType holder = (GenericType)parent;
        int count = (result instanceof GenericType) ? ((GenericType)result).getAttributeCount(binds) : 0;
        for (int i = 0; i < count; i++)
        {
            Object row = ((GenericType)result).getAttribute(binds, i);
            holder.insertChild(binds, holder.getAttributeCount(binds), row);
            if (row instanceof ADFbcRestGenericType)
            {
                ((ADFbcRestGenericType)row).onCacheLoad(adapter.getBindingContainer(), aid);
            }
        }
        recordMoreData(binds, result);
        getDataProviderManager().fireProviderChange(new ProviderChangeEvent("update", binds, null, null)
        {
            public boolean isFullRefresh()
            {
                return true;
            }
        });
    }

    /**
     * Records whether the server has more rows for a collection after a fetch.
     */
    private void recordMoreData(String binds, Object result)
    {
        Boolean more = (result instanceof ADFbcRestGenericVirtualType) ? ((ADFbcRestGenericVirtualType)result).hasMore() : null;
        if (more != null)
        {
            addProviders(binds, null, new Object[0], more.booleanValue(), false);
        }
    }

    /**
     * A provider whose only value under the name is null (a declared, unfilled accessor) holds no
     * rows.
     */
    private static boolean hasRows(GenericType provider, String binds)
    {
        int count = provider.getAttributeCount(binds);
        return count > 1 || (count == 1 && provider.getAttribute(binds, 0) != null);
    }

    private static String makeAdapterKey(String iteratorId, String providerKey)
    {
        return providerKey + "|" + iteratorId;
    }

    /**
     * @param iteratorId the id of the iterator in its page definition
     * @param providerKey the page key the iterator was built with
     * @return the REST iterator last built for that page and iterator, or null
     */
    public ADFbcRestIteratorAdapter getAdapterFromCurrentPage(String iteratorId, String providerKey)
    {
        synchronized (m_adapters)
        {
            return (ADFbcRestIteratorAdapter)m_adapters.get(makeAdapterKey(iteratorId, providerKey));
        }
    }

    /**
     * Makes a finder search the query provider of an iterator, replacing its previous search.
     */
    public void addFinderSearchProvider(ADFbcRestIteratorAdapter adapter, QueryProvider provider)
    {
        setSearchProvider(adapter, provider);
    }

    /**
     * Makes an implicit (attribute) search the query provider of an iterator, replacing its
     * previous search.
     */
    public void addImplicitSearchProvider(ADFbcRestIteratorAdapter adapter, QueryProvider provider)
    {
        setSearchProvider(adapter, provider);
    }

    private void setSearchProvider(ADFbcRestIteratorAdapter adapter, QueryProvider provider)
    {
        synchronized (m_searchProviders)
        {
            QueryProvider previous = (QueryProvider)m_searchProviders.put(adapter, provider);
            if (previous != null && previous != provider)
            {
                adapter.removeQueryProvider(previous);
            }
        }
        adapter.addQueryProvider(provider);
    }

    /**
     * @param dataProvider the provider of an iterator (a row for detail iterators)
     * @param aid the iterator
     * @return the URL of the row's link for the iterator's Binds, or null when the provider is not
     *         an ADF BC REST row
     */
    public static String getOverridingUrlEnclosureFromProvider(Object dataProvider, AccessorIteratorDefinition aid)
    {
        if (dataProvider instanceof ADFbcRestGenericType)
        {
            return ((ADFbcRestGenericType)dataProvider).getOverridingUrlEnclosure(aid.getBinds());
        }
        return null;
    }

    /**
     * Replaces the rows the iterator's provider holds under the iterator's Binds with those of a
     * fetched payload, resolves the new rows' children against the container (as rows loaded on
     * demand are), and records whether the server has more.
     *
     * @param dc the data control of the iterator
     * @param aid the iterator
     * @param container the binding container of the iterator
     * @param payload the result of the "get" operation, holding the rows under the Binds name
     */
    public static void updateParentProviderHierarchy(RestDCDefinition dc, AccessorIteratorDefinition aid,
                                                     BindingContainer container, GenericType payload)
    {
        String binds = aid.getBinds();
        Object parentObj = dc.getDataProvider(aid, container);
        if (payload == null || Utility.isEmpty(binds) || !(parentObj instanceof GenericType))
        {
            return;
        }
        dc.recordMoreData(binds, payload);
        GenericType parent = (GenericType)parentObj;
        if (parent == payload)
        {
            return;
        }

        List rows = new ArrayList();
        int count = payload.getAttributeCount(binds);
        for (int i = 0; i < count; i++)
        {
            rows.add(payload.getAttribute(binds, i));
        }
        for (int i = parent.getAttributeCount(binds) - 1; i >= 0; i--)
        {
            parent.removeChild(binds, i);
        }
        parent.addChildren(binds, rows);
        for (int i = 0; i < rows.size(); i++)
        {
            if (rows.get(i) instanceof ADFbcRestGenericType)
            {
                ((ADFbcRestGenericType)rows.get(i)).onCacheLoad(container, aid);
            }
        }

        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
        {
            dc.log(Level.FINE, "updateParentProviderHierarchy", "{0} rows set for {1}",
                   new Object[] { Integer.valueOf(rows.size()), binds });
        }
    }

    // TransactionalObject

    /**
     * @return this data control, which holds the pending changes
     */
    public TransactionalObject getTransactionalObject()
    {
        return this;
    }

    public List getHistory()
    {
        return m_history;
    }

    public Object getLock()
    {
        return m_history;
    }

    public boolean isRollback()
    {
        return m_rollback;
    }

    /**
     * Entries made while a rollback restores rows are not recorded.
     */
    public void addTransactionEntry(TransactionEntry entry)
    {
        synchronized (getLock())
        {
            if (!m_rollback)
            {
                m_history.add(entry);
            }
        }
    }

    /**
     * Sends the pending changes to the service in the order they were made. Entries not yet sent
     * when one fails stay pending.
     */
    public void commit()
    {
        while (true)
        {
            TransactionEntry entry;
            synchronized (getLock())
            {
                if (m_history.isEmpty())
                {
                    return;
                }
                entry = (TransactionEntry)m_history.get(0);
            }
            entry.commit();
            synchronized (getLock())
            {
                m_history.remove(entry);
            }
        }
    }

    /**
     * Undoes the pending changes locally, last first, and drops them.
     */
    public void rollback()
    {
        List entries;
        synchronized (getLock())
        {
            entries = new ArrayList(m_history);
            m_rollback = true;
        }
        try
        {
            for (int i = entries.size() - 1; i >= 0; i--)
            {
                ((TransactionEntry)entries.get(i)).rollback();
            }
        }
        finally
        {
            synchronized (getLock())
            {
                m_history.clear();
                m_rollback = false;
            }
        }
    }

    private final List m_history = new ArrayList();

    private volatile boolean m_rollback = false;

    private final Map m_adapters = new HashMap();

    private final Map m_searchProviders = new HashMap();
}
