/*
 * Turns a REST response, whether XML, JSON or ADFbc REST, into a tree of generic typed objects
 * that follow a bean's metadata definition. The static create picks the ADFbc subclass or this
 * class, and the constructor calls load when a response node is given. load builds a map from
 * attribute name to Java class, then reads the node's attributes, its child elements and finally
 * its own text. Each matched child element becomes either a converted leaf value or a nested
 * RestGenericType built recursively by create. Names that the metadata does not describe are
 * dropped, unless the static validation flag is set, in which case they raise an AdfException.
 */
package oracle.adfmf.dc.ws.rest;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.framework.AdfmfConfigProperties;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.metadata.bean.AccessorAttributeDefinition;
import oracle.adfmf.metadata.bean.AttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.util.AttributeInfo;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.GenericVirtualType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RestGenericType extends GenericVirtualType implements
    KvmSerializable {

  // Keyword representing node value in XML doc. i.e. <nodeName>nodeText</nodeName>
  public static final String NODE_VALUE_TEXT_TAG = "_text";

  //Generic Type Validation flag
  private static boolean s_genericTypeConversionValidated = AdfmfConfigProperties.isGenericTypeConversionValidated();

  /**
   * Bean metadata used while loading this node; getDefinition returns it.
   */
  protected JavaBeanDefinition m_jbd = null;
  /**
   * Non-null only for ADFbc REST nodes; create passes it on to nested ADFbc children, and plain
   * REST children always get null.
   */
  protected ADFbcRestInvoker m_invoker;

  /**
   * Picks the subclass from the wrapper rather than from the metadata; for a plain REST node the
   * invoker is dropped.
   */
  public static RestGenericType create(ADFbcRestInvoker invoker, String nameSpace,
                                       String name,
                                       RestResponseWrapper value,
                                       JavaBeanDefinition jbd) {
    if (value.isADFbcRest())
      return new ADFbcRestGenericType(invoker, nameSpace, name, value, jbd);
    else
      return new RestGenericType(nameSpace, name, value, jbd);
  }

  public RestGenericType(String nameSpace, String name) {
    super(nameSpace, name);
  }

  /**
   * Copies attribute data from the source; the bean definition is carried over only when the
   * source is itself a RestGenericType, and the invoker is never copied.
   */
  public RestGenericType(GenericVirtualType gvt) {
    copy(gvt, true);
    if (gvt instanceof RestGenericType) {
      m_jbd = ((RestGenericType)gvt).m_jbd;
    }
  }

  public RestGenericType(String nameSpace, String name,
                         RestResponseWrapper node,
                         JavaBeanDefinition jbd) {
    this(null, nameSpace, name, node, jbd);
  }

  /**
   * m_jbd and m_invoker are set before load because loadChildren hands m_invoker to nested ADFbc
   * children; a null node leaves the type empty.
   */
  protected RestGenericType(ADFbcRestInvoker invoker, String nameSpace,
                            String name,
                            RestResponseWrapper node,
                            JavaBeanDefinition jbd) {
    this(nameSpace, name);
    m_jbd = jbd;
    m_invoker = invoker;
    if (node != null)
      load(node, jbd);
  }

  public static XmlAnyDefinition getChildDefinition(JavaBeanDefinition jbd,
                                                    String xpath) {
    return getChildDefinition(jbd, xpath, false);
  }

  /**
   * Looks the name up both as a plain attribute and as a child accessor, and the flag decides
   * which one wins. For example, a name defined as both returns the attribute by default and the
   * accessor when the flag is true.
   */
  public static XmlAnyDefinition getChildDefinition(JavaBeanDefinition jbd,
                                                    String xpath,
                                                    boolean hasChildrenOverAttributes) {
    if (jbd == null)
      return null;
    if (hasChildrenOverAttributes) {
      AccessorAttributeDefinition child =
        jbd.getAccessorAttributeDefinition(xpath);
      if (child != null) {
        return child;
      } else {
        //This is the case where we didn't find obj as child
        // Also check for attribute
        return jbd.getAttributeDefinition(xpath);
      }
    } else {
      //This is the case where we didn't find obj as attribute
      // Also check for child
      AttributeDefinition attr = jbd.getAttributeDefinition(xpath);
      if (attr != null) {
        return attr;
      } else {
        return jbd.getAccessorAttributeDefinition(xpath);
      }
    }
  }

  /**
   * Attribute definitions keep the namespace under Properties/CustomProperties, while other
   * definitions keep it directly under Properties; either missing level yields null.
   */
  public static String getTargetNamespace(XmlAnyDefinition def) {
    if (def == null) {
      return null;
    }
    XmlAnyDefinition attrCPs = def.getChildDefinition("Properties");
    if (attrCPs == null) {
      return null;
    }
    if (def instanceof AttributeDefinition) {
      attrCPs = attrCPs.getChildDefinition("CustomProperties");
      if (attrCPs == null) {
        return null;
      }
    }
    // Get the target namespace for this node
    XmlAnyDefinition targetNamespaceDef =
      attrCPs.getChildDefinition("Property", "Name", "targetnamespace");
    // The property name is matched in all-lowercase first, then in camel case.
    if (targetNamespaceDef == null) {
      targetNamespaceDef =
          attrCPs.getChildDefinition("Property", "Name", "targetNamespace");
    }
    if (targetNamespaceDef == null) {
      return null;
    }

    return (String)targetNamespaceDef.getAttributeValue("Value");
  }

  /**
   * The class map must exist before any attribute is defined, because each leaf conversion looks
   * up its target class in it.
   */
  protected void load(RestResponseWrapper node, JavaBeanDefinition jbd) {
    Map classMap = createAttributeClassMap(jbd);
    loadAttributes(node, jbd, classMap);
    loadChildren(node, jbd, classMap);

    // get pure text contents of node. <nodeName>nodeText</nodeName>
    String nodeText = node.getText();
    // Text content is stored under the _text key only when the metadata defines that key;
    // otherwise it is discarded.
    if (!Utility.isEmpty(nodeText)) {
      XmlAnyDefinition nodeTextDef = getChildDefinition(jbd, NODE_VALUE_TEXT_TAG);
      if (null != nodeTextDef) {
        String namespace = getTargetNamespace(nodeTextDef);
        defineAttributeForAttributeDefinition(namespace, NODE_VALUE_TEXT_TAG,
                               nodeText, classMap);
      }
    }
  }

  protected void loadAttributes(RestResponseWrapper node,
                                JavaBeanDefinition jbd, Map classMap) {
    Set keys = node.getAttributeNames();
    if (null != keys && keys.size() > 0) {
      Iterator attrKeyIterator = keys.iterator();
      // Keys can be ksoap PropertyInfo objects or plain strings; any other key type leaves the
      // name null and is skipped.
      while ((null != attrKeyIterator) && (attrKeyIterator.hasNext())) {
        Object attrKeyObj = attrKeyIterator.next();//get key object
        String attrKeyName = null;
        if (attrKeyObj instanceof PropertyInfo) {
          //get attribute name in key object
          attrKeyName = ((PropertyInfo)attrKeyObj).name;
        } else if (attrKeyObj instanceof String) {
          //get attribute name in key object
          attrKeyName = (String)attrKeyObj;
        }
        // handle an invalid attribute in response
        if (null == attrKeyName || attrKeyName.startsWith("xmlns:")) {
          continue;
        }
        // handle a attribute in repsonse
        String normalizeAttrKey = Utility.normalizeString(attrKeyName);
        XmlAnyDefinition attrDef = getChildDefinition(jbd, normalizeAttrKey);
        String namespace = getTargetNamespace(attrDef);
        String attrName = normalizeAttrKey;
        // An attribute name that resolves to an accessor, or to nothing, is handled as unknown.
        if (attrDef instanceof AttributeDefinition) {
          //value of this attribute
          String value =
            (String)node.getAttributeValue(attrName);
          defineAttributeForAttributeDefinition(namespace, attrName, value, classMap);
        } else {
          //Unmapped attribute: skipped, unless generic type conversion is validated
          handleUnknownAttribute(attrName, node);
        }
      }
    }
  }

  /**
   * With validation off, an unknown attribute is simply ignored; with it on, the failure is logged
   * at SEVERE (when enabled) and then thrown.
   */
  protected void handleUnknownAttribute(String attrName, RestResponseWrapper response) {
    if (s_genericTypeConversionValidated) {
      String parentElementName = response.getElementName();

      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
        log(Level.SEVERE, "loadAttributes",
                    "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11153", new Object[] { attrName, parentElementName });
      }
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11153", new Object[] { attrName, parentElementName });
    }
  }

  protected void loadChildren(RestResponseWrapper node,
                              JavaBeanDefinition jbd, Map classMap) {
    List children = node.getChildren();
    int childrenLength = children.size();

    for (int i = 0; i < childrenLength; i++) {
      String childName = "";
      RestResponseWrapper childNode =
        (RestResponseWrapper)children.get(i);
      childName = Utility.normalizeString(childNode.getElementName());
      XmlAnyDefinition childDefn = getChildDefinition(jbd, childName);
      String childNs = getTargetNamespace(childDefn);
      // A child defined as a plain attribute is stored only if it has no element children of its
      // own; a non-leaf child in that slot is silently dropped.
      if (childDefn instanceof AttributeDefinition) {
        List innerChildren = childNode.getChildren();

        //Only a leaf node is defined as an attribute
        if ((innerChildren == null) || (innerChildren.size() < 1)) {
          defineAttributeForAttributeDefinition(childNs, childName,
                                 childNode.getText(), classMap);
        }
      } else if (childDefn instanceof AccessorAttributeDefinition) {
        AccessorAttributeDefinition aad =
          (AccessorAttributeDefinition)childDefn;
        // The nested type's metadata comes from the accessor's bean class name in the framework
        // cache.
        JavaBeanDefinition jbdDef =
          MetaDataFrameworkManager.getInstance().getJavaBeanDefinitionByName(aad.getBeanClass());
        if (childNode.isADFbcRest()) {
          //ADFbcREST -- Behavior differs for ADFbcRest and other
          //List items are represented by wrapper each item with child nodes a named
          // RestGenericTypes and is added as a simple attribute
          // And SingleItem is represented as a single list item (multiple nodes) with one RestGenericType
          // added as attribute
          List innerChildren = childNode.getChildren();

          if (innerChildren != null) {
            // Each inner node becomes its own nested type, and every one of them is defined under
            // the same childName and namespace, so a list of three items defines three attributes
            // with that name.
            for (Iterator j = innerChildren.iterator(); j.hasNext(); ) {
              RestResponseWrapper tempNode =
                (RestResponseWrapper)j.next();
              RestGenericType childType =
                create(m_invoker, childNs, childName, tempNode,
                       jbdDef);
              defineAttribute(childNs, childName,
                              childType.getClass(), childType);
            }
          }
        } else {
          //Child, normal REST service
          RestGenericType childType =
            create(null, childNs, childName, childNode, jbdDef);
          defineAttribute(childNs, childName, childType.getClass(),
                          childType);
        }
      } else {
        handleUnknownChild(childName, node, jbd, childNode);
      }
    }
  }

  /**
   * Same validation behaviour as handleUnknownAttribute, but it reports the unknown child element
   * name together with the parent element's name.
   */
  protected void handleUnknownChild(String newElement,
                                    RestResponseWrapper currentNode,
                                    JavaBeanDefinition jbd,
                                    RestResponseWrapper node) {
    if (s_genericTypeConversionValidated) {
      String parentElementName = currentNode.getElementName();

      if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
        log(Level.SEVERE, "load",
                    "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11152", new Object[] { newElement, parentElementName });
      }
      throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11152", new Object[] { newElement, parentElementName });
    }
  }

  private void defineAttributeForAttributeDefinition(String nameSpace, String attributeKey, String attributeValue, Map classMap) {
    // The class is null when the name has no attribute definition; when conversion gives null, the
    // declared class is still recorded with a null value, so the attribute keeps its type.
    Class typedClass = (Class)classMap.get(attributeKey);
    Object converted = EmbeddedUtility.convert(attributeValue, typedClass);
    defineAttribute(nameSpace, attributeKey, (converted == null ? typedClass : converted.getClass()), converted);
  }

  // Create each attribute type info from meta data
  private Map createAttributeClassMap(JavaBeanDefinition jbd) {
    // Keyed by name only, so two definitions with the same name in different namespaces share one
    // entry, and the later one overwrites the earlier.
    Map attributeClassMap = new HashMap();
    for (Iterator iterator = jbd.getAttributeDefinitions().iterator();
         iterator.hasNext(); ) {
      XmlAnyDefinition xmlAnyDefintion =
        (XmlAnyDefinition)iterator.next();
      AttributeDefinition attributeDefinition =
        new AttributeDefinition(xmlAnyDefintion);
      // class info keyed by attribute name for lookup in defineAttributeForAttributeDefinition()
      // Target Namespace is not used for key
      attributeClassMap.put(attributeDefinition.getName(),
                            JavaBeanDefinition.type2Class(attributeDefinition.getType()));
    }
    return attributeClassMap;
  }

  @Override
  public void getPropertyInfo(int index, Hashtable properties,
                              PropertyInfo info) {

    // An out-of-range index leaves info unchanged instead of throwing.
    if (index >= 0 && index < getAttributeInfoCount()) {
      AttributeInfo ai =
        (AttributeInfo)attributeInfo.get(index);

      info.namespace = ai.namespace;
      info.name = ai.name;
      info.type = ai.type;
    }
  }

  /**
   * ksoap property indexes map directly to attribute positions in the generic type.
   */
  @Override
  public Object getProperty(int index) {
    Object result = null;

    result = getAttribute(index);

    return result;
  }

  @Override
  public int getPropertyCount() {
    return getAttributeCount();
  }

  @Override
  public void setProperty(int index, Object value) {
    setAttribute(index, value);
  }

 
  /**
   * Returns null here, so no URL override comes from this class.
   */
  public String getOverridingUrl() {
    return null;
  }

  public JavaBeanDefinition getDefinition() {
    return m_jbd;
  }


}
