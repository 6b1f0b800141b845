package oracle.adfmf.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.framework.security.AuthenticationListener;
import oracle.adfmf.util.logging.Trace;

/**
 * This class implements a simple heterogeneous state model, where lifecycle event listeners of an arbitrary object type
 * may be registered, with each state having an associated lifecycle method that is invoked (on each listener) during a
 * transition to that state. Each state transition may be allowed or disallowed based on the concrete instance
 * implementation of {@link #validTransition} given the current state and the desired target state.
 */
public abstract class BasicStateModel
{
    private String[] _states     = null;
    private String[] _methods    = null;
    private int      _currentState   = -1;
    private Map<String, Object> _listeners = null;
    private List<String> _order = null;

    private static final ArrayList<Method> _sAuthListenerMethods = new ArrayList<Method>(Arrays.asList(
      AuthenticationListener.class.getMethods()));
    private static final Object[] _sNoArgs = new Object[0];
    private static final Class[]  _sNoArgTypes = new Class[0];

    /**
     * Constructor
     * @param states {@code String [] } array of states
     * @param methods {@code String [] } array of lifecycle methods--exactly one should be supplied for each corresponding state
     */
    public BasicStateModel(String[] states, String[] methods)
    {
        _listeners  = new ConcurrentHashMap<String, Object>();
        _order      = new CopyOnWriteArrayList<String>();
        _states     = states;
        _methods    = methods;
    }

    /**
     * Get the index of the current state.
     * @return current state index
     */
    public synchronized int getCurrentStateId()
    {
        return _currentState;
    }

    /**
     * Return the current state name.
     * @return current state
     */
    public synchronized String getCurrentState()
    {
        if (_currentState < 0)
        {
            return "UNINITIALIZED";
        }
        return _states[_currentState];
    }

    /**
     * Get states array.
     * @return states
     */
    public String[] getStates()
    {
        return _states;
    }

    /**
     * Register lifecycle listener. Commonly used listeners should be registered
     * first (i.e. use invocation order position 0 or 1).
     * @param pos the invocation order position (0 for first)
     * @param listener {@code Object } listener to register
     */
    public synchronized void registerListener(int pos, Object listener)
    {
        try
        {
            String key = listener.getClass().getName();

            if (isListenerRegistered(key))
            {
                return;
            }

            if ((pos < 0) || (pos > _order.size()))
            {
                _order.add(key);
            }
            else
            {
                _order.add(pos, key);
            }

            _listeners.put(key, listener);
        }
        catch (Throwable t)
        {
        }
    }

    /**
     * Register lifecycle listener class. Commonly used listeners should be registered
     * first (i.e. use invocation order position 0 or 1).
     * @param pos the invocation order position (0 for first)
     * @param className the listener class name to register
     */
    public void registerListener(int pos, String className)
    {
        if (isListenerRegistered(className))
        {
            return;
        }

        try
        {
            registerListener(pos, Utility.loadClass(className).newInstance());
        }
        catch (Throwable t)
        {
        }
    }

    /**
     * Register non-null lifecycle listener for default invocation order position (-1).
     * Commonly used listeners should be registered first (i.e. use invocation order position 0 or 1).
     * @param listener lifecycle listener
     */
    public void registerListener(Object listener)
    {
        if (listener != null)
        {
            registerListener(-1, listener);
        }
    }

    /**
     * Register lifecycle listener class for invocation order position 1.
     * Commonly used listeners should be registered first (i.e. use invocation order position 0 or 1).
     * @param className lifecycle listener class name
     */
    public void registerListener(String className)
    {
        if (Utility.isNotEmpty(className))
        {
            registerListener(1, className);
        }
    }

    /**
     * Transition the model state to the supplied target state, and invoke lifecycle listeners in order
     * @param state target state
     * @throws AdfException
     */
    public void transition(int state) throws AdfException
    {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
        {
            Trace.log(
                    Utility.FrameworkLogger,
                    Level.FINE,
                    this.getClass(),
                    "transition",
                    "attempting to transition from {0} to {1}",
                    new Object[] { _currentState > -1 ? _states[_currentState] : "UNINITIALIZED", _states[state] });
        }

        transition(state, null, true);
    }

