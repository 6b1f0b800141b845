package oracle.adfmf.dc.ws.rest;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Response wrapper for a plain text REST payload. The whole payload is the node text; the node has
 * no name, attributes or children.
 */
class StringResponseWrapper extends RestResponseWrapper
{
  StringResponseWrapper(final String text)
  {
    this.text = text;
  }

  @Override
  String getText()
  {
    return (text);
  }

  @Override
  Set getAttributeNames()
  {
    return (Collections.EMPTY_SET);
  }

  @Override
  Object getAttributeValue(final String attrName)
  {
    return (null);
  }

  @Override
  String getElementName()
  {
    return (null);
  }

  @Override
  List getChildren()
  {
    return (Collections.EMPTY_LIST);
  }

  private final String text;
}
