package oracle.adf.model.adapter;

/**
 * Object that names the data control adapter class serving it.
 */
public interface DataControlAdaptee {
    /**
     * Get the fully qualified class name of the data control adapter for this object.
     */
    public String getDataControlAdapterClassName();
}
