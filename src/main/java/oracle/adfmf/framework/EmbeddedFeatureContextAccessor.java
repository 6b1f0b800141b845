package oracle.adfmf.framework;

import oracle.adfmf.framework.model.AdfELContext;

/**
 * Access to a feature context of the embedded VM, which also owns the EL context of the feature.
 */
public interface EmbeddedFeatureContextAccessor extends FeatureContextAccessor {
  /**
   * The EL context of the feature.
   */
  public AdfELContext getAdfELContext();
}
