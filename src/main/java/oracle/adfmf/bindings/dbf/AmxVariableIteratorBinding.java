package oracle.adfmf.bindings.dbf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.event.DataChangeFilter;
import oracle.adfmf.framework.event.DataChangeFilterable;
import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.metadata.VariableDefinition;
import oracle.adfmf.metadata.page.VariableIteratorDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * AmxIteratorBinding subclass for iterators based on
 * VariableIterator definitions. The metadata definition is wrapped in a
 * VariableIteratorDefinition and exposed through a minimal BasicIterator
 * adapter whose data provider is the binding container.
 */
public class AmxVariableIteratorBinding extends AmxIteratorBinding {

    /**
     * Wraps the raw definition as a VariableIteratorDefinition; the adapter and getName both read
     * it from here.
     */
    public AmxVariableIteratorBinding(XmlAnyDefinition varBindingDef, AmxBindingContainer container) {

        super(container);
        this.metadata = new VariableIteratorDefinition(varBindingDef);
    }

    @Override
    protected BasicIterator loadBasicIterator() {
        // A new adapter is built on each load, with the binding container as its data provider and
        // its single row.
        return new BasicIteratorBCAdapter((VariableIteratorDefinition)metadata, getContainer());
    }


    /**
     * Get name from the metadata definition as a convenience.
     * @return  Id/name of the iterator.
     */
    @Override
    public String getName() {
        return this.metadata.getId();
    }


    /**
     * Stubbing out API related to option Java collection backed iterators.
     */
    @Override
    public String getBinds() {
        // Variable iterators take no bind parameters, so an empty string is returned.
        return "";
    }

    @Override
    public int getRangeSize() {
        return 1;   // Make this non-zero so we can read the variable values.
    }

    @Override
    public void release() {
        // Nothing to do here.
    }

    /**
     * Determine if the variable with this name has been defined.
     * @return true if the variable of this name is defined, or false else.
     */
    public boolean variableExists(String variableName) {
        // Matches a child "variable" element by its "Name" attribute. Only metadata is checked,
        // not whether a value has been stored yet.
        return (this.metadata.getChildDefinition("variable", "Name", variableName) != null);
    }

    /**
     * Minimal adapter exposing the binding container as a single-row
     * BasicIterator whose attributes are the defined variables.
     */
    private static class BasicIteratorBCAdapter implements BasicIterator, PropertyChangeListener, DataChangeFilterable {

        private AmxBindingContainer dataProvider = null;
        private final VariableIteratorDefinition metadata;

        //thread safety is important here so there is a separate Iterator copy created for the Set
        private Map eventFilters = new HashMap();

        BasicIteratorBCAdapter(VariableIteratorDefinition metadata, AmxBindingContainer container) {
            this.metadata = metadata;
            this.dataProvider = container;
        }

        @Override
        public XmlAnyDefinition getMetadataDefinition() {
            return this.metadata;
        }

        @Override
        public void setMetadataDefinition(XmlAnyDefinition definition) {
            // Metadata is fixed at construction. This method and the others here that throw
            // UnsupportedOperationException cover data controls, provider replacement and row
            // counts.
            throw new UnsupportedOperationException();
        }

        /**
         * PropertyChange callback in the event that the data provider (which is a
         * container in this case) signals that a property has changed.
         * Each registered data filter gets a chance to translate the event; translated
         * events are forwarded to the DataChangeManager. If no filter produced an event,
         * the original event is forwarded instead.
         *
         * @param e     PropertyChange event sent from the container.
         */
        public void propertyChange(PropertyChangeEvent e) {
            try {
                boolean handled = false;

                // Keys come from InternalUtility.getIteratorCopy. A key removed meanwhile yields a
                // null filter, which is skipped.
                Iterator keys = InternalUtility.getIteratorCopy(eventFilters);
                while (keys.hasNext()) {
                    String k = (String)keys.next();

                    // Iterate through all registered data filters in case this has a filter for this instance.
                    DataChangeFilter filter = (DataChangeFilter)eventFilters.get(k);
                    if (filter == null) {
                        continue;
                    }

                    Object result = filter.filterEvent(e);
                    // Each filter that returns a PropertyChangeEvent enqueues its own event, so
                    // two such filters enqueue two events. A null or any other result counts as
                    // not handled by that filter.
                    if (result instanceof PropertyChangeEvent) {
                        PropertyChangeEvent pe = (PropertyChangeEvent)result;

                        // Ok, send this change event back up to the data change manager.
                        EmbeddedFeatureContext efc = (EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext();
                        // Events are queued under the container name, not the iterator id.
                        efc.getDataChangeManager().enqueue(dataProvider.getName(), pe);
                        handled = true;
                    }
                }

                // Forward the original event to the DCM when no filter handled it.
                if (!handled) {
                    EmbeddedFeatureContext efc = (EmbeddedFeatureContext)AdfmfJavaUtilities.getFeatureContext();
                    efc.getDataChangeManager().enqueue(dataProvider.getName(), e);
                }
            } catch (Throwable t) {
                // Any Throwable, including one from enqueue, stops here and is logged only at
                // FINE, so setAttributeValue never sees the failure.
                if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINE, this.getClass(), "propertyChange", "Encountered a problem when processing a property change event " + t.toString());
                }
            }
        }

