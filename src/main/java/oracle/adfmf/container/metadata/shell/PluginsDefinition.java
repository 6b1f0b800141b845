/*
 * Reports a core Cordova plugin as enabled only when a cordova-plugins child contains a
 * core-cordova-plugin element whose pluginId equals the argument. If either level is absent, the
 * result is false.
 */
package oracle.adfmf.container.metadata.shell;

import oracle.adfmf.metadata.bean.cache.SchemaAny;
import oracle.adfmf.util.XmlAnyDefinition;

public class PluginsDefinition extends SchemaAny {

	private static final String CORDOVA_PLUGINS_NODE_NAME = "cordova-plugins";
	private static final String CORE_CORDOVA_PLUGIN_NODE_NAME = "core-cordova-plugin";
	private static final String CORE_CORDOVA_PLUGIN_ATTR_PLUGIN_ID = "pluginId";
	
	public PluginsDefinition(XmlAnyDefinition def) {
		super(def);
	}

	public boolean isCorePluginEnabled(String pluginId) {
		boolean isPluginEnabled = false;
		XmlAnyDefinition cordovaPluginsDef = (XmlAnyDefinition) getChildDefinition(CORDOVA_PLUGINS_NODE_NAME);
		if(cordovaPluginsDef != null) {
			// Matching is on the pluginId attribute value; the element's other contents are not
			// examined.
			XmlAnyDefinition cordovaPluginDef = (XmlAnyDefinition) cordovaPluginsDef.getChildDefinition(CORE_CORDOVA_PLUGIN_NODE_NAME,CORE_CORDOVA_PLUGIN_ATTR_PLUGIN_ID,pluginId);
			if(cordovaPluginDef != null) {
				isPluginEnabled = true;
			}
		}
		return isPluginEnabled;
	}
}
