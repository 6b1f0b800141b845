package oracle.adfmf.dc;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.bindings.OperationDelegate;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.performance.Monitor;
import oracle.adfmf.performance.MonitorFactory;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericVirtualType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Implements the OperationDelegate interface and is the base implementation when executing operations for Java Bean
 * data controls. Subclasses provide the actual call by overriding {@link #invoke(String, Map)}.
 */

public class JavaBeanOperation
        implements OperationDelegate {

    /* ======================================================================== */
    /* == Instance Variables ================================================= */
    /* ======================================================================== */

    protected GenericType input = null;
    /**
     * Returned by getOutput and printed by toString.
     */
    protected GenericType output = null;

    /**
     * JavaBeanDataControl name.
     */
    protected String name = null;

    /**
     * JavaBeanDataControl service namespace.
     */
    protected String namespace = null;

    /**
     * JavaBeanDataControl service operation.
     */
    protected String operation = null;

    /**
     * Service return property node name.
     */
    protected String returnNodeName = null;

    /**
     * Return type as a String.
     */
    protected String returnType = null;
    
    /**
     * True when the operation returns a primitive value rather than a GenericType; read through
     * isReturnPrmitive.
     */
    protected boolean returnPrimitive = false;

    protected Object result = null;

    /**
     * Operation Parameters
     */
    protected HashMap parameters = new HashMap();

    /* ======================================================================== */
    /* == Constructors ======================================================= */
    /* ======================================================================== */

    /**
     * Constructs an instance of JavaBeanOperation.
     * 
     * @param namespace the namespace of the operation
     * @param name the name of this operation
     * @param operation the method name of this operation
     */
    public JavaBeanOperation(String namespace, String name, String operation) {
        // The arguments are logged, not the fields, because the fields are not set yet at this
        // point.
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger,
                      Level.FINEST,
                      JavaBeanOperation.class,
                      "JavaBeanOperation",
                      "Creating {0} ({1}, {2}, {3})",
                      new Object[] { this.getClass().getName(), namespace, name, operation });
        }
        // These setters are protected and can be overridden. An override called here runs before
        // any subclass field initializers have run.
        setOperation(operation);
        setNamespace(namespace);
        setName(name);
        // The parameters map is already empty from its field initializer, so this only adds the
        // FINEST trace.
        clearParameters();
    }

    /* ======================================================================== */
    /* == Public Methods ===================================================== */
    /* ======================================================================== */

    /**
     * Defines an input parameter on the input object of this operation.
     * 
     * @param namespace JavaBean namespace.
     * @param name parameter name
     * @param type parameter type.
     */
    public void addInputParameter(String namespace, String name, Class type) {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger,
                      Level.FINEST,
                      JavaBeanOperation.class,
                      "addInputParameter",
                      "Adding an input parameter [{0} of type {1}]",
                      new Object[] { name, type });
        }
        // getInputObject builds a GenericVirtualType on first use, so the second branch applies
        // unless setInput installed another type. Any other input type leaves the parameter
        // undefined, without an error.
        final GenericType inputObject = getInputObject();
        if (inputObject instanceof VirtualJavaBeanObject) {
            ((VirtualJavaBeanObject)inputObject).defineAttribute(namespace, name, type, null);
        }
        else if (inputObject instanceof GenericVirtualType) {
            ((GenericVirtualType)inputObject).defineAttribute(namespace, name, type);
        }
        
    }

    /**
     * @return the input object, created as a GenericVirtualType on first use
     */
    public GenericType getInputObject() {
        if (input == null) {
            // Built with the namespace and operation current at first call. Later changes to them
            // do not update an existing input object.
            input = new GenericVirtualType(getNamespace(), getOperation());
        }
        return input;
    }    
    
    /**
     * @return the name of the operation
     */
    public String getName() {
        return name;
    }

    /**
     * @return the namespace of the operation
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * @return the operation implementation method name
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Sets the input object of this operation.
     * 
     * @param input the collection of input parameters
     */
    public void setInput(GenericType input) {
        this.input = input;
    }

    /**
     * @return the output object of this operation
     */
    public GenericType getOutput() {
        return output;
    }

    /**
     * Executes namespace.name operation by calling {@link #invoke(String, Map)}. Checked exceptions are wrapped in
     * an AdfException.
     */
    public Object execute(Object operationName, Map inputs) throws RuntimeException {

        // For example, namespace "ns", name "n" and operation "op" give "operation:ns.n:op".
        String actionName = "operation:" + getNamespace() + "." + getName() + ":" + getOperation();
        Monitor monitor =
            MonitorFactory.getInstance().getMonitor("request.process", "invoke " + actionName);
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger,
                      Level.FINE,
                      JavaBeanOperation.class,
                      "execute",
                      "Operation={0}, params={1}",
                      new Object[] { operation, inputs });
        }
        try {
            // The observation in finally is recorded on both success and failure, so each call
            // adds exactly one observation.
            monitor.start();
            // invoke receives the configured method name held in the operation field.
            return invoke(operation, inputs);
        } catch (RuntimeException e) {
            // AdfException is thrown from a method that declares only RuntimeException, so it is
            // unchecked. Rethrowing runtime exceptions unchanged means it is never wrapped twice.
            throw e;
        } catch (Exception e) {
            // Wrap checked exceptions
            throw new AdfException(e);
        } finally {
            monitor.addObservation();
        }
    }

    /**
     * Invokes the operation configured for this operation. The base implementation returns null.
     *
     * @param operationName a data control operation.
     * @param parameters operation inputs.
     * @return operation output.
     * @throws java.lang.Exception the Exception
     */
    public Object invoke(String operationName, Map parameters) throws Exception {
        // Subclasses override this to perform the call; the base always yields null.
        return null;
    }

    /**
     * Removes all previously set paramters.
     *
     */
    protected void clearParameters() {
        if (Utility.FrameworkLogger.isLoggable(Level.FINEST)) {
            Trace.log(Utility.FrameworkLogger,
                      Level.FINEST,
                      JavaBeanOperation.class,
                      "clearParameters",
                      "Clearing all the previously defined input parameters");
        }
        parameters.clear();
    }

    /**
     * Gets the map of input parameters.
     * 
     * @return the map of all the input parameters
     */
    protected HashMap getParameters() {       
        // Returns the live map, so changes made by the caller change this operation's parameters.
        return parameters;
    }

    /**
     * Gets the parameter value for the given parameter name.
     * 
     * @param name name of the parameter
     * @return the value of the named parameter
     */
    protected Object getParameter(String name) {
        return parameters.get(name);
    }

    /**
     * @return the return type of this operation
     */
    protected String getReturnType() {
        return returnType;
    }

    /**
     * @return true if the dc operation returns a primitive type, as opposed to a GenericType
     */
    protected boolean isReturnPrmitive() {
        return returnPrimitive;
    }
    
    /**
     * Set the name for this dc operation object
     * 
     * @param name name of this dc operation object
     */
    protected void setName(String name) {
        this.name = name;
    }

    /**
     * Set the namespace for this dc operation object
     * 
     * @param namespace the namespace for this operation
     */
    protected void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Set the operation implementing method for this dc operation object
     * 
     * @param operation the operation implmenting method name
     */
    protected void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Sets the collection of the input parameters for this dc operation.
     * 
     * @param parameters the collection of input parameters
     */
    protected void setParameters(HashMap parameters) {
        // The given map is stored as is, not copied.
        this.parameters = parameters;
    }

    /**
     * Sets an input parameter value for a specific parameter.
     * 
     * @param name the name of the parameter which value is to be set
     * @param value the value of the named parameter
     */
    protected void setParameter(String name, Object value) {        
        parameters.put(name, value);
    }

    /**
     * Sets whether the return value of the invoked method is a primitive type or a GenericType.
     * 
     * @param state whether or not the return type is a primitive
     */
    protected void setReturnIsPrimitive(boolean state) {
        returnPrimitive = state;
    }

    /**
     * Sets the name of the node under which results will be appended.
     * 
     * @param returnNodeName the name of the return node
     */
    protected void setReturnPropertyName(String returnNodeName) {
        this.returnNodeName = returnNodeName;
    }

    /**
     * Sets the return type of the operation.
     * 
     * @param returnType return type of an operation
     */
    protected void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    /**
     * Performs String concatenation providing debug value of class.
     *
     * @return A String providing debugging information as to the state of this object.
     */
    public String toString() {
      // This local shadows the output field, which is why the field is read through this.output
      // below.
      StringBuffer output = new StringBuffer(1024);

      output.append("Operation: ");
      // For example, namespace "ns" and name "n" print as "Operation: ns.n".
      output.append(   getNamespace()
                     + "."
                     + getName());
      output.append("\n");
      output.append("   service: ");
      output.append("\n");
      output.append("   input  : ");
      output.append(input);
      output.append("\n");
      output.append("   output : ");
      output.append(this.output);
      output.append("\n");

      return (output.toString());
    }

}
