/*
 * Wraps the features metadata node, exposing its feature children and the basename and var
 * attributes of its loadBundle child. accept casts the visitor to ShellVisitor, so a visitor of
 * any other type gets a ClassCastException.
 */
package oracle.adfmf.container.metadata.shell;

import java.util.List;

import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.metadata.bean.cache.SchemaAny;
import oracle.adfmf.util.XmlAnyDefinition;

public class FeaturesDefinition
    extends SchemaAny
{
    public FeaturesDefinition(XmlAnyDefinition xmlAny)
    {
        super(xmlAny);
    }

    public void accept(Visitor visitor)
    {
        ((ShellVisitor)visitor).visit(this);
    }
    
    public List getFeatureDefinitions()
    {
        return getChildDefinitions("feature");
    }

    /**
     * Returns null when there is no loadBundle child or it has no basename attribute;
     * getLoadBundleVar behaves the same for var.
     */
    public String getLoadBundleBasename()
    {
        String basename = null;
        XmlAnyDefinition node = this.getChildDefinition("loadBundle");
        if (null != node) {
            basename = (String)node.getAttributeValue("basename");
        }
        return basename;
    } 

    public String getLoadBundleVar()
    {
        String var = null;
        XmlAnyDefinition node = this.getChildDefinition("loadBundle");
        if (null != node) {
            var = (String)node.getAttributeValue("var");
        }
        return var;
    } 

    /**
     * Plain holder for a bundle's basename and var, both null until set.
     */
    public static class FeaturesLoadBundle {
        public String basename = null;
        public String var = null;
    }
    
}
