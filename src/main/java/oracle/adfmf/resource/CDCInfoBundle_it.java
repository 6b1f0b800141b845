/*
 * Supplies Italian text for the framework's log, warning and error messages as a
 * java.util.ListResourceBundle. Each public constant holds a message ID string. The static
 * contents table pairs IDs with Italian patterns whose {n} placeholders follow
 * java.text.MessageFormat syntax. getContents hands that table to ListResourceBundle, which builds
 * its key-to-text map when the bundle is first queried. ResourceBundle.getBundle picks this class
 * for Italian locales by its _it suffix, and looks up any key missing here in whatever parent
 * bundle it chains behind it. The IDs are compile-time constants, so code naming them has the ID
 * text inlined and only sees a changed ID after it is recompiled.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep a public no-argument constructor, because
 * ResourceBundle.getBundle finds and instantiates it by reflection from its name. The only content
 * it supplies is the contents table.
 */
public class CDCInfoBundle_it extends ListResourceBundle {
  /**
   * Constants are declared in no particular order, and lookup goes only through the ID text, so
   * reordering them changes nothing. Editing an ID string detaches it from the pattern stored
   * under that constant. The display-file pattern takes {0} as the file URL and {1} as the header
   * text.
   */
  public static final String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
  /**
   * {0} is the iterator ID for which no master provider was found during a create or insert-row
   * operation.
   */
  public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE = "ADF-MF-40120";
  /**
   * {0} names the containerization platform that the text reports as not enabled.
   */
  public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED = "ADF-MF-40137";
  /**
   * The HTTP status entries take no arguments. Each pattern is a fixed sentence, and this one
   * describes a 502 answer from a gateway or proxy.
   */
  public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY = "ADF-MF-40105";
  /**
   * Takes two arguments: {0} is the variable being resolved and {1} the exception detail, printed
   * with a colon between them.
   */
  public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
  /**
   * Fixed text for status 100, telling the client to send the rest of its request or to ignore the
   * response if the request is already complete.
   */
  public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE = "ADF-MF-40069";
  /**
   * {0} is the iterator ID whose newly created and inserted row could not be found in the parent
   * collection.
   */
  public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW = "ADF-MF-40121";
  public static final String MSG_HTTP_STATUS_CODE_201_CREATED = "ADF-MF-40072";
  public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT = "ADF-MF-40084";
  /**
   * {0} is the contact passed to the create-contact operation. The update and remove variants take
   * the same single contact argument.
   */
  public static final String MSG_DDC_CREATE_CONTACT_INVOKED = "ADF-MF-40017";
  /**
   * {0} is the application metadata directory file that could not be loaded.
   */
  public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
  /**
   * {0} is the property name and {1} the exception raised while reading it.
   */
  public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE = "ADF-MF-40131";
  /**
   * Takes no arguments. It reports that the original, unencrypted input stream was returned, and
   * MSG_ENCRYPTED_INPUTSTREAM_CREATED is the encrypted counterpart.
   */
  public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED = "ADF-MF-40142";
  /**
   * MSG_CHECK_IMPL_1 and MSG_CHECK_IMPL_2 take the same two arguments: {0} is the implementation
   * to check and {1} the parameters. Their patterns differ only in plural versus singular wording
   * for the parameters.
   */
  public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
  /**
   * {0} is the resource whose enabled state could not be read.
   */
  public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED = "ADF-MF-40132";
  /**
   * Takes no arguments. The text starts with the setContext prefix and says no binding context
   * exists for the feature.
   */
  public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE = "ADF-MF-40008";
  public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY = "ADF-MF-40079";
  /**
   * {1} is printed before {0}: the text reads as "registering {1} operations of {0}", so the
   * argument array order is the reverse of the order in the text.
   */
  public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS = "ADF-MF-40029";
  public static final String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
  /**
   * {0} is the DataControl whose collection was already empty when a removal was requested.
   */
  public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY = "ADF-MF-40117";
  /**
   * {0} is the containerization platform name that was found.
   */
  public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
  /**
   * Takes no arguments. MSG_FOUND_AND_CLEARCONTEXT is the variant for the case where a context was
   * found.
   */
  public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
  /**
   * Takes two arguments, each printed inside single quotes: {0} is the user name and {1} the
   * credential store key whose password the text says was cleared.
   */
  public static final String PASSWORD_CLEARED = "ADF-MF-40147";
  /**
   * {0} is the EL variable that could not be resolved.
   */
  public static final String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
  /**
   * {0} is the path with no registered pagedef. The text adds that the container will not load and
   * bindings will not resolve in that context.
   */
  public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH = "ADF-MF-40009";
  /**
   * {0} is the pagedef binding type that was not recognized.
   */
  public static final String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
  public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED = "ADF-MF-40097";
  public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
  /**
   * {0} is the attribute whose setting failed.
   */
  public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
  public static final String MSG_DDC_UPDATE_CONTACT_INVOKED = "ADF-MF-40015";
  /**
   * Takes no arguments. It warns that changing the structure of a methodIterator-backed collection
   * through a provider change event can behave in undefined ways unless the matching methodAction
   * runs again.
   */
  public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR = "ADF-MF-40122";
  public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR = "ADF-MF-40103";
  /**
   * Output-stream counterpart of MSG_ORIGINAL_INPUTSTREAM_RETURNED. It takes no arguments.
   */
  public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED = "ADF-MF-40140";
  public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED = "ADF-MF-40096";
  /**
   * {0} is the feature argument that was skipped because of a problem.
   */
  public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
  public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT = "ADF-MF-40077";
  /**
   * {0} is the application-level binding registry that could not be found or loaded.
   * MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO is the variant without arguments.
   */
  public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY = "ADF-MF-40051";
  /**
   * {0} is the exception text. The System.loadLibrary call and library name are written into the
   * pattern itself.
   */
  public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB = "ADF-MF-40144";
  /**
   * {0} is the feature count, so 3 prints as "L'applicazione dispone di 3 funzioni". A Number
   * argument given to MessageFormat with an Italian locale gets Italian grouping, so 1200 would
   * show as 1.200.
   */
  public static final String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
  /**
   * Takes no arguments. It says the feature context manager was not started because no feature was
   * requested.
   */
  public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED = "ADF-MF-40065";
  /**
   * {0} is the method received by GenericInvokeResponseHandler.process, printed inside square
   * brackets.
   */
  public static final String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
  public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE = "ADF-MF-40091";
  public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY = "ADF-MF-40083";
  /**
   * {0} is the detail of the error raised while setting the feature class loader.
   */
  public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER = "ADF-MF-40055";
  public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE = "ADF-MF-40074";
  /**
   * {0} is the context being set. The pattern starts in lower case.
   */
  public static final String MSG_SETCONTEXT = "ADF-MF-40037";
  /**
   * {0} is the file or folder that could not be read. The text warns that the application may then
   * fail to load after a version is activated through the configuration service, and it ends with
   * a trailing space.
   */
  public static final String WARN_CS_FAILED_TO_READ_FILE = "ADF-MF-40156";
  /**
   * {0} is the variable and {1} the scope in which its identifier could not be found.
   */
  public static final String MSG_CANNOT_LOCATE_VARIABLE_ID = "ADF-MF-40048";
  public static final String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
  /**
   * Same shape as MSG_EXC_RESOLVING_VARIABLE, but for setting rather than resolving: {0} is the
   * variable and {1} the exception.
   */
  public static final String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
  /**
   * {0} is the classpath reported as not valid.
   */
  public static final String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
  /**
   * {0} is the return-value variable and {1} the binding container in which it could not be set.
   */
  public static final String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
  /**
   * {0} is the channel, printed after "CH =". MSG_CREATED_CHANNEL takes the same channel argument,
   * and MSG_START_LISTEN_ON_CHANNEL adds {1} after a slash.
   */
  public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT = "ADF-MF-40042";
  public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES = "ADF-MF-40078";
  /**
   * {0} is the binding container that declares no variableIterator for the result method.
   */
  public static final String MSG_NO_VARIABLEITER_DECLARED = "ADF-MF-40112";
  /**
   * {0} is the DataControl that failed to create a provider instance. The insert and remove
   * variants take the same single DataControl argument.
   */
  public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER = "ADF-MF-40114";
  public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG = "ADF-MF-40099";
  /**
   * {0} is the request for which credentials could not be read from the store. In the table it
   * sits under the errors heading.
   */
  public static final String EXC_FAILED_SETTING_CONN_SECURITY = "ADF-MF-40155";
  /**
   * {0} is the key that was about to be replaced in a cache that does not allow changes.
   */
  public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE = "ADF-MF-40024";
  /**
   * Takes no arguments. The text says the order of provider change events cannot be determined, so
   * the current value is fetched instead.
   */
  public static final String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
  public static final String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
  /**
   * Takes no arguments. MSG_C14N_PASSWORD_GEN_SUCCESS is the success counterpart.
   */
  public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION = "ADF-MF-40126";
  /**
   * Takes no arguments. The text says a flush request is honoured only on background threads.
   */
  public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
  public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER = "ADF-MF-40115";
  /**
   * {0} is the unknown preference whose lookup returned null.
   */
  public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
  /**
   * {0} is the set of bean definitions being unregistered.
   */
  public static final String MSG_UNREGISTERING_BEANDEFS = "ADF-MF-40036";
  /**
   * Completion partner of MSG_INIT_ADFMF_DEPENDENT_LIBRARIES. Neither of the pair takes arguments.
   */
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE = "ADF-MF-40150";
  /**
   * Takes no arguments. It states that a named key attribute cannot be read when a generated index
   * serves as the key.
   */
  public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
  /**
   * {0} is the AttributeBinding ID. The text says only the first declared attribute is bound.
   */
  public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES = "ADF-MF-40043";
  /**
   * MSG_SYNC_ENABLED and MSG_SYNC_DISABLED take no arguments. They name SyncHttpConnection and
   * standard HttpConnection as the route for REST calls.
   */
  public static final String MSG_SYNC_ENABLED = "ADF-MF-40153";
  /**
   * {0} is the evaluated parameter value. It is printed inside single quotes because ''{0}''
   * yields one quote on each side under MessageFormat syntax.
   */
  public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
  /**
   * The pattern refers to {0}, {2} and {3}: the key, the resource type and the resource. Nothing
   * refers to index 1, so an argument there is not shown. MSG_C14N_INVOKED_WITH_KEY is the shorter
   * form that uses only {0}.
   */
  public static final String MSG_C14N_INVOKED = "ADF-MF-40123";
  /**
   * {0} is maximumAge, {1} timeout and {2} enableHighAccuracy. The watch-position pattern keeps
   * these three and adds {3} watchID and {4} callback.
   */
  public static final String MSG_DDC_GET_CURRENT_POS_INVOKED = "ADF-MF-40021";
  public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED = "ADF-MF-40092";
  /**
   * {0} is the feature-level binding registry. MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 is the
   * variant without arguments.
   */
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO = "ADF-MF-40053";
  /**
   * {1} is printed first, right after the word for request, and {0} follows in single quotes.
   * MSG_PROCESSING_WS_REQUEST_COMPLETE reuses {0} alone.
   */
  public static final String MSG_PROCESSING_WS_REQUEST = "ADF-MF-40010";
  public static final String MSG_ENCRYPTED_OUTPUTSTREAM_CREATED = "ADF-MF-40139";
  /**
   * {0} is the object being created.
   */
  public static final String MSG_CREATING_JAVABEANOBJECT = "ADF-MF-40028";
  public static final String MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED = "ADF-MF-40082";
  public static final String MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE = "ADF-MF-40100";
  /**
   * {0} is the DataControl ID that could not be loaded.
   */
  public static final String MSG_CANNOT_FIND_DC_ID = "ADF-MF-40067";
  public static final String MSG_HTTP_STATUS_CODE_410_GONE = "ADF-MF-40095";
  /**
   * {0} is the feature being reset.
   */
  public static final String MSG_RESETTING_FEATURE = "ADF-MF-40031";
  /**
   * {0} is the device time zone ID. WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE is the failure form,
   * with {0} in parentheses and {1} as the error.
   */
  public static final String MSG_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40119";
  /**
   * {0} is the cause that stopped the update from propagating. MSG_CANNOT_FIND_PROVIDER covers the
   * case with no provider and takes no arguments.
   */
  public static final String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE = "ADF-MF-40062";
  public static final String MSG_C14N_PASSWORD_GEN_SUCCESS = "ADF-MF-40127";
  /**
   * Takes three arguments: {0} is the bean name, {1} its class and {2} its scope.
   */
  public static final String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
  public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED = "ADF-MF-40090";
  /**
   * {0} is contactFields, {1} filter and {2} multiple, matching the labels printed in the text.
   */
  public static final String MSG_DDC_FIND_CONTACTS_INVOKED = "ADF-MF-40016";
  public static final String MSG_FOUND_AND_CLEARCONTEXT = "ADF-MF-40035";
  /**
   * {0} is the FeatureContext ID and {1} its name.
   */
  public static final String MSG_CREATING_FC = "ADF-MF-40111";
  public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
  /**
   * Takes no arguments. MSG_INIT_ADFMF_FRAMEWORK has the same wording plus a parenthetical saying
   * it is no longer valid.
   */
  public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK = "ADF-MF-40063";
  public static final String MSG_FOUND_BINDINGCONTAINER = "ADF-MF-40038";
  public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT = "ADF-MF-40093";
  /**
   * {0} is the length produced. The expected 16 bytes are written into the text, so 12 prints as
   * "lunghezza errata: 12 Previsti 16 byte."
   */
  public static final String MSG_C14N_PASSWORD_BAD_LENGTH = "ADF-MF-40129";
  /**
   * {0} is the action value. In patterns like this one a doubled apostrophe, as in L''attributo,
   * prints a single apostrophe under MessageFormat syntax.
   */
  public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
  /**
   * Its pattern text describes HTTP status 101, Switching Protocols.
   */
  public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS = "ADF-MF-40070";
  public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
  /**
   * {0} and {1} are printed side by side, separated only by a space.
   */
  public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM = "ADF-MF-40138";
  /**
   * {0} is the path of the amx file that could not be loaded.
   */
  public static final String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
  public static final String MSG_SYNC_DISABLED = "ADF-MF-40154";
  /**
   * {0} is the received position update and {1} the watchID whose callback is invoked.
   */
  public static final String MSG_DDC_INVOKING_POSITION_CALLBACK = "ADF-MF-40023";
  public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED = "ADF-MF-40104";
  /**
   * {0} is the processed item, shown inside single quotes. In the table it sits under the info
   * heading.
   */
  public static final String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
  /**
   * Takes seven arguments in order: {0} quality, {1} destinationType, {2} sourceType, {3}
   * allowEdit, {4} encodingType, {5} targetWidth and {6} targetHeight.
   */
  public static final String MSG_DDC_CAMERA_INVOKED = "ADF-MF-40014";
  /**
   * {0} is the status returned by the web service.
   */
  public static final String MSG_RECEIVED_WS_SERVER_STATUS = "ADF-MF-40011";
  public static final String MSG_HTTP_STATUS_CODE_202_ACCEPTED = "ADF-MF-40073";
  public static final String MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED = "ADF-MF-40102";
  public static final String MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED = "ADF-MF-40086";
  public static final String MSG_HTTP_STATUS_CODE_302_FOUND = "ADF-MF-40080";
  public static final String MSG_HTTP_STATUS_CODE_409_CONFLICT = "ADF-MF-40094";
  public static final String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40145";
  public static final String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE = "ADF-MF-40106";
  /**
   * {0} is the throwable text, printed after a fixed "Throwable:" label.
   */
  public static final String MSG_THROWABLE_MSG = "ADF-MF-40025";
  public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED = "ADF-MF-40020";
  /**
   * {0} leads the text ahead of a dash, and {1} is the method whose invoker came back null.
   */
  public static final String MSG_CANNOT_CREATE_INVOKER = "ADF-MF-40002";
  /**
   * {0} is the DataControl ID and {1} the method whose execution failed.
   */
  public static final String MSG_DC_METHOD_NOT_EXECUTED = "ADF-MF-40068";
  public static final String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST = "ADF-MF-40085";
  /**
   * {0} is the SOAP request and {1} the target it is called on.
   */
  public static final String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
  public static final String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT = "ADF-MF-40076";
  /**
   * {0} is the name being resolved, in quotes, and {1} the value expression.
   * MSG_ATTEMPTING_RESOLVE takes only {0}.
   */
  public static final String MSG_ATTEMPTING_RESOLVE_IN_VE = "ADF-MF-40033";
  /**
   * {0} is the requested number of positions, {1} the current index and {2} the total row count.
   * Arguments 5, 8 and 10 yield "Impossibile spostarsi di 5 posizioni dall'indice corrente 8. Il
   * conteggio totale delle righe è 10."
   */
  public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
  public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED = "ADF-MF-40108";
  /**
   * The saved-password, containerization-password and default-password messages take no arguments
   * and differ only in which source the text names.
   */
  public static final String MSG_C14N_SAVED_PASSWORD_RETURNED = "ADF-MF-40135";
  /**
   * {0} is the destination feature reported as not valid.
   */
  public static final String WARN_INVALID_DST = "ADF-MF-40151";
  public static final String MSG_START_LISTEN_ON_CHANNEL = "ADF-MF-40041";
  /**
   * {0} is the IM values that the text says are not supported and were dropped from the contact.
   */
  public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED = "ADF-MF-40019";
  /**
   * {0} is the methodIterator. The text says bindings tied to it will return an empty value.
   */
  public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER = "ADF-MF-40118";
  /**
   * Takes no arguments. The file name DataBindings.cpx is written into the text, just as
   * DataControls.dcx is in MSG_CANNOT_LOAD_DCX.
   */
  public static final String MSG_CANNOT_LOAD_CPX = "ADF-MF-40056";
  public static final String MSG_HTTP_STATUS_CODE_303_SEE_OTHER = "ADF-MF-40081";
  public static final String MSG_C14N_INVOKED_WITH_KEY = "ADF-MF-40124";
  public static final String MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT = "ADF-MF-40107";
  public static final String MSG_ENCRYPTED_INPUTSTREAM_CREATED = "ADF-MF-40141";
  public static final String MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED = "ADF-MF-40136";
  public static final String MSG_ATTEMPTING_RESOLVE = "ADF-MF-40032";
  public static final String MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE = "ADF-MF-40098";
  public static final String MSG_HTTP_STATUS_CODE_204_NO_CONTENT = "ADF-MF-40075";
  public static final String MSG_CANNOT_LOAD_DCX = "ADF-MF-40057";
  /**
   * {0} is the application-scope variable definition that does not support property change events.
   */
  public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL = "ADF-MF-40110";
  public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED = "ADF-MF-40134";
  public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN = "ADF-MF-40088";
  public static final String MSG_DDC_REMOVE_CONTACT_INVOKED = "ADF-MF-40018";
  public static final String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
  /**
   * {0} is the item whose value could not be obtained.
   */
  public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED = "ADF-MF-40133";
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES = "ADF-MF-40149";
  public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER = "ADF-MF-40116";
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 = "ADF-MF-40054";
  /**
   * {0} is the feature ID with no binding context.
   */
  public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE = "ADF-MF-40066";
  public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED = "ADF-MF-40087";
  public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO = "ADF-MF-40052";
  public static final String MSG_DDC_WATCH_POSITION_INVOKED = "ADF-MF-40022";
  public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND = "ADF-MF-40089";
  public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF = "ADF-MF-40101";
  /**
   * {0} is the resource type and {1} the resource, printed as tipo di risorsa={0}/risorsa={1}.
   */
  public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE = "ADF-MF-40130";
  public static final String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
  public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE = "ADF-MF-40045";

