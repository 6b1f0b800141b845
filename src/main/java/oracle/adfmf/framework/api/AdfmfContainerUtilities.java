package oracle.adfmf.framework.api;

import java.util.logging.Level;

import oracle.adf.model.datacontrols.application.ApplicationFeatures;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.internal.AdfmfContainerUtilitiesInternal;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Calls into the container: methods of container side handler classes, JavaScript functions of a
 * feature, and feature navigation.
 */
public class AdfmfContainerUtilities {
  /**
   * Container side handler of the container utilities, which also runs JavaScript functions in
   * the web view of a feature.
   */
  private static final String CONTAINER_UTILITIES_HANDLER =
    "oracle.adfmf.framework.api.AdfmfContainerUtilitiesHandler";

  /**
   * All members are static, so no instance is ever created.
   */
  private AdfmfContainerUtilities() {
  }

  /**
   * Invokes a method of a container side class and waits for its result.
   *
   * @param className the container side class
   * @param methodName the method to invoke
   * @param args the arguments (serialized to JSON); may be null for none
   * @return the result the container returned
   * @throws AdfException if the call fails or the container reports an error
   */
  public static Object invokeContainerMethod(String className, String methodName,
                                             Object[] args) throws AdfException {
    return AdfmfContainerUtilitiesInternal.invokeContainerUtilitiesMethod(className, methodName,
                                                                          args);
  }

  /**
   * Invokes a JavaScript function in the web view of a feature and waits until the container
   * has passed the call on.
   *
   * @param featureId the feature whose web view runs the function
   * @param methodName the JavaScript function, e.g. "application.showAlert"
   * @param args the arguments of the function
   * @return the result the container returned
   * @throws AdfException if the call fails or the container reports an error
   */
  public static Object invokeContainerJavaScriptFunction(String featureId, String methodName,
                                                         Object[] args) throws AdfException {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
      Trace.log(Utility.FrameworkLogger, Level.FINE, AdfmfContainerUtilities.class,
                "invokeContainerJavaScriptFunction", "Calling {0} in feature {1}",
                new Object[] { methodName, featureId });
    }
    return invokeContainerMethod(CONTAINER_UTILITIES_HANDLER, "invokeContainerJavaScriptFunction",
                                 new Object[] { featureId, methodName,
                                                (args != null) ? args : new Object[0] });
  }

  /**
   * Shows a feature.
   *
   * @param featureId the id of the feature
   */
  public static void gotoFeature(String featureId) {
    ApplicationFeatures.getInstance().gotoFeature(featureId);
  }

  /**
   * Shows the default feature of the application.
   */
  public static void gotoDefaultFeature() {
    ApplicationFeatures.getInstance().gotoDefaultFeature();
  }
}
