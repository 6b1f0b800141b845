package oracle.adfmf.framework.api;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfmf.beans.BeanInfo;
import oracle.adfmf.beans.IntrospectionException;
import oracle.adfmf.beans.Introspector;
import oracle.adfmf.beans.PropertyDescriptor;
import oracle.adfmf.dc.VirtualJavaBeanObject;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.misc.ISO8601DateTimeUtil;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.util.AttributeInfo;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericVirtualType;
import oracle.adfmf.util.Utility;

/**
 * Converts GenericType bean serialization to pure java by static methods below.
 */
public class GenericTypeBeanSerializationHelper {

  /**
   * All members are static, so no instance is ever created.
   */
  private GenericTypeBeanSerializationHelper() {
  }

  /**
   * Creates a GenericType for the named bean definition and populates it
   * from the properties of the given bean.
   * 
   * @param beanDefName The name of the type to create
   * @param bean An instance of the type specified in beanDefName.
   * @return A GenericType which can be returned from a data control domain
   * call.
   */
  public static GenericType toGenericType(String beanDefName, Object bean) {
    
    // The observation is added in the finally block, so failed conversions are timed as well.
    Monitor serializationMonitor =
        MonitorFactory.getInstance().getMonitor(new String[] { "Serialization.GenericType", "toGenericType" }, "invoke toGenericType");
    
    try {
      serializationMonitor.start();

      JavaBeanDefinition definition = MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(beanDefName);

      if (definition == null) {
        // An unknown definition is an error even when the bean is null.
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11115", new Object[] { beanDefName });
      }

      // The root is created before the null check, so a null bean yields an empty root of the
      // definition's type.
      GenericVirtualType root = new GenericVirtualType(definition.getPackage(), definition.getId());

      if (bean == null) {
        return root;
      }

      // This is used only to look up the definition and the attribute info. All values are written
      // into root.
      VirtualJavaBeanObject genericVirtual =
          new VirtualJavaBeanObject(definition.getPackage(), definition.getId(), definition);

      // Unpack the object so we don't have to keep track of the calling
      // parameter and return value types.
      Class beanClass = bean.getClass();

      // We only handle arrays to a single depth.  If we're talking about an
      // array in the context of the 'root' bean then we throw an exception
      // because we really should not be returning an array for the root bean.
      if (isArray(beanClass)) {
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11119", new Object[] { beanClass });
      }

      setAttributesForGenericType(root, genericVirtual, bean, beanClass);

      return root;

    } finally {
      serializationMonitor.addObservation();
    }
  }

  /**
   * This is the inverse of toGenericType().  It populates the supplied bean
   * instance from the given root and its descendants.
   * 
   * @param bean The bean instance to popuplate from the GenericType
   * @param rootType The root of the GenericType tree that starts with the bean
   * to populate.
   */
  public static void fromGenericType(Object bean, GenericType rootType) {
    fromGenericType(bean, rootType, null);
  }

  /**
   * This method is used to transform a GenericType to a specified type.
   * @param type bean type. This type should be of java class as we leverage
   * the no arg constructor here
   * @param rootType GenericType containing data for construction
   * @return instance of type specified from GenericType provided.
   */
  public static Object fromGenericType(Class type, GenericType rootType) {
    return fromGenericType(type, rootType, null);
  }

  /**
   * This method is used to transform either the root or sub part of a 
   * GenericType to the specified type.
   *
   * @param type bean type. This type should be of java class as we leverage
   * the no arg constructor here
   * @param rootType GenericType containing data for construction
   * @param name the specific key to retrieve data from GenericType (from above)
   * @return instance of type specified from GenericType provided.
   */
  public static Object fromGenericType(Class type, GenericType rootType, String name) {
    
    Monitor serializationMonitor =
        MonitorFactory.getInstance().getMonitor(new String[] { "Serialization.GenericType", "fromGenericType", "Class" },
                                                "invoke fromGenericType(Class, GenericType, String");
    
    try {
      serializationMonitor.start();

      return fromGenericTypeActual(type, rootType, name);

    } finally {
      serializationMonitor.addObservation();
    }
  }

