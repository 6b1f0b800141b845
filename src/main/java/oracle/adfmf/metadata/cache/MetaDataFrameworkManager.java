package oracle.adfmf.metadata.cache;

import java.util.logging.Level;

import oracle.adfmf.cache.CacheProvider;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cpx.ApplicationDefinition;
import oracle.adfmf.metadata.dcx.DataControlConfigsDefinition;
import oracle.adfmf.metadata.page.PageDefDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Loads and caches the binding metadata of a feature: the data bindings (DataBindings.cpx),
 * the page definitions, the data control registry (DataControls.dcx) and the bean
 * definitions.  There is one manager per feature context; it is created on first use and
 * dropped when the feature context is released.
 */
public class MetaDataFrameworkManager
  implements CacheProvider
{
  private final EmbeddedFeatureContext featureContext;

  private final MetaDataCache dataBindingsCache = new MetaDataCache(this, "id", "DataBindings");
  private final MetaDataCache pageDefCache = new MetaDataCache(this, "id", "PageDef");
  private final MetaDataCache dataControlsCache = new MetaDataCache(this, "id", "DataControls");
  private final MetaDataCache beanCache = new MetaDataCache(this, "id", "JavaBean");

  private DataControlConfigsDefinition dataControlConfig = null;

  protected MetaDataFrameworkManager(EmbeddedFeatureContext featureContext)
  {
    this.featureContext = featureContext;
  }

  /**
   * Get the manager of the current feature context, creating it on first use.
   *
   * @return the manager
   * @throws AdfException when no feature context is set on this thread
   */
  public static MetaDataFrameworkManager getInstance()
  {
    EmbeddedFeatureContext efc = EmbeddedFeatureContext.getInstance();
    synchronized (efc)
    {
      MetaDataFrameworkManager mdfm = efc.getMetaDataFrameworkManager();
      if (mdfm == null)
      {
        mdfm = new MetaDataFrameworkManager(efc);
        efc.setMetaDataFrameworkManager(mdfm);
      }
      return mdfm;
    }
  }

  /**
   * Load a metadata document for one of the caches.
   *
   * @param location location of the document (class path or file)
   * @param storageKey name of the cache asking
   * @return the document, or null when not found
   */
  public Object fetch(Object location, Object storageKey)
  {
    return XmlAnyDefinition.loadXmlFromLocation((String) location, (String) storageKey);
  }

  /**
   * @param cpxPath location of the data bindings (DataBindingRegistry path of adfm.xml)
   * @return the data bindings, or null when the document is not found
   */
  public ApplicationDefinition getDataBindings(String cpxPath)
  {
    XmlAnyDefinition xml = dataBindingsCache.getByLocation(cpxPath);
    return xml != null ? new ApplicationDefinition(xml) : null;
  }

  /**
   * @param location location of a page definition, e.g. "mobile/pageDefs/mainPageDef.xml"
   * @return the page definition, or null when the document is not found
   */
  public PageDefDefinition getPageDefDefinitionByLocation(String location)
  {
    XmlAnyDefinition xml = pageDefCache.getByLocation(location);
    return xml != null ? new PageDefDefinition(xml) : null;
  }

  /**
   * Get the data control registry of the feature: the feature's DataControls.dcx, followed
   * by the application's one when that is another document.
   *
   * @return the registry
   * @throws AdfException when neither registry can be found
   */
  public synchronized DataControlConfigsDefinition getDataControlConfig()
  {
    if (dataControlConfig == null)
    {
      String featurePath = featureContext.getFeatureDcxPath();
      String applicationPath = featureContext.getApplicationDcxPath();

      XmlAnyDefinition featureDcx =
        Utility.isNotEmpty(featurePath) ? dataControlsCache.getByLocation(featurePath) : null;
      XmlAnyDefinition applicationDcx =
        Utility.isNotEmpty(applicationPath) && !applicationPath.equals(featurePath) ?
        dataControlsCache.getByLocation(applicationPath) : null;

      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, MetaDataFrameworkManager.class, "getDataControlConfig",
                  "Data control registries: feature {0}, application {1}",
                  new Object[] { featurePath, applicationPath });
      }

      if (featureDcx == null && applicationDcx == null)
      {
        throw new AdfException("No data control registry found (" + featurePath + ", " + applicationPath + ")",
                               "ERROR");
      }
      dataControlConfig = new DataControlConfigsDefinition(featureDcx, applicationDcx);
    }
    return dataControlConfig;
  }

  /**
   * Get the bean definition of a class; it is read from the class path, at the class name
   * with '.' replaced by '/' and ".xml" appended.
   *
   * @param beanClassName fully qualified class name
   * @return the bean definition, or null when there is none
   */
  public JavaBeanDefinition getJavaBeanDefinitionByName(String beanClassName)
  {
    if (Utility.isEmpty(beanClassName))
    {
      return null;
    }
    XmlAnyDefinition xml = beanCache.getByLocation(beanClassName.replace('.', '/') + ".xml");
    return xml != null ? new JavaBeanDefinition(xml) : null;
  }

  /**
   * Drop every cached document.
   */
  public synchronized void release()
  {
    dataBindingsCache.reset(dataBindingsCache.name);
    pageDefCache.reset(pageDefCache.name);
    dataControlsCache.reset(dataControlsCache.name);
    beanCache.reset(beanCache.name);
    dataControlConfig = null;
  }
}
