package oracle.adfmf.container.metadata.skin;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Reads a skin-addition element of the skins metadata file: a style sheet added to the skin
 * named by skin-id.
 * <pre>
 *   &lt;skin-addition&gt;
 *     &lt;skin-id&gt;...&lt;/skin-id&gt; &lt;style-sheet-name&gt;...&lt;/style-sheet-name&gt;
 *   &lt;/skin-addition&gt;
 * </pre>
 */
public class SkinAdditionDefinition extends XmlAnyDefinition
{
  private static final String SKIN_ID = "skin-id";
  private static final String STYLE_SHEET_NAME = "style-sheet-name";

  public SkinAdditionDefinition(XmlAnyDefinition xmlDefNode)
  {
    super(xmlDefNode);
  }

  /**
   * @return the id of the skin the style sheet is added to, or null
   */
  public String getSkinId()
  {
    return SkinDefinitionImpl.getValue(this, SKIN_ID);
  }

  /**
   * @return the added style sheet, or null
   */
  public String getStyleSheetName()
  {
    return SkinDefinitionImpl.getValue(this, STYLE_SHEET_NAME);
  }
}