    /**
     * Transition the model state to the supplied target state and invoke lifecycle listeners in order
     * @param state target state
     * @param eventObj the event object
     * @param updateCurrent true if current model state should be updated
     * @throws AdfException
     */
    public void transition(int state, Object[] eventObj, boolean updateCurrent) throws AdfException
    {
        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
        {
            Trace.log(
                    Utility.FrameworkLogger,
                    Level.FINE,
                    this.getClass(),
                    "transition",
                    "attempting to transition from {0} to {1}",
                    new Object[] { _currentState > -1 ? _states[_currentState] : "UNINITIALIZED", _states[state] });
        }

        if (this.validTransition(state) && (state != _currentState))
        {
            Class[] eventObjTypes;
            if (eventObj == null)
            {
                eventObjTypes = _sNoArgTypes;
                eventObj = _sNoArgs;
            }
            else
            {
                int nTypes = eventObj.length;
                eventObjTypes = new Class[nTypes];
                for (int i = 0; i < nTypes; i++)
                {
                    eventObjTypes[i] = eventObj[i].getClass();
                }
            }
            int savedState = getCurrentStateId();
            //
            // Execute all lifecycle listeners registered against the state being entered. If any listener throws an
            // exception, add the result to our error buffer, but continue to execute the remaining listeners.
            //
            String errBuf = executeLifecycleListeners(state, eventObj, eventObjTypes);
            if (errBuf.length() > 0)
            {
                //
                // Error(s) occurred during invocation of one or more listeners. Throw exception so caller can take
                // appropriate action.
                //
                throw new AdfException(new InternalError(errBuf));
            }

            if (updateCurrent && savedState == getCurrentStateId())
            {
                synchronized (this)
                {
                    _currentState = state;
                }
            }
        }
    }

    /**
     * Unregister lifecycle listener
     * @param listener listener to unregister
     */
    public void unregisterListener(Object listener)
    {
        if (listener != null)
        {
            unregisterListener(listener.getClass().getName());
        }
    }

    /**
     * Unregister lifecycle listener by classname
     * @param key listener classname
     */
    public synchronized void unregisterListener(String key)
    {
        if (Utility.isNotEmpty(key))
        {
            _order.remove(key);
            _listeners.remove(key);
        }
    }

    /**
     * Test whether a particular listener key is currently registered
     * @param key listener instance key (i.e. class name)
     * @return true if the supplied listener class is registered
     */
    public synchronized boolean isListenerRegistered(String key)
    {
        return _listeners.containsKey(key);
    }

    /**
     * Execute every lifecycle listener registered against the target state being entered. If any listener throws an
     * exception, add the result to the overall error buffer, but continue to execute the remaining listeners.
     * @param state target state being entered
     * @param eventObj the event data
     * @param eventObjTypes event object argument types
     */
    private String executeLifecycleListeners(int state, Object[] eventObj, Class[] eventObjTypes)
    {
        String catName = "";
        StringBuilder errBuf = new StringBuilder(catName);
        if (_listeners.size() > 0)
        {
            String methodName = _methods[state];
            for (String key : _order)
            {
                Object listenerObj = _listeners.get(key);
                if (listenerObj == null)
                {
                    continue;
                }
                Method method = Utility.getMethod(listenerObj, methodName, eventObjTypes);
                boolean isAuthListener = (AuthenticationListener.class.isInstance(listenerObj));
                if ((method != null) && (isAuthListener ||
                                         !_sAuthListenerMethods.contains(method)))
                {
                    try
                    {
                        if (Utility.FrameworkLogger.isLoggable(Level.FINE))
                        {
                            Trace.log(Utility.FrameworkLogger,
                                      Level.FINE,
                                       this.getClass(),
                                       "transition",
                                       "invoking {0}.{1}",
                                       new Object[] { key, methodName });
                        }

                        method.invoke(listenerObj, eventObj);
                    }
                    catch (Exception exc)
                    {
                        Throwable t = exc;
                        if (exc instanceof InvocationTargetException)
                        {
                            t = ((InvocationTargetException) exc).getTargetException();
                        }
                        errBuf.append(key).append(": ").append(t).append("\n");
                    }
                }
            }
        }
        return errBuf.toString();
    }

    /**
     * Test whether a particular state transition is valid
     * @param toState The <em>to</em> state as the target state
     * @return true if the transition is valid
     */
    protected abstract boolean validTransition(int toState);
}
