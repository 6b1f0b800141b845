package oracle.adfmf.framework.contract.adf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * A managed bean definition (adfc-mobile-config.xml managed-bean): bean name, class, scope and
 * managed properties. A scope creates the bean from it on first lookup.
 */
public class ManagedBeanDefinition
{
  private String beanName = null;
  private String fqnClassname = null;
  private String scope = null;
  private ManagedPropertyDefinition[] properties = null;

  /**
   * @param beanName name of the bean
   * @param fqnClassname fully qualified class of the bean
   * @param scope scope of the bean as written in the metadata, for example "application"
   * @param properties the managed properties, may be null
   */
  public ManagedBeanDefinition(String beanName,
                               String fqnClassname,
                               String scope,
                               ManagedPropertyDefinition[] properties)
  {
    this.beanName = beanName;
    this.fqnClassname = fqnClassname;
    this.scope = scope;
    this.properties = (properties == null) ? new ManagedPropertyDefinition[0] : properties;
  }

  public String getBeanName()
  {
    return this.beanName;
  }

  public String getFqnClassname()
  {
    return this.fqnClassname;
  }

  public String getScope()
  {
    return this.scope;
  }

  /**
   * Returns the EL name of the bean: the EL scope name followed by the bean name, for example
   * "applicationScope.myBean" for scope "application". Without a scope it is the bean name.
   *
   * @return the fully qualified bean name
   */
  public String getFullyQualifiedBeanName()
  {
    if (Utility.isEmpty(this.scope))
    {
      return this.beanName;
    }
    return this.scope + "Scope." + this.beanName;
  }

  /**
   * Creates a bean: loads the class, instantiates it with its no-argument constructor and sets the
   * managed properties in order. EL values are evaluated first.
   *
   * @return the new bean
   * @throws AdfException when the bean or one of its properties cannot be set up
   */
  public Object createBeanInstance()
  {
    try
    {
      Object bean = Utility.loadClass(this.fqnClassname).newInstance();

      for (int i = 0; i < this.properties.length; i++)
      {
        setProperty(bean, this.properties[i]);
      }

      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, ManagedBeanDefinition.class,
                  "createBeanInstance", "Created bean {0} of class {1}",
                  new Object[] { this.beanName, this.fqnClassname });
      }
      return bean;
    }
    catch (AdfException e)
    {
      throw e;
    }
    catch (InvocationTargetException e)
    {
      throw new AdfException(e.getTargetException());
    }
    catch (Exception e)
    {
      throw new AdfException(e);
    }
  }

  private void setProperty(Object bean,
                           ManagedPropertyDefinition property)
    throws Exception
  {
    Object value = property.getValue();
    if ((value != null) && AdfmfJavaUtilities.isEvaluationExpression((String)value))
    {
      value = AdfmfJavaUtilities.evaluateELExpression((String)value);
    }

    Method setter = findSetter(bean.getClass(), property);
    if (setter == null)
    {
      throw new AdfException("Managed bean " + this.beanName + " has no setter for property " +
                             property.getName(), AdfException.ERROR);
    }

    setter.invoke(bean, new Object[] { Utility.coerceToType(value, setter.getParameterTypes()[0]) });
  }

  private static Method findSetter(Class beanClass,
                                   ManagedPropertyDefinition property)
    throws ClassNotFoundException
  {
    String name = property.getName();
    String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    Class type = Utility.isEmpty(property.getClassName()) ? null : Model.loadClassObj(property.getClassName());

    Method[] methods = beanClass.getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Method m = methods[i];
      if (m.getName().equals(setterName) && (m.getParameterTypes().length == 1) &&
          ((type == null) || m.getParameterTypes()[0].isAssignableFrom(type)))
      {
        return m;
      }
    }
    return null;
  }
}
