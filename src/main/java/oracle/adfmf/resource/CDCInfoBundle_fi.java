/*
 * Supplies the Finnish-locale texts for the framework's ADF-MF-40xxx message IDs through the
 * standard ListResourceBundle mechanism. Each public constant holds one message ID, and the same
 * ID string appears as a key in the contents table next to its text. Callers pass a constant to a
 * lookup such as getString and get the matching text back. ResourceBundle obtains the table
 * through getContents and builds its key lookup from those pairs the first time any key is
 * requested. Texts with {n} placeholders expect the caller to format arguments in afterwards,
 * because the bundle itself only returns the raw text.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Finnish locale because of the _fi suffix on the
 * base name oracle.adfmf.resource.CDCInfoBundle. A key not found here is looked up in the parent
 * bundle, if getBundle found one for a less specific locale; otherwise the lookup ends in
 * MissingResourceException. The class has to stay public and keep a public no-argument
 * constructor, because getBundle creates it by reflection.
 */
public class CDCInfoBundle_fi extends ListResourceBundle {
    /**
     * Every constant here is a compile-time String constant, so javac copies its value into each
     * class that uses it. Changing a value here does not affect callers that are already compiled
     * until they are recompiled. The new value must also still match a key in contents, or the
     * lookup misses. This key's text takes one argument, {0}, naming the file passed to the
     * display-file call, and {1} for its headerText, in that order.
     */
    public static final String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
    /**
     * Key of a text with a single placeholder, {0}, which receives the ID of the iterator in which
     * no master provider could be found for a row create or insert.
     */
    public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE = "ADF-MF-40120";
    /**
     * Key of a one-argument text, {0}. Its value in contents must be kept in step with this
     * string, since nothing links the two except equality of the ID.
     */
    public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED = "ADF-MF-40137";
    /**
     * Key of a fixed text that describes HTTP status 502 and has no placeholders. The bundle holds
     * no mapping from the numeric status to this key; the number appears only in the constant's
     * name. Any code that turns a response code into a message therefore has to choose this
     * constant itself.
     */
    public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY = "ADF-MF-40105";
    /**
     * Key of a two-argument text laid out as "{0}: {1}", where {0} is the variable being resolved
     * and {1} the exception detail. Swapping the argument order puts the exception where the
     * variable name belongs.
     */
    public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
    /**
     * Another HTTP status text without placeholders. Any value formatted into it would simply be
     * ignored, so callers can pass it straight through without arguments.
     */
    public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE = "ADF-MF-40069";
    /**
     * One placeholder, {0}, for the iterator ID in which the index of a newly created row, added
     * to the master collection, could not be found.
     */
    public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW = "ADF-MF-40121";
    public static final String MSG_HTTP_STATUS_CODE_201_CREATED = "ADF-MF-40072";
    public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT = "ADF-MF-40084";
    /**
     * The text takes {0} as the aContact value. It shares its layout with the update and remove
     * contact messages, so the three differ only in the verb and the key.
     */
    public static final String MSG_DDC_CREATE_CONTACT_INVOKED = "ADF-MF-40017";
    /**
     * One argument, {0}, giving the application metadata file that failed to load.
     */
    public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
    /**
     * Two arguments: {0} is the property whose value could not be read and {1} the exception. The
     * text ends with a period after {1}, so the exception text is followed by that period.
     */
    public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE = "ADF-MF-40131";
    /**
     * A fixed text without arguments, paired with the encrypted-stream created messages. It marks
     * the branch where the unencrypted input stream is handed back.
     */
    public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED = "ADF-MF-40142";
    /**
     * Same two-argument layout as MSG_CHECK_IMPL_2, with {0} as the target and {1} placed directly
     * before the parameter word. The two texts differ only in the singular or plural form of that
     * word.
     */
    public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
    public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED = "ADF-MF-40132";
    /**
     * The text has no placeholders and starts with the literal prefix "setContext:", so the method
     * name is part of the translated string rather than an argument.
     */
    public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE = "ADF-MF-40008";
    public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY = "ADF-MF-40079";
    public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS = "ADF-MF-40029";
    public static final String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
    /**
     * One argument, {0}, naming the data control whose collection is already empty.
     */
    public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY = "ADF-MF-40117";
    public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
    public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
    /**
     * This key's text takes two arguments: {0} is the user name and {1} is the
     * adfCredentialStoreKey value. Passing them in the other order would put the key where the
     * user name is shown.
     */
    public static final String PASSWORD_CLEARED = "ADF-MF-40147";
    /**
     * One placeholder, {0}, the unresolved variable. The literal "EL:" at the start of the text is
     * not an argument.
     */
    public static final String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
    /**
     * One argument, {0}, the path for which no registered page definition was found. The rest of
     * the text says that no container is loaded and no bindings are resolved for that context.
     */
    public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH = "ADF-MF-40009";
    /**
     * One argument, {0}, the page-definition binding type that was not recognised.
     */
    public static final String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
    public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED = "ADF-MF-40097";
    public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
    /**
     * One argument, {0}, the attribute being set when the error occurred.
     */
    public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
    public static final String MSG_DDC_UPDATE_CONTACT_INVOKED = "ADF-MF-40015";
    /**
     * A long fixed text without placeholders. It warns that changing the structure of a collection
     * behind a BeanDC methodIterator through a provider change event can lead to undefined
     * behaviour unless the matching methodAction runs again.
     */
    public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR = "ADF-MF-40122";
    public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR = "ADF-MF-40103";
    public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED = "ADF-MF-40140";
    public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED = "ADF-MF-40096";
    /**
     * One argument, {0}, the feature argument that caused the problem. The text says the argument
     * is then skipped.
     */
    public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
    public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT = "ADF-MF-40077";
    public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY = "ADF-MF-40051";
    /**
     * One argument, {0}, the exception. The library name in the text is literal, so changing the
     * loaded library does not change the message.
     */
    public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB = "ADF-MF-40144";
    /**
     * One argument, {0}, the number of features. If the caller formats it with
     * java.text.MessageFormat and passes a Number, the value is rendered with that format's locale
     * grouping rather than as plain digits.
     */
    public static final String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
    public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED = "ADF-MF-40065";
    public static final String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
    public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE = "ADF-MF-40091";
    public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY = "ADF-MF-40083";
    public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER = "ADF-MF-40055";
    public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE = "ADF-MF-40074";
    public static final String MSG_SETCONTEXT = "ADF-MF-40037";
    /**
     * One argument, {0}, the file or folder that could not be read. The text warns that the
     * application may later fail to load after a version is activated through the configuration
     * service.
     */
    public static final String WARN_CS_FAILED_TO_READ_FILE = "ADF-MF-40156";
    /**
     * Two arguments: {0} is the variable and {1} the scope in which no identifier was found for
     * it.
     */
    public static final String MSG_CANNOT_LOCATE_VARIABLE_ID = "ADF-MF-40048";
    public static final String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
    public static final String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
    public static final String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
    /**
     * Two arguments: {0} is the return-value variable that could not be set and {1} the binding
     * container it belongs to.
     */
    public static final String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
    public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT = "ADF-MF-40042";
    public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES = "ADF-MF-40078";
    /**
     * One argument, {0}, the binding container in which no variableIterator is declared for the
     * method result.
     */
    public static final String MSG_NO_VARIABLEITER_DECLARED = "ADF-MF-40112";
    public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER = "ADF-MF-40114";
    public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG = "ADF-MF-40099";
    /**
     * One argument, {0}, the request for which credentials could not be obtained from the store.
     * The text ends with a trailing space after the argument.
     */
    public static final String EXC_FAILED_SETTING_CONN_SECURITY = "ADF-MF-40155";
    /**
     * One argument, {0}, the key that an attempt tried to override in a cache marked as immutable.
     */
    public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE = "ADF-MF-40024";
    /**
     * A fixed text without arguments. It says the order of provider change events cannot be
     * determined and that the current value is fetched instead.
     */
    public static final String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
    public static final String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
    /**
     * A fixed text without arguments. The exception itself is not placed into this message, so
     * callers wanting the cause must log it separately.
     */
    public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION = "ADF-MF-40126";
    /**
     * A fixed text without arguments. It states that the flush request is valid only on background
     * threads.
     */
    public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
    public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER = "ADF-MF-40115";
    /**
     * One argument, {0}, the unknown preference. The text adds that an empty value was returned.
     */
    public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
    public static final String MSG_UNREGISTERING_BEANDEFS = "ADF-MF-40036";
    public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE = "ADF-MF-40150";
    public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
    public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES = "ADF-MF-40043";
    public static final String MSG_SYNC_ENABLED = "ADF-MF-40153";
    /**
     * One argument, {0}, the value of the parameter passed to the invoker.
     */
    public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
    public static final String MSG_C14N_INVOKED = "ADF-MF-40123";
    /**
     * Three arguments in a fixed order: maximumAge at {0}, timeout at {1} and enableHighAccuracy
     * at {2}. These are the position options echoed in the log text.
     */
    public static final String MSG_DDC_GET_CURRENT_POS_INVOKED = "ADF-MF-40021";
    public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED = "ADF-MF-40092";
    public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO = "ADF-MF-40053";
    /**
     * Two arguments separated only by a space, {0} then {1}, followed by a period.
     */
    public static final String MSG_PROCESSING_WS_REQUEST = "ADF-MF-40010";
    public static final String MSG_ENCRYPTED_OUTPUTSTREAM_CREATED = "ADF-MF-40139";
    public static final String MSG_CREATING_JAVABEANOBJECT = "ADF-MF-40028";
    public static final String MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED = "ADF-MF-40082";
    public static final String MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE = "ADF-MF-40100";
    /**
     * One argument, {0}, the ID under which a data control could not be loaded.
     */
    public static final String MSG_CANNOT_FIND_DC_ID = "ADF-MF-40067";
    public static final String MSG_HTTP_STATUS_CODE_410_GONE = "ADF-MF-40095";
    /**
     * One argument, {0}, the feature being reset.
     */
    public static final String MSG_RESETTING_FEATURE = "ADF-MF-40031";
    /**
     * One argument, {0}, the time zone ID being applied to the device.
     */
    public static final String MSG_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40119";
    public static final String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE = "ADF-MF-40062";
    public static final String MSG_C14N_PASSWORD_GEN_SUCCESS = "ADF-MF-40127";
    /**
     * Three arguments: {0} is the bean name, {1} its class and {2} its scope, separated in the
     * text by semicolons.
     */
    public static final String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
    public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED = "ADF-MF-40090";
    /**
     * Three arguments: contactFields at {0}, filter at {1} and multiple at {2}. The labels are
     * written literally in the text.
     */
    public static final String MSG_DDC_FIND_CONTACTS_INVOKED = "ADF-MF-40016";
    public static final String MSG_FOUND_AND_CLEARCONTEXT = "ADF-MF-40035";
    /**
     * Two arguments: {0} is the FeatureContext ID and {1} its name.
     */
    public static final String MSG_CREATING_FC = "ADF-MF-40111";
    /**
     * One argument, {0}, printed after the literal "CH =" label. It shares that label with the
     * channel-listen and feature-context messages.
     */
    public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
    public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK = "ADF-MF-40063";
    public static final String MSG_FOUND_BINDINGCONTAINER = "ADF-MF-40038";
    public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT = "ADF-MF-40093";
    /**
     * One argument, {0}, the actual length of the generated password. The expected length of 16
     * bytes is written literally in the text and does not change if the check that logs this
     * message changes.
     */
    public static final String MSG_C14N_PASSWORD_BAD_LENGTH = "ADF-MF-40129";
    /**
     * One argument, {0}, the action attribute value that was rejected.
     */
    public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
    public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS = "ADF-MF-40070";
    public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
    public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM = "ADF-MF-40138";
    public static final String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
    public static final String MSG_SYNC_DISABLED = "ADF-MF-40154";
    /**
     * Two arguments: {0} is the received position update and {1} the watchID whose callback is
     * invoked.
     */
    public static final String MSG_DDC_INVOKING_POSITION_CALLBACK = "ADF-MF-40023";
    public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED = "ADF-MF-40104";
    public static final String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
    /**
     * Seven arguments in order: quality {0}, destinationType {1}, sourceType {2}, allowEdit {3},
     * encodingType {4}, targetWidth {5} and targetHeight {6}. A caller passing fewer leaves the
     * missing placeholders unformatted.
     */
    public static final String MSG_DDC_CAMERA_INVOKED = "ADF-MF-40014";
    /**
     * One argument, {0}, the status returned by the web service.
     */
    public static final String MSG_RECEIVED_WS_SERVER_STATUS = "ADF-MF-40011";
    public static final String MSG_HTTP_STATUS_CODE_202_ACCEPTED = "ADF-MF-40073";
    public static final String MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED = "ADF-MF-40102";
    public static final String MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED = "ADF-MF-40086";
    public static final String MSG_HTTP_STATUS_CODE_302_FOUND = "ADF-MF-40080";
    public static final String MSG_HTTP_STATUS_CODE_409_CONFLICT = "ADF-MF-40094";
    /**
     * Two arguments: {0} is shown in parentheses as the value taken from the device, and {1}
     * follows the colon.
     */
    public static final String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40145";
    public static final String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE = "ADF-MF-40106";
    /**
     * One argument, {0}, placed after the literal "Throwable:" label.
     */
    public static final String MSG_THROWABLE_MSG = "ADF-MF-40025";
    public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED = "ADF-MF-40020";
    /**
     * Two arguments: {0} opens the text as a prefix before the colon, and {1} is what returned an
     * empty result when the method invoker was created.
     */
    public static final String MSG_CANNOT_CREATE_INVOKER = "ADF-MF-40002";
    /**
     * Two arguments: {0} is the DataControl ID and {1} the method execution failure, followed by a
     * period.
     */
    public static final String MSG_DC_METHOD_NOT_EXECUTED = "ADF-MF-40068";
    public static final String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST = "ADF-MF-40085";
    /**
     * Two arguments: {0} is the SOAP call and {1} the target it is made on.
     */
    public static final String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
    public static final String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT = "ADF-MF-40076";
    public static final String MSG_ATTEMPTING_RESOLVE_IN_VE = "ADF-MF-40033";
    /**
     * Three arguments: {0} is how many positions to move, {1} the current index and {2} the total
     * row count. For example, arguments 5, 2 and 4 report that five positions cannot be navigated
     * from index 2 when there are 4 rows.
     */
    public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
    public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED = "ADF-MF-40108";
    public static final String MSG_C14N_SAVED_PASSWORD_RETURNED = "ADF-MF-40135";
    public static final String WARN_INVALID_DST = "ADF-MF-40151";
    /**
     * Two arguments printed as "{0} / {1}" after the "CH =" label: the channel followed by a
     * second value.
     */
    public static final String MSG_START_LISTEN_ON_CHANNEL = "ADF-MF-40041";
    /**
     * One argument, {0}, the IM values dropped from the contact. The text says IM entries are not
     * supported.
     */
    public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED = "ADF-MF-40019";
    public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER = "ADF-MF-40118";
    public static final String MSG_CANNOT_LOAD_CPX = "ADF-MF-40056";
    public static final String MSG_HTTP_STATUS_CODE_303_SEE_OTHER = "ADF-MF-40081";
    /**
     * One argument, {0}. The text after it prints "seed:-" literally, so no seed value is ever
     * formatted into this message.
     */
    public static final String MSG_C14N_INVOKED_WITH_KEY = "ADF-MF-40124";
    public static final String MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT = "ADF-MF-40107";
    public static final String MSG_ENCRYPTED_INPUTSTREAM_CREATED = "ADF-MF-40141";
    public static final String MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED = "ADF-MF-40136";
    public static final String MSG_ATTEMPTING_RESOLVE = "ADF-MF-40032";
    public static final String MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE = "ADF-MF-40098";
    public static final String MSG_HTTP_STATUS_CODE_204_NO_CONTENT = "ADF-MF-40075";
    public static final String MSG_CANNOT_LOAD_DCX = "ADF-MF-40057";
    /**
     * One argument, {0}, the application-scope variable being set that does not support property
     * change events.
     */
    public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL = "ADF-MF-40110";
    /**
     * A fixed text without arguments. It is one of several password-returned messages that differ
     * only in which source supplied the password.
     */
    public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED = "ADF-MF-40134";
    /**
     * HTTP status 403 text without placeholders. Like the other status texts, it contains
     * upper-case words carried over from the HTTP wording.
     */
    public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN = "ADF-MF-40088";
    public static final String MSG_DDC_REMOVE_CONTACT_INVOKED = "ADF-MF-40018";
    public static final String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
    public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED = "ADF-MF-40133";
    public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES = "ADF-MF-40149";
    public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER = "ADF-MF-40116";
    public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 = "ADF-MF-40054";
    public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE = "ADF-MF-40066";
    public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED = "ADF-MF-40087";
    public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO = "ADF-MF-40052";
    /**
     * Five arguments: maximumAge {0}, timeout {1}, enableHighAccuracy {2}, watchID {3} and
     * callback {4}. The first three match the one-shot position message, and {3} and {4} are added
     * for the watch.
     */
    public static final String MSG_DDC_WATCH_POSITION_INVOKED = "ADF-MF-40022";
    public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND = "ADF-MF-40089";
    public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF = "ADF-MF-40101";
    /**
     * Two arguments: {0} is the resource type and {1} the resource, shown in the text as type={0}
     * / resource={1}.
     */
    public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE = "ADF-MF-40130";
    /**
     * A fixed text without arguments. It says the update is not propagated when no provider is
     * found.
     */
    public static final String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
    /**
     * A fixed text without arguments, naming DataProvider and GenericType literally.
     */
    public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE = "ADF-MF-40045";
    static final Object[][] contents = { { "ADF-MF-40048", "Muuttujalle: {0} alassa: {1} ei l\u00f6ydy tunnistetta" },
                                         { "ADF-MF-40036", "Poistetaan bean-m\u00e4\u00e4ritysten rekister\u00f6intej\u00e4: {0}" },
                                         { "ADF-MF-40105",
                                           "HTTP-tilakoodi 502 - virheellinen yhdysk\u00e4yt\u00e4v\u00e4: toimiessaan yhdysk\u00e4yt\u00e4v\u00e4n\u00e4 tai v\u00e4lipalvelimena palvelin vastaanotti virheellisen vastauksen yl\u00e4tason palvelimelta, jota se l\u00e4hestyi yritt\u00e4ess\u00e4\u00e4n toteuttaa pyynn\u00f6n. " },
                                         { "ADF-MF-40000", "Toimim\u00e4\u00e4rite oli virheellinen arvo: {0}" },
                                         { "ADF-MF-40088",
                                           "HTTP-tilakoodi 403 - kielletty: palvelin ymm\u00e4rsi pyynn\u00f6n, mutta se kielt\u00e4ytyy toteuttamasta sit\u00e4. Todennus ei auta, ja pyynt\u00f6\u00e4 EI SAA toistaa." },
                                         { "ADF-MF-40121",
                                           "Ei voi paikantaa vasta luodun ja p\u00e4\u00e4ker\u00e4ilyyn lis\u00e4tyn rivin indeksi\u00e4 iteraattorin tunnuksessa: {0}" },
                                         { "ADF-MF-40076",
                                           "HTTP-tilakoodi 205 - nollaa sis\u00e4lt\u00f6: palvelin on toteuttanut pyynn\u00f6n ja k\u00e4ytt\u00e4j\u00e4agentin PIT\u00c4\u00c4 nollata asiakirjan\u00e4kym\u00e4, joka on aiheuttanut pyynn\u00f6n l\u00e4hetyksen." },
                                         { "ADF-MF-40024", "Yritet\u00e4\u00e4n ohittaa avain: {0} muuttumattomassa v\u00e4limuistissa" },
                                         {
                                             "ADF-MF-40145",
                                             "Aikavy\u00f6hykkeen asetus laitteesta ({0}): {1} ep\u00e4onnistui" },
                                         { "ADF-MF-40012", "Kutsutaan SOAP-kutsua {0} kohteessa {1}" },
                                         { "ADF-MF-40133", "Virhe haettaessa avaimen arvoa kohteelle {0}." },
                                         { "ADF-MF-40040", "Luotiin kanava CH = {0}" },
                                         { "ADF-MF-40064", "Sovelluksella on {0} toimintoa" },
                                         { "ADF-MF-40052", "Sovellustason tietosidoksen tietoja ei voi ladata." },
                                         { "ADF-MF-40080",
                                           "HTTP-tilakoodi 302 - l\u00f6ytyi: pyydetty resurssi on tilap\u00e4isesti toisessa URI-osoitteessa. Koska uudelleenohjausta saatetaan muuttaa toisinaan, asiakkaan PIT\u00c4\u00c4 jatkaa pyynt\u00f6-URI:n k\u00e4ytt\u00f6\u00e4 tuleviin pyynt\u00f6ihin. " },
                                         { "ADF-MF-40092",
                                           "HTTP-tilakoodi 407 - v\u00e4lipalvelin edellytt\u00e4\u00e4 todennusta: t\u00e4m\u00e4 koodi muistuttaa koodia 401 (ei valtuuksia), mutta se ilmaisee, ett\u00e4 ty\u00f6aseman on ensin esitett\u00e4v\u00e4 oikeutensa v\u00e4lipalvelimelle." },
                                         { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
                                         { "ADF-MF-40008", "setContext: T\u00e4lle ominaisuudelle ei ole sidoskontekstia" },
                                         {
                                             "ADF-MF-40129",
                                             "Luodun salasanan pituus on v\u00e4\u00e4r\u00e4: {0} Odotettiin16 tavua." },
                                         { "ADF-MF-40117", "DataControl: {0} ker\u00e4ily on jo tyhj\u00e4." },
                                         {
                                             "ADF-MF-40059",
                                             "{0} sijaintia ei voitu navigoida nykyisest\u00e4 indeksist\u00e4 {1}; rivien kokonaism\u00e4\u00e4r\u00e4 on {2}" },
                                         { "ADF-MF-40047", "Virhe m\u00e4\u00e4ritett\u00e4ess\u00e4 muuttujaa: {0} : {1}" },
                                         {
                                             "ADF-MF-40116",
                                             "DataControl: {0} ei voinut poistaa uutta toimittajainstanssia k\u00e4ytt\u00f6toimintoker\u00e4ilyst\u00e4" },
                                         {
                                             "ADF-MF-40104",
                                             "HTTP-tilakoodi 501 - ei toteutettu: palvelin ei tue pyynn\u00f6n toteuttamisessa tarvittavia toimintoja." },
                                         { "ADF-MF-40011", "Web-palvelu palautti tilan {0}" },
                                         { "ADF-MF-40099",
                                           "HTTP-tilakoodi 414 - pyynn\u00f6n URI-m\u00e4\u00e4rite on liian pitk\u00e4: palvelin kielt\u00e4ytyy palvelemasta pyynt\u00f6\u00e4, koska pyynt\u00f6-URI on pidempi kuin mit\u00e4 palvelin on halukas tulkitsemaan." },
                                         { "ADF-MF-40132", "Virhe haettaessa resurssin k\u00e4ytt\u00f6\u00f6nottoa {0}." },
                                         {
                                             "ADF-MF-40087",
                                             "HTTP-tilakoodi 402 - edellytt\u00e4\u00e4 maksua: t\u00e4m\u00e4 koodi on varattu my\u00f6hemp\u00e4\u00e4n k\u00e4ytt\u00f6\u00f6n." },
                                         {
                                             "ADF-MF-40120",
                                             "Ei voi paikantaa rivin luomis- tai lis\u00e4\u00e4mistoiminnon p\u00e4\u00e4toimittajaa iteroijassa, jonka tunnus on: {0}" },
                                         { "ADF-MF-40035", "L\u00f6ydettiin konteksti ja nyt yritet\u00e4\u00e4n tyhjent\u00e4\u00e4 konteksti." },
                                         {
                                             "ADF-MF-40156",
                                             "Ei voi lukea tiedostoa/kansiota {0}. Jos kehys vaatii t\u00e4m\u00e4n tiedoston/kansion, sovelluksen lataus voi ep\u00e4onnistua sen j\u00e4lkeen, kun mik\u00e4 tahansa versio on aktivoitu kokoonpanopalvelun kautta " },
                                         {
                                             "ADF-MF-40023",
                                             "Vastaanotettiin sijaintip\u00e4ivitys: {0}, k\u00e4ynnistet\u00e4\u00e4n vastakutsua tunnukselle watchID: {1}" },
                                         { "ADF-MF-40144", "Poikkeus System.loadLibrary(libvmchannel): {0}" },
                                         {
                                             "ADF-MF-40051",
                                             "Sovellustason tietosidoksen rekisteri\u00e4 ei l\u00f6ydy tai sit\u00e4 ei voi ladata: {0}" },
                                         {
                                             "ADF-MF-40075",
                                             "HTTP-tilakoodi 204 - ei sis\u00e4lt\u00f6\u00e4: palvelin on toteuttanut pyynn\u00f6n, mutta sen ei tarvitse palauttaa kokonaisuusrunkoa. Palvelin ehk\u00e4 haluaa palauttaa p\u00e4ivitetyt metatiedot." },
                                         { "ADF-MF-40063", "Alustetaan Mobile Application Framework" },
                                         {
                                             "ADF-MF-40091",
                                             "HTTP-tilakoodi 406 - ei hyv\u00e4ksytt\u00e4v\u00e4: pyynn\u00f6n m\u00e4\u00e4ritt\u00e4m\u00e4 resurssi voi vain luoda vastauskokonaisuuksia, joiden sis\u00e4lt\u00f6ominaisuudet eiv\u00e4t ole hyv\u00e4ksytt\u00e4vi\u00e4 pyynn\u00f6ss\u00e4 l\u00e4hetettyjen hyv\u00e4ksynt\u00e4otsikoiden mukaan." },
                                         {
                                             "ADF-MF-40019",
                                             "Yhteyshenkil\u00f6n IM-kirjauksia ei tueta t\u00e4ss\u00e4 versiossa. IM-arvot olivat seuraavat: {0}" },
                                         { "ADF-MF-40007", "Poikkeus selvitett\u00e4ess\u00e4 muuttujaa: {0}: {1}" },
                                         { "ADF-MF-40128", "S\u00e4ilytysymp\u00e4rist\u00f6: {0}" },
                                         {
                                             "ADF-MF-40103",
                                             "HTTP-tilakoodi 500 - sis\u00e4inen palvelinvirhe: palvelin kohtasi odottamattoman tilan, joka esti sit\u00e4 toteuttamasta pyynt\u00f6\u00e4." },
                                         {
                                             "ADF-MF-40058",
                                             "Nimetty\u00e4 avainm\u00e4\u00e4ritett\u00e4 ei voi lukea, k\u00e4ytet\u00e4\u00e4n luotua indeksi\u00e4 avaimena" },
                                         { "ADF-MF-40006", "EL: Ei voi selvitt\u00e4\u00e4 muuttujaa: {0}" },
                                         { "ADF-MF-40127", "S\u00e4ilytysymp\u00e4rist\u00f6 antoi salasanan" },
                                         {
                                             "ADF-MF-40115",
                                             "DataControl: {0} ei voinut lis\u00e4t\u00e4 uutta toimittajainstanssia k\u00e4ytt\u00f6toimintoker\u00e4ilyyn" },
                                         { "ADF-MF-40022",
                                           "Seurataan laitteen nykyist\u00e4 sijaintia valinnoilla maximumAge={0}, timeout={1}, enableHighAccuracy={2}, watchID={3}, callback={4}" },
                                         {
                                             "ADF-MF-40143",
                                             "Tyhjennyspyynt\u00f6 ohitettu, t\u00e4m\u00e4 menetelm\u00e4 on kelvollinen vain taustas\u00e4ikeiss\u00e4." },
                                         { "ADF-MF-40010", "K\u00e4sitell\u00e4\u00e4n pyynt\u00f6\u00e4: {0} {1}." },
                                         { "ADF-MF-40098",
                                           "HTTP-tilakoodi 413 - pyydetty objekti liian suuri: palvelin kielt\u00e4ytyy k\u00e4sittelem\u00e4st\u00e4 pyynt\u00f6\u00e4, koska pyynt\u00f6kokonaisuus on suurempi kuin mit\u00e4 palvelin haluaa tai pystyy k\u00e4sittelem\u00e4\u00e4n." },
                                         { "ADF-MF-40131", "Virhe haettaessa ominaisuutta {0}. Poikkeus: {1}." },
                                         { "ADF-MF-40046", "Virhe m\u00e4\u00e4ritett\u00e4ess\u00e4 m\u00e4\u00e4ritett\u00e4: {0}" },
                                         { "ADF-MF-40034", "Yritet\u00e4\u00e4n tyhjent\u00e4\u00e4 konteksti" },
                                         {
                                             "ADF-MF-40155",
                                             "Suojauksen m\u00e4\u00e4ritysvirhe. WS ei saa valtuuksia varastosta. Pyynt\u00f6: {0} " },
                                         { "ADF-MF-40062", "P\u00e4ivityst\u00e4 ei voi v\u00e4litt\u00e4\u00e4; syy: {0}" },
                                         { "ADF-MF-40050", "Virheellinen luokkapolku: {0}" },
                                         { "ADF-MF-40086",
                                           "HTTP-tilakoodi 401 - ei valtuuksia: Pyynt\u00f6 edellytt\u00e4\u00e4 k\u00e4ytt\u00e4j\u00e4n todennusta. Vastauksessa PIT\u00c4\u00c4 olla WWW-Authenticate-otsikkokentt\u00e4, jossa on pyydetyss\u00e4 resurssissa k\u00e4ytett\u00e4viss\u00e4 oleva haaste. Asiakas VOI toistaa pyynn\u00f6n sopivan Authorization-otsikkokent\u00e4n kanssa." },
                                         { "ADF-MF-40074",
                                           "HTTP-tilakoodi 203 - ei-auktoritatiiviset tiedot: t\u00e4m\u00e4 vastauskoodi ei ole pakollinen, ja se on sopiva vain silloin, kun vastaus olisi muutoin 200 (OK)." },
                                         {
                                             "ADF-MF-40090",
                                             "HTTP-tilakoodi 405 - menetelm\u00e4 ei ole sallittu: pyynt\u00f6rivill\u00e4 m\u00e4\u00e4ritetty menetelm\u00e4 ei ole sallittu pyynt\u00f6-URI:n m\u00e4\u00e4ritt\u00e4m\u00e4lle resurssille. Vastauksessa PIT\u00c4\u00c4 olla Allow-otsikko, jossa on luettelo kelvollisista menetelmist\u00e4 pyydetylle resurssille." },
                                         {
                                             "ADF-MF-40018",
                                             "Yhteystietojen poistotoimintoa kutsuttu parametreilla: aContact = {0}" },
                                         { "ADF-MF-40139", "Luotiin salattu tulostevirta." },
                                         {
                                             "ADF-MF-40114",
                                             "DataControl: {0} ei voinut luoda uutta toimittajainstanssia" },
                                         {
                                             "ADF-MF-40069",
                                             "HTTP-tilakoodi 100 - jatka: asiakkaan PIT\u00c4\u00c4 jatkaa pyynt\u00f6\u00e4. Asiakkaan PIT\u00c4\u00c4 jatkaa l\u00e4hett\u00e4m\u00e4ll\u00e4 pyynn\u00f6n j\u00e4\u00e4nn\u00f6s tai, jos pyynt\u00f6 on jo valmis, ohittaa t\u00e4m\u00e4 vastaus." },
                                         { "ADF-MF-40102",
                                           "HTTP-tilakoodi 417 - odotus ep\u00e4onnistui: t\u00e4m\u00e4 palvelin ei voinut toteuttaa Expect-pyynt\u00f6otsikkokent\u00e4ss\u00e4 m\u00e4\u00e4ritetty\u00e4 odotusarvoa tai, jos palvelin on v\u00e4lipalvelin, palvelimella on yksiselitteinen todiste siit\u00e4, ett\u00e4 j\u00e4rjestyksess\u00e4 seuraava palvelin ei voi toteuttaa pyynt\u00f6\u00e4. " },
                                         {
                                             "ADF-MF-40017",
                                             "Yhteystietojen luontitoimintoa kutsuttu parametreilla: aContact = {0}" },
                                         {
                                             "ADF-MF-40138",
                                             "Poikkeus haettaessa C14N-ymp\u00e4rist\u00f6\u00e4: {0} {1}." },
                                         { "ADF-MF-40005", "Tarkista kohteen {0} toteutus k\u00e4ytt\u00e4en {1}-parametria." },
                                         { "ADF-MF-40126", "Poikkeus haettaessa c14n-salasanaa." },
                                         {
                                             "ADF-MF-40033",
                                             "Yritet\u00e4\u00e4n selvitt\u00e4\u00e4: {0} arvolausekkeessa: {1}" },
                                         { "ADF-MF-40154", "Synkronointi ei ole k\u00e4yt\u00f6ss\u00e4 - REST-web-palvelun kutsut tehd\u00e4\u00e4n tavallisen HttpConnection-yhteyden kautta" },
                                         {
                                             "ADF-MF-40021",
                                             "Haetaan laitteen nykyinen sijainti valinnoilla maximumAge={0}, timeout={1}, enableHighAccuracy={2}" },
                                         {
                                             "ADF-MF-40142",
                                             "Alkuper\u00e4inen (salaamaton) sy\u00f6tevirta palautettiin." },
                                         {
                                             "ADF-MF-40057",
                                             "DataControls.dcx-kohdetta ei l\u00f6ydy, DataControls-ohjauksia ei ladata t\u00e4lle ominaisuudelle" },
                                         { "ADF-MF-40045", "DataProvider ei ole GenericType-tyypin instanssi" },
                                         { "ADF-MF-40073",
                                           "HTTP-tilakoodi 202 - hyv\u00e4ksytty: pyynt\u00f6 on hyv\u00e4ksytty k\u00e4sitelt\u00e4v\u00e4ksi, mutta k\u00e4sittely ei ole p\u00e4\u00e4ttynyt." },
                                         { "ADF-MF-40061", "Toimittajaa ei l\u00f6ydy, p\u00e4ivityst\u00e4 ei v\u00e4litet\u00e4." },
                                         { "ADF-MF-40097",
                                           "HTTP-tilakoodi 412 - edellytys ei t\u00e4yttynyt: yhdess\u00e4 tai useammassa pyynt\u00f6otsikkokent\u00e4ss\u00e4 oleva ennakkoehto on palvelimen testauksessa todettu virheelliseksi." },
                                         {
                                             "ADF-MF-40130",
                                             "Virhe haettaessa avaimen arvoa resurssityypille={0} / resurssi={1}." },
                                         { "ADF-MF-40085",
                                           "HTTP-tilakoodi 400 - virheellinen pyynt\u00f6: palvelin ei ymm\u00e4rt\u00e4nyt pyynt\u00f6\u00e4 virheellisen syntaksin vuoksi. Asiakkaan EI PID\u00c4 toistaa pyynt\u00f6\u00e4 ilman muutoksia." },
                                         { "ADF-MF-40029", "Rekister\u00f6id\u00e4\u00e4n kohteen {0} {1} toimintoa." },
                                         { "ADF-MF-40004", "Tarkista kohteen {0} toteutus k\u00e4ytt\u00e4en {1}-parametreja." },
                                         { "ADF-MF-40125", "S\u00e4ilytysymp\u00e4rist\u00f6\u00e4 ei l\u00f6ydy." },
                                         { "ADF-MF-40113",
                                           "Palautusarvon muuttujaa {0} ei voi asettaa sidoss\u00e4il\u00f6ss\u00e4 {1}" },
                                         { "ADF-MF-40028", "Luodaan {0}" },
                                         {
                                             "ADF-MF-40149",
                                             "Alustetaan Mobile Application Framework -ohjelman riippuvaiset kirjastot." },
                                         { "ADF-MF-40016",
                                           "Yhteystietojen hakutoimintoa kutsuttu parametreilla: contactFields = {0}, filter = {1}, multiple = {2}" },
                                         { "ADF-MF-40137", "S\u00e4ilytysymp\u00e4rist\u00f6 {0} - ei k\u00e4yt\u00f6ss\u00e4." },
                                         { "ADF-MF-40044", "Tuntematon pagedef-sidostyyppi: {0}" },
                                         { "ADF-MF-40032", "Yritet\u00e4\u00e4n selvitt\u00e4\u00e4: {0}" },
                                         { "ADF-MF-40153", "Synkronointi on k\u00e4yt\u00f6ss\u00e4 - REST-web-palvelun kutsut tehd\u00e4\u00e4n SyncHttpConnection-yhteyden kautta" },
                                         {
                                             "ADF-MF-40068",
                                             "DataControl-tunnus: {0} - menetelm\u00e4n suoritus ep\u00e4onnistui: {1}." },
                                         { "ADF-MF-40101",
                                           "HTTP-tilakoodi 416 - pyydetty\u00e4 v\u00e4li\u00e4 ei voi t\u00e4ytt\u00e4\u00e4: palvelimen PIT\u00c4\u00c4 palauttaa vastaus t\u00e4ll\u00e4 tilakoodilla, jos pyynn\u00f6ss\u00e4 on ollut Range-pyynt\u00f6otsikkokentt\u00e4 eik\u00e4 pyynn\u00f6ss\u00e4 ollut If-Range-pyynt\u00f6otsikkokentt\u00e4\u00e4." },
                                         { "ADF-MF-40056",
                                           "DataBindings.cpx-kohdetta ei l\u00f6ydy, sidoksia ei ladata t\u00e4lle ominaisuudelle" },
                                         { "ADF-MF-40084",
                                           "HTTP-tilakoodi 307 - v\u00e4liaikainen uudelleenohjaus: pyydetty resurssi on tilap\u00e4isesti toisessa URI-osoitteessa." },
                                         { "ADF-MF-40072",
                                           "HTTP-tilakoodi 201 - luotu: pyynt\u00f6 on toteutettu ja sen tuloksena on luotu uusi resurssi." },
                                         { "ADF-MF-40020", "Haetaan kaikki staattiset muuttumattomat laiteominaisuudet" },
                                         { "ADF-MF-40141", "Luotiin salattu sy\u00f6tevirta." },
                                         { "ADF-MF-40096",
                                           "HTTP-tilakoodi 411 - pituus on pakollinen: palvelin kielt\u00e4ytyy hyv\u00e4ksym\u00e4st\u00e4 pyynt\u00f6\u00e4 ilman m\u00e4\u00e4ritetty\u00e4 sis\u00e4lt\u00f6pituutta." },
                                         { "ADF-MF-40060", "Ominaisuutta {0} ei voi selvitt\u00e4\u00e4" },
                                         {
                                             "ADF-MF-40109",
                                             "Tietomuutosten k\u00e4sittely: toimittajamuutostapahtumien j\u00e4rjestyst\u00e4 ei voi m\u00e4\u00e4ritt\u00e4\u00e4, yritet\u00e4\u00e4n noutaa nykyinen arvo." },
                                         {
                                             "ADF-MF-40015",
                                             "Yhteystietojen p\u00e4ivitystoimintoa kutsuttu parametreilla: aContact = {0}" },
                                         { "ADF-MF-40136",
                                           "S\u00e4ilytysymp\u00e4rist\u00f6n salasana palautettiin." },
                                         { "ADF-MF-40003", "K\u00e4ynnist\u00e4j\u00e4lle v\u00e4litett\u00e4v\u00e4 parametri - arvo: {0}" },
                                         { "ADF-MF-40124", "Kutsuttu avaimella:{0} seed:-" },
                                         { "ADF-MF-40039", "Alustetaan Mobile Application Framework (vanhentunut)" },
                                         {
                                             "ADF-MF-40027",
                                             "Rekister\u00f6ity bean-m\u00e4\u00e4ritys - nimi: {0}; luokka: {1}; ala: {2}" },
                                         {
                                             "ADF-MF-40148",
                                             "Tiedoston n\u00e4ytt\u00f6toimintoa kutsuttu parametreilla: fileURL = {0}; headerText = {1}" },
                                         { "ADF-MF-40055", "Virhe m\u00e4\u00e4ritett\u00e4ess\u00e4 ominaisuusluokan lataajaa: {0}" },
                                         {
                                             "ADF-MF-40043",
                                             "AttributeBinding tunnuksella: {0} - sitoo useisiin m\u00e4\u00e4ritteisiin, t\u00e4t\u00e4 ei t\u00e4ll\u00e4 hetkell\u00e4 tueta. Vain ensimm\u00e4inen esitelty m\u00e4\u00e4rite sidotaan." },
                                         { "ADF-MF-40079",
                                           "HTTP-tilakoodi 301 - pysyv\u00e4sti siirretty: pyydetty resurssille on osoitettu uusi pysyv\u00e4 URI-osoite. My\u00f6hemmiss\u00e4 viittauksissa t\u00e4h\u00e4n resurssiin PIT\u00c4\u00c4 k\u00e4ytt\u00e4\u00e4 jotakin palautetuista URI-osoitteista." },
                                         {
                                             "ADF-MF-40112",
                                             "variableIterator-iteroijaa ei ole esitelty menetelm\u00e4n tulokselle sidoss\u00e4il\u00f6ss\u00e4: {0}" },
                                         { "ADF-MF-40067", "DataControl-lataus ei onnistu tunnuksella: {0}." },
                                         { "ADF-MF-40100",
                                           "HTTP-tilakoodi 415 - mediatyyppi\u00e4 ei tueta: palvelin kielt\u00e4ytyy palvelemasta pyynt\u00f6\u00e4, koska pyydetyn menetelm\u00e4n pyydetty resurssi ei tue pyynn\u00f6n kokonaisuuden muotoa." },
                                         { "ADF-MF-40095",
                                           "HTTP-tilakoodi 410 - poissa: pyydetty resurssi ei ole en\u00e4\u00e4 k\u00e4ytett\u00e4viss\u00e4 palvelimessa eik\u00e4 uutta osoitetta tunneta." },
                                         { "ADF-MF-40083",
                                           "HTTP-tilakoodi 305 - k\u00e4yt\u00e4 v\u00e4lipalvelinta: pyydetty\u00e4 resurssia PIT\u00c4\u00c4 k\u00e4ytt\u00e4\u00e4 Sijainti-kent\u00e4n m\u00e4\u00e4ritt\u00e4m\u00e4n v\u00e4lipalvelimen kautta." },
                                         { "ADF-MF-40031", "Nollataan ominaisuus: {0}" },
                                         {
                                             "ADF-MF-40152",
                                             "amx-tiedostoa ei voi ladata polusta: {0}" },
                                         { "ADF-MF-40140",
                                           "Alkuper\u00e4inen (salaamaton) tulostevirta palautettiin." },
                                         { "ADF-MF-40071",
                                           "HTTP-tilakoodi 200 - OK: pyynt\u00f6 onnistui." },
                                         { "ADF-MF-40108",
                                           "HTTP-tilakoodi 505 - HTTP-versiota ei tueta: palvelin ei tue tai kielt\u00e4ytyy tukemasta pyynt\u00f6sanomassa k\u00e4ytetty\u00e4 HTTP-protokollan versiota." },
                                         { "ADF-MF-40026", "Tuntematon m\u00e4\u00e4ritys: {0}, palautettiin tyhj\u00e4" },
                                         {
                                             "ADF-MF-40147",
                                             "adfCredentialStoreKey-avaimen {1} kanssa tallennetun k\u00e4ytt\u00e4j\u00e4tunnuksen {0} salasana on poistettu valtuuss\u00e4il\u00f6st\u00e4." },
                                         { "ADF-MF-40014",
                                           "Kameratoimintoa kutsuttu valinnoilla quality={0}, destinationType={1}, sourceType={2}, allowEdit={3}, encodingType={4}, targetWidth={5}, targetHeight={6}" },
                                         { "ADF-MF-40135", "Tallennettu salasana palautettiin." },
                                         { "ADF-MF-40038", "L\u00f6ydettiin s\u00e4il\u00f6konteksti kontekstiavaimelle: {0}" },
                                         {
                                             "ADF-MF-40066",
                                             "Sidoskontekstia ei l\u00f6ytynyt ominaisuuden tunnukselle: {0}." },
                                         { "ADF-MF-40054",
                                           "Ominaisuustason tietosidoksen tietoja ei voi ladata." },
                                         {
                                             "ADF-MF-40002",
                                             "{0}: Yritettiin luoda menetelm\u00e4n k\u00e4ynnist\u00e4j\u00e4: {1} palautti tyhj\u00e4n" },
                                         {
                                             "ADF-MF-40123",
                                             "Kutsuttu avaimella:{0} seed:- resourceType:{2} resource:{3} defaultPassword:-" },
                                         { "ADF-MF-40078",
                                           "HTTP-tilakoodi 300 - monta vaihtoehtoa: pyydetty resurssi vastaa yht\u00e4 esitysmuotoa esitysmuotojoukossa." },
                                         {
                                             "ADF-MF-40111",
                                             "Luodaan FeatureContext-tunnus: {0} nimi: {1}" },
                                         {
                                             "ADF-MF-40094",
                                             "HTTP-tilakoodi 409 - ristiriita: pyynt\u00f6\u00e4 ei voitu toteuttaa resurssin nykyiseen tilaan liittyv\u00e4n ristiriidan vuoksi." },
                                         { "ADF-MF-40042",
                                           "Ei voi hakea liittyv\u00e4\u00e4 ominaisuuskontekstia kanavalle CH = {0}" },
                                         {
                                             "ADF-MF-40030",
                                             "GenericInvokeResponseHandler.process-menetelm\u00e4 vastaanotettu: [{0}]" },
                                         {
                                             "ADF-MF-40151",
                                             "Virheellinen kohdeominaisuus {0}" },
                                         { "ADF-MF-40082",
                                           "HTTP-tilakoodi 304 - ei muokattu: jos ty\u00f6asema on suorittanut ehdollisen GET-pyynn\u00f6n ja k\u00e4ytt\u00f6 on sallittu mutta asiakirjaa ei ole muokattu, palvelimen PIT\u00c4\u00c4 vastata t\u00e4ll\u00e4 tilakoodilla." },
                                         { "ADF-MF-40070",
                                           "HTTP-tilakoodi 101 - vaihdetaan protokollaa: Palvelin vaihtaa protokollat niihin, jotka on m\u00e4\u00e4ritetty vastauksen p\u00e4ivitysotsikon kent\u00e4ss\u00e4 heti 101-vastauksen p\u00e4\u00e4tt\u00e4v\u00e4n tyhj\u00e4n rivin j\u00e4lkeen." },
                                         { "ADF-MF-40107",
                                           "HTTP-tilakoodi 504 - yhdysk\u00e4yt\u00e4v\u00e4n aikakatkaisu: toimiessaan yhdysk\u00e4yt\u00e4v\u00e4n\u00e4 tai v\u00e4lipalvelimena palvelin ei vastaanottanut oikea-aikaista vastausta URI-osoitteen m\u00e4\u00e4ritt\u00e4m\u00e4lt\u00e4 yl\u00e4tason palvelimelta." },
                                         {
                                             "ADF-MF-40119",
                                             "Asetetaan laitteen aikavy\u00f6hykkeen tunnus: {0}" },
                                         { "ADF-MF-40037", "m\u00e4\u00e4rit\u00e4 kontekstiksi {0}." },
                                         { "ADF-MF-40025", "Throwable: {0}" },
                                         { "ADF-MF-40146", "Kohteen {0} k\u00e4sittely on valmis." },
                                         { "ADF-MF-40049", "Ongelma ominaisuuden argumentissa: {0}; ohitetaan..." },
                                         { "ADF-MF-40077",
                                           "HTTP-tilakoodi 206 - osittainen sis\u00e4lt\u00f6: palvelin on t\u00e4ytt\u00e4nyt resurssille osittaisen GET-pyynn\u00f6n. Pyynn\u00f6ss\u00e4 on T\u00c4YTYNYT olla Range-otsikkokentt\u00e4 osoittamassa haluttua aluetta, ja siin\u00e4 on VOINUT olla If-Range-otsikkokentt\u00e4, joka tekee pyynn\u00f6n ehdolliseksi." },
                                         {
                                             "ADF-MF-40110",
                                             "M\u00e4\u00e4ritet\u00e4\u00e4n sovelluskohtainen muuttuja {0}, joka ei tue ominaisuuden muuttamistapahtumia" },
                                         {
                                             "ADF-MF-40065",
                                             "Ominaisuuden kontekstin yll\u00e4pit\u00e4j\u00e4\u00e4 _EI_ k\u00e4ynnistetty, koska ominaisuuksia ei tarvittu." },
                                         {
                                             "ADF-MF-40013",
                                             "Web-palvelun pyynn\u00f6n {0} k\u00e4sittely valmis" },
                                         { "ADF-MF-40134", "Oletussalasana palautettiin." },
                                         {
                                             "ADF-MF-40001",
                                             "Sovelluksen metatietohakemiston tiedostoa ei voi ladata: {0}" },
                                         { "ADF-MF-40089",
                                           "HTTP-tilakoodi 404 - ei l\u00f6ydy: palvelin ei ole l\u00f6yt\u00e4nyt mit\u00e4\u00e4n pyynt\u00f6-URI:n vastineita. Mit\u00e4\u00e4n tietoa ei ole, onko tila pysyv\u00e4 vai tilap\u00e4inen." },
                                         { "ADF-MF-40122",
                                           "Yritet\u00e4\u00e4n muuttaa BeanDC methodIterator -iteroijan tukeman kokoelman rakennetta toimittajanvaihtotapahtuman kautta. T\u00e4m\u00e4 voi aiheuttaa m\u00e4\u00e4ritt\u00e4m\u00e4t\u00f6nt\u00e4 toimintaa, jos vastaavaa methodAction-toimea ei suoriteta uudelleen" },
                                         {
                                             "ADF-MF-40150",
                                             "Mobile Application Framework -ohjelman riippuvaiset kirjastot on alustettu." },
                                         {
                                             "ADF-MF-40053",
                                             "Ominaisuustason tietosidoksen rekisteri\u00e4 ei l\u00f6ydy tai sit\u00e4 ei voi ladata: {0}" },
                                         {
                                             "ADF-MF-40041",
                                             "Aletaan kuunnella kanavaa CH = {0} / {1}" },
                                         { "ADF-MF-40093",
                                           "HTTP-tilakoodi 408 - pyynn\u00f6n aikakatkaisu: asiakas ei ole esitt\u00e4nyt pyynt\u00f6\u00e4 sin\u00e4 aikana, jonka palvelin on ollut valmis odottamaan. Asiakas VOI toistaa pyynn\u00f6n ilman muutoksia milloin tahansa my\u00f6hemmin." },
                                         { "ADF-MF-40081",
                                           "HTTP-tilakoodi 303 - katso muu: pyynn\u00f6n vastaus l\u00f6ytyy toisesta URI-osoitteesta ja se PIT\u00c4\u00c4 noutaa k\u00e4ytt\u00e4m\u00e4ll\u00e4 kyseisen resurssin GET-menetelm\u00e4\u00e4." },
                                         { "ADF-MF-40118",
                                           "Liittyv\u00e4\u00e4 methodAction-sidosta ei voi ladata methodIterator-iteroijalle: {0}. T\u00e4h\u00e4n iteroijaan liittyv\u00e4t sidokset arvotetaan tyhjiksi." },
                                         { "ADF-MF-40106",
                                           "HTTP-tilakoodi 503 - palvelu ei ole k\u00e4ytett\u00e4viss\u00e4: palvelin ei voi juuri nyt k\u00e4sitell\u00e4 pyynt\u00f6\u00e4 palvelimen tilap\u00e4isen ylikuormituksen tai huollon vuoksi." },
                                         {
                                             "ADF-MF-40009",
                                             "Polun {0} rekister\u00f6ity\u00e4 pagedef-kohdetta ei l\u00f6ytynyt. S\u00e4il\u00f6\u00e4 ei ladata eik\u00e4 sidoksia selvitet\u00e4 t\u00e4ss\u00e4 kontekstissa." } };

    /**
     * ResourceBundle.getBundle creates the instance reflectively through this public no-argument
     * constructor. No setup is needed because the table is static and the base class reads it only
     * when a key is first requested.
     */
    public CDCInfoBundle_fi() {
        // Runs the ListResourceBundle constructor, which leaves the base class's lookup map
        // unbuilt, so creating the bundle does no table work.
        super();
    }

    /**
     * Implements the abstract hook of ListResourceBundle. The base class calls it while building
     * its lookup map, and does so only once per instance because the built map is kept.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance reads the
        // same rows. The base class copies them into its own map once, and later changes to the
        // array do not reach an instance that has already built that map.
        return contents;
    }
}
