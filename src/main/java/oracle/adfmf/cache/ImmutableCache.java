package oracle.adfmf.cache;

import java.util.logging.Level;

import oracle.adfmf.util.Utility;

/**
 * A cache implementation that cannot overwrite its own data
 */
public class ImmutableCache extends SimpleCache {

  /**
   * Constructor
   * @param provider
   * @param context
   */
  public ImmutableCache(CacheProvider provider, Object context) {
    super(provider, context);
  }

  // ===========================================================================
  // Public
  // ===========================================================================

  /**
   * Create a new cache element for this key/data pair.
   * @param key
   * @param data
   */
  public void put(Object key, Object data) {
    // The check goes through get, so with a provider a missing key may be fetched and stored
    // first; any non-null result keeps the existing entry and only logs a warning.
    if (key != null && get(key, UNTYPED) != null) {
      if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
        log(Level.WARNING,
            "oracle.adfmf.resource.CDCInfoBundle",
            "ADF-MF-40024", new Object[] { key });
    } else {
      // Null keys and null data also end up here, and super.put drops them.
      super.put(key, UNTYPED, data);
    }
  }
}
