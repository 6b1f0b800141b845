/*
 * Builds the feature information the container exposes for a feature packaged in a FAR. It copies
 * identity, icon, directory and display settings out of a FeatureDefinition and, when one is
 * given, its FeatureReferenceDefinition. Each constructor fills the inherited fields, picks the
 * feature content and, for non-framework features, sets availability from the lifecycle state, the
 * constraints and whether content was found. It then computes a class path. Class paths are cached
 * per root directory through EmbeddedApplicationInformation, so the entries for the application
 * controller directory are built once and reused. When serialized, the object labels itself as
 * FeatureInformationImpl and drops its class path and null values.
 */
package oracle.adfmf.container;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.adfmf.application.LifeCycleStateModel;
import oracle.adfmf.container.metadata.ContainerMetaDataManager;
import oracle.adfmf.container.metadata.shell.application.FeatureReferenceDefinition;
import oracle.adfmf.container.metadata.shell.feature.ContentDefinition;
import oracle.adfmf.container.metadata.shell.feature.FeatureDefinition;
import oracle.adfmf.container.metadata.shell.feature.constraint.ConstraintDefinition;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.FeatureInformationImpl;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.PostJSONSerializable;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.StorageLocations;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Provides feature information for features delivered via embedded FARs.
 */
public class EmbeddedFeatureInformation extends FeatureInformationImpl
  implements PostJSONSerializable {
  /**
   * Returned by findCredentialType when there is no definition or it has no "credentials"
   * attribute.
   */
  private static final String DEFAULT_CREDENTIAL_TYPE = "none";
  /**
   * Ordered directory and jar paths, with feature entries ahead of framework entries; modifyJSON
   * keeps it out of the JSON.
   */
  protected String[] classPath = null;

  protected FeatureDefinition fd;
  protected FeatureReferenceDefinition frd;


  /**
   * Builds information for a feature the application references; the reference supplies device
   * access, index and the navigation bar and springboard flags.
   */
  public EmbeddedFeatureInformation(FeatureDefinition fd,
                                    FeatureReferenceDefinition frd) {


    if(fd == null || frd == null) {

      Trace.log(Utility.FrameworkLogger, Level.SEVERE,
          EmbeddedFeatureInformation.class, "constructor",
          "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40038");

      this.showOnNavigationBar = frd.isShowOnNavigationBar();
      this.showOnSpringBoard = frd.isShowOnSpringBoard();
      this.available = false;
    }


    String credentialTypeKey =
    SecurityUtil.getCredentialKeyForFeatureId(fd.getId());
    // fd must be assigned before findCredentialType, getContentForNonFrameworkFeature and
    // computeClassPath run, because all of them read it.
    this.fd = fd;
    this.frd = frd;
    credentialType = findCredentialType();
    farDirectory = fd.getFARDir();
    farRootDirectory = fd.getFARRoot();
    frameworkFeature = false;
    // Content must be set before isConstraintsSatisfied runs at the end, since a null content
    // makes the feature unavailable.
    featureContent = getContentForNonFrameworkFeature();
    icon = fd.getIcon();
    id = fd.getId();
    image = fd.getImage();
    listenerClass = fd.getListenerClass();
    name = fd.getName();
    securityConstraintDefinition =
        SecurityUtil.getLoginConnectionDefinition(fd.getId(), credentialTypeKey,
                                                  credentialTypeKey != null);
    publicHtmlDir = fd.getPublicHtmlDir();
    vendor = fd.getVendor();
    version = fd.getVersion();
    if (frd != null) {
      deviceAccess = frd.hasDeviceAccess();
      index = frd.getIndex();
      showOnNavigationBar = frd.isShowOnNavigationBar();
      showOnSpringBoard = frd.isShowOnSpringBoard();
    }
    // Runs after every field is set because it reads frameworkFeature and featureContent.
    available = isConstraintsSatisfied();

    // compute the class path

    setClassPath(computeClassPath());

  }


  /**
   * Builds information for a feature with no application reference: the caller supplies the index,
   * device access is granted, and the feature is hidden from both the navigation bar and the
   * springboard.
   */
  public EmbeddedFeatureInformation(int index, FeatureDefinition fd) {
    String credentialTypeKey =
      SecurityUtil.getCredentialKeyForFeatureId(fd.getId());
    this.fd = fd;

    credentialType = findCredentialType();
    deviceAccess = true;
    this.index = index;
    farDirectory = fd.getFARDir();
    farRootDirectory = fd.getFARRoot();
    frameworkFeature = false;
    featureContent = getContentForNonFrameworkFeature();
    icon = fd.getIcon();
    id = fd.getId();
    image = fd.getImage();
    listenerClass = fd.getListenerClass();
    securityConstraintDefinition =
        SecurityUtil.getLoginConnectionDefinition(fd.getId(), credentialTypeKey,
                                                  credentialTypeKey != null);
    showOnNavigationBar = false;
    showOnSpringBoard = false;
    name = fd.getName();
    publicHtmlDir = fd.getPublicHtmlDir();
    vendor = fd.getVendor();
    version = fd.getVersion();
    available = isConstraintsSatisfied();

    // compute the class path

    setClassPath(computeClassPath());

  }

  /**
   * Builds a framework feature with no FAR definition, so fd stays null and findCredentialType
   * yields "none". available stays false because isConstraintsSatisfied is not called here. Both
   * directory fields point at the shared FAR directory, and the class path holds only framework
   * entries.
   */
  public EmbeddedFeatureInformation(int index, String id) {
    // this is a special framework feature; the page it loads is chosen
    // from its id by getContentForFrameworkFeature

    available = false;
    frameworkFeature = true;
    credentialType = findCredentialType();
    deviceAccess = true;
    this.index = index;
    this.id = id;
    icon = Utility.getStorageLocations().getDefaultIconFileLocation();
    image = Utility.getStorageLocations().getDefaultImageFileLocation();
    farDirectory =
        Utility.getStorageLocations().getFarDirectory();
    farRootDirectory =
        Utility.getStorageLocations().getFarDirectory();
    featureContent = getContentForFrameworkFeature(this.id);
    name = id;
    securityConstraintDefinition = null;
    listenerClass = "";
    this.showOnNavigationBar = false;
    this.showOnSpringBoard = false;
    publicHtmlDir =
        "FARs/OracleStandardADFmfUiComponents/public_html";
    vendor = "Oracle";
    version = "1.2";

    // compute the class path

    setClassPath(computeFrameworkClassPath());

  }

  /**
   * Constructs and returns the class path for this framework feature.
   *
   * @return class path
   */
  public static String[] computeFrameworkClassPath() {
    List cp = new ArrayList();
    StorageLocations sl = Utility.getStorageLocations();


    String appRoot = sl.getAppControllerDirectory();

    // The cache is keyed by the application controller directory. On a miss the list is built as
    // the active directory, then the root, then every jar found under the root, and stored, so
    // later calls return that same list.
    List classPath =
      EmbeddedApplicationInformation.getClassPaths(appRoot);
    if (classPath == null) {
      cp.add(sl.getActiveDirectory());
      cp.add(appRoot);
      addJars(new File(appRoot), cp);

      EmbeddedApplicationInformation.putClassPaths(appRoot, cp);
    } else {
      cp = classPath;
    }

    // toArray copies the entries into a new array, so callers never hold the cached list itself.
    return (String[])cp.toArray(new String[0]);
  }

  /**
   * Adds jar files to the class path. It walks the given directory and adds all
   * the jars it finds to the given list.
   *
   * @param root
   * @param cp class path
   */
  private static void addJars(File root, List cp) {
    // A null root, or a path that listFiles cannot read as a directory, adds nothing.
    if (root == null) {
      return;
    }

    File[] files = root.listFiles();
    if (files == null) {
      return;
    }

    // Walks depth first, recursing into each subdirectory as it is met; File.listFiles guarantees
    // no order, so the order of jars can vary.
    for (File file : files) {
      if (file.isDirectory()) {
        addJars(file, cp);
      } else if (file.isFile() && (file.getName().endsWith(".jar"))) {
        cp.add(file.getAbsolutePath());
      }
    }
  }

  /**
   * Returns the class path of this feature.
   *
   * @return class path
   */
  public String[] getClassPath() {
    return classPath;
  }

  @Override
  public FeatureContent getFeatureContent() {
    return featureContent;
  }

  @Override
  public JSONObject modifyJSON(JSONObject json) {
    // Labels the JSON with the base class name instead of this subclass; if put throws, the key is
    // simply absent.
    try {
      json.put(".type", FeatureInformationImpl.class.getName());
    } catch (JSONException e) {
    }

    // remove the classPath

    removeJSONElement(json, "classPath");

    // remove any null elements in the JSONObject that is returned
    // to the Server.

    JSONBeanSerializationHelper.removeNullsFromJSON(json,
                                                    JSONObject.getNames(json));

    return json;
  }

  public void setClassPath(String[] cp) {
    classPath = cp;
  }

  /**
   * Constructs and returns the class path for this feature. Feature classes
   * will be included before the application classes.
   *
   * @return array of class path elements
   */
  private String[] computeClassPath() {

    List cp = new ArrayList();
    StringBuffer sb = new StringBuffer();

    String farDir = fd.getFARDir();

    // An empty FAR directory gives a class path of framework entries only.
    if (Utility.isNotEmpty(farDir)) {
      // For example, a FAR directory of "/data/FARs" and a farDir of "Feature1" give the root
      // "/data/FARs/Feature1", which is also the cache key.
      sb.append(Utility.getStorageLocations().getFarDirectory()).append("/").append(farDir);

      String farRoot = sb.toString();

      // calculate cp for the feature and cache it if not already done

      List classPaths =
        EmbeddedApplicationInformation.getClassPaths(farRoot);
      if (classPaths == null) {
        cp.add(farRoot);
        addJars(new File(farRoot), cp);
        EmbeddedApplicationInformation.putClassPaths(farRoot, cp);
      } else {
        cp = classPaths;
      }
    }

    // add framework class paths

    if (!isFrameworkFeature()) {
      String[] frameworkCP = computeFrameworkClassPath();
      // Appended after the feature entries, so a class present in both is found in the feature
      // first; a null array adds nothing.
      for (int i = 0; frameworkCP != null && i < frameworkCP.length; i++) {
        cp.add(frameworkCP[i]);
      }
    }

    return (String[])cp.toArray(new String[0]);
  }

  /**
   * Only the id "_HIDDEN_BACKGROUND_FEATURE_" gets the backchannel page; any other id, including
   * null or empty, gets the blank page.
   */
  private static FeatureContent
    getContentForFrameworkFeature(String id) {
    FeatureContent fc = new LocalHtmlFeatureContent();
    if (Utility.isNotEmpty(id) &&
        id.equals("_HIDDEN_BACKGROUND_FEATURE_")) {
      fc.setLocation("/adf.backchannel.html");
    } else {
      fc.setLocation("/adf.blank.html");
    }
    return fc;
  }

  /**
   *
   * @return null if content cannot be determined
   */
  private FeatureContent getContentForNonFrameworkFeature() {
    // Maps the view group type of the first usable content definition to a content subclass.
    // NATIVE_VIEW_ID and unknown types fall to default, giving null, which later makes the feature
    // unavailable.
    FeatureContent fc = null;
    ContentDefinition cd = null;
    if ((cd = getContentDefinition()) != null) {

      switch (cd.getViewGroupType()) {
      case FeatureContent.LOCAL_HTML_ID: {
        fc = new LocalHtmlFeatureContent();
        break;
      }
      case FeatureContent.REMOTE_URL_ID: {
        fc = new RemoteUrlFeatureContent();
        break;
      }
      case FeatureContent.AMX_VIEW_ID: {
        fc = new AmxViewFeatureContent();
        break;
      }
      case FeatureContent.AMX_TASKFLOW_ID:{
        fc = new AmxTaskFlowFeatureContent();
        break;
       }

      default:
        fc = null;
      }

      if (fc != null) {
        fc.setIncludesFiles(cd.getIncludesFiles());
        fc.setParameters(cd.getParameters());
        fc.setShowNavigationButtons(cd.isShowNavigationButtons());
        if (fc instanceof RemoteUrlFeatureContent) {
          // For remote content the definition's location holds a connection name, which is
          // resolved to a URL through the connections definition.
          fc.setLocation(getRemoteUrl(cd.getLocation()));
        } else {
          fc.setLocation(cd.getLocation());
        }

      }
    }
    return fc;
  }

  private String getRemoteUrl(String connectionName) {
    return ContainerMetaDataManager.getConnectionsDefinition().getRemoteUrl(connectionName);
  }

  private void removeJSONElement(JSONObject json, String key) {
    // Any failure during removal is ignored, leaving the JSON as it was.
    try {
      json.remove(key);
    } catch (Throwable t) {
      // do nothing
    }
  }

  /**
   * Returns the "credentials" attribute of the definition, or "none" when fd is null (the
   * framework constructor) or the attribute is absent.
   */
  protected String findCredentialType() {
    String result = DEFAULT_CREDENTIAL_TYPE;
    if (fd != null) {
      String temp = (String)fd.getAttributeValue("credentials");
      if (temp != null) {
        result = temp;
      }
    }
    return result;
  }

  /**
   * @return List<ConstraintDefinition>
   */
  protected List getConstraints() {
    return fd.getConstraints();
  }

  /**
   * The first "content" child that is a valid view group and whose constraints pass wins, and
   * later children are ignored; the result is null if none qualifies or fd is null.
   */
  protected ContentDefinition getContentDefinition() {
    ContentDefinition result = null;
    if (fd != null) {
      Iterator i = fd.getChildDefinitions("content").iterator();
      while (i.hasNext()) {
        ContentDefinition temp =
          new ContentDefinition((XmlAnyDefinition)i.next());
        if (temp.isValidViewGroup() && temp.isConstraintsSatisfied()) {
          result = temp;
          break;
        }
      }
    }
    return result;
  }

  protected FeatureDefinition getFeatureDefinition() {
    return fd;
  }

  /**
   * Determines if the constraints for this feature definition are satisfied.
   * If the application lifecycle has reached the seventh state or later, or
   * evaluating a constraint throws, the feature is treated as unavailable.
   *
   * @return true when the constraints have been satisfied and the feature has
   *         content, false otherwise or if any exceptions occur
   */
  protected boolean isConstraintsSatisfied() {
    boolean result = true;

    // Framework features skip the lifecycle and constraint checks but still need content at the
    // end.
    if (!frameworkFeature) {
      try {
        List lifecycleStates =
          Arrays.asList(LifeCycleStateModel.APPLICATION_LIFECYCLE_STATE_NAMES);

        // Compares positions in the state name list: a current state at or past the STOP entry
        // makes the feature unavailable. An unknown state has index -1, which is below any real
        // position, so its constraints are evaluated.
        if (lifecycleStates.indexOf(FeatureContextManagerFactory.getInstance().getCurrentState()) >=
            lifecycleStates.indexOf(LifeCycleStateModel.APPLICATION_LIFECYCLE_STATE_NAMES[LifeCycleStateModel.STOP])) {
          result = false;
        } else {
          Iterator i = getConstraints().iterator();
          // Stops at the first constraint that fails; an empty constraint list leaves the result
          // true.
          while (i.hasNext() && result) {
            result &= ((ConstraintDefinition)i.next()).evaluateConstraint();
          }
        }

      } catch (Throwable t) {
        result = false;
      }
    }

    result = (result && (featureContent != null));

    return result;
  }

}
