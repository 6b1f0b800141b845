package oracle.adfmf.metadata.bean.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adfmf.Constants;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

import org.ksoap2.serialization.PropertyInfo;

/**
 * Represents a given XML Schema document as a container of all XmlAnyDefinition &
 * SchemaAny instances, as read from the XML document.  This class does some
 * additional processing logic beyond a normal XmlAnyDefinition object.
 */
public class SchemaAny extends XmlAnyDefinition {
    // xml namespace definitions.  Maps prefix to the namespace value.
    private Map xmlns = new HashMap();
    // the target namespace associated with this schema fragment
    private String targetNamespace;
    // the prefix of the current schema any element
    private String prefix;    
    // the local name of the current schema any element
    private String localName;
    // namespace to use for the current any element
    private String currentNamespace;
    // always stores a pointer back to the SchemaAny that represents
    // the "root" document of this schema any structure.
    private transient SchemaAny documentAny;
    // the parent object
    private SchemaAny parentAny;
    
    /**
     * Standard constructor 
     * @param any
     */
    public SchemaAny(XmlAnyDefinition any) {
        super(any);
        // Must be set before convertAttributes, which uses documentAny != this to keep the root
        // from inheriting a parent namespace.
        documentAny = this;
        // Attributes go first: convertChildren passes targetNamespace down, and each child reads
        // this node's currentNamespace.
        convertAttributes();
        convertChildren();
    }

    /**
     * Locates all xsd:import and xsd:include elements anywhere in the
     * provided SchemaAny definition tree.
     * 
     * @param any
     * @param ret
     */
    public static void findImportsAndIncludes(SchemaAny any, List ret) {
        if (any == null) return;
        // Only direct children are matched here (recursive false); the loop below descends, so
        // every level of the tree is searched once.
        ret.addAll(getSchemaChildren(any, Constants.SCHEMA_NS_LIST, "import", null, null, false, false, false));
        ret.addAll(getSchemaChildren(any, Constants.SCHEMA_NS_LIST, "include", null, null, false, false, false));
        // process all child nodes of this definition.
        for (SchemaAny child : (List<SchemaAny>) any.getChildren()) {
            findImportsAndIncludes(child, ret);
        }
    }

    /**
     * If the target is a relative reference, the passed in base
     * URL is used to create an absolute URL.  If the target is absolute,
     * it is just returned.  Returns null if the target is relative
     * but the base is null.
     * 
     * @param baseUrl
     * @param target
     * @return
     */
    public static String fixupLocation(String baseUrl, String target) {
        // presume HTTP(S) is running on some remote server.  Just use as is.
        String lowerUrl = target.toLowerCase();
        // If we're dealing with a valid URL or HTTP, just return the URL as is.
        if (lowerUrl.startsWith("http://") ||
                lowerUrl.startsWith("https://") ||
                lowerUrl.startsWith("file://")) {
            // The scheme check ignores case. A null target fails with a NullPointerException
            // before baseUrl is looked at.
            return target;
        }
        // if the target path is an absolute file path, just return the target.
        if (new File(target).isAbsolute()) {
            return target;
        }
        // if the base is null, any resolution is impossible, so return null.
        if (baseUrl == null) return null;
        String lowerBase = baseUrl.toLowerCase();
        if (lowerBase.startsWith("http://") ||
                lowerBase.startsWith("https://") ||
                lowerBase.startsWith("file://")) {
            int slash = baseUrl.lastIndexOf('/');
            if (slash < baseUrl.indexOf("//") + 2) {
                return baseUrl + "/" + target;
            }
            return baseUrl.substring(0, slash + 1) + target;
        }
        // else resolve the relative path against the directory of the base location.
        File rstr = new File(baseUrl);
        // Resolves against the base's directory. For example, base "/data/a/main.xsd" and target
        // "types.xsd" give "/data/a/types.xsd". A base with no parent, such as "main.xsd", yields
        // just the target.
        rstr = new File(rstr.getParent(), target);
        return rstr.toString();
    }
    
    /**
     * Drive the locating of xsd:import or xsd:include elements anywhere in this
     * document tree and read those external files into the cache so they don't
     * have to be separately read and processed later.
     * 
     * @param xsd
     */
    private static void processXsdImports(SchemaAny xsd) {
        List imports = new ArrayList();
        findImportsAndIncludes(xsd, imports);
        for (SchemaAny any : (List<SchemaAny>) imports) {
            String location = (String)any.getAttributeValue("schemaLocation");
            if (location == null) continue;
            // Every location is resolved against the root document's location, even for imports
            // found deep in the tree.
            location = fixupLocation(xsd.documentAny.location, location);
            // read the schema into the cache
            SchemaAnyCache.getInstance().fetch(location, "schema");
        }        
    }
    
