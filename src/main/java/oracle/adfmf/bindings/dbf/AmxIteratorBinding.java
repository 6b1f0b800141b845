/*
 * Supplies a page binding container with a lazily created iterator over a data control's provider,
 * plus current-row, refresh and release handling for it. getIterator builds the iterator on first
 * use through loadBasicIterator, applies the configured range size and restores the current row
 * the data control remembers for that iterator id. release unregisters the iterator's listeners
 * from the data provider manager and drops it, so the next getIterator builds a new one. While an
 * EL set-value is being resolved, getCurrentRow hands out a wrapper row whose setDataProvider
 * replaces the whole iterator's provider instead of changing the row.
 */
package oracle.adfmf.bindings.dbf;

import java.util.Date;
import java.util.List;

import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.DataProviderManager;
import oracle.adfmf.dc.GenericJavaBeanDataControlAdapter;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.ProviderChangeListener;
import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;
import oracle.adfmf.util.AttributeInfo;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Binding class for all UI element iterator data providers.
 * Determination of which contained element this object should provide
 * is done based on the binding that others may have to <code>binds</code>
 * attribute of that iterator data provider.
 */
public class AmxIteratorBinding
  extends AmxExecutableBinding
  implements JSONSerializable {
    /**
     * Created on the first getIterator call and reset to null by release; refresh and release do
     * nothing while it is null.
     */
    private BasicIterator iterator = null;
    /**
     * True only while a load is in progress, so a getIterator call made from inside
     * loadBasicIterator returns the still-null iterator rather than starting a second load.
     */
    private boolean loadingIterator = false;
    
    public AmxIteratorBinding(XmlAnyDefinition metadataDefinition, AmxBindingContainer container) {
      super(container);
      metadata = new BeanBindingIteratorBaseDefinition(metadataDefinition);
    }

    /**
     * Build an AmxIteratorBinding.  The derived classes that use this constructor
     * must initialize the metadata variable no later than the first getIterator() call.
     */
    protected AmxIteratorBinding(AmxBindingContainer container) {
      super(container);
    }
    
    /**
     * Asks the named data control for its data provider for this definition and container, then
     * for an iterator over that provider. It sets loadingIterator first so getIterator can detect
     * a reentrant call; subclasses override it to attach data after the base iterator is built.
     */
    protected BasicIterator loadBasicIterator() {
      loadingIterator = true;
      DataControl dataControlObj = getDataControl(metadata.getDataControl());
      return dataControlObj.getIteratorBinding(dataControlObj.getDataProvider(metadata, getContainer()), metadata, getContainer());
    }

    public BasicIterator getIterator() {
      if ((iterator == null) && !loadingIterator) {
        try {
          iterator = loadBasicIterator();
        } finally {
          // a load that failed leaves no iterator and is tried again on the next call
          loadingIterator = (iterator != null);
        }
        // The range size comes from the iterator definition, so every newly built iterator starts
        // with the configured window.
        iterator.setRangeSize(getRangeSize());
        // restore the current row recorded by the data control
        String dataControlName = metadata.getDataControl();
        if (dataControlName != null) {
          DataControl dataControl = getDataControl(dataControlName);
          if (dataControl != null) {
            int currentRow = dataControl.getCurrentRowForIterator(iterator.getId());
            // -1 means the data control has no recorded position, so the iterator keeps its
            // default current index.
            if (currentRow != -1) {
              iterator.setCurrentIndex(currentRow);
            }
          }
        }
        // The finally block leaves the flag true after a successful load; it is cleared only once
        // range size and current row are applied.
        loadingIterator = false;
      }

      return iterator;
    }

    /**
     * With true, the EL context's current expression is set to null for the call and the saved one
     * is restored in a finally block, so the load never runs under the caller's expression and the
     * caller's expression comes back even if the load throws; with false it is a plain getIterator
     * call.
     */
    BasicIterator getIterator(boolean clearExpression) {
      if (clearExpression) {
        AdfELContext adfELCtx = AdfmfJavaUtilities.getAdfELContext();
        String currExpression = adfELCtx.getCurrentExpression();
        adfELCtx.setCurrentExpression(null);
        try {
          return this.getIterator();
        } finally {
          adfELCtx.setCurrentExpression(currExpression);
        }
      } else {
        return getIterator();
      }
    }

    public Object getCurrentRow() {
      // During a set-value resolution the row is wrapped in CurrentRowDataProviderShim so an
      // assignment to the row as a whole reaches the iterator through setDataProvider; otherwise
      // the row is returned unwrapped.
      if (AdfmfJavaUtilities.getAdfELContext().isResolvingSetValue()) {
        return new CurrentRowDataProviderShim(getIterator(), (GenericType)getIterator().getCurrentRow());
      }
      return getIterator().getCurrentRow();
    }
    
    public XmlAnyDefinition getMetadataDefinition() {
      return metadata;
    }
    
    public String getName() {
      return metadata.getId();
    }

    public String getBinds() {
      return metadata.getBinds();
    }
    
    public int getRangeSize() {
      // Requires metadata to be a BeanBindingIteratorBaseDefinition, including in subclasses that
      // assign their own definition.
      return ((BeanBindingIteratorBaseDefinition)metadata).getRangeSize();
    }

    public void refresh() {
      // for performance, only go through refresh if we actually need to do something
      if ((metadata.getRefreshIntValue() == 0) && (iterator == null)) {
        return;
      }
      
      // if no iterator is created, then refresh does nothing
      if ((iterator != null) && evalRefreshCondition()) {
        iterator.refresh();
      }
    }

    /**
     * Undoes the registrations tied to this container name and iterator id: each listener
     * interface the iterator implements is removed, then the iterator key. The iterator's data
     * control must be a GenericJavaBeanDataControlAdapter.
     */
    public void release() {
      if (iterator != null) {
        GenericJavaBeanDataControlAdapter dataControl = (GenericJavaBeanDataControlAdapter)iterator.getDataControl();
        DataProviderManager dataProviderManager = dataControl.getDataProviderManager();
        String containerId = getContainer().getName();
        String iteratorId = getName();
        
        if (iterator instanceof ProviderChangeListener) {
          dataProviderManager.removeIteratorProviderChangeListener(containerId, iteratorId, (ProviderChangeListener)iterator);
        }
        
        if (iterator instanceof PropertyChangeListener) {
          dataProviderManager.removeIteratorPropertyChangeListener(containerId, iteratorId, (PropertyChangeListener)iterator);
        }
        dataProviderManager.removeIteratorKey(containerId, iteratorId);
        
        // null out the iterator
        iterator = null;
      }
    }
    
    /**
     * Stands in for the current row during EL set-value resolution: reads and attribute writes are
     * forwarded to the wrapped row, but setDataProvider replaces the provider of the iterator the
     * row came from.
     */
    private class CurrentRowDataProviderShim implements GenericType {
      private BasicIterator iterator;
      private GenericType row;
      
      public CurrentRowDataProviderShim(BasicIterator iterator, GenericType row) {
        this.iterator = iterator;
        this.row = row;
      }
      
      public BasicIterator getIterator() {
        return iterator;
      }
      
      public GenericType getRow() {
        return row;
      }
      
      public GenericType copy() {
        // Copies the wrapped row when there is one but keeps the same iterator, so a copy still
        // redirects setDataProvider to that iterator.
        GenericType rowCopy = (row != null) ? row.copy() : null;
        return new CurrentRowDataProviderShim(iterator, rowCopy);
      }
      
      public int getAttributeCount() {
        return row.getAttributeCount();
      }
      
      public int getAttributeInfoCount() {
        return row.getAttributeInfoCount();
      }
      
      public Object getAttribute(int index) {
        return row.getAttribute(index);
      }
      
      public Object getAttribute(int index, String name) {
        return row.getAttribute(index, name);
      }
      
      public Object getAttribute(String name) {
        return row.getAttribute(name);
      }
      
      public Object getAttribute(String name, String qualifier) {
        return row.getAttribute(name, qualifier);
      }
      
      public Object getAttribute(String name, int index) {
        return row.getAttribute(name, index);
      }
      
      public int getAttributeCount(String name) {
        return row.getAttributeCount(name);
      }
      
      public AttributeInfo getAttributeInfo(String name) {
        return row.getAttributeInfo(name);
      }
      
      public AttributeInfo getAttributeInfo(int index) {
        return row.getAttributeInfo(index);
      }
      
      public Class getAttributeType(String name) {
        return row.getAttributeType(name);
      }
      
      public boolean isUpdateable(String name) {
        return row.isUpdateable(name);
      }
      
      public boolean isDeferred() {
        return row.isDeferred();
      }
      
      public boolean isModified() {
        return row.isModified();
      }
      
      public void setAttributeModified(String name) {
        row.setAttributeModified(name);
      }
      
      public void restoreDefaults() {
        row.restoreDefaults();
      }
      
      public String getNamespace() {
        return row.getNamespace();
      }
      
      public String getName() {
        return row.getName();
      }
      
      public String getType() {
        return row.getType();
      }
      
      public GenericType getParent() {
        return row.getParent();
      }
      
      public Object getDataProvider() {
        return row.getDataProvider();
      }
      
      public boolean isComplexType() {
        return row.isComplexType();
      }
      

      public void copy(GenericType value, boolean deep) {
        row.copy(value, deep);
      }
      
      public void setAttribute(String name, Object value) {
        row.setAttribute(name, value);
      }
      
      public void setParent(GenericType parent) {
        row.setParent(parent);
      }
      
      public int addChildren(String childName, List children) {
        return row.addChildren(childName, children);
      }
      
      public Object insertChild(String childName, int index, Object value) {
        return row.insertChild(childName, index, value);
      }
      
      public Object removeChild(String childName, int index) {
        return row.removeChild(childName, index);
      }
      
      public int indexOfChild(String childName, Object child) {
        return row.indexOfChild(childName, child);
      }
      
      public void setDataProvider(Object dataProvider) {
        // A GenericType value is copied before reaching the iterator, so the iterator does not
        // share the caller's object; other values pass through unchanged, and nothing happens when
        // there is no iterator.
        if (dataProvider instanceof GenericType) {
          dataProvider = ((GenericType)dataProvider).copy();
        }
        
        if (iterator != null) {
          iterator.setDataProvider(dataProvider);
        }
      }
      
      public Date getLastCacheRefreshTime()
      {
        // Like copy, the cache refresh time accessors tolerate a null row: the getter returns null
        // and the setter does nothing.
        return (row != null) ? row.getLastCacheRefreshTime() : null;
      }
      
      public void setLastCacheRefreshTime(Date date)
      {
        if (row != null)
          row.setLastCacheRefreshTime(date);
      }
    }
}
