package oracle.adfmf.framework;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import oracle.adf.model.datacontrols.device.PreferenceScope;
import oracle.adfmf.container.EmbeddedFeatureInformation;
import oracle.adfmf.container.environment.Environment;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.container.metadata.shell.FeaturesDefinition;
import oracle.adfmf.dc.rules.ValidationContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.contract.adf.ManagedBeanDefinition;
import oracle.adfmf.framework.event.DataChangeManager;
import oracle.adfmf.framework.event.localnotification.NativeLocalNotificationEventInterceptor;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.request.NativeToEmbeddedRequestHandler;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class EmbeddedFeatureContextManager extends FeatureContextManager {
    protected AdfELContext adfElContext;

    private static final String JAVA_HOME =
        System.getProperty("java.home");

    private HashMap policyCache;

    private HashMap appScopeBeanDefs = new HashMap();

    private ApplicationScope applicationScope;

    /**
     * adfElContext must already be set when this runs, because registerAdfSpecificScopes calls
     * setVariable on it and a null context throws NullPointerException.
     */
    public EmbeddedFeatureContextManager(String[] pathNames) {
        super(pathNames);

        this.applicationScope = new ApplicationScope("applicationScope");


        // Stuff the ADF EL Context with instances for the ADF-specific scopes.
        registerAdfSpecificScopes(this.adfElContext);

        addLifecycleListener(AdfmfFrameworkApplicationListener.class.getName());
    }

    public static EmbeddedFeatureContextManager getInstance() {
        return (EmbeddedFeatureContextManager)FeatureContextManagerFactory.getInstance();
    }

    /**
             * Initializes the manager, then loads the application scope
             * managed bean definitions.
             */
    public void init() {
        super.init();
        initAppScopeBeanDefinitions();
    }

    /**
     * Never returns null. A null input, or any path that cannot be turned into a URL, yields an
     * empty array, so a single bad entry discards every URL.
     */
    protected static URL[] getPathURLsFromPathNames(String[] pathNames) {
        URL[] pathURLs = null;

        try {
            if (pathNames != null) {
                pathURLs = new URL[pathNames.length];

                for (int i = 0; i < pathNames.length; i++) {
                    pathURLs[i] = new File(pathNames[i]).toURL();
                }
            }
        } catch (MalformedURLException e) {
            if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                Trace.log(Utility.FrameworkLogger, Level.WARNING, EmbeddedFeatureContextManager.class,
                          "getPathURLsFromPathNames", "oracle.adfmf.resource.CDCInfoBundle",
                          "ADF-MF-40050", new Object[] { e.getMessage() });
            }

            pathURLs = null;
        }

        return (pathURLs != null) ? pathURLs : (new URL[] {});
    }

    /*
         * Method used to apply an application (global) property change to all the feature's data change managers. This
         * method will queue changes to the feature's data change managers.
         */
    public void addApplicationPropertyChangeEvent(PropertyChangeEvent event) {
        ArrayList copiedFeatures = new ArrayList();

        synchronized (featureContext) {
            for (Iterator i = featureContext.values().iterator(); i.hasNext(); ) {
                EmbeddedFeatureContext fdc = (EmbeddedFeatureContext)i.next();

                if (fdc != null) {
                    // Save the feature contexts in this copy collection to use
                    // for adding the event after we free-up the feature contexts data
                    // structure synchronization lock.
                    copiedFeatures.add(fdc);
                }
            }
        }

        for (Iterator features = copiedFeatures.iterator(); features.hasNext(); ) {
            EmbeddedFeatureContext context = (EmbeddedFeatureContext)features.next();

            if (context != null) {
                context.getDataChangeManager().enqueue(context.getId(), event);
            }
        }
    }

    public AdfELContext getAdfELContext() {
        return (this.adfElContext);
    }

    /*
         * This method will return the data change manager of the feature
         * associated with the control channel.
         *
         * @return DataChangeManager the data change manager for the
         * feature associated with the control channel.
         */
    public DataChangeManager getDataChangeManager() {
        EmbeddedFeatureContext featureContext =
            (EmbeddedFeatureContext)this.featureContext.get("_Control_Channel_");

        return (featureContext == null) ? null : featureContext.getDataChangeManager();
    }

    /**
     * Created on the first call. Every later call returns the same map.
     */
    public HashMap getSecurityPolicyCache() {
        if (this.policyCache == null) {
            this.policyCache = new HashMap();
        }

        return (this.policyCache);
    }

    @Override
    public void registerFeatureContext(int maxChannelID) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, getClass(), "registerFeatureContext",
                  "embedded side is responding to a create channel message for channel " + maxChannelID);
        super.registerFeatureContext(maxChannelID);
    }

    public void removeLifecycleListener(String listenerName) {
        this.appStateModel.unregisterListener(listenerName);
    }

    /**
     * Order matters here. The EL variables replace the placeholders put in by
     * registerAdfSpecificScopes, and the preferences are filled only after preferenceScope is
     * registered.
     */
    public void setEnvironment(Environment environment) {
        PreferenceScope preferenceScope = PreferenceScope.getInstance();
        AdfELContext adfELContext = getAdfELContext();

        Utility.setStorageLocations(environment.getStorage());
        FeatureContextManager.reloadLoggerConfig();

        // Store the data collectors (environment, device and preferences) in the el context.
        adfELContext.setVariable("environmentScope", environment, Environment.class);
        adfELContext.setVariable("deviceScope",
                                 new DeviceProperties(), DeviceProperties.class);
        adfELContext.setVariable("preferenceScope", preferenceScope, Map.class);
        preferenceScope.populatePreferencesMap(environment.getPreferences()); // data collectors must be in EL context first

        // The class loader is registered before the launch URL and the local notification are
        // dispatched. Both are dispatched with launch reason 1.
        registerApplicationClassLoader();

        // Only do this if we have made it far enough to actually start a feature.
        if (applicationClassLoader != null) {
            String launchURL = environment.getApplicationLaunchURL();

            if (Utility.isNotEmpty(launchURL)) {
                NativeToEmbeddedRequestHandler.onOpenURL(launchURL,
                                1); // launch reason
            }

            HashMap payload = environment.getLocalNotificationPayload();

            if ((payload != null) && !payload.isEmpty()) {
                NativeLocalNotificationEventInterceptor.onLocalNotification(payload,
                                                                            1); // launch reason
            }
        }
    }

    public ApplicationScope getApplicationScope() {
        return (this.applicationScope);
    }

    /**
     * The listener is registered before the superclass applies the information. defaultFeatureId
     * stays null unless the current feature exists and has become unavailable, and only then is a
     * switch target passed on to the native side.
     */
    public void setApplicationInformation(ApplicationInformationImpl applicationInfo) {
        String currentFeatureId = null;
        String defaultFeatureId = null;
        FeatureContext currentFC;

        addLifecycleListener(applicationInfo.getListenerClass());

        super.setApplicationInformation(applicationInfo);

        if (((currentFC = getFeatureContext(getCurrentFeatureContextId())) != null) &&
            !currentFC.isAvailable()) {
            currentFeatureId = getCurrentFeatureContextId();
            defaultFeatureId = getDefaultFeatureContextId();

            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE,
                          EmbeddedFeatureContextManager.class,
                          "setApplicationInformation",
                          "The current feature '" + currentFeatureId +
                          " is no longer available.  Switching to feature '" +
                          defaultFeatureId + ".");
            }
        }

        EmbeddedToNativeRequest.setApplicationInformation(applicationInfo,
                                                          defaultFeatureId);
    }

    public void setAdfELContext(AdfELContext el) {
        this.adfElContext = el;
    }

    public void shutdown() {
        // Stop performance monitor reporting thread if enabled before doing anything that might cause exit.

        MonitorFactory.stopReportingStatistics();
    }

    public void start() {
        // Application information is updated before the superclass starts.
        AdfmfJavaUtilities.updateApplicationInformation(false);

        super.start();
    }

    public String toString() {
        return "Embedded Feature Context Manager created at " + this.created;
    }

    private void registerAdfSpecificScopes(AdfELContext adfPageContext) {
        // Application scope is shared across all pageFlowScopes and backingBeanScopes.
        adfPageContext.setVariable("applicationScope", this.applicationScope,
                                   Map.class);

        // Shared scope is a placeholder to hold individual pages and stuff that can share.
        adfPageContext.setVariable("shareScope", new HashMap(), Map.class);

        // Validation Scope - flags whether the data is read-only or not.
        adfPageContext.setVariable("validationScope",
                                   new ValidationContext("readOnly", true), Map.class);

        // Environment scope - placeholder until the environment is set.
        adfPageContext.setVariable("environmentScope", new HashMap(), Map.class);

        // Device scope - placeholder until the environment is set.
        adfPageContext.setVariable("deviceScope", new HashMap(), Map.class);

        // Preference scope - placeholder until the environment is set.
        adfPageContext.setVariable("preferenceScope", new HashMap(), Map.class);
    }

    protected FeatureContext createFeatureContext(FeatureContextManager fcm,
                                                  int channelID, String id,
                                                  String name) {
        return new EmbeddedFeatureContext(fcm, new Integer(channelID), id,
                                          name);
    }

    protected void deleteFeatureContext(FeatureContext fc) {
    }

    protected void registerAdfElContext() {
        this.adfElContext = new AdfELContext(null);

        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE,
                      EmbeddedFeatureContextManager.class,
                      "registerAdfElContext", "ADF EL Context is now created.");
        }
    }

    protected void registerApplicationClassLoader() {
        // The parent is the system class loader, not the thread's context loader. If the framework
        // class path cannot be turned into URLs, the loader gets an empty URL list and loads only
        // through that parent.
        applicationClassLoader =
                URLClassLoader.newInstance(getPathURLsFromPathNames(EmbeddedFeatureInformation.computeFrameworkClassPath()),
                                           ClassLoader.getSystemClassLoader());
    }

    protected FeatureContext getOrCreateFeatureContext(FeatureInformation featureInfo) {
        String featureName = featureInfo.getName();
        EmbeddedFeatureContext fc =
            (EmbeddedFeatureContext)super.getOrCreateFeatureContext(featureInfo);

        // Now that we have (possibly loaded) some user-provided feature-specific resources into
        // this feature using the feature's classloader, we can load the feature bundle if specified
        // and if present, using the el context and value expressions of that newly loaded classloader.

        if (Utility.isNotEmpty(featureName) &&
            (featureName.indexOf("#{") != -1)) {
            ClassLoader origCCL = Thread.currentThread().getContextClassLoader();

            try {
                // The bundle and the expression must be resolved against the feature's own
                // classes, so the thread's context class loader is switched for the duration. The
                // finally block restores it on every path, including the early return from the
                // catch.
                Thread.currentThread().setContextClassLoader(fc.getOrCreateClassLoader(false));

                FeaturesDefinition.FeaturesLoadBundle loadBundle =
                    ContainerMetaDataManager.getFeaturesLoadBundle(featureInfo.getId());
                AdfELContext featureElContext = fc.getAdfELContext();

                if (loadBundle != null) {
                    // Not every feature declares its load bundle.

                    if (!featureElContext.containsVariable(loadBundle.var)) {
                        Model.loadBundle(featureElContext,
                                         loadBundle.basename,
                                         loadBundle.var);
                    }
                }

                // Now, just make sure that the resolved name is stufffed into the EmbeddedFeatureInformation.

                EmbeddedFeatureInformation efci =
                    (EmbeddedFeatureInformation)featureInfo;
                Object obj =
                    featureElContext.getExpressionFactory().createValueExpression(featureElContext,
                                                                                  featureInfo.getName(),
                                                                                  String.class).getValue(featureElContext);

                featureName = (String)obj;
                efci.setName(featureName);
            } catch (Throwable t) {
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING,
                              EmbeddedFeatureContextManager.class,
                              "getOrCreateFeatureContext",
                              "Unable to resolve the name of feature '" +
                              featureInfo.getId() + "': " + t);
                }
                return (fc);
            } finally {
                Thread.currentThread().setContextClassLoader(origCCL);
            }
        }

        return (fc);
    }

    public HashMap getAppScopeBeanDefinitions() {
        return (appScopeBeanDefs);
    }

    /**
     * Called from init() after super.init(). Definitions are added to the map that
     * getAppScopeBeanDefinitions returns.
     */
    protected void initAppScopeBeanDefinitions() {
        ManagedBeanDefinition[] definitions =
            ContainerMetaDataManager.getApplicationScopeBeanDefinitions();

        for (int i = 0, len = definitions.length; i < len; ++i) {
            EmbeddedUtility.addBeanDefinition(appScopeBeanDefs,
                                              definitions[i]);
        }
    }
}