    /**
     * Used to locate a given node in the xsd document.
     * 
     * @param xsd  Any element of the xsd document
     * @param name Local name of the element to locate.
     * @return
     */
    public static List getSchemaChildren(SchemaAny xsd, List ns, String name, String att, String val, boolean attNS, boolean stopAtFirstEntry, boolean recursive) {
        List ret = new ArrayList();
        // A child must have a resolved namespace whose lower-cased form is in ns, so entries in ns
        // must be lower case to match.
        for (SchemaAny any : (List<SchemaAny>)xsd.getChildDefinitions(name)) {
            String prefix = any.getCurrentNamespace();
            if (Utility.isEmpty(prefix) || !ns.contains(prefix.toLowerCase())) continue;
            // With no attribute name, matching is by element name only and val is ignored.
            if (att == null) {
                ret.add(any);
                if (stopAtFirstEntry) {
                    return ret;
                }
                continue;
            }
            String v2 = (String) any.getAttributeValue(att);
            // With an attribute name but a null val, no element at this level is added.
            if (val != null) {
                if (attNS) {
                    String tNS = any.getTargetNamespace();
                    // Builds a qualified value, for example target namespace "urn:x" and attribute
                    // "Foo" give "{urn:x}Foo", then compares it ignoring case.
                    v2 = '{' + tNS + '}' + v2;
                }
                if (val.equalsIgnoreCase(v2)) {
                    ret.add(any);
                    if (stopAtFirstEntry) return ret;
                }
            }
        }
        // Direct children are checked before descendants. With stopAtFirstEntry, the search stops
        // at the first child subtree that yields a match.
        if (recursive) {
            for (SchemaAny root : (List<SchemaAny>)xsd.getChildren()) {
                List temp = getSchemaChildren(root, ns, name, att, val, attNS, stopAtFirstEntry, recursive);
                ret.addAll(temp);
                if (stopAtFirstEntry && temp.size() > 0) {
                    break;
                }
            }
        }
        return ret;
    }
    
    /**
     * Constructor for a child element within a document.
     * 
     * @param root
     * @param parent
     * @param child
     * @param namespace
     */
    private SchemaAny(SchemaAny root, SchemaAny parent, XmlAnyDefinition child, String namespace) {
        super(child);
        // All nodes share the root as documentAny. namespace is the parent's targetNamespace, so
        // only the root reads the targetNamespace attribute.
        this.documentAny = root;
        this.parentAny = parent;
        convertAttributes(namespace);
        convertChildren();
    }

    /**
     * Converts some of the attribute data and other non-attribute data into
     * internal attributes for quick reuse
     */
    private void convertAttributes() {
        convertAttributes((String) getAttributeValue("targetNamespace"));
    }
    
    private void convertAttributes(String namespace) {
        this.targetNamespace = namespace;
        // break the object name down here.
        String[] nameset = breakupName(this.name);
        // From here on, name holds only the local part; the prefix is kept separately.
        this.name = nameset[1];
        this.prefix = nameset[0];
        this.localName = nameset[1];
        
        // build the lookup map of xmlns => namespace.  This is used to quickly/easily
        // locate any other namespaces that may apply to this schema any fragment
        for (PropertyInfo att : (Set<PropertyInfo>)attributes.keySet()) {
            // "xmlns:tns" gives the key "tns". A bare "xmlns" has no prefix after breakupName, so
            // it is skipped here and read as the default namespace below.
            String[] atts = breakupName(att.name);
            if (Utility.isEmpty(atts[0])) {
                // attributes without a prefix are not namespace declarations
                continue;   
            }
            if ("xmlns".equalsIgnoreCase(atts[0])) {
                // we have a namespace declaration
                xmlns.put(atts[1], attributes.get(att));
            }
        }
        
        // The local prefix shadows the field but holds the same value.
        String prefix = getPrefix();
        namespace = null;
        // if we have a prefix, then lookup the namespace by the prefix.
        // Otherwise use the default xmlns attribute, falling back to the
        // parent's namespace for child nodes.
        if (Utility.isEmpty(prefix)) {
            namespace = (String) this.getAttributeValue("xmlns");
            // A child without a prefix or a default xmlns takes its parent's current namespace;
            // the root never inherits.
            if (documentAny != this && Utility.isEmpty(namespace) && parentAny != null) {
                namespace = parentAny.currentNamespace;
            }
        }
        else {
            namespace = getNamespace(prefix);
        }
        this.currentNamespace = namespace;        
    }
    
