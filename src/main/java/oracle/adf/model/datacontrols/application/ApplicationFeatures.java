package oracle.adf.model.datacontrols.application;

import oracle.adfmf.framework.ApplicationInformation;
import oracle.adfmf.framework.FeatureContext;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.FeatureInformation;
import oracle.adfmf.framework.internal.AdfmfContainerUtilitiesInternal;
import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.request.NativeToEmbeddedRequestHandler;
import oracle.adfmf.util.Utility;

public class ApplicationFeatures {
    /**
     * Shared instance, created on the first call to getInstance.
     */
    private static ApplicationFeatures instance = null;
    /**
     * Counts the gotoFeature and resetFeature calls in progress, including ones nested inside
     * switchFeature. Native navigation happens only when a call brings the count back to zero. It
     * is only changed while holding the class lock.
     */
    private static volatile long gotoOrResetFeatureReferenceCount = 0;

    public static ApplicationFeatures getInstance() {
        if (instance == null) {
            instance = new ApplicationFeatures();
        }

        return instance;
    }

    /**
     * Retrieve application information from the container.
     * @return application information information
     */
    public ApplicationInformation getApplicationInformation() {
        return InternalUtility.getApplicationInformation();
    }


    /**
     * Retrieve the application icon's badge number
     * @return the application's badge number
     */
    public Object getApplicationIconBadgeNumber() {
        return AdfmfContainerUtilitiesInternal.invokeContainerUtilitiesMethod("oracle.adfmf.framework.api.AdfmfContainerUtilitiesHandler",
                                                                              "getApplicationIconBadgeNumber",
                                                                              new Object[] { });

    }

    /**
     * Retrieves all features that can/should be represented to the user
     * @return an array of all features that can be shown on the springboard
     */
    public FeatureInformation[] getFeatures() {
        return InternalUtility.getSpringboardFeatures();
    }

    /**
     * Transitions to the default feature.
     */
    public void gotoDefaultFeature() {
        gotoFeature(FeatureContextManagerFactory.getInstance().getDefaultFeatureContextId());
    }

    /**
     * Transitions to the feature specified by featureID
     * @param featureID the featureID of the feature
     */
    public void gotoFeature(String featureID) {
        String featureToShow = null;

        synchronized (this.getClass()) {
            // The count is raised before switchFeature runs. A goto or reset triggered from inside
            // it then sees a nonzero count and leaves navigation to the outermost call.
            gotoOrResetFeatureReferenceCount++;
        }

        try {
            featureToShow =
                    NativeToEmbeddedRequestHandler.switchFeature(featureID, EmbeddedToNativeRequest.getActivationOptions(featureID)); // pass any activation options on to the activation call
        } finally {
            long grfcForFinallyBlock;

            synchronized (this.getClass()) {
                // The decrement sits in finally so that a throwing switchFeature still restores
                // the count; otherwise later calls would never reach zero and never navigate. The
                // value is read inside the lock so the zero test uses this call's own result.
                grfcForFinallyBlock = --gotoOrResetFeatureReferenceCount;
            }

            // Only the outermost call activates the feature.
            if (grfcForFinallyBlock == 0 && Utility.isNotEmpty(featureToShow))
                EmbeddedToNativeRequest.gotoFeature(featureToShow);

        }
    }

    /**
     * Switches the container to the springboard if it exists
     */
    public void gotoSpringboard() {
        EmbeddedToNativeRequest.gotoSpringboard();
    }

    /**
     * Hides the navigation bar on platforms that support navigation bars
     */
    public void hideNavigationbar() {
        EmbeddedToNativeRequest.hideNavigationBar();
    }

    /**
     * Resets the feature specified by featureID
     * @param featureID the featureID of the feature
     */
    public void resetFeature(String featureID) {
        // Defaults to checking availability before resetting.
        resetFeature(featureID, new Boolean(true));
    }

    /**
     * Resets the feature specified by featureID
     * @param featureID the featureID of the feature
     * @param checkAvailable - if set to true and is reseting the current feature,
     * will see if there are other features with main startup scope available to
     * switch to instead of reseting.
     */
    public void resetFeature(String featureID, Boolean checkAvailable) {
        FeatureContext context =
            FeatureContextManagerFactory.getInstance().getFeatureContext(featureID);

        // default to checking availability if null was passed
        boolean check = checkAvailable == null ? true :
                        checkAvailable.booleanValue();

        // An unknown featureID is ignored; nothing is reset.
        if (context == null) {
            return;
        }

        // With the check off, or for an unavailable feature, the feature is reset without being
        // shown and switchFeature is never consulted.
        if (!check || !context.isAvailable()) {
            EmbeddedToNativeRequest.resetFeature(featureID, false);
            return;
        }

        // Ask which feature to switch to. If it is the feature being reset, reset
        // it in place; otherwise reset the requested feature and switch to the
        // other one. Ignore if switchFeature returns null, i.e. no feature will be
        // switched to.

        String featureToShow = null;
        // The finally block always assigns this, so -1 is never tested below.
        long grfcForFinallyBlock = -1;

        synchronized (this.getClass()) {
            gotoOrResetFeatureReferenceCount++;
        }

        try {
            featureToShow =
                    NativeToEmbeddedRequestHandler.switchFeature(featureID, EmbeddedToNativeRequest.getActivationOptions(featureID)); // pass any activation options on to the activation call
        } finally {
            synchronized (this.getClass()) {
                grfcForFinallyBlock = --gotoOrResetFeatureReferenceCount;
            }
        }

        // A null answer means nothing will be shown. In that case the requested feature is not
        // reset either.
        if (featureToShow == null)
            return;

        // The feature is reset and shown in place (true) only when the answer is the feature
        // itself and this is the outermost call. A nested call for the same id takes the else
        // branch: it resets without showing and does not navigate.
        if (featureToShow.equals(featureID) &&
            grfcForFinallyBlock == 0) {
            EmbeddedToNativeRequest.resetFeature(featureToShow, true);
        } else {
            // The requested feature is reset without being shown. Navigation to the chosen feature
            // happens only from the outermost call.
            EmbeddedToNativeRequest.resetFeature(featureID, false);
            if (grfcForFinallyBlock == 0) {
                EmbeddedToNativeRequest.gotoFeature(featureToShow);
            }
        }
    }

    /**
     * Sets the application's badge number to the given parameter
     * @param badgeNumber - the Integer value to set
     */
    public void setApplicationIconBadgeNumber(Integer badgeNumber) {
        AdfmfContainerUtilitiesInternal.invokeContainerUtilitiesMethod("oracle.adfmf.framework.api.AdfmfContainerUtilitiesHandler",
                                                                       "setApplicationIconBadgeNumber",
                                                                       new Object[] { badgeNumber });
    }

    /**
     * Shows the navigation bar on platforms that support navigation bars
     */
    public void showNavigationbar() {
        EmbeddedToNativeRequest.showNavigationBar();
    }

    /**
     * Switches to a view to edit the application's preferences on mobile platforms that support such a class
     */
    public void gotoPreferences() {
        EmbeddedToNativeRequest.showPreferences();
    }
}
