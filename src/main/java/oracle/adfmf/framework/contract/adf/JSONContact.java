/*
 * Holds one device contact as a mutable bean of fifteen properties, each with a getter and setter.
 * It is filled either all at once by the full constructor or one property at a time after the
 * no-argument constructor. Arrays and the Date are stored and returned by reference, so changes a
 * caller makes to them show through in the contact. toString lists every property and prints the
 * contents of the arrays.
 */
package oracle.adfmf.framework.contract.adf;

import java.util.Arrays;
import java.util.Date;

import oracle.adf.model.datacontrols.device.ContactAddresses;
import oracle.adf.model.datacontrols.device.ContactField;
import oracle.adf.model.datacontrols.device.ContactName;
import oracle.adf.model.datacontrols.device.ContactOrganization;

/**
 * A device contact as exchanged with the container in JSON (serialized as a bean). The public
 * device data control type oracle.adf.model.datacontrols.device.Contact wraps it.
 */
public class JSONContact
{
  /**
   * id and rawId start at 0 and every other field at null until set; nothing here checks that an
   * id is unique or nonzero.
   */
  private int id = 0;
  private int rawId = 0;
  private String displayName = null;
  private ContactName name = null;
  private String nickname = null;
  /**
   * Each array field may be null or empty, and the two stay distinct: null is never replaced by an
   * empty array.
   */
  private ContactField[] phoneNumbers = null;
  private ContactField[] emails = null;
  private ContactAddresses[] addresses = null;
  private ContactField[] ims = null;
  private ContactOrganization[] organizations = null;
  /**
   * birthday keeps the very Date instance passed in, so mutating that Date later alters this
   * contact as well.
   */
  private Date birthday = null;
  private String note = null;
  private ContactField[] photos = null;
  private ContactField[] categories = null;
  private ContactField[] urls = null;

  /**
   * Leaves every property at its default value, for callers that build a contact property by
   * property through the setters.
   */
  public JSONContact()
  {
  }

  /**
   * @param id unique ID
   * @param rawId raw ID
   * @param displayName name of the contact, suitable for display to end users
   * @param name all components of the person's name
   * @param nickname casual name by which to address the contact
   * @param phoneNumbers phone numbers
   * @param emails email addresses
   * @param addresses addresses
   * @param ims IM addresses
   * @param organizations organizations
   * @param birthday birthday
   * @param note note about the contact
   * @param photos photos
   * @param categories user-defined categories
   * @param urls web pages
   */
  public JSONContact(int id,
                     int rawId,
                     String displayName,
                     ContactName name,
                     String nickname,
                     ContactField[] phoneNumbers,
                     ContactField[] emails,
                     ContactAddresses[] addresses,
                     ContactField[] ims,
                     ContactOrganization[] organizations,
                     Date birthday,
                     String note,
                     ContactField[] photos,
                     ContactField[] categories,
                     ContactField[] urls)
  {
    // These assignments copy references only: the arrays and the Date passed in are shared with
    // the caller, not cloned.
    this.id = id;
    this.rawId = rawId;
    this.displayName = displayName;
    this.name = name;
    this.nickname = nickname;
    this.phoneNumbers = phoneNumbers;
    this.emails = emails;
    this.addresses = addresses;
    this.ims = ims;
    this.organizations = organizations;
    this.birthday = birthday;
    this.note = note;
    this.photos = photos;
    this.categories = categories;
    this.urls = urls;
  }

  public int getId()
  {
    return this.id;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public int getRawId()
  {
    return this.rawId;
  }

  public void setRawId(int rawId)
  {
    this.rawId = rawId;
  }

  public String getDisplayName()
  {
    return this.displayName;
  }

  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public ContactName getName()
  {
    return this.name;
  }

  public void setName(ContactName name)
  {
    this.name = name;
  }

  public String getNickname()
  {
    return this.nickname;
  }

  public void setNickname(String nickname)
  {
    this.nickname = nickname;
  }

  /**
   * Returns the stored array itself, not a copy; writing into its elements changes this contact,
   * and the same holds for every array getter.
   */
  public ContactField[] getPhoneNumbers()
  {
    return this.phoneNumbers;
  }

  /**
   * Replaces only the reference; passing null clears the phone numbers, and the other array
   * setters behave the same way.
   */
  public void setPhoneNumbers(ContactField[] phoneNumbers)
  {
    this.phoneNumbers = phoneNumbers;
  }

  public ContactField[] getEmails()
  {
    return this.emails;
  }

  public void setEmails(ContactField[] emails)
  {
    this.emails = emails;
  }

  public ContactAddresses[] getAddresses()
  {
    return this.addresses;
  }

  public void setAddresses(ContactAddresses[] addresses)
  {
    this.addresses = addresses;
  }

  public ContactField[] getIms()
  {
    return this.ims;
  }

  public void setIms(ContactField[] ims)
  {
    this.ims = ims;
  }

  public ContactOrganization[] getOrganizations()
  {
    return this.organizations;
  }

  public void setOrganizations(ContactOrganization[] organizations)
  {
    this.organizations = organizations;
  }

  public Date getBirthday()
  {
    return this.birthday;
  }

  public void setBirthday(Date birthday)
  {
    this.birthday = birthday;
  }

  public String getNote()
  {
    return this.note;
  }

  public void setNote(String note)
  {
    this.note = note;
  }

  public ContactField[] getPhotos()
  {
    return this.photos;
  }

  public void setPhotos(ContactField[] photos)
  {
    this.photos = photos;
  }

  public ContactField[] getCategories()
  {
    return this.categories;
  }

  public void setCategories(ContactField[] categories)
  {
    this.categories = categories;
  }

  public ContactField[] getUrls()
  {
    return this.urls;
  }

  public void setUrls(ContactField[] urls)
  {
    this.urls = urls;
  }

  @Override
  public String toString()
  {
    // Arrays.toString prints "null" for a null array and "[]" for an empty one, so the two cases
    // can be told apart in logs. Element text comes from each element's own toString, and name and
    // birthday print "null" when unset.
    return "JSONContact[" +
           "id=" + id + ", " +
           "rawId=" + rawId + ", " +
           "displayName=" + displayName + ", " +
           "name=" + name + ", " +
           "nickname=" + nickname + ", " +
           "phoneNumbers=" + Arrays.toString(phoneNumbers) + ", " +
           "emails=" + Arrays.toString(emails) + ", " +
           "addresses=" + Arrays.toString(addresses) + ", " +
           "ims=" + Arrays.toString(ims) + ", " +
           "organizations=" + Arrays.toString(organizations) + ", " +
           "birthday=" + birthday + ", " +
           "note=" + note + ", " +
           "photos=" + Arrays.toString(photos) + ", " +
           "categories=" + Arrays.toString(categories) + ", " +
           "urls=" + Arrays.toString(urls) + "]";
  }
}
