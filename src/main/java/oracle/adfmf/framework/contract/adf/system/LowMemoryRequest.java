/*
 * Defines the request message that tells the embedded JVM about a low-memory condition, along with
 * its handler and matching response. A LowMemoryRequest is built with a fixed header or parsed
 * from a string, and it reports that only the embedded JVM handles it.
 * LowMemoryRequestHandler.process asks the request for its response, and that response starts from
 * the request's header.
 */
package oracle.adfmf.framework.contract.adf.system;

import oracle.adfmf.framework.message.adf.AdfHeader;
import oracle.adfmf.framework.message.adf.AdfMessageImpl;
import oracle.adfmf.framework.message.adf.AdfRequest;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.framework.message.adf.AdfSystemRequest;

public class LowMemoryRequest extends AdfMessageImpl implements AdfRequest,
                                                                AdfSystemRequest {
    private static final long serialVersionUID = 131013506207001L;

    public LowMemoryRequest() {
        // Builds a header with reference id 0. Only the last AdfHeader argument differs between
        // the two numeric constructors.
        super(new AdfHeader(100001, 0, 0, 0));
    }

    public LowMemoryRequest(int id) {
        super(new AdfHeader(100001, 0, 0, id));
    }

    public LowMemoryRequest(String data) {
        // The string holds the header first. The body is whatever follows the first
        // AdfHeader.ADF_HEADER_SIZE characters.
        super(AdfHeader.parse(data),
              data.substring(AdfHeader.ADF_HEADER_SIZE));
    }

    public boolean isHandledOnTheContainer() {
        return false;
    }

    public boolean isHandledOnTheEmbeddedJVM() {
        return true;
    }

    public AdfResponse createResponse() {
        LowMemoryResponse rep = new LowMemoryResponse(this);
        // Sets the response's correlation id to this request's reference id, so the response can
        // be matched to its request.
        rep.getHeader().setCorrelationId(this.getHeader().getReferenceId());
        return rep;
    }
}
