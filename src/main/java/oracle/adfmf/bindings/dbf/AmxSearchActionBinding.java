/*
 * Turns a search action's named-data parameters into one query string and, when its iterator is
 * backed by a REST adapter, registers itself as a search provider and refetches that iterator's
 * collection. The constructor snapshots the parameter definitions into m_params, and execute()
 * evaluates each one through AmxVariable to build m_queryParameterValue. That value is exposed
 * through the QueryProvider getters and lasts between calls until clearSearchParameters() runs or
 * a non-finder execute() resets it. The refetch runs the data control's builtin "get" operation
 * with the iterator adapter briefly attached as a query provider.
 */
package oracle.adfmf.bindings.dbf;

import java.util.Iterator;
import java.util.Map;

import oracle.adf.model.rest.RestDCDefinition;
import oracle.adfmf.amx.event.ActionEvent;
import oracle.adfmf.bindings.OperationBinding;
import oracle.adfmf.bindings.OperationInfo;
import oracle.adfmf.bindings.OperationParameter;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.query.QueryProvider;
import oracle.adfmf.dc.ws.rest.ADFbcRestInvoker;
import oracle.adfmf.dc.ws.rest.ADFbcRestIteratorAdapter;
import oracle.adfmf.dc.ws.rest.ADFbcRestWebServiceOperation;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.metadata.page.AccessorIteratorDefinition;
import oracle.adfmf.metadata.page.NamedDataDefinition;
import oracle.adfmf.metadata.page.SearchActionDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Search action binding. The execute() method builds a query parameter value
 * from the named data parameters and registers this action as a search
 * provider (finder or implicit) with the RestDCDefinition of the
 * ADFbcRestIteratorAdapter its iterator binding uses.
 */
public class AmxSearchActionBinding extends AmxControlBinding implements OperationBinding, QueryProvider
{
    /**
     * Parsed from the search XML; supplies the query kind ("finder" or other), the finder criteria
     * name and the id of the iterator binding to search.
     */
    private SearchActionDefinition metadata;
    /**
     * Last built query string, or null when none; getQueryParameterCount() reports one parameter
     * only while this is non-empty.
     */
    private String m_queryParameterValue;

    /**
     * One entry per named data definition, in metadata order; values are kept raw and only
     * evaluated (possibly as EL) inside execute(), so each call sees current values.
     */
    private OperationParameter[] m_params;

    /**
     * Retrieve and store parameters for later evaluation.
     * @param searchData metadata
     * @param parentContainer container
     */
    public AmxSearchActionBinding(XmlAnyDefinition searchData, AmxBindingContainer parentContainer)
    {
        super(parentContainer);
        metadata = new SearchActionDefinition(searchData);
        // Set up operation parameters.
        m_params = new OperationParameter[metadata.getNamedDataDefinitions().size()];
        Iterator ndIter = metadata.getNamedDataDefinitions().iterator();
        int index = 0;
        while (ndIter.hasNext())
        {
            NamedDataDefinition ndd = new NamedDataDefinition((XmlAnyDefinition)ndIter.next());
            AmxOperationParameter param =
                new AmxOperationParameter(ndd.getNDName(), ndd.getNDType(), ndd.getNDValue());
            m_params[index] = param;
            ++index;
        }
    }

    public boolean isOperationEnabled()
    {
        return true;
    }

    /**
     * Return whether the operation is enabled.
     * @return always true
     */
    public boolean getEnabled()
    {
        return isOperationEnabled();
    }

