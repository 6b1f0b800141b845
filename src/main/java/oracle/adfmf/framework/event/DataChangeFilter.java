package oracle.adfmf.framework.event;

import oracle.adfmf.java.beans.PropertyChangeEvent;

/**
 * Filters a property change before it is queued as a data change. Registered on a
 * DataChangeFilterable under a key.
 */
public interface DataChangeFilter
{
  /**
   * Inspects a property change.
   * @param event The property change.
   * @return The PropertyChangeEvent to queue in place of the given one, or anything else (e.g.
   *         null) when this filter does not handle the change.
   */
  public Object filterEvent(PropertyChangeEvent event);
}