  /**
   * An array type needs a name, because its elements are read as repeated attributes under that
   * key in rootType.
   */
  private static Object fromGenericTypeActual(Class type, GenericType rootType, String name) {

    // Make sure we handle arrays
    //
    if (isArray(type)) {

      if (Utility.isEmpty(name)) {
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11118", new Object[] { rootType.getName() });
      }

      return fromGenericTypeArray(rootType, name, type);
    }

    Object bean = null;

    try {
      // This needs an accessible no-arg constructor. The interfaces List and Map fail here and are
      // replaced by ArrayList and HashMap; any other abstract type is an error. A null type fails
      // with ADF-MF-11117.
      bean = type.newInstance();
    } catch (InstantiationException e) {
      
      if ( type != null && type.equals( List.class ) )
      {
        bean = new ArrayList();
      }
      else if ( type != null && type.equals( Map.class ) )
      {
        bean = new HashMap();
      }
      else
      {
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11162", new Object[] { type });
      }
      
    } catch (IllegalAccessException e) {
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11163", new Object[] { type });
    } catch (Exception e) {
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11117", new Object[] { type });
    }

    fromGenericTypeActual(bean, rootType, name);
    
    return bean;
  }

  private static void fromGenericType(Object bean, GenericType rootType, String name) {
    
    Monitor serializationMonitor =
        MonitorFactory.getInstance().getMonitor(new String[] { "Serialization.GenericType", "fromGenericType", "Object" },
                                                "invoke fromGenericType(Object, GenericType, String");
      
    try {
      
      serializationMonitor.start();
      
      fromGenericTypeActual(bean, rootType, name);
      
    } finally {
      serializationMonitor.addObservation();
    }
  }
  
  private static void fromGenericTypeActual(Object bean, GenericType rootType, String name) {
    
    // make sure to fully break down the root into sub-types before we populate 
    // the beans from the lowest to the highest in the tree
    if (!Utility.isEmpty(name)) {
      // The named child replaces the root, and the bean is filled from that child alone.
      rootType = (GenericType)rootType.getAttribute(name);
    }

    // The bean must be non-null, because its runtime class drives introspection.
    setAttributesForBean(rootType, bean, bean.getClass());
  }

  private static boolean isArray(Class c) {

    // Null is not an array. Since byte arrays count as single values, they reach coerceToType
    // whole.
    if ((c != null) && c.isArray()) {

      // byte[] and Byte[] are not treated as arrays here
      if ((c != byte[].class) && (c != Byte[].class)) {
        return true;
      }
    }

    return false;
  }

  private static PropertyDescriptor[] getPropertyDescriptors(Class beanClass) {
    
    // Introspect on the bean class to get its properties.
    BeanInfo beanInfo = null;
    try {
      beanInfo = Introspector.getBeanInfo(beanClass);
    } catch (IntrospectionException e) {
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11111", new Object[] { beanClass });
    }

    return beanInfo.getPropertyDescriptors();
  }

