package oracle.ksoap2.serialization;

/**
 * Serialization envelope that also names the HTTP content type of its SOAP version.
 */
public class SoapSerializationEnvelope
  extends org.ksoap2.serialization.SoapSerializationEnvelope {
  public SoapSerializationEnvelope(int version) {
    super(version);
  }

  /**
   * SOAP 1.2 messages are sent as application/soap+xml, all earlier versions as text/xml.
   */
  public String getContentType() {
    return (version == VER12) ? "application/soap+xml;charset=utf-8" :
           "text/xml;charset=utf-8";
  }
}
