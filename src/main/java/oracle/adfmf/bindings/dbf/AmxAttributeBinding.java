package oracle.adfmf.bindings.dbf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.adfmf.bindings.Hints;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Binding for an attributeValues, button or list element: the attribute named by its
 * <code>AttrNames</code> item on the current row of the iterator of its <code>IterBinding</code>.
 */
public class AmxAttributeBinding extends AmxControlBinding {

    private final XmlAnyDefinition metadata;
    private Hints hints = null;

    public AmxAttributeBinding(XmlAnyDefinition metadataDefinition, AmxBindingContainer container) {
        super(container);
        this.metadata = metadataDefinition;
    }

    public String getName() {
        return (String)metadata.getAttributeValue("id");
    }

    public XmlAnyDefinition getMetadataDefinition() {
        return metadata;
    }

    public AmxExecutableBinding getExecutable() {
        return getExecutable((String)metadata.getAttributeValue("IterBinding"));
    }

    /**
     * The attribute name: the first AttrNames item.
     */
    public String getAttributeName() {
        XmlAnyDefinition attrNames = metadata.getChildDefinition("AttrNames");
        if (attrNames != null) {
            XmlAnyDefinition item = attrNames.getChildDefinition("Item");
            if (item != null) {
                return (String)item.getAttributeValue("Value");
            }
        }
        return null;
    }

    private BasicIterator getIterator() {
        AmxExecutableBinding executable = getExecutable();
        return (executable != null) ? executable.getIterator() : null;
    }

    /**
     * The attribute value on the current row.
     */
    public Object getInputValue() {
        BasicIterator iterator = getIterator();
        return (iterator != null) ? iterator.getAttributeValue(getAttributeName()) : null;
    }

    /**
     * Sets the attribute value on the current row.
     */
    public void setInputValue(Object value) {
        BasicIterator iterator = getIterator();
        if (iterator != null) {
            iterator.setAttributeValue(getAttributeName(), value);
        }
    }

    public boolean isUpdateable() {
        BasicIterator iterator = getIterator();
        return (iterator != null) && iterator.isUpdateable(getAttributeName());
    }

    /**
     * The UI hints of the attribute from the bean definition of its iterator's bean class, taken as
     * a tree attribute takes them; the label defaults to the attribute name.
     */
    public Object getHints() {
        if (hints == null) {
            XmlAnyDefinition iterator =
                getContainer().getPageDefDefinition().getExecutablesDefinition().getIteratorById((String)metadata.getAttributeValue("IterBinding"));
            String beanClass = (iterator != null) ? (String)iterator.getAttributeValue("BeanClass") : null;
            hints = (Hints)new AmxTreeAttributeBinding(getAttributeName(), null, beanClass).getHints();
        }
        return hints;
    }

    public String getLabel() {
        return (String)((Map)getHints()).get(AmxTreeAttributeBinding.LABEL_KEY);
    }

    public void setLabel(String label) {
        ((Map)getHints()).put(AmxTreeAttributeBinding.LABEL_KEY, label);
    }

    /**
     * The list items of a list binding: the values of the attribute over the rows of the list
     * iterator (<code>ListIter</code>), or over the binding's own iterator.
     */
    public List getItems() {
        List items = new ArrayList();
        String listIter = (String)metadata.getAttributeValue("ListIter");
        AmxExecutableBinding executable = (listIter != null) ? getExecutable(listIter) : getExecutable();
        BasicIterator iterator = (executable != null) ? executable.getIterator() : null;
        if (iterator != null) {
            String attr = getAttributeName();
            for (int i = 0; i < iterator.getTotalRowCount(); i++) {
                items.add(iterator.getAttributeValueAtIndex(i, attr));
            }
        }
        return items;
    }

    public Object toJSON() throws Exception {
        JSONObject json = new JSONObject();
        json.put(AmxTreeAttributeBinding.LABEL_KEY, getLabel());
        json.put(AmxTreeAttributeBinding.INPUT_VALUE_KEY, getInputValue());
        return json;
    }
}
