package oracle.adfmf.util;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import oracle.adfmf.util.logging.Trace;

public class GenericVirtualType implements GenericType {
    
    // object to represent that the provider was laid down but has no attributes yet defined.
    public static final GenericVirtualType PLACEHOLDER_INSTANCE = new GenericVirtualType();
    // object to represent that the provider has not yet been laid down
    public static final GenericVirtualType PROVIDER_NEEDS_REFRESH = new GenericVirtualType();
    
    private Date lastRefreshTime;
    
    protected boolean complex = false;                  // True if the object is a complex data type.
    protected String namespace = null;
    protected String name = null;                       // The name of the resource the data is associated with.
    protected Vector attribute = null;
    protected Vector attributeInfo = null;
    protected GenericType parent = null;

    private Set emptyProviders = new HashSet();

    public GenericVirtualType () {
        this.attributeInfo = new Vector();
        this.attribute = new Vector();
    }

    public GenericVirtualType (String namespace, String name) {
        this();
        this.namespace = namespace;
        this.name = name;
        if (Utility.FrameworkLogger.isLoggable(Level.FINER))
            log (Level.FINER, "GenericVirtualType", "Creating {0}", new Object[] {this.toString()});
    }
    
    public void defineAttribute (String namespace, String name, Class type) {
        defineAttribute(namespace, name, type, null);
    }

    public void defineAttribute(String namespace, String name, Class type, Object val) {
        defineAttributeAt(namespace, name, type, val, -1);
    }

    protected void defineAttributeAt(String namespace, String name, Class type, Object val, int index) {
        AttributeInfo info = new AttributeInfo();
        info.namespace = (namespace == null) ? "" : namespace;
        info.name = name;
        info.type = type;

        if (Utility.FrameworkLogger.isLoggable(Level.FINER))
            log (Level.FINER, "defineAttribute", "Registering attribute: {0}, {1}", new Object[] {info.namespace, info.name});
        
        if ((index > -1) && (index < this.attributeInfo.size())) {
            this.attributeInfo.insertElementAt(info, index);
            this.attribute.insertElementAt(val, index);
        } else {
            this.attributeInfo.add(info);
            this.attribute.add(val);
        }
        
        //
        //  A GenericType value makes this a complex type and gets this object as its parent
        //
        if (val instanceof GenericType) {
            ((GenericType)val).setParent(this);
            this.complex = true;
        }
    }
    
    /**
     * Defines a complex-type attribute from the given type, using its namespace and name,
     * and sets this object as its parent.
     */
    public void defineAttribute (GenericType type) {
        AttributeInfo info = new AttributeInfo();
        info.namespace = type.getNamespace();
        info.name = type.getName();
        info.type = GenericType.class;

        if (Utility.FrameworkLogger.isLoggable(Level.FINER))
            log (Level.FINER, "defineAttribute", "Registering attribute: {0}, {1}", new Object[] {info.namespace, info.name});
        
        this.attributeInfo.add(info);
        this.attribute.add(type);
        type.setParent (this);
    }

    /**
     * getAttributeCount - The number of attributes for the object.
     */
    public int getAttributeCount() {
        return attribute.size();
    }
    /**
     * getAttributeInfoCount - The number of defined attributes for the object.
     */
    public int getAttributeInfoCount() {
        return attributeInfo.size();
    }
    
    /**
     * getAttribute - Retrieve the value of an attribute.
     */
    public Object getAttribute (int index) {
        Object ret = null;
        if (index < 0 || index >= getAttributeCount()) {
            return null;
        }
        return attribute.get (index);
    }    
    /**
     * getAttribute - Retrieve the value of an attribute.
     */
    public Object getAttribute (int index, String namespace) {
        return getAttribute(index);
    }    
    
    
    /**
     * getAttribute - Retrieve the value of an attribute.
     */
    public Object getAttribute (String name) {
        AttributeInfo info;
        for (int i = 0; i < attributeInfo.size (); i ++) {
            info = (AttributeInfo)attributeInfo.get (i);
            if (name.equalsIgnoreCase (info.name)) {
                return attribute.get (i);
            }
        }
        
        if (attemptToGetAttribute(name)) {
            return getAttribute(name);
        } else {
            if (emptyProviders.contains(name)) {
                return getEmptyProvider();
            } 
            return null;
        }
    }

