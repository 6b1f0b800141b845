package oracle.adfmf.dc.ws.rest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adf.model.rest.RestDCDefinition;
import oracle.adfmf.bindings.BindingContainer;
import oracle.adfmf.bindings.dbf.AmxBindingContainer;
import oracle.adfmf.bindings.dbf.ContainerContext;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.metadata.TreeBindingDefinition;
import oracle.adfmf.metadata.bean.AttributeDefinition;
import oracle.adfmf.metadata.bean.JavaBeanDefinition;
import oracle.adfmf.metadata.page.AccessorIteratorDefinition;
import oracle.adfmf.metadata.page.AttributeValuesDefinition;
import oracle.adfmf.metadata.page.BeanBindingIteratorBaseDefinition;
import oracle.adfmf.metadata.page.BindingsDefinition;
import oracle.adfmf.metadata.page.ExecutablesDefinition;
import oracle.adfmf.metadata.page.PageDefDefinition;
import oracle.adfmf.metadata.page.TreeNodeDefinition;
import oracle.adfmf.util.GenericType;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;
import oracle.adfmf.util.logging.Trace;

/**
 * Generic type for ADF BC REST responses. Resolves the links found in the response,
 * either inline or delayed until a page binding refers to them.
 */
public class ADFbcRestGenericType extends RestGenericType {
    /** Represents the WebService URL that was found in the ADF BC Rest json response */
    private String m_overridingUrl;
    /** Contains 'enclosure' type links which should be overridden */
    private Map m_overridingUrlEnclosures;
    /** Contains delayed child links and related metadata */
    private Map m_delayedTypes;

    ADFbcRestGenericType(ADFbcRestInvoker pInvoker, String propName, String propNamespace,
                         RestResponseWrapper pAttr, JavaBeanDefinition jbd) {
        super(pInvoker, propName, propNamespace, pAttr, jbd);
    }

    /**
     * Gets the URL to use for this currentItem.
     * @return the URL to use for this currentItem.
     */
    @Override
    public String getOverridingUrl() {
        return m_overridingUrl;
    }

    /**
     * Gets the Enclosure URL to use for this currentItem for the provided enclosure name.
     *
     * @param enclosureName the item in the bean that is displayed as an enclosure.
     * @return the URL to use for this currentItem.
     */
    public String getOverridingUrlEnclosure(String enclosureName) {
        // Falls back to the self URL when no non-empty enclosure URL is recorded for this name.
        // The result is null when neither is set.
        String enclosure = (m_overridingUrlEnclosures == null) ? null : (String) m_overridingUrlEnclosures.get(enclosureName);
        if (Utility.isEmpty(enclosure)) {
            enclosure = getOverridingUrl();
        }
        return enclosure;
    }

    /**
     * Detects whether a given bean exposes an attachment found on the bean def.
     *
     * @param def the attribute definition
     * @return whether or not the attribute definition defines an attachment.
     */
    public static boolean isAttachment(AttributeDefinition def) {
        boolean isAttach = false;
        if (def != null) {
            // Be sure to use type field specifically
            String type = def.getType(); // this should be "attachment" if we want the IM to allow this
            // Only an exact, case-sensitive "attachment" type counts.
            isAttach = (Utility.isNotEmpty(type) && "attachment".equals(type));
        }
        return isAttach;
    }

    @Override
    protected void handleUnknownAttribute(String propName, RestResponseWrapper pAttr) {
        // currently no-op
    }

    private AmxBindingContainer getCurrentAmxBindingContainer() {
        EmbeddedFeatureContext efc = (EmbeddedFeatureContext) AdfmfJavaUtilities.getFeatureContext();
        // The container comes from the EL variable "bindings_cctx". Null means no container
        // context is active, and the caller then cannot delay or look up iterators.
        ContainerContext cctx = (ContainerContext) efc.getAdfELContext().evaluateVariable("bindings_cctx");
        if (cctx != null) {
            return cctx.getContainer();
        } else {
            return null;
        }
    }

