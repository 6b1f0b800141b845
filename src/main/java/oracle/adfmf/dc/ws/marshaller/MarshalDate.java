package oracle.adfmf.dc.ws.marshaller;

import java.io.IOException;
import java.util.Date;

import org.kobjects.isodate.IsoDate;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * MarshalDate is a marshalling/unmarshalling class for the SOAP XML dateTime and date types.
 *
 */
public class MarshalDate implements Marshal {
    /**
     * Default MarshalDate no-arg constructor.
     */
    public MarshalDate() {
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
        String str = xmlPullParser.nextText();
        // type and name are ignored. Both dateTime and date elements are parsed in the full
        // DATE_TIME form.
        return IsoDate.stringToDate(str, IsoDate.DATE_TIME);
    }
    
    /**
     * writeInstance outputs the SOAP text representation of the given java instance to the
     * output stream.
     */
    public void writeInstance(XmlSerializer xmlSerializer, Object obj) throws IOException {
        // java.sql.Date extends java.util.Date, so this cast holds for both registered classes.
        // Output is in DATE form for java.sql.Date (date; its local day) and DATE_TIME form otherwise.
        xmlSerializer.text((obj instanceof java.sql.Date) ? obj.toString() : IsoDate.dateToString((java.util.Date)obj, IsoDate.DATE_TIME));
    }
    
    /**
     * register adds the class type and qualified XML name to the marshaling table for lookup,
     * and indicates that this MarshalDate class should be used to handle the transformation for
     * requests and responses.
     */
    public void register(SoapSerializationEnvelope soapSerializationEnvelope) {
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "dateTime", Date.class, this);
        // One instance serves two mappings: dateTime to java.util.Date and date to java.sql.Date.
        soapSerializationEnvelope.addMapping(soapSerializationEnvelope.xsd, "date", java.sql.Date.class, this);
    }
}
