package oracle.adfmf.java.beans;

/**
 * <p>A "ProviderChange" event gets delivered whenever the rows of a provider
 * (a collection exposed by a bean) change.  The operation names the kind of
 * change ("create", "update", "remove" or "dirty"), the provider key names
 * the provider, the current row key names the row (null when the change
 * concerns the provider as a whole) and the new value carries the row.</p>
 */
public class ProviderChangeEvent implements Comparable {
    private String operation;
    private String providerKey;
    private Object currentRowKey;
    private Object newValue;
    private String columnAttribute;
    private long timestamp;

    /**
     * <p>Constructs a new ProviderChangeEvent stamped with the current time.</p>
     *
     * @param operation The kind of change: "create", "update", "remove" or "dirty".
     * @param providerKey The key of the provider that changed.
     * @param currentRowKey The key of the row that changed, or null.
     * @param newValue The new value of the row (or provider).
     */
    public ProviderChangeEvent(String operation, String providerKey, Object currentRowKey, Object newValue) {
        this(operation, providerKey, currentRowKey, newValue, null);
    }

    /**
     * <p>Constructs a new ProviderChangeEvent for one column attribute, stamped
     * with the current time.</p>
     *
     * @param operation The kind of change.
     * @param providerKey The key of the provider that changed.
     * @param currentRowKey The key of the row that changed, or null.
     * @param newValue The new value.
     * @param columnAttribute The name of the attribute that changed.
     */
    public ProviderChangeEvent(String operation, String providerKey, Object currentRowKey, Object newValue,
                               String columnAttribute) {
        this.operation = operation;
        this.providerKey = providerKey;
        this.currentRowKey = currentRowKey;
        this.newValue = newValue;
        this.columnAttribute = columnAttribute;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * @return The kind of change: "create", "update", "remove" or "dirty".
     */
    public String getOperation() {
        return operation;
    }

    /**
     * @return The key of the provider that changed.
     */
    public String getProviderKey() {
        return providerKey;
    }

    /**
     * @return The key of the row that changed, or null.
     */
    public Object getCurrentRowKey() {
        return currentRowKey;
    }

    /**
     * @return The new value.
     */
    public Object getNewValue() {
        return newValue;
    }

    /**
     * @return The name of the attribute that changed, or null.
     */
    public String getColumnAttribute() {
        return columnAttribute;
    }

    /**
     * @return The time of the change in milliseconds.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @return true when every row of the provider is to be reloaded, so any
     *         other change of the provider no longer matters.
     */
    public boolean isFullRefresh() {
        return false;
    }

    /**
     * Orders events by time stamp, the older first.
     */
    public int compareTo(Object o) {
        long other = ((ProviderChangeEvent) o).getTimestamp();
        return timestamp < other ? -1 : (timestamp == other ? 0 : 1);
    }
}
