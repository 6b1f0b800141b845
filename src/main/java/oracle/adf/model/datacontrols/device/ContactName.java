package oracle.adf.model.datacontrols.device;

/**
 * The parts of a contact's name.
 * Part of a {@link Contact}; converted to and from JSON as a bean.
 */
public class ContactName {

    private String formatted = null;
    private String familyName = null;
    private String givenName = null;
    private String middleName = null;
    private String honorificPrefix = null;
    private String honorificSuffix = null;

    public ContactName() {
        super();
    }

    /**
     * @return the complete name
     */
    public String getFormatted() {
        return formatted;
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }

    /**
     * @return the family name
     */
    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * @return the given name
     */
    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * @return the middle name
     */
    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * @return the prefix, e.g. "Dr."
     */
    public String getHonorificPrefix() {
        return honorificPrefix;
    }

    public void setHonorificPrefix(String honorificPrefix) {
        this.honorificPrefix = honorificPrefix;
    }

    /**
     * @return the suffix, e.g. "Jr."
     */
    public String getHonorificSuffix() {
        return honorificSuffix;
    }

    public void setHonorificSuffix(String honorificSuffix) {
        this.honorificSuffix = honorificSuffix;
    }

    @Override
    public String toString() {
        return "ContactName[formatted=" + formatted + ", familyName=" + familyName + ", givenName=" + givenName + ", middleName=" + middleName + ", honorificPrefix=" + honorificPrefix + ", honorificSuffix=" + honorificSuffix + "]";
    }
}
