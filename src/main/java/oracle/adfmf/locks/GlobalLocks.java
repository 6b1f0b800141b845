package oracle.adfmf.locks;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The global locks of the framework. A lock is taken with {@link #getLock} and given back
 * with {@link #releaseLock} (in a finally block). The locks are re-entrant: the thread that
 * holds a lock may take it again (for example an EL evaluation started while a data change
 * is processed on the same thread), and must release it as often as it took it.
 */
public class GlobalLocks
{
  /** The lock that serializes EL evaluation and data change processing. */
  public static final int EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK = 0;

  private static final ReentrantLock[] s_locks = { new ReentrantLock() };

  private GlobalLocks()
  {
  }

  /**
   * Take the lock, waiting until it is free (or already held by this thread).
   *
   * @param lockId the lock, e.g. {@link #EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK}
   */
  public static void getLock(int lockId)
  {
    s_locks[lockId].lock();
  }

  /**
   * Give back the lock once.
   *
   * @param lockId the lock, e.g. {@link #EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK}
   * @throws IllegalMonitorStateException if this thread does not hold the lock
   */
  public static void releaseLock(int lockId)
  {
    s_locks[lockId].unlock();
  }
}
