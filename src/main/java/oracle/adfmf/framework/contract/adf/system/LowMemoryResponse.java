/*
 * Response to LowMemoryRequest, handled only on the embedded JVM.
 */
package oracle.adfmf.framework.contract.adf.system;

import oracle.adfmf.framework.message.adf.AdfHeader;
import oracle.adfmf.framework.message.adf.AdfMessageImpl;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.framework.message.adf.AdfSystemResponse;

public class LowMemoryResponse extends AdfMessageImpl implements AdfResponse,
                                                                 AdfSystemResponse {
    private static final long serialVersionUID = 131013506208502L;

    public LowMemoryResponse(String data) {
        // Splits the string the same way as LowMemoryRequest: a parsed header, then the body after
        // ADF_HEADER_SIZE characters.
        super(AdfHeader.parse(data),
              data.substring(AdfHeader.ADF_HEADER_SIZE));
    }

    public LowMemoryResponse(LowMemoryRequest request) {
        // Starts from the request's header. LowMemoryRequest.createResponse then sets the
        // correlation id on it.
        super(request.getHeader());
    }

    public boolean isHandledOnTheContainer() {
        return false;
    }

    public boolean isHandledOnTheEmbeddedJVM() {
        return true;
    }
}
