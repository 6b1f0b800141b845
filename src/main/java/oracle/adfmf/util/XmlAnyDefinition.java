package oracle.adfmf.util;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.metadata.Node;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.logging.Trace;

import org.kxml2.io.KXmlParser;
import org.ksoap2.serialization.PropertyInfo;
import org.xmlpull.v1.XmlPullParser;

/**
 * Generic, untyped representation of an XML element: its name, namespace,
 * attributes, text and child elements.  The typed metadata definitions wrap
 * an instance of this class (see the copy constructor) and read the values
 * they need through the accessors below.
 * <p>
 * Element and attribute names are kept as written in the document (with their
 * prefix, if any); the namespace of each is resolved from the xmlns declarations
 * in scope.  Lookups by name accept either the name as written or its local part.
 */
public class XmlAnyDefinition
  implements Node
{
  /** Element name as written in the document (prefix included). */
  protected String name;

  /** Namespace URI of the element; null when none is in scope. */
  protected String namespace;

  /** Attributes: PropertyInfo (name, namespace) to value (String). */
  protected Map attributes = new LinkedHashMap();

  /** Child elements (XmlAnyDefinition), in document order. */
  protected List children = new ArrayList();

  /** Text content of the element; null when it holds only white space. */
  protected String text;

  /** Location of the document this element was read from. */
  protected String location;

  protected XmlAnyDefinition()
  {
  }

  /**
   * Create a definition over the same name, attributes, text and children as the given
   * one.  The attribute map and the child list are shared with the copied definition.
   *
   * @param copy the definition to wrap; may be null for an empty definition
   */
  public XmlAnyDefinition(XmlAnyDefinition copy)
  {
    if (copy != null)
    {
      this.name = copy.name;
      this.namespace = copy.namespace;
      this.attributes = copy.attributes;
      this.children = copy.children;
      this.text = copy.text;
      this.location = copy.location;
    }
  }

  /**
   * Create a definition over the name, attributes and text of the given one, taking over
   * its children in document order until the first child that is one of the end tags
   * (matched by name, and by namespace where one is given for that tag).  The children
   * are put straight into the list; addChild is not called for them.
   *
   * @param parent the definition to copy
   * @param endTags names of the elements that end the copied children; may be null
   * @param endTagNamespaces namespaces of the end tags, index-aligned; may be null
   */
  protected XmlAnyDefinition(XmlAnyDefinition parent, String[] endTags, String[] endTagNamespaces)
  {
    if (parent != null)
    {
      this.name = parent.name;
      this.namespace = parent.namespace;
      this.attributes = parent.attributes;
      this.text = parent.text;
      this.location = parent.location;

      this.children = new ArrayList();
      for (Iterator it = parent.children.iterator(); it.hasNext(); )
      {
        XmlAnyDefinition child = (XmlAnyDefinition) it.next();
        if (isEndTag(child, endTags, endTagNamespaces))
        {
          break;
        }
        this.children.add(child);
      }
    }
  }

  private static boolean isEndTag(XmlAnyDefinition child, String[] endTags, String[] endTagNamespaces)
  {
    if (endTags == null)
    {
      return false;
    }
    for (int i = 0; i < endTags.length; i++)
    {
      if (child.isNamed(endTags[i]))
      {
        String ns = (endTagNamespaces != null && i < endTagNamespaces.length) ? endTagNamespaces[i] : null;
        if (Utility.isEmpty(ns) || ns.equals(child.namespace))
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Load an XML document and return its root element.  The location is looked up on the
   * class path first (context class loader), then as a file.
   *
   * @param location class-path resource or file path of the document
   * @param storageKey the kind of storage the document belongs to (used for tracing)
   * @return the root element, or null when the document is not found
   */
  public static XmlAnyDefinition loadXmlFromLocation(String location, String storageKey)
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, XmlAnyDefinition.class, "loadXmlFromLocation",
                "Loading {0} ({1})", new Object[] { location, storageKey });
    }

    InputStream in = Utility.getResourceAsStream(location);
    if (in == null)
    {
      try
      {
        in = Utility.getResourceAsStreamFromDisk(location);
      }
      catch (FileNotFoundException e)
      {
        in = null;
      }
    }
    if (in == null)
    {
      if (Utility.FrameworkLogger.isLoggable(Level.FINE))
      {
        Trace.log(Utility.FrameworkLogger, Level.FINE, XmlAnyDefinition.class, "loadXmlFromLocation",
                  "Not found: {0}", new Object[] { location });
      }
      return null;
    }

    try
    {
      return loadXmlFromStream(in, location);
    }
    finally
    {
      Utility.closeSilently(in);
    }
  }

  /**
   * Parse an XML document from a stream.  The stream is not closed.
   *
   * @param in the document
   * @param location the location recorded on every element (may be null)
   * @return the root element
   * @throws AdfException when the document cannot be read or parsed
   */
  public static XmlAnyDefinition loadXmlFromStream(InputStream in, String location)
  {
    try
    {
      XmlPullParser parser = new KXmlParser();
      parser.setInput(in, null);

      int event = parser.next();
      while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT)
      {
        event = parser.next();
      }
      if (event == XmlPullParser.END_DOCUMENT)
      {
        return null;
      }
      return parseElement(parser, location, new HashMap());
    }
    catch (AdfException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new AdfException(e, "ERROR");
    }
  }

  /**
   * Read the element at the current START_TAG (and everything within it) up to its END_TAG.
   *
   * @param prefixes namespace prefix to URI in scope at the parent ("" for the default one)
   */
  private static XmlAnyDefinition parseElement(XmlPullParser parser, String location, Map prefixes)
    throws Exception
  {
    XmlAnyDefinition def = new XmlAnyDefinition();
    def.name = parser.getName();
    def.location = location;

    // namespace declarations of this element
    Map scope = prefixes;
    int count = parser.getAttributeCount();
    for (int i = 0; i < count; i++)
    {
      String attName = parser.getAttributeName(i);
      if ("xmlns".equals(attName) || attName.startsWith("xmlns:"))
      {
        if (scope == prefixes)
        {
          scope = new HashMap(prefixes);
        }
        scope.put("xmlns".equals(attName) ? "" : attName.substring(6), parser.getAttributeValue(i));
      }
    }

    def.namespace = (String) scope.get(prefixOf(def.name));
    for (int i = 0; i < count; i++)
    {
      String attName = parser.getAttributeName(i);
      PropertyInfo info = new PropertyInfo();
      info.name = attName;
      String prefix = prefixOf(attName);
      info.namespace = prefix.length() == 0 ? null : (String) scope.get(prefix);
      info.type = String.class;
      def.attributes.put(info, parser.getAttributeValue(i));
    }

    StringBuffer text = null;
    int event = parser.next();
    while (event != XmlPullParser.END_TAG)
    {
      switch (event)
      {
        case XmlPullParser.START_TAG:
          def.addChild(parseElement(parser, location, scope));
          break;
        case XmlPullParser.TEXT:
        case XmlPullParser.ENTITY_REF:
        case XmlPullParser.CDSECT:
          if (text == null)
          {
            text = new StringBuffer();
          }
          text.append(parser.getText());
          break;
        case XmlPullParser.END_DOCUMENT:
          throw new IllegalStateException("Unexpected end of document in element " + def.name);
        default:
          break;
      }
      event = parser.next();
    }

    if (text != null && text.toString().trim().length() > 0)
    {
      def.text = text.toString();
    }
    return def;
  }

  private static String prefixOf(String qname)
  {
    int idx = qname.indexOf(':');
    return idx > 0 ? qname.substring(0, idx) : "";
  }

  private static String localPartOf(String qname)
  {
    int idx = qname.indexOf(':');
    return idx >= 0 ? qname.substring(idx + 1) : qname;
  }

  /**
   * Does this element carry the given name (as written, or as local part)?
   */
  private boolean isNamed(String elementName)
  {
    return this.name != null && elementName != null &&
           (this.name.equals(elementName) || localPartOf(this.name).equals(elementName));
  }

  /**
   * Visit this element, then its children.
   *
   * @param visitor the visitor
   */
  public void accept(Visitor visitor)
  {
    visitor.visit(this);
    for (Iterator it = children.iterator(); it.hasNext(); )
    {
      ((XmlAnyDefinition) it.next()).accept(visitor);
    }
  }

  /**
   * @return the element name as written in the document
   */
  public String getElementName()
  {
    return name;
  }

  /**
   * @return the namespace URI of the element, or null
   */
  public String getNamespace()
  {
    return namespace;
  }

  /**
   * @return the text content of the element, or null when it has none
   */
  public String getText()
  {
    return text;
  }

  /**
   * @return the attributes: PropertyInfo (name, namespace) to value; the live map
   */
  public Map getAttributes()
  {
    return attributes;
  }

  /**
   * @return the child elements (XmlAnyDefinition), never null
   */
  public List getChildren()
  {
    return children;
  }

  /**
   * Add a child element at the end of the child list.
   *
   * @param child the child
   */
  protected void addChild(XmlAnyDefinition child)
  {
    children.add(child);
  }

  /**
   * @param elementName the child element name
   * @return the first child of that name, or null
   */
  public XmlAnyDefinition getChildDefinition(String elementName)
  {
    for (Iterator it = children.iterator(); it.hasNext(); )
    {
      XmlAnyDefinition child = (XmlAnyDefinition) it.next();
      if (child.isNamed(elementName))
      {
        return child;
      }
    }
    return null;
  }

  /**
   * @param elementName the child element name
   * @param attrName the attribute name
   * @param attrValue the attribute value
   * @return the first child of that name whose attribute has that value, or null
   */
  public XmlAnyDefinition getChildDefinition(String elementName, String attrName, String attrValue)
  {
    for (Iterator it = children.iterator(); it.hasNext(); )
    {
      XmlAnyDefinition child = (XmlAnyDefinition) it.next();
      if (child.isNamed(elementName) && child.hasAttributeValue(attrName, attrValue))
      {
        return child;
      }
    }
    return null;
  }

  /**
   * @param elementName the child element name
   * @return the children of that name, in document order; an empty list if none
   */
  public List getChildDefinitions(String elementName)
  {
    List result = new ArrayList();
    for (Iterator it = children.iterator(); it.hasNext(); )
    {
      XmlAnyDefinition child = (XmlAnyDefinition) it.next();
      if (child.isNamed(elementName))
      {
        result.add(child);
      }
    }
    return result;
  }

  /**
   * @param elementName the child element name
   * @param attrName the attribute name
   * @param attrValue the attribute value
   * @return the children of that name whose attribute has that value; an empty list if none
   */
  public List getChildDefinitions(String elementName, String attrName, String attrValue)
  {
    List result = new ArrayList();
    for (Iterator it = children.iterator(); it.hasNext(); )
    {
      XmlAnyDefinition child = (XmlAnyDefinition) it.next();
      if (child.isNamed(elementName) && child.hasAttributeValue(attrName, attrValue))
      {
        result.add(child);
      }
    }
    return result;
  }

  private boolean hasAttributeValue(String attrName, String attrValue)
  {
    Object value = getAttributeValue(attrName);
    return value == null ? attrValue == null : value.toString().equals(attrValue);
  }

  /**
   * Find the key of an attribute in the attribute map.
   *
   * @param attrName the attribute name (as written, or its local part)
   * @return the key, or null when the element has no such attribute
   */
  protected PropertyInfo getAttributeDetailInformation(String attrName)
  {
    if (attrName == null)
    {
      return null;
    }
    PropertyInfo byLocalName = null;
    for (Iterator it = attributes.keySet().iterator(); it.hasNext(); )
    {
      PropertyInfo info = (PropertyInfo) it.next();
      if (attrName.equals(info.name))
      {
        return info;
      }
      if (byLocalName == null && info.name != null && attrName.equals(localPartOf(info.name)))
      {
        byLocalName = info;
      }
    }
    return byLocalName;
  }

  /**
   * @param attrName the attribute name
   * @return the attribute value, or null when the attribute is not set
   */
  public Object getAttributeValue(String attrName)
  {
    PropertyInfo info = getAttributeDetailInformation(attrName);
    return info != null ? attributes.get(info) : null;
  }

  /**
   * @param attrName the attribute name
   * @return the attribute value as a string, or null when the attribute is not set
   */
  public String getAttributeStringValue(String attrName)
  {
    Object value = getAttributeValue(attrName);
    return value != null ? value.toString() : null;
  }

  /**
   * @param attrName the attribute name
   * @param defaultValue the value when the attribute is not set
   * @return the attribute value as a string
   */
  public String getAttributeStringValue(String attrName, String defaultValue)
  {
    String value = getAttributeStringValue(attrName);
    return value != null ? value : defaultValue;
  }

  /**
   * @param attrName the attribute name
   * @return the attribute value as a boolean; false when not set
   */
  public boolean getAttributeBooleanValue(String attrName)
  {
    return getAttributeBooleanValue(attrName, false);
  }

  /**
   * @param attrName the attribute name
   * @param defaultValue the value when the attribute is not set or empty
   * @return the attribute value as a boolean
   */
  public boolean getAttributeBooleanValue(String attrName, boolean defaultValue)
  {
    return Utility.stringToBool(getAttributeStringValue(attrName), defaultValue);
  }

  /**
   * @param attrName the attribute name
   * @return the attribute value as an int
   * @throws AdfException (ADF-MF-10054) when the attribute is not set
   */
  public int getAttributeIntegerValue(String attrName)
  {
    String value = getAttributeStringValue(attrName);
    if (value == null)
    {
      throw new AdfException("ERROR", "oracle.adfmf.resource.SharedErrorBundle", "ADF-MF-10054",
                             new Object[] { attrName });
    }
    return Integer.parseInt(value.trim(), 10);
  }

  /**
   * @param attrName the attribute name
   * @param defaultValue the value when the attribute is not set or empty
   * @return the attribute value as an int
   */
  public int getAttributeIntegerValue(String attrName, int defaultValue)
  {
    String value = getAttributeStringValue(attrName);
    if (Utility.isEmpty(value))
    {
      return defaultValue;
    }
    return Integer.parseInt(value.trim(), 10);
  }

  public String toString()
  {
    return "<" + name + (location != null ? "> in " + location : ">");
  }
}
