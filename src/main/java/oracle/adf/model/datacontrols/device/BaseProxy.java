package oracle.adf.model.datacontrols.device;

import java.util.logging.Level;

import oracle.adfmf.cache.TimeoutCache;
import oracle.adfmf.framework.EmbeddedFeatureContextManager;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.contract.adf.application.GenericInvokeRequest;
import oracle.adfmf.framework.contract.adf.application.GenericInvokeResponseHandler;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.message.adf.AdfRequest;
import oracle.adfmf.framework.message.adf.AdfResponseHandler;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Base for device proxies. It sends a GenericInvokeRequest over the back channel and blocks the
 * caller until a response is set, and it offers a shared time-limited cache.
 */
public class BaseProxy {
    /**
     * The cache is static, so cached values are shared by all proxies and subclasses.
     */
    private static TimeoutCache timeoutCache = new TimeoutCache();

    private void waitForResponseViaBackChannelFeature(AdfRequest req,
                                                      AdfResponseHandler resp) throws AdfException {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, BaseProxy.class,
                      "waitForResponseViaBackChannelFeature",
                      "Inside the waitForResponseViaBackChannelFeature method.");
        }
        EmbeddedFeatureContextManager featureContextMgr =
            (EmbeddedFeatureContextManager)FeatureContextManagerFactory.getInstance();
        // Send the request
        featureContextMgr.getBackChannel().send(0, req, resp, true);
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, BaseProxy.class,
                      "waitForResponseViaBackChannelFeature",
                      "Inside the waitForResponseViaBackChannelFeature method. Sent message");
        }
        assert req != null : "request cannot be null";
        // The wait uses req's monitor, so whoever sets the response must notify on req. The loop
        // re-checks getResponse after every wake. A response that arrived before the wait starts
        // is seen at once, and spurious wakeups do not return early. There is no timeout.
        synchronized (req) {
            while (resp.getResponse() == null) {
                try {
                    req.wait();
                } catch (InterruptedException ex) {
                    // restore the interrupt flag and keep waiting
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    void waitForAndProcessResponse(AdfRequest req, AdfResponseHandler resp) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, BaseProxy.class,
                      "waitForAndProcessResponse", "waitForAndProcessResponse STARTED");
        }
        // wait the backchannel and get the response
        waitForResponseViaBackChannelFeature(req, resp);
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, BaseProxy.class,
                      "waitForAndProcessResponse", "waitForAndProcessResponse RETURNED");
        }
        // Process the response
        resp.process();
    }

    /**
     * Will send the ADF mobile request to call the container handler method synchronously
     * @param handlerClassName - handler class name
     * @param methodName - handler method name
     * @param params - parameters to method call.
     * @return response from method invocation
     */
    protected Object invokeContainerHandlerMethod(String handlerClassName,
                                                  String methodName,
                                                  Object[] params) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, BaseProxy.class,
                      "invokeContainerHandlerMethod", "Inside the invokeContainerHandlerMethod method.");
        }
        // This is the synchronous form. It returns whatever the handler holds after process() has
        // run.
        GenericInvokeResponseHandler resp = new GenericInvokeResponseHandler();
        invokeContainerHandlerMethod(handlerClassName, methodName, params, resp);
        return resp.getResult();
    }

    /**
     * Will send the ADF mobile request to call the container handler method, wait
     * for the response and pass it to the given response handler.
     * @param handlerClassName - handler class name
     * @param methodName - handler method name
     * @param params - parameters to method call.
     * @param responseHandler - handle response from container
     */
    protected void invokeContainerHandlerMethod(String handlerClassName,
                                                String methodName,
                                                Object[] params,
                                                AdfResponseHandler responseHandler) {
        GenericInvokeRequest req = new GenericInvokeRequest();
        req.setClassname(handlerClassName);
        req.setMethod(methodName);
        // Set up the parameters
        JSONArray jsonParams = new JSONArray();
        // A null params array sends an empty parameter list. A parameter whose conversion throws
        // stops the call with an exception, and no request is sent.
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                try {
                    jsonParams.put(JSONBeanSerializationHelper.toJSON(params[i]));
                } catch (Exception e) {
                    throw new IllegalArgumentException("Cannot convert parameter " + i + " to JSON", e);
                }
            }
        }
        req.setParameters(jsonParams);
        // Wait for the response
        waitForAndProcessResponse(req, responseHandler);

    }

    protected Object getCachedValue(Object key) {
        return timeoutCache.get(key);
    }

    protected void putCachedValue(Object key, Object value,
                                  long timeOutValue) {
        timeoutCache.put(key, value, timeOutValue);
    }
}
