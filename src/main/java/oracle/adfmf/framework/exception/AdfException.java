package oracle.adfmf.framework.exception;

import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;

/**
 * Class representing a framework exception.
 */
public class AdfException
  extends java.lang.RuntimeException implements JSONSerializable
{
  private static final long serialVersionUID = -6096237579578941049L;
  private static final String SEVERITY_PROPERTY_FILENAME = "oracle/adfmf/framework/message/severity.map";

  /**
   * Severity level - informational.
   */
  public static final String INFO    = "INFO";

  /**
   * Severity level - warning.
   */
  public static final String WARNING = "WARNING";

  /**
   * Severity level - error.
   */
  public static final String ERROR   = "ERROR";

  /**
   * Severity level - fatal internal error.
   */
  public static final String FATAL   = "FATAL";

  private static final String MESSAGE_KEY = "message";
  private static final String INTERNAL_ERROR = "Internal Error";
  
  /**
   * Loaded on the first lookup and then reused, even when the file was missing or unreadable.
   */
  private static java.util.Properties s_severityMap = null;

  /**
   * Kept here rather than in Throwable, so getMessage, toString and toJSON all report this value.
   */
  private String message  = null;
  private String severity = null;
  private String type     = null;
  private boolean exception = true;

  /**
   * Constructor.
   */
  public AdfException()
  {
    // Message "Internal Error" with FATAL severity.
    this(INTERNAL_ERROR, FATAL);
  }

  /**
   * Constructor.
   *
   * @param severity severity level of the exception
   * @param bundleName resource bundle name of the error message
   * @param messageKey key of the error message in the resource bundle
   * @param additionalArguments additional arguments used when the resouce string message contains parameters in the form of {index}. The index of object[] is the corresponding index value in {index} 
   */
  public AdfException(String severity, String bundleName, String messageKey, Object[] additionalArguments)
  {
    // The message is the bundle string with {index} placeholders filled from additionalArguments.
    this(Utility.getResourceString(bundleName, messageKey, additionalArguments), severity);
  }

  /**
   * Constructor.
   *
   * @param message exception message
   * @param severity severity level of the exception
   */
  public AdfException(String message, String severity)
  {
    setException(message, severity);
  }

  /**
   * Constructor.
   *
   * @param t throwable exception
   */
  public AdfException(java.lang.Throwable t)
  {
    // t must not be null. Severity comes from severity.map keyed by t's fully qualified class
    // name, falling back to ERROR.
    this(t, lookupSeverityMapping(t.getClass().getName(), ERROR));
  }

  /**
   * Constructor.
   *
   * @param t throwable exception
   * @param severity the fatal level to assign to the exception
   */
  public AdfException(java.lang.Throwable t,
                      String              severity)
  {
    if (null != t)
    {
      String message = t.getMessage();

      // Falls back to the class name, so the stored message is never null for a non-null t.
      if (null == message)
        message = t.getClass().getName();

      setException(message, severity);
    }
    else
    {
      // A null throwable is rejected with IllegalArgumentException.
      String resourceString = Utility.getResourceString(
        "oracle.adfmf.resource.SharedErrorBundle",
        "ADF-MF-10012")
      ;
      throw new java.lang.IllegalArgumentException(resourceString);
    }
  }

  /**
   * Returns the exception message.
   *
   * @return the exception message
   */
  @Override
  public java.lang.String getMessage()
  {
    return this.message;
  }

  /**
   * Set the message.
   *
   * @param message the exception message
   */
  public void setMessage(String message)
  {
    this.message = message;
  }

  /**
   * Returns the exception severity.
   *
   * @return the severity
   */
  public String getSeverity()
  {
    return this.severity;
  }

  /**
   * Set the severity.
   *
   * @param severity the severity
   * 
   * @throws java.lang.IllegalArgumentException
   */
  public void setSeverity(String severity)
  {
    // Case-insensitive match stored as the canonical constant, so "warning" becomes WARNING. Null
    // or any other value throws, which also makes the constructors throw.
    if (INFO.equalsIgnoreCase(severity)) {
      this.severity = INFO;
    }
    else if (WARNING.equalsIgnoreCase(severity)) {
      this.severity = WARNING;
    }
    else if (ERROR.equalsIgnoreCase(severity)) {
      this.severity = ERROR;
    }
    else if (FATAL.equalsIgnoreCase(severity)) {
      this.severity = FATAL;
    }
    else {
      throw new java.lang.IllegalArgumentException("severity");
    }
  }

  /**
   * Returns the exception type.
   *
   * @return the exception type
   */
  public String getType()
  {
    return this.type;
  }

  /**
   * Set the exception type.
   *
   * @param type the exception type
   */
  public void setType(String type)
  {
    this.type = type;
  }

  /**
   * Returns whether this is an exception.
   *
   * @return whether this is an exception
   */
  public boolean isException()
  {
    return this.exception;
  }

  /**
   * Set whether this is an exception.
   *
   * @param exception whether this is an exception
   */
  public void setException(boolean exception)
  {
    this.exception = exception;
  }

  /**
   * The type is the runtime class name, so a subclass reports its own name.
   */
  private void setException(String message, String severity)
  {
    setException(true);
    setMessage(message);
    setSeverity(severity);
    setType(this.getClass().getName());
  }

  private static String lookupSeverityMapping(String className, String defaultSeverity)
  {
    if (null == s_severityMap)
    {
      java.util.Properties severityMap = new java.util.Properties();
      java.io.InputStream is = null;
      try
      {
        // Uses the thread's context loader, or the system loader when none is set.
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (null == classLoader)
          classLoader = java.lang.ClassLoader.getSystemClassLoader();
        
        is = classLoader.getResourceAsStream(SEVERITY_PROPERTY_FILENAME);

        // A missing resource leaves the map empty, so every lookup returns the default.
        if (null != is)
          severityMap.load(is);
      }
      catch (java.io.IOException ex)
      {
        // ignore - severity mapping will be skipped
      }
      finally
      {
        Utility.closeSilently(is);
      }
      s_severityMap = severityMap;
    }
    String severity = s_severityMap.getProperty(className, defaultSeverity);

    return severity;
  }
  
  @Override
  public String toString()
  {
    // For example: ERROR [oracle.adfmf.framework.exception.AdfException] - Disk full
    return this.severity + " [" + this.type + "] - " + this.message;
  }


  /**
   * Convert AdfException to a JSONObject.
   * 
   */
  @Override
  public Object toJSON() throws Exception
  {
    JSONObject result = new JSONObject();
    // Type and exception flag use dot-prefixed keys. The flag is a boolean.
    result.put(MESSAGE_KEY, this.message);
    result.put("severity", this.severity);
    result.put(".type", this.type);
    result.put(".exception", this.exception);

    return result;
  }
}
