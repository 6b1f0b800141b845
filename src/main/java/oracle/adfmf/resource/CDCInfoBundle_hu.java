/*
 * Supplies the Hungarian texts for the framework's log and error messages as a ListResourceBundle.
 * Each public String constant holds a message id, and the static contents table pairs ids with
 * their Hungarian text; a text may carry numbered placeholders such as {0}. A caller passes a
 * constant's id as the key. ListResourceBundle calls getContents once to build its lookup table
 * and then answers getString or getObject for that key. The final table row, whose value is empty,
 * is a flag for the logging framework rather than a message.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * Message bundle.
 */
public class CDCInfoBundle_hu extends ListResourceBundle
{
  /**
   * Public and argument-free because ResourceBundle.getBundle creates bundle classes by reflection
   * and picks a class with the _hu suffix for Hungarian locales. It does no work itself; the texts
   * are read only later, through getContents.
   */
  public CDCInfoBundle_hu()
  {
  }

  //Message id constants
  public static final String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
  /**
   * Keys a text with one argument: the id of the iterator on which a create or insert row
   * operation found no master provider. Passing "emp" puts "emp" where {0} stands.
   */
  public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE = "ADF-MF-40120";
  /**
   * Keys a one-argument text that puts the containerization platform's name before a note that it
   * is not enabled.
   */
  public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED = "ADF-MF-40137";
  /**
   * The HTTP status texts keyed by these constants contain no placeholders, so a caller can read
   * them with getString and show them without any formatting step.
   */
  public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY = "ADF-MF-40105";
  /**
   * Keys a two-argument text: the variable being resolved in {0} and the exception text in {1},
   * joined by " : ".
   */
  public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
  public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE = "ADF-MF-40069";
  /**
   * One argument, the iterator id, for when the index of a row that was just created and inserted
   * into the parent collection cannot be found.
   */
  public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW = "ADF-MF-40121";
  public static final String MSG_HTTP_STATUS_CODE_201_CREATED = "ADF-MF-40072";
  public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT = "ADF-MF-40084";
  /**
   * Keys the log line for the create-contact operation; its single argument is written after
   * "aContact =".
   */
  public static final String MSG_DDC_CREATE_CONTACT_INVOKED = "ADF-MF-40017";
  /**
   * One argument, the application metadata library file that could not be loaded.
   */
  public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
  /**
   * Two arguments: the property name in {0} and the exception in {1}, reported when a
   * containerization property value cannot be read.
   */
  public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE = "ADF-MF-40131";
  /**
   * No arguments; says that the original, unencrypted input stream was returned. Its counterpart
   * for the encrypted case is the id held by MSG_ENCRYPTED_INPUTSTREAM_CREATED.
   */
  public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED = "ADF-MF-40142";
  /**
   * Keys a text asking the reader to check the implementation in {0} with the parameters in {1};
   * the Hungarian wording uses the plural "parameters".
   */
  public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
  public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED = "ADF-MF-40132";
  /**
   * No arguments; the text begins with "setContext:" and reports that the feature has no binding
   * context.
   */
  public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE = "ADF-MF-40008";
  public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY = "ADF-MF-40079";
  /**
   * Two arguments placed side by side in {0} {1}, naming whose operations are being registered.
   */
  public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS = "ADF-MF-40029";
  public static final String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
  /**
   * One argument, the data control name, for a remove request on a collection that is already
   * empty.
   */
  public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY = "ADF-MF-40117";
  public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
  public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
  /**
   * Two arguments: the user name in {0} and the credential store key in {1}. The text reports that
   * the password for that user was cleared from the credential store.
   */
  public static final String PASSWORD_CLEARED = "ADF-MF-40147";
  public static final String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
  /**
   * One argument, the path for which no registered page definition was found; the text adds that
   * the container will not load and that its bindings stay unresolved.
   */
  public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH = "ADF-MF-40009";
  public static final String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
  public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED = "ADF-MF-40097";
  /**
   * The same text as MSG_CHECK_IMPL_1 but with the singular "parameter", so a caller can choose
   * the wording by the number of parameters it passes in {1}.
   */
  public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
  public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
  public static final String MSG_DDC_UPDATE_CONTACT_INVOKED = "ADF-MF-40015";
  /**
   * No arguments; warns that a provider change event altered the structure of a bean data control
   * methodIterator's collection, and that the result is unpredictable unless the matching
   * methodAction runs again.
   */
  public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR = "ADF-MF-40122";
  public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR = "ADF-MF-40103";
  public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED = "ADF-MF-40140";
  public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED = "ADF-MF-40096";
  /**
   * One argument, the feature argument that caused a problem; the text ends in "Skipped...",
   * marking that processing goes on without it.
   */
  public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
  public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT = "ADF-MF-40077";
  /**
   * One argument, the application-level data binding registry that could not be found or loaded.
   */
  public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY = "ADF-MF-40051";
  /**
   * One argument, the exception text; the message names the System.loadLibrary call for
   * libvmchannel.
   */
  public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB = "ADF-MF-40144";
  /**
   * One argument, the feature count. Passing 3 yields "Az alkalmazásnak 3 szolgáltatása van", that
   * is, the application has 3 features.
   */
  public static final String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
  /**
   * No arguments; states that the feature context manager was not started because no feature was
   * requested.
   */
  public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED = "ADF-MF-40065";
  /**
   * One argument, shown inside square brackets after the GenericInvokeResponseHandler.process
   * method name.
   */
  public static final String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
  public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE = "ADF-MF-40091";
  public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY = "ADF-MF-40083";
  /**
   * One argument, the cause reported when a feature's class loader could not be set.
   */
  public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER = "ADF-MF-40055";
  public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE = "ADF-MF-40074";
  /**
   * One argument, the context being set.
   */
  public static final String MSG_SETCONTEXT = "ADF-MF-40037";
  /**
   * One argument, the file or folder that could not be read. The text warns that the application
   * may fail to load if that path is needed after a configuration version is activated.
   */
  public static final String WARN_CS_FAILED_TO_READ_FILE = "ADF-MF-40156";
  /**
   * Two arguments: the variable in {0} and the scope in {1} in which no id was found for it.
   */
  public static final String MSG_CANNOT_LOCATE_VARIABLE_ID = "ADF-MF-40048";
  public static final String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
  public static final String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
  public static final String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
  /**
   * Two arguments: the return-value variable in {0} and the binding container in {1} in which it
   * could not be set.
   */
  public static final String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
  /**
   * One argument, the channel whose associated feature context could not be obtained.
   */
  public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT = "ADF-MF-40042";
  public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES = "ADF-MF-40078";
  /**
   * One argument, the binding container in which no variableIterator was declared for the method.
   */
  public static final String MSG_NO_VARIABLEITER_DECLARED = "ADF-MF-40112";
  /**
   * One argument, the data control that could not create a new provider instance. The matching
   * insert and remove failures use the next two ids in sequence.
   */
  public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER = "ADF-MF-40114";
  public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG = "ADF-MF-40099";
  /**
   * One argument, the request for which credentials could not be read from the store. The stored
   * text ends with a space after {0}.
   */
  public static final String EXC_FAILED_SETTING_CONN_SECURITY = "ADF-MF-40155";
  /**
   * One argument, the key whose override was attempted in an immutable cache.
   */
  public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE = "ADF-MF-40024";
  /**
   * No arguments; reports that the order of a feature's change events cannot be determined and
   * that the current value will be read instead.
   */
  public static final String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
  /**
   * No arguments; reports that no containerization platform was found.
   */
  public static final String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
  /**
   * No arguments; reports an exception while reading the c14n password.
   */
  public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION = "ADF-MF-40126";
  /**
   * No arguments; the text says the flush request is ignored because the method is valid only on
   * background threads.
   */
  public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
  public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER = "ADF-MF-40115";
  /**
   * One argument, the unknown preference; the text states that null was returned for it.
   */
  public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
  public static final String MSG_UNREGISTERING_BEANDEFS = "ADF-MF-40036";
  /**
   * No arguments; the completion message that pairs with MSG_INIT_ADFMF_DEPENDENT_LIBRARIES.
   */
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE = "ADF-MF-40150";
  /**
   * No arguments; reports that the named key attribute could not be read and that a generated
   * index is used as the key instead.
   */
  public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
  /**
   * One argument, the attribute binding id. The text states that binding to several attributes is
   * unsupported and that only the first declared attribute is bound.
   */
  public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES = "ADF-MF-40043";
  /**
   * No arguments; says that REST web service calls go through SyncHttpConnection.
   * MSG_SYNC_DISABLED is its counterpart and names the standard HttpConnection.
   */
  public static final String MSG_SYNC_ENABLED = "ADF-MF-40153";
  /**
   * One argument, the evaluated parameter value, printed inside double quotes.
   */
  public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
  /**
   * Keys a text that uses {0}, {2} and {3} for key, resource type and resource, and prints the
   * seed and default password as a dash, so whatever is passed at index 1 does not appear.
   */
  public static final String MSG_C14N_INVOKED = "ADF-MF-40123";
  /**
   * Three arguments in order: maximumAge, timeout and enableHighAccuracy for a current-position
   * request.
   */
  public static final String MSG_DDC_GET_CURRENT_POS_INVOKED = "ADF-MF-40021";
  public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED = "ADF-MF-40092";
  /**
   * One argument, the feature-level data binding registry that could not be found or loaded.
   * MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 is the variant without an argument.
   */
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO = "ADF-MF-40053";
  /**
   * Two arguments. The doubled apostrophes around {0} render as single quotes under
   * MessageFormat-style formatting, so the arguments "a" and "b" give "Kérelem feldolgozása: 'a'
   * b.".
   */
  public static final String MSG_PROCESSING_WS_REQUEST = "ADF-MF-40010";
  public static final String MSG_ENCRYPTED_OUTPUTSTREAM_CREATED = "ADF-MF-40139";
  public static final String MSG_CREATING_JAVABEANOBJECT = "ADF-MF-40028";
  public static final String MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED = "ADF-MF-40082";
  public static final String MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE = "ADF-MF-40100";
  public static final String MSG_CANNOT_FIND_DC_ID = "ADF-MF-40067";
  public static final String MSG_HTTP_STATUS_CODE_410_GONE = "ADF-MF-40095";
  /**
   * One argument, the feature being reset.
   */
  public static final String MSG_RESETTING_FEATURE = "ADF-MF-40031";
  /**
   * One argument, the time zone id being applied to the device. Failure is logged under a separate
   * two-argument warning.
   */
  public static final String MSG_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40119";
  /**
   * One argument, the cause that kept the update from being propagated.
   */
  public static final String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE = "ADF-MF-40062";
  /**
   * No arguments; reports that the password was provided by the containerization platform.
   */
  public static final String MSG_C14N_PASSWORD_GEN_SUCCESS = "ADF-MF-40127";
  /**
   * Three arguments in order: bean name, class and scope of the registered bean definition.
   */
  public static final String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
  public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED = "ADF-MF-40090";
  /**
   * Three arguments in order: contactFields, filter and multiple for a contact search.
   */
  public static final String MSG_DDC_FIND_CONTACTS_INVOKED = "ADF-MF-40016";
  public static final String MSG_FOUND_AND_CLEARCONTEXT = "ADF-MF-40035";
  /**
   * Two arguments: the FeatureContext id in {0} and its name in {1}.
   */
  public static final String MSG_CREATING_FC = "ADF-MF-40111";
  public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
  public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK = "ADF-MF-40063";
  public static final String MSG_FOUND_BINDINGCONTAINER = "ADF-MF-40038";
  public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT = "ADF-MF-40093";
  /**
   * One argument, the actual length of the generated password; the text states that 16 bytes were
   * expected, so 12 would read as 12 against 16.
   */
  public static final String MSG_C14N_PASSWORD_BAD_LENGTH = "ADF-MF-40129";
  /**
   * One argument, the invalid value given for the action attribute.
   */
  public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
  public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS = "ADF-MF-40070";
  /**
   * One argument, the web service request name, wrapped in doubled apostrophes that render as
   * single quotes.
   */
  public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
  /**
   * Two arguments, both shown after the colon, for an exception raised while reading the C14N
   * platform.
   */
  public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM = "ADF-MF-40138";
  /**
   * One argument, the path from which the amx file could not be loaded.
   */
  public static final String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
  public static final String MSG_SYNC_DISABLED = "ADF-MF-40154";
  /**
   * Two arguments: the received location update in {0} and the watchID in {1} whose callback is
   * about to run.
   */
  public static final String MSG_DDC_INVOKING_POSITION_CALLBACK = "ADF-MF-40023";
  public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED = "ADF-MF-40104";
  /**
   * One argument, the name of the item whose processing finished, in quotes written as doubled
   * apostrophes.
   */
  public static final String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
  /**
   * Seven arguments, {0} to {6}: quality, destinationType, sourceType, allowEdit, encodingType,
   * targetWidth and targetHeight of the camera call.
   */
  public static final String MSG_DDC_CAMERA_INVOKED = "ADF-MF-40014";
  /**
   * One argument, the status returned by the web service.
   */
  public static final String MSG_RECEIVED_WS_SERVER_STATUS = "ADF-MF-40011";
  public static final String MSG_HTTP_STATUS_CODE_202_ACCEPTED = "ADF-MF-40073";
  public static final String MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED = "ADF-MF-40102";
  public static final String MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED = "ADF-MF-40086";
  public static final String MSG_HTTP_STATUS_CODE_302_FOUND = "ADF-MF-40080";
  public static final String MSG_HTTP_STATUS_CODE_409_CONFLICT = "ADF-MF-40094";
  /**
   * Two arguments: the time zone taken from the device in {0} and the failure in {1}.
   */
  public static final String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40145";
  public static final String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE = "ADF-MF-40106";
  /**
   * One argument, the throwable's description.
   */
  public static final String MSG_THROWABLE_MSG = "ADF-MF-40025";
  /**
   * No arguments; logs the request for all static device properties.
   */
  public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED = "ADF-MF-40020";
  /**
   * Two arguments: a leading {0}, then the method in {1} whose invoker creation returned null.
   */
  public static final String MSG_CANNOT_CREATE_INVOKER = "ADF-MF-40002";
  /**
   * Two arguments: the data control id in {0} and the method in {1} that it could not execute.
   */
  public static final String MSG_DC_METHOD_NOT_EXECUTED = "ADF-MF-40068";
  public static final String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST = "ADF-MF-40085";
  /**
   * Two arguments: the SOAP request in {0} and the target in {1}.
   */
  public static final String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
  public static final String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT = "ADF-MF-40076";
  /**
   * Two arguments: the quoted name being resolved in {0} and the value expression in {1}.
   */
  public static final String MSG_ATTEMPTING_RESOLVE_IN_VE = "ADF-MF-40033";
  /**
   * Three arguments: the number of positions, the current index and the total row count. The
   * values 5, 8 and 10 describe a move of 5 positions from index 8 among 10 rows, which cannot
   * succeed.
   */
  public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
  public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED = "ADF-MF-40108";
  /**
   * No arguments; one of three outcomes for where the returned password came from, alongside the
   * default-password and platform-password messages.
   */
  public static final String MSG_C14N_SAVED_PASSWORD_RETURNED = "ADF-MF-40135";
  /**
   * One argument, the invalid target feature.
   */
  public static final String WARN_INVALID_DST = "ADF-MF-40151";
  /**
   * Two arguments for the channel, shown as {0} / {1}.
   */
  public static final String MSG_START_LISTEN_ON_CHANNEL = "ADF-MF-40041";
  /**
   * One argument, the IM values dropped from a contact before it is saved.
   */
  public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED = "ADF-MF-40019";
  /**
   * One argument, the methodIterator. The text warns that the bindings tied to that iterator then
   * evaluate to empty.
   */
  public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER = "ADF-MF-40118";
  /**
   * No arguments; the text names DataBindings.cpx and says no bindings load for the feature.
   * MSG_CANNOT_LOAD_DCX is the DataControls.dcx counterpart.
   */
  public static final String MSG_CANNOT_LOAD_CPX = "ADF-MF-40056";
  public static final String MSG_HTTP_STATUS_CODE_303_SEE_OTHER = "ADF-MF-40081";
  /**
   * One argument, the key; the seed is always printed as a dash.
   */
  public static final String MSG_C14N_INVOKED_WITH_KEY = "ADF-MF-40124";
  public static final String MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT = "ADF-MF-40107";
  /**
   * No arguments; says an encrypted input stream was created.
   */
  public static final String MSG_ENCRYPTED_INPUTSTREAM_CREATED = "ADF-MF-40141";
  public static final String MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED = "ADF-MF-40136";
  /**
   * One argument, the name being resolved.
   */
  public static final String MSG_ATTEMPTING_RESOLVE = "ADF-MF-40032";
  public static final String MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE = "ADF-MF-40098";
  public static final String MSG_HTTP_STATUS_CODE_204_NO_CONTENT = "ADF-MF-40075";
  public static final String MSG_CANNOT_LOAD_DCX = "ADF-MF-40057";
  /**
   * One argument, the application-scope variable that does not support property change events.
   */
  public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL ="ADF-MF-40110";
  public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED = "ADF-MF-40134";
  public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN = "ADF-MF-40088";
  public static final String MSG_DDC_REMOVE_CONTACT_INVOKED = "ADF-MF-40018";
  /**
   * No arguments; the text itself marks this initialization message as deprecated.
   */
  public static final String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
  /**
   * One argument, the key whose enabled state could not be read.
   */
  public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED = "ADF-MF-40133";
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES = "ADF-MF-40149";
  /**
   * One argument, the data control that could not remove the provider instance from its source
   * collection.
   */
  public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER = "ADF-MF-40116";
  /**
   * No arguments, unlike MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO, which names the registry.
   */
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 = "ADF-MF-40054";
  /**
   * One argument, the feature id for which no binding context was found.
   */
  public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE = "ADF-MF-40066";
  public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED = "ADF-MF-40087";
  /**
   * No arguments; the application-level companion of MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2.
   */
  public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO = "ADF-MF-40052";
  /**
   * Five arguments in order: maximumAge, timeout, enableHighAccuracy, watchID and callback for a
   * position watch.
   */
  public static final String MSG_DDC_WATCH_POSITION_INVOKED = "ADF-MF-40022";
  public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND = "ADF-MF-40089";
  public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF = "ADF-MF-40101";
  /**
   * Two arguments: the resource type in {0} and the resource in {1} for which the key value could
   * not be obtained.
   */
  public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE = "ADF-MF-40130";
  /**
   * No arguments; reports that no provider was found to propagate the change to.
   */
  public static final String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
  /**
   * No arguments; reports that the data provider is not a GenericType instance.
   */
  public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE = "ADF-MF-40045";