        // Following methods added for DataChangeFilterable interface.
        public boolean hasDataChangeEventFilter(String key) {
            return eventFilters.containsKey(key);
        }

        public void addDataChangeEventFilter(String key, DataChangeFilter filter) {
            eventFilters.put(key, filter);
        }

        public void removeDataChangeEventFilter(String key) {
            eventFilters.remove(key);
        }

        @Override
        public DataControl getDataControl() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object getDataProvider() {
            return this.dataProvider;
        }

        @Override
        public Map getProviderMap() {
            Map m =  new HashMap();
            // One entry: key Integer 0 mapped to the container.
            m.put(getCurrentRowKey(), getDataProvider());
            return m;
        }

        @Override
        public void setDataProvider(Object o) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object getDataProvider(XmlAnyDefinition definition) {
            throw new UnsupportedOperationException();
        }

        @Override
        public BindingContainer getBindingContainer() {
            return this.dataProvider;
        }

        /**
         * Values live in the container, so there is nothing to refresh.
         */
        @Override
        public void refresh() {
        }

        @Override
        public void refresh(boolean b) {
        }

        @Override
        public boolean hasNext() {
            // With a single row there is nothing to move to. Navigation and row creation return
            // false or null and change nothing.
            return false;
        }

        @Override
        public boolean hasPrevious() {
            return false;
        }

        @Override
        public Object first() {
            return null;
        }

        @Override
        public Object previous() {
            return null;
        }

        @Override
        public Object[] previousSet() {
            return null;
        }

        @Override
        public Object next() {
            return null;
        }

        @Override
        public Object[] nextSet() {
            return null;
        }

        @Override
        public Object last() {
            return null;
        }

        @Override
        public Object[] currentSet() {
            return null;
        }

        @Override
        public Object[] getSetAt(Object o, boolean b) {
            return null;
        }

        @Override
        public int getCurrentIndex() {
            return 0;
        }

        @Override
        public void setCurrentIndex(int i) {
        }

        @Override
        public void setCurrentIndexWithKey(Object o) {
        }

        @Override
        public void setCurrentRowWithKey(String s) {
        }

        @Override
        public void setCurrentRowWithKeyValue(String s) {
        }

        @Override
        public int getTotalRowCount() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getRangeSize() {
            // The adapter reports 0 here, while the binding's own getRangeSize returns 1.
            return 0;
        }

        @Override
        public void setRangeSize(int i) {
        }

        @Override
        public Object getCurrentRow() {
            return this.dataProvider;
        }

        @Override
        public Object getCurrentRowKey() {
            // A new Integer 0 on each call; getKeys and getProviderMap use this same key.
            return new Integer(0);
        }

        @Override
        public Object getProviderKey(Object o, int i) {
            // The key is the index itself; the row argument is ignored.
            return new Integer(i);
        }

        @Override
        public int getIndexFromKey(Object o) {
            return 0;
        }

        @Override
        public Object[] getKeys() {
            Object[] result = new Object[1];
            result[0] = getCurrentRowKey();
            return result;
        }

        @Override
        public Object createInsertRow() {
            return null;
        }

        @Override
        public Object createRow(boolean b) {
            return null;
        }

        @Override
        public Object createRow() {
            return null;
        }

        @Override
        public Object createRowWithData(Object o, boolean b) {
            return null;
        }

        @Override
        public Object removeCurrentRow() {
            return null;
        }

        @Override
        public Object removeRowWithKey(String s) {
            return null;
        }

