/*
 * Lets Java code call container utility methods and JavaScript functions, and wait for the
 * JavaScript result. invokeContainerUtilitiesMethod calls the inherited
 * invokeContainerHandlerMethod and turns any failure into an AdfException; the background variant
 * makes the same call on a cached pool thread. invokeAsyncContainerJavaScriptFunction registers a
 * PendingContainerRequest in a static map keyed by its id, puts the requesting feature and that id
 * in front of the arguments, calls the function and blocks until a response arrives or the timeout
 * runs out. The success and failure entry points find the request by id, store a result or an
 * AdfException as its data, and release the waiting thread.
 */
package oracle.adfmf.framework.internal;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

import oracle.adf.model.datacontrols.device.BaseProxy;
import oracle.adfmf.framework.PendingContainerRequest;
import oracle.adfmf.framework.api.AdfmfContainerUtilities;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.ThreadUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class AdfmfContainerUtilitiesInternal
    extends BaseProxy {
  /**
   * Timeout in milliseconds, 60 seconds, used by the invokeAsyncContainerJavaScriptFunction
   * overload that takes no timeout.
   */
  private static final long DEFAULT_ASYNC_JS_TIMEOUT = 60000l;
  /**
   * Requests still waiting for a JavaScript response, keyed by request id; it is read and changed
   * only through the three synchronized accessors near the end of the class.
   */
  private static HashMap   s_pendingRequests = new HashMap();

  /**
   * Returns as soon as the task is queued: the result is discarded, and anything thrown on the
   * pool thread never reaches this caller. featureId is passed on as the className argument of
   * invokeContainerUtilitiesMethod.
   */
  public static void invokeContainerUtilitiesMethodInBackground(String featureId,
                                                                String containerUtilMethodName,
                                                                Object[] args)
                                                                throws AdfException {
    ExecutorService service = ThreadUtil.getInstance().getCachedThreadPool();    
    InvokeBackgroundRunnable runnable = new InvokeBackgroundRunnable(featureId,
                                                                     containerUtilMethodName,
                                                                     args);
    service.execute(runnable);
  }
  public static Object invokeContainerUtilitiesMethod(String className,
                                                      String containerUtilMethodName,
                                                      Object[] args)
                                                      throws AdfException {
    // A new instance is made for each call because invokeContainerHandlerMethod is an instance
    // method that is not declared in this class, so it comes from BaseProxy.
    AdfmfContainerUtilitiesInternal instance = new AdfmfContainerUtilitiesInternal();
    Object returnValue = null;
    // The isLoggable guard means the message is built only when FINE is enabled; null args is
    // logged as zero arguments.
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger, Level.FINE,
                AdfmfContainerUtilitiesInternal.class,
                "invokeContainerUtilitiesMethod",
                "## Java: invokeContainerUtilitiesMethod " +
                containerUtilMethodName + " with " + ((args != null) ? args.length : 0) +
                " arguments.... started");
    // Any Throwable, errors included, is logged at SEVERE as ADF-MF-11121 and rethrown as an
    // AdfException carrying the method name and the cause.
    try {
      returnValue =
          instance.invokeContainerHandlerMethod(className, containerUtilMethodName,
                                                args);
    } catch (Throwable t) {
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
        Trace.log(Utility.FrameworkLogger, Level.SEVERE,
                  AdfmfContainerUtilitiesInternal.class,
                  "invokeContainerUtilitiesMethod",
                  "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11121",
                  new Object[] { containerUtilMethodName, t });
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle",
                             "ADF-MF-11121",
                             new Object[] { containerUtilMethodName, t });
    }
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      Trace.log(Utility.FrameworkLogger, Level.FINE,
                AdfmfContainerUtilitiesInternal.class,
                "invokeContainerUtilitiesMethod",
                "## Java: invokeContainerUtilitiesMethod " +
                containerUtilMethodName + " with " + ((args != null) ? args.length : 0) +
                " arguments..... complete");
    return returnValue;
  }
  /*
   * ------------------------- Return values
   * from ADFmf JS Framework generally ------------------------- */
  private static void performAsyncContainerJavaScriptFunctionResponseSuccess(String requestId,
                                                                             Object args) {
    // Shared body of the three success overloads. Any Throwable is printed and swallowed, so
    // nothing propagates to whoever delivers the response.
    try {
      if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                  "asyncContainerJavaScriptFunctionResponseSuccess",
                  "invoked");

      // A null lookup means the id is unknown or was already removed after its caller stopped
      // waiting; that case only writes a FINEST log line.
      PendingContainerRequest request = getPendingRequest(requestId);
      if (request != null) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                    "asyncContainerJavaScriptFunctionResponseSuccess",
                    "pending request - ID: {0}, Class: {1}, Args: {2}", new Object[] { request.getId(), 
                      request.getReturnClass().getName(), args });
        // JSON objects and arrays are converted to the request's return class, and a failed
        // conversion is stored as an AdfException that the waiting caller then throws. A String is
        // stored unchanged.
        if (args instanceof JSONObject || args instanceof JSONArray)
          request.setData(fromJSONOrError(request.getReturnClass(), args));
        else
          request.setData(args);
        // Runs after setData so that the released thread reads the stored result.
        request.unblockThread();

        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                    "asyncContainerJavaScriptFunctionResponseSuccess",
                    "complete - {0}", new Object[] { request.getData() });
      } else
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                    "asyncContainerJavaScriptFunctionResponseSuccess",
                    "but could not find the pending request");
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Each typed overload forwards to the shared private body.
   */
  public static void asyncContainerJavaScriptFunctionResponseSuccess(String requestId,
                                                                     JSONObject args) {
    performAsyncContainerJavaScriptFunctionResponseSuccess(requestId, args);
  }

  public static void asyncContainerJavaScriptFunctionResponseSuccess(String requestId,
                                                                     JSONArray args) {
    performAsyncContainerJavaScriptFunctionResponseSuccess(requestId, args);
  }

  public static void asyncContainerJavaScriptFunctionResponseSuccess(String requestId,
                                                                     String args) {
    performAsyncContainerJavaScriptFunctionResponseSuccess(requestId, args);
  }

  private static void performAsyncContainerJavaScriptFunctionResponseFailed(String requestId,
                                                                            Object args) {
    // Shared body of the three failure overloads; as in the success path, every Throwable is
    // printed and swallowed.
    try {
      if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                  "asyncContainerJavaScriptFunctionResponseFailed",
                  "invoked");
      PendingContainerRequest request = getPendingRequest(requestId);
      if (request != null) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                    "asyncContainerJavaScriptFunctionResponseFailed",
                    "pending request - {0}", new Object[] { request.getId() });
        // A JSONObject goes through the same return-class conversion as a success, so unless that
        // conversion fails the caller receives it as an ordinary return value. A String becomes
        // the AdfException message. An Integer such as 5 becomes "Error code: 5". Any other type
        // leaves the data unset.
        if (args instanceof JSONObject)
          request.setData(fromJSONOrError(request.getReturnClass(), args));
        else if (args instanceof String)
          request.setData(new AdfException((String)args, "ERROR"));
        else if (args instanceof Integer)
          request.setData(new AdfException("Error code: " + args,
                                           "ERROR"));

        // The thread is released even when no data was set.
        request.unblockThread();
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                    "asyncContainerJavaScriptFunctionResponseFailed",
                    "complete");
      } else
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                    "asyncContainerJavaScriptFunctionResponseFailed",
                    "but could not find the pending request");
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public static void asyncContainerJavaScriptFunctionResponseFailed(String requestId,
                                                                    String args) {
    performAsyncContainerJavaScriptFunctionResponseFailed(requestId, args);
  }

  public static void asyncContainerJavaScriptFunctionResponseFailed(String requestId,
                                                                    int args) {
    // Boxing the int lets the shared body's instanceof Integer branch handle it.
    performAsyncContainerJavaScriptFunctionResponseFailed(requestId,
                                                          new Integer(args));
  }

  public static void asyncContainerJavaScriptFunctionResponseFailed(String requestId,
                                                                    JSONObject args) {
    performAsyncContainerJavaScriptFunctionResponseFailed(requestId, args);
  }

  /*
   * ------------------------------------------ Asynchronous JavaScript call in
   * Container ------------------------------------------
   */
  public static Object invokeAsyncContainerJavaScriptFunction(String requestingFeature,
                                                              String targetFeatureId,
                                                              String jsFunctionName,
                                                              Object[] args,
                                                              Class returnClass)
                                                              throws AdfException {
    // Uses the 60 second default timeout.
    return invokeAsyncContainerJavaScriptFunction(requestingFeature,
                                                  targetFeatureId,
                                                  jsFunctionName, args,
                                                  returnClass,
                                                  DEFAULT_ASYNC_JS_TIMEOUT);
  }

  public static Object invokeAsyncContainerJavaScriptFunction(String requestingFeature,
                                                              String targetFeatureId,
                                                              String jsFunctionName,
                                                              Object[] args,
                                                              Class returnClass,
                                                              long timeoutMillis)
                                                              throws AdfException {
    String currentFeatureId = AdfmfJavaUtilities.getFeatureId();

    // The requesting feature and the target feature must each be either the current feature or the
    // hidden background feature. For example, with current feature "A", requesting "A" and target
    // "B" are rejected: ADF-MF-11148 is logged and "Access violation" is thrown before any request
    // is registered.
    if ((!requestingFeature.equals(currentFeatureId) &&
         !requestingFeature.equals("_HIDDEN_BACKGROUND_FEATURE_")) ||
        (!targetFeatureId.equals(currentFeatureId) &&
         !targetFeatureId.equals("_HIDDEN_BACKGROUND_FEATURE_"))) {
      Trace.log(Utility.FrameworkLogger, Level.SEVERE,
                AdfmfContainerUtilities.class,
                "invokeAsyncContainerJavaScriptFunction",
                "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11148",
                new Object[] { requestingFeature, targetFeatureId });
      throw new AdfException("Access violation", "ERROR");
    }

    PendingContainerRequest thisRequest = new PendingContainerRequest();
    // args must not be null, because prepend reads its length. For example, {x} becomes
    // {requestingFeature, requestId, x}, so the JavaScript side receives the id it must echo back
    // in its response.
    args = prepend(new Object[] { requestingFeature, thisRequest.getId() },
                   args);
    thisRequest.setReturnClass(returnClass);
    // The request is registered before the function is called, so a response that arrives quickly
    // can still be found by id.
    addPendingRequest(thisRequest);

    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
      Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                "invokeAsyncContainerJavaScriptFunction",
                "Invoked for {0}, waiting max of {1} ms",
                new Object[] { jsFunctionName, new Long(timeoutMillis) });
    AdfmfContainerUtilities.invokeContainerJavaScriptFunction(targetFeatureId,
                                                              jsFunctionName,
                                                              args);
    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
      Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                "invokeAsyncContainerJavaScriptFunction",
                "is back");

    thisRequest.blockThread(timeoutMillis);

    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
      Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfContainerUtilities.class,
                "invokeAsyncContainerJavaScriptFunction",
                "has a response");

    // The request is removed whether or not a response came, so a response arriving later only
    // logs that the request is missing.
    removePendingRequest(thisRequest);

    // A request that is neither complete nor holding data counts as timed out. Data that is an
    // AdfException is thrown; anything else, including null on a completed request, is returned.
    if (!thisRequest.isComplete() && thisRequest.getData() == null) {
      throw new AdfException("Request timed out", "ERROR");
    } else if (thisRequest.getData() instanceof AdfException)
      throw (AdfException)thisRequest.getData();
    else
      return thisRequest.getData();
  }

  /**
   * Copies a and then b into a new array. For example, lengths 2 and 3 give 5 elements, with b
   * starting at index 2. Neither argument may be null.
   */
  private static Object[] prepend(Object[] a, Object[] b) {
    Object[] c = new Object[a.length + b.length];
    for (int i = 0; i < a.length; i++)
      c[i] = a[i];
    for (int i = 0; i < b.length; i++)
      c[a.length + i] = b[i];
    return c;
  }

  /**
   * Returns the converted bean or, on any Throwable, an AdfException holding its text. The error
   * becomes request data instead of being thrown inside the response handler.
   */
  private static Object fromJSONOrError(Class returnClass, Object args) {
    try {
      return JSONBeanSerializationHelper.fromJSON(returnClass, args);
    } catch (Throwable t) {
      t.printStackTrace();
      return new AdfException(t.toString(), "ERROR");
    }
  }

  /**
   * Static synchronized methods lock the class object, so the requesting thread and the response
   * thread never touch the HashMap at the same time.
   */
  protected static synchronized void addPendingRequest(PendingContainerRequest request) {
    s_pendingRequests.put(request.getId(), request);
  }

  protected static synchronized PendingContainerRequest getPendingRequest(String id) {
    return (PendingContainerRequest)s_pendingRequests.get(id);
  }

  protected static synchronized void removePendingRequest(PendingContainerRequest request) {
    s_pendingRequests.remove(request.getId());
  }
  /**
   * Holds the arguments of one background call until a pool thread runs it.
   */
  private static class InvokeBackgroundRunnable implements Runnable {
      private String className;
      private String utilMethodName;
      private Object[] args;

      private InvokeBackgroundRunnable(String className,
                                       String utilMethodName, Object[] args) {
          this.className = className;
          this.utilMethodName = utilMethodName;
          this.args = args;
      }

      @Override
      public void run() {
        // Any return value is dropped.
        AdfmfContainerUtilitiesInternal.invokeContainerUtilitiesMethod(className, utilMethodName, args);
      }
  }
}
