package oracle.adfmf.util.logging;

import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import oracle.adfmf.util.Utility;

/**
 * This class provides a simple formatter (for <code>java.util.logging</code>)
 * that uses a pattern to control the underlying formatting of the log
 * statement. The following tokens are supported:
 * <ul>
 *   <li><code>%LOGGER%</code> - the name of the logger
 *   <li><code>%LEVEL%</code> - the logging level
 *   <li><code>%TIME%</code> - the log time
 *   <li><code>%CLASS%</code> - the calling class making the log call
 *   <li><code>%METHOD%</code> - the method in the calling class making the log call
 *   <li><code>%MESSAGE%</code> - the message parameter
 * </ul>
 */
public class PatternFormatter extends Formatter {
  /** The default pattern. */
  public static final String DEFAULT_PATTERN = "[%LEVEL% - %LOGGER% - %CLASS% - %METHOD%] %MESSAGE%";

  /** The token for the logger. */
  public static final String LOGGER_TOKEN = "%LOGGER%";
  /** The token for the level. */
  public static final String LEVEL_TOKEN  = "%LEVEL%";
  /** The token for the time. */
  public static final String TIME_TOKEN   = "%TIME%";
  /** The token for the message. */
  public static final String MESSAGE_TOKEN = "%MESSAGE%";
  /** The token for the class. */
  public static final String CLASS_TOKEN = "%CLASS%";
  /* The token for the method. */
  public static final String METHOD_TOKEN = "%METHOD%";
  
  // the newline string
  private static final String NEWLINE = System.getProperty("line.separator", "\n");

  // the pattern to use for the logging format
  private String m_pattern = null;

  // the message format to use for the logging
  private final MessageFormat m_messageFormat = new MessageFormat("");

  /**
   * Creates an instance of the formatter that uses the pattern stored
   * in the property for this instance.
   */
  public PatternFormatter() {
    // The property key uses the runtime class name, so a subclass reads its own
    // "<subclass>.pattern" property, and DEFAULT_PATTERN applies when that property is absent.
    String className = getClass().getName();
    setPattern(LoggingUtility.getStringProperty(className+".pattern",
                                                DEFAULT_PATTERN));
  }

  /**
   * Creates an instance of the formatter that uses the specified
   * pattern.
   */
  public PatternFormatter(String pattern) {
    setPattern(pattern);
  }

  /**
   * Removes the package portion from the fully qualified class name,
   * leaving the class name.
   */
  private String trimClassName(String className) {
    // Eliminate the package info from the class name
    int lastPeriod = className.lastIndexOf('.');

    // Is one more character back than where the period
    // was found
    lastPeriod++;

    // With no period in the name, lastIndexOf gives -1, which becomes 0, so the whole name is
    // returned. For "a.b.Foo" the last period is at 3, so the result is "Foo".
    return className.substring(lastPeriod);
  }

  /**
   * Sets the pattern used to format the logged message.
   * @param pattern the pattern to use.
   */
  public void setPattern(String pattern) {
    m_pattern = pattern;
    // Validation runs on every set, so a null or empty pattern is stored as DEFAULT_PATTERN and
    // getPattern never returns it.
    validatePattern();
  }

  /**
   * Returns the pattern used to format the logged message.
   */
  public String getPattern() {
    return m_pattern;
  }

  /**
   * Validates that the logging pattern string is valid,
   * and if so, set the pattern.
   */
  private void validatePattern() {
    if (Utility.isEmpty(m_pattern)) {
      m_pattern = DEFAULT_PATTERN;
    }

    // Replace the placholders
    String newPattern = Utility.replaceString(m_pattern, LOGGER_TOKEN, "{0}");
    // Each argument index must match the position in the array built in format(). For example,
    // "%LEVEL%: %MESSAGE%" becomes "{1}: {5}". The result is a MessageFormat pattern, so single
    // quotes and braces in a user pattern are read as MessageFormat syntax, not as literal text.
    newPattern = Utility.replaceString(newPattern,       LEVEL_TOKEN,  "{1}");
    newPattern = Utility.replaceString(newPattern,       TIME_TOKEN,   "{2}");
    newPattern = Utility.replaceString(newPattern,       CLASS_TOKEN,  "{3}");
    newPattern = Utility.replaceString(newPattern,       METHOD_TOKEN, "{4}");
    newPattern = Utility.replaceString(newPattern,       MESSAGE_TOKEN,"{5}");

    // Now set the actual pattern in the MessageFormat object
    m_messageFormat.applyPattern(newPattern);
  }

  /**
   * This method provides the formatting for the log record. If the class
   * was unable to initialized for any reason, the method defers back to
   * the parent <code>Formatter</code> class.
   */
  @Override
  public String format(LogRecord record) {
    String result = null;

    if ((null != record) && (null != m_messageFormat)) {
      // The raw message is used here, so the record's own resource bundle is not consulted.
      String message = record.getMessage();
      Object[] params = record.getParameters();

      // If there is a message and a parameter list to go with it,
      // format the message
      if (Utility.isNotEmpty(message) && Utility.isNotEmpty(params)) {
        // The message is treated as a MessageFormat pattern only when parameters are present.
        // Without parameters, braces and quotes in it are printed exactly as written.
        message = MessageFormat.format(message, record.getParameters());
      }

      // Apply the log message within the context of the message pattern
      result = m_messageFormat.format(new Object[]{record.getLoggerName(), 
                                                   record.getLevel(),
                                                   new Date(record.getMillis()), 
                                                   (null == record.getSourceClassName()) ? null : trimClassName(record.getSourceClassName()), 
                                                   record.getSourceMethodName(), 
                                                   message}) +
               NEWLINE;
    } else {
      // Reached only for a null record, because m_messageFormat is final and assigned at
      // construction.
      result = super.formatMessage(record);
    }

    return result;
  }
}
