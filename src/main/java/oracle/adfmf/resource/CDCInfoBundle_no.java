/*
 * Supplies Norwegian message patterns for log and error codes through Java's ResourceBundle
 * mechanism. The public string constants give symbolic names to codes of the form ADF-MF-40nnn,
 * and the contents table pairs each code with its Norwegian text, so callers hold a constant and
 * the bundle turns its code into text. ListResourceBundle calls getContents to build its key
 * lookup, so neither the constants nor the table rows need any order. Nothing here fills the
 * numbered placeholders such as {0}; the bundle hands back the raw pattern and formatting is up to
 * the caller.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _no suffix when the base name CDCInfoBundle in
 * this package is requested for the Norwegian language code no. Only getContents is overridden;
 * getString and getObject come from ListResourceBundle, which falls back to parent bundles and
 * throws MissingResourceException when no bundle in the chain has the key.
 */
public class CDCInfoBundle_no extends ListResourceBundle
{
  /**
   * Key ADF-MF-40148; its text says display-file was started and prints fileURL as {0} and
   * headerText as {1}, so callers must pass arguments in that order.
   */
  public static final String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
  /**
   * Key ADF-MF-40120; the text says the master provider for a create/insert-row operation could
   * not be found, with the iterator ID in {0}.
   */
  public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE = "ADF-MF-40120";
  /**
   * Key ADF-MF-40137; the text reports that containerization platform {0} is not enabled.
   */
  public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED =
    "ADF-MF-40137";
  /**
   * Key ADF-MF-40105, the status-502 text. None of the HTTP status texts in this bundle contains a
   * placeholder, so callers pass no arguments for them.
   */
  public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY =
    "ADF-MF-40105";
  /**
   * Key ADF-MF-40007; the text reports an exception while resolving variable {0}, with the
   * exception text in {1}. The related key ADF-MF-40006 takes only the variable name.
   */
  public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
  /**
   * Key ADF-MF-40069, the fixed status-100 Continue text.
   */
  public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE =
    "ADF-MF-40069";
  /**
   * Key ADF-MF-40121; the text says the index of the row just created and inserted into the parent
   * collection could not be found, with the iterator ID in {0}.
   */
  public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW =
    "ADF-MF-40121";
  public static final String MSG_HTTP_STATUS_CODE_201_CREATED =
    "ADF-MF-40072";
  public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT =
    "ADF-MF-40084";
  /**
   * Key ADF-MF-40017; the text logs that contact creation started and prints the contact as {0}
   * (aContact). The update and remove contact messages use the same one-argument pattern.
   */
  public static final String MSG_DDC_CREATE_CONTACT_INVOKED =
    "ADF-MF-40017";
  /**
   * Key ADF-MF-40001; the text says the file named in {0} in the application metadata directory
   * could not be loaded.
   */
  public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
  /**
   * Key ADF-MF-40131; the text names the property in {0} and the exception in {1}.
   */
  public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE =
    "ADF-MF-40131";
  public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED =
    "ADF-MF-40142";
  /**
   * Key ADF-MF-40004, which speaks of {1} parameters in plural. MSG_CHECK_IMPL_2 uses
   * ADF-MF-40005, which speaks of a single {1} parameter. Both put the implementation name in {0}.
   */
  public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
  /**
   * Key ADF-MF-40132; the text reports an error fetching resource enablement, with detail in {0}.
   */
  public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED =
    "ADF-MF-40132";
  /**
   * Key ADF-MF-40008; a fixed setContext text saying the feature has no binding context, with no
   * placeholder.
   */
  public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE =
    "ADF-MF-40008";
  public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY =
    "ADF-MF-40079";
  public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS =
    "ADF-MF-40029";
  public static final String MSG_HTTP_STATUS_CODE_200_OK = 
    "ADF-MF-40071";
  /**
   * Key ADF-MF-40117; the text says the DataControl collection named in {0} is already empty.
   */
  public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY =
    "ADF-MF-40117";
  /**
   * Key ADF-MF-40128; the text prints the containerization platform name as {0}.
   */
  public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
  public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
  /**
   * Key ADF-MF-40147; the text says the password for user name {0}, stored under
   * adfCredentialStoreKey {1}, was removed from the credential store. The user name must come
   * first.
   */
  public static final String PASSWORD_CLEARED = "ADF-MF-40147";
  /**
   * Key ADF-MF-40006, prefixed EL: in its text, taking only the variable name in {0}.
   */
  public static final String MSG_CANNOT_RESOLVE_VARIABLE =
    "ADF-MF-40006";
  /**
   * Key ADF-MF-40009; the text says no registered page definition exists for path {0}, so the
   * container is not loaded and bindings are not resolved in that context.
   */
  public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH =
    "ADF-MF-40009";
  public static final String MSG_UNRECOGNIZED_BINDING_TYPE =
    "ADF-MF-40044";
  /**
   * Key ADF-MF-40097, the fixed status-412 text.
   */
  public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED =
    "ADF-MF-40097";
  public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
  public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
  public static final String MSG_DDC_UPDATE_CONTACT_INVOKED =
    "ADF-MF-40015";
  /**
   * Key ADF-MF-40122; a fixed text saying that a provider change event is changing the structure
   * of a collection backing a BeanDC methodIterator, and that behaviour is undefined unless the
   * matching methodAction runs again.
   */
  public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR =
    "ADF-MF-40122";
  public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR =
    "ADF-MF-40103";
  public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED =
    "ADF-MF-40140";
  public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED =
    "ADF-MF-40096";
  /**
   * Key ADF-MF-40049; the text says feature argument {0} is faulty and is skipped.
   */
  public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
  public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT =
    "ADF-MF-40077";
  /**
   * Key ADF-MF-40051, the application-level binding registry named in {0}. The keys ADF-MF-40051
   * to 40054 split into registry-level texts that take a name (40051, 40053) and binding-info
   * texts with no placeholder (40052, 40054).
   */
  public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY =
    "ADF-MF-40051";
  /**
   * Key ADF-MF-40144; the library name in this text is fixed as libvmchannel inside
   * System.loadLibrary(...), and only the exception detail varies, in {0}.
   */
  public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB =
    "ADF-MF-40144";
  /**
   * Key ADF-MF-40064, pattern "Applikasjonen har {0} funksjoner". If a caller formats it with
   * java.text.MessageFormat and the argument 3, the result is "Applikasjonen har 3 funksjoner".
   */
  public static final String MSG_APP_HAS_NUM_FEATURES =
    "ADF-MF-40064";
  /**
   * Key ADF-MF-40065; a fixed text saying the feature context manager was not started because no
   * features were needed.
   */
  public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED =
    "ADF-MF-40065";
  /**
   * Key ADF-MF-40030; the text wraps the received value {0} in square brackets after the
   * GenericInvokeResponseHandler.process name.
   */
  public static final String MSG_GIRH_PROCESS_METHOD =
    "ADF-MF-40030";
  public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE =
    "ADF-MF-40091";
  public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY =
    "ADF-MF-40083";
  public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER =
    "ADF-MF-40055";
  /**
   * Key ADF-MF-40074, the fixed status-203 text.
   */
  public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE =
    "ADF-MF-40074";
  public static final String MSG_SETCONTEXT =
    "ADF-MF-40037";
  /**
   * Key ADF-MF-40156; the text names the unreadable file or folder in {0} and warns that the
   * application may fail to load after a version is activated through the configuration service.
   * The stored value ends with a space.
   */
  public static final String WARN_CS_FAILED_TO_READ_FILE =
    "ADF-MF-40156";
  public static final String MSG_CANNOT_LOCATE_VARIABLE_ID =
    "ADF-MF-40048";
  public static final String MSG_CANNOT_RESOLVE_PROPERTY =
    "ADF-MF-40060";
  public static final String MSG_ERR_SETTING_VARIABLE =
    "ADF-MF-40047";
  public static final String MSG_BAD_CLASS_PATH =
    "ADF-MF-40050";
  public static final String MSG_CANNOT_SET_RETURN_VAR =
    "ADF-MF-40113";
  /**
   * Key ADF-MF-40042; the text says the feature context tied to channel CH = {0} could not be
   * obtained.
   */
  public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT =
    "ADF-MF-40042";
  public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES =
    "ADF-MF-40078";
  public static final String MSG_NO_VARIABLEITER_DECLARED =
    "ADF-MF-40112";
  /**
   * Key ADF-MF-40114, one of three DataControl texts (40114, 40115, 40116) for failing to create,
   * insert or remove a provider instance. Each takes the DataControl in {0}.
   */
  public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER =
    "ADF-MF-40114";
  public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG =
    "ADF-MF-40099";
  /**
   * Key ADF-MF-40155; the text reports a security configuration error where the web service cannot
   * read credentials from the store, with the request in {0}. The stored value ends with a space.
   */
  public static final String EXC_FAILED_SETTING_CONN_SECURITY =
    "ADF-MF-40155";
  /**
   * Key ADF-MF-40024; the text names the key in {0} that something tried to override in an
   * immutable cache.
   */
  public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE =
    "ADF-MF-40024";
  /**
   * Key ADF-MF-40109; a fixed text saying the order of provider change events could not be
   * determined and the current value is fetched instead.
   */
  public static final String MSG_AMBIGUOUS_PCE_ORDER =
    "ADF-MF-40109";
  public static final String MSG_C14N_NO_PLATFORM =
    "ADF-MF-40125";
  /**
   * Key ADF-MF-40126; a fixed text about an exception caught while getting the c14n password.
   */
  public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION =
    "ADF-MF-40126";
  /**
   * Key ADF-MF-40143; a fixed text saying a flush request is ignored because the method is valid
   * only on background threads.
   */
  public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
  /**
   * Key ADF-MF-40115, the insert case of the provider-instance texts, with the DataControl in {0}.
   */
  public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER =
    "ADF-MF-40115";
  /**
   * Key ADF-MF-40026; the text names the unknown preference in {0} and says null was returned.
   */
  public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
  public static final String MSG_UNREGISTERING_BEANDEFS =
    "ADF-MF-40036";
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE =
    "ADF-MF-40150";
  /**
   * Key ADF-MF-40058; a fixed text saying no named key attribute could be read, so a generated
   * index is used as the key.
   */
  public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
  /**
   * Key ADF-MF-40043; the text names the AttributeBinding ID in {0} and says only its first
   * declared attribute is bound.
   */
  public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES =
    "ADF-MF-40043";
  /**
   * Key ADF-MF-40153; the text says sync is on and REST calls go through SyncHttpConnection. Its
   * counterpart MSG_SYNC_DISABLED (ADF-MF-40154) names the standard HttpConnection.
   */
  public static final String MSG_SYNC_ENABLED =
    "ADF-MF-40153";
  public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
  /**
   * Key ADF-MF-40123. Its pattern uses {0}, {2} and {3} but never {1}, so the argument a caller
   * passes in position 1 is not printed; seed and defaultPassword are shown as a literal dash.
   */
  public static final String MSG_C14N_INVOKED =
    "ADF-MF-40123";
  /**
   * Key ADF-MF-40021; the text prints maximumAge {0}, timeout {1} and enableHighAccuracy {2}.
   * MSG_DDC_WATCH_POSITION_INVOKED uses the same first three positions and adds watchID {3} and
   * callback {4}.
   */
  public static final String MSG_DDC_GET_CURRENT_POS_INVOKED =
    "ADF-MF-40021";
  public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED =
    "ADF-MF-40092";
  /**
   * Key ADF-MF-40053; the text names the feature-level binding registry that could not be found or
   * loaded in {0}.
   */
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO =
    "ADF-MF-40053";
  /**
   * Key ADF-MF-40010, pattern "Behandler {1}-forespørsel for {0}." Position {1} is printed first,
   * so with arguments ("svc", "GET") the text reads "Behandler GET-forespørsel for svc."
   */
  public static final String MSG_PROCESSING_WS_REQUEST = "ADF-MF-40010";
  public static final String MSG_ENCRYPTED_OUTPUTSTREAM_CREATED =
    "ADF-MF-40139";
  public static final String MSG_CREATING_JAVABEANOBJECT =
    "ADF-MF-40028";
  public static final String MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED =
    "ADF-MF-40082";
  public static final String MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE =
    "ADF-MF-40100";
  /**
   * Key ADF-MF-40067; the text says the DataControl with ID {0} could not be loaded.
   */
  public static final String MSG_CANNOT_FIND_DC_ID =
    "ADF-MF-40067";
  public static final String MSG_HTTP_STATUS_CODE_410_GONE =
    "ADF-MF-40095";
  public static final String MSG_RESETTING_FEATURE =
    "ADF-MF-40031";
  /**
   * Key ADF-MF-40119; the text prints the device time zone ID being set as {0}.
   */
  public static final String MSG_SETTING_DEVICE_TIME_ZONE =
    "ADF-MF-40119";
  /**
   * Key ADF-MF-40062; the text gives the reason the update could not be propagated in {0}.
   * MSG_CANNOT_FIND_PROVIDER covers the case where no provider is found, with no placeholder.
   */
  public static final String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE =
    "ADF-MF-40062";
  /**
   * Key ADF-MF-40127; a fixed text saying a password was set for the containerization platform.
   */
  public static final String MSG_C14N_PASSWORD_GEN_SUCCESS =
    "ADF-MF-40127";
  /**
   * Key ADF-MF-40027; the text prints bean name {0}, class {1} and scope {2}, in that order.
   */
  public static final String MSG_REGISTERED_BEAN_DEF =
    "ADF-MF-40027";
  public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED =
    "ADF-MF-40090";
  public static final String MSG_DDC_FIND_CONTACTS_INVOKED =
    "ADF-MF-40016";
  public static final String MSG_FOUND_AND_CLEARCONTEXT =
    "ADF-MF-40035";
  /**
   * Key ADF-MF-40111; the text prints the FeatureContext ID as {0} and its name as {1}.
   */
  public static final String MSG_CREATING_FC = "ADF-MF-40111";
  /**
   * Key ADF-MF-40040; the text prints the created channel as CH = {0}, matching the channel form
   * in ADF-MF-40041 and 40042.
   */
  public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
  /**
   * Key ADF-MF-40063; a fixed start-up text. MSG_INIT_ADFMF_FRAMEWORK uses ADF-MF-40039, whose
   * text carries a deprecated marker.
   */
  public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK =
    "ADF-MF-40063";
  public static final String MSG_FOUND_BINDINGCONTAINER =
    "ADF-MF-40038";
  public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT =
    "ADF-MF-40093";
  /**
   * Key ADF-MF-40129; the text prints the actual password length in {0} and states that 16 bytes
   * were expected.
   */
  public static final String MSG_C14N_PASSWORD_BAD_LENGTH =
    "ADF-MF-40129";
  /**
   * Key ADF-MF-40000; the text prints the rejected action attribute value in {0}.
   */
  public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
  /**
   * Key ADF-MF-40070; the text stored for this key describes status 101 Switching Protocols.
   */
  public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS =
    "ADF-MF-40070";
  /**
   * Key ADF-MF-40013; the text says processing of web service request {0} is complete.
   */
  public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
  public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM =
    "ADF-MF-40138";
  /**
   * Key ADF-MF-40152; the text names the path {0} from which an AMX file could not be loaded.
   */
  public static final String WARN_CANNOT_LOAD_AMX =
    "ADF-MF-40152";
  public static final String MSG_SYNC_DISABLED =
    "ADF-MF-40154";
  /**
   * Key ADF-MF-40023; the text prints the received position update as {0} and the watchID whose
   * callback is starting as {1}.
   */
  public static final String MSG_DDC_INVOKING_POSITION_CALLBACK =
    "ADF-MF-40023";
  public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED =
    "ADF-MF-40104";
  /**
   * Key ADF-MF-40146; the text says processing of {0} is complete.
   */
  public static final String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
  /**
   * Key ADF-MF-40014, the longest argument list here: quality {0}, destinationType {1}, sourceType
   * {2}, allowEdit {3}, encodingType {4}, targetWidth {5}, targetHeight {6}. Callers must pass all
   * seven in that order.
   */
  public static final String MSG_DDC_CAMERA_INVOKED =
    "ADF-MF-40014";
  public static final String MSG_RECEIVED_WS_SERVER_STATUS =
    "ADF-MF-40011";
  public static final String MSG_HTTP_STATUS_CODE_202_ACCEPTED =
    "ADF-MF-40073";
  public static final String MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED =
    "ADF-MF-40102";
  public static final String MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED =
    "ADF-MF-40086";
  public static final String MSG_HTTP_STATUS_CODE_302_FOUND =
    "ADF-MF-40080";
  public static final String MSG_HTTP_STATUS_CODE_409_CONFLICT =
    "ADF-MF-40094";
  /**
   * Key ADF-MF-40145; the text puts the device time zone in parentheses as {0} and the error
   * detail as {1}.
   */
  public static final String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE =
    "ADF-MF-40145";
  public static final String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE =
    "ADF-MF-40106";
  /**
   * Key ADF-MF-40025; the pattern is just "Throwable: {0}".
   */
  public static final String MSG_THROWABLE_MSG =
    "ADF-MF-40025";
  public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED =
    "ADF-MF-40020";
  /**
   * Key ADF-MF-40002; the text puts the caller or context in {0} and the method whose invoker came
   * back null in {1}.
   */
  public static final String MSG_CANNOT_CREATE_INVOKER =
    "ADF-MF-40002";
  /**
   * Key ADF-MF-40068; the text names the DataControl ID in {0} and the method it could not execute
   * in {1}.
   */
  public static final String MSG_DC_METHOD_NOT_EXECUTED =
    "ADF-MF-40068";
  public static final String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST =
    "ADF-MF-40085";
  public static final String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
  public static final String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT =
    "ADF-MF-40076";
  public static final String MSG_ATTEMPTING_RESOLVE_IN_VE =
    "ADF-MF-40033";
  /**
   * Key ADF-MF-40059, with three arguments: the step count {0}, the current index {1} and the
   * total row count {2}. Arguments (5, 8, 10) give "Kan ikke navigere 5 posisjoner fra den
   * gjeldende indeksen, 8. Totalt antall rader er 10".
   */
  public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
  public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED =
    "ADF-MF-40108";
  public static final String MSG_C14N_SAVED_PASSWORD_RETURNED =
    "ADF-MF-40135";
  /**
   * Key ADF-MF-40151; the text reports an invalid target feature named in {0}.
   */
  public static final String WARN_INVALID_DST =
    "ADF-MF-40151";
  /**
   * Key ADF-MF-40041; the text prints the channel as CH = {0} followed by a slash and {1}.
   */
  public static final String MSG_START_LISTEN_ON_CHANNEL =
    "ADF-MF-40041";
  /**
   * Key ADF-MF-40019; the text says a contact's instant-messaging entries are not supported and
   * lists the dropped values in {0}.
   */
  public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED =
    "ADF-MF-40019";
  /**
   * Key ADF-MF-40118; the text names the methodIterator in {0} and says bindings tied to it
   * evaluate to empty.
   */
  public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER =
    "ADF-MF-40118";
  /**
   * Key ADF-MF-40056; the file name DataBindings.cpx is fixed in the text, so it takes no
   * argument. MSG_CANNOT_LOAD_DCX (ADF-MF-40057) does the same for DataControls.dcx.
   */
  public static final String MSG_CANNOT_LOAD_CPX =
    "ADF-MF-40056";
  public static final String MSG_HTTP_STATUS_CODE_303_SEE_OTHER =
    "ADF-MF-40081";
  public static final String MSG_C14N_INVOKED_WITH_KEY =
    "ADF-MF-40124";
  public static final String MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT =
    "ADF-MF-40107";
  public static final String MSG_ENCRYPTED_INPUTSTREAM_CREATED =
    "ADF-MF-40141";
  /**
   * Key ADF-MF-40136, one of three fixed password-source texts along with 40134 (default password)
   * and 40135 (saved password), none with placeholders.
   */
  public static final String MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED =
    "ADF-MF-40136";
  public static final String MSG_ATTEMPTING_RESOLVE =
    "ADF-MF-40032";
  public static final String MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE =
    "ADF-MF-40098";
  public static final String MSG_HTTP_STATUS_CODE_204_NO_CONTENT =
    "ADF-MF-40075";
  public static final String MSG_CANNOT_LOAD_DCX =
    "ADF-MF-40057";
  /**
   * Key ADF-MF-40110; the text names in {0} an application-scope variable that does not support
   * property change events.
   */
  public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL =
    "ADF-MF-40110";
  public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED =
    "ADF-MF-40134";
  public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN =
    "ADF-MF-40088";
  public static final String MSG_DDC_REMOVE_CONTACT_INVOKED =
    "ADF-MF-40018";
  public static final String MSG_INIT_ADFMF_FRAMEWORK =
    "ADF-MF-40039";
  /**
   * Key ADF-MF-40133; its text reports an error getting the key value for {0}.
   */
  public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED =
    "ADF-MF-40133";
  /**
   * Key ADF-MF-40149, logged when dependent library set-up begins. Its partner
   * MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE (ADF-MF-40150) reports completion. Neither takes
   * an argument.
   */
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES =
    "ADF-MF-40149";
  public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER =
    "ADF-MF-40116";
  /**
   * Key ADF-MF-40054, the fixed feature-level binding-info text with no placeholder.
   */
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 =
    "ADF-MF-40054";
  public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE =
    "ADF-MF-40066";
  public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED =
    "ADF-MF-40087";
  /**
   * Key ADF-MF-40052, the fixed application-level binding-info text with no placeholder.
   */
  public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO =
    "ADF-MF-40052";
  public static final String MSG_DDC_WATCH_POSITION_INVOKED =
    "ADF-MF-40022";
  public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND =
    "ADF-MF-40089";
  public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF =
    "ADF-MF-40101";
  /**
   * Key ADF-MF-40130; the text prints resource type as {0} and resource as {1}, separated by a
   * slash.
   */
  public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE =
    "ADF-MF-40130";
  public static final String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
  /**
   * Key ADF-MF-40045; a fixed text saying the DataProvider is not a GenericType instance.
   */
  public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE =
    "ADF-MF-40045";

