package oracle.adfmf.dc;

import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.util.GenericVirtualType;

/**
 * Base of the data providers of the java bean data controls. The attributes of the object are
 * described by a <code>JavaBeanDefinition</code>.
 */
public abstract class JavaBeanObject extends GenericVirtualType {

    /**
     * The bean definition describing this object; may be null.
     */
    protected JavaBeanDefinition definition = null;

    public JavaBeanObject() {
        super();
    }

    public JavaBeanObject(String namespace, String name) {
        super(namespace, name);
    }

    /**
     * @return the bean definition describing this object, or null if there is none
     */
    public JavaBeanDefinition getDefinition() {
        return definition;
    }

    /**
     * Whether the named attribute is a collection accessor, as declared by the bean definition.
     *
     * @param attrName the attribute name
     * @return true if the attribute holds a collection
     */
    public boolean isAttributeCollection(String attrName) {
        JavaBeanDefinition def = getDefinition();
        if (def == null) {
            return false;
        }
        AccessorAttributeDefinition accessor = def.getAccessorAttributeDefinition(attrName);
        if (accessor == null) {
            return false;
        }
        return accessor.isCollection();
    }
}
