package oracle.adfmf.framework.contract.adf.application;

import java.lang.reflect.InvocationTargetException;

import java.util.logging.Level;

import oracle.adfmf.framework.FeatureContextAccessor;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.message.adf.AdfRequestHandler;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Serves a generic invoke from the container: calls the named method of the named class (a
 * static method such as NativeToEmbeddedRequestHandler.switchFeature) with the JSON parameters
 * and answers with its return value. The method runs on the channel's thread, under the feature
 * context the request arrived for.
 */
public class GenericInvokeRequestHandler
  implements AdfRequestHandler
{
  private GenericInvokeRequest request;

  public GenericInvokeRequestHandler(GenericInvokeRequest request)
  {
    this.request = request;
  }

  public AdfResponse process(FeatureContextAccessor accessor)
    throws AdfException
  {
    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, GenericInvokeRequestHandler.class, "process",
                "Invoking {0}.{1}", new Object[] { request.getClassname(), request.getMethod() });
    }

    Object result;
    try
    {
      result = Utility.invoke(request.getClassname(), request.getMethod(), request.getParameters());
    }
    catch (AdfException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // A failure of the invoked method itself is reported as that failure.
      Throwable t = (e instanceof InvocationTargetException) ? ((InvocationTargetException)e).getTargetException() : e;
      throw (t instanceof AdfException) ? (AdfException)t : new AdfException(t);
    }

    GenericInvokeResponse response = (GenericInvokeResponse)request.createResponse();
    response.setResult(result);

    return response;
  }
}
