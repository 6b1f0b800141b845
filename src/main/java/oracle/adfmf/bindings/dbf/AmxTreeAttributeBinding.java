/*
 * Binds one named attribute of a tree binding and exposes its UI hints. Every hint getter and
 * setter goes through getHints(), which builds the Hints map once, on first use, via
 * populateHintsMap. That method seeds the label with the attribute name and overlays persdef
 * properties found either from DefName or from the BeanClass of the parent tree binding's
 * iterator. A setter called first therefore triggers the full load before its value is stored.
 * toJSON() serializes only the label and format, while isUpdateable() asks the live iterator
 * rather than the stored hints.
 */
package oracle.adfmf.bindings.dbf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adfmf.bindings.Hints;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.framework.api.JSONSerializable;
import oracle.adfmf.json.JSONException;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.metadata.PersdefDefinition;
import oracle.adfmf.metadata.SchemaBasedPropertiesUtils;
import oracle.adfmf.metadata.page.PageDefDefinition;
import oracle.adfmf.util.XmlAnyDefinition;

public class AmxTreeAttributeBinding implements JSONSerializable  
{
  // hint keys and defaults.
  public static final String LABEL_KEY = "label";
  public static final String UPDATEABLE_KEY = "updateable";
  public static final String FORMAT_KEY = "format";
  public static final String INPUT_VALUE_KEY = "inputValue";
  
  protected String m_label = "DEFAULT_LABEL";
  protected String m_format = "DEFAULT_FORMAT";
  /**
   * getInputValue() returns this placeholder string until setInputValue() replaces it.
   */
  protected Object m_inputValue = "DEFAULT_INPUT_VALUE";

  protected String m_attributeName;
  protected boolean m_updateable;
  protected AmxTreeBinding m_parentTreeBinding;
  /**
   * Class name whose persdef is preferred for hints; null or "" falls back to the parent
   * iterator's bean class.
   */
  protected String m_DefName;
  /**
   * Null until the first getHints(), then cached for good: later changes of attribute name or
   * parent binding do not rebuild it.
   */
  protected Hints m_hints;

  public AmxTreeAttributeBinding(String attributeName, AmxTreeBinding parentTreeBinding, String DefName )
  {
    m_attributeName = attributeName;
    m_parentTreeBinding = parentTreeBinding;
    m_DefName = DefName;
  }


  public void setParentTreeBinding(AmxTreeBinding parentTreeBinding)
  {
    m_parentTreeBinding = parentTreeBinding;
  }


  public AmxTreeBinding getParentTreeBinding()
  {
    return m_parentTreeBinding;
  }


  public Object getHints()
  {
    if (m_hints == null)
    {
      m_hints = new Hints();
      populateHintsMap(m_hints);
    }
    return m_hints;
  }
  
  public boolean isUpdateable()
  {
    // Asks the parent tree's iterator on every call and ignores the "updateable" hint stored by
    // populateHintsMap.
    BasicIterator basicIter =
      getIteratorBinding().getIterator();
    return basicIter.isUpdateable(getAttributeName());
  }

  public String getLabel()
  {
    // Label is at least the attribute name; the other hint getters return null for keys that
    // neither the persdef nor a setter supplied.
    return (String)((Map)getHints()).get("label");
  }

  public String getFormat()
  {
    return (String)((Map)getHints()).get("format");
  }


  public String getAutoSubmit()
  {
    return (String)((Map)getHints()).get("autoSubmit");
  }

  public String getCategory()
  {    
    return (String)((Map)getHints()).get("category");
  }

  public String getControlType()
  {    
    return (String)((Map)getHints()).get("controlType");
  }


  public String getDisplayHeight()
  {    
    return (String)((Map)getHints()).get("displayHeight");
  }

  public String getDisplayHint()
  {    
    return (String)((Map)getHints()).get("displayHint");
  }

  public String getDisplayWidth()
  {    
    return (String)((Map)getHints()).get("displayWidth");
  }

  public String getFieldOrder()
  {    
    // Key is lowercase "fieldorder", matching setFieldOrder.
    return (String)((Map)getHints()).get("fieldorder");
  }

  public String getFormatter()
  {    
    return (String)((Map)getHints()).get("formatter");
  }

  public String getMandatory()
  {    
    return (String)((Map)getHints()).get("mandatory");
  }

  public String getPrecision()
  {    
    return (String)((Map)getHints()).get("precision");
  }

  public String getTooltip()
  {    
    return (String)((Map)getHints()).get("tooltip");
  }

  public void setLabel(String label)
  {
    ((Map)getHints()).put("label", label) ;
  }


  public void setFormat(String format)
  {
    ((Map)getHints()).put("format", format);
  }

  public void setAutoSubmit(String val)
  {
    ((Map)getHints()).put("autoSubmit", val);
  }

  public void setCategory(String val)
  {    
    ((Map)getHints()).put("category", val);
  }

