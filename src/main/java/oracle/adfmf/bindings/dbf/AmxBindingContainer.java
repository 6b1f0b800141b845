package oracle.adfmf.bindings.dbf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.metadata.page.PageDefDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Binding container of one page definition, exposed to EL as the Map <code>bindings</code>. It
 * maps the id of each executable and binding of the page definition to its binding object; page
 * variables are stored in the same map by the variable iterator. An unknown name maps to null.
 */
public class AmxBindingContainer implements BindingContainer, Map {

    private static final String ID_ATTRIBUTE = "id";

    PageDefDefinition metaData;

    private final AmxBindingContext bindingContext;
    private final Map entries = new LinkedHashMap();
    private final List executables = new ArrayList();

    /**
     * Creates the binding container of a page definition: a binding is created for every executable
     * and binding element of a known kind. The executables are refreshed once the container's EL
     * context is the current one (Model.setContext), so that their expressions see "bindings".
     *
     * @param def the page definition
     * @param ctx the binding context of the feature
     * @return the binding container
     */
    public static AmxBindingContainer getBindingContainer(PageDefDefinition def, AmxBindingContext ctx) {
        AmxBindingContainer container = new AmxBindingContainer(def, ctx);
        container.createBindings();
        return container;
    }

    protected AmxBindingContainer(PageDefDefinition def, AmxBindingContext ctx) {
        this.metaData = def;
        this.bindingContext = ctx;
    }

    private void createBindings() {
        if (metaData == null) {
            return;
        }
        List names = Arrays.asList(AmxBindingFactory.getBindingElementNames());
        if (metaData.getExecutablesDefinition() != null) {
            createBindings(metaData.getExecutablesDefinition().getChildren(), names);
        }
        if (metaData.getBindingsDefinition() != null) {
            createBindings(metaData.getBindingsDefinition().getChildren(), names);
        }
    }

    private void createBindings(List definitions, List names) {
        if (definitions == null) {
            return;
        }
        for (Iterator i = definitions.iterator(); i.hasNext();) {
            Object next = i.next();
            if (!(next instanceof XmlAnyDefinition)) {
                continue;
            }
            XmlAnyDefinition def = (XmlAnyDefinition)next;
            if (!names.contains(def.getElementName())) {
                if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINE, AmxBindingContainer.class, "createBindings",
                              "Skipping page definition element {0}", new Object[] { def.getElementName() });
                }
                continue;
            }
            AmxControlBinding binding = AmxBindingFactory.createBinding(def, this);
            String id = (String)def.getAttributeValue(ID_ATTRIBUTE);
            if (binding != null && id != null) {
                synchronized (entries) {
                    entries.put(id, binding);
                }
                if (binding instanceof AmxExecutableBinding) {
                    executables.add(binding);
                }
            }
        }
    }

    /**
     * Refreshes the executables in page definition order. A failing executable is logged and the
     * others are still refreshed.
     */
    public void refresh() {
        for (Iterator i = new ArrayList(executables).iterator(); i.hasNext();) {
            AmxExecutableBinding executable = (AmxExecutableBinding)i.next();
            try {
                executable.refresh();
            } catch (RuntimeException e) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, AmxBindingContainer.class, "refresh",
                          "Refresh of {0} in {1} failed: {2}", new Object[] { executable.getName(), getName(), e });
            }
        }
    }

    public PageDefDefinition getPageDefDefinition() {
        return metaData;
    }

    /**
     * The name of the container is the id of its page definition.
     */
    public String getName() {
        return (metaData != null) ? metaData.getId() : null;
    }

    public AmxBindingContext getBindingContext() {
        return bindingContext;
    }

    /**
     * Releases every binding and empties the container.
     */
    public void release() {
        List bindings;
        synchronized (entries) {
            bindings = new ArrayList(entries.values());
            entries.clear();
        }
        executables.clear();
        for (Iterator i = bindings.iterator(); i.hasNext();) {
            Object binding = i.next();
            if (binding instanceof AmxControlBinding) {
                ((AmxControlBinding)binding).release();
            }
        }
    }

    // ========================= Map =========================

    public Object get(Object id) {
        synchronized (entries) {
            return entries.get(id);
        }
    }

    public Object put(Object key, Object value) {
        synchronized (entries) {
            return entries.put(key, value);
        }
    }

    public boolean containsKey(Object key) {
        synchronized (entries) {
            return entries.containsKey(key);
        }
    }

    public boolean containsValue(Object value) {
        synchronized (entries) {
            return entries.containsValue(value);
        }
    }

    public Object remove(Object key) {
        synchronized (entries) {
            return entries.remove(key);
        }
    }

    public void putAll(Map map) {
        synchronized (entries) {
            entries.putAll(map);
        }
    }

    public void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    public int size() {
        synchronized (entries) {
            return entries.size();
        }
    }

    public boolean isEmpty() {
        synchronized (entries) {
            return entries.isEmpty();
        }
    }

    public Set keySet() {
        synchronized (entries) {
            return new LinkedHashMap(entries).keySet();
        }
    }

    public Collection values() {
        synchronized (entries) {
            return new ArrayList(entries.values());
        }
    }

    public Set entrySet() {
        synchronized (entries) {
            return new LinkedHashMap(entries).entrySet();
        }
    }
}
