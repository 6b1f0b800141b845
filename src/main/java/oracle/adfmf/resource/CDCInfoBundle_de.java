/*
 * Supplies German message texts keyed by ADF-MF message codes, for lookup through the standard
 * java.util.ResourceBundle machinery. Public String constants give names to the codes. The static
 * contents table pairs codes with German patterns, many of which carry numbered placeholders such
 * as {0}. ListResourceBundle calls getContents when the first lookup happens and answers later
 * getString or getObject calls from those pairs. By the usual ResourceBundle naming rule, asking
 * getBundle for base name oracle.adfmf.resource.CDCInfoBundle with a German locale selects this
 * class through its _de suffix.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written. handleGetObject and
 * getKeys come from the superclass, which answers from the pairs in contents. For a key missing
 * here it falls back to a parent bundle if one is set, and getString throws
 * MissingResourceException when no bundle in the chain has the key.
 */
public class CDCInfoBundle_de extends ListResourceBundle {
  /**
   * ResourceBundle.getBundle instantiates bundle classes by reflection through a public
   * no-argument constructor, so this constructor has to stay public and take no parameters. It
   * does no work, because the superclass loads the table lazily on the first lookup.
   */
  public CDCInfoBundle_de() {
  }
  /**
   * These constants name codes that are used as keys in contents. They are static final Strings
   * set from literals, so they are compile-time constants and their values are copied into every
   * class that references them. A changed value here is only seen by those classes after they are
   * rebuilt. A lookup returns whatever text contents pairs with the value, whatever the constant's
   * name says.
   */
  public static final String MSG_DDC_DISPLAY_FILE_INVOKED =
    "ADF-MF-40148";
  public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE =
    "ADF-MF-40120";
  public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED =
    "ADF-MF-40137";
  /**
   * The HTTP status constants name entries whose German text starts with the status number and a
   * translated phrase, then explains that status. This declaration list is not ordered by status,
   * but the codes in the table are: for example, 200 is ADF-MF-40071, 201 is 40072, and 502 is
   * 40105.
   */
  public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY =
    "ADF-MF-40105";
  /**
   * The text for ADF-MF-40007 takes two arguments separated by " : ". Formatted with
   * java.text.MessageFormat and the arguments "#{x}" and "NullPointerException", it yields
   * "Exception beim Auflösen von Variablen: #{x} : NullPointerException".
   */
  public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
  /**
   * The HTTP status texts contain no placeholders, so the string from getString can be shown as
   * is, without going through a formatter.
   */
  public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE =
    "ADF-MF-40069";
  public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW =
    "ADF-MF-40121";
  public static final String MSG_HTTP_STATUS_CODE_201_CREATED =
    "ADF-MF-40072";
  public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT =
    "ADF-MF-40084";
  /**
   * The contact operation texts, ADF-MF-40015, 40017 and 40018, print one argument after "aContact
   * = ". MessageFormat renders an ordinary object through its toString, and a null argument comes
   * out as the word null, so the logged text depends on how the contact type implements toString.
   */
  public static final String MSG_DDC_CREATE_CONTACT_INVOKED =
    "ADF-MF-40017";
  /**
   * The text for ADF-MF-40001 ends in a single {0}, which is filled with the argument at index 0,
   * here the name or path of the file that could not be loaded.
   */
  public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
  /**
   * The text for ADF-MF-40131 takes the property name at index 0 and the exception at index 1.
   * With MessageFormat an exception argument appears through its toString, which is normally the
   * class name followed by the exception message.
   */
  public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE =
    "ADF-MF-40131";
  public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED =
    "ADF-MF-40142";
  /**
   * MSG_CHECK_IMPL_1 and MSG_CHECK_IMPL_2 name two texts that differ only in grammatical number.
   * ADF-MF-40004 reads "mit {1}-Parametern", plural. ADF-MF-40005 reads "mit einem {1}-Parameter",
   * singular. Both put the implementation at index 0 and the parameter wording at index 1.
   */
  public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
  public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED =
    "ADF-MF-40132";
  /**
   * The text for ADF-MF-40008 starts with the literal prefix "setContext:" and takes no arguments.
   */
  public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE =
    "ADF-MF-40008";
  public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY =
    "ADF-MF-40079";
  public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS =
    "ADF-MF-40029";
  /**
   * Some texts, such as ADF-MF-40071, contain neither placeholders nor single quotes, so raw and
   * formatted output are identical.
   */
  public static final String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
  /**
   * The DataControl texts ADF-MF-40114, 40115, 40116 and 40117 all start with "DataControl: {0}".
   * They expect the data control's name or id at index 0 and name the failed create, insert or
   * remove step, or the already empty collection.
   */
  public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY =
    "ADF-MF-40117";
  /**
   * The containerization texts, ADF-MF-40123 to 40138, cover looking up the platform and its
   * password. Several of them carry a single {0}, such as the platform name here in 40128.
   */
  public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
  public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
  /**
   * The text for ADF-MF-40147 puts both arguments inside escaped double quotes. With MessageFormat
   * and the arguments "user1" and "key1", it reads: Das Kennwort für Benutzername "user1", das mit
   * adfCredentialStoreKey "key1" gespeichert wurde, wurde aus dem Zugangsdatenspeicher gelöscht.
   */
  public static final String PASSWORD_CLEARED = "ADF-MF-40147";
  public static final String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
  public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH =
    "ADF-MF-40009";
  public static final String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
  public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED =
    "ADF-MF-40097";
  public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
  public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
  public static final String MSG_DDC_UPDATE_CONTACT_INVOKED =
    "ADF-MF-40015";
  /**
   * The text for ADF-MF-40122 is a long warning with no arguments. It says that changing a
   * collection backed by a method iterator through a provider change event can give undefined
   * behaviour unless the matching methodAction runs again.
   */
  public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR =
    "ADF-MF-40122";
  public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR =
    "ADF-MF-40103";
  public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED =
    "ADF-MF-40140";
  public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED =
    "ADF-MF-40096";
  public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
  public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT =
    "ADF-MF-40077";
  public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY =
    "ADF-MF-40051";
  /**
   * The text for ADF-MF-40144 names the System.loadLibrary call and the library libvmchannel
   * literally. Only the exception detail at index 0 changes between uses.
   */
  public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB =
    "ADF-MF-40144";
  /**
   * If the argument for ADF-MF-40064 is passed as a Number, MessageFormat applies locale number
   * formatting. Under a German locale, 1500 becomes "1.500 Features". A caller that wants plain
   * digits has to pass a String.
   */
  public static final String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
  public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED =
    "ADF-MF-40065";
  public static final String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
  public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE =
    "ADF-MF-40091";
  public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY =
    "ADF-MF-40083";
  public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER =
    "ADF-MF-40055";
  public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE =
    "ADF-MF-40074";
  public static final String MSG_SETCONTEXT = "ADF-MF-40037";
  /**
   * A few texts end with a trailing space, among them ADF-MF-40156, 40155, 40105, 40080 and 40102.
   * Code that compares or concatenates the returned text exactly has to allow for it.
   */
  public static final String WARN_CS_FAILED_TO_READ_FILE = "ADF-MF-40156";
  public static final String MSG_CANNOT_LOCATE_VARIABLE_ID =
    "ADF-MF-40048";
  public static final String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
  public static final String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
  public static final String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
  public static final String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
  public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT =
    "ADF-MF-40042";
  public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES =
    "ADF-MF-40078";
  public static final String MSG_NO_VARIABLEITER_DECLARED =
    "ADF-MF-40112";
  /**
   * ADF-MF-40114 covers creating a provider instance. The insert and remove failures are the
   * neighbouring codes 40115 and 40116, and all three share the "DataControl: {0}" prefix.
   */
  public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER =
    "ADF-MF-40114";
  public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG =
    "ADF-MF-40099";
  public static final String EXC_FAILED_SETTING_CONN_SECURITY =
    "ADF-MF-40155";
  /**
   * The text for ADF-MF-40024 puts the key that was to be overridden at index 0.
   */
  public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE =
    "ADF-MF-40024";
  /**
   * The text for ADF-MF-40109 has no arguments. It says the order of provider change events cannot
   * be determined and that the current value will be fetched instead.
   */
  public static final String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
  public static final String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
  public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION =
    "ADF-MF-40126";
  /**
   * The text for ADF-MF-40143 says a flush request was ignored because the method is valid only on
   * background threads. It takes no arguments.
   */
  public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
  public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER =
    "ADF-MF-40115";
  public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
  public static final String MSG_UNREGISTERING_BEANDEFS =
    "ADF-MF-40036";
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE =
    "ADF-MF-40150";
  /**
   * The text for ADF-MF-40058 has no arguments. It states that named key attributes could not be
   * read and that a generated index is used as the key.
   */
  public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
  public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES =
    "ADF-MF-40043";
  public static final String MSG_SYNC_ENABLED = "ADF-MF-40153";
  public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
  public static final String MSG_C14N_INVOKED = "ADF-MF-40123";
  /**
   * The position texts take several arguments. ADF-MF-40021 fills maximumAge, timeout and
   * enableHighAccuracy from indexes 0 to 2. ADF-MF-40022 uses the same three plus watchID at 3 and
   * callback at 4. ADF-MF-40023 takes the update at 0 and watchID at 1.
   */
  public static final String MSG_DDC_GET_CURRENT_POS_INVOKED =
    "ADF-MF-40021";
  public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED =
    "ADF-MF-40092";
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO =
    "ADF-MF-40053";
  /**
   * The text for ADF-MF-40010 is "''{0}'' {1}-Anforderung wird verarbeitet." In MessageFormat a
   * doubled single quote prints one quote, so the arguments "orders" and "GET" give "'orders'
   * GET-Anforderung wird verarbeitet.". Through getString alone the doubled quotes stay. A single
   * unpaired quote would start a quoted section and stop the placeholders inside it from being
   * filled, and ADF-MF-40013 and 40033 follow the same rule.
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
  public static final String MSG_CANNOT_FIND_DC_ID = "ADF-MF-40067";
  public static final String MSG_HTTP_STATUS_CODE_410_GONE =
    "ADF-MF-40095";
  public static final String MSG_RESETTING_FEATURE = "ADF-MF-40031";
  public static final String MSG_SETTING_DEVICE_TIME_ZONE =
    "ADF-MF-40119";
  public static final String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE =
    "ADF-MF-40062";
  public static final String MSG_C14N_PASSWORD_GEN_SUCCESS =
    "ADF-MF-40127";
  public static final String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
  public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED =
    "ADF-MF-40090";
  /**
   * The text for ADF-MF-40016 fills contactFields, filter and multiple from indexes 0, 1 and 2.
   */
  public static final String MSG_DDC_FIND_CONTACTS_INVOKED =
    "ADF-MF-40016";
  public static final String MSG_FOUND_AND_CLEARCONTEXT =
    "ADF-MF-40035";
  public static final String MSG_CREATING_FC = "ADF-MF-40111";
  public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
  public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK =
    "ADF-MF-40063";
  public static final String MSG_FOUND_BINDINGCONTAINER =
    "ADF-MF-40038";
  public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT =
    "ADF-MF-40093";
  /**
   * The text for ADF-MF-40129 puts the generated length at index 0, right before the fixed wording
   * "16 KB erwartet".
   */
  public static final String MSG_C14N_PASSWORD_BAD_LENGTH =
    "ADF-MF-40129";
  public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
  /**
   * The entry keyed ADF-MF-40070 holds the text for HTTP status 101, "Protokolle wechseln".
   */
  public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS =
    "ADF-MF-40070";
  public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE =
    "ADF-MF-40013";
  public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM =
    "ADF-MF-40138";
  /**
   * The text for ADF-MF-40152 reports the AMX file path that failed to load at index 0.
   */
  public static final String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
  public static final String MSG_SYNC_DISABLED = "ADF-MF-40154";
  public static final String MSG_DDC_INVOKING_POSITION_CALLBACK =
    "ADF-MF-40023";
  public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED =
    "ADF-MF-40104";
  public static final String INFO_PROCESSING_COMPLETE = "ADF-MF-40146";
  /**
   * The text for ADF-MF-40014 fills seven camera options from indexes 0 to 6, in the order
   * quality, destinationType, sourceType, allowEdit, encodingType, targetWidth, targetHeight. If
   * the argument array is too short, MessageFormat leaves the missing placeholders as literal
   * text, so two missing widths would print "targetWidth={5}, targetHeight={6}".
   */
  public static final String MSG_DDC_CAMERA_INVOKED = "ADF-MF-40014";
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
  public static final String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE =
    "ADF-MF-40145";
  public static final String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE =
    "ADF-MF-40106";
  /**
   * The text for ADF-MF-40025 is just "Throwable: " followed by the argument at index 0.
   */
  public static final String MSG_THROWABLE_MSG = "ADF-MF-40025";
  public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED =
    "ADF-MF-40020";
  public static final String MSG_CANNOT_CREATE_INVOKER =
    "ADF-MF-40002";
  /**
   * The text for ADF-MF-40068 takes the data control id at index 0 and the method name at index 1.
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
   * The text for ADF-MF-40059 uses three arguments: the number of positions to move, the current
   * index and the total row count. Formatted with 5, 8 and 10, it yields "Navigieren von 5
   * Positionen vom aktuellen Index 8 nicht möglich. Gesamtzeilenanzahl ist 10".
   */
  public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
  public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED =
    "ADF-MF-40108";
  public static final String MSG_C14N_SAVED_PASSWORD_RETURNED =
    "ADF-MF-40135";
  /**
   * The text for ADF-MF-40151 reports the invalid target feature at index 0.
   */
  public static final String WARN_INVALID_DST = "ADF-MF-40151";
  public static final String MSG_START_LISTEN_ON_CHANNEL =
    "ADF-MF-40041";
  /**
   * The text for ADF-MF-40019 says that IM entries of a contact are not supported in this release,
   * and shows the dropped values at index 0.
   */
  public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED =
    "ADF-MF-40019";
  /**
   * The text for ADF-MF-40118 takes the methodIterator name at index 0. It warns that the bindings
   * tied to that iterator will evaluate to null.
   */
  public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER =
    "ADF-MF-40118";
  public static final String MSG_CANNOT_LOAD_CPX = "ADF-MF-40056";
  public static final String MSG_HTTP_STATUS_CODE_303_SEE_OTHER =
    "ADF-MF-40081";
  /**
   * The text for ADF-MF-40124 prints a literal "-" after "Vordefinieren:" instead of a value.
   * ADF-MF-40123 refers to arguments 0, 2 and 3, so a caller needs an array of at least four
   * elements to fill all three; whatever sits at index 1 does not appear.
   */
  public static final String MSG_C14N_INVOKED_WITH_KEY =
    "ADF-MF-40124";
  public static final String MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT =
    "ADF-MF-40107";
  public static final String MSG_ENCRYPTED_INPUTSTREAM_CREATED =
    "ADF-MF-40141";
  public static final String MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED =
    "ADF-MF-40136";
  public static final String MSG_ATTEMPTING_RESOLVE = "ADF-MF-40032";
  public static final String MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE =
    "ADF-MF-40098";
  public static final String MSG_HTTP_STATUS_CODE_204_NO_CONTENT =
    "ADF-MF-40075";
  public static final String MSG_CANNOT_LOAD_DCX = "ADF-MF-40057";
  /**
   * The text for ADF-MF-40110 names the application-scope variable at index 0 and says it does not
   * support property change events.
   */
  public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL =
    "ADF-MF-40110";
  public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED =
    "ADF-MF-40134";
  public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN =
    "ADF-MF-40088";
  public static final String MSG_DDC_REMOVE_CONTACT_INVOKED =
    "ADF-MF-40018";
  /**
   * ADF-MF-40039 and ADF-MF-40063 are two separate framework-initialisation texts. The first marks
   * the framework as obsolete ("veraltet"). Both take no arguments.
   */
  public static final String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
  public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED =
    "ADF-MF-40133";
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES =
    "ADF-MF-40149";
  public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER =
    "ADF-MF-40116";
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 =
    "ADF-MF-40054";
  /**
   * The texts for ADF-MF-40066 and 40008 both concern a missing binding context. 40066 names the
   * feature id at index 0, while 40008 takes no arguments.
   */
  public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE =
    "ADF-MF-40066";
  public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED =
    "ADF-MF-40087";
  public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO =
    "ADF-MF-40052";
  public static final String MSG_DDC_WATCH_POSITION_INVOKED =
    "ADF-MF-40022";
  public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND =
    "ADF-MF-40089";
  public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF =
    "ADF-MF-40101";
  public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE =
    "ADF-MF-40130";
  /**
   * The text for ADF-MF-40061 has no arguments. It says the provider was not found, so the update
   * will not be propagated.
   */
  public static final String MSG_CANNOT_FIND_PROVIDER =
    "ADF-MF-40061";
  public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE =
    "ADF-MF-40045";
  static final Object[][] contents =
  { { "ADF-MF-40048",
      "ID f\u00FCr Variable {0} in Scope {1} konnte nicht gefunden werden" }, 
    { "ADF-MF-40036",
      "Registrierung von Bean-Definitionen wird aufgehoben: {0}" }, 
    { "ADF-MF-40105",
      "HTTP-Statuscode 502 Ung\u00FCltiges Gateway: Der Server hat beim Einsatz als Gateway oder Proxy eine ung\u00FCltige Antwort vom Upstream-Server erhalten, auf den er bei dem Versuch zugegriffen hat, die Anforderung zu erf\u00FCllen. " }, 
    { "ADF-MF-40000", "Aktionsattribut hatte einen ung\u00FCltigen Wert: {0}" }, 
    { "ADF-MF-40088",
      "HTTP-Statuscode 403 Unzul\u00e4ssig: Der Server hat die Anforderung verstanden, verweigert die Erf\u00fcllung jedoch. Die Autorisierung \u00e4ndert daran nichts, und die Anforderung SOLLTE NICHT wiederholt werden." }, 
    { "ADF-MF-40121",
      "Der Index der Zeile, die gerade erstellt und in die \u00FCbergeordnete Collection eingef\u00FCgt wurde, kann f\u00FCr Iterator-ID {0} nicht gefunden werden." }, 
    { "ADF-MF-40076",
      "HTTP-Statuscode 205 Content zur\u00FCcksetzen: Der Server hat die Anforderung erf\u00FCllt und der Benutzeragent SOLL die Dokumentansicht zur\u00FCcksetzen, die zum Senden der Anforderung gef\u00FChrt hat." }, 
    { "ADF-MF-40024",
      "Es wird versucht, den Schl\u00FCssel {0} in einem nicht mutierbaren Cache au\u00DFer Kraft zu setzen" }, 
    { "ADF-MF-40145",
      "Zeitzone konnte aus Ger\u00E4t ({0}) nicht festgelegt werden: {1}" }, 
    { "ADF-MF-40012", "{0} SOAP-Anforderung wird auf {1} aufgerufen" }, 
    { "ADF-MF-40133",
      "Fehler beim Abrufen von Schl\u00FCsselwert f\u00FCr {0}." }, 
    { "ADF-MF-40040", "Kanal erstellt CH = {0}" }, 
    { "ADF-MF-40064", "Anwendung enth\u00E4lt {0} Features" }, 
    { "ADF-MF-40052",
      "Daten-Binding-Informationen auf Anwendungsebene konnten nicht geladen werden." }, 
    { "ADF-MF-40080",
      "HTTP-Statuscode 302 Gefunden: Die angeforderte Ressource befindet sich vor\u00FCbergehend unter einer anderen URI. Da die Umleitung in manchen F\u00E4llen ge\u00E4ndert werden kann, SOLL der Client die Anforderungs-URI weiterhin f\u00FCr k\u00FCnftige Anforderungen verwenden. " }, 
    { "ADF-MF-40092",
      "HTTP-Statuscode 407 Proxyauthentifizierung erforderlich: Dieser Code \u00E4hnelt dem Code 401 (Unautorisiert), gibt jedoch an, dass sich der Client zun\u00E4chst einer Authentifizierung beim Proxy unterziehen muss." }, 
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle",
      "" }, 
    { "ADF-MF-40008",
      "setContext: F\u00FCr dieses Feature ist kein Binding-Kontext vorhanden" }, 
    { "ADF-MF-40129",
      "Das generierte Kennwort hat eine falsche L\u00E4nge: {0} 16 KB erwartet." }, 
    { "ADF-MF-40117",
      "DataControl: {0} Collection ist bereits leer." }, 
    { "ADF-MF-40059",
      "Navigieren von {0} Positionen vom aktuellen Index {1} nicht m\u00f6glich. Gesamtzeilenanzahl ist {2}" }, 
    { "ADF-MF-40047",
      "Exception beim Festlegen der Variable: {0}: {1}" }, 
    { "ADF-MF-40116",
      "DataControl: {0} konnte die neue Providerinstanz nicht aus der Accessor Collection entfernen" }, 
    { "ADF-MF-40104",
      "HTTP-Statuscode 501 Nicht implementiert: Der Server unterst\u00FCtzt die Funktionalit\u00E4t zur Erf\u00FCllung der Anforderung nicht." }, 
    { "ADF-MF-40011",
      "Web Service hat folgenden Status zur\u00FCckgegeben: {0}" }, 
    { "ADF-MF-40099",
      "HTTP-Statuscode 414 Anforderungs-URI zu lang: Der Server lehnt die Verarbeitung der Anforderung ab, weil die Anforderungs-URI l\u00E4nger ist als der Server interpretieren kann." }, 
    { "ADF-MF-40132",
      "Fehler beim Abrufen von Ressourcenaktivierung: {0}." }, 
    { "ADF-MF-40087",
      "HTTP-Statuscode 402 Zahlung erforderlich: Dieser Code ist f\u00FCr den k\u00FCnftigen Gebrauch reserviert." }, 
    { "ADF-MF-40120",
      "Master-Provider f\u00FCr Erstellen-/Einf\u00FCgen-Zeilenvorgang f\u00FCr Iterator-ID kann nicht gefunden werden: {0}" }, 
    { "ADF-MF-40035",
      "Kontext gefunden; es wird jetzt versucht, den Kontext zu l\u00f6schen." }, 
    { "ADF-MF-40156",
      "Datei/Ordner {0} kann nicht gelesen werden. Wenn diese Datei/dieser Ordner vom Framework ben\u00F6tigt wird, kann die Anwendung m\u00F6glicherweise nicht geladen werden, nachdem eine beliebige Version \u00FCber Configuration Service aktiviert wurde " }, 
    { "ADF-MF-40023",
      "Erhaltene Standortaktualisierung: {0}, Callback f\u00FCr watchID {1} wird aufgerufen" }, 
    { "ADF-MF-40144",
      "Exception System.loadLibrary(libvmchannel): {0}" }, 
    { "ADF-MF-40051",
      "Daten-Binding-Register {0} auf Anwendungsebene konnte nicht gefunden oder geladen werden" }, 
    { "ADF-MF-40075",
      "HTTP-Statuscode 204 Kein Content: Der Server hat die Anforderung erf\u00FCllt, muss jedoch keinen Entity Body zur\u00FCckgeben und m\u00F6chte m\u00F6glicherweise aktualisierte Meta-Informationen zur\u00FCckgeben." }, 
    { "ADF-MF-40063",
      "Mobile Application Framework wird initialisiert" }, 
    { "ADF-MF-40091",
      "HTTP-Statuscode 406 Nicht akzeptabel: Die Ressource, die von der Anforderung identifiziert wird, kann nur Antwort-Entit\u00E4ten generieren, deren Contenteigenschaften gem\u00E4\u00DF den Accept Headern akzeptabel sind, die in der Anforderung gesendet werden." }, 
    { "ADF-MF-40019",
      "IM-Eintr\u00E4ge von Kontaktperson werden in diesem Release nicht unterst\u00FCtzt. IMs hatten folgende Werte: {0}" }, 
    { "ADF-MF-40007",
      "Exception beim Aufl\u00F6sen von Variablen: {0} : {1}" }, 
    { "ADF-MF-40128", "Containerization-Plattform: {0}" }, 
    { "ADF-MF-40103",
      "HTTP-Statuscode 500 Interner Serverfehler: Der Server ist auf eine unerwartete Bedingung gesto\u00DFen, die verhindert hat, dass die Anforderung erf\u00FCllt werden konnte." }, 
    { "ADF-MF-40058",
      "Benannte Schl\u00FCsselattribute k\u00F6nnen nicht gelesen werden. Es wird ein generierter Index als Schl\u00FCssel verwendet" }, 
    { "ADF-MF-40006",
      "EL: Variable kann nicht aufgel\u00F6st werden: {0}" }, 
    { "ADF-MF-40127",
      "Von Containerization-Plattform bereitgestelltes Kennwort" }, 
    { "ADF-MF-40115",
      "DataControl: {0} konnte keine neue Providerinstanz in die Accessor Collection einf\u00FCgen" }, 
    { "ADF-MF-40022",
      "Aktuelle Ger\u00E4teposition wird \u00FCberwacht mit maximumAge={0}, timeout={1}, enableHighAccuracy={2}, watchID={3}, callback={4}" }, 
    { "ADF-MF-40143",
      "Flush-Anforderung ignoriert. Diese Methode ist nur f\u00FCr Hintergrundthreads g\u00FCltig." }, 
    { "ADF-MF-40010", "''{0}'' {1}-Anforderung wird verarbeitet." }, 
    { "ADF-MF-40098",
      "HTTP-Statuscode 413 Anforderungs-Entity zu gro\u00df: Der Server lehnt die Verarbeitung einer Anforderung ab, weil die Anforderungs-Entity gr\u00F6\u00DFer ist als der Server verarbeiten will oder kann." }, 
    { "ADF-MF-40131",
      "Fehler beim Abrufen von Eigenschaft {0}. Exception: {1}." }, 
    { "ADF-MF-40046", "Fehler beim Festlegen von Attribut: {0}" }, 
    { "ADF-MF-40034", "Es wird versucht, den Kontext zu l\u00f6schen" }, 
    { "ADF-MF-40155",
      "Sicherheitskonfigurationsfehler. WS kann keine Zugangsdaten aus dem Speicher abrufen. Anforderung: {0} " }, 
    { "ADF-MF-40062",
      "Die Aktualisierung kann nicht propagiert werden. Grund: {0}" }, 
    { "ADF-MF-40050", "Ung\u00FCltiger Classpath: {0}" }, 
    { "ADF-MF-40086",
      "HTTP-Statuscode 401 Unautorisiert: Die Anforderung erfordert die Benutzerauthentifizierung. Die Antwort MUSS ein WWW-Authenticate-Headerfeld mit einer geheimen Kennwortfrage f\u00FCr die angeforderte Ressource enthalten. Der Client KANN die Anforderung mit einem geeigneten Headerfeld f\u00FCr die Autorisierung wiederholen." }, 
    { "ADF-MF-40074",
      "HTTP-Statuscode 203 Nicht autoritative Informationen: Dieser Antwortcode muss nicht verwendet werden und ist nur angebracht, wenn die Antwort andernfalls 200 (OK) lauten w\u00FCrde." }, 
    { "ADF-MF-40090",
      "HTTP-Statuscode 405 Methode nicht zul\u00E4ssig: Die in der Anforderungszeile angegebene Methode ist nicht f\u00FCr die Ressource zul\u00E4ssig, die von der Anforderungs-URI identifiziert wird. Die Antwort MUSS einen Allow Header mit einer Liste an g\u00FCltigen Methoden f\u00FCr die angeforderte Ressource enthalten." }, 
    { "ADF-MF-40018",
      "Kontaktentfernenvorgang aufgerufen mit Parametern: aContact = {0}" }, 
    { "ADF-MF-40139",
      "Verschl\u00FCsselter Outputstream wurde erstellt." }, 
    { "ADF-MF-40114",
      "DataControl: {0} konnte keine neue Providerinstanz erstellen" }, 
    { "ADF-MF-40069",
      "HTTP-Statuscode 100 Fortfahren: Der Client SOLLTE diese Anforderung fortsetzen. Der Client SOLLTE den Rest der Anforderung senden oder (wenn die Anforderung bereits abgeschlossen wurde) diese Antwort ignorieren." }, 
    { "ADF-MF-40102",
      "HTTP-Statuscode 417 Erwartung nicht erfolgreich: Die Erwartung, die in einem Anforderungsheaderfeld vom Typ \"Expect\" angegeben wird, konnte von diesem Server nicht erf\u00FCllt werden, oder (wenn es sich beim Server um einen Proxy handelt) der Server hat einen eindeutigen Beweis, dass die Anforderung vom Server des n\u00E4chsten Hop nicht erf\u00FCllt werden kann. " }, 
    { "ADF-MF-40017",
      "Kontakterstellungsvorgang aufgerufen mit Parametern: aContact = {0}" }, 
    { "ADF-MF-40138",
      "Exception beim Abrufen von C14N-Plattform ausgel\u00F6st: {0} {1}." }, 
    { "ADF-MF-40005",
      "Pr\u00FCfen Sie die Implementierung von {0} mit einem {1}-Parameter." }, 
    { "ADF-MF-40126",
      "Exception beim Abrufen von c14n-Kennwort abgefangen." }, 
    { "ADF-MF-40033",
      "Es wird versucht, ''{0}'' im Wertausdruck {1} aufzul\u00F6sen" }, 
    { "ADF-MF-40154",
      "Synchronisierung ist deaktiviert \u2013 REST-Webserviceaufrufe werden \u00FCber Standard-HttpConnection vorgenommen" }, 
    { "ADF-MF-40021",
      "Aktuelle Ger\u00E4teposition wird abgerufen mit maximumAge={0}, timeout={1}, enableHighAccuracy={2}" }, 
    { "ADF-MF-40142",
      "Urspr\u00FCnglicher (nicht verschl\u00FCsselter) Inputstream wurde zur\u00FCckgegeben." }, 
    { "ADF-MF-40057",
      "DataControls.dcx konnte nicht gefunden werden; es werden keine DataControls f\u00FCr dieses Feature geladen" }, 
    { "ADF-MF-40045", "DataProvider ist keine Instanz von GenericType" }, 
    { "ADF-MF-40073",
      "HTTP-Statuscode 202 Akzeptiert: Die Anforderung wurde zur Verarbeitung akzeptiert, die Verarbeitung wurde jedoch nicht abgeschlossen." }, 
    { "ADF-MF-40061",
      "Provider kann nicht gefunden werden, die Aktualisierung wird nicht propagiert." }, 
    { "ADF-MF-40097",
      "HTTP-Statuscode 412 Voraussetzung nicht erfolgreich: Die Auswertung der Voraussetzung, die in einem oder mehreren Anforderungsheaderfeldern angegeben wurde, ergab beim Test auf dem Server \"false\"." }, 
    { "ADF-MF-40130",
      "Fehler beim Abrufen von Schl\u00FCsselwert f\u00FCr Ressourcentyp={0} / Ressource={1}." }, 
    { "ADF-MF-40085",
      "HTTP-Statuscode 400 Ung\u00FCltige Anforderung: Die Anforderung konnte vom Server nicht verstanden werden, da die Syntax das falsche Format hat. Der Client SOLLTE die Anforderung NICHT ohne \u00C4nderungen wiederholen." }, 
    { "ADF-MF-40029", "{1} Vorg\u00E4nge von {0} werden registriert." }, 
    { "ADF-MF-40004",
      "Pr\u00FCfen Sie die Implementierung von {0} mit {1}-Parametern." }, 
    { "ADF-MF-40125",
      "Keine Containerization-Plattform gefunden." }, 
    { "ADF-MF-40113",
      "R\u00FCckgabewertvariable: {0} kann nicht in Binding-Container: {1} festgelegt werden" }, 
    { "ADF-MF-40028", "{0} wird erstellt" }, 
    { "ADF-MF-40149",
      "Abh\u00E4ngige Librarys von Mobile Application Framework werden initialisiert." }, 
    { "ADF-MF-40016",
      "Kontaktsuchvorgang aufgerufen mit Parametern: contactFields = {0}, filter = {1}, multiple = {2}" }, 
    { "ADF-MF-40137",
      "Containerization-Plattform {0} - nicht aktiviert." }, 
    { "ADF-MF-40044", "Nicht erkannter pagedef binding-Typ: {0}" }, 
    { "ADF-MF-40032", "Es wird versucht, {0} aufzul\u00F6sen" }, 
    { "ADF-MF-40153",
      "Synchronisierung ist aktiviert \u2013 REST-Webserviceaufrufe werden \u00FCber SyncHttpConnection vorgenommen" }, 
    { "ADF-MF-40068",
      "DataControl-ID: {0} konnte Methode: {1} nicht ausf\u00FChren." }, 
    { "ADF-MF-40101",
      "HTTP-Statuscode 416 Angeforderter Bereich nicht erf\u00FCllbar: Ein Server SOLL eine Antwort mit diesem Statuscode zur\u00FCckgeben, wenn eine Anforderung ein Anforderungsheaderfeld f\u00FCr den Bereich, aber kein If-Range-Anforderungsheaderfeld enthalten hat." }, 
    { "ADF-MF-40056",
      "DataBindings.cpx konnte nicht gefunden werden; es werden keine Bindings f\u00FCr dieses Feature geladen" }, 
    { "ADF-MF-40084",
      "HTTP-Statuscode 307 Tempor\u00e4re Umleitung: Die angeforderte Ressource ist vor\u00FCbergehend unter einer anderen URI gespeichert." }, 
    { "ADF-MF-40072",
      "HTTP-Statuscode 201 Erstellt: Die Anforderung wurde erf\u00FCllt und hat zum Erstellen einer neuen Ressource gef\u00FChrt." }, 
    { "ADF-MF-40020",
      "Alle statischen, nicht ver\u00E4nderlichen Ger\u00E4teeigenschaften werden abgerufen" }, 
    { "ADF-MF-40141",
      "Verschl\u00FCsselter Inputstream wurde erstellt." }, 
    { "ADF-MF-40096",
      "HTTP-Statuscode 411 L\u00e4nge erforderlich: Der Server lehnt die Anforderung ohne eine definierte Contentl\u00e4nge ab." }, 
    { "ADF-MF-40060",
      "Eigenschaft {0} kann nicht aufgel\u00F6st werden" }, 
    { "ADF-MF-40109",
      "Verarbeitung von Daten\u00e4nderungen: Die Reihenfolge der Provider\u00e4nderungsereignisse kann nicht bestimmt werden. Es wird versucht, den aktuellen Wert abzurufen." }, 
    { "ADF-MF-40015",
      "Kontaktaktualisierungsvorgang aufgerufen mit Parametern: aContact = {0}" }, 
    { "ADF-MF-40136",
      "Kennwort von Containerization-Plattform wurde zur\u00FCckgegeben." }, 
    { "ADF-MF-40003",
      "Ausgewerteter Parameter zur \u00DCbergabe an den ausf\u00FChrenden Benutzer - Wert: \"{0}\"" }, 
    { "ADF-MF-40124",
      "Aufgerufen mit Schl\u00FCssel:{0} Vordefinieren:-" }, 
    { "ADF-MF-40039",
      "Mobile Application Framework (veraltet) wird initialisiert" }, 
    { "ADF-MF-40027",
      "Registrierte Bean-Definition - Name: {0}; Klasse: {1}; Scope: {2}" }, 
    { "ADF-MF-40148",
      "Dateianzeigevorgang mit folgenden Parametern aufgerufen: fileURL = {0}; headerText = {1}" }, 
    { "ADF-MF-40055",
      "Fehler beim Festlegen von Feature-Class Loader: {0}" }, 
    { "ADF-MF-40043",
      "AttributeBinding mit ID: {0} - Bindet zu mehreren Attributen. Dies wird gegenw\u00E4rtig nicht unterst\u00FCtzt. Nur das erste erkl\u00E4rte Attribut wird gebunden" }, 
    { "ADF-MF-40079",
      "HTTP-Statuscode 301 Permanent verschoben: Der angeforderten Ressource wurde eine neue permanente URI zugewiesen, und alle zuk\u00FCnftigen Referenzen auf diese Ressource SOLLEN eine der zur\u00FCckgegebenen URIs verwenden." }, 
    { "ADF-MF-40112",
      "Kein variableIterator f\u00FCr Methodenergebnis in Binding-Container: {0} deklariert" }, 
    { "ADF-MF-40067",
      "DataControl mit ID: {0} kann nicht geladen werden." }, 
    { "ADF-MF-40100",
      "HTTP-Statuscode 415 Nicht unterst\u00FCtzter Medientyp: Der Server lehnt die Verarbeitung der Anforderung ab, weil die Anforderungs-Entity ein Format hat, das von der angeforderten Ressource f\u00FCr die angeforderte Methode nicht unterst\u00FCtzt wird." }, 
    { "ADF-MF-40095",
      "HTTP-Statuscode 410 Nicht mehr verf\u00FCgbar: Die angeforderte Ressource ist nicht mehr auf dem Server verf\u00FCgbar, und eine Weiterleitungsadresse ist nicht bekannt." }, 
    { "ADF-MF-40083",
      "HTTP-Statuscode 305 Proxy verwenden: Auf die angeforderte Ressource MUSS \u00FCber den Proxy zugegriffen werden, der im Speicherortfeld angegeben wird." }, 
    { "ADF-MF-40031", "Feature wird zur\u00FCckgesetzt: {0}" }, 
    { "ADF-MF-40152",
      "AMX-Datei konnte nicht aus folgendem Pfad geladen werden: {0}" }, 
    { "ADF-MF-40140",
      "Urspr\u00FCnglicher (nicht verschl\u00FCsselter) Outputstream wurde zur\u00FCckgegeben." }, 
    { "ADF-MF-40071",
      "HTTP-Statuscode 200 OK: Die Anforderung war erfolgreich." }, 
    { "ADF-MF-40108",
      "HTTP-Statuscode 505 HTTP-Version nicht unterst\u00FCtzt: Der Server unterst\u00FCtzt die HTTP-Protokollversion nicht, die in der Anforderungsnachricht verwendet wurde." }, 
    { "ADF-MF-40026", "Unbekannte Voreinstellung {0} hat null zur\u00FCckgegeben" }, 
    { "ADF-MF-40147",
      "Das Kennwort f\u00FCr Benutzername \"{0}\", das mit adfCredentialStoreKey \"{1}\" gespeichert wurde, wurde aus dem Zugangsdatenspeicher gel\u00F6scht." }, 
    { "ADF-MF-40014",
      "Kameravorgang aufgerufen mit quality={0}, destinationType={1}, sourceType={2}, allowEdit={3}, encodingType={4}, targetWidth={5}, targetHeight={6}" }, 
    { "ADF-MF-40135","Gespeichertes Kennwort wurde zur\u00FCckgegeben." }, 
    { "ADF-MF-40038","Containerkontext f\u00FCr Kontextschl\u00FCssel {0} gefunden" }, 
    { "ADF-MF-40066","Binding-Kontext f\u00FCr Feature-ID: {0} kann nicht gefunden werden." }, 
    { "ADF-MF-40054","Daten-Binding-Informationen auf Featureebene konnten nicht geladen werden." }, 
    { "ADF-MF-40002","{0} - Versuch, den ausf\u00FChrenden Benutzer f\u00FCr Methode: {1} zu erstellen, hat Null zur\u00FCckgegeben" }, 
    { "ADF-MF-40123","Aufgerufen mit Schl\u00FCssel:{0} Vordefinieren:- resourceType:{2} resource:{3} defaultPassword:-" }, 
    { "ADF-MF-40078","HTTP-Statuscode 300 Mehrfachauswahl: Die angeforderte Ressource entspricht einem beliebigen Element aus einer Gruppe aus Darstellungen." }, 
    { "ADF-MF-40111","FeatureContext-ID wird erstellt: {0} Name: {1}" }, 
    { "ADF-MF-40094","HTTP-Statuscode 409 Konflikt: Die Anforderung konnte wegen eines Konflikts mit dem aktuellen Status der Ressource nicht abgeschlossen werden." }, 
    { "ADF-MF-40042","Zugeh\u00F6riger Featurekontext f\u00FCr Kanal CH = {0} kann nicht abgerufen werden" }, 
    { "ADF-MF-40030", "GenericInvokeResponseHandler.process-Methode empfangen: [{0}]" }, 
    { "ADF-MF-40151","Ung\u00fcltiges Zielfeature {0}" }, 
    { "ADF-MF-40082","HTTP-Statuscode 304 Nicht ge\u00E4ndert: Wenn der Client eine bedingte GET-Anforderung ausgef\u00FChrt hat und der Zugriff zul\u00E4ssig ist, das Dokument jedoch nicht ge\u00E4ndert wurde, SOLLTE der Server mit diesem Statuscode antworten." }, 
    { "ADF-MF-40070","HTTP-Statuscode 101 Protokolle wechseln: Der Server wechselt die Protokolle zu denen, die vom Upgrade-Headerfeld der Antwort direkt nach der leeren Zeile, die die Antwort \"101\" beendet, definiert sind." }, 
    { "ADF-MF-40107","HTTP-Statuscode 504 Gateway-Timeout: Der Server hat beim Einsatz als Gateway oder Proxy keine rechtzeitige Antwort vom Upstream-Server erhalten, der von der URI angegeben wurde." }, 
    { "ADF-MF-40119","Zeitzonen-ID von Ger\u00E4t wird festgelegt: {0}" }, 
    { "ADF-MF-40037","Kontext wird auf {0} gesetzt." }, 
    { "ADF-MF-40025","Throwable: {0}" }, 
    { "ADF-MF-40146","Verarbeitung von \"{0}\" abgeschlossen." }, 
    { "ADF-MF-40049","Problem mit Featureargument: {0}; \u00DCbersprungen..." }, 
    { "ADF-MF-40077","HTTP-Statuscode 206 Teilcontent: Der Server hat die Teil-GET-Anforderung f\u00FCr die Ressource erf\u00FCllt. Die Anforderung MUSS ein Bereichs-Headerfeld enthalten haben, das den gew\u00FCnschten Bereich angibt, und KANN ein \"If-Range\"-Headerfeld enthalten haben, um die Anforderung zu einer bedingten Anforderung zu machen." }, 
    { "ADF-MF-40110","Es wird eine f\u00FCr Anwendungen g\u00FCltige Variable {0} definiert, die keine Eigenschafts\u00e4nderungsereignisse unterst\u00FCtzt." }, 
    { "ADF-MF-40065","Featurekontextmanager wurde _NICHT_ gestartet, weil keine Features erforderlich waren." }, 
    { "ADF-MF-40013","Verarbeitung der Web Service-Anforderung ''{0}'' abgeschlossen" }, 
    { "ADF-MF-40134","Standardkennwort wurde zur\u00FCckgegeben." }, 
    { "ADF-MF-40001","Datei von Anwendungsmetadatenverzeichnis kann nicht geladen werden: {0}" }, 
    { "ADF-MF-40089","HTTP-Statuscode 404 Nicht gefunden: Der Server hat keine Angaben gefunden, die der Anforderungs-URI entsprechen. Es gibt keinen Hinweis darauf, ob die Bedingung tempor\u00E4r oder permanent ist." }, 
    { "ADF-MF-40122","Es wird versucht, die Struktur einer durch einen BeanDC methodIterator gesicherten Collection \u00FCber ein Provider\u00E4nderungsereignis zu \u00E4ndern. Dies kann zu nicht definiertem Verhalten f\u00FChren, wenn die entsprechende methodAction nicht erneut ausgef\u00FChrt wird" }, 
    { "ADF-MF-40150","Die abh\u00E4ngigen Librarys von Mobile Application Framework wurden initialisiert." }, 
    { "ADF-MF-40053","Daten-Binding-Register {0} auf Featureebene konnte nicht gefunden oder geladen werden" }, 
    { "ADF-MF-40041","Horchen auf Kanal CH = {0} / {1} wird gestartet" }, 
    { "ADF-MF-40093","HTTP-Statuscode 408 Anforderungstimeout: Die Client-ID hat keine Anforderung innerhalb der Zeit erzeugt, w\u00E4hrend der der Server gewartet hat. Der Client KANN die Anforderung sp\u00E4ter ohne \u00C4nderungen wiederholen." }, 
    { "ADF-MF-40081","HTTP-Statuscode 303 Andere anzeigen: Die Antwort auf die Anforderung kann unter einer anderen URI gefunden werden und SOLL mit einer GET-Methode bei dieser Ressource abgerufen werden." }, 
    { "ADF-MF-40118","Zugeh\u00F6riges methodAction-Binding f\u00FCr methodIterator: {0} kann nicht geladen werden. Mit diesem Iterator verkn\u00FCpfte Bindings werden als Null ausgewertet." }, 
    { "ADF-MF-40106","HTTP-Statuscode 503 Service nicht verf\u00FCgbar: Der Server kann die Anforderung derzeit nicht verarbeiten, da der Server vor\u00FCbergehend \u00FCberlastet ist oder gewartet wird." }, 
    { "ADF-MF-40009","Registrierte pagedef f\u00FCr folgenden Pfad konnte nicht gefunden werden: {0}. Container wird nicht geladen, und die Bindings werden in diesem Kontext nicht aufgel\u00F6st." }
  };
  /**
   * ListResourceBundle calls this when it first builds its lookup table, not on every lookup. It
   * returns the static array itself, so all instances of this class read the same pairs.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
