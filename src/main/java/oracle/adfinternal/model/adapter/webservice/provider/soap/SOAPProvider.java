package oracle.adfinternal.model.adapter.webservice.provider.soap;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Provider of a SOAP web service data control definition. It is named by the provider attribute
 * of the definition and keeps the definition it serves.
 */
public class SOAPProvider
{
    private final XmlAnyDefinition m_definition;

    public SOAPProvider(XmlAnyDefinition definition)
    {
        m_definition = definition;
    }

    /**
     * @return the SOAP definition this provider serves
     */
    public XmlAnyDefinition getDefinition()
    {
        return m_definition;
    }
}
