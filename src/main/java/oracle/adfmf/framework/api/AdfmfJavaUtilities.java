package oracle.adfmf.framework.api;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Base64;
import java.util.List;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.el.MethodExpression;
import javax.el.ValueExpression;

import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.bindings.dbf.AmxBindingContext;
import oracle.adfmf.container.EmbeddedApplicationInformation;
import oracle.adfmf.container.environment.User;
import oracle.adfmf.container.metadata.shell.OverrideManager;
import oracle.adfmf.container.metadata.skin.AdfmfSupportedSkinFamilies;
import oracle.adfmf.dc.DataControlUtil;
import oracle.adfmf.dc.GenericJavaBeanDataControlAdapter;
import oracle.adfmf.dc.bean.ConcreteJavaBeanObject;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.EmbeddedFeatureContextManager;
import oracle.adfmf.framework.FeatureContext;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.AdfInvocationException;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.request.NativeToEmbeddedRequestHandler;
import oracle.adfmf.share.security.SecurityContextImpl;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.SecurityUtil;
import oracle.adfmf.util.SyncUtil;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.internal.containerization.ContainerizationPlatform;
import oracle.internal.containerization.ContainerizationPlatformFactory;
import oracle.mobile.cloud.internal.Synchronizer;

public class AdfmfJavaUtilities {
    public static final int TemporaryDirectory = 0;
    public static final int ApplicationDirectory = 1;
    public static final int DeviceOnlyDirectory = 2;
    public static final int DownloadDirectory = 3;

    public static final int DatabaseNoEncryption = 0;
    public static final int DatabaseAES128Encryption = 1;
    public static final int DatabaseAES256Encryption = 2;
    public static final int DatabaseRC4Encryption = 3;
    public static final int DatabaseContainerizationEncryption = 4;

    public static final int DatabaseDefaultEncryption = DatabaseAES128Encryption;

    public static final String AES128 = "aes128";
    public static final String AES256 = "aes256";
    public static final String RC4 = "rc4";

  /**
   * Add a package name to the set of packages a feature is allowed to access
   * @param featureId
   * @param packageName
   */
  public static void addWhiteListEntry(String featureId, String packageName) {
    addWhiteListEntry(featureId, packageName, true);
  }

  /**
   * Add a package name to the set of packages a feature is allowed to access
   * @param featureId
   * @param packageName
   * @param doUpdate if true, the application information is updated afterwards
   */
  public static void addWhiteListEntry(String featureId, String packageName, boolean doUpdate) {
      EmbeddedFeatureContext fc =((EmbeddedFeatureContext) FeatureContextManagerFactory.getInstance().
              getFeatureContext(featureId));
      fc.addWhiteListEntry(packageName);
      if (doUpdate) {
          // Tell EmbeddedApplicationInformation to use cached classpaths.
          EmbeddedApplicationInformation.useClasspathsCache = true;
          updateApplicationInformation(false);
      }
  }

  /**
   * Add packages to the set of packages a feature is allowed to access
   * @param featureId
   * @param packageNames
   */
  public static void addWhiteListEntries(String featureId, String[] packageNames) {
      for(int i=0;i<packageNames.length;i++) {
          addWhiteListEntry(featureId, packageNames[i], false);
      }
      // Tell EmbeddedApplicationInformation to use cached classpaths.
      EmbeddedApplicationInformation.useClasspathsCache = true;
      updateApplicationInformation(false);
  }

