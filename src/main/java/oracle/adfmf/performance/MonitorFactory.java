package oracle.adfmf.performance;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Hands out the performance {@link Monitor}s and keeps the statistics of each monitor
 * point (count, total, minimum, maximum). The statistics are reported to
 * {@link Utility#PerfMonLogger} by {@link #stopReportingStatistics}.
 */
public class MonitorFactory
{
  private static final MonitorFactory s_instance = new MonitorFactory();

  private static boolean s_reporting = true;

  private final Map m_statistics = new TreeMap();

  private MonitorFactory()
  {
  }

  /**
   * @return the factory
   */
  public static MonitorFactory getInstance()
  {
    return s_instance;
  }

  /**
   * @param groupPath the group names, outermost first
   * @param description the monitored operation
   * @return a monitor named groupPath[0].groupPath[1]... : description
   */
  public Monitor getMonitor(String[] groupPath, String description)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; (groupPath != null) && (i < groupPath.length); i++)
    {
      if (i > 0)
      {
        sb.append('.');
      }
      sb.append(groupPath[i]);
    }
    if (description != null)
    {
      sb.append(": ").append(description);
    }
    return getMonitor(sb.toString());
  }

  /**
   * @param group the group name
   * @param description the monitored operation
   * @return a monitor named group : description
   */
  public Monitor getMonitor(String group, String description)
  {
    return getMonitor(new String[] { group }, description);
  }

  /**
   * @param name the monitor name
   * @return a monitor of that name, started now
   */
  public Monitor getMonitor(String name)
  {
    Statistics stats;
    synchronized (m_statistics)
    {
      stats = (Statistics)m_statistics.get(name);
      if (stats == null)
      {
        stats = new Statistics();
        m_statistics.put(name, stats);
      }
    }
    return new Monitor(name, stats);
  }

  /**
   * Report the statistics of all monitor points (at level FINE of the performance monitor
   * logger) and stop reporting; later calls do nothing.
   */
  public static void stopReportingStatistics()
  {
    synchronized (MonitorFactory.class)
    {
      if (!s_reporting)
      {
        return;
      }
      s_reporting = false;
    }

    if (Utility.PerfMonLogger.isLoggable(Level.FINE))
    {
      synchronized (s_instance.m_statistics)
      {
        for (Iterator it = s_instance.m_statistics.entrySet().iterator(); it.hasNext(); )
        {
          Map.Entry e = (Map.Entry)it.next();
          Statistics s = (Statistics)e.getValue();
          Trace.log(Utility.PerfMonLogger, Level.FINE, MonitorFactory.class, "stopReportingStatistics",
                    "{0}: count={1}, total={2}, min={3}, max={4}",
                    new Object[] { e.getKey(), Long.valueOf(s.getCount()), Double.valueOf(s.getTotal()),
                                   Double.valueOf(s.getMin()), Double.valueOf(s.getMax()) });
        }
      }
    }
  }

  /**
   * The summed observations of one monitor point.
   */
  public static class Statistics
  {
    private long m_count = 0;
    private double m_total = 0;
    private double m_min = 0;
    private double m_max = 0;

    synchronized void add(double value)
    {
      if (m_count == 0 || value < m_min)
      {
        m_min = value;
      }
      if (m_count == 0 || value > m_max)
      {
        m_max = value;
      }
      m_count++;
      m_total += value;
    }

    public synchronized long getCount()
    {
      return m_count;
    }

    public synchronized double getTotal()
    {
      return m_total;
    }

    public synchronized double getMin()
    {
      return m_min;
    }

    public synchronized double getMax()
    {
      return m_max;
    }
  }
}
