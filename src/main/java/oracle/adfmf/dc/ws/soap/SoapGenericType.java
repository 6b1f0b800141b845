/*
 * Builds a dynamic bean from a ksoap2 SoapObject response and hands it back to ksoap2 through
 * KvmSerializable. The third constructor looks up the named bean definition and wraps it in a
 * VirtualJavaBeanObject that supplies attribute types. It then calls load, which walks each
 * property and defines a typed attribute, recursing into nested SoapObjects with new instances of
 * this class. The KvmSerializable methods map each property index straight onto the inherited
 * attribute list. register must run on an envelope before parsing so that ksoap2 maps this element
 * to this class and applies the byte, integer, real and date marshals.
 */
package oracle.adfmf.dc.ws.soap;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.logging.Level;

import oracle.adfmf.dc.VirtualJavaBeanObject;
import oracle.adfmf.dc.ws.marshaller.MarshalByte;
import oracle.adfmf.dc.ws.marshaller.MarshalDate;
import oracle.adfmf.dc.ws.marshaller.MarshalInteger;
import oracle.adfmf.dc.ws.marshaller.MarshalReal;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.util.AttributeInfo;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericVirtualType;
import oracle.adfmf.util.Utility;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Proxy generic bean classes specifically for SOAP.
 */
public class SoapGenericType extends GenericVirtualType implements KvmSerializable
{
    /**
     * @param namespace
     * @param name
     */
    public SoapGenericType(String namespace, String name)
    {
        super(namespace, name);
    }

    public SoapGenericType(GenericVirtualType bean)
    {
        copy(bean, true);
    }

    /**
     * With a null SoapObject only the namespace and name are set and no attributes are defined;
     * otherwise beanClass names the definition that supplies each property's declared type.
     */
    public SoapGenericType(String namespace, String name, SoapObject sob, String beanClass)
    {
        this(namespace, name);

        if (sob != null)
        {
            JavaBeanDefinition jbd =
                MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(beanClass);
            VirtualJavaBeanObject vjbo = new VirtualJavaBeanObject(namespace, name, jbd);

            load(name, sob, vjbo);
        }
    }

    /**
     * Register the marshaler for serialization of SoapObjects.
     *
     * @param sse
     */
    public void register(SoapSerializationEnvelope sse)
    {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
            log(Level.FINEST, "register", "registering marshallers and generic soap handler (" +
                                 namespace + ", " + name + ", " +
                                 getClass());
        }

        // Maps the namespace and element name to the runtime class, so the envelope creates
        // instances of this class, or of the subclass that calls this, for matching elements.
        sse.addMapping(namespace, name, this.getClass());

        /** Register marshallers. **/
        new MarshalByte().register(sse);
        // The marshals are added to the same envelope so that xsi:typed bytes, integers, reals and
        // dates are read into Java objects; load keeps such values in its last branch.
        new MarshalInteger().register(sse);
        new MarshalReal().register(sse);
        new MarshalDate().register(sse);

