package oracle.adfmf.metadata;

import java.util.Iterator;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The attribute definitions (with their UI hints) of a bean, read from an XML document
 * named after the bean class:
 * <pre>
 * &lt;JavaBean ...&gt;
 *   &lt;Attribute Name="ename" IsUpdateable="false"&gt;
 *     &lt;Properties&gt;&lt;SchemaBasedProperties&gt;&lt;LABEL ResId=".."/&gt;&lt;/SchemaBasedProperties&gt;&lt;/Properties&gt;
 *   &lt;/Attribute&gt;
 * &lt;/JavaBean&gt;
 * </pre>
 */
public class PersdefDefinition
  extends XmlAnyDefinition
{
  /** Folder (on the class path) of the personalization documents. */
  private static final String PERSDEF_FOLDER = "persdef/";

  public PersdefDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * Load the document of a class: "persdef/a/b/C.xml" for class a.b.C, else the bean
   * definition "a/b/C.xml".
   *
   * @param className the fully qualified class name
   * @return the definition, or null when there is no document
   */
  public static PersdefDefinition loadPersdefFromClassname(String className)
  {
    String path = className.replace('.', '/') + ".xml";
    XmlAnyDefinition xml = XmlAnyDefinition.loadXmlFromLocation(PERSDEF_FOLDER + path, "persdef");
    if (xml == null)
    {
      xml = XmlAnyDefinition.loadXmlFromLocation(path, "persdef");
    }
    return xml != null ? new PersdefDefinition(xml) : null;
  }

  /**
   * @param name the attribute name
   * @return the Attribute element of that Name (or name), or null
   */
  public XmlAnyDefinition getPDefAttributeByName(String name)
  {
    for (Iterator it = getChildDefinitions("Attribute").iterator(); it.hasNext(); )
    {
      XmlAnyDefinition attribute = (XmlAnyDefinition) it.next();
      Object attrName = attribute.getAttributeValue("Name");
      if (attrName == null)
      {
        attrName = attribute.getAttributeValue("name");
      }
      if (name.equals(attrName))
      {
        return attribute;
      }
    }
    return null;
  }
}
