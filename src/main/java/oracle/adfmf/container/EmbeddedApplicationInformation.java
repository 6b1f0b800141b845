/*
 * Builds the runtime application information from the container's application definition and
 * config metadata. The constructor copies the definition's settings, then calls getAllFeatures.
 * That lists the standard startup features, then each referenced feature, then the springboard
 * feature if it is absent, and gives feature entries a merged whitelist through addFeature.
 * updateFeatureEnablementInformation recomputes availability later, and modifyJSON shapes the
 * serialized form. A static class-path cache keyed by directory is shared by all instances.
 */
package oracle.adfmf.container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.adfmf.Constants;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.container.metadata.shell.AdfmfConfigDefinition;
import oracle.adfmf.container.metadata.shell.ApplicationDefinition;
import oracle.adfmf.container.metadata.shell.application.FeatureReferenceDefinition;
import oracle.adfmf.container.metadata.shell.feature.FeatureDefinition;
import oracle.adfmf.framework.ApplicationInformationImpl;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.PostJSONSerializable;
import oracle.adfmf.framework.internal.InternalUtility;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

public class EmbeddedApplicationInformation extends ApplicationInformationImpl 
  implements PostJSONSerializable
{
  @SuppressWarnings("unchecked")
  private static HashMap classPathsCache = new HashMap();
  /**
   * When false, every construction empties the shared classPathsCache.
   */
  public  static boolean useClasspathsCache = false;
  
  /**
   * Field initializers run after super() returns and before the constructor body, so ad is set
   * when the assignments below read it.
   */
  protected ApplicationDefinition ad = ContainerMetaDataManager.getApplicationDefinition();
  
  public EmbeddedApplicationInformation()
  {
    super();
    id           = ad.getId();
    defaultFeature = null;
    name         = ad.getName();
    listenerClass= ad.getListenerClass();
    vendor       = ad.getVendor();
    version      = ad.getVersion();
    hideShowNavbarMenuEnabled = ad.isHideShowNavbarMenuEnabled();
    navbarDisplayedAtStartup = ad.isNavbarDisplayedAtStartup();    
    showSpringboardAtStartup = ad.isShowSpringboardAtStartup();
    springboardEnabled   =     ad.isSpringboardEnabled();
    toggleSpringboardEnabled = ad.isToggleSpringboardEnabled();
    animateSpringboard = ad.isAnimateSpringboard();
    springboardFeature = ad.getSpringboardFeature();
    springboardType= ad.getSpringboardType();
    springboardWidth = ad.getSpringboardWidth();
    if (!useClasspathsCache)
    {
      classPathsCache.clear();
    }
    // Must follow the springboardFeature assignment, because addFeature compares ids with it when
    // choosing defaultFeature.
    features     = getAllFeatures();

    AdfmfConfigDefinition adfmfConfig = ContainerMetaDataManager.getAdfmfConfigDefinition();
    allowLoginInSlidingWindows = adfmfConfig.getAllowLoginInSlidingWindows();
    autoHideSlidingWindows = adfmfConfig.getAutoHideSlidingWindows();
  }

  /**
   * Returns a map where the key is the featureid and the value is the Boolean result of its availability against runtime constraints
   *
   * @return the map
   */
  public HashMap featureAvailabilityInformation()
  {
    HashMap info = new HashMap();
    // Entries without a definition are left out. Each value is the current isConstraintsSatisfied
    // result, not the stored availability flag.
    for( Iterator i =  features.iterator(); i != null && i.hasNext();)
    {
      EmbeddedFeatureInformation fi = (EmbeddedFeatureInformation)i.next();
      if( fi != null && fi.getFeatureDefinition() != null )
      {
        info.put(fi.getFeatureDefinition().getId(),fi.isConstraintsSatisfied());
      }
    }
    return info;
  }

  @Override
  public JSONObject modifyJSON(JSONObject json)
  {
    try
    {
      // Serializes under the base class name, so the output reads as ApplicationInformationImpl.
      json.put(".type",
               ApplicationInformationImpl.class.getName());

      json.remove("allReferencedFeatures");
      
      // strip attributes with null values from the serialization
      JSONBeanSerializationHelper.removeNullsFromJSON(json, JSONObject.getNames(json));
      
    }
    catch (JSONException e)
    {
    }
    // A JSONException is swallowed, so the object may come back with only some changes applied.
    return json;
  }

  public ApplicationInformationImpl updateFeatureEnablementInformation()
  {
    // Only the available flags change; defaultFeature keeps its value from construction.
    updateAllFeatureAvaliablities();
    return this;
  }

  public static void putClassPaths(String dir, List list)
  {
    classPathsCache.put(dir, list);
  }
  
  public static List getClassPaths(String dir)
  {
    // Returns null both for an unknown dir and for one stored with a null list.
    if (classPathsCache.containsKey(dir))
    {
      return (List) classPathsCache.get(dir);
    }
    return null;
  }
  
  /**
   * ids, names and features grow together, so they stay index-aligned. With springboard "sb" and
   * the order sb, A (unavailable), B (available), defaultFeature becomes B and stays B.
   */
  private void addFeature(FeatureDefinition fd, EmbeddedFeatureInformation fi,
                          List features, List ids, List names)
  {
    String[] wl = getFeatureWhilelistEntries(fd); 
    fi.setFeatureWhitelist(wl);
    String id = fd.getId();
    String name = fd.getName();
    ids.add(id);
    names.add(name);    
    features.add(fi);

    // if the feature info is available and not the springboard, use it as the
    // default. first such feature is the default.
    if (defaultFeature == null)
    {
      if (fi.isAvailable() && !id.equals(springboardFeature))
      {
        defaultFeature = id;
      }
    }
  }
  
  /**
   * Startup features take indexes 0 to n-1, referenced features continue from n, and an appended
   * springboard takes the next index.
   */
  protected List getAllFeatures()
  {
    List features = null;
    List featureReferences = ad.getFeatureReferences();
    features = new ArrayList();
    int fIndex = 0;
    List ids = new ArrayList();
    List names = new ArrayList();

    if( null == featureReferences)
    {
      throw new IllegalStateException("feature references");
    }
    
    // Startup features bypass addFeature, so they get no whitelist and never become the default.
    for(int i=0; i< Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES.length ; i++,fIndex++)
    {
      ids.add(Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES[i]);
      names.add(Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES[i]);
      features.add(new EmbeddedFeatureInformation(i,Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES[i]));
    }   
    for(Iterator i = featureReferences.iterator(); i.hasNext();)
    {
      FeatureReferenceDefinition frd = null;
      FeatureDefinition fd = null;
      EmbeddedFeatureInformation fi = null;
      
      // A reference that fails is logged at SEVERE and skipped. It uses no index unless setIndex
      // was reached; if the reference itself could not be read, the log names fIndex.
      try
      {
        frd = new FeatureReferenceDefinition((XmlAnyDefinition)i.next());
        fd = ContainerMetaDataManager.getFeatureDefinitionById(frd.getRefId());     
         
        fi = new EmbeddedFeatureInformation(fd, frd); //actual feature reference
        fi.setIndex(fIndex++);
        addFeature(fd, fi, features, ids, names);
      }
      catch( Throwable t )
      {
        String refId = frd != null ? frd.getRefId() : "" + fIndex;
        Trace.log(Utility.FrameworkLogger,Level.SEVERE,EmbeddedApplicationInformation.class,
                  "getAllFeatures","oracle.adfmf.resource.SharedInfoBundle","ADF-MF-40033",
                  new Object[]{refId});
      }
    }

    //need to add the springboard here to the ids and the list of features
    if (ad.isSpringboardEnabled())
    {
      String sb = ad.getSpringboardFeature();
      // Appended only with a non-empty name, no existing id and a found definition; since its id
      // equals springboardFeature, it is never the default.
      if (Utility.isNotEmpty(sb) && ids.contains(sb) == false)
      {
        // turn to the container meta data manager for the definition and
        // thus the whitelist entries.
        FeatureDefinition fd = ContainerMetaDataManager.getFeatureDefinitionById(sb);
        if (fd != null)
        {
          addFeature(fd, new EmbeddedFeatureInformation(fIndex++, fd), features, ids, names);
        }
      }
    }

    setAllFeatureIds((String[])ids.toArray(new String[ids.size()]));
    setAllFeatureNames((String[])names.toArray(new String[names.size()]));
    return features;
  }
  
  protected List updateAllFeatureAvaliablities()
  {
    for(Iterator i = features.iterator(); i.hasNext();)
    {
      EmbeddedFeatureInformation fi = (EmbeddedFeatureInformation)i.next();
      fi.setAvailable(fi.isConstraintsSatisfied());
    }
    return features;
  }
  
  /**
   * Returns the list of whitelist entries for the feature
   * using the feature context, the application configuration and the
   * connections configuration.
   * 
   * 
   * @param fd feature definition for the features whitelist entries.
   * 
   * @return the whitelist entries
   */
  protected String[] getFeatureWhilelistEntries(FeatureDefinition fd)
  {
    // no feature context may exist yet; default to an empty list in that case.
    @SuppressWarnings("unchecked")
    EmbeddedFeatureContext efc = (EmbeddedFeatureContext)
      FeatureContextManagerFactory.getInstance().getFeatureContext(fd.getId()); 
    @SuppressWarnings("unchecked")
    List wlEntries = (efc != null) ? efc.getAdditionalWhiteListEntries() : new ArrayList(); 
    // Application entries are trimmed and added after the feature-context entries, skipping
    // duplicates.
    List wls       = ad.getWhitelistEntries();
    for (int i = 0; wls != null && i < wls.size(); ++i)
    {
      String wl =((String) wls.get(i)).trim();
      if (wlEntries.contains(wl) == false)
      {
        wlEntries.add(wl);
      }
    }
    

    try
    {
      // A failure merging connection entries is logged as a warning, and the entries gathered so
      // far are still returned.
      InternalUtility.addAllUnique(wlEntries, 
        ContainerMetaDataManager.getConnectionsDefinition().getWhitelistEntries());
    }
    catch (Throwable e)
    {
      Trace.log(Utility.FrameworkLogger,Level.WARNING,getClass(),"getFeatureWhilelistEntries",
        "oracle.adfmf.resource.SharedInfoBundle","ADF-MF-40024",new Object[]{fd.getName(), e});
    }

    return (String[])wlEntries.toArray(new String[wlEntries.size()]);
  }
}
