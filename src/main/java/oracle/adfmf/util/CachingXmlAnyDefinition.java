package oracle.adfmf.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class CachingXmlAnyDefinition extends XmlAnyDefinition
{

    /**
     * Map of maps keyed by the lowercased concatenated "namespace.localName"
     * to the child XmlAnyDefinitions.
     * Used to speed up the lookup of childDefinitions
     */
    private Map cachedChildren = new HashMap();

    protected CachingXmlAnyDefinition(XmlAnyDefinition parent, 
            String[] endTags, String[] endTagNamespace)
    {
        super(parent, endTags, endTagNamespace);

        if (parent instanceof CachingXmlAnyDefinition)
        {
            // share my parent's map
            cachedChildren = ((CachingXmlAnyDefinition) parent).cachedChildren;
        }
        else
        {
            // children added by super did not go through createTargetChild();
            // save off the child list and add each child again
            List saveChildren = children;
            children = new ArrayList();
            for (Iterator it = saveChildren.iterator(); it.hasNext();)
            {
                XmlAnyDefinition child = (XmlAnyDefinition) it.next();
                addChild(child);
            }
        }
        
    }


    /**
     * Get the map cache for childdefs matching the namespace and localname,
     * creating it if it does not exist yet
     * @param namespace
     * @param localName
     * @return map of children
     */
    protected Map getCachedChildren(String namespace, String localName)
    {
        namespace = namespace.toLowerCase();
        localName = localName.toLowerCase();

        String key = namespace + "." + localName;
        Map definitionsMap = (Map) cachedChildren.get(key);

        if (definitionsMap == null)
        {
            definitionsMap = new HashMap();
            cachedChildren.put(key, definitionsMap);
        }

        return definitionsMap;
    }

    protected abstract XmlAnyDefinition createTargetChild(XmlAnyDefinition child);



    protected void addChild(XmlAnyDefinition child)
    {
        super.addChild(createTargetChild(child));
    }


}
