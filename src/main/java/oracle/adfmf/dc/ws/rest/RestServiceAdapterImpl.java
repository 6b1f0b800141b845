package oracle.adfmf.dc.ws.rest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import javax.microedition.io.HttpConnection;

import oracle.adfmf.container.metadata.shell.OverrideManager;
import oracle.adfmf.framework.internal.AdfmfJavaUtilitiesInternal;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Sends requests on top of RestTransportLayer, keeping the request configuration in plain fields.
 * Before each send it resolves the named connection's URL, with a shell override taking precedence
 * over the metadata url, and replaces the endpoint only when that URL is non-empty. It then joins
 * the endpoint and the request URI. The headers map is shared by every request this instance makes
 * until it is cleared.
 */
public class RestServiceAdapterImpl extends RestTransportLayer implements RestServiceAdapter {
    private int retryLimit = 0;
    private String requestType = REQUEST_TYPE_GET;
    private String connectionName;
    private String overrideEndPoint;
    private String requestURI;
    private HashMap requestHeader = new HashMap();

    public RestServiceAdapterImpl(String endPoint, String userName, String password) {
        super(endPoint, userName, password);
    }

    public void addRequestProperty(String key, String value) {
        requestHeader.put(key, value);
    }

    public void clearRequestProperties() {
        requestHeader.clear();
    }

    public void removeRequestProperty(String key) {
        requestHeader.remove(key);
    }

    /**
     * Returns the live map, not a copy, so changes to the result alter later requests.
     */
    public HashMap getRequestProperties() {
        return requestHeader;
    }

    public String getResponseHeader(String key) {
        return super.getResponseHeader(key);
    }

    public HashMap getResponseHeaders() {
        return super.getResponseHeaders();
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestType() {
        return requestType;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    /**
     * An override for the connection's url attribute wins over the value in the connection
     * metadata; an unknown connection yields null.
     */
    public String getConnectionEndPoint(String connectionName) {
        String endPoint = null;
        XmlAnyDefinition connDef = getConnectionDefinition(connectionName);
        if (connDef != null) {
            String description;
            if ((description = (String)OverrideManager.getAttributeOverride(connectionName,
                                                                            connDef.getElementName(),
                                                                            "url")) != null) {
                endPoint = description;
            } else {
                endPoint = (String)connDef.getAttributeValue("url");
            }
        }
        return endPoint;
    }

    private void loadConnectionInformation() {
        String connEndPoint = getConnectionEndPoint(getConnectionName());
        // An empty or missing URL keeps the endpoint given to the constructor, so a connection
        // name is optional.
        if (Utility.isNotEmpty(connEndPoint))
            setEndPoint(connEndPoint);
    }

    private String getRequest() {
        // Endpoint and URI are joined on every call, so setRequestURI between sends targets a new
        // resource.
        String request = AdfmfJavaUtilitiesInternal.concatenateServerEndpointAndRequestURI(getEndpoint(),
                                                                                           getRequestURI());
        return request;
    }

    /**
     * Send request to remote server and return the response as a string
     */
    public String send(String payload) throws Exception {
        String xmlResponse = "";
        byte[] result = sendReceive(payload);
        // A null byte result becomes an empty string rather than null.
        if (result != null) {
            xmlResponse = Utility.bytesToString(result);
        }
        return xmlResponse;
    }

    /**
     * Send request to remote server and return the raw response bytes
     */
    public byte[] sendReceive(String payload) throws Exception {
        loadConnectionInformation();
        String requestMethod = getRequest();
        // The transport receives 3 minus the retry limit, for example 3 with the default limit of
        // 0 and 2 with a limit of 1.
        return sendReceive(requestType, requestMethod, payload, requestHeader, 3 - getRetryLimit(), (HttpConnection) null);
    }

    public InputStream sendRequest(String payload) throws IOException {
        loadConnectionInformation();
        String requestMethod = getRequest();
        HttpConnection httpConn =
            sendRequestImpl(requestType, requestMethod, getPayloadBytes(payload), requestHeader, null);
        // Status, headers and content type are recorded before the stream is returned, so the
        // response getters work while the caller reads the body.
        setStatus(httpConn.getResponseCode());
        setResponseHeaders(httpConn);
        setResponseContentType(httpConn.getHeaderField("Content-Type"));
        return httpConn.openInputStream();
    }

    public HttpConnection getHttpConnection(String requestType, String requestURI, Object payload) throws Exception {
        return super.getHttpConnection(null, requestType, requestURI, requestHeader);
    }

    public OutputStream getOutputStream(HttpConnection httpConn) throws IOException {
        return super.getOutputStream(httpConn);
    }

    public InputStream getInputStream(HttpConnection httpConn) throws IOException {
        return super.getInputStream(httpConn, requestHeader);
    }

    public void close(HttpConnection httpConn) {
        super.close(httpConn);
    }

    public int getResponseStatus() {
        return getStatus();
    }

    public String getResponseContentType() {
        return super.getResponseContentType();
    }

    public void setRequestURI(String requestURI) {
        this.requestURI = requestURI;
    }

    public String getRequestURI() {
        return requestURI;
    }

    /**
     * Only stores the value in its field.
     */
    public void overrideEndPoint(String overrideEndPoint) {
        this.overrideEndPoint = overrideEndPoint;
    }
}