    /**
     * Implements the unknown child handler.
     *
     * @param propName the property name
     * @param pParent the parent model
     * @param jbd the given javabean definition
     * @param linksNode the given rest property wrapper
     */
    @Override
    protected void handleUnknownChild(String propName, RestResponseWrapper pParent, JavaBeanDefinition jbd,
                                      RestResponseWrapper linksNode) {
        // Only the "links" child is handled. Every other unknown child is ignored.
        if (propName.equals("links")) {
            ADFbcRestDescribeUtility util = ADFbcRestDescribeUtility.get(m_jbd);
            // Used to ensure we dont do extra processing for every link
            boolean resolvedSelfUrl = false;
            
            AmxBindingContainer bc = getCurrentAmxBindingContainer();
            List<RestResponseWrapper> children = linksNode.getChildren();
            for (RestResponseWrapper node : children) {
                // Only the first self link sets m_overridingUrl. Any later self link skips
                // isSelfUrl and goes to resolveLinks.
                if (!resolvedSelfUrl && util.isSelfUrl(node)) {
                    resolvedSelfUrl = true;
                    m_overridingUrl = (String) node.getAttributeValue("href");
                } else {
                    resolveLinks(bc, util, jbd, node);
                }
            }
        }
    }

    private BeanBindingIteratorBaseDefinition getIteratorDefinition(
            AmxBindingContainer bc,
            BeanBindingIteratorBaseDefinition parentDef,
            String aName,
            boolean isChildType) {
        // With no binding container or page definition no iterator can be found, so the caller
        // leaves the link delayed.
        PageDefDefinition pageDefinition = (bc == null) ? null : bc.getPageDefDefinition();
        if (pageDefinition == null) {
            return null;
        }
        // A child type is found by an accessor iterator whose master binding is the parent's id
        // and whose binds value is the child name.
        if (isChildType) {
            return this.getAccessorIteratorDefinition(pageDefinition, parentDef, aName);
        }
        BeanBindingIteratorBaseDefinition retVal = null;
        AttributeValuesDefinition aDef = getAttributeValuesDefinition(pageDefinition, parentDef, aName);
        if (aDef != null) {
            // For attribute-value and tree bindings, the iterator returned is the parent's own
            // accessor iterator, not one named aName.
            retVal = this.getAccessorIteratorDefinition(pageDefinition, parentDef);
        }
        if (retVal == null) {
            TreeBindingDefinition tDef = getTreeDefinition(pageDefinition, parentDef, aName);
            if (tDef != null) {
                retVal = this.getAccessorIteratorDefinition(pageDefinition, parentDef);
            }
        }
        return retVal;
    }