        if (Utility.FrameworkLogger.isLoggable(Level.FINEST))
        {
            log(Level.FINEST, "register", "registering is now done.");
        }
    }

    /**
     * Each property is handled on its own: if one throws, the error is logged at SEVERE with the
     * property name, the loop goes on, and that attribute is left undefined.
     */
    protected void load(String name, SoapObject sob, VirtualJavaBeanObject vjbo)
    {
        /* for debugging */
        if (Utility.FrameworkLogger.isLoggable(Level.FINER))
        {
            log(Level.FINER, "load", "Loading Generic Type from SoapObject [namespace = " +
                                 sob.getNamespace() + "  name = " + sob.getName() + "]\n");
        }

        // Caches the item-array type per property name for this call only. Repeated elements of
        // one array share a name, so the lookup runs once per name, and a null result is cached
        // too because containsKey is tested rather than the value.
        HashMap classLookup = new HashMap();

        int np = sob.getPropertyCount();
        for (int i = 0; i < np; i++)
        {
            PropertyInfo pi = new PropertyInfo();

            try
            {
                sob.getPropertyInfo(i, null, pi);

                // The declared type is the target of every conversion below and becomes the
                // attribute type whenever the converted value is null.
                Class flatClass = vjbo.getAttributeType(pi.name);

                Object val = sob.getProperty(i);
                if (val instanceof SoapObject)
                {
                    SoapObject vsob = (SoapObject)val;
                    // An element with no children whose declared type is not a nested bean counts
                    // as empty: the empty string is converted to the declared type and stored as a
                    // flat attribute.
                    if (vsob.getPropertyCount() <= 0 && !
                        VirtualJavaBeanObject.class.isAssignableFrom(flatClass))
                    {
                        Object cPropVal = Utility.convert("", flatClass);
                        defineAttribute(pi.namespace, pi.name,
                                        cPropVal == null ? flatClass : cPropVal.getClass(), cPropVal);
                    }
                    else
                    {
                        // Elements with children, or elements declared as nested beans, become a
                        // child SoapGenericType built from the accessor's bean class, so the
                        // recursion follows the bean definitions down the tree; the attribute
                        // takes the child element's namespace.
                        AccessorAttributeDefinition aad =
                            SoapWebServiceOperation.getAccessorAttributeDefinition(vjbo.getDefinition(),
                                                                                         pi.name);

                        SoapGenericType vt =
                            new SoapGenericType(pi.namespace, pi.name, vsob, aad.getBeanClass());
                        defineAttribute(vsob.getNamespace(), pi.name, SoapGenericType.class, vt);
                    }
                }
                else
                {
                    Class propClass = null;
                    if (!classLookup.containsKey(pi.name))
                    {
                        propClass =
                            SoapWebServiceOperation.getItemArrayReturnType(vjbo.getDefinition().getBeanClass(),
                                                                                 pi.name);
                        classLookup.put(pi.name, propClass);
                    }
                    else
                    {
                        propClass = (Class)classLookup.get(pi.name);
                    }

                    if (val instanceof SoapPrimitive)
                    {
                        SoapPrimitive sp = (SoapPrimitive)val;

                        // A non-null propClass marks an item array. Each primitive is wrapped in
                        // its own SoapGenericType holding one attribute named item of the element
                        // type, so repeated elements each add a wrapper attribute under the same
                        // name.
                        if (propClass != null)
                        {
                            SoapGenericType vt =
                                new SoapGenericType(sp.getNamespace(), sp.getName());

                            Object cPropVal =
                                EmbeddedUtility.convert(sp.toString(), propClass);
                            vt.defineAttribute(vt.getNamespace(), "item", cPropVal == null ? propClass : cPropVal.getClass(),
                                               cPropVal);

                            defineAttribute(sp.getNamespace(), pi.name, SoapGenericType.class, vt);
                        }
                        else
                        {
                            // A plain primitive is converted from its text to the declared type;
                            // this branch names the attribute by the primitive's own name, not
                            // pi.name.
                            Object cPropVal = EmbeddedUtility.convert(sp.toString(), flatClass);

                            defineAttribute(sp.getNamespace(), sp.getName(),
                                            cPropVal == null ? flatClass : cPropVal.getClass(), cPropVal);
                        }
                    }
                    else
                    {
                        // Non-primitive array values are stored unconverted in the item wrapper,
                        // typed with the array's element type.
                        if (propClass != null)
                        {
                            SoapGenericType vt =
                                new SoapGenericType(pi.namespace, pi.name);
                            vt.defineAttribute(vt.getNamespace(), "item", propClass, val);
                            defineAttribute(pi.namespace, pi.name, SoapGenericType.class, vt);
                        }
                        else if (val != null)
                        {
                            // A value read by a registered marshal (an xsi:type'd number or date)
                            // is kept, converted to the declared type when of another class.
                            Object cPropVal = (flatClass == null || flatClass.isInstance(val)) ? val :
                                              EmbeddedUtility.convert(val.toString(), flatClass);
                            defineAttribute(pi.namespace, pi.name, cPropVal == null ? flatClass : cPropVal.getClass(), cPropVal);
                        }
                        else
                        {
                            // A null value is still passed to the converter so the declared type
                            // can supply a value; when the result is null, the attribute type
                            // falls back to flatClass.
                            Object cPropVal = EmbeddedUtility.convert(null, flatClass);
                            defineAttribute(pi.namespace, pi.name, cPropVal == null ? flatClass : cPropVal.getClass(), cPropVal);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                if (Utility.FrameworkLogger.isLoggable(Level.SEVERE))
                {
                    log(Level.SEVERE, "load", "oracle.adfmf.resource.CDCErrorBundle",
                           "ADF-MF-11015", new Object[] { pi.name, e });
                }
            }
        }
    }

    /**
     * Fills pi from the attribute at index i; any index outside 0 to count minus one leaves pi as
     * the caller passed it.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable arg1, PropertyInfo pi)
    {
        Object arg = null;

        if (i >= 0 && i < this.getAttributeInfoCount())
        {
            AttributeInfo atti = (AttributeInfo)attributeInfo.get(i);
            pi.namespace = atti.namespace;
            pi.name = atti.name;
            pi.type = atti.type;
            pi.flags = atti.flags;
        }
        else
            return;
    }

    /**
     * The index-based accessors delegate to the inherited attributes, so property i is always
     * attribute i.
     */
    @Override
    public Object getProperty(int i)
    {
        return getAttribute(i);
    }

    @Override
    public int getPropertyCount()
    {
        return getAttributeCount();
    }

    @Override
    public void setProperty(int index, Object value)
    {
        setAttribute(index, value);
    }

    /**
     * @see oracle.adfmf.util.GenericType#copy()
     */
    @Override
    public GenericType copy()
    {
        // The clone starts with an empty namespace and name, and copy(this, false) then fills it
        // from this instance.
        SoapGenericType clone = new SoapGenericType("", "");

        clone.copy(this, false);

        return clone;
    }
}
