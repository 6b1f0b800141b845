/*
 * Holds the child element names that ContentDefinition checks and the integer view group IDs it
 * returns for each.
 */
package oracle.adfmf.container.metadata.shell.feature;

/**
 * Helper class for getting element types and view group type.
 */
public class ViewGroupHelper
{
  /**
   * The IDs are distinct ints 0 to 4; ContentDefinition returns -1 when none of the listed child
   * elements is present.
   */
  static public final int LOCAL_HTML_ID    = 0;
  static public final int REMOTE_URL_ID    = 1;
  static public final int NATIVE_VIEW_ID   = 2;
  static public final int AMX_VIEW_ID      = 3;
  static public final int AMX_TASKFLOW_ID      = 4;
  
  static public final String LOCAL_HTML_ELEMENT_NAME = "localHTML";
  static public final String REMOTE_URL_ELEMENT_NAME = "remoteURL";
  /**
   * The attribute of a remoteURL element that ContentDefinition reads as that view's location.
   */
  static public final String REMOTE_URL_ATTRIBUTE_NAME = "connection";
  static public final String NATIVE_VIEW_ELEMENT_NAME = "nativeview";
  static public final String AMX_VIEW_ELEMENT_NAME = "amx";
  static public final String AMX_TASKFLOW_ELEMENT_NAME = "amxtaskflow";
  static public final String ALLOW_DEVICE_ACCESS_ATTRIBUTE_NAME = "allowDeviceAccess";
}
