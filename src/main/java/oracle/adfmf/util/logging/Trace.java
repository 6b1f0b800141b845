package oracle.adfmf.util.logging;

import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfmf.util.Utility;

/**
 * This class provides utility methods to ease the process of using the
 * <code>java.util.logging</code> package. Specifically, this class
 * provides a means of logging a particular message using the key into
 * a resource bundle.
 * <p>
 * The bundle is given either by its name, by a class whose name is the
 * bundle name, or as a <code>ResourceBundle</code> instance. The key is
 * then used to look up the string that is subsequently used in the log call.
 * <p>
 * Substitution values may be passed to the 'log' call and are embedded
 * in the eventual log output.
 * <b>Note</b>: Substitution variables are positional, starting at 0.
 * <p>
 * An error is printed to System.err if a null logger is passed in.
 */
public class Trace {
  // This class should not be instantiated
  private Trace() {
    // All members are static, and the private constructor prevents instances.
    super();
  }

  /**
   * Provides a simple test to determine if the input <code>Logger</code> instance
   * is null. If it is null, an error is printed to System.err.
   *
   * @param logger the instance of the logger to check
   * @return <code>true</code> if the logger is valid, <code>false</code>
   *   if the logger is null.
   */
  private static boolean loggerIsValid(Logger logger) {
    boolean result = true;

    // A null logger is reported on System.err and makes callers skip logging quietly instead of
    // throwing.
    if (null == logger) {
      String errorMessage = Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                      "ADF-MF-10024");
      System.err.println(errorMessage);
      result = false;
    }

