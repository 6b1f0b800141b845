package oracle.adfmf.framework.api;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.misc.ISO8601DateTimeUtil;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;

/**
 * Converts java objects to JSON and back by the static methods below.
 *
 * To JSON: null becomes JSONObject.NULL; Strings, numbers and booleans stay as they are;
 * dates become their milliseconds; arrays and collections become a JSONArray; maps become a
 * JSONObject of their entries; a JSONSerializable gives its own toJSON; any other object is a bean
 * and becomes a JSONObject of its public getter properties plus the class name under ".type"
 * (then passed through modifyJSON when it is PostJSONSerializable).
 *
 * From JSON: the requested class decides, unless a JSONObject names a subclass of it under
 * ".type". JSON text given as a String is parsed first when the requested class is not a
 * simple type. A JSONDeserializable builds the value itself. A JSONObject or JSONArray asked for
 * as Object without a ".type" is returned as it is.
 */
public class JSONBeanSerializationHelper {
  /**
   * Key of the class name of a serialized bean.
   */
  private static final String TYPE_KEY = ".type";

  /**
   * All members are static, so no instance is ever created.
   */
  private JSONBeanSerializationHelper() {
  }

  /**
   * Returns the JSON form of an object.
   *
   * @param obj the object; may be null
   * @return JSONObject.NULL, a String, Number, Boolean, JSONObject or JSONArray
   * @throws Exception when a getter or a JSONSerializable fails
   */
  public static Object toJSON(Object obj) throws Exception {
    if (obj == null || obj == JSONObject.NULL) {
      return JSONObject.NULL;
    }
    if (obj instanceof JSONObject || obj instanceof JSONArray) {
      return obj;
    }
    if (obj instanceof JSONSerializable) {
      Object json = ((JSONSerializable)obj).toJSON();
      return (json == null) ? JSONObject.NULL : json;
    }
    if (obj instanceof String || obj instanceof Number || obj instanceof Boolean) {
      return obj;
    }
    if (obj instanceof Character || obj instanceof Enum) {
      return obj.toString();
    }
    if (obj instanceof Date) {
      return new Long(((Date)obj).getTime());
    }
    if (obj instanceof Calendar) {
      return new Long(((Calendar)obj).getTimeInMillis());
    }
    if (obj.getClass().isArray()) {
      JSONArray array = new JSONArray();
      int length = Array.getLength(obj);
      for (int i = 0; i < length; i++) {
        array.put(toJSON(Array.get(obj, i)));
      }
      return array;
    }
    if (obj instanceof Collection) {
      JSONArray array = new JSONArray();
      for (Iterator i = ((Collection)obj).iterator(); i.hasNext(); ) {
        array.put(toJSON(i.next()));
      }
      return array;
    }
    if (obj instanceof GenericType && ((GenericType)obj).getDataProvider() == obj) {
      // a virtual GenericType (its own data provider) is its attributes; a name it holds more
      // than once becomes an array
      GenericType type = (GenericType)obj;
      JSONObject json = new JSONObject();
      Map repeated = new HashMap();
      for (int i = 0; i < type.getAttributeCount(); i++) {
        String name = type.getAttributeInfo(i).name;
        Object value = toJSON(type.getAttribute(i));
        if (type.getAttributeCount(name) > 1) {
          JSONArray values = (JSONArray)repeated.get(name);
          if (values == null) {
            values = new JSONArray();
            repeated.put(name, values);
          }
          values.put(value);
          value = values;
        }
        json.put(name, value);
      }
      return json;
    }
    if (obj instanceof Map) {
      JSONObject json = new JSONObject();
      Map map = (Map)obj;
      // Maps of the java library carry no type; other maps (e.g. a HashMap subclass read back
      // from JSON) keep their class so they can be rebuilt.
      if (!obj.getClass().getName().startsWith("java.")) {
        json.put(TYPE_KEY, obj.getClass().getName());
      }
      for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
        Map.Entry entry = (Map.Entry)i.next();
        json.put(String.valueOf(entry.getKey()), toJSON(entry.getValue()));
      }
      return json;
    }
    return beanToJSON(obj);
  }

  /**
   * Returns a JSON value as an instance of the requested class.
   *
   * @param type the class wanted; Object (or null) keeps untyped JSON as it is
   * @param json a JSONObject, JSONArray, String (a value or JSON text), number, boolean,
   *             JSONObject.NULL or null
   * @return the value, null for null or JSONObject.NULL
   * @throws Exception when the value cannot be converted
   */
  public static Object fromJSON(Class type, Object json) throws Exception {
    if (type == null) {
      type = Object.class;
    }
    if (json == null || json == JSONObject.NULL || JSONObject.NULL.equals(json)) {
      return null;
    }
    if (json instanceof String && type != Object.class && !isSimpleType(type)) {
      // JSON text for a bean, map, collection or array
      String text = ((String)json).trim();
      if (text.startsWith("[")) {
        json = new JSONArray(text);
      } else {
        json = new JSONObject(text);
      }
    }

    if (json instanceof JSONObject) {
      return objectFromJSON(type, (JSONObject)json);
    }
    if (json instanceof JSONArray) {
      return arrayFromJSON(type, null, (JSONArray)json);
    }
    return convertSimple(type, json);
  }

  /**
   * Removes the given names from a JSONObject where their value is null or JSONObject.NULL.
   *
   * @param json the object to strip
   * @param names the names to check (may be null, e.g. JSONObject.getNames of an empty object)
   */
  public static void removeNullsFromJSON(JSONObject json, String[] names) {
    if (json == null || names == null) {
      return;
    }
    for (int i = 0; i < names.length; i++) {
      Object value = json.opt(names[i]);
      if (value == null || JSONObject.NULL.equals(value)) {
        json.remove(names[i]);
      }
    }
  }

  /**
   * Serializes the public getter properties of a bean, with its class name under ".type".
   */
  private static Object beanToJSON(Object bean) throws Exception {
    JSONObject json = new JSONObject();
    json.put(TYPE_KEY, bean.getClass().getName());

    Method[] methods = bean.getClass().getMethods();
    for (int i = 0; i < methods.length; i++) {
      Method method = methods[i];
      String property = getPropertyName(method);
      if (property != null) {
        json.put(property, toJSON(method.invoke(bean, new Object[0])));
      }
    }

    if (bean instanceof PostJSONSerializable) {
      json = ((PostJSONSerializable)bean).modifyJSON(json);
    }
    return json;
  }

  /**
   * Returns the property a public getter reads (getFoo or isFoo gives foo, getURL gives URL), or
   * null if the method is no getter.
   */
  private static String getPropertyName(Method method) {
    int modifiers = method.getModifiers();
    if (Modifier.isStatic(modifiers) || method.getParameterTypes().length != 0 ||
        method.getDeclaringClass() == Object.class || method.getReturnType() == Void.TYPE) {
      return null;
    }
    String name = method.getName();
    String property = null;
    if (name.startsWith("get") && name.length() > 3) {
      property = name.substring(3);
    } else if (name.startsWith("is") && name.length() > 2 &&
               (method.getReturnType() == Boolean.TYPE || method.getReturnType() == Boolean.class)) {
      property = name.substring(2);
    }
    if (property == null || !Character.isUpperCase(property.charAt(0))) {
      return null;
    }
    return Utility.getGetterVariable(method);
  }

  /**
   * Builds the value of a JSONObject: the class named by ".type" when it fits the wanted class,
   * else the wanted class.
   */
  private static Object objectFromJSON(Class type, JSONObject json) throws Exception {
    Class concrete = type;
    Object typeName = json.opt(TYPE_KEY);
    if (typeName instanceof String) {
      try {
        Class named = Utility.loadClass((String)typeName);
        if (type.isAssignableFrom(named)) {
          concrete = named;
        }
      } catch (ClassNotFoundException e) {
        // not a class of this side: the wanted class decides
      }
    }

    if (JSONDeserializable.class.isAssignableFrom(concrete)) {
      return ((JSONDeserializable)newInstance(concrete)).fromJSON(json);
    }
    if (concrete == Object.class || concrete == JSONObject.class) {
      return json;
    }
    if (Map.class.isAssignableFrom(concrete)) {
      Map map = concrete.isInterface() || Modifier.isAbstract(concrete.getModifiers()) ?
                new HashMap() : (Map)newInstance(concrete);
      for (Iterator keys = json.keys(); keys.hasNext(); ) {
        String key = (String)keys.next();
        if (!TYPE_KEY.equals(key)) {
          map.put(key, fromJSON(Object.class, json.opt(key)));
        }
      }
      return map;
    }
    if (isSimpleType(concrete) || concrete.isArray() || Collection.class.isAssignableFrom(concrete)) {
      throw new IllegalArgumentException(concrete.getName());
    }

    // a bean: every key with a public setter is set, the rest is ignored
    Object bean = newInstance(concrete);
    Method[] methods = concrete.getMethods();
    for (Iterator keys = json.keys(); keys.hasNext(); ) {
      String key = (String)keys.next();
      if (key.startsWith(".") || key.length() == 0) {
        continue;
      }
      Method setter = findSetter(methods, key);
      if (setter != null) {
        Object value = json.opt(key);
        Class paramType = setter.getParameterTypes()[0];
        Object converted;
        if (value instanceof JSONArray) {
          converted = arrayFromJSON(paramType, setter.getGenericParameterTypes()[0], (JSONArray)value);
        } else {
          converted = fromJSON(paramType, value);
        }
        // a null cannot be passed for a primitive; the property keeps its value
        if (converted != null || !paramType.isPrimitive()) {
          setter.invoke(bean, new Object[] { converted });
        }
      }
    }
    return bean;
  }

  /**
   * Returns the public one-argument setter of a property, or null.
   */
  private static Method findSetter(Method[] methods, String property) {
    String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    for (int i = 0; i < methods.length; i++) {
      Method method = methods[i];
      if (method.getName().equals(name) && method.getParameterTypes().length == 1 &&
          !Modifier.isStatic(method.getModifiers())) {
        return method;
      }
    }
    return null;
  }

  /**
   * Builds an array or collection from a JSONArray. The element class comes from the array
   * class or, for collections, from the generic type when one is given.
   */
  private static Object arrayFromJSON(Class type, Type genericType, JSONArray json) throws Exception {
    int length = json.length();
    if (type.isArray()) {
      Class componentType = type.getComponentType();
      Object array = Array.newInstance(componentType, length);
      for (int i = 0; i < length; i++) {
        Object value = fromJSON(componentType, json.get(i));
        if (value != null || !componentType.isPrimitive()) {
          Array.set(array, i, value);
        }
      }
      return array;
    }
    if (type == Object.class || type == JSONArray.class) {
      return json;
    }
    if (!Collection.class.isAssignableFrom(type)) {
      throw new IllegalArgumentException(type.getName());
    }

    Class elementType = Object.class;
    if (genericType instanceof ParameterizedType) {
      Type[] args = ((ParameterizedType)genericType).getActualTypeArguments();
      if (args.length == 1 && args[0] instanceof Class) {
        elementType = (Class)args[0];
      }
    }

    Collection collection;
    if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
      collection = (Collection)newInstance(type);
    } else if (Set.class.isAssignableFrom(type)) {
      collection = new HashSet();
    } else {
      collection = new ArrayList();
    }
    for (int i = 0; i < length; i++) {
      collection.add(fromJSON(elementType, json.get(i)));
    }
    return collection;
  }

  /**
   * Converts a String, Number or Boolean to a simple class (or JSON to its text for a String).
   */
  private static Object convertSimple(Class type, Object value) throws Exception {
    if (type == Object.class || type.isInstance(value)) {
      return value;
    }
    if (type == String.class) {
      return value.toString();
    }
    if (isDateType(type)) {
      if (value instanceof Number) {
        long millis = ((Number)value).longValue();
        if (Calendar.class.isAssignableFrom(type)) {
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(millis);
          return calendar;
        }
        return type.getConstructor(new Class[] { Long.TYPE }).newInstance(new Object[] { new Long(millis) });
      }
      return ISO8601DateTimeUtil.coerceToDate(type, value.toString());
    }
    if (type.isEnum()) {
      return Enum.valueOf(type, value.toString());
    }
    if (type == Boolean.TYPE || type == Boolean.class) {
      return Boolean.valueOf(value.toString().trim());
    }
    if (type == Character.TYPE || type == Character.class) {
      String text = value.toString();
      return (text.length() == 0) ? null : new Character(text.charAt(0));
    }

    if (Number.class.isAssignableFrom(type) || type.isPrimitive()) {
      String text = value.toString().trim();
      Number number = (value instanceof Number) ? (Number)value : new BigDecimal(text);
      if (type == Integer.TYPE || type == Integer.class) {
        return new Integer(number.intValue());
      }
      if (type == Long.TYPE || type == Long.class) {
        return new Long(number.longValue());
      }
      if (type == Double.TYPE || type == Double.class) {
        return new Double(number.doubleValue());
      }
      if (type == Float.TYPE || type == Float.class) {
        return new Float(number.floatValue());
      }
      if (type == Short.TYPE || type == Short.class) {
        return new Short(number.shortValue());
      }
      if (type == Byte.TYPE || type == Byte.class) {
        return new Byte(number.byteValue());
      }
      if (type == BigDecimal.class) {
        return new BigDecimal(number.toString());
      }
      if (type == BigInteger.class) {
        return new BigDecimal(number.toString()).toBigInteger();
      }
      if (type == Number.class) {
        return number;
      }
    }
    throw new IllegalArgumentException(type.getName() + ": " + value);
  }

  /**
   * Classes whose values are not JSON objects or arrays.
   */
  private static boolean isSimpleType(Class type) {
    return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) ||
           type == Boolean.class || type == Character.class || type.isEnum() || isDateType(type);
  }

  private static boolean isDateType(Class type) {
    return Date.class.isAssignableFrom(type) || Calendar.class.isAssignableFrom(type);
  }

  /**
   * Creates an instance with the no-argument constructor, also a non-public one.
   */
  private static Object newInstance(Class type) throws Exception {
    Constructor constructor = type.getDeclaredConstructor(new Class[0]);
    if (!constructor.isAccessible()) {
      constructor.setAccessible(true);
    }
    return constructor.newInstance(new Object[0]);
  }
}
