package oracle.adfmf.metadata.bean.cache;

import java.util.logging.Level;

import oracle.adfmf.cache.CacheProvider;
import oracle.adfmf.cache.SimpleCache;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Holds the XML schema documents read so far, as SchemaAny trees keyed by
 * their location, so each schema (and every schema it imports or includes) is
 * read and processed once.
 */
public class SchemaAnyCache implements CacheProvider {
    // the type under which schema documents are cached and fetched
    public static final String SCHEMA_TYPE = "schema";

    private static final SchemaAnyCache s_instance = new SchemaAnyCache();

    // location -> SchemaAny; reads missing documents through the loader
    private final SimpleCache cache = new SimpleCache(new SchemaLoader(), null);

    private SchemaAnyCache() {
    }

    /**
     * @return the cache shared by the whole application.
     */
    public static SchemaAnyCache getInstance() {
        return s_instance;
    }

    /**
     * Get a document from the cache, reading it into the cache first if it is
     * not there yet.
     *
     * @param location class-path resource or file path of the schema document
     * @param type the kind of document; only "schema" is known
     * @return the SchemaAny root of the document, or null when the type is not
     *         known or the document is not found
     */
    public synchronized Object fetch(Object location, Object type) {
        if (location == null || !SCHEMA_TYPE.equals(type)) {
            return null;
        }
        return cache.get(location, SCHEMA_TYPE);
    }

    /**
     * Reads a schema document that is not in the cache yet.
     */
    private static class SchemaLoader implements CacheProvider {
        public Object fetch(Object location, Object context) {
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                Trace.log(Utility.FrameworkLogger, Level.FINE, SchemaAnyCache.class, "fetch",
                          "Reading schema " + location);
            }
            XmlAnyDefinition xml = XmlAnyDefinition.loadXmlFromLocation(location.toString(), SCHEMA_TYPE);
            return (xml == null) ? null : new SchemaAny(xml);
        }
    }
}
