/*
 * Supplies Turkish message text for the framework's ADF-MF-40xxx message keys as a
 * ListResourceBundle. Public string constants hold the keys. The static contents table pairs each
 * referenced key with a pattern that uses numbered {n} placeholders and doubled single quotes in
 * the MessageFormat style. getContents hands that table to ListResourceBundle, which builds its
 * key-to-text map from it the first time a lookup reaches this bundle. The _tr suffix follows the
 * ResourceBundle naming convention, so ResourceBundle.getBundle can pick this class for a Turkish
 * locale and fall back to a parent bundle for keys not listed here.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * Contains translatable strings used for CDC component messaging.
 */
public class CDCInfoBundle_tr extends ListResourceBundle {

    /**
     * The constant's value, not its Java name, is the lookup key. The contents rows reference
     * these constants, so ListResourceBundle stores each message under a string of this form, and
     * the order of these declarations has no effect on lookup.
     */
    public static final String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
    /**
     * These fields are compile-time constants, so Java copies the literal into any class that
     * references them when that class is compiled. Changing a value here without recompiling those
     * classes leaves them asking for the old key.
     */
    public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE = "ADF-MF-40120";
    /**
     * The MSG_C14N_ keys take the block ADF-MF-40123 to ADF-MF-40138, and all sixteen numbers in
     * it belong to that prefix. Their messages describe platform lookup, password retrieval and
     * enablement checks, and some take the platform or resource name as {0}.
     */
    public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED = "ADF-MF-40137";
    /**
     * The HTTP status keys take every number from ADF-MF-40069 to ADF-MF-40108, one per status, in
     * status order. Their Turkish texts paraphrase the status meaning and contain no {n}
     * placeholders.
     */
    public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY = "ADF-MF-40105";
    /**
     * Takes two arguments, shown as {0} : {1}, so the caller must supply both in that order.
     * Passing only one would leave the literal {1} in the formatted text.
     */
    public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
    /**
     * This key is the lowest number in the HTTP block; status 100 maps to 40069 and each later
     * status takes the next number.
     */
    public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE = "ADF-MF-40069";
    /**
     * The doubled quote in {0} no''lu is the MessageFormat escape for a literal apostrophe. With
     * the argument it1, the formatted text begins "it1 no'lu", and a single quote there would
     * instead open a quoted section.
     */
    public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW = "ADF-MF-40121";
    public static final String MSG_HTTP_STATUS_CODE_201_CREATED = "ADF-MF-40072";
    public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT = "ADF-MF-40084";
    /**
     * The contact operation keys each take one argument, aContact = {0}. Create, update and remove
     * use separate keys, at 40017, 40015 and 40018.
     */
    public static final String MSG_DDC_CREATE_CONTACT_INVOKED = "ADF-MF-40017";
    /**
     * {0} receives the metadata file path that could not be loaded, so the message names the file
     * as well as the failure.
     */
    public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
    /**
     * Takes the property name as {0} and the exception text as {1}. The pattern ends with a period
     * after {1}, so any trailing punctuation in the exception text is doubled.
     */
    public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE = "ADF-MF-40131";
    /**
     * This key and the one at 40140 report a plain stream being returned. The encrypted-stream
     * counterparts are 40141 and 40139, giving one key per direction for each case.
     */
    public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED = "ADF-MF-40142";
    /**
     * This key and MSG_CHECK_IMPL_2 both take an implementation as {0} and a parameter as {1}.
     * Only the Turkish wording around {1} differs, matching the plural and singular forms.
     */
    public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
    public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED = "ADF-MF-40132";
    /**
     * The text starts with the literal prefix setContext:, so the method name is part of the
     * translation rather than an argument. It takes no placeholders.
     */
    public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE = "ADF-MF-40008";
    public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY = "ADF-MF-40079";
    public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS = "ADF-MF-40029";
    public static final String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
    public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY = "ADF-MF-40117";
    public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
    public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
    /**
     * Both arguments are wrapped in doubled quotes, so they print inside literal apostrophes. With
     * the arguments u1 and k1, the text begins "'u1' kullanıcı adı için adfCredentialStoreKey
     * 'k1'".
     */
    public static final String PASSWORD_CLEARED = "ADF-MF-40147";
    public static final String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
    /**
     * {0} receives the path whose page definition could not be found. The rest of the text says
     * that bindings are not resolved in this case, which matters when reading logs.
     */
    public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH = "ADF-MF-40009";
    public static final String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
    public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED = "ADF-MF-40097";
    public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
    public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
    public static final String MSG_DDC_UPDATE_CONTACT_INVOKED = "ADF-MF-40015";
    /**
     * Has no placeholders. The message warns that changing a methodIterator-backed collection
     * through a provider change event can give undefined behaviour unless the related methodAction
     * is run again.
     */
    public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR = "ADF-MF-40122";
    public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR = "ADF-MF-40103";
    public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED = "ADF-MF-40140";
    public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED = "ADF-MF-40096";
    /**
     * {0} is the faulty feature argument. The text ends with a note that it was skipped, so each
     * bad argument produces its own message.
     */
    public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
    public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT = "ADF-MF-40077";
    public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY = "ADF-MF-40051";
    public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB = "ADF-MF-40144";
    /**
     * Takes the feature count as {0}. A count of 3 gives "Uygulamanın 3 özelliği var";
     * MessageFormat formats a numeric argument with the locale's grouping, so 1000 would print
     * with a separator.
     */
    public static final String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
    public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED = "ADF-MF-40065";
    /**
     * The square brackets around {0} are literal characters, so the received value prints inside
     * them, for example [v] for the argument v.
     */
    public static final String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
    public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE = "ADF-MF-40091";
    public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY = "ADF-MF-40083";
    public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER = "ADF-MF-40055";
    public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE = "ADF-MF-40074";
    public static final String MSG_SETCONTEXT = "ADF-MF-40037";
    /**
     * {0} names the file or folder that could not be read. The text adds that the app may fail to
     * load after a version is activated through the Configuration Service if the framework needs
     * that item.
     */
    public static final String WARN_CS_FAILED_TO_READ_FILE = "ADF-MF-40156";
    public static final String MSG_CANNOT_LOCATE_VARIABLE_ID = "ADF-MF-40048";
    public static final String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
    public static final String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
    public static final String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
    /**
     * Takes the variable as {0} and the binding container as {1}, but the pattern prints {1}
     * first. Arguments are matched by index, not by where they appear in the text.
     */
    public static final String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
    public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT = "ADF-MF-40042";
    public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES = "ADF-MF-40078";
    public static final String MSG_NO_VARIABLEITER_DECLARED = "ADF-MF-40112";
    public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER = "ADF-MF-40114";
    public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG = "ADF-MF-40099";
    /**
     * Unlike most keys, this one has the EXC_ prefix. Its text takes the request as {0} and ends
     * with a trailing space after it.
     */
    public static final String EXC_FAILED_SETTING_CONN_SECURITY = "ADF-MF-40155";
    /**
     * {0} is the key that could not be overridden in the immutable cache, so the message
     * identifies the offending key.
     */
    public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE = "ADF-MF-40024";
    public static final String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
    public static final String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
    /**
     * This key and MSG_C14N_PASSWORD_GEN_SUCCESS at 40127 cover the failing and succeeding
     * outcomes of the same password request. Neither takes arguments.
     */
    public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION = "ADF-MF-40126";
    public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
    public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER = "ADF-MF-40115";
    /**
     * {0} is the unknown preference name. The text also states that an empty result was returned,
     * so it describes the outcome as well as the cause.
     */
    public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
    public static final String MSG_UNREGISTERING_BEANDEFS = "ADF-MF-40036";
    public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE = "ADF-MF-40150";
    /**
     * Has no placeholders. It reports that a named key attribute could not be read and that a
     * generated index key is used in its place.
     */
    public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
    public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES = "ADF-MF-40043";
    /**
     * This key and MSG_SYNC_DISABLED at 40154 state which connection class REST calls use. The
     * enabled text names SyncHttpConnection and the disabled text names HttpConnection.
     */
    public static final String MSG_SYNC_ENABLED = "ADF-MF-40153";
    public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
    /**
     * Uses {0}, {2} and {3} but no {1}. Because MessageFormat places arguments by index, the
     * caller's array must still hold a value at position 1, and the value there is not printed.
     */
    public static final String MSG_C14N_INVOKED = "ADF-MF-40123";
    public static final String MSG_DDC_GET_CURRENT_POS_INVOKED = "ADF-MF-40021";
    public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED = "ADF-MF-40092";
    public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO = "ADF-MF-40053";
    /**
     * The doubled quotes around {0} print it inside apostrophes, followed by {1}. With the
     * arguments getOrders and GET, the text starts "'getOrders' GET isteği işleniyor".
     */
    public static final String MSG_PROCESSING_WS_REQUEST = "ADF-MF-40010";
    public static final String MSG_ENCRYPTED_OUTPUTSTREAM_CREATED = "ADF-MF-40139";    
    public static final String MSG_CREATING_JAVABEANOBJECT = "ADF-MF-40028";
    public static final String MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED = "ADF-MF-40082";
    public static final String MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE = "ADF-MF-40100";
    public static final String MSG_CANNOT_FIND_DC_ID = "ADF-MF-40067";
    public static final String MSG_HTTP_STATUS_CODE_410_GONE = "ADF-MF-40095";
    public static final String MSG_RESETTING_FEATURE = "ADF-MF-40031";
    public static final String MSG_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40119";
    public static final String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE = "ADF-MF-40062";
    public static final String MSG_C14N_PASSWORD_GEN_SUCCESS = "ADF-MF-40127";
    /**
     * Takes three arguments, the bean name, class and scope, as {0} to {2}, separated by
     * semicolons in a fixed order.
     */
    public static final String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
    public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED = "ADF-MF-40090";
    public static final String MSG_DDC_FIND_CONTACTS_INVOKED = "ADF-MF-40016";
    public static final String MSG_FOUND_AND_CLEARCONTEXT = "ADF-MF-40035";
    public static final String MSG_CREATING_FC = "ADF-MF-40111";
    public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
    /**
     * This key and MSG_INIT_ADFMF_FRAMEWORK at 40039 both report framework start-up. The 40039
     * text marks itself as deprecated, so the two are not interchangeable in logs.
     */
    public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK = "ADF-MF-40063";
    public static final String MSG_FOUND_BINDINGCONTAINER = "ADF-MF-40038";
    public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT = "ADF-MF-40093";
    /**
     * The expected length of 16 bytes is literal text in the pattern; only the actual length comes
     * from {0}. An argument of 12 gives "Oluşturulan parolanın uzunluğu yanlış : 12 Beklenen 16
     * bayt."
     */
    public static final String MSG_C14N_PASSWORD_BAD_LENGTH = "ADF-MF-40129";
    public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
    public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS = "ADF-MF-40070";
    public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
    public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM = "ADF-MF-40138";
    public static final String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
    public static final String MSG_SYNC_DISABLED = "ADF-MF-40154";    
    /**
     * Takes the position as {0} and the watch identifier as {1}. This pairs with
     * MSG_DDC_WATCH_POSITION_INVOKED, whose watchID is argument {3}.
     */
    public static final String MSG_DDC_INVOKING_POSITION_CALLBACK = "ADF-MF-40023";
    public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED = "ADF-MF-40104";
    public static final String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
    /**
     * Takes seven arguments, {0} to {6}, in the order quality, destinationType, sourceType,
     * allowEdit, encodingType, targetWidth, targetHeight. A caller that passes fewer leaves the
     * later placeholders unformatted in the text.
     */
    public static final String MSG_DDC_CAMERA_INVOKED = "ADF-MF-40014";
    public static final String MSG_RECEIVED_WS_SERVER_STATUS = "ADF-MF-40011";
    public static final String MSG_HTTP_STATUS_CODE_202_ACCEPTED = "ADF-MF-40073";
    public static final String MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED = "ADF-MF-40102";
    public static final String MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED = "ADF-MF-40086";
    public static final String MSG_HTTP_STATUS_CODE_302_FOUND = "ADF-MF-40080";
    public static final String MSG_HTTP_STATUS_CODE_409_CONFLICT = "ADF-MF-40094";
    /**
     * {0} is the time zone value and {1} the failure detail. This key pairs with
     * MSG_SETTING_DEVICE_TIME_ZONE at 40119, which reports the attempt itself.
     */
    public static final String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40145";
    public static final String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE = "ADF-MF-40106";
    /**
     * {0} receives the throwable or its description. Any object can fill the placeholder, because
     * MessageFormat calls toString on arguments that are not numbers or dates.
     */
    public static final String MSG_THROWABLE_MSG = "ADF-MF-40025";
    public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED = "ADF-MF-40020";
    /**
     * {0} and {1} fill the class and method for which creating an invoker returned null, separated
     * by a dash in the text.
     */
    public static final String MSG_CANNOT_CREATE_INVOKER = "ADF-MF-40002";
    public static final String MSG_DC_METHOD_NOT_EXECUTED = "ADF-MF-40068";
    public static final String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST = "ADF-MF-40085";
    public static final String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
    public static final String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT = "ADF-MF-40076";
    public static final String MSG_ATTEMPTING_RESOLVE_IN_VE = "ADF-MF-40033";
    /**
     * Prints {1} before {0}, then {2}. With the arguments 5, 2 and 10, the text reads "Geçerli 2
     * dizininden 5 konuma gidilemiyor ; Toplam satır sayısı 10", where 5 is the target position, 2
     * the current index and 10 the row count.
     */
    public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
    public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED = "ADF-MF-40108";
    public static final String MSG_C14N_SAVED_PASSWORD_RETURNED = "ADF-MF-40135";
    public static final String WARN_INVALID_DST = "ADF-MF-40151";
    public static final String MSG_START_LISTEN_ON_CHANNEL = "ADF-MF-40041";
    /**
     * {0} receives the IM values dropped from a contact. The key sits at 40019, inside the run of
     * MSG_DDC_ contact keys, although it carries the WARN_ prefix.
     */
    public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED = "ADF-MF-40019";
    public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER = "ADF-MF-40118";
    public static final String MSG_CANNOT_LOAD_CPX = "ADF-MF-40056";
    public static final String MSG_HTTP_STATUS_CODE_303_SEE_OTHER = "ADF-MF-40081";
    /**
     * Takes only {0}. Its text is the leading part of the MSG_C14N_INVOKED pattern, without the
     * resource fields.
     */
    public static final String MSG_C14N_INVOKED_WITH_KEY = "ADF-MF-40124";
    public static final String MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT = "ADF-MF-40107";
    public static final String MSG_ENCRYPTED_INPUTSTREAM_CREATED = "ADF-MF-40141";
    public static final String MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED = "ADF-MF-40136";
    /**
     * This key prints the bare expression as {0}, while MSG_ATTEMPTING_RESOLVE_IN_VE at 40033 adds
     * the value expression as {1} and quotes {0}.
     */
    public static final String MSG_ATTEMPTING_RESOLVE = "ADF-MF-40032";
    public static final String MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE = "ADF-MF-40098";
    /**
     * Most MSG_DDC_ keys fall between 40014 and 40023, with others at 40026 and here at 40148.
     * Their numbers are not contiguous, so a new key cannot be placed by counting within the
     * prefix.
     */
    public static final String MSG_HTTP_STATUS_CODE_204_NO_CONTENT = "ADF-MF-40075";
    public static final String MSG_CANNOT_LOAD_DCX = "ADF-MF-40057";
    public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL = "ADF-MF-40110";
    public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED = "ADF-MF-40134";
    public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN = "ADF-MF-40088";
    public static final String MSG_DDC_REMOVE_CONTACT_INVOKED = "ADF-MF-40018";
    public static final String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
    public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED = "ADF-MF-40133";
    /**
     * This key and MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE at 40150 mark the start and end of
     * dependent library initialisation. Neither takes arguments.
     */
    public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES = "ADF-MF-40149";
    public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER = "ADF-MF-40116";
    public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 = "ADF-MF-40054";
    public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE = "ADF-MF-40066";
    public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED = "ADF-MF-40087";
    public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO = "ADF-MF-40052";
    /**
     * Takes five arguments, {0} to {4}: maximumAge, timeout, enableHighAccuracy, watchID and
     * callback. The first three match MSG_DDC_GET_CURRENT_POS_INVOKED, so both messages format
     * those values the same way.
     */
    public static final String MSG_DDC_WATCH_POSITION_INVOKED = "ADF-MF-40022";
    public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND = "ADF-MF-40089";
    public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF = "ADF-MF-40101";
    /**
     * {0} is the resource type and {1} the resource. This differs from
     * MSG_C14N_FAILED_TO_GET_IS_ENABLED, which takes a single {0}.
     */
    public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE = "ADF-MF-40130";
    public static final String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
    /**
     * A message with no placeholders can still pass through MessageFormat safely, as long as its
     * text contains no single quotes or braces.
     */
    public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE = "ADF-MF-40045";

    
    /**
     * Each row is a two-element array, with the String key first and the message second. On the
     * first lookup ListResourceBundle copies the rows into a HashMap, and it throws
     * NullPointerException if a key or value is null. If a key appeared twice, the later row would
     * replace the earlier one. Rows do not follow the constant order. One row uses a literal
     * class-name string as its key instead of a constant, with an empty string as its value.
     */
    static final Object[][] contents = 
    {
        {MSG_CANNOT_LOCATE_VARIABLE_ID, "{1} Kapsamında {0} değişkeni için tanımlayıcı bulunamadı"},
        {MSG_UNREGISTERING_BEANDEFS, "Kayıtlı olmayan bean tanımları: {0}"},
        {MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY, "HTTP Statü Kodu 502 Hatalı Ağ Geçidi: Ağ geçidi veya proxy olarak çalışan sunucu, isteği karşılamak için eriştiği kaynağa yakın üst sunucudan geçersiz bir yanıt aldı. "},
        {MSG_INVALID_ACTION_VALUE, "Eylem özelliği geçersiz bir değer: {0}"},
        {MSG_HTTP_STATUS_CODE_403_FORBIDDEN, "HTTP Statü Kodu 403 Yasak: Sunucu isteği anladı ancak yerine getirmeyi reddediyor. Kimlik doğrulaması yardımcı olmayacak ve istek tekrar EDİLMEMELİ."},
        {MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW, "{0} no''lu tekrarlayıcı üzerinde az önce oluşturulan ve üst koleksiyona eklenen satırın dizini bulunamıyor"},
        {MSG_HTTP_STATUS_CODE_205_RESET_CONTENT, "HTTP Statü Kodu 205 İçeriği Sıfırla: Sunucu isteği yerine getirdi ve kullanıcı aracısının isteğin gönderilmesine neden olan doküman görünümünü sıfırlaması GEREKİYOR."},
        {MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE, "Değişebilir olmayan önbellekte {0} anahtarı geçersiz kılınmaya çalışıyor"},
        {MSG_START_LISTEN_ON_CHANNEL, "CH = {0} / {1} kanalı üzerinde dinleme başlatılıyor"},
        {MSG_DDC_INVOKING_POSITION_CALLBACK, "Konum güncellemesi alındı: {0}, watchID {1} için geri çağırma çağrılıyor"},
        {MSG_C14N_PASSWORD_GEN_EXCEPTION, "c14n parolası alınırken istisna yakalandı."},
        {MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES, "{0} no''lu AttributeBinding birden çok özelliğe bağlanıyor. Bu, şu anda desteklenmiyor. Sadece belirtilen ilk özellik bağlanacak."},
        {MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED, "HTTP Statü Kodu 412 Ön Koşul Başarısız: Bir veya daha fazla istek başlık alanında verilen ön koşul sunucu üzerinde test edildiğinde yanlış sonucunu verdi."},
        {MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF, "HTTP Statü Kodu 416 İstenen Aralık Karşılanamaz: İstek Aralık request-header alanı içeriyorsa ve istek If-Range request-header içermiyorsa sunucu bu statü koduna sahip bir yanıt GÖNDERMELİDİR."},
        {MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT, "HTTP Statü Kodu 307 Geçici Yeniden Yönlendirme: İstenen kaynak geçici olarak farklı bir URI altında barınıyor."},
        {MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY, "HTTP Statü Kodu 301 Kalıcı Olarak Taşındı: İstenen kaynağa yeni bir kalıcı URI atanmış ve gelecekte bu kaynağa yapılacak başvurular döndürülen URI'lardan birini kullanmalı."},
        {MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR, "BeanDC methodIterator destekli bir koleksiyonun yapısı bir sağlayıcı değişiklik etkinliği aracılığıyla değiştirilmeye çalışılıyor. Bu, ilgili methodAction yeniden yürütülmezse belirsiz davranışla karşılaşılmasına neden olabilir"},
        {MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED, "Konteynerizasyon platformu parolası döndürüldü."},
        {MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE, "HTTP Statü Kodu 415 Desteklenmeyen Ortam Türü: İstek varlığının formatı, istenen kaynak tarafından istenen yöntem için desteklenmediğinden sunucu isteğe hizmet vermeyi reddediyor."},
        {MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE, "{0} niteliği alınırken hata oluştu. İstisna: {1}."},
        {MSG_REGISTERED_BEAN_DEF, "Kayıtlı bean tanımı - Ad: {0}; Sınıf: {1}; Kapsam: {2}"},
        {MSG_CANNOT_RESOLVE_VARIABLE, "EL: Değişken çözülemiyor: {0}"},
        {MSG_NO_BINDINGCONTEXT_FOR_FEATURE, "setContext: Bu özellik için hiçbir bağlama içeriği mevcut değil"},
        {MSG_HTTP_STATUS_CODE_305_USE_PROXY, "HTTP Statü Kodu 305 Proxy Kullan: İstenen kaynağa konum alanında belirtilen proxy sunucusu üzerinden erişilmesi GEREKİR."},
        {MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED, "HTTP Statü Kodu 304 Değiştirilmedi: Kullanıcı koşullu bir GET isteği gerçekleştirmiş ve isteğine izin verilmişse ancak doküman değiştirilmemişse, sunucu bu statü koduyla yanıt VERMELİDİR."},
        {MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED, "Kaynağa yetki verilirken hata oluştu {0}."},
        {MSG_HTTP_STATUS_CODE_303_SEE_OTHER, "HTTP Statü Kodu 303 Diğerlerine Bak: İsteğin karşılığı farklı bir URI altında bulunabilir ve ilgili kaynaktan bir GET yöntemi kullanılarak alınması GEREKİYOR."},
        {MSG_CHECK_IMPL_2, "{0} uygulamasını bir {1} parametresiyle denetleyin."},
        {MSG_EXC_RESOLVING_VARIABLE, "Değişken çözülürken istisna oluştu: {0} : {1}"},
        {MSG_CHECK_IMPL_1, "{0} uygulamasını {1} parametreleriyle denetleyin."},
        {MSG_SETTING_DEVICE_TIME_ZONE, "Cihaz saat dilimi No ayarlanıyor: {0}"},
        {MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS, "HTTP Statü Kodu 101 Protokolleri Değiştirme: Sunucu, 101 yanıtını sonlandıran boş satırdan hemen sonra protokolleri yanıtın Yükseltme başlığı alanı tarafından tanımlananlarla değiştirir."},
        {MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH, "Dizin için kayıtlı pagedef bulunamadı: {0}. Bu içerikte kapsayıcı yüklenmez ve bağlamalar çözülmez."},
        {MSG_BAD_CLASS_PATH, "Hatalı sınıf dizin yolu: {0}"},
        {MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE, "HTTP Statü Kodu 503 Hizmet Kullanılamaz: Sunucu geçicici olarak aşırı yüklendiğinden veya bakımda olduğundan şu an isteği işleyemiyor."},
        {MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER, "methodIterator : {0} için ilişkili methodAction bağlaması yüklenemiyor. Bu tekrarlayıcı ile ilişkilendirilen bağlamaların değerlendirmesi boş sonuç verecek."},
        {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO, "Özellik düzeyinde veri bağlama kayıt defteri bulunamadı veya yüklenemedi: {0}"},
        {MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED, "HTTP Statü Kodu 401 Yetkisiz: İstek kullanıcı kimlik doğrulaması gerektiriyor. Yanıt istenen kaynakta geçerli bilgi istemi içeren bir WWW-Kimlik Doğrulama başlık alanı İÇERMELİDİR. İstemci isteği uygun Kimlik Doğrulama başlık alanı ile tekrar EDEBİLİR."},
        {MSG_CREATING_FC, "FeatureContext no: {0} ad: {1} yaratılıyor"},
        {WARN_CANNOT_LOAD_AMX, "amx dosyası dizin yolundan yüklenemiyor: {0}"},
        {MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER, "{0} Veri Kontrolü, erişim yöntemi koleksiyonundan yeni sağlayıcı anını kaldıramadı"},
        {MSG_CREATED_CHANNEL, "Kanal yaratıldı CH = {0}"},
        {MSG_INITIALIZING_ADFMF_FRAMEWORK, "Mobil Uygulama Çerçevesi Başlatılıyor"},
        {MSG_FOUND_BINDINGCONTAINER, "{0} bağlam anahtarı için kapsayıcı bağlamı bulundu"},
        {MSG_C14N_FAILED_TO_GET_IS_ENABLED, "{0} için anahtar değer alınırken hata oluştu."},
        {EXC_FAILED_SETTING_CONN_SECURITY, "Güvenlik konfigürasyonu hatası. WS, depodan kimlik bilgisi alamıyor. İstek: {0} "},
        {MSG_ERROR_SETTING_FEATURE_CLASSLOADER, "Özellik sınıfı yükleyicisi ayarlanırken hata oluştu: {0}"},
        {MSG_CANNOT_LOAD_DCX, "DataControls.dcx bulunamadı, bu özellik için DataControls yüklenmeyecek"},
        {MSG_NEXTSET_OUTOFBOUNDS, "Geçerli {1} dizininden {0} konuma gidilemiyor ; Toplam satır sayısı {2}"},
        {WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE, "Cihazdan saat dilimi ayarlanamadı ({0}): {1}"},
        {MSG_HTTP_STATUS_CODE_202_ACCEPTED, "HTTP Statü Kodu 202 Kabul edildi: İstek işlenmek üzere kabul edildi ancak işlenmesi tamamlanmadı."},
        {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE, "Mobil Uygulama Çerçevesi bağımlı kitaplıkları başlatıldı."},
        {MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE, "HTTP Statü Kodu 203 Kimlik Doğrulaması Dışındaki Bilgiler: Bu yanıt kodunun kullanılması gerekli değildir ve aksi halde yanıtın 200 (Tamam) olduğu durumda uygundur."},
        {MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE, "HTTP Statü Kodu 406 Kabul Edilemez: İstek tarafından tanımlanan kaynak sadece, istek içinde gönderilen kabul etme başlıklarına göre kabul edilebilir olmayan içerik özelliklerine sahip yanıt varlıkları oluşturabiliyor."},
        {MSG_ENCRYPTED_OUTPUTSTREAM_CREATED, "Şifreli çıktı akışı oluşturuldu."},
        {MSG_C14N_PASSWORD_BAD_LENGTH, "Oluşturulan parolanın uzunluğu yanlış : {0} Beklenen 16 bayt."},
        {MSG_C14N_SAVED_PASSWORD_RETURNED, "Kaydedilen parola döndürüldü."},
        {MSG_SETCONTEXT, "bağlamı {0} olarak ayarla."},
        {MSG_CREATING_JAVABEANOBJECT, "{0} yaratılıyor"},
        {WARN_INVALID_DST, "Geçersiz hedef özelliği {0}"},
        {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES, "Mobil Uygulama Çerçevesi bağımlı kitaplıkları başlatılıyor."},
        {MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY, "Veri Kontrolü {0} Koleksiyonu zaten boş."},
        {MSG_ORIGINAL_OUTPUTSTREAM_RETURNED, "Esas (şifreli olmayan) çıktı sistemi döndürüldü."},
        {MSG_HTTP_STATUS_CODE_204_NO_CONTENT, "HTTP Statü Kodu 204 İçerik Yok: Sunucu isteği yerine getirdi ancak bir varlık gövdesi döndürmesi gerekmiyor ve güncelleştirilmiş meta bilgileri döndürmek isteyebilir."},
        {MSG_DC_METHOD_NOT_EXECUTED, "DataControl no: {0}, {1} yöntemini yürütemedi."},
        {MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED, "HTTP Statü Kodu 407 Proxy Kimlik Doğrulaması Gerekli: Bu kod 401'e (Yetkisiz) benzer ancak isteminin ilk olarak proxy ile kimliğini doğrulaması gerektiğini belirtir."},
        {MSG_HTTP_STATUS_CODE_400_BAD_REQUEST, "HTTP Statü Kodu 400 Hatalı İstek: Hatalı sözdiziminden dolayı istek sunucu tarafından anlaşılamadı. İstemci değiştirmeden isteği tekrar ETMEMELİDİR."},
        {MSG_REGISTERING_JAVABEAN_OPERATIONS, "{0} öğesine ait {1} işlemleri kaydediliyor."},
        {MSG_PROCESSING_WS_REQUEST, "''{0}'' {1} isteği işleniyor."},
        {MSG_CANNOT_CREATE_INVOKER, "{0} - {1} yöntemi için çağırıcı yaratma girişimi null döndürdü"},
        {MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED, "HTTP Statü Kodu 505 HTTP Sürümü Desteklenmiyor: Sunucu, istek mesajında kullanılan HTTP protokol sürümünü desteklemiyor veya desteklemeyi reddediyor."},
        {MSG_ERR_SETTING_VARIABLE, "De\u011fi\u015fken ayarlan\u0131rken istisna olu\u015ftu: {0} : {1}"},
        {MSG_CANNOT_FIND_DC_ID, "{0} no''lu DataControl yüklenemiyor."},
        {MSG_ATTEMPT_CLEARCONTEXT, "Bağlam temizlenmeye çalışıyor"},
        {MSG_FOUND_AND_CLEARCONTEXT, "Bağlam bulundu ve şimdi temizlenmeye çalışılıyor."},
        {MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED, "HTTP Statü Kodu 411 Length Gerekli: Sunucu, tanımlanmış Request-Length olmadan isteği kabul etmiyor."},
        {MSG_CALLING_SOAP_METHOD, "{1} konumunda {0} SOAP isteği çağrılıyor"},
        {MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG, "HTTP Statü Kodu 414 İstek URI'si Çok Uzun: Request-URI yorumlayabileceğinden daha uzun olduğu için sunucu isteğe hizmet vermeyi reddediyor."},
        {MSG_HTTP_STATUS_CODE_100_CONTINUE, "HTTP Statü Kodu 100 Devam: İstemci isteğine devam ETMELİDİR. İstemci isteğin geri kalanını göndermeye devam ETMELİDİR veya istek zaten tamamlanmışsa bu yanıtı yok saymalıdır."},
        {MSG_GIRH_PROCESS_METHOD, "GenericInvokeResponseHandler.process yöntemi alındı: [{0}]"},
        {MSG_CANNOT_OBTAIN_FEATURECONTEXT, "Kanala yönelik ilişkili özellik bağlamı alınamadı CH = {0}"},
        {MSG_DATACONTROL_CANNOT_INSERT_PROVIDER, "{0} Veri Kontrolü, erişim yöntemi koleksiyonuna yeni bir sağlayıcı anı ekleyemedi"},
        {MSG_HTTP_STATUS_CODE_200_OK, "HTTP Statü Kodu 200 Tamam: İstek başarılı."},
        {MSG_INIT_ADFMF_FRAMEWORK, "Mobil Uygulama Çerçevesi başlatılıyor (kullanımdan kaldırıldı)"},
        {MSG_DDC_UNKNOWN_PREF, "Bilinmeyen tercih: {0}, boş döndürdü"},
        {MSG_DATACONTROL_CANNOT_CREATE_PROVIDER, "{0} Veri Kontrolü yeni bir sağlayıcı anı yaratamadı"},
        {MSG_HTTP_STATUS_CODE_201_CREATED, "HTTP Statü Kodu 201 Yaratıldı: İstek yerine getirildi ve yeni bir kaynağın yaratılmasıyla sonuçlandı."},
        {MSG_SYNC_ENABLED, "Eşzamanlı kılma etkinleştirildi - REST web hizmeti çağrıları SyncHttpConnection aracılığıyla yapılacak"},
        {MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED, "HTTP Statü Kodu 501 Uygulanmamış: Sunucu, isteği karşılamak için gerekli olan fonksiyonelliği desteklemiyor."},
        {MSG_HTTP_STATUS_CODE_404_NOT_FOUND, "HTTP Statü Kodu 404 Bulunamadı: Sunucu Request-URI ile eşleşen hiçbir şey bulamadı. Durumun kalıcı mı yoksa geçici mi olduğu belirtilmedi."},
        {MSG_HTTP_STATUS_CODE_410_GONE, "HTTP Statü Kodu 410 Yok: İstenen kaynak artık sunucuda bulunmuyor ve bilinen bir iletme adresi de yok."},
        {MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED, "HTTP Statü Kodu 402 Ödeme Gerekiyor: Bu kod gelecekteki kullanım için ayrılmıştır."},
        {MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES, "HTTP Statü Kodu 300 Çoklu Seçimler: İstenen kaynak temsil kümelerinin herhangi birine karşılık geliyor."},
        {MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED, "HTTP Statü Kodu 405 Yönteme İzin Verilmiyor: İstek Satırında belirtilen yönteme İstek URI'si tarafından tanımlanan kaynak için izin verilmiyor. Yanıt istenen kaynak için geçerli yöntemlerin bir listesini kapsaya bir İzin Ver başlığı İÇERMELİDİR."},
        {MSG_GENERATED_INDEX_KEY, "Adlandırılmış anahtar özellik okunamıyor, oluşturulan dizin anahtar olarak kullanılacak"},
        {WARN_CS_FAILED_TO_READ_FILE, "{0} dosyası/klasörü okunamıyor. Çerçeve bu dosyayı/klasörü gerektiriyorsa, bir sürüm Konfigürasyon Hizmeti ile etkinleştirildikten sonra uygulama yüklenemeyebilir"},
        {MSG_ENCRYPTED_INPUTSTREAM_CREATED, "Şifreli girdi akışı oluşturuldu."},
        {MSG_HTTP_STATUS_CODE_409_CONFLICT, "HTTP Statü Kodu 409 Çakışma: Kaynağın şu anki durumuyla bir çakışma içinde olduğu için istek tamamlanamadı."},
        {MSG_UNRECOGNIZED_BINDING_TYPE, "Tanınmayan pagedef bağlama türü: {0}"},
        {WARN_EXCEPTION_IN_SYSTEM_LOADLIB, "İstisna System.loadLibrary(libvmchannel): {0}"},
        {MSG_DDC_REMOVE_CONTACT_INVOKED, "Kişi kaldırma işlemi şu parametrelerle çağrıldı: aContact = {0}"},
        {MSG_DDC_FIND_CONTACTS_INVOKED, "Kişi bulma işlemi şu parametrelerle çağrıldı: contactFields = {0}, filter = {1}, multiple = {2}"},
        {MSG_APP_HAS_NUM_FEATURES, "Uygulamanın {0} özelliği var"},
        {MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO, "Uygulama düzeyinde veri bağlama bilgileri yüklenemedi."},
        {MSG_HTTP_STATUS_CODE_302_FOUND, "HTTP Statü Kodu 302 Bulundu: İstenen kaynak geçici olarak farklı bir URI altında bulunuyor. Yeniden yönlendirme zaman zaman değişebileceğinden istemcinin gelecek istekler için İstek URİ'sini kullanmaya devam etmesi GEREKİR. "},
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
        {MSG_RECEIVED_WS_SERVER_STATUS, "Web hizmeti şu statüyü döndürdü: {0}"},
        {MSG_CANNOT_FIND_MASTER_FOR_CREATE, "{0} no''lu tekrarlayıcı üzerinde satır oluştur/ekle işlemi için ana sağlayıcı bulunamıyor."},
        {MSG_CANNOT_LOAD_BINDING_REGISTRY, "Uygulama düzeyinde veri bağlama kayıt defteri bulunamadı veya yüklenemedi: {0}"},
        {WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED, "Kişinin IM girdileri bu sürümde desteklenmiyor. IM değerleri: {0}"},
        {MSG_C14N_PLATFORM_NAME, "Konteynerizasyon Platformu : {0}"},
        {MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR, "HTTP Statü Kodu 500 Dahili Sunucu Hatası: Sunucu, isteği karşılamasını engelleyen beklenmeyen bir durumla karşılaştı."},
        {MSG_C14N_PASSWORD_GEN_SUCCESS, "Konteynerizasyon platformu parola sağladı"},
        {MSG_DDC_WATCH_POSITION_INVOKED, "maximumAge={0}, timeout={1}, enableHighAccuracy={2}, watchID={3}, callback={4} ile aygıtın geçerli konumu izleniyor"},
        {WARN_FLUSH_REQ_IGNORED, "Hafızaya alma isteği yok sayıldı, bu yöntem yalnızca arka plan thread'leri için geçerlidir."},
        {MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE, "HTTP Statü Kodu 413 İstek Varlığı Çok Büyük: Sunucu, işleyebileceğinden veya işlemek istediğinden daha büyük boyuttaki bir istek varlığını işlemeyi reddediyor."},
        {MSG_ERR_SETTING_ATTRIBUTE, "Özellik ayarlanırken hata oluştu: {0}"},
        {MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE, "{0} nedeniyle güncelleme yayılamıyor"},
        {MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED, "HTTP Statü Kodu 417 Beklenti Başarısız Oldu: Expect Request-Header alanında verilen beklenti bu sunucu tarafından karşılanamadı veya (bu sunucu yetki sunucusu ise) sunucu isteğin sonraki atlama sunucusu tarafından karşılanamayacağına dair kesin kanıtlara sahip. "},
        {MSG_DDC_CREATE_CONTACT_INVOKED, "Kişi yaratma işlemi şu parametrelerle çağrıldı: aContact = {0}"},
        {MSG_C14N_EXCEPTION_GETTING_PLATFORM, "C14N platformu alınırken istisna atıldı: {0} {1}."},
        {MSG_ATTEMPTING_RESOLVE_IN_VE, "{1} değer ifadesinde ''{0}'' çözülmeye çalışılıyor"},
        {MSG_SYNC_DISABLED, "Eşzamanlı kılma devre dışı bırakıldı - REST web hizmeti çağrıları standart HttpConnection yoluyla yapılacak"},
        {MSG_DDC_GET_CURRENT_POS_INVOKED, "maximumAge={0}, timeout={1}, enableHighAccuracy={2} ile aygıtın geçerli konumu alınıyor"},
        {MSG_ORIGINAL_INPUTSTREAM_RETURNED, "Esas (şifreli olmayan) girdi sistemi döndürüldü."},
        {MSG_DATAPROVIDER_NOT_GENERICTYPE, "DataProvider bir GenericType anı değil"},
        {MSG_CANNOT_FIND_PROVIDER, "Sağlayıcı bulunamadığından güncelleme yayılmıyor."},
        {MSG_C14N_FAILED_TO_GET_KEY_VALUE, "Kaynak tipi={0} / kaynak={1} için anahtar değer alınırken hata oluştu."},
        {MSG_C14N_NO_PLATFORM, "Konteynerizasyon platformu bulunamadı."},
        {MSG_CANNOT_SET_RETURN_VAR, "Bağlama kapsayıcısı {1} içinde dönüş değeri değişkeni ayarlanamıyor: {0}"},
        {MSG_C14N_CONTAINERIZATION_NOT_ENABLED, "Konteynerizasyon Platformu {0} - etkin değil."},
        {MSG_ATTEMPTING_RESOLVE, "Çözülmeye çalışılıyor: {0}"},
        {MSG_CANNOT_LOAD_CPX, "DataBindings.cpx bulunamadı, bu özellik için bağlama yüklenmeyecek"},
        {MSG_DDC_GET_DEVICE_PROPS_INVOKED, "Tüm statik, değişmeyen aygıt nitelikleri alınıyor"},
        {MSG_CANNOT_RESOLVE_PROPERTY, "{0} niteliği çözülemedi"},
        {MSG_AMBIGUOUS_PCE_ORDER, "Veri Değişikliği İşleniyor: Sağlayıcı değişiklik etkinliklerinin sırası belirlenemedi, geçerli değer getirilmeye çalışılıyor."},
        {MSG_DDC_UPDATE_CONTACT_INVOKED, "Kişi güncelleme işlemi şu parametrelerle çağrıldı: aContact = {0}"},
        {MSG_EVAL_METHOD_PARAM, "Çağırıcıya iletilecek parametre değerlendirildi - değer: ''{0}''"},
        {MSG_C14N_INVOKED_WITH_KEY, "Anahtarla çağrılan:{0} öntanımı:-"},
        {MSG_DDC_DISPLAY_FILE_INVOKED, "fileURL = {0}; headerText = {1} parametreleriyle dosya görüntüleme işlemi çağrıldı"},
        {MSG_NO_VARIABLEITER_DECLARED, "Bağlama kapsayıcısı içinde yöntem sonucu için variableIterator bildirilmedi: {0}"},
        {MSG_RESETTING_FEATURE, "Özellik Sıfırlanıyor: {0}"},
        {PASSWORD_CLEARED, "''{0}'' kullanıcı adı için adfCredentialStoreKey ''{1}'' ile depolanan parola, kimlik bilgileri deposundan temizlendi."},
        {MSG_DDC_CAMERA_INVOKED, "Kamera işlemi çağrıldı: quality={0}, destinationType={1}, sourceType={2}, allowEdit={3}, encodingType={4}, targetWidth={5}, targetHeight={6}"},
        {MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE, "Özellik no için bağlayıcı içerik bulunamıyor: {0}."},
        {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2, "Özellik düzeyinde veri bağlama bilgileri yüklenemedi."},
        {MSG_C14N_INVOKED, "Anahtarla çağrılan:{0} öntanımı:- kaynak Tipi:{2} kaynak:{3} Parola öndeğeri:-"},
        {MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT, "HTTP Statü Kodu 504 Ağ Geçidi Zaman Aşımı: Sunucu bir ağ geçidi veya proxy görevini yerine getirirken, URI tarafından belirlenen veri akımı sunucusundan zamanında bir yanıt almadı."},
        {MSG_THROWABLE_MSG, "Hata bilgi nesnesi: {0}"},
        {INFO_PROCESSING_COMPLETE, "''{0}'' öğesinin işlenmesi tamamlandı."},
        {MSG_PROBLEM_FEATURE_ARG, "Özellik bağımsız değişkeninde sorun var: {0}; Atlandı..."},
        {MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT, "HTTP Statü Kodu 206 Kısmi İçerik: Sunucu kaynağa yönelik kısmi ALMA isteğini yerine getirdi. İsteğin istenen aralığı gösteren Aralık başlık alanı olması GEREKLİ ve isteği koşullu hale getirmek için If-Range başlık alanı dahil etmiş OLABİLİR."},
        {MSG_APPSCOPE_VARIABLE_WITH_NO_PCL, "Uygulamayı tanımlamak nitelik değişikliği olaylarını desteklemeyen {0} değişkenini kapsama aldı."},
        {MSG_FEATURE_CNTXT_MGR_NOT_STARTED, "Özellik gerekmediğinden Özellik İçerik Yöneticisi başlatılmadı."},
        {MSG_PROCESSING_WS_REQUEST_COMPLETE, "''{0}'' web hizmeti isteğinin işlenmesi tamamlandı"},
        {MSG_C14N_DEFAULT_PASSWORD_RETURNED, "Parola öndeğeri döndürüldü."},
        {MSG_CANNOT_LOAD_ADFM_XML, "Uygulama meta verileri dizin dosyası: {0} yüklenemiyor"},
        {MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT, "HTTP Statü Kodu 408 İstek Zaman Aşımı: İstemci sunucunun beklemeye hazır olduğu süre içinde istek oluşturmadı. İstemci sonraki herhangi bir zamanda isteği değişiklik olmadan tekrar EDEBİLİR."},
        
    };


    /**
     * ListResourceBundle calls this when it first builds its lookup map and caches that map
     * afterwards, so later lookups do not come back here. A key missing from the table makes the
     * lookup fall back to the parent bundle, and if no bundle in the chain has it,
     * MissingResourceException is thrown.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same rows.
        return contents;
    }

}
