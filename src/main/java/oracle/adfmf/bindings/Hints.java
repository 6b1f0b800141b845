package oracle.adfmf.bindings;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;

import javax.el.ValueExpression;

import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.model.AdfELContext;
import oracle.adfmf.metadata.SchemaBasedPropertiesUtils;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XliffResourceBundle;
import oracle.adfmf.util.logging.Trace;

/**
 * This class provides hints to bindings. Namely, this implements the Map interface
 * since that's what BasicBinding exposes to clients. However, we perform the
 * following to accomplish meeting this contract:
 * 
 *  1. a "default" set of hints will always be supported 
 *     (label, tooltip, format, formatter, mandatory, precision, updatable, category, controlType, displayHint) 
 *  2. unknown hints are returned as an empty string
 *  3. containsKey and keySet are actually non-hint key aware
 *  4. resource strings are loaded if found in this class's ResourceBundle
 *     (ResourceBundle should be set in the resourceBundle bean property)
 */
public class Hints implements Map {
    /**
     * Hint names also serve as keys in defaultsMap and typesMap. A new hint needs an entry in
     * both: get falls back to the default, and EL evaluation takes its expected type from
     * typesMap.
     */
    public static final String AUTOSUBMIT_NAME = "autoSubmit";
    public static final String CATEGORY_NAME = "category";
    public static final String CONTROLTYPE_NAME = "controlType";
    public static final String DISPLAYHEIGHT_NAME = "displayHeight";
    public static final String DISPLAYHINT_NAME = "displayHint";
    public static final String DISPLAYWIDTH_NAME = "displayWidth";
    public static final String FIELDORDER_NAME = "fieldorder";
    public static final String FORMAT_NAME = "format";
    public static final String FORMATTER_NAME = "formatter";
    public static final String LABEL_NAME = "label";
    public static final String MANDATORY_NAME = "mandatory";
    public static final String PRECISION_NAME = "precision";
    public static final String TOOLTIP_NAME = "tooltip";
    public static final String UPDATEABLE_NAME = "updateable";

    private static final String DEFAULT_AUTOSUBMIT = "false";
    private static final String DEFAULT_CATEGORY = "";
    private static final String DEFAULT_CONTROLTYPE = "100";
    private static final String DEFAULT_DISPLAYHEIGHT = "1";
    private static final String DEFAULT_DISPLAYHINT = "Display";
    private static final String DEFAULT_DISPLAYWIDTH = "0";
    private static final String DEFAULT_FIELDORDER = "";
    private static final String DEFAULT_FORMAT = "";
    private static final String DEFAULT_FORMATTER = "";
    private static final String DEFAULT_LABEL = "";
    private static final String DEFAULT_MANDATORY = "false";
    private static final String DEFAULT_PRECISION = "0";
    private static final String DEFAULT_TOOLTIP = "";
    private static final String DEFAULT_UPDATEABLE = "true";
    /**
     * Boolean form of DEFAULT_UPDATEABLE, for callers that need it without parsing the string.
     */
    public static final boolean DEFAULT_UPDATEABLE_BOOLEAN = true;

    private static final Class AUTOSUBMIT_TYPE = String.class;
    private static final Class CATEGORY_TYPE = String.class;
    private static final Class CONTROLTYPE_TYPE = String.class;
    private static final Class DISPLAYHEIGHT_TYPE = String.class;
    private static final Class DISPLAYHINT_TYPE = String.class;
    private static final Class DISPLAYWIDTH_TYPE = String.class;
    private static final Class FIELDORDER_TYPE = String.class;
    private static final Class FORMAT_TYPE = String.class;
    private static final Class FORMATTER_TYPE = String.class;
    private static final Class LABEL_TYPE = String.class;
    private static final Class MANDATORY_TYPE = String.class;
    private static final Class PRECISION_TYPE = String.class;
    private static final Class TOOLTIP_TYPE = String.class;
    private static final Class UPDATEABLE_TYPE = String.class;

    /**
     * Shared by every instance. getDefaultsMap and getTypesMap hand out these same maps, so a
     * change made through them affects all Hints objects.
     */
    private static Map defaultsMap = new HashMap();

    private static Map typesMap = new HashMap();

