/*
 * Answers ResourceBundle lookups for the informational ADF-MF-40xxx IDs from one fixed table, in
 * the same way as the error bundles. getBundle creates the instance through the public
 * constructor, and ListResourceBundle builds its key map from getContents on the first lookup. A
 * key absent here goes to the parent bundle, if there is one; otherwise ResourceBundle.getObject
 * throws MissingResourceException.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * This is the base bundle for the informational messages shared by the framework
 * (ADF-MF-40xxx of the framework, channel and configuration code), loaded by
 * ResourceBundle.getBundle using this class name. The key of each row is the message ID seen in
 * the output; {n} marks the arguments the callers pass.
 */
public class SharedInfoBundle
  extends ListResourceBundle
{
  /**
   * getBundle creates class-based bundles through a public no-argument constructor.
   */
  public SharedInfoBundle()
  {
  }

  /**
   * Texts take up to four arguments, {0} to {3}, as in ADF-MF-40021. ADF-MF-40035 is nothing but a
   * pattern, so the arguments ("show", "1") give "show(1);". Every key here is a distinct non-null
   * String; if a key were repeated, only its later row would be kept.
   */
  static final Object[][] contents =
  {
    {"ADF-MF-40004", "The first startup feature is expected to be {0}."},
    {"ADF-MF-40007", "Handling a request."},
    {"ADF-MF-40008", "Initializing feature {0}."},
    {"ADF-MF-40009", "Feature {0} is initialized."},
    {"ADF-MF-40010", "Processing the request with {0}."},
    {"ADF-MF-40011", "The request was processed; response: {0}"},
    {"ADF-MF-40012", "The control channel {0} is established."},
    {"ADF-MF-40013", "Unable to establish the control channel {0} (attempt {1}): {2}"},
    {"ADF-MF-40014", "Unable to create the feature context: {0}"},
    {"ADF-MF-40018", "Feature {0} is not available."},
    {"ADF-MF-40019", "Feature {0} is not available; the request is handled anyway."},
    {"ADF-MF-40020", "The message was not handled: {0}"},
    {"ADF-MF-40021", "Unable to open channel {0} (attempt {1} of {2}): {3}"},
    {"ADF-MF-40022", "Channel {0} could not be opened."},
    {"ADF-MF-40023", "Channel {0} is open."},
    {"ADF-MF-40024", "Unable to read the whitelist entries of feature {0}: {1}"},
    {"ADF-MF-40025", "Unable to evaluate the constraint expression {0}."},
    {"ADF-MF-40026", "Startup feature {0} is registered."},
    {"ADF-MF-40027", "Startup feature {0} could not be created."},
    {"ADF-MF-40028", "{0}: no feature context was created for the startup feature {1}."},
    {"ADF-MF-40029", "{0}: the feature context of the startup feature {1} was created."},
    {"ADF-MF-40030", "{0}: the feature context of feature {1} was created."},
    {"ADF-MF-40031", "Feature {0} is available."},
    {"ADF-MF-40032", "Feature {0} is not available."},
    {"ADF-MF-40033", "Unable to read the feature reference {0}; it is skipped."},
    {"ADF-MF-40034", "Releasing feature {0}."},
    {"ADF-MF-40035", "{0}({1});"},
    {"ADF-MF-40038", "The feature definition or the feature reference is missing."},
    {"ADF-MF-40041", "{0} is not staged yet; staging it."},
    {"ADF-MF-40042", "Staged {0} in {1} ms."},
    {"ADF-MF-40043", "{0} is already staged."},
    {"ADF-MF-40044", "Staging the application for version {0}."},
    {"ADF-MF-40045", "Staged the application for version {0} in {1} ms."},
    {"ADF-MF-40046", "The application for version {0} is already staged."},
    {"ADF-MF-40047", "The configuration was staged in {0} ms."},
    {"ADF-MF-40052", "Downloading the catalog."},
    {"ADF-MF-40053", "Downloaded the catalog in {0} ms."},
    {"ADF-MF-40054", "Feature {0} was activated without security information."},
    {"ADF-MF-40056", "No style sheets are defined for the skin family {0}, version {1}."},
    {"ADF-MF-40156", "Unable to read the file or folder {0}; it is skipped."},
  };

  /**
   * ListResourceBundle calls this once per instance, when it first needs its lookup map.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array without a copy, so every instance reads the same rows.
    return contents;
  }
}
