/*
 * Carries ADF messages in both directions over one VM channel. Outgoing requests and responses are
 * turned into UTF-8 text and sent through the channel, and handle receives incoming messages once
 * the channel is listening with this object. An incoming request goes to the system or application
 * handler and its response is sent back. An incoming response is matched by correlation id against
 * the processing table, which the request-sending send fills. getVMChannel looks the channel up
 * lazily with bounded retries, and a failed send drops it so a later call can look it up again.
 */
package oracle.adfmf.framework;

import com.oracle.vm.channel.VMChannel;
import com.oracle.vm.channel.VMChannelManager;
import com.oracle.vm.channel.VMChannelManagerFactory;
import com.oracle.vm.channel.VMMessage;
import com.oracle.vm.channel.VMMessageHandler;
import com.oracle.vm.channel.impl.VMMessageImpl;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.logging.Level;

import oracle.adfmf.framework.contract.adf.AdfMessageHandlerFactory;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.exception.InvalidResponseSentException;
import oracle.adfmf.framework.exception.UnhandledAdfMessageException;
import oracle.adfmf.framework.message.ApplicationRequestHandler;
import oracle.adfmf.framework.message.SystemRequestHandler;
import oracle.adfmf.framework.message.adf.AdfApplicationRequest;
import oracle.adfmf.framework.message.adf.AdfMessage;
import oracle.adfmf.framework.message.adf.AdfRequest;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.framework.message.adf.AdfResponseHandler;
import oracle.adfmf.framework.message.adf.AdfSystemRequest;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class AdfChannel implements VMMessageHandler {

  /**
   * Caps lookup attempts in getVMChannel. The post-increment test allows at most five attempts,
   * numbered 1 to 5 in the warning log.
   */
  private final static int     MAX_RETRIES       = 5;

  //---------------------------------------
  // Values for the message type and
  // priority fields of outgoing messages.
  //---------------------------------------
  private static final int     NORMAL_MSG_TYPE     = 0;
  /**
   * Both values go into every VMMessage built by createNewVMMessage, whatever kind of message it
   * is.
   */
  private static final int     NORMAL_MSG_PRIORITY = 2;

  //---------------------------------------
  // Instance Variables
  //---------------------------------------
  protected Hashtable processing = null;  // pending requests
  /**
   * May be null. The constructor sets it through getVMChannel, setVMChannel replaces it, and a
   * failed send clears it.
   */
  protected VMChannel channel = null;
  /**
   * A value of zero makes getVMChannel skip the channel manager, so such a channel has to be
   * supplied through setVMChannel or by a subclass.
   */
  protected int id = 0;
  /**
   * Either handler may be null. A request of a kind with no handler throws
   * UnhandledAdfMessageException, which handle turns into an error response.
   */
  protected ApplicationRequestHandler appHandler = null;
  protected SystemRequestHandler sysHandler = null;
  protected String javaHome = null;
  /**
   * Creation time in milliseconds, printed by toString next to the id.
   */
  protected long created = System.currentTimeMillis();

  //---------------------------------------
  // AdfChannel Constructor
  //---------------------------------------
  AdfChannel(String javaHome, int id, SystemRequestHandler sysHandler, ApplicationRequestHandler appHandler)
  {
    super();
    this.javaHome = javaHome;
    this.id       = id;
    this.processing = new Hashtable();
    this.appHandler = appHandler;
    this.sysHandler = sysHandler;

    // Runs after the other fields are assigned because getVMChannel reads id and javaHome and
    // passes this object to startListening. From that point handle may be called.
    this.channel = getVMChannel();

    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINER,
                AdfChannel.class, "AdfChannel", "AdfChannel[{0}] initialization is now done -- {1}",
                new Object[] {new Integer(id), channel});
    }
  }

  //---------------------------------------
  // handle()
  //---------------------------------------
  public void handle(VMMessage incomingMessage)
  {
    byte[] temp = null;
    AdfMessage message = null;
    AdfResponse response = null;
    Integer correlationId = null;
    PendingRequest requestInfo = null;

    // This level catches only UnsupportedEncodingException and AdfException and logs them. A
    // decoded message that is neither a request nor a response is ignored.
    try
    {

      // At this point, we want to unmarshall a message.

      // Read Message from java channel.
      temp = incomingMessage.getBody().getData();

      // The AdfMessageHandlerFactory class should unmarshall the message.
      message = AdfMessageHandlerFactory.getAdfMessage(new String(temp, "UTF8"));

      if (message.isRequestMessage())
      {

        // Times each inbound request from dispatch to reply. The observation is added in the
        // finally block, so failed requests are counted too.
        Monitor monitor = MonitorFactory.getInstance().getMonitor("request.in");
        monitor.start();

        if (Utility.TrafficLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.TrafficLogger, Level.FINEST,
                    AdfChannel.class, "inbound ", "TrafficLog:E:req  " + this.toString() + " " + message.toString());
        }

        try
        {
          // The message is a request sent from the other end of the channel. Hand it off to an appropriate handler to process.
          if (message.isSystemRequest() && (sysHandler != null))
          {
            response = sysHandler.handle((AdfSystemRequest)message);
          }
          else if (!message.isSystemRequest() && (appHandler != null))
          {
            response = appHandler.handle((AdfApplicationRequest)message);
          }
          else
          {
            // The system flag selects the handler, but the needed one is null. This exception is
            // caught just below like any handler failure and becomes an error response.
            throw new UnhandledAdfMessageException(message.getHeader().getReferenceId(), message.getHeader().getType());
          }
        }
        // Turn this into an error response.
        catch (AdfException e)
        {

          // Error responses are marked ready right away so that the finally block sends them.
          response = AdfMessageHandlerFactory.getErrorResponse((AdfRequest)message, e);

          response.setResponseReady(true);

        }
        catch (Exception e)
        {

          // Any other exception is wrapped so it follows the same error-response path as
          // AdfException.
          AdfException adfex = new AdfException(e);
          response = AdfMessageHandlerFactory.getErrorResponse((AdfRequest)message, adfex);

          response.setResponseReady(true);
        }
        finally
        {

          // A handler may return null or a response that is not ready yet. In either case nothing
          // is sent from here.
          if ((response != null) && response.isResponseReady())
          {

            if (Utility.FrameworkLogger.isLoggable(Level.FINER))
            {
              Trace.log(Utility.FrameworkLogger, Level.FINER,
                        AdfChannel.class, "handle", "AdfChannel response = {0}",
                        new Object[] {response.toString()});
            }
            // The reply goes back through this channel. The readiness check above guarantees that
            // send's own null-or-unready guard passes.
            send(incomingMessage.getHeader().getPriority(), response);

          }

          monitor.addObservation();

        }

      }
      else if (message.isResponseMessage())
      {

        if (Utility.TrafficLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.TrafficLogger, Level.FINEST,
                    AdfChannel.class, "inbound ", "TrafficLog:E:resp " + this.toString() + " " + message.toString());
        }


        // The message is a response coming in from the other side of the channel. Find the waiting process and give it the response.
        correlationId = new Integer(message.getHeader().getCorrelationId());

        // Fetch the the waiting PendingRequest instance
        requestInfo = (PendingRequest)processing.remove(correlationId);
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.FrameworkLogger, Level.FINEST,
                    AdfChannel.class, "handle", "Channel " + this.id + ": Pending requests hash size: " + processing.size());
        }
        // The entry was removed above, so each correlation id is answered at most once. A second
        // response with the same id, or one with no matching request, only produces the warning
        // below.
        if (requestInfo != null)
        {

          // Obtain the response handler from the waiting request wrapper object
          AdfResponseHandler responseHandler = requestInfo.getHandler();

          AdfRequest request             = requestInfo.getRequest();
          assert request != null : "request cannot be null";
          // notifyAll needs the request's monitor, so the response is set and waiters are woken
          // while holding it. A synchronous caller blocked on this request object finds the
          // response stored when it resumes, and asynchronous entries run the handler inside the
          // same lock.
          synchronized (request)
          {
            responseHandler.setResponse((AdfResponse)message);

            // if synchronous then notify blocked thread waiting on outgoing request
            if (requestInfo.isSynchronous())
            {

              request.notifyAll();

            }
            else
            {
              // process asynchronous response
              responseHandler.process();

            }
          }
        }
        else
        {
          if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
          {
            Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfChannel.class, "handle",
                      "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40020", new Object []{message});
          }
        }
      }

    }
    // Log the failure to the error log.
    catch (UnsupportedEncodingException uee)
    {
      // The body cannot be decoded, so no error response can be built and the failure is only
      // logged.
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE,
                  AdfChannel.class, "handle",
                  "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11072",
                  new Object []{incomingMessage});
      }
    }
    catch (AdfException e)
    {
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE,
                  AdfChannel.class, "handle",
                  "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11072",
                  new Object[] {incomingMessage});
      }
    }
  }

  //---------------------------------------
  // send()
  //---------------------------------------
  public void send(int priority, AdfResponse response)
    throws AdfException
  {

    // Only a non-null response marked ready may go out. Anything else is logged and rejected with
    // InvalidResponseSentException before the channel is touched.
    if ((response == null) || !response.isResponseReady())
    {
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfChannel.class, "send", "InvalidResponseSentException");
      }
      throw new InvalidResponseSentException(response);
    }

    if (Utility.TrafficLogger.isLoggable(Level.FINEST))
    {
      Trace.log(Utility.TrafficLogger, Level.FINEST,
                AdfChannel.class, "outbound", "TrafficLog:E:resp " + this.toString() + " " + response.toString());
    }

    try
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINER,
                  AdfChannel.class, "send",
                  "Calling getVMChannel().sendMessage [{0}]; Response = {1}",
                  new Object[]{new Integer(this.id), response.toString()});
      }
      // getVMChannel may retry and sleep before returning. If it returns null, the resulting
      // failure lands in the catch below like any other send error.
      getVMChannel().sendMessage(createNewVMMessage(response));
      if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINER,
                  AdfChannel.class, "send", "Called getVMChannel().sendMessage [{0}]", new Object[] { new Integer(this.id) });
      }
    }
    catch (Throwable e)
    {
      // couldn't publish, therefore lost the channel
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE,
                  AdfChannel.class, "send",
                  "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11071", new Object []{new Integer(this.id), e});
      }

      // The response is not resent and nothing reaches the caller. Dropping the reference lets the
      // next getVMChannel call repeat the lookup for a nonzero id.
      clearVMChannel();
    }
  }

  //---------------------------------------
  // send()
  //---------------------------------------
  public void send(int priority,
                   AdfRequest request,
                   AdfResponseHandler handler,
                   boolean synchronous)
  {
    if (Utility.TrafficLogger.isLoggable(Level.FINEST))
    {
      Trace.log(Utility.TrafficLogger, Level.FINEST,
                AdfChannel.class, "outbound", "TrafficLog:E:req  " + this.toString() + " " + request.toString());
    }

    // The request's reference id is the key that the matching response carries back as its
    // correlation id.
    Integer correlationId = new Integer(request.getHeader().getReferenceId());
    // Records what handle needs later: the response handler, and whether to notify a waiting
    // thread or run the handler directly. The entry is stored before sending so that a response
    // arriving quickly on the listener thread finds it instead of being logged as unmatched.
    PendingRequest requestInfo = new PendingRequest(request, handler, synchronous);

    // Save the PendingRequest info object in a hash, keyed by referenceId.
    // The handler will use this later to listen for responses, notify the calling class if they're waiting.
    processing.put(correlationId, requestInfo);
    if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINEST,
                AdfChannel.class, "send", "Channel " + this.id + "Pending requests hash size: " + processing.size());
    }

    // Send the request out to the channel.
    try
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINER,
                  AdfChannel.class, "send", "AdfChannel.send request on channel [{0}] START",
                  new Object[] {new Integer(this.id)});
      }
      // Returns without waiting for the reply. handle delivers it later through the pending entry.
      getVMChannel().sendMessage(createNewVMMessage(request));
      if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINER,
                  AdfChannel.class, "send", "AdfChannel.send request on channel [{0}] END",
                  new Object[] {new Integer(this.id)});
      }
    }
    catch (Throwable e)
    {
      // couldn't publish, therefore lost the channel
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE,
                  AdfChannel.class, "send",
                  "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11071", new Object []{new Integer(this.id), e});
      }

      // As with the response variant, the failure is logged and not rethrown.
      clearVMChannel();
    }
  }

  /**
   * A message is marshalled as its toString text in UTF-8. UTF8 is a charset every Java runtime
   * supports, so the AdfException wrap below is not expected to occur.
   */
  public VMMessage createNewVMMessage(AdfMessage message)
  {
    byte[] messageBytes = null;
    // marshall the message
    try
    {
      messageBytes = message.toString().getBytes("UTF8");
      return new VMMessageImpl(NORMAL_MSG_TYPE, NORMAL_MSG_PRIORITY, -1, 3, messageBytes);
    }
    catch (UnsupportedEncodingException uee)
    {
      throw new AdfException(uee);
    }
  }

  /**
   * This method clears the channel.
   */
  void clearVMChannel()
  {
    this.channel = null;
  }

  //---------------------------------------
  // setChannel()
  //---------------------------------------
  public void setVMChannel(VMChannel channel)
  {
    // The channel is stored as given, without a startListening call. Because getVMChannel's lookup
    // loop runs only while the field is null, this channel is returned as it is.
    this.channel = channel;
  }

  public String toString()
  {
        String logStr = Integer.toString(id);
        // Right-aligns the id in six characters by prefixing six spaces and keeping the last six.
        // Id 42 gives "    42", while id 1234567 keeps only "234567".
        String logIdentifier = "      " + logStr;
        int x = logIdentifier.length();
        logIdentifier = logIdentifier.substring(x - 6);
        return "[AdfChannel id=" + logIdentifier + ", created=" + created + "]";
  }

  VMChannel getVMChannel()
  {
    String channelSideName = Utility.getChannelSide() == Utility.CHANNEL_SIDE_EMBEDDED ? "Embedded" : "Container";

    // Only a nonzero id is looked up through the channel manager for javaHome. If a channel is
    // already set, the loop below does not run at all.
    if (id != 0)
    {
      // retry only while the channel is still null and the retries are not exhausted
      int x = 0;
      // x is tested before it is incremented, so the body runs at most five times and x is 1 on
      // the first pass.
      while ((this.channel == null) && (x++ < MAX_RETRIES))
      {
        try
        {

          VMChannelManager channelManager = VMChannelManagerFactory.getChannelManager(javaHome);

          if (Utility.FrameworkLogger.isLoggable(Level.FINER))
          {
            Trace.log(Utility.FrameworkLogger, Level.FINER,
                      AdfChannel.class, "getVMChannel", "Attempting to create the underlying channel {0}.",
                      new Object[]{this.toString()});
          }
          this.channel = channelManager.getChannel(id);

          if (this.channel != null)
          {
            if (Utility.FrameworkLogger.isLoggable(Level.INFO))
            {
              Trace.log(Utility.FrameworkLogger, Level.INFO, AdfChannel.class, "getVMChannel",
                        "oracle.adfmf.resource.SharedInfoBundle",
                        "ADF-MF-40023",
                        new Object[] {new Integer(id)});
            }
            // Registers this object as the channel's message handler so that incoming traffic
            // reaches handle. This happens once for each successful lookup.
            this.channel.startListening(this);

            if (Utility.FrameworkLogger.isLoggable(Level.FINER))
            {
              Trace.log(Utility.FrameworkLogger, Level.FINER, AdfChannel.class, "getVMChannel",
                        "Return from start listening on channel {0}", new Object[]{this.toString()});
            }
          }
          else
          {
            if (Utility.FrameworkLogger.isLoggable(Level.FINER))
            {
              Trace.log(Utility.FrameworkLogger, Level.FINER, AdfChannel.class, "getVMChannel",
                        "Waiting 250ms before retry. CH=" + id);
            }
            // The manager has no channel for this id yet, so wait before the next attempt. An
            // interrupt during the sleep lands in the catch below, which counts it as a failed
            // attempt.
            Thread.sleep(250);
          }
        }
        catch (Throwable e)
        {
          if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
          {
            Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfChannel.class, "getVMChannel",
                      "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40021",
                      new Object[]{new Integer(this.id), new Integer(x), new Integer(MAX_RETRIES), e});
          }
          // Clears a channel obtained before the failure, for example when startListening threw,
          // so the loop condition retries.
          this.channel = null;

          // before trying again, sleep for 132 ms
          try { Thread.sleep(132 );} catch (InterruptedException ignore) {}
        }
      }

      // Every attempt failed. The warning is logged and null is returned; in send, a null result
      // ends as a logged send failure.
      if (this.channel == null)
      {
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
        {
          Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfChannel.class, "getVMChannel",
                    "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40022",
                    new Object[]{new Integer(id)});
        }
      }
    }
    else if (id == 0)
    {
      // channel 0 is not looked up from the channel manager
      if ((Utility.FrameworkLogger.isLoggable(Level.FINER)) && (this.channel != null))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINER, AdfChannel.class, "getVMChannel",
                  "AdfChannel[" + id + "]: getChannel  returning. " + this.channel.toString());
      }
    }
    else
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINER))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINER, AdfChannel.class, "getVMChannel",
                  "AdfChannel[" + id + "]: getChannel  returning. " + this.channel.toString());
      }
    }
    // May still be null, for a nonzero id after all retries or for id 0 without setVMChannel.
    return this.channel;
  }
}