    /**
     * getAttribute - Retrieve the value of an attribute.
     */
    public Object getAttribute (String namespace, String name) {
        AttributeInfo info;
        for (int i = 0; i < attributeInfo.size (); i ++) {
            info = (AttributeInfo)attributeInfo.get (i);
            if (namespace.equalsIgnoreCase(info.namespace)) 
            if (name.equalsIgnoreCase (info.name)) {
                return attribute.get (i);
            }
        }
        if (attemptToGetAttribute(namespace, name)) {
            return getAttribute(namespace, name);
        } else {
            return null;
        }
    }

    /**
     * getAttribute - Retrieve the value of an attribute.
     */
    public Object getAttribute (String name, int index) {
        List coll = getAttributeCollection(name);
        if (index < 0 || index >= coll.size()) {
            return null;
        }
        return coll.get (index);
    }
  
    /**
     * getAttributeCount - Returns the number of attributes within this object that have a namespace and a name.
     */
    public int getAttributeCount (String namespace, String name) {
        int count = 0;
        if (namespace == null) {
            return getAttributeCount(name);
        }
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
            log (Level.FINEST, "getAttributeCount", "There were {0} {1} attributes with the name of {2}.", new Object[] {new Integer(count), new Integer(this.attributeInfo.size()), name});

        for (int i = 0; i < this.attributeInfo.size(); i ++) {
            AttributeInfo attributeInfo = (AttributeInfo)(this.attributeInfo.get(i));
            if (namespace.equalsIgnoreCase(attributeInfo.namespace))
                if (name.equalsIgnoreCase(attributeInfo.name))
                    count ++;
        }

        return count;
    }

    /**
     * getAttributeCount - Returns the number of attributes within this object that have a specific name.
     */
    public int getAttributeCount(String name) {
        int count = 0;
        
        for (int i = 0; i < this.attributeInfo.size(); i ++) {
            AttributeInfo attributeInfo = (AttributeInfo)(this.attributeInfo.get(i));
            if (name.equalsIgnoreCase(attributeInfo.name)) {
                count ++;
            }
        }
        
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
            log (Level.FINEST, "getAttributeCount", "There were {0} {1} attributes with the name of {2}.", new Object[] {new Integer(count), new Integer(this.attributeInfo.size()), name});

        return count;
    }
    
    /**
     * getAttributeInfo - Only returns the first AttributeInfo instance it finds with the specified name.
     * @param name 
     * @return The first AttributeInfo that is encountered with the specified name, or null if it is not found.
     */
    public AttributeInfo getAttributeInfo (String name) {
        AttributeInfo info;
        for (int i = 0; i < attributeInfo.size (); i ++) {
            info = (AttributeInfo)attributeInfo.get (i);
            if (name.equalsIgnoreCase (info.name)) {
                return info;
            }
        }
        return null;
    }

    /**
     * getAttributeInfo - Retrieves the attribute meta-data.
     */
    public AttributeInfo getAttributeInfo (String namespace, String name) {
        if (namespace == null) {
            return getAttributeInfo(name);
        }
        AttributeInfo info;
        for (int i = 0; i < attributeInfo.size (); i ++) {
            info = (AttributeInfo)attributeInfo.get (i);
            if (namespace.equalsIgnoreCase(info.namespace)) {
                if (name.equalsIgnoreCase (info.name)) {
                    return info;
                }
            }
        }
        return null;        
    }
    
    /**
     * getAttributeInfo - Retrieves the attribute meta-data.
     */
    public AttributeInfo getAttributeInfo (int index) {
        if (index < 0 || index >= getAttributeCount()) {
            return null;
        }
        return (AttributeInfo)attributeInfo.get (index);
    }    

    /**
     * getAttributeInfo - Returns the AttributeInfo for the index-th instance of an attribute with the specified name
     */
    public AttributeInfo getAttributeInfo (String name, int index) {
        List coll = getAttributeInfoCollection(name);
        if (index < 0 || index >= coll.size()) {
            return null;
        }
        return (AttributeInfo)coll.get (index);
    }    