    return result;
  }

  /**
   * Verifies that a non-null class name is being passed into
   * methods requiring a resource bundle class name.
   *
   * @param resourceBundleClass the class to validate
   * @throws IllegalArgumentException if the class is null
   */
  private static void verifyBundleClass(Class resourceBundleClass) {
    // Thrown before any logger or level check, so a null bundle class fails even when the level is
    // disabled.
    if (null == resourceBundleClass) {
      String errorMessage = Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                      "ADF-MF-10025");

      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   * Verifies that a non-null class name is being passed into
   * methods requiring a "caller" of the logging method.
   *
   * @param callingClass the class to validate
   * @throws IllegalArgumentException if the class is null
   */
  private static void verifyCallingClass(Class callingClass) {
    // logp needs the caller's class name, so a null calling class throws here. This happens after
    // the level check has already passed.
    if (null == callingClass) {
      String errorMessage = Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle",
                                                      "ADF-MF-10026");

      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   * Logs the appropriate value with this '<code>toStrng()</code>' value of
   * the specified object. Note: do not attempt to use this method if the
   * message level is set too low - use <code>Logger.isLoggable()</code> to
   * check for this.
   *
   * @param loggerName the full package specification (dot separated) of
   *   the loggerName to use.
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param objectToLog the object whose <code>toString()</code> method is
   *   to be called to convert the value to something to be output with the
   *   logging call
   */
  public static final void log(String loggerName, Level level,
                               Class name, String method, Object objectToLog) {
    // Logger.getLogger creates the named logger or returns the existing one, and it throws
    // NullPointerException for a null name.
    log(Logger.getLogger(loggerName), level, name, method, objectToLog);
  }

  /**
   * Logs the appropriate value with this '<code>toStrng()</code>' value of
   * the specified object. Note: do not attempt to use this method if the
   * message level is set too low - use <code>Logger.isLoggable()</code> to
   * check for this.
   *
   * @param logger the name of the loggerName to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param objectToLog the object whose <code>toString()</code> method is
   *   to be called to convert the value to something to be output with the
   *   logging call
   */
  public static final void log(Logger logger, Level level,
                               Class name, String method, Object objectToLog) {
    // If the 'objectToLog' is null, simply send a null string
    if (null == objectToLog) {
      // The casts select the (String, Object[]) overload. A bare null would be ambiguous among the
      // String, Class and ResourceBundle overloads. A null object is logged with a null message.
      log(logger, level, name, method, (String)null, (Object[])null);
    } else {
      // toString runs before the level check further down, which is why callers are told to test
      // isLoggable first.
      log(logger, level, name, method, objectToLog.toString(), (Object[])null);
    }
  }

  /**
   * Logs the call starting at the specified weight. Note: do not attempt to
   * use this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param loggerName the full package specification (dot separated) of
   *   the loggerName to use.
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param exception the exception object to log
   */
  public static final void log(String loggerName, Level level, Class name,
                               String method, Throwable exception) {
    log(Logger.getLogger(loggerName), level, name, method, exception);
  }

  /**
   * Logs the call starting at the specified weight. Note: do not attempt to
   * use this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param logger the logger to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param exception the exception object to log
   */
  public static final void log(Logger logger, Level level, Class name,
                               String method, Throwable exception) {
    // The cast routes to the Object overload, so the exception's toString is logged. Without it,
    // overload resolution picks this same method and recurses until the stack overflows.
    log(logger, level, name, method, (Object)exception);
    if (null != exception) {
      // The stack trace goes to System.err whenever the exception is non-null, regardless of level
      // and even when the logger is null.
      exception.printStackTrace();
    }
  }

  /**
   * Logs the call starting at the specified weight with the <code>Level.SEVERE</code>
   * level. Note: do not attempt to use this method if the message level is
   * set too low - use <code>Logger.isLoggable() </code> to check for this.
   *
   * @param loggerName the full package specification (dot separated) of
   *   the loggerName to use.
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param exception the exception object to log
   */
  public static final void log(String loggerName, Class name, String method,
                               Throwable exception) {
    log(Logger.getLogger(loggerName), name, method, exception);
  }

  /**
   * Logs the call starting at the specified weight with the <code>Level.SEVERE</code>
   * level. Note: do not attempt to use this method if the message level is
   * set too low - use <code>Logger.isLoggable() </code> to check for this.
   *
   * @param logger the name of the logger to use
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param exception the exception object to log
   */
  public static final void log(Logger logger, Class name, String method,
                               Throwable exception) {
    // The overloads without a level always log at SEVERE.
    log(logger, Level.SEVERE, name, method, exception);
  }

  /**
   * Loggers the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. Note: do not attempt to
   * use this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param loggerName the name of the loggerName to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param resourceBundleClass the class whose name is to be
   *   used to locate the resource bundle
   * @param cookie the cookie of the specified
   * @param replacements the arguments to use when parsing
   *   the string from the resource bundle for substitution values
   */
  public static final void log(String loggerName, Level level, Class name,
                               String method, Class resourceBundleClass,
                               String cookie, Object[] replacements) {
    log(Logger.getLogger(loggerName), level, name, method, resourceBundleClass, cookie, replacements);
  }

  /**
   * Logs the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. Note: do not attempt to
   * use this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param logger the logger to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param resourceBundleClass the class whose name is to be
   *   used to locate the resource bundle
   * @param cookie the cookie of the specified
   * @param replacements the arguments to use when parsing
   *   the string from the resource bundle for substitution values
   */
  public static final void log(Logger logger, Level level, Class name,
                               String method, Class resourceBundleClass,
                               String cookie, Object[] replacements) {
    // Checked before getName is called, so a null class produces IllegalArgumentException rather
    // than NullPointerException. The class's fully qualified name becomes the bundle name.
    verifyBundleClass(resourceBundleClass);

    // The bundle class name is used as the bundle name
    log(logger, level, name, method, resourceBundleClass.getName(), cookie, replacements);
  }

  /**
   * Logs the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. This method does
   * <b>not</b> support message substitution. Note: do not attempt to use
   * this method if the message level is set too low - use <code>Logger.isLoggable()
   * </code> to check for this.
   *
   * @param loggerName the name of the loggerName
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param bundleFileName the name of the bundle to use
   * @param cookie the cookie of the specified
   */
  public static final void log(String loggerName, Level level, Class name,
                               String method, String bundleFileName,
                               String cookie) {
    log(Logger.getLogger(loggerName), level, name, method, bundleFileName, cookie);
  }

  /**
   * Logs the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. This method does
   * <b>not</b> support message substitution. Note: do not attempt to use
   * this method if the message level is set too low - use <code>Logger.isLoggable()
   * </code> to check for this.
   *
   * @param logger the logger to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param bundleFileName the name of the bundle to use
   * @param cookie the cookie of the specified
   */
  public static final void log(Logger logger, Level level, Class name,
                               String method, String bundleFileName,
                               String cookie) {
    // Null replacements mean the bundle string is used without substitution.
    log(logger, level, name, method, bundleFileName, cookie, null);
  }

  /**
   * Loggers the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. Note: do not attempt to
   * use this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param loggerName the name of the loggerName to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param bundleFileName the name of the bundle to use
   * @param cookie the cookie of the specified
   * @param replacements the arguments to use when parsing
   *   the string from the resource bundle for substitution values
   */
  public static final void log(String loggerName, Level level, Class name,
                               String method, String bundleFileName,
                               String cookie, Object[] replacements) {
    log(Logger.getLogger(loggerName), level, name, method, bundleFileName, cookie, replacements);
  }

  /**
   * Logs the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. Note: do not attempt to
   * use this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param logger the logger to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param bundleFileName the name of the bundle to use
   * @param cookie the cookie of the specified
   * @param replacements the arguments to use when parsing
   *   the string from the resource bundle for substitution values
   */
  public static final void log(Logger logger, Level level, Class name,
                               String method, String bundleFileName,
                               String cookie, Object[] replacements) {
    // The bundle lookup happens only when the level is enabled. The looked-up string already has
    // its replacements applied, so null is passed on. Passing them again would make the formatter
    // run MessageFormat over the text a second time.
    if (loggerIsValid(logger) && logger.isLoggable(level)) {
      // Build the default string
      String resourceString = Utility.getResourceString(bundleFileName, cookie, replacements);

      // Now log the message with all replacements
      logActual(logger, level, name, method, resourceString, null);
    }
  }

  /**
   * Loggers the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. Note: do not attempt to
   * use this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param loggerName the name of the loggerName to use
   * @param logLevel the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param bundle the bundle from which the cookie is pulled
   * @param cookie the cookie whose string is to be retrieved
   * @param replacements the values to substitute into the
   *   resulting string
   */
  public static final void log(String loggerName, Level logLevel,
                               Class name, String method, ResourceBundle bundle,
                               String cookie, Object[] replacements) {
    log(Logger.getLogger(loggerName), logLevel, name, method, bundle, cookie, replacements);
  }

  /**
   * Loggers the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. Note: do not attempt to
   * use this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param logger the logger to use
   * @param logLevel the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param bundle the bundle from which the cookie is pulled
   * @param cookie the cookie whose string is to be retrieved
   * @param replacements the values to substitute into the
   *   resulting string
   */
  public static final void log(Logger logger, Level logLevel,
                               Class name, String method, ResourceBundle bundle,
                               String cookie, Object[] replacements) {
    // Same rule as the bundle-name variant: the lookup happens only when the level is enabled, and
    // substitution is done here rather than in the formatter.
    if (loggerIsValid(logger) && logger.isLoggable(logLevel)) {
      // Build the default string
      String resourceString = Utility.getResourceString(bundle, cookie, replacements);

      // Now log the message with all replacements
      logActual(logger, logLevel, name, method, resourceString, null);
    }
  }

  /**
   * Loggers the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. This method does
   * <b>not</b> support message substitution. Note: do not attempt to use
   * this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param loggerName the name of the loggerName to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param resourceBundleClass the class whose name is to be
   *   used to locate the resource bundle
   * @param cookie the locale independent cookie
   *    whose value is used to pull the string from the resource bundle
   */
  public static final void log(String loggerName, Level level, Class name,
                               String method, Class resourceBundleClass,
                               String cookie) {
    log(Logger.getLogger(loggerName), level, name, method, resourceBundleClass, cookie);
  }

  /**
   * Loggers the specified message with the specified loggerName name. This method
   * simply looks up the string in the specified bundle, then calls the
   * <code>log</code> method to do the logging work. This method does
   * <b>not</b> support message substitution. Note: do not attempt to use
   * this method if the message level is set too low - use <code>Logger.isLoggable() </code>
   * to check for this.
   *
   * @param logger the logger to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param resourceBundleClass the class whose name is to be
   *   used to locate the resource bundle
   * @param cookie the locale independent cookie
   *    whose value is used to pull the string from the resource bundle
   */
  public static final void log(Logger logger, Level level, Class name,
                               String method, Class resourceBundleClass,
                               String cookie) {
    log(logger, level, name, method, resourceBundleClass, cookie, null);
  }

  /**
   * Loggers the specified message with the specified loggerName name. Note: do
   * not attempt to use this method if the message level is set too
   * low - use <code>Logger.isLoggable() </code> to check for this.
   *
   * @param loggerName the name of the loggerName to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param message the message to use
   * @param replacements the arguments to use when parsing
   *   the string from the resource bundle for substitution values
   */
  public static final void log(String loggerName, Level level, Class name,
                               String method, String message,
                               Object[] replacements) {
    // Here the message itself is the pattern. Replacements travel with the log record and are
    // substituted later by the formatter, with positional placeholders starting at {0}.
    log(Logger.getLogger(loggerName), level, name, method, message, replacements);
  }

  /**
   * Loggers the specified message with the specified loggerName name. Note: do
   * not attempt to use this method if the message level is set too
   * low - use <code>Logger.isLoggable() </code> to check for this.
   *
   * @param logger the logger to use
   * @param level the level of the message to log
   * @param name the class name of the caller
   * @param method the method name of the caller
   * @param message the message to use
   * @param replacements the arguments to use when parsing
   *   the string from the resource bundle for substitution values
   */
  public static final void log(Logger logger, Level level, Class name,
                               String method, String message,
                               Object[] replacements) {
    // A null logger or a disabled level drops the call. No exception is thrown, and the calling
    // class is not checked.
    if (loggerIsValid(logger) && logger.isLoggable(level)) {
      logActual(logger, level, name, method, message, replacements);
    }
  }

  // Issue the actual call into the Logger class
  private static final void logActual(Logger logger, Level level,
                                      Class name, String method, String message,
                                      Object[] replacements) {
    // verify we have been calling class so we know how to use <loggerName>.log(...)
    verifyCallingClass(name);

    // The fully qualified name is recorded; PatternFormatter strips the package when it prints
    // %CLASS%.
    String className = name.getName();

    // If there are replacements, output the message with the replaced values
    if (Utility.isNotEmpty(replacements)) {
      // An empty replacement array is treated like null, so the message reaches the record with no
      // parameters.
      logger.logp(level, className, method, message, replacements);
    } else {
      logger.logp(level, className, method, message);
    }
  }
}
