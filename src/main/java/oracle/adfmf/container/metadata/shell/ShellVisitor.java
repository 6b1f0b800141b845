/*
 * Base visitor for shell metadata. It gives Visitor a factory table that maps the element name
 * "feature" to a creator wrapping the raw node in a FeatureDefinition. The table is static, built
 * once at class load and shared by every subclass, and visit(Node) returns the node unchanged.
 */
package oracle.adfmf.container.metadata.shell;

import java.util.HashMap;

import oracle.adfmf.container.metadata.shell.feature.FeatureDefinition;
import oracle.adfmf.metadata.Node;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.util.XmlAnyDefinition;

public abstract class ShellVisitor
    extends Visitor
{
    static private HashMap typedDefinitionFactories = new HashMap();        
    
    static 
    {
        typedDefinitionFactories.put("feature", 
            new Visitor.TypedDefinitionFactory() 
            {
                public XmlAnyDefinition createTypedDefinition(XmlAnyDefinition xmlAny)
                {
                    return new FeatureDefinition(xmlAny);
                }
            });
    }
    
    /**
     * Returns the one shared table, so any change to it affects all ShellVisitor instances.
     */
    protected HashMap getTypedDefinitionFactories()
    {
        return typedDefinitionFactories;
    }
    
    public Node visit(Node node)
    {       
        return node;
    }    


}
