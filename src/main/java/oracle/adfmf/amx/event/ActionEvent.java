package oracle.adfmf.amx.event;

/**
 * An event sent when a component (button, link, list item) is activated.
 */
public class ActionEvent extends AMXEvent {

  public ActionEvent() {
    super();
  }
}