    /**
     * getAttributeType - Returns the type of the attribute for the specified name
     */
    public Class getAttributeType (String name) {
        AttributeInfo info = getAttributeInfo (name);
        return (info != null) ? (Class)info.type : null;
    }

    /**
     * isUpdateable - Indicates if modifications to the object affect a single resource or a range of resources.
     */
    public boolean isUpdateable (String name) {
        return false;
    }

    /**
     * isDeferred - Indicates whether or not the object has been defined.
     */
    public boolean isDeferred () {
        return false;
    }
    
    public boolean isModified() {
        for (int i = 0; i < getAttributeCount(); i ++) {
            if (getAttributeInfo (i).modified) {
                return true;
            }
        }
        return false;
    }
    
    public void setAttributeModified (String name) {
        AttributeInfo info = getAttributeInfo(name);
        info.modified = true;
        GenericType parent = getParent ();
        if (parent != null) {
            AttributeInfo pinfo = parent.getAttributeInfo (this.name);
            if (pinfo == null) {
                Object nextChild;
                for (int i = 0; i < parent.getAttributeCount (); i ++) {
                    nextChild = parent.getAttribute (i);
                    if (nextChild instanceof GenericType && this.name.equals (((GenericType)nextChild).getName ())) {
                        pinfo = parent.getAttributeInfo (i);
                        break;
                    }
                }
                if (pinfo == null) {
                    return;
                }
            }
            if (pinfo.modified == false) {
                parent.setAttributeModified (pinfo.name);
            }
        }
    }
     
    public void restoreDefaults() {
        AttributeInfo info;
        Object value;
        
        for (int i = 0; i < getAttributeCount(); i ++) {
            info = getAttributeInfo(i); 
            info.modified = false;
            if (info.defaultValue != null) {
                setAttribute(i, info.defaultValue);
            }
            value = getAttribute (i);
            if (value instanceof GenericType) {
                if (!((GenericType)value).isDeferred()) {
                    ((GenericType)value).restoreDefaults();
                }
            }
        }
        for (int i = 0; i < getAttributeCount(); i ++) {
            getAttributeInfo(i).modified = false;
        }
        
    }

    /**
     * getNamespace - The namespace which the data is defined within.
     */
    public String getNamespace() {
        return namespace;
    }
    
    /**
     * getName - The name of the generic object, defined in the namespace.
     */
    public String getName() {
        return name;
    }

    /**
     * getType - The fully qualified class name of this object.
     */
    public String getType() {
        return this.getClass().getName();
    }

    /**
     * getDataProvider - returns the actual data provider for the object (for example, it provides access to the bean)
     */
    public Object getDataProvider() {
        return this;
    }

    /**
     * getParent - The parent of the generic object, if the object is part of another complex type.
     */
    public GenericType getParent() {
        return parent;
    }
    
    public boolean isComplexType() {
        return complex;
    }

    public void copy(GenericType source, boolean deep) {
        AttributeInfo sInfo;
        Object sVal;
        
        if (deep) {
            copy(source, false);
        } else {
            if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
                log (Level.FINEST, "copy", "deep copy({0}, {1})", new Object[] {source.getNamespace(), source.getName()});
            this.namespace = source.getNamespace();
            this.name = source.getName();
            this.attribute.clear();
            this.attributeInfo.clear();
            for (int i = 0; i < source.getAttributeCount(); i ++) {
                sInfo = source.getAttributeInfo(i);
                sVal = source.getAttribute(i);
                if (sVal instanceof GenericType) {
                    sVal = ((GenericType)sVal).copy();
                }
                
                Class attType = null;
                if (sInfo.type instanceof Class) {
                    attType = (Class)sInfo.type;
                }
                
                defineAttribute(sInfo.namespace, sInfo.name, attType, sVal);
            }
        }
    }

    public GenericType copy() {
        GenericType obj = new GenericVirtualType();
        obj.copy(this, false);
        return obj;
    }

