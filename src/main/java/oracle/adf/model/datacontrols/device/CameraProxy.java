package oracle.adf.model.datacontrols.device;

import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.internal.AdfmfContainerUtilitiesInternal;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Gets a picture by calling a JavaScript function in the container through the hidden background
 * feature, then waits for its String result.
 */
public class CameraProxy extends BaseProxy {

    /**
     * These constants go into the options JSON as plain ints and are not range-checked here; the
     * values are passed through unchanged.
     */
    public static final int DESTINATIONTYPE_DATA_URL = 0;
    public static final int DESTINATIONTYPE_FILE_URI = 1;

    public static final int SOURCETYPE_PHOTOLIBRARY = 0;
    public static final int SOURCETYPE_CAMERA = 1;
    public static final int SOURCETYPE_SAVEDPHOTOALBUM = 2;

    public static final int ENCODINGTYPE_JPEG = 0;
    public static final int ENCODINGTYPE_PNG = 1;

    private static final String GET_PICTURE_METHOD =
        "adf.mf.internal.api.getPicture";

    /** Keys used for constructing the cameraOptions object for getPicture */
    private static final String SOURCE_TYPE_KEY = "sourceType";
    private static final String DESTINATION_TYPE_KEY = "destinationType";
    private static final String ALLOW_EDIT_KEY = "allowEdit";
    private static final String QUALITY_KEY = "quality";
    private static final String ENCODING_TYPE_KEY = "encodingType";
    private static final String TARGET_WIDTH_KEY = "targetWidth";
    private static final String TARGET_HEIGHT_KEY = "targetHeight";
    private static final String CORRECT_ORIENTATION_KEY = "correctOrientation";

    //5 minute timeout on async js calls coming from application container
    private static final long CAMERA_ASYNC_JS_TIMEOUT = 300000;

    public CameraProxy() {
        super();
    }

    /**
     * Takes a photo using the camera, or retrieves a photo from the device's
     * album. The image is returned as a base64 encoded String, or as the URI
     * of the image file.
     *
     * To display the returned image, use the src attribute of the <image> tag:
     *
     *   // Show image
     *   var smallImage = document.getElementById('smallImage');
     *   smallImage.style.display = 'block';
     *
     *   // The returned image is base64 encoded, so add the data:image/jpeg prefix.
     *   smallImage.src = "data:image/jpeg;base64," + imageData;
     *
     *
     * @param quality Quality of saved image. Range is [0, 100].
     * @param destinationType DESTINATIONTYPE_DATA_URL or DESTINATIONTYPE_FILE_URI
     * @param sourceType SOURCETYPE_CAMERA or SOURCETYPE_PHOTOLIBRARY or SOURCETYPE_SAVEDPHOTOALBUM
     * @param allowEdit Allow simple editing of image before selection.
     * @param encodingType ENCODINGTYPE_JPEG or ENCODINGTYPE_PNG
     * @param targetWidth Desired width of the image
     * @param targetHeight Desired height of the image
     * @return base64 encoded JPEG image data.
     */
    public String getPicture(int quality, int destinationType, int sourceType,
                             boolean allowEdit, int encodingType,
                             int targetWidth, int targetHeight) {

        String picture = null;

        // The guard means the seven arguments are only boxed when INFO logging is on.
        if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
            Trace.log(Utility.FrameworkLogger, Level.INFO, CameraProxy.class,
                      "getPicture", "oracle.adfmf.resource.CDCInfoBundle",
                      "ADF-MF-40014", new Object[] { Integer.valueOf(quality),
                                                                                        Integer.valueOf(destinationType),
                                                                                        Integer.valueOf(sourceType),
                                                                                        Boolean.valueOf(allowEdit),
                                                                                        Integer.valueOf(encodingType),
                                                                                        Integer.valueOf(targetWidth),
                                                                                        Integer.valueOf(targetHeight) });
        }

        try {
            JSONObject cameraOptionsJSON = new JSONObject();

            cameraOptionsJSON.put(QUALITY_KEY, quality);
            cameraOptionsJSON.put(DESTINATION_TYPE_KEY, destinationType);
            cameraOptionsJSON.put(SOURCE_TYPE_KEY, sourceType);
            cameraOptionsJSON.put(ALLOW_EDIT_KEY, allowEdit);
            cameraOptionsJSON.put(ENCODING_TYPE_KEY, encodingType);
            cameraOptionsJSON.put(TARGET_WIDTH_KEY, targetWidth);
            cameraOptionsJSON.put(TARGET_HEIGHT_KEY, targetHeight);
            // Orientation correction is always requested; no caller can turn it off.
            cameraOptionsJSON.put(CORRECT_ORIENTATION_KEY, true);

            // Blocks until Model reports the device ready, before any call into the container.
            Model.waitForDeviceReady();

            // The request is tagged with the current feature's id, and the result is expected as a
            // String.
            Object response =
                AdfmfContainerUtilitiesInternal.invokeAsyncContainerJavaScriptFunction("_HIDDEN_BACKGROUND_FEATURE_",
                                                                                AdfmfJavaUtilities.getFeatureId(),
                                                                                GET_PICTURE_METHOD,
                                                                                new Object[] { cameraOptionsJSON },
                                                                                String.class,
                                                                                CAMERA_ASYNC_JS_TIMEOUT);
            if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
                Trace.log(Utility.FrameworkLogger, Level.FINEST,
                          CameraProxy.class, "getPicture",
                          "After invokeAsyncContainerJavaScriptFunction. JSON result = {0}",
                          new Object[] { response });
            }

            // Any non-String response makes this cast throw ClassCastException, which ends in the
            // same ADF-MF-11033 error as other failures.
            picture = (String)response;
        } catch (Exception ex) {
            // Every failure, whether building the JSON, waiting for the device, or the container
            // call, becomes this one error. The caught exception is not passed on.
            throw new AdfException("ERROR",
                                   "oracle.adfmf.resource.CDCErrorBundle",
                                   "ADF-MF-11033",
                                   null);
        }

        return picture;
    }
}
