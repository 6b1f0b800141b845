package oracle.adfmf.dc.ws.rest;

import oracle.adfmf.util.GenericVirtualType;

    /**
     * Represents a generic REST 'virtual' type that also records whether
     * more rows are available.
     */
    public class ADFbcRestGenericVirtualType extends GenericVirtualType {
        /**
         * Null means it is unknown whether more rows exist, which is distinct from FALSE.
         */
        private Boolean m_hasMore = null;
        
        /**
         * Creates a new instance of a GenericVirtualType.
         * 
         * @param name name of the virtual type
         * @param javaType java type
         */
        public ADFbcRestGenericVirtualType(String name, String javaType) {
            super(name, javaType);
        }
        
        private ADFbcRestGenericVirtualType() {
            // Only used for empty provider. 
        }
        
        public Boolean hasMore() {
            return m_hasMore;
        }
        
        public void setHasMore(Boolean hasMore) {
            m_hasMore = hasMore;
        }
        
        @Override
        protected GenericVirtualType getEmptyProvider() {
            return EMPTY_PROVIDER;
        }
        
        /**
         * A single shared empty instance. Calling setHasMore on it changes the value seen by every
         * user of EMPTY_PROVIDER.
         */
        public static final ADFbcRestGenericVirtualType EMPTY_PROVIDER = new ADFbcRestGenericVirtualType();
    }
