/*
 * Supplies the English text for the ADF-MF-40000 to ADF-MF-40165 log and error messages through
 * the standard ListResourceBundle lookup. The public String constants give callers a named handle
 * for each message ID. The contents array pairs each ID with its text. getContents hands that
 * array to ListResourceBundle, which turns it into its key-to-text table the first time a key is
 * asked for. The texts carry numbered {n} placeholders for values the caller supplies, numbered
 * from zero in the order they are passed. Every field is static and final, and the class holds no
 * per-instance data.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * This is the base bundle for the ADF-MF-40xxx messages, loaded by ResourceBundle.getBundle using
 * this class name. A locale-specific bundle named with a locale suffix falls back to this class
 * for any key it does not define, so every key needs a row here.
 */
public class CDCInfoBundle 
  extends ListResourceBundle
{

  /**
   * getBundle creates class-based bundles through a public no-argument constructor. This
   * constructor must stay public and take no arguments, or loading the bundle fails.
   */
  public CDCInfoBundle()
  {
  }

  /**
   * Each constant is both the lookup key for one row of contents and the message ID seen in the
   * output. The values run from ADF-MF-40000 to ADF-MF-40165 with no gaps and no repeats, although
   * they are not declared in numeric order. A new message takes ADF-MF-40166 and also needs its
   * own row in contents. These are compile-time constants, so callers get the string copied in
   * when they are compiled. Changing a value here has no effect on a caller until that caller is
   * recompiled.
   */
  public final static String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
  /**
   * Argument 0 is the metadata file that could not be loaded.
   */
  public final static String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
  /**
   * Argument 0 here is a prefix shown before the dash, and the method name comes second. So
   * ('Foo', 'bar') renders as 'Foo - Attempt to create invoker for method: bar returned null'.
   */
  public final static String MSG_CANNOT_CREATE_INVOKER = "ADF-MF-40002";
  public final static String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
  /**
   * 40004 and 40005 both take the implementation as {0} and a parameter detail as {1}. 40004 reads
   * '{1} parameters', which fits a count, while 40005 reads 'a {1} parameter', which fits a single
   * name. For example, ('Foo', 3) with 40004 gives 'Check the implementation of Foo with 3
   * parameters.'
   */
  public final static String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
  public final static String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
  /**
   * The text carries an 'EL:' prefix and takes the variable name as its only argument. 40007 is
   * the two-argument form that adds the exception as {1}, separated by ' : '.
   */
  public final static String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
  public final static String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
  /**
   * The text has no placeholders and begins with 'setContext:', so it names the call site itself.
   */
  public final static String MSG_NO_BINDINGCONTEXT_FOR_FEATURE = "ADF-MF-40008";
  /**
   * Argument 0 is the path that had no registered pagedef. The text itself states the result: the
   * container is not loaded and its bindings do not resolve.
   */
  public final static String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH = "ADF-MF-40009";
  /**
   * 40010 to 40013 share web service request wording. 40010 shows {0} and then {1}, 40011 takes
   * only the returned status, 40012 takes two values with {1} shown after 'at', and 40013 takes
   * one.
   */
  public final static String MSG_PROCESSING_WS_REQUEST = "ADF-MF-40010";
  public final static String MSG_RECEIVED_WS_SERVER_STATUS = "ADF-MF-40011";
  public final static String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
  public final static String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
  /**
   * This message takes seven arguments, {0} through {6], in this order: quality, destinationType,
   * sourceType, allowEdit, encodingType, targetWidth, targetHeight. Passing fewer than seven
   * leaves the later placeholders printed as they are.
   */
  public final static String MSG_DDC_CAMERA_INVOKED = "ADF-MF-40014";
  /**
   * 40015, 40017 and 40018 use one pattern, each with the contact as {0} and no other placeholder.
   * Only the operation name in the text differs.
   */
  public final static String MSG_DDC_UPDATE_CONTACT_INVOKED = "ADF-MF-40015";
  /**
   * This message takes three arguments: contactFields, filter and multiple.
   */
  public final static String MSG_DDC_FIND_CONTACTS_INVOKED = "ADF-MF-40016";
  public final static String MSG_DDC_CREATE_CONTACT_INVOKED = "ADF-MF-40017";
  public final static String MSG_DDC_REMOVE_CONTACT_INVOKED = "ADF-MF-40018";
  /**
   * Argument 0 is the set of IM values that the text reports as not supported. The text has no
   * other placeholder.
   */
  public final static String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED = "ADF-MF-40019";
  /**
   * The text has no placeholders and only records that the static device properties are being
   * read.
   */
  public final static String MSG_DDC_GET_DEVICE_PROPS_INVOKED = "ADF-MF-40020";
  public final static String MSG_DDC_GET_CURRENT_POS_INVOKED = "ADF-MF-40021";
  /**
   * This message takes five arguments in order: maximumAge, timeout, enableHighAccuracy, watchID,
   * callback. 40021 uses the first three in the same order.
   */
  public final static String MSG_DDC_WATCH_POSITION_INVOKED = "ADF-MF-40022";
  /**
   * Argument 0 is the location update and argument 1 is the watch ID it is delivered to.
   */
  public final static String MSG_DDC_INVOKING_POSITION_CALLBACK = "ADF-MF-40023";
  /**
   * Argument 0 is the key whose override was attempted.
   */
  public final static String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE = "ADF-MF-40024";
  /**
   * This single-argument message carries the text of any Throwable.
   */
  public final static String MSG_THROWABLE_MSG = "ADF-MF-40025";
  /**
   * Argument 0 is the preference name, and the text also states that null was returned for it.
   */
  public final static String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
  /**
   * Three arguments fill Name, Class and Scope in that order. So ('cart', 'ShopCart', 'session')
   * renders as 'Registered bean definition - Name: cart; Class: ShopCart; Scope: session'.
   */
  public final static String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
  public final static String MSG_CREATING_JAVABEANOBJECT = "ADF-MF-40028";
  /**
   * Takes two arguments: the text places {0} before a possessive and {1} just before 'operations'.
   */
  public final static String MSG_REGISTERING_JAVABEAN_OPERATIONS = "ADF-MF-40029";
  /**
   * Argument 0 is what the process method received. It is shown inside square brackets, so an
   * empty value still appears as '[]'.
   */
  public final static String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
  /**
   * Argument 0 is the feature being reset.
   */
  public final static String MSG_RESETTING_FEATURE = "ADF-MF-40031";
  public final static String MSG_ATTEMPTING_RESOLVE = "ADF-MF-40032";
  /**
   * This constant is declared out of numeric order. Lookup goes by the string value, so its
   * position among the constants does not matter.
   */
  public final static String MSG_ERROR_SETTING_FEATURE_CLASSLOADER = "ADF-MF-40055";
  /**
   * Argument 0 is the item being resolved and argument 1 is the value expression that holds it.
   * 40032 is the one-argument form.
   */
  public final static String MSG_ATTEMPTING_RESOLVE_IN_VE = "ADF-MF-40033";
  /**
   * 40034 and 40035 have no placeholders. The 40035 text reports that the context was found before
   * clearing begins.
   */
  public final static String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
  public final static String MSG_FOUND_AND_CLEARCONTEXT = "ADF-MF-40035";
  /**
   * Argument 0 is the bean definitions being unregistered. This is the counterpart to 40027, which
   * logs one registration.
   */
  public final static String MSG_UNREGISTERING_BEANDEFS = "ADF-MF-40036";
  /**
   * Argument 0 is the new context value.
   */
  public final static String MSG_SETCONTEXT = "ADF-MF-40037";
  /**
   * Argument 0 is the context key that was looked up.
   */
  public final static String MSG_FOUND_BINDINGCONTAINER = "ADF-MF-40038";
  /**
   * 40039 and 40063 both report framework start-up with no placeholders. Only the 40039 text
   * carries a deprecated tag.
   */
  public final static String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
  /**
   * 40040, 40041 and 40042 show the channel as 'CH = {0}'. 40041 adds a second value after a
   * slash, so ('A', 'B') renders as 'Starting to listen on channel CH = A / B'.
   */
  public final static String MSG_CREATED_CHANNEL = "ADF-MF-40040";
  public final static String MSG_START_LISTEN_ON_CHANNEL = "ADF-MF-40041";
  public final static String MSG_CANNOT_OBTAIN_FEATURECONTEXT = "ADF-MF-40042";
  /**
   * Argument 0 is the attribute binding id. The text states that only the first declared attribute
   * is bound.
   */
  public final static String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES = "ADF-MF-40043";
  /**
   * Argument 0 is the binding type that was not recognized.
   */
  public final static String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
  public final static String MSG_DATAPROVIDER_NOT_GENERICTYPE = "ADF-MF-40045";
  /**
   * 40046 takes only the attribute. 40047 takes the variable as {0} and the exception as {1},
   * separated by ' : '.
   */
  public final static String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
  public final static String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
  /**
   * Argument 0 is the variable and argument 1 is the scope it was looked up in.
   */
  public final static String MSG_CANNOT_LOCATE_VARIABLE_ID = "ADF-MF-40048";
  /**
   * Argument 0 is the feature argument, and the text says it was skipped.
   */
  public final static String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
  /**
   * Argument 0 is the class path that was rejected.
   */
  public final static String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
  public final static String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO = "ADF-MF-40052";
  /**
   * 40053 takes the registry name as {0}, while 40054 takes no arguments and reports only the
   * general failure. 40051 and 40052 form the same pair at application level.
   */
  public final static String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO = "ADF-MF-40053";
  public final static String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 = "ADF-MF-40054";
  /**
   * 40056 and 40057 have no placeholders. Their file names, DataBindings.cpx and DataControls.dcx,
   * are written into the text itself.
   */
  public final static String MSG_CANNOT_LOAD_CPX = "ADF-MF-40056";
  public final static String MSG_CANNOT_LOAD_DCX = "ADF-MF-40057";
  /**
   * The text has no placeholders. It records that a generated index stands in for an unreadable
   * named key attribute.
   */
  public final static String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
  /**
   * Arguments are passed in the order step count, current index, total row count. A worked example
   * is in the comment on contents.
   */
  public final static String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
  /**
   * Argument 0 is the property that could not be resolved.
   */
  public final static String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
  /**
   * 40061 has no placeholders, while 40062 takes the cause of the failed update as {0}. Both
   * concern an update that is not propagated.
   */
  public final static String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
  public final static String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE = "ADF-MF-40062";
  public final static String MSG_INITIALIZING_ADFMF_FRAMEWORK = "ADF-MF-40063";
  /**
   * Argument 0 is the feature count, so 3 renders as 'Application has 3 features'.
   */
  public final static String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
  /**
   * The text has no placeholders. It reports that the manager did not start because no features
   * were required.
   */
  public final static String MSG_FEATURE_CNTXT_MGR_NOT_STARTED = "ADF-MF-40065";
  /**
   * 40066 and 40067 each take one id. 40068 takes the data control id as {0} and the method name
   * as {1}, so ('dc1', 'load') renders as 'DataControl id: dc1 failed to execute method: load.'
   */
  public final static String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE = "ADF-MF-40066";
  public final static String MSG_CANNOT_FIND_DC_ID = "ADF-MF-40067";
  public final static String MSG_DC_METHOD_NOT_EXECUTED = "ADF-MF-40068";
  /**
   * There is one constant per HTTP status from 100 to 505, with IDs 40069 to 40108 in status
   * order. Status 306 has no key because HTTP/1.1 leaves that code unused. None of these texts
   * takes an argument.
   */
  public final static String MSG_HTTP_STATUS_CODE_100_CONTINUE = "ADF-MF-40069";
  /**
   * The name carries 100, but its text reports status 101 Switching Protocols. Its ID, 40070, sits
   * in the 101 slot of the status order.
   */
  public final static String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS = "ADF-MF-40070";
  /**
   * IDs rise with the status code through the 2xx block, with 200 mapping to 40071 and 206 to
   * 40077.
   */
  public final static String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
  public final static String MSG_HTTP_STATUS_CODE_201_CREATED = "ADF-MF-40072";
  public final static String MSG_HTTP_STATUS_CODE_202_ACCEPTED = "ADF-MF-40073";
  public final static String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE = "ADF-MF-40074";
  public final static String MSG_HTTP_STATUS_CODE_204_NO_CONTENT = "ADF-MF-40075";
  public final static String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT = "ADF-MF-40076";
  public final static String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT = "ADF-MF-40077";
  /**
   * The 3xx block runs from 40078 for 300 to 40084 for 307.
   */
  public final static String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES = "ADF-MF-40078";
  public final static String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY = "ADF-MF-40079";
  public final static String MSG_HTTP_STATUS_CODE_302_FOUND = "ADF-MF-40080";
  public final static String MSG_HTTP_STATUS_CODE_303_SEE_OTHER = "ADF-MF-40081";
  public final static String MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED = "ADF-MF-40082";
  public final static String MSG_HTTP_STATUS_CODE_305_USE_PROXY = "ADF-MF-40083";
  public final static String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT = "ADF-MF-40084";
  /**
   * The 4xx block runs from 40085 for 400 to 40102 for 417, which is eighteen codes and eighteen
   * IDs.
   */
  public final static String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST = "ADF-MF-40085";
  public final static String MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED = "ADF-MF-40086";
  public final static String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED = "ADF-MF-40087";
  public final static String MSG_HTTP_STATUS_CODE_403_FORBIDDEN = "ADF-MF-40088";
  public final static String MSG_HTTP_STATUS_CODE_404_NOT_FOUND = "ADF-MF-40089";
  public final static String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED = "ADF-MF-40090";
  public final static String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE = "ADF-MF-40091";
  public final static String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED = "ADF-MF-40092";
  public final static String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT = "ADF-MF-40093";
  public final static String MSG_HTTP_STATUS_CODE_409_CONFLICT = "ADF-MF-40094";
  public final static String MSG_HTTP_STATUS_CODE_410_GONE = "ADF-MF-40095";
  public final static String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED = "ADF-MF-40096";
  public final static String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED = "ADF-MF-40097";
  public final static String MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE = "ADF-MF-40098";
  public final static String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG = "ADF-MF-40099";
  public final static String MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE = "ADF-MF-40100";
  public final static String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF = "ADF-MF-40101";
  public final static String MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED = "ADF-MF-40102";
  /**
   * The 5xx block runs from 40103 for 500 to 40108 for 505.
   */
  public final static String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR = "ADF-MF-40103";
  public final static String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED = "ADF-MF-40104";
  public final static String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY = "ADF-MF-40105";
  public final static String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE = "ADF-MF-40106";
  public final static String MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT = "ADF-MF-40107";
  public final static String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED = "ADF-MF-40108";
  /**
   * ADF-MF-40051 sits here, between 40108 and 40109, not after 40050. Only the value counts for
   * lookup.
   */
  public final static String MSG_CANNOT_LOAD_BINDING_REGISTRY = "ADF-MF-40051";
  /**
   * The text has no placeholders. It reports that the order of provider change events could not be
   * determined.
   */
  public final static String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
  /**
   * Argument 0 is the variable being defined at application scope.
   */
  public final static String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL = "ADF-MF-40110";
  /**
   * Argument 0 is the feature context id and argument 1 is its name.
   */
  public final static String MSG_CREATING_FC = "ADF-MF-40111";
  /**
   * Argument 0 is the binding container that has no variableIterator for a method result.
   */
  public final static String MSG_NO_VARIABLEITER_DECLARED = "ADF-MF-40112";
  /**
   * Argument 0 is the return value variable and argument 1 is the binding container.
   */
  public final static String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
  /**
   * 40114 to 40117 each take the data control as {0}. They cover failures to create, insert and
   * remove a provider, and a remove on an already empty collection.
   */
  public final static String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER = "ADF-MF-40114";
  public final static String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER = "ADF-MF-40115";
  public final static String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER = "ADF-MF-40116";
  public final static String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY = "ADF-MF-40117";
  /**
   * Argument 0 is the methodIterator, and the text states that bindings on it evaluate to empty.
   */
  public final static String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER = "ADF-MF-40118";
  /**
   * Argument 0 is the time zone id being set. 40145 is the failure form, with the zone as {0} and
   * the cause as {1}.
   */
  public final static String MSG_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40119";
  /**
   * 40120 and 40121 each take the iterator id. Their rows in contents appear in the opposite
   * order, which lookup ignores.
   */
  public final static String MSG_CANNOT_FIND_MASTER_FOR_CREATE = "ADF-MF-40120";
  public final static String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW = "ADF-MF-40121";
  /**
   * The text has no placeholders. It warns about changing a methodIterator collection through a
   * provider change event.
   */
  public final static String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR = "ADF-MF-40122";
  /**
   * The seed and the default password are written as a literal "-" and not as placeholders, so
   * only arguments {0}, {2} and {3} reach the text. Index 1 is skipped, and whatever a caller
   * passes there is never rendered. Adding {1} or any later index here would print that argument
   * into the log line.
   */
  public final static String MSG_C14N_INVOKED = "ADF-MF-40123";
  /**
   * As with 40123, the seed shows only as "-", so argument 0 (the key) is the only value rendered.
   */
  public final static String MSG_C14N_INVOKED_WITH_KEY = "ADF-MF-40124";
  /**
   * 40125 to 40128 report platform detection and password generation. Only 40128 has a
   * placeholder, the platform name.
   */
  public final static String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
  public final static String MSG_C14N_PASSWORD_GEN_EXCEPTION = "ADF-MF-40126";
  public final static String MSG_C14N_PASSWORD_GEN_SUCCESS = "ADF-MF-40127";
  public final static String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
  /**
   * Argument 0 is the length actually produced. The expected 16 bytes is fixed in the text and not
   * passed in.
   */
  public final static String MSG_C14N_PASSWORD_BAD_LENGTH = "ADF-MF-40129";
  /**
   * 40131, 40132 and 40130 appear out of sequence, and 40137, 40138 and 40136 do the same just
   * below. Each one still maps to its own row by value.
   */
  public final static String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE = "ADF-MF-40131";
  public final static String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED = "ADF-MF-40132";
  /**
   * Argument 0 is the resource type and argument 1 is the resource, separated by a slash.
   */
  public final static String MSG_C14N_FAILED_TO_GET_KEY_VALUE = "ADF-MF-40130";
  /**
   * The text shares its wording with 40165. The two IDs still keep the cases apart in the log even
   * when the rendered text nearly matches.
   */
  public final static String MSG_C14N_FAILED_TO_GET_IS_ENABLED = "ADF-MF-40133";
  /**
   * 40134, 40135 and 40136 have no placeholders. Each names which password source was returned:
   * default, saved or containerization platform.
   */
  public final static String MSG_C14N_DEFAULT_PASSWORD_RETURNED = "ADF-MF-40134";
  public final static String MSG_C14N_SAVED_PASSWORD_RETURNED = "ADF-MF-40135";
  /**
   * Argument 0 is the platform reported as not enabled.
   */
  public final static String MSG_C14N_CONTAINERIZATION_NOT_ENABLED = "ADF-MF-40137";
  /**
   * Argument 0 and argument 1 are printed one after the other, separated only by a space.
   */
  public final static String MSG_C14N_EXCEPTION_GETTING_PLATFORM = "ADF-MF-40138";
  public final static String MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED = "ADF-MF-40136";
  /**
   * 40139 to 40142 have no placeholders. Each message about creating an encrypted stream has a
   * counterpart reporting that the original stream was returned instead.
   */
  public final static String MSG_ENCRYPTED_OUTPUTSTREAM_CREATED = "ADF-MF-40139";
  public final static String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED = "ADF-MF-40140";
  public final static String MSG_ENCRYPTED_INPUTSTREAM_CREATED = "ADF-MF-40141";
  public final static String MSG_ORIGINAL_INPUTSTREAM_RETURNED = "ADF-MF-40142";
  /**
   * The text has no placeholders and states that flush is only valid on background threads.
   */
  public final static String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
  /**
   * Argument 0 is the exception from loading the native library named in the text.
   */
  public final static String WARN_EXCEPTION_IN_SYSTEM_LOADLIB = "ADF-MF-40144";
  public final static String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40145";
  /**
   * Argument 0 is the item whose processing finished.
   */
  public final static String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
  /**
   * This message takes two arguments: the username as {0} and the credential store key as {1}.
   */
  public final static String PASSWORD_CLEARED = "ADF-MF-40147";
  /**
   * Argument 0 is the file URL and argument 1 is the header text, separated by a semicolon.
   */
  public final static String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
  /**
   * 40149 and 40150 report the start and end of dependent library start-up and have no
   * placeholders.
   */
  public final static String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES = "ADF-MF-40149";
  public final static String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE = "ADF-MF-40150";
  /**
   * Argument 0 is the destination feature reported as invalid.
   */
  public final static String WARN_INVALID_DST = "ADF-MF-40151";
  /**
   * Argument 0 is the path of the amx file that could not be loaded.
   */
  public final static String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
  /**
   * 40153 and 40154 have no placeholders. Each names the connection class that REST calls go
   * through in that mode.
   */
  public final static String MSG_SYNC_ENABLED = "ADF-MF-40153";
  public final static String MSG_SYNC_DISABLED = "ADF-MF-40154";
  /**
   * Argument 0 is the request whose credential lookup failed, and the text ends with a trailing
   * space after it.
   */
  public final static String EXC_FAILED_SETTING_CONN_SECURITY = "ADF-MF-40155";
  /**
   * Argument 0 is the file or folder that could not be read.
   */
  public final static String WARN_CS_FAILED_TO_READ_FILE = "ADF-MF-40156";
  /**
   * 40157 and 40158 take one value each: the keys asked for and the credentials retrieved. 40161
   * follows the same one-argument form for setting credentials.
   */
  public final static String MSG_GET_CREDENTIALS_FOR_KEYS = "ADF-MF-40157";
  public final static String MSG_RETRIEVED_CREDENTIALS = "ADF-MF-40158";
  public final static String MSG_GET_COOKIES_FOR_KEYS = "ADF-MF-40159";
  /**
   * Argument 0 is the URL and argument 1 is the cookies found for it. 40159 takes only the URL.
   */
  public final static String MSG_RETRIEVED_COOKIES = "ADF-MF-40160";
  public final static String MSG_SET_CREDENTIALS = "ADF-MF-40161";
  /**
   * Argument 0 and argument 1 are both shown, separated by a comma. 40163 and 40164 take one
   * argument each.
   */
  public final static String MSG_CREATING_WSCLIENTFACTORY = "ADF-MF-40162";
  public final static String MSG_CREATED_WSCLIENTFACTORY = "ADF-MF-40163";
  public final static String MSG_GOT_CONNECTION_FROM_WSCF = "ADF-MF-40164";
  /**
   * Argument 0 is the item whose key value could not be read. Its row in contents sits among the
   * 40130s, not at the end.
   */
  public final static String MSG_C14N_ERROR_GETTING_KEY = "ADF-MF-40165";
  
  
  
  /**
   * Each row is a two-element array of message ID and text, and rows may appear in any order. If a
   * key occurred twice, the later row would replace the earlier one in the lookup table, and a
   * null key or text makes ListResourceBundle throw NullPointerException when it builds the table.
   * For 40059, the arguments (5, 8, 10) render as 'Unable to navigate 5 positions from current
   * index 8; Total row count is 10'. The last row's key is not one of the constants and maps to an
   * empty string.
   */
  static final Object[][] contents =
  { 
     {MSG_CANNOT_LOCATE_VARIABLE_ID, 
        "Unable to locate identifier for variable: {0}, in Scope: {1}"},
    {MSG_UNREGISTERING_BEANDEFS, 
        "Unregistering bean definitions: {0}"},
    {MSG_INVALID_ACTION_VALUE, 
        "Action attribute was an invalid value: {0}"},
    {MSG_CANNOT_LOAD_ADFM_XML, 
        "Unable to load application metadata directory file: {0}"},
     {MSG_CHECK_IMPL_1, 
        "Check the implementation of {0} with {1} parameters."},
    {MSG_GIRH_PROCESS_METHOD, 
        "GenericInvokeResponseHandler.process method received: [{0}]"},
    {MSG_EVAL_METHOD_PARAM, 
        "Evaluated parameter to pass to invoker - value: ''{0}''"},
    {MSG_CANNOT_CREATE_INVOKER, 
        "{0} - Attempt to create invoker for method: {1} returned null"},
    {MSG_CANNOT_RESOLVE_VARIABLE, 
        "EL: Unable to resolve variable: {0}"},
    {MSG_NEXTSET_OUTOFBOUNDS, 
        "Unable to navigate {0} positions from current index {1}; Total row count is {2}"},
    {MSG_CHECK_IMPL_2, 
        "Check the implementation of {0} with a {1} parameter."},
    {MSG_EXC_RESOLVING_VARIABLE, 
        "Exception resolving variable: {0} : {1}"},
    {MSG_NO_BINDINGCONTEXT_FOR_FEATURE, 
        "setContext: No binding context exists for this feature"},
    {MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH, 
        "Failed to locate registered pagedef for path: {0}. Container will not be loaded and " +
        "bindings will not resolve in this context."},
    {MSG_PROCESSING_WS_REQUEST, 
        "Processing '{0}' {1} request."},
    {MSG_RECEIVED_WS_SERVER_STATUS, 
        "Web service returned a status of: {0}"},
    {MSG_CALLING_SOAP_METHOD, 
        "Calling {0} SOAP request at {1}"},
    {MSG_PROCESSING_WS_REQUEST_COMPLETE, 
        "Processing of web service request '{0}' complete"},
    {MSG_DDC_CAMERA_INVOKED, 
        "Camera operation invoked with quality={0}, destinationType={1}, sourceType={2}, " +
        "allowEdit={3}, encodingType={4}, targetWidth={5}, targetHeight={6}"},
    {MSG_DDC_UPDATE_CONTACT_INVOKED, 
        "Update contact operation invoked with parameters: aContact = {0}"},
    {MSG_DDC_FIND_CONTACTS_INVOKED, 
        "Find contacts operation invoked with parameters: contactFields = {0}, filter = {1}, multiple = {2}"},
    {MSG_DDC_CREATE_CONTACT_INVOKED, 
        "Create contact operation invoked with parameters: aContact = {0}"},
    {MSG_DDC_REMOVE_CONTACT_INVOKED, 
        "Remove contact operation invoked with parameters: aContact = {0}"},
    {WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED, 
        "Contact's IM entries are not supported in this release. Values of IMs were: {0}"},
    {MSG_DDC_GET_DEVICE_PROPS_INVOKED, 
        "Retrieving all static, unchanging device properties"},
    {MSG_DDC_GET_CURRENT_POS_INVOKED, 
        "Getting device's current position with maximumAge={0}, timeout={1}, enableHighAccuracy={2}"},
    {MSG_DDC_WATCH_POSITION_INVOKED, 
        "Monitoring device's current position with maximumAge={0}, timeout={1}, " +
        "enableHighAccuracy={2}, watchID={3}, callback={4}"},
    {MSG_DDC_INVOKING_POSITION_CALLBACK, 
        "Received location update: {0}, invoking callback for watchID: {1}"},
    {MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE, 
        "Attempting to override key: {0} in an immutable cache"},
    {MSG_THROWABLE_MSG, 
        "Throwable: {0}"},
    {MSG_DDC_UNKNOWN_PREF, 
        "Unknown preference: {0}, returned null"},
    {MSG_REGISTERED_BEAN_DEF, 
        "Registered bean definition - Name: {0}; Class: {1}; Scope: {2}"},
    {MSG_CREATING_JAVABEANOBJECT, 
        "Creating {0}"},
    {MSG_REGISTERING_JAVABEAN_OPERATIONS, 
        "Registering {0}'s {1} operations."},
    {MSG_RESETTING_FEATURE, 
        "Resetting the Feature: {0}"},
    {MSG_ATTEMPTING_RESOLVE, 
        "Attempting to resolve: {0}"},
    {MSG_ERROR_SETTING_FEATURE_CLASSLOADER, 
        "Error setting feature class loader: {0}"},
    {MSG_ATTEMPTING_RESOLVE_IN_VE, 
        "Attempting to resolve: '{0}' in value expression: {1}"},
    {MSG_ATTEMPT_CLEARCONTEXT, 
        "Attempting to clear the context"},
    {MSG_FOUND_AND_CLEARCONTEXT, 
        "Found the context and now attempting to clear the context."},
    {MSG_SETCONTEXT, 
        "set context to {0}."},
    {MSG_FOUND_BINDINGCONTAINER, 
        "Found the container context for context key: {0}"},
    {MSG_INIT_ADFMF_FRAMEWORK, 
        "Initializing the Mobile Application Framework (deprecated)"},
    {MSG_CREATED_CHANNEL, 
        "Created channel CH = {0}"},
    {MSG_START_LISTEN_ON_CHANNEL, 
        "Starting to listen on channel CH = {0} / {1}"},
    {MSG_CANNOT_OBTAIN_FEATURECONTEXT, 
        "Unable to obtain the associated feature context for channel CH = {0}"},
    {MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES, 
        "AttributeBinding with id: {0} - binds to multiple attributes, this is not presently supported. Only " +
        "the first declared attribute will be bound"},
    {MSG_UNRECOGNIZED_BINDING_TYPE, 
        "Unrecognized pagedef binding type: {0}"},
    {MSG_DATAPROVIDER_NOT_GENERICTYPE, 
        "DataProvider not an instance of GenericType"},
    {MSG_ERR_SETTING_ATTRIBUTE, 
        "Error setting attribute: {0}"},
    {MSG_ERR_SETTING_VARIABLE, 
        "Exception setting variable: {0} : {1}"},
    {MSG_PROBLEM_FEATURE_ARG, 
        "Problem with feature argument: {0}; Skipped..."},
    {MSG_BAD_CLASS_PATH, 
        "Bad class path: {0}"},
    {MSG_CANNOT_LOAD_BINDING_REGISTRY, 
        "Could not find or load application level data binding registry: {0}"},
    {MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO, 
        "Unable to load application level data binding information."},
    {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO, 
        "Could not find or load feature level data binding registry: {0}"},
    {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2, 
        "Unable to load feature level data binding information."},
    {MSG_CANNOT_LOAD_CPX, 
        "Unable to locate DataBindings.cpx, no bindings will be loaded for this feature"},
    {MSG_CANNOT_LOAD_DCX, 
        "Unable to locate DataControls.dcx, no DataControls will be loaded for this feature"},
    {MSG_GENERATED_INDEX_KEY, 
        "Unable to read named key attribute, using a generated index as key"},
    {MSG_CANNOT_RESOLVE_PROPERTY, 
        "Unable to resolve property: {0}"},
    {MSG_CANNOT_FIND_PROVIDER, 
        "Unable to find provider, not propagating the update."},
    {MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE, 
        "Unable to propagate the update due to {0}"},
    {MSG_INITIALIZING_ADFMF_FRAMEWORK, 
        "Initializing Mobile Application Framework"},
    {MSG_APP_HAS_NUM_FEATURES, 
        "Application has {0} features"},
    {MSG_FEATURE_CNTXT_MGR_NOT_STARTED, 
        "Feature Context Manager was _NOT_ started due to no features were required."},
    {MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE, 
        "Unable to locate binding context for feature id: {0}."},
    {MSG_CANNOT_FIND_DC_ID, 
        "Unable to load DataControl with id: {0}."},
    {MSG_DC_METHOD_NOT_EXECUTED, 
        "DataControl id: {0} failed to execute method: {1}."},
    {MSG_HTTP_STATUS_CODE_100_CONTINUE, 
        "HTTP Status Code 100 Continue: The client SHOULD continue with its request. The client SHOULD " +
        "continue by sending the remainder of the request or, if the request has already been completed, " +
        "ignore this response."},
    {MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS, 
        "HTTP Status Code 101 Switching Protocols: The server will switch protocols to those defined by the response's " +
        "Upgrade header field immediately after the empty line which terminates the 101 response."},
    {MSG_HTTP_STATUS_CODE_200_OK, 
        "HTTP Status Code 200 OK: The request has succeeded."},
    {MSG_HTTP_STATUS_CODE_201_CREATED, 
        "HTTP Status Code 201 Created: The request has been fulfilled and resulted in a new resource being created."},
    {MSG_HTTP_STATUS_CODE_202_ACCEPTED, 
        "HTTP Status Code 202 Accepted: The request has been accepted for processing, but the processing has not been completed."},
    {MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE, 
        "HTTP Status Code 203 Non-Authoritative Information: Use of this response code is not required and is " +
        "only appropriate when the response would otherwise be 200 (OK)."},
    {MSG_HTTP_STATUS_CODE_204_NO_CONTENT, 
        "HTTP Status Code 204 No Content: The server has fulfilled the request but does not need to return an entity-body, " +
        "and might want to return updated metainformation."},
    {MSG_HTTP_STATUS_CODE_205_RESET_CONTENT, 
        "HTTP Status Code 205 Reset Content: The server has fulfilled the request and the user agent SHOULD reset the document " +
        "view which caused the request to be sent."},
    {MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT, 
        "HTTP Status Code 206 Partial Content: The server has fulfilled the partial GET request for the resource. The " +
        "request MUST have included a Range header field indicating the desired range, and MAY have included an " +
        "If-Range header field to make the request conditional."},
    {MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES, 
        "HTTP Status Code 300 Multiple Choices: The requested resource corresponds to any one of a set of representations."},
    {MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY, 
        "HTTP Status Code 301 Moved Permanently: The requested resource has been assigned a new permanent URI and any future " + 
        "references to this resource SHOULD use one of the returned URIs."},
    {MSG_HTTP_STATUS_CODE_302_FOUND, 
        "HTTP Status Code 302 Found: The requested resource resides temporarily under a different URI. Since the " +
        "redirection might be altered on occasion, the client SHOULD continue to use the Request-URI for future requests. "},
    {MSG_HTTP_STATUS_CODE_303_SEE_OTHER, 
        "HTTP Status Code 303 See Other: The response to the request can be found under a different URI and " +
        "SHOULD be retrieved using a GET method on that resource."},
    {MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED, 
        "HTTP Status Code 304 Not Modified: If the client has performed a conditional GET request and " +
        "access is allowed, but the document has not been modified, the server SHOULD respond with this status code."},
    {MSG_HTTP_STATUS_CODE_305_USE_PROXY, 
        "HTTP Status Code 305 Use Proxy: The requested resource MUST be accessed through the proxy given by the Location field."},
    {MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT, 
        "HTTP Status Code 307 Temporary Redirect: The requested resource resides temporarily under a different URI."},
    {MSG_HTTP_STATUS_CODE_400_BAD_REQUEST, 
        "HTTP Status Code 400 Bad Request: The request could not be understood by the server due to malformed syntax. The " +
        "client SHOULD NOT repeat the request without modifications."},
    {MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED, 
        "HTTP Status Code 401 Unauthorized: The request requires user authentication. The response MUST include a " +
        "WWW-Authenticate header field containing a challenge applicable to the requested resource. The client MAY " +
        "repeat the request with a suitable Authorization header field."},
    {MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED, 
        "HTTP Status Code 402 Payment Required: This code is reserved for future use."},
    {MSG_HTTP_STATUS_CODE_403_FORBIDDEN, 
        "HTTP Status Code 403 Forbidden: The server understood the request, but is refusing to fulfill it. " +
        "Authorization will not help and the request SHOULD NOT be repeated."},
    {MSG_HTTP_STATUS_CODE_404_NOT_FOUND, 
        "HTTP Status Code 404 Not Found: The server has not found anything matching the Request-URI. " +
        "No indication is given of whether the condition is temporary or permanent."},
    {MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED, 
        "HTTP Status Code 405 Method Not Allowed: The method specified in the Request-Line is not allowed for the " +
        "resource identified by the Request-URI. The response MUST include an Allow header containing " +
        "a list of valid methods for the requested resource."},
    {MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE, 
        "HTTP Status Code 406 Not Acceptable: The resource identified by the request is only capable " +
        "of generating response entities which have content characteristics not acceptable according to the accept headers sent in the request."},
    {MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED, 
        "HTTP Status Code 407 Proxy Authentication Required: This code is similar to 401 (Unauthorized), " +
        "but indicates that the client must first authenticate itself with the proxy."},
    {MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT, 
        "HTTP Status Code 408 Request Timeout: The client did not produce a request within the time that the server " +
        "was prepared to wait. The client MAY repeat the request without modifications at any later time."},
    {MSG_HTTP_STATUS_CODE_409_CONFLICT, 
        "HTTP Status Code 409 Conflict: The request could not be completed due to a conflict with the current state of the resource."},
    {MSG_HTTP_STATUS_CODE_410_GONE, 
        "HTTP Status Code 410 Gone: The requested resource is no longer available at the server and no forwarding address is known."},
    {MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED, 
        "HTTP Status Code 411 Length Required: The server refuses to accept the request without a defined Content-Length."},
    {MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED, 
        "HTTP Status Code 412 Precondition Failed: The precondition given in one or more of the request-header " +
        "fields evaluated to false when it was tested on the server."},
    {MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE, 
        "HTTP Status Code 413 Request Entity Too Large: The server is refusing to process a request because the request " + 
        "entity is larger than the server is willing or able to process."},
    {MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG, 
        "HTTP Status Code 414 Request URI Too Long: The server is refusing to service the request because the " +
        "Request-URI is longer than the server is willing to interpret."},
    {MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE, 
        "HTTP Status Code 415 Unsupported Media Type: The server is refusing to service the request because the " +
        "entity of the request is in a format not supported by the requested resource for the requested method."},
    {MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF, 
        "HTTP Status Code 416 Requested Range Not Satisfiable: A server SHOULD return a response with this status " +
        "code if a request included a Range request-header field, and the request did not include an " +
        "If-Range request-header field."},
    {MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED, 
        "HTTP Status Code 417 Expectation Failed: The expectation given in an Expect request-header field could " +
        "not be met by this server, or, if the server is a proxy, the server has unambiguous evidence that the " +
        "request could not be met by the next-hop server. "},
    {MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR, 
        "HTTP Status Code 500 Internal Server Error: The server encountered an unexpected condition which prevented " +
        "it from fulfilling the request."},
    {MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED, 
        "HTTP Status Code 501 Not Implemented: The server does not support the functionality required to fulfill the request."},
    {MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY, 
        "HTTP Status Code 502 Bad Gateway: The server, while acting as a gateway or proxy, received an invalid response " +
        "from the upstream server it accessed in attempting to fulfill the request. "},
    {MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE, 
        "HTTP Status Code 503 Service Unavailable: The server is currently unable to handle the request due to " +
        "a temporary overloading or maintenance of the server."},
    {MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT, 
        "HTTP Status Code 504 Gateway Timeout: The server, while acting as a gateway or proxy, did not receive a timely " +
        "response from the upstream server specified by the URI."},
    {MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED, 
        "HTTP Status Code 505 HTTP Version Not Supported: The server does not support, or refuses to support, " +
        "the HTTP protocol version that was used in the request message."},
    {MSG_AMBIGUOUS_PCE_ORDER,
            "Data Change Processing: Unable to determine the order of the provider change events, attempting to fetch current value."},
    {MSG_APPSCOPE_VARIABLE_WITH_NO_PCL,
            "Defining an application scoped variable {0} that does not support property change events."},
    {MSG_CREATING_FC,
            "Creating FeatureContext id: {0} name: {1}"},
    {MSG_NO_VARIABLEITER_DECLARED,
            "No variableIterator declared for method result in binding container: {0}"},
    {MSG_CANNOT_SET_RETURN_VAR,
            "Unable to set return value variable: {0}, in binding container: {1}"},
    {MSG_DATACONTROL_CANNOT_CREATE_PROVIDER,
            "DataControl: {0} was unable to create a new provider instance"},
    {MSG_DATACONTROL_CANNOT_INSERT_PROVIDER,
            "DataControl: {0} was unable to insert a new provider instance into its accessor collection"},
    {MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER,
            "DataControl: {0} was unable to remove new provider instance from its accessor collection"},
    {MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY,
            "DataControl: {0} Collection is already empty."},
    {MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER,
            "Cannot load associated methodAction binding for methodIterator : {0}. Bindings " +
            "associated with this iterator will evaluate to empty."},
    {MSG_SETTING_DEVICE_TIME_ZONE,
            "Setting device time zone id: {0}"},
    {MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW,
            "Unable to locate the index of the row that was just created and inserted in parent collection, " +
            "on iterator id: {0}"},
    {MSG_CANNOT_FIND_MASTER_FOR_CREATE,
            "Unable to locate master provider for create/insert row operation on iterator id: {0}"},
    {MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR,
            "Attempting to change the structure of a BeanDC methodIterator backed " +
            "collection via a provider change event - this may cause undefined " +
            "behavior if the corresponding methodAction is not re-executed"},
    {MSG_C14N_INVOKED,
            "Invoked with key:{0} seed:- resourceType:{2} resource:{3} defaultPassword:-"},
    {MSG_C14N_INVOKED_WITH_KEY,
            "Invoked with key:{0} seed:-"},
    {MSG_C14N_NO_PLATFORM,
            "No containerization platform found."},
    {MSG_C14N_PASSWORD_GEN_EXCEPTION,
            "Exception caught when getting c14n password."},
    {MSG_C14N_PASSWORD_GEN_SUCCESS,
            "Containerization platform provided password"},
    {MSG_C14N_PLATFORM_NAME,
            "Containerization Platform : {0}"},
    {MSG_C14N_PASSWORD_BAD_LENGTH,
            "Password generated has wrong length : {0} Expected 16bytes."},
    {MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED,
            "Error while obtaining resource enablement {0}."},
    {MSG_C14N_FAILED_TO_GET_KEY_VALUE,
            "Error while obtaining key value for resource type={0} / resource={1}."},
    {MSG_C14N_ERROR_GETTING_KEY,
            "Error while obtaining key value for {0}"},
    {MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE,
            "Error while obtaining property {0}. Exception: {1}."},
    {MSG_C14N_FAILED_TO_GET_IS_ENABLED,
            "Error while obtaining key value for {0}."},
    {MSG_C14N_SAVED_PASSWORD_RETURNED,
            "Saved password was returned."},
    {MSG_C14N_CONTAINERIZATION_NOT_ENABLED,
            "ContainerizationPlatform {0} - not enabled."},
    {MSG_C14N_EXCEPTION_GETTING_PLATFORM,
            "Exception thrown getting C14N platform: {0} {1}."},
    {MSG_C14N_DEFAULT_PASSWORD_RETURNED,
            "Default password was returned."},
    {MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED,
            "Containerization platform password was returned."},
    {MSG_ENCRYPTED_OUTPUTSTREAM_CREATED,
            "Encrypted output stream was created."},
    {MSG_ORIGINAL_OUTPUTSTREAM_RETURNED,
            "Original (non-encrypted) output stream was returned."},
    {MSG_ENCRYPTED_INPUTSTREAM_CREATED,
            "Encrypted input stream was created."},
    {MSG_ORIGINAL_INPUTSTREAM_RETURNED,
            "Original (non-encrypted) input stream was returned."},
    {WARN_FLUSH_REQ_IGNORED,
            "Flush request ignored, this method is only valid on background threads."},
    {WARN_EXCEPTION_IN_SYSTEM_LOADLIB,
            "Exception System.loadLibrary(libvmchannel): {0}"},
    {WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE,
            "Failed to set time zone from the device ({0}): {1}"},
    {INFO_PROCESSING_COMPLETE,
            "Processing of '{0}' complete."},
    {PASSWORD_CLEARED,
            "The password for username '{0}' stored with adfCredentialStoreKey '{1}' has been cleared from the credential store."},
    {MSG_DDC_DISPLAY_FILE_INVOKED,
            "Display file operation invoked with parameters: fileURL = {0}; headerText = {1}"},
    {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES,
            "Initializing the Mobile Application Framework dependent libraries."},
    {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE,
            "The Mobile Application Framework dependent libraries have been initalized."},
    {WARN_INVALID_DST,
            "Invalid destination feature {0}"},
    {WARN_CANNOT_LOAD_AMX,
            "Unable to load amx file from path: {0}"},
    {MSG_SYNC_ENABLED,
            "Sync is enabled - REST web service calls will be made via SyncHttpConnection"},
    {MSG_SYNC_DISABLED,
            "Sync is disabled - REST web service calls will be made via standard HttpConnection"},
    {EXC_FAILED_SETTING_CONN_SECURITY,
            "Security configuration error. WS cannot get credential from store. Request : {0} "},
    {WARN_CS_FAILED_TO_READ_FILE,
            "Unable to read file/folder {0}. If this file/folder is required by the framework, the application may fail to load after any version is activated through Configuration Service "},
    
    {MSG_GET_CREDENTIALS_FOR_KEYS,
        "Getting credentials for: {0}"},
    {MSG_RETRIEVED_CREDENTIALS,
        "Retrieved credentials: {0}"},
    {MSG_GET_COOKIES_FOR_KEYS,
        "Getting cookies for URL: {0}"},
    {MSG_RETRIEVED_COOKIES,
        "Retrieved cookies for URL: {0} Cookies : {1}"},
    {MSG_SET_CREDENTIALS,
        "Setting credentials: {0}"},
        
    {MSG_CREATING_WSCLIENTFACTORY,
        "Creating WSClientFactory: {0}, {1}"},
    {MSG_CREATED_WSCLIENTFACTORY,
        "Created WSClientFactory: {0}"},
    {MSG_GOT_CONNECTION_FROM_WSCF,
        "Got connection from WSClientFactory: {0}"},
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""}
  };

  /**
   * ListResourceBundle calls this method once, on the first lookup, and caches the result in the
   * bundle. Changes made to the array after that point are not seen by that bundle instance.
   */
  protected Object[][] getContents()
  {
    // This returns the shared static array itself, not a copy, so every instance reads the same
    // rows.
    return contents;
  }


  
}
