/*
 * Loads the container's metadata XML files (application, adf-config, adfmf-config, skins,
 * connections, plugins, features and mobile config) and wraps the loaded XML in typed definition
 * objects. There is one MetaDataCache per kind, and each is given this instance as its
 * CacheProvider, whose fetch loads XML from a location. Static accessors find default locations
 * through Utility.getStorageLocations() and hand them to one shared instance. Feature definitions
 * come from a one-time scan of the FAR directory's subfolders, which fills static maps of features
 * and load bundles. Managed bean definitions are read from each FAR's mobile config file and split
 * by whether their scope is "application".
 */
package oracle.adfmf.container.metadata;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.adfmf.cache.CacheProvider;
import oracle.adfmf.container.metadata.shell.AdfConfigDefinition;
import oracle.adfmf.container.metadata.shell.AdfmfConfigDefinition;
import oracle.adfmf.container.metadata.shell.ApplicationDefinition;
import oracle.adfmf.container.metadata.shell.ConnectionsDefinition;
import oracle.adfmf.container.metadata.shell.FeaturesDefinition;
import oracle.adfmf.container.metadata.shell.ManagedBeanXmlDefinition;
import oracle.adfmf.container.metadata.shell.ManagedPropertyXmlDefinition;
import oracle.adfmf.container.metadata.shell.MobileConfigDefinition;
import oracle.adfmf.container.metadata.shell.PluginsDefinition;
import oracle.adfmf.container.metadata.shell.feature.FeatureDefinition;
import oracle.adfmf.container.metadata.skin.AdfmfSkinsDefinition;
import oracle.adfmf.framework.contract.adf.ManagedBeanDefinition;
import oracle.adfmf.framework.contract.adf.ManagedPropertyDefinition;
import oracle.adfmf.metadata.cache.MetaDataCache;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Meta data manager for feature and application info.
 */
public class ContainerMetaDataManager implements CacheProvider {

    /**
     * These are indices into the cache array. Slot 0 is never assigned, so CACHE_COUNT is one more
     * than the highest index (9) rather than the number of caches.
     */
    private static final int APPLICATION_CONFIG_CACHE = 1;

    private static final int FEATURES_CACHE = 2;
    private static final int LOCAL_USER_OBJECT_CACHE = 3;
    private static final int ADF_CONFIG_CACHE = 4;
    private static final int ADFMF_CONFIG_CACHE = 5;

    private static final int ADFMF_SKINS_CACHE = 6;
    private static final int CONNECTIONS_CACHE = 7;
    private static final int MOBILE_CONFIG_CACHE = 8;

    private static final int PLUGINS_CACHE = 9;
    private static final int CACHE_COUNT = 10;


    /**
     * This is the single shared instance behind every static accessor, created when the class is
     * initialized, before any caller can use it.
     */
    private static final ContainerMetaDataManager s_cmdm = new ContainerMetaDataManager();

    /**
     * The map from feature id to FeatureDefinition stays null until the first feature lookup. It
     * is volatile so the double-checked locking in getFeatureToLocationMap can publish the
     * finished map.
     */
    private static volatile Map s_featureDefs = null;

    /**
     * The map from feature id to the load bundle of its maf-feature.xml stays null until the
     * feature map is built, and it holds only features whose file declares a load-bundle basename.
     */
    private static Map s_featureLoadBundles = null;

    protected MetaDataCache[] cache = null;

    /**
     * Builds one cache per metadata kind, each tied to this instance as provider and given "id"
     * plus the kind's name. Index 0 stays null.
     */
    public ContainerMetaDataManager() {
        this.cache = new MetaDataCache[CACHE_COUNT];
        this.cache[APPLICATION_CONFIG_CACHE] = new MetaDataCache(this, "id", "application"); //$NON-NLS-1$
        this.cache[FEATURES_CACHE] = new MetaDataCache(this, "id", "features"); //$NON-NLS-1$

        this.cache[LOCAL_USER_OBJECT_CACHE] =
                new MetaDataCache(this, "id", "localUserConfig"); //$NON-NLS-1$
        this.cache[ADF_CONFIG_CACHE] = new MetaDataCache(this, "id", "adf-config"); //$NON-NLS-1$
        this.cache[ADFMF_CONFIG_CACHE] = new MetaDataCache(this, "id", "adfmf-config"); //$NON-NLS-1$
        this.cache[ADFMF_SKINS_CACHE] = new MetaDataCache(this, "id", "adfmf-skins"); //$NON-NLS-1$
        this.cache[CONNECTIONS_CACHE] = new MetaDataCache(this, "id", "References"); //$NON-NLS-1$
        this.cache[PLUGINS_CACHE] = new MetaDataCache(this, "id", "maf-plugins"); //$NON-NLS-1$
        this.cache[MOBILE_CONFIG_CACHE] =
                new MetaDataCache(this, "id", "adfc-mobile-config");
    }

