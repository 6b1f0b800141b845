package oracle.adfmf.framework.api;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.locks.GlobalLocks;
import oracle.adfmf.util.ThreadUtil;
import oracle.adfmf.util.Utility;

/**
 * Wrapper around the Executor service used by MAF to execute tasks on a
 * background thread. 
 * The Tasks submitted through the API will be executed in the context of
 * the MAF feature. 
 * Every MAF application runs in the context of a FEATURE. When tasks added thru the API
 * are run on a background thread, the MAF FEATURE context will be set 
 * on this background thread ensuring feature specific services like getFeatureProperty() will
 * function correctly.
 */
public final class MafExecutorService
{
  /**
   * Private Constructor
   */
  private MafExecutorService() {}
  
  /**
   * Execute a Runnable task in the context of the MAF FRAMEWORK
   * Setting the MAF FEATURE context when the tasks are executed on
   * background threads is responsibility of the 
   * default implementation of MAF executor service.
   * <p>The task will be executed on a thread from the service's thread pool
   * The task will execute in the MAF FRAMEWORK/FEATURE context.
   * @param task the runnable task to be executed
   * @throws IllegalArgumentException if task is null
   * @throws IllegalStateException if this task cannot be accepted for execution
   */
  static final public void execute(Runnable task) throws IllegalStateException
  {
    if (task == null)
    {
      throw new IllegalArgumentException(Utility.getResourceString("oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11179"));
    }
    
    // The feature context is captured on the calling thread, so the task runs in the caller's
    // feature rather than the pool thread's.
    EmbeddedFeatureContext fc = EmbeddedFeatureContext.getInstance();
    queueTask(fc, task);
  }

  /**
   * Submit the task for execution thru the Thread pool.
   * The tasks will be executed under MAF FEATURE context.
   * Setting the FEATURE context is the responsibility of the implementation
   * of the MAF executor service.
   * 
   * @param featureContext 
   * @param task to be executed under MAF FEATURE context 
   */
  private static void queueTask(EmbeddedFeatureContext featureContext, Runnable task)
  {
    //Wrap the task under MAF FEATURE context
    MafFeatureRunnable featureTask = new MafFeatureRunnable(featureContext, task);
    // The task never runs on the calling thread, and no ordering between submitted tasks is
    // implied.
    ThreadUtil.getInstance().getCachedThreadPool().execute(featureTask);
  }
  
  /**
   * Runnable setting the MAF FEATURE context needed for executing this task  
   */
  final private static class MafFeatureRunnable implements Runnable
  {
    private Runnable taskToExecute;
    private EmbeddedFeatureContext featureContext;
    
    MafFeatureRunnable(EmbeddedFeatureContext featureContext, Runnable task)
    {
      this.featureContext = featureContext;
      this.taskToExecute = task;
    }
    
    public void run()
    {
      // The class loader returned by threadAttach is handed back to threadDetach in the finally
      // block, so the pool thread is restored even when the task throws.
      ClassLoader currentClassLoader = featureContext.threadAttach();
      try 
      {
        //Acquire and hold the global EL evaluation and data change lock while the task runs
        GlobalLocks.getLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        // The lock is taken after attaching and released before detaching. A long-running task
        // keeps other users of this lock waiting for its whole run.
        try 
        {
          // Exceptions from the task propagate to the pool thread only after the lock is released
          // and the context is detached.
          taskToExecute.run();
        }
        finally 
        { 
          //Release the lock
          GlobalLocks.releaseLock(GlobalLocks.EL_EVAL_AND_DATACHANGE_GLOBAL_LOCK);
        }
      } 
      finally 
      { 
        featureContext.threadDetach(currentClassLoader);
      }
    }
    
  }

}
