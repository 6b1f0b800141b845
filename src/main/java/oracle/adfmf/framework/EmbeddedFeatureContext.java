package oracle.adfmf.framework;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.Future;
import java.util.logging.Level;

import oracle.adfmf.bindings.OperationDelegateManager;
import oracle.adfmf.bindings.dbf.AmxBindingContainer;
import oracle.adfmf.bindings.dbf.AmxBindingContext;
import oracle.adfmf.bindings.dbf.ContainerContext;
import oracle.adfmf.container.EmbeddedFeatureInformation;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.feature.LifeCycleStateModel;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.event.DataChangeManager;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.share.security.SecurityContext;
import oracle.adfmf.share.security.SecurityContextImpl;
import oracle.adfmf.util.AdfBundle;
import oracle.adfmf.util.ThreadUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Feature context for an embedded feature. It holds the feature's EL context, binding context,
 * metadata paths, page flow scopes and class loader. The constructor only sets up the EL context;
 * the rest is built by initialize(), which is called on the first preActivateFeature().
 */
public class EmbeddedFeatureContext extends FeatureContext implements EmbeddedFeatureContextAccessor {
    /** Directory of the java runtime. */
    private static final String JAVA_HOME = System.getProperty("java.home");

    protected String credentialStoreKey = null;
    /** The current application context */
    protected AdfELContext adfElContext = null;
    /** The current binding context */
    protected AmxBindingContext bindingContext = null;
    /** The current data change manager */
    protected DataChangeManager dcm = new DataChangeManager();
    /** The current operation delegate manager */
    protected OperationDelegateManager odm = new OperationDelegateManager();
    private MetaDataFrameworkManager mdfm = null;
    private final Map defaultValues = new HashMap();
    private final Map keyAttributes = new HashMap();
    private final Map classValidators = new HashMap();
    private final Map beanDefRegistry = new HashMap();
    protected String cpxPath = null;
    protected String applicationDcxPath = null;
    protected String featureDcxPath = null;
    protected URL[] featurePathURLs = null;
    protected long created = System.currentTimeMillis();
    protected List additionalWhiteListEntries = new ArrayList();
    /**
     * PageFlowScope entries are pushed and popped here as the page flow scopes are created and destroyed.
     * Any entries left over are cleared when the feature context is released.
     */
    private Stack<PageFlowScope> pageFlowScopeStack = null;
    /** Whether authentication must be reset for this feature context. */
    private boolean _authenticationResetNeeded = false;

    /**
     * Recover the EmbeddedFeatureContext instance that corresponds to the current thread.
     * @return The current EmbeddedFeatureContext instance.
     * @see FeatureContext#threadAttach
     * @see FeatureContext#threadDetach
     */
    public static EmbeddedFeatureContext getInstance() {
        // threadLocalFCA is set by threadAttach() and transition(), and cleared by threadDetach().
        final EmbeddedFeatureContext fca = (EmbeddedFeatureContext) threadLocalFCA.get();

        if (fca == null) {
            IllegalStateException cause = new IllegalStateException("The feature context has not been set on this thread");
            
            // The stack trace is printed only outside hosted mode. In both modes the caller gets
            // an AdfException that wraps the IllegalStateException.
            if (!Utility.isRunningInHostedMode()) {
                cause.printStackTrace();
            }
            
            throw new AdfException(cause, "ERROR");
        } else {
            return fca;
        }
    }

    // constructor - returns a partially initialized feature context. This
    // feature context will remain partially initialized until the
    // preActivateFeature() is called.
    EmbeddedFeatureContext(FeatureContextManager fcm, Integer
                           id, String name, String version)  {
        // call super constructor
        super(fcm, JAVA_HOME, id, name, version);
        
        // log messages
        if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
            Trace.log(Utility.FrameworkLogger, Level.INFO, EmbeddedFeatureContext.class,
                "EmbeddedFeatureContext", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40111", new Object[] { name, version });
        }
        
        // The manager must be an EmbeddedFeatureContextManager, or this cast throws. Only the EL
        // context is created here; initialize() is called again later.
        this.prepareFeatureContext((EmbeddedFeatureContextManager)fcm);
    }

