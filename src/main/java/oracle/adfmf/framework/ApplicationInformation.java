package oracle.adfmf.framework;

import java.util.List;

/**
 * Describes the application: its identity, its features (FeatureInformation, framework features
 * first, in feature index order) and the feature shown at start.
 */
public interface ApplicationInformation {
  public String getId();

  public String getName();

  public String getVendor();

  public String getVersion();

  public String getListenerClass();

  /**
   * The id of the feature shown first, or null if no feature is available.
   */
  public String getDefaultFeature();

  public String getSpringboardFeature();

  /**
   * The FeatureInformation of every feature, index-aligned with getAllFeatureIds and
   * getAllFeatureNames.
   */
  public List getFeatures();

  public String[] getAllFeatureIds();

  public String[] getAllFeatureNames();
}