    public void setAttribute(String name, Object value) {
        AttributeInfo info;
        
        for (int i = 0; i < attributeInfo.size(); i ++) {
            info = (AttributeInfo)attributeInfo.get (i);
            if (name.equalsIgnoreCase(info.name)) {
                if (Utility.FrameworkLogger.isLoggable(Level.FINER))
                    log (Level.FINER, "setAttribute",
                         "Setting the {0}th attribute ({1}) to {2}",
                         new Object[] {new Integer(i), name, value});
                setAttributeValue (i, value);
            }
        }
    }

    public void setAttribute(String namespace, String name, Object value) {
        AttributeInfo info;
        for (int i = 0; i < attributeInfo.size(); i ++) {
            info = (AttributeInfo)attributeInfo.get (i);
            if (namespace.equalsIgnoreCase(info.namespace)) {
                if (name.equalsIgnoreCase(info.name)) {
                    if (Utility.FrameworkLogger.isLoggable(Level.FINER))
                        log (Level.FINER, "setAttribute",
                             "Setting the {0}th attribute ({1}) to {2}",
                             new Object[] {new Integer(i), name, value});
                    setAttributeValue (i, value);
                }
            }
        }
    }
    
    public void setAttribute (int index, Object value) {
        if (index >= 0 && index < getAttributeCount ()) {
            if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
                log (Level.FINEST, "setAttribute",
                     "Setting attribute #{0} of {1}.{2} to {3}",
                     new Object[] {new Integer(index), this.namespace, this.name, value});
            setAttributeValue (index, value);
        }
    }
    
    @Override
    public String toString() {
        int i = 0;
        String s = "";
        AttributeInfo info;
        int attributeCount = getAttributeCount ();
        if (attributeCount > 0 || complex) {
            s = "Generic Type: [" + namespace + ", " + name + "]";
        }
        for (i = 0; i < attributeCount; i ++) {
            info = (AttributeInfo)this.attributeInfo.get (i);
            s = s + "\n  namespace = "+info.namespace;
            s = s + "    name = "+info.name;
            s = s + "    value = "+this.attribute.get (i);
        }
        return s;
    }

    public void setParent(GenericType parent) {
        this.parent = parent;
    }

    protected List getAttributeCollection (String name) {
        List coll = new Vector ();
        if (Utility.isEmpty (name)) {
            return coll;
        }
        for (int i = 0; i < attributeInfo.size (); i ++) {
            if (name.equalsIgnoreCase (((AttributeInfo)attributeInfo.get (i)).name)) {
                coll.add (attribute.get (i));
            }
        }
        return coll;
    }

    protected List getAttributeInfoCollection (String name) {
        List coll = new Vector ();
        for (int i = 0; i < attributeInfo.size (); i ++) {
            if (name.equalsIgnoreCase (((AttributeInfo)attributeInfo.get(i)).name)) {
                coll.add (attributeInfo.get (i));
            }
        }
        return coll;
    }

    /**
     * log - Logs the specified message with the specified parameters.
     * @param level  The logging level priority
     * @param method The method being called
     * @param msg    The message, including message placeholders ({n} where n is replaced by the nth parameter).
     */
    protected void log (Level level, String method, String msg) {
        log(level, method, msg, null);
    }
    
    /**
     * log - Logs the specified message with the specified parameters.
     * @param level  The logging level priority
     * @param method The method being called
     * @param msg    The message, including message placeholders ({n} where n is replaced by the nth parameter).
     * @param args   The replacement arguments being passed. 
     */
    protected void log (Level level, String method, String msg, Object[] args) {
        Trace.log (Utility.FrameworkLogger, level, this.getClass (), method, msg, args);
    }
    
    /**
     * log - Logs the specified message with the specified parameters.
     * @param level  The logging level priority
     * @param method The method being called
     * @param msg    The message, including message placeholders ({n} where n is replaced by the nth parameter).
     * @param detail The more detailed text message.
     * @param args   The replacement arguments being passed. 
     */
    protected void log (Level level, String method, String msg, String detail, Object[] args) {
        Trace.log (Utility.FrameworkLogger, level, this.getClass (), method, msg, detail, args);
    }

