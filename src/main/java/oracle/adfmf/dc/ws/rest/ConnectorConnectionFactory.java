/*
 * Adapts SyncUtil's HTTP connection creation to the ConnectionFactory interface; the sync flag is
 * fixed at construction and any failure is rethrown as an unchecked AdfException.
 */
package oracle.adfmf.dc.ws.rest;

import javax.microedition.io.HttpConnection;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.SyncUtil;
import oracle.wsm.agent.ConnectionFactory;

public class ConnectorConnectionFactory implements ConnectionFactory
{
  boolean sync;

  public ConnectorConnectionFactory(boolean sync)
  {
    this.sync = sync;
  }

  public HttpConnection open(String url)
  {
    try
    {
      return SyncUtil.createHttpConnection(url, sync);
    }
    catch (Exception e)
    {
      throw new AdfException(e, "ERROR");
    }
  }
}
