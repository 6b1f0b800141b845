package oracle.adfmf.util;

import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The EL variable <code>adfBundle</code>: a map from bundle names to resource bundles, so
 * that <code>#{adfBundle['bundle.Name']['KEY']}</code> gives the string of KEY in the
 * bundle. Bundles are loaded on first use (see {@link BundleFactory}); an unknown bundle
 * gives null.
 */
public class AdfBundle
  extends HashMap
{
  public AdfBundle()
  {
  }

  /**
   * @param key the bundle name
   * @return the bundle, or null if there is no such bundle
   */
  @Override
  public synchronized Object get(Object key)
  {
    if (super.containsKey(key))
    {
      return super.get(key);
    }
    if (!(key instanceof String))
    {
      return null;
    }

    ResourceBundle bundle = null;
    try
    {
      bundle = BundleFactory.getBundle((String)key, Utility.getClassLoader());
    }
    catch (MissingResourceException e)
    {
      bundle = null;
    }
    if (bundle != null)
    {
      super.put(key, bundle);
    }
    return bundle;
  }

  /**
   * @return true if a bundle of that name can be had
   */
  @Override
  public boolean containsKey(Object key)
  {
    return get(key) != null;
  }
}
