/*
 * Decides a constraint by reading an environmentScope property and comparing it with the value
 * attribute through ConstraintOperations, using the operator attribute.
 */
package oracle.adfmf.container.metadata.shell.feature.constraint;

import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

public class ConstraintPropValueDefinition extends ConstraintDefinition
{

  protected static final String PROPERTY_ATTR_NAME = "property";
  protected static final String OPERATOR_ATTR_NAME = "operator";

  public ConstraintPropValueDefinition(XmlAnyDefinition xmlDefNode)
  {
    super(xmlDefNode);
  }

  public String getProperty()
  {
    return (String) getAttributeValue(PROPERTY_ATTR_NAME);
  }

  public String getOperator()
  {
    return (String) getAttributeValue(OPERATOR_ATTR_NAME);
  }

  public boolean evaluateConstraint()
  {
    String propertyName = getProperty();

    if (Utility.isNotEmpty(propertyName))
    {
      // For example, property device.os becomes #{environmentScope.device.os}.
      String propertyExpression = "#{environmentScope." + propertyName + "}";
      Object propertyValue = AdfmfJavaUtilities.evaluateELExpression(propertyExpression);
      String value = getValue();
      // The value attribute stays a String, so unless the property is also a String, the
      // comparison falls back to string forms; an unknown or null operator gives false.
      boolean result=ConstraintOperations.evaluate(getOperator(),propertyValue,value);
      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, ConstraintDefinition.class, "evaluateConstraint", "Evaluating property=" + propertyValue + " operation=" + getOperator() + " to " + value + " resulted with " + result);
      }
      return result;
    }
    // A missing property name leaves nothing to test, so the constraint is met.
    return true;
  }

}
