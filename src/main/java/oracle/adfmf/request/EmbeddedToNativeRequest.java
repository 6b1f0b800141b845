/*
 * Forwards requests from the embedded Java layer to the native container. Most methods log at
 * FINE, call AdfmfContainerUtilities.invokeContainerMethod with the handler class name, a method
 * name and an argument array, and wrap any failure in an AdfException. Credential lookups share
 * the SecurityUtil credential store cache, keyed by server URL: getCredentialStore fills it, while
 * clearPasswordCredential, both logout methods and storeAcsResponseToCredentialStore remove
 * entries so that the next lookup asks the container again. The two generated-password calls share
 * a key built once from the application id. gotoFeature and resetFeature both go through
 * gotoFeatureImpl, which checks the feature's channel before it copies the active user into the
 * environment.
 */
package oracle.adfmf.request;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.container.environment.Environment;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.feature.LifeCycleStateModel;
import oracle.adfmf.framework.AdfChannel;
import oracle.adfmf.framework.ApplicationInformationImpl;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.FeatureContext;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfContainerUtilities;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.event.DataChangeManager;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.share.security.SecurityContextImpl;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Class that holds methods that are invoked by the embedded code to execute a request in the native layer.
 */
public class EmbeddedToNativeRequest {
  /**
   * Built by getGeneratedPasswordEncryptionKey on first use and reused after that. It stays null
   * until one of the generated-password methods needs it.
   */
  private static byte[] generatedPasswordEncryptionKey;
  // Length in bytes of the generated password encryption key
  private static final int GENERATED_PASSWORD_ENCRYPTION_KEY_LENGTH = 16;

  /**
   * Utility class for Alert display
   */
  public final static class NativeAlert {
    /**
     * Show an informative alert
     * @param title The alert title
     * @param msg The alert message
     */
    public static void info(String title, String msg) {
      show(title, msg, "info");
    }

    /**
     * Show a warning alert
     * @param title The alert title
     * @param msg The alert message
     */
    public static void warning(String title, String msg) {
      show(title, msg, "warning");
    }

    /**
     * Show an error alert
     * @param title The alert title
     * @param msg The alert message
     */
    public static void error(String title, String msg) {
      show(title, msg, "error");
    }

    /**
     * Show a severe error alert
     * @param title The alert title
     * @param msg The alert message
     */
    public static void severe(String title, String msg) {
      show(title, msg, "severe");
    }

    /**
     * Show a panic alert
     * @param title The alert title
     * @param msg The alert message
     */
    public static void panic(String title, String msg) {
      show(title, msg, "panic");
    }

