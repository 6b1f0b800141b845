/*
 * Supplies Russian message patterns keyed by message-ID strings, for lookup through
 * java.util.ResourceBundle. The public String constants name the IDs. The static contents table
 * pairs those IDs, plus one literal key, with Russian texts that may hold numbered {n}
 * placeholders. getContents hands that table to ListResourceBundle, which builds its own lookup
 * map from it the first time a key is requested. getString returns a pattern with its placeholders
 * unfilled, so substituting arguments happens outside this class. Nothing here changes after class
 * initialisation.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for Russian locales through the _ru suffix on its
 * name. When it is loaded that way, a key missing from this table is looked up in the parent
 * bundle for the less specific locale. If no bundle in that chain has the key, getString throws
 * MissingResourceException. Extending ListResourceBundle means getContents is the only member this
 * subclass has to supply.
 */
public class CDCInfoBundle_ru extends ListResourceBundle {
    /**
     * Each field is a static final String initialised with a literal, so it is a compile-time
     * constant. The compiler copies its value into every class that references it, so a changed ID
     * reaches a caller only after that caller is recompiled. Lookups match on the string value,
     * not on the field name.
     */
    public static final String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
    /**
     * The pattern takes one argument, an iterator identifier. It reports that no master provider
     * could be found for a create or insert-row operation on that iterator.
     */
    public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE = "ADF-MF-40120";
    public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED = "ADF-MF-40137";
    /**
     * The constants named after HTTP status codes map to Russian explanations of the matching
     * status. None of those texts contains a {n} placeholder, so they need no arguments. The 305
     * entry is the only one of them that contains doubled apostrophes.
     */
    public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY = "ADF-MF-40105";
    /**
     * The pattern takes two arguments separated by " : ", the variable and the exception detail.
     * With arguments x and err it reads "Исключение при разрешении переменной: x : err".
     */
    public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
    public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE = "ADF-MF-40069";
    public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW = "ADF-MF-40121";
    public static final String MSG_HTTP_STATUS_CODE_201_CREATED = "ADF-MF-40072";
    public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT = "ADF-MF-40084";
    public static final String MSG_DDC_CREATE_CONTACT_INVOKED = "ADF-MF-40017";
    /**
     * The pattern takes one argument, the application metadata catalog file that could not be
     * loaded. The sentence ends with a period after the placeholder.
     */
    public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
    /**
     * The pattern takes two arguments, the property name and the exception. If MessageFormat
     * receives an exception object as {1}, it renders that object through its toString.
     */
    public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE = "ADF-MF-40131";
    public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED = "ADF-MF-40142";
    /**
     * MSG_CHECK_IMPL_1 and MSG_CHECK_IMPL_2 have the same wording except for the noun:
     * "параметрами" is plural and "параметром" is singular. The pair therefore lets a message
     * about {0} and the parameter count in {1} match the count grammatically. Nothing in this
     * class decides which of the two keys applies.
     */
    public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
    /**
     * The pattern takes one argument, the resource whose enabled state could not be read. The
     * neighbouring MSG_C14N_FAILED_TO_GET_IS_ENABLED text reads like a key-value failure rather
     * than an enabled-state failure, so compare the wording before choosing between them.
     */
    public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED = "ADF-MF-40132";
    public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE = "ADF-MF-40008";
    public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY = "ADF-MF-40079";
    public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS = "ADF-MF-40029";
    public static final String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
    public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY = "ADF-MF-40117";
    public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
    public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
    /**
     * The pattern takes two arguments, the user name and the credential-store key, each wrapped in
     * doubled apostrophes. Under MessageFormat each '' collapses to a single ', so arguments u and
     * k print as 'u' and 'k'. getString alone returns the pattern with the doubled apostrophes
     * still in place.
     */
    public static final String PASSWORD_CLEARED = "ADF-MF-40147";
    public static final String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
    public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH = "ADF-MF-40009";
    public static final String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
    public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED = "ADF-MF-40097";
    public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
    public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
    public static final String MSG_DDC_UPDATE_CONTACT_INVOKED = "ADF-MF-40015";
    public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR = "ADF-MF-40122";
    public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR = "ADF-MF-40103";
    public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED = "ADF-MF-40140";
    public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED = "ADF-MF-40096";
    public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
    public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT = "ADF-MF-40077";
    public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY = "ADF-MF-40051";
    /**
     * The pattern names a System.loadLibrary call for a fixed library name and takes one argument,
     * the exception detail.
     */
    public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB = "ADF-MF-40144";
    /**
     * The pattern takes one argument, the number of features, and it is the first word after
     * "имеется". If MessageFormat formats an Integer here, the digits follow the formatter's
     * locale number format.
     */
    public static final String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
    /**
     * The pattern takes no arguments. The underscores around "НЕ" are literal characters used for
     * emphasis and are not formatting syntax.
     */
    public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED = "ADF-MF-40065";
    public static final String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
    public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE = "ADF-MF-40091";
    /**
     * The pattern contains ''Местоположение'', a doubled apostrophe pair around the field name. It
     * prints as single quotes only when the text passes through MessageFormat. Shown straight from
     * getString, both apostrophes appear doubled.
     */
    public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY = "ADF-MF-40083";
    public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER = "ADF-MF-40055";
    public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE = "ADF-MF-40074";
    /**
     * Unlike most entries, this pattern starts with a lowercase letter, so it reads as a fragment.
     * It takes one argument, the target in which the context is being set.
     */
    public static final String MSG_SETCONTEXT = "ADF-MF-40037";
    /**
     * The \" sequences are Java string escapes, so the stored text contains plain double quotes
     * around {0}. Those double quotes carry no meaning to MessageFormat, so the file or folder
     * path still substitutes normally.
     */
    public static final String WARN_CS_FAILED_TO_READ_FILE = "ADF-MF-40156";
    public static final String MSG_CANNOT_LOCATE_VARIABLE_ID = "ADF-MF-40048";
    public static final String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
    public static final String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
    public static final String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
    /**
     * The pattern takes two arguments, the return-value variable and the binding container. With v
     * and c it reads "...переменную значения возврата: v в контейнере привязок: c".
     */
    public static final String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
    public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT = "ADF-MF-40042";
    public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES = "ADF-MF-40078";
    public static final String MSG_NO_VARIABLEITER_DECLARED = "ADF-MF-40112";
    public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER = "ADF-MF-40114";
    public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG = "ADF-MF-40099";
    /**
     * The pattern takes one argument, the request. The stored text ends with a space after {0},
     * and that space is kept in the output.
     */
    public static final String EXC_FAILED_SETTING_CONN_SECURITY = "ADF-MF-40155";
    /**
     * The pattern takes one argument, the key whose replacement was attempted in an immutable
     * cache. The text only reports the attempt.
     */
    public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE = "ADF-MF-40024";
    public static final String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
    public static final String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
    /**
     * MSG_C14N_PASSWORD_GEN_EXCEPTION and MSG_C14N_PASSWORD_GEN_SUCCESS are the failure and
     * success reports for obtaining a password from the containerization platform. Neither pattern
     * takes arguments.
     */
    public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION = "ADF-MF-40126";
    public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
    public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER = "ADF-MF-40115";
    /**
     * The pattern takes one argument, the unknown preference name. The text itself states that
     * null is returned for that preference.
     */
    public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
    public static final String MSG_UNREGISTERING_BEANDEFS = "ADF-MF-40036";
    public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE = "ADF-MF-40150";
    public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
    public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES = "ADF-MF-40043";
    /**
     * MSG_SYNC_ENABLED and MSG_SYNC_DISABLED are a pair of argument-free texts. They say whether
     * REST web-service calls go through SyncHttpConnection or through the standard HttpConnection.
     */
    public static final String MSG_SYNC_ENABLED = "ADF-MF-40153";
    public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
    /**
     * The pattern references positions 0, 2 and 3 and prints seed and defaultPassword as a fixed
     * dash. MessageFormat ignores arguments whose index no placeholder names, so a value passed at
     * position 1, or after position 3, does not appear in the output. MSG_C14N_INVOKED_WITH_KEY
     * follows the same style with only {0}.
     */
    public static final String MSG_C14N_INVOKED = "ADF-MF-40123";
    /**
     * The pattern takes three arguments in the order maximumAge, timeout, enableHighAccuracy. With
     * 0, 5000 and true it reads "...maximumAge=0, timeout=5000, enableHighAccuracy=true", although
     * MessageFormat may add locale grouping to 5000 if it is passed as a number.
     */
    public static final String MSG_DDC_GET_CURRENT_POS_INVOKED = "ADF-MF-40021";
    public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED = "ADF-MF-40092";
    public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO = "ADF-MF-40053";
    public static final String MSG_PROCESSING_WS_REQUEST = "ADF-MF-40010";
    /**
     * MSG_ENCRYPTED_OUTPUTSTREAM_CREATED and MSG_ENCRYPTED_INPUTSTREAM_CREATED report a stream
     * wrapped with encryption. MSG_ORIGINAL_OUTPUTSTREAM_RETURNED and
     * MSG_ORIGINAL_INPUTSTREAM_RETURNED report the unencrypted stream handed back unchanged. None
     * of these four patterns takes arguments.
     */
    public static final String MSG_ENCRYPTED_OUTPUTSTREAM_CREATED = "ADF-MF-40139";
    public static final String MSG_CREATING_JAVABEANOBJECT = "ADF-MF-40028";
    public static final String MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED = "ADF-MF-40082";
    public static final String MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE = "ADF-MF-40100";
    /**
     * The pattern takes one argument, the DataControl identifier that could not be loaded.
     */
    public static final String MSG_CANNOT_FIND_DC_ID = "ADF-MF-40067";
    public static final String MSG_HTTP_STATUS_CODE_410_GONE = "ADF-MF-40095";
    public static final String MSG_RESETTING_FEATURE = "ADF-MF-40031";
    public static final String MSG_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40119";
    public static final String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE = "ADF-MF-40062";
    public static final String MSG_C14N_PASSWORD_GEN_SUCCESS = "ADF-MF-40127";
    public static final String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
    public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED = "ADF-MF-40090";
    public static final String MSG_DDC_FIND_CONTACTS_INVOKED = "ADF-MF-40016";
    public static final String MSG_FOUND_AND_CLEARCONTEXT = "ADF-MF-40035";
    public static final String MSG_CREATING_FC = "ADF-MF-40111";
    /**
     * The pattern takes one argument, the channel. MSG_START_LISTEN_ON_CHANNEL takes two, printed
     * as "{0} / {1}" after the channel label.
     */
    public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
    /**
     * This is the argument-free initialisation notice. MSG_INIT_ADFMF_FRAMEWORK carries
     * near-identical wording but marks that initialisation as deprecated ("устаревшая").
     */
    public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK = "ADF-MF-40063";
    /**
     * The pattern takes one argument, the context key for which a container context was found.
     */
    public static final String MSG_FOUND_BINDINGCONTAINER = "ADF-MF-40038";
    public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT = "ADF-MF-40093";
    /**
     * The expected length of 16 bytes is fixed text, and {0} is the length actually produced. With
     * argument 12 the result reads "Создан пароль неверной длины: 12, ожидаемая длина 16 байт."
     */
    public static final String MSG_C14N_PASSWORD_BAD_LENGTH = "ADF-MF-40129";
    public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
    public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS = "ADF-MF-40070";
    public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
    public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM = "ADF-MF-40138";
    public static final String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
    public static final String MSG_SYNC_DISABLED = "ADF-MF-40154";
    /**
     * The pattern takes two arguments, the location update and the watchID whose callback is being
     * run. It pairs with MSG_DDC_WATCH_POSITION_INVOKED, which logs the watch request.
     */
    public static final String MSG_DDC_INVOKING_POSITION_CALLBACK = "ADF-MF-40023";
    public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED = "ADF-MF-40104";
    public static final String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
    /**
     * The pattern uses seven positions, 0 through 6, in a fixed order. The order is quality,
     * destinationType, sourceType, allowEdit, encodingType, targetWidth and targetHeight, so
     * arguments must be supplied in that sequence.
     */
    public static final String MSG_DDC_CAMERA_INVOKED = "ADF-MF-40014";
    public static final String MSG_RECEIVED_WS_SERVER_STATUS = "ADF-MF-40011";
    public static final String MSG_HTTP_STATUS_CODE_202_ACCEPTED = "ADF-MF-40073";
    public static final String MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED = "ADF-MF-40102";
    public static final String MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED = "ADF-MF-40086";
    public static final String MSG_HTTP_STATUS_CODE_302_FOUND = "ADF-MF-40080";
    public static final String MSG_HTTP_STATUS_CODE_409_CONFLICT = "ADF-MF-40094";
    public static final String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40145";
    public static final String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE = "ADF-MF-40106";
    /**
     * The pattern takes one argument and prefixes it with "Исключение: " ("Exception: "). How the
     * argument is rendered depends on what is passed; an object goes through its toString under
     * MessageFormat.
     */
    public static final String MSG_THROWABLE_MSG = "ADF-MF-40025";
    public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED = "ADF-MF-40020";
    /**
     * The pattern takes two arguments. {0} leads the sentence, and {1} is the method for which
     * creating an invoker returned an undefined value.
     */
    public static final String MSG_CANNOT_CREATE_INVOKER = "ADF-MF-40002";
    public static final String MSG_DC_METHOD_NOT_EXECUTED = "ADF-MF-40068";
    public static final String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST = "ADF-MF-40085";
    public static final String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
    public static final String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT = "ADF-MF-40076";
    public static final String MSG_ATTEMPTING_RESOLVE_IN_VE = "ADF-MF-40033";
    /**
     * The pattern takes three arguments: the number of positions, the current index and the total
     * row count. With 5, 3 and 7 it reads "Невозможно перейти к позициям 5 из текущего индекса 3.
     * Общее количество строк: 7".
     */
    public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
    public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED = "ADF-MF-40108";
    /**
     * MSG_C14N_SAVED_PASSWORD_RETURNED, MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED and
     * MSG_C14N_DEFAULT_PASSWORD_RETURNED report which password source was used. None of them takes
     * arguments.
     */
    public static final String MSG_C14N_SAVED_PASSWORD_RETURNED = "ADF-MF-40135";
    /**
     * The pattern takes one argument, the destination feature reported as invalid.
     */
    public static final String WARN_INVALID_DST = "ADF-MF-40151";
    public static final String MSG_START_LISTEN_ON_CHANNEL = "ADF-MF-40041";
    public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED = "ADF-MF-40019";
    public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER = "ADF-MF-40118";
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
     * The pattern takes one argument, the application-scope variable being defined. The text notes
     * that this variable does not support property-change events.
     */
    public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL = "ADF-MF-40110";
    public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED = "ADF-MF-40134";
    public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN = "ADF-MF-40088";
    public static final String MSG_DDC_REMOVE_CONTACT_INVOKED = "ADF-MF-40018";
    /**
     * The text labels this initialisation path as deprecated. Code that logs the current
     * initialisation uses MSG_INITIALIZING_ADFMF_FRAMEWORK.
     */
    public static final String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
    public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED = "ADF-MF-40133";
    public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES = "ADF-MF-40149";
    public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER = "ADF-MF-40116";
    /**
     * This variant takes no arguments. MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO takes one
     * argument, the feature-level binding registry that could not be found or loaded.
     */
    public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 = "ADF-MF-40054";
    public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE = "ADF-MF-40066";
    public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED = "ADF-MF-40087";
    public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO = "ADF-MF-40052";
    /**
     * The pattern takes five arguments in the order maximumAge, timeout, enableHighAccuracy,
     * watchID, callback. The first three match MSG_DDC_GET_CURRENT_POS_INVOKED, so the two
     * messages print the shared options identically.
     */
    public static final String MSG_DDC_WATCH_POSITION_INVOKED = "ADF-MF-40022";
    public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND = "ADF-MF-40089";
    public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF = "ADF-MF-40101";
    public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE = "ADF-MF-40130";
    public static final String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
    /**
     * The pattern takes no arguments. It reports that a DataProvider is not an instance of
     * GenericType.
     */
    public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE = "ADF-MF-40045";

