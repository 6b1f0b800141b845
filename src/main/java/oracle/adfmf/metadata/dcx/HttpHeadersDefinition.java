package oracle.adfmf.metadata.dcx;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * HTTP headers sent with each request of a REST data control:
 * &lt;httpHeaders&gt;&lt;header name=".." value=".."/&gt;...&lt;/httpHeaders&gt;.
 */
public class HttpHeadersDefinition
  extends XmlAnyDefinition
{
  public HttpHeadersDefinition(XmlAnyDefinition copy)
  {
    super(copy);
  }

  /**
   * @return header name to value, in document order
   */
  public Map getHttpHeaders()
  {
    Map headers = new LinkedHashMap();
    for (Iterator it = getChildDefinitions("header").iterator(); it.hasNext(); )
    {
      XmlAnyDefinition header = (XmlAnyDefinition) it.next();
      String name = header.getAttributeStringValue("name");
      if (name != null)
      {
        headers.put(name, header.getAttributeStringValue("value", ""));
      }
    }
    return headers;
  }
}
