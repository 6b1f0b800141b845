/*
 * Answers a LowMemoryRequest with its LowMemoryResponse and does no other work.
 */
package oracle.adfmf.framework.contract.adf.system;

import oracle.adfmf.framework.FeatureContextAccessor;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.message.adf.AdfRequestHandler;
import oracle.adfmf.framework.message.adf.AdfResponse;

public class LowMemoryRequestHandler implements AdfRequestHandler {
    private LowMemoryRequest request;

    public LowMemoryRequestHandler(LowMemoryRequest request) {
        this.request = request;
    }

    public AdfResponse process(FeatureContextAccessor accessor) throws AdfException {
        // The accessor is not used. The cast holds because createResponse always builds a
        // LowMemoryResponse.
        LowMemoryResponse response =
            (LowMemoryResponse)request.createResponse();
        return response;
    }
}
