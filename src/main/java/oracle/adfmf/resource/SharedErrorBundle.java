package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * This is the base bundle for the error messages shared by the framework (ADF-MF-10xxx and part
 * of ADF-MF-11xxx), loaded by ResourceBundle.getBundle using this class name. The key of each row
 * is the message ID seen in the output; {n} marks the arguments the callers pass.
 */
public class SharedErrorBundle
  extends ListResourceBundle
{
  /**
   * getBundle creates class-based bundles through a public no-argument constructor.
   */
  public SharedErrorBundle()
  {
  }

  static final Object[][] contents =
  {
    {"ADF-MF-10012", "A null throwable cannot be wrapped in an exception."},
    {"ADF-MF-10020", "Unable to create an array of {0} with {1} elements."},
    {"ADF-MF-10024", "A null logger was passed to the logging call; the message is not logged."},
    {"ADF-MF-10025", "A null resource bundle class was passed to the logging call."},
    {"ADF-MF-10026", "A null calling class was passed to the logging call."},
    {"ADF-MF-10049", "Unable to establish the control channel {0}."},
    {"ADF-MF-10054", "The required attribute {0} is missing."},
    {"ADF-MF-11071", "Unable to send a message on channel {0}; the channel is lost: {1}"},
    {"ADF-MF-11072", "Unable to handle the incoming message: {0}"},
    {"ADF-MF-11073", "Invalid argument: {0} must not be null or empty."},
    {"ADF-MF-11074", "No feature with the id {0} was found."},
    {"ADF-MF-11075", "No feature with the name {0} was found."},
    {"ADF-MF-11076", "Unknown push notification event type {0}."},
    {"ADF-MF-11079", "Version {0} is locked and cannot be changed."},
    {"ADF-MF-11080", "Artifact {0} of version {1} is not staged."},
    {"ADF-MF-11081", "The staged copy of artifact {0} of version {1} does not match the active copy."},
    {"ADF-MF-11082", "The checksum of artifact {0} does not match."},
    {"ADF-MF-11083", "Artifact {0} is older than its manifest entry."},
    {"ADF-MF-11084", "Artifact {0} of version {1} already exists."},
    {"ADF-MF-11085", "Unable to stage artifact {0}: {1}"},
    {"ADF-MF-11086", "Unable to create the file {0}: {1}"},
    {"ADF-MF-11087", "Unable to write artifact {0} to the file {1}."},
    {"ADF-MF-11088", "Unable to extract the entry {0} to the file {1}."},
    {"ADF-MF-11089", "Unable to read the catalog versions from {0}: {1}"},
    {"ADF-MF-11090", "Unable to read the catalog from {0}: {1}"},
    {"ADF-MF-11093", "Unable to read the sandboxes from {0}: {1}"},
    {"ADF-MF-11095", "The expression {0} is not an EL expression of the form #'{'scope.key'}'."},
    {"ADF-MF-11096", "The expression {0} is not a valid EL expression."},
    {"ADF-MF-11097", "The expression {0} does not refer to applicationScope or preferenceScope."},
    {"ADF-MF-11098", "Unable to add the listener {0} to the data provider {1}: {2}"},
  };

  protected Object[][] getContents()
  {
    return contents;
  }
}
