package oracle.adfmf.performance;

/**
 * Measures the time between {@link #start} and {@link #stop}.
 */
public class StopWatch
{
  private long m_startNanos = System.nanoTime();

  public StopWatch()
  {
  }

  /**
   * Start (or restart) the measurement.
   */
  public void start()
  {
    m_startNanos = System.nanoTime();
  }

  /**
   * @return the milliseconds elapsed since {@link #start}
   */
  public double stop()
  {
    return (System.nanoTime() - m_startNanos) / 1000000.0d;
  }
}
