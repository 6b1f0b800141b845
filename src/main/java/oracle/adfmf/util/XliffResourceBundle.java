package oracle.adfmf.util;

import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * A resource bundle read from an XLIFF file on the class path:
 * <code>&lt;base name with '/' for '.'&gt;[_locale].xlf</code>. Each
 * <code>trans-unit</code> gives a key (its id) and a string (its target, else its source).
 * The bundle of a locale falls back to the files of less specific locales and to the file
 * without locale, like property bundles.
 */
public class XliffResourceBundle
  extends ResourceBundle
{
  /** Loaded files by resource name (a missing file maps to an empty marker). */
  private static final Map s_cache = new HashMap();
  private static final XliffResourceBundle MISSING = new XliffResourceBundle(Collections.EMPTY_MAP);

  private final Map m_strings;

  private XliffResourceBundle(Map strings)
  {
    m_strings = strings;
  }

  /**
   * @param base the base name of the bundle
   * @return the bundle for the default locale (context class loader)
   * @throws MissingResourceException if there is no XLIFF file for the base name
   */
  public static ResourceBundle getXliffResourceBundle(String base)
  {
    return getXliffResourceBundle(base, Locale.getDefault(), Thread.currentThread().getContextClassLoader());
  }

  /**
   * @param base the base name of the bundle
   * @param l the locale
   * @param cl the class loader to read the files with (null for the loader of this class)
   * @return the bundle for the locale
   * @throws MissingResourceException if there is no XLIFF file for the base name
   */
  public static ResourceBundle getXliffResourceBundle(String base, Locale l, ClassLoader cl)
  {
    if (base == null)
    {
      throw new MissingResourceException("null", XliffResourceBundle.class.getName(), "");
    }
    if (l == null)
    {
      l = Locale.getDefault();
    }
    if (cl == null)
    {
      cl = XliffResourceBundle.class.getClassLoader();
    }

    String path = base.replace('.', '/');
    List candidates = ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_DEFAULT)
      .getCandidateLocales(base, l);

    // least specific first, so each more specific file gets the previous one as parent
    XliffResourceBundle result = null;
    for (int i = candidates.size() - 1; i >= 0; i--)
    {
      Locale candidate = (Locale)candidates.get(i);
      String suffix = candidate.toString();
      String name = path + (suffix.length() > 0 ? "_" + suffix : "") + ".xlf";
      XliffResourceBundle file = load(name, cl);
      if (file != MISSING)
      {
        XliffResourceBundle b = new XliffResourceBundle(file.m_strings);
        if (result != null)
        {
          b.setParent(result);
        }
        result = b;
      }
    }

    if (result == null)
    {
      throw new MissingResourceException("No XLIFF file for " + base, base, "");
    }
    return result;
  }

  private static XliffResourceBundle load(String name, ClassLoader cl)
  {
    synchronized (s_cache)
    {
      XliffResourceBundle b = (XliffResourceBundle)s_cache.get(name);
      if (b != null)
      {
        return b;
      }
    }

    XliffResourceBundle b = MISSING;
    InputStream in = cl.getResourceAsStream(name);
    if (in != null)
    {
      try
      {
        b = new XliffResourceBundle(parse(in));
      }
      catch (Exception e)
      {
        throw new MissingResourceException("Invalid XLIFF file " + name + ": " + e,
                                           XliffResourceBundle.class.getName(), "");
      }
      finally
      {
        Utility.closeSilently(in);
      }
    }

    synchronized (s_cache)
    {
      s_cache.put(name, b);
    }
    return b;
  }

  /**
   * Read the trans-units of an XLIFF document: id to target (or source when there is no
   * target).
   */
  private static Map parse(InputStream in)
    throws Exception
  {
    Map strings = new LinkedHashMap();
    XmlPullParser parser = new KXmlParser();
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
    parser.setInput(in, null);

    String id = null;
    String source = null;
    String target = null;
    for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next())
    {
      if (ev == XmlPullParser.START_TAG)
      {
        String tag = parser.getName();
        if ("trans-unit".equals(tag))
        {
          id = parser.getAttributeValue(null, "id");
          source = null;
          target = null;
        }
        else if (id != null && "source".equals(tag))
        {
          source = readText(parser);
        }
        else if (id != null && "target".equals(tag))
        {
          target = readText(parser);
        }
      }
      else if (ev == XmlPullParser.END_TAG && "trans-unit".equals(parser.getName()))
      {
        if (id != null)
        {
          strings.put(id, (target != null) ? target : (source != null ? source : ""));
        }
        id = null;
      }
    }
    return strings;
  }

  /** The text of the current element, with the text of nested inline elements. */
  private static String readText(XmlPullParser parser)
    throws Exception
  {
    StringBuilder sb = new StringBuilder();
    int depth = 1;
    while (depth > 0)
    {
      int ev = parser.next();
      if (ev == XmlPullParser.TEXT)
      {
        sb.append(parser.getText());
      }
      else if (ev == XmlPullParser.START_TAG)
      {
        depth++;
      }
      else if (ev == XmlPullParser.END_TAG)
      {
        depth--;
      }
    }
    return sb.toString();
  }

  @Override
  protected Object handleGetObject(String key)
  {
    return m_strings.get(key);
  }

  @Override
  public Enumeration getKeys()
  {
    java.util.Set keys = new java.util.LinkedHashSet(m_strings.keySet());
    if (parent != null)
    {
      keys.addAll(Collections.list(parent.getKeys()));
    }
    return Collections.enumeration(keys);
  }
}
