/*
 * Builds a 16-byte key once, when the class is first initialized, from the application id's bytes,
 * and getKey returns that same array to every caller.
 */
package oracle.adfmf.util;

import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.exception.AdfException;

/**
 * Class to make the framework AES encryptionKey available to other features
 *
 */
public final class FrameworkKey {
    private final static byte [] s_frameworkLoggingEncryptionKey;
    
    /** The AES128 keyLength */
    private static final int KEY_LENGTH_AES128 = 16;
    
    static {
        s_frameworkLoggingEncryptionKey = new byte[KEY_LENGTH_AES128];
        
        String id = null;
        try {
            id =
                FeatureContextManagerFactory.getInstance().getApplicationInformation().getId();
        } catch (Throwable tr) {
            // An id lookup failure is rethrown from the static initializer, so class
            // initialization fails.
            throw new AdfException(tr);
        }
        byte[] idBytes = Utility.stringToBytes(id);
        
        int fIdLen = idBytes.length;
        // Copies at most 16 id bytes; a 10-byte id leaves positions 10 to 15, which are filled
        // with the values 10 to 15.
        for (int i = 0; i < KEY_LENGTH_AES128; i++) {
            if (i < fIdLen) {
                s_frameworkLoggingEncryptionKey[i] = idBytes[i];
            } else {
                s_frameworkLoggingEncryptionKey[i] = (byte)i;
            }
        }
    }
    
    public static byte [] getKey() {
        return s_frameworkLoggingEncryptionKey;
    }
    
    private FrameworkKey() {
    }
}
