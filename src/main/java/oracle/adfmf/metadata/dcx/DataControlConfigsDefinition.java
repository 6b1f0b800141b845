package oracle.adfmf.metadata.dcx;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The data control registry (DataControls.dcx): &lt;DataControlConfigs&gt; with one child
 * per data control, told apart by element name: AdapterDataControl, RestDataControl, or
 * any other (e.g. BeanDataControl) for a plain XML based data control.
 */
public class DataControlConfigsDefinition
  extends XmlAnyDefinition
{
  /**
   * Create a registry over two documents: the data controls of the first come before those
   * of the second.
   *
   * @param first the first registry (may be null)
   * @param second the second registry (may be null)
   */
  public DataControlConfigsDefinition(XmlAnyDefinition first, XmlAnyDefinition second)
  {
    super(first != null ? first : second);
    if (first != null && second != null)
    {
      children = new ArrayList(first.getChildren());
      children.addAll(second.getChildren());
    }
  }

  /**
   * @param id the data control id
   * @return the typed definition of the data control, or null when the registry has none
   */
  public XmlBasedDataControlDefinition getXmlBasedDataControl(String id)
  {
    for (Iterator it = children.iterator(); it.hasNext(); )
    {
      XmlAnyDefinition child = (XmlAnyDefinition) it.next();
      Object childId = child.getAttributeValue("id");
      if (childId != null && childId.equals(id))
      {
        String elementName = child.getElementName();
        if (elementName.endsWith("AdapterDataControl"))
        {
          return new AdapterDataControlDefinition(child);
        }
        if (elementName.endsWith("RestDataControl"))
        {
          return new RestDataControlDefinition(child);
        }
        return new XmlBasedDataControlDefinition(child);
      }
    }
    return null;
  }
}
