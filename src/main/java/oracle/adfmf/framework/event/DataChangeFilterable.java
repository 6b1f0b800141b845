package oracle.adfmf.framework.event;

/**
 * An object whose property changes can be passed through DataChangeFilters, kept by key.
 */
public interface DataChangeFilterable
{
  /**
   * @param key The key of the filter.
   * @return true if a filter is registered under the key.
   */
  public boolean hasDataChangeEventFilter(String key);

  /**
   * Registers a filter under a key, replacing the one registered before under it.
   * @param key The key of the filter.
   * @param filter The filter.
   */
  public void addDataChangeEventFilter(String key, DataChangeFilter filter);

  /**
   * Removes the filter registered under a key.
   * @param key The key of the filter.
   */
  public void removeDataChangeEventFilter(String key);
}