  /**
   * Arrays and Lists are flattened. Each element is set separately under the same attribute name,
   * so a property becomes repeated attributes, and nested arrays or lists flatten into that same
   * name. An empty array or list defines nothing.
   */
  private static void setAttributeImpl(GenericVirtualType virtualType,
                                       VirtualJavaBeanObject virtualJavaBean,
                                       AttributeInfo attributeInfo,
                                       Object value) {
    
    Class attributeType = (Class)attributeInfo.type;
    
    // If we are supposed to be processing an array but are processing
    // one of the items in the array rather than the array itself, we
    // call set with each item on the array
    if (value != null && isArray(value.getClass())) {

      int length = Array.getLength(value);

      for (int i = 0; i < length; ++i) {
        setAttributeImpl(virtualType, virtualJavaBean, attributeInfo, Array.get(value, i));
      }

    } else if (value != null && value instanceof List) { // handle arrays as lists
      for (Object listObj : (List)value) {
        setAttributeImpl(virtualType, virtualJavaBean, attributeInfo, listObj);

      }
    } else {

      Object attributeValue = null;

      // Standard and date values are coerced and stored directly. Any other object becomes a
      // nested GenericType built from the accessor definition.
      if (value != null &&  
          !Utility.isStandardType(value.getClass()) &&
          !ISO8601DateTimeUtil.isDateType(value.getClass())) {

        // We only apply nested mapping if the there's an accessor mapping
        // AND the expected property type is not one of the standard types allowed
        // in Generic types.
        // This call will recursively populate the nested accessors and
        // return the 'associated top' parent for inclusion in the current Generic Type.
        JavaBeanDefinition javaBeanDef = virtualJavaBean.getDefinition();

        AccessorAttributeDefinition accessorAttributeDef = null;
        if (javaBeanDef != null) {
          accessorAttributeDef = javaBeanDef.getAccessorAttributeDefinition(attributeInfo.name);
          if (accessorAttributeDef == null) {
            // If the lookup by attribute name fails, the accessor is looked up by its source name.
            accessorAttributeDef = javaBeanDef.getAccessorAttributeDefinitionBySourceName(attributeInfo.name);
          }
        }

        // We don't have anything about this accessor attribute in our metadata, probably a programming error.
        if (accessorAttributeDef == null) {
          throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11114", new Object[] { attributeInfo.name, javaBeanDef.getBeanClass() });
        }
        // This recurses through toGenericType with the accessor's bean class name. A nested
        // element that is itself an array is therefore rejected there.
        attributeValue = GenericTypeBeanSerializationHelper.toGenericType(accessorAttributeDef.getBeanClass(), value);
      } else {
        // Coerce value to expected type as the value may be a subclass of the
        // declared type and the attribute type expects to represent the declared type
        attributeValue = Utility.coerceToType(value, attributeType);
      }

      virtualType.defineAttribute(virtualType.getNamespace(), attributeInfo.name, attributeType,
            attributeValue);
    }
  }
  
  // Set attributes on a generated GenericVirtualType
  private static void setAttributesForGenericType(GenericVirtualType virtualType, VirtualJavaBeanObject virtualJavaBean, Map map, List processedAttributeNames) {

    // Entries are skipped when their key is not a String, when the key was already handled as a
    // bean property or an earlier entry, or when the key has no attribute info in the definition.
    Iterator mapEntries = map.entrySet().iterator();

    while(mapEntries.hasNext()) {
      Map.Entry mapEntry = (Map.Entry)mapEntries.next();
      
      Object key = mapEntry.getKey();
      
      if (!(key instanceof String)) {
        continue;
      }

      String mapKey = (String)key;

      //don't process duplicate attributes
      if (processedAttributeNames.contains(mapKey)) {
        continue;
      }

      // The key is recorded before the attribute-info check, so an unmapped key is never
      // revisited.
      processedAttributeNames.add(mapKey);      

      AttributeInfo attributeInfo = virtualJavaBean.getAttributeInfo(mapKey);
      if (attributeInfo == null) {
        continue;
      }

      setAttributeImpl(virtualType, virtualJavaBean, attributeInfo, mapEntry.getValue());

    } // All attributes processed
  }

  // Set attributes on a generated GenericVirtualType
  private static void setAttributesForGenericType(GenericVirtualType virtualType, VirtualJavaBeanObject virtualJavaBean, Object bean, Class beanClass) {

    PropertyDescriptor[] propertyDescriptors = getPropertyDescriptors(beanClass);

    // Every property name is recorded, even one skipped below, so a Map bean's entry never
    // overrides a property of the same name.
    List processedAttributeNames = new ArrayList();

    // Process each property
    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {

      String attributeName = propertyDescriptor.getName();
      processedAttributeNames.add(attributeName);

      Method readMethod = propertyDescriptor.getReadMethod();

      if (readMethod == null) {
        continue;
      }

      // Properties whose getter maps to no field name are skipped.
      String fieldName = Utility.getGetterVariable(readMethod);

      if (Utility.isEmpty(fieldName)) {
        continue;
      }

      // If the variable referenced by the getter is marked as
      // transient, don't process it.  This supports 'calculated'
      // attributes referencing other attributes.
      if ( Utility.isVariableTransient(beanClass, fieldName) ) 
      {
        continue;
      }

      AttributeInfo attributeInfo = virtualJavaBean.getAttributeInfo(attributeName);

      if (attributeInfo == null) {
        continue;
      }

      Object attributeValue = null;
      // Both reflective failures are reported as ADF-MF-11113, and the cause is not attached.
      ReflectiveOperationException passthrough = null;
      
      try {
        // Interrogate each property and set it on the virtual object
        attributeValue = readMethod.invoke(bean);
      }
      catch (InvocationTargetException e) {
        passthrough = e;
      }
      catch (IllegalAccessException e) {
        passthrough = e;
      }

      if (passthrough != null) {
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11113", new Object[] { attributeName, bean.getClass() });
      }

      setAttributeImpl(virtualType, virtualJavaBean, attributeInfo, attributeValue);

    } // All attributes processed

    // For Map beans, the remaining entries are added after the properties.
    if (bean instanceof Map) {
      Map map = (Map)bean;
      setAttributesForGenericType(virtualType, virtualJavaBean, map, processedAttributeNames);
    }
  }

