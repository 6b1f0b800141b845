package oracle.adfmf.framework;

import com.oracle.vm.channel.VMMessageHandler;

import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.Constants;
import oracle.adfmf.feature.LifeCycleListener;
import oracle.adfmf.feature.LifeCycleStateModel;
import oracle.adfmf.framework.contract.adf.AdfMessageHandlerFactory;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.framework.message.ApplicationRequestHandler;
import oracle.adfmf.framework.message.adf.AdfApplicationRequest;
import oracle.adfmf.framework.message.adf.AdfRequestHandler;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public abstract class FeatureContext implements ApplicationRequestHandler {
    public static final String NATIVE_FC_TYPE =
        "oracle.adfmf.framework.NativeFeatureContext";
    public static final String EMBEDDED_FC_TYPE =
        "oracle.adfmf.framework.EmbeddedFeatureContext";

    /**
     * This is inheritable, so threads started while a feature is attached see the same feature
     * context.
     */
    protected static ThreadLocal threadLocalFCA = new InheritableThreadLocal();

    /**
     * Not inheritable and false by default. Only handle() sets it, and only to true, so a thread
     * stays marked primary once it has handled a request, while threads it spawns report false.
     */
    private static ThreadLocal threadLocalPrimaryThread =
        new ThreadLocal() {
        protected synchronized Object initialValue() {
            return new Boolean(false);
        }
    };

    protected static final String DATABINDING_REGISTRY_FILE =
        "META-INF/adfm.xml";

    protected String javaHome;
    protected boolean available = false;
    protected ClassLoader classloader = null;
    protected boolean initialized = false;
    protected int index = -1;
    protected String id = null;
    protected String name = null;
    protected AdfChannel channel = null;
    protected FeatureContextManager fcm = null;
    protected boolean frameworkFeature = false;

    // Record time this feature's record was created.  Mainly for debugging purposes.

    protected long created = System.currentTimeMillis();

    protected LifeCycleStateModel featureStateModel =
        new LifeCycleStateModel();


    // Used to indicate if a feature context should be set to the "current
    // feature" context when it is pre-activated or not.
    protected boolean canBecomeCurrent = true;

    public FeatureContext() {
    }

    /**
     * The index is unboxed, so a null index throws NullPointerException. Indexes below the number
     * of standard startup framework features count as framework features; for example, with two
     * such features, indexes 0 and 1 do.
     */
    FeatureContext(FeatureContextManager fcm, String javaHome, Integer index,
                   String id, String name) {
        this.javaHome = javaHome;
        this.index = index;
        this.id = id;
        this.name = name;
        this.fcm = fcm;

        // Check to see if the feature is a framework feature
        if (this.index < Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES.length) {
            // Mark the feature as a framework feature
            setFrameworkFeature(true);
        }
    }

    /*
         * Binds this feature context to the current thread and switches the
         * thread's context classloader to the feature's classloader.
         * Returns the previous context classloader.
         */
    public ClassLoader threadAttach() {
        ClassLoader origCCL = Thread.currentThread().getContextClassLoader();

        threadLocalFCA.set(this);

        // Start making all calls to FeatureContext done via "this".
        if (classloader != null) {
            Thread.currentThread().setContextClassLoader(classloader);
        }

        return (origCCL);
    }

    /**
     * A null origCCL leaves the current context class loader in place, but the feature binding is
     * still cleared.
     */
    public void threadDetach(ClassLoader origCCL) {
        if (origCCL != null) {
            Thread.currentThread().setContextClassLoader(origCCL);
        }

        threadLocalFCA.set(null);
    }

    /**
     * Requires an available feature and a mappingInformation entry for
     * "activationOptionsSecurity". Otherwise it throws IllegalStateException before any state
     * change. The feature moves to state 1, and moves on to state 2 only for the not-secured or
     * authenticated options; any other value leaves it pre-activated.
     */
    public void preActivateFeature(Map mappingInformation) throws IllegalStateException {
        // Check to see if feature is in an invalid state (new or released)
        // Only call this method if we are in an available state
        if (!isAvailable()) {
            String msg =
                Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40018",
                                          new Object[] { id });

            Trace.log(Utility.FrameworkLogger, Level.WARNING,
                      FeatureContext.class, "preActivateFeature", msg);

            throw new IllegalStateException(msg);
        }

        // Check to see if the mappingInformation was passed in.
        if ((mappingInformation == null) ||
            (mappingInformation.get("activationOptionsSecurity") == null)) {
            String msg =
                Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40054",
                                          new Object[] { id });

            Trace.log(Utility.FrameworkLogger, Level.WARNING,
                      FeatureContext.class, "preActivateFeature", msg);
            throw new IllegalStateException(msg);
        }

        // Transition the state model to the pre-activated state
        transition(LifeCycleStateModel.PRE_ACTIVATE);

        // Sliding-window features, and features with canBecomeCurrent cleared, never become the
        // current feature.
        if (this.isCanBecomeCurrent() &&
            !InternalUtility.isSlidingWindow(id)) {
            // Set this feature to the "current" feature
            this.fcm.setCurrentFeatureContextId(this.id);
        }

        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, FeatureContext.class,
                      "preActivateFeature",
                      "Feature [" + id + "] has just been pre-activated.");
        }

        // Check to see if this feature is already activated. If so,
        // automatically transition the state model to the activated state
        if ("activationOptionsSecurityNotSecured".equals(mappingInformation.get("activationOptionsSecurity")) ||
            "activationOptionsSecurityAuthenticated".equals(mappingInformation.get("activationOptionsSecurity"))) {
            // Transition the state model to the activated state
            transition(LifeCycleStateModel.ACTIVATE);

            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE,
                          FeatureContext.class, "preActivateFeature",
                          "Feature [" + id + "] has just been activated.");
            }
        }
    }

    public void deactivate() {
        // Only call this method if we are in an available state
        if (!isAvailable()) {
            Trace.log(Utility.FrameworkLogger, Level.WARNING,
                      FeatureContext.class, "deactivate",
                      "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40018",
                      new Object[] { id });
        }

        // Transition the state model to the deactivated state
        transition(LifeCycleStateModel.DEACTIVATE);

        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, FeatureContext.class,
                      "deactivate",
                      "Feature [" + id + "] has just been deactivated.");
        }
    }

    /**
     * State 0 is entered only while the context is not initialized, but available is set on every
     * call. After release() clears both flags, the next call runs the initial transition again.
     */
    public void initialize() {
        if (!initialized) {
            if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
                Trace.log(Utility.FrameworkLogger, Level.FINEST, getClass(),
                          "initialize", "oracle.adfmf.resource.SharedInfoBundle",
                          "ADF-MF-40008", new Object[] { id });
            }

            featureStateModel.transition(LifeCycleStateModel.INITIALIZATION);

            if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
                Trace.log(Utility.FrameworkLogger, Level.INFO,
                          FeatureContext.class, "handle",
                          "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40009",
                          new Object[] { id });
            }

            // We're done initializing
            initialized = true;
        }

        available = true;
    }

    public AdfResponse handle(AdfApplicationRequest nativeRequest) {
        AdfResponse nativeResponse;

        if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
            Trace.log(Utility.FrameworkLogger, Level.INFO,
                      FeatureContext.class, "handle",
                      "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40007");
        }

        // If this is not the container feature, and the feature is not
        // available via state model, log it and continue
        if (!isFrameworkFeature() && !isAvailable()) {
            Trace.log(Utility.FrameworkLogger, Level.INFO,
                      FeatureContext.class, "handle",
                      "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40019",
                      new Object[] { id });
        }

        // isInitialized() also binds this context to the thread and switches the context class
        // loader, so the request below runs under this feature.
        if (!isInitialized()) {
            initialize();
        }

        try {
            AdfRequestHandler requestHandler =
                AdfMessageHandlerFactory.getAdfRequestHandler(nativeRequest,
                                                              this.getClass());

            if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
                Trace.log(Utility.FrameworkLogger, Level.INFO,
                          FeatureContext.class, "handle",
                          "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40010",
                          new Object[] {
                          requestHandler.getClass().getName() });
            }

            threadLocalPrimaryThread.set(new Boolean(true));

            // The subclass must implement FeatureContextAccessor. Otherwise the cast fails and the
            // caller gets an error response.
            nativeResponse = requestHandler.process((FeatureContextAccessor)this);

            if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
                Trace.log(Utility.FrameworkLogger, Level.INFO,
                          FeatureContext.class, "handle",
                          "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40011",
                          new Object[] { nativeResponse });
            }
        } catch (AdfException e) {
            nativeResponse =
                    AdfMessageHandlerFactory.getErrorResponse(nativeRequest,
                                                              e);
        } catch (Exception e) {
            nativeResponse =
                    AdfMessageHandlerFactory.getErrorResponse(nativeRequest,
                                                              new AdfException(e));
        }

        return (nativeResponse);
    }

    public void addLifecycleListener(LifeCycleListener listener) {
        if (listener != null) {
            this.featureStateModel.registerListener(listener);
        }
    }

    public void addLifecycleListener(String listener) {
        if (Utility.isNotEmpty(listener)) {
            this.featureStateModel.registerListener(listener);
        }
    }

    public void removeLifecycleListener(String listenerName) {
        if (Utility.isNotEmpty(listenerName)) {
            this.featureStateModel.unregisterListener(listenerName);
        }
    }

    public boolean isPrimaryRequestThread() {
        Boolean bool = (Boolean)threadLocalPrimaryThread.get();

        return (bool != null) && bool;
    }

    public boolean isBackgroundThread() {
        return (!isPrimaryRequestThread());
    }

    public AdfChannel getAdfChannel() {
        synchronized (this) {
            // The channel is created once, under the lock. Index 0 gets the control channel, and
            // every other index gets a plain AdfChannel.
            if (channel == null) {
                // Index 0 is the control channel
                channel =
                        (index ==
                         0) ?
                        new AdfControlChannel(javaHome, index, fcm, this) :
                        new AdfChannel(javaHome, index, fcm, this);
            }
        }

        return (channel);
    }

    public VMMessageHandler getMessageHandler() {
        return (null);
    }


    public boolean isAvailable() {
        return (available);
    }

    public void setAvailable(boolean available) {
        // Release runs only on a change from available to unavailable. Setting false on an already
        // unavailable feature does not release it again.
        if (this.available && !available) {
            // Release this feature if it is being made unavailable
            release();
        }

        // Set our state
        this.available = available;

        if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
            if (this.available) {
                Trace.log(Utility.FrameworkLogger, Level.INFO,
                          FeatureContext.class, "setAvailable",
                          "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40031",
                          new Object[] { id });
            } else {
                Trace.log(Utility.FrameworkLogger, Level.INFO,
                          FeatureContext.class, "setAvailable",
                          "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40032",
                          new Object[] { id });
            }
        }
    }

    /**
     * Besides reporting the flag, this binds the context to the calling thread and switches its
     * context class loader, without returning the previous loader.
     */
    public boolean isInitialized() {
        threadLocalFCA.set(this);

        // Start making all calls to FeatureContext done via "this".
        if (classloader != null) {
            Thread.currentThread().setContextClassLoader(classloader);
        }

        return (initialized);
    }

    public int getIndex() {
        return (this.index);
    }

    public String getId() {
        return (id);
    }

    public String getName() {
        return (name);
    }


    public static String getCurrentFeatureId() {
        String id = null;

        if (threadLocalFCA != null) {
            FeatureContext currentFC = (FeatureContext)threadLocalFCA.get();

            if (currentFC != null) {
                id = currentFC.getId();
            }
        }

        // Returns an empty string, never null, when no feature is attached to the thread.
        return (id) == null ? "" : id;
    }

    public static String getCurrentFeatureName() {
        String name = null;

        if (threadLocalFCA != null) {
            FeatureContext currentFC = (FeatureContext)threadLocalFCA.get();

            if (currentFC != null) {
                name = currentFC.getName();
            }
        }

        return (name) == null ? "" : name;
    }

    // Will transition feature context under the current feature context
    // context.
    public void transition(int newState) {
        featureStateModel.transition(newState);
    }

    // Return true if we are a framework feature, false otherwise
    public boolean isFrameworkFeature() {
        return frameworkFeature;
    }

    // Set if we are a framework feature
    // this is set by the FeatureContext constructor for the standard
    // startup framework feature indexes
    public void setFrameworkFeature(boolean frameworkFeature) {
        this.frameworkFeature = frameworkFeature;
    }

    // Indicates if the feature can be set to the "current" feature context
    // when the feature is in an activated state
    public boolean isCanBecomeCurrent() {
        return canBecomeCurrent;
    }

    // Indicate if the feature can be set to the "current" feature context
    // when the feature is in an activated state
    public void setCanBecomeCurrent(boolean canBecomeCurrent) {
        this.canBecomeCurrent = canBecomeCurrent;
    }


    /**
     * Clearing initialized makes the next handle() call run initialize() again.
     */
    public void release() {
        // Transition feature to release state
        transition(LifeCycleStateModel.CLEAN_UP);

        // This feature is no longer available
        available = false;

        // This feature is no longer initialized
        initialized = false;
    }

    public String getCurrentState() {
        return (this.featureStateModel.getCurrentState());
    }

    public int getCurrentStateId() {
        return (this.featureStateModel.getCurrentStateId());
    }

}
