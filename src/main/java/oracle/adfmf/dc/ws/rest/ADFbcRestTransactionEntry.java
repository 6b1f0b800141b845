/*
 * Records one pending change on an ADF BC REST iterator (create, delete, data provider or patch,
 * coded 1 to 4) and appends itself to the data control's transaction history when built. commit
 * hands creates, deletes and patches to ADFbcRestTransactionCommit, while rollback undoes the
 * change locally through the iterator. The iterator is found again on the current page by binding
 * id and provider key, and rollback does nothing when it cannot be found. Successive patches to
 * the same row are merged into one entry.
 */
package oracle.adfmf.dc.ws.rest;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.model.rest.RestDCDefinition;
import oracle.adfmf.java.beans.ProviderChangeEvent;
import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.TransactionEntry;
import oracle.adfmf.util.TransactionalObject;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Transaction entry. Setup of an entry implies that the entry is added to the
 * running transaction. After setup, the entry should only be committed or
 * rolled back.
 * 
 */
public class ADFbcRestTransactionEntry extends TransactionEntry {
    private final RestDCDefinition dc;
    private final BeanBindingIteratorBaseDefinition bindingDef;
    private final String providerKey;

    public ADFbcRestTransactionEntry(RestDCDefinition dc,
                                     ADFbcRestIteratorAdapter ia) {
        super(dc.getTransactionalObject());
        // Appending in the constructor puts the entry at the tail of the history, which
        // findPatchToCombine checks before merging.
        trans.addTransactionEntry(this);
        this.dc = dc;
        XmlAnyDefinition v = ia.getMetadataDefinition();
        this.bindingDef = (BeanBindingIteratorBaseDefinition)v;
        this.providerKey = ia.getProviderKey();
    }

    public void commit() {
        switch (operation) {
        case 1: // create
            commitCreate();
            return;
        case 2: // delete
            commitDelete();
            return;
        case 3: // data provider
            // Nothing to commit
            return;
        case 4: // patch
            commitPatch();
            return;
        // Any other operation code, including that of an entry never set up, throws with the
        // entry's description.
        default:
            throw new IllegalStateException(toString());
        }
    }

    public void rollback() {
        ADFbcRestIteratorAdapter ia =
            getIterator();
        if (ia == null) {
            return;
        }
        switch (operation) {
        case 1: // create
            // A create is undone by removing the row with the recorded key.
            ia.removeRowWithKey(key);
            return;
        case 2: // delete
            // The removed row is reinserted at position 0, then moved within its parent under the
            // binds name back to the index it had. A row deleted at index 3 is added at 0 and
            // reinserted at 3; the current index is restored afterwards.
            int pos = ia.getCurrentIndex();
            ia.setCurrentIndex(0);
            Object re = ia.createRowWithInstanceData(provider, true);
            if (re instanceof GenericType) {
                GenericType t = (GenericType)re;
                GenericType parent = t.getParent();
                if (parent != null) {
                    XmlAnyDefinition v = ia.getMetadataDefinition();
                    if (v instanceof BeanBindingIteratorBaseDefinition) {
                        String binds = ((BeanBindingIteratorBaseDefinition)v).getBinds();
                        parent.removeChild(binds, 0);
                        parent.insertChild(binds, index, t);
                    }
                }
            }
            ia.setCurrentIndex(pos);
            return;
        case 3: // data provider
            ia.setCurrentIndex(index);
            ia.setDataProvider(provider);
            return;
        case 4: // patch
            // Originals are written back at the recorded index, then a single update event for the
            // iterator's binds refreshes the bindings.
            int s = patchAttrNames.size();
            for (int i = 0; i < s; i++) {
                ia.setAttributeValueAtIndex(index,
                                            (String)patchAttrNames.get(i),
                                            patchOriginals.get(i));
            }
            ia.providerChange(new ProviderChangeEvent("update",
                                                      bindingDef.getBinds(), null,
                                                      null));
            return;
        default:
            throw new IllegalStateException(toString());
        }
    }

    public void patch(int index, Object key, String attrName, Object attrOriginal, Object provider) {
        final String skey = key == null ? null : key.toString();
        // Returns this entry when a new patch starts, or the preceding patch entry of the same
        // row, in which case this entry has already been taken out of the history.
        ADFbcRestTransactionEntry tail = findPatchToCombine(index, skey, provider);
        if (tail == this) {
            this.index = index;
            this.key = skey;
            patchAttrNames = new ArrayList();
            patchOriginals = new ArrayList();
            this.provider = provider;
            operation = 4; // patch
        }
        // Only the first original per attribute is kept: for a name changed from A to B to C, the
        // merged entry holds A, so rollback restores the value from before the first change.
        tail.patchCombine(attrName, attrOriginal);
    }

    /**
     * Answers the provider of this transactional entry.
     * 
     * @return the provider of this entry.
     */
    public Object getProvider() {
        return provider;
    }

    RestDCDefinition getRestDCDefinition() {
        return dc;
    }

    ADFbcRestIteratorAdapter getIterator() {
        // May be null when the current page has no adapter for this binding id and provider key.
        return
            getRestDCDefinition().getAdapterFromCurrentPage(bindingDef.
                                                            getId(),
                                                            providerKey);
    }

    BeanBindingIteratorBaseDefinition getBindingDef() {
        return this.bindingDef;
    }

    private void commitCreate() {
        ADFbcRestTransactionCommit tc =
            ADFbcRestTransactionCommit.makeCreate(this, key);
        if (tc != null) {
            tc.execute();
        }
    }

    private void commitDelete() {
        ADFbcRestTransactionCommit tc =
            ADFbcRestTransactionCommit.makeDelete(this, key);
        if (tc != null) {
            tc.execute();
        }
    }

    private void commitPatch() {
        ADFbcRestTransactionCommit tc =
            ADFbcRestTransactionCommit.makePatch(this, key, patchAttrNames);
        if (tc != null) {
            tc.execute();
        }
    }


    private void patchCombine(String name, Object attrValue) {
        if (!patchAttrNames.contains(name)) {
            patchAttrNames.add(name);
            patchOriginals.add(attrValue);
        }
    }

    private ADFbcRestTransactionEntry findPatchToCombine(int index, String key, Object provider) {
        ADFbcRestTransactionEntry ret = this;
        TransactionalObject transaction = dc.getTransactionalObject();
        synchronized (transaction.getLock()) {
            List h = transaction.getHistory();
            int s = h.size();
            // Merging needs this entry at the tail and another entry before it.
            if (s < 2) {
                return this;
            }
            TransactionEntry tail = (TransactionEntry)h.get(s - 1);
            if (tail != this) {
                return this;
            }
            tail = (TransactionEntry)h.get(s - 2);
            if (tail instanceof ADFbcRestTransactionEntry) {
                if (tail.getOperation() == 4) { // patch
                    ADFbcRestTransactionEntry ste =
                        (ADFbcRestTransactionEntry)tail;
                    // The previous entry must be a patch on the same provider object, at the same
                    // index and with an equal key, two null keys counting as equal.
                    if (ste.getProvider() == provider &&
                        ste.index == index &&
                        ((key == null) ? (ste.key == null) :
                         key.equals(ste.key))) {
                        h.remove(s - 1);
                        ret = (ADFbcRestTransactionEntry)tail;
                    }
                }
            }
        }
        return ret;
    }
}
