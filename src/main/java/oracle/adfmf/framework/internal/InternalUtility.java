package oracle.adfmf.framework.internal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adfmf.framework.ApplicationInformation;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.FeatureInformation;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;

/**
 * Static helpers for feature lookup, preference-key namespaces and file URIs. The private
 * constructor keeps the class from being instantiated.
 */
public class InternalUtility
{
  private InternalUtility()
  {
    super();
  }

  /**
   * Gets the application information from the framework
   * 
   * @throws oracle.adfmf.framework.exception.AdfException
   * @return oracle.adfmf.framework.ApplicationInformation
   */
  public static ApplicationInformation getApplicationInformation() throws AdfException
  {
    return FeatureContextManagerFactory.getInstance().getApplicationInformation();
  }

  /**
   * Gets the FeatureInformation for the FeatureInformation whose framework-generated unique Id is featureId.
   * 
   * @param featureId The Id for which to retrieve FeatureInformation
   * @throws oracle.adfmf.framework.exception.AdfException
   * @return FeatureInformation for the specified featureId
   */
  public static FeatureInformation getFeatureById(String featureId)
  {
    return getFeatureById(getApplicationInformation(), featureId);
  }

  /**
   * Gets the FeatureInformation for the FeatureInformation whose framework-generated unique Id is featureId.
   * 
   * @param ai An ApplicationInformation object (that contains FeatureInformation objects) from which to extract the specified FeatureInformation object
   * @param featureId The Id for which to retrieve FeatureInformation
   * @throws oracle.adfmf.framework.exception.AdfException
   * @return FeatureInformation for the specified featureId
   */
  public static FeatureInformation getFeatureById(ApplicationInformation ai, String featureId)
  {
    // The message argument names the bad parameter. Because ai is tested first, "ai" is reported
    // when both are bad.
    if ((ai == null) || (Utility.isEmpty(featureId)))
      throw new AdfException("ERROR", "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11073",
                             new Object[] { ai == null ? "ai" : "featureId" });

    FeatureInformation feature = null;
    List<FeatureInformation> featureList = ai.getFeatures();
    if (featureList != null)
    {
      Iterator<FeatureInformation> it = featureList.iterator();
      while (it.hasNext())
      {
        FeatureInformation featureInfo = it.next();
        // featureId is non-empty here, so a feature with a null id simply never matches. The first
        // match in list order wins.
        if (featureId.equals(featureInfo.getId()))
        {
          feature = featureInfo;
          break;
        }
      }
    }

    // Never returns null: an id that is not found throws ADF-MF-11074.
    if (feature == null)
      throw new AdfException("ERROR", "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11074",
                             new Object[] { featureId });

    return feature;
  }

  /**
   * Gets the FeatureInformation for the feature whose name is featureName.
   * 
   * @param featureName The name for which to retrieve FeatureInformation
   * @throws oracle.adfmf.framework.exception.AdfException
   * @return FeatureInformation for the specified featureName
   */
  public static FeatureInformation getFeatureByName(String featureName) throws AdfException
  {
    return getFeatureByName(getApplicationInformation(), featureName);
  }

  /**
   * Gets the FeatureInformation for the feature whose name is featureName.
   * 
   * @param ai An ApplicationInformation object (that contains FeatureInformation objects) from which to extract the specified FeatureInformation object
   * @param featureName The name for which to retrieve FeatureInformation
   * @throws oracle.adfmf.framework.exception.AdfException
   * @return FeatureInformation for the specified featureName
   */
  public static FeatureInformation getFeatureByName(ApplicationInformation ai, String featureName) throws AdfException
  {
    if ((ai == null) || (Utility.isEmpty(featureName)))
      throw new AdfException("ERROR", "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11073",
                             new Object[] { ai == null ? "ai" : "featureName" });

    FeatureInformation feature = null;
    List<FeatureInformation> featureList = ai.getFeatures();
    if (featureList != null)
    {
      Iterator<FeatureInformation> it = featureList.iterator();
      while (it.hasNext())
      {
        FeatureInformation featureInfo = it.next();
        String featureInfoName = featureInfo.getName();
        // The first match in list order wins. A name that is not found throws ADF-MF-11075, a
        // different code from the id lookup.
        if (featureName.equals(featureInfoName))
        {
          feature = featureInfo;
          break;
        }
      }
    }

    if (feature == null)
      throw new AdfException("ERROR", "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11075",
                             new Object[] { featureName });

    return feature;
  }
  /**
   * Get all springboard features in this application
   * @return array of springboard FeatureInformation's
   */
  public static FeatureInformation[] getSpringboardFeatures()
  {
    return getFeaturesImpl(true); 
  }
  
