/*
 * Supplies the Danish-locale text for a set of framework log and error messages through the
 * standard Java ResourceBundle mechanism. Each public constant holds a message ID string, and the
 * static contents table pairs that same string with a Danish message pattern. ResourceBundle calls
 * getContents to read the table and builds its key lookup from the pairs. A caller passes one of
 * the ID constants as the key and receives the matching Danish pattern. It then fills the numbered
 * placeholders such as {0} and {1} with its own arguments.
 */
package oracle.adfmf.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle can choose this class for a Danish locale because of the _da suffix on
 * the name. Keys not found here are looked up in the parent bundle. The public ID constants also
 * act as the shared keys, so other code can refer to a message by constant rather than by literal.
 * Each key string must stay identical to the one in the other locale bundles for the same message.
 * Changing a constant's value would cut it off from its translations in those bundles.
 */
public class CDCInfoBundle_da extends ListResourceBundle {

  /**
   * Constructs a CDCInfoBundle_da object.
   */
  public CDCInfoBundle_da() {
  }


  /**
   * ListResourceBundle calls this when it first needs a lookup and turns the returned rows into a
   * key-to-value map. Every row must be a two-element pair whose first element is a String key. A
   * null key or value makes that load fail with a NullPointerException. If two rows share a key,
   * the row read later replaces the earlier one in the map.
   */
  protected Object[][] getContents() {
    // Returns the shared static table itself, so every instance reads the same rows. Any change
    // made to this array before the first lookup would show up in what the bundle loads.
    return contents;
  }


