package oracle.adf.model.datacontrols.device;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;

import oracle.adfmf.java.beans.PropertyChangeListener;
import oracle.adfmf.java.beans.PropertyChangeSupport;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * The application's preferences (EL variable preferenceScope). Preferences are kept under
 * dotted keys, e.g. "application.theme"; EL walks them one segment at a time, so
 * #{preferenceScope.application.theme} reads the map of "application" and then its "theme".
 * A nested map is a view over the same preferences.
 * <p>
 * Every change fires a property change named after the EL path, e.g.
 * "preferenceScope.application.theme", to the listeners of the scope.
 */
public class PreferenceScope extends AbstractMap {
    private static final String SCOPE_NAME = "preferenceScope";
    private static final char SEPARATOR = '.';

    private static PreferenceScope s_instance = null;

    /** dotted key to value, shared by the scope and its nested views */
    private final Map preferences;
    /** key prefix of this view: "" for the scope, e.g. "application." for a nested view */
    private final String prefix;
    /** listeners of the scope, shared by the nested views */
    private final PropertyChangeSupport changeSupport;

    private PreferenceScope() {
        preferences = new TreeMap();
        prefix = "";
        changeSupport = new PropertyChangeSupport(this);
    }

    private PreferenceScope(PreferenceScope parent, String prefix) {
        preferences = parent.preferences;
        changeSupport = parent.changeSupport;
        this.prefix = prefix;
    }

    public static synchronized PreferenceScope getInstance() {
        if (s_instance == null) {
            s_instance = new PreferenceScope();
        }
        return s_instance;
    }