    /**
     * Return the program's application definition.
     * @return the application definition.
     */
    public static ApplicationDefinition getApplicationDefinition() {
        // The default location is looked up again on each call, and each call returns a new
        // ApplicationDefinition wrapping whatever the cache returns.
        return s_cmdm.getApplicationDefinitionByLocation(Utility.getStorageLocations().getAdfmfApplicationXmlFileLocation());
    }

    public static ConnectionsDefinition getConnectionsDefinition() {
        return s_cmdm.getConnectionsDefinitionByLocation(Utility.getStorageLocations().getConnectionsXmlFileLocation());
    }

    public static PluginsDefinition getPluginsDefinition() {
        // Unlike the other default accessors, this one returns null when no plugins file location
        // is configured, so callers must check for null.
        if (Utility.getStorageLocations().getMafPluginsXmlFileLocation() != null) {
            return s_cmdm.getPluginsDefinitionByLocation(Utility.getStorageLocations().getMafPluginsXmlFileLocation());
        }
        return null;
    }

    /**
     * Return a feature definition by ID.
     * @param id feature ID
     * @return the feature definition.
     */
    public static FeatureDefinition getFeatureDefinitionById(String id) {
        // The first call builds the feature map from the FAR directory. An unknown id yields null.
        Map featuresById = ContainerMetaDataManager.getFeatureToLocationMap();
        return (FeatureDefinition)featuresById.get(id);
    }

    public static AdfConfigDefinition getAdfConfigDefinition() {
        return s_cmdm.getAdfConfigDefinitionByLocation(Utility.getStorageLocations().getAdfConfigXmlFileLocation());
    }

    /**
     * Get the container's ADF MF configuration.
     * @return the configuration.
     */
    public static AdfmfConfigDefinition getAdfmfConfigDefinition() {
        return s_cmdm.getAdfmfConfigDefinitionByLocation(Utility.getStorageLocations().getAdfmfConfigXmlFileLocation());
    }

    /**
     * Reads an adfmf-config file from a location the caller chooses, through the same cache as the
     * default accessor.
     */
    public static AdfmfConfigDefinition getAdfmfConfigDefinition(String location) {
        return s_cmdm.getAdfmfConfigDefinitionByLocation(location);
    }

    public static AdfmfSkinsDefinition getAdfmfSkinsDefinition() {
        return s_cmdm.getAdfmfSkinsDefinitionByLocation(Utility.getStorageLocations().getAdfmfSkinsXmlFileLocation());
    }