    static {
        // keys are hints names, values are their default values
        defaultsMap.put(LABEL_NAME, DEFAULT_LABEL);
        defaultsMap.put(AUTOSUBMIT_NAME, DEFAULT_AUTOSUBMIT);
        defaultsMap.put(CATEGORY_NAME, DEFAULT_CATEGORY);
        defaultsMap.put(CONTROLTYPE_NAME, DEFAULT_CONTROLTYPE);
        defaultsMap.put(DISPLAYHEIGHT_NAME, DEFAULT_DISPLAYHEIGHT);
        defaultsMap.put(DISPLAYHINT_NAME, DEFAULT_DISPLAYHINT);
        defaultsMap.put(DISPLAYWIDTH_NAME, DEFAULT_DISPLAYWIDTH);
        defaultsMap.put(FIELDORDER_NAME, DEFAULT_FIELDORDER);
        defaultsMap.put(FORMAT_NAME, DEFAULT_FORMAT);
        defaultsMap.put(FORMATTER_NAME, DEFAULT_FORMATTER);
        defaultsMap.put(MANDATORY_NAME, DEFAULT_MANDATORY);
        defaultsMap.put(PRECISION_NAME, DEFAULT_PRECISION);
        defaultsMap.put(TOOLTIP_NAME, DEFAULT_TOOLTIP);
        defaultsMap.put(UPDATEABLE_NAME, DEFAULT_UPDATEABLE);

        // keys are hints names, values are their default types
        typesMap.put(LABEL_NAME, LABEL_TYPE);
        typesMap.put(AUTOSUBMIT_NAME, AUTOSUBMIT_TYPE);
        typesMap.put(CATEGORY_NAME, CATEGORY_TYPE);
        typesMap.put(CONTROLTYPE_NAME, CONTROLTYPE_TYPE);
        typesMap.put(DISPLAYHEIGHT_NAME, DISPLAYHEIGHT_TYPE);
        typesMap.put(DISPLAYHINT_NAME, DISPLAYHINT_TYPE);
        typesMap.put(DISPLAYWIDTH_NAME, DISPLAYWIDTH_TYPE);
        typesMap.put(FIELDORDER_NAME, FIELDORDER_TYPE);
        typesMap.put(FORMAT_NAME, FORMAT_TYPE);
        typesMap.put(FORMATTER_NAME, FORMATTER_TYPE);
        typesMap.put(MANDATORY_NAME, MANDATORY_TYPE);
        typesMap.put(PRECISION_NAME, PRECISION_TYPE);
        typesMap.put(TOOLTIP_NAME, TOOLTIP_TYPE);
        typesMap.put(UPDATEABLE_NAME, UPDATEABLE_TYPE);
    }

    /**
     * Holds only explicitly set hints. Defaults are never copied in, so removing a key brings its
     * default back.
     */
    private Map m_hintsMap = new HashMap();
    private ResourceBundle m_resourceBundle;

    public Hints() {
        super();
    }

    public static Map getDefaultsMap() {
        return defaultsMap;
    }

    public static Map getTypesMap() {
        return typesMap;
    }

    public static Class getHintType(Object hintName) {
        return (Class)typesMap.get(hintName);
    }

    public void setResourceBundle(ResourceBundle resourceBundle) {
        this.m_resourceBundle = resourceBundle;
    }

    /**
     * Every branch yields a non-null value, so get never returns null for a String key.
     */
    private Object getHintValue(Object key) {
        Object rv = null;

        Object value = m_hintsMap.get(key);
        // Resource-id values are looked up as bundle keys. When no bundle or string is found the
        // raw text is returned, and a null value gives "".
        if (value instanceof SchemaBasedPropertiesUtils.ResIdProperty) {
            value = ((SchemaBasedPropertiesUtils.ResIdProperty)value).value;
            if (value != null) {
                // try to load the resource bundle string value
                String resString = getStringFromResourceBundle(value.toString());
                rv = resString == null ? value.toString() : resString;
            } else {
                rv = "";
            }
        } else if (value instanceof SchemaBasedPropertiesUtils.TransientExpression) {
            // Transient expressions are evaluated on every get against the current feature's EL
            // context, so the result can change between calls. Any evaluation exception falls back
            // to the hint's default.
            String expression = ((SchemaBasedPropertiesUtils.TransientExpression)value).expression;
            AdfELContext elContext = EmbeddedFeatureContext.getInstance().getAdfELContext();
            ValueExpression exp = elContext.getExpressionFactory().createValueExpression(elContext, expression, getHintType(key));
            try {
              Object evaluatedValue = exp.getValue(elContext);
              rv = evaluatedValue == null ? "" : evaluatedValue;
            } catch (Exception ex) {
              // evaluation failed, fall back to the default
              String defaults = (String) defaultsMap.get(key);
              rv = defaults != null ? defaults : "";
            } 
        } else if (value != null) {
            // it wasn't a resid property, we actually found the right property match
            rv = value;
        } else {
            // try for default
            String defaults = (String) defaultsMap.get(key);
            if (defaults != null) {
                rv = defaults;
            } else {
                rv = "";
            }
        }

        return rv;
    }