  /**
   * Get the root of a directory.
   * @param option - an integer to describe the directory to return
   * @return the root of the requested directory
   *
   * 0 - temp directory
   * 1 - application data directory
   * 2 - device only directory
   * 3 - download directory.  Falls back to the application data directory where no download root is used
   */
  public static String getDirectoryPathRoot(int option){

    if (Utility.FrameworkLogger.isLoggable(Level.INFO))
    {
      Trace.log(Utility.FrameworkLogger, Level.INFO, AdfmfJavaUtilities.class,"getDirectoryPathRoot", Integer.toString(option));
    }

    String rootObject="oracle.adfmf.framework.api.AdfmfContainerUtilitiesHandler";
    String methodName=null;
    switch(option) {
      case TemporaryDirectory:
        methodName = "getTempRoot";
        break;
      case ApplicationDirectory:
        methodName = "getDocumentRoot";
        break;
      case DeviceOnlyDirectory:
        methodName = "getCacheRoot";
        break;
      case DownloadDirectory:
        // only the Android OS family has a download root; the others use the document root
        if (Utility.getOSFamily() == Utility.OS_FAMILY_ANDROID) {
            methodName = "getDownloadRoot";
        } else {
            methodName = "getDocumentRoot";
        }

      break;
      default:
        throw new IllegalArgumentException(Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11091"));
    }

    if (Utility.FrameworkLogger.isLoggable(Level.INFO))
    {
      Trace.log(Utility.FrameworkLogger, Level.INFO, AdfmfJavaUtilities.class,"getDirectoryPathRoot", methodName);
    }
    
    Object returnObject=AdfmfContainerUtilities.invokeContainerMethod(rootObject, methodName, new Object[] {});
    return (String) returnObject;
  }

  /**
   * Get the feature context instance.
   * @return The feature context instance.
   */
  public static FeatureContext getFeatureContext() {
    return EmbeddedFeatureContext.getInstance();
  }

  /**
   * Get the active feature id
   * @return the active feature id.
   */
  public static String getFeatureId() throws AdfException {
    return getFeatureContext().getId();
  }

  /**
   * Get the active feature name
   * @return the active feature name
   */
  public static String getFeatureName() throws AdfException {
    return getFeatureContext().getName();  
  }

  public static AdfELContext getAdfELContext() {
    //Always returns the EL context of the active feature context.
    return EmbeddedFeatureContext.getInstance().getAdfELContext();
  }

  public static String getActiveContextId() {
    return EmbeddedFeatureContext.getInstance().getContextId();
  }
  
  public final static OutputStream getEncryptedOutputStream(
      OutputStream os, byte[] bytes) {
    if (EmbeddedUtility.isResourceEnabledByContainerization(ContainerizationPlatformFactory.getContainerizationPlatform(), "FILE_IO")) {
      if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfJavaUtilities.class,"getEncryptedOutputStream", "oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40140");
      }      
      return os;
    }
    else {
      Cipher cipher = EmbeddedUtility.getCipher(
        SecurityUtil.normalizePasswordLength(bytes), Cipher.ENCRYPT_MODE, 128, "AES", "CBC", "PKCS5Padding");
      if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfJavaUtilities.class,"getEncryptedOutputStream", "oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40139");
      }
      return new CipherOutputStream(os, cipher);
    }
  }
  
  public final static InputStream getEncryptedInputStream(InputStream is,
      byte[] bytes) {
    if (EmbeddedUtility.isResourceEnabledByContainerization(ContainerizationPlatformFactory.getContainerizationPlatform(), "FILE_IO")) {
      if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfJavaUtilities.class,"getEncryptedInputStream", "oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40142");
      }
      return is;
    } else {
      Cipher c = EmbeddedUtility.getCipher(
          SecurityUtil.normalizePasswordLength(bytes), Cipher.DECRYPT_MODE, 128, "AES", "CBC", "PKCS5Padding");
      if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfmfJavaUtilities.class,"getEncryptedInputStream", "oracle.adfmf.resource.CDCInfoBundle","ADF-MF-40141");
      }      
      return new CipherInputStream(is, c);
    }
  }

  /** 
   * Create a value expression in the active EL context
   * @return @see javax.el.ValueExpression
   */
  public static ValueExpression getValueExpression(String expression, Class cls) {
    AdfELContext elContext = getAdfELContext();   
    return elContext.getExpressionFactory().createValueExpression(elContext, expression, cls);
  }

  /** 
   * Create a method expression in the active EL context
   * @return @see javax.el.MethodExpression
   */
  public static MethodExpression getMethodExpression(String expression, Class expectedReturnType, 
      Class[] expectedParamTypes) {
    AdfELContext elContext = getAdfELContext();
    return elContext.getExpressionFactory().createMethodExpression(elContext, expression, expectedReturnType, expectedParamTypes);
  }

  /**Evaluate an expression returning a value.
   * @param expression EL expression to evaluate
  */
  public static Object evaluateELExpression(String expression) throws AdfException {
    Object value = null;
    ValueExpression valExp = getValueExpression(expression, Object.class);
    
    // EL evaluation shares the lock with data change processing
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);

    try {
      value = valExp.getValue(getAdfELContext());
    } finally {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
    return value;
  }

  /**
   * Set a value on a java binding variable
   * @param varName name of variable to set its value
   * @param value value to set
   */
  public static void setELValue(String varName, Object value) {
    ValueExpression ve = getValueExpression(varName, Object.class);

    // EL evaluation shares the lock with data change processing
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try {
      ve.setValue(getAdfELContext(), value);
    } finally {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
  }

  /**
   * Get a ADF binding variable
   * @param varName
   * @return binding value
   */
  public static Object getELValue(String varName) {
    ValueExpression ve = getValueExpression(varName, Object.class);
    
    // EL evaluation shares the lock with data change processing
    Object retObj = null;
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try {
      retObj = ve.getValue(getAdfELContext());
    } finally {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
    return retObj;
  }

  /**
   * Check if a string is an EL expression.
   * @param varName
   * @return true if it is either #{...} or ${...} otherwise false.
   */
  public static boolean isEvaluationExpression(String varName) {
    ValueExpression ve = getValueExpression(varName, Object.class);

    // EL evaluation shares the lock with data change processing
    boolean retObj = false;
    GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    try {
      retObj = !ve.isLiteralText();
    } finally {
      GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
    }
    return retObj;
  }


  public static void flushDataChangeEvent() {
    ((EmbeddedFeatureContext) AdfmfJavaUtilities.getFeatureContext()).
     getDataChangeManager().flushDataChangeEvents();
  }


    /**
     * Invoke a data control method.
     * AdfInvocationException will be thrown if invoking the java method fails; it contains the cause of the failure.
     * @param dataControlName - a name that represents the factoryClass
     * @param methodName - the method name to initiate execution on
     * @param factoryClass - the java class to invoke methodName on
     * @param methodParams - method parameter values in a List
     * @param methodParamTypes - method parameter types in a List.
     * @param methodParamNames - method parameter names in a List.
     * @return Object containing the return value that can be null
     *
     */
  public static Object invokeDataControlMethod(String dataControlName, 
                                               String methodName,
                                               String factoryClass,
                                               List methodParams,
                                               List methodParamTypes,
                                               List methodParamNames) 
          throws AdfInvocationException {
    Object result = null;
    Monitor m =
      MonitorFactory.getInstance().getMonitor("UserSpace", "invoke userspace method");

    try {
      m.start();
      result =
          DataControlUtil.invokeDataControlMethod(dataControlName, methodName,factoryClass,
                                                  methodParams, 
                                                  methodParamTypes,
                                                  methodParamNames);

    } catch (AdfInvocationRuntimeException e) {
      throw new AdfInvocationException(e);
    } finally {
      m.addObservation(); 
    }
    return result;
  }


    /**
     * Add provider(s) to a JavaBeanDataControl, replacing an existing provider with the same name.
     * @param dataControlName - A valid data control name as defined in the DataBinding file.
     * @param providerName - used to refer to the data provider.
     * @param providerClassName - class name of the object to be added as a provider.
     * @param addedProvider - the provider object
     * @param singleton - passed on to the data control
     * @return int value
     * -1: Returned value if the binding context or the DataControl with String dataControlName is not found.
     * Otherwise the result of the data control.
     */
  public static int addDataControlProviders(String dataControlName, 
                                    String providerName, 
                                    String providerClassName, 
                                    Object addedProvider, 
                                    boolean singleton) {
    return addDataControlProviders(dataControlName, 
                                    providerName, 
                                    providerClassName, 
                                    addedProvider, 
                                    singleton, 
                                    true);
  }


    /**
     * Add provider(s) to a JavaBeanDataControl.
     * @param dataControlName - A valid data control name as defined in the DataBinding file.
     * @param providerName - used to refer to the data provider.
     * @param providerClassName - class name of the object to be added as a provider.
     * @param addedProvider - the provider object
     * @param singleton - passed on to the data control
     * @param replaceExisting - if true replaces an existing provider with same name.
     * @return int value
     * -1: Returned value if the binding context or the DataControl with String dataControlName is not found.
     * Otherwise the result of the data control.
     */
  public static int addDataControlProviders(String dataControlName, 
                                            String providerName, 
                                            String providerClassName, 
                                            Object addedProvider, 
                                            boolean singleton, 
                                            boolean replaceExisting) {
      AmxBindingContext bindingContext =
                          EmbeddedFeatureContext.getInstance().getBindingContext();
      if (bindingContext == null) {
          if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
          {
              Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfmfJavaUtilities.class,
                        "addProviders", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40066",
                        new Object[]{
                            getActiveContextId()});
          }
          return -1;
      }
      DataControl dc = (DataControl)bindingContext.getDataControlById(dataControlName);
      if (dc == null) {
          if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
          {
              Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfmfJavaUtilities.class,
                        "addProviders", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40067",
                        new Object[]{
                            dataControlName});
          }
          return -1;
      }
      return ((GenericJavaBeanDataControlAdapter)dc).addProviders(providerName, providerClassName,
                                                               addedProvider, singleton,
                                                               replaceExisting);
  }

  /**
   * Clears the password credential store for the given mobile feature ID and user name.
   * Use this API call from Java code to clear the credential store even if the currently logged-in user is different
   * from the one value passed to this API for the TARGET_USER_NAME parameter.
   * @param featureId The feature for which to delete the credential store.
   * @param targetUserName The user name for which to delete the credential store
   * @throws An AdfException is thrown whenever the credential store could not be deleted.
   */
    public static void clearPasswordCredential(String featureId, String targetUserName)
            throws AdfException
    {
        Object response = SecurityUtil.clearPasswordCredential(featureId, targetUserName);

        boolean credentialCleared = (response instanceof Boolean && ((Boolean)response).booleanValue());

        if (!credentialCleared)
        {
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11143",
                    new Object[] { targetUserName, featureId });
        } else if(Utility.FrameworkLogger.isLoggable(Level.WARNING))
        {
            Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfmfJavaUtilities.class,
                    "clearPasswordCredential", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40147",
                    new Object[] { targetUserName, featureId });
        }
    }

  /**
   * Clear the security context of the provided mobileFeatureId.
   * This should be called before the MobileFeatureContext is
   * destroyed.
   * NOTE: Clears all security session data: security context, credential store, SICs.
   * Nothing is done if mobileFeatureId is null or empty.
   * @param mobileFeatureId - specifies the feature system.
   * @throws AdfException if the logout fails
   */
    public static void logoutFeature(String mobileFeatureId) throws AdfException
    {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
        {
            Trace.log(Utility.FrameworkLogger, Level.FINE, NativeToEmbeddedRequestHandler.class,
                      "logoutFeature", "Called with key: {0}", new Object[] {mobileFeatureId});
        }
        
        if (Utility.isNotEmpty(mobileFeatureId))
        {
            SecurityUtil.logout(mobileFeatureId);
        }
    }
    
   /**
     * Clear the security context of the current mobileFeatureId using AMF framework.
     * NOTE: Clears all security session data: security context, credential store, SICs.
     * @throws AdfException if the logout fails
     */
    public static void logout() throws AdfException
    {
        SecurityUtil.logout();
    }

    /**
     * This method is used to undo the security config override for the given connection.
     * It should be used when security config parameters were added with
     * updateSecurityConfigWithURLParameters and those values are no longer used.
     *
     * @param necConnectionName - specifies the connection name defined in connections.xml
     * @throws AdfException
     */
    public static void clearSecurityConfigOverrides(String necConnectionName) throws AdfException {
        SecurityUtil.clearSecurityConfigOverrides(necConnectionName);
    }

    /**
     * Updates the security config of a connection with the parameters of a URL.
     * Use clearSecurityConfigOverrides to clear the overrides again.
     *
     * @param featureId - specifies the feature
     * @param baseURL - specifies the URL from which to extract the parameters
     * @param necConnectionName - specifies the connection name defined in connections.xml
     * @param addSecConfig - specifies if we want to add the URL parameter overrides or not
     * @throws AdfException
     */
    public static String updateSecurityConfigWithURLParameters(String featureId, 
                                                               String baseURL, 
                                                               String necConnectionName, 
                                                               boolean addSecConfig)
                throws AdfException {
        return SecurityUtil.updateSecurityConfigWithURLParameters(baseURL, necConnectionName, featureId,
                        addSecConfig);
    }
    
    /**
     * Get the thread state for the current thread
     *
     * @return true if this is the primary request thread associated with the application control state
     * and false if it is not
     */
    public static boolean isPrimaryRequestThread() {
        FeatureContext fc = AdfmfJavaUtilities.getFeatureContext();
        return fc.isPrimaryRequestThread();
    }    
    
    /**
     * Get the thread state for the current thread
     *
     * @return true if this is the background request thread associated with the application control state
     * and false if it is not
     */
    public static boolean isBackgroundThread() {
        FeatureContext fc = AdfmfJavaUtilities.getFeatureContext();
        return fc.isBackgroundThread();      
    }
    
  /**
   * Encrypts the database of the given java.sql.Connection.
   * <br>
   * Reported Encryption:
   * <table border="1" width="75%" cellpadding="3">
   *   <tr>
   *     <td align="center">Password</td>
   *     <td align="center">Reported Encryption</td>
   *   </tr>
   *    <tr>
   *     <td>Begins with 'aes256'</td>
   *     <td>AES-256</td>
   *   </tr> 
   *    <tr>
   *     <td>Begins with 'rc4' and is longer than 3 characters</td>
   *     <td>RC4</td>
   *   </tr> 
   *    <tr>
   *     <td>Other value</td>
   *     <td>AES-128</td>
   *   </tr>        
   *    <tr>
   *     <td>Empty String</td>
   *     <td>No Encryption</td>
   *   </tr>  
   *    <tr>
   *     <td>If Containerization.isResourceTypeContainerizationEnabled('DATABASE') is true</td>
   *     <td>Using Containerization encryption</td>
   *   </tr>         
   * </table> 
   * @param connection java.sql.Connection to encrypt
   * @param password Desired password
   * @return  The encryption method that is used for password
   */  
  public static int encryptDatabase(Connection connection, String password){
    
   //If containerization is enabled, return containerization encryption
   ContainerizationPlatform cp = ContainerizationPlatformFactory.getContainerizationPlatform();
   if ((cp != null) && cp.isContainerizationEnabled()) {
     if (cp.isResourceTypeContainerizationEnabled("DATABASE"))
       return DatabaseContainerizationEncryption;
   }
   
   //Otherwise run SQLCipher's rekey method.
   try{
      Statement stmt = connection.createStatement();
      
      if (Utility.isEmpty(password)) {
        password="";
      }
      
      // quotes in the password are doubled so it stays one SQL string literal
      StringBuilder sql = new StringBuilder("PRAGMA rekey=");
      sql.append('\'').append(password.replace("'", "''")).append('\'');
      
      try {
        stmt.execute(sql.toString());
      } finally {
        stmt.close();
      }
      
      if (Utility.isEmpty(password)) {
        return DatabaseNoEncryption;
      }
     
      if (password.length() <= 3) {
        return DatabaseDefaultEncryption;
      }
     
      String option = password.substring(0,3);
     
      if (RC4.equalsIgnoreCase(option)) {
        return DatabaseRC4Encryption;
      }
     
      if (password.length() >= AES256.length()
          && AES256.equalsIgnoreCase(password.substring(0, AES256.length()))) {
        return DatabaseAES256Encryption;
      }
      
      //Default encryption
      return DatabaseDefaultEncryption;  
    }
    catch(Exception e) {
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11109",
              new Object[] { e });      
    }
  }

  /**
   * Removes the encryption of a database previously encrypted with
   * AdfmfJavaUtilities.encryptDatabase().
   * @param connection
   */
  public static void decryptDatabase(Connection connection) {
    
    //if containerization is enabled for the database, do not decrypt
    ContainerizationPlatform cp = ContainerizationPlatformFactory.getContainerizationPlatform();
    if ((cp != null) && cp.isContainerizationEnabled())
      if (cp.isResourceTypeContainerizationEnabled("DATABASE"))
        return;
   
    //if no containerization, set it to an empty string to decrypt
    try {
      encryptDatabase(connection, "");
    } catch (Exception e) {
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11110",
              new Object[] { e });
    }
  }  

     /**
      * Load a xliff file and override control key values
      * @param bundleName The name of the specific bundle XLIFF file. 
      * @param localeName The name of the specific locale bundle. 
      * @throws AdfException The exception is thrown if the XLIFF file with given "bundleName" and "localeName" is not found or in case of invalid XLIFF file
      */
    public static void loadXliffResourceBundle(String bundleName,
                                               String localeName) throws AdfException{
        Model model = new Model();
        model.loadBundle(bundleName, localeName);    
    }    
    
    /**
     * Get a DataControl
     * @param dataControlName name of the data control
     * @return DataControl with the specified name, or null if there isn't one
     */    
    public static DataControl getDataControlById(String dataControlName) throws AdfException {
        AmxBindingContext bindingContext =
                            EmbeddedFeatureContext.getInstance().getBindingContext();
        return (DataControl)bindingContext.getDataControlById(dataControlName);
    }
    
    /**
     * Get a POJO/data provider instantiated from a java data control
     * @param dataControlName name of the data control
     * @return POJO/data provider, instantiated from the specified DataControl
     * @throws AdfException if there is no data control with the specified name
     */    
    public static Object getDataControlProvider(String dataControlName) throws AdfException {
      Object dataProvider = null;
      DataControl dc = getDataControlById(dataControlName);
        if (dc != null) {
            dataProvider = dc.getDataProvider();
            if (dataProvider instanceof ConcreteJavaBeanObject) {
              dataProvider = ((ConcreteJavaBeanObject)dataProvider).getInstance();
            }
        } else {
            // could not find the data control
          throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", 
                                 "ADF-MF-11155",
                                 new Object[] {dataControlName});
        }
      return dataProvider;
    }
    
  /**
   * Overrides a connection property so it uses the attribute value provided. User must delineate between
   * server or device and whether run, debug or default execution mode it used in the Expression String
   * @param connectionName
   * @param expressionString
   * @param attributeName
   * @param attributeValue
   */
  public static void overrideConnectionProperty(String connectionName, 
                                                String expressionString, 
                                                String attributeName, 
                                                Object attributeValue) {
      OverrideManager.setAttributeOverride(connectionName, expressionString, attributeName,
              attributeValue);
  }
    
  /**
   * update application information.
   */
  public static void updateApplicationInformation(boolean loadFeature) {
      Monitor m = null;
      EmbeddedFeatureContextManager contextMgr = null;
      EmbeddedApplicationInformation appInfo = null;
      try {
          if (Utility.PerfMonLogger.isLoggable(Level.FINER)) {
              m = MonitorFactory.getInstance().getMonitor("framework.updateApplicationInfo", "update application information");
          }
          contextMgr = (EmbeddedFeatureContextManager)FeatureContextManagerFactory.getInstance();
          appInfo = new EmbeddedApplicationInformation();
          contextMgr.setApplicationInformation(appInfo);
          
          boolean contextAvailable = EmbeddedFeatureContext.getInstance().isAvailable();
          
          //Update app shell profiles
          if(contextAvailable){           
            AdfmfSupportedSkinFamilies.updateProfiles();   
          }
          //Go to the default feature
          if(loadFeature && contextAvailable) {
              AdfmfContainerUtilities.gotoFeature(contextMgr.getDefaultFeatureContextId());
          }
      } catch (Throwable t) {
          Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfmfJavaUtilities.class,
                    "updateApplicationInformation", t);
      } finally {
          // Tell EmbeddedApplicationInformation to not use cached classpaths.
          EmbeddedApplicationInformation.useClasspathsCache = false;

          if (Utility.FrameworkLogger.isLoggable(Level.INFO)) {
              Trace.log(Utility.FrameworkLogger, Level.INFO,
                        AdfmfJavaUtilities.class, "updateApplicationInformation",
                        "feature context manager: {0}", new Object[] { contextMgr });
              Trace.log(Utility.FrameworkLogger, Level.INFO,
                        AdfmfJavaUtilities.class, "updateApplicationInformation",
                        "application info: {0}", new Object[] { appInfo });
          }
          if (m != null) {
              m.addObservation();
          }
      }
  }

  public static void invokeACS(String featureId, String userName, boolean addWhiteList) {
    User user = SecurityContextImpl.cacheUserObjects(featureId, SecurityUtil.callACS(featureId), SecurityUtil.getUsername(featureId));
    setELValue("#{environmentScope.user}", user);
    if (addWhiteList) {
      EmbeddedApplicationInformation.useClasspathsCache = true;
      updateApplicationInformation(false);
    }
    EmbeddedToNativeRequest.storeAcsResponseToCredentialStore(featureId, NativeToEmbeddedRequestHandler.extractRolesAndPrivs(user));
  }

  public static void purgeSyncCache() {
    if (SyncUtil.isSyncEnabled()) {
      Synchronizer sync = SyncUtil.getSynchronizer();
      if (sync != null) {
        sync.purge();
      }
    }
  }
  
  /**
   * Base64 encoded Encrypt.
   * <p>Encrypt using AES/ECB/PKCS5Padding</p>
   * <p>Byte data is base64 encoded into String.</p>
   * @param string String to be encrypted
   * @return base64 encoded encrypted String
   * @throws AdfException
   */
  public static String encryptStringBase64(String string) {
    if(string == null)
      return null;
    
    byte[] encrypted = encryptBytes(Utility.stringToBytes(string));
    return Base64.getEncoder().encodeToString(encrypted);
  }
  
  /**
   * Encrypt byte array with AES/ECB/PKCS5Padding
   * @param bytes
   * @return
   */
  public static byte[] encryptBytes(byte[] bytes) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, Utility.getSecretKey());
      return cipher.doFinal(bytes);
    } catch (Exception e) {
      throw new AdfException(e);
    }
  }
  
  /**
   * Base64 encoded Decrypt.
   * <p>Decrypt using AES/ECB/PKCS5Padding</p>
   * @param b64String Base64 encoded String to be decrypted
   * @return decrypted String
   * @throws AdfException
   */
  public static String decryptStringBase64(String b64String) {
    try {
      return Utility.bytesToString(decryptBytes(Base64.getDecoder().decode(b64String)));
    } catch(IllegalArgumentException e) {
      throw new AdfException(e);
    }
  }
  
  /**
   * Decrypt byte array with AES/ECB/PKCS5Padding
   * @param encrypted
   * @return
   */
  public static byte[] decryptBytes(byte[] encrypted) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, Utility.getSecretKey());
      return cipher.doFinal(encrypted);
    } catch (Exception e) {
      throw new AdfException(e);
    }
  }
}
