/*
 * Supplies the Brazilian Portuguese texts for the framework's CDC log messages as a
 * ListResourceBundle. Each public constant gives a Java name to a message id string, and the
 * contents table maps each id to a translated pattern whose {n} slots are filled by the caller's
 * arguments in index order. ResourceBundle.getBundle picks this class when the requested locale
 * resolves to pt_BR, calls getContents once to build its lookup, and then answers getString calls
 * by id. Any id not found here is looked up in the parent bundles of the base-name chain. The
 * table keys must equal the constant values exactly, because the id string, not the constant name,
 * is the lookup key.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what binds this class to the locale: getBundle builds candidate class names
 * by appending language and country to the base name, so renaming the class or moving it out of
 * this package stops it being found for Brazilian Portuguese.
 */
public class CDCInfoBundle_pt_BR extends ListResourceBundle {

    // ADF Mobile CDC log messages.

    public static final String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
    /**
     * Every constant here is a compile-time String constant, so javac copies its value into each
     * class that reads it; changing an id without recompiling those classes leaves them logging
     * under the old id. The pattern for this one has a single slot, {0}, which receives the
     * iterator id named in the text.
     */
    public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE = "ADF-MF-40120";
    /**
     * Under java.text.MessageFormat the argument replaces {0} between the literal word and the
     * dash, so an argument "X" yields "ContainerizationPlatform X - não ativada.".
     */
    public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED = "ADF-MF-40137";
    /**
     * The HTTP status entries carry no placeholders; each text spells out its own code number, so
     * a caller chooses the message by choosing the constant, not by passing the number. Any
     * arguments passed anyway are ignored, since MessageFormat only substitutes slots the pattern
     * names.
     */
    public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY = "ADF-MF-40105";
    /**
     * Two slots separated by a literal " : "; the first argument is printed after the word for
     * variable and the second after the colon, so swapping the arguments swaps their places in the
     * line.
     */
    public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
    public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE = "ADF-MF-40069";
    /**
     * One slot for the iterator id; the text, not an argument, states that the row was newly
     * created and inserted into the parent collection.
     */
    public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW = "ADF-MF-40121";
    public static final String MSG_HTTP_STATUS_CODE_201_CREATED = "ADF-MF-40072";
    public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT = "ADF-MF-40084";
    /**
     * The contact object is passed as {0}; MessageFormat renders an argument that is neither a
     * number nor a date through its toString, so the contact's toString output is what appears,
     * and a null argument prints as "null".
     */
    public static final String MSG_DDC_CREATE_CONTACT_INVOKED = "ADF-MF-40017";
    public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
    public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE = "ADF-MF-40131";
    /**
     * Takes no arguments; it pairs with the entries for the original output stream and for the
     * encrypted input and output streams, so each of the four stream outcomes is logged under its
     * own id.
     */
    public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED = "ADF-MF-40142";
    /**
     * Two slots, the implementation in {0} and the parameters in {1}; its wording is plural, while
     * the 40005 entry says the same thing in the singular, so a caller picks one of the two by how
     * many parameters it is reporting.
     */
    public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
    public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED = "ADF-MF-40132";
    /**
     * The "setContext:" prefix is part of the translated text itself, and there are no slots, so
     * the caller supplies no context value for this message.
     */
    public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE = "ADF-MF-40008";
    public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY = "ADF-MF-40079";
    /**
     * {0} is the number of operations and {1} their source; a numeric {0} is formatted with
     * grouping for the formatter's locale, so 1234 prints as "1.234" under pt_BR and as "1,234"
     * under an English locale.
     */
    public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS = "ADF-MF-40029";
    public static final String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
    public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY = "ADF-MF-40117";
    public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
    public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
    /**
     * The \" escapes put literal double quotes around both slots; MessageFormat treats only single
     * quotes and braces specially, so the double quotes appear unchanged around the user name in
     * {0} and the store key in {1}.
     */
    public static final String PASSWORD_CLEARED = "ADF-MF-40147";
    public static final String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
    /**
     * One slot for the path; the text goes on to say the container will not be loaded, so the
     * caller is expected to log this and carry on without the bindings rather than end the lookup.
     */
    public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH = "ADF-MF-40009";
    public static final String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
    public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED = "ADF-MF-40097";
    /**
     * Same slots as the 40004 entry, {0} for the implementation and {1} for the parameter, but in
     * the singular wording.
     */
    public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
    public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
    public static final String MSG_DDC_UPDATE_CONTACT_INVOKED = "ADF-MF-40015";
    /**
     * No slots; the warning text carries the whole explanation that the collection's structure may
     * become undefined unless the matching method action runs again.
     */
    public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR = "ADF-MF-40122";
    public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR = "ADF-MF-40103";
    public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED = "ADF-MF-40140";
    public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED = "ADF-MF-40096";
    /**
     * {0} receives the offending argument; the semicolon and trailing dots are literal, so the
     * formatted line always ends in "Ignorado...".
     */
    public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
    public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT = "ADF-MF-40077";
    public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY = "ADF-MF-40051";
    public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB = "ADF-MF-40144";
    /**
     * {0} is a count and the text has no choice format, so the wording stays plural whatever the
     * number: 1 prints "A aplicação contém 1 recursos" and 3 prints "A aplicação contém 3
     * recursos".
     */
    public static final String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
    public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED = "ADF-MF-40065";
    /**
     * The square brackets around {0} are ordinary characters to MessageFormat, so the received
     * value appears between literal brackets, which makes an empty or whitespace value visible in
     * the log.
     */
    public static final String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
    public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE = "ADF-MF-40091";
    public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY = "ADF-MF-40083";
    public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER = "ADF-MF-40055";
    public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE = "ADF-MF-40074";
    public static final String MSG_SETCONTEXT = "ADF-MF-40037";
    /**
     * One slot for the file or folder path; the rest of the text is a fixed warning about later
     * loading failures.
     */
    public static final String WARN_CS_FAILED_TO_READ_FILE = "ADF-MF-40156";
    /**
     * {0} is the variable identifier and {1} the scope it was looked up in; both are rendered with
     * toString if they are not numbers or dates.
     */
    public static final String MSG_CANNOT_LOCATE_VARIABLE_ID = "ADF-MF-40048";
    public static final String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
    /**
     * Two slots joined by " : ", in the same order as the 40007 resolving message: variable first,
     * then the detail that follows the colon.
     */
    public static final String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
    public static final String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
    public static final String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
    /**
     * {0} follows the literal "CH = ", the same prefix used by the channel-created and
     * start-listening messages, so lines about one channel carry the channel value in the same
     * spot.
     */
    public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT = "ADF-MF-40042";
    public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES = "ADF-MF-40078";
    public static final String MSG_NO_VARIABLEITER_DECLARED = "ADF-MF-40112";
    public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER = "ADF-MF-40114";
    public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG = "ADF-MF-40099";
    public static final String EXC_FAILED_SETTING_CONN_SECURITY = "ADF-MF-40155";
    /**
     * {0} is the key whose replacement was attempted; the message only reports the attempt, and
     * the text carries no result of it.
     */
    public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE = "ADF-MF-40024";
    public static final String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
    public static final String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
    /**
     * No slots, so the exception's own detail is not part of this text; a caller that needs it has
     * to log it separately, as the 40138 entry does with its two slots.
     */
    public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION = "ADF-MF-40126";
    /**
     * No slots; the text states that the flush request applies only to background threads.
     */
    public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
    public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER = "ADF-MF-40115";
    public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
    public static final String MSG_UNREGISTERING_BEANDEFS = "ADF-MF-40036";
    public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE = "ADF-MF-40150";
    /**
     * No slots; the text alone states that a named key attribute cannot be read while a generated
     * index serves as the key.
     */
    public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
    /**
     * {0} is the binding id; the text says only the first declared attribute is bound, so the
     * message goes with dropping the rest.
     */
    public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES = "ADF-MF-40043";
    /**
     * No slots; it pairs with the 40154 entry, one for each state of synchronization, naming which
     * HTTP connection REST calls go through.
     */
    public static final String MSG_SYNC_ENABLED = "ADF-MF-40153";
    /**
     * The doubled single quotes are MessageFormat's escape for one literal quote, so a value "abc"
     * prints as 'abc'; a lone quote would instead open a quoted section and {0} would appear as
     * literal text rather than the value.
     */
    public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
    public static final String MSG_C14N_INVOKED = "ADF-MF-40123";
    /**
     * Three slots for maximum age, timeout and high-accuracy flag; numeric arguments get locale
     * grouping, so a timeout of 30000 prints as "30.000" under pt_BR, while a Boolean prints as
     * "true" or "false" through toString.
     */
    public static final String MSG_DDC_GET_CURRENT_POS_INVOKED = "ADF-MF-40021";
    public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED = "ADF-MF-40092";
    public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO = "ADF-MF-40053";
    /**
     * {0} sits inside doubled quotes and so prints wrapped in single quotes, while {1} follows
     * unquoted; for arguments "GET" and "x" the result is "Processando a solicitação 'GET' x.".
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
    public static final String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
    public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED = "ADF-MF-40090";
    public static final String MSG_DDC_FIND_CONTACTS_INVOKED = "ADF-MF-40016";
    public static final String MSG_FOUND_AND_CLEARCONTEXT = "ADF-MF-40035";
    /**
     * {0} is the feature context id and {1} its name, in that order after the literal "id de
     * FeatureContext:" and "nome:".
     */
    public static final String MSG_CREATING_FC = "ADF-MF-40111";
    public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
    public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK = "ADF-MF-40063";
    public static final String MSG_FOUND_BINDINGCONTAINER = "ADF-MF-40038";
    public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT = "ADF-MF-40093";
    /**
     * {0} is the actual length while the 16 is fixed text, so an argument of 12 prints "A senha
     * gerada tem um tamanho errado: 12 Esperavam-se 16 bytes."; changing the expected size means
     * editing the text too.
     */
    public static final String MSG_C14N_PASSWORD_BAD_LENGTH = "ADF-MF-40129";
    public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
    public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS = "ADF-MF-40070";
    public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
    public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM = "ADF-MF-40138";
    public static final String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
    public static final String MSG_SYNC_DISABLED = "ADF-MF-40154";
    public static final String MSG_DDC_INVOKING_POSITION_CALLBACK = "ADF-MF-40023";
    public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED = "ADF-MF-40104";
    public static final String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
    /**
     * Seven slots, {0} through {6}, in the order of the labels in the text: quality, destination
     * type, source type, allowEdit, encoding type, width, height. If a caller passes fewer than
     * seven arguments, MessageFormat leaves the missing slots as literal text such as "{6}".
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
     * The whole message is a prefix plus {0}; whatever object is passed is rendered through
     * toString.
     */
    public static final String MSG_THROWABLE_MSG = "ADF-MF-40025";
    public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED = "ADF-MF-40020";
    /**
     * The pattern opens with {0} before a literal " - ", so the first argument leads the line and
     * {1} names the method whose invoker came back null.
     */
    public static final String MSG_CANNOT_CREATE_INVOKER = "ADF-MF-40002";
    /**
     * {0} is the data control id and {1} the method name; the text reports only that the method
     * did not run, with no cause slot.
     */
    public static final String MSG_DC_METHOD_NOT_EXECUTED = "ADF-MF-40068";
    public static final String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST = "ADF-MF-40085";
    public static final String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
    public static final String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT = "ADF-MF-40076";
    public static final String MSG_ATTEMPTING_RESOLVE_IN_VE = "ADF-MF-40033";
    /**
     * Three numeric slots: steps to move, current index and total rows. With 5, 8 and 10 it prints
     * "Não é possível navegar 5 posições do índice atual 8. Contagem total de linhas é 10".
     */
    public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
    public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED = "ADF-MF-40108";
    public static final String MSG_C14N_SAVED_PASSWORD_RETURNED = "ADF-MF-40135";
    public static final String WARN_INVALID_DST = "ADF-MF-40151";
    /**
     * {0} follows "CH = " and {1} follows a literal " / ", so the two channel values print side by
     * side separated by the slash.
     */
    public static final String MSG_START_LISTEN_ON_CHANNEL = "ADF-MF-40041";
    /**
     * {0} receives the IM values that were dropped from the contact before saving, rendered
     * through toString.
     */
    public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED = "ADF-MF-40019";
    /**
     * {0} is the methodIterator; the text warns that bindings tied to that iterator will come out
     * empty.
     */
    public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER = "ADF-MF-40118";
    public static final String MSG_CANNOT_LOAD_CPX = "ADF-MF-40056";
    public static final String MSG_HTTP_STATUS_CODE_303_SEE_OTHER = "ADF-MF-40081";
    /**
     * One slot for the key; the text after it is fixed, so no seed value is ever printed by this
     * message.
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
     * {0} is the variable being set in application scope; the text notes it does not support
     * property change events.
     */
    public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL = "ADF-MF-40110";
    public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED = "ADF-MF-40134";
    public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN = "ADF-MF-40088";
    public static final String MSG_DDC_REMOVE_CONTACT_INVOKED = "ADF-MF-40018";
    /**
     * No slots; the text marks this message as obsolete next to the 40063 framework-initialized
     * message, which has the same wording without that mark.
     */
    public static final String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
    public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED = "ADF-MF-40133";
    /**
     * No slots; it is the start half of a pair whose completion half is the 40150 entry.
     */
    public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES = "ADF-MF-40149";
    public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER = "ADF-MF-40116";
    public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 = "ADF-MF-40054";
    /**
     * {0} is the feature id; the trailing period is literal, so it prints directly after the
     * value.
     */
    public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE = "ADF-MF-40066";
    public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED = "ADF-MF-40087";
    public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO = "ADF-MF-40052";
    /**
     * Five slots in label order: maximum age, timeout, high-accuracy flag, watch id and callback;
     * numbers get locale grouping as in the current-position message, and the callback prints
     * through toString.
     */
    public static final String MSG_DDC_WATCH_POSITION_INVOKED = "ADF-MF-40022";
    public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND = "ADF-MF-40089";
    public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF = "ADF-MF-40101";
    /**
     * {0} is the resource type and {1} the resource, separated by a literal " / ".
     */
    public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE = "ADF-MF-40130";
    public static final String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
    /**
     * No slots; the text names the type check that failed and carries no offending value.
     */
    public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE = "ADF-MF-40045";

