package oracle.adfmf.container.metadata.shell;

import java.util.List;

import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * A managed-bean element of a mobile configuration:
 * <pre>
 *   &lt;managed-bean&gt;
 *     &lt;managed-bean-name&gt;...&lt;/managed-bean-name&gt;
 *     &lt;managed-bean-class&gt;...&lt;/managed-bean-class&gt;
 *     &lt;managed-bean-scope&gt;...&lt;/managed-bean-scope&gt;
 *     &lt;managed-property&gt;...&lt;/managed-property&gt;
 *   &lt;/managed-bean&gt;
 * </pre>
 * Text values are trimmed; a missing element gives null.
 */
public class ManagedBeanXmlDefinition
    extends XmlAnyDefinition
{
    private static final String BEAN_NAME = "managed-bean-name";
    private static final String BEAN_CLASS = "managed-bean-class";
    private static final String BEAN_SCOPE = "managed-bean-scope";
    private static final String MANAGED_PROPERTY = "managed-property";

    public ManagedBeanXmlDefinition(XmlAnyDefinition xmlAny)
    {
        super(xmlAny);
    }

    public String getBeanName()
    {
        return getTrimmedValue(this, BEAN_NAME);
    }

    public String getBeanClass()
    {
        return getTrimmedValue(this, BEAN_CLASS);
    }

    public String getBeanScope()
    {
        return getTrimmedValue(this, BEAN_SCOPE);
    }

    /**
     * @return the managed-property elements (XmlAnyDefinition), empty if there are none
     */
    public List getProperties()
    {
        return getChildDefinitions(MANAGED_PROPERTY);
    }

    static String getTrimmedValue(XmlAnyDefinition definition, String childName)
    {
        String value = EmbeddedUtility.getChildNodeTextValue(definition, childName);
        return (value != null) ? value.trim() : null;
    }
}
