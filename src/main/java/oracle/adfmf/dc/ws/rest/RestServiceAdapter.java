/*
 * Defines the contract for a configurable HTTP REST client. Callers set up the request first:
 * method (one of the REQUEST_TYPE constants), URI, named connection, headers and retry limit. They
 * then fire it through send, sendReceive or sendRequest, or drive it step by step with
 * getHttpConnection, the stream getters and close. Status, message, content type and headers
 * describe the last response, so they are only meaningful after a request.
 */
package oracle.adfmf.dc.ws.rest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import javax.microedition.io.HttpConnection;

public interface RestServiceAdapter {
    public static final String REQUEST_TYPE_GET = "GET";
    public static final String REQUEST_TYPE_POST = "POST";
    public static final String REQUEST_TYPE_PUT = "PUT";
    public static final String REQUEST_TYPE_DELETE = "DELETE";
    
    public void addRequestProperty(String key, String value);
    public void clearRequestProperties();
    public void removeRequestProperty(String key);
    public HashMap getRequestProperties();
    public String getResponseHeader(String key);
    public HashMap getResponseHeaders();
    public void setRequestType(String requestType);
    public String getRequestType();
    public void setRequestURI(String requestURI);
    public String getRequestURI();
    public int getRetryLimit();
    public void setRetryLimit(int retryLimit);
    public String getConnectionName();
    public void setConnectionName(String connName);
    /**
     * The three senders differ only in result form: decoded string, raw bytes, or an open input
     * stream the caller must read and close.
     */
    public String send(String payload) throws Exception;
    public byte[] sendReceive(String payload) throws Exception;
    public InputStream sendRequest(String payload) throws IOException;
    public HttpConnection getHttpConnection(String requestType,
                                                    String requestURI,
                                                    Object payload) throws Exception;
    public OutputStream getOutputStream(HttpConnection httpConn) throws Exception;
    public InputStream getInputStream(HttpConnection httpConn) throws Exception;
    public void close(HttpConnection httpConn);
    public String getConnectionEndPoint(String connectionName) throws Exception;
    public int getResponseStatus();
    public String getResponseMessage();
    public String getResponseContentType();
}
