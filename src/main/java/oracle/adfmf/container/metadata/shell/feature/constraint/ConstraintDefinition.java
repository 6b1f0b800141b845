package oracle.adfmf.container.metadata.shell.feature.constraint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfmf.container.metadata.shell.ShellVisitor;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.XmlAnyDefinition;

abstract public class ConstraintDefinition extends XmlAnyDefinition
{

  protected static final String VALUE_ATTR_NAME = "value";

  public ConstraintDefinition(XmlAnyDefinition xmlDefNode)
  {
    super(xmlDefNode);
  }

  /**
   * The visitor must be a ShellVisitor; any other Visitor fails with a ClassCastException.
   */
  public void accept(Visitor visitor)
  {
    ((ShellVisitor)visitor).visit(this);
  }

  /**
   * Gets the value of the 'value' property or null if it doesn't exist.
   * @return the value property or null
   */
  public String getValue()
  {
    return (String) getAttributeValue(VALUE_ATTR_NAME);
  }

  /**
   * Returns true when the constraint is met.
   */
  abstract public boolean evaluateConstraint();

  /**
   * Get a list of all constraint definitions.
   * Constraint definitions are under the constraints element.
   * The constraints elements are both optional and each constraint is also optional.
   *
   * @param ownerDefinition the owner of the constraint definitions,
   *   i.e. usually viewActivity, navigationItem and viewContainerDefinition.
   * @return the list of constraint definitions of any kind
   */
  public static List getConstraints(XmlAnyDefinition ownerDefinition)
  {
    // The constraints element is optional, so this may be null; the result is then an empty list,
    // never null.
    XmlAnyDefinition constraintsNode = ownerDefinition.getChildDefinition("constraints");
    List constraintsList = new ArrayList();
    if (constraintsNode != null)
    {
      for (Iterator it = constraintsNode.getChildDefinitions("constraint").iterator(); it.hasNext();)
      {
        ConstraintPropValueDefinition constraintDefinition =
          new ConstraintPropValueDefinition((XmlAnyDefinition) it.next());
        constraintsList.add(constraintDefinition);
      }
      // Expression constraints always come after all property/value constraints, whatever their
      // order in the document.
      for (Iterator it = constraintsNode.getChildDefinitions("constraintExpression").iterator(); it.hasNext();)
      {
        ConstraintExpressionDefinition constraintExpressionDefinition =
          new ConstraintExpressionDefinition((XmlAnyDefinition) it.next());
        constraintsList.add(constraintExpressionDefinition);
      }
    }
    return constraintsList;
  }

}
