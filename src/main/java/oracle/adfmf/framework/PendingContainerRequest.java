package oracle.adfmf.framework;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Represents a pending outbound synchronous container request.
 */
public class PendingContainerRequest
{
    /** The ID for this pending request, derived from its creation time and a count of the requests */
    protected String id = "R" + System.currentTimeMillis() + "." + s_count.incrementAndGet();

    private static final AtomicLong s_count = new AtomicLong();

    /** Any return values from the request */
    protected Object data = null;

    /** The thread that initiated the synchronous outgoing request */
    protected Thread thread = Thread.currentThread();

    /** True if the response has completed and been received from the adapter */
    protected boolean complete = false;

    /** The return type of the response so that we can convert the response */
    protected Class returnClass;

    /**
     * Create a new PendingContainerRequest instance.
     */
    public PendingContainerRequest()
    {
        super();
    }

    /**
     * Block the thread that initiated this request until a response has come in,
     * the timeout elapses or the thread is otherwise interrupted.
     */
    public void blockThread(long timeout)
    {
        synchronized (this)
        {
            // A response that already arrived (complete set or data present) skips the wait
            // entirely. There is no loop, so a spurious wakeup or the timeout returns early;
            // callers must check isComplete. A timeout of 0 waits with no limit, as Object.wait
            // does.
            if (!this.complete && this.data == null)
            {
                try
                {
                    this.wait(timeout);
                }
                catch (InterruptedException ie)
                {
                    // Restores the interrupt flag on the stored thread, which is the creating
                    // thread unless setThread changed it.
                    this.thread.interrupt();
                }
            }
        }
    }

    /**
     * Notify any threads waiting for this pending request that it completed.
     */
    public void unblockThread()
    {
        synchronized (this)
        {
            // Set under the same lock blockThread checks, so a completion just before the wait is
            // not missed.
            this.complete = true;
            notifyAll();
        }
    }

    /**
     * Ids are "R" plus the creation time in milliseconds and the count of the request (12345 and
     * the 7th request give "R12345.7"), so two requests created in the same millisecond differ.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return this.id;
    }

    public void setData(Object data)
    {
        this.data = data;
    }

    public Object getData()
    {
        return this.data;
    }

    public void setThread(Thread thread)
    {
        this.thread = thread;
    }

    public Thread getThread()
    {
        return this.thread;
    }

    public void setComplete(boolean complete)
    {
        this.complete = complete;
    }

    public boolean isComplete()
    {
        return this.complete;
    }

    public void setReturnClass(Class returnClass)
    {
      this.returnClass = returnClass;
    }

    public Class getReturnClass()
    {
      return returnClass;
    }
}