  public void setControlType(String val)
  {    
    ((Map)getHints()).put("controlType", val);
  }


  public void setDisplayHeight(String val)
  {    
    ((Map)getHints()).put("displayHeight", val);
  }

  public void setDisplayHint(String val)
  {    
    ((Map)getHints()).put("displayHint", val);
  }

  public void setDisplayWidth(String val)
  {    
    ((Map)getHints()).put("displayWidth", val);
  }

  public void setFieldOrder(String val)
  {    
    ((Map)getHints()).put("fieldorder", val);
  }

  public void setFormatter(String val)
  {    
    ((Map)getHints()).put("formatter", val);
  }

  public void setMandatory(String val)
  {    
    ((Map)getHints()).put("mandatory", val);
  }

  public void setPrecision(String val)
  {    
    ((Map)getHints()).put("precision", val);
  }

  public void setTooltip(String val)
  {    
    ((Map)getHints()).put("tooltip", val);
  }

  public void setAttributeName(String attributeName)
  {
    m_attributeName = attributeName;
  }
  
  
  public String getAttributeName()
  {
    return m_attributeName;
  }


  public Object getInputValue()
  {
    return m_inputValue;
  }


  public void setInputValue(Object value)
  {
    m_inputValue = value;
  }


  public List getItems()
  {
    // A new empty list on each call, so items added to it are not kept.
    return new ArrayList();
  }


  public AmxIteratorBinding getIteratorBinding()
  {
    return (AmxIteratorBinding)m_parentTreeBinding.getExecutable();
  }


  public Object toJSON()
  {
    JSONObject obj = new JSONObject();
    try
    {
      // A JSONException from either put is ignored, so the returned object may lack the remaining
      // key.
      obj.put(LABEL_KEY, this.getLabel());
      obj.put(FORMAT_KEY, this.getFormat());
    }
    catch (JSONException jse)
    {
    }
    return obj;
  }


  /**
   * Populate hints for TreeAttributeBindings.  There are two possible cases.
   * If the DefName attribute was specified, then the UI hints are based
   * on the persdef of that class.  Otherwise the UI hints are based on the
   * persdef of the bean class of the parent tree binding's iterator.
   * 
   * @param hints
   */
  private void populateHintsMap(Hints hints)
  {
    // Apply general hints
    hints.put("label", getAttributeName());
    
    
    PersdefDefinition persdef = null;
    // A non-empty DefName wins, and the parent iterator is not consulted at all.
    if (null != m_DefName && !m_DefName.equals(""))
    {
      persdef =
          (PersdefDefinition)PersdefDefinition.loadPersdefFromClassname(m_DefName);
    }
    else if (null != m_parentTreeBinding)
    {
      if ( m_parentTreeBinding.getContainer() == null )
      {
        // Without a container or page definition the map keeps only the label seed.
        return;
      }
      PageDefDefinition pd = m_parentTreeBinding.getContainer().metaData;
      if ( pd == null )
      {
        return;
      }

      // Finds the parent tree binding's iterator in the page definition by its IterBinding id.
      String refId =  (String)m_parentTreeBinding.getMetadataDefinition().getAttributeValue("IterBinding") ;
      XmlAnyDefinition iterBinding = pd.getExecutablesDefinition().getIteratorById(refId) ;
      
      
      if (null != iterBinding)
      {
        
        String type = iterBinding.getElementName() ;
        
        // Only accessorIterator and methodIterator definitions have their BeanClass used; any
        // other iterator type yields no persdef.
        if ( null != type && 
                    (
                     type.equals("accessorIterator") || 
                     type.equals("methodIterator")
                    )
                  )
        {
          String beanClassName =
              (String)iterBinding.getAttributeValue("BeanClass");
          if (null != beanClassName)
          {
            persdef =
                (PersdefDefinition)PersdefDefinition.loadPersdefFromClassname(beanClassName);
  
          }
        }
      }
    }
    // With no persdef, or no entry for this attribute in it, the label seed is the only hint.
    if (null != persdef)
    {
      XmlAnyDefinition persdefAttribute =
        persdef.getPDefAttributeByName(m_attributeName);

      if (null != persdefAttribute)
      {
        XmlAnyDefinition persdefUiHints =
          persdefAttribute.getChildDefinition("Properties");
        // Runs after the label seed, so the attribute name remains the label unless these
        // properties supply another.
        SchemaBasedPropertiesUtils.extractProperties(persdefUiHints, hints);

        Object isUpdateable =
          persdefAttribute.getAttributeValue("IsUpdateable");
        if (null != isUpdateable)
        {
          // Stored as a hint under "updateable", but isUpdateable() does not read it.
          hints.put(UPDATEABLE_KEY, isUpdateable);
        }
      }
    }
  }

  public ResourceBundle getResourceBundle() 
  {
    // Always null.
    return null;
  }
 }
