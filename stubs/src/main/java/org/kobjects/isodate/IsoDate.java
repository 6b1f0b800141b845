/*
 * Stand-in for the kObjects library (org.kobjects.isodate), which no package registry serves:
 * ISO 8601 dates as used by xsd:date and xsd:dateTime. Written from the calls made in this tree.
 */
package org.kobjects.isodate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts between Date and ISO 8601 text. Dates are written in UTC; text without a zone is read
 * as UTC.
 */
public class IsoDate
{
  /** yyyy-MM-dd */
  private static final int DATE = 1;

  /** HH:mm:ss.SSS */
  private static final int TIME = 2;

  /** yyyy-MM-ddTHH:mm:ss.SSSZ; when reading, the time part is optional */
  public static final int DATE_TIME = 3;

  private IsoDate()
  {
  }

  /**
   * @param date the date
   * @param type DATE, TIME or DATE_TIME
   * @return the text in UTC
   */
  public static String dateToString(Date date, int type)
  {
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    c.setTime(date);
    StringBuffer buf = new StringBuffer();
    if ((type & DATE) != 0)
    {
      append(buf, c.get(Calendar.YEAR), 4);
      buf.append('-');
      append(buf, c.get(Calendar.MONTH) + 1, 2);
      buf.append('-');
      append(buf, c.get(Calendar.DAY_OF_MONTH), 2);
      if ((type & TIME) != 0)
      {
        buf.append('T');
      }
    }
    if ((type & TIME) != 0)
    {
      append(buf, c.get(Calendar.HOUR_OF_DAY), 2);
      buf.append(':');
      append(buf, c.get(Calendar.MINUTE), 2);
      buf.append(':');
      append(buf, c.get(Calendar.SECOND), 2);
      buf.append('.');
      append(buf, c.get(Calendar.MILLISECOND), 3);
      buf.append('Z');
    }
    return buf.toString();
  }

  private static void append(StringBuffer buf, int value, int digits)
  {
    String s = Integer.toString(value);
    for (int i = s.length(); i < digits; i++)
    {
      buf.append('0');
    }
    buf.append(s);
  }

  /**
   * @param text ISO 8601 text, e.g. 2024-05-01, 2024-05-01T10:15:30.250+02:00 or 10:15:30Z
   * @param type DATE, TIME or DATE_TIME
   * @return the date
   * @throws NumberFormatException when the text does not match
   */
  public static Date stringToDate(String text, int type)
  {
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    c.clear();
    text = text.trim();
    int pos = 0;
    if ((type & DATE) != 0)
    {
      int end = text.indexOf('-', 1);
      c.set(Calendar.YEAR, Integer.parseInt(text.substring(0, end)));
      c.set(Calendar.MONTH, Integer.parseInt(text.substring(end + 1, end + 3)) - 1);
      c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text.substring(end + 4, end + 6)));
      pos = end + 6;
      if (pos < text.length() && (text.charAt(pos) == 'T' || text.charAt(pos) == 't'))
      {
        pos++;
      }
      else if ((type & TIME) == 0 || pos >= text.length() || !Character.isDigit(text.charAt(pos)))
      {
        // date only; a zone may follow
        return applyZone(c, text, pos);
      }
    }
    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text.substring(pos, pos + 2)));
    c.set(Calendar.MINUTE, Integer.parseInt(text.substring(pos + 3, pos + 5)));
    c.set(Calendar.SECOND, Integer.parseInt(text.substring(pos + 6, pos + 8)));
    pos += 8;
    if (pos < text.length() && text.charAt(pos) == '.')
    {
      int start = ++pos;
      while (pos < text.length() && Character.isDigit(text.charAt(pos)))
      {
        pos++;
      }
      String fraction = (text.substring(start, pos) + "000").substring(0, 3);
      c.set(Calendar.MILLISECOND, Integer.parseInt(fraction));
    }
    return applyZone(c, text, pos);
  }

  private static Date applyZone(Calendar c, String text, int pos)
  {
    long time = c.getTime().getTime();
    if (pos < text.length())
    {
      char sign = text.charAt(pos);
      if (sign == '+' || sign == '-')
      {
        int hours = Integer.parseInt(text.substring(pos + 1, pos + 3));
        int minutes = text.length() >= pos + 6 ? Integer.parseInt(text.substring(pos + 4, pos + 6)) : 0;
        long offset = (hours * 60L + minutes) * 60000L;
        time = sign == '+' ? time - offset : time + offset;
      }
      else if (sign != 'Z' && sign != 'z')
      {
        throw new NumberFormatException("Invalid date: " + text);
      }
    }
    return new Date(time);
  }
}
