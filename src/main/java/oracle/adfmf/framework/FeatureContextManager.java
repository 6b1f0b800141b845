package oracle.adfmf.framework;

import static oracle.adfmf.util.Utility.FrameworkLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import oracle.adfmf.Constants;
import oracle.adfmf.application.LifeCycleStateModel;
import oracle.adfmf.framework.contract.adf.AdfMessageHandlerFactory;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.message.SystemRequestHandler;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.framework.message.adf.AdfSystemRequest;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.util.StorageLocations;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * This is the feature context manager class contract that is responsible for providing
 * access to <code>FeatureContext</code>s and their communication channels
 * and managing their lifecycle events.
 */

public abstract class FeatureContextManager
  implements SystemRequestHandler, FeatureContextAccessor {
  /**
   * The factory loads this class by name through reflection. If the class is renamed or missing,
   * the factory yields a null manager instead of failing at compile time.
   */
  static final String EMBEDDED_FCM_TYPE =
    "oracle.adfmf.framework.EmbeddedFeatureContextManager";
  static final String NATIVE_FCM_TYPE =
    "oracle.adfmf.framework.NativeFeatureContextManager";

  // maps a feature context id to its FeatureContext
  protected HashMap featureContext = new HashMap();
  protected AdfControlChannel channel = null;
  protected ClassLoader applicationClassLoader = null;
  protected ApplicationInformation applicationInformation = null;
  protected String currentFeatureContextId = null;
  protected String defaultFeatureContextId = null;
  protected long created = System.currentTimeMillis();
  protected LifeCycleStateModel appStateModel = new LifeCycleStateModel();

  /**
   * Default constructor. Instantiate and configure a feature context manager.
   * 
   */
  protected FeatureContextManager() {
  }

  /**
   * Constructor for pre-registering some features at initialization.
   * 
   * Registers the EL context and creates a feature context for each of the
   * given feature names. The first name is expected to be the control channel.
   * 
   * @param featureNames the name of the pre-registered features
   * @see #getActiveFeatureNames()
   */
  protected FeatureContextManager(String[] featureNames) {
    // A null or empty array skips both the EL context registration and all feature context
    // creation.
    if ((featureNames == null) || (featureNames.length == 0)) {
      if (FrameworkLogger.isLoggable(Level.FINE)) {
        Trace.log(FrameworkLogger, Level.FINE, FeatureContextManager.class,
          "FeatureContextManager", "No feature name was passed in. " +
          "No Feature Context is created.");
      }

      return;
    }

    // The EL context is registered before any feature context is created.
    registerAdfElContext();

    // Default pre-registration of the Control Feature Context.
    if (!featureNames[0].equalsIgnoreCase("_Control_Channel_") &&
        FrameworkLogger.isLoggable(Level.WARNING)) {
      // A missing control channel in first place is only logged. The remaining names are still
      // registered.
      Trace.log(FrameworkLogger, Level.WARNING, FeatureContextManager.class,
        "FeatureContextManager", "oracle.adfmf.resource.SharedInfoBundle",
        "ADF-MF-40004", new Object[] { "_Control_Channel_" });
    } //NOTE: don't return yet - configure the rest anyway.

    if (FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(FrameworkLogger, Level.FINE, getClass(),
        "FeatureContextManager",
        "Creating the application common class loader (if needed)");
    }

    //loading startup features
    for (int index = 0; index < featureNames.length; index++) {
      // Each name serves as both the id and the name of its context, and its array position is the
      // index.
      if (FrameworkLogger.isLoggable(Level.FINE)) {
        Trace.log(FrameworkLogger, Level.FINE,
          FeatureContextManager.class, "FeatureContextManager",
          "FCM initialize - pre-register the feature {0} : {1}",
          new Object[] { new Integer(index), featureNames[index] });
      }

      //
      //create featureContext
      //
      getOrCreateFeatureContext(index, featureNames[index],
        featureNames[index]);

    }


  }

  /**
   * Opens the logging configuration file, or the class path resource of the
   * same name when no such file exists.
   */
  private static InputStream getLoggingInputStreamRaw(String loggingConfigFN)
    throws IOException {
    // With no name given, the storage location's logging file is used. This can still be null when
    // there are no storage locations.
    if (Utility.isEmpty(loggingConfigFN)) {
      // Note that ADF Mobile does not use the java.util.logging.config.file
      // property setting.
      StorageLocations storageLocations = Utility.getStorageLocations();
      loggingConfigFN =
          storageLocations == null ? null :
          storageLocations.getLoggingPropertiesFileLocation();
    }

    if (Utility.isNotEmpty(loggingConfigFN)) {
      final File loggingFile = new File(loggingConfigFN);
      // An existing file takes precedence over a class path resource with the same name.
      if (loggingFile.exists()) {
        return new FileInputStream(loggingFile);
      } else {
          // Note that the reloadLoggerConfig method will check for a null result from
          // this method.
        return Utility.getResourceAsStream(loggingConfigFN);
      }
    } else {
      return null;
    }
  }

  /**
   * Load the logging configuration, prefixed with the default settings:
   * root level SEVERE and traffic logging OFF.
   */
  private static InputStream getLoggingInputStream(String loggingConfigFN)
    throws IOException {
      ByteArrayInputStream bais = null;
      InputStream is = null;
      InputStreamReader isr = null;
      try {
      if ((is = getLoggingInputStreamRaw(loggingConfigFN)) != null) {
        // The defaults come before the file text, so any .level or traffic level that the file
        // sets overrides them, because a later duplicate key wins when the properties are loaded.
        StringBuffer sb = new StringBuffer(".level=SEVERE\n");
        sb.append("internal.oracle.adfmf.traffic.level=OFF\n");
        int bytesRead = 0;
        char[] charBuffer = new char[1024];

            isr = new InputStreamReader(is,"UTF-8");
        if (isr != null) {
              while ((bytesRead = isr.read(charBuffer)) > 0) {
            sb.append(charBuffer,0,bytesRead);
          }
          // The whole text is buffered in memory, so both source streams can be closed before the
          // caller reads the result.
          bais = new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
        }
      }
    } finally {
        Utility.closeSilently(is);
        Utility.closeSilently(isr);
      }
      // This is null when no file or resource was found.
      return bais;
    }

  /**
   * Refresh logger configuration and update of existing loggers.
   */
  public static synchronized void reloadLoggerConfig() {
    reloadLoggerConfig(null);
  }

  /**
   * Refresh logger configuration and update of existing loggers.
   * When changes are actually applied, the common WellKnownLogger instances will
   * be reassigned. Loggers always obtained from the java.util.logging.LogManager directly
   * will need to be updated in parallel elsewhere.
   *
   * @param loggingConfigFN String customization, may be null.
   */
  public static synchronized void reloadLoggerConfig(String loggingConfigFN) {

    InputStream is = null;
    boolean reconfigure = false;
    // See if we can get an updated loggerConfig
    try {
      // Any failure while opening or reading the configuration is swallowed, and the current
      // loggers stay in place.
      if ((is = getLoggingInputStream(loggingConfigFN)) != null) {
        LogManager.getLogManager().readConfiguration(is);
        reconfigure = true;
      }
    } catch (Throwable t) {
      // If this fails for whatever reason we note it and move ahead.
    } finally {
      Utility.closeSilently(is);

      // Loggers are reassigned only after readConfiguration succeeded.
      if (reconfigure) {
        try {
          // WellKnownLogger and WellKnownLoggerName are index-aligned. Each slot is re-fetched so
          // that it reflects the configuration just read.
          for (int i = 0, size = Utility.WellKnownLogger.length; i < size; i++) {
            Utility.WellKnownLogger[i] =
                Logger.getLogger(Utility.WellKnownLoggerName[i]);
          }
        } catch (Throwable t) {
          // If this fails for whatever reason we note it and move ahead.
        }

        // This runs even if the re-fetch loop stopped partway, so some slots may still hold the
        // earlier loggers.
        updateWellKnownLoggers();

      }
    }

  }

  public static synchronized void updateWellKnownLoggers() {
    // This is a fixed slot order. WellKnownLogger must hold at least six entries, or this throws
    // ArrayIndexOutOfBoundsException.
    Utility.FrameworkLogger =
        Utility.WellKnownLogger[Utility.FRAMEWORK_LOGGER_INDEX];
    Utility.ApplicationLogger =
        Utility.WellKnownLogger[Utility.APPLICATION_LOGGER_INDEX];
    Utility.PerformanceLogger =
        Utility.WellKnownLogger[Utility.PERFORMANCE_LOGGER_INDEX];
    Utility.PerfMonLogger = Utility.WellKnownLogger[Utility.PERFMON_LOGGER_INDEX];
    Utility.TrafficLogger = Utility.WellKnownLogger[Utility.TRAFFIC_LOGGER_INDEX];
    Utility.AMXLogger = Utility.WellKnownLogger[Utility.AMX_LOGGER_INDEX];
  }

  /**
   * Add a lifecycle listener to accept lifecycle state change events
   *
   * @param listenerClassName name of the class implementing Application LifecycleListener
   */
  public void addLifecycleListener(String listenerClassName) {
    appStateModel.registerListener(listenerClassName);
  }

  /**
   * Returns the names of the features of the application information as an
   * array of String.
   *
   * @return the names of the features; an empty array is returned if no
   *         application information is set
   */
  public String[] getActiveFeatureNames() {
    Vector v = new Vector();

    if (applicationInformation != null) {
      List features = applicationInformation.getFeatures();
      // Every element of the feature list must be a FeatureInformation, or this throws
      // ClassCastException. The names keep the list order.
      for (FeatureInformation feature : (List<FeatureInformation>) features) {

        v.add(feature.getName());
      }
    }
    return (String[]) v.toArray(new String[v.size()]);
  }

  /**
   * Returns the channel of the control feature context.
   *
   * @return the control channel
   * @see FeatureContext#getAdfChannel()
   */
  public AdfChannel getAdfChannel() {
    // This throws NullPointerException if the control feature context has not been registered.
    AdfChannel adfChannel = getFeatureContext("_Control_Channel_").getAdfChannel();

    return adfChannel;
  }
  /**
   * Returns the control channel implementation.
   * @return the current control channel implementation
   *
   */
    public AdfControlChannel getAdfControlChannel() {
        return this.channel;
    }

  /**
   * Returns the application information.
   *
   * @return an ApplicationInformation instance or null if not available
   */
  public ApplicationInformation getApplicationInformation() {
    return applicationInformation;
  }

  /**
   * Returns the channel of the embedded-to-native feature context.
   *
   * @return the back channel
   * @see FeatureContext#getAdfChannel()
   */
  public AdfChannel getBackChannel() {
    // This throws NullPointerException if the embedded-to-native feature context has not been
    // registered.
    AdfChannel adfChannel =
      getFeatureContext("_EMBEDDED_TO_NATIVE_FEATURE_").getAdfChannel();

    return adfChannel;
  }

  /**
   * Returns the feature context identified by the feature context ID, or null
   * if it does not exist.
   *
   * @param featureContextId the feature context ID
   * @return the feature context corresponding to an ID
   * @see FeatureContextAccessor#getCurrentFeatureContextId()
   */
  public FeatureContext getFeatureContext(String featureContextId) {
    FeatureContext container =
      (FeatureContext) featureContext.get(featureContextId);
    return container;
  }

  /**
   * Returns the system name for this message handler.
   *
   * @return the name String
   * @see SystemRequestHandler#getName()
   */
  public String getName() {
    // This is the same key as the control feature context, so requests addressed to the control
    // channel are handled here.
    return "_Control_Channel_";
  }

  /**
   * Handles system requests targeted to the feature context manager.
   *
   * @param request an AdfSystemRequest instance
   *
   * @return an AdfResponse instance; an error response if processing fails
   * @see AdfResponse
   * @see SystemRequestHandler#handle(AdfSystemRequest)
   */
  public AdfResponse handle(AdfSystemRequest request) {
    // handle requests targeted to the feature context manager
    // and return the appropriate response
    AdfResponse response = null;

    try {
      // An AdfException becomes an error response as is, while other exceptions are wrapped first.
      // Errors are not caught.
      response = AdfMessageHandlerFactory.getAdfRequestHandler(request,
          this.getClass()).process(this);
    } catch (AdfException ex) {
      response = AdfMessageHandlerFactory.getErrorResponse(request, ex);
    } catch (Exception ex) {
      response =
          AdfMessageHandlerFactory.getErrorResponse(request, new AdfException(ex));
    }

    return response;
  }

  /**
   * Invoked when the feature content manager is activated externally after being deactivated.
   *
   * @return the ID of the active feature content container if any
   */
  public String activate() {
    appStateModel.transition(LifeCycleStateModel.ACTIVATE);
    return this.getCurrentFeatureContextId();
  }

  /**
   * Invoked when the feature content manager is deactivated.
   *
   * @return the ID of the deactivated feature content container if any
   */
  public String deactivate() {
    // This deactivates only the current context. With no current id nothing is deactivated, but
    // the lifecycle transition still happens.
    String activeFeatureContextId = this.getCurrentFeatureContextId();
    FeatureContext activeFeatureContext =
      getFeatureContext(this.getCurrentFeatureContextId());
    if (activeFeatureContext != null) {
      activeFeatureContext.deactivate();
    }
    appStateModel.transition(LifeCycleStateModel.DEACTIVATE);
    return activeFeatureContextId;
  }

  /**
   * Initialize feature context manager.
   */
  public void init() {      
    // Only standard framework features that are already registered and not yet initialized get
    // initialized, so repeated calls do not reinitialize them.
    appStateModel.transition(LifeCycleStateModel.INTIALIZATION);
    
    // initialize standard framework features
    int numStandardFramework = Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES.length;
    for (int i = 0; i < numStandardFramework; i++) {
      String frameworkFeatureId = Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES[i];
      //
      FeatureContext feature =
        (FeatureContext) this.featureContext.get(frameworkFeatureId);

      //
      if ((feature != null) && (!feature.isInitialized())) {
        feature.initialize();
      }

    }
  }


  /**
   * Returns whether the control feature context is available.
   *
   * @return true if the feature is available; false otherwise
   */
  public boolean isAvailable() {
 // This throws NullPointerException if the control feature context has not been registered.
 return getFeatureContext("_Control_Channel_").isAvailable();    
  }
    

  /**
   * Invoked when the feature content manager starts running.
   */
  public void start() {

    appStateModel.transition(LifeCycleStateModel.START);

  }

  /**
   * Gets or creates the feature context for the feature at the given index and
   * logs whether this succeeded.
   * @param startupVirtualFeature index of a feature configured at this time for reference at application startup
   */
  public void registerFeatureContext(int startupVirtualFeature) {
    FeatureContext virtualFeatureContext =
      getOrCreateFeatureContext(startupVirtualFeature);

    if (virtualFeatureContext != null) {

      if (FrameworkLogger.isLoggable(Level.FINE)) {
        Trace.log(FrameworkLogger, Level.FINE,
          getClass(), "registerFeatureContext",
          "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40026",
          new Object[] { new Integer(startupVirtualFeature) });
      }

    } else {
      
      Trace.log(FrameworkLogger, Level.FINE ,
        getClass(),"registerFeatureContext",
        "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40027",
        new Object[] { new Integer(startupVirtualFeature) });

    }

  }

  /**
   * Returns the feature context for the given feature, creating it if it does
   * not exist yet.
   * @param featureInfo FeatureInformation instance for the feature to create/retrieve
   * @return FeatureContext for this feature
   */
  protected FeatureContext getOrCreateFeatureContext(FeatureInformation featureInfo) {
   // The lookup is by id first. A missing context is created from the feature's own index, id and
   // name, not from the index tables.
   FeatureContext featContext = this.getFeatureContext(featureInfo.getId());
    
   if( featContext == null ) {
       
        featContext = 
            this.getOrCreateFeatureContext( featureInfo.getIndex() , featureInfo.getId() , featureInfo.getName() );
   }
    
   return featContext;
  }


  // Returns the feature context for the feature at the given index, creating it if needed;
  // null if the index does not denote a feature.
  protected synchronized FeatureContext getOrCreateFeatureContext(int virtualFeatureId) {
    //
    FeatureContext featureContainer = null;
    //
    // start here
    String id = this.getFeatureId(virtualFeatureId);
    String name = this.getFeatureName(virtualFeatureId);

    // A null id means the index is outside the current feature id table, so nothing is created.
    boolean noRemoteSystem = id == null;

    if (noRemoteSystem) {

        if (FrameworkLogger.isLoggable(Level.INFO)) {
            // depending on where we actually are running
            String runningLocal =
                Utility.getChannelSide() == Utility.CHANNEL_SIDE_EMBEDDED ?
                "Embedded" : "Container";
            Trace.log(FrameworkLogger, Level.INFO, getClass(),
                "createFeatureContext",
                "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40028",
                new Object[] { runningLocal, new Integer(virtualFeatureId) });
        }

        return featureContainer; // null
    } 

    // our only port of call for looking up the feature context container
    featureContainer = (FeatureContext) this.featureContext.get(id);

    if (featureContainer == null) {

      featureContainer =
          this.getOrCreateFeatureContext(virtualFeatureId, id, name);
      // A new context without a channel is treated as fatal for the caller.
      if (featureContainer == null ||
          featureContainer.getAdfChannel() == null) {
        throw new AdfException(new IllegalStateException("channel"));
      }
    } else {
      
      // depending on where we actually are running
      if( FrameworkLogger.isLoggable(Level.FINE) ) {
        String runningLocal = Utility.getChannelSide() ==
                              Utility.CHANNEL_SIDE_EMBEDDED ? "Embedded" :
                              "Container";
        Trace.log(FrameworkLogger, Level.FINE,
          getClass(), "createFeatureContext",
          "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40029",
          new Object[] { runningLocal, new Integer(virtualFeatureId) });
      }
    }
    return featureContainer;
  }

  /**
   * Remove a lifecycle listener to stop accepting lifecycle state change events
   *
   * @param listenerClassName name of the class implementing Application LifecycleListener
   */
  public void removeLifecycleListener(String listenerClassName) {
    appStateModel.unregisterListener(listenerClassName);

  }

  /**
   * Resets the specified feature context.
   * It is expected that this method will be called
   * again later to get a new feature context.
   *
   * @param featureContext the feature context to delete
   */
  public void resetFeatureContext(FeatureContext featureContext) {
    //
    //save the index in case some one wants to re-create the fc
    int index = featureContext.getIndex();
    //remove it
    deleteFeatureContext(featureContext);
    // recreate
    this.getOrCreateFeatureContext(index);
    //clean up the channel
    featureContext.release();
    //
  }

  /**
   * Invoked when the feature content manager ends running. Transitions the
   * lifecycle to pause and stop, and then releases all available, initialized,
   * non-framework feature contexts registered with this feature content manager.
   */
  public void stop() {

    // The two lifecycle transitions happen in this order, and both happen before any context is
    // released.
    appStateModel.transition(LifeCycleStateModel.STOP);

    appStateModel.transition(LifeCycleStateModel.CLEAN_UP);

    // Each entry is handled on its own. A failure while releasing one context is swallowed, so the
    // remaining contexts are still processed.
    Iterator it = this.featureContext.keySet().iterator();

    while (it.hasNext()) {
      try {
        String id = (String) it.next();
        FeatureContext featCon = getFeatureContext(id);
        // Framework features and contexts that are unavailable or uninitialized are left
        // untouched.
        if (featCon != null && featCon.isAvailable() &&          
          featCon.isInitialized() && !featCon.isFrameworkFeature()) {
          if (FrameworkLogger.isLoggable(Level.INFO)) {
            Trace.log(FrameworkLogger, Level.INFO,
              getClass(), "createFeatureContext",
              "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40034",
              new Object[] { id });
          }
          featCon.release();
        }
      } catch (Throwable t) {
      }
    }
  }


  /**
   * Saves the application information, creates the feature contexts of its
   * features and determines the default feature context.
   * 
   */
  public void setApplicationInformation(ApplicationInformation info) {

      List features = (info!=null)?info.getFeatures():null;

      Monitor usersettings = MonitorFactory.getInstance().getMonitor("app.info.set");
      
      // An empty default feature becomes "", so the comparison below never receives null.
      String defaultapp = (info == null || Utility.isEmpty(info.getDefaultFeature()))? "":info.getDefaultFeature();
      String userdefault = null;

      // The observation is recorded before validation, even when the call then throws.
      usersettings.addObservation(1.0);

      // This throws before the stored information is replaced, so the previous application
      // information is kept.
      if( features == null ) {
          throw new IllegalStateException("features");
      }

      // This is set before the loop. From here on, index-based lookups use the application's
      // feature tables.
      this.applicationInformation = info;

      // Here is where load the life cycle listeners for all the features
      for (Iterator i = features.iterator(); i.hasNext();) {
          FeatureInformation featureInformation =
              (FeatureInformation) i.next();

          // the feature is "available" if it is framework or set to availble.
          boolean isAvailable = false;
          // Framework features count as available even when not marked available.
          isAvailable = featureInformation.isAvailable() ||
                        featureInformation.isFrameworkFeature();

          FeatureContext fc =
              this.getOrCreateFeatureContext(featureInformation);

          if( fc != null ) {
            // retrieving the channel of a framework feature forces its realization
            if (fc.isFrameworkFeature()) {
              fc.getAdfChannel();
            }

            fc.addLifecycleListener(featureInformation.getListenerClass());
          
            fc.setAvailable(isAvailable);

            // Only features marked available, not framework features, can become the default. A
            // feature whose id equals the configured default wins; otherwise the first available
            // one does. Example: A and B are available and the default is "B", giving B; with
            // default "X" it is A; with none available it is null.
            if (featureInformation.isAvailable()) {
                if( defaultapp.compareTo(featureInformation.getId())==0 ){
                        userdefault = featureInformation.getId();
                }else if( userdefault == null ){
                                userdefault = featureInformation.getId();
                }
            }

        }
      }
      
      this.defaultFeatureContextId = userdefault ;
      
  }


  // Updates the availability of the features from a map of feature id to availability.
  public void updateFeatureAvailabilityInformation(HashMap fai) {
    FeatureInformation featureInformation = null;

    // This requires setApplicationInformation to have been called first; otherwise it throws
    // NullPointerException.
    List l = applicationInformation.getFeatures();

    if (FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(FrameworkLogger, Level.FINE , FeatureContextManager.class   , "updateFeatureAvailabilityInformation" , "Updating feautre availability information.");
    }

    for (Iterator i = l.iterator(); i.hasNext();) {
      featureInformation = (FeatureInformation)i.next();
      // the feature is "available" if it is framework or set to availble.
      boolean isAvailable = false;
      isAvailable =
          featureInformation.isAvailable() || featureInformation.isFrameworkFeature();
      // Features absent from the map keep their availability. Each present value must be a
      // non-null Boolean.
      if (fai.containsKey(featureInformation.getId())) {

        boolean updatedAvail =
          ((Boolean)fai.get(featureInformation.getId())).booleanValue();


        // The update is compared with the availability derived from the feature information, not
        // with the context's current availability.
        if (updatedAvail != isAvailable) { // toggle the feature availability

          FeatureContext fc =
            this.getOrCreateFeatureContext(featureInformation);

          if( fc != null ) {
            if (FrameworkLogger.isLoggable(Level.FINE)) {
              Trace.log(FrameworkLogger, Level.FINE, FeatureContextManager.class      , "updateFeatureAvailabilityInformation" , "Changing availability of feature: " + featureInformation.getId() + " to " + updatedAvail);
            }
            fc.setAvailable(updatedAvail);
          }

        } else { // leave the availability unchanged

          if (FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(FrameworkLogger, Level.FINE, FeatureContextManager.class      , "updateFeatureAvailabilityInformation" , "No change in availability of feature: " + featureInformation.getId() + " remains " + updatedAvail);
          }

        }
      }
    }


  }

  /**
   * Creates a feature context of type <code>FeatureContext</code>.
   *
   * @param parent the feature context manager
   * @param virtualFeatureId virtual Feature ID to associate with the feature context
   * @param featureId the Id of the new feature context
   * @param featureName the name of the new feature context
   *
   * @return a feature context; may be null if the specified feature ID is an
   *         invalid feature ID
   */
  protected abstract FeatureContext createFeatureContext(FeatureContextManager parent,
                                                         int virtualFeatureId,
                                                         String featureId,
                                                         String featureName);

  // Removes the feature context from this manager and releases it.
  protected void deleteFeatureContext(FeatureContext featureContext) {
    String id = featureContext.getId();
    // Removal and release happen under the map lock, together with the insertions that create
    // contexts.
    synchronized (this.featureContext) {
      this.featureContext.remove(id);
      //clean up the channel
      featureContext.release();
    }
  }

  /**
   * Before application information is set, the index selects from the standard startup framework
   * features; afterwards it selects from the application's feature ids. An out-of-range index
   * yields null.
   */
  protected String getFeatureId(int virtualFeatureId) {
    String result = null;
    String[] lut = null;
    
    
    if (applicationInformation != null) {
      lut = (String[]) applicationInformation.getAllFeatureIds();
    } else {
      lut = Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES;
    }

    if (virtualFeatureId > -1 && virtualFeatureId < lut.length) {
      result = lut[virtualFeatureId];
    }
    return result;
  }

  // hook for subclasses
  protected void registerAdfElContext() {
  }

  protected void registerApplicationClassLoader() {
  }

  /**
   * The index uses the same table choice as getFeatureId. Before application information exists,
   * the names equal the ids.
   */
  protected String getFeatureName(int virtualFeatureId) {
    
    String result = null;
    String[] lut = null;
    

    if (applicationInformation != null) {
      lut = (String[]) applicationInformation.getAllFeatureNames();
    } else {
      lut = Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES;
    }

    if (virtualFeatureId > -1 && virtualFeatureId < lut.length) {
      result = lut[virtualFeatureId];
    }
    return result;
  }
  
  public void setCurrentFeatureContextId(String currentFeatureContextId) {
    this.currentFeatureContextId = currentFeatureContextId;
  }

  public String getCurrentFeatureContextId() {
    return currentFeatureContextId;
  }

  public String getDefaultFeatureContextId() {
    return defaultFeatureContextId;
  }

  private FeatureContext getOrCreateFeatureContext(int virtualFeatureId, String id, String name) {
      
    FeatureContext featureContainer = null;
    boolean newFlag = false;


    //
    // our only port of call for looking up the feature context container
    featureContainer = (FeatureContext) this.featureContext.get(id);


    if (featureContainer == null) {

     newFlag = true;

      featureContainer =
          FeatureContextFactory.createFeatureContext(this, virtualFeatureId, id ,
                                                         name);

      // The context is put in the map before its channel is requested, so it can be found by id
      // while the channel is realized.
      synchronized (this.featureContext) {
        this.featureContext.put(id , featureContainer);
      }

      featureContainer.getAdfChannel();

    }

    // Only newly created contexts are logged; lookups of existing ones are not.
    if (newFlag && (FrameworkLogger.isLoggable(Level.INFO))) {
      // depending on where we actually are running
      String runningLocal = Utility.getChannelSide() ==
                            Utility.CHANNEL_SIDE_EMBEDDED ? "Embedded" :
                            "Container";
      Trace.log(FrameworkLogger, Level.INFO, getClass() ,"createFeatureContext" ,
                        "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40030",
                        new Object[] { runningLocal, id });
    }

    return featureContainer;
  }

  public String getCurrentState(){    
    return appStateModel.getCurrentState();
  }

  public void transitionLifeCycleState(int ns,String[] listeners,boolean onMissedEvent){
    // The transition is applied only when a state model exists.
    if(appStateModel!=null ){
      appStateModel.transition(ns,listeners,onMissedEvent);
    }
  }

}
