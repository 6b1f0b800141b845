package oracle.adfmf.dc.ws.rest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Response wrapper for an XML REST payload parsed into an XmlAnyDefinition. Attribute names are
 * the PropertyInfo keys of the element; child elements are wrapped in turn.
 */
class AnyResponseWrapper extends RestResponseWrapper
{
  AnyResponseWrapper(final XmlAnyDefinition node)
  {
    this.node = node;
  }

  @Override
  String getText()
  {
    return (node.getText());
  }

  @Override
  Set getAttributeNames()
  {
    return (node.getAttributes().keySet());
  }

  @Override
  Object getAttributeValue(final String attrName)
  {
    return (node.getAttributeValue(attrName));
  }

  @Override
  String getElementName()
  {
    return (node.getElementName());
  }

  @Override
  List getChildren()
  {
    // Wrapped on first use and kept, so repeated calls return the same wrappers.
    if (children == null)
    {
      children = new ArrayList();
      for (Iterator it = node.getChildren().iterator(); it.hasNext(); )
      {
        children.add(RestResponseWrapper.create((XmlAnyDefinition)it.next()));
      }
    }
    return (children);
  }

  private final XmlAnyDefinition node;

  private List children = null;
}
