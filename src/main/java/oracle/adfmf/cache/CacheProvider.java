package oracle.adfmf.cache;

/**
 * Supplies the data of a cache (SimpleCache) for a key that is not yet cached.
 */
public interface CacheProvider {

  /**
   * Build the element for a key missing from the cache.
   * @param key element identifier
   * @param context context object the cache was created with
   * @return element or null when there is none for the key
   */
  public Object fetch(Object key, Object context);
}