  /**
   * Get all springboard and navigation bar features in this application that are visible
   * @return array of FeatureInformation's
   */
  public static FeatureInformation[] getVisibleFeatures()
  {
    return getFeaturesImpl(false); 
  }
 
  /**
   * Keeps available, non-framework features in the order of ai.getFeatures(). When
   * isSpringboardOnly is true, it also drops those not flagged for the springboard.
   */
  private static FeatureInformation[] getFeaturesImpl(boolean isSpringboardOnly)
  {
    ApplicationInformation ai = InternalUtility.getApplicationInformation();
    List<FeatureInformation> fs = ai.getFeatures();
    List<FeatureInformation> fiList = new ArrayList<FeatureInformation>();
    for (FeatureInformation fi : fs)
    {
      if (isFeatureVisible(fi))
      {
        if (isSpringboardOnly && !fi.isShowOnSpringBoard())
        {
            continue;
        }
          
        fiList.add(fi);
      }
    }
    
    // toArray fills the presized array. With no matches the result is an empty array, never null.
    FeatureInformation[] fiArray = new FeatureInformation[fiList.size()];
    fiArray = fiList.toArray(fiArray);
    return fiArray; 
  }
  
  /**
   * Get all navBar features in this application .  
   * @return array of FeatureInformation's
   */
  public static FeatureInformation[] getNavBarFeatures()
  {
    ApplicationInformation ai = InternalUtility.getApplicationInformation();
    List<FeatureInformation> fs = ai.getFeatures();
    List<FeatureInformation> fiList = new ArrayList<FeatureInformation>();
    for (FeatureInformation fi : fs)
    {
      if (isFeatureVisible(fi) && fi.isShowOnNavigationBar())
        fiList.add(fi);
    }
    
    FeatureInformation[] fiArray = new FeatureInformation[fiList.size()];
    fiArray = fiList.toArray(fiArray);
    return fiArray; 
  }
  
  /**
   * Visible means available and not a framework feature. fi must be non-null.
   */
  public static boolean isFeatureVisible(final FeatureInformation fi)
  {
    return (fi.isAvailable() && !fi.isFrameworkFeature());
  }

  /**
   * Returns true if the passed in uri is not empty and primarily relates to the file system of the current platform.<br>
   * For example "file://xyz" is a file uri, simply "xyz" isn't.
   * @param uri the uri to check
   * @return true if the uri is not null, not empty and starts with "file://"
   */
  public static boolean isFileUri(String uri)
  {
    return Utility.isNotEmpty(uri) && uri.toLowerCase().startsWith("file://");
  }
  
  /**
   * Take a localpath from a file:// url and return the non-native path. 
   *   e.g. "some/local/path        --> "some/local/path"
   *        "file://some/local/dir  --> "some/local/dir"
   *        null  --> null
   *        ""  --> ""
   * @param uri The uri of a possibly file dir
   * @return the non-native dir
   */
  public static String stripFileUri(String uri)
  {
    if (isFileUri(uri)) 
    {
      return uri.substring("file://".length());
    }
    return uri;
  }
  

  /**
   * The key is inserted as is, e.g. "application.theme" gives
   * "#{preferenceScope.application.theme}". A null key gives "#{preferenceScope.null}".
   */
  public static String makePrefKeyEl(final String key)
  {
    return "#{preferenceScope." + key + "}";
  }
  
  /**
   * Matching is case-sensitive and includes the dot, so "application" alone or "applicationX" is
   * not persisted.
   */
  private static final String[] PERSISTED_NAMESPACES = { "application.", "feature.", "internal.", "oracle.", "dynamic."};
  public static boolean isPrefKeyPersisted(final String key)
  {
    return prefKeyStartsWith(key, PERSISTED_NAMESPACES);
  }
  
