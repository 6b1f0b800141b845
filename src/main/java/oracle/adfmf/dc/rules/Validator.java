package oracle.adfmf.dc.rules;

import javax.el.ValueExpression;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.ValidationException;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A <code>Validator</code> is an object that can be used to ensure the applied
 * data value conform to the declared criteria.  Subclasses of <code>Validator</code> specialize
 * in validating one specific type. Each <code>Validator</code> type has correspond XML validation content.
 */
public abstract class Validator {
    protected boolean mbInverse = false;
    protected String mDescription;
    protected String mMsgId;
    protected String mValidatingAttrName;
    protected String mOnCondition;
    private int mSeverity = 0;

    /**
     * Indicator of whether the rule of comparison is to be reversed.
     */
    public void setInverse(boolean bInverse) {
        mbInverse = bInverse;
    }

    public boolean getInverse() {
        return mbInverse;
    }

    /**
     * The descriptor of the validator.
     */
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String sDesc) {
        mDescription = sDesc;
    }


    protected void setDefaultDescription(String sDesc) {
    }

    /** Set the name of the attribute to which this validator applies. */
    public void setValidatingAttributeName(String attrName) {
        mValidatingAttrName = attrName;
    }

    public String getValidatingAttributeName() {
        return mValidatingAttrName;
    }


    /**
     * Only attributes present on the definition change state. Absent ones keep whatever values the
     * validator already holds.
     */
    public void initValidatorProperties(XmlAnyDefinition xad) {
        String sTmp = (String)xad.getAttributeValue("OnAttribute");
        if (sTmp != null)
            setValidatingAttributeName(sTmp);

        // Presence is tested first so that a missing Inverse attribute leaves mbInverse untouched
        // instead of resetting it.
        if (xad.getAttributeValue("Inverse") != null)
            setInverse(xad.getAttributeBooleanValue("Inverse"));

        sTmp = (String)xad.getAttributeValue("ResId");
        if (sTmp != null)
            setErrorMsgId(sTmp);

        sTmp = (String)xad.getAttributeValue("OnCondition");
        if (sTmp != null)
            mOnCondition = sTmp;

        sTmp = (String)xad.getAttributeValue("Severity");
        if (sTmp != null) {
            int iSeverity = parseSeverityStr(sTmp);
            setSeverity(iSeverity);
        }

    }


    /**
     * Whether the error message id has been customized.
     * @return TRUE if the message Id is custom defined; else FALSE if system standard message Id is used.
     */
    public boolean hasCustomErrorMsgId() {
        return (mMsgId != null);
    }


    /**
     * Get the message Id to use if validation fails.
     * @return The message id; <code>null</code> if no custom message Id is set.
     */
    public String getErrorMsgId() {
        return mMsgId;
    }

    /** Set the custom message Id to use if validation fails.
     * @param msgId The message Id. Can be <code>null</code>.
     */
    public void setErrorMsgId(String msgId) {
        mMsgId = msgId;
    }



    /**
     * Create a ValidationException described by Validator instance. Severity for
     * the exception is taken from getSeverity().
     */
    public ValidationException createException(Object value) {
        String sMsg = createMessage(value);
        return new ValidationException(sMsg, getSeverity());
    }

    private String createMessage(Object value) {
        String sMsgId = getErrorMsgId();
        String sMsg;
        // A custom message id is treated as an EL expression and its result is cast to String. It
        // must therefore evaluate to a String.
        if (sMsgId != null)
            sMsg = (String)AdfmfJavaUtilities.evaluateELExpression(sMsgId);
        else {
            // The default message is filled with the attribute name and the rejected value, in
            // that order.
            sMsg =
                    Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11031",
                    new Object[] { getValidatingAttributeName(),
                                    value });
        }
        return sMsg;
    }

    public void setSeverity(int _seveValue) {
        mSeverity = _seveValue;
    }

    public int getSeverity() {
        // Out-of-range severities read back as 0, so callers only ever see 0, 1 or 2. For example,
        // setSeverity(5) stores 5, but getSeverity() returns 0.
        return ((mSeverity < 0 ||
                 mSeverity > 2) ? 0 :
                mSeverity);
    }

    /**
     * Returns the index of the first entry in ValidatorConstants.mSeverityVals that exactly equals
     * the string (case-sensitive). A null or unmatched string gives 0. The index is stored as is
     * and later clamped by getSeverity.
     */
    public static int parseSeverityStr(String _sSeveValue) {
        if (_sSeveValue != null) {
            for (int i = 0; i < ValidatorConstants.mSeverityVals.length; ++i) {
                if (ValidatorConstants.mSeverityVals[i].equals(_sSeveValue))
                    return i;
            }
        }
        return 0;
    }


    /**
     * Validate that the given value adheres to the validation criteria.
     *
     * @param value The value to be validated.
     * @return      TRUE if the validation passes; else FALSE.
     */
    abstract public boolean validateValue(Object value);

    protected final ValueExpression getValueExpression(String expr, Class type) {
        // A null expression becomes "#{null}" typed as Object, whatever type was requested.
        if (expr == null)
            return getValueExpression("#{null}", Object.class);
        AdfELContext elContext =
            EmbeddedFeatureContext.getInstance().getAdfELContext();
        return elContext.getExpressionFactory().createValueExpression(elContext,
                                                                     expr,
                                                                     type);
    }


}