    /**
     * ResourceBundle.getBundle creates locale bundles reflectively, so the class needs a public
     * no-argument constructor to be instantiable by that lookup.
     */
    public CDCInfoBundle_ru() {
        super();
    }

    /**
     * Each row is a key and pattern pair. ListResourceBundle rejects a null key or value with
     * NullPointerException, and if a key appears twice the later row wins. One row uses a literal
     * string key instead of a constant; it is looked up by that exact string.
     */
    static final Object[][] contents =
{{MSG_C14N_DEFAULT_PASSWORD_RETURNED, "Возвращен пароль по умолчанию."},
  {MSG_C14N_SAVED_PASSWORD_RETURNED, "Возвращен сохраненный пароль."},
  {MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED, "Возвращен пароль платформы контейнеризации."},
  {MSG_C14N_FAILED_TO_GET_IS_ENABLED,
   "Ошибка при получении значения ключа для {0}."},
  {MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED,
   "Ошибка при получении разрешения ресурса {0}."},
  {MSG_C14N_FAILED_TO_GET_KEY_VALUE,
   "Ошибка при получении значения ключа для resource type={0}/resource={1}."},
  {MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE,
   "Ошибка при получении свойства {0}. Исключение: {1}."},
  {MSG_C14N_PASSWORD_BAD_LENGTH,
   "Создан пароль неверной длины: {0}, ожидаемая длина 16 байт."},
  {MSG_C14N_PASSWORD_GEN_SUCCESS,
   "Пароль создан платформой контейнеризации"},
  {MSG_C14N_PASSWORD_GEN_EXCEPTION,
   "Перехвачено исключение при получении пароля c14n."},
  {MSG_C14N_PLATFORM_NAME, "Платформа контейнеризации: {0}"},
  {MSG_C14N_NO_PLATFORM, "Платформа контейнеризации не обнаружена"},
  {MSG_C14N_INVOKED, "Вызвано с ключом:{0} seed:- resourceType:{2} resource:{3} defaultPassword:-"},
  {MSG_C14N_INVOKED_WITH_KEY, "Вызвано с ключом:{0} seed:-"},
  {MSG_C14N_EXCEPTION_GETTING_PLATFORM,
   "Вызвано исключение при получении платформы C14N: {0} {1}."},
  {MSG_C14N_CONTAINERIZATION_NOT_ENABLED,
   "ContainerizationPlatform {0} - не разрешено."},
  {MSG_DC_METHOD_NOT_EXECUTED,
   "Идентификатор DataControl: сбой {0} при выполнении метода: {1}."},
  {MSG_GIRH_PROCESS_METHOD,
   "Получен метод GenericInvokeResponseHandler.process: [{0}]"},
  {MSG_CREATED_CHANNEL, "Создан канал CH = {0}"},
  {MSG_START_LISTEN_ON_CHANNEL,
   "Начинается прослушивание на канале CH = {0} / {1}"},
  {MSG_CANNOT_OBTAIN_FEATURECONTEXT,
   "Невозможно получить контекст связанной функции для канала CH = {0}"},
  {MSG_INIT_ADFMF_FRAMEWORK,
   "Выполняется инициализация Mobile Application Framework (устаревшая)"},
  {MSG_INITIALIZING_ADFMF_FRAMEWORK, "Инициализация Mobile Application Framework"},
  {MSG_FOUND_BINDINGCONTAINER,
   "Найден контекст контейнера для ключа контекста: {0}"},
  {MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE,
   "Попытка замены ключа: {0} в неизменяемом кэше"},
  {MSG_SETCONTEXT,
   "задание контекста в {0}."},
  {MSG_THROWABLE_MSG,
   "Исключение: {0}"},
  {PASSWORD_CLEARED,
   "Пароль для имени пользователя ''{0}'', сохраненного с adfCredentialStoreKey ''{1}'', был очищен в хранилище учетных данных."},
  {MSG_ENCRYPTED_OUTPUTSTREAM_CREATED, "Создан зашифрованный выходной поток."},
  {MSG_ENCRYPTED_INPUTSTREAM_CREATED, "Создан зашифрованный входной поток."},
  {WARN_INVALID_DST,
   "Недопустимая функция назначения {0}"},
  {INFO_PROCESSING_COMPLETE,
   "Обработка ''{0}'' завершена."},
  {MSG_APPSCOPE_VARIABLE_WITH_NO_PCL,
   "Выполняется определение контекстной переменной приложения {0}, которое не поддерживает события изменений свойств."},
  {MSG_CANNOT_SET_RETURN_VAR,
   "Невозможно задать переменную значения возврата: {0} в контейнере привязок: {1}"},
  {WARN_CANNOT_LOAD_AMX,
   "Невозможно загрузить файл amx из пути: {0}"},
  {MSG_SYNC_ENABLED,
   "Синхронизация разрешена - вызовы веб-службы REST будут выполняться посредством SyncHttpConnection"},
  {MSG_SYNC_DISABLED,
   "Синхронизация запрещена - вызовы веб-службы REST будут выполняться посредством стандартного HttpConnection"},
  {EXC_FAILED_SETTING_CONN_SECURITY,
   "Ошибка конфигурации безопасности. WS не может получить учетные данные из хранилища. Запрос: {0} "},
  {WARN_CS_FAILED_TO_READ_FILE,
   "Невозможно прочесть файл/папку \"{0}\". Если файл/папка требуется для платформы, то после активации версии приложения через службу настройки приложение может не запуститься"},
  {WARN_FLUSH_REQ_IGNORED,
   "Запрос на сброс пропущен. Метод действителен только для использования в фоновых потоках."},
  {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
  {MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS, "Код состояния HTTP 101 Switching Protocols: сервер выполнит переключение протоколов на определенные с помощью поля заголовка \"Upgrade\" полученного ответа незамедлительно после пустой строки, что приведет к завершению ответа 101."},
  {MSG_HTTP_STATUS_CODE_100_CONTINUE, "Код состояния HTTP 100 Continue: клиент ДОЛЖЕН продолжить работу со своим запросом. Клиент ДОЛЖЕН продолжить работу, отправив оставшуюся часть запроса или, если запрос уже был завершен, пропустить этот ответ."},
  {MSG_HTTP_STATUS_CODE_200_OK, "Код состояния HTTP 200 OK: запрос выполнен."},
  {MSG_HTTP_STATUS_CODE_204_NO_CONTENT, "Код состояния HTTP 204 No Content: сервер выполнил запрос, но возвращать объект-тело не требуется; возможно, сервер готовится возвратить обновленную метаинформацию."},
  {MSG_HTTP_STATUS_CODE_205_RESET_CONTENT, "Код состояния HTTP 205 Reset Content: сервер выполнил запрос, и агент пользователя ДОЛЖЕН выполнить сброс представления документа, вызвавшего отправку запроса."},
  {MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT, "Код состояния HTTP 206 Partial Content: сервер выполнил частичный запрос GET для ресурса. Запрос ДОЛЖЕН содержать поле заголовка \"Range\", указывающее на необходимый диапазон, и МОЖЕТ содержать поле заголовка \"If-Range\", которое делает запрос условным."},
  {MSG_HTTP_STATUS_CODE_201_CREATED, "Код состояния HTTP 201 Created: запрос выполнен, и в результате создан новый ресурс."},
  {MSG_HTTP_STATUS_CODE_202_ACCEPTED, "Код состояния HTTP 202 Accepted: запрос принят для обработки, но обработка не завершена."},
  {MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE, "Код состояния HTTP 203 Non-Authoritative Information: использование этого кода ответа не является обязательным и подходит, только если в противном случае ответ имеет значение 200 (OK)."},
  {MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY, "Код состояния HTTP 301 Moved Permanently: запрошенному ресурсу назначен новый постоянный URI, и во всех последующих обращениях к этому ресурсу ДОЛЖЕН использоваться один из возвращенных URI."},
  {MSG_HTTP_STATUS_CODE_303_SEE_OTHER, "Код состояния HTTP 303 See Other: ответ на запрос можно найти под другим URI, и он ДОЛЖЕН быть извлечен с использованием метода GET для этого ресурса."},
  {MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED, "Код состояния HTTP 304 Not Modified: если клиент выполнил условный запрос GET и доступ разрешен, а документ не изменен, тогда в ответ сервер ДОЛЖЕН выдать этот код состояния."},
  {MSG_HTTP_STATUS_CODE_305_USE_PROXY, "Код состояния HTTP 305 Use Proxy: доступ к запрошенному ресурсу ДОЛЖЕН выполняться через прокси, который указан в поле ''Местоположение''."},
  {MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT, "Код состояния HTTP 307 Temporary Redirect: запрошенный ресурс временно размещен под другим URI."},
  {MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES, "Код состояния HTTP 300 Multiple Choices: запрошенный ресурс соответствует любому из набора представлений."},
  {MSG_HTTP_STATUS_CODE_302_FOUND, "Код состояния HTTP 302 Found: запрошенный ресурс временно находится под другим URI. Поскольку перенаправление может иногда меняться, клиент ДОЛЖЕН продолжить использовать \"Request-URI\" для последующих запросов. "},
  {MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED, "Код состояния HTTP 401 Unauthorized: запросу требуется аутентификация пользователя. Запрос ДОЛЖЕН содержать поле заголовка \"WWW-Authenticate\" с применением контрольного вопроса, запрошенного ресурсом. Клиент МОЖЕТ повторить запрос с использованием подходящего поля заголовка \"Authorization\"."},
  {MSG_HTTP_STATUS_CODE_403_FORBIDDEN, "Код состояния HTTP 403 Forbidden: сервер распознал запрос, но отказал в его выполнении. Авторизация не поможет, запрос повторять НЕ СЛЕДУЕТ."},
  {MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED, "Код состояния HTTP 402 Payment Required: этот код зарезервирован для использования в будущем."},
  {MSG_HTTP_STATUS_CODE_400_BAD_REQUEST, "Код состояния HTTP 400 Bad Request: запрос не распознан сервером из-за неверного синтаксиса. Клиент НЕ ДОЛЖЕН повторять запрос без внесения изменений."},
  {MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE, "Код состояния HTTP 406 Not Acceptable: ресурс, указанный в этом запросе, может генерировать объекты ответов только с такими характеристиками содержимого, которые не являются допустимыми согласно заголовкам принятия, переданным в этом запросе."},
  {MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED, "Код состояния HTTP 405 Method Not Allowed: метод, указанный в запросе-строке, запрещен для ресурса, идентифицированного запросом-URI. Запрос ДОЛЖЕН содержать заголовок \"Allow\" со списком действительных методов для запрошенного ресурса."},
  {MSG_HTTP_STATUS_CODE_404_NOT_FOUND, "Код состояния HTTP 404 Not Found: сервер не обнаружил ничего, что подходит под запрос-URI. Неизвестно, является ли это состояние постоянным или временным."},
  {MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR, "Код состояния HTTP 500 Internal Server Error: в сервере возникло непредвиденное состояние, которое не позволяет ему выполнить этот запрос."},
  {MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED, "Код состояния HTTP 412 Precondition Failed: при проверке запроса на сервере установлено нарушение входного условия, заданного в одном или нескольких полях заголовка этого запроса."},
  {MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED, "Код состояния HTTP 411 Length Required: сервер отказывается принять запрос без указанной длины содержимого."},
  {MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF, "Код состояния HTTP 416 Requested Range Not Satisfiable: сервер ДОЛЖЕН вернуть ответ с этим кодом состояния, если запрос содержит поле \"Range\" запроса-заголовка, а запрос не содержит поле \"If-Range\" запроса-заголовка."},
  {MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED, "Код состояния HTTP 501 Not Implemented: сервер не поддерживает функциональные возможности, требуемые для выполнения данного запроса."},
  {MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED, "Код состояния HTTP 417 Expectation Failed: сервер не может удовлетворить ожидание, заданное в поле \"Expect\" запроса-заголовка, либо, если сервер является прокси, сервер имеет точные данные о том, что запрос не может быть удовлетворен сервером при последующем переходе."},
  {MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE, "Код состояния HTTP 415 Unsupported Media Type: сервер отказывается обслуживать данный запрос, так как формат логического объекта запроса для запрошенного метода не поддерживается запрошенным ресурсом."},
  {MSG_HTTP_STATUS_CODE_410_GONE, "Код состояния HTTP 410 Gone: запрошенный ресурс более не доступен на сервере, и адрес для переадресации неизвестен."},
  {MSG_HTTP_STATUS_CODE_409_CONFLICT, "Код состояния HTTP 409 Conflict: выполнение запроса невозможно из-за конфликта с текущим состоянием данного ресурса."},
  {MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT, "Код состояния HTTP 408 Request Timeout: клиент не выдал запрос за время ожидания, которое задано на сервере. Клиент МОЖЕТ повторить запрос без внесения изменений позднее в любое время."},
  {MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED, "Код состояния HTTP 407 Proxy Authentication Required: этот код аналогичен коду 401 (Unauthorized), но показывает, что клиент сначала должен пройти аутентификацию в прокси."},
  {MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE, "Код состояния HTTP 503 Service Unavailable: в текущий момент сервер не может обработать запрос из-за временной перегрузки или технического обслуживания этого сервера."},
  {MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT, "Код состояния HTTP 504 Gateway Timeout: сервер, когда он выполнял роль шлюза или прокси, своевременно не получил отклик от сервера со стороны входящего потока данных, заданного в URI."},
  {MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY, "Код состояния HTTP 502 Bad Gateway: при выполнении функции шлюза или прокси сервер принял недопустимый ответ от сервера, находящегося со стороны входящего потока, к которому он обратился при попытке выполнить запрос."},
  {MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED, "Код состояния HTTP 505 HTTP Version Not Supported: сервер не поддерживает или отказывается поддерживать версию протокола HTTP, которая использовалась в сообщении запроса."},
  {MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE, "Код состояния HTTP 413 Request Entity Too Large: сервер отказывается обработать запрос, так как размер объекта запроса превышает размер, обработка которого возможна, или размер, установленный на сервере как предельный."},
  {MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG, "Код состояния HTTP 414 Request URI Too Long: сервер отказывается обслуживать данный запрос, так как длина запроса-URI превышает предельную величину, установленную для сервера."},
  {MSG_ERR_SETTING_VARIABLE,
   "Ошибка задания переменной: {0} : {1}"},
  {MSG_ERR_SETTING_ATTRIBUTE,
   "Ошибка задания атрибута: {0}"},
  {MSG_CANNOT_LOAD_ADFM_XML,
   "Невозможно загрузить файл каталога метаданных приложения: {0}."},
  {MSG_EVAL_METHOD_PARAM,
   "Проверенный параметр передан вызову - значение: ''{0}''"},
  {MSG_CHECK_IMPL_1,
   "Проверка реализации {0} с {1} параметрами."},
  {MSG_CHECK_IMPL_2,
   "Проверка реализации {0} с {1} параметром."},
  {MSG_NO_BINDINGCONTEXT_FOR_FEATURE,
   "setContext: для этой функции отсутствует контекст привязки"},
  {MSG_PROCESSING_WS_REQUEST_COMPLETE,
   "Обработка запроса веб-службы ''{0}'' завершена"},
  {MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH,
   "Не удалось найти зарегистрированный pagedef для пути: {0}. Контейнер не будет загружен и привязки не будут разрешены в этом контексте."},
  {MSG_PROCESSING_WS_REQUEST,
   "Выполняется обработка запроса ''{0}'' {1}."},
  {MSG_CALLING_SOAP_METHOD,
   "Выполняется вызов запроса SOAP {0} в {1}"},
  {MSG_DDC_UPDATE_CONTACT_INVOKED,
   "Операция обновления контактов вызвана со следующими параметрами: aContact = {0}"},
  {MSG_DDC_CREATE_CONTACT_INVOKED,
   "Операция создания контактов вызвана со следующими параметрами: aContact = {0}"},
  {MSG_DDC_GET_CURRENT_POS_INVOKED,
   "Выполняется получение текущего положения устройства со следующими параметрами: maximumAge={0}, timeout={1}, enableHighAccuracy={2}"},
  {MSG_CANNOT_RESOLVE_PROPERTY,
   "Невозможно разрешить свойство: {0}"},
  {MSG_CANNOT_FIND_PROVIDER,
   "Невозможно найти поставщика, обновление не будет распространено."},
  {MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE,
   "Невозможно распространить обновление. Причина: {0}"},
  {MSG_INVALID_ACTION_VALUE,
   "Атрибут действия имел недопустимое значение: {0}"},
  {MSG_BAD_CLASS_PATH,
   "Путь к базовому классу: {0}"},
  {MSG_RECEIVED_WS_SERVER_STATUS,
   "Веб-служба вернула состояние: {0}"},
  {MSG_DATACONTROL_CANNOT_CREATE_PROVIDER,
   "DataControl: {0} не удалось создать новый экземпляр поставщика"},
  {MSG_REGISTERED_BEAN_DEF,
   "Зарегистрированное определение компонента bean - Имя: {0}; Класс: {1}; Область: {2}"},
  {MSG_UNREGISTERING_BEANDEFS,
   "Выполняется отмена регистрации определений компонента bean: {0}"},
  {MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO,
   "Невозможно загрузить сведения о привязке данных уровня приложения."},
  {MSG_CANNOT_LOAD_BINDING_REGISTRY,
   "Не удалось найти или загрузить реестр привязки данных уровня приложения: {0}"},
  {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO,
   "Не удалось найти или загрузить реестр привязки данных уровня функции: {0}"},
  {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2,
   "Невозможно загрузить сведения о привязке данных уровня функции."},
  {MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE,
   "Невозможно обнаружить контекст привязки для идентификатора функции: {0}."},
  {MSG_ERROR_SETTING_FEATURE_CLASSLOADER,
   "Ошибка задания модуля загрузки класса функции: {0}"},
  {MSG_CANNOT_LOAD_CPX,
   "Невозможно найти DataBindings.cpx, для этой функции привязки загружены не будут"},
  {MSG_CANNOT_LOAD_DCX,
   "Невозможно найти DataControls.dcx, для этой функции не будут загружены DataControls"},
  {MSG_NEXTSET_OUTOFBOUNDS,
   "Невозможно перейти к позициям {0} из текущего индекса {1}. Общее количество строк: {2}"},
  {MSG_GENERATED_INDEX_KEY,
   "Невозможно прочитать именованный атрибут ключа, в качестве ключа используется созданный индекс"},
  {MSG_DATAPROVIDER_NOT_GENERICTYPE,
   "DataProvider не является экземпляром GenericType"},
  {MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES,
   "AttributeBinding с идентификатором: {0} – выполняется привязка к нескольким атрибутам, которая не поддерживается в настоящее время. Будет выполнена привязка только первого объявленного атрибута"},
  {MSG_UNRECOGNIZED_BINDING_TYPE,
   "Нераспознанный тип привязки pagedef: {0}"},
  {MSG_PROBLEM_FEATURE_ARG,
   "Ошибка аргумента функции: {0}; Пропускается..."},
  {MSG_REGISTERING_JAVABEAN_OPERATIONS,
   "Выполняется регистрация {0} операций {1}."},
  {MSG_CREATING_JAVABEANOBJECT,
   "Создается {0}"},
  {MSG_RESETTING_FEATURE,
   "Выполняется сброс функции: {0}"},
  {MSG_ATTEMPTING_RESOLVE,
   "Выполняется попытка разрешения: {0}"},
  {MSG_ATTEMPTING_RESOLVE_IN_VE,
   "Выполняется попытка разрешения: ''{0}'' в выражении значения: {1}"},
  {MSG_ATTEMPT_CLEARCONTEXT,
   "Выполняется попытка очистки контекста"},
  {MSG_FOUND_AND_CLEARCONTEXT,
   "Найден контекст, выполняется попытка очистки контекста."},
  {MSG_CANNOT_CREATE_INVOKER,
   "{0} - Попытка создания вызова для метода: {1} возвратил неопределенное значение"},
  {MSG_CANNOT_RESOLVE_VARIABLE,
   "EL: невозможно разрешить переменную: {0}"},
  {MSG_EXC_RESOLVING_VARIABLE,
   "Исключение при разрешении переменной: {0} : {1}"},
  {MSG_CANNOT_LOCATE_VARIABLE_ID,
   "Невозможно найти идентификатор для переменной: {0}, в области: {1}"},
  {MSG_DDC_FIND_CONTACTS_INVOKED,
   "Операция поиска контактов вызвана со следующими параметрами: contactFields = {0}, filter = {1}, multiple = {2}"
},
  {MSG_DDC_REMOVE_CONTACT_INVOKED,
   "Операция удаления контактов вызвана со следующими параметрами: aContact = {0}"
},
  {WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED,
   "Записи IM контакта не поддерживаются в данной версии. Использовались следующие значения IM: {0}"},
  {MSG_DDC_GET_DEVICE_PROPS_INVOKED,
   "Выполняется извлечение всех статических, не изменяющихся свойств устройств"},
  {MSG_DDC_WATCH_POSITION_INVOKED,
   "Выполняется отслеживание текущего положения устройства со следующими параметрами: maximumAge={0}, timeout={1}, enableHighAccuracy={2}, watchID={3}, callback={4}"},
  {MSG_DDC_INVOKING_POSITION_CALLBACK,
   "Получено обновление местоположения: {0}, выполняется обратный вызов watchID: {1}"},
  {MSG_DDC_UNKNOWN_PREF,
   "Неизвестное предпочтение: {0}, возвращено значение null"},
  {MSG_SETTING_DEVICE_TIME_ZONE,
   "Присвоение идентификатора часового пояса устройства: {0}"},
  {MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY,
   "DataControl: коллекция {0} уже пуста."},
  {MSG_DATACONTROL_CANNOT_INSERT_PROVIDER,
   "DataControl: {0} не удалось вставить новый экземпляр поставщика в его коллекции метода доступа"},
  {MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER,
   "DataControl: {0} не удалось удалить новый экземпляр поставщика из его коллекции метода доступа"},
  {WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE,
   "Сбой присвоения часового пояса из устройства ({0}): {1}"},
  {MSG_CANNOT_FIND_MASTER_FOR_CREATE,
   "Не удается определить местоположение главного поставщика для операции создания/вставки строки для идентификатора итератора: {0}"},
  {MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW,
   "Не удается определить местоположение индекса строки, которая была создана и вставлена в родительскую коллекцию, идентификатор итератора: {0}"},
  {MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER,
   "Невозможно загрузить ассоциированную привязку methodAction для methodIterator : {0}. Ассоциированные с этим итератором привязки будут вычислены как пустые."},
  {MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR,
   "Попытка изменить структуру коллекции BeanDC methodIterator через событие изменения поставщика — это приведет к неопределенному поведению, если соответствующее действие methodAction не будет выполнено повторно."},
  {MSG_AMBIGUOUS_PCE_ORDER,
   "Выполняется обработка изменений данных: невозможно определить порядок событий изменений поставщиков, выполняется попытка извлечения текущего значения."},
  {MSG_CREATING_FC,
   "Выполняется создание идентификатора FeatureContext: имя {0}: {1}"},
  {MSG_NO_VARIABLEITER_DECLARED,
   "Не объявлен variableIterator для результата метода в контейнере привязок: {0}"},
  {MSG_CANNOT_FIND_DC_ID,
   "Невозможно загрузить DataControl с идентификатором: {0}."},
  {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES,
   "Выполняется инициализация зависимых библиотек Mobile Application Framework."},
  {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE,
   "Инициализация зависимых библиотек Mobile Application Framework выполнена."},
  {MSG_APP_HAS_NUM_FEATURES, "В приложении имеется {0} функций"},
  {MSG_FEATURE_CNTXT_MGR_NOT_STARTED,
   "Менеджер контекста функций _НЕ_ запущен, так как не требовалось функций."},
  {MSG_DDC_CAMERA_INVOKED,
   "Вызвана операция с камерой со следующими параметрами: quality={0}, destinationType={1}, sourceType={2}, allowEdit={3}, encodingType={4}, targetWidth={5}, targetHeight={6}"},
  {WARN_EXCEPTION_IN_SYSTEM_LOADLIB,
   "Исключение System.loadLibrary(libvmchannel): {0}"},
  {MSG_ORIGINAL_INPUTSTREAM_RETURNED, "Возвращен исходный (незашифрованный) входной поток."},
  {MSG_ORIGINAL_OUTPUTSTREAM_RETURNED, "Возвращен исходный (незашифрованный) выходной поток."},
  {MSG_DDC_DISPLAY_FILE_INVOKED,
   "Операция отображения файла вызвана с параметрами: fileURL = {0}; headerText = {1}"},
};

    /**
     * ListResourceBundle calls this when it first needs a lookup and copies the rows into its own
     * map. Edits to the array after that first lookup are not seen by that bundle instance.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than a new array, so every instance of
        // this bundle reads the same rows.
        return contents;
    }
}