    /**
     * This method is called prior to the activation of the FeatureContext.  The purpose of this method is to allow
     * the FeatureContext to preform setup operations that could possibly make the activation process fail.
     * @param params Map
     */
    public void preActivateFeature(Map params) throws IllegalStateException {
        // If the feature context is not initialized then initialize it
        if (!this.isInitialized()) {
            this.initialize();
        }    

        // Transition to started state
        super.preActivateFeature(params);
        
        // If we are entering the started process, and we are coming from another thread
        // we need to flush the data change events as there could be some that were initiated prior to the feature being started
        if (LifeCycleStateModel.FEATURE_LIFECYCLE_STATE_NAMES[LifeCycleStateModel.ACTIVATE].equals(getCurrentState()) && AdfmfJavaUtilities.isBackgroundThread()) {
            // The flush runs asynchronously on the pool. preActivateFeature returns without
            // waiting for it.
            ThreadUtil.getInstance().getCachedThreadPool().execute(
                    new Runnable() {
                        public void run() {
                            AdfmfJavaUtilities.flushDataChangeEvent();
                        }
                    }
                );
        }
    }

    // add an entry to the additional connection white list entries.
    public void addWhiteListEntry(String fdName) {
        additionalWhiteListEntries.add(fdName);
    }

    public List getAdditionalWhiteListEntries() {
        return additionalWhiteListEntries;
    }

    public void deactivate() {
        super.deactivate();
    }

