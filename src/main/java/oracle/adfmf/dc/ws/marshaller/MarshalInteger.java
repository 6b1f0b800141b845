package oracle.adfmf.dc.ws.marshaller;

import java.io.IOException;
import java.math.BigInteger;

import oracle.adfmf.framework.exception.AdfException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * MarshalInteger is the marshalling/unmarshalling class for the SOAP XML int, short, long,
 * and integer types.
 *
 */
public class MarshalInteger implements Marshal {
    /**
     * MarshalInteger no-arg constructor.
     */
    public MarshalInteger() {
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
        // The element name chooses the type, ignoring case. "int" and "integer" differ: int is
        // limited to 32 bits, while integer becomes an unbounded BigInteger.
        if (name.equalsIgnoreCase("int")) {
            // Text that is out of range or non-numeric throws NumberFormatException. For example,
            // "2147483648" fails here but would parse as "long".
            return Integer.valueOf(s);
        }

        if (name.equalsIgnoreCase("integer")) {
            return new BigInteger(s);
        }

        if (name.equalsIgnoreCase("short")) {
            // The radix is given explicitly as 10. The short range is -32768 to 32767.
            return new Short(Short.parseShort(s, 10));
        }

        if (name.equalsIgnoreCase("long")) {
            return new Long(Long.parseLong(s, 10));
        }
        // Any other name, including "byte", ends here with "integer" reported as the expected
        // kind.
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11053",
                               new Object[] { "integer", name });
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
     * and indicates that this MarshalInteger class should be used to handle the transformation
     * for requests and responses.
     */
    public void register(SoapSerializationEnvelope soapSerializationEnvelope) {
        // These four mappings match the four names checked in readInstance. Keep both lists in
        // step.
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "int", Integer.class, this);
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "short", Short.class, this);
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "long", Long.class, this);
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "integer", BigInteger.class, this);
    }
}
