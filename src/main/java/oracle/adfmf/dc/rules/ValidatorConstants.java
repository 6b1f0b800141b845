package oracle.adfmf.dc.rules;

/**
 * Constants used by the validators.
 */
public class ValidatorConstants {
    /**
     * Severity values as written in the validator metadata; the index is the severity (0 is the
     * default).
     */
    public static final String[] mSeverityVals = { "Error", "Warning", "Informational" };
}
