package oracle.adfmf.performance;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * A performance monitor point. A monitor is obtained from {@link MonitorFactory} for each
 * measurement; {@link #start} marks the beginning (the time the monitor was obtained counts
 * when start is not called), {@link #addObservation()} records the time elapsed since then,
 * {@link #addObservation(double)} records a value. The observations of all monitors with
 * the same name are summed up in one {@link MonitorFactory.Statistics}.
 */
public class Monitor
{
  private final String m_name;
  private final MonitorFactory.Statistics m_statistics;
  private long m_startNanos;

  Monitor(String name, MonitorFactory.Statistics statistics)
  {
    m_name = name;
    m_statistics = statistics;
    m_startNanos = System.nanoTime();
  }

  /**
   * Mark the beginning of the measured operation.
   */
  public void start()
  {
    m_startNanos = System.nanoTime();
  }

  /**
   * Record the milliseconds elapsed since {@link #start}.
   */
  public void addObservation()
  {
    addObservation((System.nanoTime() - m_startNanos) / 1000000.0d);
  }

  /**
   * Record a value.
   *
   * @param value the observed value
   */
  public void addObservation(double value)
  {
    m_statistics.add(value);

    if (Utility.PerfMonLogger.isLoggable(Level.FINER))
    {
      Trace.log(Utility.PerfMonLogger, Level.FINER, Monitor.class, "addObservation", "{0}: {1}",
                new Object[] { m_name, Double.valueOf(value) });
    }
  }
}
