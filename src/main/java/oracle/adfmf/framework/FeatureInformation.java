/*
 * Describes one feature of the application; the feature context manager keys contexts by getId,
 * creates them with getIndex and getName, and registers the getListenerClass listener.
 */
package oracle.adfmf.framework;

import oracle.adfmf.container.FeatureContent;
import oracle.adfmf.util.SecurityConstraintDefinition;

public interface FeatureInformation {
  public String getIcon();

  public String getId();

  public String getImage();

  public String getListenerClass();

  public String getName();

  public String getVersion();

  public boolean isAvailable();

  public boolean isShowOnSpringBoard();

  public String getCredentialType();

  public String getVendor();

  public boolean isDeviceAccess();

  public String getFarRootDirectory();

  public String getFarDirectory();

  public String getPublicHtmlDir();

  public boolean isShowOnNavigationBar();
  
  public SecurityConstraintDefinition getSecurityConstraintDefinition();

  /**
   * A framework feature counts as available even when isAvailable is false.
   */
  public boolean isFrameworkFeature();  
  
  /**
   * Passed as the virtual feature id when a context is created.
   */
  public int getIndex();

  public String[] getFeatureWhitelist();

  public FeatureContent getFeatureContent();

}