    /**
     * Get a map between feature IDs and their definitions.
     * @return map
     */
    private static Map getFeatureToLocationMap() {
        // Once the map is published, the volatile read lets callers skip the lock. The second
        // check inside the lock stops two threads that both saw null from scanning twice.
        if (ContainerMetaDataManager.s_featureDefs == null) {
            synchronized (s_cmdm) {
                if (ContainerMetaDataManager.s_featureDefs == null) {
                    // Both maps are filled as locals and assigned only at the end, so other
                    // threads never see a half-built map.
                    Map featureDefs = new HashMap();
                    Map featureLoadBundles = new HashMap();
                    // Both maps are stored once the scan below completes. A missing FAR directory
                    // therefore leaves them empty, and the scan is not retried.

                    String farDirectoryPath = Utility.getStorageLocations().getFarDirectory();
                    File farDirectory = new File(farDirectoryPath);
                    if (farDirectory.exists() && farDirectory.isDirectory()) {
                        // Each subfolder is treated as a FAR and plain files are skipped. If two
                        // FARs declare the same feature id, the later put wins, and File.listFiles
                        // gives no guaranteed order.
                        for (File potentialFARFile : farDirectory.listFiles()) {
                            if (potentialFARFile.isDirectory()) {
                                // The feature file has a fixed path inside each FAR folder.
                                // Folders without it add no features.
                                File mobileConfigFile =
                                    new File(potentialFARFile, "META-INF/maf-feature.xml");
                                if (mobileConfigFile.exists() && mobileConfigFile.isFile()) {
                                    FeaturesDefinition fd =
                                        ContainerMetaDataManager.s_cmdm.getFeaturesDefinitionByLocation(mobileConfigFile.getAbsolutePath());
                                    Iterator it = fd.getFeatureDefinitions().iterator();

                                    FeaturesDefinition.FeaturesLoadBundle loadBundle = null;

                                    String lbbn = fd.getLoadBundleBasename();

                                    // A load bundle exists only when the file names a basename,
                                    // and that one object is shared by every feature declared in
                                    // the same file.
                                    if (lbbn != null) {
                                        loadBundle =
                                            new FeaturesDefinition.FeaturesLoadBundle();
                                        loadBundle.basename = lbbn;
                                        loadBundle.var = fd.getLoadBundleVar();
                                    }

                                    while (it.hasNext()) {
                                        FeatureDefinition featureDefinition =
                                            new FeatureDefinition((XmlAnyDefinition)it.next());

                                        // Only the FAR folder's name is stored, not its full path,
                                        // so users of the feature must resolve it against the FAR
                                        // directory.
                                        featureDefinition.setFARDir(potentialFARFile.getName());
                                        featureDefs.put(featureDefinition.getId(),
                                                        featureDefinition);

                                        if (loadBundle != null) {
                                            synchronized (featureLoadBundles) {
                                                featureLoadBundles.put(featureDefinition.getId(),
                                                                       loadBundle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Load bundles are assigned before the volatile feature map. Once
                    // s_featureDefs is seen as non-null, s_featureLoadBundles has already been
                    // set.
                    ContainerMetaDataManager.s_featureLoadBundles = featureLoadBundles;
                    ContainerMetaDataManager.s_featureDefs = featureDefs;
                }
            }
        }

        return ContainerMetaDataManager.s_featureDefs;
    }

    /**
     * Load and return a definition from XML.
     * @param location location of the XML definition.
     * @param storageKey the storage key.
     * @return the definition.
     */
    @Override
    public Object fetch(Object location, Object storageKey) {
        Object feature = null;

        // Both arguments must be Strings; any other type throws ClassCastException here.
        return XmlAnyDefinition.loadXmlFromLocation((String)location, (String)storageKey);
    }

    /**
     * Each getXByLocation method wraps the cache's result for that kind in a new definition object
     * on every call.
     */
    public AdfConfigDefinition getAdfConfigDefinitionByLocation(String location) {
        AdfConfigDefinition def =
            new AdfConfigDefinition(this.cache[ADF_CONFIG_CACHE].getByLocation(location));

        return def;
    }

    public AdfmfConfigDefinition getAdfmfConfigDefinitionByLocation(String location) {
        AdfmfConfigDefinition def =
            new AdfmfConfigDefinition(this.cache[ADFMF_CONFIG_CACHE].getByLocation(location));

        return def;
    }

    public AdfmfSkinsDefinition getAdfmfSkinsDefinitionByLocation(String location) {
        AdfmfSkinsDefinition def =
            new AdfmfSkinsDefinition(this.cache[ADFMF_SKINS_CACHE].getByLocation(location));

        return def;
    }


    public ApplicationDefinition getApplicationDefinitionByLocation(String location) {
        ApplicationDefinition def =
            new ApplicationDefinition(this.cache[APPLICATION_CONFIG_CACHE].getByLocation(location));

        return def;
    }

    public ConnectionsDefinition getConnectionsDefinitionByLocation(String location) {
        ConnectionsDefinition def =
            new ConnectionsDefinition(this.cache[CONNECTIONS_CACHE].getByLocation(location));

        return def;
    }

    /**
     * This method is private and reached only through getPluginsDefinition, after the
     * null-location check.
     */
    private PluginsDefinition getPluginsDefinitionByLocation(String location) {
        PluginsDefinition def =
            new PluginsDefinition(this.cache[ContainerMetaDataManager.PLUGINS_CACHE].getByLocation(location));
        return def;
    }

    public FeaturesDefinition getFeaturesDefinitionByLocation(String location) {
        FeaturesDefinition def =
            new FeaturesDefinition(this.cache[FEATURES_CACHE].getByLocation(location));

        return def;
    }

    public MobileConfigDefinition getMobileConfigDefinitionByLocation(String location) {
        MobileConfigDefinition def =
            new MobileConfigDefinition(this.cache[MOBILE_CONFIG_CACHE].getByLocation(location));

        return def;
    }

    /**
     * Change class name to file name so it can be loaded from a file
     * @param fullyQualifiedName the class name.
     * @param extension the extension.
     * @return the qualified file name.
     */
    public String getLocationFromFullyQualifiedName(String fullyQualifiedName, String extension) {
        // A null extension is treated as empty. For example, "pkg.sub.Page" with ".xml" gives
        // "pkg/sub/Page.xml", and with null gives "pkg/sub/Page".
        if (null == extension) {
            extension = "";
        }

        return fullyQualifiedName.replace('.', '/') +  extension;
    }


    /**
     * Walks every FAR folder on each call, keeping only beans whose scope is "application". This
     * result is not stored by this class.
     */
    public static ManagedBeanDefinition[] getApplicationScopeBeanDefinitions() {
        Vector definitions = new Vector();

        String farDirectoryPath = Utility.getStorageLocations().getFarDirectory();
        File farDirectory = new File(farDirectoryPath);
        if (farDirectory.exists() && farDirectory.isDirectory()) {
            for (File potentialFARFile : farDirectory.listFiles()) {
                if (potentialFARFile.isDirectory()) {
                    addManagedBeanDefinitions(potentialFARFile, true, definitions);
                }
            }
        }

        // The result is an empty array when the FAR directory is missing or no FAR declares an
        // application-scoped bean.
        return (ManagedBeanDefinition[])definitions.toArray(new ManagedBeanDefinition[definitions.size()]);
    }

    /**
     * The managed beans of one FAR whose scope is not "application" (those are registered once for
     * the whole application); a FAR without a mobile config file gives an empty array.
     *
     * @param farName the FAR's folder in the FAR directory
     */
    public static ManagedBeanDefinition[] getFeatureBeanDefinitions(String farName) {
        Vector definitions = new Vector();

        // The FAR folder is resolved under the FAR directory without checking that it exists. A
        // missing folder or a missing mobile config file gives an empty array.
        addManagedBeanDefinitions(new File(Utility.getStorageLocations().getFarDirectory(), farName), false, definitions);

        return (ManagedBeanDefinition[])definitions.toArray(new ManagedBeanDefinition[definitions.size()]);
    }

    /**
     * Adds the managed beans of a FAR's mobile config file whose scope is "application"
     * (applicationScope true) or any other (false).
     */
    private static void addManagedBeanDefinitions(File farFile, boolean applicationScope, Vector definitions) {
        // The mobile config path inside a FAR comes from the storage locations, unlike the feature
        // file, which uses a fixed path.
        File mobileConfigFile =
            new File(farFile, Utility.getStorageLocations().getMobileConfigFileLocation());
        if (mobileConfigFile.exists() && mobileConfigFile.isFile()) {
            MobileConfigDefinition mcd =
                ContainerMetaDataManager.s_cmdm.getMobileConfigDefinitionByLocation(mobileConfigFile.getAbsolutePath());
            Iterator it = mcd.getManagedBeans().iterator();

            while (it.hasNext()) {
                ManagedBeanXmlDefinition mbd = new ManagedBeanXmlDefinition((XmlAnyDefinition)it.next());

                // Compares the scope test with the flag. With applicationScope true, only a scope
                // of exactly "application" passes. With false, every other scope passes, null
                // included: a "request" bean is kept, an "application" bean is skipped.
                if ("application".equals(mbd.getBeanScope()) == applicationScope) {
                    definitions.add(new ManagedBeanDefinition(mbd.getBeanName(),
                                                              mbd.getBeanClass(),
                                                              mbd.getBeanScope(),
                                                              getManagedBeanProperties(mbd)));
                }
            }
        }
    }

    /**
     * Converts each managed-property element into a ManagedPropertyDefinition in document order. A
     * bean with no properties gets an empty array, not null.
     */
    private static ManagedPropertyDefinition[] getManagedBeanProperties(ManagedBeanXmlDefinition mbd) {
        Vector mpds = new Vector();

        List properties = mbd.getProperties();

        if (properties.size() > 0) {
            Iterator it = properties.iterator();
            while (it.hasNext()) {
                ManagedPropertyXmlDefinition mpd = new ManagedPropertyXmlDefinition((XmlAnyDefinition)it.next());

                mpds.add(new ManagedPropertyDefinition(mpd.getPropertyName(), mpd.getPropertyClass(), mpd.getValue()));
            }
        }

        return (ManagedPropertyDefinition[])mpds.toArray(new ManagedPropertyDefinition[mpds.size()]);
    }

    /**
     * Returns null before the feature map has been built, since this method does not build it. It
     * also returns null for an unknown id or for a feature whose file has no load-bundle basename.
     */
    public static FeaturesDefinition.FeaturesLoadBundle getFeaturesLoadBundle(String featureId) {
        if (ContainerMetaDataManager.s_featureLoadBundles != null) {
            return (FeaturesDefinition.FeaturesLoadBundle)ContainerMetaDataManager.s_featureLoadBundles.get(featureId);
        }

        return null;
    }

}
