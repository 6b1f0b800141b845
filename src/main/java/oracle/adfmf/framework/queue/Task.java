package oracle.adfmf.framework.queue;

/**
 * Abstract unit of work placed on a named task queue. The task type says what kind of work it
 * carries (1 is JavaScript, see {@link JavaScriptTask}).
 */
public abstract class Task
{
  protected int taskType;
  protected String queueName;

  /**
   * Creates a task.
   * @param taskType the kind of work the task carries
   * @param queueName the queue to use for this task
   */
  public Task(int taskType,
              String queueName)
  {
    this.taskType = taskType;
    this.queueName = queueName;
  }
}
