package oracle.adfmf.dc.rules;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Validator of a range rule (RangeValidationBean element of a bean definition attribute): the
 * value, read as a number, must lie between Minimum and Maximum, both included; with Inverse it
 * must lie outside. A missing bound does not limit; a null value passes.
 * <pre>
 * &lt;RangeValidationBean OnAttribute="age" Minimum="0" Maximum="150" ResId="..." Severity="Error"/&gt;
 * </pre>
 */
public class RangeValidator extends Validator {
    private Double minimum = null;
    private Double maximum = null;

    public void initValidatorProperties(XmlAnyDefinition xad) {
        super.initValidatorProperties(xad);
        minimum = toDouble(xad.getAttributeValue("Minimum"));
        maximum = toDouble(xad.getAttributeValue("Maximum"));
    }

    public boolean validateValue(Object value) {
        if (value == null) {
            return true;
        }
        Double number = toDouble(value);
        if (number == null) {
            return false;
        }
        boolean inRange = ((minimum == null) || (number.doubleValue() >= minimum.doubleValue())) &&
                          ((maximum == null) || (number.doubleValue() <= maximum.doubleValue()));
        return inRange != getInverse();
    }

    private static Double toDouble(Object value) {
        if (value instanceof Number) {
            return Double.valueOf(((Number)value).doubleValue());
        }
        try {
            return (value != null) ? Double.valueOf(value.toString().trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
