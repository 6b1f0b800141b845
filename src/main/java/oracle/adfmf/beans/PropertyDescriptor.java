/*
 * Describes one bean property by its name and its reflective read and write methods, and derives
 * the property's type from whichever method is set. getPropertyType prefers the read method and
 * falls back to the write method; toString reports the name, the derived type and both methods.
 */
package oracle.adfmf.beans;

import java.lang.reflect.Method;

public class PropertyDescriptor 
{
    private Method m_readMethod;
    private Method m_writeMethod;
    private String m_name;

    public PropertyDescriptor()
    {
    }

    public Method getReadMethod() 
    {
        return m_readMethod;
    }

    public void setReadMethod(Method readMethod) 
    {
        this.m_readMethod = readMethod;
    }

    public Method getWriteMethod() 
    {
        return m_writeMethod;
    }

    public void setWriteMethod(Method writeMethod) 
    {
        this.m_writeMethod = writeMethod;
    }
    
    public String getName()
    {
        return m_name;
    }
    
    public void setName(String name)
    {
        m_name = name;
    }
    
    /** Get the property type. This will compute if necessary.
    */
   public Class getPropertyType()
   {
       Class getType = null;
       // A read method's return type wins even when a write method is also set.
       if (m_readMethod != null) 
       {
           getType = m_readMethod.getReturnType();
           return getType;
       }

       Class setType = null;
       if (m_writeMethod != null) 
       {
           Class params[] = m_writeMethod.getParameterTypes();
           // A one-argument setter gives its parameter type. A two-argument setter counts only
           // when its first parameter is primitive int, so setItem(int, String) gives String while
           // setPair(String, String) gives null.
           if (params.length == 1) 
           {
               setType = params[0];
           } 
           else if (params.length == 2) 
           {
               if (params[0].equals(Integer.TYPE)) 
               {
                   setType = params[1];
               }
           }
       }
       
       // null if both were null
       return setType;
   }

   /**
    * Returns a String containing the property name, type, read and write methods.
    * Useful for debugging purposes.
    */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();    

        buf.append("propertyName: ").append(m_name).append('\n');
        // Computed on each call rather than stored.
        buf.append("propertyType: ").append(getPropertyType()).append('\n');
        buf.append("readMethod: ").append(m_readMethod).append('\n');
        buf.append("writeMethod: ").append(m_writeMethod);
        
        return buf.toString();

    }

}