    /**
     * Each row is a {key, value} pair whose order does not matter. ListResourceBundle requires
     * every key to be a String and throws NullPointerException if any key or value is null when it
     * builds its lookup; a key listed twice keeps the later row's value. The final row uses a
     * literal class-name string rather than one of the constants, so it cannot clash with any
     * message id.
     */
    static final Object[][] contents = { 
    {MSG_DDC_DISPLAY_FILE_INVOKED, "Operação do arquivo de exibição chamada com parâmetros: fileURL = {0}; headerText = {1}"},
    {MSG_CANNOT_FIND_MASTER_FOR_CREATE, "Não é possível localizar o provedor mestre para a operação de criar/inserir linha no id do iterador: {0}"},
    {MSG_C14N_CONTAINERIZATION_NOT_ENABLED, "ContainerizationPlatform {0} - não ativada."},
    {MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY, "Código de Status HTTP 502 Gateway Inválido: O servidor, enquanto funcionava como um gateway ou proxy, recebeu uma resposta inválida do servidor upstream acessado na tentativa de atender à solicitação. "},
    {MSG_EXC_RESOLVING_VARIABLE, "Ocorreu uma exceção ao resolver a variável: {0} : {1}"},
    {MSG_HTTP_STATUS_CODE_100_CONTINUE, "Código de Status HTTP 100 Continue: O cliente DEVE continuar com sua solicitação. O cliente DEVE continuar enviando o restante da solicitação ou, se ela já tiver sido concluída, ignorar essa resposta."},
    {MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW, "Não é possível localizar o índice da linha que acabou de ser criada e inserida na coleção mãe, no id de iterador: {0}"},
    {MSG_HTTP_STATUS_CODE_201_CREATED, "Código de Status HTTP 201 Criado: A solicitação foi atendida e resultou na criação de um novo recurso."},
    {MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT, "Código de Status HTTP 307 Redirecionamento Temporário: O recurso solicitado reside temporariamente em um URI diferente."},
    {MSG_DDC_CREATE_CONTACT_INVOKED, "Criar operação de contato chamada com os parâmetros: aContact = {0}"},
    {MSG_CANNOT_LOAD_ADFM_XML, "Não é possível carregar o arquivo de diretório dos metadados da aplicação: {0}"},
    {MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE, "Erro ao obter a propriedade {0}. Exceção: {1}."},
    {MSG_ORIGINAL_INPUTSTREAM_RETURNED, "O fluxo de entrada original (não criptografado) foi retornado."},
    {MSG_CHECK_IMPL_1, "Verifique a implementação de {0} com parâmetros {1}."},
    {MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED, "Erro ao obter a capacitação do recurso {0}."},
    {MSG_NO_BINDINGCONTEXT_FOR_FEATURE, "setContext: não existe contexto de binding para este recurso"},
    {MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY, "Código de Status HTTP 301 Movido Permanentemente: Foi designado ao recurso solicitado um novo URI permanente, e qualquer referência futura a esse recurso DEVE usar um dos URIs retornados."},
    {MSG_REGISTERING_JAVABEAN_OPERATIONS, "Registrando {0} operações de {1}."},
    {MSG_HTTP_STATUS_CODE_200_OK, "Código de Status HTTP 200 OK: A solicitação foi bem-sucedida."},
    {MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY, "DataControl: o Conjunto {0} já está vazio."},
    {MSG_C14N_PLATFORM_NAME, "Plataforma de Containerização: {0}"},
    {MSG_ATTEMPT_CLEARCONTEXT, "Tentativa de remover o contexto"},
    {PASSWORD_CLEARED, "A senha para o nome de usuário \"{0}\" armazenado com adfCredentialStoreKey \"{1}\" foi limpa do armazenamento de credenciais."},
    {MSG_CANNOT_RESOLVE_VARIABLE, "EL: não é possível resolver a variável: {0}"},
    {MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH, "Falha ao localizar pagedef para o caminho: {0}. O container não será carregado e os bindings não serão resolvidos nesse contexto."},
    {MSG_UNRECOGNIZED_BINDING_TYPE, "Tipo de bind pagedef: {0} não reconhecido"},
    {MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED, "Código de Status HTTP 412 Pré-condição Falhou: A pré-condição determinada em um ou mais campos do cabeçalho de solicitação foi avaliada como falsa quando foi testada no servidor."},
    {MSG_CHECK_IMPL_2, "Verifique a implementação de {0} com um parâmetro {1}."},
    {MSG_ERR_SETTING_ATTRIBUTE, "Erro ao definir o atributo: {0}"},
    {MSG_DDC_UPDATE_CONTACT_INVOKED, "Atualizar operação de contato chamada com os parâmetros: aContact = {0}"},
    {MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR, "Tentativa de alterar a estrutura de uma coletânea respaldada por methodIterator do BeanDC via evento de alteração de provedor - isso poderá causar um comportamento indefinido se o methodAction correspondente não for reexecutado"},
    {MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR, "Código de Status HTTP 500 Erro Interno do Servidor: O servidor encontrou uma condição inesperada que o impediu de atender à solicitação."},
    {MSG_ORIGINAL_OUTPUTSTREAM_RETURNED, "O fluxo de saída original (não criptografado) foi retornado."},
    {MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED, "Código de Status HTTP 411 Tamanho Obrigatório: O servidor se recusa a aceitar a solicitação sem uma definição de Tamanho do Conteúdo."},
    {MSG_PROBLEM_FEATURE_ARG, "Problema com o argumento do recurso: {0}; Ignorado..."},
    {MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT, "Código de Status HTTP 206 Conteúdo Parcial: O servidor atendeu à solicitação GET parcial para o recurso. A solicitação DEVE ter incluído um campo de cabeçalho Range indicando a faixa desejada, e PODE ter incluído um campo de cabeçalho If-Range para tornar a solicitação condicional."},
    {MSG_CANNOT_LOAD_BINDING_REGISTRY, "Não foi possível encontrar ou carregar o registro: {0} de bind de dados em nível de aplicação"},
    {WARN_EXCEPTION_IN_SYSTEM_LOADLIB, "Exceção System.loadLibrary(libvmchannel): {0}"},
    {MSG_APP_HAS_NUM_FEATURES, "A aplicação contém {0} recursos"},
    {MSG_FEATURE_CNTXT_MGR_NOT_STARTED, "O recurso Context Manager _NÃO_ foi iniciado porque nenhum recurso foi solicitado."},
    {MSG_GIRH_PROCESS_METHOD, "Método GenericInvokeResponseHandler.process recebido: [{0}]"},
    {MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE, "Código de Status HTTP 406 Não Aceitável: O recurso identificado pela solicitação só é capaz de gerar entidades de resposta que tenham características de conteúdo não aceitáveis de acordo com os cabeçalhos de aceitação enviados na solicitação."},
    {MSG_HTTP_STATUS_CODE_305_USE_PROXY, "Código de Status HTTP 305 Usar Proxy: O recurso solicitado DEVE estar acessível por meio do proxy fornecido pelo campo Local."},
    {MSG_ERROR_SETTING_FEATURE_CLASSLOADER, "Erro ao definir o carregador: {0} de classe do recurso"},
    {MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE, "Código de Status HTTP 203 Informações Não Autorizadas: O uso desse código de resposta não é necessário e só seria apropriado quando a resposta fosse 200 (OK)."},
    {MSG_SETCONTEXT, "definir contexto como {0}."},
    {WARN_CS_FAILED_TO_READ_FILE, "Não foi possível ler o arquivo/pasta {0}. Se esse arquivo/pasta for necessário ao framework, poderá haver falha na carga da aplicação após a ativação de qualquer versão por meio do Serviço de Configuração "},
    {MSG_CANNOT_LOCATE_VARIABLE_ID, "Não é possível localizar o identificador da variável: {0}, no Escopo: {1}"},
    {MSG_CANNOT_RESOLVE_PROPERTY, "Não é possível resolver a propriedade: {0}"},
    {MSG_ERR_SETTING_VARIABLE, "Exceção ao definir a variável: {0} : {1}"},
    {MSG_BAD_CLASS_PATH, "Caminho: {0} de classe inválido"},
    {MSG_CANNOT_SET_RETURN_VAR, "Não é possível definir a variável do valor de retorno: {0}, no contêiner de bind: {1}"},
    {MSG_CANNOT_OBTAIN_FEATURECONTEXT, "Não é possível obter o contexto do recurso associado ao canal CH = {0}"},
    {MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES, "Código de Status HTTP 300 Várias Opções: O recurso solicitado corresponde a qualquer uma de um conjunto de representações."},
    {MSG_NO_VARIABLEITER_DECLARED, "Nenhum variableIterator declarado para o resultado do método no contêiner de bind: {0}"},
    {MSG_DATACONTROL_CANNOT_CREATE_PROVIDER, "DataControl: {0} não pôde criar uma nova instância do provedor"},
    {MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG, "Código de Status HTTP 414 URI de Solicitação Muito Grande: O servidor recusa-se a atender à solicitação porque a URI de Solicitação é maior do que o servidor deseja interpretar."},
    {EXC_FAILED_SETTING_CONN_SECURITY, "Erro de configuração de segurança. O WS não pode obter a credencial do armazenamento. Solicitação: {0} "},
    {MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE, "Tentativa de substituir a chave: {0} em um cache imutável"},
    {MSG_AMBIGUOUS_PCE_ORDER, "Processamento de Alteração de Dados: não é possível determinar a ordem dos eventos de alteração do provedor, tentativa de extrair o valor atual."},
    {MSG_C14N_NO_PLATFORM, "Nenhuma plataforma de containerização localizada."},
    {MSG_C14N_PASSWORD_GEN_EXCEPTION, "Exceção ao obter senha c14n."},
    {WARN_FLUSH_REQ_IGNORED, "Solicitação de descarregamento ignorada; esse método só é válido para threads em segundo plano."},
    {MSG_DATACONTROL_CANNOT_INSERT_PROVIDER, "DataControl: {0} não pôde inserir uma nova instância do provedor no conjunto de acessores"},
    {MSG_DDC_UNKNOWN_PREF, "Preferência: {0} desconhecida, returnou nulo"},
    {MSG_UNREGISTERING_BEANDEFS, "Cancelando o registro de definições de bean: {0}"},
    {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE, "As bibliotecas dependentes do Mobile Application Framework foram inicializadas."},
    {MSG_GENERATED_INDEX_KEY, "Não é possível ler o atributo chave nomeado usando um índice gerado como chave"},
    {MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES, "AttributeBinding com id: {0} - binds para vários atributos, não é suportado no momento. Somente o primeiro atributo declarado será vinculado"},
    {MSG_SYNC_ENABLED, "Sincronização ativada - as chamadas de web service de REST serão feitas por meio de SyncHttpConnection"},
    {MSG_EVAL_METHOD_PARAM, "Parâmetro avaliado para ser transmitido ao ativador - valor: ''{0}''"},
    {MSG_C14N_INVOKED, "Chamado com a chave:{0} seed:- resourceType:{2} recurso:{3} defaultPassword:-com "},
    {MSG_DDC_GET_CURRENT_POS_INVOKED, "Obtendo posição atual do dispositivo com maximumAge={0}, timeout={1}, enableHighAccuracy={2}"},
    {MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED, "Código de Status HTTP 407 Autenticação de Proxy Obrigatória: Este código é semelhante ao 401 (Não Autorizado), mas indica que o cliente deve autenticar-se primeiro no proxy."},
    {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO, "Não foi possível encontrar ou carregar o registro: {0} de bind de dados em nível de recurso"},
    {MSG_PROCESSING_WS_REQUEST, "Processando a solicitação ''{0}'' {1}."},
    {MSG_ENCRYPTED_OUTPUTSTREAM_CREATED, "O fluxo de saída criptografado foi criado."},
    {MSG_CREATING_JAVABEANOBJECT, "Criando {0}"},
    {MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED, "Código de Status HTTP 304 Não Modificado: Se o cliente tiver executado uma solicitação GET condicional e o acesso for permitido, mas o documento não tiver sido modificado, o servidor DEVERÁ responder com este código de status."},
    {MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE, "Código de Status HTTP 415 Tipo de Mídia Não Suportado: O servidor recusa-se a atender à solicitação porque a entidade da solicitação está em um formato não suportado pelo recurso solicitado para o método solicitado."},
    {MSG_CANNOT_FIND_DC_ID, "Não é possível carregar DataControl com o id: {0}."},
    {MSG_HTTP_STATUS_CODE_410_GONE, "Código de Status HTTP 410 Terminado: O recurso solicitado não está mais disponível no servidor e nenhum endereço de encaminhamento é conhecido."},
    {MSG_RESETTING_FEATURE, "Redefinindo o Recurso: {0}"},
    {MSG_SETTING_DEVICE_TIME_ZONE, "Definindo id de fuso horário do dispositivo: {0}"},
    {MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE, "Não é possível propagar a atualização em decorrência de {0}"},
    {MSG_C14N_PASSWORD_GEN_SUCCESS, "Senha fornecida para a plataforma de containeriza\u00e7\u00e3o"},
    {MSG_REGISTERED_BEAN_DEF, "Definição de bean registrada - Nome: {0}; Classe: {1}; Escopo: {2}"},
    {MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED, "Código de Status HTTP 405 Método Não Permitido: O método especificado na Linha de Solicitação não é permitido para o recurso identificado pelo URI de Solicitação. A resposta DEVE incluir um cabeçalho Allow contendo uma lista de métodos válidos para o recurso solicitado."},
    {MSG_DDC_FIND_CONTACTS_INVOKED, "Localizar operação de contatos chamada com os parâmetros: contactFields = {0}, filter = {1}, multiple = {2}"},
    {MSG_FOUND_AND_CLEARCONTEXT, "Encontrou o contexto e agora está tentando removê-lo."},
    {MSG_CREATING_FC, "Criando o id de FeatureContext: {0} nome: {1}"},
    {MSG_CREATED_CHANNEL, "Canal criado CH = {0}"},
    {MSG_INITIALIZING_ADFMF_FRAMEWORK, "Inicializado o Mobile Application Framework"},
    {MSG_FOUND_BINDINGCONTAINER, "Detectou o contexto de container para a chave de contexto: {0}"},
    {MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT, "Código de Status HTTP 408 Timeout de Solicitação: O cliente não gerou uma solicitação no tempo em que o servidor estava preparado para aguardar. O cliente PODE repetir a solicitação sem modificações posteriormente a qualquer momento."},
    {MSG_C14N_PASSWORD_BAD_LENGTH, "A senha gerada tem um tamanho errado: {0} Esperavam-se 16 bytes."},
    {MSG_INVALID_ACTION_VALUE, "O atributo da ação tinha um valor inválido: {0}"},
    {MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS, "Código de Status HTTP 101 Alternando Protocolos: O servidor alternará protocolos para aqueles definidos pelo campo de cabeçalho Upgrade da resposta imediatamente após a linha vazia que finaliza a resposta 101."},
    {MSG_PROCESSING_WS_REQUEST_COMPLETE, "Processamento da solicitação ''{0}'' de web service concluída"},
    {MSG_C14N_EXCEPTION_GETTING_PLATFORM, "Exceção gerada ao obter a plataforma C14N: {0} {1}."},
    {WARN_CANNOT_LOAD_AMX, "Não é possível carregar o arquivo amx do caminho: {0}"},
    {MSG_SYNC_DISABLED, "Sincronização desativada - as chamadas de web service de REST serão feitas por meio de HttpConnection padrão"},
    {MSG_DDC_INVOKING_POSITION_CALLBACK, "Atualização da localização: {0} recebida, chamando callback de watchID: {1}"},
    {MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED, "Código de Status HTTP 501 Não Implementado: O servidor não suporta a funcionalidade necessária para atender à solicitação."},
    {INFO_PROCESSING_COMPLETE, "Processamento de ''{0}'' concluído."},
    {MSG_DDC_CAMERA_INVOKED, "Operação de câmera chamada com a qualidade={0}, destinationType={1}, sourceType={2}, allowEdit={3}, encodingType={4}, targetWidth={5}, targetHeight={6}"},
    {MSG_RECEIVED_WS_SERVER_STATUS, "O Web service retornou um status: {0}"},
    {MSG_HTTP_STATUS_CODE_202_ACCEPTED, "Código de Status HTTP 202 Aceito: A solicitação foi aceita para processamento, mas o processamento não foi concluído."},
    {MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED, "Código de Status HTTP 417 Expectativa Falhou: A expectativa determinada em um campo de cabeçalho de solicitação Expect não pôde ser atendida por este servidor, ou, se o servidor for um proxy, ele terá evidência sem ambiguidade de que a solicitação não poderia ser atendida pelo servidor da próxima etapa. "},
    {MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED, "Código de Status HTTP 401 Não Autorizado: A solicitação requer autenticação do usuário. A resposta DEVE incluir o campo de cabeçalho WWW-Authenticate contendo um desafio aplicável ao recurso solicitado. O cliente PODE repetir a solicitação com um campo de cabeçalho Authorization adequado."},
    {MSG_HTTP_STATUS_CODE_302_FOUND, "Código de Status HTTP 302 Encontrado: O recurso solicitado reside temporariamente em um URI diferente. Como o redirecionamento pode ser alterado na ocasião, o cliente DEVE continuar usando o URI de Solicitação para solicitações futuras. "},
    {MSG_HTTP_STATUS_CODE_409_CONFLICT, "Código de Status HTTP 409 Conflito: A solicitação não pôde ser concluída devido a um conflito com o estado atual do recurso."},
    {WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE, "Falha ao definir fuso horário do dispositivo ({0}): {1}"},
    {MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE, "Código de Status HTTP 503 Serviço Indisponível: O servidor atualmente não pode tratar a solicitação devido a uma sobrecarga temporária ou manutenção do servidor."},
    {MSG_THROWABLE_MSG, "Exceção: {0}"},
    {MSG_DDC_GET_DEVICE_PROPS_INVOKED, "Recuperando todas as propriedades do dispositivo estático, sem alteração"},
    {MSG_CANNOT_CREATE_INVOKER, "{0} - Tentativa de criar ativador para o método: {1} retornou nulo"},
    {MSG_DC_METHOD_NOT_EXECUTED, "O id de DataControl {0} falhou ao executar o método {1}."},
    {MSG_HTTP_STATUS_CODE_400_BAD_REQUEST, "Código de Status HTTP 400 Solicitação Inválida: A solicitação não pôde ser entendida pelo servidor por causa de sintaxe incorreta. O cliente NÃO DEVE repetir a solicitação sem modificações."},
    {MSG_CALLING_SOAP_METHOD, "Chamando a solicitação SOAP {0} em {1}"},
    {MSG_HTTP_STATUS_CODE_205_RESET_CONTENT, "Código de Status HTTP 205 Redefinir Conteúdo: O servidor atendeu à solicitação e o agente do usuário DEVE redefinir a view do documento que causou o envio da solicitação."},
    {MSG_ATTEMPTING_RESOLVE_IN_VE, "Tentativa de resolver: ''{0}'' na expressão de valor: {1}"},
    {MSG_NEXTSET_OUTOFBOUNDS, "Não é possível navegar {0} posições do índice atual {1}. Contagem total de linhas é {2}"},
    {MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED, "Código de Status HTTP 505 Versão Não Suportada: O servidor não suporta ou recusa-se a suportar a versão do protocolo HTTP usada na mensagem de solicitação."},
    {MSG_C14N_SAVED_PASSWORD_RETURNED, "A senha salva foi retornada."},
    {WARN_INVALID_DST, "Funcionalidade {0} de destino inválida"},
    {MSG_START_LISTEN_ON_CHANNEL, "Iniciando para atender no canal CH = {0} / {1}"},
    {WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED, "As entradas de IM do contato não são suportadas nesta release. Os valores de IMs foram: {0}"},
    {MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER, "Não é possível carregar o bind methodAction para methodIterator : {0}. Binds associados a esse iterador evoluirão para vazio."},
    {MSG_CANNOT_LOAD_CPX, "Não é possível localizar DataBindings.cpx, nenhum bind carregado para este recurso"},
    {MSG_HTTP_STATUS_CODE_303_SEE_OTHER, "Código de Status HTTP 303 Consulte Outro: A resposta à solicitação pode ser encontrada em um URI diferente e DEVE ser recuperada usando um método GET desse recurso."},
    {MSG_C14N_INVOKED_WITH_KEY, "Chamado com a chave: {0} seed:-"},
    {MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT, "Código de Status HTTP 504 Timeout do Gateway: O servidor, ao agir como gateway ou proxy, não recebeu uma resposta oportuna do servidor de upstream especificado pelo URI."},
    {MSG_ENCRYPTED_INPUTSTREAM_CREATED, "O fluxo de entrada criptografado foi criado."},
    {MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED, "A senha da plataforma de containerização foi retornada."},
    {MSG_ATTEMPTING_RESOLVE, "Tentativa de resolver: {0}"},
    {MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE, "Código de Status HTTP 413 Entidade de Solicitação Muito Grande: O servidor recusa-se a processar uma solicitação porque a entidade de solicitação é maior do que o servidor pode ou deseja processar."},
    {MSG_HTTP_STATUS_CODE_204_NO_CONTENT, "Código de Status HTTP 204 Sem Conteúdo: O servidor atendeu à solicitação, mas não precisa retornar um corpo de entidade e pode querer retornar metainformações atualizadas."},
    {MSG_CANNOT_LOAD_DCX, "Não é possível localizar DataControls.dcx, nenhum DataControls será localizado para este recurso"},
    {MSG_APPSCOPE_VARIABLE_WITH_NO_PCL, "Definindo uma variável com escopo na aplicação {0} que não suporta eventos de alteração de propriedade."},
    {MSG_C14N_DEFAULT_PASSWORD_RETURNED, "A senha padrão foi retornada."},
    {MSG_HTTP_STATUS_CODE_403_FORBIDDEN, "Código de Status HTTP 403 Proibido: O servidor entendeu a solicitação, mas se recusa a atendê-la. A autorização não ajudará e a solicitação NÃO DEVE ser repetida."},
    {MSG_DDC_REMOVE_CONTACT_INVOKED, "Remover operação de contato chamada com os parâmetros: aContact = {0}"},
    {MSG_INIT_ADFMF_FRAMEWORK, "Inicializado o Mobile Application Framework (obsoleto)"},
    {MSG_C14N_FAILED_TO_GET_IS_ENABLED, "Erro ao obter o valor da chave para {0}."},
    {MSG_INIT_ADFMF_DEPENDENT_LIBRARIES, "Inicializando as bibliotecas dependentes do Mobile Application Framework."},
    {MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER, "DataControl: {0} não pôde remover uma nova instância do provedor no conjunto de acessores"},
    {MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2, "Não é possível carregar as informações de bind de dados em nível de recurso."},
    {MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE, "Não é possível localizar o contexto de bind para o id do recurso: {0}."},
    {MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED, "Código de Status HTTP 402 Pagamento Obrigatório: Esse código é reservado para uso futuro."},
    {MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO, "Não é possível carregar as informações de bind de dados em nível de aplicação."},
    {MSG_DDC_WATCH_POSITION_INVOKED, "Monitorando posição atual do dispositivo com maximumAge={0}, timeout={1}, enableHighAccuracy={2}, watchID={3}, callback={4}"},
    {MSG_HTTP_STATUS_CODE_404_NOT_FOUND, "Código de Status HTTP 404 Não Encontrado: O servidor não encontrou algo que corresponda ao URI de Solicitação. Não há nenhuma indicação se a condição é temporária ou permanente."},
    {MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF, "Código de Status HTTP 416 Faixa Solicitada Não Satisfazível: Um servidor DEVE retornar uma resposta com esse código de status se uma solicitação incluiu um campo de cabeçalho de solicitação Range e a solicitação não incluiu um cabeçalho de solicitação If-Range."},
    {MSG_C14N_FAILED_TO_GET_KEY_VALUE, "Erro ao obter o valor da chave para o tipo de recurso = {0} / recurso = {1}."},
    {MSG_CANNOT_FIND_PROVIDER, "Não é possível localizar o provedor, não está propagando a atualização."},
    {MSG_DATAPROVIDER_NOT_GENERICTYPE, "DataProvider não é uma instância de GenericType"},
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""}
    };
    

    /**
     * ListResourceBundle declares getContents abstract, and the bundle machinery calls it to fill
     * its lookup; it is not meant to be called directly by code that only formats messages.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static array itself, shared by every instance of this bundle; the pairs are
        // read into ListResourceBundle's own lookup on first use, so rows must be complete and
        // non-null by then.
        return contents;
    }  
}
