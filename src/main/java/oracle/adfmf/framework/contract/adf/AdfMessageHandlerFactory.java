package oracle.adfmf.framework.contract.adf;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfmf.framework.contract.adf.application.GenericInvokeRequest;
import oracle.adfmf.framework.contract.adf.application.GenericInvokeResponse;
import oracle.adfmf.framework.contract.adf.system.LowMemoryRequest;
import oracle.adfmf.framework.contract.adf.system.LowMemoryResponse;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.message.adf.AdfHeader;
import oracle.adfmf.framework.message.adf.AdfMessage;
import oracle.adfmf.framework.message.adf.AdfMessageImpl;
import oracle.adfmf.framework.message.adf.AdfRequest;
import oracle.adfmf.framework.message.adf.AdfRequestHandler;
import oracle.adfmf.framework.message.adf.AdfResponse;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Turns message texts into message objects and requests into their handlers. Used alike by the
 * embedded side and by a host written in Java, so both read and write one text format (see
 * AdfHeader).
 * <p>
 * Each message type has a request class and a response class, each with a constructor taking
 * the message text; the response flag of the header selects which. The handler of a request
 * class is the class of the same name with the suffix "Handler", with a constructor taking the
 * request.
 */
public class AdfMessageHandlerFactory
{
  /**
   * Key of the body of an error response: {"error": AdfException JSON}.
   */
  public static final String ERROR_KEY = "error";

  private static final String HANDLER_SUFFIX = "Handler";

  /**
   * Message type to {request class, response class}.
   */
  private static final Map s_messageTypes = new HashMap();

  static
  {
    s_messageTypes.put(new Integer(GenericInvokeRequest.GENERIC_INVOKE_TYPE),
                       new Class[] { GenericInvokeRequest.class, GenericInvokeResponse.class });
    s_messageTypes.put(new Integer(new LowMemoryRequest().getHeader().getType()),
                       new Class[] { LowMemoryRequest.class, LowMemoryResponse.class });
  }

  private AdfMessageHandlerFactory()
  {
  }

  /**
   * Builds the message object for a message text.
   *
   * @param data the message text: header, then body
   * @return the request or response
   * @throws AdfException when the header is invalid, the type is unknown or the body cannot be
   *         read
   */
  public static AdfMessage getAdfMessage(String data)
    throws AdfException
  {
    AdfHeader header = AdfHeader.parse(data);
    Class[] classes = (Class[])s_messageTypes.get(new Integer(header.getType()));

    if (classes == null)
    {
      throw new AdfException("Unknown message type " + header.getType() + " in message " +
                             header.getReferenceId(), AdfException.ERROR);
    }

    Class messageClass = header.isResponse() ? classes[1] : classes[0];
    try
    {
      Constructor ctor = messageClass.getConstructor(new Class[] { String.class });
      return (AdfMessage)ctor.newInstance(new Object[] { data });
    }
    catch (InvocationTargetException e)
    {
      throw toAdfException(e.getTargetException());
    }
    catch (Exception e)
    {
      throw new AdfException(e);
    }
  }

  /**
   * Builds the response reporting a failed request. Its body is {"error": e.toJSON()}; it is
   * marked ready.
   *
   * @param request the failed request
   * @param e the failure
   * @return the error response
   */
  public static AdfResponse getErrorResponse(AdfRequest request,
                                             AdfException e)
  {
    AdfResponse response = request.createResponse();
    JSONObject body = new JSONObject();

    try
    {
      body.put(ERROR_KEY, e.toJSON());
    }
    catch (Exception ex)
    {
      if (Utility.FrameworkLogger.isLoggable(Level.WARNING))
      {
        Trace.log(Utility.FrameworkLogger, Level.WARNING, AdfMessageHandlerFactory.class,
                  "getErrorResponse", ex);
      }
    }

    if (response instanceof AdfMessageImpl)
    {
      ((AdfMessageImpl)response).setBody(body.toString());
    }
    response.setResponseReady(true);

    return response;
  }

  /**
   * Creates the handler of a request.
   *
   * @param request the request
   * @param ownerClass class of the handling object; its class loader loads the handler
   * @return the handler, holding the request
   * @throws AdfException when there is no such handler or it cannot be created
   */
  public static AdfRequestHandler getAdfRequestHandler(AdfRequest request,
                                                       Class ownerClass)
    throws AdfException
  {
    String handlerName = request.getClass().getName() + HANDLER_SUFFIX;

    if (Utility.FrameworkLogger.isLoggable(Level.FINE))
    {
      Trace.log(Utility.FrameworkLogger, Level.FINE, AdfMessageHandlerFactory.class,
                "getAdfRequestHandler", "Handler {0} for {1}",
                new Object[] { handlerName, ownerClass });
    }

    ClassLoader loader = (ownerClass != null) ? ownerClass.getClassLoader() : null;
    if (loader == null)
    {
      loader = request.getClass().getClassLoader();
    }

    try
    {
      Class handlerClass = Class.forName(handlerName, true, loader);
      Constructor ctor = handlerClass.getConstructor(new Class[] { request.getClass() });
      return (AdfRequestHandler)ctor.newInstance(new Object[] { request });
    }
    catch (InvocationTargetException e)
    {
      throw toAdfException(e.getTargetException());
    }
    catch (Exception e)
    {
      throw new AdfException(e);
    }
  }

  private static AdfException toAdfException(Throwable t)
  {
    return (t instanceof AdfException) ? (AdfException)t : new AdfException(t);
  }
}
