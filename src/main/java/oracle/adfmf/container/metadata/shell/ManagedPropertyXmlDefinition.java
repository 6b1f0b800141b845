package oracle.adfmf.container.metadata.shell;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A managed-property element of a managed bean:
 * <pre>
 *   &lt;managed-property&gt;
 *     &lt;property-name&gt;...&lt;/property-name&gt;
 *     &lt;property-class&gt;...&lt;/property-class&gt;
 *     &lt;value&gt;...&lt;/value&gt;
 *   &lt;/managed-property&gt;
 * </pre>
 * Text values are trimmed; a missing element gives null.
 */
public class ManagedPropertyXmlDefinition
    extends XmlAnyDefinition
{
    private static final String PROPERTY_NAME = "property-name";
    private static final String PROPERTY_CLASS = "property-class";
    private static final String VALUE = "value";

    public ManagedPropertyXmlDefinition(XmlAnyDefinition xmlAny)
    {
        super(xmlAny);
    }

    public String getPropertyName()
    {
        return ManagedBeanXmlDefinition.getTrimmedValue(this, PROPERTY_NAME);
    }

    public String getPropertyClass()
    {
        return ManagedBeanXmlDefinition.getTrimmedValue(this, PROPERTY_CLASS);
    }

    /**
     * @return the value as written, e.g. a literal or an EL expression
     */
    public String getValue()
    {
        return ManagedBeanXmlDefinition.getTrimmedValue(this, VALUE);
    }
}