    /**
   * ADF Mobile messages
   */
  static final Object[][] contents = {

    {MSG_INVALID_ACTION_VALUE, "L''attributo di azione non era un valore valido: {0}"},
    {MSG_CANNOT_CREATE_INVOKER, "{0} - Tentativo di creare un chiamante per il metodo: {1} ha restituito un valore nullo"},
    {MSG_CHECK_IMPL_1, "Controllare l''implementazione di {0} con i parametri {1}."},
    {MSG_CHECK_IMPL_2, "Controllare l''implementazione di {0} con un parametro {1}."},
    {MSG_EVAL_METHOD_PARAM, "Parametro valutato da passare al chiamante - valore: ''{0}''"},
    {MSG_EXC_RESOLVING_VARIABLE, "Eccezione durante la risoluzione della variabile: {0} : {1}"},
    {MSG_CANNOT_LOAD_ADFM_XML, "Impossibile caricare il file della directory dei metadati dell''applicazione: {0}"},
    {MSG_CANNOT_RESOLVE_VARIABLE, "EL: impossibile risolvere la variabile: {0}"},
    {MSG_NO_BINDINGCONTEXT_FOR_FEATURE, "setContext: non esistono contesti di associazione per questa funzione"},
    {MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH, "Individuazione del pagedef registrato per il percorso non riuscita: {0}. Il contenitore non verr\u00e0 caricato e le associazioni non verranno risolte in questo contesto."},
    {MSG_PROCESSING_WS_REQUEST, "Elaborazione della richiesta {1} ''{0}''."},
    {MSG_RECEIVED_WS_SERVER_STATUS, "Il Web Service ha restituito uno stato di: {0}"},
    {MSG_CALLING_SOAP_METHOD, "Chiamata della richiesta SOAP {0} in {1}"},
    {MSG_PROCESSING_WS_REQUEST_COMPLETE, "Elaborazione della richiesta del Web Service ''{0}'' completa"},
    {MSG_DDC_GET_DEVICE_PROPS_INVOKED, "Recupero di tutte le propriet\u00e0 statiche e invariabili del dispositivo"},
    {MSG_DDC_GET_CURRENT_POS_INVOKED, "Recupero della posizione corrente del dispositivo con i parametri: maximumAge={0}, timeout={1}, enableHighAccuracy={2}"},
    {MSG_DDC_WATCH_POSITION_INVOKED, "Monitoraggio della posizione corrente del dispositivo con i parametri: maximumAge={0}, timeout={1}, enableHighAccuracy={2}, watchID={3}, callback={4}"},
    {MSG_DDC_INVOKING_POSITION_CALLBACK, "Ricevuto aggiornamento della posizione: {0}, richiamo del callback per watchID: {1}"},
    {MSG_ATTEMPTING_RESOLVE_IN_VE, "Tentativo di risolvere: ''{0}'' nell''espressione di valore: {1}"},
    {MSG_ATTEMPT_CLEARCONTEXT, "Tentativo di cancellare il contesto"},
    {MSG_CANNOT_LOCATE_VARIABLE_ID, "Impossibile trovare l''identificativo per la variabile: {0} nell''ambito: {1}"},
    {MSG_ERR_SETTING_ATTRIBUTE, "Errore durante l''impostazione dell''attributo: {0}"},
    {MSG_DATAPROVIDER_NOT_GENERICTYPE, "DataProvider non \u00e8 un'istanza di GenericType"},
    {MSG_UNRECOGNIZED_BINDING_TYPE, "Tipo di associazione pagedef non riconosciuto: {0}"},
    {MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES, "AttributeBinding con ID: {0} - consente l''associazione a pi\u00f9 attributi. Questa funzione non \u00e8 supportata al momento. Verr\u00e0 associato solo il primo attributo dichiarato"},
    {MSG_CANNOT_OBTAIN_FEATURECONTEXT, "Impossibile ottenere il contesto della funzione associata per il canale CH = {0}"},
    {MSG_CREATED_CHANNEL, "Creato canale CH = {0}"},
    {MSG_START_LISTEN_ON_CHANNEL, "Avvio dell''ascolto sul canale CH = {0} / {1}"},
    {MSG_FOUND_AND_CLEARCONTEXT, "Contesto trovato. Tentativo di cancellare il contesto in corso."},
    {MSG_FOUND_BINDINGCONTAINER, "Trovato il contesto del contenitore per la chiave di contesto: {0}"},
    {MSG_SETCONTEXT, "impostare il contesto su {0}."},
    {MSG_DDC_FIND_CONTACTS_INVOKED, "Operazione di ricerca dei contatti richiamata con i parametri: contactFields = {0}, filter = {1}, multiple = {2}"},
    {MSG_DDC_REMOVE_CONTACT_INVOKED, "Operazione di rimozione del contatto richiamata con i parametri: aContact = {0}"},
    {MSG_DDC_CREATE_CONTACT_INVOKED, "Operazione di creazione del contatto richiamata con i parametri: aContact = {0}"},
    {MSG_DDC_UPDATE_CONTACT_INVOKED, "Operazione di aggiornamento del contatto richiamata con i parametri: aContact = {0}"},
    {MSG_DDC_CAMERA_INVOKED, "Operazione della fotocamera richiamata con quality={0}, destinationType={1}, sourceType={2}, allowEdit={3}, encodingType={4}, targetWidth={5}, targetHeight={6}"},
    {MSG_DDC_DISPLAY_FILE_INVOKED, "Operazione di visualizzazione file richiamata con i parametri: fileURL = {0}; headerText = {1}"},
    {MSG_DDC_UNKNOWN_PREF, "La preferenza sconosciuta: {0} ha restituito un valore nullo"},
    {MSG_THROWABLE_MSG, "Throwable: {0}"},
    {MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE, "Tentativo di sostituire la chiave: {0} in una cache non modificabile"},
    {MSG_REGISTERED_BEAN_DEF, "Definizione del bean registrato - Nome: {0}; Classe: {1}; Ambito: {2}"},
    {MSG_CREATING_JAVABEANOBJECT, "Creazione di {0}"},
    {MSG_GIRH_PROCESS_METHOD, "Ricevuto metodo GenericInvokeResponseHandler.process: [{0}]"},
    {MSG_UNREGISTERING_BEANDEFS, "Annullamento della registrazione delle definizioni di bean: {0}"},
    {MSG_REGISTERING_JAVABEAN_OPERATIONS, "Registrazione delle operazioni {1} di {0}"},
    {MSG_RESETTING_FEATURE, "Reimpostazione della funzione: {0}"},
    {MSG_CREATING_FC, "Creazione dell''ID FeatureContext: {0} nome: {1}"},
    {MSG_NEXTSET_OUTOFBOUNDS, "Impossibile spostarsi di {0} posizioni dall''indice corrente {1}. Il conteggio totale delle righe \u00e8 {2}."},
    {MSG_GENERATED_INDEX_KEY, "Impossibile leggere un attributo chiave denominato usando un indice generato come chiave"},
    {MSG_ERROR_SETTING_FEATURE_CLASSLOADER, "Errore durante l''impostazione del loader di classe della funzione: {0}"},
    {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO, "Impossibile trovare o caricare il registro di associazione dei dati a livello di funzione: {0}"},
    {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2, "Impossibile caricare le informazioni sull'associazione dei dati a livello di funzione."},
    {MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO, "Impossibile caricare le informazioni sull'associazione dei dati a livello di applicazione."},
    {MSG_CANNOT_LOAD_BINDING_REGISTRY, "Impossibile trovare o caricare il registro di associazione dei dati a livello di applicazione: {0}"},
    {MSG_APP_HAS_NUM_FEATURES, "L''applicazione dispone di {0} funzioni"},
    {MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE, "Impossibile individuare il contesto di associazione per l''ID funzione: {0}."},
    {MSG_FEATURE_CNTXT_MGR_NOT_STARTED, "Il Context Manager delle funzioni NON \u00e8 stato avviato poich\u00e9 non era richiesta alcuna funzione."},
    {MSG_CANNOT_FIND_DC_ID, "Impossibile caricare il DataControl con ID: {0}."},
    {MSG_INITIALIZING_ADFMF_FRAMEWORK, "Inizializzazione di Mobile Application Framework"},
    {MSG_INIT_ADFMF_FRAMEWORK, "Inizializzazione di Mobile Application Framework (non pi\u00f9 valido)"},
    {MSG_APPSCOPE_VARIABLE_WITH_NO_PCL, "La definizione di una variabile con ambito di applicazione {0} non supporta gli eventi di modifica delle propriet\u00e0."},
    {MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE, "Impossibile propagare l''aggiornamento a causa di {0}"},
    {MSG_CANNOT_FIND_PROVIDER, "Impossibile trovare il provider. L'aggiornamento non viene propagato."},
    {MSG_CANNOT_RESOLVE_PROPERTY, "Impossibile risolvere la propriet\u00e0: {0}"},
    {MSG_AMBIGUOUS_PCE_ORDER, "Elaborazione della modifica dei dati: impossibile determinare l'ordine degli eventi di modifica del provider. Si sta tentando di recuperare il valore corrente."},
    {MSG_NO_VARIABLEITER_DECLARED, "Nessun variableIterator dichiarato per il metodo risultante nel contenitore di associazione: {0}"},
    {MSG_CANNOT_SET_RETURN_VAR, "Impossibile impostare la variabile del valore restituito: {0}, nel contenitore di associazione: {1}"},
    {MSG_ERR_SETTING_VARIABLE, "Eccezione durante l''impostazione della variabile: {0} : {1}"},
    {MSG_DATACONTROL_CANNOT_CREATE_PROVIDER, "DataControl: {0} non \u00e8 stato in grado di creare una nuova istanza del provider"},
    {MSG_DATACONTROL_CANNOT_INSERT_PROVIDER, "DataControl: {0} non \u00e8 stato in grado di inserire una nuova istanza del provider nella relativa raccolta di oggetti con funzioni di accesso"},
    {MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER, "DataControl: {0} non \u00e8 stato in grado di rimuovere una nuova istanza del provider dalla relativa raccolta di oggetti con funzioni di accesso"},
    {MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY, "DataControl: {0} - La raccolta \u00e8 gi\u00e0 vuota."},
    {MSG_PROBLEM_FEATURE_ARG, "Problema con l''argomento della funzione: {0}; Saltato..."},
    {MSG_BAD_CLASS_PATH, "Classpath non valido: {0}"},
    {MSG_CANNOT_LOAD_DCX, "Impossibile individuare DataControls.dcx. Non verr\u00e0 caricato alcun DataControl per questa funzione"},
    {MSG_CANNOT_LOAD_CPX, "Impossibile individuare DataBindings.cpx. Non verr\u00e0 caricata alcuna associazione per questa funzione"},
    {MSG_ATTEMPTING_RESOLVE, "Tentativo di risolvere: {0}"},
    {MSG_DC_METHOD_NOT_EXECUTED, "ID DataControl {0}: esecuzione del metodo {1} non riuscita."},
    {MSG_C14N_INVOKED,"Richiamato con chiave: {0} valore di partenza:- resourceType:{2} risorsa:{3} defaultPassword:-"},
    {MSG_HTTP_STATUS_CODE_100_CONTINUE, "Codice di stato HTTP 100 - Continua: il client deve continuare con la propria richiesta. Il client deve continuare inviando il resto della richiesta oppure, se la richiesta \u00e8 stata gi\u00e0 completata, ignorando questa risposta."},
    {MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS, "Codice di stato HTTP 101 - Cambio di protocolli: il server cambier\u00e0 i protocolli impostando quelli definiti dal campo intestazione Upgrade della risposta immediatamente dopo la riga vuota alla fine della risposta 101."},
    {MSG_HTTP_STATUS_CODE_200_OK, "Codice di stato HTTP 200 - OK: la richiesta \u00e8 riuscita."},
    {MSG_HTTP_STATUS_CODE_201_CREATED, "Codice di stato HTTP 201 - Creato: la richiesta \u00e8 stata completata e di conseguenza viene creata una nuova risorsa."},
    {MSG_HTTP_STATUS_CODE_202_ACCEPTED, "Codice di stato HTTP 202 - Accettato: la richiesta \u00e8 stata accettata per l'elaborazione, ma l'elaborazione non \u00e8 stata completata."},
    {MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE, "Codice di stato HTTP 203 - Informazioni non affidabili: l'uso di questo codice di risposta non \u00e8 obbligatorio ed \u00e8 appropriato solo quando la risposta sarebbe altrimenti 200 (OK)."},
    {MSG_HTTP_STATUS_CODE_204_NO_CONTENT, "Codice di stato HTTP 204  - Nessun contenuto: il server ha completato la richiesta, ma non deve restituire un corpo dell'entit\u00e0. Potrebbe restituire metainformazioni aggiornate."},
    {MSG_HTTP_STATUS_CODE_205_RESET_CONTENT, "Codice di stato HTTP 205 - Reimposta contenuto: il server ha completato la richiesta e lo User Agent deve reimpostare la vista documento che ha causato l'invio della richiesta."},
    {MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT, "Codice di stato HTTP 206 - Contenuto parziale: il server ha completato la richiesta GET parziale per la risorsa. La richiesta deve includere un campo intestazione Range che indica l'intervallo desiderato e pu\u00f2 includere un campo intestazione If-Range per rendere condizionale la richiesta."},
    {MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES, "Codice di stato HTTP 300 - Pi\u00f9 scelte: la risorsa richiesta corrisponde a qualsiasi rappresentazione di un set di rappresentazioni."},
    {MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY, "Codice di stato HTTP 301 - Spostato definitivamente: alla risorsa richiesta \u00e8 stato assegnato un nuovo URI definitivo; ogni riferimento futuro a tale risorsa dovr\u00e0 utilizzare uno degli URI restituiti."},
    {MSG_HTTP_STATUS_CODE_302_FOUND, "Codice di stato HTTP 302 - Trovato: la risorsa richiesta risiede temporaneamente sotto un URI diverso. Poich\u00e9 il reindirizzamento pi\u00f9 essere talvolta modificato, il client deve continuare a usare l'URI della richiesta per le richieste future. "},
    {MSG_HTTP_STATUS_CODE_303_SEE_OTHER, "Codice di stato HTTP 303 - Vedi altro: la risposta alla richiesta si trova sotto un altro URI e deve essere recuperata usando un metodo GET su tale risorsa."},
    {MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED, "Codice di stato HTTP 304 - Non modificato: se il client ha eseguito una richiesta GET condizionale e l'accesso viene consentito ma il documento non \u00e8 stato modificato, il server deve rispondere con questo codice di stato."},
    {MSG_HTTP_STATUS_CODE_305_USE_PROXY, "Codice di stato HTTP 305 - Utilizza proxy: \u00e8 necessario accedere alla risorsa richiesta attraverso il proxy fornito dal campo Posizione."},
    {MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT, "Codice di stato HTTP 307 - Reindirizzamento temporaneo: la risorsa richiesta si trova temporaneamente sotto un URI diverso."},
    {MSG_HTTP_STATUS_CODE_400_BAD_REQUEST, "Codice di stato HTTP 400 - Richiesta non valida: il server non \u00e8 stato in grado di comprendere la richiesta a causa della sintassi con formato errato. Il client non deve ripetere la richiesta senza modifiche."},
    {MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED, "Codice di stato HTTP 401 - Non autorizzato: la richiesta richiede l'autenticazione dell'utente. La risposta deve includere un campo intestazione WWW-Authenticate con una richiesta di verifica applicabile alla risorsa richiesta. Il client pu\u00f2 ripetere la richiesta con un campo intestazione Authorization adeguato."},
    {MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED, "Codice di stato HTTP 402 - Pagamento richiesto: questo codice \u00e8 riservato per uso futuro."},
    {MSG_HTTP_STATUS_CODE_403_FORBIDDEN, "Codice di stato HTTP 403 - Vietato: il server ha capito la richiesta ma rifiuta di soddisfarla. L'autorizzazione non sar\u00e0 d'aiuto e la richiesta non deve essere ripetuta."},
    {MSG_HTTP_STATUS_CODE_404_NOT_FOUND, "Codice di stato HTTP 404 - Non trovato: il server non ha trovato nulla che corrisponda all'URI della richiesta. Non \u00e8 stata fornita indicazione se la condizione sia temporanea o permanente."},
    {MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED, "Codice di stato HTTP 405 - Metodo non consentito: il metodo specificato nella riga della richiesta non \u00e8 consentito per la risorsa identificata dall'URI della richiesta. La risposta deve includere un'intestazione Allow con una lista di metodi validi per la risorsa richiesta."},
    {MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE, "Codice di stato HTTP 406 - Non accettabile: la risorsa identificata dalla richiesta pu\u00f2 generare unicamente entit\u00e0 di risposta con caratteristiche di contenuto non accettabili in base alle intestazioni di accettazione inviate nella richiesta."},
    {MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED, "Codice di stato HTTP 407 - Autenticazione proxy necessaria: questo codice \u00e8 simile al codice 401 (Non autorizzato), ma indica che il client deve prima di tutto effettuare l'autenticazione presso il proxy."},
    {MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT, "Codice di stato HTTP 408 - Timeout richiesta: il client non ha effettuato richieste entro il tempo di attesa che il server era pronto a osservare. Il client pu\u00f2 ripetere la richiesta senza modifiche in seguito."},
    {MSG_HTTP_STATUS_CODE_409_CONFLICT, "Codice di stato HTTP 409 - Conflitto: non \u00e8 stato possibile completare la richiesta a causa di un conflitto con la condizione corrente della risorsa."},
    {MSG_HTTP_STATUS_CODE_410_GONE, "Codice di stato HTTP 410 - Terminato: la risorsa richiesta non \u00e8 pi\u00f9 disponibile presso il server e non \u00e8 noto alcun indirizzo di inoltro."},
    {MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED, "Codice di stato HTTP 411 - Lunghezza richiesta: il server rifiuta di accettare la richiesta senza una lunghezza definita per il contenuto."},
    {MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED, "Codice di stato HTTP 412 - Condizione preliminare non riuscita: la condizione preliminare specificata in uno o pi\u00f9 dei campi dell'intestazione della richiesta ha restituito il valore False durante il test sul server."},
    {MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE, "Codice di stato HTTP 413 - Entit\u00e0 della richiesta troppo grande: il server rifiuta di elaborare una richiesta in quanto l'entit\u00e0 della richiesta \u00e8 pi\u00f9 grande di quanto il server possa o accetti di elaborare."},
    {MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG, "Codice di stato HTTP 414 - URI della richiesta troppo lungo: il server rifiuta di soddisfare la richiesta in quanto l'URI della richiesta \u00e8 pi\u00f9 lungo di quanto il server accetti di interpretare."},
    {MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE, "Codice di stato HTTP 415 - Tipo di supporto non valido: il server rifiuta di soddisfare la richiesta in quanto l'entit\u00e0 della richiesta \u00e8 in un formato non supportato dalla risorsa richiesta per il metodo richiesto."},
    {MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF, "Codice di stato HTTP 416 - Intervallo richiesto non risolvibile: il server deve restituire una risposta con questo codice di stato se la richiesta include un campo intestazione richiesta Range, ma non include un campo intestazione richiesta If-Range."},
    {MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED, "Codice di stato HTTP 417 - Previsione non riuscita: la previsione fornita in un campo Previsione dell'intestazione della richiesta non \u00e8 stata soddisfatta dal server o, se il server \u00e8 un proxy, il server dispone di prove affidabili che la richiesta non pu\u00f2 essere soddisfatta dal server successivo nella catena. "},
    {MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR, "Codice di stato HTTP 500 - Errore interno del server: il server ha rilevato una condizione non prevista che ha impedito di soddisfare la richiesta."},
    {MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED, "Codice di stato HTTP 501 - Non implementato: il server non supporta la funzionalit\u00e0 necessaria per soddisfare la richiesta."},
    {MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY, "Codice di stato HTTP 502 - Gateway non valido: il server, agendo da gateway o proxy, ha ricevuto una risposta non valida da parte del server precedente nella catena a cui aveva effettuato l'accesso tentando di soddisfare la richiesta. "},
    {MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE, "Codice di stato HTTP 503 - Servizio non disponibile: il server non \u00e8 attualmente in grado di soddisfare la richiesta a causa di temporaneo sovraccarico o manutenzione in corso."},
    {MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT, "Codice di stato HTTP 504 - Timeout del gateway: il server, agendo da gateway o proxy, non ha ricevuto risposta in tempo utile da un server a monte specificato dall'URI."},
    {MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED, "Codice di stato HTTP 505 - Versione non supportata: il server non supporta, o rifiuta di supportare, la versione del protocollo HTTP utilizzata nel messaggio di richiesta."},
    {MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER, "Impossibile caricare l''associazione methodAction associata per methodIterator: {0}. Le associazioni legate a questo iteratore restituiranno un valore vuoto."},
    {MSG_CANNOT_FIND_MASTER_FOR_CREATE, "Impossibile individuare il provider master per l''operazione di creazione/inserimento riga sull''ID iteratore: {0}"},
    {MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW, "Impossibile individuare l''indice della riga appena creato e inserito nella raccolta padre sull''ID iteratore: {0}"},
    {MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR, "Tentativo di modificare la struttura di una raccolta BeanDC methodIterator con backup tramite evento di modifica provider: Ci\u00f2 pu\u00f2 causare un funzionamento non definito se il methodAction corrispondente non viene rieseguito."},
    {WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED, "Le voci IM del contatto non sono supportate in questa release. Valori IM: {0}."},
    {MSG_C14N_INVOKED_WITH_KEY, "Richiamato con chiave:{0} valore di partenza:-"},
    {MSG_C14N_CONTAINERIZATION_NOT_ENABLED, "Piattaforma di containerizzazione {0} - non abilitata."},
    {MSG_C14N_PLATFORM_NAME, "Piattaforma di containerizzazione: {0}"},
    {MSG_C14N_NO_PLATFORM, "Nessuna piattaforma di containerizzazione trovata."},
    {MSG_C14N_PASSWORD_GEN_SUCCESS, "Password fornita per la piattaforma di containerizzazione"},
    {MSG_C14N_PASSWORD_GEN_EXCEPTION, "Eccezione rilevata durante il recupero della password c14n."},
    {MSG_C14N_PASSWORD_BAD_LENGTH, "La password creata ha una lunghezza errata: {0} Previsti 16 byte."},
    {MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE, "Errore nell''ottenere la propriet\u00e0 {0}. Eccezione: {1}."},
    {MSG_C14N_FAILED_TO_GET_KEY_VALUE, "Errore nell''ottenere un valore della chiave per tipo di risorsa={0}/risorsa={1}."},
    {MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED, "Errore nell''ottenere l''abilitazione della risorsa {0}."},
    {MSG_C14N_FAILED_TO_GET_IS_ENABLED, "Errore nell''ottenere un valore della chiave per {0}."},
    {MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED, "Restituita la password della piattaforma di containerizzazione."},
    {MSG_C14N_SAVED_PASSWORD_RETURNED, "Restituita la password salvata."},
    {MSG_C14N_DEFAULT_PASSWORD_RETURNED, "Restituita la password predefinita."},
    {MSG_C14N_EXCEPTION_GETTING_PLATFORM, "Eccezione restituita durante il recupero della piattaforma C14N: {0} {1}."},
    {MSG_ORIGINAL_INPUTSTREAM_RETURNED, "Restituito flusso di input originale (non cifrato)."},
    {MSG_ENCRYPTED_INPUTSTREAM_CREATED, "Creato flusso di input cifrato."},
    {MSG_ENCRYPTED_OUTPUTSTREAM_CREATED, "Creato flusso di output cifrato."},
    {MSG_ORIGINAL_OUTPUTSTREAM_RETURNED, "Restituito flusso di output originale (non cifrato)."},
   /**
    * ADF Mobile Info messages
    */
    {INFO_PROCESSING_COMPLETE, "Elaborazione di ''{0}'' completata."},
    /**
    * ADF Mobile errors
    */
    {EXC_FAILED_SETTING_CONN_SECURITY, "Errore di configurazione della sicurezza. WS non \u00e8 in grado di recuperare le credenziali dall''area di memorizzazione. Richiesta: {0} "},
   /**
    * ADF Mobile Warn messages
    */
    {WARN_CS_FAILED_TO_READ_FILE, "Impossibile leggere il file o la cartella {0}. Se il file o la cartella sono richiesti dal framework, l''applicazione potrebbe non caricarsi dopo l''attivazione di qualunque versione tramite il servizio di configurazione "},
    {WARN_CANNOT_LOAD_AMX, "Impossibile caricare il file amx dal percorso: {0}"},
    {WARN_EXCEPTION_IN_SYSTEM_LOADLIB, "Eccezione System.loadLibrary(libvmchannel): {0}"},
    {WARN_FLUSH_REQ_IGNORED, "Richiesta di flush ignorata. Questo metodo \u00e8 valido solo sui thread in background."},
    {WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE, "Impossibile impostare il fuso orario dal dispositivo ({0}): {1}"},
    {PASSWORD_CLEARED, "La password per il nome utente ''{0}'' memorizzata con adfCredentialStoreKey ''{1}'' \u00e8 stata cancellata dall''area di memorizzazione delle credenziali."},
    {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES, "Inizializzazione delle librerie dipendenti di Mobile Application Framework"},
    {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE, "Le librerie dipendenti di Mobile Application Framework sono state inizializzate."},
    {WARN_INVALID_DST, "Funzione di destinazione {0} non valida"},
    {MSG_SETTING_DEVICE_TIME_ZONE, "Impostazione ID fuso orario del dispositivo: {0}"},

    {MSG_SYNC_ENABLED, "Sincronizzazione abilitata. Le chiamate ai Web Service REST verranno effettuate mediante SyncHttpConnection."},
    {MSG_SYNC_DISABLED, "Sincronizzazione disabilitata. Le chiamate ai Web Service REST verranno effettuate mediante HttpConnection standard."},
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""}
  };

  /**
   * Public and taking no arguments so that ResourceBundle.getBundle can create the bundle by
   * reflection. Removing it or narrowing its access would stop the Italian bundle from loading.
   */
  public CDCInfoBundle_it() {
    // Only runs the ListResourceBundle constructor. No lookup is built here, because
    // ListResourceBundle builds it on the first key request.
    super();
  }

  /**
   * ListResourceBundle calls this when it first loads its lookup, putting each {key, text} row
   * into a map. A row with a null key or value makes that load fail with NullPointerException, and
   * a repeated key keeps only one text.
   */
  protected Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so any change made to its rows before
    // the first lookup would be seen by every load of this bundle.
    return contents;
  }

}
