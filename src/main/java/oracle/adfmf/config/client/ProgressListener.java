package oracle.adfmf.config.client;

/**
 * Receives the progress of staging a configuration version.
 */
public interface ProgressListener {

  /**
   * Called for each step of staging.
   *
   * @param op the resource or operation being worked on
   * @param msg a message describing the step
   * @param percent the overall progress so far, from 0 to 100
   */
  void updateProgress(String op, String msg, float percent);
}
