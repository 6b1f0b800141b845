package oracle.adfmf.framework.event;

/**
 * Base class of the events an EventSource hands to its EventListeners. An event carries its
 * source, a payload object and an int given by the source (the application state for open URL,
 * push and local notification events, the queue for cache events).
 */
public abstract class Event
{
  /**
   * Constructs an event.
   * @param source The EventSource of the event.
   * @param payloadObj The payload of the event.
   * @param applicationState The int given by the source along with the payload.
   */
  public Event(EventSource source, Object payloadObj, int applicationState)
  {
    this.source = source;
    this.payloadObj = payloadObj;
    this.applicationState = applicationState;
  }

  /**
   * Constructs an event without an application state (0).
   * @param source The EventSource of the event.
   * @param payloadObj The payload of the event.
   */
  public Event(EventSource source, Object payloadObj)
  {
    this(source, payloadObj, 0);
  }

  /**
   * Returns the source of the event.
   * @return The EventSource that created the event.
   */
  public EventSource getSource()
  {
    return source;
  }

  /**
   * Returns the int given by the source when the event was created.
   * @return The application state of the event.
   */
  public int getApplicationState()
  {
    return applicationState;
  }

  /**
   * The payload of the event as text (JSON where the payload is structured).
   * @return The payload as a String.
   */
  public abstract String getPayload();

  /**
   * Obtain the payload object for the message.
   * @return The payload object associated with this event
   */
  public Object getPayloadObject()
  {
    return payloadObj;
  }

  protected Object payloadObj;
  protected EventSource source;
  protected int applicationState;
}
