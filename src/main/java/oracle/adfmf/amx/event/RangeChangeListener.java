package oracle.adfmf.amx.event;

/**
 * Implemented by providers that load their rows in ranges: they are told when
 * the user interface needs the next range of rows.
 */
public interface RangeChangeListener {

  /**
   * Load the range of rows described by the event.
   * @param event last loaded row key, fetch size, provider key and key attribute
   */
  public void rangeChange(RangeChangeEvent event);
}
