/*
 * Decides a constraint by evaluating its value attribute as an EL expression. The constraint
 * passes only on a Boolean true result, and a blank value always passes.
 */
package oracle.adfmf.container.metadata.shell.feature.constraint;

import java.util.logging.Level;

import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

public class ConstraintExpressionDefinition extends ConstraintDefinition
{

  public ConstraintExpressionDefinition(XmlAnyDefinition xmlDefNode)
  {
    super(xmlDefNode);
  }

  public boolean evaluateConstraint()
  {
    String expression = getValue();

    if (Utility.isNotEmpty(expression))
    {
      try
      {
        Object value = null;
        // If the expression does not contain EL syntax then make sure it does.
        String elExpression = expression;
        // Bare text is wrapped, so device.os == 'iOS' becomes #{device.os == 'iOS'}; the trim is
        // used only for this check.
        if (!expression.trim().startsWith("#{"))
        {
          elExpression = "#{" + expression + "}";
        }
        value = AdfmfJavaUtilities.evaluateELExpression(elExpression);

        // A null or non-Boolean result counts as unmet, not as an error.
        if (!(value instanceof Boolean))
        {
          return false;
        }
        return ((Boolean) value).booleanValue();
      } catch (Throwable th)
      {

        // Any evaluation failure logs the raw expression and fails the constraint.
        if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
        {
          Trace.log(Utility.FrameworkLogger, Level.WARNING, ConstraintDefinition.class, "evaluateConstraint", "oracle.adfmf.resource.SharedInfoBundle", "ADF-MF-40025", new Object[]{expression});
        }
        return false;
      }
    }
    // Reached only when the value is empty, so the constraint is met.
    return true;
  }

}
