/*
 * A plain mutable bean with no validation and no shared state. The full constructor fills every
 * field except the context-free value, and each getter and setter pair reads or replaces exactly
 * one field.
 */
package oracle.adfmf.amx.event;

/**
 * An event carrying the state needed to load the next range of rows
 * (last loaded row key, fetch size, provider key and key attribute).
 */
public class RangeChangeEvent extends AMXEvent {

  private String _eventSourceId;
  private String _contextFreeValue;
  private Object _lastLoadedRowKey;
  /**
   * No range check is applied; zero or negative values are stored as given.
   */
  private int _fetchSize;
  private String _providerKey;
  private String _keyAttribute;
  private boolean _dataExhausted;

  /**
   * Leaves every reference field null, the fetch size 0 and the exhausted flag false until setters
   * run.
   */
  public RangeChangeEvent() {
    super();
  }

  /**
   * The context-free value is not a parameter here, so it stays null until setContextFreeValue is
   * called.
   */
  public RangeChangeEvent(String eventSourceId,
                          Object lastLoadedRowKey,
                          int fetchSize,
                          String providerKey,
                          String keyAttribute,
                          boolean dataExhausted) {
    // Runs the no-argument constructor first so the superclass is initialized the same way on both
    // construction paths.
    this();
    _eventSourceId = eventSourceId;
    _lastLoadedRowKey = lastLoadedRowKey;
    _fetchSize = fetchSize;
    _providerKey = providerKey;
    _keyAttribute = keyAttribute;
    _dataExhausted = dataExhausted;
  }

  public String getEventSourceId() {
    return _eventSourceId;
  }

  public void setEventSourceId(String eventSourceId) {
    this._eventSourceId = eventSourceId;
  }


  public String getContextFreeValue() {
    return _contextFreeValue;
  }

  public void setContextFreeValue(String contextFreeValue) {
    this._contextFreeValue = contextFreeValue;
  }


  public Object getLastLoadedRowKey() {
    return _lastLoadedRowKey;
  }

  public void setLastLoadedRowKey(Object lastLoadedRowKey) {
    _lastLoadedRowKey = lastLoadedRowKey;
  }

  public int getFetchSize() {
    return _fetchSize;
  }

  public void setFetchSize(int fetchSize) {
    _fetchSize = fetchSize;
  }

  public String getProviderKey() {
    return _providerKey;
  }

  public void setProviderKey(String providerKey) {
    _providerKey = providerKey;
  }

  public String getKeyAttribute() {
    return _keyAttribute;
  }

  public void setKeyAttribute(String keyAttribute) {
    _keyAttribute = keyAttribute;
  }

  public boolean isDataExhausted() {
    return _dataExhausted;
  }

  public void setDataExhausted(boolean dataExhausted) {
    _dataExhausted = dataExhausted;
  }
}
