package oracle.adfmf.framework;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.adfmf.container.EmbeddedApplicationInformation;
import oracle.adfmf.container.environment.Environment;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.event.EventSourceManager;
import oracle.adfmf.framework.internal.AdfmfJavaUtilitiesInternal;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * The framework's own application lifecycle listener, registered by the embedded feature context
 * manager ahead of the application's listener. The application state model calls its methods by
 * name (see oracle.adfmf.application.LifeCycleStateModel); failures are logged here so that they
 * do not stop the transition.
 */
public class AdfmfFrameworkApplicationListener {
    public AdfmfFrameworkApplicationListener() {
    }

    /**
     * Fetches the environment from the container and installs it (storage locations, EL scopes,
     * application class loader, launch URL and notification), then signals the device as ready.
     * Runs in the first transition of the manager's init, before the framework features are
     * initialized.
     */
    public void init() {
        try {
            Environment environment = EmbeddedToNativeRequest.getEnvironment();

            if (environment != null) {
                EmbeddedFeatureContextManager.getInstance().setEnvironment(environment);
            } else if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfmfFrameworkApplicationListener.class,
                          "init", "The container returned no environment.");
            }
        } catch (Throwable t) {
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfmfFrameworkApplicationListener.class,
                      "init", t);
        } finally {
            // Released also after a failure, so the start up does not wait forever.
            Model.setDeviceReady();
        }
    }

    /**
     * Registers for push notifications when the application's listener asks for them.
     */
    public void start() {
        try {
            if (AdfmfJavaUtilitiesInternal.isPushNotificationsEnabled()) {
                AdfmfJavaUtilitiesInternal.registerForPushNotifications();
            }
        } catch (Throwable t) {
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfmfFrameworkApplicationListener.class,
                      "start", t);
        }
    }

    /**
     * Re-evaluates the feature constraints against the (possibly changed) environment, updates
     * the availability of the feature contexts and passes it on to the container.
     */
    public void activate() {
        try {
            FeatureContextManager fcm = FeatureContextManagerFactory.getInstance();
            ApplicationInformation info = (fcm != null) ? fcm.getApplicationInformation() : null;

            if (info instanceof EmbeddedApplicationInformation) {
                EmbeddedApplicationInformation appInfo = (EmbeddedApplicationInformation)info;
                HashMap availability = appInfo.featureAvailabilityInformation();

                // The contexts are compared with the feature information before it takes the new
                // values, so only features whose availability changed are toggled.
                fcm.updateFeatureAvailabilityInformation(availability);
                appInfo.updateFeatureEnablementInformation();
                EmbeddedToNativeRequest.updateFeatureAvailabilityInformation(availability);
            }
        } catch (Throwable t) {
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfmfFrameworkApplicationListener.class,
                      "activate", t);
        }
    }

    /**
     * Unregisters the event sources and shuts the manager down; the last transition of the
     * application.
     */
    public void cleanup() {
        try {
            EventSourceManager.shutdown();
            EmbeddedFeatureContextManager.getInstance().shutdown();
        } catch (Throwable t) {
            Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfmfFrameworkApplicationListener.class,
                      "cleanup", t);
        }
    }
}
