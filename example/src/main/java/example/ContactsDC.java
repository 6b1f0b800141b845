package example;

import java.util.ArrayList;
import java.util.List;

import oracle.adfmf.amx.event.RangeChangeEvent;
import oracle.adfmf.amx.event.RangeChangeListener;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.PropertyChangeSupport;

/**
 * The bean of the example bean data control ContactsDC (DataControls.dcx): a title, a
 * collection of contacts and a method; a range change loads further contacts.
 */
public class ContactsDC
  implements RangeChangeListener
{
  private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  private final List<Contact> contacts = new ArrayList<Contact>();
  private String title = "Contacts";

  /**
   * Contacts not loaded yet: a range change loads them into contacts.
   */
  private final List<Contact> unloaded = new ArrayList<Contact>();

  public ContactsDC()
  {
    contacts.add(new Contact("Ann", "ann@example.com", 31));
    contacts.add(new Contact("Bob", "bob@example.com", 42));
    contacts.add(new Contact("Cid", "cid@example.com", 27));
    unloaded.add(new Contact("Dan", "dan@example.com", 35));
    unloaded.add(new Contact("Eve", "eve@example.com", 29));
    unloaded.add(new Contact("Fay", "fay@example.com", 53));
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    String old = this.title;
    this.title = title;
    propertyChangeSupport.firePropertyChange("title", old, title);
  }

  public List<Contact> getContacts()
  {
    return contacts;
  }

  /**
   * @return the greeting "Hello, name" repeated times times, joined by " "
   */
  public String greet(String name, int times)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < times; i++)
    {
      sb.append(i > 0 ? " " : "").append("Hello, ").append(name);
    }
    return sb.toString();
  }

  /**
   * Loads the next contacts (at most the fetch size) into the data control, telling it whether
   * more remain.
   */
  public void rangeChange(RangeChangeEvent event)
  {
    List<Contact> next = new ArrayList<Contact>();
    while (!unloaded.isEmpty() && next.size() < event.getFetchSize())
    {
      next.add(unloaded.remove(0));
    }
    AdfmfJavaUtilities.addDataControlProviders("ContactsDC", event.getProviderKey(), event.getKeyAttribute(), next,
                                               !unloaded.isEmpty());
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    propertyChangeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    propertyChangeSupport.removePropertyChangeListener(l);
  }
}
