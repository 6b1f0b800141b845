/*
 * Builds the binding objects of a page binding container from their XML definitions, choosing the
 * class by the element name. A static table filled once maps each element name to a small factory.
 * Some factories decide by content: action elements by their Action attribute, method iterators by
 * the type and structure version of their data control. createBinding looks up the factory, and
 * getBindingElementNames exposes the names the table knows.
 */
package oracle.adfmf.bindings.dbf;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.metadata.cache.MetaDataFrameworkManager;
import oracle.adfmf.metadata.dcx.AdapterDataControlDefinition;
import oracle.adfmf.metadata.dcx.DataControlConfigsDefinition;
import oracle.adfmf.metadata.dcx.XmlBasedDataControlDefinition;
import oracle.adfmf.metadata.dcx.soap.SoapSourceDefinition;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

public class AmxBindingFactory {

  /**
   * Several names share one kind of binding: "attributeValues", "button" and "list" all give an
   * attribute binding, and "action" and "methodAction" both go through ActionFactory.
   */
  private static final Map bindingTypesMap = new HashMap();
  private static final Object[] bindingElementNames;
  
  static {
    bindingTypesMap.put("action", new ActionFactory());
    bindingTypesMap.put("attributeValues", new AttributeFactory());
    bindingTypesMap.put("button", new AttributeFactory());
    bindingTypesMap.put("list", new AttributeFactory());
    bindingTypesMap.put("invokeAction", new InvokeActionFactory());
    bindingTypesMap.put("iterator", new IteratorFactory());
    bindingTypesMap.put("accessorIterator", new AccessorIteratorFactory());
    bindingTypesMap.put("methodIterator", new MethodIteratorFactory());
    bindingTypesMap.put("methodAction", new ActionFactory());
    bindingTypesMap.put("tree", new TreeFactory());
    bindingTypesMap.put("variableIterator", new VariableIteratorFactory());
    bindingTypesMap.put("searchAction", new SearchActionFactory());

    // Taken after the table is filled; its order follows HashMap iteration and is not defined.
    bindingElementNames = bindingTypesMap.keySet().toArray();
  }

  /**
   * Each subclass turns one binding definition into a binding owned by the given container.
   */
  private abstract static class BindingFactory {
    abstract AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc);
  }

  /**
   * Creates a SOAP method iterator binding for SOAP data controls with the new
   * structure version, a plain method iterator binding otherwise.
   */
  private static class MethodIteratorFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      // The data control is looked up by the definition's DataControl attribute. If no adapter
      // definition comes back, instanceof is false and the plain method iterator binding is
      // created.
      DataControlConfigsDefinition cDef = MetaDataFrameworkManager.getInstance().getDataControlConfig();
      String dcName = (String)bindingDef.getAttributeValue("DataControl");
      XmlBasedDataControlDefinition xmlDCDef = cDef.getXmlBasedDataControl(dcName);
      if (xmlDCDef instanceof AdapterDataControlDefinition) {
        AdapterDataControlDefinition adapterDCDef = 
            (AdapterDataControlDefinition)xmlDCDef;
        if ((adapterDCDef.getSourceDefinition() instanceof SoapSourceDefinition)) {
          SoapSourceDefinition sourceDef =
            (SoapSourceDefinition)adapterDCDef.getSourceDefinition();
          // Only SOAP sources with the new structure version get the SOAP binding; older SOAP
          // definitions fall through to the plain binding.
          if(sourceDef.getDefinitionDefinition(dcName).isNewDcStructureVersion()){
                  return new AmxSoapMethodIteratorBinding(bindingDef, bc);
              }
          }
      }
      return new AmxMethodIteratorBinding(bindingDef, bc);
    }
  }
  
  private static class ActionFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      // Only the exact value "invokeMethod" selects a method action binding; a missing or any
      // other Action value gives a plain action binding.
      String action = (String)bindingDef.getAttributeValue("Action");
      if ("invokeMethod".equals(action)) {
        return new AmxMethodActionBinding(bindingDef, bc);
      } else {
        return new AmxActionBinding(bindingDef, bc);
      }
    }
  }

  private static class AttributeFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      return new AmxAttributeBinding(bindingDef, bc);
    }
  }


  private static class InvokeActionFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      return new AmxInvokeAction(bindingDef, bc);
    }
  }

  private static class IteratorFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      return new AmxIteratorBinding(bindingDef, bc);
    }
  }

  private static class AccessorIteratorFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      return new AmxAccessorIteratorBinding(bindingDef, bc);
    }
  }
  
  private static class TreeFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      return new AmxTreeBinding(bindingDef, bc);
    }
  }

  private static class VariableIteratorFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      return new AmxVariableIteratorBinding(bindingDef, bc);
    }
  }
  
  
  private static class SearchActionFactory extends BindingFactory {
    AmxControlBinding createBinding(XmlAnyDefinition bindingDef, AmxBindingContainer bc) {
      return new AmxSearchActionBinding(bindingDef, bc);
    }
  }

  /**
   * Creates the binding for the element type of the binding definition.
   * @param bindingDef the binding definition
   * @param bc the owning binding container
   * @return the binding, or null if the element type is unknown or creation failed
   */
  static AmxControlBinding createBinding(XmlAnyDefinition bindingDef, 
                                         AmxBindingContainer bc) {
    // An unknown element name logs warning ADF-MF-40044 when enabled. An exception from a factory
    // is printed and swallowed, so both cases end with a null return.
    try {
    BindingFactory factory = (BindingFactory)bindingTypesMap.get(bindingDef.getElementName());
    if (factory != null) {
        return factory.createBinding(bindingDef, bc);
    } else {
      if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
        Trace.log(Utility.FrameworkLogger, Level.WARNING, AmxBindingFactory.class,
                  "createBinding", "oracle.adfmf.resource.CDCInfoBundle",
                  "ADF-MF-40044",
                  new Object[] { bindingDef.getElementName() });
      }
    } 
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return null;
  }
  
  /**
   * Returns the shared array itself rather than a copy.
   */
  static Object[] getBindingElementNames() {
    return bindingElementNames;
  }

}
