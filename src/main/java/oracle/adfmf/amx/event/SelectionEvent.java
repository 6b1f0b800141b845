package oracle.adfmf.amx.event;

/**
 * An event sent when the selected rows of a collection component change; it
 * carries the keys of the rows now selected.
 */
public class SelectionEvent extends AMXEvent {

  private String[] _selectedRowKeys;

  /**
   * Leaves the selected row keys null until setSelectedRowKeys is called.
   */
  public SelectionEvent() {
    super();
  }

  public String[] getSelectedRowKeys() {
    return _selectedRowKeys;
  }

  public void setSelectedRowKeys(String[] selectedRowKeys) {
    _selectedRowKeys = selectedRowKeys;
  }
}