    private void setAttributeValue(int index, Object value) {
        if (value instanceof GenericType) {
            ((GenericType)value).setParent(this);
            this.complex = true;
        }

        setAttributeModified(getAttributeInfo(index).name);

        attribute.set(index, value);
    }
    
    //
    //  int addChildren(String propertyName, List childrenToAdd) - adds each child as a new instance of the
    //  specified propertyName, and returns how many instances were added
    //
    public int addChildren(String propertyName, List childrenToAdd) {
        synchronized (this) {
            int origSize = getAttributeCount(propertyName);
            for (Iterator it = childrenToAdd.iterator(); it.hasNext(); ) {
                GenericType nextToAdd = (GenericType)it.next();
                defineAttribute(nextToAdd.getNamespace (), propertyName, null, nextToAdd);
            }
            
            int newSize = getAttributeCount(propertyName);
            if ((newSize - origSize) > 0 && emptyProviders.contains(propertyName)) {
                emptyProviders.remove(propertyName);
            }
            return newSize - origSize;
        }
        
    }
    
    //
    //  Object insertChild(String propertyName, int index, Object newChild) - inserts a new instance of the specified 
    //  propertyName at index, returning the child if it was added or null otherwise
    //
    public Object insertChild(String propertyName, int index, Object newChild) {
        synchronized (this) {
            int currSize = getAttributeCount(propertyName);
            
            defineAttributeAt(null, propertyName, null, newChild, absoluteIndexOf(propertyName, index));
            int newSize = getAttributeCount(propertyName);
            if (newSize > currSize) {
                if (emptyProviders.contains(propertyName)) {
                    emptyProviders.remove(propertyName);
                }
                return newChild;
            }
            return null;
            
        }
    }
    
    //
    //  Object removeChild(String propertyName, int index) - removes the index-th instance of the specified propertyName,
    //  returning the removed child or null if nothing was removed
    //
    public Object removeChild(String propertyName, int index) {
        synchronized (this) {
            List childList = getAttributeCollection(propertyName);
            int origSize = childList.size();
            if (index >= 0 && index < origSize) {
                Object removedChild = childList.get(index);
                int removedIndex = absoluteIndexOf(propertyName, index);
                attributeInfo.remove(removedIndex);
                attribute.remove(removedIndex);
                int newSize = getAttributeCount(propertyName);
                
                if (newSize < origSize) {
                    if (newSize == 0) {
                        emptyProviders.add(propertyName);
                    }
                    return removedChild;
                }
            }
        
            return null;
        }
    }
    
    //
    //  int indexOfChild(String propertyName, Object child) - the index of the specified instance within the collection.
    //  Compares by object identity rather than equals(), since objects may over-ride equals() to compare
    //  business attributes.
    //
    public int indexOfChild(String propertyName, Object child) {
        synchronized (this) {
            for (int i = getAttributeCount(propertyName) - 1; i >= 0; i--) {
                if (getAttribute(propertyName, i) == child) {
                    return i;
                }
            }

            return -1;
        }
    }
    
    private int absoluteIndexOf(String propertyName, int index) {
        for (int i = 0, n = 0; i < attributeInfo.size(); i ++) {
            if (propertyName.equalsIgnoreCase(((AttributeInfo)attributeInfo.get(i)).name) && n++ == index) {
                return i;
            }
        }
        return -1;
    }

    protected boolean attemptToGetAttribute(String name) {
        return false;
    }
    
    protected boolean attemptToGetAttribute(String namespace, String name) {
        return false;
    }
    
    protected GenericVirtualType getEmptyProvider() {
        return null;
    }
    
    //
    //  get/set the date when the provider the object is backed by was last
    //  refreshed from the cache
    //
    public Date getLastCacheRefreshTime() {
        if (lastRefreshTime != null) {
            return lastRefreshTime;
        }
        
        //
        //  if the requested object doesn't know when it was last refreshed from the cache
        //  then work up the tree to see if the parent (and so on) has this information.
        //
        GenericType parent = getParent();
        if (parent != null) {
            return parent.getLastCacheRefreshTime();
        }
        return null;
    }
    
    public void setLastCacheRefreshTime(Date lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }


}
