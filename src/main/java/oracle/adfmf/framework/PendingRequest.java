package oracle.adfmf.framework;

import oracle.adfmf.framework.message.adf.AdfRequest;
import oracle.adfmf.framework.message.adf.AdfResponseHandler;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;

/**
 * Data structure that contains the information required for a
 * pending ( "in-flight" ) request from the container to the
 * adapter. 
 *    
 * This information is used for each outbound request to match it
 * and then route it to the correct handler in the response processing.
 */
public class PendingRequest
{
  
    protected Monitor monitor = null;
  
    /**
     * The adf response handler that initiated this request
     * and which will accept the response.
     */
    protected AdfResponseHandler handler = null;
    
    /**
     * The outgoing request.
     */
    protected AdfRequest request = null;  
  
    /**
     * True if the request was made synchronously.
     */
    protected boolean synchronous = false;
    
    /**
     * The calling container thread for determining if we need
     * to unblock at response and thread synchronization
     */
    protected Thread thread = null;
  
    /**
     * Records the creating thread and the synchronous flag at construction, so the request must be
     * built on the thread that will wait for the reply.
     */
    public PendingRequest(
      AdfRequest pendingRequest,
      AdfResponseHandler pendingHandler, 
      boolean isSynchronous) 
    {
        super();
        request = pendingRequest;
        handler = pendingHandler;
        thread = Thread.currentThread();
        synchronous = isSynchronous;
      
        // If obtaining the monitor fails, it stays null and getHandler skips the observation;
        // monitoring problems never prevent the request.
        try
        {
          monitor = MonitorFactory.getInstance().getMonitor("request.out");
          monitor.start();
        }
        catch ( Throwable t )
        {
          /* not immediately problematic */
        }
    }

    public AdfRequest getRequest()
    {
      return request;
    }

    public AdfResponseHandler getHandler()
    {
      // Every call records one observation, so calling getHandler more than once per response
      // inflates the count.
      if (monitor != null)
        monitor.addObservation();
      return handler;
    }

    public Thread getThread()
    {
      return thread;
    }
    
    public boolean isSynchronous()
    {
      return synchronous;
    }
    
    public void setRequest(AdfRequest request)
    {
        this.request = request;
    }

}
