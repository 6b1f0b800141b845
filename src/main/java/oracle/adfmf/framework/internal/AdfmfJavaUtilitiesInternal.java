/*
 * Static helpers for framework internals. They check and register push notifications through the
 * application's listener class, pass a user sign-in or sign-out to every feature secured by a
 * security context, and apply runtime configuration to a new EmbeddedApplicationInformation
 * through its public setters. They also join a server endpoint with a request URI and read a
 * cache's last sync time. The push helpers read the listener class name from
 * ContainerMetaDataManager and call it by reflection; the user update runs on a pool thread while
 * the caller waits for it to finish.
 */
package oracle.adfmf.framework.internal;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.logging.Level;

import oracle.adfmf.container.EmbeddedApplicationInformation;
import oracle.adfmf.container.EmbeddedFeatureInformation;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.container.metadata.shell.PluginsDefinition;
import oracle.adfmf.container.metadata.skin.AdfmfSupportedSkinFamilies;
import oracle.adfmf.framework.ApplicationInformation;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.EmbeddedFeatureContextManager;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfContainerUtilities;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.misc.ISO8601DateTimeUtil;
import oracle.adfmf.util.SecurityConstraintDefinition;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.SyncUtil;
import oracle.adfmf.util.ThreadUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.mobile.cloud.internal.Synchronizer;

public class AdfmfJavaUtilitiesInternal {
  public static boolean isPushNotificationsEnabled() throws AdfException {
    boolean isPushNotificationsEnabled = false;
    // Push counts as enabled only when a listener class is configured and it is assignable to
    // oracle.adfmf.application.PushNotificationConfig. A class that cannot be loaded becomes an
    // AdfException, while an empty name simply returns false.
    String listenerClass = ContainerMetaDataManager.getApplicationDefinition().getListenerClass();
    if (Utility.isEmpty(listenerClass)) {
        return isPushNotificationsEnabled;
    }
    
    try {
      Class iface = Utility.loadClass("oracle.adfmf.application.PushNotificationConfig");
      Class impl = Utility.loadClass(listenerClass);
      isPushNotificationsEnabled = iface.isAssignableFrom(impl);
    } catch (ClassNotFoundException e) {
      throw new AdfException(e, "ERROR");
    }
    
    return isPushNotificationsEnabled;
  }
    
