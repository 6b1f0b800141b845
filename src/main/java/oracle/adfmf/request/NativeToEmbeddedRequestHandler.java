package oracle.adfmf.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import oracle.adf.model.datacontrols.device.PreferenceScope;
import oracle.adfmf.container.EmbeddedApplicationInformation;
import oracle.adfmf.container.environment.Environment;
import oracle.adfmf.container.environment.Hardware;
import oracle.adfmf.container.environment.Screen;
import oracle.adfmf.container.environment.User;
import oracle.adfmf.feature.LifeCycleStateModel;
import oracle.adfmf.framework.DeviceProperties;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.EmbeddedFeatureContextManager;
import oracle.adfmf.framework.FeatureContext;
import oracle.adfmf.framework.FeatureContextManager;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.event.EventSourceFactory;
import oracle.adfmf.framework.event.cache.CacheEventSource;
import oracle.adfmf.framework.event.localnotification.NativeLocalNotificationEventInterceptor;
import oracle.adfmf.framework.event.pushnotification.NativePushNotificationEventSource;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.internal.AdfmfJavaUtilitiesInternal;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.share.security.SecurityContextImpl;
import oracle.adfmf.util.SecurityConstraintDefinition;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.ThreadUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.internal.containerization.ContainerizationPlatform;
import oracle.internal.containerization.ContainerizationPlatformFactory;
import oracle.internal.containerization.NoContainerization;

/**
 *
 * This class holds static methods that receive calls from the host container and perform the necessary functionality
 * on behalf of the native container despatch classes.
 *
 **/
public class NativeToEmbeddedRequestHandler
{
    // previous user logged in
    static String previousUsername = "";

    /**
     * This method should be called after a server login is completed or retried. It caches the user, calls
     * updateUser and then calls the resetFeatures method to perform the necessary feature resets.
     * @param key String
     * @param username String
     * @param authMode String
     * @param appLogin boolean
     * @param isLoginAttachedToServer boolean
     */
    public static void loginComplete(
      String      key,
      String      username,
      String      authMode,
      boolean     appLogin,
      boolean     isLoginAttachedToServer
    )
    {
        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "loginComplete", "Called with key: {0}", new Object[]{key});
        SecurityContextImpl.setActualAuthMode(key, authMode);
        SecurityContextImpl.setHasServerSession(key, isLoginAttachedToServer);
        //Container may return "" instead of null for the username
        if (Utility.isEmpty(username)) {
          ContainerizationPlatform cp = ContainerizationPlatformFactory.getContainerizationPlatform();
          // A platform of class NoContainerization is not asked, so the username then stays empty.
          if (cp != null && cp.getClass() != NoContainerization.class) {
            username = cp.getUsername();
          }
        }
        // userChanged stays true unless three things hold: a cached username exists, authMode is
        // exactly "LOCAL", and the names match. Any other auth mode counts as a change.
        boolean       userChanged = true;
        User          user = SecurityContextImpl.getUserObjects(key);

        String cachedUsername = user != null ? user.getUsername() : null;
        // With no cached username, nothing is cleared and transition 4 does not run. userChanged
        // is still true, though, so transition 2 below does run.
        if (Utility.isNotEmpty(cachedUsername)) {
          // If using LOCAL auth check to see if the username has changed.
          if ("LOCAL".equals(authMode) && cachedUsername.equals(username)) {
            userChanged = false;
          } else {
              userChanged = true;
          }
          if (userChanged) {
              // The auth mode and the server-session flag are written again right after the clear,
              // so the clear must stay ahead of those two calls.
              SecurityContextImpl.clearUserObjects(key);
              SecurityContextImpl.setActualAuthMode(key, authMode);
              SecurityContextImpl.setHasServerSession(key, isLoginAttachedToServer);

              // Logout containerized platform.
              SecurityUtil.logoutContainerized(key);

              // Transition 4 runs before the new user is cached; transition 2 follows only after
              // the new user has been published.
              FeatureContextManagerFactory.getInstance().transitionLifeCycleState(4,
                  new String[]{key}, false);
          }
        }