  /**
   * Message IDs from 40000 to 40156
   */
  /* 40000 */
  public static final String MSG_INVALID_ACTION_VALUE = "ADF-MF-40000";
  /* 40001 */
  public static final String MSG_CANNOT_LOAD_ADFM_XML = "ADF-MF-40001";
  /* 40002 */
  public static final String MSG_CANNOT_CREATE_INVOKER = "ADF-MF-40002";
  /* 40003 */
  public static final String MSG_EVAL_METHOD_PARAM = "ADF-MF-40003";
  /* 40004 */
  public static final String MSG_CHECK_IMPL_1 = "ADF-MF-40004";
  /* 40005 */
  public static final String MSG_CHECK_IMPL_2 = "ADF-MF-40005";
  /* 40006 */
  public static final String MSG_CANNOT_RESOLVE_VARIABLE = "ADF-MF-40006";
  /* 40007 */
  public static final String MSG_EXC_RESOLVING_VARIABLE = "ADF-MF-40007";
  /* 40008 */
  public static final String MSG_NO_BINDINGCONTEXT_FOR_FEATURE = "ADF-MF-40008";
  /* 40009 */
  public static final String MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH = "ADF-MF-40009";
  /* 40010 */
  public static final String MSG_PROCESSING_WS_REQUEST = "ADF-MF-40010";
  /* 40011 */
  public static final String MSG_RECEIVED_WS_SERVER_STATUS = "ADF-MF-40011";
  /* 40012 */
  public static final String MSG_CALLING_SOAP_METHOD = "ADF-MF-40012";
  /* 40013 */
  public static final String MSG_PROCESSING_WS_REQUEST_COMPLETE = "ADF-MF-40013";
  /* 40014 */
  public static final String MSG_DDC_CAMERA_INVOKED = "ADF-MF-40014";
  /* 40015 */
  public static final String MSG_DDC_UPDATE_CONTACT_INVOKED = "ADF-MF-40015";
  /* 40016 */
  public static final String MSG_DDC_FIND_CONTACTS_INVOKED = "ADF-MF-40016";
  /* 40017 */
  public static final String MSG_DDC_CREATE_CONTACT_INVOKED = "ADF-MF-40017";
  /* 40018 */
  public static final String MSG_DDC_REMOVE_CONTACT_INVOKED = "ADF-MF-40018";
  /* 40019 */
  public static final String WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED =
    "ADF-MF-40019";
  /* 40020 */
  public static final String MSG_DDC_GET_DEVICE_PROPS_INVOKED = "ADF-MF-40020";
  /* 40021 */
  public static final String MSG_DDC_GET_CURRENT_POS_INVOKED = "ADF-MF-40021";
  /* 40022 */
  public static final String MSG_DDC_WATCH_POSITION_INVOKED = "ADF-MF-40022";
  /* 40023 */
  public static final String MSG_DDC_INVOKING_POSITION_CALLBACK = "ADF-MF-40023";
  /* 40024 */
  public static final String MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE =
    "ADF-MF-40024";
  /* 40025 */
  public static final String MSG_THROWABLE_MSG = "ADF-MF-40025";
  /* 40026 */
  public static final String MSG_DDC_UNKNOWN_PREF = "ADF-MF-40026";
  /* 40027 */
  public static final String MSG_REGISTERED_BEAN_DEF = "ADF-MF-40027";
  /* 40028 */
  public static final String MSG_CREATING_JAVABEANOBJECT = "ADF-MF-40028";
  /* 40029 */
  public static final String MSG_REGISTERING_JAVABEAN_OPERATIONS = "ADF-MF-40029";
  /* 40030 */
  public static final String MSG_GIRH_PROCESS_METHOD = "ADF-MF-40030";
  /* 40031 */
  public static final String MSG_RESETTING_FEATURE = "ADF-MF-40031";
  /* 40032 */
  public static final String MSG_ATTEMPTING_RESOLVE = "ADF-MF-40032";
  /* 40033 */
  public static final String MSG_ATTEMPTING_RESOLVE_IN_VE = "ADF-MF-40033";
  /* 40034 */
  public static final String MSG_ATTEMPT_CLEARCONTEXT = "ADF-MF-40034";
  /* 40035 */
  public static final String MSG_FOUND_AND_CLEARCONTEXT = "ADF-MF-40035";
  /* 40036 */
  public static final String MSG_UNREGISTERING_BEANDEFS = "ADF-MF-40036";
  /* 40037 */
  public static final String MSG_SETCONTEXT = "ADF-MF-40037";
  /* 40038 */
  public static final String MSG_FOUND_BINDINGCONTAINER = "ADF-MF-40038";
  /* 40039 */
  public static final String MSG_INIT_ADFMF_FRAMEWORK = "ADF-MF-40039";
  /* 40040 */
  public static final String MSG_CREATED_CHANNEL = "ADF-MF-40040";
  /* 40041 */
  public static final String MSG_START_LISTEN_ON_CHANNEL = "ADF-MF-40041";
  /* 40042 */
  public static final String MSG_CANNOT_OBTAIN_FEATURECONTEXT = "ADF-MF-40042";
  /* 40043 */
  public static final String MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES = "ADF-MF-40043";
  /* 40044 */
  public static final String MSG_UNRECOGNIZED_BINDING_TYPE = "ADF-MF-40044";
  /* 40045 */
  public static final String MSG_DATAPROVIDER_NOT_GENERICTYPE = "ADF-MF-40045";
  /* 40046 */
  public static final String MSG_ERR_SETTING_ATTRIBUTE = "ADF-MF-40046";
  /* 40047 */
  public static final String MSG_ERR_SETTING_VARIABLE = "ADF-MF-40047";
  /* 40048 */
  public static final String MSG_CANNOT_LOCATE_VARIABLE_ID = "ADF-MF-40048";
  /* 40049 */
  public static final String MSG_PROBLEM_FEATURE_ARG = "ADF-MF-40049";
  /* 40050 */
  public static final String MSG_BAD_CLASS_PATH = "ADF-MF-40050";
  /* 40051 */
  public static final String MSG_CANNOT_LOAD_BINDING_REGISTRY = "ADF-MF-40051";
  /* 40052 */
  public static final String MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO =
    "ADF-MF-40052";
  /* 40053 */
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO =
    "ADF-MF-40053";
  /* 40054 */
  public static final String MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2 =
    "ADF-MF-40054";
  /* 40055 */
  public static final String MSG_ERROR_SETTING_FEATURE_CLASSLOADER =
    "ADF-MF-40055";
  /* 40056 */
  public static final String MSG_CANNOT_LOAD_CPX = "ADF-MF-40056";
  /* 40057 */
  public static final String MSG_CANNOT_LOAD_DCX = "ADF-MF-40057";
  /* 40058 */
  public static final String MSG_GENERATED_INDEX_KEY = "ADF-MF-40058";
  /* 40059 */
  public static final String MSG_NEXTSET_OUTOFBOUNDS = "ADF-MF-40059";
  /* 40060 */
  public static final String MSG_CANNOT_RESOLVE_PROPERTY = "ADF-MF-40060";
  /* 40061 */
  public static final String MSG_CANNOT_FIND_PROVIDER = "ADF-MF-40061";
  /* 40062 */
  public static final String MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE =
    "ADF-MF-40062";
  /* 40063 */
  public static final String MSG_INITIALIZING_ADFMF_FRAMEWORK = "ADF-MF-40063";
  /* 40064 */
  public static final String MSG_APP_HAS_NUM_FEATURES = "ADF-MF-40064";
  /* 40065 */
  public static final String MSG_FEATURE_CNTXT_MGR_NOT_STARTED = "ADF-MF-40065";
  /* 40066 */
  public static final String MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE =
    "ADF-MF-40066";
  /* 40067 */
  public static final String MSG_CANNOT_FIND_DC_ID = "ADF-MF-40067";
  /* 40068 */
  public static final String MSG_DC_METHOD_NOT_EXECUTED = "ADF-MF-40068";
  /* 40069 */
  public static final String MSG_HTTP_STATUS_CODE_100_CONTINUE = "ADF-MF-40069";
  /* 40070 */
  public static final String MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS =
    "ADF-MF-40070";
  /* 40071 */
  public static final String MSG_HTTP_STATUS_CODE_200_OK = "ADF-MF-40071";
  /* 40072 */
  public static final String MSG_HTTP_STATUS_CODE_201_CREATED = "ADF-MF-40072";
  /* 40073 */
  public static final String MSG_HTTP_STATUS_CODE_202_ACCEPTED = "ADF-MF-40073";
  /* 40074 */
  public static final String MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE =
    "ADF-MF-40074";
  /* 40075 */
  public static final String MSG_HTTP_STATUS_CODE_204_NO_CONTENT =
    "ADF-MF-40075";
  /* 40076 */
  public static final String MSG_HTTP_STATUS_CODE_205_RESET_CONTENT =
    "ADF-MF-40076";
  /* 40077 */
  public static final String MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT =
    "ADF-MF-40077";
  /* 40078 */
  public static final String MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES =
    "ADF-MF-40078";
  /* 40079 */
  public static final String MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY =
    "ADF-MF-40079";
  /* 40080 */
  public static final String MSG_HTTP_STATUS_CODE_302_FOUND = "ADF-MF-40080";
  /* 40081 */
  public static final String MSG_HTTP_STATUS_CODE_303_SEE_OTHER =
    "ADF-MF-40081";
  /* 40082 */
  public static final String MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED =
    "ADF-MF-40082";
  /* 40083 */
  public static final String MSG_HTTP_STATUS_CODE_305_USE_PROXY =
    "ADF-MF-40083";
  /* 40084 */
  public static final String MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT =
    "ADF-MF-40084";
  /* 40085 */
  public static final String MSG_HTTP_STATUS_CODE_400_BAD_REQUEST =
    "ADF-MF-40085";
  /* 40086 */
  public static final String MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED =
    "ADF-MF-40086";
  /* 40087 */
  public static final String MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED =
    "ADF-MF-40087";
  /* 40088 */
  public static final String MSG_HTTP_STATUS_CODE_403_FORBIDDEN =
    "ADF-MF-40088";
  /* 40089 */
  public static final String MSG_HTTP_STATUS_CODE_404_NOT_FOUND =
    "ADF-MF-40089";
  /* 40090 */
  public static final String MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED =
    "ADF-MF-40090";
  /* 40091 */
  public static final String MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE =
    "ADF-MF-40091";
  /* 40092 */
  public static final String MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED =
    "ADF-MF-40092";
  /* 40093 */
  public static final String MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT =
    "ADF-MF-40093";
  /* 40094 */
  public static final String MSG_HTTP_STATUS_CODE_409_CONFLICT =
    "ADF-MF-40094";
  /* 40095 */
  public static final String MSG_HTTP_STATUS_CODE_410_GONE = "ADF-MF-40095";
  /* 40096 */
  public static final String MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED =
    "ADF-MF-40096";
  /* 40097 */
  public static final String MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED =
    "ADF-MF-40097";
  /* 40098 */
  public static final String MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE =
    "ADF-MF-40098";
  /* 40099 */
  public static final String MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG =
    "ADF-MF-40099";
  /* 40100 */
  public static final String MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE =
    "ADF-MF-40100";
  /* 40101 */
  public static final String MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF =
    "ADF-MF-40101";
  /* 40102 */
  public static final String MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED =
    "ADF-MF-40102";
  /* 40103 */
  public static final String MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR =
    "ADF-MF-40103";
  /* 40104 */
  public static final String MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED =
    "ADF-MF-40104";
  /* 40105 */
  public static final String MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY =
    "ADF-MF-40105";
  /* 40106 */
  public static final String MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE =
    "ADF-MF-40106";
  /* 40107 */
  public static final String MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT =
    "ADF-MF-40107";
  /* 40108 */
  public static final String MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED =
    "ADF-MF-40108";
  /* 40109 */
  public static final String MSG_AMBIGUOUS_PCE_ORDER = "ADF-MF-40109";
  /* 40110 */
  public static final String MSG_APPSCOPE_VARIABLE_WITH_NO_PCL =
    "ADF-MF-40110";
  /* 40111 */
  public static final String MSG_CREATING_FC = "ADF-MF-40111";
  /* 40112 */
  public static final String MSG_NO_VARIABLEITER_DECLARED = "ADF-MF-40112";
  /* 40113 */
  public static final String MSG_CANNOT_SET_RETURN_VAR = "ADF-MF-40113";
  /* 40114 */
  public static final String MSG_DATACONTROL_CANNOT_CREATE_PROVIDER =
    "ADF-MF-40114";
  /* 40115 */
  public static final String MSG_DATACONTROL_CANNOT_INSERT_PROVIDER =
    "ADF-MF-40115";
  /* 40116 */
  public static final String MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER =
    "ADF-MF-40116";
  /* 40117 */
  public static final String MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY =
    "ADF-MF-40117";
  /* 40118 */
  public static final String MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER =
    "ADF-MF-40118";
  /* 40119 */
  public static final String MSG_SETTING_DEVICE_TIME_ZONE = "ADF-MF-40119";
  /* 40120 */
  public static final String MSG_CANNOT_FIND_MASTER_FOR_CREATE =
    "ADF-MF-40120";
  /* 40121 */
  public static final String MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW =
    "ADF-MF-40121";
  /* 40122 */
  public static final String MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR =
    "ADF-MF-40122";
  /* 40123 */
  public static final String MSG_C14N_INVOKED = "ADF-MF-40123";
  /* 40124 */
  public static final String MSG_C14N_INVOKED_WITH_KEY = "ADF-MF-40124";
  /* 40125 */
  public static final String MSG_C14N_NO_PLATFORM = "ADF-MF-40125";
  /* 40126 */
  public static final String MSG_C14N_PASSWORD_GEN_EXCEPTION = "ADF-MF-40126";
  /* 40127 */
  public static final String MSG_C14N_PASSWORD_GEN_SUCCESS = "ADF-MF-40127";
  /* 40128 */
  public static final String MSG_C14N_PLATFORM_NAME = "ADF-MF-40128";
  /* 40129 */
  public static final String MSG_C14N_PASSWORD_BAD_LENGTH = "ADF-MF-40129";
  /* 40130 */
  public static final String MSG_C14N_FAILED_TO_GET_KEY_VALUE =
    "ADF-MF-40130";
  /* 40131 */
  public static final String MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE =
    "ADF-MF-40131";
  /* 40132 */
  public static final String MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED =
    "ADF-MF-40132";
  /* 40133 */
  public static final String MSG_C14N_FAILED_TO_GET_IS_ENABLED =
    "ADF-MF-40133";
  /* 40134 */
  public static final String MSG_C14N_DEFAULT_PASSWORD_RETURNED =
    "ADF-MF-40134";
  /* 40135 */
  public static final String MSG_C14N_SAVED_PASSWORD_RETURNED =
    "ADF-MF-40135";
  /* 40136 */
  public static final String MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED =
    "ADF-MF-40136";
  /* 40137 */
  public static final String MSG_C14N_CONTAINERIZATION_NOT_ENABLED =
    "ADF-MF-40137";
  /* 40138 */
  public static final String MSG_C14N_EXCEPTION_GETTING_PLATFORM =
    "ADF-MF-40138";
  /* 40139 */
  public static final String MSG_ENCRYPTED_OUTPUTSTREAM_CREATED =
    "ADF-MF-40139";
  /* 40140 */
  public static final String MSG_ORIGINAL_OUTPUTSTREAM_RETURNED =
    "ADF-MF-40140";
  /* 40141 */
  public static final String MSG_ENCRYPTED_INPUTSTREAM_CREATED =
    "ADF-MF-40141";
  /* 40142 */
  public static final String MSG_ORIGINAL_INPUTSTREAM_RETURNED =
    "ADF-MF-40142";
  /* 40143 */
  public static final String WARN_FLUSH_REQ_IGNORED = "ADF-MF-40143";
  /* 40144 */
  public static final String WARN_EXCEPTION_IN_SYSTEM_LOADLIB =
    "ADF-MF-40144";
  /* 40145 */
  public static final String WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE =
    "ADF-MF-40145";
  /* 40146 */
  public static final String INFO_PROCESSING_COMPLETE =
    "ADF-MF-40146";
  /* 40147 */
  public static final String PASSWORD_CLEARED = "ADF-MF-40147";
  /* 40148 */
  public static final String MSG_DDC_DISPLAY_FILE_INVOKED = "ADF-MF-40148";
  /* 40149 */
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES =
    "ADF-MF-40149";
  /* 40150 */
  public static final String MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE =
    "ADF-MF-40150";
  /* 40151 */
  public static final String WARN_INVALID_DST =
    "ADF-MF-40151";
  /* 40152 */
  public static final String WARN_CANNOT_LOAD_AMX = "ADF-MF-40152";
  /* 40153 */
  public static final String MSG_SYNC_ENABLED =
    "ADF-MF-40153";
  /* 40154 */
  public static final String MSG_SYNC_DISABLED =
    "ADF-MF-40154";
  /* 40155 */
  public static final String EXC_FAILED_SETTING_CONN_SECURITY =
    "ADF-MF-40155";
  /* 40156 */
  public static final String WARN_CS_FAILED_TO_READ_FILE =
    "ADF-MF-40156";


