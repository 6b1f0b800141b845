package oracle.adfmf.util;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.GeneratedPassword;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.contract.adf.ManagedBeanDefinition;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.java.beans.PropertyChangeEvent;
import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.java.beans.ProviderChangeListener;
import oracle.adfmf.util.logging.Trace;
import oracle.internal.containerization.ContainerizationPlatform;
import oracle.internal.containerization.ContainerizationPlatformFactory;

/**
 * Additional utility methods category
 */
public class EmbeddedUtility extends Utility
{
    /**
     * Test whether the object implements one or more property change listener methods.
     * @param dataProvider {@code Object } instance to test
     * @return true if the data provider listens for property changes--false otherwise
     */
    public static boolean consumesChangeEvents(Object dataProvider)
    {
        boolean listensForChanges = false;

        if (dataProvider != null)
        {
            listensForChanges =
                (getMethod(dataProvider,
                           "propertyChange",
                           new Class[] { PropertyChangeEvent.class }) != null) ||
                (getMethod(dataProvider,
                           "providerChange",
                           new Class[] { ProviderChangeEvent.class }) != null);
        }
        return listensForChanges;
    }

    /**
     * Test whether the object implements one or more property change publication methods.
     * @param dataProvider {@code Object } instance to test
     * @return true if the data provider publishes property changes--false otherwise
     */
    public static boolean producesChangeEvents(Object dataProvider)
    {
        boolean publishesChanges = false;

        if (dataProvider != null)
        {
            publishesChanges =
                (getMethod(dataProvider,
                           "addPropertyChangeListener",
                           new Class[] { PropertyChangeListener.class }) != null) ||
                (getMethod(dataProvider,
                           "addProviderChangeListener",
                           new Class[] { ProviderChangeListener.class }) != null);
        }
        return publishesChanges;
    }

    /**
     * Coerce value argument to the desired type.
     * @param type desired coercion type
     * @param value raw object to coerce
     * @return coerced value, or the caught throwable if coercion failed
     */
    public static Object coerce(Class type, Object value)
    {
        Object ret = null;

        if (null != type)
        {
            try
            {
                ret = EmbeddedFeatureContext.getInstance().getAdfELContext().getExpressionFactory().
                            coerceToType(value, type);
            }
            catch (Throwable t)
            {
                ret = t;
            }
        }

        return ret;
    }

    /**
     * Coerce value arguments to the desired types.
     * @param types desired coercion types
     * @param values raw objects to coerce
     * @return coerced values
     */
    public static Object[] coerce(Class[] types, Object[] values)
    {
        Object[] ret = null;

        if ((null != types) && (null != values) && (types.length == values.length))
        {
            int nTypes = values.length;

            ret = new Object[nTypes];

            for (int i = 0; i < nTypes; i++)
            {
                ret[i] = coerce(types[i], values[i]);
            }
        }
        
        return ret;
    }

    /**
     * Add a data change listener expression string.
     * @param expression the expression
     * @param listener the listener
     */
    public static void addAppScopeDataChangeListener(String expression,
                                             PropertyChangeListener listener) throws AdfException
    {
        String[] exprPartArray = null;
        String scope = null;
        String propertyName = null;
        String key = null;

        String exprStart = "#{";
        
        if (!expression.trim().startsWith(exprStart))
        {
            // expression is not specified in EL format (i.e. #{scope.key})
            String errorMessage = Utility.getResourceString(
                "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11095", new Object[] { expression });
            if (FrameworkLogger.isLoggable(Level.SEVERE))
            {
                Trace.log(FrameworkLogger,
                          Level.SEVERE,
                          EmbeddedUtility.class,
                          "addAppScopeDataChangeListener",
                          errorMessage);
            }
            // throw adf exception
            throw new AdfException(errorMessage, "ERROR");
        }

        exprPartArray = Utility.split(expression, '.');

        if (exprPartArray.length < 3)
        {
            // expression is not a valid EL expression
            String errorMessage = Utility.getResourceString(
                "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11096", new Object[] { expression });
            if (FrameworkLogger.isLoggable(Level.SEVERE))
            {
                Trace.log(FrameworkLogger,
                          Level.SEVERE,
                          EmbeddedUtility.class,
                          "addAppScopeDataChangeListener",
                          errorMessage);
            }
            // throw adf exception
            throw new AdfException(errorMessage, "ERROR");
        }

        // validate scope name
        scope = exprPartArray[0];
        if (Utility.isEmpty(scope))
        {
            String errorMessage = Utility.getResourceString(
                "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11096", new Object[] { expression });
            if (FrameworkLogger.isLoggable(Level.SEVERE))
            {
                Trace.log(FrameworkLogger,
                          Level.SEVERE,
                          EmbeddedUtility.class,
                          "addAppScopeDataChangeListener",
                          errorMessage);
            }

            // throw adf exception
            throw new AdfException(errorMessage, "ERROR");
        }

        scope = scope.substring(exprStart.length());
        if (!"applicationScope".equals(scope) && !"preferenceScope".equals(scope))
        {
            // expression has an invalid scope
            String errorMessage = Utility.getResourceString(
                "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11097", new Object[] { expression });
            if (FrameworkLogger.isLoggable(Level.SEVERE))
            {
                Trace.log(FrameworkLogger,
                          Level.SEVERE,
                          EmbeddedUtility.class,
                          "addAppScopeDataChangeListener",
                          errorMessage);
            }
            // throw adf exception
            throw new AdfException(errorMessage, "ERROR");
        }

        // validate key
        key = exprPartArray[1];
        if (Utility.isEmpty(key))
        {
            // expression is not a valid EL expression
            String errorMessage = Utility.getResourceString(
                "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11096", new Object[] { expression });
            if (FrameworkLogger.isLoggable(Level.SEVERE))
            {
                Trace.log(FrameworkLogger,
                          Level.SEVERE,
                          EmbeddedUtility.class,
                          "addAppScopeDataChangeListener",
                          errorMessage);
            }

            // throw adf exception
            throw new AdfException(errorMessage, "ERROR");
        }

        propertyName = exprStart + scope + '.' + key + "}";

        if ("preferenceScope".equals(scope))
        {
            propertyName = exprStart + scope + "}";
        }
        
        Object dataProvider = AdfmfJavaUtilities.evaluateELExpression(propertyName);

        if (dataProvider == null)
        {
            return;
        }

        addDataChangeListener(dataProvider, listener);
    }
    