    /**
     * Replaces all preferences with the given ones, without change events (used when the
     * environment is set).
     *
     * @param prefs key to value; values that are maps (or JSON objects) hold nested keys
     */
    public void populatePreferencesMap(HashMap prefs) {
        Map flat = flatten(prefs);
        synchronized (preferences) {
            preferences.clear();
            preferences.putAll(flat);
        }
        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
            Trace.log(Utility.FrameworkLogger, Level.FINE, PreferenceScope.class,
                      "populatePreferencesMap", "preferences: {0}", new Object[] { flat });
        }
    }

    /**
     * Brings the preferences up to the given ones (used when the application is activated,
     * e.g. after the user changed preferences): changed, added and removed preferences fire
     * change events; unchanged ones fire nothing.
     *
     * @param prefs key to value; values that are maps (or JSON objects) hold nested keys
     */
    public void synchronizePreferencesMap(HashMap prefs) {
        Map flat = flatten(prefs);
        List changes = new ArrayList();
        synchronized (preferences) {
            for (Iterator it = flat.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry)it.next();
                Object oldValue = preferences.put(entry.getKey(), entry.getValue());
                if (!equal(oldValue, entry.getValue())) {
                    changes.add(new Object[] { entry.getKey(), oldValue, entry.getValue() });
                }
            }
            for (Iterator it = preferences.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry)it.next();
                if (!flat.containsKey(entry.getKey())) {
                    changes.add(new Object[] { entry.getKey(), entry.getValue(), null });
                    it.remove();
                }
            }
        }
        for (Iterator it = changes.iterator(); it.hasNext(); ) {
            Object[] change = (Object[])it.next();
            fireChange((String)change[0], change[1], change[2]);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * @return the value of the preference key under this view, a nested view when the key is
     *         the beginning of longer keys, or null
     */
    public Object get(Object key) {
        if (key == null) {
            return null;
        }
        String fullKey = prefix + key;
        synchronized (preferences) {
            if (preferences.containsKey(fullKey)) {
                return preferences.get(fullKey);
            }
            if (hasKeysUnder(fullKey + SEPARATOR)) {
                return new PreferenceScope(this, fullKey + SEPARATOR);
            }
        }
        return null;
    }

    public boolean containsKey(Object key) {
        synchronized (preferences) {
            return get(key) != null || (key != null && preferences.containsKey(prefix + key));
        }
    }

    public Object put(Object key, Object value) {
        String fullKey = prefix + key;
        Object oldValue;
        synchronized (preferences) {
            oldValue = preferences.put(fullKey, value);
        }
        fireChange(fullKey, oldValue, value);
        return oldValue;
    }

    public Object remove(Object key) {
        String fullKey = prefix + key;
        Object oldValue;
        synchronized (preferences) {
            if (!preferences.containsKey(fullKey)) {
                return null;
            }
            oldValue = preferences.remove(fullKey);
        }
        fireChange(fullKey, oldValue, null);
        return oldValue;
    }

    /**
     * Removes the preferences under this view.
     */
    public void clear() {
        List removed = new ArrayList();
        synchronized (preferences) {
            for (Iterator it = preferences.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry)it.next();
                if (((String)entry.getKey()).startsWith(prefix)) {
                    removed.add(new Object[] { entry.getKey(), entry.getValue() });
                    it.remove();
                }
            }
        }
        for (Iterator it = removed.iterator(); it.hasNext(); ) {
            Object[] change = (Object[])it.next();
            fireChange((String)change[0], change[1], null);
        }
    }

    /**
     * @return a snapshot of the entries directly under this view: values, or nested views for
     *         the first segment of longer keys
     */
    public Set entrySet() {
        Map entries = new LinkedHashMap();
        synchronized (preferences) {
            for (Iterator it = preferences.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry)it.next();
                String key = (String)entry.getKey();
                if (!key.startsWith(prefix)) {
                    continue;
                }
                String rest = key.substring(prefix.length());
                int separator = rest.indexOf(SEPARATOR);
                if (separator < 0) {
                    entries.put(rest, entry.getValue());
                } else if (!entries.containsKey(rest.substring(0, separator))) {
                    String segment = rest.substring(0, separator);
                    entries.put(segment, new PreferenceScope(this, prefix + segment + SEPARATOR));
                }
            }
        }
        return entries.entrySet();
    }

    public String toString() {
        return SCOPE_NAME + (prefix.length() > 0 ? "." + prefix.substring(0, prefix.length() - 1) : "") +
               entrySet();
    }

    private boolean hasKeysUnder(String keyPrefix) {
        for (Iterator it = preferences.keySet().iterator(); it.hasNext(); ) {
            if (((String)it.next()).startsWith(keyPrefix)) {
                return true;
            }
        }
        return false;
    }

    private void fireChange(String fullKey, Object oldValue, Object newValue) {
        changeSupport.firePropertyChange(SCOPE_NAME + SEPARATOR + fullKey, oldValue, newValue);
    }

    private static boolean equal(Object o1, Object o2) {
        return (o1 == null) ? (o2 == null) : o1.equals(o2);
    }

    /**
     * Turns nested maps and JSON objects into dotted keys, e.g. {"application":{"theme":"x"}}
     * gives "application.theme" = "x". A null map gives no preferences.
     */
    private static Map flatten(HashMap prefs) {
        Map flat = new TreeMap();
        if (prefs != null) {
            flatten("", prefs, flat);
        }
        return flat;
    }

    private static void flatten(String keyPrefix, Object value, Map flat) {
        if (value instanceof Map) {
            for (Iterator it = ((Map)value).entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry)it.next();
                flattenValue(keyPrefix + entry.getKey(), entry.getValue(), flat);
            }
        } else if (value instanceof JSONObject) {
            JSONObject json = (JSONObject)value;
            for (Iterator it = json.keys(); it.hasNext(); ) {
                String key = (String)it.next();
                if (!key.startsWith(".")) {
                    flattenValue(keyPrefix + key, json.opt(key), flat);
                }
            }
        }
    }

    private static void flattenValue(String key, Object value, Map flat) {
        if (value instanceof Map || value instanceof JSONObject) {
            flatten(key + SEPARATOR, value, flat);
        } else {
            flat.put(key, JSONObject.NULL.equals(value) ? null : value);
        }
    }
}
