package oracle.adfmf.metadata.cache;

import oracle.adfmf.cache.CacheProvider;
import oracle.adfmf.cache.SimpleCache;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Cache of parsed metadata documents of one kind, keyed by their location.  A
 * document that is not cached yet is loaded through the provider; the name of the
 * cache is handed to the provider as the storage key (see
 * {@link XmlAnyDefinition#loadXmlFromLocation(String, String)}).
 */
public class MetaDataCache
  extends SimpleCache
{
  /** Attribute that identifies a definition within the documents of this cache. */
  protected String keyAttribute;

  /** Name of the cache, also the type under which the documents are cached. */
  protected String name;

  /**
   * @param provider loads a document: fetch(location, name)
   * @param keyAttribute attribute that identifies a definition in the documents
   * @param name name of the cache (kind of document)
   */
  public MetaDataCache(CacheProvider provider, String keyAttribute, String name)
  {
    super(provider, name);
    this.keyAttribute = keyAttribute;
    this.name = name;
  }

  /**
   * Get the document at a location, loading it on first use.
   *
   * @param location the location of the document
   * @return the document, or null when it cannot be found
   */
  public XmlAnyDefinition getByLocation(String location)
  {
    return (XmlAnyDefinition) get(location, name);
  }

}