  /**
   * This builds an array from the count repeated attributes under key. When returnType is null,
   * the element type comes from the key's attribute info, and a GenericType element type becomes
   * HashMap.
   */
  private static Object fromGenericTypeArray(GenericType rootType, String key, Class returnType) {

    int count = rootType.getAttributeCount(key);

    Class componentType = null;

    if (returnType == null) {
      AttributeInfo attributeInfo = rootType.getAttributeInfo(key);
      componentType = (Class)attributeInfo.type;

      if (GenericType.class.isAssignableFrom(componentType)) {
        // If we get to this point, then we know that the attributeInfo
        // wants an array of actual GenericType objects.  In most
        // cases we will need to do extra processing on objects
        // in this array for example when we have a LIST with
        // synthetic keys.  The only time this happens is when the
        // type was null upstream as opposed to us discovering it
        // on our own.
        // The fact that this is an array of GenericType will be made
        // clearer by the actual attribute retrieved from within
        // the loop below. If the element is actually a GenericType
        // we will cast it and recurse, otherwise we will treat it
        // as a plain attribute
        componentType = HashMap.class;
      }

    } else {
      componentType = returnType.getComponentType();
    }

    Object array = Utility.createArray(componentType, count);

    if (array == null) {
      // The error reports both the component type and the requested count.
      throw new AdfException("ERROR", "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-10020", new Object[] { componentType,
                                                                                                                 count });
    }

    for (int i = 0; i < count; ++i) {

      // Iterate and convert the attribute types 
      Object attribute = rootType.getAttribute(key, i);

      GenericType recursedType = null;

      if (attribute instanceof GenericType) {

        recursedType = (GenericType)attribute;
        // The attribute is cleared so a GenericType is never coerced directly; it is converted
        // through recursion below.
        attribute = null;

      }

      // In this case the root type has a single element who's name matches the key.
      // The layout looks like the following
      // <key> : [
      //          <GenericType>,
      //          <GenericType>
      // ]
      // We can infer that this is a 'standard' list rather than an array because
      // if we didn't have a GenericType in the set, we would have come down the
      // simple attribute array path (done outside of the for loop) rather than
      // going through the array by array model to create a singular 'simple' array
      // 
      // <key> : [ <GenericType>, <GenericType>, <GenericType>, ... ]
      // 
      // Finally, we only want to unwrap this if the component type of the
      // array is one of the supported component types (i.e. all the general 
      // java types), if we are going to create a GenericType anyway, then this
      // set of elements comes in as a 
      // <key> : [
      //          <GenericType>,
      //          <GenericType>
      // ]
      // Which vanilla non-array code deals with properly when it creates a
      // GenericType.  In that scenario we are actually doing a generic map
      // rather than a domain specific object.
      //
      if (recursedType != null && Utility.isStandardType(componentType))  {

        if (key == null) {
          throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11118", new Object[] { rootType.getName() });
        }

        // The wrapper is unwrapped only when it holds exactly one attribute, named key, with a
        // single value.
        if (recursedType.getAttributeCount() == 1 && recursedType.getAttributeCount(key) == 1) {

          Object possible = recursedType.getAttribute(key);

          if (possible instanceof GenericType) {
            recursedType = (GenericType)possible;
          } else {

            // If we are processing in this scope, then we would have had code
            // in the array scope at the root of this method that would have returned
            // out and only the component type would have been handed in.
            // We know that we need to coerce this to handle conversion for
            // for date types.
            recursedType = null;
            attribute = possible;
          }
        }
      }

      if (recursedType != null) {

        // recurse into the object.  Notice that here we pass in 'componentType'
        // which is fully computed without regard to arrays.  This makes way
        // for proper handling of this for the pathological nested array using
        // that makes programmers sad.  All array generation is done on down
        // the chain in this method, much of the command processing will be
        // skipped because our GenericType instance will have the name attribute
        // that we were iterating over because of the synthetic key (i.e.. <key>0>
        attribute = fromGenericTypeActual(componentType, recursedType, null);
      }

      // Coerce attribute to expected type as the attribute may be a subclass of the
      // declared type and the component type expects to represent the declared type
      Array.set(array, i, Utility.coerceToType(attribute, componentType));
    }

    return array;
  }