  /**
   * "volatile." keys are EL-aware but never persisted.
   */
  private static final String[] NON_PERSISTED_NAMESPACES = { "volatile."};
  public static boolean isPrefKeyElAware(final String key)
  {
    return isPrefKeyPersisted(key) || prefKeyStartsWith(key, NON_PERSISTED_NAMESPACES);
  }
  
  
  private static boolean prefKeyStartsWith(final String key, final String[] prefixes)
  {
    // A null or empty key matches no namespace.
    if (Utility.isNotEmpty(key))
    {
      for (String prefix : prefixes)
      {
        if (key.startsWith(prefix))
          return true;
      }
    }    
    return false;
  }

  /**
   * The argument is a feature id. The springboard feature counts as a sliding window without the
   * reflective lookup.
   */
  public static boolean isSlidingWindow(final String feature)
  {
    if (isSpringboardFeature(feature)) return true;
    
    try
    {    
      // Looked up reflectively; any failure means there is no sliding window
      Class<?> swcls = Class.forName("oracle.adfmf.phonegap.slidingwindow.SlidingWindowMover");      
      Method m = swcls.getMethod("getSlidingWindowWithFeatureId", String.class);
      // The method is invoked as static (null target). Any Throwable, including an absent class,
      // yields false.
      Object sliding = m.invoke(null, feature);
      return sliding != null;
    }
    catch (Throwable th)
    {
      return false;
    }
  }
  
  public static boolean isSpringboardFeature(final String featureId)
  {
    if (Utility.isNotEmpty(featureId))
    {
      // False when the id is empty or the application names no springboard feature.
      String sb = FeatureContextManagerFactory.getInstance().getApplicationInformation().getSpringboardFeature();
      if (Utility.isNotEmpty(sb))
        return sb.equals(featureId);
    }
    
    return false;      
  }
  
  /**
   * Get an iterator over the current keys in a map. 
   * @param map
   * @return an iterator over the current key set. Will not contain ConcurrentModification exceptions if keys are added or removed from the map while iterating.
   */
  public static Iterator getIteratorCopy(final Map map)
  {
    return getIteratorCopy(map != null ? map.keySet() : null);
  }

  /**
   * Get an iterator over the current keys in a set. 
   * @param set
   * @return an iterator over the current set. Will not contain ConcurrentModification exceptions if keys are added or removed from the set while iterating.
   */
  public static Iterator getIteratorCopy(final Set set)
  {
    // toArray takes a snapshot, so later changes to the set never reach this iterator. A null map
    // or set gives an empty iterator. Its remove() is unsupported, as with any Arrays.asList list.
    Object[] keys = set != null ? set.toArray() : null;
    if (keys == null) keys = new Object[0];
    Collection col = Arrays.asList(keys);
    Iterator iter = col.iterator();
    return iter;
  }
  
  
  /**
   * Appends src elements not already in dest, judged by equals, and keeps dest's order. Duplicates
   * inside src are collapsed too, since each add is seen by the next contains. A null src is a
   * no-op, and dest must be non-null and modifiable.
   */
  public static void addAllUnique(final List dest, final List src)
  {
    if (src == null) return;
    
    for (Object el : src)
    {
      if (!dest.contains(el))
        dest.add(el);
    }
  }
   
  //-------------------- Development Section --------------------
  private static Boolean runningInTestMode = null;
  /**
   * Method to find out if this is running as a part of the integration test run or not
   * @return true if the application is running in test mode
   */
  public static boolean isRunningInTestMode()
  {
    // The first call fixes the result for the life of the class, so later changes to "testMode"
    // are ignored. Boolean.valueOf is true only for "true" in any case.
    if (runningInTestMode == null)
    {
      String tmode = System.getProperty("testMode");
      if (tmode == null)
      {
        // not in test mode
        runningInTestMode = Boolean.FALSE;
      }
      else 
      {
        runningInTestMode = Boolean.valueOf(tmode);
      }
    }
    
    return runningInTestMode.booleanValue();
  }

}
