package oracle.adf.model.datacontrols.device;

/**
 * A postal address of a contact.
 * Part of a {@link Contact}; converted to and from JSON as a bean.
 */
public class ContactAddresses {

    private boolean pref = false;
    private String type = null;
    private String formatted = null;
    private String streetAddress = null;
    private String locality = null;
    private String region = null;
    private String postalCode = null;
    private String country = null;

    public ContactAddresses() {
        super();
    }

    /**
     * @return true when this is the preferred address
     */
    public boolean isPref() {
        return pref;
    }

    public void setPref(boolean pref) {
        this.pref = pref;
    }

    /**
     * @return kind of the address, e.g. "home"
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the complete address
     */
    public String getFormatted() {
        return formatted;
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }

    /**
     * @return the street
     */
    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    /**
     * @return the city
     */
    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     * @return the state or region
     */
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * @return the postal code
     */
    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * @return the country
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String toString() {
        return "ContactAddresses[pref=" + pref + ", type=" + type + ", formatted=" + formatted + ", streetAddress=" + streetAddress + ", locality=" + locality + ", region=" + region + ", postalCode=" + postalCode + ", country=" + country + "]";
    }
}