    /**
     * All four alert variants come here, with the type string passed as the third argument of the
     * container's showNativeAlert. There is no catch block here, so whatever the container call
     * throws reaches the caller as it is, not as an AdfException.
     */
    public static void show(String title, String msg, String type) {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "showNativeAlert", new Object[] {title, msg, type});
    }
  }

  /**
   * This method returns the container's result unchanged and drops the server's credential store
   * cache entry, so the next getCredentialStore asks the container again.
   */
  public static Object clearPasswordCredential(String serverURL, String username) {
    // The isLoggable guard skips Trace.log entirely when FINE is off. The same pattern recurs
    // through the class.
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "clearPasswordCredential",
                "clearPasswordCredential");
    }

    try {
      // The container clears the credential first. The cache entry is removed only after that call
      // returns, so a failing container call leaves the cached map in place.
      Object cleared = AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                          "clearPasswordCredential", new Object[] {serverURL, username});
      SecurityUtil.getCredentialStoreCache().remove(serverURL);
      return cleared;
    } catch (Exception e) {
      // A failure from the container call or from the cache removal is rethrown as an AdfException
      // tagged "ERROR", with the original exception as its cause.
      throw new AdfException(e, "ERROR");
    }
  }

  /**
   * Instructs the container to return the bread crumbs in the form of an array.
   * @return String[]
   */
  public static String[] getBreadCrumbs() {
    String[] breadCrumbs = null;

    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "getBreadCrumbs",
                "Instructing the container to return the bread crumbs");
    }
    try {
      // The container's result is cast straight to String[]. A null result is returned as null,
      // and a result of any other type fails the cast and is wrapped below.
      breadCrumbs =
          (String[])AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                  "getBreadCrumbs", null);
      } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }

    return breadCrumbs;
  }

  /**
   * Returns the credential map for a server URL. A cached map is served if one exists; otherwise
   * the map is fetched from the container, its user object is checked, its password is decrypted,
   * and it is cached under the URL.
   */
  public static HashMap getCredentialStore(String serverURL) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "getCredentialStore",
                "getCredentialStore");
    }

    // Holding the cache's monitor makes the containsKey check, the container fetch and the put one
    // step for callers that also lock it. Two such callers asking for the same URL therefore call
    // the container once.
    synchronized (SecurityUtil.getCredentialStoreCache()) {
      if (SecurityUtil.getCredentialStoreCache().containsKey(serverURL)) {
        // A cache hit returns the same map object that was stored, already cleaned and decrypted,
        // so every caller shares that instance.
        return (HashMap)SecurityUtil.getCredentialStoreCache().get(serverURL);
      }
      try {
        HashMap credentialStore =
          (HashMap)AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                 "getCredentialStore", new Object[] {serverURL});

        // The user object is a JSON string. When it is non-empty it is parsed for userId, and text
        // that cannot be parsed makes the JSONObject constructor throw, which ends in the
        // AdfException below.
        String userobject = (String)credentialStore.get("userobject");
        if (Utility.isNotEmpty(userobject)) {
          String uidFromConfig = new JSONObject(userobject).getString("userId");
          String username = (String)credentialStore.get("username");
          // Drop the user object when its user id differs from the stored user name
          if (Utility.isNotEmpty(uidFromConfig) && Utility.isNotEmpty(username) && !uidFromConfig.equals(username)) {
            // For example, userId "u1" with username "u2" removes the user object. When either
            // value is empty the user object is kept.
            credentialStore.remove("userobject");
          }
        }

        // Decrypt the stored password, if present
        String password = (String)credentialStore.get("password");
        if (Utility.isNotEmpty(password)) {
          // The decrypted value replaces the encrypted one in the map that is about to be cached.
          // Later cache hits therefore return the decrypted password without decrypting it again.
          credentialStore.put("password", AdfmfJavaUtilities.decryptStringBase64(password));
        }

        //
        // Put it in the cache
        //
        SecurityUtil.getCredentialStoreCache().put(serverURL, credentialStore);

        return credentialStore;
      } catch (Exception e) {
        // A null map from the container fails with a NullPointerException at the first get, and is
        // wrapped here like any other failure. Nothing is cached in that case, so the next call
        // asks the container again.
        throw new AdfException(e, "ERROR");
      }
    }
  }

  /**
   * Access the environment in the native layer.
   * @return the environment
   */
  public static Environment getEnvironment() {
    Level monitorLevel = Level.FINER;
    String groupName = "framework.getEnvironment";
    String pointName = "get environment";
    Monitor monitor = null;
    try {
      // A performance monitor is created only when PerfMonLogger logs at FINER. Otherwise monitor
      // stays null and the finally block does nothing.
      if (Utility.PerfMonLogger.isLoggable(monitorLevel)) {
        monitor = MonitorFactory.getInstance().getMonitor(groupName, pointName);
      }
      if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
        Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "getEnvironment",
                  "Obtaining the environment from the container");
      }

      // Nothing is cached here: each call asks the container and casts its answer to Environment.
      return (Environment)AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                        "getEnvironment", null);
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    } finally {
      // Runs whether the container call returns or throws, so a failed lookup still records one
      // observation.
      if (monitor != null) {
        monitor.addObservation();
      }
    }

  }

  /**
   * Instruct the container to go to a mobile application feature
   * @param featureName  Name of the feature the container should go to.
   */
  public static void gotoFeature(String featureName) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "gotoFeature",
                "Instructing the container to go to feature " + featureName);
    }

    // No reset flag is passed. gotoFeatureImpl therefore sends only the feature name and copies
    // the active user whenever a credential key exists.
    gotoFeatureImpl(featureName, "gotoFeature");
  }

  /**
   * Instruct the container to hide the navigation bar.
   */
  public static void hideNavigationBar() {
    try {
      // These show and hide calls catch Throwable rather than Exception, so errors as well as
      // exceptions come back wrapped in an AdfException.
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "hideNavigationBar", null);
    } catch (Throwable t) {
      throw new AdfException(t, "ERROR");
    }
  }

  /**
   * Instruct the container to hide the springboard.
   */
  public static void hideSpringboard() {
    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "hideSpringboard", null);
    } catch (Throwable t) {
      throw new AdfException(t, "ERROR");
    }
  }

  /**
   * Instruct the container to show the springboard.
   */
  public static void showSpringboard() {
    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "showSpringboard", null);
    } catch (Throwable t) {
      throw new AdfException(t, "ERROR");
    }
  }

  /**
   * Instruct the container to display preferences.
   */
  public static void showPreferences() {
    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "showPreferences", null);
    } catch (Throwable t) {
      throw new AdfException(t, "ERROR");
    }
  }

  public static void invalidateSecurityContextCache(String serverUrl) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "invalidateSecurityContextCache",
                "invalidateSecurityContextCache");
    }

    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "invalidateSecurityContextCache", new Object[] {serverUrl});
      // The local login connection definition is removed only after the container call succeeds. A
      // failed container call leaves the local entry in place.
      SecurityUtil.removeLoginConnectionDefinitionFromCache(serverUrl);
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }

  }

  public static String isAuthenticated(String serverURL, boolean requireApi) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "isAuthenticated",
                "isAuthenticated");
    }

    // A null URL returns the string "false" without asking the container. The answer is a string,
    // not a boolean, in both paths.
    if (serverURL == null) {
      return "false";
    }

    try {
      // requireApi is autoboxed to a Boolean in the argument array.
      return (String)AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                   "isAuthenticated",
                                                                   new Object[] {serverURL, requireApi});
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  public static void loginSilentlySynchronous(String serverURL) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "loginSilentlySynchronous",
                "loginSilentlySynchronous");
    }

    try {
      // Only a non-empty String result is recorded. A null or non-String result leaves the
      // security context as it was.
      Object result = AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                    "loginSilentlySynchronous", new Object[] {serverURL});
      // Store the actual authentication mode reported by the container, if not empty.
      if (result instanceof String) {
        String actualAuthMode = (String)result;

        if (Utility.isNotEmpty(actualAuthMode)) {
          SecurityContextImpl.setActualAuthMode(serverURL, actualAuthMode);
          // REMOTE also marks the server as having a server session. Other modes set only the auth
          // mode and leave that flag unchanged.
          if ("REMOTE".equals(actualAuthMode)) {
            SecurityContextImpl.setHasServerSession(serverURL, true);
          }
        }
      }
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  public static void logout() {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "logout", "logout");
    }

    // Every cached credential map is dropped before the container is asked to log out. Even if the
    // container call then fails, the next getCredentialStore fetches fresh data.
    SecurityUtil.getCredentialStoreCache().clear();

    try {
      // This overload sends an empty argument array, while the overload below sends the URL as its
      // only element.
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "logout", new Object[0]);
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  public static void logout(String serverURL) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "logout", "logout");
    }

    // Only this URL's cached map is dropped, and that happens before the container call, so a
    // failure there still leaves this entry evicted.
    SecurityUtil.getCredentialStoreCache().remove(serverURL);

    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "logout", new Object[] {serverURL});
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  /**
   * Instruct the container to reset the specified feature
   *
   * @param featureName - The name of the feature to reset
   * @param force - flag passed to the container with the reset request
   */
  public static void resetFeature(String featureName , boolean force) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "resetFeature",
                "Instructing the container to reset feature " + featureName);
    }

    // The cast expects an EmbeddedFeatureContext. An unknown feature gives null, and the method
    // then returns without resetting or navigating.
    EmbeddedFeatureContext featureContext =
      (EmbeddedFeatureContext)FeatureContextManagerFactory.getInstance().getFeatureContext(featureName);
    try {
      if (featureContext != null) {
        // PRE_ACTIVATE and ACTIVATE count as activated. Only ACTIVATE is deactivated before the release.
        int currentFeatureState = featureContext.getCurrentStateId();
        boolean wasActivated = (currentFeatureState == LifeCycleStateModel.ACTIVATE) || (currentFeatureState == LifeCycleStateModel.PRE_ACTIVATE) ;
        if (currentFeatureState == LifeCycleStateModel.ACTIVATE) {
            featureContext.deactivate();
        }
        // Release followed by initialize rebuilds the context. A feature that was activated is
        // then pre-activated again, using options the container returns for the context's id.
        featureContext.release();
        featureContext.initialize();
        if (wasActivated) {
          featureContext.preActivateFeature(EmbeddedToNativeRequest.getActivationOptions(featureContext.getId()));
        }
        // force becomes the reset flag. When it is false, gotoFeatureImpl skips copying the user
        // into the environment but still sends the flag.
        gotoFeatureImpl(featureName, "resetFeature", new Boolean(force));
      }
    } finally {
      // The authentication reset flag is cleared even when deactivate, release, initialize or
      // navigation throws. Those exceptions are not wrapped here and reach the caller as they are.
      if (featureContext != null) {
        featureContext.setAuthenticationResetNeeded(false);
      }
    }
  }

  public static void setApplicationInformation(ApplicationInformationImpl adfGlobalContext, String appServerUrl) {
    Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "setApplicationInformation",
              "Setting the application on the container");
    try {
      // Both the application information object and the server URL are handed to the container as
      // they are.
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                    "setApplicationInformation",
                                                    new Object[] {adfGlobalContext, appServerUrl});
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  /**
   * Instruct the container to go to the springboard
   */
  public static void gotoSpringboard() {
    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "gotoSpringboard", null);
    } catch (Throwable t) {
      throw new AdfException(t, "ERROR");
    }
  }

  public static void showNavigationBar() {
    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "showNavigationBar", null);
    } catch (Throwable t) {
      throw new AdfException(t, "ERROR");
    }
  }

  /**
   * Instruct the container to simulate a low memory situation
   */
  public static void simulateLowMemory() {
    try {
      // The container method name differs from this method's name: the simulation is requested as
      // lowMemoryWarning.
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "lowMemoryWarning", null);
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  public static void storeAcsResponseToCredentialStore(String serverUrl, String acsResponse) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class,
                "storeAcsResponseToCredentialStore", "storeAcsResponseToCredentialStore");
    }

    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "storeAcsResponseToCredentialStore", new Object[] {serverUrl, acsResponse});
      // After the container has stored the response, the cached map for this URL is dropped so
      // that the next getCredentialStore reads the updated credentials.
      SecurityUtil.getCredentialStoreCache().remove(serverUrl);
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  public static HashMap<String, Object> updateSecurityConfigWithURLParameters(String serverUrl, String originalSecurityConfig, String parameterNames, boolean addMobilePlatformInfo) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class,
                "updateSecurityConfigWithURLParameters", "updateSecurityConfigWithURLParameters");
    }

    try {
      // addMobilePlatformInfo is sent as the string "true" or "false", not as a Boolean.
      return (HashMap)AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                    "updateSecurityConfigWithURLParameters",
                                                                    new Object[] {serverUrl, originalSecurityConfig,
                                                                                  parameterNames,
                                                                                  addMobilePlatformInfo ? "true" :
                                                                                  "false"});
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  /**
   * generate a new user password and store it off.  Return the new password here.
   * @param userName The user name to generate the password for
   * @param serverUrl URL to the server for storing the password
   * @return generated password
   */
  public static char[] generateAndStorePassword(final String userName, final String serverUrl) {
    char[] generatedPassword = null;
    try {
      Object result = AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                    "generateAndStorePassword",
                                                                    new Object[] {userName, serverUrl, getGeneratedPasswordEncryptionKey()});
      // Only a JSONArray result is decoded: its elements become chars, the chars form the Base64
      // text, and that text is decrypted. Any other result, null included, leaves the return value
      // null.
      if (result instanceof JSONArray) {
        String encryptedTextAsString =
          new String(Utility.convertJSONArrayToCharArray((JSONArray)result));
        String decryptedPassword =
          AdfmfJavaUtilities.decryptStringBase64(encryptedTextAsString);
        generatedPassword = decryptedPassword.toCharArray();
      }
    } catch (Throwable t) {
      // Wrapped without the "ERROR" tag that most other methods here pass.
      throw new AdfException(t);
    }
    return generatedPassword;
  }

  /**
   * clear off the generated password from all storage for the given server URL
   * @param serverUrl URL to the server to clear out the generated password for
   */
  public static void clearGeneratedPassword(final String serverUrl) {
    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "clearGeneratedPassword", new Object[] {serverUrl});
    } catch (Throwable t) {
      throw new AdfException(t);
    }
  }

  /**
   * get generated password for given server URL
   * @param serverUrl URL to server
   * @return generated password
   */
  public static char[] getGeneratedPassword(final String serverUrl) {
    char[] generatedPassword = null;
    try {
      Object result = AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                    "getGeneratedPassword",
                                                                    new Object[] {serverUrl, getGeneratedPasswordEncryptionKey()});
      // Decoded the same way as in generateAndStorePassword. A non-JSONArray result returns null.
      if (result instanceof JSONArray) {
        String encryptedTextAsString =
          new String(Utility.convertJSONArrayToCharArray((JSONArray)result));
        String decryptedPassword =
          AdfmfJavaUtilities.decryptStringBase64(encryptedTextAsString);
        generatedPassword = decryptedPassword.toCharArray();
      }
    } catch (Throwable t) {
      throw new AdfException(t);
    }
    return generatedPassword;
  }

  /**
   * updates the native side of the application with the current feature availability information
   * @param featuresToUpdate map of feature availability information to pass to the container
   */
  public static void updateFeatureAvailabilityInformation(HashMap featuresToUpdate) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class,
                "updateFeatureAvailabilityInformation", "updateFeatureAvailabilityInformation");
    }

    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                      "updateFeatureAvailabilityInformation", new Object[] {featuresToUpdate});
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  /**
   * clear any security config overrides for the given server URL
   * @param serverUrl   The server url to clear out all security config overrides for
   */
  public static void clearSecurityConfigOverrides(String serverUrl) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class,
                "clearSecurityConfigOverrides", "clearSecurityConfigOverrides");
    }

    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "clearSecurityConfigOverrides",
                                              new Object[] {serverUrl});
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  /*
   * Get key for generated password storage, derived from the application id.
   * @return key bytes, padded with spaces or truncated to the key length
   */
  private static byte[] getGeneratedPasswordEncryptionKey() {
    // The key is derived once. An id shorter than 16 characters is padded with spaces and a longer
    // one is cut to 16. For example, a 10-character id gains 6 spaces and a 20-character id loses
    // its last 4 characters.
    if (generatedPasswordEncryptionKey == null) {
      String seed = ContainerMetaDataManager.getApplicationDefinition().getId();
      if (Utility.isEmpty(seed)) {
        // An empty or null application id throws instead of producing a key, and the field stays
        // null, so the next call tries again.
        throw new AdfException("ERROR", "oracle.adfmf.resource.SharedErrorBundle",
                               "ADF-MF-11073",
                               new Object[] { "applicationId" });
      }
      StringBuffer key = new StringBuffer(seed);
      for (int i=key.length();i<GENERATED_PASSWORD_ENCRYPTION_KEY_LENGTH;i++) {
        key.append(' ');
      }
      if (key.length() > GENERATED_PASSWORD_ENCRYPTION_KEY_LENGTH) {
        key.delete(GENERATED_PASSWORD_ENCRYPTION_KEY_LENGTH, key.length());
      }
      // getBytes uses the platform default charset. The key is 16 bytes only when every one of the
      // 16 characters encodes to a single byte.
      generatedPasswordEncryptionKey = key.toString().getBytes();
    }
    return generatedPasswordEncryptionKey;
  }

  /**
   * Plain navigation: a null reset flag means a one-element argument array and an unconditional
   * user copy.
   */
  private static void gotoFeatureImpl(String featureName, String methodName) {
    gotoFeatureImpl(featureName, methodName, null);
  }

  /**
   * Validates the name and the channel, copies the active user into the environment when it
   * should, and then calls the named container method. Any failure after the name check comes back
   * as an AdfException tagged "ERROR".
   */
  private static void gotoFeatureImpl(String featureName, String methodName, Boolean reset) {
    //
    // If the feature name is null or empty raise a failure exception.
    //
    if (Utility.isEmpty(featureName)) {
      // A null or empty name is rejected before any context lookup or container call.
      throw new AdfException("ERROR",
                               "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11190",
                               null);
    }

    //
    // Make sure the feature has a channel
    //
    try {
      // A feature with no context, or a context without a channel, fails with
      // IllegalStateException("channel"), which is wrapped below. The container is never asked to
      // navigate in that case.
      FeatureContext featureContext = FeatureContextManagerFactory.getInstance().getFeatureContext(featureName);

      AdfChannel channel = null;
      if (featureContext != null) {
        channel = featureContext.getAdfChannel();
      }

      if (channel == null) {
        throw new IllegalStateException("channel");
      }
    } catch (Throwable throwable) {
      throw new AdfException(throwable, "ERROR");
    }

    //
    // If there is an active user related to the feature, copy them over to the environment
    //
    try {
      String credentialStoreKey = SecurityUtil.getCredentialKeyForFeatureId(featureName);
      // The user is copied when a credential key exists and reset is either null (plain
      // navigation) or true. A reset with force false skips the copy.
      if (credentialStoreKey != null && (reset == null || reset.booleanValue())) {
        // Each copy fetches the environment from the container, so this path makes one extra
        // container call before navigating.
        Environment env = EmbeddedToNativeRequest.getEnvironment();
        env.setUser(SecurityContextImpl.getUserObjects(credentialStoreKey));
      }

      Object[] parms = null;
      // The array holds one element for gotoFeature and two for resetFeature, the second being the
      // Boolean flag.
      if (reset != null) {
        parms = new Object[] { featureName, reset };
      } else {
        parms = new Object[] { featureName };
      }

      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              methodName, parms);

    } catch (Throwable throwable) {
      throw new AdfException(throwable, "ERROR");
    }
  }

  public static HashMap getActivationOptions(String featureName) {
    try {
      // resetFeature uses these options to pre-activate a feature again. The container's result is
      // cast to HashMap, and any failure is wrapped without the "ERROR" tag.
      return (HashMap)AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                    "getActivationOptions", new Object[] {featureName});
    } catch (Throwable throwable) {
      throw new AdfException(throwable);
    }
  }

  /**
   * Instruct the container to reset the application
   * @param targetFeature the feature to transition to after restting the application.
   */
  public static void resetApplication(String targetFeature) {
    try {
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                              "resetApplication", new Object[] {targetFeature});
    } catch (Throwable throwable) {
      throw new AdfException(throwable, "ERROR");
    }
  }

  /**
   * flushes the set of data change events from java to native land.
   */
  public static void flushDataChangeEvents() {
    try {
      JSONObject changeSet = DataChangeManager.createDataChangeEvent();

      // A null change set sends nothing to the container, and the method returns quietly.
      if (changeSet != null) {
        AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                      "flushDataChangeEvents", new Object[]{changeSet});
      }
    } catch (Throwable throwable) {
      throw new AdfException(throwable, "ERROR");
    }
  }

  public static void setCredentialInformation(String serverUrl,
                                              Map<String, Object> credInfo) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE,
                EmbeddedToNativeRequest.class, "setCredentialInformation",
                "credentialStoreKey = {0}, credInfo = {1}", new Object[] {serverUrl, credInfo});
    }
    try {
      // The map is serialized to JSON and sent as text, so the container receives a string and not
      // a Java map.
      AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                    "setCredentialInformation",
                                                    new Object[] {serverUrl,
                                                                  JSONBeanSerializationHelper.toJSON(credInfo).toString()});
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }
  }

  public static Map<String, Object> getCredentialInformation(String serverUrl, String[] keys) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE,
                EmbeddedToNativeRequest.class, "getCredentialInformation",
                "Called with credentialStoreKey = {0}, keys = {1}", new Object[] {serverUrl, keys});
    }
    // Starts empty, so a null answer from the container gives back an empty map rather than null.
    Map<String, Object> retInfo = new HashMap<String, Object>();
    try {
      Map<String, Object> credInfo =
        (Map<String, Object>)AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                           "getCredentialInformation",
                                                                           new Object[] {serverUrl, keys});

      if (credInfo != null && credInfo.keySet() != null) {
        String credKey = null;
        // The loop ends at the end of the key set or at the first null key, whichever comes first.
        for (Iterator<String> iter = credInfo.keySet().iterator();
             iter.hasNext() && (credKey = iter.next()) != null; ) {
          // Convert from JSON to Java Maps
          JSONObject jsonObj = new JSONObject(credInfo.get(credKey).toString());
          Map<String, Object> credElem = (Map<String,Object>) JSONBeanSerializationHelper.fromJSON(HashMap.class,
                                                                   jsonObj);
          if (credKey.equals("__credentials__")) {
            // Place the keys and corresponding __credential__ Map into the stored credInfo
            // Note that the password is decoded
            retInfo.put("javax.xml.ws.security.auth.username",
                        credElem.get("javax.xml.ws.security.auth.username"));
            retInfo.put("javax.xml.ws.security.auth.password",
                        AdfmfJavaUtilities.decryptStringBase64((String)credElem.get("javax.xml.ws.security.auth.password")));
          } else {
            // Every other entry becomes a nested map under its own key, with all values turned
            // into strings.
            Map<String, String> retCredInfoStore = new HashMap<String, String>();
              // these values should all be stored as strings but they did not have to be.
              // as such ensure that the result is the credInfo store map contains only
              // strings
            String credStoreKey = null;
            for (Iterator<String> credStoreIter = credElem.keySet().iterator();
                 credStoreIter.hasNext() && (credStoreKey = credStoreIter.next()) != null; ) {
              Object val = credElem.get(credStoreKey);
              if (val instanceof String) {
                retCredInfoStore.put(credStoreKey, (String)val);
              } else {
                // String.format("%s", val) uses the value's text form. For example, Integer 3
                // becomes "3" and a null value becomes "null".
                retCredInfoStore.put(credStoreKey, String.format("%s", val));
               }
            }

            retInfo.put(credKey, retCredInfoStore);
          }
        }
      }
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }

    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE,
                EmbeddedToNativeRequest.class, "getCredentialInformation",
                "Returning data for credentialStoreKey = {0}, keys = {1}, credInfo = {2}",
                  new Object[] {serverUrl, keys, "Not Shown"});
    }
    return retInfo;
  }

  /**
   * Get the cookies for the given server url from the container.
   * @param serverUrl
   * @param securityConfig
   */
  public static String getCookies(String serverUrl, String securityConfig) {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, EmbeddedToNativeRequest.class, "getCookies", "credentialStoreKey = {0}, url = {1}",
              new Object[] { serverUrl, securityConfig });
    }

    // The empty default never reaches the caller. The container's result, even null, replaces it,
    // and a failure throws instead of returning.
    String cookies = "";

    try {
      cookies = (String)AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                "getCookies", new Object[] { serverUrl, securityConfig });
    } catch (Exception e) {
      throw new AdfException(e, "ERROR");
    }

    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE,
                EmbeddedToNativeRequest.class, "getCookies",
                "credentialStoreKey = {0}, url = {1}, cookies = {2}",
                  new Object[] { serverUrl, securityConfig, cookies });
    }

    return cookies;
  }

  /**
   * Get the actual auth mode for the given server url
   * @param serverUrl
   */
  public static String actualAuthMode(String serverUrl) {
    try {
      // A null or empty URL returns null without asking the container.
      if (!Utility.isNotEmpty(serverUrl)) {
        return null;
      }
      return (String)AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                   "getActualAuthMode", new Object[]{serverUrl});
    } catch (Throwable throwable) {
      throw new AdfException(throwable, "ERROR");
    }
  }

  /**
   * Indicate to the container that the logout start is complete.
   * @param serverUrl
   */
  public static void logoutStartComplete(String serverUrl) {
    try {
      // A null or empty URL is ignored quietly, with no container call and no error.
      if (Utility.isNotEmpty(serverUrl)) {
        AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                      "logoutStartComplete", new Object[]{serverUrl});
      }
    } catch (Throwable throwable) {
      throw new AdfException(throwable, "ERROR");
    }
  }

  /**
   * Get the REST parameters to be used when retrieving data from IDM endpoints for the given service endpoint.
   * @param serverUrl
   * @param securityConfig
   * @param useCredentialInParam - passed to the container with the request.
   * @return Map of REST parameters for the IDM call.
   */
  public static Map<String, Object> getRequestParamsIDM(String serverUrl, String securityConfig,
                                                        boolean useCredentialInParam) {
    Map<String, Object> requestParams = null;
    // The container is asked only when both the URL and the security config are non-empty. In
    // every other case, and when the container returns null, an empty map is returned.
    if (Utility.isNotEmpty(serverUrl) && Utility.isNotEmpty(securityConfig)) {
      // There is no try block here, so a failing container call reaches the caller unwrapped.
      requestParams = (Map<String, Object>) AdfmfContainerUtilities.invokeContainerMethod("oracle.adfmf.request.EmbeddedToNativeRequestHandler",
                                                                                          "getRequestParamsIDM",
                                                                                          new Object[] { serverUrl,
                                                                                                         securityConfig,
                                                                                                         useCredentialInParam });

      if (requestParams != null && requestParams.containsKey("headers")) {
        Object headers = requestParams.get("headers");
        // Only a JSONObject headers value is converted. Headers of any other type stay in the map
        // as the container returned them.
        if (headers instanceof JSONObject) {
          Map<String, String> headerMap = new HashMap<String, String>();
          JSONObject jsonHeaders = (JSONObject)headers;
          Iterator headerIter = jsonHeaders.keys();
          while (headerIter.hasNext()) {
            String key = (String)headerIter.next();
            try {
              // A header whose value cannot be read is logged at WARNING and left out of the new
              // map. The remaining headers are still copied.
              headerMap.put(key, (String)jsonHeaders.get(key));
            } catch (JSONException jEx) {
              Trace.log(Utility.FrameworkLogger, Level.WARNING,
                        EmbeddedToNativeRequest.class,
                        "getRequestParamsIDM", jEx);
            }
          }
          // The JSON headers are replaced in the container's own map with the plain string map, so
          // the map that is returned has been changed in place.
          requestParams.put("headers", headerMap);
        }
      }
    }
    if (requestParams == null) {
      requestParams = new HashMap<String, Object>();
    }

    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE,
                EmbeddedToNativeRequest.class, "getRequestParamsIDM",
                "credentialStoreKey = {0}, url = {1}, cookies = {2}",
                new Object[] { serverUrl, securityConfig, requestParams });
    }

    return requestParams;
  }
}
