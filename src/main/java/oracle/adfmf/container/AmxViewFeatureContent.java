package oracle.adfmf.container;

/**
 * Content of a feature that shows an AMX page (location: the page file).
 * The class names the view group type {@link FeatureContent#AMX_VIEW_ID} when the content is sent to
 * the container.
 */
public class AmxViewFeatureContent extends FeatureContent {

  public AmxViewFeatureContent() {
    super();
  }
}
