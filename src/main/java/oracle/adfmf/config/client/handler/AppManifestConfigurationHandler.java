package oracle.adfmf.config.client.handler;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;

import oracle.adfmf.config.client.Application;
import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.ProgressListener;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.performance.StopWatch;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Stages a version from a manifest: an optional full clone under "__ALL__" first, then each
 * non-private entry on top of it. Progress runs 0 to 100: the clone takes 50 and the other entries
 * share the remaining 50.
 */
public class AppManifestConfigurationHandler extends FileBasedConfigurationHandler {
  protected static final String ALL_MANIFEST_KEY = "__ALL__";
  
  private static final float _CLONE_PROGRESS_INCREMENT = 50.0f;
  private static final String REQUIRES_RESTART_CONFIG = "app.manifest.config.requires.restart";
  private static final String BACKWARD_COMPATIBLE_CONFIG = "app.manifest.config.backward.compatible";
  private static final String REQUIRED_VERSION_CONFIG = "app.manifest.config.required.version";

  protected Vector progressListeners = null;
  protected String manifestName = null;
  protected boolean backwardCompatible = false;
  protected String requiredVersion = null;
  protected float progressPercentage = 0.0f;
  
  public AppManifestConfigurationHandler() {
    super();
    
    if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), 
                Utility.getSimpleClassName(this.getClass()), 
                "CREATED: "+Utility.getSimpleClassName(this.getClass()));
    }
  }

  /**
   * This method will call canActivate to check if the activate is possible.  Additionally,
   * if the version is capable of being activated, it will call purgeIncompatibleCacheEntries.
   * After that completes, it will 
   * call the 'Application.getInstance().setActiveVersion(version)'.
   */
  public boolean activate(String version, boolean restart)  {
    try {
      // Purging only runs when activation is allowed, and the version is only made active when the
      // purge reports no errors.
      if (canActivate(version, restart)) {
        if (purgeIncompatibleCacheEntries()) {
          return Application.getInstance().setActiveVersion(version);  
        }              
      }
    }
    catch (Throwable t) {
      // Any Throwable from the checks or the purge comes back as an AdfException. False means one
      // of the two checks refused.
      throw new AdfException(t, "ERROR");
    }

    return false;
  }
  
  public void addProgressListener(ProgressListener progressListener) 
  {
    // The list is created on first add, so getProgressListeners returns null until a listener is
    // registered. The same listener added twice is notified twice, and a remove takes out only one
    // occurrence.
    if (progressListeners == null) 
    {
      progressListeners = new Vector();
    }
    
    progressListeners.add(progressListener);
  }
  
  public boolean isBackwardCompatible() {
    return backwardCompatible;
  }

  public String getManifestName() {
    return manifestName;
  }

  public List getProgressListeners()
  {
    return progressListeners;
  }

  public String getRequiredVersion() {
    return requiredVersion;
  }
  
  /**
   * The default implementation of this method currently always returns true.
   * 
   *
   * @return boolean true when no errors were found.
   */
  protected boolean purgeIncompatibleCacheEntries() {
    return true;
  }
  
  public void removeProgressListener(ProgressListener progressListener) 
  {
    if (progressListeners != null) 
    {
      progressListeners.remove(progressListener);
    }
  }

  public void setManifestName(String manifestName) {
    this.manifestName = manifestName;
  }

  public boolean hasConfigurationChanges(Artifact artifact)
    throws Throwable {
    // True as soon as the manifest itself or any one of its entries is not yet staged.
    boolean updated = false;
    //if not staged we have new configuration changes
    if (!store.exists(artifact, false))
         updated = true;
    else
    {
      // Reads the manifest.properties of the artifact's version. getManifest throws if that
      // manifest requires another active version.
      Artifact latest = new Artifact("manifest.properties", "", artifact.getVersion());

      Properties manifest = getManifest(latest);
      if (manifest != null) 
      {
        if (Utility.FrameworkLogger.isLoggable(Level.FINER)) 
        {
          Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                    Utility.getSimpleClassName(this.getClass()),
                    "MANIFEST CONTAINS "+manifest.size()+" entries.");
        }
        
        Enumeration en = manifest.propertyNames();
        while (en.hasMoreElements()) {
          String key = (String)en.nextElement();
          // Keys starting with "_" are never staged, so they are not checked either.
          if (isPrivateProperty(key)) {
            continue;
          }
          AppManifestConfiguration manifestConfig = (AppManifestConfiguration)JSONBeanSerializationHelper.fromJSON(AppManifestConfiguration.class, manifest.getProperty(key));
          // The "__ALL__" entry is still present here and is checked with its clone operation.
          Artifact _artifact = new Artifact(key, manifestConfig.getOperation(), artifact.getVersion());
          _artifact.setChecksum(manifestConfig.getChecksum());
          if (!_artifact.getHandler().getStore().exists(_artifact, true)) {
            // found an entry that is not staged
            updated = true;
            break;
          }
        }
      }
    }

    return updated;
  }
  
  public String stageLatest(Artifact artifact)
    throws IOException 
  {
    stage(artifact);

    // response will be version
    return artifact.getVersion();
  }
  
  @SuppressWarnings("unchecked")
  public void stage(Artifact artifact)
    throws IOException 
  {
    Properties manifest = null;
    StopWatch stopWatch = new StopWatch();

    if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
      Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(), 
                Utility.getSimpleClassName(this.getClass()), 
                "STAGE ARTIFACTS WITH: "+Utility.getSimpleClassName(this.getClass()));
    }

    stopWatch.start();
      
    // Progress restarts at zero on every stage call.
    progressPercentage = 0.0f;
    
    if ((manifest = getManifest(artifact)) != null) 
    {
      String stagingVersion = artifact.getVersion();
      // This runs after validateManifest has removed its three config keys, so size() counts only
      // resource entries. Example: 5 entries, one of them "__ALL__", gives (100 - 0 - 50) / (5 -
      // 1) = 12.5 per entry.
      float _manifestEntryProgressIncrement = (100.00f-progressPercentage-_CLONE_PROGRESS_INCREMENT);
      
      // With a single entry there is nothing to divide, so that entry keeps the whole 50.
      if (manifest.size() > 1) 
      {
        _manifestEntryProgressIncrement = _manifestEntryProgressIncrement/(float)(manifest.size()-1);
      }

      if (Utility.FrameworkLogger.isLoggable(Level.FINER)) 
      {
        Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                  Utility.getSimpleClassName(this.getClass()),
                  "MANIFEST CONTAINS "+manifest.size()+" entries.");
      }
      
      try 
      {
        // clone the version before stage the manifest entries on top of it
        // but only if the manifest contains an entry for the full clone.
        if (manifest.containsKey(ALL_MANIFEST_KEY)) 
        {
          // cloneVersion adds the fixed 50 whether it stages the clone or finds it already
          // present.
          cloneVersion(stagingVersion);
        }
      
        Enumeration en = manifest.propertyNames();
        
        // iterate through entries (excluding the clone instructions)
        while (en.hasMoreElements()) 
        {
          String key = (String)en.nextElement();
  
          // The clone entry was handled above and must not be staged as an ordinary resource.
          if (!key.equals(ALL_MANIFEST_KEY)) 
          {
            if (Utility.FrameworkLogger.isLoggable(Level.FINER)) 
            {
              Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                        Utility.getSimpleClassName(this.getClass()),
                        "STAGE : "+key);
            }
            
            // Keys starting with "_" are only logged, never staged. An empty key makes
            // isPrivateProperty throw.
            if (!isPrivateProperty(key)) 
            {
              if (Utility.FrameworkLogger.isLoggable(Level.FINER)) 
              {
                Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                          Utility.getSimpleClassName(this.getClass()),
                          "non-private resource : "+key);
              }
              stageManifestEntry(manifest, key, _manifestEntryProgressIncrement, stagingVersion);
            }
            else
            {
                if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) 
                {
                    Trace.log(Utility.FrameworkLogger, Level.WARNING, this.getClass(),
                        "stage", "Found a non-processed private configuration item "+key);
                }
            }
          }
        }

        // if we get here clone and all manifest enabled configuration has been processed successfully
        // add the new version to the list of available versions
        Application.getInstance().addAvailableVersion(stagingVersion, artifact.getVersionInfo());

        String operationCompleteMessage = Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40047", new Object[] { Double.valueOf(stopWatch.stop()) });
        // let the progress listeners know that we have completed.
        progressPercentage = 100.0f;
        updateProgress(name, operationCompleteMessage);
      }
      catch (Exception e) 
      {
        // Deleting the manifest makes the next attempt fetch it again. Only the localized message
        // of the cause is carried into the AdfException.
        cleanupManifest(artifact);
        //rethrow as an adf exception
        throw new AdfException(e.getLocalizedMessage(),
                               "ERROR");
      }
    }
        
  }

  /**
   * Increments accumulate without any cap. Listeners receive the running total, not the increment.
   */
  public void updateProgress(String op, String msg, float increment) {
    progressPercentage = progressPercentage+increment;
    if (progressListeners != null) 
    {
      // The Vector iterator is fail-fast, so a listener must not add or remove listeners from
      // inside its callback.
      for (ProgressListener progressListener : (Vector<ProgressListener>) progressListeners)
      {
        progressListener.updateProgress(op, msg, progressPercentage);
      }
    }
  }

  public void updateProgress(String op, String msg) {
    updateProgress(op, msg, 0.0f);
  }

  /**
   * This method will check to see if the manifest file exists and create it
   * if it does not.  It will then get the active version from the application
   * and return the properties instance after checking with the 
   * validateManifest() method.
   * 
   *
   * @param artifact to be used to get the manifest
   * @return Properties of the manifest file after validation is completed.
   * @throws AdfException if the manifest file is not valid.
   * @throws IOException when the file cannot be accessed
   */
  @SuppressWarnings("unchecked")
  protected Properties getManifest(Artifact artifact)
    throws AdfException, IOException 
  {
    // if manifest does not exist locally
    if (!store.exists(artifact, false)) 
    {
      // attempt to fetch it through the store
      store.create(artifact);
    }

    Application instance = Application.getInstance();
    String activeVersion = instance.getActiveVersion();
    Properties manifest = store.getManifest(artifact.getName(), artifact.getVersion());
    // The handler's version field is used only to build the error message in validateManifest.
    return validateManifest(version, instance, activeVersion, manifest);
  }

  /**
   * Reads the three manifest config keys into this handler and strips them from the manifest. This
   * overwrites restartRequired, which canActivate relies on.
   */
  protected Properties validateManifest(String stagingVersion, Application application,
                                        String activeVersion, Properties manifest) 
  {
    // get the backward COMPATIBLE configuration property
    backwardCompatible = Utility.isTrueOrYes(manifest.getProperty(BACKWARD_COMPATIBLE_CONFIG, "true"));
    
    // get the restart required configuration property
    this.restartRequired = Utility.isTrueOrYes(manifest.getProperty(REQUIRES_RESTART_CONFIG, "true"));
        
    // get the required version value
    requiredVersion = manifest.getProperty(REQUIRED_VERSION_CONFIG);

    // Throws unless no version is required, or the required version equals the active one exactly
    // as a string. A required version with no active version always throws.
    if (!Utility.isEmpty(requiredVersion) && 
         (!Utility.isNotEmpty(activeVersion) || requiredVersion.compareTo(application.getActiveVersion()) != 0)) 
    {
      String message = "Stagging version ("+stagingVersion+") requires version "+
                       requiredVersion+" to be active.";
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, getClass(), 
        "getConfiguration", message);
      System.out.println(message);
      throw new AdfException(message, "ERROR");
    }
      
    // remove properties from the manifest
    manifest.remove(BACKWARD_COMPATIBLE_CONFIG);
    manifest.remove(REQUIRED_VERSION_CONFIG);
    manifest.remove(REQUIRES_RESTART_CONFIG);
    
    return manifest;
  }  
    
  protected AppManifestConfiguration getManifestConfiguration(Properties manifest, String key) throws Exception {
    return (AppManifestConfiguration)JSONBeanSerializationHelper.fromJSON(AppManifestConfiguration.class, manifest.getProperty(key));
  }

  /**
   * This method will check to see if the given staging version exists locally.
   * If not it will stage the full application artifact from this current delivery service.
   * 
   *
   * @param stagingVersion
   */
  protected void cloneVersion(String stagingVersion) 
  {
    String message;
    StopWatch stopwatch = new StopWatch();

    try 
    {
      // The full-application artifact is identified by the "__ALL__" key with the "clone"
      // operation.
      Artifact fullApp = new Artifact(ALL_MANIFEST_KEY, "clone", stagingVersion);

      if (!fullApp.getHandler().getStore().exists(fullApp, true)) 
      {
        //check if exists locally if not stage it from current delivery location
        message = Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40041", new Object[] { ALL_MANIFEST_KEY });
        if (Utility.FrameworkLogger.isLoggable(Level.FINER)) 
        {
          Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                    Utility.getSimpleClassName(this.getClass()), message);
        }
        updateProgress(ALL_MANIFEST_KEY, Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40044", new Object[] { stagingVersion }));

        // time the staging of the full application
        stopwatch.start();
        fullApp.getHandler().stage(fullApp);      
        // The clone share is added only after staging succeeds. Any failure is rethrown as an
        // AdfException with only its message.
        updateProgress(ALL_MANIFEST_KEY, Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40045", new Object[] { stagingVersion, Double.valueOf(stopwatch.stop()) }), _CLONE_PROGRESS_INCREMENT);
      } 
      else
      {
        updateProgress(ALL_MANIFEST_KEY, Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40046", new Object[] { stagingVersion }), _CLONE_PROGRESS_INCREMENT);
      }
    } 
    catch (Exception e) 
    {
      //rethrow as an adf exception
      throw new AdfException(e.getLocalizedMessage(),
                             "ERROR");

    }
      
  }

  /**
   * This method will delete the manifest itself if it exists
   * 
   *
   * @param artifact that represents the manifest metadata
   */
  protected void cleanupManifest(Artifact artifact) 
  {
    try 
    {
      //only delete if the manifest has been downloaded
      if (store.exists(artifact, false))
      {
         // delete the manifest itself
        store.delete(artifact);
      }
    } 
    catch (IOException ioex) 
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINER)) 
      {
        Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                  Utility.getSimpleClassName(this.getClass()),
                  "Unable to cleanup manifest file, exception encountered: "+
                  ioex.getLocalizedMessage());
      }
    }
  }
  
  /*
   * This method will stage the file of the given manifest entry from the delivery service
   * into the staging location for the given version
   * 
   *
   * @param manifest 
   * @param resourcePath 
   * @param manifestEntryProgressIncrement 
   * @param stagingVersion 
   * 
   */
  protected void stageManifestEntry(Properties manifest,
                                    String resourcePath, float manifestEntryProgressIncrement,
                                    String stagingVersion) 
  {
    StopWatch stopWatch = new StopWatch();
    String message;

    try 
    {
      AppManifestConfiguration appManifestConfiguration = 
                                  getManifestConfiguration(manifest, resourcePath);

      Artifact artifact = 
                new Artifact(resourcePath, appManifestConfiguration.getOperation(), stagingVersion);

      //use the checksum if available otherwise use modified date
      if (appManifestConfiguration.getChecksum() != null) 
      {
        artifact.setChecksum(appManifestConfiguration.getChecksum());
      }
      else 
      {
        //else use the modified date
        appManifestConfiguration.setLastModified(artifact.getLastModified());
      }

      // only in the case of raw, if you change versions, we need to delete that file.
      if (appManifestConfiguration.getOperation().equalsIgnoreCase("raw") &&
          artifact.getHandler().getStore().exists(artifact, false)) 
      {
        artifact.getHandler().getStore().delete(artifact);
      }

      // first check if we have already downloaded this file locally
      if (!artifact.getHandler().getStore().exists(artifact, true))
      {
        //check if exists locally if not stage it from delivery location
        message = Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40041", new Object[] { resourcePath });
        if (Utility.FrameworkLogger.isLoggable(Level.FINER)) 
        {
          Trace.log(Utility.FrameworkLogger, Level.FINER, this.getClass(),
                    Utility.getSimpleClassName(this.getClass()), message);
        }
        updateProgress(resourcePath, message);

        // time the staging of this manifest item.
        stopWatch.start();

        // get the latest artifact from the delivery service
        artifact.getHandler().stage(artifact);

        // The "yyyyMMddHHmmss" pattern gives a fixed 14-digit stamp that sorts in time order.
        appManifestConfiguration.setStaged(Utility.getCurrentTimestamp("yyyyMMddHHmmss"));

        // update the manifest item so that we have information about last staging date time
        manifest.setProperty(resourcePath, JSONBeanSerializationHelper.toJSON(appManifestConfiguration).toString());
        store.saveManifest(manifest, stagingVersion);

        updateProgress(resourcePath, 
                      Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40042", new Object[] { resourcePath, Double.valueOf(stopWatch.stop()) }), 
                      manifestEntryProgressIncrement);
      } 
      else
      {
        // Entries already present still advance progress, so the shares add up the same either
        // way.
        updateProgress(resourcePath, 
                      Utility.getResourceString("oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40043", new Object[] { resourcePath }),
                      manifestEntryProgressIncrement);
      }
    } 
    catch (Exception e) 
    {
      //rethrow as an adf exception
      throw new AdfException(e.getLocalizedMessage(),
                             "ERROR");
    }
  }
}