  public static void registerForPushNotifications() throws AdfException {
    try {
      PluginsDefinition pluginsDefinition = ContainerMetaDataManager.getPluginsDefinition();
      // The PushPlugin core plugin must be enabled. Because this AdfException is thrown inside the
      // try, the catch below wraps it again in a second AdfException.
      if (pluginsDefinition == null || 
          !pluginsDefinition.isCorePluginEnabled("com.phonegap.plugins.PushPlugin")) {
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle",
                               "ADF-MF-11164",
                               new Object[] { "com.phonegap.plugins.PushPlugin" });
      }
      
      Object[] params = new Object[1];
      // When push is not enabled, nothing is sent and the method returns normally.
      if (isPushNotificationsEnabled()) {
        String listenerClass = ContainerMetaDataManager.getApplicationDefinition().getListenerClass();
        
        JSONObject jsonObject = new JSONObject();
        // getNotificationStyle is read as a bit mask: 1 is badge, 2 is sound, 4 is alert. For
        // example, 5 sets badge and alert, each to the string "true". A result that is not a Long
        // adds no style keys.
        Object returnObj = Utility.invoke(listenerClass, "getNotificationStyle", new JSONArray());
        if (returnObj instanceof Long) {
          long notificationStyle = ((Long)returnObj).longValue();
          if ((notificationStyle & 1) == 1) {
            jsonObject.put("badge", "true");
          }
          if ((notificationStyle & 2) == 2) {
            jsonObject.put("sound", "true");
          }
          if ((notificationStyle & 4) == 4) {
            jsonObject.put("alert", "true");
          }
        }
        
        // senderID is added only when the listener returns a String.
        returnObj = Utility.invoke(listenerClass, "getSourceAuthorizationId", new JSONArray());
        if (returnObj instanceof String) {
          jsonObject.put("senderID", (String)returnObj);
        }
        
        params[0] = jsonObject;
        // The single JSON object goes to the registration function of the hidden background
        // feature.
        AdfmfContainerUtilities.invokeContainerJavaScriptFunction("_HIDDEN_BACKGROUND_FEATURE_", 
                                                                "adf.mf.internal.api.pushnotifications.register", 
                                                                params);
      }

    } catch (Throwable e) {      
      // Every failure, including the plugin check above, reaches the caller as an AdfException.
      throw new AdfException(e, "ERROR");
    }
  }
      
  public static void updateUser(final String contextId, final String username) {
    // Looks up the features secured by contextId. For each one that has a live context, two change
    // events are queued. An empty username is treated as sign-out: userName goes from username to
    // "" and authenticated from "true" to "false". Otherwise it is a sign-in: userName goes from
    // "" to username and authenticated from "false" to "true".
    String[] featureIds =
    SecurityUtil.getAvailableFeaturesSecuredByContext(contextId);
    final ApplicationInformation applicationInformation =
        InternalUtility.getApplicationInformation();

    ExecutorService executorService =
      ThreadUtil.getInstance().getCachedThreadPool();
    Future future = executorService.submit(new Runnable() {
        public void run() {
          for (int i = 0; i < featureIds.length; i++) {
              EmbeddedFeatureContext featureContext =
                  (EmbeddedFeatureContext)((EmbeddedFeatureContextManager)FeatureContextManagerFactory.getInstance()).getFeatureContext(featureIds[i]);
            if (featureContext != null) {
              if (Utility.isEmpty(username)) {
                PropertyChangeEvent dataChangeEvent =
                  new PropertyChangeEvent(applicationInformation,
                                          "securityContext.userName",
                                          username, "");
                featureContext.getDataChangeManager().enqueue(featureContext.getId(),
                                                              dataChangeEvent);
                dataChangeEvent =
                  new PropertyChangeEvent(applicationInformation,
                                          "securityContext.authenticated",
                                          "true", "false");
                featureContext.getDataChangeManager().enqueue(featureContext.getId(),
                                                              dataChangeEvent);
              } else { 
                PropertyChangeEvent dataChangeEvent =
                  new PropertyChangeEvent(applicationInformation,
                                          "securityContext.userName", "",
                                          username);
                featureContext.getDataChangeManager().enqueue(featureContext.getId(),
                                                              dataChangeEvent);
                dataChangeEvent =
                  new PropertyChangeEvent(applicationInformation,
                                          "securityContext.authenticated",
                                          "false", "true");
                featureContext.getDataChangeManager().enqueue(featureContext.getId(),
                                                              dataChangeEvent);
              }
              // Flushes once for each feature that had a context, after both of its events are
              // queued.
              AdfmfJavaUtilities.flushDataChangeEvent();
            }

          }
          
        }
      });
      try {
          // Blocks the caller until every feature has been handled. A failure in the task or an
          // interrupt is rethrown as an AdfException with the exception's message.
          future.get();
      } catch (Exception e) {
          throw new AdfException("updateUser execution falied: " + e.getMessage(), "ERROR");
      }
  }

    public static void updateApplicationInformationWithOverrides(boolean bSetDefaultFeatureId, HashMap runtimeConfig) {
        // Builds a fresh EmbeddedApplicationInformation, applies overrides, and installs it in the
        // feature context manager. Skin profiles are refreshed when the embedded feature context
        // is available, and the current feature is optionally switched to the default. Any
        // Throwable is logged at SEVERE, not thrown.
        Method[] methods = null;
        EmbeddedApplicationInformation applicationInfo = null;
        try {
            EmbeddedFeatureContextManager fcManager = (EmbeddedFeatureContextManager) FeatureContextManagerFactory.getInstance();
            applicationInfo = new EmbeddedApplicationInformation();
            
            if (applicationInfo != null) {
                if (runtimeConfig != null) {
                    // Removing the key from the caller's map keeps the setter loop below from
                    // seeing it. For example, "login.html" becomes the controller directory plus
                    // "/public_html/login.html", set on every feature that has a security
                    // constraint.
                    String customLoginPage = (String) runtimeConfig.remove("customLoginPage");
                    if (Utility.isNotEmpty(customLoginPage)) {
                        String controllerPath = Utility.getStorageLocations().getAppControllerDirectory();
                        controllerPath += "/" + "public_html" + "/" + customLoginPage;
                        
                        List<EmbeddedFeatureInformation> embeddedFeatureInfoList = applicationInfo.getFeatures();
                        for (EmbeddedFeatureInformation currEmbeddedFeature : embeddedFeatureInfoList) {
                            SecurityConstraintDefinition sc = currEmbeddedFeature.getSecurityConstraintDefinition();
                            if (sc != null) {
                                sc.setCustomLoginPagePath(controllerPath);
                            }
                        }
                    }
                    // For each remaining key, the first public setter whose variable name from
                    // Utility.getSetterVariable equals the key receives the value, converted by
                    // fromJSON to the setter's first parameter type.
                    methods = applicationInfo.getClass().getMethods();
                    Iterator configKeys = runtimeConfig.keySet().iterator();
                    while (configKeys.hasNext()) {
                        String configKey = (String) configKeys.next();
                        Object configValue = runtimeConfig.get(configKey);
                        VARIABLE_SEARCH_LOOP:
                        for (int i = 0; i < methods.length; i++) {
                            try {
                                int methodModifiers;
                                Method method = methods[i];
                                methodModifiers = method.getModifiers();
                                if (Modifier.isPublic(methodModifiers)) {
                                    String var = Utility.getSetterVariable(method);
                                    if (!Utility.isEmpty(var)) {
                                        if (var.equals(configKey)) {
                                            try {
                                                Class[] argTypes = method.getParameterTypes();
                                                Object[] params = new Object[1];
                                                
                                                params[0] = JSONBeanSerializationHelper.fromJSON(argTypes[0],
                                                                                                 configValue);
                                                
                                                /* A Date argument may still arrive as an ISO8601 String
                                                 * or as a Long of milliseconds; turn either into a Date.
                                                 */
                                                if (ISO8601DateTimeUtil.isDateType(argTypes[0])) {
                                                    try {
                                                        if (params[0] instanceof String) {
                                                            params[0] = ISO8601DateTimeUtil.coerceToDate(argTypes[0], (String) params[0]);
                                                        } else if (params[0] instanceof Long) {
                                                            params[0] = new Date(((Long) params[0]).longValue());
                                                        }
                                                    } catch (Exception jsonfe) {
                                                        // If it can't be coerced, the value is passed on as is
                                                    }
                                                }
                                                method.invoke(applicationInfo,
                                                              params);
                                                // Stops at the first setter that accepts the value,
                                                // so each key is applied at most once.
                                                break VARIABLE_SEARCH_LOOP;
                                            } catch (JSONException je) {
                                                // A value that cannot be converted from JSON is
                                                // dropped for this key.
                                                break VARIABLE_SEARCH_LOOP;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any other exception for this method moves on to the next
                                // candidate, so a later setter with the same variable name can
                                // still be tried.
                                continue;
                            }
                        }
                    }
                    
                }
                // Installed even when runtimeConfig is null, in which case no overrides are
                // applied.
                fcManager.setApplicationInformation(applicationInfo);
                if (EmbeddedFeatureContext.getInstance().isAvailable()) {
                    AdfmfSupportedSkinFamilies.updateProfiles();
                }
            }
            if (bSetDefaultFeatureId) {
                fcManager.setCurrentFeatureContextId(fcManager.getDefaultFeatureContextId());
            }
        } catch (Throwable e) {
            Trace.log(Utility.FrameworkLogger, Level.SEVERE,
                      AdfmfJavaUtilitiesInternal.class, "updateApplicationInformationWithOverrides", e);
        } finally {
            // Reset in finally, so it is false after every call, whether or not it failed.
            EmbeddedApplicationInformation.useClasspathsCache = false;
        }
    }
    
    public static String concatenateServerEndpointAndRequestURI(String serverEndpoint, String requestURI) {
        if (Utility.isEmpty(requestURI)) {
            return serverEndpoint;
        } else if (Utility.isEmpty(serverEndpoint)) {
            return requestURI;
        } else {
            boolean endsWithSlash = serverEndpoint.endsWith("/");
            boolean startsWithSlash = requestURI.startsWith("/");
            if (endsWithSlash && startsWithSlash) {
                requestURI = requestURI.substring(1);
            } else if (!endsWithSlash && !startsWithSlash && !requestURI.startsWith("?")) {
                serverEndpoint += '/';
            }
            return serverEndpoint + requestURI;
        }
    }
    
    /**
     * Returns the last date and time the specified application cache was synchronized
     * @param cacheName the name of the application cache
     * @return the cache refresh time
     */
    public static Date getLastCacheRefreshTime(String cacheName) {
        Date lastSynchronized = null;
        // Returns null when sync is disabled or no synchronizer exists; otherwise it returns
        // whatever the synchronizer reports for cacheName.
        if (SyncUtil.isSyncEnabled()) {
            Synchronizer synchronizer = SyncUtil.getSynchronizer();
            if (synchronizer != null) {
                lastSynchronized = synchronizer.getLastSyncTime(cacheName);
            }
        }
        return lastSynchronized;
    }
}
