package oracle.adfmf.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The thread pools of the framework. Tasks run attached to the feature context that was
 * current when they were handed over (see {@link FeatureAwareExecutorService}).
 */
public class ThreadUtil
{
  private static final ThreadUtil s_instance = new ThreadUtil();

  private final ExecutorService m_cachedThreadPool;
  private final Map m_singleThreadExecutors = new HashMap();

  private ThreadUtil()
  {
    m_cachedThreadPool =
      new FeatureAwareExecutorService(Executors.newCachedThreadPool(new NamedThreadFactory("MafPool")));
  }

  /**
   * @return the instance
   */
  public static ThreadUtil getInstance()
  {
    return s_instance;
  }

  /**
   * @return the pool that creates threads as needed and reuses idle ones
   */
  public ExecutorService getCachedThreadPool()
  {
    return m_cachedThreadPool;
  }

  /**
   * @param name the name of the executor
   * @return the executor of that name, running its tasks one after the other on one thread
   */
  public synchronized ExecutorService getSingleThreadExecutor(String name)
  {
    ExecutorService service = (ExecutorService)m_singleThreadExecutors.get(name);
    if (service == null)
    {
      service = new FeatureAwareExecutorService(Executors.newSingleThreadExecutor(new NamedThreadFactory(name)));
      m_singleThreadExecutors.put(name, service);
    }
    return service;
  }

  /**
   * Creates daemon threads named after the pool, so pooled threads do not keep the VM alive.
   */
  private static class NamedThreadFactory
    implements ThreadFactory
  {
    private final String m_name;
    private final AtomicInteger m_count = new AtomicInteger();

    NamedThreadFactory(String name)
    {
      m_name = name;
    }

    public Thread newThread(Runnable r)
    {
      Thread t = new Thread(r, m_name + "-" + m_count.incrementAndGet());
      t.setDaemon(true);
      return t;
    }
  }
}
