package oracle.adfmf.util;

import java.util.Date;
import java.util.List;

public interface GenericType {
    //
    // Interrogation methods.
    //
    //    getAttributeInfoCount        - Number of defined attributes.
    //    getAttributeCount            - Number of attributes.
    //    getAttribute                 - Return the value of the attribute.
    //    getAttributeInfo             - The attribute meta-data.
    //    getAttributeType             - The type associated with the attribute.
    //    isUpdateable()               - True if modifications affect the provider
    //
    public int getAttributeCount ();
    public int getAttributeInfoCount ();

    public Object getAttribute ( int index );
    public Object getAttribute ( int index, String namespace );
    public Object getAttribute ( String name );
    public Object getAttribute ( String namespace, String name);
    public Object getAttribute ( String name, int index );
    public int getAttributeCount(String name);

    public AttributeInfo getAttributeInfo (String name);
    public AttributeInfo getAttributeInfo (int index);
    public Class getAttributeType (String name);
    public boolean isUpdateable (String name);
    public boolean isDeferred ();

    public void setAttributeModified (String name);
    public void restoreDefaults();

    public boolean isModified();

    public String getNamespace ();
    public String getName ();
    public String getType ();
    public GenericType getParent ();
    public Object getDataProvider ();
    public boolean isComplexType();

    public void copy (GenericType source, boolean deep);
    public GenericType copy();
    public void setAttribute (String name, Object value);
    public void setParent (GenericType parent);
    public int addChildren(String name, List children);
    public Object insertChild(String name, int index, Object child);
    public Object removeChild(String name, int index);
    public int indexOfChild(String name, Object child);

    //
    //  get/set the date when the provider the object is backed by was last
    //  refreshed from the cache
    //
    public Date getLastCacheRefreshTime();
    public void setLastCacheRefreshTime(Date refreshTime);
}