  /**
   * Each row pairs an ID constant with a pattern written in MessageFormat style, and the rows
   * follow ID order from 40000 to 40156. When a pattern is formatted with MessageFormat, a doubled
   * apostrophe prints as one. For example, ''{0}'' with the argument abc gives 'abc'. For
   * MSG_NEXTSET_OUTOFBOUNDS with the arguments 3, 10 and 12, the output reads "Kan ikke navigere 3
   * positioner fra aktuelt indeks 10. Samlet antal rækker er 12". Entries with no placeholder are
   * returned as fixed text. The final row uses a literal key rather than a message-ID constant.
   */
  static final Object[][] contents =
  {
    /* 40000 */
    { MSG_INVALID_ACTION_VALUE, "Handlingsattribut var en ugyldig v\u00e6rdi: {0}"
    },
    /* 40001 */
    { MSG_CANNOT_LOAD_ADFM_XML,
      "Kan ikke indl\u00e6se katalogfil for applikationsmetadata: {0}"
    },
    /* 40002 */
    { MSG_CANNOT_CREATE_INVOKER,
      "{0} - Fors\u00f8g p\u00e5 at oprette kaldende for metoden: {1} returnerede NULL"
    },
    /* 40003 */
    { MSG_EVAL_METHOD_PARAM,
      "Evaluerede parameter, der skal videregives til kaldende - v\u00e6rdi: ''{0}''"
    },
    /* 40004 */
    { MSG_CHECK_IMPL_1,
      "Kontroll\u00e9r implementeringen af {0} med {1}-parametre."
    },
    /* 40005 */
    { MSG_CHECK_IMPL_2,
      "Kontroll\u00e9r implementeringen af {0} med en {1}-parameter."
    },
    /* 40006 */
    { MSG_CANNOT_RESOLVE_VARIABLE,
      "EL: Kan ikke fortolke variabel: {0}"
    },
    /* 40007 */
    { MSG_EXC_RESOLVING_VARIABLE,
      "Undtagelse under fortolkning af variablen: {0}: {1}"
    },
    /* 40008 */
    { MSG_NO_BINDINGCONTEXT_FOR_FEATURE,
      "setContext: Der findes ingen tilknytningskontekst for denne facilitet"
    },
    /* 40009 */
    { MSG_FAILED_LOCATE_PAGEDEF_FOR_PATH,
      "Kunne ikke finde registreret pagedef for stien: {0}. " +
      "Container indl\u00e6ses ikke, og tilknytninger " +
      "fortolkes ikke i denne kontekst."
    },
    /* 40010 */
    { MSG_PROCESSING_WS_REQUEST,
      "Behandler ''{0}'' {1}-anmodning."
    },
    /* 40011 */
    { MSG_RECEIVED_WS_SERVER_STATUS,
      "Webservice returnerede statussen: {0}"
    },
    /* 40012 */
    { MSG_CALLING_SOAP_METHOD,
      "Kalder {0}-SOAP-anmodning i {1}"
    },
    /* 40013 */
    { MSG_PROCESSING_WS_REQUEST_COMPLETE,
      "Behandling af webserviceanmodningen ''{0}'' er fuldf\u00f8rt"
    },
    /* 40014 */
    { MSG_DDC_CAMERA_INVOKED,
      "Kameraoperation blev kaldt med kvaliteten={0}, destinationType={1}" +
      ", sourceType={2}, allowEdit={3}, encodingType={4}, targetWidth={5}" +
      ", targetHeight={6}"
    },
    /* 40015 */
    { MSG_DDC_UPDATE_CONTACT_INVOKED,
      "Operationen Opdat\u00e9r kontaktperson blev kaldt med parametrene: aContact = {0}"
    },
    /* 40016 */
    { MSG_DDC_FIND_CONTACTS_INVOKED,
      "Operationen Find kontaktpersoner blev kaldt med parametrene: contactFields = {0}, filter = {1}, multiple = {2}"
    },
    /* 40017 */
    { MSG_DDC_CREATE_CONTACT_INVOKED,
      "Operationen Opret kontaktperson blev kaldt med parametrene: aContact = {0}"
    },
    /* 40018 */
    { MSG_DDC_REMOVE_CONTACT_INVOKED,
      "Operationen Fjern kontaktperson blev kaldt med parametrene: aContact = {0}"
    },
    /* 40019 */
    { WARN_IMS_REMOVED_FROM_CONTACT_TO_BE_SAVED,
      "Kontaktpersons IM-poster underst\u00f8ttes ikke i denne release." +
      " IM-v\u00e6rdier var: {0}"
    },
    /* 40020 */
    { MSG_DDC_GET_DEVICE_PROPS_INVOKED,
      "Henter alle statiske enhedsegenskaber, der ikke \u00e6ndres"
    },
    /* 40021 */
    { MSG_DDC_GET_CURRENT_POS_INVOKED,
      "Henter enhedens aktuelle position med " +
      "maximumAge={0}, " +
      "timeout={1}, " +
      "enableHighAccuracy={2}"
    },
    /* 40022 */
    { MSG_DDC_WATCH_POSITION_INVOKED,
      "Overv\u00e5ger enhedens aktuelle position med " +
      "maximumAge={0}, " +
      "timeout={1}, " +
      "enableHighAccuracy={2}, " +
      "watchID={3}, " +
      "callback={4}"
    },
    /* 40023 */
    { MSG_DDC_INVOKING_POSITION_CALLBACK,
      "Modtog lokationsopdateringen: {0}, kalder callback for watchID: {1}"
    },
    /* 40024 */
    { MSG_ATTEMPTING_TO_OVERRIDE_KEY_IN_IMMUTABLE_CACHE,
      "Fors\u00f8ger at tilsides\u00e6tte n\u00f8glen: {0} i en uforanderlig cache"
    },
    /* 40025 */
    { MSG_THROWABLE_MSG,
      "Throwable: {0}"
    },
    /* 40026 */
    { MSG_DDC_UNKNOWN_PREF,
      "Ukendt pr\u00e6ference: {0}, returnede NULL"
    },
    /* 40027 */
    { MSG_REGISTERED_BEAN_DEF,
      "Registrerede bean-definition - Navn: {0}; Klasse: {1}; Virkefelt: {2}"
    },
    /* 40028 */
    { MSG_CREATING_JAVABEANOBJECT,
      "Opretter {0}"
    },
    /* 40029 */
    { MSG_REGISTERING_JAVABEAN_OPERATIONS,
      "Registrerer {0}''s {1}-operationer."
    },
    /* 40030 */
    { MSG_GIRH_PROCESS_METHOD,
      "GenericInvokeResponseHandler.procesmetode blev modtaget: [{0}]"
    },
    /* 40031 */
    { MSG_RESETTING_FEATURE,
      "Nulstiller faclilteten: {0}"
    },
    /* 40032 */
    { MSG_ATTEMPTING_RESOLVE,
      "Fors\u00f8ger at fortolke: {0}"
    },
    /* 40033 */
    { MSG_ATTEMPTING_RESOLVE_IN_VE,
      "Fors\u00f8ger at fortolke: ''{0}'' i v\u00e6rdiudtrykket: {1}"
    },
    /* 40034 */
    { MSG_ATTEMPT_CLEARCONTEXT,
      "Fors\u00f8ger at rydde konteksten"
    },
    /* 40035 */
    { MSG_FOUND_AND_CLEARCONTEXT,
      "Fandt konteksten og fors\u00f8ger nu at rydde konteksten."
    },
    /* 40036 */
    { MSG_UNREGISTERING_BEANDEFS,
      "Afregistrerer bean-definitioner: {0}"
    },
    /* 40037 */
    { MSG_SETCONTEXT,
      "s\u00e6t kontekst til {0}."
    },
    /* 40038 */
    { MSG_FOUND_BINDINGCONTAINER,
      "Fandt containerkontekst for kontekstn\u00f8glen: {0}"
    },
    /* 40039 */
    { MSG_INIT_ADFMF_FRAMEWORK,
      "Initialiserer Mobile Application Framework (frar\u00e5des)"
    },
    /* 40040 */
    { MSG_CREATED_CHANNEL,
      "Oprettede kanal CH = {0}"
    },
    /* 40041 */
    { MSG_START_LISTEN_ON_CHANNEL,
      "Begynder at lytte p\u00e5 kanal CH = {0} / {1}"
    },
    /* 40042 */
    { MSG_CANNOT_OBTAIN_FEATURECONTEXT,
      "Kan ikke hente den tilknyttede facilitetskontekst for kanal CH = {0}"
    },
    /* 40043 */
    { MSG_UNSUPPORTED_MULTIPLE_ATTRIBUTES,
      "AttributeBinding med ID''et: {0} - knytter sig til flere attributter, " +
      "dette underst\u00f8ttes ikke p.t. Kun den f\u00f8rst erkl\u00e6rede " +
      "attribut tilknyttes"
    },
    /* 40044 */
    { MSG_UNRECOGNIZED_BINDING_TYPE,
      "Ikke-genkendt pagedef-tilknytningstype: {0}"
    },
    /* 40045 */
    { MSG_DATAPROVIDER_NOT_GENERICTYPE,
      "DataProvider er ikke en instans af GenericType"
    },
    /* 40046 */
    { MSG_ERR_SETTING_ATTRIBUTE,
      "Fejl under angivelse af attributten: {0}"
    },
    /* 40047 */
    { MSG_ERR_SETTING_VARIABLE,
      "Undtagelse under angivelse af variablen: {0} : {1}"
    },
    /* 40048 */
    { MSG_CANNOT_LOCATE_VARIABLE_ID,
      "Kan ikke finde identifikator for variablen: {0} i virkefeltet: {1}"
    },
    /* 40049 */
    { MSG_PROBLEM_FEATURE_ARG,
      "Problem med facilitetsargumentet: {0}; sprunget over..."
    },
    /* 40050 */
    { MSG_BAD_CLASS_PATH,
      "Forkert klassesti: {0}"
    },
    /* 40051 */
    { MSG_CANNOT_LOAD_BINDING_REGISTRY,
      "Kunne ikke finde eller indl\u00e6se registreringsdatabase for data p\u00e5 applikationsniveau: {0}"
    },
    /* 40052 */
    { MSG_CANNOT_LOAD_APP_LEVEL_BINDING_INFO,
      "Kan ikke indl\u00e6se oplysninger om datatilknytning p\u00e5 applikationsniveau."
    },
    /* 40053 */
    { MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO,
      "Kunne ikke finde eller indl\u00e6se registreringsdatabase " +
      "for data p\u00e5 facilitetsniveau: {0}"
    },
    /* 40054 */
    { MSG_CANNOT_LOAD_FEATURE_LEVEL_BINDING_INFO2,
      "Kan ikke indl\u00e6se oplysninger om datatilknytning p\u00e5 facilitetsniveau."
    },
    /* 40055 */
    { MSG_ERROR_SETTING_FEATURE_CLASSLOADER,
      "Fejl under angivelse af indl\u00e6ser for facilitetsklasse: {0}"
    },
    /* 40056 */
    { MSG_CANNOT_LOAD_CPX,
      "Kan ikke finde DataBindings.cpx, ingen tilknytninger indl\u00e6ses for denne facilitet"
    },
    /* 40057 */
    { MSG_CANNOT_LOAD_DCX,
      "Kan ikke finde DataControls.dcx, ingen DataControls indl\u00e6ses for denne facilitet"
    },
    /* 40058 */
    { MSG_GENERATED_INDEX_KEY,
      "Kan ikke l\u00e6se navngivet n\u00f8gleattribut, bruger et genereret indeks som n\u00f8gle"
    },
    /* 40059 */
    { MSG_NEXTSET_OUTOFBOUNDS,
      "Kan ikke navigere {0} positioner fra aktuelt indeks {1}. " +
      "Samlet antal r\u00e6kker er {2}"
    },
    /* 40060 */
    { MSG_CANNOT_RESOLVE_PROPERTY,
      "Kan ikke fortolke egenskab: {0}"
    },
    /* 40061 */
    { MSG_CANNOT_FIND_PROVIDER,
      "Kan ikke finde udbyder, propagerer ikke opdateringen."
    },
    /* 40062 */
    { MSG_CANNOT_PROPAGATE_PROVIDER_UPDATE,
      "Kan ikke propagerer opdateringen p\u00e5 grund af {0}"
    },
    /* 40063 */
    { MSG_INITIALIZING_ADFMF_FRAMEWORK,
      "Initialiserer Mobile Application Framework"
    },
    /* 40064 */
    { MSG_APP_HAS_NUM_FEATURES,
      "Applikation har {0} faciliteter"
    },
    /* 40065 */
    { MSG_FEATURE_CNTXT_MGR_NOT_STARTED,
      "Facilitetskontekststyring blev _IKKE_ startet, fordi ingen faciliteter var p\u00e5kr\u00e6vet."
    },
    /* 40066 */
    { MSG_CANNOT_FIND_BINDING_CONTEXT_FOR_FEATURE,
      "Kan ikke finde tilknytningskontekst for facilitets-ID''et: {0}."
    },
    /* 40067 */
    { MSG_CANNOT_FIND_DC_ID,
      "Kan ikke indl\u00e6se DataControl med ID''et: {0}."
    },
    /* 40068 */
    { MSG_DC_METHOD_NOT_EXECUTED,
      "DataControl-ID''et: {0} kunne ikke udf\u00f8re metoden: {1}."
    },
    /* 40069 */
    { MSG_HTTP_STATUS_CODE_100_CONTINUE,
      "HTTP-statuskode 100: Forts\u00e6t: Klienten SKAL forts\u00e6tte med sin anmodning. " +
      "Klienten SKAL forts\u00e6tte med at sende resten af anmodningen, " +
      "eller hvis anmodningen allerede er fuldf\u00f8rt, ignorere dette svar."
    },
    /* 40070 */
    { MSG_HTTP_STATUS_CODE_100_SWITCHING_PROTOCOLS,
      "HTTP-statuskode 101: Skifter protokol: Serveren " +
      "skifter protokoller til dem, der er defineret af " +
      "svarets header-felt for opgradering, som findes " +
      "umiddelbart efter den tomme linje, der afslutter " +
      "101-svaret."
    },
    /* 40071 */
    { MSG_HTTP_STATUS_CODE_200_OK,
      "HTTP-statuskode 200: OK: Anmodningen er udf\u00f8rt."
    },
    /* 40072 */
    { MSG_HTTP_STATUS_CODE_201_CREATED,
      "HTTP-statuskode 201: Oprettet: Anmodningen er blevet " +
      "im\u00f8dekommet og har resulteret i, at en ny ressource oprettes."
    },
    /* 40073 */
    { MSG_HTTP_STATUS_CODE_202_ACCEPTED,
      "HTTP-statuskode 202: Accepteret: Anmodningen er blevet accepteret " +
      "til behandling, men behandlingen er ikke afsluttet."
    },
    /* 40074 */
    { MSG_HTTP_STATUS_CODE_203_NON_AUTHORITATIVE,
      "HTTP-statuskode 203: Ikke-autoritative oplysninger: Brug af denne " +
      "svarkode er ikke p\u00e5kr\u00e6vet og er kun " +
      "relevant, n\u00e5r svaret ellers ville " +
      "v\u00e6re 200 (OK)."
    },
    /* 40075 */
    { MSG_HTTP_STATUS_CODE_204_NO_CONTENT,
      "HTTP-statuskode 204: Intet indhold: Serveren har im\u00f8dekommet " +
      "anmodningen, men beh\u00f8ver ikke at returnere en " +
      "entitetstekst, og returnerer muligvis opdaterede " +
      "meta-oplysninger."
    },
    /* 40076 */
    { MSG_HTTP_STATUS_CODE_205_RESET_CONTENT,
      "HTTP-statuskode 205: Nulstil indhold: Serveren har " +
      "im\u00f8dekommet anmodningen, og brugeragenten b\u00f8r " +
      "nulstille det dokument-view, som bevirkede, at " +
      "anmodningen blev sendt."
    },
    /* 40077 */
    { MSG_HTTP_STATUS_CODE_206_PARTIAL_CONTENT,
      "HTTP-statuskode 206: Delindhold: Serveren har " +
      "im\u00f8dekommet den delvise GET-anmodning " +
      "for ressourcen. Anmodningen SKAL have indeholdt " +
      "et header-felt af typen Range, som har indikeret " +
      "det \u00f8nskede interval, og den KAN have " +
      "indeholdt et header-felt af typen If-Range " +
      "for at g\u00f8re anmodningen betinget."
    },
    /* 40078 */
    { MSG_HTTP_STATUS_CODE_300_MULTIPLE_CHOICES,
      "HTTP-statuskode 300: Flere valg: Den anmodede " +
      "ressource svarer til hvilken som helst " +
      "repr\u00e6sentation i et s\u00e6t af " +
      "repr\u00e6sentationer."
    },
    /* 40079 */
    { MSG_HTTP_STATUS_CODE_301_MOVED_PERMANENTLY,
      "HTTP-statuskode 301: Flyttet permanent: Den " +
      "anmodede ressource er blevet tildelt et nyt " +
      "permanent URI og eventuelle fremtidige referencer " +
      "til denne ressource SKAL bruge et af de " +
      "returnerede URI'er."
    },
    /* 40080 */
    { MSG_HTTP_STATUS_CODE_302_FOUND,
      "HTTP-statuskode 302: Fundet: Den anmodede " +
      "ressource er midlertidigt placeret under et andet " +
      "URI. Eftersom omdirigeringen undertiden kan " +
      "\u00e6ndres, SKAL klienten forts\u00e6tte med " +
      "at bruge anmodnings-URI'et for fremtidige " +
      "anmodninger. "
    },
    /* 40081 */
    { MSG_HTTP_STATUS_CODE_303_SEE_OTHER,
      "HTTP-statuskode 303: Se anden: Svaret til " +
      "anmodningen findes under et andet URI og " +
      "SKAL hentes ved hj\u00e6lp af en " +
      "GET-metode p\u00e5 den p\u00e5g\u00e6ldende " +
      "ressource."
    },
    /* 40082 */
    { MSG_HTTP_STATUS_CODE_304_NOT_MODIFIED,
      "HTTP-statuskode 304: Ikke \u00e6ndret: Hvis " +
      "klienten har udf\u00f8rt en betinget " +
      "GET-anmodning, og adgang er tilladt, " +
      "men dokumentet ikke er blevet \u00e6ndret, SKAL " +
      "serveren svare med denne statuskode."
    },
    /* 40083 */
    { MSG_HTTP_STATUS_CODE_305_USE_PROXY,
      "HTTP-statuskode 305: Brug proxy: Der SKAL " +
      "opn\u00e5s adgang til den anmodede ressource via " +
      "den proxy, som er angivet i feltet Lokation."
    },
    /* 40084 */
    { MSG_HTTP_STATUS_CODE_307_TEMP_REDIRECT,
      "HTTP-statuskode 307: Midlertidig omdirigering: " +
      "Den anmodede ressource er midlertidigt " +
      "placeret under et andet URI."
    },
    /* 40085 */
    { MSG_HTTP_STATUS_CODE_400_BAD_REQUEST,
      "HTTP-statuskode 400: Forkert anmodning: " +
      "Anmodningen kunne ikke forst\u00e5s af serveren " +
      "p\u00e5 grund af forkert udformet syntaks. " +
      "Klienten SKAL IKKE gentage anmodningen uden " +
      "\u00e6ndringer."
    },
    /* 40086 */
    { MSG_HTTP_STATUS_CODE_401_UNAUTHORIZED,
      "HTTP-statuskode 401: Uautoriseret: Anmodningen " +
      "kr\u00e6ver brugerautentificering. Svaret " +
      "SKAL indeholde et header-felt af typen " +
      "WWW-Authenticate, som indeholder en " +
      "test, der kan anvendes p\u00e5 den anmodede " +
      "ressource. Klienten KAN gentage anmodningen " +
      "med et passende autorisations-header-felt."
    },
    /* 40087 */
    { MSG_HTTP_STATUS_CODE_402_PAYMENT_REQUIRED,
      "HTTP-statuskode 402: Betaling p\u00e5kr\u00e6vet: Denne " +
      "kode er reserveret til senere brug."
    },
    /* 40088 */
    { MSG_HTTP_STATUS_CODE_403_FORBIDDEN,
      "HTTP-statuskode 403: Forbudt: Serveren forstod " +
      "anmodningen, men den n\u00e6gter at " +
      "im\u00f8dekomme den. Autorisation hj\u00e6lper ikke, og " +
      "anmodningen SKAL IKKE gentages."
    },
    /* 40089 */
    { MSG_HTTP_STATUS_CODE_404_NOT_FOUND,
      "HTTP-statuskode 404: Ikke fundet: " +
      "Serveren har ikke fundet noget, der matcher " +
      "anmodnings-URI'et. Der er ikke givet " +
      "nogen indikation om, hvorvidt tilstanden " +
      "er midlertidig eller permanent."
    },
    /* 40090 */
    { MSG_HTTP_STATUS_CODE_405_METHOD_NOT_ALLOWED,
      "HTTP-statuskode 405: Metode ikke tilladt: Den " +
      "angivne metode i anmodningslinjen er " +
      "ikke tilladt for den ressource, " +
      "som er identificeret af anmodnings-URI'et. " +
      "Svaret SKAL indeholde en header af typen " +
      "Allow indeholdende en liste over gyldige metoder for den " +
      "anmodede ressource."
    },
    /* 40091 */
    { MSG_HTTP_STATUS_CODE_406_NOT_ACCEPTABLE,
      "HTTP-statuskode 406: Ikke acceptabel: Den " +
      "ressource, der identificeres af anmodningen, " +
      "er kun i stand til at generere svarentiteter, " +
      "hvis indholdskarakteristika ikke er acceptable, i " +
      "henhold til de accept-headere, som er sendt i anmodningen."
    },
    /* 40092 */
    { MSG_HTTP_STATUS_CODE_407_PROXY_AUTH_REQUIRED,
      "HTTP-statuskode 407: Proxy-autentificering p\u00e5kr\u00e6vet: Denne kode " +
      "ligner 401 (Uautoriseret), men indikerer, at klienten " +
      "f\u00f8rst selv skal autentificeres hos proxy'en."
    },
    /* 40093 */
    { MSG_HTTP_STATUS_CODE_408_REQUEST_TIMEOUT,
      "HTTP-statuskode 408: Timeout for anmodning: " +
      "Klienten producerede ikke en anmodning " +
      "inden for den tid, som serveren var parat " +
      "til at vente. Klienten KAN gentage anmodningen " +
      "uden \u00e6ndringer p\u00e5 et senere tidspunkt."
    },
    /* 40094 */
    { MSG_HTTP_STATUS_CODE_409_CONFLICT,
      "HTTP-statuskode 409: Konflikt: Anmodningen " +
      "kunne ikke udf\u00f8res p\u00e5 grund af en " +
      "konflikt med ressourcens aktuelle tilstand."
    },
    /* 40095 */
    { MSG_HTTP_STATUS_CODE_410_GONE,
      "HTTP-statuskode 410: V\u00e6k: Den " +
      "anmodede ressource er ikke l\u00e6ngere " +
      "tilg\u00e6ngelig p\u00e5 serveren, og " +
      "ingen videresendelsesadresse er kendt."
    },
    /* 40096 */
    { MSG_HTTP_STATUS_CODE_411_LENGTH_REQUIRED,
      "HTTP-statuskode 411: L\u00e6ngde p\u00e5kr\u00e6vet: " +
      "Serveren n\u00e6gter at acceptere anmodningen " +
      "uden en defineret indholdsl\u00e6ngde."
    },
    /* 40097 */
    { MSG_HTTP_STATUS_CODE_412_PRECONDITION_FAILED,
      "HTTP-statuskode 412: Foruds\u00e6tning fejlede: " +
      "Den angivne foruds\u00e6tning i et eller flere anmodnings-header-felter " +
      "blev evalueret til falsk, da den blev testet p\u00e5 serveren."
    },
    /* 40098 */
    { MSG_HTTP_STATUS_CODE_413_REQUEST_ENTITY_TOO_LARGE,
      "HTTP-statuskode 413: Anmodningsentitet for stor: " +
      "Serveren n\u00e6gter at behandle en anmodning, da anmodningsentiteten er " +
      "for stor til, at serveren vil eller kan behandle den."
    },
    /* 40099 */
    { MSG_HTTP_STATUS_CODE_414_REQUEST_URI_TOO_LONG,
      "HTTP-statuskode 414: Anmodnings-URI for lang: " +
      "Serveren n\u00e6gter at betjene anmodningen, da anmodnings-URI'et " +
      "er for langt til, at serveren vil fortolke det."

    },
    /* 40100 */
    { MSG_HTTP_STATUS_CODE_415_UNSUPPORTED_MEDIA_TYPE,
      "HTTP-statuskode 415: Ikke-underst\u00f8ttet medietype: Serveren n\u00e6gter " +
      "at betjene anmodningen, da anmodningens entitet " +
      "er i et format, som ikke underst\u00f8ttes af den anmodede " +
      "ressource for den anmodede metode."
    },
    /* 40101 */
    { MSG_HTTP_STATUS_CODE_416_REQUEST_RANGE_UNSATISF,
      "HTTP-statuskode 416: Anmodet interval kan ikke opfyldes: En server " +
      "SKAL returnere et svar med denne statuskode, hvis en " +
      "anmodning indeholdt et anmodnings-header-felt af typen " +
      "Range, og anmodningen ikke indeholdt " +
      "et anmodnings-header-felt af typen If-Range."
    },
    /* 40102 */
    { MSG_HTTP_STATUS_CODE_417_EXPECTATION_FAILED,
      "HTTP-statuskode 417: Forventning fejlede: Den forventning, der blev " +
      "angivet i et anmodnings-header-felt af typen Expect, kunne ikke " +
      "opfyldes af denne server, eller hvis serveren er en proxy, " +
      "er serveren sikker p\u00e5, at anmodningen ikke kan opfyldes af den " +
      "n\u00e6ste server, der hoppes til. "
    },
    /* 40103 */
    { MSG_HTTP_STATUS_CODE_500_INTERNAL_SERV_ERROR,
      "HTTP-statuskode 500: Intern serverfejl: Serveren fandt " +
      "en uventet tilstand, som forhindrede den i at " +
      "im\u00f8dekomme anmodningen."
    },
    /* 40104 */
    { MSG_HTTP_STATUS_CODE_501_NOT_IMPLEMENTED,
      "HTTP-statuskode 501: Ikke implementeret: Serveren underst\u00f8tter " +
      "ikke den funktionalitet, der kr\u00e6ves for at " +
      "im\u00f8dekomme anmodningen."
    },
    /* 40105 */
    { MSG_HTTP_STATUS_CODE_502_BAD_GATEWAY,
      "HTTP-statuskode 502: Ugyldig " +
      "gateway: Mens serveren fungerede som en " +
      "gateway eller proxy, modtog den " +
      "et ugyldigt svar fra den upstream-server, " +
      "den fik adgang til, i et fors\u00f8g " +
      "p\u00e5 at im\u00f8dekomme anmodningen. "
    },
    /* 40106 */
    { MSG_HTTP_STATUS_CODE_503_SERVICE_UNAVAILABLE,
      "HTTP-statuskode 503: Service ikke tilg\u00e6ngelig: Serveren kan " +
      "p.t. ikke h\u00e5ndtere anmodningen, da den er " +
      "midlertidigt overbelastet, eller den vedligeholdes."
    },
    /* 40107 */
    { MSG_HTTP_STATUS_CODE_504_GATEWAY_TIMEOUT,
      "HTTP-statuskode 504: Timeout for gateway: Mens serveren " +
      "fungerede som en gateway eller proxy, modtog " +
      "den ikke et svar i tide fra den upstream-server, " +
      "der er angivet af URI'et."
    },
    /* 40108 */
    { MSG_HTTP_STATUS_CODE_505_HTTP_VER_NOT_SUPPORTED,
      "HTTP-statuskode 505: HTTP-version ikke underst\u00f8ttet: " +
      "Serveren underst\u00f8tter ikke eller n\u00e6gter " +
      "at underst\u00f8tte den HTTP-protokolversion, " +
      "der blev brugt i anmodningsmeddelelsen."
    },
    /* 40109 */
    { MSG_AMBIGUOUS_PCE_ORDER,
      "Behandling af data\u00e6ndringer: Kan ikke " +
      "bestemme r\u00e6kkef\u00f8lgen af \u00e6ndringsbegivenheder for " +
      "udbyder, fors\u00f8ger at hente aktuel v\u00e6rdi."
    },
    /* 40110 */
    { MSG_APPSCOPE_VARIABLE_WITH_NO_PCL,
      "Definition af en variabel {0} i applikationsomfanget, der ikke underst\u00f8tter " +
      "\u00e6ndringsbegivenheder for egenskab."
    },
    /* 40111 */
    { MSG_CREATING_FC,
      "Opretter FeatureContext-ID''et: {0}, navn: {1}"
    },
    /* 40112 */
    { MSG_NO_VARIABLEITER_DECLARED,
      "Ingen variableIterator er erkl\u00e6ret for metoderesultat i tilknytningscontaineren: {0}"
    },
    /* 40113 */
    { MSG_CANNOT_SET_RETURN_VAR,
      "Kan ikke s\u00e6tte returv\u00e6rdivariablen: {0} i tilknytningscontaineren: {1}"
    },
    /* 40114 */
    { MSG_DATACONTROL_CANNOT_CREATE_PROVIDER,
      "DataControl: {0} kunne ikke oprette en ny udbyderinstans"
    },
    /* 40115 */
    { MSG_DATACONTROL_CANNOT_INSERT_PROVIDER,
      "DataControl: {0} kunne ikke inds\u00e6tte en ny udbyderinstans i accessor-samlingen"
    },
    /* 40116 */
    { MSG_DATACONTROL_CANNOT_REMOVE_PROVIDER,
      "DataControl: {0} kunne ikke fjerne ny udbyderinstans fra accessor-samlingen"
    },
    /* 40117 */
    { MSG_DATACONTROL_REMOVE_COLLECTION_EMPTY,
      "DataControl: {0} Samling er allerede tom."
    },
    /* 40118 */
    { MSG_CANNOT_FIND_METHODACTION_FOR_METHODITER,
      "Kan ikke indl\u00e6se tilknyttet methodAction-tilknytning for methodIterator : {0}. " +
      "Tilknytninger, der er knyttet til denne iterator, evalueres til tomme."
    },
    /* 40119 */
    { MSG_SETTING_DEVICE_TIME_ZONE,
      "S\u00e6tter enhedstidszone-ID: {0}"
    },
    /* 40120 */
    { MSG_CANNOT_FIND_MASTER_FOR_CREATE,
      "Kan ikke finde masterudbyder til opret/inds\u00e6t r\u00e6kke-handling p\u00e5 iterator-ID: {0}"
    },
    /* 40121 */
    { MSG_CANNOT_FIND_INDEX_FOR_NEWLY_INSERTED_ROW,
      "Kan ikke finde indeks for den r\u00e6kke, som netop er blevet oprettet og indsat i en overordnet samling, p\u00e5 iterator-ID: {0}"
    },
    /* 40122 */
    { MSG_PROVIDER_CHANGE_ON_BEANDC_METHODITERATOR,
      "Fors\u00f8ger at \u00e6ndre strukturen i en BeanDC methodIterator-underst\u00f8ttet samling via en udbyder-\u00e6ndringsbegivenhed - det kan for\u00e5rsage udefineret " +
      "adf\u00e6rd, hvis den tilsvarende methodAction ikke udf\u00f8res igen"
    },
    /* 40123 */
    { MSG_C14N_INVOKED,
      "Kaldt med n\u00f8glen:{0} udfyld:- resourceType:{2} resource:{3} defaultPassword:-"
    },
    /* 40124 */
    { MSG_C14N_INVOKED_WITH_KEY,
      "Kaldt med n\u00f8glen:{0} udfyld:-"
    },
    /* 40125 */
    { MSG_C14N_NO_PLATFORM,
      "Ingen containeriseringsplatform blev fundet."
    },
    /* 40126 */
    { MSG_C14N_PASSWORD_GEN_EXCEPTION,
      "Undtagelse fundet under hentning af c14n-adgangskode."
    },
    /* 40127 */
    { MSG_C14N_PASSWORD_GEN_SUCCESS,
      "Adgangskode angivet af containeriseringsplatform"
    },
    /* 40128 */
    { MSG_C14N_PLATFORM_NAME,
      "Containeriseringsplatform: {0}"
    },
    /* 40129 */
    { MSG_C14N_PASSWORD_BAD_LENGTH,
      "Den genererede adgangskode har forkert l\u00e6ngde: {0} forventede 16 byte."
    },
    /* 40130 */
    { MSG_C14N_FAILED_TO_GET_KEY_VALUE,
      "Fejl under hentning af n\u00f8glev\u00e6rdi for ressourcetypen={0}/ressourcen={1}."
    },
    /* 40131 */
    { MSG_C14N_FAILED_TO_GET_PROPERTY_VALUE,
      "Fejl under hentning af egenskaben {0}. Undtagelse: {1}."
    },
    /* 40132 */
    { MSG_C14N_FAILED_TO_GET_IS_RESOURCE_ENABLED,
      "Fejl under hentning af ressourceaktiveringen {0}."
    },
    /* 40133 */
    { MSG_C14N_FAILED_TO_GET_IS_ENABLED,
      "Fejl under hentning af n\u00f8glev\u00e6rdi for {0}"
    },
    /* 40134 */
    { MSG_C14N_DEFAULT_PASSWORD_RETURNED,
      "Standardadgangskode blev returneret."
    },
    /* 40135 */
    { MSG_C14N_SAVED_PASSWORD_RETURNED,
      "Gemt adgangskode blev returneret."
    },
    /* 40136 */
    { MSG_C14N_CONTAINERIZATION_PASSWORD_RETURNED,
      "Adgangskode for containeriseringsplatform blev returneret."
    },
    /* 40137 */
    { MSG_C14N_CONTAINERIZATION_NOT_ENABLED,
      "Containeriseringsplatform {0} - ikke aktiveret."
    },
    /* 40138 */
    { MSG_C14N_EXCEPTION_GETTING_PLATFORM,
      "Undtagelse blev udl\u00f8st under hentning af C14N-platform: {0} {1}."
    },
    /* 40139 */
    { MSG_ENCRYPTED_OUTPUTSTREAM_CREATED,
      "Krypteret outputstr\u00f8m blev oprettet."
    },
    /* 40140 */
    { MSG_ORIGINAL_OUTPUTSTREAM_RETURNED,
      "Oprindelig (ikke-krypteret) outputstr\u00f8m blev returneret."
    },
    /* 40141 */
    { MSG_ENCRYPTED_INPUTSTREAM_CREATED,
      "Krypteret inputstr\u00f8m blev oprettet."
    },
    /* 40142 */
    { MSG_ORIGINAL_INPUTSTREAM_RETURNED,
      "Oprindelig (ikke-krypteret) inputstr\u00f8m blev returneret."
    },
    /* 40143 */
    { WARN_FLUSH_REQ_IGNORED,
      "Flush-anmodning ignoreret. Denne metode er kun " +
      "gyldig i baggrundstr\u00e5de."
    },
    /* 40144 */
    { WARN_EXCEPTION_IN_SYSTEM_LOADLIB,
      "Undtagelse System.loadLibrary(libvmchannel): {0}"
    },

    /* 40145 */
    { WARN_EXCEPTION_SETTING_DEVICE_TIME_ZONE,
      "Kunne ikke s\u00e6tte tidszone fra enheden ({0}): {1}"
    },

    /* 40146 */
    { INFO_PROCESSING_COMPLETE,
      "Behandling af ''{0}'' udf\u00f8rt."
    },

    /* 40147 */
    { PASSWORD_CLEARED,
      "Adgangskoden for brugernavnet ''{0}'', der er gemt med adfCredentialStoreKey ''{1}'', er fjernet fra lageret med ID-oplysninger."
    },

    /* 40148 */
    { MSG_DDC_DISPLAY_FILE_INVOKED,
      "Operationen Vis fil blev kaldt med parametrene: fileURL = {0}; headerText = {1}"
    },
    /* 40149 */
    { MSG_INIT_ADFMF_DEPENDENT_LIBRARIES,
      "Initialiserer Mobile Application Framework-afh\u00e6ngige biblioteker."
    },

    /* 40150 */
    { MSG_INIT_ADFMF_DEPENDENT_LIBRARIES_COMPLETE,
      "De Mobile Application Framework-afh\u00e6ngige biblioteker initialiseret."
    },

    /* 40151 */
    { WARN_INVALID_DST,
      "Ugyldig destinationsfacilitet {0}"
    },

    /* 40152 */
    { WARN_CANNOT_LOAD_AMX,
      "Kan ikke indl\u00e6se amx-fil fra stien: {0}"
    },

    /* 40153 */
    { MSG_SYNC_ENABLED,
      "Synkronisering er aktiveret - REST- webservicekald foretages via SyncHttpConnection"
    },

    /* 40154 */
    { MSG_SYNC_DISABLED,
      "Synkronisering er deaktiveret - REST- webservicekald foretages via standard HttpConnection"
    },

    /* 40155 */
    { EXC_FAILED_SETTING_CONN_SECURITY,
      "Fejl i sikkerhedskonfiguration. WS kan ikke hente ID-oplysninger fra lager. Anmodning: {0} "
    },
       /* 40156 */
    { WARN_CS_FAILED_TO_READ_FILE,
      "Kan ikke l\u00e6se filen/mappen {0}. Hvis denne fil/mappe er p\u00e5kr\u00e6vet af framework, kan applikationen muligvis ikke indl\u00e6ses, efter at en version er blevet aktiveret via konfigurationsservice "
    },

    /* marker entry read by the logging framework */
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""
    },

  };


}
