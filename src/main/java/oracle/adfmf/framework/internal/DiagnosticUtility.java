/*
 * Reports JVM memory, processor and thread counts, system properties and per-feature state, as
 * text or maps for diagnostics. Each value is read from the runtime at the moment of the call.
 */
package oracle.adfmf.framework.internal;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import oracle.adfmf.Constants;
import oracle.adfmf.framework.FeatureContext;
import oracle.adfmf.framework.FeatureContextManager;
import oracle.adfmf.framework.FeatureContextManagerFactory;

public class DiagnosticUtility {
  public DiagnosticUtility() {
    super();
  }

  public long freeMemory() {
    return Runtime.getRuntime().freeMemory();
  }

  public int availableProcessors() {
    return Runtime.getRuntime().availableProcessors();
  }

  public void gc() {
    Runtime.getRuntime().gc();
  }

  public long maxMemory() {
    return Runtime.getRuntime().maxMemory();
  }

  /**
   * Computed from two separate Runtime reads.
   */
  public long usedMemory() {
    return totalMemory() - freeMemory();
  }

  /**
   * Counts estimated live threads in the current thread's group.
   */
  public int activeThreads() {
    return Thread.activeCount();
  }

  public long totalMemory() {
    return Runtime.getRuntime().totalMemory();
  }

  public String getProperties() {
    StringBuffer sb = new StringBuffer();
    sb.append("Properties:\n");
    Properties props = System.getProperties();
    Enumeration names = props.propertyNames();
    while (names.hasMoreElements()) {
      String name = (String)names.nextElement();
      sb.append("\t").append(name).append("\t").append(props.get(name)).append("\n");
    }
    return sb.toString();
  }

  public HashMap getFeatureDiagnostics() {
    FeatureContextManager fcm =
      FeatureContextManagerFactory.getInstance();
    // Falls back to the standard startup features when no application information exists. Only
    // features with a context and a non-null id are included, keyed by that id.
    String[] featureIds = Constants.STANDARD_STARTUP_FRAMEWORK_FEATURES;
    if (fcm.getApplicationInformation() != null)
          featureIds = fcm.getApplicationInformation().getAllFeatureIds();
    HashMap ret = new HashMap();
    for (int i = 0; i < featureIds.length; i++) {
      HashMap map = new HashMap();
      FeatureContext featureContext =
        fcm.getFeatureContext(featureIds[i]);
      if (featureContext != null && featureContext.getId() != null) {
        map.put("index", new Integer(featureContext.getIndex()));
        map.put("name", featureContext.getName());
        if (featureContext.getCurrentState() != null)
          map.put("currentState", featureContext.getCurrentState());
        else
          map.put("currentState", "null");
        ret.put(featureContext.getId(), map);
      }
    }
    return ret;
  }

  /**
   * Lists memory, processor count and properties only; used memory, thread count and feature
   * diagnostics are left out.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("totalMemory\t").append(totalMemory()).append("\n");
    sb.append("freeMemory\t").append(freeMemory()).append("\n");
    sb.append("maxMemory\t").append(maxMemory()).append("\n");
    sb.append("availableProcessors\t").append(availableProcessors()).append("\n");
    sb.append(getProperties());
    return sb.toString();
  }
}
