/*
 * Method iterator binding for SOAP page definitions that derives its return attribute name from
 * the simple class name in the BeanClass attribute.
 */
package oracle.adfmf.bindings.dbf;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Implementation of methodIterator binding for SOAP pagedef files.
 */
public class AmxSoapMethodIteratorBinding extends AmxMethodIteratorBinding
{
    public AmxSoapMethodIteratorBinding(XmlAnyDefinition def, AmxBindingContainer parentContainer)
    {
        super(def, parentContainer);
    }

    /**
     * Return the return attribute name.
     * @return String
     */
    public String getReturnAttributeName()
    {
        String beanClass = (String)metadata.getAttributeValue("BeanClass");
        if (beanClass != null)
        {
            // Example: "com.acme.Emp" gives "Emp"; a name with no dot, a trailing dot, or no
            // BeanClass attribute gives null.
            int index = beanClass.lastIndexOf('.');
            if ((index != -1) && (index + 1 < beanClass.length()))
            {
                return beanClass.substring(index + 1);
            }
            else
            {
                return null;
            }
        }
        return null;
    }
}
