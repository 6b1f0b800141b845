/*
 * Holds one contact's name, email and age. Each setter stores the new value, then reports the old
 * and new values under the property name through one shared PropertyChangeSupport, reaching
 * listeners registered by the add and remove methods.
 */
package example;

import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.PropertyChangeSupport;

/**
 * A row of the example bean data control: one contact.
 */
public class Contact
{
  /**
   * Created with this contact as the event source; all three setters and both listener methods use
   * it.
   */
  private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  private String name;
  private String email;
  private int age;

  /**
   * Leaves name and email null and age 0 until the setters run.
   */
  public Contact()
  {
  }

  public Contact(String name, String email, int age)
  {
    this.name = name;
    this.email = email;
    this.age = age;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    String old = this.name;
    this.name = name;
    // Fired after the field is assigned, so a listener calling getName sees the new value.
    propertyChangeSupport.firePropertyChange("name", old, name);
  }

  public String getEmail()
  {
    return email;
  }

  public void setEmail(String email)
  {
    String old = this.email;
    this.email = email;
    propertyChangeSupport.firePropertyChange("email", old, email);
  }

  public int getAge()
  {
    return age;
  }

  public void setAge(int age)
  {
    int old = this.age;
    this.age = age;
    propertyChangeSupport.firePropertyChange("age", old, age);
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
