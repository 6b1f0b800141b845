package oracle.adfmf.container.metadata.skin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * The skin families the framework provides. Each one is a profile: a base style sheet named
 * <code>&lt;family&gt;-&lt;version&gt;.css</code> in the base profiles directory of the storage
 * locations. Per family the highest version is the default one. The list is read on first use
 * and read again by {@link #updateProfiles()}.
 */
public class AdfmfSupportedSkinFamilies
{
  private static final String CSS_EXTENSION = ".css";
  private static final char VERSION_SEPARATOR = '-';

  // List of AdfmfSupportedSkinFamily; null until the profiles are read
  private static List s_supportedSkins = null;

  private AdfmfSupportedSkinFamilies()
  {
  }

  /**
   * Reads the profiles in the base profiles directory again, e.g. after the application has
   * been updated.
   */
  public static synchronized void updateProfiles()
  {
    s_supportedSkins = Collections.unmodifiableList(readProfiles());
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, AdfmfSupportedSkinFamilies.class,
                "updateProfiles", "supported skin families: {0}", new Object[] { s_supportedSkins });
    }
  }

  /**
   * @return the supported family versions (AdfmfSupportedSkinFamily), never null
   */
  public static synchronized List getSupportedSkins()
  {
    if (s_supportedSkins == null)
    {
      updateProfiles();
    }
    return s_supportedSkins;
  }

  /**
   * Returns the base style sheet of a family version.
   * @param family the family name
   * @param version the version; empty for the family's default version
   * @return the absolute path of the style sheet, or null if the family version is not supported
   */
  public static String getAssociatedCssFile(String family, String version)
  {
    AdfmfSupportedSkinFamily skinFamily = findFamily(family, version);
    return (skinFamily != null) ? skinFamily.getCssFile() : null;
  }

  /**
   * @param family the family name
   * @return the default version of the family, or null if the family is not supported
   */
  public static String getDefaultVersion(String family)
  {
    AdfmfSupportedSkinFamily skinFamily = findFamily(family, null);
    return (skinFamily != null) ? skinFamily.getVersion() : null;
  }

  /**
   * Finds a family version; an empty version finds the default version.
   */
  private static AdfmfSupportedSkinFamily findFamily(String family, String version)
  {
    for (Iterator it = getSupportedSkins().iterator(); it.hasNext(); )
    {
      AdfmfSupportedSkinFamily next = (AdfmfSupportedSkinFamily)it.next();
      if (next.getName().equals(family))
      {
        if (Utility.isEmpty(version) ? next.isDefault() : version.equals(next.getVersion()))
        {
          return next;
        }
      }
    }
    return null;
  }

  /**
   * Lists <code>family-version.css</code> files of the base profiles directory; the version is
   * the part after the last '-' and must start with a digit. A missing directory gives an
   * empty list.
   */
  private static List readProfiles()
  {
    List result = new ArrayList();
    String directory = Utility.getStorageLocations().getBaseProfilesDirectory();
    File[] files = (directory != null) ? new File(directory).listFiles() : null;
    if (files == null)
    {
      return result;
    }

    // family name -> highest version found
    Map defaults = new HashMap();
    List found = new ArrayList();
    for (int i = 0; i < files.length; i++)
    {
      String fileName = files[i].getName();
      if (!files[i].isFile() || !fileName.endsWith(CSS_EXTENSION))
      {
        continue;
      }
      String baseName = fileName.substring(0, fileName.length() - CSS_EXTENSION.length());
      int separator = baseName.lastIndexOf(VERSION_SEPARATOR);
      if (separator <= 0 || separator == baseName.length() - 1 ||
          !Character.isDigit(baseName.charAt(separator + 1)))
      {
        continue;
      }
      String family = baseName.substring(0, separator);
      String version = baseName.substring(separator + 1);
      found.add(new String[] { family, version, files[i].getAbsolutePath() });

      String highest = (String)defaults.get(family);
      if (highest == null || compareVersions(version, highest) > 0)
      {
        defaults.put(family, version);
      }
    }

    for (Iterator it = found.iterator(); it.hasNext(); )
    {
      String[] profile = (String[])it.next();
      boolean isDefault = profile[1].equals(defaults.get(profile[0]));
      result.add(new AdfmfSupportedSkinFamily(profile[0], profile[1], isDefault, profile[2]));
    }
    return result;
  }

  /**
   * Compares dotted versions part by part, numerically where both parts are numbers, e.g.
   * "1.10" is higher than "1.9".
   */
  private static int compareVersions(String v1, String v2)
  {
    String[] parts1 = Utility.split(v1, '.');
    String[] parts2 = Utility.split(v2, '.');
    int length = Math.max(parts1.length, parts2.length);
    for (int i = 0; i < length; i++)
    {
      String p1 = (i < parts1.length) ? parts1[i] : "0";
      String p2 = (i < parts2.length) ? parts2[i] : "0";
      int result;
      try
      {
        result = Long.valueOf(p1).compareTo(Long.valueOf(p2));
      }
      catch (NumberFormatException e)
      {
        result = p1.compareTo(p2);
      }
      if (result != 0)
      {
        return result;
      }
    }
    return 0;
  }
}
