/*
 * Wraps a parsed config element as a schema node that dispatches to a shell visitor and turns its
 * adf-property children into name/value pairs, looked up under the "adf-properties-child" element.
 */
package oracle.adfmf.container.metadata.shell;

import java.util.ArrayList;
import java.util.List;

import oracle.adfmf.framework.contract.adf.NameValuePair;
import oracle.adfmf.metadata.Visitor;
import oracle.adfmf.metadata.bean.cache.SchemaAny;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * This class is used to access the adf config file.
 */
public class AdfConfigDefinition extends SchemaAny {
  public AdfConfigDefinition(XmlAnyDefinition xmlAny) {
    super(xmlAny);
  }

  /**
   * Casts the visitor to ShellVisitor, so passing any other visitor type throws
   * ClassCastException.
   */
  @Override
  public void accept(Visitor visitor) {
    ((ShellVisitor) visitor).visit(this);
  }

  
  /**
   * gets list of adf-property elements 
   * @return the adf-property name/value pairs, or null if there are none
   */
  public NameValuePair[] getAdfProperties() {
    XmlAnyDefinition partialResult = this.getChildDefinition("adf-properties-child");
    if (partialResult == null) {
      return null;
    }
    List adfPropertiesList = partialResult.getChildDefinitions("adf-property");
    if (adfPropertiesList != null) {
      // An empty child list yields a zero-length array rather than null; null comes only from a
      // missing parent element or list.
      NameValuePair[] rtn = new NameValuePair[adfPropertiesList.size()];
      for (int i = 0; i < rtn.length; i++) {
        // Each child must be a SchemaAny, or the cast fails.
        SchemaAny adfProp = (SchemaAny) adfPropertiesList.get(i);
        rtn[i] = new NameValuePair();
        rtn[i].setName((String) adfProp.getAttributeValue("name"));
        rtn[i].setValue((String) adfProp.getAttributeValue("value"));
      }

      return rtn;
    }

    return null;
  }

  private static final List s_adfmfNsList = new ArrayList();

  static {
    s_adfmfNsList.add("http://xmlns.oracle.com/adf/config");
  }
}