    /**
     * Resolves child types and delayed links whose iterator definitions can be
     * found in the given binding container.
     *
     * @param bc the binding container (to avoid re-getting it)
     * @param parentDef the iterator definition of this type
     */
    public void onCacheLoad(BindingContainer bc, BeanBindingIteratorBaseDefinition parentDef) {
        // Only AMX containers expose page definitions. For any other container, child types and
        // delayed links stay unresolved.
        if (!(bc instanceof AmxBindingContainer)) {
            return;
        }
        AmxBindingContainer amxBc = (AmxBindingContainer) bc;
        int nbrOfChildren = getAttributeCount();
        for (int i = 0; i < nbrOfChildren; i++) {
            Object attrValue = getAttribute(i);
            if (attrValue instanceof ADFbcRestGenericType) {
                ADFbcRestGenericType rgt = (ADFbcRestGenericType) attrValue;
                // Nested generic types are resolved against their own accessor iterator. A nested
                // type with no matching iterator is skipped, and so are all of its descendants.
                BeanBindingIteratorBaseDefinition aIt = getIteratorDefinition(amxBc, parentDef, rgt.name, true);
                if (aIt != null) {
                    rgt.onCacheLoad(bc, aIt);
                }
            }
        }
        
        // Resolve any delayed types
        if (m_delayedTypes != null) {
            // The keys are copied to an array first because resolved entries are removed from
            // m_delayedTypes inside the loop. Iterating the HashMap key set directly while
            // removing would throw ConcurrentModificationException.
            String[] keys = (String[]) m_delayedTypes.keySet().toArray(new String[]{});
            for (String key: keys) {
                ADFbcRestDelayedType delayedType = (ADFbcRestDelayedType) m_delayedTypes.get(key);
                if (delayedType != null) {
                    BeanBindingIteratorBaseDefinition aIt = getIteratorDefinition(amxBc,  parentDef, delayedType.name, delayedType.isChild);
                    // The entry is removed before the operation runs, so a delayed link is invoked
                    // at most once, even if invokeOperation throws.
                    if (aIt != null) {
                        // If can re-resolve, remove from cache
                        m_delayedTypes.remove(key);

                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE,
                                      this.getClass(), "onCacheLoad", "Delayed resolving child link {0}",
                                      new Object[]{delayedType.name});
                        }
                        invokeOperation(delayedType, aIt);
                    }
                }
            }
        }
    }

    /**
     * Called on attribute miss.  Hook that enables a generic type to perform resolution
     * tasks for delayed child
     * @param attributeName the missing attribute, e.g. 'ItemDff'
     */
    @Override
    protected boolean attemptToGetAttribute(String attributeName) {
        return attemptToGetAttribute(null, attributeName);
    }
    
    @Override
    protected boolean attemptToGetAttribute(String propertyNamespace, String attributeName) {

        // Nothing was ever delayed, so the attribute stays missing.
        if(m_delayedTypes == null)
            return false;
    
        // Compose our key
        String key = makeDelayedTypeKey(propertyNamespace, attributeName);
        
        // Get delayed type
        ADFbcRestDelayedType delayedType = (ADFbcRestDelayedType)m_delayedTypes.get(key);

        // Check if delayed type exists
        if(delayedType != null) {
            // Check if currently within an iterator.
            AmxBindingContainer amxBinding = getCurrentAmxBindingContainer();
            // Without a current binding container, the delayed entry is kept for a later attempt.
            if(amxBinding != null) {
                // Get iterator definition
                BeanBindingIteratorBaseDefinition aIt = getIteratorDefinition(amxBinding, delayedType.parentDef, delayedType.name, delayedType.isChild);
            
                if(aIt != null) {
                    // If can re-resolve, remove from cache
                    m_delayedTypes.remove(key);
                    
                    // Invoke operation
                    invokeOperation(delayedType, aIt);
                    
                    // True only means the delayed operation ran. For a child link whose result is
                    // not a GenericType, no attribute is defined.
                    return true;
                } else {
                    // No matching iterator on this page: the entry stays cached, and false is
                    // returned.
                    if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                        Trace.log(Utility.FrameworkLogger, Level.FINE,
                                  this.getClass(), "onAttributeMiss", 
                                  "Could not find reference to delayed type {0} on page {1} ",
                                  new Object[]{delayedType.name, amxBinding.getName()});
                    }
                }
            }
        }
        
        return false;
    }

   /**
    * Resolves links for the given rest property model.
    * 
    * @param amxBinding amx binding for the given context
    * @param util the describe utility
    * @param pParent the parent model
    * @param link the given rest property wrapper
    */
    private void resolveLinks(AmxBindingContainer amxBinding,
                              ADFbcRestDescribeUtility util,
                              JavaBeanDefinition pParent, RestResponseWrapper link) {
        // Make sure it doesn't contain valid children
        if (link.getChildren().isEmpty()) {
            // get the child name
            String propName = util.getChildName(link);
            // Links that yield no child name are ignored.
            if (Utility.isEmpty(propName)) {
                return;
            }
            // if it has rel='child' or 'enclosure' we need an additional descriptor
            String linkRel = (String) link.getAttributeValue("rel");
            // get the href from the child node.
            String linkHref = (String) link.getAttributeValue("href");
            // Links missing rel or href are ignored.
            if (Utility.isEmpty(linkRel) || Utility.isEmpty(linkHref)) { // all valid links will have these, such as 'canonical'
                return;
            }
            // "lov" links are handled exactly like "child" links.
            boolean isChildRel = linkRel.equals("child") || linkRel.equals("lov");
            // only children need to be interrogated further
            if (isChildRel || linkRel.equals("enclosure")) {
                // looks for a corresponding child rel, if found this will be a potential call out
                XmlAnyDefinition childDef = getChildDefinition(pParent, propName, true);
                String propNamespace = getTargetNamespace(childDef);
                
                BeanBindingIteratorBaseDefinition itDef = (m_invoker != null) ? m_invoker.getBindingDef() : null;
                // Links are delayed only when there is both a current binding container and an
                // iterator definition on the invoker. Otherwise every child, lov or enclosure link
                // calls its service right away.
                boolean doNotResolve = (amxBinding != null && itDef != null);
                ADFbcRestDelayedOp delayedOp = null;
                
                // Get the DC Definition for subsequent service invocation
                RestDCDefinition dcDef = getRestDCDefinition();
                // A child or lov link needs a child definition for its BeanClass. Without one no
                // operation is built and the link is ignored.
                if (isChildRel) {
                    // Note: Enclosures are special children which do not reside in package of parent.  This is why only override for children
                    if(childDef != null) {
                        // Set flag so getter can re-resolve
                        complex = true;
                        
                        // Create delayed operation
                        String className = (String)childDef.getAttributeValue("BeanClass");
                        delayedOp = new ADFbcRestDelayedChildOp(dcDef, className);
                    }
                } else {
                    // We have our corresponding child def. However, we can only use it as an enclosure if it has a valid attachment
                    AttributeDefinition bdAttr = pParent.getAttributeDefinition(propName);
                    boolean isAttachment = isAttachment(bdAttr);
                    // An enclosure is used only when the parent bean declares the attribute with
                    // type "attachment". Otherwise the link is ignored.
                    if (isAttachment) {
                        // Create enclosure operation
                        delayedOp = new ADFbcRestDelayedEnclosureOp(dcDef, pParent, bdAttr);
                    }
                }
                if(delayedOp != null) {
                    // We found an appropriate delayed element, but we need to resolve it.
                    if (doNotResolve) {
                        // we have been provided with long term cache objects.  Do not resolve at this time.
                        if (m_overridingUrlEnclosures == null) {
                            m_overridingUrlEnclosures = new HashMap();
                        }
                        // The href is recorded as an enclosure URL for child and lov links too,
                        // keyed by the property name, so a later entry with the same name replaces
                        // an earlier one.
                        m_overridingUrlEnclosures.put(propName, linkHref);
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            Trace.log(Utility.FrameworkLogger, Level.FINE,
                                      this.getClass(), "resolveLinks", "Not resolving child link {0}",
                                      new Object[]{propName});
                        }
                        if (m_delayedTypes == null) {
                            m_delayedTypes = new HashMap();
                        }
                        // Add to our collection of delayed types
                        ADFbcRestDelayedType delayedType = new ADFbcRestDelayedType(delayedOp, itDef, propNamespace, propName, linkHref, isChildRel);
                        // Example: namespace "ns" and name "Items" give the key "ns.Items". A null
                        // namespace gives ".Items", which is the only form the one-argument
                        // attemptToGetAttribute can match.
                        String key = makeDelayedTypeKey(propNamespace, propName);
                        m_delayedTypes.put(key, delayedType);
                    } else {
                        // without a binding container and iterator definition the link cannot be delayed,
                        // so it is resolved inline
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE)) {
                            String id = (amxBinding == null) ? "binding container" : "parentDef";
                            Trace.log(Utility.FrameworkLogger, Level.FINE,
                                      this.getClass(), "resolveLinks",
                                      "Unable to delay load link to {0} due to null {1}, resolving inline. This is a performance hit.",
                                      new Object[]{propName, id});
                        }
                        ADFbcRestWebServiceOperation operation = delayedOp.getOp();
                        if(operation != null) {
                            // The iterator definition is null here, so ADFbcRestInvoker.create
                            // logs its FINE message for every inline call.
                            invokeOperation(operation, null, propNamespace, propName, linkHref, isChildRel);
                        }
                    }
                }
            }
        }
    }

    private RestDCDefinition getRestDCDefinition() {
        // See if an WebServiceOperation already instantiated
        ADFbcRestWebServiceOperation op = (m_invoker != null) ? m_invoker.getOp() : null;
        // Returns null when the invoker or its operation is absent. Delayed operations are then
        // built with a null definition.
        if(op != null) {
            return op.getRestDCDefinition();
        }
        return null;
    }

    /**
     * Invokes the operation of a delayed type with the values cached for it.
     */
    private void invokeOperation(ADFbcRestDelayedType delayedType, BeanBindingIteratorBaseDefinition aIt) {
        ADFbcRestWebServiceOperation operation = delayedType.delayedOp.getOp();
        if(operation != null) {
            // Invoke with cached values
            invokeOperation(operation, aIt, delayedType.namespace, delayedType.name, delayedType.href, delayedType.isChild);
        }
    }
    
    /**
     * Invokes the service behind a link and defines its result as attribute of this type.
     */
    @SuppressWarnings("rawtypes")
    private void invokeOperation(ADFbcRestWebServiceOperation op,
                                 BeanBindingIteratorBaseDefinition aIt,
                                 String propNamespace,
                                 String propName,
                                 String linkHref,
                                 boolean isChildRel) {
        // we have enough information to re-invoke the service and obtain the child's dynamic value.
        /* addressing problems with called service producing errors inline
         * Wrapping invoke in try/catch to handle RestServiceAdapter exceptions.  This will prevent child from being "added" to the
         * parent object.  However, if this is caused by service producing an error, it should be the UI's job to decide
         * how to handle the error if the user tries to add the child, not decide to cause rt error at model load time.  Implication
         * is that changes to how services work to produce errors, and how each call is treated individually will effect this.
         * In this case, showing the exception to the user would be unnecessary and confuse them further as they tried to implement their custom UI.
         */
        Object child = null;
        ADFbcRestIteratorAdapter.LimitQueryProvider limit = null;
        try {
            // A limit query built from the range size is added only for child links bound to an
            // accessor iterator. Inline resolution passes a null iterator, so it gets no limit.
            if (isChildRel && (aIt instanceof AccessorIteratorDefinition)) {
                // add in the attribute hints.  This is only necessary for attaching this type to validation model and populating it.
                AccessorIteratorDefinition accessor = (AccessorIteratorDefinition) aIt;
                int fetchSizeStr = accessor.getRangeSize();
                limit = new ADFbcRestIteratorAdapter.LimitQueryProvider(fetchSizeStr);
                op.addQueryProvider(limit);
            }
            ADFbcRestInvoker invoker = ADFbcRestInvoker.create(aIt, linkHref);
            child = op.execute(invoker, null);
        } catch (AdfInvocationRuntimeException ee) {
            // A failure on a child link propagates to the caller. A failure on an enclosure link
            // is swallowed, and the enclosure is still defined, with a null value typed as Object.
            if (isChildRel) {
                throw ee;
            }
        } finally {
            op.removeQueryProvider(limit);
        }

        if (isChildRel) {
            // Just template the attributes of the generic type
            if (child instanceof GenericType) {
                GenericType gt = (GenericType) child;
                int nbr = gt.getAttributeCount(propName);
                for (int i=0; i<nbr;i++ ) {
                    Object pValue = gt.getAttribute(propName, i);
                    // Each value's runtime class becomes the attribute type, so every value read
                    // here must be non-null.
                    defineAttribute(propNamespace, propName, pValue.getClass(), pValue);
                }
            }
        } else {
            // Object.class is used when the call failed or returned null, so defineAttribute
            // always gets a class.
            Class objClass = (child == null) ? Object.class : child.getClass();
            defineAttribute(propNamespace, propName, objClass, child);
        }
    }

    /**
     * Computes a unique key for the given property name and namespace
     * @param propertyNamespace The property namespace
     * @param propertyName The property name
     * @return The unique key
     */
    private String makeDelayedTypeKey(String propertyNamespace, String propertyName) {
        StringBuffer sb = new StringBuffer();
        if (propertyNamespace != null) {
            sb.append(propertyNamespace);
        }
        sb.append('.').append(propertyName);
        return sb.toString();
    }
        
    private AccessorIteratorDefinition getAccessorIteratorDefinition(
            PageDefDefinition pageDefinition, BeanBindingIteratorBaseDefinition parentDef) {
        // Finds the accessor iterator matching the parent's data control, id, master binding and
        // binds.
        return this.getAccessorIteratorDefinition(pageDefinition, parentDef.getDataControl(),
                                                  parentDef.getId(), parentDef.getMasterBinding(),
                                                  parentDef.getBinds());
    }

    private AccessorIteratorDefinition getAccessorIteratorDefinition(
            PageDefDefinition pageDefinition, BeanBindingIteratorBaseDefinition parentDef, String id) {
        // A null id matches any iterator id, so only data control, master binding and binds are
        // compared.
        return this.getAccessorIteratorDefinition(pageDefinition, parentDef.getDataControl(),
                                                  null, parentDef.getId(),
                                                  id);
    }

    private AccessorIteratorDefinition getAccessorIteratorDefinition(
            PageDefDefinition pageDefinition, String dataControl, String iterId,
            String iterMasterBinding, String iterBinds) {
        AccessorIteratorDefinition def = null;
        ExecutablesDefinition execDef = pageDefinition.getExecutablesDefinition();
        if (execDef != null) {
            List list = execDef.getAccessorIteratorDefinitions();
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    def = new AccessorIteratorDefinition((XmlAnyDefinition) it.next());
                    // Returns the first match in declaration order. dataControl, iterBinds and
                    // iterMasterBinding must be non-null, or equals throws.
                    if (dataControl.equals(def.getDataControl())) {
                        if (iterBinds.equals(def.getBinds())) {
                            if (iterId == null || iterId.equals(def.getId())) {
                                if (iterMasterBinding.equals(def.getMasterBinding())) {
                                    return def;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private AttributeValuesDefinition getAttributeValuesDefinition(
            PageDefDefinition pageDefinition, BeanBindingIteratorBaseDefinition parentDef, String id) {
        AttributeValuesDefinition def = null;
        BindingsDefinition bindDef = pageDefinition.getBindingsDefinition();
        if (bindDef != null) {
            String iterId = parentDef.getId();
            List list = bindDef.getAttributeValuesDefinitions();
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    def = new AttributeValuesDefinition((XmlAnyDefinition) it.next());
                    // Matches an attribute-values binding on the parent's iterator whose item
                    // value names the attribute.
                    if (iterId.equals(def.getIterBinding())) {
                        if (id.equals(def.getAttrNameItemValue())) {
                            return def;
                        }
                    }
                }
            }
        }
        return null;
    }

    private TreeBindingDefinition getTreeDefinition(
            PageDefDefinition pageDefinition, BeanBindingIteratorBaseDefinition parentDef, String id) {
        TreeBindingDefinition def = null;
        BindingsDefinition bindDef = pageDefinition.getBindingsDefinition();
        if (bindDef != null) {
            String iterId = parentDef.getId();
            List list = bindDef.getTreeDefinitions();
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    def = new TreeBindingDefinition((XmlAnyDefinition) it.next());
                    // Only tree bindings on the parent's iterator count. The first one whose node
                    // definitions list the attribute is returned.
                    if (!iterId.equals(def.getIterBinding())) {
                        continue;
                    }
                    Iterator nodeIt = def.getNodeDefinitionDefinitions().iterator();
                    while (nodeIt.hasNext()) {
                        TreeNodeDefinition nodeDefinition = new TreeNodeDefinition((XmlAnyDefinition) nodeIt.next());
                        List attrNames = nodeDefinition.getAttrNames();
                        if (attrNames == null) {
                            continue;
                        }
                        if (attrNames.contains(id)) {
                            return def;
                        }
                    }
                }
            }
        }
        return null;
    }

}
