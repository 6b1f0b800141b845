package oracle.adfmf.beans;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

import oracle.adfmf.util.Utility;

/**
 * Finds the properties of a bean class from its public methods, following the
 * JavaBeans naming pattern: a read method is a public non-static "getX()"
 * returning a value (or "isX()" returning boolean), a write method is a public
 * non-static "setX(value)" returning void.  The methods of java.lang.Object
 * (getClass) are not properties.
 */
public class Introspector 
{
    // bean class -> BeanInfo; weak keys so bean classes can be unloaded
    private static final Map s_beanInfoCache = new WeakHashMap();

    private Introspector()
    {
    }

    /**
     * Introspect on a bean and learn about its properties.
     *
     * @param beanClass The bean class to be analyzed.
     * @return A BeanInfo object describing the target bean.
     * @throws IntrospectionException if the class is null or its methods cannot be read
     */
    public static BeanInfo getBeanInfo(Class beanClass) throws IntrospectionException
    {
        if (beanClass == null)
        {
            throw new IntrospectionException("no bean class");
        }
        synchronized (s_beanInfoCache)
        {
            BeanInfo beanInfo = (BeanInfo)s_beanInfoCache.get(beanClass);
            if (beanInfo == null)
            {
                beanInfo = new GenericBeanInfo(introspect(beanClass));
                s_beanInfoCache.put(beanClass, beanInfo);
            }
            return beanInfo;
        }
    }

    /**
     * Build the property descriptors of the class, ordered by property name.
     */
    private static PropertyDescriptor[] introspect(Class beanClass) throws IntrospectionException
    {
        Method[] methods;
        try
        {
            methods = beanClass.getMethods();
        }
        catch (SecurityException e)
        {
            throw new IntrospectionException(e.toString());
        }
        catch (LinkageError e)
        {
            throw new IntrospectionException(e.toString());
        }

        // property name -> read method, and -> list of candidate write methods
        Map readMethods = new TreeMap();
        Map writeMethods = new TreeMap();
        for (int i = 0; i < methods.length; i++)
        {
            Method method = methods[i];
            if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class)
            {
                continue;
            }
            String name = method.getName();
            Class[] params = method.getParameterTypes();
            Class returnType = method.getReturnType();

            if (params.length == 0 && name.startsWith(GET_PREFIX) && name.length() > GET_PREFIX.length() &&
                returnType != Void.TYPE)
            {
                String property = Utility.getGetterVariable(method);
                // an "isX" read method of a boolean property wins over "getX"
                if (!readMethods.containsKey(property))
                {
                    readMethods.put(property, method);
                }
            }
            else if (params.length == 0 && name.startsWith(IS_PREFIX) && name.length() > IS_PREFIX.length() &&
                     returnType == Boolean.TYPE)
            {
                readMethods.put(Utility.getGetterVariable(method), method);
            }
            else if (params.length == 1 && name.startsWith(SET_PREFIX) && name.length() > SET_PREFIX.length() &&
                     returnType == Void.TYPE)
            {
                String property = Utility.getSetterVariable(method);
                List candidates = (List)writeMethods.get(property);
                if (candidates == null)
                {
                    candidates = new ArrayList();
                    writeMethods.put(property, candidates);
                }
                candidates.add(method);
            }
        }

        TreeMap descriptors = new TreeMap();
        for (Iterator it = readMethods.entrySet().iterator(); it.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)it.next();
            PropertyDescriptor descriptor = new PropertyDescriptor();
            descriptor.setName((String)entry.getKey());
            descriptor.setReadMethod((Method)entry.getValue());
            descriptors.put(entry.getKey(), descriptor);
        }
        for (Iterator it = writeMethods.entrySet().iterator(); it.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)it.next();
            List candidates = (List)entry.getValue();
            PropertyDescriptor descriptor = (PropertyDescriptor)descriptors.get(entry.getKey());
            if (descriptor == null)
            {
                // write-only property: the first setter found
                descriptor = new PropertyDescriptor();
                descriptor.setName((String)entry.getKey());
                descriptor.setWriteMethod((Method)candidates.get(0));
                descriptors.put(entry.getKey(), descriptor);
            }
            else
            {
                // the setter must take the type the getter returns
                Class type = descriptor.getReadMethod().getReturnType();
                for (Iterator c = candidates.iterator(); c.hasNext(); )
                {
                    Method setter = (Method)c.next();
                    if (setter.getParameterTypes()[0] == type)
                    {
                        descriptor.setWriteMethod(setter);
                        break;
                    }
                }
            }
        }
        return (PropertyDescriptor[])descriptors.values().toArray(new PropertyDescriptor[descriptors.size()]);
    }

    private static final String GET_PREFIX = "get";
    private static final String IS_PREFIX  = "is";
    private static final String SET_PREFIX = "set";

    /**
     * The BeanInfo returned by getBeanInfo: a fixed set of descriptors.
     */
    private static class GenericBeanInfo implements BeanInfo
    {
        private final PropertyDescriptor[] m_descriptors;

        GenericBeanInfo(PropertyDescriptor[] descriptors)
        {
            m_descriptors = descriptors;
        }

        public PropertyDescriptor[] getPropertyDescriptors()
        {
            // a copy, so callers cannot change the cached array
            return (PropertyDescriptor[])m_descriptors.clone();
        }
    }
}
