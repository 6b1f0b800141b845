package oracle.adfmf.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  Instantiates a ResourceBundle. If it's in the
 *  container, it gets one. Otherwise it gets an XliffResourceBundle.
 */
public class BundleFactory
{
    /**
     * Return a ResourceBundle for the supplied base name
     *
     * @param baseName the base name to use for the ResourceBundle lookup
     * @return ResourceBundle for base name
     */
    public static ResourceBundle getBundle(String baseName)
    {
        return getBundle(baseName, Thread.currentThread().getContextClassLoader());
    }

    /**
     * Return a ResourceBundle for the supplied base name
     *
     * @param baseName the base name to use for the ResourceBundle lookup
     * @return ResourceBundle for base name
     */
    public static ResourceBundle getBundle(String baseName, ClassLoader loader)
    {
        return getBundle(baseName, Locale.getDefault(), loader);
    }

    /**
     * Return a ResourceBundle for the supplied base name
     *
     * @param baseName the base name to use for the ResourceBundle lookup
     * @param locale   the locale to use for the ResourceBundle lookup
     * @return ResourceBundle for base name
     */
    public static ResourceBundle getBundle(String baseName, Locale locale)
    {
        return getBundle(baseName, locale, Thread.currentThread().getContextClassLoader());

    }

    /**
     * Return a ResourceBundle for the supplied base name
     *
     * @param baseName the base name to use for the ResourceBundle lookup
     * @param locale   the locale to use for the ResourceBundle lookup
     * @return ResourceBundle for base name
     */
    public static ResourceBundle getBundle(String baseName, Locale locale, ClassLoader loader)
    {
        ResourceBundle bundle = null;
        try
        {
            bundle = ResourceBundle.getBundle(baseName, locale, loader);
        }
        catch (MissingResourceException exc)
        {
            // check if properties bundle fails to try for ".xlf"...
            bundle = XliffResourceBundle.getXliffResourceBundle(baseName, locale, loader);
        }
        return bundle;
    }

}
