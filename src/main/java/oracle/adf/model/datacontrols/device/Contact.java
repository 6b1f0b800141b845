package oracle.adf.model.datacontrols.device;

import java.util.Date;

import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.framework.contract.adf.JSONContact;

/**
 * Wrapper that delegates every getter and setter to a JSONContact. If the wrapped object is null,
 * getters return null (or -1 for id), setters do nothing, and toString returns null.
 */
public class Contact implements JSONSerializable {

    private JSONContact jsonContactObj = null;

    /**
     * Construct the proxy object with the instance of JSONContact object.
     * @param jsonObj
     */
    public Contact(JSONContact jsonObj) {
        // jsonObj may be null; the contact then behaves as empty, as described on the class.
        jsonContactObj = jsonObj;
    }

    /**
     * Construct an empty instance of JSONContact object to construct the object.
     */
    public Contact() {
        // Starts from an empty JSONContact rather than null, so setters take effect.
        jsonContactObj = new JSONContact();
    }

    /**
    * Constructor
    * @param id           unique ID
    * @param rawId        raw ID
    * @param displayName  The name of this Contact, suitable for display to end users.
    * @param name         An object containing all components of a persons name.
    * @param nickname     A casual name by which to address the contact.
    * @param phoneNumbers    An array of all the contacts phone numbers.
    * @param emails       An array of all the contacts email addresses.
    * @param addresses    An array of all the contacts addresses.
    * @param ims          An array of all the contacts IM addresses.
    * @param organizations An array of all the contacts organizations.
    * @param birthday     The birthday of the contact.
    * @param note         A note about the contact.
    * @param photos       An array of the contacts photos.
    * @param categories   An array of all the user-defined categories associated with the contact.
    * @param urls         An array of web pages associated with the contact.
    */
    public Contact(int id, int rawId, String displayName, ContactName name,
                   String nickname, ContactField[] phoneNumbers,
                   ContactField[] emails, ContactAddresses[] addresses,
                   ContactField[] ims, ContactOrganization[] organizations,
                   Date birthday, String note, ContactField[] photos,
                   ContactField[] categories, ContactField[] urls) {
        // rawId is only handed to JSONContact; this class has no getter or setter for it. id can
        // only be set through this constructor.
        jsonContactObj =
                new JSONContact(id, rawId, displayName, name, nickname, phoneNumbers,
                                emails, addresses, ims, organizations, birthday,
                                note, photos, categories, urls);
    }

    /**
    * Getter for id of a contacts
    */
    public int getId() {
        // -1 is returned only when there is no wrapped contact.
        return null != jsonContactObj ? jsonContactObj.getId() : -1;
    }

    /**
    * Getter for displayname of a contacts
    */
    public String getDisplayName() {
        return null != jsonContactObj ? jsonContactObj.getDisplayName() : null;
    }

    /**
     * Getter for name of a contacts
     */
    public ContactName getName() {
        return null != jsonContactObj ? jsonContactObj.getName() : null;
    }

    /**
     * Getter for nickname of a contacts
     */
    public String getNickname() {
        return null != jsonContactObj ? jsonContactObj.getNickname() : null;
    }

    /**
     * Getter for PhoneNumbers  of a contacts
     */
    public ContactField[] getPhoneNumbers() {
        return null != jsonContactObj ? jsonContactObj.getPhoneNumbers() :
               null;
    }

    /**
     * Getter for Emails 	of a contacts
     */
    public ContactField[] getEmails() {
        return null != jsonContactObj ? jsonContactObj.getEmails() : null;
    }

    /**
     * Getter for Addresses 	of a contacts
     */
    public ContactAddresses[] getAddresses() {
        return null != jsonContactObj ? jsonContactObj.getAddresses() : null;
    }

    /**
     * Getter for Ims of a contacts
     */
    public ContactField[] getIms() {
        return null != jsonContactObj ? jsonContactObj.getIms() : null;
    }

    /**
     * Getter for organization of a contacts
     */
    public ContactOrganization[] getOrganizations() {
        return null != jsonContactObj ? jsonContactObj.getOrganizations() :
               null;
    }

