package oracle.adfmf.container.metadata.skin;

import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Reads a skin element of the skins metadata file:
 * <pre>
 *   &lt;skin&gt;
 *     &lt;id&gt;...&lt;/id&gt; &lt;family&gt;...&lt;/family&gt; &lt;extends&gt;...&lt;/extends&gt;
 *     &lt;style-sheet-name&gt;...&lt;/style-sheet-name&gt;
 *     &lt;version&gt; &lt;name&gt;...&lt;/name&gt; &lt;default&gt;true&lt;/default&gt; &lt;/version&gt;
 *   &lt;/skin&gt;
 * </pre>
 * Values are trimmed; a missing or empty element gives null.
 */
public class SkinDefinitionImpl extends XmlAnyDefinition implements SkinDefinition
{
  private static final String ID = "id";
  private static final String FAMILY = "family";
  private static final String EXTENDS = "extends";
  private static final String STYLE_SHEET_NAME = "style-sheet-name";
  private static final String VERSION = "version";
  private static final String VERSION_NAME = "name";
  private static final String VERSION_DEFAULT = "default";

  public SkinDefinitionImpl(XmlAnyDefinition xmlDefNode)
  {
    super(xmlDefNode);
  }

  public String getId()
  {
    return getValue(this, ID);
  }

  public String getVersion()
  {
    return getValue(getChildDefinition(VERSION), VERSION_NAME);
  }

  public String getFamily()
  {
    return getValue(this, FAMILY);
  }

  public String getExtends()
  {
    return getValue(this, EXTENDS);
  }

  public String getStyleSheetName()
  {
    return getValue(this, STYLE_SHEET_NAME);
  }

  /**
   * Only the text "true" (ignoring case) of version/default makes the version the default.
   */
  public boolean isDefaultVersion()
  {
    return "true".equalsIgnoreCase(getValue(getChildDefinition(VERSION), VERSION_DEFAULT));
  }

  /**
   * Returns the trimmed text of a child element, or null when the parent or the child is missing
   * or the text is empty.
   */
  static String getValue(XmlAnyDefinition parent, String childName)
  {
    String value = EmbeddedUtility.getChildNodeTextValue(parent, childName);
    if (value != null)
    {
      value = value.trim();
    }
    return Utility.isEmpty(value) ? null : value;
  }
}
