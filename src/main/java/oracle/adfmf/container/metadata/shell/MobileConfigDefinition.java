package oracle.adfmf.container.metadata.shell;

import java.util.List;

import oracle.adfmf.metadata.bean.cache.SchemaAny;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * The mobile task flow configuration of a feature archive (public_html/adfc-mobile-config.xml).
 */
public class MobileConfigDefinition
    extends SchemaAny
{
    private static final String MANAGED_BEAN = "managed-bean";

    public MobileConfigDefinition(XmlAnyDefinition xmlAny)
    {
        super(xmlAny);
    }

    /**
     * @return the managed-bean elements (XmlAnyDefinition), empty if there are none
     */
    public List getManagedBeans()
    {
        return getChildDefinitions(MANAGED_BEAN);
    }
}
