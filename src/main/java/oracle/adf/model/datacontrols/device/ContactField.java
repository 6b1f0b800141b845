package oracle.adf.model.datacontrols.device;

/**
 * A typed value of a contact, e.g. a phone number, e-mail address, IM address, photo, category or URL.
 * Part of a {@link Contact}; converted to and from JSON as a bean.
 */
public class ContactField {

    private String type = null;
    private String value = null;
    private boolean pref = false;

    public ContactField() {
        super();
    }

    /**
     * @return kind of the value, e.g. "home" or "work"
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return true when this is the preferred value of its kind
     */
    public boolean isPref() {
        return pref;
    }

    public void setPref(boolean pref) {
        this.pref = pref;
    }

    @Override
    public String toString() {
        return "ContactField[type=" + type + ", value=" + value + ", pref=" + pref + "]";
    }
}