        // Remove credential cache to make sure we always get updated.
        SecurityUtil.getCredentialStoreCache().remove(key);
        // We stash the user name in the User so that we can check if the user has actually changed during
        // relogin.
        user = SecurityContextImpl.cacheUserObjects(key, null, username);
        // The user is first cached with the name only. When ACS is called automatically for a
        // non-empty key, it is cached again with the user object, fetched remotely when authMode
        // is "REMOTE". authMode must be non-null on this path.
        if (Utility.isNotEmpty(key) && SecurityUtil.isAcsCalledAutomatically(key)) {
            user = SecurityContextImpl.cacheUserObjects(key, SecurityUtil.getUserObject(key, authMode.equals("REMOTE")), username);

        }
        // The user is published to EL and passed to updateUser before the reset is scheduled.
        AdfmfJavaUtilities.setELValue("#{environmentScope.user}", user);
        AdfmfJavaUtilitiesInternal.updateUser(key, username);

        if (userChanged) {
            FeatureContextManagerFactory.getInstance().transitionLifeCycleState(2,
                new String[]{key}, false);
        }
          // appLogin is passed through as reloadAppInfo and isAppLogin is false, so under an
          // authenticated containerized session an unchanged username skips the reset.
          resetFeatures(key, false, appLogin);
    }

    /**
     * This method should be called after a logout sequence has been initiated. It logs out the containerized
     * platform, transitions the features of the given key and then calls
     * EmbeddedToNativeRequest.logoutStartComplete on a worker thread.
     */
    public static void logoutStarted(String key) {
        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "logoutStarted", "Called with key: {0}", new Object[]{key});
        // Logout containerized platform.
        SecurityUtil.logoutContainerized(key);
        // The containerized logout and transition 4 run on the caller's thread. Only the
        // completion call to the native side is handed to the executor named "logoutStarted".
        FeatureContextManagerFactory.getInstance().transitionLifeCycleState(
                4,
                new String[]{key}, false);
        ThreadUtil.getInstance().getSingleThreadExecutor("logoutStarted").execute(new Runnable() {
            public void run() {
                if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "logoutStarted", "Calling EmbeddedToNativeRequest.logoutStartComplete with key: {0}", new Object[]{key});
                EmbeddedToNativeRequest.logoutStartComplete(key);
                if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "logoutStarted", "Called EmbeddedToNativeRequest.logoutStartComplete with key: {0}", new Object[]{key});
            }
        });
    }

    /**
       This method should be called by the container after the embedded container has cleaned up the server side data
    */
    public static void logoutComplete(String key, boolean appLogout) {
        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "logoutComplete", "Called wuth key: {0} isApplogout: {1}", new Object[]{key, new Boolean(appLogout)});

            if (SecurityUtil.getCredentialStoreCache().containsKey(key)) {
                SecurityUtil.getCredentialStoreCache().remove(key);
            }
            // An empty user is cached and published, and updateUser receives null, before the
            // reset.
            AdfmfJavaUtilities.setELValue("#{environmentScope.user}", SecurityContextImpl.cacheUserObjects(key, "", ""));
            AdfmfJavaUtilitiesInternal.updateUser(key, null);
            // isAppLogin is true here, so resetFeatures always schedules the reset.
            NativeToEmbeddedRequestHandler.resetFeatures(key, true, appLogout);
    }

    public static void logoutContainerization() {
        // The keys are those recorded by isAuthenticatedByC14N. Each one is logged out; nothing
        // happens when there are no keys or no platform.
        ArrayList clist = SecurityUtil.getCredentialKeysForContainerLogIn();
        if (clist != null && clist.size() > 0) {
            ContainerizationPlatform cp = ContainerizationPlatformFactory.getContainerizationPlatform();
            if (cp != null) {
                Iterator itr = clist.iterator();
                while (itr.hasNext()) {
                    String credentialKey = (String)itr.next();
                    if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "logoutContainerization", "Calling C14N platform for logging out for key: {0} (cp={1})", new Object[]{credentialKey, cp.toString()});
                    cp.logout(credentialKey);
                }
            }
        }
    }

    public static boolean isAuthenticatedByC14N(String key) {
        boolean isAutenticated = false;
        if (Utility.isNotEmpty(key)) {
            ContainerizationPlatform cp = ContainerizationPlatformFactory.getContainerizationPlatform();
            if (cp != null) {
                isAutenticated = cp.isAuthenticated(key);
                if (isAutenticated) {
                    // Recording the key here is what lets logoutContainerization log it out later.
                    // An empty key or a missing platform returns false without recording anything.
                    SecurityUtil.addCredentialKeysForContainerLogIn(key);
                }

                if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "isAuthenticatedByC14N", "Returning: {0} for key: {1} under C14N platform {2}", new Object[]{Boolean.valueOf(isAutenticated), key, cp.toString()});
            } else {
                if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "isAuthenticatedByC14N", "Containerization platform is not found. Returning: false for key: {0}", new Object[]{key});
            }

        } else {
            if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "isAuthenticatedByC14N", "Returning false as no credential store key was passed in");
        }
        return isAutenticated;
    }

    public static String getC14NUsername(String key) {
        String username = null;
        if (Utility.isNotEmpty(key)) {
            ContainerizationPlatform cp = ContainerizationPlatformFactory.getContainerizationPlatform();
            if (cp != null) {
                // The key only gates this call; the username comes from the platform and is not
                // looked up by key.
                username = cp.getUsername();
                if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "getC14NUsername", "Returning: {0} for key: {1} under C14N platform {2}", new Object[]{username, key, cp.toString()});
            } else {
                if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "getC14NUsername", "Containerization platform is not found. Returning null for key: {0}", new Object[]{key});
            }

        } else {
            if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "getC14NUsername", "Returning null as no credential store key was passed in");
        }
        return username;
    }

    /**
       This method should be called by the container when the device is running low on memory.  The
       embedded container is expected to release resources.

       @param ids The names of active Screens.
       @returns the list of feature ids that were released.
    */
    public static String[] lowMemoryWarning(String[] ids) {
        FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();

        Vector relaseables = new Vector();

        Trace.log(Utility.FrameworkLogger,
                 Level.FINE,
                 NativeToEmbeddedRequestHandler.class,
                 "deactivateFeature",
                 "Inform the embedded that the application needs to decrease it's memory footprint.");

        // Duplicate ids are dropped while first-seen order is kept, so the spared ids above are
        // the earliest distinct entries; for example {"a","b","a"} becomes {"a","b"}.
        for (int x = 0; x < ids.length; x++) {
            if (!relaseables.contains(ids[x])) {
                relaseables.add(ids[x]);
            }
        }

        // remove some so active screens don't get reloaded warning.
        for (int x = 0; x < (relaseables.size() > 2 ? relaseables.size() / 2 : Math.min(1, relaseables.size())); x++) {
            // The bound is recomputed after every removal, so the number spared is not simply
            // half. With 4 distinct ids, 1 is spared and 3 are released; with 8, 3 are spared and
            // 5 released; with 1 or 2 ids, 1 is spared. The spared ids are always the first ones
            // in the list.
            relaseables.remove(0);
        }

        // remove the screens from memory.
        for (int x = 0; x < relaseables.size(); x++) {
            // A context is released for each remaining id; the ids spared above stay loaded.
            fcm.getFeatureContext((String)relaseables.get(x)).release();
        }

        // Hint to the vm that now would be a good time.
        System.gc();

        // Only the released ids are returned; the spared ones are not in the array.
        return (String[])relaseables.toArray(new String[relaseables.size()]);
    }

    /**
     * This method should be called after the container has finished transitioning an application to a differnet lifecycle state.
     * It can be called as the continuation of the activate, deactivate, or stop application lifecycle methods.
     *
     * @param newState one of "active", "deactive" or "stop"
     * @param environment the Environment object that contains information about the device.
     * @return the result of activating the application, or an empty string for the other states.
     */
    public static String switchApplicationState(String newState, Environment environment)
    {
        EmbeddedFeatureContextManager fcm = (EmbeddedFeatureContextManager)FeatureContextManagerFactory.getInstance();

        String result = null;

        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "switchApplicationState", "switching application state to " + newState + "with env " + (environment != null ? environment.toString() : "<null>"));
        // Scopes, preferences and device events are set up only for "active" with a non-null
        // environment. "active" with a null environment still activates below.
        if (environment != null && "active".equals(newState)) {

            PreferenceScope ps = PreferenceScope.getInstance();
            AdfELContext ctx = fcm.getAdfELContext();

            ctx.setVariable("environmentScope", environment, Environment.class);
            // Each activation replaces deviceScope with a new DeviceProperties. It is read back
            // through EL so the events below use that instance as their source.
            ctx.setVariable("deviceScope", new DeviceProperties(), DeviceProperties.class);

            String screenName = "deviceScope.hardware.screen";
            String networkStatusName = "deviceScope.hardware.networkStatus";

            DeviceProperties deviceProperties =
                (DeviceProperties)AdfmfJavaUtilities.getELValue("#{deviceScope}");

            ps.synchronizePreferencesMap(environment.getPreferences());

            Hardware h = environment.getHardware();

            if (h != null) {
                Screen screen = h.getScreen();

                if (screen != null) {

                    AdfmfJavaUtilities.setELValue("#{" + screenName + "}", screen);

                    // Events carry a null old value, so each one reports a change whatever value
                    // was held before.
                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties, screenName, null, screen));

                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties, screenName + ".width", null, new Integer(screen.getWidth())));

                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties, screenName + ".height", null, new Integer(screen.getHeight())));

                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties, screenName + ".availableWidth", null, new Integer(screen.getAvailableWidth())));

                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties, screenName + ".availableHeight", null, new Integer(screen.getAvailableHeight())));

                }

                String networkStatus = h.getNetworkStatus();

                if (networkStatus != null) {

                    AdfmfJavaUtilities.setELValue("#{" + networkStatusName + "}", networkStatus);

                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties, networkStatusName, null, networkStatus));

                }
            }

            // The flush runs on a pooled thread, so it is not ordered against fcm.activate below.
            ThreadUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

                public void run() {
                    AdfmfJavaUtilities.flushDataChangeEvent();
                }

            });
        }

        // Forward the request to the container.
        if ("active".compareTo(newState) == 0) {
            result = fcm.activate();
        } else if ("deactive".compareTo(newState) == 0) {
            fcm.deactivate();
            result = "";
        } else if ("stop".compareTo(newState) == 0) {
            fcm.stop();
            result = "";
        } else {
            // An unknown state only logs a warning, and the result stays null.
            IllegalStateException ise = new IllegalStateException("state=" + newState);
            Trace.log(Utility.FrameworkLogger,
                      Level.WARNING,
                      NativeToEmbeddedRequestHandler.class,
                      "switchApplicationState",
                      ise);
        }

        return result;
    }

    /**
     * This will be called by the nativecontainer after the embedded container has requested it to be shown.  This method
     * will call the embedded container to release any visible features that are not the new feature to be shown.
     *
     * @param featureId the feature to be switched to.
     * @param parameters the parameters that are to be passed to the new feature when shown.
     */
    public static String switchFeature(String featureId, HashMap parameters) {
        String result = null;
        FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();

        String currentId = fcm.getCurrentFeatureContextId();

        // With no current feature, "_Control_Channel_" is used as the current id, so the branch
        // below always runs.
        if (currentId == null) {
            currentId = "_Control_Channel_";
        }

        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "switchFeature", "Handling request to switch features to {0} with options {1}.", new Object[]{ featureId, parameters });

        FeatureContext fc;
        FeatureContext targetContext;

        if (currentId != null) {
            fc = fcm.getFeatureContext(currentId);
            targetContext = fcm.getFeatureContext(featureId);

            // When the target is missing or unavailable, there are three outcomes. If there is no
            // current context, the result is null. If the current feature is unavailable too, the
            // current id is cleared when it matches and the result is null. Otherwise the result
            // is the destination of the current feature's login connection definition, or its id.
            if (targetContext == null || !targetContext.isAvailable()) {

                Trace.log(Utility.FrameworkLogger,
                         Level.WARNING,
                         NativeToEmbeddedRequestHandler.class,
                         "switchFeature",
                         "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40151",
                         new Object[]{ featureId  });

                if (fc == null) {
                    return null;
                } else if (fc != null && !fc.isAvailable()) {
                    String fcId = fc.getId();

                    // the current feature is unavailable as well, so clear the current context
                    if( ( fcId ).equals( fcm.getCurrentFeatureContextId() ) ) {
                        fcm.setCurrentFeatureContextId( null );
                    }

                    return null;
                } else {
                    // the current feature is still available, its connection definition decides what is shown
                    return getFeatureIdForSwitch( currentId ,
                                                   SecurityUtil.getLoginConnectionDefinition( currentId , null , false )
                                                  );
                }


            } else {
                // A different feature is always activated. The same feature is activated again
                // only when its state is neither of the two listed state names.
                boolean switchNeeded = !currentId.equals(featureId);
                boolean activateFeature;

                if (switchNeeded) {
                    activateFeature = true;
                } else {
                    // the same feature is only activated again when it is in neither of these states
                    String targetState = targetContext.getCurrentState();
                    activateFeature =
                            !(LifeCycleStateModel.FEATURE_LIFECYCLE_STATE_NAMES[LifeCycleStateModel.ACTIVATE].equals(targetState) ||
                              LifeCycleStateModel.FEATURE_LIFECYCLE_STATE_NAMES[LifeCycleStateModel.PRE_ACTIVATE].equals(targetState));
                }

                // first deactivate the old feature
                if (switchNeeded && fc.isInitialized()) {
                    if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "switchFeature", "Feature " + fc.getId() + " is now being deactivated.");
                    // The old feature is deactivated before the new one is initialized or
                    // pre-activated, and only if it was initialized.
                    fc.deactivate();
                }

                // The authentication-reset flag set by resetFeatures is cleared when the feature
                // is activated here.
                if (activateFeature) {
                    ((EmbeddedFeatureContext)targetContext).setAuthenticationResetNeeded(false);

                    // next activate the new feature
                    if (!targetContext.isInitialized()) {
                        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "switchFeature", "Feature " + targetContext.getId() + " is now being initialized.");
                        targetContext.initialize();
                    }

                    if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "switchFeature", "Feature " + targetContext.getId() + " is now being pre-activated.");
                    targetContext.preActivateFeature(parameters);
                }
            }
        }

        // the current feature context after the switch is the one to show
         currentId  = fcm.getCurrentFeatureContextId();

        // The current id is read again because pre-activation may have changed it. If it is empty,
        // the requested featureId is used instead.
        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "switchFeature", "Feature " + fcm.getCurrentFeatureContextId() + " is now being returned.");
        // featureId is always set, currentId could be null.
        if (Utility.isNotEmpty(currentId)) {
            featureId = currentId;
        }
        // If a login connection definition exists, looked up with the feature's credential key,
        // its destination replaces the id.
        result =
          getFeatureIdForSwitch(featureId,
                                SecurityUtil.getLoginConnectionDefinition(featureId,
                                                                SecurityUtil.getCredentialKeyForFeatureId(featureId),
                                                                true));
        return result;
    }

    /**
     * This method is used to show a secondary screen.  It returns the id of the feature, or null
     * when the feature is not available.
     * @param featureId
     * @param parameters
     */
    public static String showFeature (String featureId, HashMap parameters) {
        EmbeddedFeatureContextManager fcm = (EmbeddedFeatureContextManager)FeatureContextManagerFactory.getInstance();
        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "showFeature", "Container is asking to show feature" + featureId + ".");
        EmbeddedFeatureContext fc;

        fc = (EmbeddedFeatureContext)fcm.getFeatureContext(featureId);

        // A missing or unavailable context gives null. An available one returns featureId even
        // when initialization aborts.
        if (fc == null || !fc.isAvailable()) {
            Trace.log(Utility.FrameworkLogger,
                     Level.WARNING,
                     NativeToEmbeddedRequestHandler.class,
                     "showFeature",
                     "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40151",
                     new Object[]{ featureId  });
            return null;
        }

        if (!fc.isInitialized()) {
            if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "showFeature", "Feature " + fc.getId() + " is now being initialized.");
            fc.initialize();
        }

        // the initialize method can abort the process of showing the feature
        if (fc.isInitialized()) {
            if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "showFeature", "Performing the login challenge for feature " + fc.getId());

            if(Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "showFeature", "Feature " + fc.getId() +
                          " authentication passed.");
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "showFeature", "Feature " + fc.getId() + " is now being shown.");
            }
            // A shown feature is marked unable to become current before pre-activation;
            // hideFeature sets this back to true after deactivating it.
            fc.setCanBecomeCurrent(false);
            fc.preActivateFeature(parameters);
        }

        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "showFeature", "Feature " + fc.getId() + " is now being returned.");

        return featureId;
    }

    /**
     * Hide the feature by deactivating it.
     * @param featureId
     */
    public static String hideFeature (String featureId) {
        FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();
        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "hideFeature", "Container is asking to hide feature" + featureId + ".");
        EmbeddedFeatureContext fc;

        fc = (EmbeddedFeatureContext)fcm.getFeatureContext(featureId);

        // Null is returned only when no context exists. An unavailable or uninitialized feature
        // returns featureId without being deactivated.
        if (fc == null || !fc.isAvailable()) {
          Trace.log(Utility.FrameworkLogger,
                   Level.WARNING,
                   NativeToEmbeddedRequestHandler.class,
                   "hideFeature",
                   "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40151",
                   new Object[]{ featureId  });
          return fc == null ? null : featureId;
        }

        if (!fc.isInitialized()) {
            if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "hideFeature", "Feature " + fc.getId() + " is not initialized, returning.");
            return featureId;
        }

        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "hideFeature", "Feature " + fc.getId() + " will be deactivated.");
        fc.deactivate();
        fc.setCanBecomeCurrent(true);
        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "hideFeature", "Feature " + fc.getId() + " is now being returned.");
        return fc.getId();
    }


    /**
     * method to update the environment properties, this is now typically a subset of them.
     *
     * @param screen A new Screen instance is passed in if it has changed from previous state
     * @param networkStatus A new network string is passed in if it has changed from previous state
     */
    public static void updateEnvironment(final Screen screen, final String networkStatus) {
        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "updateEnvironment", "Called with screen: {0} networkStatus: {1} ", new Object[]{ screen, networkStatus });
        final EmbeddedFeatureContextManager fcm =
            (EmbeddedFeatureContextManager)FeatureContextManagerFactory.getInstance();

        final String screenName = "deviceScope.hardware.screen";
        final String networkStatusName = "deviceScope.hardware.networkStatus";
        final DeviceProperties deviceProperties =
            (DeviceProperties)AdfmfJavaUtilities.getELValue("#{deviceScope}");
        // A null argument means unchanged, and that part is skipped entirely.
        if (screen != null) {
            Object ref = AdfmfJavaUtilities.getELValue("#{" + screenName + "}");
            Screen existingRef = ref instanceof Screen ? (Screen)ref : null;
            //only update and fire events when the screen has changed
            if (existingRef == null || !screen.equals(existingRef)) {
                AdfmfJavaUtilities.setELValue("#{" + screenName + "}", screen);
                fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties,
                                                                             screenName, null,
                                                                             screen));
                // A size event fires only for a dimension that differs, or when no Screen was
                // held. For example, rotating from 320x480 to 480x320 fires both the width and
                // height events, while an unchanged width fires no width event.
                if (existingRef == null || existingRef.getWidth() != screen.getWidth()) {
                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties,
                                                                                 screenName + ".width",
                                                                                 null,
                                                                                 new Integer(screen.getWidth())));
                }
                if (existingRef == null || existingRef.getHeight() != screen.getHeight()) {
                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties,
                                                                                 screenName +
                                                                                 ".height",
                                                                                 null,
                                                                                 new Integer(screen.getHeight())));
                }

                if (existingRef == null ||
                    existingRef.getAvailableWidth() != screen.getAvailableWidth()) {
                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties,
                                                                                screenName +
                                                                                ".availableWidth",
                                                                                null,
                                                                                new Integer(screen.getAvailableWidth())));
                }
                if (existingRef == null ||
                    existingRef.getAvailableHeight() != screen.getAvailableHeight()) {
                    fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties,
                                                                                screenName +
                                                                                ".availableHeight",
                                                                                null,
                                                                                new Integer(screen.getAvailableHeight())));
                }
                if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                    Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "updateEnvironment", "Worker thread completed");
            }
        }
        if (networkStatus != null) {
            Object ref = AdfmfJavaUtilities.getELValue("#{" + networkStatusName + "}");
            String existingRef = ref instanceof String ? (String)ref : null;
            // The network status is always written back, but its event fires only when the string
            // differs or none was held.
            AdfmfJavaUtilities.setELValue("#{" + networkStatusName + "}", networkStatus);
            if (existingRef == null || !existingRef.equals(networkStatus)) {
                fcm.addApplicationPropertyChangeEvent(new PropertyChangeEvent(deviceProperties,
                                                                             networkStatusName, null,
                                                                             networkStatus));
            }
            if(Utility.FrameworkLogger.isLoggable(Level.FINE))
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "updateEnvironment", "Returning");
        }
            // The flush is scheduled on every call, even when no event was queued.
            ThreadUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

                public void run() {
                    AdfmfJavaUtilities.flushDataChangeEvent();
                }

            });
    }

    /**
     * Utility method to extract the roles and privileges and concatenate them as "privileges:roles".
     *
     * @param user
     * @return
     */
    public static String extractRolesAndPrivs(User user) {
        // For example, privileges {"p1","p2"} and roles {"r1"} give "p1,p2:r1". A null array gives
        // an empty side, so both null give ":". user must not be null.
        StringBuffer roleAndPrivs = new StringBuffer();

        String[] privs = user.getPrivileges();
        String[] roles = user.getRoles();

        if (privs != null) {
            for (int x = 0; x < privs.length; x++) {
                if (x > 0) {
                    roleAndPrivs.append(",");
                }
                roleAndPrivs.append(privs[x]);
            }
        }

        roleAndPrivs.append(":");

        if (roles != null) {
            for (int x = 0; x < roles.length; x++) {
                if (x > 0) {
                    roleAndPrivs.append(",");
                }
                roleAndPrivs.append(roles[x]);
            }
        }

        return roleAndPrivs.toString();
    }

    /**
     * A method called when the Platform receives incomming URLs via the native
     * container.
     * @param openURL
     * @param sourceApplication
     */
    public static void onOpenURL(String openURL, int sourceApplication) {
        // The target method is looked up with (String, int) parameter types, and the int is boxed
        // for the argument array.
        Utility.invokeIfPossible(EventSourceFactory.getEventSource("OpenURL"),
                                        "onOpenURL", new Class[] { String.class, int.class },
                                        new Object[] { openURL, new Integer(sourceApplication) });
    }

    /**
     * A method called by the native container when a local notification occurs.
     *
     * @param notification A map of the local notification information
     * @param isForeground flag indicating whether this is occurring in the foreground
     */
    public static void onLocalNotification(HashMap<String, Object> notification, int isForeground) {
        NativeLocalNotificationEventInterceptor.onLocalNotification(notification, isForeground);
    }

    /**
     * Methods called by the native container with the push notification registration token, a push
     * notification or a push notification error, and with a cache event: each goes to its event source.
     */
    public static void onPushNotificationToken(String token) {
        getPushNotificationEventSource().onToken(token);
    }

    public static void onPushNotificationMessage(String notification, int appState, String token) {
        getPushNotificationEventSource().onMessage(notification, appState, token);
    }

    public static void onPushNotificationError(AdfException error) {
        getPushNotificationEventSource().onError(error);
    }

    private static NativePushNotificationEventSource getPushNotificationEventSource() {
        return (NativePushNotificationEventSource)EventSourceFactory.getEventSource(EventSourceFactory.NATIVE_PUSH_NOTIFICATION_REMOTE_EVENT_SOURCE_NAME);
    }

    public static void onCacheEvent(int type, String uri, String etag, Date lastSyncTime, long state) {
        ((CacheEventSource)EventSourceFactory.getEventSource(EventSourceFactory.CACHE_EVENT_SOURCE_NAME)).onCacheEvent(type, uri, etag, lastSyncTime, state);
    }

    /**
     * Logs the request to deactivate a feature and returns the given feature id.
     */
    protected static String deactivateFeature(String featureId) {
        // This method only logs; nothing is deactivated and the id is returned unchanged.
        if(Utility.FrameworkLogger.isLoggable(Level.FINE))
            Trace.log(Utility.FrameworkLogger,
                   Level.FINE,
                   NativeToEmbeddedRequestHandler.class,
                   "deactivateFeature",
                   "Instructing the container to deactivate a feature.");

        return featureId;
    }

    // returns the destination of the constraint definition, or the feature id when there is none
    private static String getFeatureIdForSwitch( String featureId , SecurityConstraintDefinition scd) {
        String toReturn = null;
        // A null definition falls back to featureId. A non-null one returns getDst() even if that
        // value is null.
        if ( scd != null ) {
            toReturn = scd.getDst();
        } else {
            toReturn = featureId;
        }
        return toReturn;
    }

    /**
     *
     * Call the embedded container to have it respond appropriately and release features which are disallowed
     * by this user.
     *
     * @param key the credential store key for user login.
     * @param isAppLogin true when the username is invalidated (logout)
     * @param reloadAppInfo used to indicate whether to call updateApplicationInformation
     */
    public static void resetFeatures(final String key, final boolean isAppLogin, final boolean reloadAppInfo) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "resetFeatures", "Called with key={0} invalidateUsername={1} needsAppInfoUpdate={2}",
                  new Object[]{key, Boolean.valueOf(isAppLogin), Boolean.valueOf(reloadAppInfo)});
        }
        ContainerizationPlatform cp = ContainerizationPlatformFactory.getContainerizationPlatform();
        // The previousUsername logic below runs only when a containerization platform reports this
        // key as authenticated. Otherwise features are always reset and previousUsername is left
        // unchanged.
        if (cp != null && cp.isAuthenticated(key)) {
            String newUsername = "";
            // With isAppLogin true, as logoutComplete passes it, newUsername stays "". A non-empty
            // previousUsername then never matches, so it is cleared to "" and the reset runs.
            if (!isAppLogin) {
              newUsername = cp.getUsername();
              if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "resetFeatures", "Containerization is authenticated user: {0}", new Object[]{newUsername});
              }
            }
            // If the same non-empty user is seen again, there is nothing to reset, so the method
            // returns before any work is scheduled.
            if (Utility.isNotEmpty(previousUsername)) {
              if (previousUsername.equals(newUsername)) {
                  if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                      Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "resetFeatures", "Containerization login username has not been changed. Skipping feature reset.");
                  }
                  return;
              } else {
                  // Refreshed features is below.
                  previousUsername = newUsername;
              }
            } else {
              // For the first containerized user since start, only the name is recorded and no
              // reset runs.
              if (!isAppLogin) {
                // keep track of last user logged when the containerized login is first user logged since the
                // application starts.
                previousUsername = newUsername;
                if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                  Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "resetFeatures", "Containerization logged in user ({0}) as the first user since application start. Skipping feature reset.",
                            new Object[]{newUsername});
                }
                return;
              } else {
                // Refreshed below, set newUsername for next compare.
                previousUsername = newUsername;
              }
            }
        }
        final FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();
        // The reset runs on the executor named "setUserAndResetFeatures", so callers return before
        // any feature is reset.
        ThreadUtil.getInstance().getSingleThreadExecutor("setUserAndResetFeatures").execute(new Runnable() {
            public void run() {
                if (reloadAppInfo) {
                    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "resetFeatures", "It is an application login. calling updateApplicationInformation");
                    }
                    EmbeddedApplicationInformation.useClasspathsCache = true;
                    AdfmfJavaUtilities.updateApplicationInformation(false);
                }
                String[] featureIdsSecuredUnderTheGivenContext = SecurityUtil.getAvailableFeaturesSecuredByContext(key);
                // The current feature
                String currentFeatureContext = fcm.getCurrentFeatureContextId();
                List<String> sortedList = Arrays.asList(featureIdsSecuredUnderTheGivenContext);
                // Mark them all for reset, when user context is replaced
                for (String featureId : featureIdsSecuredUnderTheGivenContext) {
                    EmbeddedFeatureContext fc = (EmbeddedFeatureContext)fcm.getFeatureContext(featureId);
                    // Only contexts with a non-negative state id are flagged, and the second loop
                    // resets only flagged contexts. Every id returned for the key is expected to
                    // have a context.
                    if (fc.getCurrentStateId() >= 0) {
                        fc.setAuthenticationResetNeeded(true);
                    }
                }
                // The current feature is reset first, and its slot is then set to null so the loop
                // below does not reset it a second time. The list is a view backed by the array,
                // but the index is taken before the write.
                int index = sortedList.indexOf(currentFeatureContext);
                if (index > -1) {
                    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                        Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "resetFeatures", "Resetting current feature: {0}",
                                  new Object[]{currentFeatureContext});
                    }
                    EmbeddedToNativeRequest.resetFeature(currentFeatureContext,
                                                         false /* dont release*/);
                    featureIdsSecuredUnderTheGivenContext[index] = null;
                }
                for (String featureId : featureIdsSecuredUnderTheGivenContext) {
                    if ((featureId != null) &&
                        ((EmbeddedFeatureContext)fcm.getFeatureContext(featureId)).isAuthenticationResetNeeded()) {
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class, "resetFeatures", "Resetting non-current feature: {0}",
                                      new Object[]{featureId});
                        }
                        EmbeddedToNativeRequest.resetFeature(featureId, false /* dont release */);
                    }
                }
                // Queued data change events are flushed once, after all resets.
                AdfmfJavaUtilities.flushDataChangeEvent();
            }
        });
    }
}
