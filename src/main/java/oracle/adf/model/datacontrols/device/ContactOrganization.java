package oracle.adf.model.datacontrols.device;

/**
 * An organization a contact belongs to.
 * Part of a {@link Contact}; converted to and from JSON as a bean.
 */
public class ContactOrganization {

    private boolean pref = false;
    private String type = null;
    private String name = null;
    private String department = null;
    private String title = null;

    public ContactOrganization() {
        super();
    }

    /**
     * @return true when this is the preferred organization
     */
    public boolean isPref() {
        return pref;
    }

    public void setPref(boolean pref) {
        this.pref = pref;
    }

    /**
     * @return kind of the organization
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the organization's name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the department
     */
    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * @return the contact's title in the organization
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ContactOrganization[pref=" + pref + ", type=" + type + ", name=" + name + ", department=" + department + ", title=" + title + "]";
    }
}
