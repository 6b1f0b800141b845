/*
 * Builds a feature context by reflection, choosing the embedded or native implementation class
 * from the channel side this process runs on. Any failure to find, construct or instantiate that
 * class is logged and returned as null, so callers must check the result.
 */
package oracle.adfmf.framework;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class FeatureContextFactory {

    protected static FeatureContext sFeatureContext = null;

    /**
     * Side 0 builds the embedded type and side 1 the native type. Any other side returns null. The
     * target class needs a constructor taking (FeatureContextManager, Integer, String, String).
     */
    public static FeatureContext createFeatureContext(FeatureContextManager fcm,
                                                      int index, String id,
                                                      String name) {
        // Stays null when the channel side matches neither case, which makes the emptiness check
        // below skip reflection entirely.
        String className = null;

        switch (Utility.getChannelSide()) {

        case Utility.CHANNEL_SIDE_EMBEDDED: // embedded side
            className = FeatureContext.EMBEDDED_FC_TYPE;
        break;

        case Utility.CHANNEL_SIDE_CONTAINER: // native side
           className = FeatureContext.NATIVE_FC_TYPE;
            break;

        }

        if (!Utility.isEmpty(className)) {
            try {
                // The index is boxed because the constructor lookup matches the declared parameter
                // type Integer exactly, not int.
                Integer indexObject = new Integer(index);
                // getDeclaredConstructor also finds non-public constructors, such as a
                // package-private one in this package.
                return
                        (FeatureContext)Class.forName(className).getDeclaredConstructor(FeatureContextManager.class,
                                                                                        Integer.class,
                                                                                        String.class,
                                                                                        String.class).newInstance(fcm,
                                                                                                                  indexObject,
                                                                                                                  id,
                                                                                                                  name);

            } catch (Exception e) {
                // A missing class, missing constructor or exception thrown inside the constructor
                // all land here.
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, FeatureContextFactory.class,
                              "createFeatureContext", "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40014",
                              new Object[] { e.toString() });
                }

                // The stack trace is printed whatever the log level.
                e.printStackTrace();
                return (null);
            }
        }

        // Reached only when no class name was chosen for the current side.
        return (null);
    }



}
