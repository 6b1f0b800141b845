package oracle.adfmf.metadata.dcx.rest;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The describe element of a REST data control, which tells where the description of the
 * service resources is found.
 */
public class DescribeDefinition
  extends XmlAnyDefinition
{
  public DescribeDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }
}