  // This method is used for handling complex thinks supplied as a map.
  private static void setAttributesForBean(GenericType rootType, Map map, List processedAttributeNames) {

    int rootTypeCount = rootType.getAttributeCount();

    for (int i = 0; i < rootTypeCount; i++) {

      String attributeName = rootType.getAttributeInfo(i).name;

      if (processedAttributeNames.contains(attributeName)) {
        continue;
      }

      processedAttributeNames.add(attributeName);

      Object attribute = null;

      // Only a count above 1 yields an array. A one-element array is stored as a single value.
      if (rootType.getAttributeCount(attributeName) > 1) {

        // If we are going to generate an array, we pass in NULL for the destination
        // type so that the array attribute type is determined by the first element
        // of the array in the GenericType model.
        attribute = fromGenericTypeArray(rootType, attributeName, null);

      } else {

        attribute = rootType.getAttribute(attributeName);

        if (attribute instanceof GenericType) {

          attribute = fromGenericTypeActual(HashMap.class, (GenericType)attribute, null);

        }
      }

      map.put(attributeName, attribute);
    }
  }

  // Populates the bean through its setters from the attributes of the root type.
  private static void setAttributesForBean(GenericType rootType, Object bean, Class beanType) {

    // Introspect to grab the mutators on the bean to populate
    PropertyDescriptor[] propertyDescriptors = getPropertyDescriptors(beanType);

    List processedAttributeNames = new ArrayList();

    // Process each attribute of the root.
    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {

      String attributeName = propertyDescriptor.getName();

      //add the processed attribute here
      // even if the attribute is not processed below, we still have processed it
      processedAttributeNames.add(attributeName);

      Method writeMethod = propertyDescriptor.getWriteMethod();

      if (writeMethod != null) {

        String fieldName = Utility.getSetterVariable(writeMethod);

        if (Utility.isEmpty(fieldName)) {
          continue;
        }

        // If the variable referenced by the setter is marked as
        // transient, don't process it.  This supports 'calculated'
        // attributes referencing other attributes.
        if ( Utility.isVariableTransient(beanType, fieldName) ) 
        {
          continue;
        }
        
        // When the root lacks this attribute, the setter is not called and the property keeps its
        // current value.
        if (rootType.getAttributeInfo(attributeName) == null) {
          continue;
        }

        Object attribute = null;
        Class propertyType = propertyDescriptor.getPropertyType();

        // Array properties collect all repeated attributes under the property name.
        if (isArray(propertyType)) {
          attribute = fromGenericTypeArray(rootType, attributeName, propertyType);
        } else {

          attribute = rootType.getAttribute(attributeName);

          //really, the attribute from rootType could also be another array
          if (attribute instanceof GenericType) {
            // A nested GenericType is built into the declared property type, which must be
            // instantiable.
            attribute = fromGenericTypeActual(propertyType, (GenericType)attribute, null);
          }
        }

        ReflectiveOperationException passthrough = null;

        try {
          attribute = Utility.coerceToType(attribute, propertyDescriptor.getPropertyType());
          writeMethod.invoke(bean, attribute);
        }
        catch (InvocationTargetException e) {
          passthrough = e;
        }
        catch (IllegalAccessException e) {
          passthrough = e;
        }

        if (passthrough != null) {
          // The value in this message is the one after coercion.
          throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11112", new Object[] { attribute, attributeName, bean.getClass() });
        }
      }
    } // Done processing the attribute

    // Anyone trying to send a bean with getters and setters, but
    // also a whole bunch of additional attributes is officially nuts
    // This allows this very specific case to work properly.
    if (bean instanceof Map) {
      Map map = (Map)bean;
      setAttributesForBean(rootType, map, processedAttributeNames);
    }
  }
}