  /**
   * Rows of {key, value} pairs that ListResourceBundle reads in getContents. Each key must be a
   * String and neither element may be null, or building the lookup fails. Row order does not
   * matter because lookup goes through a map, and if a key were repeated the later row would win.
   * One row is keyed by a logging class name rather than an ADF-MF code, and no constant above
   * refers to it. Values keep their exact text, trailing spaces included.
   */
  static final Object[][] contents =
  {
    {"ADF-MF-40048",
     "Finner ikke identifikatoren for variabelen {0}, i omfanget {1}"},
{"ADF-MF-40036", "Avregistrerer bønnedefinisjoner: {0}"},
{"ADF-MF-40105",
"HTTP-statuskode 502 Ugyldig innfallsport: Mens tjeneren fungerte som en innfallsport eller proxy, mottok den et ugyldig svar fra oppstrømstjeneren den hadde tilgang til under forsøket på å utføre forespørselen."},
{"ADF-MF-40000", "Handlingsattributtet var en ugyldig verdi: {0}"},
{"ADF-MF-40088",
"HTTP-statuskode 403 Forbudt: Tjeneren forstod forespørselen, men nekter å utføre den. Autorisasjon vil ikke hjelpe, og forespørselen BØR IKKE gjentas."},
{"ADF-MF-40121",
"Finner ikke indeksen for raden som nettopp ble opprettet og satt inn i den overordnede samlingen, på iterator-ID-en {0}"},
{"ADF-MF-40076",
"HTTP-statuskode 205 Tilbakestill innhold: Tjeneren har utført forespørselen, og brukeragenten BØR tilbakestille dokumentvisningen som gjorde at forespørselen ble sendt."},
{"ADF-MF-40024", "Prøver å overstyre nøkkelen {0} i en uforanderlig hurtigbuffer"},
{"ADF-MF-40145", "Kan ikke angi tidssone fra enheten ({0}): {1}"},
{"ADF-MF-40012", "Kaller SOAP-forespørsel for {0} på {1}"},
{"ADF-MF-40133", "Feil ved henting av nøkkelverdi for {0}."},
{"ADF-MF-40040", "Opprettet kanalen CH = {0}"},
{"ADF-MF-40064", "Applikasjonen har {0} funksjoner"},
{"ADF-MF-40052", "Kan ikke laste databindingsinformasjon på applikasjonsnivå."},
{"ADF-MF-40080",
"HTTP-statuskode 302 Funnet: Den forespurte ressursen ligger midlertidig under en annen URI. Ettersom omdirigeringen kan bli endret ved behov, BØR klienten fortsette å bruke forespørsels-URI-en for fremtidige forespørsler. "},
{"ADF-MF-40092",
"HTTP-statuskode 407 Autentisering av proxy er nødvendig: Denne koden ligner på 401 (Uautorisert), men den angir at klienten først må autentisere seg selv med proxyen."},
{"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
{"ADF-MF-40008", "setContext: Det finnes ingen bindingskontekst for denne funksjonen"},
{"ADF-MF-40129", "Det genererte passordet har feil lengde: {0}. Forventet 16 byte."},
{"ADF-MF-40117", "DataControl: {0}-samlingen er allerede tom."},
{"ADF-MF-40059",
"Kan ikke navigere {0} posisjoner fra den gjeldende indeksen, {1}. Totalt antall rader er {2}"},
{"ADF-MF-40047", "Unntak ved angivelse av variabelen {0}: {1}"},
{"ADF-MF-40116",
"DataControl: {0} kunne ikke fjerne en ny leverandørforekomst fra den tilhørende aksessorsamlingen"},
{"ADF-MF-40104",
"HTTP-statuskode 501 Ikke implementert: Tjeneren støtter ikke funksjonaliteten som er nødvendig for å utføre forespørselen."},
{"ADF-MF-40011", "Web-tjenesten returnerte statusen {0}"},
{"ADF-MF-40099",
"HTTP-statuskode 414 Forespørsels-URI-en er for stor: Tjeneren nekter å betjene forespørselen fordi forespørsels-URI-en er større enn det tjeneren er villig til å tolke."},
{"ADF-MF-40132", "Feil ved henting av ressursaktivering, {0}."},
{"ADF-MF-40087",
"HTTP-statuskode 402 Betaling er nødvendig: Denne koden er reservert for fremtidig bruk."},
{"ADF-MF-40120",
"Finner ikke hovedleverandøren for operasjonen for opprettelse/innsetting av rad på iterator-ID-en {0}"},
{"ADF-MF-40035", "Fant konteksten og prøver nå å nullstille den."},
{"ADF-MF-40156",
"Kan ikke lese filen/mappen {0}. Hvis denne filen/mappen er nødvendig for rammeverket, kan det hindre applikasjonen i å lastes etter at en versjon er aktivert via konfigurasjonstjenesten "},
{"ADF-MF-40023", "Mottok plasseringsoppdateringen {0}, starter tilbakekall for watchID: {1}"},
{"ADF-MF-40144", "Unntak - System.loadLibrary(libvmchannel): {0}"},
{"ADF-MF-40051", "Kan ikke finne eller laste databindingsregisteret {0} på applikasjonsnivå"},
{"ADF-MF-40075",
"HTTP-statuskode 204 Ikke noe innhold: Tjeneren har utført forespørselen, men den trenger ikke å returnere en entitetshoveddel, og den kan ønske å returnere oppdatert metainformasjon."},
{"ADF-MF-40063", "Initialiserer mobilapplikasjonsrammeverk"},
{"ADF-MF-40091",
"HTTP-statuskode 406 Ikke gyldig: Ressursen som er identifisert av forespørselen, er bare i stand til å generere svarentiteter som har innholdskjennetegn som ikke er akseptable i henhold til aksepthodene som er sendt i forespørselen."},
{"ADF-MF-40019",
"Direktemeldingsoppføringene til kontakten støttes ikke i denne versjonen. Direktemeldingsverdier: {0}"},
{"ADF-MF-40007", "Unntak ved tolking av variabelen {0}: {1}"},
{"ADF-MF-40128", "Plattform for pakking i beholder: {0}"},
{"ADF-MF-40103",
"HTTP-statuskode 500 Intern tjenerfeil: Tjeneren oppdaget en uventet tilstand som hindret den i å utføre forespørselen."},
{"ADF-MF-40058",
"Kan ikke lese et navngitt nøkkelattributt, bruker en generert indeks som nøkkel"},
{"ADF-MF-40006", "EL: Kan ikke løse variabelen {0}"},
{"ADF-MF-40127", "Passord angitt for plattform for pakking i beholder"},
{"ADF-MF-40115",
"DataControl: {0} kunne ikke sette inn en ny leverandørforekomst i den tilhørende aksessorsamlingen"},
{"ADF-MF-40022",
"Overvåker enhetens gjeldende posisjon med maximumAge = {0}, timeout = {1}, enableHighAccuracy = {2}, watchID = {3}, callback = {4}"},
{"ADF-MF-40143",
"Forespørsel om tømming ignoreres. Denne metoden er bare gyldig på bakgrunnstråder."},
{"ADF-MF-40010", "Behandler {1}-forespørsel for {0}."},
{"ADF-MF-40098",
"HTTP-statuskode 413 Forespørselsentiteten er for stor: Tjeneren nekter å behandle en forespørsel fordi forespørselsenheten er større enn det tjeneren er villig til eller i stand til å behandle."},
{"ADF-MF-40131", "Feil ved henting av egenskapen {0}. Unntak: {1}."},
{"ADF-MF-40046", "Feil ved angivelse av attributtet {0}"},
{"ADF-MF-40034", "Prøver å nullstille konteksten"},
{"ADF-MF-40155",
"Sikkerhetskonfigurasjonsfeil. WS kan ikke hente påloggingsinformasjon fra lageret. Forespørsel: {0} "},
{"ADF-MF-40062", "Kan ikke overføre oppdateringen på grunn av {0}"},
{"ADF-MF-40050", "Ugyldig klassebane: {0}"},
{"ADF-MF-40086",
"HTTP-statuskode 401 Uautorisert: Forespørselen forutsetter brukerautentisering. Svaret MÅ inkludere et hodefelt for WWW-autentisering med et identifiseringsspørsmål som gjelder for den forespurte ressursen. Klienten KAN gjenta forespørselen med et passende hodefelt for autorisasjon."},
{"ADF-MF-40074",
"HTTP-statuskode 203 Ikke-autoritative opplysninger: Det er ikke nødvendig å bruke denne svarkoden, og den skal bare brukes når svaret ellers ville være 200 (OK)."},
{"ADF-MF-40090",
"HTTP-statuskode 405 Metoden er ikke tillatt: Metoden som er angitt i forespørselslinjen, er ikke tillatt for ressursen som er identifisert av forespørsels-URI-en. Svaret MÅ inkludere et Tillat-hode med en liste over gyldige metoder for den forespurte ressursen."},
{"ADF-MF-40018", "Fjerning av kontaktperson er startet med parametre: aContact = {0}"},
{"ADF-MF-40139", "Kryptert utdatastrøm ble opprettet."},
{"ADF-MF-40114", "DataControl: {0} kunne ikke opprette en ny leverandørforekomst"},
{"ADF-MF-40069",
"HTTP-statuskode 100 Fortsett: Klienten BØR fortsette med forespørselen. Klienten BØR fortsette ved å sende resten av forespørselen eller, hvis forespørselen allerede er fullført, ignorere dette svaret."},
{"ADF-MF-40102",
"HTTP-statuskode 417 Forventning mislyktes: Forventningen som er angitt i et Forvent-forespørselshodefelt, kunne ikke oppfylles av tjeneren, eller, hvis tjeneren er en proxy, tjeneren har utvetydig bevis for at forespørselen ikke kunne oppfylles av tjeneren i neste hopp."},
{"ADF-MF-40017", "Opprettelse av kontaktperson er startet med parametre: aContact = {0}"},
{"ADF-MF-40138", "Det oppstod et unntak ved henting av C14N-plattform: {0} {1}."},
{"ADF-MF-40005", "Kontroller implementeringen av {0} med en {1}-parameter."},
{"ADF-MF-40126", "Fanget opp unntak ved henting av c14n-passord."},
{"ADF-MF-40033", "Prøver å tolke {0} i verdiuttrykket {1}"},
{"ADF-MF-40154", "Synkronisering er deaktivert - kall til REST-Web-tjenesten utføres via standard HttpConnection"},
{"ADF-MF-40021",
"Henter enhetens gjeldende posisjon med maximumAge = {0}, timeout = {1}, enableHighAccuracy = {2}"},
{"ADF-MF-40142", "Opprinnelig (ikke-kryptert) inndatastrøm ble returnert."},
{"ADF-MF-40057", "Finner ikke DataControls.dcx, ingen DataControls lastes for denne funksjonen"},
{"ADF-MF-40045", "DataProvider er ikke en forekomst av GenericType"},
{"ADF-MF-40073",
"HTTP-statuskode 202 Godtatt: Forespørselen er godtatt for behandling, men behandlingen er ikke fullført."},
{"ADF-MF-40061", "Finner ikke leverandøren, overfører ikke oppdateringen."},
{"ADF-MF-40097",
"HTTP-statuskode 412 Forhåndsbetingelsen mislyktes: Forhåndsbetingelsen som er angitt i ett eller flere av forespørselshodefeltene, ble evaluert til usann da den ble testet på tjeneren."},
{"ADF-MF-40130", "Feil ved henting av nøkkelverdi for ressurstype = {0} / ressurs = {1}."},
{"ADF-MF-40085",
"HTTP-statuskode 400 Ugyldig forespørsel: Tjeneren forstod ikke forespørselen på grunn av misformet syntaks. Klienten BØR IKKE gjenta forespørselen uten endringer."},
{"ADF-MF-40029", "Registrerer {0}s {1}-operasjoner."},
{"ADF-MF-40004", "Kontroller implementeringen av {0} med {1} parametre."},
{"ADF-MF-40125", "Finner ingen plattform for pakking i beholder."},
{"ADF-MF-40113", "Kan ikke angi returverdivariabelen, {0}, i bindingsbeholderen {1}"},
{"ADF-MF-40028", "Oppretter {0}"},
{"ADF-MF-40149", "Initialiserer de avhengige bibliotekene for mobilapplikasjonsrammeverket."},
{"ADF-MF-40016", "Søk etter kontaktpersoner er startet med parametre: contactFields = {0}, filter = {1}, multiple = {2}"},
{"ADF-MF-40137", "Plattform for pakking i beholder, {0} - ikke aktivert."},
{"ADF-MF-40044", "Ukjent pagedef-bindingstype: {0}"},
{"ADF-MF-40032", "Prøver å tolke {0}"},
{"ADF-MF-40153", "Synkronisering er aktivert - kall til REST-Web-tjenesten utføres via SyncHttpConnection"},
{"ADF-MF-40068", "DataControl med ID-en {0} kan ikke utføre metoden {1}."},
{"ADF-MF-40101",
"HTTP-statuskode 416 Forespurt intervall kan ikke oppfylles: En tjener BØR returnere et svar med denne statuskoden hvis en forespørsel inkluderte et forespørselshodefelt for intervall og forespørselen ikke inkluderte et forespørselshodefelt for If-intervall."},
{"ADF-MF-40056", "Finner ikke DataBindings.cpx, ingen bindinger lastes for denne funksjonen"},
{"ADF-MF-40084",
"HTTP-statuskode 307 Midlertidig omdirigering: Den forespurte ressursen ligger midlertidig under en annen URI."},
{"ADF-MF-40072",
"HTTP-statuskode 201 Opprettet: Forespørselen er utført, og den resulterte i at en ny ressurs ble opprettet."},
{"ADF-MF-40020", "Henter alle statiske, uforanderlige enhetsegenskaper"},
{"ADF-MF-40141", "Kryptert inndatastrøm ble opprettet."},
{"ADF-MF-40096",
"HTTP-statuskode 411 Lengde må angis: Tjeneren nekter å akseptere forespørselen uten en definert innholdslengde."},
{"ADF-MF-40060", "Kan ikke tolke egenskapen {0}"},
{"ADF-MF-40109",
"Dataendringsbehandling: kan ikke fastsette rekkefølgen for leverandørendringshendelsene, prøver å hente gjeldende verdi."},
{"ADF-MF-40015", "Oppdatering av kontaktperson er startet med parametre: aContact = {0}"},
{"ADF-MF-40136", "Passord for plattform for pakking i beholder ble returnert."},
{"ADF-MF-40003", "Evaluert parameter som skal sendes til aktivator - verdi: {0}"},
{"ADF-MF-40124", "Startet med nøkkel:{0} seed:-"},
{"ADF-MF-40039", "Initialiserer mobilapplikasjonsrammeverket (frarådet)"},
{"ADF-MF-40027", "Registrerte bønnedefinisjon - navn: {0}, klasse: {1}, omfang: {2}"},
{"ADF-MF-40148", "Vis fil er startet med parametre: fileURL = {0}, headerText = {1}"},
{"ADF-MF-40055", "Feil ved angivelse av funksjonsklasselasteren {0}"},
{"ADF-MF-40043",
"AttributeBinding med ID-en {0} - binder til flere attributter, men dette støttes for tiden ikke. Bare det første deklarerte attributtet bindes"},
{"ADF-MF-40079",
"HTTP-statuskode 301 Flyttet for godt: Den forespurte ressursen er tilordnet en ny varig URI, og eventuelle fremtidige referanser til denne ressursen BØR bruke en av de returnerte URI-ene."},
{"ADF-MF-40112", "Ingen variableIterator ble deklarert for metoderesultatet i bindingsbeholderen {0}"},
{"ADF-MF-40067", "Kan ikke laste DataControl med ID-en {0}."},
{"ADF-MF-40100",
"HTTP-statuskode 415 Medietypen støttes ikke: Tjeneren nekter å betjene forespørselen fordi forespørselens entitet har et format som ikke støttes av den forespurte ressursen for den forespurte metoden."},
{"ADF-MF-40095",
"HTTP-statuskode 410 Borte: Den forespurte ressursen er ikke lenger tilgjengelig på tjeneren, og ingen adresse for videresending er kjent."},
{"ADF-MF-40083",
"HTTP-statuskode 305 Bruk proxy: Den forespurte ressursen MÅ nås gjennom proxyen som er angitt i feltet Plassering."},
{"ADF-MF-40031", "Tilbakestiller funksjonen {0}"},
{"ADF-MF-40152", "Kan ikke laste AMX-fil fra banen {0}"},
{"ADF-MF-40140", "Opprinnelig (ikke-kryptert) utdatastrøm ble returnert."},
{"ADF-MF-40071", "HTTP-statuskode 200 OK: Forespørselen var vellykket."},
{"ADF-MF-40108",
"HTTP-statuskode 505 HTTP-versjonen støttes ikke: Tjeneren støtter ikke, eller nekter å støtte, HTTP-protokollversjonen som ble brukt i forespørselsmeldingen."},
{"ADF-MF-40026", "Ukjent preferanse: {0}, returnerte null"},
{"ADF-MF-40147", "Passordet for brukernavnet {0} som er lagret med adfCredentialStoreKey {1}, er fjernet fra lageret for påloggingsinformasjon."},
{"ADF-MF-40014", "Kamera er startet med quality = {0}, destinationType = {1}, sourceType = {2}, allowEdit = {3}, encodingType = {4}, targetWidth = {5}, targetHeight = {6}"},
{"ADF-MF-40135", "Lagret passord ble returnert."},
{"ADF-MF-40038", "Fant beholderkonteksten for kontekstnøkkelen {0}"},
{"ADF-MF-40066", "Finner ikke bindingskonteksten for funksjons-ID-en {0}."},
{"ADF-MF-40054", "Kan ikke laste databindingsinformasjon på funksjonsnivå."},
{"ADF-MF-40002", "{0} - forsøk på å opprette aktivator for metoden {1} returnerte null"},
{"ADF-MF-40123", "Startet med nøkkel:{0} seed:- resourceType:{2} resource:{3} defaultPassword:-"},
{"ADF-MF-40078",
"HTTP-status-kode 300 Flere valg: Den forespurte ressursen samsvarer med en hvilken som helst i et sett av fremstillinger."},
{"ADF-MF-40111", "Oppretter FeatureContext-ID-en {0}, navn: {1}"},
{"ADF-MF-40094",
"HTTP-statuskode 409 Konflikt: Forespørselen kunne ikke fullføres på grunn av en konflikt med ressursens gjeldende tilstand."},
{"ADF-MF-40042", "Kan ikke hente den tilknyttede funksjonskonteksten for kanalen CH = {0}"},
{"ADF-MF-40030", "GenericInvokeResponseHandler.process-metode mottatt: [{0}]"},
{"ADF-MF-40151", "Ugyldig målfunksjon, {0}"},
{"ADF-MF-40082",
"HTTP-statuskode 304 Ikke endret: Hvis klienten har utført en betinget GET-forespørsel og tilgang gis, men dokumentet ikke er endret, BØR tjeneren svare med denne statuskoden."},
{"ADF-MF-40070",
"HTTP-statuskode 101 Bytter protokoller: Tjeneren bytter protokoller til dem som er definert av svarets hodefelt for oppgradering, rett etter den tomme linjen som avslutter 101-svaret."},
{"ADF-MF-40107",
"HTTP-statuskode 504 Tidsavbrudd for innfallsport: Mens den fungerte som en innfallsport eller som en proxy, mottok ikke tjeneren et svar i rett tid fra oppstrømstjeneren som er angitt av URI-en."},
{"ADF-MF-40119", "Angir tidssone-ID for enhet: {0}"},
{"ADF-MF-40037", "sett kontekst til {0}."},
{"ADF-MF-40025", "Throwable: {0}"},
{"ADF-MF-40146", "Behandling av {0} er fullført."},
{"ADF-MF-40049", "Problem med funksjonsargumentet {0}, hoppes over ..."},
{"ADF-MF-40077",
"HTTP-statuskode 206 Delvis innhold: Tjeneren har utført den delvise GET-forespørselen for ressursen. Forespørselen MÅ ha inkludert et intervallhodefelt som angir ønsket intervall, og KAN ha inkludert et hodefelt for If-intervall som gjør forespørselen betinget."},
{"ADF-MF-40110", "Definerer en variabel med applikasjonsomfang, {0}, som ikke støtter egenskapsendringshendelser."},
{"ADF-MF-40065", "Funksjonskontekstleder ble _IKKE_ startet på grunn av at ingen funksjoner var nødvendige."},
{"ADF-MF-40013", "Behandlingen av Web-tjenesteforespørselen {0} er fullført"},
{"ADF-MF-40134", "Standardpassord ble returnert."},
{"ADF-MF-40001", "Kan ikke laste følgende fil i applikasjonsmetadatakatalogen: {0}"},
{"ADF-MF-40089",
"HTTP-statuskode 404 Ikke funnet: Tjeneren har ikke funnet noe som samsvarer med den angitte forespørsels-URI-en. Det er ikke gitt noen indikasjon om hvorvidt denne tilstanden er midlertidig eller varig."},
{"ADF-MF-40122",
"Prøver å endre strukturen på en støttet samling for BeanDC-methodIterator via en leverandørendringshendelse - dette kan forårsake udefinert virkemåte hvis tilsvarende methodAction ikke utføres på nytt"},
{"ADF-MF-40150", "De avhengige bibliotekene for mobilapplikasjonsrammeverket er initialisert."},
{"ADF-MF-40053", "Kan ikke finne eller laste databindingsregisteret {0} på funksjonsnivå"},
{"ADF-MF-40041", "Begynner å lytte på kanalen CH = {0} / {1}"},
{"ADF-MF-40093",
"HTTP-statuskode 408 Tidsavbrudd for forespørselen: Klienten produserte ikke en forespørsel innenfor den tiden som tjeneren ville vente. Klienten KAN gjenta forespørselen uten endringer når som helst senere."},
{"ADF-MF-40081",
"HTTP-statuskode 303 Se annet: Svaret på forespørselen finnes under en annen URI og BØR hentes ved hjelp av en GET-metode på den ressursen."},
{"ADF-MF-40118",
"Kan ikke laste tilknyttet methodAction-binding for methodIterator: {0}. Bindinger som er knyttet til denne iteratoren, evalueres til tomme."},
{"ADF-MF-40106",
"HTTP-statuskode 503 Tjenesten er utilgjengelig: Tjeneren er for tiden ikke i stand til å håndtere forespørselen på grunn av midlertidig overbelastning eller vedlikehold på tjeneren."},
{"ADF-MF-40009", "Finner ikke registrert sidedefinisjon for banen {0}. Beholderen lastes ikke, og bindinger løses ikke i denne konteksten."}
    };

  /**
   * ListResourceBundle calls this the first time a bundle instance needs a lookup and builds its
   * key map from the returned rows. After that, getString and handleGetObject read that map, not
   * this method.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the static table built once when the class is initialized, so every instance of this
    // bundle draws on the same rows.
    return contents;
  }
}
