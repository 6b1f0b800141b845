package oracle.adfmf.container;

/**
 * Content of a feature that shows a local HTML page of the feature (location: the page, relative to the feature's public_html).
 * The class names the view group type {@link FeatureContent#LOCAL_HTML_ID} when the content is sent to
 * the container.
 */
public class LocalHtmlFeatureContent extends FeatureContent {

  public LocalHtmlFeatureContent() {
    super();
  }
}