    // initialize the feature context for an embedded feature. This consists
    // of:
    //   1. preparing the EL context and reading the application level DCX path.
    //   2. reading the feature's CPX and DCX paths and setting up the binding context.
    //   3. registering the classloader for the feature.
    public void initialize() {
        boolean wasInitialized;

        // save the initialization state to determine if this
        // is the first time called
        wasInitialized = initialized;

        super.initialize();
        if (wasInitialized) {
            // nothing to do.
            return;
        }

        FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();

        // This is a no-op unless adfElContext was nulled, for example by release(). In that case
        // it builds a fresh EL context with the ADF scopes.
        this.prepareFeatureContext((EmbeddedFeatureContextManager)fcm);

        // Each of the three loading steps has its own try/catch. A failure only logs a warning and
        // the later steps still run, so the context can end up initialized without a DCX path, a
        // binding context, or a feature loader.
        try {
            // start with the META-INF/adfm.xml at the top level...
            Thread.currentThread().setContextClassLoader(fcm.applicationClassLoader);

            XmlAnyDefinition config = null;

            // A load failure is treated the same as a missing file: config stays null.
            try {
                config = XmlAnyDefinition.loadXmlFromLocation("META-INF/adfm.xml", "MetadataDirectory");
            } catch (Exception e) {
            }

            if (config == null) {
                // Do nothing
                if (isFrameworkFeature() && Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, EmbeddedFeatureContext.class, "initialize",
                        "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40051", new Object[] { "META-INF/adfm.xml" });
                }
            } else {
                // keep the application level DCX location
                applicationDcxPath = getDcxPath(config, true);
            }
        } catch (Throwable e) {
            if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                Trace.log(Utility.FrameworkLogger, Level.WARNING, EmbeddedFeatureContext.class, "initialize",
                    "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40052");
            }
        }

        URLClassLoader ucl = null;
        try {
            // load the feature's META-INF/adfm.xml through a loader over the feature class path
            ucl = URLClassLoader.newInstance(getFeaturePathURLs(), ClassLoader.getSystemClassLoader());
            Thread.currentThread().setContextClassLoader(ucl);

            XmlAnyDefinition config = null;

            try {
                config = XmlAnyDefinition.loadXmlFromLocation("META-INF/adfm.xml", "MetadataDirectory");
            } catch (Exception e) {
            }

            // NO CONFIG FILE FOUND
            if (config == null) {
                // Do nothing
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, EmbeddedFeatureContext.class, "initialize",
                        "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40053", new Object[] { "META-INF/adfm.xml" });
                }
            } else {
                // prepare the metadata context for the feature
                if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                    Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedFeatureContext.class, "initialize",
                        "Load data binding registry: {0}", new Object[] { "META-INF/adfm.xml" });
                }

                // a missing data binding registry is only reported for non-framework features
                cpxPath = getCpxPath(config, isFrameworkFeature());
                if (cpxPath != null) {
                    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                        Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedFeatureContext.class, "initialize",
                            "CPX Path: {0}", new Object[] { cpxPath });
                    }
                }

                featureDcxPath = getDcxPath(config, false);
                if (featureDcxPath != null) {
                    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                        Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedFeatureContext.class, "initialize",
                            "DCX Path: {0}", new Object[] { featureDcxPath });
                    }
                }
            }

            // initialize binding context from the data bindings defined in the binding registry (*.cpx)
            if (cpxPath != null) {
                bindingContext = AmxBindingContext.getBindingContext(
                    MetaDataFrameworkManager.getInstance().getDataBindings(cpxPath), this);
            }

            // add the adfBundle so it can be used globally
            AdfBundle adfBundle = new AdfBundle();
            // This line is inside the same try block as the binding setup. If the binding setup
            // throws, adfBundle is never registered.
            getAdfELContext().setVariable("adfBundle", adfBundle, Object.class);
        } catch (Throwable e) {
            if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                Trace.log(Utility.FrameworkLogger, Level.WARNING,
                    EmbeddedFeatureContext.class, "initialize", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40054");
            }
        } finally {
            Utility.closeSilently(ucl);
        }

        try {
            // register the classloader
            if (isFrameworkFeature()) {
                // set the classloader to the application loader as this is what we use for 
                // runtime class lookups
                classloader = fcm.applicationClassLoader;
                
                // After initialize(), the calling thread keeps this loader as its context class
                // loader; it is not restored.
                Thread.currentThread().setContextClassLoader(classloader);
            } else {
                // Fully create the classloader so that classes for the feature are hooked up to the application 
                // classloader
                this.getOrCreateClassLoader(true);
                Thread.currentThread().setContextClassLoader(classloader);

                // the managed beans of the feature's FAR other than the application's, whose
                // classes the feature's loader finds
                final FeatureInformation fi = InternalUtility.getFeatureById(this.getId());
                if (fi != null) {
                    Model.setBeanDefinitions(this, ContainerMetaDataManager.getFeatureBeanDefinitions(fi.getFarDirectory()));
                }
            }
        } catch (Throwable e) {
            if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                Trace.log(Utility.FrameworkLogger, Level.WARNING,
                    EmbeddedFeatureContext.class, "initialize", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40055", new Object[] {e.toString()});
            }
        }
    }

    // release the scopes, page flow scopes, binding and any corresponding components.
    public synchronized void release() {
        if(adfElContext != null) {
            // cleanup the 'viewScope' and 'securityContext'
            Scope viewScope = (Scope) adfElContext.evaluateVariable("viewScope");
            Scope secCtxScope = (Scope) adfElContext.evaluateVariable("securityContext");

            if (viewScope != null) {
                viewScope.clear();
            }

            if (secCtxScope != null) {
                secCtxScope.clear();
            }            
            
            // clear any pageFlowScopes that are still alive
            this.releasePageFlowScopeStack();
        }
        
        // drop the registered bean definitions
        this.beanDefRegistry.clear();

        if (bindingContext != null) {
            bindingContext.release();
            bindingContext = null;
        }

        if (adfElContext != null) {
            adfElContext.release();
            adfElContext = null;
        }

        if (mdfm != null) {
            mdfm.release();
            mdfm = null;
        }

        if (odm != null) {
            // odm is released but not nulled, so getOperationDelegateManager() still returns the
            // same instance afterwards.
            odm.release();
        }

        if (defaultValues != null) {
            defaultValues.clear();
        }

        if (keyAttributes != null) {
            keyAttributes.clear();
        }

        if (classValidators != null) {
            classValidators.clear();
        }

        super.release();
    }

    /** Register ADF specific scopes (which are not part of the stock EL support).
     **/
    private void registerAdfSpecificScopes(AdfELContext adfElCtx) {
        adfElCtx.setVariable("viewScope", new ManagedBeanAwareScope("viewScope"), Map.class);
        adfElCtx.setVariable("securityContext", new SecurityContextImpl(), SecurityContext.class);
    }

    /** Return ADF specific context. */
    public AdfELContext getAdfELContext() {
        return adfElContext;
    }
    
    public void setAdfELContext(AdfELContext elContext) {
        adfElContext = elContext; 
    }

    public AmxBindingContext getBindingContext() {
        return bindingContext;
    }

    /**
     * This returns the live map. Callers see it emptied by release().
     */
    public Map getBeanDefinitionRegistry() {
        return beanDefRegistry;
    }

    /**
     * Returns the DataBindingRegistry "path" attribute, or null when that element is absent. The
     * absence is only logged when framework is false.
     */
    private String getCpxPath(XmlAnyDefinition config, boolean framework) {
        XmlAnyDefinition def = config.getChildDefinition("DataBindingRegistry");
        String path = null;
        if (def != null) {
            path = (String) def.getAttributeValue("path");
        } else {
            if (!framework) {
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, EmbeddedFeatureContext.class,
                        "getCpxPath", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40056");
                }
            }
        }

        return path;
    }
    
    /**
     * Same as getCpxPath, but for DataControlRegistry.
     */
    private String getDcxPath(XmlAnyDefinition config, boolean framework) {
        XmlAnyDefinition def = config.getChildDefinition("DataControlRegistry");
        String path = null;
        if (def != null) {
            path = (String) def.getAttributeValue("path");
        } else {
            if (!framework) {
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, EmbeddedFeatureContext.class,
                        "getDcxPath", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40057");
                }
            }
        }

        return path;
    }

    /** @return Returns the dcm.*/
    public DataChangeManager getDataChangeManager() {
        return this.dcm;
    }

    /** @param dcm The dcm to set.*/
    public void setDataChangeManager(DataChangeManager dcm) {
        this.dcm = dcm;
    }

    /** @return Returns the odm.*/
    public OperationDelegateManager getOperationDelegateManager() {
        return this.odm;
    }

    public MetaDataFrameworkManager getMetaDataFrameworkManager() {
        return this.mdfm;
    }

    public void setMetaDataFrameworkManager(MetaDataFrameworkManager mdfm) {
        this.mdfm = mdfm;
    }

    public Map getDefaultValuesMap() {
        return this.defaultValues;
    }

    public Map getKeyAttributesMap() {
        return this.keyAttributes;
    }

    public Map getClassValidatorsMap() {
        return this.classValidators;
    }

    public String getCpxPath() {
        return cpxPath;
    }

    public String getApplicationDcxPath() {
        return applicationDcxPath;
    }
    
    public String getFeatureDcxPath() {
        return featureDcxPath;
    }

    /**
     * The URLs are computed once and cached. For a framework feature the application loader must
     * be a URLClassLoader, or the cast throws.
     */
    public URL[] getFeaturePathURLs() {
        if (this.featurePathURLs == null) {
            if (this.isFrameworkFeature()) {
                this.featurePathURLs = ((URLClassLoader)this.fcm.applicationClassLoader).getURLs();
            } else {
                // get the feature information
                final EmbeddedFeatureInformation fi = (EmbeddedFeatureInformation)InternalUtility.getFeatureById(this.getId());

                this.featurePathURLs = EmbeddedFeatureContextManager.getPathURLsFromPathNames((fi == null) ? null : fi.getClassPath());
            }
        }
       
        return this.featurePathURLs;
    }

    public String toString() {
        return "Embedded Feature Context for " + id + " created at " + created;
    }

    /**
     * This is idempotent: an existing EL context is kept. The new context is built on top of the
     * manager's EL context.
     */
    private void prepareFeatureContext(EmbeddedFeatureContextManager fcm) {
        if (this.adfElContext == null) {
            this.adfElContext = new AdfELContext(fcm.getAdfELContext());

            // register all the scopes
            this.registerAdfSpecificScopes(this.adfElContext);
        }
    }

    /**
     * Null or empty names are ignored. Registration runs on a pool thread so the feature's loader
     * can be the context class loader without touching the caller's thread.
     */
    public void addLifecycleListener(final String listenerName) {
        if (Utility.isNotEmpty(listenerName)) {
            Future task = ThreadUtil.getInstance().getCachedThreadPool().submit(new Runnable() {
                @Override
                public void run() {
                    ClassLoader lspFcl = classloader;
                    if (lspFcl == null) {
                        // This fallback loader is used for this registration only. It is not
                        // stored in classloader.
                        lspFcl =
                            URLClassLoader.newInstance(getFeaturePathURLs(), fcm.applicationClassLoader);
                    }
    
                    Thread.currentThread().setContextClassLoader(lspFcl);
    
                    featureStateModel.registerListener(listenerName);
                }
            });
            
            try {
                // The caller blocks until registration finishes. Any failure, including
                // interruption, is logged and not rethrown.
                task.get();
            } catch (Exception e) {
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, EmbeddedFeatureContext.class, "addLifecycleListener",
                        "Unable to register lifecycle listener {0}: {1}", new Object[] { listenerName, e.toString() });
                }
            }
        }
    }

    /**
     * The thread's feature context and class loader are swapped in for the transition. Both are
     * restored in finally, even if the transition throws, so nested calls on other contexts are
     * safe. If classloader is null, the context loader is null during the transition.
     */
    public void transition(int transition) {
        Object savedFeature = threadLocalFCA.get();
        ClassLoader savedCl = Thread.currentThread().getContextClassLoader();

        try {
            threadLocalFCA.set(this);

            Thread.currentThread().setContextClassLoader(this.classloader);

            super.transition(transition);
        } finally {
            Thread.currentThread().setContextClassLoader(savedCl);
            threadLocalFCA.set(savedFeature);
        }
    }

    /**
     * Returns the previous context class loader, which the caller should pass to threadDetach().
     * If no feature loader exists yet, the thread's loader is left unchanged.
     */
    public ClassLoader threadAttach() {
        ClassLoader savedCl = Thread.currentThread().getContextClassLoader();

        // set the feature context on the current thread
        threadLocalFCA.set(this);

        if (this.classloader != null) {
            Thread.currentThread().setContextClassLoader(this.classloader);
        }

        return savedCl;
    }

    /**
     * Unlike transition(), this does not restore a previously attached feature context. It always
     * clears it. A null savedCl leaves the loader as it is.
     */
    public void threadDetach(ClassLoader savedCl) {
        // reset the cl on the current thread
        if (savedCl != null) {
            Thread.currentThread().setContextClassLoader(savedCl);
        }

        // reset the feature context on the current thread
        threadLocalFCA.set(null);
    }

    /**
     * Precedence: the binding container's name, then the "bindings_contextKey" variable, then the
     * feature id. The result can be null when a container context exists but has neither. Any
     * exception is rethrown as an AdfException.
     */
    public String getContextId() {
        String contextId = null;

        /*
         * Use the name of the binding container if there is one, otherwise the context key,
         * and fall back to the feature context id when no container context is available.
         */
        try {
            AdfELContext adfElContext = getAdfELContext();
            ContainerContext containerContext =
                adfElContext != null ? (ContainerContext)adfElContext.evaluateVariable("bindings_cctx") : null;


            if (containerContext != null) {
                AmxBindingContainer bindingContainer = containerContext.getContainer();

                if (bindingContainer != null) {
                    contextId = bindingContainer.getName();
                } else {
                    contextId = (String)adfElContext.evaluateVariable("bindings_contextKey");
                }
            } else {
                // use the feature context id
                contextId = getId();
            }
        } catch (Exception e) {
            throw new AdfException(e, "ERROR");
        }

        return contextId;
    }
    
    /**
     * The loader is created lazily and cached. The null check is repeated inside the lock so that
     * two threads racing on first use build only one loader. Passing fully=true always replaces
     * the cached loader.
     */
    public ClassLoader getOrCreateClassLoader(boolean fully) {
        // cache the context classloaders so we don't have to create the class loaders over and over again
        if ((this.classloader == null) || fully) {
            synchronized (this) {
                if ((this.classloader == null) || fully) {
                    this.classloader = URLClassLoader.newInstance(getFeaturePathURLs(), this.fcm.applicationClassLoader);
                }
            }
        }
        
        return this.classloader;
    }
    
    public PageFlowScope pushPageFlowScope() {
        // The stack is created lazily. It is also set back to null by releasePageFlowScopeStack().
        if(this.pageFlowScopeStack == null) {
            this.pageFlowScopeStack = new Stack<PageFlowScope>(); 
        }
        
        PageFlowScope newPageFlowScope = new PageFlowScope();
        this.pageFlowScopeStack.push(newPageFlowScope);
        return newPageFlowScope;
    }
    
    /**
     * Returns null when no scope is open, instead of throwing as Stack.pop() would.
     */
    public PageFlowScope popPageFlowScope() {
        PageFlowScope popped = null;
        
        if(this.isPageFlowScopeAvailable()) {
            popped = this.pageFlowScopeStack.pop();
        }
            
        return popped;
    }
    
    /**
     * Never returns null. If no scope is open, a new one is pushed and returned, so a read creates
     * a scope.
     */
    public PageFlowScope peekPageFlowScope() {
        if(!this.isPageFlowScopeAvailable()) {
            // push a new scope to the stack
            this.pushPageFlowScope();
        }
        
        return this.pageFlowScopeStack.peek();
    }
    
    /**
     * Each remaining scope is cleared before it is dropped. The stack is then nulled so the next
     * push starts fresh.
     */
    private void releasePageFlowScopeStack() {
        if(this.pageFlowScopeStack == null) {
            // nothing to do, apparently no flow was opened
            return;
        }
        
        // clear all of the remaining page flow scopes
        while(!this.pageFlowScopeStack.isEmpty()) {
            PageFlowScope scope = this.pageFlowScopeStack.pop();
            scope.clear();
        }
        
        this.pageFlowScopeStack = null;
    }
    
    /**
     * True only when at least one scope is on the stack.
     */
    private boolean isPageFlowScopeAvailable() {
        if (this.pageFlowScopeStack == null || this.pageFlowScopeStack.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Returns whether authentication must be reset.
     * @return true when authentication needs resetting
     */
    public boolean isAuthenticationResetNeeded() {
        return this._authenticationResetNeeded;
    }
    
    /**
     * Sets whether authentication must be reset.
     * @param setResetNeeded whether the reset now needs to occur.
     */
    public void setAuthenticationResetNeeded(boolean setResetNeeded) {
        this._authenticationResetNeeded = setResetNeeded;
    }
}
