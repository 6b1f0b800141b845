package oracle.adfmf.framework.api;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.logging.Level;

import oracle.adfmf.request.EmbeddedToNativeRequest;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;
import oracle.internal.containerization.ContainerizationPlatform;
import oracle.internal.containerization.ContainerizationPlatformFactory;

/**
 * A utility class to get supplied passwords
 * 
 */
public class GeneratedPassword
{
  /**
   * Gets the generated password stored for the given connection.
   * 
   * @param connectionName 
   * @return Password, or null if password null
   */
  public final static char[] getPassword(String connectionName)
  {
    // This overload only returns what the native side has stored for the connection; it has no
    // fallback to a manual password.
    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINEST, Utility.class, "getPassword", "Invoked with key:{0}", new Object[]{connectionName});
    }
    return EmbeddedToNativeRequest.getGeneratedPassword(connectionName);    
  }
  
  /**
   * Gets the manually provided password or a generated password for the
   * given connection. The containerization platform's password is used when
   * the resource is enabled by containerization.
   * @param connectionName
   * @param containerizedCloudStoreName
   * @param containerizedCloudUserId
   * @param manualPasswordChars
   * @return Password, or null if password null
   */
  public final static char[] getPassword(String connectionName, String containerizedCloudStoreName
                                         , String containerizedCloudUserId
                                         , char[] manualPasswordChars)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINEST, GeneratedPassword.class, "getPassword", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40124" , new Object[]{connectionName});
    }
    
    // The manual password is the default result. It is returned unchanged when no generated
    // password is found or when the lookup fails.
    char[] passwordChars = manualPasswordChars;
    
    ContainerizationPlatform platform = 
      ContainerizationPlatformFactory.getContainerizationPlatform();
    
    if (platform != null && 
        EmbeddedUtility.isResourceEnabledByContainerization(platform, containerizedCloudStoreName))
    {     
      //only clear this if platform has a cloud store and resource is enabled
      clearPassword(connectionName);      
      // The platform receives the manual password as bytes in the default charset, or null when
      // none was given. Its answer replaces the manual password only when it is non-null.
      byte[] generatedPasswordBytes = platform.getPassword(containerizedCloudStoreName, 
                                            containerizedCloudUserId,
                                            manualPasswordChars == null ? null : new String(manualPasswordChars).getBytes());
      if (generatedPasswordBytes != null)
      {
        // This decodes with the default charset, the same one used to encode the manual password
        // above.
        passwordChars = new String(generatedPasswordBytes).toCharArray(); 
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, GeneratedPassword.class, "getPassword", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40136");
        }
      }
    }
    else
    {
      // This branch is taken when there is no containerization platform or the store is not
      // enabled for it; the stored generated password is then used instead.
      try
      {
        char[] generatedPassword = null;
        // A stored generated password takes precedence over the manual one. A null result keeps
        // the manual password.
        if ((generatedPassword = getPassword(connectionName)) != null)
        {
          passwordChars = generatedPassword;
          if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, GeneratedPassword.class, "getPassword", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40135");
          }          
        }
      }
      catch (Throwable th)
      {
        //returning the manually provided password as a fallback when there is a problem with the generated passwords
        return passwordChars;
      }            
    }
    // The early return in the catch block skips this trace.
    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINEST, GeneratedPassword.class, "getPassword", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40134");
    }
    return passwordChars;
  }
  
  /**
   * Gets the manually provided password or a generated password for the
   * given connection as a String.
   * @param connectionName
   * @param containerizedCloudStoreName
   * @param containerizedCloudUserId
   * @param manualPasswordString
   * @return Password, or null if there is no password or it could not be obtained
   * 
   */
  public static String getPasswordString(String connectionName, String containerizedCloudStoreName,
                                         String containerizedCloudUserId, 
                                         String manualPasswordString)
  {
    try
    {
      char[] password = 
        getPassword(connectionName, containerizedCloudStoreName, containerizedCloudUserId,
                    manualPasswordString == null ? null : manualPasswordString.toCharArray());
      // Any failure, including one thrown by the platform, ends as null here rather than falling
      // back to the manual password.
      return password == null ? null : new String(password);
    }
    catch (Throwable th)
    {
      return null;
    }
  }
  
  /**
   * Stores a password for the given connection. If no password is provided,
   * a random one is generated.
   * @param connectionName
   * @param password
   * @return Generated Password, or null if password could not be generated.
   */
  public final static char[] setPassword(String connectionName, 
                                         String password)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINEST, GeneratedPassword.class, "setPassword", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40124", new Object[]{connectionName});
    }
    
    //generate a value if password is not provided
    if (Utility.isEmpty(password))
    {
      SecureRandom random = new SecureRandom();
      // 130 random bits written in base 32 give at most 26 characters (130 / 5), drawn from 0-9
      // and a-v. Leading zero bits give a shorter string.
      password = new BigInteger(130, random).toString(32);      
    }
    
    // The caller receives what the native side returns, which may be null when storing fails.
    return EmbeddedToNativeRequest.generateAndStorePassword(connectionName, password);
  }
  
  /**
   * Clears the generated password string for connectionName
   * @param connectionName
   */
  public final static void clearPassword(String connectionName)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINEST, GeneratedPassword.class, "clearPassword", "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40124" , new Object[]{connectionName});
    }
    EmbeddedToNativeRequest.clearGeneratedPassword(connectionName);        
  }
}
