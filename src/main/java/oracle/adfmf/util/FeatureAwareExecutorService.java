/*
 * Decorates another ExecutorService so that each task given to execute, submit, invokeAll or
 * invokeAny is first wrapped in a MyRunnable or MyCallable, which records the feature context
 * current on the submitting thread. When a pool thread later runs the wrapper, it attaches that
 * context, runs the task, and detaches again in a finally block, handing back the loader that
 * attaching returned. Shutdown, termination and status calls pass straight through to the wrapped
 * service.
 */
package oracle.adfmf.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oracle.adfmf.framework.FeatureContext;

/**
 * ExecutorService wrapper that runs every task attached to the feature context
 * that was current when the task was submitted.
 */
class FeatureAwareExecutorService implements ExecutorService {
    /**
     * The inner executor owns the threads and the shutdown state; this class only changes the
     * tasks it is given.
     */
    private final ExecutorService m_service;
    
    protected FeatureAwareExecutorService(ExecutorService service) {
        m_service = service;
    }

    public void execute(Runnable command) {
        // Wrapping happens here on the caller's thread, so the context captured is the submitter's
        // and not the pool thread's.
        m_service.execute(wrap(command));
    }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return m_service.awaitTermination(timeout, unit);
    }

    public <T>List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return m_service.invokeAll(wrap(tasks));
    }

    public <T>List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return m_service.invokeAll(wrap(tasks), timeout, unit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return m_service.invokeAny(wrap(tasks));
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return m_service.invokeAny(wrap(tasks), timeout, unit);
    }

    public boolean isShutdown() {
        return m_service.isShutdown();
    }

    public boolean isTerminated() {
        return m_service.isTerminated();
    }

    public void shutdown() {
        m_service.shutdown();
    }

    public List<Runnable> shutdownNow() {
        // The pending tasks come from the inner service, which only ever received wrappers, so
        // they are not the objects callers submitted.
        return m_service.shutdownNow();
    }

    public <T> Future<T> submit(Callable<T> task) {
        return m_service.submit(wrap(task));
    }

    public Future<?> submit(Runnable task) {
        return m_service.submit(wrap(task));
    }

    public <T> Future<T> submit(Runnable task, T result) {
        return m_service.submit(wrap(task), result);
    }

    private static <T> Collection<? extends Callable<T>> wrap(Collection<? extends Callable<T>> callables) {
        // A null collection is passed on as null, leaving the inner service's own null handling to
        // apply.
        Collection<Callable<T>> wrapped = null;
        if (callables != null) {
            // Iteration order is kept, so the futures from invokeAll line up with the caller's
            // tasks.
            wrapped = new ArrayList<Callable<T>>(callables.size());
            for (Callable<T> c : callables) {
                wrapped.add(wrap(c));
            }
        }

        return wrapped;
    }

    private static <T> Callable<T> wrap(Callable<T> c) {
        return new MyCallable<T>(c);
    }

    private static Runnable wrap(Runnable r) {
        return new MyRunnable(r);
    }

    /**
     * Callable that captures the feature context at construction and attaches it around the
     * delegate's call.
     */
    private static class MyCallable<T> implements Callable<T> {
        final Callable<T> callable;
        FeatureContext featureContext = null;

        MyCallable(Callable<T> c) {
            callable = c;
            try {
                // Any failure to read the context is swallowed, leaving null, and the task then
                // runs with no context attached.
                featureContext = Utility.getCurrentFeatureContext();
            } catch (Throwable tr) {
            }
        }

        public T call() throws Exception {
            ClassLoader myThreadLoader = null;
            if (featureContext != null)
                myThreadLoader = featureContext.threadAttach();
            try {
                return callable.call();
            } finally {
                if (featureContext != null)
                    featureContext.threadDetach(myThreadLoader);
            }
        }
    }

    /**
     * Runnable counterpart of MyCallable, with the same capture, attach and detach steps.
     */
    private static class MyRunnable implements Runnable {
        final Runnable runnable;
        FeatureContext featureContext = null;

        MyRunnable(Runnable r) {
            runnable = r;
            try {
                featureContext = Utility.getCurrentFeatureContext();
            } catch (Throwable tr) {
            }
        }

        public void run() {
            ClassLoader myThreadLoader = null;
            if (featureContext != null)
                myThreadLoader = featureContext.threadAttach();
            try {
                runnable.run();
            } finally {
                if (featureContext != null)
                    featureContext.threadDetach(myThreadLoader);
            }
        }
    }
}
