/*
 * Describes what a feature displays: a location, whether navigation buttons show, parameters and
 * included files. Constants name each kind of content and its metadata element and attribute
 * names. EmbeddedFeatureInformation switches on the integer IDs to pick a subclass, and the JSON
 * form drops every null-valued entry.
 */
package oracle.adfmf.container;

import java.util.HashMap;

import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.PostJSONSerializable;
import oracle.adfmf.framework.contract.adf.NameValuePair;
import oracle.adfmf.json.JSONObject;

public class FeatureContent implements PostJSONSerializable {
  
  /**
   * These IDs are compared with ContentDefinition.getViewGroupType; the switch in
   * EmbeddedFeatureInformation has no case for NATIVE_VIEW_ID, so such content yields no
   * FeatureContent.
   */
  public static final int LOCAL_HTML_ID = 0;
  public static final int REMOTE_URL_ID = 1;
  public static final int NATIVE_VIEW_ID = 2;
  public static final int AMX_VIEW_ID = 3;
  public static final int AMX_TASKFLOW_ID = 4;

  public static final String FILE_ATTRIBUTE_NAME = "file";
  public static final String HTML_URL_ATTRIBUTE_NAME = "url";
  public static final String REMOTE_URL_ATTRIBUTE_NAME = "connection";
  public static final String SHOW_NAVIGATION_BUTTONS = "showNavButtons";

  public static final String LOCAL_HTML_ELEMENT_NAME = "localHTML";
  public static final String REMOTE_URL_ELEMENT_NAME = "remoteURL";
  public static final String NATIVE_VIEW_ELEMENT_NAME = "nativeview";
  public static final String AMX_VIEW_ELEMENT_NAME = "amx";
  public static final String AMX_TASKFLOW_ELEMENT_NAME = "amxtaskflow";

  public static final String ALLOW_DEVICE_ACCESS_ATTRIBUTE_NAME =
    "allowDeviceAccess";
  
  /**
   * Fields that stay null until a setter runs are removed from the JSON by modifyJSON.
   */
  protected String location = null;
  protected boolean showNavigationButtons = false;
  protected NameValuePair[] parameters = null;
  /**
   * Raw map filled from ContentDefinition.getIncludesFiles by EmbeddedFeatureInformation.
   */
  protected HashMap includesFiles = null;
  
  public FeatureContent() {
    super();
  }
  
  public String getLocation() {
    return location;
  }
  
  public void setLocation( String location ) {
    this.location = location;
  }
  
  public boolean isShowNavigationButtons() {
    return showNavigationButtons;
  }
  
  public void setShowNavigationButtons( boolean showNavigationButtons ) {
    this.showNavigationButtons = showNavigationButtons;
  }
  
  public NameValuePair[] getParameters() {
    return parameters;
  }
  
  public void setParameters( NameValuePair[] nvs ) {
    parameters = nvs;
  }
  
  public HashMap getIncludesFiles(){
    return includesFiles;
  }
  
  public void setIncludesFiles(HashMap includesFiles){
    this.includesFiles = includesFiles;
  }

  @Override
  public JSONObject modifyJSON( JSONObject json ) {
    // Passes every key in the object so that each one whose value is null is removed before the
    // JSON is returned.
    JSONBeanSerializationHelper.removeNullsFromJSON( json, JSONObject.getNames( json ) );
    return json;
  }
}
