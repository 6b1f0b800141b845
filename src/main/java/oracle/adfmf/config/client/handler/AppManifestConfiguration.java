package oracle.adfmf.config.client.handler;

/**
 * One entry of a version manifest (manifest.properties), stored as JSON under the resource
 * path: how the resource is staged and how a staged copy is validated.
 */
public class AppManifestConfiguration {
  private String operation = null;
  private String checksum = null;
  private String lastModified = null;
  private String staged = null;

  public AppManifestConfiguration() {
    super();
  }

  /**
   * @return the artifact type that stages the resource, e.g. "raw" or "clone"
   */
  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  /**
   * @return the MD5 checksum of the resource, or null to validate by the modification time
   */
  public String getChecksum() {
    return checksum;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  /**
   * @return when the delivered resource was last modified, in milliseconds
   */
  public String getLastModified() {
    return lastModified;
  }

  public void setLastModified(String lastModified) {
    this.lastModified = lastModified;
  }

  /**
   * @return when the resource was staged, as yyyyMMddHHmmss; null if not staged yet
   */
  public String getStaged() {
    return staged;
  }

  public void setStaged(String staged) {
    this.staged = staged;
  }
}
