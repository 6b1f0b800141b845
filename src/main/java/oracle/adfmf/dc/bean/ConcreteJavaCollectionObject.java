/*
 * Exposes an array, a List or another Collection held in beanInstance as one collection attribute,
 * whose indexed values are its elements. Reads go through getElements, which yields a list view,
 * and then getElementWrapper, which returns null, standard and date elements as they are and
 * caches one bean wrapper per element object, with this object as the wrapper's parent.
 * insertChild and removeChild change the underlying collection. For arrays they build a new array
 * through replaceArray and pass it to the owning bean's setter. dispose releases the cached
 * wrappers.
 */
package oracle.adfmf.dc.bean;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.misc.ISO8601DateTimeUtil;
import oracle.adfmf.util.AttributeInfo;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;

/**
 * Wrapper of an array or collection returned by an accessor of a concrete bean. Its attributes are
 * the elements of the collection; bean elements are wrapped with this object as their parent.
 */
public class ConcreteJavaCollectionObject extends ConcreteJavaBeanObjectBase {

    /**
     * Element wrappers by element identity, so an element keeps its wrapper.
     */
    private final Map elementWrappers = new IdentityHashMap();

    protected ConcreteJavaCollectionObject(Class cls, Object collection) {
        super(cls, collection);
    }

    /**
     * The elements as a list; arrays and other collections are copied.
     */
    private List getElements() {
        // A null instance reads as a new empty list, so every index is out of range.
        if (beanInstance == null) {
            return new ArrayList();
        }
        // Only a List is returned live; the copies made below for other collections and arrays do
        // not write through, which is why insertChild and removeChild change beanInstance
        // directly.
        if (beanInstance instanceof List) {
            return (List)beanInstance;
        }
        if (beanInstance instanceof Collection) {
            return new ArrayList((Collection)beanInstance);
        }
        // Anything that is not a Collection is treated as an array; Array.getLength throws
        // IllegalArgumentException for any other object.
        int length = Array.getLength(beanInstance);
        List result = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            result.add(Array.get(beanInstance, i));
        }
        return result;
    }

    /**
     * Standard and date values are returned unchanged; beans are wrapped.
     */
    Object getElementWrapper(int index) {
        List elements = getElements();
        // Null for an out-of-range index is what removeChild treats as nothing to remove.
        if (index < 0 || index >= elements.size()) {
            return null;
        }
        Object element = elements.get(index);
        // These values are not cached, so no wrapper or listener is created for them.
        if (element == null || Utility.isStandardType(element.getClass()) || ISO8601DateTimeUtil.isDateType(element.getClass())) {
            return element;
        }
        synchronized (elementWrappers) {
            ConcreteJavaBeanObjectBase wrapper = (ConcreteJavaBeanObjectBase)elementWrappers.get(element);
            if (wrapper == null) {
                // A cache miss runs only once per element object, so listeners are added once;
                // later calls return the same wrapper.
                wrapper = new ConcreteJavaBeanObject(element.getClass(), element);
                wrapper.setWrapperName(this.name);
                wrapper.setParent(this);
                wrapper.addBeanListeners();
                elementWrappers.put(element, wrapper);
            }
            return wrapper;
        }
    }

    /**
     * Counts without copying, unlike getElements.
     */
    public int getAttributeCount() {
        if (beanInstance == null) {
            return 0;
        }
        if (beanInstance instanceof Collection) {
            return ((Collection)beanInstance).size();
        }
        return Array.getLength(beanInstance);
    }

    public int getAttributeCount(String name) {
        // The name is ignored because the collection has a single attribute name.
        return getAttributeCount();
    }

    public Object getAttribute(int index) {
        return getElementWrapper(index);
    }

    public Object getAttribute(String name, int index) {
        return getElementWrapper(index);
    }

    /**
     * The first element.
     */
    public Object getAttribute(String name) {
        // The name is ignored; an empty collection gives null through the range check.
        return getElementWrapper(0);
    }

    public AttributeInfo getAttributeInfo(int index) {
        if (index < 0 || index >= getAttributeCount()) {
            return null;
        }
        AttributeInfo ai = new AttributeInfo();
        // Each element's info carries the collection's own name; an unknown element class falls
        // back to java.lang.Object.
        ai.name = this.name;
        ai.namespace = "";
        Class elementClass = getElementClass();
        ai.type = (elementClass != null) ? elementClass.getName() : Object.class.getName();
        return ai;
    }

    public Class getAttributeType(String name) {
        return getElementClass();
    }

    /**
     * The element class: the component type of an array, the bean class the bean definition gives
     * for the accessor, the type argument of the accessor's getter, or the class of the first
     * element.
     */
    Class getElementClass() {
        // For example, a String[] gives String without consulting the owner.
        if (beanClass != null && beanClass.isArray()) {
            return beanClass.getComponentType();
        }
        GenericType owner = getParent();
        if (owner instanceof ConcreteJavaBeanObjectBase) {
            ConcreteJavaBeanObjectBase ownerBean = (ConcreteJavaBeanObjectBase)owner;
            JavaBeanDefinition def = ownerBean.getDefinition();
            if (def != null) {
                // The accessor is looked up on the owner's definition by this collection's name.
                AccessorAttributeDefinition accessor = def.getAccessorAttributeDefinition(name);
                if (accessor != null && accessor.getBeanClass() != null) {
                    try {
                        return Utility.loadClass(accessor.getBeanClass());
                    } catch (ClassNotFoundException e) {
                        // A class that fails to load is logged at FINE and the lookup falls
                        // through to the getter check.
                        log(Level.FINE, "getElementClass", "Unable to load {0}", new Object[] { accessor.getBeanClass() });
                    }
                }
            }
            if (ownerBean.beanInstance != null) {
                try {
                    Method getter = Utility.getReadAccessorFromPropertyName(ownerBean.beanInstance, name);
                    Type t = (getter != null) ? getter.getGenericReturnType() : null;
                    if (t instanceof ParameterizedType) {
                        Type[] args = ((ParameterizedType)t).getActualTypeArguments();
                        // Only a single type argument that is a plain class counts: List<Employee>
                        // gives Employee, while a Map, a type variable or a wildcard falls
                        // through.
                        if (args.length == 1 && args[0] instanceof Class) {
                            return (Class)args[0];
                        }
                    }
                } catch (Exception e) {
                    // no getter: fall through
                }
            }
        }
        // Last resort is the class of the first non-null element; an empty or all-null collection
        // gives null, and insertChild with a null child then inserts nothing.
        List elements = getElements();
        for (Iterator i = elements.iterator(); i.hasNext();) {
            Object element = i.next();
            if (element != null) {
                return element.getClass();
            }
        }
        return null;
    }

    public boolean isUpdateable(String name) {
        return false;
    }

    public boolean isAttributeCollection(String name) {
        return true;
    }

    /**
     * Inserts an element. A wrapper is unwrapped; a null child creates a new element of the
     * element class with the default values applied. An index outside the collection appends.
     *
     * @return the (wrapped) inserted element, or null if it could not be inserted
     */
    public Object insertChild(String name, int index, Object child) {
        Object element = child;
        if (child instanceof ConcreteJavaBeanObjectBase) {
            // A wrapper is unwrapped so the raw element, not the wrapper, goes into the
            // collection.
            element = ((ConcreteJavaBeanObjectBase)child).getInstance();
        } else if (child == null) {
            Class elementClass = getElementClass();
            if (elementClass == null) {
                log(Level.INFO, "insertChild", "Unable to determine the element class of {0}; child object not inserted", new Object[] { name });
                return null;
            }
            try {
                // Needs an accessible no-argument constructor; any failure is rethrown as
                // AdfException.
                element = elementClass.newInstance();
            } catch (Exception e) {
                throw new AdfException(e);
            }
            // A throwaway wrapper only applies the defaults; it is not cached, and the cached
            // wrapper is created by the getElementWrapper call at the end.
            new ConcreteJavaBeanObject(elementClass, element).applyDefaultValues();
        }

        int size = getAttributeCount();
        // With size 3, index 3 appends, and so do -1 and 7, which both become 3.
        if (index < 0 || index > size) {
            index = size;
        }

        if (beanInstance instanceof List) {
            ((List)beanInstance).add(index, element);
        } else if (beanInstance instanceof Collection) {
            ((Collection)beanInstance).add(element);
            // A non-list collection chooses the position itself, so the index is looked up again;
            // indexOf matches by equals, so the first element equal to the inserted one is the one
            // found.
            index = getElements().indexOf(element);
        } else {
            List elements = getElements();
            // Arrays cannot grow, so the copy is changed and then written back as a new array.
            elements.add(index, element);
            replaceArray(elements);
        }
        return getElementWrapper(index);
    }

    /**
     * Removes the element at the index.
     *
     * @return the (wrapped) removed element, or null if there is none
     */
    public Object removeChild(String name, int index) {
        // Getting the wrapper first checks the index and gives the caller the element's wrapper;
        // that wrapper is disposed below before it is returned.
        Object removed = getElementWrapper(index);
        if (removed == null) {
            return null;
        }
        List elements = getElements();
        // The element is taken before the change so that its identity can be used to clear the
        // wrapper cache afterwards.
        Object element = elements.get(index);
        // A non-list collection removes by equals, so the element taken out is the first one equal
        // to the element at this index.
        if (beanInstance instanceof List) {
            ((List)beanInstance).remove(index);
        } else if (beanInstance instanceof Collection) {
            ((Collection)beanInstance).remove(element);
        } else {
            elements.remove(index);
            replaceArray(elements);
        }
        synchronized (elementWrappers) {
            // Dropping the cache entry by identity means a later insert of the same object gets a
            // fresh wrapper.
            Object wrapper = elementWrappers.remove(element);
            if (wrapper instanceof ConcreteJavaBeanObjectBase) {
                ((ConcreteJavaBeanObjectBase)wrapper).dispose();
            }
        }
        return removed;
    }

    public int indexOfChild(String name, Object child) {
        Object element = (child instanceof ConcreteJavaBeanObjectBase) ? ((ConcreteJavaBeanObjectBase)child).getInstance() : child;
        List elements = getElements();
        for (int i = 0; i < elements.size(); i++) {
            // Elements are compared by identity, as in the wrapper cache; an element that is not
            // found gives -1.
            if (elements.get(i) == element) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An array cannot grow: a new array is built and set on the owning bean through its setter.
     */
    private void replaceArray(List elements) {
        // Array.set unboxes values when the component type is primitive.
        Object newArray = Array.newInstance(beanClass.getComponentType(), elements.size());
        for (int i = 0; i < elements.size(); i++) {
            Array.set(newArray, i, elements.get(i));
        }
        GenericType owner = getParent();
        if (owner instanceof ConcreteJavaBeanObjectBase) {
            Object ownerInstance = ((ConcreteJavaBeanObjectBase)owner).getInstance();
            try {
                // The setter is found by this collection's name with the array class as its
                // parameter type; if it fails, an AdfException is thrown and beanInstance keeps
                // the old array.
                Method setter = Utility.getWriteAccessorFromPropertyName(ownerInstance, name, beanClass);
                setter.invoke(ownerInstance, new Object[] { newArray });
            } catch (Exception e) {
                throw new AdfException(e);
            }
        }
        // beanInstance is replaced even when the parent is not a bean, so later reads see the new
        // array either way.
        beanInstance = newArray;
    }

    public void dispose() {
        synchronized (elementWrappers) {
            // Each cached wrapper is disposed and the map is emptied, so later reads build new
            // wrappers.
            for (Iterator i = elementWrappers.values().iterator(); i.hasNext();) {
                ((ConcreteJavaBeanObjectBase)i.next()).dispose();
            }
            elementWrappers.clear();
        }
    }

    /**
     * Invokes a method of the collection instance itself.
     */
    public Object invokeMethod(String name, Class[] types, Object[] params) {
        try {
            // getMethod finds only public methods of the declared class, which are then called on
            // the collection instance; any failure is rethrown as AdfException.
            Method m = beanClass.getMethod(name, types);
            return m.invoke(beanInstance, params);
        } catch (Exception e) {
            throw new AdfException(e);
        }
    }

    /**
     * Applies the default values to every bean element.
     */
    protected void applyDefaultValues() {
        // Going through getElementWrapper caches a wrapper for each bean element as a side effect;
        // the count is read again on every pass.
        for (int i = 0; i < getAttributeCount(); i++) {
            Object element = getElementWrapper(i);
            if (element instanceof ConcreteJavaBeanObjectBase) {
                ((ConcreteJavaBeanObjectBase)element).applyDefaultValues();
            }
        }
    }
}