    /**
     * Getter for birthday of a contacts
     */
    public Date getBirthday() {

        return null != jsonContactObj ? jsonContactObj.getBirthday() : null;
    }

    /**
     * Getter for note of a contacts
     */
    public String getNote() {
        return null != jsonContactObj ? jsonContactObj.getNote() : null;
    }

    /**
     *  Getter for photos of a contacts
     */
    public ContactField[] getPhotos() {
        return null != jsonContactObj ? jsonContactObj.getPhotos() : null;
    }

    /**
     *  Getter for getCategories of a contacts
     */
    public ContactField[] getCategories() {
        return null != jsonContactObj ? jsonContactObj.getCategories() : null;
    }

    /**
     *  Getter for getUrls of a contacts
     */
    public ContactField[] getUrls() {
        return null != jsonContactObj ? jsonContactObj.getUrls() : null;
    }

    /**
    * Setter for displayName of a contacts
    */
    public void setDisplayName(String displayName) {
        // The setters silently do nothing when there is no wrapped contact.
        if (null != jsonContactObj) {
            jsonContactObj.setDisplayName(displayName);
        }
    }

    /**
     * Setter for name of a contacts
     */
    public void setName(ContactName name) {
        if (null != jsonContactObj) {
            jsonContactObj.setName(name);
        }
    }

    /**
     * Setter for nickName of a contacts
     */
    public void setNickname(String nickname) {
        if (null != jsonContactObj) {
            jsonContactObj.setNickname(nickname);
        }
    }

    /**
     * Setter for phoneNumbers of a contacts
     */
    public void setPhoneNumbers(ContactField[] phoneNumbers) {
        if (null != jsonContactObj) {
            jsonContactObj.setPhoneNumbers(phoneNumbers);
        }
    }

    /**
     * Setter for emails of a contacts
     */
    public void setEmails(ContactField[] emails) {
        if (null != jsonContactObj) {
            jsonContactObj.setEmails(emails);
        }
    }

    /**
     * Setter for addresses of a contacts
     */
    public void setAddresses(ContactAddresses[] addresses) {
        if (null != jsonContactObj) {
            jsonContactObj.setAddresses(addresses);
        }
    }

    /**
     * Setter for IMs of a contacts
     */
    public void setIms(ContactField[] ims) {
        if (null != jsonContactObj) {
            jsonContactObj.setIms(ims);
        }
    }

    /**
     * Setter for organization of a contacts
     */
    public void setOrganizations(ContactOrganization[] organizations) {
        if (null != jsonContactObj) {
            jsonContactObj.setOrganizations(organizations);
        }
    }

    /**
     * Setter for birthday of a contacts
     */
    public void setBirthday(Date birthday) {
        if (null != jsonContactObj) {
            jsonContactObj.setBirthday(birthday);
        }
    }

    /**
     * Setter for note of a contacts
     */
    public void setNote(String note) {
        if (null != jsonContactObj) {
            jsonContactObj.setNote(note);
        }
    }

    /**
     * Setter for photos of a contacts
     */
    public void setPhotos(ContactField[] photos) {
        if (null != jsonContactObj) {
            jsonContactObj.setPhotos(photos);
        }
    }

    /**
     * Setter for categories of a contacts
     */
    public void setCategories(ContactField[] categories) {
        if (null != jsonContactObj) {
            jsonContactObj.setCategories(categories);
        }
    }

    /**
     * Setter for urls of a contacts
     */
    public void setUrls(ContactField[] urls) {
        if (null != jsonContactObj) {
            jsonContactObj.setUrls(urls);
        }
    }

    /**
     * Overrided toString method.
     */
    @Override
    public String toString() {

        // Returns null, not a placeholder string, when nothing is wrapped.
        String retString = null;
        if (null != jsonContactObj) {
            retString = jsonContactObj.toString();
        }
        return retString;
    }

    /**
     * Convert the object into equivalent JSON object
     */
    @Override
    public Object toJSON() throws Exception {
        // The wrapped JSONContact is serialized, not this wrapper, so the JSON has JSONContact's
        // shape.
        return JSONBeanSerializationHelper.toJSON(jsonContactObj);
    }

}
