/*
 * Answers ResourceBundle lookups for the data-control, binding, web-service and framework error
 * IDs from one fixed table of key/text pairs. ResourceBundle.getBundle creates the instance by
 * class name through the public constructor. getContents then hands the static table to
 * ListResourceBundle, which builds its own key-to-text map from it the first time an instance is
 * asked for a key. A key missing from the table is looked up in the parent bundle, if there is
 * one. When no bundle in the chain has the key, ResourceBundle.getObject throws
 * MissingResourceException.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * This is the base bundle for the ADF-MF-11xxx error messages of the data controls, bindings,
 * web services and framework API, loaded by ResourceBundle.getBundle using this class name. The
 * key of each row is the message ID seen in the output; {n} marks the arguments the callers pass.
 */
public class CDCErrorBundle
  extends ListResourceBundle
{
  /**
   * getBundle creates class-based bundles through a public no-argument constructor.
   */
  public CDCErrorBundle()
  {
  }

  /**
   * Each row is a key followed by its text. ListResourceBundle needs the key to be a String and
   * neither element to be null, or building its lookup map fails. Rows go into a hash map, so
   * their order has no effect, and a repeated key would keep only its later row. The number in
   * braces, not its position, picks the argument: with arguments ("Rate", "-1") the ADF-MF-11031
   * text reads "The value -1 of the attribute Rate is not valid." An ID such as ADF-MF-11085 also
   * appears in another bundle class with other text, and each lookup answers from the bundle it
   * was obtained from.
   */
  static final Object[][] contents =
  {
    {"", "The operation {0} failed: {1}"},
    {"ADF-MF-11002", "Unable to read the binding registry {0}."},
    {"ADF-MF-11005", "Method parameter value: {0}"},
    {"ADF-MF-11012", "The data provider of the web service data control is null."},
    {"ADF-MF-11013", "The data provider of the web service data control is not a web service object."},
    {"ADF-MF-11015", "Unable to load the property {0} of the SOAP response: {1}"},
    {"ADF-MF-11016", "Unable to create the operation: the data control has no definition."},
    {"ADF-MF-11018", "Unable to open the connection {0}: {1}"},
    {"ADF-MF-11019", "Unable to write the payload of the operation {0}: the connection has no output stream."},
    {"ADF-MF-11020", "The operation {0} returned a SOAP fault: {1} {2}"},
    {"ADF-MF-11022", "Unable to open the HTTP connection: {0}"},
    {"ADF-MF-11023", "The HTTP request failed: {0} {1}"},
    {"ADF-MF-11024", "No HTTP service connection is available."},
    {"ADF-MF-11025", "Unable to resolve the variable {0}."},
    {"ADF-MF-11031", "The value {1} of the attribute {0} is not valid."},
    {"ADF-MF-11033", "Unable to get a picture from the camera."},
    {"ADF-MF-11043", "No page definition is mapped to the page {0}."},
    {"ADF-MF-11044", "No usage of the data control {0} is defined."},
    {"ADF-MF-11045", "Unable to load the data control configuration for {0}."},
    {"ADF-MF-11046", "The data control {0} is not defined in the data control configuration."},
    {"ADF-MF-11047", "Unable to create the factory of the data control {0}."},
    {"ADF-MF-11048", "The data control {0} was created for the id {1}."},
    {"ADF-MF-11049", "Unable to load the data control {0}: {1}"},
    {"ADF-MF-11053", "Unable to convert a value of type {0} to {1}."},
    {"ADF-MF-11054", "Expected a value of type {0} but found {1}."},
    {"ADF-MF-11062", "The web service returned the status {0}: {1}"},
    {"ADF-MF-11069", "Unable to read the connection reference."},
    {"ADF-MF-11070", "Unable to load the class {0} of the managed bean {1}; the bean definition ({2}, scope {3}) is ignored."},
    {"ADF-MF-11077", "Unable to load the type {0} of the variable {1}; java.lang.Object is used."},
    {"ADF-MF-11078", "The bean method failed with {0}: {1}"},
    {"ADF-MF-11085", "Unable to read the connection reference {0}."},
    {"ADF-MF-11089", "The row keys of the collection {0} are not strings."},
    {"ADF-MF-11090", "Unknown range qualifier; expected \"previous\" or \"next\"."},
    {"ADF-MF-11091", "Unknown directory type."},
    {"ADF-MF-11099", "Unable to map a value of the SOAP response."},
    {"ADF-MF-11100", "Unsupported SOAP version {0}."},
    {"ADF-MF-11109", "Unable to encrypt the database: {0}"},
    {"ADF-MF-11110", "Unable to decrypt the database: {0}"},
    {"ADF-MF-11111", "Unable to introspect the bean class {0}."},
    {"ADF-MF-11112", "Unable to set the value {0} of the attribute {1} on the bean {2}."},
    {"ADF-MF-11113", "Unable to read the attribute {0} of the bean {1}."},
    {"ADF-MF-11114", "No accessor attribute {0} is defined for the bean {1}."},
    {"ADF-MF-11115", "No bean definition {0} was found."},
    {"ADF-MF-11117", "Unable to create an instance of {0}."},
    {"ADF-MF-11118", "An array of {0} needs an attribute name."},
    {"ADF-MF-11119", "The root bean {0} must not be an array."},
    {"ADF-MF-11121", "The container utilities method {0} failed: {1}"},
    {"ADF-MF-11123", "The event is neither a property change event nor a provider change event."},
    {"ADF-MF-11128", "No tree binding {0} exists in the binding container {1}."},
    {"ADF-MF-11129", "The binding container is not available."},
    {"ADF-MF-11130", "The binding context is not available."},
    {"ADF-MF-11131", "No connection {0} was found; the known connections are: {1}"},
    {"ADF-MF-11133", "No connection {0} was found; no connections are defined."},
    {"ADF-MF-11136", "The connection was not found: {0}"},
    {"ADF-MF-11137", "The connection is not permitted: {0}"},
    {"ADF-MF-11138", "Unable to open the connection: {0}"},
    {"ADF-MF-11139", "Unexpected error while opening the connection: {0}"},
    {"ADF-MF-11143", "Unable to clear the credentials of the user {0} for the feature {1}."},
    {"ADF-MF-11148", "The feature {0} is not allowed to call a JavaScript function of the feature {1}."},
    {"ADF-MF-11152", "The element {0} is not defined for {1}."},
    {"ADF-MF-11153", "The attribute {0} is not defined for {1}."},
    {"ADF-MF-11154", "Unable to read maf-config.xml: {0}"},
    {"ADF-MF-11155", "No data control {0} was found."},
    {"ADF-MF-11158", "The data provider is null."},
    {"ADF-MF-11159", "The data provider of type {0} is not supported."},
    {"ADF-MF-11162", "The type {0} cannot be instantiated."},
    {"ADF-MF-11163", "The type {0} is not accessible."},
    {"ADF-MF-11164", "The plugin {0} is not enabled."},
    {"ADF-MF-11165", "No login connection is defined for the credential store key {0}."},
    {"ADF-MF-11170", "The collection {0} is nested too deep below {1}."},
    {"ADF-MF-11171", "Unable to read a cookie of {0}."},
    {"ADF-MF-11172", "Unable to open the output stream: {0}"},
    {"ADF-MF-11173", "Unable to set the header {0} to {1}: {2}"},
    {"ADF-MF-11174", "Unable to read the response: {0}"},
    {"ADF-MF-11175", "Unable to write the payload to {0}."},
    {"ADF-MF-11179", "The task must not be null."},
    {"ADF-MF-11184", "No response was received for the operation {0}."},
    {"ADF-MF-11186", "Unable to read the properties {0} from the container."},
    {"ADF-MF-11188", "Unable to read the key {1} of the namespace {0} from the container."},
    {"ADF-MF-11189", "The service refused the request; logging out."},
    {"ADF-MF-11190", "The feature name must not be null or empty."},
    {"ADF-MF-11192", "Unable to log out from {0}."},
    {"ADF-MF-11196", "The security configuration of {0} uses an unsupported crypto scheme; only AES is supported."},
  };

  /**
   * ListResourceBundle calls this only when an instance first needs its lookup map, not on every
   * getString call, so the texts an instance returns are fixed from that point on. Every instance
   * gets the same shared static rows.
   */
  protected Object[][] getContents()
  {
    // The array is passed without a copy. ListResourceBundle reads each row once into its own map,
    // so a later change to a row of contents is not seen by an instance that has already built its
    // map.
    return contents;
  }
}
