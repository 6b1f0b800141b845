package oracle.adfmf.misc;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Conversion between ISO 8601 date/time text and the Java date types
 * (java.util.Date, java.sql.Date, java.sql.Time, java.sql.Timestamp, Calendar).
 */
public class ISO8601DateTimeUtil
{
  private ISO8601DateTimeUtil()
  {
  }

  /**
   * @return true if the class is one of the supported date types
   */
  public static boolean isDateType(Class c)
  {
    return (c != null) && (Date.class.isAssignableFrom(c) || Calendar.class.isAssignableFrom(c));
  }

  /**
   * Convert ISO 8601 text to the target date type. Accepted forms: a date-time with offset
   * (2020-01-31T10:15:30.5+01:00 or ...Z), a local date-time (read in the default time
   * zone), a date, a time of day (on 1970-01-01), or milliseconds since the epoch.
   *
   * @return the date object, or null for null or empty text
   * @throws IllegalArgumentException if the text is no ISO 8601 date/time
   */
  public static Object coerceToDate(Class target, String iso8601)
  {
    if (iso8601 == null || iso8601.trim().length() == 0)
    {
      return null;
    }
    return toDateType(target, parseMillis(iso8601.trim()));
  }

  private static long parseMillis(String s)
  {
    ZoneId zone = ZoneId.systemDefault();
    try
    {
      return OffsetDateTime.parse(s).toInstant().toEpochMilli();
    }
    catch (DateTimeParseException e)
    {
      // try the next form
    }
    try
    {
      return Instant.parse(s).toEpochMilli();
    }
    catch (DateTimeParseException e)
    {
      // try the next form
    }
    try
    {
      return LocalDateTime.parse(s).atZone(zone).toInstant().toEpochMilli();
    }
    catch (DateTimeParseException e)
    {
      // try the next form
    }
    try
    {
      return LocalDate.parse(s).atStartOfDay(zone).toInstant().toEpochMilli();
    }
    catch (DateTimeParseException e)
    {
      // try the next form
    }
    try
    {
      return LocalTime.parse(s).atDate(LocalDate.of(1970, 1, 1)).atZone(zone).toInstant().toEpochMilli();
    }
    catch (DateTimeParseException e)
    {
      // try the next form
    }
    try
    {
      return Long.parseLong(s);
    }
    catch (NumberFormatException e)
    {
      throw new IllegalArgumentException("Not an ISO 8601 date/time: " + s);
    }
  }

  private static Object toDateType(Class target, long millis)
  {
    if (target == java.sql.Timestamp.class)
    {
      return new java.sql.Timestamp(millis);
    }
    if (target == java.sql.Date.class)
    {
      return new java.sql.Date(millis);
    }
    if (target == java.sql.Time.class)
    {
      return new java.sql.Time(millis);
    }
    if (target != null && Calendar.class.isAssignableFrom(target))
    {
      Calendar cal = new GregorianCalendar();
      cal.setTimeInMillis(millis);
      return cal;
    }
    return new Date(millis);
  }
}
