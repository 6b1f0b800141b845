/*
 * Serves as the map that page EL reads under the name "data", building page binding containers and
 * data controls on demand. Two SimpleCache instances take this object as their provider. fetch()
 * fills them by type name: an empty ContainerContextRegistry for a page id, or a data control
 * loaded from the application and data control metadata. get() reads plain values first, then the
 * two caches. removeContainerContext() and release() tear contexts and data controls down again,
 * and release() empties both caches afterwards.
 */
package oracle.adfmf.bindings.dbf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.adf.model.DataControlFactory;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.cache.CacheProvider;
import oracle.adfmf.cache.SimpleCache;
import oracle.adfmf.dc.rules.ValidationContext;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.EmbeddedFeatureContextAccessor;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.metadata.cpx.ApplicationDefinition;
import oracle.adfmf.metadata.cpx.PageDefinitionUsageDefinition;
import oracle.adfmf.metadata.cpx.PageMapDefinition;
import oracle.adfmf.metadata.dcx.DataControlConfigsDefinition;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.metadata.page.PageDefDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class AmxBindingContext implements Map, CacheProvider {

    /**
     * EL variable name under which getBindingContext registers the new instance, so that "data"
     * expressions resolve through get().
     */
    public static final String BINDINGCONTEXT_SCOPE_NAME = "data";

    /**
     * Type keys for the two caches; fetch() compares the requested type against them to decide
     * what to build.
     */
    private static final String BINDINGCONTAINER_TYPE_NAME = AmxBindingContainer.class.getName();
    private static final String DATACONTROL_TYPE_NAME = DataControl.class.getName();
    private static final String GENERAL_TYPE_NAME = Object.class.getName();

    private static final String APP_ROOT = "/"; //NON-NLS-1
    /**
     * One ContainerContextRegistry per page id or page path as passed by callers; the cast in
     * getContainerContext relies on fetch() supplying a registry for a new id.
     */
    private SimpleCache containerCtxs =
        new SimpleCache(this, BINDINGCONTAINER_TYPE_NAME);

    /**
     * Data controls keyed by id, built by loadDataControlById through fetch().
     */
    private SimpleCache dataControls = new SimpleCache(this, DATACONTROL_TYPE_NAME);

    /**
     * Entries stored with put(); get() checks this map first, and the Map methods other than get()
     * see only this map.
     */
    private HashMap values = new HashMap();

    private final ApplicationDefinition metaData;


    /**
     * Creates a new context on every call and binds it as the "data" variable of the accessor's EL
     * context, so EL resolves "data" to the instance created last.
     */
    public static AmxBindingContext getBindingContext(ApplicationDefinition metaData,
                                                      EmbeddedFeatureContextAccessor efca) {

        AmxBindingContext bc = new AmxBindingContext(metaData);
        //bind context under data
        efca.getAdfELContext().setVariable(BINDINGCONTEXT_SCOPE_NAME, bc, Map.class);
        return bc;
    }

    public AmxBindingContext(ApplicationDefinition mdfAppDef) {
        this.metaData = mdfAppDef;
    }

    /**
     * Turns the package path of a page usage into a resource path, e.g.
     * "com.app.pageDefs.mainPageDef" becomes "com/app/pageDefs/mainPageDef.xml". An unknown page
     * id yields "", which callers treat as "no page definition".
     */
    private String resolvePageDefPath(String pageId) {
        String pageDefFile = "";

        //build the page def location from the package path of the page usage
        PageDefinitionUsageDefinition def = metaData.getPageUsageDefinition(pageId);
        if (def != null) {
            String packagePath = def.getPath();
            pageDefFile = pageDefFile + packagePath;
            pageDefFile = pageDefFile.replace('.', '/');
            pageDefFile = pageDefFile + ".xml"; //NON-NLS-1
        }

        return pageDefFile;
    }

    /**
     * An id containing a dot past its first character is taken as a page path and mapped to its
     * usage id; for "view/main.amx" the page map is tried as given, then as "/view/main.amx".
     * Returns null when neither the page map nor the page usage resolves.
     */
    private Object loadContainerById(String id, AdfELContext elCtx) {

        // A dot at index 0 does not count, so such an id is used directly as a usage id.
        if (id.indexOf('.') > 0) { //a page path was given: map it to its usage id
            PageMapDefinition pmDef = metaData.getPageMapDefinition(id);
            if (pmDef == null && !id.startsWith("/")) {
                pmDef = metaData.getPageMapDefinition("/" + id);
            }
            if (pmDef == null) {
                //no page map definition could be found for the page
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, AmxBindingContext.class, "setContext", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11043",
                              new Object[] { id });
                }
                return null;
            } else {
                id = pmDef.getUsageId();
            }
        }

        String pageDefPath;
        pageDefPath = resolvePageDefPath(id);

        if (Utility.isNotEmpty(pageDefPath)) {
            //create binding container for the requested page
            PageDefDefinition pageDef =
                MetaDataFrameworkManager.getInstance().getPageDefDefinitionByLocation(pageDefPath);
            return AmxBindingContainer.getBindingContainer(pageDef, this);
        } else {
            return null;
        }

    }

    /**
     * Each step can fail: usage missing from the application, config not loadable, no XML
     * definition, factory class not instantiable. Each failure logs SEVERE when enabled and throws
     * an AdfException with its own message key, so the key identifies the failing step.
     */
    private Object loadDataControlById(String id) {

        DataControlConfigsDefinition cDef = null;
        XmlBasedDataControlDefinition xmlDcDef = null;


        Object dcUsages =
            metaData.getDataControlUsages().getChildDefinition("dc", "id", //NON-NLS-1
                                                               id);

        if (dcUsages == null) {
            if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, AmxBindingContext.class, "loadDataControlById", "oracle.adfmf.resource.CDCErrorBundle",
                          "ADF-MF-11044", new Object[] { id });
            }
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11044", new Object[] { id });
        }

        //load the data control configuration
        try {
            cDef = MetaDataFrameworkManager.getInstance().getDataControlConfig();
        } catch (Exception e) {
            if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, AmxBindingContext.class, "loadDataControlById", "oracle.adfmf.resource.CDCErrorBundle",
                          "ADF-MF-11045", new Object[] { id });
            }
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11045", new Object[] { id });
        }

        //get def for requested data control from config file
        xmlDcDef = cDef.getXmlBasedDataControl(id);
        if (xmlDcDef == null) {
            if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, AmxBindingContext.class, "loadDataControlById", "oracle.adfmf.resource.CDCErrorBundle",
                          "ADF-MF-11046", new Object[] { id });
            }
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11046", new Object[] { id });
        }

        DataControlFactory factory;
        try {
            factory =
                    (DataControlFactory)Utility.loadClass(xmlDcDef.getFactoryClass()).newInstance();
        } catch (Exception e) {
            if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, AmxBindingContext.class, "loadDataControlById", "oracle.adfmf.resource.CDCErrorBundle",
                          "ADF-MF-11047", new Object[] { id });
            }
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11047", new Object[] { id });
        }
        // The factory receives this context as the owning binding context; the name check after
        // setName only logs a mismatch and still returns the data control.
        try {
            //create DC object and set definition on it
            DataControl dc = factory.createDataControl(this, xmlDcDef, null);
            //and name
            dc.setName(id);

            //verify the name of the data control matches the requested id
            if (!id.equals(dc.getName())) {
                if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                    Trace.log(Utility.FrameworkLogger, Level.SEVERE, AmxBindingContext.class, "loadDataControlById", "oracle.adfmf.resource.CDCErrorBundle",
                              "ADF-MF-11048", new Object[] { dc.getName(), id });
                }
            }

            return dc;
        } catch (Exception e) {
            if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, AmxBindingContext.class, "loadDataControlById", "oracle.adfmf.resource.CDCErrorBundle",
                          "ADF-MF-11049", new Object[] { id, e });
            }
            // An AdfException from the factory keeps its own message; any other exception is
            // wrapped under key ADF-MF-11049.
            if (e instanceof AdfException) {
                throw (AdfException)e;
            }
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11049", new Object[] { id, e });
        }

    }


    /**
     * Resolves a page path or usage id the same way loadContainerById does, but returns only the
     * page definition without building a container.
     */
    public PageDefDefinition getPageDefByPagePath(String id) {

        if (id.indexOf('.') > 0) { //a page path was given: map it to its usage id
            PageMapDefinition pmDef = metaData.getPageMapDefinition(id);
            if (pmDef == null && !id.startsWith("/")) {
                pmDef = metaData.getPageMapDefinition("/" + id);
            }
            if (pmDef == null) {
                //no page map definition could be found for the page
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, AmxBindingContext.class, "setContext", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11043",
                              new Object[] { id });
                }
                return null;
            } else {
                id = pmDef.getUsageId();
            }
        }

        String pageDefPath;
        pageDefPath = resolvePageDefPath(id);

        if (Utility.isNotEmpty(pageDefPath)) {
            PageDefDefinition pageDef =
                MetaDataFrameworkManager.getInstance().getPageDefDefinitionByLocation(pageDefPath);
            return pageDef;
        } else {
            return null;
        }
    }

    /**
     * A page id can hold several contexts told apart by pagedefName; an empty pagedefName returns
     * the first one registered. On a miss, it builds a child EL context of the application's,
     * loads the container (null if the page cannot be resolved) and registers the new context.
     */
    public ContainerContext getContainerContext( String id, String pagedefName ) {

        ContainerContextRegistry cctxReg =
            (ContainerContextRegistry)this.containerCtxs.get(id,
                                                             BINDINGCONTAINER_TYPE_NAME);
        ContainerContext cctx = cctxReg.get( pagedefName );

        if (cctx == null) {

            AdfELContext elCtx = new AdfELContext(AdfmfJavaUtilities.getAdfELContext());

            AmxBindingContainer bindingContainer = (AmxBindingContainer)loadContainerById(id, elCtx);

            // The key stored is the id as passed, which may be a page path rather than the usage
            // id that loadContainerById mapped it to.
            elCtx.setVariable("bindings_contextKey", id, String.class);
            elCtx.setVariable("validationScope", new ValidationContext(id), Map.class);

            cctx = new ContainerContext(bindingContainer, elCtx, pagedefName);
            cctxReg.add( cctx );
        }

        return cctx;
    }

    /**
     * Releases the context (its container and EL context) before removing it. Data change events are then cleared
     * under the container's name, or under id when the context holds no container. A call for an
     * unknown id leaves an empty registry in the cache.
     */
    public void removeContainerContext(String id, String pagedefName) {
        ContainerContextRegistry cctxReg = (ContainerContextRegistry)this.containerCtxs.get(id, BINDINGCONTAINER_TYPE_NAME);
        // An empty pagedefName selects the first context in the registry, as in
        // getContainerContext.
        ContainerContext cctx = cctxReg.get( pagedefName );
        if( cctx != null ) {
            String scopeId = id;
            AmxBindingContainer bindingContainer = cctx.getContainer();
            if( bindingContainer != null ) {
                scopeId = bindingContainer.getName();
                cctx.release();
            }
            cctxReg.remove( pagedefName );
            EmbeddedFeatureContext.getInstance().getDataChangeManager().clearDataChangeEvents(scopeId);
        }
    }


    /**
     * The first request for an id loads the data control through fetch(), so this call can throw
     * the AdfException raised by loadDataControlById.
     */
    public Object getDataControlById(String id) {
        return this.dataControls.get(id, DATACONTROL_TYPE_NAME);
    }

    /**
     * Removes every container context through removeContainerContext, so each one also has its
     * data change events cleared. Then it releases every cached data control and resets both
     * caches.
     */
    public void release() {
        Iterator<String> containerIter = containerCtxs.keySet(BINDINGCONTAINER_TYPE_NAME).iterator();
        while (containerIter.hasNext()) {
            String key = containerIter.next();
            ContainerContextRegistry ctxReg = (ContainerContextRegistry)containerCtxs.get( key, BINDINGCONTAINER_TYPE_NAME);
            // getAllContexts returns a copy, so removeContainerContext can drop entries from the
            // registry while this loop walks them.
            List<ContainerContext> allContexts = ctxReg.getAllContexts();
            for( ContainerContext ctx : allContexts ) {
                removeContainerContext( key, ctx.getInstanceId() );
            }
        }

        containerCtxs.reset(BINDINGCONTAINER_TYPE_NAME);
        Iterator<String> dcIter = dataControls.keySet(DATACONTROL_TYPE_NAME).iterator();
        while (dcIter.hasNext()) {
            String key = dcIter.next();
            DataControl dcControl = (DataControl)dataControls.get(key, DATACONTROL_TYPE_NAME);
            dcControl.release();
        }
        dataControls.reset(DATACONTROL_TYPE_NAME);
    }

    /* SimpleCache CacheProvider methods */
    /**
     * Fetch object for cache.
     * @param key key
     * @param type type
     * @return object
     */
    public Object fetch(Object key, Object type) {
        // Called by the caches on a miss; any type other than the two known names yields null.
        Object result = null;

        if (BINDINGCONTAINER_TYPE_NAME.equals(type)) {
            result = new ContainerContextRegistry();
        } else if (DATACONTROL_TYPE_NAME.equals(type)) {
            result = loadDataControlById(key.toString());
        }

        return result;
    }

    /* Map methods (delegation) */
    /**
     * Get value of map element with key from cache(s).
     * @param key key
     * @return value
     */
    public Object get(Object key) {
        // Checking each cache's keySet first limits this lookup to entries already cached, so
        // reading "data.x" for an unknown x returns null rather than loading a data control. A key
        // in values hides a cached container or data control of the same name.
        Object result = null;

        result = values.get(key);
        if (result != null) return result;
        if (this.containerCtxs.keySet(BINDINGCONTAINER_TYPE_NAME).contains(key)) {
            result = this.containerCtxs.get(key, BINDINGCONTAINER_TYPE_NAME);
        } else if (this.dataControls.keySet(DATACONTROL_TYPE_NAME).contains(key)) {
            result = this.dataControls.get(key, DATACONTROL_TYPE_NAME);
        }

        return result;
    }


    /**
     * Put value to map.
     * @param key key
     * @param value value
     * @return element
     */
    public Object put(Object key, Object value) {
        // Writes only to values; containers and data controls are reached only through the caches.
        return values.put(key, value);
    }

    public void putAll(Map map) {
        values.putAll(map);
    }

    public void clear() {
        values.clear();
    }

    public boolean containsKey(Object key) {
        return values.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return values.containsValue(value);
    }

    public Set entrySet() {
        return values.entrySet();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public Set keySet() {
        return values.keySet();
    }

    public Object remove(Object key) {
        return values.remove(key);
    }

    public int size() {
        return values.size();
    }

    public Collection values() {
        return values.values();
    }


    /**
     * Ordered list of the contexts created for one page id, matched by their instance id.
     */
    private static final class ContainerContextRegistry {

        private List cctxs = new ArrayList();

        public List getAllContexts() {
            // Returns a shallow copy so callers can iterate while contexts are added or removed.
            return (List)((ArrayList)cctxs).clone();
        }

        /**
         * Returns the first context whose instance id equals pagedefName, or null; with an empty
         * name, the first entry, or null if the list is empty.
         */
        public ContainerContext get( String pagedefName ) {
            ContainerContext theCtx = null;
            if( Utility.isEmpty( pagedefName ) ) {
                theCtx = cctxs.size() > 0 ? (ContainerContext) cctxs.get(0) : null;
            } else {
                for( Object ctx : cctxs ) {
                    ContainerContext candidate = (ContainerContext)ctx;
                    if( pagedefName.equals(candidate.getInstanceId()) ) {
                        theCtx = candidate;
                        break;
                    }
                }
            }
            return theCtx;
        }

        public void add( ContainerContext ctx ) {
            cctxs.add( ctx );
        }

        /**
         * When nothing matches, get returns null and removing null leaves the list unchanged.
         */
        public void remove( String pagedefName ) {
            ContainerContext ctx = get( pagedefName );
            cctxs.remove( ctx );
        }

        /**
         * Releases each context before clearing the list, so no context is dropped unreleased.
         */
        public void releaseAll() {
            for( Object ctx : cctxs ) {
                ContainerContext context = (ContainerContext)ctx;
                context.release();
            }
            cctxs.clear();
        }

        private ContainerContextRegistry() {}

    }

}
