/*
 * Iterator adapter for SOAP generic types. It reports every attribute type as String, and when the
 * inherited lookup returns a SoapPrimitive it hands back that value's text instead; other values
 * pass through unchanged.
 */
package oracle.adfmf.dc.ws.soap;

import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.DataControl;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.GenericTypeIteratorAdapter;
import oracle.adfmf.util.XmlAnyDefinition;

import org.ksoap2.serialization.SoapPrimitive;

public class SoapGenericTypeIteratorAdapter extends GenericTypeIteratorAdapter {
    public SoapGenericTypeIteratorAdapter(DataControl dc, XmlAnyDefinition xAny,
                                          BindingContainer bindings,
                                          GenericType genType) {
        super(dc, xAny, bindings, genType);
    }


  @Override
  public Class getAttributeType(String name)
  {
    return String.class;
  }

  @Override
  public Object getAttributeValue(String name)
  {
    Object attributeValue =  super.getAttributeValue(name);
    if (attributeValue instanceof SoapPrimitive) {
      return ((SoapPrimitive)attributeValue).toString();
    }
    return attributeValue;
  }  

}