    /**
     * Register the listener through the data provider's addPropertyChangeListener
     * method, if it has one.
     * @param dataProvider the data provider
     * @param listener the listener
     */
    public static void addDataChangeListener(Object dataProvider,
                                             PropertyChangeListener listener) throws AdfException
    {
        // check if data provider implements add property change notifier
        // method for the listener
        Method addMethod = null;
        Object result = null;

        Class[] paramTypes = { PropertyChangeListener.class };

        // try to load the method
        // first using dataProvider interface
        try
        {
            addMethod = dataProvider.getClass().getMethod(
                                "addPropertyChangeListener", paramTypes);
        }
        catch (NoSuchMethodException e)
        {
            addMethod = null;
        }

        // if no method was found there is nothing to register
        if (addMethod == null)
        {
            return;
        }

        try
        {
            Object[] args = { listener };

            addMethod.invoke(dataProvider, args);
        }
        catch (Exception e)
        {
            String errorMessage = Utility.getResourceString(
                "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-11098", new Object[] {listener.getClass(),
                                                  dataProvider.getClass(),
                                                  e.getLocalizedMessage()});
            if (FrameworkLogger.isLoggable(Level.SEVERE))
            {
                Trace.log(FrameworkLogger,
                          Level.SEVERE,
                          EmbeddedUtility.class,
                          "addAppScopeDataChangeListener",
                          errorMessage);
            }

            // throw adf exception
            throw new AdfException(errorMessage, "ERROR");
        }
    }

    /**
     * Gets a pre-validated required value of type string associated with an
     * element with name childName. Assumes the definition was validated against
     * a schema and therefore exists and is not empty
     * @param definition parent Xml definition
     * @param childName name of the associated element
     * @return the value of the element in string format
     */
    public static String getChildNodeTextValue(XmlAnyDefinition definition, String childName)
    {
        String text = null;
        if ((definition != null) && !Utility.isEmpty(childName))
        {
            XmlAnyDefinition child = definition.getChildDefinition(childName);
            text =  (child == null) ? null : child.getText();
        }
        return text;
    }
    
    /**
     * Method to parse a binding string of the form 
     * #{ [scope].[id] }. This method does the actual parsing
     * into the component Strings: scope, key
     * @param expression input string e.g. ( #{scope.key} )
     * @return key string
     */
    public static String parseELProperty(String expression)
    {
        String key = null;
        String splitTokensStr = null;
        String tokens[] = null;
        
        if (Utility.isEmpty(expression))
        {
            return key;
        }
        
        splitTokensStr = expression.substring("#{".length(), expression.length() - 1);

        // split string and extract desired substrings
        tokens = Utility.split(splitTokensStr, '.');

        if ("preferenceScope".equals(tokens[0]))
        {
            return splitTokensStr;
        }

        // check if properly formed
        if (tokens.length > 2)
        {
            key = tokens[tokens.length - 1];
        }
        
        return key;
    }

