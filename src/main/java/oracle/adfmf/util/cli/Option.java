package oracle.adfmf.util.cli;

import java.util.ArrayList;
import java.util.List;

/**
 * One command line option: a short name (given as -name), a long name (given as --name),
 * and up to argCount arguments following it.
 */
public class Option
{
  /** Flag: the option takes no arguments. */
  public static final int NO_ARGUMENT = 0;
  /** Flag: the arguments of the option may be left out. */
  public static final int OPTIONAL_ARGUMENT = 1;
  /** Flag: the arguments of the option must be given. */
  public static final int REQUIRED_ARGUMENT = 2;

  private final String m_shortName;
  private final String m_longName;
  private final int m_flags;
  private final int m_argCount;

  private final List m_args = new ArrayList();

  /**
   * @param shortName the name given as -shortName
   * @param longName the name given as --longName
   * @param display the name shown in a usage text (not kept)
   * @param description the description shown in a usage text (not kept)
   * @param flags {@link #NO_ARGUMENT}, {@link #OPTIONAL_ARGUMENT} or {@link #REQUIRED_ARGUMENT}
   * @param argCount the (maximum) number of arguments following the option
   */
  public Option(String shortName, String longName, String display, String description, int flags,
                int argCount)
  {
    m_shortName = shortName;
    m_longName = longName;
    m_flags = flags;
    m_argCount = argCount;
  }

  public String getShortName()
  {
    return m_shortName;
  }

  public int getFlags()
  {
    return m_flags;
  }

  public int getArgCount()
  {
    return m_argCount;
  }

  /**
   * @return the first argument of the option, or null if none was given
   */
  public String getArg()
  {
    return m_args.isEmpty() ? null : (String)m_args.get(0);
  }

  void addArg(String arg)
  {
    m_args.add(arg);
  }

  void reset()
  {
    m_args.clear();
  }

  /**
   * @return true if the token names this option (-short or --long)
   */
  boolean matches(String token)
  {
    if (token.startsWith("--"))
    {
      return token.substring(2).equals(m_longName);
    }
    return token.startsWith("-") && token.substring(1).equals(m_shortName);
  }
}