    private String getStringFromResourceBundle(String key) {
        ResourceBundle bundle = null;
        
        if(key != null) {
          // Example: "${adfBundle['app.Res']['TITLE']}" gives bundle "app.Res" and key "TITLE".
          // The +2 skips the "['" opener, and the second search starts after the first "']".
          if(key.startsWith("${adfBundle")) {
              int pos1 = key.indexOf("['");
              int pos2 = key.indexOf("']");
              if(pos1 != -1 && pos2 != -1) {
                  String resourceBundleName = key.substring(pos1 + 2, pos2);
                  pos1 = key.indexOf("['", pos2 + 2);
                  pos2 = key.indexOf("']", pos2 + 2);
                  // Without a second bracketed key no bundle is chosen and null is returned, so
                  // the caller shows the raw text.
                  if(pos1 != -1 && pos2 != -1) {
                      key = key.substring(pos1 + 2, pos2);
                      try {
                          bundle = XliffResourceBundle.getXliffResourceBundle(resourceBundleName);
                      } catch(MissingResourceException mre) {
                          // A missing bundle is logged and leaves bundle null, which again falls
                          // back to the raw text.
                          if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)){
                              Trace.log(Utility.FrameworkLogger, Level.SEVERE, Hints.class, "getStringFromResourceBundle", "couldn't load resource bundle. Bundle Name: {0}", new Object[]{resourceBundleName});
                          }                      
                      }
                  }
              }
          } else {
              // Plain keys use the bundle from setResourceBundle; if none was set, the raw text is
              // used.
              bundle = m_resourceBundle;
          }
    
          if(bundle != null) {
            // ResourceBundle.getString throws MissingResourceException for an absent key; it is
            // caught here so the caller shows the raw text.
            try {
                return bundle.getString(key);
            } catch(MissingResourceException mre) {
                return null;
            }
          }
        }
        return null;
    }

    /**
     * Use this for identifying if a given property is a hint.
     */
    public boolean isHint(String propertyName) {
        return defaultsMap.containsKey(propertyName);
    }

    /**
     * Not supported.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns true if this map contains a mapping for the specified key. This
     * will be a valid check even if it's a Hint that's not in the list of known
     * Hints.
     */
    public boolean containsKey(Object key) {
        // Known hints count as present even when unset. containsValue below, by contrast, looks
        // only at explicitly set values.
        return m_hintsMap.containsKey(key) || defaultsMap.containsKey(key);

    }

    /**
     * Returns true if this map maps one or more keys to the specified value.
     */
    public boolean containsValue(Object value) {
        return m_hintsMap.containsValue(value);
    }

    /**
     * Not supported.
     */
    public Set entrySet() {
        throw new UnsupportedOperationException();
    }

    /**
     * For a given Hint constant, returns the appropriate value: the set value,
     * otherwise the hint's default, otherwise an empty string. Returns null for
     * non-String keys.
     */
    public Object get(Object key) {
        Object rv = null;

        // Non-String keys bypass the defaults and return null.
        if (key instanceof String)
            rv = getHintValue((String)key);

        return rv;
    }

    /**
     * Returns true if this map contains no key-value mappings.
     */
    public boolean isEmpty() {
        // there will always be some default keys (Hints) so there will always be some
        // non-empty map
        return false;
    }

    /**
     * Returns a Set view of the keys contained in this map (keys for Hints
     * unknown and unset are the default values and so those are included).
     */
    public Set keySet() {
        // A fresh set is built on each call, so changing it does not alter the hints.
        Set result = new HashSet();

        result.addAll(defaultsMap.keySet());
        result.addAll(m_hintsMap.keySet());

        return result;
    }

    /**
     * Associates the specified value with the specified key in this map
     * (optional operation).
     */
    public Object put(Object key, Object value) {
        // The stored value decides how get treats it: as a resource id, a transient expression or
        // a plain value.
        return m_hintsMap.put(key, value);
    }

    /**
     * Copies all of the mappings from the specified map to this map (optional
     * operation).
     */
    public void putAll(Map t) {
        m_hintsMap.putAll(t);
    }

    /**
     * Removes the mapping for this key from this map if present (optional
     * operation).
     */
    public Object remove(Object key) {
        return m_hintsMap.remove(key);
    }

    /**
     * Returns the number of key-value mappings in this map.
     */
    public int size() {
        // Counts the union of the 14 default names and the set keys. For example, setting "label"
        // and "foo" gives 15.
        return keySet().size();
    }

    /**
     * Not supported.
     */
    public Collection values() {
        throw new UnsupportedOperationException();
    }

}