    /**
     * Add a ManagedBeanDefinition to the passed Map
     * @param map bean definition Map
     * @param beanDef ManagedBeanDefinition
     */
    public static void addBeanDefinition(Map map, ManagedBeanDefinition beanDef)
    {
        if (beanDef == null)
        {
            return;
        }
        
        // check if id is specified
        if (Utility.isEmpty(beanDef.getBeanName()) ||
            Utility.isEmpty(beanDef.getFqnClassname()))
        {
            return;
        }

        try
        {
            // try loading managed bean class
            Utility.loadClass(beanDef.getFqnClassname());
        }
        catch (ClassNotFoundException e)
        {
            // ADF-MF-11070: the managed bean class cannot be loaded
            if (FrameworkLogger.isLoggable(Level.SEVERE))
            {
                Trace.log(FrameworkLogger, Level.SEVERE, Model.class,
                          "setBeanDefinitions", "oracle.adfmf.resource.CDCErrorBundle",
                          "ADF-MF-11070", new Object[] {beanDef.getFqnClassname(),
                              beanDef.getBeanName(), beanDef.getFqnClassname(),
                              beanDef.getScope()});
            }
            return;
        }

        List l = null;
        if (map.containsKey(beanDef.getBeanName()))
        {
            // already a definition mapped to the id exists
            l = (List) map.get(beanDef.getBeanName());
        }
        else
        {
            // empty list
            l = new ArrayList();
            // add list to map
            map.put(beanDef.getBeanName(), l);
        }
        // add bean definition to list
        l.add(beanDef);

        if (FrameworkLogger.isLoggable(Level.INFO))
        {
            Trace.log(FrameworkLogger,
                      Level.INFO,
                      Model.class,
                      "setBeanDefinitions",
                      "oracle.adfmf.resource.CDCInfoBundle",
                      "ADF-MF-40027",
                      new Object[] {beanDef.getBeanName(), beanDef.getFqnClassname(), beanDef.getScope()});
        }
    }
    
    /**
     * Returns true if resource is enabled by containerization service.
     * @param containerPlatform platform calling this method
     * @param resourceType type of resource to check
     * @return true if resource is enabled by containerization service.
     */
    public static boolean isResourceEnabledByContainerization(
      ContainerizationPlatform containerPlatform, String resourceType)
    {
        if (FrameworkLogger.isLoggable(Level.FINEST))
        {
            Trace.log(FrameworkLogger, Level.FINEST, Utility.class,
                      "isResourceEnabledByContainerization",
                      "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40124",
                      new Object[] {resourceType});
        }
        
        if (containerPlatform == null)
        {
            if (FrameworkLogger.isLoggable(Level.INFO))
            {
                Trace.log(FrameworkLogger, Level.INFO, Utility.class,
                          "isResourceEnabledByContainerization",
                          "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40125");
            }
        }
        else
        {
            if (FrameworkLogger.isLoggable(Level.FINEST))
            {
                Trace.log(FrameworkLogger, Level.FINEST, Utility.class,
                          "isResourceEnabledByContainerization",
                          "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40128",
                          new Object[] {containerPlatform.getClass().getName()});
            }
        }
        
        return (containerPlatform != null &&
                containerPlatform.isContainerizationEnabled() &&
                containerPlatform.isResourceTypeContainerizationEnabled(resourceType));
    }

    /**
     * Returns true if resource is enabled by containerization service.
     * @param ignored ignored parameter because there is no platform calling this method
     * @param resourceType type of resource to check
     * @return true if resource is enabled by containerization service.
     */
    public static boolean isResourceEnabledByContainerization(String ignored, String resourceType)
    {
        ContainerizationPlatform containerPlatform = ContainerizationPlatformFactory.getContainerizationPlatform();
        
        return (containerPlatform != null &&
                containerPlatform.isContainerizationEnabled() &&
                containerPlatform.isResourceTypeContainerizationEnabled(resourceType));
    }

    public static String getPassword(String pKey)
    {
        final char[] myChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '1', '2', '3', '4','5'};
        char[] pwd = GeneratedPassword.getPassword("", "DATABASE", pKey, myChars);
        return new String(pwd);
    }
    
    public static Cipher getCipher(byte[]        keyBytes, 
                                   int           operationMode, 
                                   int           keySize,
                                   String        cipherType, 
                                   String        blockMode,
                                   String        paddingMode)
    {
        Cipher cipher = null;
        SecretKeySpec key = new SecretKeySpec(keyBytes, cipherType);
        try
        {
            cipher = Cipher.getInstance(cipherType+"/"+blockMode+"/"+paddingMode);
        }
        catch (Exception e)
        {
            throw new AdfException(e);
        }

        int iv_length_bytes = cipher.getBlockSize();          
        IvParameterSpec iv = new IvParameterSpec(new byte[iv_length_bytes]);
        try
        {
            cipher.init(operationMode, key, iv);
        }
        catch (Exception e)
        {
            throw new AdfException(e);
        }
        return cipher;
    }

    /**
     * Checks whether the return code is an http redirect.
     * @param returnCode
     * @return true if it is of type http redirection.
     */
    public static boolean isHttpRedirect(int returnCode)
    {
        if (HttpURLConnection.HTTP_MOVED_TEMP == returnCode ||
                    HttpURLConnection.HTTP_MOVED_PERM == returnCode || 
                    HttpURLConnection.HTTP_SEE_OTHER == returnCode || 
                    /*Temporary Redirect*/ 307 == returnCode)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

}
