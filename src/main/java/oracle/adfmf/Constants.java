package oracle.adfmf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Constants shared by the framework.
 */
public final class Constants
{
  /**
   * The framework features started before any application feature. The index of an id is the
   * channel it is bound to: the control channel comes first, then the channel back to the
   * container, then the hidden feature that runs background work.
   */
  public static final String[] STANDARD_STARTUP_FRAMEWORK_FEATURES =
    { "_Control_Channel_", "_EMBEDDED_TO_NATIVE_FEATURE_", "_HIDDEN_BACKGROUND_FEATURE_" };

  /**
   * The namespaces of the XML Schema language, used to find the schema elements
   * (import, include, ...) of a schema document.
   */
  public static final List SCHEMA_NS_LIST =
    Collections.unmodifiableList(Arrays.asList(new String[] { "http://www.w3.org/2001/XMLSchema" }));

  private Constants()
  {
  }
}
