package oracle.adfmf.dc.ws.soap;

import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.container.metadata.shell.OverrideManager;
import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.AttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.metadata.dcx.soap.SoapDefinitionDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;
import oracle.ksoap2.serialization.SoapSerializationEnvelope;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * SOAP service operation of a data control. The request element is the operation, in the
 * service namespace, with one child per non-null parameter; the response body is mapped to a
 * SoapGenericType typed by the operation's return bean class.
 */
public class SoapWebServiceOperation extends SoapTransportLayer {
    /**
     * Name of the single attribute of the bean that describes an array of simple items.
     */
    private static final String ITEM_ATTRIBUTE = "item";

    /**
     * The connection that gives the endpoint, or null.
     */
    private final String connectionName;

    /**
     * Builds the operation from a SOAP definition: service namespace, SOAP action and version,
     * element qualification, and the endpoint and security of the definition's connection.
     *
     * @param def the SOAP definition of the data control
     * @param operName the operation name
     */
    public SoapWebServiceOperation(SoapDefinitionDefinition def, String operName) {
        super(def.getServiceNamespace(), def.getName(), operName);

        setWsdl(def.getWsdl());
        setService(def.getServiceName());
        setPort(def.getPortName());
        setPolicyUri(def.getPolicyUri());
        setElementQualified(def.getElementQualified());
        version = getSoapVersionFlag(Utility.isEmpty(def.getSoapVersion()) ? "1.1" : def.getSoapVersion());

        // An operation without a declared action sends an empty quoted SOAPAction.
        String action = def.getSoapAction(operName);
        setSoapAction(action == null ? "" : action);

        String returnBeanClass = def.getReturnBeanClass(operName);
        if (Utility.isNotEmpty(returnBeanClass)) {
            setReturnType(returnBeanClass);
        }

        connectionName = def.getConnectionName();
        if (Utility.isNotEmpty(connectionName)) {
            setEndPoint(getSoapAddress(connectionName, getConnectionRefAndSetSecurity(connectionName)));
        }
    }

    /**
     * The address of the SOAP port of a connection reference
     * (RefAddresses/XmlRefAddr/Contents/wsconnection/model/service/port/soap@addressUrl). An
     * override of the connection's "soap" "url" takes precedence.
     */
    private String getSoapAddress(String connName, XmlAnyDefinition ref) {
        XmlAnyDefinition node = ref.getChildDefinition("RefAddresses");
        String[] path = { "XmlRefAddr", "Contents", "wsconnection", "model", "service", "port", "soap" };
        for (int i = 0; i < path.length && node != null; i++) {
            node = node.getChildDefinition(path[i]);
        }
        if (node == null) {
            return null;
        }
        Object override = OverrideManager.getAttributeOverride(connName, node.getElementName(), "url");
        if (override != null) {
            return override.toString();
        }
        String address = node.getAttributeStringValue("addressUrl");
        return (address == null) ? null : address.trim();
    }

    /**
     * The request element; for element-qualified services its children are put in the service
     * namespace.
     */
    @Override
    protected SoapObject getSoapMethod() {
        SoapObject request = super.getSoapMethod();
        if (!m_elementQualified) {
            return request;
        }
        SoapObject qualified = new SoapObject(request.getNamespace(), request.getName());
        for (int i = 0; i < request.getPropertyCount(); i++) {
            PropertyInfo pi = new PropertyInfo();
            request.getPropertyInfo(i, null, pi);
            pi.namespace = request.getNamespace();
            qualified.addProperty(pi, request.getProperty(i));
        }
        return qualified;
    }

    /**
     * Sends the operation with the given inputs and maps the response body.
     *
     * @return a SoapGenericType when the operation declares a return bean class; otherwise the
     *         text of a simple result, or the raw response body
     */
    @Override
    public Object invoke(String operationName, Map inputs) throws Exception {
        clearParameters();
        if (inputs != null) {
            parameters.putAll(inputs);
        }
        // the endpoint is read again before each call, so overrides made since are followed
        if (Utility.isNotEmpty(connectionName)) {
            setEndPoint(getSoapAddress(connectionName, getConnection(connectionName)));
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(version);
        SoapObject request = getSoapMethod();
        envelope.setOutputSoapObject(request);
        new SoapGenericType(namespace, operation).register(envelope);

        if (getDebug() && Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger, Level.FINEST, this.getClass(), "invoke",
                      dumpSoapObject("Request", request));
        }

        Object body = invokeSoapRequest(envelope);

        if (body instanceof SoapObject) {
            SoapObject sob = (SoapObject)body;
            if (getDebug() && Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
                Trace.log(Utility.FrameworkLogger, Level.FINEST, this.getClass(), "invoke",
                          dumpSoapObject("Response", sob));
            }
            if (Utility.isNotEmpty(getReturnType())) {
                return new SoapGenericType(sob.getNamespace(), sob.getName(), sob, getReturnType());
            }
            // A response holding one simple value gives that value's text.
            if (sob.getPropertyCount() == 1 && sob.getProperty(0) instanceof SoapPrimitive) {
                return sob.getProperty(0).toString();
            }
            return sob;
        }
        if (body instanceof SoapPrimitive) {
            return body.toString();
        }
        return body;
    }

    /**
     * Finds the accessor of a bean by its name, or else by its source name.
     *
     * @return the accessor, or null when the bean has none of that name
     */
    public static AccessorAttributeDefinition getAccessorAttributeDefinition(JavaBeanDefinition jbd, String propName) {
        AccessorAttributeDefinition aad = jbd.getAccessorAttributeDefinition(propName);
        if (aad == null) {
            aad = jbd.getAccessorAttributeDefinitionBySourceName(propName);
        }
        return aad;
    }

    /**
     * An item array is a collection accessor whose bean holds a single "item" attribute, the
     * form in which arrays of simple values are described.
     *
     * @param beanClass the bean holding the property
     * @param propName the property (accessor) name
     * @return the class of the items, or null when the property is not an item array
     */
    public static Class getItemArrayReturnType(String beanClass, String propName) {
        MetaDataFrameworkManager mdfm = MetaDataFrameworkManager.getInstance();
        JavaBeanDefinition jbd = mdfm.getJavaBeanDefinitionByName(beanClass);
        if (jbd == null) {
            return null;
        }
        AccessorAttributeDefinition aad = getAccessorAttributeDefinition(jbd, propName);
        if (aad == null || !aad.isCollection()) {
            return null;
        }
        JavaBeanDefinition itemDef = mdfm.getJavaBeanDefinitionByName(aad.getBeanClass());
        if (itemDef == null) {
            return null;
        }
        AttributeDefinition item = itemDef.getAttributeDefinition(ITEM_ATTRIBUTE);
        if (item == null || itemDef.getAttributeDefinitions().size() != 1) {
            return null;
        }
        return JavaBeanDefinition.type2Class(item.getType());
    }
}
