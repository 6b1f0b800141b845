package oracle.adfmf.container;

/**
 * Content of a feature that shows a remote URL (location: the URL resolved from the content's connection name).
 * The class names the view group type {@link FeatureContent#REMOTE_URL_ID} when the content is sent to
 * the container.
 */
public class RemoteUrlFeatureContent extends FeatureContent {

  public RemoteUrlFeatureContent() {
    super();
  }
}