    /**
     * Converts the children declarations within this object
     */
    private void convertChildren() {
        // Each wrapper converts its own subtree in its constructor, so building the root converts
        // the whole tree.
        List newChildren = new ArrayList(children.size());
        // convert the children
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            newChildren.add(new SchemaAny(this.documentAny, this, (XmlAnyDefinition) iterator.next(), targetNamespace));
        }
        this.children = newChildren;        
    }
    
    public String getTargetNamespace() {
        return targetNamespace;
    }

    /**
     * The nearest declaration wins: this node's own xmlns entries first, then each ancestor in
     * turn. Returns null if no node declares the prefix.
     */
    public String getNamespace(String prefix) {
        String ret = (String)xmlns.get(prefix);
        if (ret == null && parentAny != null) {
            ret = parentAny.getNamespace(prefix);
        }
        return ret;
    }
    
    public String getCurrentNamespace() {
        return currentNamespace;
    }

    public String getPrefix() {
        return prefix;
    }   
    
    public String getLocalName() {
        return localName;
    }
    
    public static String[] breakupName(String name) {
        String prefix = null;
        String local = name;
        // look for any namespace prefix markers
        if (Utility.isNotEmpty(name)) {
            int idx = name.indexOf(':');
            // Splits at the first colon only. "xs:element" gives ["xs","element"], "element" gives
            // [null,"element"], "xs:" stays [null,"xs:"], ":a" gives ["","a"], and a null or empty
            // name gives [null,name].
            if (idx >= 0 && idx + 1 < name.length()) {
                // we found a prefix piece.  break out the prefix from the local
                prefix = name.substring(0, idx);
                local = name.substring(idx + 1);
            }
        }
        String[] ret = new String[2];
        ret[0] = prefix;
        ret[1] = local;
        return ret;
    }
    
    /**
     * Returns the actual first element of the document represented by this
     * class structure
     * 
     * @return
     */
    public SchemaAny getDocumentAny() {
        return documentAny;
    }

    /**
     * locates all the direct matching children that meet the conditions passed
     * into this method. This method does not recurse down the XML tree.
     * 
     * @param xsd
     * @param n
     * @param name
     * @return
     */
    public static List getSchemaChildren(SchemaAny xsd, List n, String name) {
        // Name-only match over direct children, with no attribute filter.
        return getSchemaChildren(xsd, n, name, null, null);
    }
    
    /**
     * locates all the direct matching children that meet the conditions passed
     * into this method. This method does not recurse down the XML tree.
     * 
     * @param xsd
     * @param n
     * @param name
     * @param att
     * @param val
     * @return
     */
    public static List getSchemaChildren(SchemaAny xsd, List n, String name, String att, String val) {
        return getSchemaChildren(xsd, n, name, att, val, false, false);
    }

    /**
     * Locates all matching children, optionally with qualified attribute
     * matching and recursion.
     * 
     * @param xsd
     * @param n
     * @param name
     * @param att
     * @param val
     * @param attNS
     * @param rec
     * @return
     */
    public static List getSchemaChildren(SchemaAny xsd, List n, String name, String att, String val, boolean attNS, boolean rec) {
        return getSchemaChildren(xsd, n, name, att, val, attNS, false, rec);
    }
    
    /**
     * Gets a single definition
     * @param xsd
     * @param ns
     * @param name
     * @return
     */
    public static SchemaAny getSchemaChild(SchemaAny xsd, List ns, String name) {
        return getSchemaChild(xsd, ns, name, null, null);
    }
    
    /**
     * Gets a single definition
     * @param xsd
     * @param ns
     * @param name
     * @param att
     * @param val
     * @return
     */
    public static SchemaAny getSchemaChild(SchemaAny xsd, List ns, String name, String att, String val) {
        return getSchemaChild(xsd, ns, name, att, val, false, false);
    }

    /**
     * Gets a single definition, works with qualified data types for attribute
     * searches.
     * @param xsd
     * @param ns
     * @param name
     * @param att
     * @param val
     * @return
     */
    public static SchemaAny getSchemaQualifiedChild(SchemaAny xsd, List ns, String name, String att, String val) {
        return getSchemaChild(xsd, ns, name, att, val, true, false);
    }
    
    /**
     * Gets a single definition
     * @param xsd
     * @param ns
     * @param name
     * @return
     */
    public static SchemaAny getSchemaChild(SchemaAny xsd, List ns, String name, String att, String val, boolean attNS, boolean recursive) {
        // Stops at the first match and returns null when there is none.
        List temp = getSchemaChildren(xsd, ns, name, att, val, attNS, true, recursive);
        if (temp.size() < 1) {
            return null;
        }
        return (SchemaAny) temp.get(0);
    }    
}
