/*
 * Applies a JSON tree-node update to a tree binding. fromJSON reads the binding id, the row key
 * and the provider map, finds the AmxTreeBinding through IteratorHandler.getTreeBindingWithId, and
 * makes the keyed row current. It then writes each map entry as an attribute value. A failed write
 * is logged and skipped, so one bad attribute does not stop the others.
 */
package oracle.adfmf.bindings.dbf;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.bindings.iterator.IteratorHandler;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.api.JSONDeserializable;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class TreeNode implements JSONDeserializable
{
    /**
     * Keys of the incoming JSON object: "id" names the tree binding, "key" the row and "provider"
     * the attribute map.
     */
    private static final String ID = "id";
    private static final String INDEX = "index";
    private static final String KEY = "key";
    private static final String NOTE = "note";
    private static final String PROVIDER = "provider";

    public TreeNode()
    {

    }

    @Override
    // This is called to update content and the user data of a tree-node. The user-data is set as attribute values using the key--value pairs maintained in the user-data map
    public Object fromJSON(Object jsonInput) throws Exception
    {
        JSONObject json = (JSONObject)jsonInput;
        String id = json.getString(TreeNode.ID);
        Object key = json.get(TreeNode.KEY);
        // The provider value becomes a HashMap from attribute name to value, and that map is also
        // what fromJSON returns.
        Map map = (Map)JSONBeanSerializationHelper.fromJSON(HashMap.class, json.get(TreeNode.PROVIDER));
        // Throws AdfException if there is no bindings variable, no container, or no binding with
        // this id; nothing has been written at that point.
        AmxTreeBinding tb = IteratorHandler.getTreeBindingWithId(id);
        BasicIterator iter = tb.getIterator();

        // setAttributeValue takes no row argument, so this call chooses the row that the writes
        // below will land on.
        iter.setCurrentIndexWithKey(key);

        for (String attrName : (Set<String>)map.keySet())
        {
            try
            {
                iter.setAttributeValue(attrName, map.get(attrName));
            }
            catch (Exception ex)
            {
              // The warning names the failing attribute, and the loop then moves on to the next
              // key.
              if ( Utility.FrameworkLogger.isLoggable(Level.WARNING) )
                Trace.log(Utility.FrameworkLogger, Level.WARNING, TreeNode.class,
                          "fromJSON",
                          "oracle.adfmf.resource.CDCInfoBundle", "ADF-MF-40046", new Object[] {attrName});
            }
        }

        return map;
    }
}
