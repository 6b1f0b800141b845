package oracle.adfmf.container;

/**
 * Content of a feature that shows an AMX task flow (location: the task flow file and id).
 * The class names the view group type {@link FeatureContent#AMX_TASKFLOW_ID} when the content is sent to
 * the container.
 */
public class AmxTaskFlowFeatureContent extends FeatureContent {

  public AmxTaskFlowFeatureContent() {
    super();
  }
}
