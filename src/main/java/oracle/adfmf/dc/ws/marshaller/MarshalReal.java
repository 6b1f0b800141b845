package oracle.adfmf.dc.ws.marshaller;

import java.io.IOException;
import java.math.BigDecimal;

import oracle.adfmf.framework.exception.AdfException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * MarshalReal is the marshalling/unmarshalling class for the SOAP XML float, double, and decimal
 * types.
 *
 */
public class MarshalReal implements Marshal {
    /**
     * Default MarshalReal no-arg constructor.
     */
    public MarshalReal() {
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
        // The element name picks the target type, ignoring case. Float.valueOf and Double.valueOf
        // accept Java number syntax such as "1.5e3". Unparsable text throws NumberFormatException.
        if (name.equalsIgnoreCase("float")) {
            return Float.valueOf(s);
        }

        if (name.equalsIgnoreCase("double")) {
            return Double.valueOf(s);
        }

        if (name.equalsIgnoreCase("decimal")) {
            // BigDecimal keeps the exact digits and scale. For example, "1.50" stays 1.50 with
            // scale 2 and is not rounded as a double would be.
            return new BigDecimal(s);
        }
        // Any name other than float, double or decimal ends here, reported as "floating point".
        throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11053",
                               new Object[] { "floating point", name });
    }
    
    /**
     * writeInstance outputs the SOAP text representation of the given java instance to the
     * output stream.
     */
    public void writeInstance(XmlSerializer xmlSerializer, Object obj) throws IOException {
        // The text form on the wire is exactly the value's toString.
        xmlSerializer.text(obj.toString());
    }
    
    /**
     * register adds the class type and qualified XML name to the marshaling table for lookup,
     * and indicates that this MarshalReal class should be used to handle the transformation
     * for requests and responses.
     */
    public void register(SoapSerializationEnvelope soapSerializationEnvelope) {
        // These mappings match the three names readInstance accepts.
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "float", Float.class, this);
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "double", Double.class, this);
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "decimal", BigDecimal.class, this);
    }
}
