/*
 * Sets up the control channel through the channel manager for javaHome and then follows channel
 * creation and deletion events delivered to it as a VMControlHandler. The constructor first runs
 * the AdfChannel setup, with the feature context manager as system request handler and the given
 * context as application handler. It then calls the manager's init with this object as both
 * message and control handler, retrying until a channel comes back. If none arrives, construction
 * fails with IllegalStateException. channelCreated registers a feature context for each new
 * channel id and sets enabled, and channelDeleted clears it.
 */
package oracle.adfmf.framework;

import com.oracle.vm.channel.VMChannel;
import com.oracle.vm.channel.VMChannelManager;
import com.oracle.vm.channel.VMChannelManagerFactory;
import com.oracle.vm.channel.VMControlHandler;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * AdfControlChannel is the communication channel used by the embedded and container
 * side of the VM to communicate with each other.
 */
public class AdfControlChannel extends AdfChannel implements VMControlHandler
{
  /**
   * Hides the base class limit of five, which getVMChannel still uses. Here the do-while allows up
   * to four init attempts, with retry running from 0 to 3.
   */
  protected final static int MAX_RETRIES = 3;
  /**
   * Assigned before cm.init is called, so a channelCreated callback arriving once init has started
   * finds it set.
   */
  protected FeatureContextManager fcm;
  /**
   * A single flag that only the latest event sets: two creates followed by one delete leave it
   * false.
   */
  protected boolean enabled = false;
  
  /**
   * Create a new AdfControlChannel object using predefined handlers and an
   * externally assigned ID.
   *
   */
  AdfControlChannel(String javaHome, int id, FeatureContextManager fcm, FeatureContext context)
  {
    super(javaHome, id, fcm, context);

    // Initialize this channel.
    int retry = 0;
    do
    {
      try
      {

        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfControlChannel.class, "AdfControlChannel",
                    "AdfControlChannel.init .... starting ... {0} CH= {1}",
                    new Object[] {new Integer(retry), new Integer(id)});
        }
        VMChannelManager cm = VMChannelManagerFactory.getChannelManager(javaHome);

        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
          Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfControlChannel.class, "AdfControlChannel",
                    "AdfControlChannel.init .... starting ... cm= {0} CH= {1}",
                    new Object[] {cm.toString(), new Integer(id)});
        }
        this.fcm = fcm;
        // On each attempt, any channel the base constructor obtained is replaced by whatever init
        // returns.
        channel = cm.init(this, (VMControlHandler)this);

        if (channel != null)
        {
          if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfControlChannel.class, "AdfControlChannel",
                      "Attempting to start listening on channel CH= {0}", new Object[] {new Integer(id)});
          }
          channel.startListening(this);
          if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfControlChannel.class, "AdfControlChannel",
                      "Return from start Listening on channel CH= {0}", new Object[] {new Integer(id)});
          }
        }
        else
        {
          if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
          {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, AdfControlChannel.class, "AdfControlChannel",
                     "Waiting 250ms before retry. CH=" + id);
          }
        
          // init returned no channel, so wait before the next attempt. An interrupt during the
          // sleep is caught below and counts as a failed attempt.
          Thread.sleep(250);
        }
      }
      catch (Exception e)
      {
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
        {
          Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfControlChannel.class, "AdfControlChannel",
                    "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40013",
                    new Object[] {new Integer(id), new Integer(retry), e});
        }
        // Clears a channel that init returned before startListening failed, so the loop condition
        // retries. No pause is taken after an exception.
        channel = null;
      }
    }
    while (retry++ < MAX_RETRIES && channel == null);

    if (channel == null)
    {
      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
      {
        Trace.log(Utility.FrameworkLogger, Level.SEVERE, AdfControlChannel.class, "AdfControlChannel",
                  "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-10049",
                  new Object[] {new Integer(id)});
      }
      throw new IllegalStateException("unable to establish a control channel");
    }
    else
    {
      if (Utility.FrameworkLogger.isLoggable(Level.INFO))
      {
        Trace.log(Utility.FrameworkLogger, Level.INFO, AdfControlChannel.class, "AdfControlChannel",
                  "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40012",
                  new Object[] {new Integer(id)});
      }
    }
  }
  
  /**
   * Called whenever a new channel becomes available; registers a
   * feature context for it and enables this control channel.
   * @param channel the object which represents the new channel
   */
  @Override
  public void channelCreated(VMChannel channel)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, AdfControlChannel.class, "channelCreated",
                "Created channel              " + channel.getID() + "  STATE = " + channel.getState().toString());
    }
    // Registration happens for every created channel id before enabled is set.
    this.fcm.registerFeatureContext(channel.getID());
    this.enabled = true;
  }

  /**
   * Called whenever a channel is deleted; disables this control channel.
   * @param channel the object which represents the old channel
   */
  @Override
  public void channelDeleted(VMChannel channel)
  {
    this.enabled = false;
  }
}
