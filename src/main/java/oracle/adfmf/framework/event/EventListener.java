package oracle.adfmf.framework.event;

import oracle.adfmf.framework.exception.AdfException;

/**
 * Receives the events of an EventSource (see EventSource.addListener).
 */
public interface EventListener
{
  /**
   * Called for every event (message) the source delivers.
   * @param event The event.
   */
  public void onMessage(Event event);

  /**
   * Called when the source reports an error.
   * @param exception The error.
   */
  public void onError(AdfException exception);

  /**
   * Called when the source is opened, e.g. with the registration token of push notifications.
   * @param token The token identifying the opened source.
   */
  public void onOpen(String token);
}
