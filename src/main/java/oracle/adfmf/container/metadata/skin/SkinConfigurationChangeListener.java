package oracle.adfmf.container.metadata.skin;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Listens to the data that an EL skin-family or skin-version of the configuration refers to.
 * When one of the registered properties changes, the application information is computed
 * again, so the features pick up the style sheets of the newly configured skin.
 * One shared instance; each property is registered once.
 */
public class SkinConfigurationChangeListener implements PropertyChangeListener
{
  private static final SkinConfigurationChangeListener s_instance =
    new SkinConfigurationChangeListener();

  private final Set _properties = new HashSet();

  private SkinConfigurationChangeListener()
  {
  }

  public static SkinConfigurationChangeListener getInstance()
  {
    return s_instance;
  }

  /**
   * @param property a property name as given by EmbeddedUtility.parseELProperty
   * @return true when the property is listened to already
   */
  public synchronized boolean containsProperty(String property)
  {
    return _properties.contains(property);
  }

  public synchronized void addProperty(String property)
  {
    _properties.add(property);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    if (evt == null || !containsProperty(evt.getPropertyName()))
    {
      return;
    }
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, SkinConfigurationChangeListener.class,
                "propertyChange", "skin configuration changed: {0}",
                new Object[] { evt.getPropertyName() });
    }
    AdfmfJavaUtilities.updateApplicationInformation(false);
  }
}
