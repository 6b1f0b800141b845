package oracle.adfmf.framework.security;

import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.wsm.agent.CredentialHandler;

/**
 * Handle the transfer of credential information and cookies between the MSS WSM agent (in Native)
 * and the SOAP web service client (in embedded at runtime).
 * Each call is delegated to the native side through EmbeddedToNativeRequest,
 * using the credential store key this handler was created with.
 *
 * @see oracle.wsm.agent.CredentialHandler
 *
 */
public class MSSCredentialHandlerImpl implements CredentialHandler{
    
    /**
     * Key passed unchanged on every call to the native side, so one handler instance always talks
     * to a single credential store entry.
     */
    private String credentialStoreKey;

    public MSSCredentialHandlerImpl(String credentialStoreKey){
        this.credentialStoreKey = credentialStoreKey;
    }

    @Override
    public Map<String, Object> getCredentialInformation(String[] attributeNames)
    {
        if(Utility.FrameworkLogger.isLoggable(Level.INFO))
        {
            Trace.log(Utility.FrameworkLogger, Level.INFO, MSSCredentialHandlerImpl.class,
                               "getCredentialInformation", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40157",
                               new Object[] { attributeNames });
        }

        // The map comes back from the native side as is; this handler does not copy or filter it.
        Map credentialInfo = EmbeddedToNativeRequest.getCredentialInformation(credentialStoreKey, attributeNames);

        if(Utility.FrameworkLogger.isLoggable(Level.INFO))
        {
            // The completion message gets a null argument, so the returned credential values are
            // never written to the log.
            Trace.log(Utility.FrameworkLogger, Level.INFO, MSSCredentialHandlerImpl.class,
                               "getCredentialInformation", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40158",
                               new Object[] { null });
        }

        return credentialInfo;
    }

    @Override
    public String getCookies(String serviceURI)
    {
        String cookies = null;
        if(Utility.FrameworkLogger.isLoggable(Level.INFO))
        {
            Trace.log(Utility.FrameworkLogger, Level.INFO, MSSCredentialHandlerImpl.class,
                               "getCookies", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40159",
                               new Object[] { serviceURI });
        }

        // The cookie string is passed back to the caller unchanged; only its presence is logged
        // below.
        cookies = EmbeddedToNativeRequest.getCookies(credentialStoreKey,serviceURI);

        if(Utility.FrameworkLogger.isLoggable(Level.INFO))
        {
            // the cookie values themselves are not written to the log
            Trace.log(Utility.FrameworkLogger, Level.INFO, MSSCredentialHandlerImpl.class,
                               "getCookies", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40160",
                               new Object[] { serviceURI, cookies == null ? null : "****" });
        }
        return cookies;
    }

    @Override
    public void setCredentialInformation(Map credentials)
    {
    if(Utility.FrameworkLogger.isLoggable(Level.INFO))
    {
      // only the credential names are logged, never their values
      Trace.log(Utility.FrameworkLogger, Level.INFO, MSSCredentialHandlerImpl.class,
                         "setCredentialInformation", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40161",
                         new Object[] { credentials == null ? null : credentials.keySet() });
    }
    EmbeddedToNativeRequest.setCredentialInformation(credentialStoreKey, credentials);
    }
    
    /**
     * Not part of the CredentialHandler overrides; the secured flag is forwarded to the native
     * request as given.
     */
    public Map<String, Object> getRequestParams(String serviceURI, boolean secured){
        return EmbeddedToNativeRequest.getRequestParamsIDM(credentialStoreKey, serviceURI, secured);
    }
}