    public Object execute()
    {
        // Finder mode keeps the criteria and every parameter; the other mode drops null or empty
        // values and starts from a cleared query.
        final boolean isFinder = "finder".equals(metadata.getQuery());
        StringBuffer queryBuf = new StringBuffer();
        if (!isFinder)
        {
            //For the non-finder use case, any previously set query value is discarded
            m_queryParameterValue = null;
        }
        else
        {
            //For a finder use-case, the named finder criteria should always be preserved as a single search param in the first ('criteria') position
            queryBuf.append(metadata.getCriteria()).append(';');
        }
        // Example, finder with criteria "ByDept" and params deptId=10, name=null: buffer becomes
        // "ByDept;deptId=10,name=,". Non-finder with a="x", b=null: name and value are joined with
        // no separator, giving "ax;".
        for (int i = 0, len = m_params.length; i < len; ++i)
        {
            OperationParameter param = m_params[i];
            AmxVariable var = new AmxVariable(param.getName(), param.getTypeName(), param.getValue());
            Object value = var.getValue();
            if (isFinder)
            {
                String valueStr = (value == null) ? "" : value.toString();
                queryBuf.append(var.getName()).append('=').append(valueStr).append(',');
            }
            else if (value != null)
            {
                String valueStr = value.toString();
                if (Utility.isNotEmpty(valueStr))
                {
                    queryBuf.append(var.getName()).append(valueStr).append(';');
                }
            }
        }

        // Drops the trailing separator (",", ";" or the criteria's ";"). If nothing was appended
        // in non-finder mode, the value stays null from the reset above, so the count getter
        // reports 0.
        if (queryBuf.length() > 0)
        {
            queryBuf.deleteCharAt(queryBuf.length() - 1);
            m_queryParameterValue = queryBuf.toString();
        }

        // Update parent iterator binding, if applicable.
        BasicIterator basicIter = getIterator();
        // Only REST adapter iterators get provider registration and a refetch; for any other
        // iterator, execute() just stores the query.
        if (basicIter instanceof ADFbcRestIteratorAdapter)
        {
            ADFbcRestIteratorAdapter bcRestIterAdapter = (ADFbcRestIteratorAdapter)basicIter;
            RestDCDefinition restDCDef = (RestDCDefinition)bcRestIterAdapter.getDataControl();
            if (isFinder)
                restDCDef.addFinderSearchProvider(bcRestIterAdapter, this);
            else
                // Tell the data control about the search provider (i.e., this action);
                restDCDef.addImplicitSearchProvider(bcRestIterAdapter, this);

            // Add the new collection to the restADFBC data
            XmlAnyDefinition iterDef = bcRestIterAdapter.getMetadataDefinition();
            String beanType = (String)iterDef.getAttributeValue("BeanClass");
            String collPropName = (String)iterDef.getAttributeValue("Binds");
            // Both BeanClass and Binds must be present, or no refetch happens.
            if (Utility.isNotEmpty(beanType) && Utility.isNotEmpty(collPropName))
            {
                JavaBeanDefinition beanDef =
                    MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(beanType);
                if (beanDef != null)
                {
                    ADFbcRestWebServiceOperation getOp =
                        ADFbcRestWebServiceOperation.getBuiltinOperation(restDCDef, beanDef, "get", true);
                    if (getOp != null)
                    {
                        // The adapter is a query provider only for this one get call; the finally
                        // block removes it even if execute throws, so later gets don't inherit
                        // this search.
                        getOp.addQueryProvider(bcRestIterAdapter);
                        AccessorIteratorDefinition accessorItDef = (AccessorIteratorDefinition)iterDef;
                        ADFbcRestInvoker invoker =
                            ADFbcRestInvoker.create(accessorItDef,
                                                    RestDCDefinition.getOverridingUrlEnclosureFromProvider(bcRestIterAdapter.getDataProvider(),
                                                                                                    accessorItDef));
                        GenericType resPayload;
                        try
                        {
                            resPayload = (GenericType)getOp.execute(invoker, null);
                        }
                        finally
                        {
                            getOp.removeQueryProvider(bcRestIterAdapter);
                        }
                        // Runs only after a successful get, pushing the payload into the parent
                        // provider hierarchy before the iterator is repointed below.
                        RestDCDefinition.updateParentProviderHierarchy(restDCDef, accessorItDef, getContainer(),
                                                                       resPayload);

                        // the rows are now held by the iterator's provider
                        bcRestIterAdapter.setDataProvider(restDCDef.getDataProvider(accessorItDef, getContainer()));
                    }
                }
            }
        }

        // Always null; results reach the UI through the iterator's new data provider, not a return
        // value.
        return null;
    }

    public OperationInfo getOperationInfo()
    {
        return null;
    }

    public Map getParamsMap()
    {
        return null;
    }

    public Object getResult()
    {
        return null;
    }

    public int getQueryParameterCount() {
        // At most one query parameter is ever reported, whatever the number of named data
        // parameters.
        return Utility.isEmpty(m_queryParameterValue) ? 0 : 1;
    }

    /**
     * The index is ignored; the parameter name is the metadata query kind, e.g. "finder".
     */
    public String getQueryParameterName(int i) {
        return metadata.getQuery();
    }

    public String getQueryParameterValue(int i) {
        return m_queryParameterValue;
    }
    
    public void clearSearchParameters()
    {
        m_queryParameterValue = null;
    }

    /**
     * Lets EL property access such as "execute" run the search.
     */
    public Object getExecute()
    {
        return execute();
    }

    public void getExecute(ActionEvent actionEvent)
    {
        execute();
    }

    /**
     * Return the parent Iterator Binding.
     * @return AmxIteratorBinding
     */
    public AmxExecutableBinding getExecutable()
    {
        return getExecutable(metadata.getIterBinding());
    }

    /**
     * Resolves the executable named by the metadata's iterator binding id; the cast fails if that
     * executable is not an AmxIteratorBinding.
     */
    private BasicIterator getIterator() 
    {
        AmxIteratorBinding iterBinding = (AmxIteratorBinding)getExecutable();
        AmxAccessorIteratorBinding accessorIterBinding = null;
        try {
            if (iterBinding instanceof AmxAccessorIteratorBinding) {
                accessorIterBinding = (AmxAccessorIteratorBinding)iterBinding;
                // The delayed-load flag is set only around the getIterator(true) call and always
                // cleared in finally, even if getIterator throws.
                accessorIterBinding.setDelayedLoad(true);
            }
            return iterBinding.getIterator(true);
        } finally {
            if (accessorIterBinding != null) {
                accessorIterBinding.setDelayedLoad(false);
            }
        }
    }
}
