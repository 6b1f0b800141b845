package oracle.adfmf.util.cli;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a command line against a set of options. An option is given as -shortName or
 * --longName, followed by up to its argument count of arguments; a token naming another
 * option ends the arguments early. Tokens that are no option are kept as remaining
 * arguments.
 */
public class CommandLineArguments
{
  private final Option[] m_options;
  private final List m_remaining = new ArrayList();

  /**
   * @param opts the options that may appear on the command line
   */
  public CommandLineArguments(Option[] opts)
  {
    m_options = (opts == null) ? new Option[0] : opts;
  }

  /**
   * Parse the command line.
   *
   * @param args the command line tokens
   * @param strict true to reject unknown options (tokens starting with '-' that name no
   *        option) and missing required arguments with an IllegalArgumentException;
   *        false to keep unknown tokens as remaining arguments
   */
  public void parse(String[] args, boolean strict)
  {
    for (int i = 0; i < m_options.length; i++)
    {
      m_options[i].reset();
    }
    m_remaining.clear();

    if (args == null)
    {
      return;
    }

    int i = 0;
    while (i < args.length)
    {
      String token = args[i++];
      Option opt = (token == null) ? null : findOption(token);

      if (opt == null)
      {
        if (strict && token != null && token.startsWith("-") && token.length() > 1)
        {
          throw new IllegalArgumentException("Unknown option: " + token);
        }
        m_remaining.add(token);
        continue;
      }

      int taken = 0;
      while (taken < opt.getArgCount() && i < args.length && args[i] != null &&
             findOption(args[i]) == null)
      {
        opt.addArg(args[i++]);
        taken++;
      }

      if (strict && taken < opt.getArgCount() && (opt.getFlags() & Option.REQUIRED_ARGUMENT) != 0)
      {
        throw new IllegalArgumentException("Missing argument for option: " + token);
      }
    }
  }

  /**
   * @param shortName the short name of an option
   * @return the option (given on the command line or not), or null if there is no such option
   */
  public Option getOption(String shortName)
  {
    for (int i = 0; i < m_options.length; i++)
    {
      if (m_options[i].getShortName().equals(shortName))
      {
        return m_options[i];
      }
    }
    return null;
  }

  /**
   * @return the tokens that were no option or option argument
   */
  public String[] getRemainingArguments()
  {
    return (String[])m_remaining.toArray(new String[m_remaining.size()]);
  }

  private Option findOption(String token)
  {
    for (int i = 0; i < m_options.length; i++)
    {
      if (m_options[i].matches(token))
      {
        return m_options[i];
      }
    }
    return null;
  }
}
