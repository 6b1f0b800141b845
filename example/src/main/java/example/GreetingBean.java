package example;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.MafExecutorService;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.PropertyChangeSupport;

/**
 * The example managed beans "greeting" (application scope) and "flowGreeting" (pageFlow scope),
 * public_html/adfc-mobile-config.xml of the feature archive; their property changes reach the host
 * as data change events.
 */
public class GreetingBean
{
  private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  private String message = "Hello";
  private int count;

  public String getMessage()
  {
    return message;
  }

  public void setMessage(String message)
  {
    String old = this.message;
    this.message = message;
    propertyChangeSupport.firePropertyChange("message", old, message);
  }

  public int getCount()
  {
    return count;
  }

  public void setCount(int count)
  {
    int old = this.count;
    this.count = count;
    propertyChangeSupport.firePropertyChange("count", old, count);
  }

  /**
   * Sets the message on a background thread of the feature and flushes the pending data changes
   * to the host from there.
   */
  public void updateInBackground(final String newMessage)
  {
    MafExecutorService.execute(new Runnable()
    {
      public void run()
      {
        setMessage(newMessage);
        AdfmfJavaUtilities.flushDataChangeEvent();
      }
    });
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
