package oracle.adfmf.dc;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.adf.model.adapter.DataControlAdaptee;
import oracle.adfmf.bindings.OperationParameter;
import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.AttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.util.GenericVirtualType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Java bean object without a java class behind it: its attributes are defined from a
 * <code>JavaBeanDefinition</code>, one per attribute and accessor of the definition.
 */
public class VirtualJavaBeanObject extends JavaBeanObject implements DataControlAdaptee {

    protected MetaDataFrameworkManager mdfm = MetaDataFrameworkManager.getInstance();

    public VirtualJavaBeanObject() {
        super();
    }

    /**
     * @param regInPackage the package (namespace) of the bean
     * @param beanName     the id (name) of the bean
     * @param beanDefn     the definition whose attributes are defined on this object
     */
    public VirtualJavaBeanObject(String regInPackage, String beanName, JavaBeanDefinition beanDefn) {
        super(regInPackage, beanName);
        registerJavaBean(beanDefn);
    }

    public String getDataControlAdapterClassName() {
        return GenericJavaBeanDataControlAdapter.class.getName();
    }

    /**
     * Creates the operation delegate for an operation of this bean, with the given input
     * parameters.
     *
     * @param operName  the operation (method) name
     * @param paramList the input parameters, <code>OperationParameter</code> instances
     * @return the operation
     */
    protected JavaBeanOperation createOperation(String operName, List paramList) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            log(Level.FINE, "createOperation", "Creating operation: " + getClass().getName() + "." + operName + "( parameter list )");
        }
        JavaBeanOperation op = new JavaBeanOperation(getNamespace(), getName(), operName);
        addInputParameters(op, paramList);
        return op;
    }

    /**
     * Creates the operation delegate for an operation of this bean whose input is described by a
     * bean definition.
     *
     * @param operName the operation (method) name
     * @param beanDef  the definition of the input bean; may be null
     * @return the operation
     */
    protected JavaBeanOperation createOperation(String operName, JavaBeanDefinition beanDef) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            log(Level.FINE, "createOperation", "Creating operation: " + getClass().getName() + "." + operName + "(" + ((beanDef != null) ? beanDef.getId() : "") + ")");
        }
        JavaBeanOperation op = new JavaBeanOperation(getNamespace(), getName(), operName);
        if (beanDef != null) {
            op.setInput(new VirtualJavaBeanObject(beanDef.getPackage(), beanDef.getId(), beanDef));
        }
        return op;
    }

    /**
     * Defines each parameter of the list on the input object of the operation. A parameter type
     * that cannot be loaded is defined as Object.
     */
    protected void addInputParameters(JavaBeanOperation op, List paramList) {
        if (op == null || paramList == null) {
            return;
        }
        for (Iterator it = paramList.iterator(); it.hasNext();) {
            OperationParameter param = (OperationParameter)it.next();
            Class type = Object.class;
            if (Utility.isNotEmpty(param.getTypeName())) {
                try {
                    type = Utility.loadClass(param.getTypeName());
                } catch (ClassNotFoundException e) {
                    log(Level.WARNING, "addInputParameters", "Unable to load type {0} of parameter {1}",
                        new Object[] { param.getTypeName(), param.getName() });
                }
            }
            op.addInputParameter(getNamespace(), param.getName(), type);
        }
    }

    /**
     * Sets the definition of this object and defines one attribute per attribute of the
     * definition (typed by the definition's type name) and one per accessor (typed as a virtual
     * java bean object).
     */
    protected void registerJavaBean(JavaBeanDefinition beanDef) {
        this.definition = beanDef;
        if (beanDef == null) {
            if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                log(Level.FINE, "registerJavaBean", "No bean definition for {0}", new Object[] { getName() });
            }
            return;
        }

        List attributes = beanDef.getAttributeDefinitions();
        if (attributes != null) {
            for (Iterator it = attributes.iterator(); it.hasNext();) {
                Object next = it.next();
                AttributeDefinition attrDef =
                    (next instanceof AttributeDefinition) ? (AttributeDefinition)next : new AttributeDefinition((XmlAnyDefinition)next);
                if (getAttributeInfo(attrDef.getName()) == null) {
                    defineAttribute(getNamespace(), attrDef.getName(), JavaBeanDefinition.type2Class(attrDef.getType()), null);
                }
            }
        }

        List accessors = beanDef.getAccessorAttributeDefinitions();
        if (accessors != null) {
            for (Iterator it = accessors.iterator(); it.hasNext();) {
                Object next = it.next();
                AccessorAttributeDefinition accessorDef =
                    (next instanceof AccessorAttributeDefinition) ? (AccessorAttributeDefinition)next : new AccessorAttributeDefinition((XmlAnyDefinition)next);
                if (accessorDef.getName() != null && getAttributeInfo(accessorDef.getName()) == null) {
                    defineAttribute(getNamespace(), accessorDef.getName(), VirtualJavaBeanObject.class, null);
                }
            }
        }
    }

    /**
     * Creates the virtual type holding the values of a child of this object.
     *
     * @param name        the name of the child
     * @param virtualType the type (bean class) of the child
     */
    protected GenericVirtualType createGenericVirtualType(String name, String virtualType) {
        return new GenericVirtualType(name, virtualType);
    }

    /**
     * Copies keep the definition of this object.
     */
    public oracle.adfmf.util.GenericType copy() {
        VirtualJavaBeanObject obj = new VirtualJavaBeanObject();
        obj.definition = definition;
        obj.copy(this, false);
        return obj;
    }
}