  //message texts keyed by message id
  static final Object[][] contents = new Object[][]
  {
  {"ADF-MF-40000", "A m\u0171velet attrib\u00FAtum\u00E1nak \u00E9rv\u00E9nytelen " +
    "volt az \u00E9rt\u00E9ke: {0}"},
  {"ADF-MF-40001", "Nem t\u00F6lthet\u0151 be az alkalmaz\u00E1si metaadatok " +
    "k\u00F6nyvt\u00E1ri f\u00E1jlja: {0}"},
  {"ADF-MF-40002", "{0} - A(z) {1} met\u00F3dus megh\u00EDv\u00F3j\u00E1nak " +
    "l\u00E9trehoz\u00E1s\u00E1ra t\u00F6rt\u00E9nt k\u00EDs\u00E9rlet, null \u00E9rt\u00E9kkel t\u00E9rt vissza"},
  {"ADF-MF-40003", "A megh\u00EDv\u00F3nak \u00E1tadand\u00F3 ki\u00E9rt\u00E9kelt param\u00E9ter \u00E9rt\u00E9ke: \"{0}\""},
  {"ADF-MF-40004", "Ellen\u0151rizze a(z) {0} implement\u00E1l\u00E1s\u00E1t a(z) {1} param\u00E9terekkel."},
  {"ADF-MF-40005", "Ellen\u0151rizze a(z) {0} implement\u00E1l\u00E1s\u00E1t a(z) {1} param\u00E9terrel."},
  {"ADF-MF-40006", "EL: Nem lehet megoldani a v\u00E1ltoz\u00F3t: {0}"},
  {"ADF-MF-40007", "Kiv\u00E9tel a v\u00E1ltoz\u00F3 \u00E9rtelmez\u00E9sekor: {0} : {1}"},
  {"ADF-MF-40008", "setContext: Nincs hozz\u00E1rendel\u00E9si k\u00F6rnyezet ehhez a szolg\u00E1ltat\u00E1shoz"},
  {"ADF-MF-40009", "Nem siker\u00FClt a regisztr\u00E1lt pagedef megtal\u00E1l\u00E1sa az \u00FAtvonalhoz: {0}. A t\u00E1rol\u00F3 nem lesz bet\u00F6ltve \u00E9s a hozz\u00E1rendel\u00E9sek nem lesznek feloldva ebben a k\u00F6rnyezetben."},
  {"ADF-MF-40010", "K\u00E9relem feldolgoz\u00E1sa: ''{0}'' {1}."},
  {"ADF-MF-40011", "A webszolg\u00E1ltat\u00E1s a k\u00F6vetkez\u0151 \u00E1llapotot adta vissza: {0}"},
  {"ADF-MF-40012", "{0} SOAP k\u00E9relem h\u00EDv\u00E1sa itt: {1}"},
  {"ADF-MF-40013", "A webszolg\u00E1ltat\u00E1s ''{0}'' k\u00E9relm\u00E9nek feldolgoz\u00E1sa befejez\u0151d\u00F6tt"},
  {"ADF-MF-40014", "Kameram\u0171velet h\u00EDv\u00E1sa a k\u00F6vetkez\u0151 param\u00E9terekkel: quality={0}, destinationType={1}, sourceType={2}, allowEdit={3}, encodingType={4}, targetWidth={5}, targetHeight={6}"},
  {"ADF-MF-40015", "N\u00E9vjegy-m\u00F3dos\u00EDt\u00E1si m\u0171velet h\u00EDv\u00E1sa ezzel a param\u00E9terrel: aContact = {0}"},
  {"ADF-MF-40016", "N\u00E9vjegykeres\u00E9si m\u0171velet h\u00EDv\u00E1sa a k\u00F6vetkez\u0151 param\u00E9terekkel: contactFields = {0}, filter = {1}, multiple = {2}"},
  {"ADF-MF-40017", "N\u00E9vjegy-l\u00E9trehoz\u00E1si m\u0171velet h\u00EDv\u00E1sa ezzel a param\u00E9terrel: aContact = {0}"},
  {"ADF-MF-40018", "N\u00E9vjegy-elt\u00E1vol\u00EDt\u00E1si m\u0171velet h\u00EDv\u00E1sa ezzel a param\u00E9terrel: aContact = {0}"},
  {"ADF-MF-40019", "N\u00E9vjegy IM-bejegyz\u00E9sei nem haszn\u00E1lhat\u00F3k ebben a verzi\u00F3ban. Az \u00E9rt\u00E9kek ezek voltak: {0}"},
  {"ADF-MF-40020", "Az \u00F6sszes statikus, v\u00E1ltozatlan eszk\u00F6ztulajdons\u00E1g lek\u00E9r\u00E9se"},
  {"ADF-MF-40021", "K\u00E9sz\u00FCl\u00E9k aktu\u00E1lis helyzet\u00E9nek beolvas\u00E1sa ezekkel a param\u00E9terekkel: maximumAge={0}, timeout={1}, enableHighAccuracy={2}"},
  {"ADF-MF-40022", "K\u00E9sz\u00FCl\u00E9k aktu\u00E1lis helyzet\u00E9nek figyel\u00E9se ezekkel a param\u00E9terekkel: maximumAge={0}, timeout={1}, enableHighAccuracy={2}, watchID={3}, callback={4}"},
  {"ADF-MF-40023", "Be\u00E9rkezett helym\u00F3dos\u00EDt\u00E1s: {0}, visszah\u00EDv\u00E1s ind\u00EDt\u00E1sa, watchID: {1}"},
  {"ADF-MF-40024", "K\u00EDs\u00E9rlet kulcs fel\u00FCl\u00EDr\u00E1s\u00E1ra: {0} nem m\u00F3dos\u00EDthat\u00F3 gyors\u00EDt\u00F3t\u00E1rban"},
  {"ADF-MF-40025", "El\u0151id\u00E9zhet\u0151: {0}"},
  {"ADF-MF-40026", "Ismeretlen be\u00E1ll\u00EDt\u00E1s: {0}, null \u00E9rt\u00E9ket adott vissza"},
  {"ADF-MF-40027", "Regisztr\u00E1lt beandefin\u00EDci\u00F3 - N\u00E9v: {0}; Oszt\u00E1ly: {1}; Hat\u00F3k\u00F6r: {2}"},
  {"ADF-MF-40028", "{0} l\u00E9trehoz\u00E1sa"},
  {"ADF-MF-40029", "{0} {1} m\u0171veleteinek regisztr\u00E1l\u00E1sa."},
  {"ADF-MF-40030", "GenericInvokeResponseHandler.process met\u00F3dus \u00E9rkezett: [{0}]"},
  {"ADF-MF-40031", "Szolg\u00E1ltat\u00E1s alaphelyzetbe \u00E1ll\u00EDt\u00E1sa: {0}"},
  {"ADF-MF-40032", "Felold\u00E1si k\u00EDs\u00E9rlet: {0}"},
  {"ADF-MF-40033", "Felold\u00E1si k\u00EDs\u00E9rlet: ''{0}'', \u00E9rt\u00E9kkifejez\u00E9s: {1}"},
  {"ADF-MF-40034", "K\u00EDs\u00E9rlet a k\u00F6rnyezet t\u00F6rl\u00E9s\u00E9re"},
  {"ADF-MF-40035", "A rendszer megtal\u00E1lta a k\u00F6rnyezetet, \u00E9s most megk\u00EDs\u00E9rli a k\u00F6rnyezet t\u00F6rl\u00E9s\u00E9t."},
  {"ADF-MF-40036", "Beandefin\u00EDci\u00F3k regisztr\u00E1ci\u00F3j\u00E1nak t\u00F6rl\u00E9se: {0}"},
  {"ADF-MF-40037", "k\u00F6rnyezet be\u00E1ll\u00EDt\u00E1sa erre: {0}."},
  {"ADF-MF-40038", "A rendszer megtal\u00E1lta a t\u00E1rol\u00F3 k\u00F6rnyezet\u00E9t a k\u00F6rnyezeti kulcshoz: {0}"},
  {"ADF-MF-40039", "A mobilalkalmaz\u00E1sok keretprogramj\u00E1nak inicializ\u00E1l\u00E1sa (elavult)"},
  {"ADF-MF-40040", "L\u00E9trehozott csatorna, CH = {0}"},
  {"ADF-MF-40041", "Figyel\u00E9s ind\u00EDt\u00E1sa a csatorn\u00E1n, CH = {0} / {1}"},
  {"ADF-MF-40042", "Nem szerezhet\u0151 meg a t\u00E1rs\u00EDtott szolg\u00E1ltat\u00E1s k\u00F6rnyezete a csatorn\u00E1hoz, CH = {0}"},
  {"ADF-MF-40043", "AttributeBinding ezzel az azonos\u00EDt\u00F3val: {0} - hozz\u00E1rendel\u00E9s t\u00F6bb attrib\u00FAtumhoz, ami jelenleg nem t\u00E1mogatott. Csak az els\u0151k\u00E9nt deklar\u00E1lt attrib\u00FAtum lesz hozz\u00E1rendelve"},
  {"ADF-MF-40044", "Ismeretlen pagedef hozz\u00E1rendel\u00E9si t\u00EDpus: {0}"},
  {"ADF-MF-40045", "DataProvider nem GenericType t\u00EDpus\u00FA p\u00E9ld\u00E1ny"},
  {"ADF-MF-40046", "Hiba az attrib\u00FAtum be\u00E1ll\u00EDt\u00E1sakor: {0}"},
  {"ADF-MF-40047", "Kiv\u00E9tel a v\u00E1ltoz\u00F3 be\u00E1ll\u00EDt\u00E1sakor: {0} : {1}"},
  {"ADF-MF-40048", "Nem tal\u00E1lhat\u00F3 azonos\u00EDt\u00F3 a v\u00E1ltoz\u00F3hoz: {0}, hat\u00F3k\u00F6r: {1}"},
  {"ADF-MF-40049", "Probl\u00E9ma a szolg\u00E1ltat\u00E1s argumentum\u00E1val: {0}; Kihagyva..."},
  {"ADF-MF-40050", "Hib\u00E1s oszt\u00E1lyel\u00E9r\u00E9si \u00FAtvonal: {0}"},
  {"ADF-MF-40051", "Nem tal\u00E1lhat\u00F3 vagy nem t\u00F6lthet\u0151 be alkalmaz\u00E1sszint\u0171 adat-hozz\u00E1rendel\u00E9si regisztr\u00E1ci\u00F3: {0}"},
  {"ADF-MF-40052", "Nem t\u00F6lthet\u0151k be alkalmaz\u00E1sszint\u0171 adat-hozz\u00E1rendel\u00E9si adatok."},
  {"ADF-MF-40053", "Nem tal\u00E1lhat\u00F3 vagy nem t\u00F6lthet\u0151 be szolg\u00E1ltat\u00E1sszint\u0171 adat-hozz\u00E1rendel\u00E9si regisztr\u00E1ci\u00F3: {0}"},
  {"ADF-MF-40054", "Nem t\u00F6lthet\u0151k be szolg\u00E1ltat\u00E1sszint\u0171 adat-hozz\u00E1rendel\u00E9si adatok."},
  {"ADF-MF-40055", "Hiba szolg\u00E1ltat\u00E1s oszt\u00E1lybet\u00F6lt\u0151j\u00E9nek be\u00E1ll\u00EDt\u00E1sakor: {0}"},
  {"ADF-MF-40056", "Nem tal\u00E1lhat\u00F3 DataBindings.cpx, nem lesznek hozz\u00E1rendel\u00E9sek bet\u00F6ltve ehhez a szolg\u00E1ltat\u00E1shoz"},
  {"ADF-MF-40057", "Nem tal\u00E1lhat\u00F3 DataControls.dcx, nem lesznek adatvez\u00E9rl\u0151k bet\u00F6ltve ehhez a szolg\u00E1ltat\u00E1shoz"},
  {"ADF-MF-40058", "Nem olvashat\u00F3 az elnevezett kulcs attrib\u00FAtum, el\u0151\u00E1ll\u00EDtott index haszn\u00E1lata kulcsk\u00E9nt"},
  {"ADF-MF-40059", "Nem lehet {0} poz\u00EDci\u00F3t l\u00E9ptetni a jelenlegi {1} indext\u0151l; Teljes sorsz\u00E1m {2}"},
  {"ADF-MF-40060", "Nem oldhat\u00F3 fel a tulajdons\u00E1g: {0}"},
  {"ADF-MF-40061", "Nem tal\u00E1lhat\u00F3 szolg\u00E1ltat\u00F3 a m\u00F3dos\u00EDt\u00E1s elterjeszt\u00E9s\u00E9hez."},
  {"ADF-MF-40062", "A m\u00F3dos\u00EDt\u00E1s nem terjeszthet\u0151 {0} miatt"},
  {"ADF-MF-40063", "A Mobile Application Framework inicializ\u00E1l\u00E1sa"},
  {"ADF-MF-40064", "Az alkalmaz\u00E1snak {0} szolg\u00E1ltat\u00E1sa van"},
  {"ADF-MF-40065", "A szolg\u00E1ltat\u00E1s k\u00F6rnyezetkezel\u0151je _NEM_ lett elind\u00EDtva, mert nem lett ig\u00E9nyelve szolg\u00E1ltat\u00E1s."},
  {"ADF-MF-40066", "Nem tal\u00E1lhat\u00F3 hozz\u00E1rendel\u00E9si k\u00F6rnyezet a szolg\u00E1ltat\u00E1sazonos\u00EDt\u00F3hoz: {0}."},
  {"ADF-MF-40067", "Nem t\u00F6lthet\u0151 be DataControl a k\u00F6vetkez\u0151 azonos\u00EDt\u00F3val: {0}."},
  {"ADF-MF-40068", "DataControl azonos\u00EDt\u00F3: {0} nem tudott met\u00F3dust v\u00E9grehajtani: {1}."},
  {"ADF-MF-40069", "HTTP \u00E1llapotk\u00F3d 100 (Folytat\u00E1s): Az \u00FCgyf\u00E9lprogramnak folytatni KELLENE a k\u00E9relmet. Az \u00FCgyf\u00E9lnek azzal KELLENE folytatnia, hogy elk\u00FCldi a k\u00E9relem marad\u00E9k r\u00E9sz\u00E9t. Ha a k\u00E9relem m\u00E1r befejez\u0151d\u00F6tt, ez a v\u00E1lasz mell\u0151zhet\u0151."},
  {"ADF-MF-40070", "HTTP \u00E1llapotk\u00F3d 101 (Protokollv\u00E1lt\u00E1s): A kiszolg\u00E1l\u00F3 a v\u00E1lasz friss\u00EDt\u00E9si fejl\u00E9c\u00E9vel meghat\u00E1rozott protokollokra v\u00E1lt r\u00F6gt\u00F6n a 101 v\u00E1laszt befejez\u0151 \u00FCres sor ut\u00E1n."},
  {"ADF-MF-40071", "HTTP \u00E1llapotk\u00F3d 200 (Sikeres): A k\u00E9relem sikeres."},
  {"ADF-MF-40072", "HTTP \u00E1llapotk\u00F3d 201 (Elk\u00E9sz\u00FClt): A k\u00E9relem teljes\u00EDtve, \u00E9s a k\u00E9relem hat\u00E1s\u00E1ra \u00FAj er\u0151forr\u00E1s j\u00F6tt l\u00E9tre."},
  {"ADF-MF-40073", "HTTP \u00E1llapotk\u00F3d 202 (Elfogadva): A rendszer elfogadta a k\u00E9relmet feldolgoz\u00E1sra, de a feldolgoz\u00E1s nem t\u00F6rt\u00E9nt meg."},
  {"ADF-MF-40074", "HTTP \u00E1llapotk\u00F3d 203 (Nem hiteles inform\u00E1ci\u00F3): Nem k\u00F6telez\u0151 ezt a v\u00E1laszk\u00F3dot haszn\u00E1lni, ez csak akkor helyes, amikor a v\u00E1lasz egy\u00E9bk\u00E9nt 200 (Sikeres) lenne."},
  {"ADF-MF-40075", "HTTP \u00E1llapotk\u00F3d 204 (Nincs tartalom): A kiszolg\u00E1l\u00F3 teljes\u00EDtette a k\u00E9relmet, de nem felt\u00E9tlen\u00FCl egy entit\u00E1st\u00F6rzset ad vissza, lehet hogy m\u00F3dos\u00EDtott metaadatokat ad vissza."},
  {"ADF-MF-40076", "HTTP \u00E1llapotk\u00F3d 205 (Tartalom vissza\u00E1ll\u00EDt\u00E1sa): A kiszolg\u00E1l\u00F3 teljes\u00EDtette a k\u00E9relmet, \u00E9s azt IG\u00C9NYLI, hogy a " +
  "k\u00E9relmez\u0151 (user agent) vissza\u00E1ll\u00EDtsa a dokumentumot a k\u00E9relem elk\u00FCld\u00E9se el\u0151tti megjelen\u00EDt\u00E9sre."},
  {"ADF-MF-40077", "HTTP \u00E1llapot 206 (R\u00E9szleges tartalom): A kiszolg\u00E1l\u00F3 sikeresen feldolgozta az er\u0151forr\u00E1sra vonatkoz\u00F3 r\u00E9szleges " +
  "GET k\u00E9relmet. A k\u00E9relemnek olyan tartom\u00E1nyi fejl\u00E9cmez\u0151vel KELL rendelkezni, amelyik tartalmazza a k\u00EDv\u00E1nt tartom\u00E1nyt, " +
  "\u00E9s a k\u00E9relem felt\u00E9teless\u00E9 t\u00E9tele \u00E9rdek\u00E9ben tartalmazHAT egy felt\u00E9teles tartom\u00E1nyi fejl\u00E9cmez\u0151t."},
  {"ADF-MF-40078", "HTTP \u00E1llapotk\u00F3d 300 (T\u00F6bb lehet\u0151s\u00E9g): " +
  "A k\u00E9relem t\u00F6bb er\u0151forr\u00E1st vagy a k\u00E9szlet b\u00E1rmelyik\u00E9t ig\u00E9nybe veheti."},
  {"ADF-MF-40079", "HTTP \u00E1llapotk\u00F3d 301 (V\u00E9glegesen \u00E1thelyezve): Az ig\u00E9nyelt er\u0151forr\u00E1s m\u00E1s v\u00E9gleges helyre ker\u00FClt. " +
  "m\u00E1r m\u00E1s az URI-c\u00EDme. Az erre er\u0151forr\u00E1sra ir\u00E1nyul\u00F3 k\u00E9s\u0151bbi k\u00E9relmeknek a visszaadott \u00FAj URI-c\u00EDmek egyik\u00E9t KELL haszn\u00E1lni."},
  {"ADF-MF-40080", "HTTP \u00E1llapotk\u00F3d 302 (Ideiglenesen \u00E1thelyezve): " +
  "A k\u00E9rt er\u0151forr\u00E1s \u00E1tmenetileg elt\u00E9r\u0151 URI-c\u00EDm alatt tal\u00E1lhat\u00F3. Mivel az \u00E1tir\u00E1ny\u00EDt\u00E1s alkalmank\u00E9nt v\u00E1ltozhat, " +
  "az \u00FCgyf\u00E9lnek a j\u00F6v\u0151beni k\u00E9relmekn\u00E9l tov\u00E1bbra is a k\u00E9relemben l\u00E9v\u0151 URI-c\u00EDmet KELL haszn\u00E1lni. "},
  {"ADF-MF-40081", "HTTP \u00E1llapotk\u00F3d 303 (L\u00E1sd m\u00E1shol): " +
  "A k\u00E9relem v\u00E1lasza elt\u00E9r\u0151 URI-c\u00EDm alatt tal\u00E1lhat\u00F3, \u00E9s arra az er\u0151forr\u00E1sra vonatkoz\u00F3 GET met\u00F3dussal KELL lek\u00E9rni."},
  {"ADF-MF-40082", "HTTP \u00E1llapotk\u00F3d 304 (Nincs m\u00F3dos\u00EDtva): " +
  "Ha az \u00FCgyf\u00E9l felt\u00E9teles GET k\u00E9relmet hajtott v\u00E9gre, \u00E9s a hozz\u00E1f\u00E9r\u00E9s enged\u00E9lyezett, de a dokumentum " +
  "m\u00F3dos\u00EDt\u00E1sa nem t\u00F6rt\u00E9nt meg, a kiszolg\u00E1l\u00F3nak ezzel az \u00E1llapotk\u00F3ddal KELL v\u00E1laszolni."},
  {"ADF-MF-40083", "HTTP \u00E1llapotk\u00F3d 305 (Proxy haszn\u00E1lata sz\u00FCks\u00E9ges): " +
  "A k\u00E9rt er\u0151forr\u00E1st a hely mez\u0151ben megadott proxyn kereszt\u00FCl KELL el\u00E9rni."},
  {"ADF-MF-40084", "HTTP \u00E1llapotk\u00F3d 307 (Ideiglenes \u00E1tir\u00E1ny\u00EDt\u00E1s): A k\u00E9rt er\u0151forr\u00E1s ideiglenesen m\u00E1s URI alatt tal\u00E1lhat\u00F3."},
  {"ADF-MF-40085", "HTTP \u00E1llapotk\u00F3d 400 (Hib\u00E1s k\u00E9relem): " +
  "A k\u00E9relmet a kiszolg\u00E1l\u00F3 a hib\u00E1s form\u00E1tum miatt nem tudta \u00E9rtelmezni. Az \u00FCgyf\u00E9lnek " +
  "NEM SZABAD v\u00E1ltoztat\u00E1s n\u00E9lk\u00FCl megism\u00E9telni a k\u00E9relmet."},
  {"ADF-MF-40086", "HTTP \u00E1llapotk\u00F3d 401 (Nincs hiteles\u00EDtve): " +
  "A k\u00E9relemhez sz\u00FCks\u00E9ges a felhaszn\u00E1l\u00F3 hiteles\u00EDt\u00E9se. Az erre adott v\u00E1lasznak olyan WWW hiteles\u00EDt\u00E9si " +
  "fejl\u00E9cmez\u0151t KELL tartalmazni, amelyik megfelel a k\u00E9rt er\u0151forr\u00E1sra vonatkoz\u00F3 biztons\u00E1gi k\u00E9rd\u00E9snek. Az " +
  "\u00FCgyf\u00E9l a k\u00E9relmet megfelel\u0151 hiteles\u00EDt\u00E9si fejl\u00E9cmez\u0151vel ISM\u00C9TELHETI MEG."},
  {"ADF-MF-40087", "HTTP \u00E1llapotk\u00F3d 402 (Fizet\u00E9st ig\u00E9nyl\u0151): Ez a k\u00F3d k\u00E9s\u0151bbi haszn\u00E1latra van fenntartva."},
  {"ADF-MF-40088", "HTTP \u00E1llapotk\u00F3d 403 (Tiltva): " +
  "A kiszolg\u00E1l\u00F3 meg\u00E9rtette a k\u00E9relmet, de visszautas\u00EDtotta a teljes\u00EDt\u00E9s\u00E9t. A hiteles\u00EDt\u00E9s nem seg\u00EDt, " +
  "\u00E9s a k\u00E9relem NEM ism\u00E9telhet\u0151."},
  {"ADF-MF-40089", "HTTP \u00E1llapotk\u00F3d 404 (Nem tal\u00E1lhat\u00F3): A kiszolg\u00E1l\u00F3 nem tal\u00E1lt a Request-URI param\u00E9terrel egyez\u0151 " +
  "elemet. Nem lehet tudni, hogy a felt\u00E9tel \u00E1tmeneti vagy v\u00E9gleges-e."},
  {"ADF-MF-40090", "HTTP \u00E1llapotk\u00F3d 405 (Nem enged\u00E9lyezett met\u00F3dus): " +
  "A Request-URI param\u00E9ter \u00E1ltal azonos\u00EDtott er\u0151forr\u00E1s eset\u00E9n a Request sorban megadott met\u00F3dus nem enged\u00E9lyezett."},
  {"ADF-MF-40091", "HTTP \u00E1llapotk\u00F3d 406 (Nem elfogadhat\u00F3): " +
  "A k\u00E9relem \u00E1ltal azonos\u00EDtott er\u0151forr\u00E1s csak olyan v\u00E1laszentit\u00E1sokat k\u00E9pes el\u0151\u00E1ll\u00EDtani, melyek az \u00FCzenetben " +
  "elk\u00FCld\u00F6tt elfogad\u00E1si fejl\u00E9cek szerint nem elfogadhat\u00F3 tartalmi tulajdons\u00E1gokkal rendelkeznek."},
  {"ADF-MF-40092", "HTTP \u00E1llapotk\u00F3d 407 (Proxy \u00E1ltali hiteles\u00EDt\u00E9s sz\u00FCks\u00E9ges): " +
  "A k\u00F3d hasonl\u00F3 a 401-es sz\u00E1m\u00FA k\u00F3dhoz (Nincs hiteles\u00EDtve), de azt jelzi, hogy az \u00FCgyf\u00E9lnek el\u0151sz\u00F6r a proxy sz\u00E1m\u00E1ra k" +
  "ell azonos\u00EDtania mag\u00E1t."},
  {"ADF-MF-40093", "HTTP \u00E1llapotk\u00F3d 408 (K\u00E9relem id\u0151t\u00FAll\u00E9p\u00E9se): Az \u00FCgyf\u00E9l nem hozott l\u00E9tre k\u00E9relmet annyi id\u0151 " +
  "alatt, am\u00EDg a kiszolg\u00E1l\u00F3 v\u00E1rakozhatott. Az \u00FCgyf\u00E9l MEGTEHETI, hogy k\u00E9s\u0151bb m\u00F3dos\u00EDt\u00E1s n\u00E9lk\u00FCl megism\u00E9tli a k\u00E9relmet."},
  {"ADF-MF-40094", "HTTP \u00E1llapotk\u00F3d 409 (\u00DCtk\u00F6z\u00E9s): " +
  "A k\u00E9relmet az er\u0151forr\u00E1s aktu\u00E1lis \u00E1llapot\u00E1val val\u00F3 \u00FCtk\u00F6z\u00E9s miatt nem lehet v\u00E9grehajtani."},
  {"ADF-MF-40095", "HTTP \u00E1llapotk\u00F3d 410 (Elt\u0171nt): " +
  "A k\u00E9rt er\u0151forr\u00E1s m\u00E1r nem tal\u00E1lhat\u00F3 a kiszolg\u00E1l\u00F3n, \u00E9s a tov\u00E1bb\u00EDt\u00E1si c\u00EDme sem ismert."},
  {"ADF-MF-40096", "HTTP \u00E1llapotk\u00F3d 411 (Hossz sz\u00FCks\u00E9ges): " +
  "A kiszolg\u00E1l\u00F3 megtagadja a Content-Length fejl\u00E9cmez\u0151 n\u00E9lk\u00FCli k\u00E9relem fogad\u00E1s\u00E1t."},
  {"ADF-MF-40097", "HTTP \u00E1llapotk\u00F3d 412 (Nem teljes\u00FCl az el\u0151felt\u00E9tel): " +
  "A k\u00E9relem egy vagy t\u00F6bb fejl\u00E9cmez\u0151j\u00E9ben megadott el\u0151felt\u00E9tel ki\u00E9rt\u00E9kel\u00E9se hamis eredm\u00E9nyt " +
  "adott, amikor a kiszolg\u00E1l\u00F3 az el\u0151felt\u00E9telt vizsg\u00E1lta."},
  {"ADF-MF-40098", "HTTP \u00E1llapotk\u00F3d 413 (A k\u00E9relem t\u00FAl nagy): " +
  "A kiszolg\u00E1l\u00F3 megtagadja a k\u00E9relem feldolgoz\u00E1s\u00E1t, mert a k\u00E9relem nagy m\u00E9rete miatt a kiszolg\u00E1l\u00F3 nem " +
  "tudja vagy nem k\u00EDv\u00E1nja feldolgozni."},
  {"ADF-MF-40099", "HTTP \u00E1llapotk\u00F3d 414 (A k\u00E9rt URI-c\u00EDm t\u00FAl hossz\u00FA): " +
  "A kiszolg\u00E1l\u00F3 megtagadja a k\u00E9relem kiszolg\u00E1l\u00E1s\u00E1t, mert a Request-URI param\u00E9ter hosszabb, mint amekkor\u00E1t " +
  "a kiszolg\u00E1l\u00F3 hajland\u00F3 \u00E9rtelmezni."},
  {"ADF-MF-40100", "HTTP \u00E1llapotk\u00F3d 415 (Nem t\u00E1mogatott m\u00E9diat\u00EDpus): " +
  "A kiszolg\u00E1l\u00F3 megtagadja a k\u00E9relem teljes\u00EDt\u00E9s\u00E9t, mert a k\u00E9relementit\u00E1st a k\u00E9rt er\u0151forr\u00E1s a " +
  "k\u00E9rt met\u00F3dus eset\u00E9ben nem t\u00E1mogatja."},
  {"ADF-MF-40101", "HTTP \u00E1llapotk\u00F3d 416 (A k\u00E9rt tartom\u00E1ny nem teljes\u00EDthet\u0151): " +
  "A kiszolg\u00E1l\u00F3nak ezzel az \u00E1llapotk\u00F3ddal KELL v\u00E1laszolnia, ha a k\u00E9relem " +
  "tartom\u00E1nyk\u00E9relmi fejl\u00E9cmez\u0151t tartalmazott, \u00E9s felt\u00E9teles tartom\u00E1nyk\u00E9relmi " +
  "fejl\u00E9cmez\u0151t nem tartalmazott."},
  {"ADF-MF-40102", "HTTP \u00E1llapotk\u00F3d 417 (Nem teljes\u00EDtett elv\u00E1r\u00E1s): " +
  "A k\u00E9relem Expect fejl\u00E9cmez\u0151j\u00E9ben megadott elv\u00E1r\u00E1st a kiszolg\u00E1l\u00F3 nem tudta teljes\u00EDteni, illetve " +
  "ha a kiszolg\u00E1l\u00F3 proxy, a kiszolg\u00E1l\u00F3 egy\u00E9rtelm\u0171 bizony\u00EDt\u00E9kkal rendelkezik arr\u00F3l, hogy a " +
  "k\u00F6vetkez\u0151 szint\u0171 kiszolg\u00E1l\u00F3 sem tudja a k\u00E9relmet teljes\u00EDteni."},
  {"ADF-MF-40103", "HTTP \u00E1llapotk\u00F3d 500 (Bels\u0151 kiszolg\u00E1l\u00F3i hiba): " +
  "A kiszolg\u00E1l\u00F3 olyan nem v\u00E1rt helyzetet \u00E9szlelt, amely megakad\u00E1lyozta a k\u00E9relem teljes\u00EDt\u00E9s\u00E9t."},
  {"ADF-MF-40104", "HTTP \u00E1llapotk\u00F3d 501 (Nincs megval\u00F3s\u00EDtva): " +
  "A kiszolg\u00E1l\u00F3 nem t\u00E1mogatja a k\u00E9relem teljes\u00EDt\u00E9s\u00E9hez sz\u00FCks\u00E9ges funkci\u00F3t."},
  {"ADF-MF-40105", "HTTP \u00E1llapotk\u00F3d 502 (Helytelen \u00E1tj\u00E1r\u00F3): " +
  "Az \u00E1tj\u00E1r\u00F3k\u00E9nt vagy proxyk\u00E9nt m\u0171k\u00F6d\u0151 kiszolg\u00E1l\u00F3 \u00E9rv\u00E9nytelen v\u00E1laszt kapott att\u00F3l a " +
  "fels\u0151bb szint\u0171 kiszolg\u00E1l\u00F3t\u00F3l, amelyikhez a k\u00E9relem teljes\u00EDt\u00E9se \u00E9rdek\u00E9ben fordult."},
  {"ADF-MF-40106", "HTTP \u00E1llapotk\u00F3d 503 (A szolg\u00E1ltat\u00E1s nem \u00E9rhet\u0151 el): " +
  "A kiszolg\u00E1l\u00F3 \u00E1tmeneti t\u00FAlterhelts\u00E9g vagy karbantart\u00E1s miatt jelenleg nem k\u00E9pes a k\u00E9relmet kezelni."},
  {"ADF-MF-40107", "HTTP \u00E1llapotk\u00F3d 504 (\u00C1tj\u00E1r\u00F3 id\u0151t\u00FAll\u00E9p\u00E9se): " +
  "A kiszolg\u00E1l\u00F3 \u00E1tj\u00E1r\u00F3k\u00E9nt vagy proxyk\u00E9nt m\u0171k\u00F6d\u00E9se sor\u00E1n nem kapott id\u0151ben v\u00E1laszt az URI " +
  "\u00E1ltal megadott fels\u0151bb szint\u0171 kiszolg\u00E1l\u00F3t\u00F3l."},
  {"ADF-MF-40108", "HTTP \u00E1llapotk\u00F3d 505 (Nem t\u00E1mogatott HTTP-verzi\u00F3): " +
  "A kiszolg\u00E1l\u00F3 nem tudja vagy nem k\u00EDv\u00E1nja t\u00E1mogatni a k\u00E9relem\u00FCzenetben haszn\u00E1lt HTTP-protokoll verzi\u00F3j\u00E1t."},
  {"ADF-MF-40109", "Adatm\u00F3dos\u00EDt\u00E1sok feldolgoz\u00E1sa: Nem \u00E1llap\u00EDthat\u00F3 meg a szolg\u00E1ltat\u00E1s m\u00F3dos\u00EDt\u00E1si " +
  "esem\u00E9nyeinek sorrendje, pr\u00F3b\u00E1lkoz\u00E1s az aktu\u00E1lis \u00E9rt\u00E9k beolvas\u00E1s\u00E1val."},
  {"ADF-MF-40110", "Az alkalmaz\u00E1s hat\u00F3k\u00F6r\u00E9ben l\u00E9v\u0151 {0} v\u00E1ltoz\u00F3 meghat\u00E1roz\u00E1sa, " +
  "amely nem t\u00E1mogatja a tulajdons\u00E1gv\u00E1ltoztat\u00E1si esem\u00E9nyeket."},
  {"ADF-MF-40111", "FeatureContext azonos\u00EDt\u00F3 l\u00E9trehoz\u00E1sa: {0}, n\u00E9v: {1}"},
  {"ADF-MF-40112", "Nem lett deklar\u00E1lva a met\u00F3dus r\u00E9sz\u00E9re variableIterator a hozz\u00E1rendel\u00E9si t\u00E1rol\u00F3ban: {0}"},
  {"ADF-MF-40113", "Nem lehet be\u00E1ll\u00EDtani a visszat\u00E9r\u00E9si \u00E9rt\u00E9k v\u00E1ltoz\u00F3j\u00E1t: {0}, a k\u00F6t\u00E9si t\u00E1rol\u00F3ban: {1}"},
  {"ADF-MF-40114", "A DataControl: {0} nem tudott l\u00E9trehozni \u00FAj szolg\u00E1ltat\u00F3-p\u00E9ld\u00E1nyt"},
  {"ADF-MF-40115", "A DataControl: {0} nem tudta besz\u00FArni az \u00FAj szolg\u00E1ltat\u00F3-p\u00E9ld\u00E1nyt az adatforr\u00E1sa gy\u0171jtem\u00E9ny\u00E9be"},
  {"ADF-MF-40116", "A DataControl: {0} nem tudta elt\u00E1vol\u00EDtani az \u00FAj szolg\u00E1ltat\u00F3-p\u00E9ld\u00E1nyt az adatforr\u00E1sa gy\u0171jtem\u00E9ny\u00E9b\u0151l"},
  {"ADF-MF-40117", "DataControl: {0} gy\u0171jtem\u00E9ny m\u00E1r \u00FCres."},
  {"ADF-MF-40118", "Nem t\u00F6lthet\u0151 be a t\u00E1rs\u00EDtott methodAction k\u00F6t\u00E9se a methodIterator r\u00E9sz\u00E9re: {0}. Az ezzel a l\u00E9ptet\u0151vel t\u00E1rs\u00EDtott k\u00F6t\u00E9sek \u00FCres \u00E9rt\u00E9kre \u00E9rt\u00E9kel\u0151dnek ki."},
  {"ADF-MF-40119", "Eszk\u00F6z id\u0151z\u00F3na-azonos\u00EDt\u00F3j\u00E1nak be\u00E1ll\u00EDt\u00E1sa: {0}"},
  {"ADF-MF-40120", "Nem tal\u00E1lhat\u00F3 a f\u0151 szolg\u00E1ltat\u00F3 a(z) {0} azonos\u00EDt\u00F3j\u00FA iter\u00E1toron v\u00E9gzend\u0151 l\u00E9trehoz\u00E1si/besz\u00FAr\u00E1si sorm\u0171velethez."},
  {"ADF-MF-40121", "Nem tal\u00E1lhat\u00F3 a most l\u00E9trehozott \u00E9s a f\u00F6l\u00E9rendelt gy\u0171jtem\u00E9nybe beillesztett sor indexe a k\u00F6vetkez\u0151 azonos\u00EDt\u00F3j\u00FA iter\u00E1torn\u00E1l: {0}"},
  {"ADF-MF-40122", "K\u00EDs\u00E9rlet t\u00F6rt\u00E9nt egy szolg\u00E1ltat\u00F3-v\u00E1lt\u00E1si esem\u00E9nnyel megv\u00E1ltoztatni a BeanDC methodIterator biztons\u00E1gi mentett gy\u0171jtem\u00E9ny\u00E9nek strukt\u00FAr\u00E1j\u00E1t - ez kisz\u00E1m\u00EDthatatlan viselked\u00E9st eredm\u00E9nyez, ha a megfelel\u0151 methodAction nem lett ism\u00E9t v\u00E9grehajtva"},
  {"ADF-MF-40123", "Megh\u00EDv\u00E1s a k\u00F6vetkez\u0151 argumentumokkal key:{0} seed:- resourceType:{2} resource:{3} defaultPassword:-"},
  {"ADF-MF-40124", "Megh\u00EDv\u00E1s a k\u00F6vetkez\u0151 argumentumokkal key:{0} seed:-"},
  {"ADF-MF-40125", "Nem tal\u00E1lhat\u00F3 kont\u00E9neriz\u00E1l\u00E1si platform."},
  {"ADF-MF-40126", "Kiv\u00E9tel t\u00F6rt\u00E9nt a c14n jelszav\u00E1nak beolvas\u00E1sakor."},
  {"ADF-MF-40127", "A kont\u00E9neriz\u00E1l\u00E1si platform \u00E1ltal biztos\u00EDtott jelsz\u00F3"},
  {"ADF-MF-40128", "Kont\u00E9neriz\u00E1l\u00E1si platform: {0}"},
  {"ADF-MF-40129", "Rossz a gener\u00E1lt jelsz\u00F3 hossza : {0} A v\u00E1rt 16 b\u00E1jt."},
  {"ADF-MF-40130", "Hiba a kulcs \u00E9rt\u00E9k\u00E9nek megszerz\u00E9sekor a k\u00F6vetkez\u0151 forr\u00E1st\u00EDpushoz={0} \u00E9s/vagy forr\u00E1shoz={1}."},
  {"ADF-MF-40131", "Hiba a(z) {0} tulajdons\u00E1g megszerz\u00E9sekor. Kiv\u00E9tel {1}."},
  {"ADF-MF-40132", "Hiba a(z) {0} er\u0151forr\u00E1s enged\u00E9lyez\u00E9s\u00E9nek megszerz\u00E9sekor."},
  {"ADF-MF-40133", "Hiba a(z) {0} kulcs \u00E9rt\u00E9k\u00E9nek megszerz\u00E9sekor."},
  {"ADF-MF-40134", "Visszat\u00E9rt az alap\u00E9rtelmezett jelsz\u00F3val."},
  {"ADF-MF-40135", "Visszat\u00E9rt a mentett jelsz\u00F3val."},
  {"ADF-MF-40136", "Visszat\u00E9rt a kont\u00E9neriz\u00E1l\u00E1si platformi jelsz\u00F3val."},
  {"ADF-MF-40137", "ContainerizationPlatform {0} - nem enged\u00E9lyezett."},
  {"ADF-MF-40138", "Kiv\u00E9tel t\u00F6rt\u00E9nt a C14N platform beolvas\u00E1sakor: {0} {1}."},
  {"ADF-MF-40139", "Titkos\u00EDtott kimeneti adatfolyam lett l\u00E9trehozva."},
  {"ADF-MF-40140", "Az eredeti (nem titkos\u00EDtott) kimeneti adatfolyammal t\u00E9rt vissza."},
  {"ADF-MF-40141", "Titkos\u00EDtott bemeneti adatfolyam lett l\u00E9trehozva."},
  {"ADF-MF-40142", "Az eredeti (nem titkos\u00EDtott) bemeneti adatfolyammal t\u00E9rt vissza."},
  {"ADF-MF-40143", "A ki\u00FCr\u00EDt\u00E9si k\u00E9relem figyelmen k\u00EDv\u00FCl hagy\u00E1sa, ez a met\u00F3dus csak h\u00E1tt\u00E9rsz\u00E1lakon \u00E9rv\u00E9nyes."},
  {"ADF-MF-40144", "System.loadLibrary(libvmchannel) kiv\u00E9tele: {0}"},
  {"ADF-MF-40145", "Nem siker\u00FClt be\u00E1ll\u00EDtani az id\u0151z\u00F3n\u00E1t az eszk\u00F6zr\u0151l ({0}): {1}"},
  {"ADF-MF-40146", "A(z) ''{0}'' feldolgoz\u00E1sa befejez\u0151d\u00F6tt."},
  {"ADF-MF-40147", "A(z) ''{0}\" felhaszn\u00E1l\u00F3n\u00E9vhez tartoz\u00F3 jelsz\u00F3 a(z) ''{1}'' adfCredentialStoreKey haszn\u00E1lat\u00E1val t\u00F6r\u00F6lve lett a hiteles\u00EDt\u0151adatok t\u00E1r\u00E1b\u00F3l."},
  {"ADF-MF-40148", "A k\u00F6vetkez\u0151 param\u00E9terekkel megh\u00EDvott f\u00E1jlm\u0171velet megjelen\u00EDt\u00E9se: fileURL = {0}; headerText = {1}"},
  {"ADF-MF-40149", "A Mobile Application Framework f\u00FCgg\u0151 f\u00FCggv\u00E9nyt\u00E1rainak inicializ\u00E1l\u00E1sa."},
  {"ADF-MF-40150", "A Mobile Application Framework f\u00FCgg\u0151 f\u00FCggv\u00E9nyt\u00E1rai inicializ\u00E1lva lettek."},
  {"ADF-MF-40151", "\u00C9rv\u00E9nytelen c\u00E9lszolg\u00E1ltat\u00E1s: {0}"},
  {"ADF-MF-40152", "Nem t\u00F6lthet\u0151 be amx f\u00E1jl err\u0151l az \u00FAtvonalr\u00F3l: {0}"},
  {"ADF-MF-40153", "A szinkroniz\u00E1l\u00E1s enged\u00E9lyezve - a webes REST szolg\u00E1ltat\u00E1s h\u00EDv\u00E1sai a SyncHttpConnection haszn\u00E1lat\u00E1val t\u00F6rt\u00E9nnek"},
  {"ADF-MF-40154", "A szinkroniz\u00E1l\u00E1s letiltva - a webes REST szolg\u00E1ltat\u00E1s h\u00EDv\u00E1sai a szabv\u00E1nyos HttpConnection haszn\u00E1lat\u00E1val t\u00F6rt\u00E9nnek"},
  {"ADF-MF-40155", "Biztons\u00E1g-konfigur\u00E1l\u00E1si hiba. A WS nem tudja beolvasni a hiteles\u00EDt\u0151adatokat a t\u00E1rol\u00F3b\u00F3l. A k\u00E9relem: {0} "},
  {"ADF-MF-40156", "Nem olvashat\u00F3 a(z) {0} f\u00E1jl/mappa. Ha ez a f\u00E1jl/mappa a keretprogramhoz sz\u00FCks\u00E9ges, sikertelen lehet az alkalmaz\u00E1s bet\u00F6lt\u00E9se, miut\u00E1n a konfigur\u00E1l\u00E1si szolg\u00E1ltat\u00E1s aktiv\u00E1lta valamelyik verzi\u00F3t."},
  // marker entry for the logging framework: keys of this bundle are message ids
  {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
  };

  /**
   * The only method a ListResourceBundle subclass must supply. Lookups never call it per key; the
   * superclass calls it once per bundle instance to fill its table.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static array itself. While building its table, ListResourceBundle throws
    // NullPointerException on a null key or value and lets a later row with the same key replace
    // an earlier one. A key missing from the table falls through to the parent bundle and, failing
    // that, raises MissingResourceException.
    return contents;
  }
}
