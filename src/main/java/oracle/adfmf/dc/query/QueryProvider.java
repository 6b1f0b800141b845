package oracle.adfmf.dc.query;

/**
 * Provides query parameters (name/value pairs) for a data request.
 */
public interface QueryProvider {
    /**
     * Get the number of query parameters.
     */
    public int getQueryParameterCount();

    /**
     * Get the name of the query parameter at the given index.
     */
    public String getQueryParameterName(int index);

    /**
     * Get the value of the query parameter at the given index.
     */
    public String getQueryParameterValue(int index);
}
