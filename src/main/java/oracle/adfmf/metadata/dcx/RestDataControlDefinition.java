package oracle.adfmf.metadata.dcx;

import oracle.adfmf.metadata.dcx.rest.DescribeDefinition;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A REST (business component service) data control of the data control registry, whose
 * resources are described by a describe child.
 * <pre>
 * &lt;RestDataControl id=".." FactoryClass=".." ImplDef=".." BeanClass=".."&gt;
 *   &lt;describe connection=".." url=".."/&gt;
 * &lt;/RestDataControl&gt;
 * </pre>
 */
public class RestDataControlDefinition
  extends XmlBasedDataControlDefinition
{
  public RestDataControlDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return the describe definition, or null when the data control has none
   */
  public DescribeDefinition getDescribeDefinition()
  {
    XmlAnyDefinition describe = getChildDefinition("describe");
    return describe != null ? new DescribeDefinition(describe) : null;
  }
}