        @Override
        public Class getAttributeType(String s) {
            // The type name comes from the variable definition. When that class cannot be loaded
            // yet, the stack trace is printed and Object.class is returned.
            VariableDefinition varDef = getVariableDef(s);
            Class result = Object.class;
            if (varDef == null) {
                return result;
            }
            String type = varDef.getType();

            try {
                result = Model.loadClassObj(type);
            } catch (ClassNotFoundException e) {
                // We don't want to halt at this point if class definition is not yet available.
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean isUpdateable(String s) {
            // Every variable is reported as updateable.
            return true;
        }

        @Override
        public Object getExtendedAttributeInfo(Object o, String s) {
            return null;
        }

        /**
         * Get VariableDefinition instance from this->metadata instance as provided
         * at instance construction.
         * @param varName   Variable name of DV at our context.
         * @return VariableDefinition instance for this variable name, if found, or null else.
         */
        private VariableDefinition getVariableDef(String varName) {
            // Pick out the variable definition at the metadata layer.
            Iterator variableDefs = metadata.getVariableDefinitions().iterator();
            // Linear scan that wraps each entry in a new VariableDefinition. With duplicate names
            // the first match wins, and each definition needs a non-null name.
            VariableDefinition varDef = null;

            while (variableDefs.hasNext()) {
                XmlAnyDefinition e = (XmlAnyDefinition)variableDefs.next();
                varDef = new VariableDefinition(e);

                String name = varDef.getName();
                if (name.equals(varName)) {
                    return varDef;
                }
            }
            return null;
        }

        private void addVariable(String varName) {
            // Instantiate the AmxVariable object, initialised to its default value
            // as provided at metadata, as applicable.
            AmxVariable v = null;
            VariableDefinition varDef = getVariableDef(varName);
            if (varDef != null) {
                v = new AmxVariable(varDef.getName(), varDef.getType(), varDef.getDefaultValue());
            }
            // With no definition, null is stored under the name. The key then exists, so the retry
            // in getAttributeValue or setAttributeValue runs once and does not loop.
            this.dataProvider.put(varName, v);
        }

        @Override
        public Object getAttributeValue(String s) {
            // If found, grab the value from this instance.
            // Be sure to unwrap the AmxVariable value object to get the real value for this variable.
            if (this.dataProvider.containsKey(s)) {

                // Entries hold either an AmxVariable from addVariable or a raw value from
                // setAttributeValue, so both shapes are read.
                Object v = this.dataProvider.get(s);
                if (v instanceof AmxVariable) {
                    return ((AmxVariable)v).getValue();
                }
                return v;
            }

            // Var not known yet; only create it if there is a metadata def for it.
            if (getVariableDef(s) != null) {
                // Create a variable instance, assign a default value and try this call again.
                addVariable(s);
                // addVariable has stored the key, so this second call takes the first branch.
                return getAttributeValue(s);
            } else {
                return null;
            }
        }

        @Override
        public void setAttributeValue(String s, Object o) {
            if (this.dataProvider.containsKey(s)) {
                // The old value is read before either store, so the event carries the previous
                // value.
                Object oldVal = getAttributeValue(s);

                // Set the value into the AmxVariable instance.
                Object v = this.dataProvider.get(s);
                // The AmxVariable is updated and then replaced by the raw value in the container,
                // so later reads return o directly.
                if (v instanceof AmxVariable) {
                    ((AmxVariable)v).setValue(o);
                }

                // Update the container value to reflect the replacing value.
                this.dataProvider.put(s, o);

                // Emit a change event for this change.
                PropertyChangeEvent changeEvent = new PropertyChangeEvent(this.dataProvider, s, oldVal, o);
                // Routed through propertyChange so that registered filters also see local changes.
                this.propertyChange(changeEvent);
            } else {
                // Create a variable instance and repeat the call.
                addVariable(s);
                // Unlike getAttributeValue, this stores a value even when no definition exists for
                // the name.
                setAttributeValue(s, o);
            }
        }

        @Override
        public Object getAttributeValueAtIndex(int i, String s) {
            // The row index is ignored because there is only one row.
            return getAttributeValue(s);
        }

        @Override
        public Object[] getCurrentValues() {
            return null;
        }

        @Override
        public String getId() {
            // Empty id when no metadata was given.
            return this.metadata != null ? this.metadata.getId() : "";
        }

    }  // End of adapter class.

}
