package oracle.adfmf.amx.event;

/**
 * Base class of the events the AMX user interface sends to the model
 * (actions, selections, range changes).
 */
public class AMXEvent {

  public AMXEvent() {
  }
}
