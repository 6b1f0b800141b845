package oracle.adfmf.dc.ws.marshaller;

import java.io.IOException;

import oracle.adfmf.framework.exception.AdfException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * MarshalByte will marshall/unmarshall the SOAP XML type "byte".
 *
 */
public class MarshalByte implements Marshal {
    /**
     * Default MarshalByte no-arg constructor.
     */
    public MarshalByte() {
        super();
    }
    
    /**
     * readInstance will parse the content of the XML node at the given parser position
     * into an instance of the appropriate java type.
     */
    public Object readInstance(XmlPullParser xmlPullParser,
                               String type,
                               String name,
                               PropertyInfo propertyInfo) throws IOException, XmlPullParserException {
        String s = xmlPullParser.nextText();
        // The name argument, not type, picks the conversion, matched ignoring case, so "Byte" also
        // parses. Any other name reaches the error below.
        if (name.equalsIgnoreCase("byte")) {
            // parseByte accepts only -128 to 127. Text outside that range, or non-numeric text,
            // throws NumberFormatException rather than the AdfException below.
            return new Byte(Byte.parseByte(s));
        }
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11053",
                               new Object[] { "byte", name });
    }
    
    /**
     * writeInstance outputs the SOAP text representation of the given java instance to the
     * output stream.
     */
    public void writeInstance(XmlSerializer xmlSerializer, Object obj) throws IOException {
        xmlSerializer.text(obj.toString());
    }
    
    /**
     * register adds the class type and qualified XML name to the marshaling table for lookup,
     * and indicates that this MarshalByte class should be used to handle the transformation for
     * requests and responses.
     */
    public void register(SoapSerializationEnvelope soapSerializationEnvelope) {
        // Maps xsd "byte" to java.lang.Byte, so Byte values are read and written through this
        // marshaller.
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "byte", Byte.class, this);
    }
}
