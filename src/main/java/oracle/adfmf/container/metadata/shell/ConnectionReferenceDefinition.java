package oracle.adfmf.container.metadata.shell;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

import org.ksoap2.serialization.PropertyInfo;

/**
 * This class manages the connections.xml entries.
 */
public class ConnectionReferenceDefinition extends XmlAnyDefinition {
  public ConnectionReferenceDefinition(XmlAnyDefinition copy) {
    super(copy);
  }
  
  /**
   * Returns null when there is no name attribute detail.
   */
  protected String getConnectionName() {
    PropertyInfo propInfo = super.getAttributeDetailInformation("name");
    return (String)(propInfo != null ? attributes.get(propInfo) : null);
  }
  
  /**
   * Overriding getAttributeValue() because we're treating this a bit weirdly.
   * We want to treat the connection properties as if they are attributes.
   *
   * @param attrName the attribute name
   * @return the attribute value
   */
  @Override
  public Object getAttributeValue(String attrName) {
    // Connection properties are resolved through the attribute detail information, so they read
    // like ordinary attributes. Returns null when the name is unknown.
    PropertyInfo propInfo = super.getAttributeDetailInformation(attrName);
    return propInfo != null ? attributes.get(propInfo) : null;
  }
  
  /**
   * Overriding getAttributeBooleanValue() for the same reason stated above --
   * we want to treat the connection properties as if they are attributes.
   * Following the default behavior for getAttributeBooleanValue() the default
   * is false.
   *
   * @param attrName the attribute name
   * @return the attribute value
   */
  @Override
  public boolean getAttributeBooleanValue(String attrName) {
    return getAttributeBooleanValue(attrName, false);
  }

  /**
   * Overriding getAttributeBooleanValue() for the same reason stated above --
   * we want to treat the connection properties as if they are attributes.
   *
   * @param attrName the attribute name
   * @param defaultVal the default, if undefined
   * @return the attribute value
   */
  @Override
  public boolean getAttributeBooleanValue(String attrName, boolean defaultVal) {
    PropertyInfo propInfo = super.getAttributeDetailInformation(attrName);
    // A missing attribute yields defaultVal. The same default is also passed to
    // Utility.stringToBool for a present value.
    return propInfo != null ? Utility.stringToBool((String)attributes.get(propInfo), defaultVal) : defaultVal;
  }
  
  /**
   * Overriding getAttributeIntegerValue() for the same reason stated above --
   * we want to treat the connection properties as if they are attributes.
   * There is no default in place here; a missing attribute throws an AdfException.
   *
   * @param attrName the attribute name
   * @return the attribute value
   */
  @Override
  public int getAttributeIntegerValue(String attrName) {
    PropertyInfo propInfo = super.getAttributeDetailInformation(attrName);
    if (propInfo == null) {
      // A missing attribute throws ADF-MF-10054 from the shared error bundle, with the attribute
      // name as its argument.
      throw new AdfException("ERROR",
                                          "oracle.adfmf.resource.SharedErrorBundle",
                                          "ADF-MF-10054",
                                          new Object[] {attrName});
    }
    // A present but non-numeric value throws NumberFormatException. Parsing is always base 10.
    return Integer.parseInt((String)attributes.get(propInfo), 10);
  }

  /**
   * Overriding getAttributeIntegerValue() for the same reason stated above --
   * we want to treat the connection properties as if they are attributes.
   *
   * @param attrName the attribute name
   * @param defaultValue the default, if undefined
   * @return the attribute value
   */
  @Override
  public int getAttributeIntegerValue(String attrName, int defaultValue) {
    PropertyInfo propInfo = super.getAttributeDetailInformation(attrName);
    if (propInfo == null) {
      // The default covers only a missing attribute. A malformed value still throws
      // NumberFormatException.
      return defaultValue;
    }
    return Integer.parseInt((String)attributes.get(propInfo), 10);
  }

  /**
   * Retrieves the URL, either by overridden properties or through XmlRefAddr/Contents definitions.
   * Overriding application precedence is maintained.
   *
   * @param refId the reference name
   * @return the URL
   */
  public String getRemoteUrl(String refId) {
    String url = null;
    // See if we have an overridden URL
    if ((url = (String)OverrideManager.getAttributeOverride(refId, "urlconnection", "url")) != null) {
      return url;
    } else {
      // The old definition way -- through RefAddrs/XmlRefAddr/Contents/urlconnection
      XmlAnyDefinition refAddrs = this.getChildDefinition("RefAddresses");
      if (refAddrs != null) {
        XmlAnyDefinition xmlRefAddr = refAddrs.getChildDefinition("XmlRefAddr", "addrType", refId);
        if (xmlRefAddr != null) {
          XmlAnyDefinition contents = xmlRefAddr.getChildDefinition("Contents");
          if (contents != null) {
            XmlAnyDefinition urlConnection = contents.getChildDefinition("urlconnection", "name", refId);
            if (urlConnection != null) {
              return urlConnection.getAttributeValue("url").toString();
            }
          }
        }
      }
    }
    
    return null;
  }
}
