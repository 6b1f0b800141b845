package oracle.adfmf.metadata;

import java.util.Iterator;
import java.util.Map;

import oracle.adfmf.bindings.Hints;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Reads the UI hints of an attribute from its Properties element:
 * <pre>
 * &lt;Properties&gt;
 *   &lt;SchemaBasedProperties&gt;
 *     &lt;LABEL ResId="${adfBundle['model.Bundle']['ENAME_LABEL']}"/&gt;
 *     &lt;DISPLAYWIDTH Value="20"/&gt;
 *     &lt;TOOLTIP Value="#{bindings.tip.inputValue}"/&gt;
 *     &lt;FMT_FORMAT Value="#,##0"/&gt;
 *   &lt;/SchemaBasedProperties&gt;
 * &lt;/Properties&gt;
 * </pre>
 * An element names a hint (case-insensitively, without a "FMT_" prefix; an unknown name is
 * kept as written).  A ResId gives a {@link ResIdProperty}, a Value holding an EL
 * expression a {@link TransientExpression}, any other Value (or the element text) the
 * value itself.
 */
public class SchemaBasedPropertiesUtils
{
  private static final String FORMAT_PREFIX = "FMT_";

  /**
   * A hint whose value is a resource id (a bundle key or an adfBundle expression).
   */
  public static class ResIdProperty
  {
    public Object value;

    public ResIdProperty(Object value)
    {
      this.value = value;
    }
  }

  /**
   * A hint whose value is an EL expression evaluated on every read.
   */
  public static class TransientExpression
  {
    public String expression;

    public TransientExpression(String expression)
    {
      this.expression = expression;
    }
  }

  /**
   * Put the hints of a Properties element into a map.
   *
   * @param properties the Properties element; nothing is put when null
   * @param hints hint name to ResIdProperty, TransientExpression or value
   */
  public static void extractProperties(XmlAnyDefinition properties, Map hints)
  {
    if (properties == null)
    {
      return;
    }
    XmlAnyDefinition schemaBased = properties.getChildDefinition("SchemaBasedProperties");
    if (schemaBased == null)
    {
      schemaBased = properties;
    }

    for (Iterator it = schemaBased.getChildren().iterator(); it.hasNext(); )
    {
      XmlAnyDefinition property = (XmlAnyDefinition) it.next();
      String hintName = getHintName(property.getElementName());

      String resId = property.getAttributeStringValue("ResId");
      if (resId != null)
      {
        hints.put(hintName, new ResIdProperty(resId));
        continue;
      }
      String value = property.getAttributeStringValue("Value");
      if (value == null)
      {
        value = property.getText();
      }
      if (value == null)
      {
        continue;
      }
      if (value.trim().startsWith("#{"))
      {
        hints.put(hintName, new TransientExpression(value.trim()));
      }
      else
      {
        hints.put(hintName, value);
      }
    }
  }

  /**
   * Map an element name to the name of the known hint it stands for.
   */
  private static String getHintName(String elementName)
  {
    int colon = elementName.indexOf(':');
    String name = colon >= 0 ? elementName.substring(colon + 1) : elementName;
    String bare = name.toUpperCase().startsWith(FORMAT_PREFIX) ? name.substring(FORMAT_PREFIX.length()) : name;

    for (Iterator it = Hints.getDefaultsMap().keySet().iterator(); it.hasNext(); )
    {
      String hint = (String) it.next();
      if (hint.equalsIgnoreCase(bare))
      {
        return hint;
      }
    }
    return name;
  }
}
